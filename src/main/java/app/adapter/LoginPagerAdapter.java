/*
 * Provides the two pages of the login screen: page 0 is a LoginFragment and page 1 a
 * RegisterFragment, titled from a fixed array. createTabView builds a custom tab view for a page
 * and keeps each title view it creates in tabViews.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hyperChap.R;

import java.util.ArrayList;
import java.util.List;

import login.LoginFragment;
import login.RegisterFragment;

public class LoginPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	
    /**
     * The index matches the page, so titles[0] belongs to the login page.
     */
    private String[] titles = new String[] { "ورود","ثبت نام" };
	/**
	 * Grows by one for each createTabView call.
	 */
	List<TextView> tabViews = new ArrayList<>();
	
    private Context context;

    public LoginPagerAdapter(FragmentManager fm, int behavior, Context context)
	{
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
		{
            case 0:
                return new LoginFragment();
            case 1:
                return new RegisterFragment();
        }
        // Any position other than 0 or 1 falls back to the login page.
        return new LoginFragment();
    }
	
	public View createTabView(final int pos)
	{
		// The layout is inflated with no parent, so it is not attached here.
		View view = LayoutInflater.from(context).inflate(R.layout.login_register_tab_layout,null);
		
		TextView titleTv = view.findViewById(R.id.tabTitle);
		
		titleTv.setText(getPageTitle(pos));
		
		tabViews.add(titleTv);
		
		return view;
	}
}
