package com.talnerio.mobile.adapter;

import android.app.Activity;

import com.talnerio.mobile.model.FeedBackSubType;

import java.util.ArrayList;

/**
 * Feedback sub-category spinner: shows each FeedBackSubType's name.
 */
public class FeedBackSubCategoryAdaptor extends NameSpinnerAdaptor<FeedBackSubType> {

    public FeedBackSubCategoryAdaptor(Activity activity, ArrayList<FeedBackSubType> objects) {
        super(activity, objects);
    }

    /**
     * Both the closed spinner and each drop-down row show only the sub-category name.
     */
    @Override
    String getName(FeedBackSubType item) {
        return item.getSubFdbkName();
    }
}
