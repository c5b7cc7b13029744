/*
 * One image of a cart item, given by its relative path.
 */
package model;

public class CartImage
{
    public String path;
}
