// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX):
// a marker icon, as the drawable resource it comes from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
