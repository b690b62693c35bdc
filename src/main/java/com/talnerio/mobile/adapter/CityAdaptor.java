package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.CityList;

import java.util.ArrayList;

/**
 * Store locator city spinner: shows each city's name.
 */
public class CityAdaptor extends NameSpinnerAdaptor<CityList> {

    public CityAdaptor(Activity activity, ArrayList<CityList> objects) {
        super(activity, objects);
    }

    /**
     * The city name is the only text a row shows, and the id stays on the item.
     */
    @Override
    String getName(CityList item) {
        return item.getCityName();
    }
}
