/*
 * Builds the search fragment with two on/off flags stored in its argument Bundle. The system
 * restores that Bundle when it recreates the fragment.
 */
package main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment
{
    public static final String ARG_SHOW_SEARCH = "showSearch";
    public static final String ARG_SHOW_LEADS = "showLeads";

    /**
     * Create the fragment through this method rather than the constructor. Arguments set here
     * survive recreation, and plain fields would not.
     */
    public static SearchFragment newInstance(boolean showSearch, boolean showLeads)
    {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_SHOW_SEARCH, showSearch);
        arguments.putBoolean(ARG_SHOW_LEADS, showLeads);

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
