/*
 * Shared helpers for the adapter tests. They start a plain Robolectric activity, install an
 * offline Picasso that records every requested address, put an adapter on a RecyclerView, and
 * drain the main looper so rows are laid out before any assertion. Factory methods build custom
 * items, catalogue items and pricing rules. Order matters here: show() installs Picasso before the
 * adapter binds, and click() idles the looper so that posted work has run before the next check.
 */
package app.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CartImage;
import model.CartItem;
import model.CartItemDetail;
import model.CartLine;
import model.CartOption;
import model.PricingRule;
import model.Product;
import model.Variation;
import model.VariationGroup;

/** Puts adapters on a RecyclerView in a started Activity, as the app's screens do. */
abstract class AdapterTestSupport
{
    /** Every address handed to Picasso, in order; the Picasso below never goes to the network. */
    static final List<String> picassoUrls = new ArrayList<>();

    /**
     * setup() runs create, start and resume, so the activity is live and can host views.
     */
    static Activity startActivity()
    {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void usePicasso(Context context)
    {
        // Only the first call in a test JVM installs its Picasso, and later calls keep that
        // instance. Its transformer still writes to this same static list, so clearing the list
        // here resets the record for each test.
        picassoUrls.clear();
        try
        {
            // setSingletonInstance works once per process and throws IllegalStateException after
            // that, including when Picasso.get() has already built a default instance.
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .downloader(new Downloader() {
                        @Override
                        public okhttp3.Response load(okhttp3.Request request) throws IOException {
                            // Every download fails, so no image ever loads and no network is
                            // touched. Only the recorded addresses matter to the tests.
                            throw new IOException("offline");
                        }

                        @Override
                        public void shutdown() {
                        }
                    })
                    .requestTransformer(request -> {
                        // The transformer sees each request before it is dispatched, so addresses
                        // are recorded in request order.
                        picassoUrls.add(request.uri.toString());
                        return request;
                    })
                    .build());
        }
        catch (IllegalStateException alreadySet)
        {
            // one per test JVM
        }
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter)
    {
        // Picasso is installed before setAdapter so that the very first bind already goes to the
        // recording instance.
        usePicasso(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout runs on the main looper. Idling it creates the rows, so row() can find their
        // holders.
        idle();
        return list;
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position)
    {
        // Only positions that are laid out have a holder, and for any other position this call
        // fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(View view)
    {
        // performClick runs the listener at once. Idling afterwards lets anything the listener
        // posted, such as adapter notifications, complete.
        view.performClick();
        idle();
    }

    static CartItem customItem(int id, String title, double amount, double deposit)
    {
        CartItem item = new CartItem();
        item.detail = new CartItemDetail();
        item.detail.id = id;
        item.detail.custom = true;
        item.detail.customTitle = title;
        item.detail.amount = amount;
        item.detail.deposit = deposit;
        // Arrays.asList gives a fixed-size list, so its single line can be changed but nothing can
        // be added or removed.
        item.detail.lines = Arrays.asList(new CartLine());
        item.detail.lines.get(0).quantity = 1;
        // A resizable list, so that catalogueItem can add an image to it.
        item.detail.images = new ArrayList<>();
        return item;
    }

    /** A catalogue item with options Size: A4 and Finish: Gloss, the latter's variation (2) flagged. */
    static CartItem catalogueItem(int id, String name, int quantity, double amount, double deposit,
                                  PricingRule... rules)
    {
        // Starts from a custom item and turns it into a catalogue item. The leftover custom title
        // is "custom " plus the name, which the compact display test expects to see.
        CartItem item = customItem(id, "custom " + name, amount, deposit);
        item.detail.custom = false;
        item.detail.lines.get(0).quantity = quantity;
        item.detail.lines.get(0).options = Arrays.asList(option(1, "Size", "A4"), option(2, "Finish", "Gloss"));
        item.detail.images.add(new CartImage());
        item.detail.images.get(0).path = "img/" + id + ".png";
        item.product = new Product();
        item.product.name = name;
        // The varargs array becomes the rule list. When no rules are passed the list is empty, as
        // in DisplayCartAdapterTest.
        item.product.pricingRules = Arrays.asList(rules);
        VariationGroup group = new VariationGroup();
        // Variation 2 is flagged, so the Finish option tied to it is the one the tests expect to
        // be left out of option text.
        group.variations = Arrays.asList(variation(1, false), variation(2, true));
        item.product.variationGroups = Arrays.asList(group);
        return item;
    }

    static PricingRule rule(String targetId, int scope, int mode)
    {
        PricingRule rule = new PricingRule();
        rule.targetId = targetId;
        rule.scope = scope;
        rule.mode = mode;
        // levels starts as an empty list. Callers replace it when a rule needs levels.
        rule.levels = new ArrayList<>();
        return rule;
    }

    private static CartOption option(int variationId, String title, String value)
    {
        CartOption option = new CartOption();
        option.variationId = variationId;
        option.title = title;
        option.value = value;
        return option;
    }

    private static Variation variation(int id, boolean flagged)
    {
        Variation variation = new Variation();
        variation.id = id;
        variation.flagged = flagged;
        return variation;
    }
}
