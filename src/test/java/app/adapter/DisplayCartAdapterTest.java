/*
 * Checks the read-only cart adapter in full and compact modes. It covers what each row shows,
 * which rows report taps, and that a row rebound to a custom item stops reporting them.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CartItem;

@RunWith(RobolectricTestRunner.class)
public class DisplayCartAdapterTest extends AdapterTestSupport
{
    @Test
    public void fullAndCompactRows()
    {
        Activity activity = startActivity();
        List<String> chosen = new ArrayList<>();
        // No pricing rules are passed, so the product's rule list is empty.
        CartItem catalogue = catalogueItem(2, "Card", 3, 12500, 5000);
        catalogue.detail.note = "double sided";
        List<CartItem> items = Arrays.asList(catalogue, customItem(1, "Banner", 5000, 5000));

        // false selects full rows. The callback records each chosen item id.
        RecyclerView list = show(activity, new DisplayCartAdapter(activity, items, itemId -> chosen.add("chosen " + itemId), false));
        View full = row(list, 0);
        assertEquals("Card", text(full, R.id.titleText));
        assertEquals("Size: A4", text(full, R.id.optionsText));
        assertEquals("تعداد: 3", text(full, R.id.countText));
        // In full rows the amount and deposit share one line. The custom item, whose deposit
        // equals its amount, shows only the amount.
        assertEquals("مبلغ:12,500 تومان (پیش\u200cپرداخت 5,000 تومان)", text(full, R.id.amountText));
        assertEquals(View.GONE, full.findViewById(R.id.noteText).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.itemImage).getVisibility());
        // Only the catalogue item has an image, so exactly one address is recorded.
        assertEquals(Arrays.asList("https://client.app.example/img/2.png"), picassoUrls);
        View custom = row(list, 1);
        assertEquals("Banner", text(custom, R.id.titleText));
        assertEquals("مبلغ:5,000 تومان", text(custom, R.id.amountText));
        assertEquals(View.GONE, custom.findViewById(R.id.itemImage).getVisibility());

        click(full);
        click(custom);
        // Only the catalogue row reports a tap, and the custom row's tap adds nothing.
        assertEquals(Arrays.asList("chosen 2"), chosen);

        // the catalogue row, rebound to a custom item, reports no more taps
        ((DisplayCartAdapter) list.getAdapter()).updateItems(Arrays.asList(items.get(1)));
        idle();
        click(row(list, 0));
        assertEquals(Arrays.asList("chosen 2"), chosen);

        // true selects compact rows, and the listener is null. Compact rows show the note and the
        // detail's custom title instead of the product name, and they leave out the options.
        View compact = row(show(activity, new DisplayCartAdapter(activity, items, null, true)), 0);
        assertEquals("double sided", text(compact, R.id.noteText));
        assertEquals("custom Card", text(compact, R.id.titleText));
        assertEquals(View.GONE, compact.findViewById(R.id.optionsText).getVisibility());
    }
}
