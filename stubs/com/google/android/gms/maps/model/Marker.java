// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX):
// a marker on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Only stored, never drawn, unlike Google Maps.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
