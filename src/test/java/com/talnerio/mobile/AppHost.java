package com.talnerio.mobile;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.SplashScreenActivity;
import com.talnerio.standin.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: it builds each activity the app starts, runs the main looper
 * and the services the app starts, and lets a run be read (the text a screen shows, a PNG of it). The tests and the
 * start command (AppStart) share it.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend stand-in afresh and gives the device an ANDROID_ID, as a phone has. */
    public static void boot() {
        BackendStandIn.start();
        BackendStandIn.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
    }

    /**
     * Runs what is due on the main looper and the services the app started, once; as the system, it starts only the
     * services the manifest declares.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(started, 0) != null)
                runService(started);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the looper and the app's background work until done says so (at most ten seconds); the looper's clock
     * goes on 100 ms a turn, so what the app posts with a delay runs too.
     */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean())
                return true;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Opens the app from its launcher and returns the screen the splash goes on to. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return next(splash);
    }

    /** The intent an activity (or the application) started, waited for, or null. */
    public static Intent startedBy(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    /** Builds the activity that activity started next, after waiting for it to start one. */
    public static Activity next(Activity activity) {
        Intent intent = startedBy(activity);
        if (intent == null)
            throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
        return build(intent);
    }

    /**
     * Builds the activity caller started for a result, waits until it finishes, hands its result back to the
     * caller, and returns the activity the caller then starts (or null).
     */
    public static Activity nextAfterResult(Activity caller) {
        Intent intent = startedBy(caller);
        Activity started = build(intent);
        waitFor(started::isFinishing);
        org.robolectric.shadows.ShadowActivity finished = shadowOf(started);
        shadowOf(caller).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
        Intent after = startedBy(caller);
        return after == null ? null : build(after);
    }

    /** Builds and resumes the app's activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of the app's own that was started; what no activity of the app answers is passed over. */
    private static Intent nextStarted(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null
                || (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ResolveInfo screen = activity.getPackageManager().resolveActivity(intent, 0);
            if (screen != null && screen.activityInfo.packageName.equals(activity.getPackageName()))
                return intent.setClassName(activity, screen.activityInfo.name);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type))
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create()
                        .handleIntent();
            else
                Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in on the OTP screen as its user would: types the number, asks for the OTP, reads it from the SMS the
     * gateway got, types it and verifies. Returns the screen the app goes on to (dashboard, or sign-up).
     */
    public static Activity login(Activity otpScreen, String number) {
        type(otpScreen, R.id.et_mobile_number_g, number);
        tap(otpScreen, R.id.tvGenerate);
        if (!waitFor(() -> BackendStandIn.otp(number) != null))
            throw new AssertionError("no OTP was sent to " + number);
        type(otpScreen, R.id.et_mobile_number, BackendStandIn.otp(number));
        tap(otpScreen, R.id.tv_verify);
        return next(otpScreen);
    }

    /** A new user's first run up to the dashboard: the launcher, then the OTP login as number (a customer). */
    public static DashboardActivity home(String number) {
        boot();
        return (DashboardActivity) login(launch(), number);
    }

    /** The screen on top: the fragment the dashboard added last to its container. */
    public static Fragment top(DashboardActivity dashboard) {
        List<Fragment> fragments = dashboard.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (fragments.get(i) != null && fragments.get(i).isAdded() && fragments.get(i).getId() == R.id.fl_container)
                return fragments.get(i);
        throw new AssertionError("no screen in the dashboard");
    }

    /** Opens the screen of a drawer group, as a tap on it does; with a child, taps the child in the group. */
    public static void drawer(DashboardActivity dashboard, int group, int... child) {
        ExpandableListView list = (ExpandableListView) dashboard.findViewById(R.id.drawer_list_left);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(null, flat, list.getItemIdAtPosition(flat));
        if (child.length > 0) {
            flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child[0]));
            list.performItemClick(null, flat, list.getItemIdAtPosition(flat));
        }
        idle();
    }

    /** Types text into the EditText with that id, as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view with that id and lets what it starts run. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts a screen shows, one visible TextView (or hint) a line. */
    public static String screenText(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The texts a view (e.g. the top screen's) shows, one visible TextView (or hint) a line. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0)
                text.append(shown).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
    }

    /** Draws the screen into a PNG file (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
