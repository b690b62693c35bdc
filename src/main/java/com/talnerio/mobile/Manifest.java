/*
 * Holds permission name strings as public constants, grouped in a nested class so callers refer to
 * them by name.
 */
package com.talnerio.mobile;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talnerio.mobile.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.sampledev.googlemapspractice.permission.MAPS_RECEIVE";
        public static final String RECEIVE_ADM_MESSAGE="com.talnerio.mobile.permission.RECEIVE_ADM_MESSAGE";
    }
}
