// Stand-in for Google Play services' ConnectionResult (play-services-base): the type of a failed
// connection's report. The stand-in GoogleApiClient never fails, so none is made.
package com.google.android.gms.common;

/**
 * This class holds no error code, unlike the real one.
 */
public class ConnectionResult {
}
