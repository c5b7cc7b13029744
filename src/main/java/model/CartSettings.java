/*
 * The table and store a cart belongs to. The tests use them to pick pricing rules.
 */
package model;

public class CartSettings
{
    public int tableId;
    public int storeId;
}
