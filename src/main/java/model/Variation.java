/*
 * One option variation, by id. The tests expect flagged variations to be left out of option text.
 */
package model;

public class Variation
{
    public int id;
    public boolean flagged;
}
