// Stand-in for Google Play services' InstanceIDListenerService (play-services-iid, not served here):
// a plain Service whose onTokenRefresh subclasses override.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the tokens of this app instance must be fetched again. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
