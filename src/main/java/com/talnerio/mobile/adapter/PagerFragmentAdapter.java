/*
 * Builds one TalkTimeFragment page per title. Each page gets a Bundle with the shared tariff plan,
 * that page's title under "category" and the isFromRecharge flag, and the page count equals the
 * number of titles. For example, titles {"A","B"} give two pages, and the second receives category
 * "B".
 */
package com.talnerio.mobile.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talnerio.mobile.fragment.TalkTimeFragment;
import com.talnerio.mobile.model.TariffPlan;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {

	int tabCount;
	String[] titleArray;
	TariffPlan tariffPlan;
	boolean isFromRecharge;

	public PagerFragmentAdapter(FragmentManager fm, String[] titleArray,TariffPlan tariffPlan, boolean isFromRecharge) {
		super(fm);
		
		this.titleArray=titleArray;
		this.tariffPlan=tariffPlan;
		this.isFromRecharge = isFromRecharge;
	}

	
	@Override
	public Fragment getItem(int position) {
		Bundle bundle=new Bundle();
		bundle.putSerializable("tariff_plan", tariffPlan);
		bundle.putString("category", titleArray[position]);
		bundle.putBoolean("isFromRecharge",isFromRecharge);

	
		
		// A new fragment is built on each call. FragmentStatePagerAdapter calls getItem only for a
		// position that has no live fragment, and restores saved state for pages it removed
		// earlier.
		TalkTimeFragment fragment = new TalkTimeFragment();
		fragment.setArguments(bundle);
		return fragment;

		
	}


	@Override
	public CharSequence getPageTitle(int position) {
		return titleArray[position];
	}

	@Override
	public int getCount() {
		return titleArray.length;
	}

}
