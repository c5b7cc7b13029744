/*
 * One spinner choice: an int value with a label and a description.
 */
package model;

public class SpinnerItem
{
    public int value;
    public String label;
    public String description;
}
