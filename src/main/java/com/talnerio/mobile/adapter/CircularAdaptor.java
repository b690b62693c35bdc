package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.CircularData;

import java.util.ArrayList;

/**
 * Operator and circle spinner: shows each CircularData's name.
 */
public class CircularAdaptor extends NameSpinnerAdaptor<CircularData> {

    public CircularAdaptor(Activity activity, ArrayList<CircularData> objects) {
        super(activity, objects);
    }

    /**
     * NameSpinnerAdaptor calls this for both the selected view and every drop-down row.
     */
    @Override
    String getName(CircularData item) {
        return item.getName();
    }
}
