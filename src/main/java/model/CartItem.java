/*
 * Pairs a cart entry's details with its product. The tests leave the product null for custom
 * items.
 */
package model;

public class CartItem
{
    public CartItemDetail detail;
    public Product product;
}
