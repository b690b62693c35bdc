package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.StoreFormat;

import java.util.ArrayList;

/**
 * Store locator format spinner: shows each store format's name.
 */
public class StoreFormatAdaptor extends NameSpinnerAdaptor<StoreFormat> {

    public StoreFormatAdaptor(Activity activity, ArrayList<StoreFormat> objects) {
        super(activity, objects);
    }

    @Override
    String getName(StoreFormat item) {
        return item.getStoreName();
    }
}
