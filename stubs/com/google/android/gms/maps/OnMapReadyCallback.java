// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
