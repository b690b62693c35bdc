/*
 * Serializable bean wrapping one int resource id, which is 0 until setBannerResId is called.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class Banner implements Serializable {

    int bannerResId;

    public int getBannerResId() {
        return bannerResId;
    }

    public void setBannerResId(int bannerResId) {
        this.bannerResId = bannerResId;
    }
}
