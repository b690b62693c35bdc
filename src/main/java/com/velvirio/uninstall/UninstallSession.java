package com.velvirio.uninstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvirio.uninstall.utils.LastKnownLocation;
import com.velvirio.uninstall.utils.UninstallUtility;

/**
 * Starts the SDK's work: push-token registration, the advertising ID upload and a heartbeat.
 */
public class UninstallSession {

    /**
     * May be called from any thread and again at any time (mode 2 is a sync asked for by a push).
     * The work is posted to the main thread, where the SDK's tasks are started. The token is only
     * requested while none is stored for this app version, the advertising ID is only sent when
     * new or changed, and each call sends one heartbeat carrying the mode.
     */
    public static void init(Context context, final int from) {
        // The application context is kept, so the posted work never holds an Activity.
        final Context appContext = context.getApplicationContext();
        // Posted to the main looper so the SDK's tasks start there. init returns before any of
        // this work runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Comes first so the steps below can rely on the stored context.
                UninstallUtility.initializeContext(appContext);
                UninstallUtility.registerWithGCM(appContext);
                new GetAdvertisingIdTask(appContext).execute();
                new LastKnownLocation(appContext, from);
            }
        });
    }
}
