/*
 * Drives the editable cart adapter through real views. Each test shows rows, taps or types into
 * them, and compares the listener calls recorded in events, in order. The tests cover how custom
 * and catalogue rows differ, how the buttons, field and level spinner report quantities, which
 * pricing rule wins for a given table and store, and how edit, open, update and remove behave.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CartItem;
import model.CartSettings;
import model.PricingRule;
import model.QuantityLevel;

@RunWith(RobolectricTestRunner.class)
public class CartAdapterTest extends AdapterTestSupport
{
    /**
     * JUnit creates a new instance for every test, so events never carries over from one test to
     * the next.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends one readable line, so a single assertion checks both which calls
     * happened and their order.
     */
    private final CartAdapter.CartActionListener listener = new CartAdapter.CartActionListener() {
        @Override
        public void onItemClick(int itemId) {
            events.add("open " + itemId);
        }

        @Override
        public void onQuantityChanged(int itemId, int quantity) {
            events.add("quantity " + itemId + " " + quantity);
        }

        @Override
        public void onOptionEdited(int itemId, int index, String name) {
            events.add("edit " + itemId + " " + index + " " + name);
        }
    };

    private final Activity activity = startActivity();

    private RecyclerView show(CartSettings settings, CartItem... items)
    {
        // The items are wrapped in a resizable ArrayList, because Arrays.asList alone is
        // fixed-size and removeItem is exercised below.
        return show(activity, new CartAdapter(activity, settings, new ArrayList<>(Arrays.asList(items)), listener));
    }

    @Test
    public void showsCustomAndCatalogueRows()
    {
        // Rule "0" with scope 1 and mode 1 is an all-stores rule outside level mode, so the
        // catalogue row gets the minus, field and plus group.
        RecyclerView list = show(new CartSettings(), customItem(1, "Banner", 5000, 5000),
                catalogueItem(2, "Card", 3, 12500, 5000, rule("0", 1, 1)));

        View custom = row(list, 0);
        assertEquals("Banner", text(custom, R.id.titleText));
        assertEquals("مبلغ:5,000 تومان", text(custom, R.id.amountText));
        // The custom row hides the deposit, the options and both quantity controls, and it takes
        // no taps at all.
        assertEquals(View.GONE, custom.findViewById(R.id.depositText).getVisibility());
        assertEquals(View.GONE, custom.findViewById(R.id.optionsText).getVisibility());
        assertEquals(View.GONE, custom.findViewById(R.id.quantityLayout).getVisibility());
        assertEquals(View.GONE, custom.findViewById(R.id.quantitySpinner).getVisibility());
        assertFalse(custom.hasOnClickListeners());

        View catalogue = row(list, 1);
        assertEquals("Card", text(catalogue, R.id.titleText));
        // the flagged Finish option is left out, with no empty line after Size
        assertEquals("Size: A4", text(catalogue, R.id.optionsText));
        // Amounts are grouped by thousands, so 12500 shows as 12,500. The deposit shows for this
        // catalogue row, whose deposit is below its amount.
        assertEquals("مبلغ:12,500 تومان", text(catalogue, R.id.amountText));
        assertEquals("(پیش\u200cپرداخت 5,000 تومان)", text(catalogue, R.id.depositText));
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.quantityLayout).getVisibility());
    }

    @Test
    public void buttonsAndFieldReportTheQuantity()
    {
        // The item starts at quantity 1 with the same all-stores, non-level rule.
        View row = row(show(new CartSettings(), catalogueItem(7, "Card", 1, 100, 100, rule("0", 1, 1))), 0);
        EditText input = row.findViewById(R.id.quantityInput);

        // Minus at quantity 1 reports nothing, because the count is expected not to go below 1.
        click(row.findViewById(R.id.decreaseButton));
        assertEquals(Arrays.asList(), events);

        // Plus reports the new quantity, 1 + 1 = 2, and writes it back into the field.
        click(row.findViewById(R.id.increaseButton));
        assertEquals(Arrays.asList("quantity 7 2"), events);
        assertEquals("2", input.getText().toString());

        events.clear();
        // Typing reports the parsed number. Clearing the field reports nothing, so an empty field
        // is never sent as 0.
        input.setText("5");
        input.setText("");
        assertEquals(Arrays.asList("quantity 7 5"), events);
    }

    @Test
    public void levelsComeFromTheMostSpecificRule()
    {
        // A table rule for table 7 in mode 2, with three levels given as quantity, least quantity
        // and value.
        PricingRule levels = rule("7", 3, 2);
        levels.levels = Arrays.asList(level(100, 1, 10), level(500, 101, 40), level(1000, 501, 70));
        // settings(7, 3) means table 7 in store 3, so the table rule beats the rule for store 3.
        // The item's quantity of 500 matches the second level.
        View row = row(show(settings(7, 3), catalogueItem(4, "Flyer", 500, 100, 100, rule("3", 2, 1), levels)), 0);

        Spinner spinner = row.findViewById(R.id.quantitySpinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.quantityLayout).getVisibility());
        assertTrue(spinner.getAdapter() instanceof SpinnerItemAdapter);
        // The selected level shows its value, 40, as the label and its quantity, 500, as the
        // description. Setting the initial selection reports nothing.
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("40", text(spinner.getSelectedView(), R.id.labelText));
        assertEquals("500", text(spinner.getSelectedView(), R.id.descriptionText));
        assertEquals(Arrays.asList(), events);

        // Choosing the third level reports its value, 70, rather than its quantity of 1000.
        // animate false makes the change at once, and idle() lets the posted selection callback
        // run.
        spinner.setSelection(2, false);
        idle();
        assertEquals(Arrays.asList("quantity 4 70"), events);

        // a table rule for another table does not apply: the store rule does
        assertEquals(View.GONE, spinnerVisibility(settings(8, 3), rule("3", 2, 1), rule("7", 3, 2)));
        // a store rule beats the all-stores rule, which applies when nothing else does
        assertEquals(View.VISIBLE, spinnerVisibility(settings(8, 3), rule("0", 1, 1), rule("3", 2, 2)));
        // Store 4 matches no store rule, so the all-stores rule applies, and that rule is in level
        // mode.
        assertEquals(View.VISIBLE, spinnerVisibility(settings(8, 4), rule("0", 1, 2), rule("3", 2, 1)));
        // a target id that is no number counts as 0
        assertEquals(View.VISIBLE, spinnerVisibility(settings(0, 0), rule("0", 1, 1), rule("x", 2, 2)));
        // with no rule for this table or store and no all-stores rule, the buttons are shown
        assertEquals(View.GONE, spinnerVisibility(settings(8, 4), rule("3", 2, 2)));
    }

    @Test
    public void editOpenUpdateAndRemove()
    {
        RecyclerView list = show(new CartSettings(), customItem(1, "Banner", 5000, 5000),
                catalogueItem(2, "Card", 3, 12500, 12500, rule("0", 1, 1)));
        CartAdapter adapter = (CartAdapter) list.getAdapter();

        // The edit callback receives the item id, the row position and the shown title, for custom
        // and catalogue rows alike. Only the catalogue row reports a tap on the row itself.
        click(row(list, 0).findViewById(R.id.editButton));
        click(row(list, 1).findViewById(R.id.editButton));
        click(row(list, 1));
        assertEquals(Arrays.asList("edit 1 0 Banner", "edit 2 1 Card", "open 2"), events);

        // updateItem finds the row by item id, not by position. Id 2 sits at position 1 and gets
        // amount 20000, deposit 8000 and quantity 4, while the unknown id 99 changes nothing.
        adapter.updateItem(2, 20000, 8000, 4);
        adapter.updateItem(99, 1, 1, 1);
        idle();
        assertEquals("مبلغ:20,000 تومان", text(row(list, 1), R.id.amountText));
        assertEquals("(پیش\u200cپرداخت 8,000 تومان)", text(row(list, 1), R.id.depositText));
        assertEquals("4", text(row(list, 1), R.id.quantityInput));
        assertEquals("مبلغ:5,000 تومان", text(row(list, 0), R.id.amountText));

        // removeItem takes a position. Once position 0 is removed, the catalogue row moves up and
        // is the only child left.
        adapter.removeItem(0);
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Card", text(row(list, 0), R.id.titleText));
    }

    /**
     * Shows a fresh list holding one catalogue item at quantity 1 and returns whether its level
     * spinner is visible, so each rule case fits on one line.
     */
    private int spinnerVisibility(CartSettings settings, PricingRule... rules)
    {
        return row(show(settings, catalogueItem(5, "Poster", 1, 100, 100, rules)), 0)
                .findViewById(R.id.quantitySpinner).getVisibility();
    }

    /**
     * The table id comes first, then the store id.
     */
    private static CartSettings settings(int tableId, int storeId)
    {
        CartSettings settings = new CartSettings();
        settings.tableId = tableId;
        settings.storeId = storeId;
        return settings;
    }

    private static QuantityLevel level(int quantity, int minQuantity, int value)
    {
        QuantityLevel level = new QuantityLevel();
        level.quantity = quantity;
        level.minQuantity = minQuantity;
        level.value = value;
        return level;
    }
}
