package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.StateList;

import java.util.ArrayList;

/**
 * Store locator state spinner: shows each state's name.
 */
public class StateAdaptor extends NameSpinnerAdaptor<StateList> {

    public StateAdaptor(Activity activity, ArrayList<StateList> objects) {
        super(activity, objects);
    }

    @Override
    String getName(StateList item) {
        return item.getStateName();
    }
}
