/*
 * One chosen option, with its title and value, tied to a variation by id.
 */
package model;

public class CartOption
{
    public int variationId;
    public String title;
    public String value;
}
