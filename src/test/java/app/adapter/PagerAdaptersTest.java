/*
 * Checks the two fragment pager adapters: which fragment sits at each page, and the titles and tab
 * views of the login pager. showAllPages puts an adapter on a ViewPager that builds every page and
 * reads back the fragments it added. In the main pager, the middle page depends on the current
 * company stored through Company.setCurrent. It is looked up again on each getItem call, so a
 * changed company is picked up without a new adapter.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyperChap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import login.LoginFragment;
import login.RegisterFragment;
import main.AccountFragment;
import main.HomeFragment;
import main.SearchFragment;
import model.Company;

@RunWith(RobolectricTestRunner.class)
public class PagerAdaptersTest extends AdapterTestSupport
{
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Both adapters are made with the mode that resumes only the visible fragment. The tests read
     * fragment types and arguments, not lifecycle state.
     */
    private final int behavior = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;

    @Test
    public void mainPagesFollowTheCurrentCompany()
    {
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager(), behavior, activity);
        List<Fragment> pages = showAllPages(adapter);

        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof HomeFragment);
        assertTrue(pages.get(2) instanceof AccountFragment);
        // with no company, neither search nor leads is on: no search page
        assertTrue(pages.get(1) instanceof HomeFragment);

        Company company = new Company();
        company.searchEnabled = true;
        // getItem is called again after each setCurrent, and the new fragment's arguments show the
        // company flags as they are at that moment.
        Company.setCurrent(activity, company);
        assertTrue(adapter.getItem(1).requireArguments().getBoolean(SearchFragment.ARG_SHOW_SEARCH));
        // The same Company object is changed and stored again, so search off with leads on still
        // gives a search-type page, with only the leads flag set.
        company.searchEnabled = false;
        company.leadsEnabled = true;
        Company.setCurrent(activity, company);
        Fragment leads = adapter.getItem(1);
        assertFalse(leads.requireArguments().getBoolean(SearchFragment.ARG_SHOW_SEARCH));
        assertTrue(leads.requireArguments().getBoolean(SearchFragment.ARG_SHOW_LEADS));
    }

    @Test
    public void loginPagesAndTabs()
    {
        LoginPagerAdapter adapter = new LoginPagerAdapter(activity.getSupportFragmentManager(), behavior, activity);
        List<Fragment> pages = showAllPages(adapter);

        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof LoginFragment);
        assertTrue(pages.get(1) instanceof RegisterFragment);
        // The page title and the text on the custom tab view come from the same per-page labels,
        // one for login and one for register.
        assertEquals("ورود", adapter.getPageTitle(0));
        assertEquals("ثبت نام", text(adapter.createTabView(1), R.id.tabTitle));
    }

    /** Puts the adapter on a ViewPager that keeps every page; returns the fragments made, in page order. */
    private List<Fragment> showAllPages(PagerAdapter adapter)
    {
        ViewPager pager = new ViewPager(activity);
        // The fragment pager needs a view id on its container to add page fragments, so one is
        // made before the adapter is set.
        pager.setId(View.generateViewId());
        // Setting the offscreen limit to the page count keeps every page alive, so all fragments
        // are made, not just the first and its neighbour.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        // Fragment transactions from the pager are queued, so the main looper must run before the
        // fragment manager lists them.
        idle();
        return new ArrayList<>(activity.getSupportFragmentManager().getFragments());
    }
}
