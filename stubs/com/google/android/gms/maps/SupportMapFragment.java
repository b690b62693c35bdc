// Stand-in for Google Play services' SupportMapFragment (maps before 17 are not served; later ones need
// AndroidX): a support Fragment whose view lists each marker's title and snippet as text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(new Runnable() {
        @Override
        public void run() {
            showMarkers();
        }
    });
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private LinearLayout markerList;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** Calls back on the main looper once the fragment's view (the map) exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (markerList != null) {
            deliverMap();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = new ScrollView(getActivity());
        markerList = new LinearLayout(getActivity());
        markerList.setOrientation(LinearLayout.VERTICAL);
        view.addView(markerList);
        showMarkers();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        markerList = null;
    }

    private void deliverMap() {
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    private void showMarkers() {
        if (markerList == null) {
            return;
        }
        markerList.removeAllViews();
        for (Marker marker : map.markers) {
            TextView text = new TextView(getActivity());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            markerList.addView(text);
        }
    }
}
