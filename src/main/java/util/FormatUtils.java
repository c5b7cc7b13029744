/*
 * Static, stateless text helpers for prices and for server paths.
 */
package util;

import android.content.Context;

import com.hyperChap.R;

import java.util.Locale;

public class FormatUtils
{
    /**
     * The amount rounded to a whole number with thousands grouping, e.g. "12,500", followed by the
     * currency when withUnit is set.
     */
    public static String formatPrice(Context context, double amount, boolean withUnit)
    {
        // Math.round rounds half up to a long, so 12499.5 becomes "12,500". Locale.US fixes the
        // comma separator and Western digits.
        String price = String.format(Locale.US, "%,d", Math.round(amount));

        return withUnit ? price + " " + context.getString(R.string.currencyString) : price;
    }

    /**
     * Turns '\' into '/' and gives the path exactly one leading '/'. A null path gives "".
     */
    public static String normalizePath(String path)
    {
        if (path == null)
        {
            return "";
        }

        String normalized = path.replace('\\', '/');

        while (normalized.startsWith("/"))
        {
            normalized = normalized.substring(1);
        }

        // Removing every leading slash and then adding one back leaves exactly one. For example,
        // "//img\\a.png" becomes "/img/a.png".
        return "/" + normalized;
    }
}
