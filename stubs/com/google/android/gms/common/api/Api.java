// Stand-in for Google Play services' Api (play-services-base): the token of an API a GoogleApiClient is
// built with (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api {
}
