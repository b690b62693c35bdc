package com.talnerio.mobile.scratchresources;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.InstanceRechargeFragment;
import com.talnerio.mobile.fragment.WelcomeDialogFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.pushwoosh.PushNotificationsScreen;
import com.talnerio.mobile.ui.BBPCSplashScreenActivity;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;
import com.talnerio.mobile.ui.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// scratch check of the resources helper: every screen opens through the class that uses its layout (deleted afterwards)
@RunWith(RobolectricTestRunner.class)
public class ScreensScratchTest {
    List<String> failed = new ArrayList<>();

    void note(String what, Throwable t) {
        Throwable c = t;
        while (c.getCause() != null) c = c.getCause();
        StackTraceElement at = null;
        for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.talnerio")) { at = e; break; }
        failed.add(what + ": " + c + " at " + at);
    }

    @Test
    public void screensOpen() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferenceDB.defaultInstance().saveLogin(ctx, true);
        SharedPreferenceDB.defaultInstance().savePayBackExpiryDate(ctx, "2030-01-01T00:00:00");
        DashboardActivity dash = null;
        try {
            dash = Robolectric.buildActivity(DashboardActivity.class,
                    new Intent(ctx, DashboardActivity.class).putExtra("welcome_popup", true)).setup().get();
            ShadowLooper.idleMainLooper();
        } catch (Throwable t) { note("DashboardActivity", t); }
        if (dash != null) {
            for (Field f : FragmentTags.class.getFields()) {
                String tag = (String) f.get(null);
                Bundle b = new Bundle();
                if (f.getName().equals("PAYMENT_STATUS")) { b.putBoolean("isPaymentSucess", false); b.putString("name", "A"); b.putString("amount", "10"); b.putString("recharge_id", "T1"); }
                try {
                    dash = Robolectric.buildActivity(DashboardActivity.class, new Intent(ctx, DashboardActivity.class)).setup().get();
                    ShadowLooper.idleMainLooper();
                    dash.navigateTo(tag, b, true);
                    ShadowLooper.idleMainLooper();
                } catch (Throwable t) { note("tag " + f.getName(), t); }
            }
            try {
                InstanceRechargeFragment d = new InstanceRechargeFragment();
                Bundle a = new Bundle(); a.putString("amount", "100"); d.setArguments(a);
                d.show(dash.getSupportFragmentManager(), "r");
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) { note("InstanceRechargeFragment", t); }
            try {
                new WelcomeDialogFragment().show(dash.getSupportFragmentManager(), "w");
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) { note("WelcomeDialogFragment", t); }
        }
        Class<?>[] acts = {OTPVerifyActivity.class, SignupActivity.class, BBPCSplashScreenActivity.class, PushNotificationsScreen.class};
        for (Class<?> c : acts) {
            try {
                Robolectric.buildActivity((Class<android.app.Activity>) c).setup();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) { note(c.getSimpleName(), t); }
        }
        for (String s : failed) System.out.println("FAILED " + s);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
