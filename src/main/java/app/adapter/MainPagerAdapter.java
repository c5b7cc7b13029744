package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import main.AccountFragment;
import main.HomeFragment;
import main.SearchFragment;
import model.Company;

/**
 * Three fixed pages: home, a middle page and account.
 */
public class MainPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
{

    private Context context;



    public MainPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);

        this.context = context;

    }

    @Override
    public int getCount() {
        return 3;

    }

    @Override
    public Fragment getItem(int position)
    {

        switch (position) {
            case 0:

                return new HomeFragment();

            case 1:

                // The company is read each time the middle page is created. With no current
                // company, both search and leads count as off.
                Company session = Company.getCurrent(context);

                boolean showSearch = session != null && session.searchEnabled;

                boolean showLeads = session != null && session.leadsEnabled;

                // With search or leads enabled the middle page is the search page, told which of the
                // two to show. With neither it is a HomeFragment.
                return showSearch || showLeads ? SearchFragment.newInstance(showSearch,showLeads) : new HomeFragment();
            case 2:
                return new AccountFragment();

        }

        // default
        return new AccountFragment();
    }



}
