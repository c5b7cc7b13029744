/*
 * A group of variations that a product's options are drawn from.
 */
package model;

import java.util.List;

public class VariationGroup
{
    public List<Variation> variations;
}
