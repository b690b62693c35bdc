// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works before maps are initialized, unlike Google Maps, where it throws.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
