/*
 * A receipt line. Amount, title, subtitle and details are set once in the constructor and are only
 * read afterwards, since there are no setters.
 */
package model;

public class Receipt
{
    private double amount;
    private String title;
    private String subtitle;
    private String details;

    public Receipt(double amount, String title, String subtitle, String details)
    {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.details = details;
    }

    public double getAmount()
    {
        return amount;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getDetails()
    {
        return details;
    }
}
