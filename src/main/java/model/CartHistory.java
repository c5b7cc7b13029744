/*
 * One past cart as shown in the history list. It is Serializable so that a list of them can travel
 * in an Intent extra.
 */
package model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CartHistory implements Serializable
{
    public int cartId;
    public String title;
    public String description;
    public String logo;

    // epoch milliseconds
    public long createdAt;

    public String formatDate(long time)
    {
        // Locale.US keeps Western digits. The date is read in the device's default time zone, and
        // each call builds its own formatter.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(time));
    }
}
