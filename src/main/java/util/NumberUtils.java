/*
 * Lenient int parsing that turns any bad input into 0.
 */
package util;

public class NumberUtils
{
    /**
     * The trimmed text as an int, or 0 for null, empty or not a number.
     */
    public static int toInt(String text)
    {
        if (text == null)
        {
            return 0;
        }

        try
        {
            // Overflow also lands in the catch, so "3000000000" gives 0. " 42 " gives 42.
            return Integer.parseInt(text.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
