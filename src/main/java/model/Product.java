/*
 * A catalogue product: its name, its option variation groups and its pricing rules.
 */
package model;

import java.util.List;

public class Product
{
    public String name;
    public List<VariationGroup> variationGroups;
    public List<PricingRule> pricingRules;
}
