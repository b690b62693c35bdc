// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX):
// StoreLocatorFragment only declares a field of type LatLngBounds.Builder.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public static final class Builder {
    }
}
