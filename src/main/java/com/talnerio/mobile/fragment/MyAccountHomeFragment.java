/*
 * Hosts the account area as a two-page tab pager: page 0 is the MyAccountFragmentList menu and
 * page 1 is AddNumberFragment, both held by an adapter on the child fragment manager.
 * initalization fills the pager first, then binds the TabLayout to it. Only after that does it
 * replace the first two tabs' views with TextViews from a custom layout, because those tabs exist
 * only once the pager has its pages.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.FragmentTapPagerAdapter;

public class MyAccountHomeFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    View view;
    Activity mContext;
    TextView tabOne;
    TextView tabTwo;

    ViewPager viewPager;
    TabLayout tabLayout;
    View tabView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_account_home, container, false);
        // mContext must be set before initalization, which uses it to inflate the custom tab
        // layout.
        mContext = getActivity();
        initalization();
        return view;
    }

    private void initalization() {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabView = LayoutInflater.from(mContext).inflate(R.layout.custom_two_tab_layout, null);
        tabOne = (TextView) tabView.findViewById(R.id.tv_tab_one);
        tabTwo = (TextView) tabView.findViewById(R.id.tv_tab_two);

        setupTabIcons();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Resets the selected tab's label to the same string resource that setupTabIcons uses;
        // positions other than 0 and 1 change nothing.
        Log.v("MyAccountHomeFragment", "Came To Tab one");
        if (tab.getPosition() == 0) {
            tabOne.setText(getString(R.string.my_account));
        } else if (tab.getPosition() == 1) {
            tabTwo.setText(getString(R.string.other_account));
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setupTabIcons() {

        tabOne.setText(getResources().getString(R.string.my_account));
        // getTabAt(0) and getTabAt(1) exist only because setupViewPager added two pages before
        // setupWithViewPager ran; with fewer pages these calls would return null.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        tabTwo.setText(getResources().getString(R.string.other_account));
        tabLayout.getTabAt(1).setCustomView(tabTwo);

    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentTapPagerAdapter adapter = new FragmentTapPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new MyAccountFragmentList(), "MyAccount");
        adapter.addFragment(new AddNumberFragment(), "OtherAccount");
        viewPager.setAdapter(adapter);
    }

}
