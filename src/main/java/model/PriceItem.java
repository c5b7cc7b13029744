/*
 * A price-list entry: text fields, price, width and height, and one prefix per prefix type.
 */
package model;

import java.util.List;

public class PriceItem
{
    public String code;
    public String title;
    public String description;
    public String size;
    public String link;
    public double price;
    public int width;
    public int height;

    // Indexed by the category's prefix type.
    public List<String> prefixes;

    /**
     * The prefix for this type followed by a space, or "" when the item has none.
     */
    public String getPrefix(int prefixType)
    {
        if (prefixes == null || prefixType < 0 || prefixType >= prefixes.size())
        {
            return "";
        }

        String prefix = prefixes.get(prefixType);

        // With prefixes ["Pack", null], type 0 gives "Pack " and type 1 gives "". Type 5 is out of
        // range and also gives "".
        return prefix == null || prefix.equals("") ? "" : prefix + " ";
    }

    public String getDimensions()
    {
        // For example, width 210 and height 297 give 210×297.
        return width + "×" + height;
    }
}
