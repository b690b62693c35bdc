/*
 * Non-serializable holder of one int image value, 0 until set.
 */
package com.talnerio.mobile.model;

public class DashboardImage {

    int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
