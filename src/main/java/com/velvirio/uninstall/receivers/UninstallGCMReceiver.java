package com.velvirio.uninstall.receivers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.velvirio.uninstall.services.UninstallGCMIntentService;

/**
 * Receives the GCM push and hands it, with all its extras, to UninstallGCMIntentService under a
 * wake lock; the service releases it with completeWakefulIntent.
 */
public class UninstallGCMReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The explicit component sends the push only to this package's service. The wake lock
        // stays held until the service calls completeWakefulIntent with this intent.
        ComponentName comp = new ComponentName(context.getPackageName(), UninstallGCMIntentService.class.getName());
        startWakefulService(context, intent.setComponent(comp));
    }
}
