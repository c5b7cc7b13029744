/*
 * Per-item cart data: amount, deposit, custom flag and title, note, quantity lines and images.
 */
package model;

import java.util.List;

public class CartItemDetail
{
    public int id;
    public double amount;
    public double deposit;
    public boolean custom;
    public String customTitle;
    public String note;
    public List<CartLine> lines;
    public List<CartImage> images;
}
