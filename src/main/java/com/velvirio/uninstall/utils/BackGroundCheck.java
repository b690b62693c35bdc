package com.velvirio.uninstall.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.velvirio.uninstall.segmentIO.UninstallAnalytics;

import java.util.List;

/**
 * Runs one foreground check off the main thread and reports only changes between foreground and
 * background, so repeated runs send at most one event per transition.
 */
public class BackGroundCheck extends AsyncTask<String, Void, Boolean> {

    /**
     * Static, so the context given to the most recently built task is the one every later run
     * uses.
     */
    private static Context mcontext;
    /**
     * Shared across all instances: true once "losefocus" has been sent and not yet answered by
     * "resumeApp", so the two events alternate.
     */
    static boolean lostFocusSent=false;

    public BackGroundCheck(Context context) {
        mcontext = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // With no context the task skips the check and reports foreground (true).
        Boolean returnValue=true;
        if(mcontext != null) {
            boolean result = isAppOnForeground();

            // Sends "losefocus" only on the first check that finds the app in the background.
            if (result == false && lostFocusSent==false) {
                UninstallAnalytics
                        .with(mcontext)
                        .track("losefocus");
                lostFocusSent=true;
            }
            else if(result == true && lostFocusSent==true)
            {
                // Sends "resumeApp" only when a background period was recorded earlier.
                UninstallAnalytics
                        .with(mcontext)
                        .track("resumeApp");
                lostFocusSent=false;

            }
            returnValue = result;
        }
        return returnValue;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }

    /**
     * Returns false if this package's process is listed as background or perceptible. Returns true
     * if it is listed with any other importance or not listed at all. Returns false when the
     * system gives no process list.
     */
    private boolean isAppOnForeground() {
        boolean returnValue = false;
        ActivityManager activityManager = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();

        if(appProcesses != null){

            final String packageName = mcontext.getPackageName();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                Log.v("BackGroundCheck",appProcess.importance + "  "+appProcess.processName);

                // Our own process running in the background or only perceptible means the app is not in front
                if ( (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND || appProcess.importance ==ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) && appProcess.processName.equals(packageName) ) {
                    return false;
                }
            }
            returnValue = true;
        }
        return  returnValue;
    }


}
