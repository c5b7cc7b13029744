/*
 * A price-list category: title, image, unit and prefix types, and flags for which extra fields to
 * show.
 */
package model;

public class Category
{
    public String title;
    public String image;
    public int unitType;
    public int prefixType;
    public boolean showPrefix;
    public boolean showSize;
    public boolean showDimensions;
    public boolean showLink;
}
