/*
 * A pricing rule that applies to all stores, to one store or to one table. It carries the quantity
 * levels used in level mode.
 */
package model;

import java.util.List;

/**
 * scope: 1 all stores, 2 one store, 3 one table; targetId names the store or table. Mode 2 sells
 * in fixed quantity levels.
 */
public class PricingRule
{
    public String targetId;
    public int scope;
    public int mode;
    public List<QuantityLevel> levels;
}
