// Stand-in for Google Play services' maps API (maps before 17 are not served; later ones need AndroidX):
// StoreLocatorFragment only declares a field of this type.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }
}
