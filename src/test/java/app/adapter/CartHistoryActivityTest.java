/*
 * Starts the cart history screen with two carts in its Intent and checks the second row's texts
 * and both dates. It then checks that only the cart with a logo asked Picasso for an image.
 * Finally it taps the second row's open button and checks that the activity finishes with
 * RESULT_OK and that cart's id.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import activity.CartHistoryActivity;
import model.CartHistory;

@RunWith(RobolectricTestRunner.class)
public class CartHistoryActivityTest extends AdapterTestSupport
{
    @Test
    public void listsCartsAndOpensOne()
    {
        // Picasso is installed before the activity is built, so the rows bound during setup
        // already use the recording instance.
        usePicasso(RuntimeEnvironment.getApplication());
        // The carts go in an ArrayList, which is Serializable, so putExtra stores them where the
        // activity's getSerializableExtra reads them.
        ArrayList<CartHistory> carts = new ArrayList<>(Arrays.asList(
                cart(11, "Office", "logo/a.png", new GregorianCalendar(2026, Calendar.MARCH, 15)),
                cart(12, "Shop", null, new GregorianCalendar(2025, Calendar.DECEMBER, 1))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartHistoryActivity.class)
                .putExtra(CartHistoryActivity.EXTRA_CARTS, carts);
        CartHistoryActivity activity = Robolectric.buildActivity(CartHistoryActivity.class, intent).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.historyList);
        View second = row(list, 1);
        assertEquals("سبد خرید", text(second, R.id.labelText));
        assertEquals("Shop", text(second, R.id.titleText));
        // Dates are written year/month/day with zero padding. They are read in the same default
        // time zone the calendars used, so the day does not shift.
        assertEquals("2025/12/01", text(second, R.id.dateText));
        assertEquals("Shop cart", text(second, R.id.descriptionText));
        assertEquals("2026/03/15", text(row(list, 0), R.id.dateText));
        // Only the first cart has a logo, so exactly one address is recorded, and the null logo
        // requests nothing.
        assertEquals(Arrays.asList("https://client.app.example/logo/a.png"), picassoUrls);

        // Robolectric's shadow exposes the result code and Intent that openCart set before
        // finishing.
        click(second.findViewById(R.id.openButton));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra(CartHistoryActivity.EXTRA_CART_ID, 0));
    }

    private static CartHistory cart(int id, String title, String logo, Calendar created)
    {
        CartHistory cart = new CartHistory();
        cart.cartId = id;
        cart.title = title;
        // The description is derived from the title, so the assertion on the second row can
        // predict it.
        cart.description = title + " cart";
        cart.logo = logo;
        // Epoch milliseconds from the default time zone, which is how formatDate reads them back.
        cart.createdAt = created.getTimeInMillis();
        return cart;
    }
}
