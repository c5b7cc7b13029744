/*
 * One quantity of an item, together with the options chosen for it.
 */
package model;

import java.util.List;

public class CartLine
{
    public int quantity;
    public List<CartOption> options;
}
