/*
 * One fixed quantity level: its quantity, the least quantity it covers, and its value.
 */
package model;

public class QuantityLevel
{
    public int quantity;
    public int minQuantity;
    public int value;
}
