// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX):
// the map's control settings, kept as values.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    /**
     * Only stored; no zoom buttons appear, unlike Google Maps.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
