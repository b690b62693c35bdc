package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.FeedBackType;

import java.util.ArrayList;

/**
 * Feedback category spinner: shows each FeedBackType's name.
 */
public class FeedBackAdaptor extends NameSpinnerAdaptor<FeedBackType> {

    public FeedBackAdaptor(Activity activity, ArrayList<FeedBackType> objects) {
        super(activity, objects);
    }

    /**
     * Rows show only fdbkName. The whole FeedBackType still comes back from getItemAtPosition.
     */
    @Override
    String getName(FeedBackType item) {
        return item.getFdbkName();
    }
}
