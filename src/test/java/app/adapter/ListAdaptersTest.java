/*
 * Checks that the list adapters bind model objects into row views and report taps. Each test
 * builds models with the factory helpers at the end of the file, shows an adapter in a
 * RecyclerView, and reads rows back by position and view id. Taps land in the shared events list,
 * either directly as a method reference or through a listener, so event order is checked as a
 * plain list. The company and category tests also depend on the current company stored through
 * Company.setCurrent, and on picassoUrls, which holds the image URLs each adapter asked to load.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Category;
import model.Company;
import model.PriceItem;
import model.Receipt;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for three price rows
public class ListAdaptersTest extends AdapterTestSupport
{
    /**
     * JUnit makes a new test-class instance for every test, so each test gets its own activity and
     * an empty events list.
     */
    private final Activity activity = startActivity();
    private final List<Object> events = new ArrayList<>();

    @Test
    public void receiptRowsHandOnTheTappedReceipt()
    {
        Receipt second = new Receipt(750, "Deposit", "Cheque", "due 1 May");
        RecyclerView list = show(activity, new CheckAndReceiptAdapter(activity,
                Arrays.asList(new Receipt(12500, "Invoice", "Cash", "paid"), second), events::add));

        // Row 1 is kept so the click further down goes to the second receipt, proving the callback
        // gets the bound item rather than the first one.
        View row = row(list, 1);
        // The amount 12500 is shown with a thousands comma and the toman suffix.
        assertEquals("12,500 تومان", text(row(list, 0), R.id.amountText));
        assertEquals(Arrays.asList("Deposit", "Cheque", "due 1 May"), Arrays.asList(text(row, R.id.titleText),
                text(row, R.id.subtitleText), text(row, R.id.detailsText)));
        click(row);
        assertEquals(Arrays.asList(second), events);
    }

    @Test
    public void chosenCompanyIsKeptAndRecycledLogosReleased()
    {
        // This confirms no company is stored yet, so the reads after the click prove the select
        // button wrote one.
        assertNull(Company.getCurrent(activity));
        Company company = company("Print House", "shop.test");
        // The adapter is subclassed because the selection handler is its overridable
        // onCompanyClick hook rather than a passed-in listener.
        RecyclerView list = show(activity, new CompanyAdapter(activity, Arrays.asList(company)) {
            @Override
            public void onCompanyClick(Company chosen) {
                Company.setCurrent(activity, chosen);
            }
        });

        View row = row(list, 0);
        assertEquals("Print House", text(row, R.id.nameText));
        assertEquals("Tehran , Karaj", text(row, R.id.addressText));
        // The logo path "logo/c.png" is resolved against a fixed client base, not against the
        // company host.
        assertEquals(Arrays.asList("https://client.app.example/logo/c.png"), picassoUrls);

        click(row.findViewById(R.id.selectButton));
        assertEquals("Print House", Company.getCurrent(activity).name);
        assertEquals("shop.test", Company.getCurrent(activity).host);

        // A drawable is set by hand so the null read after detaching the adapter shows that
        // recycling cleared the image view.
        ImageView logo = row.findViewById(R.id.logoImage);
        logo.setImageDrawable(new ColorDrawable());
        list.setAdapter(null);
        assertNull(logo.getDrawable());
    }

    @Test
    public void categoryImagesComeFromTheCompanyHost()
    {
        Company.setCurrent(activity, company("Print House", "shop.test"));
        // The three categories cover a backslash path, a null image and an empty image.
        RecyclerView list = show(activity, new DynamicCategoryAdapter(Arrays.asList(
                category("Cards", "img\\cards.png"), category("Flyers", null), category("Posters", "")), activity, events::add));

        assertEquals("Flyers", text(row(list, 1), R.id.titleText));
        // Only the backslash path makes a request: the current company host is put in front under
        // http and the backslash becomes a slash. The null and empty images load nothing.
        assertEquals(Arrays.asList("http://shop.test/img/cards.png"), picassoUrls);
        // Row 2 has an empty image but still reports its Category when tapped.
        click(row(list, 2));
        assertEquals("Posters", ((Category) events.get(0)).title);
    }

    @Test
    public void priceRowsFollowTheCategorySettings()
    {
        Category config = category("Tiles", null);
        // unitType 100 gives the square-metre label. The value 1, used below, gives the
        // square-centimetre label.
        config.unitType = 100;
        config.showPrefix = config.showSize = config.showDimensions = config.showLink = true;
        // prefixType 1 picks prefixes[1], "Tile", which is put before the code, and the code is
        // joined to the title with " - ".
        config.prefixType = 1;
        PriceItem glass = price("A12", "Glass", "http://shop.test/glass");
        glass.prefixes = Arrays.asList("", "Tile");
        // The second item's link "0" and the third's empty link should both hide the link button.
        // Their empty and null codes leave only the title.
        List<PriceItem> items = Arrays.asList(glass, price("", "Plain", "0"), price(null, "Stone", ""));
        PriceAdapter.PriceActionListener listener = new PriceAdapter.PriceActionListener() {
            @Override
            public void onPriceRowClicked(PriceItem item) {
                events.add(item);
            }

            @Override
            public void onLinkClicked(String link) {
                events.add(link);
            }
        };
        RecyclerView list = show(activity, new PriceAdapter(items, config, activity, listener));

        View row = row(list, 0);
        // The dimensions cell is width × height (30×40), and the description is the title plus "
        // tile", from the price helper.
        assertEquals(Arrays.asList("Tile A12 - Glass", "متر مربع", "12,500 تومان", "Glass tile", "A4", "30×40"),
                Arrays.asList(text(row, R.id.titleText), text(row, R.id.unitText), text(row, R.id.priceText),
                        text(row, R.id.descriptionText), text(row, R.id.sizeText), text(row, R.id.dimensionsText)));
        assertEquals("Plain", text(row(list, 1), R.id.titleText));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.linkButton).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.linkButton).getVisibility());
        click(row.findViewById(R.id.linkButton));
        click(row(list, 1).findViewById(R.id.rowButton));
        // A link tap reports the URL string and a row tap reports the PriceItem, in the order they
        // were clicked.
        assertEquals(Arrays.asList("http://shop.test/glass", items.get(1)), events);

        // The same items are shown again with every show flag off. This drops the prefix and the
        // code, puts "-" in size and dimensions, and hides even a valid link.
        config.unitType = 1;
        config.showPrefix = config.showSize = config.showDimensions = config.showLink = false;
        row = row(show(activity, new PriceAdapter(items, config, activity, listener)), 0);
        assertEquals(Arrays.asList("Glass", "سانتی\u200cمتر مربع", "-", "-"), Arrays.asList(text(row, R.id.titleText),
                text(row, R.id.unitText), text(row, R.id.sizeText), text(row, R.id.dimensionsText)));
        assertEquals(View.GONE, row.findViewById(R.id.linkButton).getVisibility());
    }

    private static Company company(String name, String host)
    {
        Company company = new Company();
        company.name = name;
        company.state = "Tehran";
        company.city = "Karaj";
        company.logo = "logo/c.png";
        company.host = host;
        return company;
    }

    private static Category category(String title, String image)
    {
        Category category = new Category();
        category.title = title;
        category.image = image;
        return category;
    }

    private static PriceItem price(String code, String title, String link)
    {
        PriceItem item = new PriceItem();
        item.code = code;
        item.title = title;
        item.description = title + " tile";
        item.size = "A4";
        item.width = 30;
        item.height = 40;
        item.price = 12500;
        item.link = link;
        return item;
    }
}
