/*
 * Pages through a fixed array of fragments with matching titles. Each time the pager asks for a
 * fragment, it is given a new Bundle holding the tariff plan under "tariff_plan". getCount uses
 * the fragment array's length, and getPageTitle indexes titles by the same position, so titleArray
 * needs at least that many entries.
 */
package com.talnerio.mobile.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talnerio.mobile.model.TariffPlan;

public class OxygenPagerFragmentAdapter extends FragmentStatePagerAdapter {


	int tabCount;
	String[] titleArray;
	Fragment[] fragmentArray;
	TariffPlan tariffPlan;

	public OxygenPagerFragmentAdapter(FragmentManager fm,String[] titleArray,Fragment[] fragmentArray,TariffPlan tariffPlan) {
		super(fm);
		this.fragmentArray=fragmentArray;
		this.titleArray=titleArray;
		this.tariffPlan=tariffPlan;

	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle=new Bundle();
		bundle.putSerializable("tariff_plan", tariffPlan);
		// The fragment comes from the array and is not newly created, so repeated calls for a
		// position return the same instance with a fresh bundle.
		Fragment f=fragmentArray[position];
		f.setArguments(bundle);

		return f;
	}


	@Override
	public CharSequence getPageTitle(int position) {
		return titleArray[position];
	}

	@Override
	public int getCount() {
		return fragmentArray.length;
	}

}
