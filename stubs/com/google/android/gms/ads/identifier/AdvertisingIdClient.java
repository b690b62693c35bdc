// Stand-in for Google Play services' AdvertisingIdClient (needs the on-device service, absent here):
// an advertising id made once per device and kept in private preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(AdvertisingIdClient.class.getName(), Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            // This id is made per app; the real advertising id is one per device, shared by all
            // apps.
            id = UUID.randomUUID().toString();
            if (!prefs.edit().putString("id", id).commit()) {
                throw new IOException("advertising id not stored");
            }
        }
        // there is no user opt-out setting here, so tracking is never limited
        return new Info(id, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
