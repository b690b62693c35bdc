package com.velvirio.uninstall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * Fetches the last known location, if it can, and then always starts one HeartBeatAsyncTask
 * carrying that location or null.
 */
public class LastKnownLocation implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private GoogleApiClient mGoogleApiClient;
    private int fromWhere;

   private Context mContext;

    public LastKnownLocation(Context mContext,int from) {
        this.mContext=mContext;
        fromWhere=from;

        // Without the location library on the classpath, the heartbeat is sent at once with no
        // location, and no Play Services classes are touched.
        if(isOnClassPath())
            connectToPlayService();
        else
        {
            HeartBeatAsyncTask heart_beat = new HeartBeatAsyncTask(mContext, null,fromWhere);
            heart_beat.execute("");
        }
    }

    private void connectToPlayService()
    {
        //Try connecting to play services using the location api
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // The result arrives asynchronously in onConnected. A failed or suspended connection sends
        // no heartbeat.
        mGoogleApiClient.connect();
    }



    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

        Location mLastLocation = null;

        // Either coarse or fine permission is enough. Without both, the heartbeat still goes out
        // with a null location.
        if (mContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                mContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //Get location from play-service
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation( mGoogleApiClient );
        }
        mGoogleApiClient.disconnect();

        HeartBeatAsyncTask heart_beat = new HeartBeatAsyncTask(mContext, mLastLocation,fromWhere);
        heart_beat.execute("");
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Checked by name so that the library stays an optional dependency.
     */
    private boolean isOnClassPath() {
        boolean result = false;

        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

}
