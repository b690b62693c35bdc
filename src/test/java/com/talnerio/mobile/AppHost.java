package com.talnerio.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.SplashScreenActivity;
import com.talnerio.standin.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: it builds each activity the app starts, runs the main looper
 * and the services the app starts, and lets a run be read (the text a screen shows, a PNG of it). The tests and the
 * start command (AppStart) share it.
 */
public final class AppHost {

    /**
     * Only static helpers; no instances.
     */
    private AppHost() {
    }

    /** Starts the backend stand-in afresh and gives the device an ANDROID_ID, as a phone has. */
    public static void boot() {
        BackendStandIn.start();
        // Reset after start, so every test sees the backend's starting data, whatever the test
        // before it changed.
        BackendStandIn.reset();
        // A fixed value, so every run sends the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
    }

    /**
     * Runs what is due on the main looper and the services the app started, once; as the system, it starts only the
     * services the manifest declares.
     */
    public static void idle() {
        // Runs what is posted first, so services started by that work are queued before the loop
        // below.
        ShadowLooper.idleMainLooper();
        Intent started;
        // Loops until no start is left, so a service started by a service also runs.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(started, 0) != null)
                runService(started);
        // Delivers what the services posted back to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the looper and the app's background work until done says so (at most 30 seconds, for a loaded machine);
     * the looper's clock goes on 100 ms a turn, so what the app posts with a delay runs too.
     */
    public static boolean waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, not the looper's clock, which the loop moves on by
        // itself.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Checked after each idle, before the clock moves, so a done state is seen at the
            // earliest turn.
            if (done.getAsBoolean())
                return true;
            // A post delayed by 2 seconds runs after about 20 turns of this loop.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The short sleep gives the background threads time to run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /**
     * Lets the app's background work (its AsyncTasks) finish and delivers its results on the main looper, until two
     * turns in a row find no task running and nothing due on the looper; false if work is still going on.
     */
    public static boolean settle() {
        // The cast holds because Android's AsyncTask pool is a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An array, as the lambda cannot assign a local.
        int[] quietTurns = {0};
        return waitFor(() -> {
            // the pool first: a task posts its result before it ends
            boolean quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && ShadowLooper.shadowMainLooper().isIdle();
            // Any busy turn starts the count again: a result delivered on one turn can start new
            // work, so one quiet turn is not enough.
            quietTurns[0] = quiet ? quietTurns[0] + 1 : 0;
            return quietTurns[0] == 2;
        });
    }

    /** Opens the app from its launcher and returns the screen the splash goes on to. */
    public static Activity launch() {
        // setup takes the splash through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return next(splash);
    }

    /** The intent an activity (or the application) started, waited for, or null. */
    public static Intent startedBy(Activity activity) {
        Intent[] started = new Intent[1];
        // The lambda stores what it found, so the intent is not taken from the queue twice.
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
        // If the activity does not finish within 30 seconds, its result is passed on as it stands.
        waitFor(started::isFinishing);
        org.robolectric.shadows.ShadowActivity finished = shadowOf(started);
        // The result goes back under the request the caller made with that intent.
        shadowOf(caller).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
        Intent after = startedBy(caller);
        return after == null ? null : build(after);
    }

    /** Builds and resumes the app's activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            // The intent must name a component; nextStarted sets it on every intent it returns.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs what onCreate and onResume posted or started before the activity is handed
            // back.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of the app's own that was started; what no activity of the app answers is passed over. */
    private static Intent nextStarted(Activity activity) {
        Intent intent;
        // The activity's own starts come first, then those made through the application.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null
                || (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ResolveInfo screen = activity.getPackageManager().resolveActivity(intent, 0);
            // An intent that no activity of the app answers (a dialer, a browser) is taken off the
            // queue and passed over.
            if (screen != null && screen.activityInfo.packageName.equals(activity.getPackageName()))
                return intent.setClassName(activity, screen.activityInfo.name);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // An IntentService does its work in handleIntent; other services get a start command
            // with flags 0 and start id 1.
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
        // The OTP is null until the backend has sent the SMS.
        if (!waitFor(() -> BackendStandIn.otp(number) != null))
            throw new AssertionError("no OTP was sent to " + number);
        type(otpScreen, R.id.et_mobile_number, BackendStandIn.otp(number));
        tap(otpScreen, R.id.tv_verify);
        return next(otpScreen);
    }

    /** A new user's first run up to the dashboard: the launcher, then the OTP login as number (a customer). */
    public static DashboardActivity home(String number) {
        boot();
        // A number that leads to sign-up ends in a ClassCastException here; only customers reach
        // the dashboard.
        return (DashboardActivity) login(launch(), number);
    }

    /** The screen on top: the fragment the dashboard added last to its container. */
    public static Fragment top(DashboardActivity dashboard) {
        List<Fragment> fragments = dashboard.getSupportFragmentManager().getFragments();
        // Newest first; null entries and fragments outside the container are passed over.
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (fragments.get(i) != null && fragments.get(i).isAdded() && fragments.get(i).getId() == R.id.fl_container)
                return fragments.get(i);
        throw new AssertionError("no screen in the dashboard");
    }

    /** Opens the screen of a drawer group, as a tap on it does; with a child, taps the child in the group. */
    public static void drawer(DashboardActivity dashboard, int group, int... child) {
        ExpandableListView list = (ExpandableListView) dashboard.findViewById(R.id.drawer_list_left);
        // A group's flat position moves with the expanded groups above it: with group 0 open and
        // its 3 children showing, group 1 sits at row 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // The first click opens the group (or its screen); the child is found after it, when its
        // row exists.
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
        click(activity.findViewById(id));
    }

    /** Taps a view and lets what it starts run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The view with that id on the screen on top (screens lie on top of each other and share ids). */
    public static <T extends View> T view(DashboardActivity dashboard, int id) {
        // Reading from the top fragment's views picks the right one when screens below share the
        // id.
        return top(dashboard).getView().findViewById(id);
    }

    /** Types text into the field with that id on the top screen, as a user would. */
    public static void enter(DashboardActivity dashboard, int id, String text) {
        ((EditText) view(dashboard, id)).setText(text);
    }

    /** Taps the view with that id on the top screen and lets what it starts run. */
    public static void press(DashboardActivity dashboard, int id) {
        click(view(dashboard, id));
    }

    /** Picks a row of the spinner with that id on the top screen and lets what it starts run. */
    public static void pick(DashboardActivity dashboard, int spinnerId, int row) {
        ((Spinner) view(dashboard, spinnerId)).setSelection(row);
        idle();
    }

    /**
     * The list's row that matches: one shown is taken at once, else the list is scrolled as a user would until it
     * shows.
     */
    public static View row(ListView list, Predicate<View> match) {
        View[] found = new View[1];
        BooleanSupplier shown = () -> {
            // If several shown rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++)
                if (match.test(list.getChildAt(i)))
                    found[0] = list.getChildAt(i);
            // Each turn scrolls one row past the last shown, back to the top after the end, until
            // a match shows or the 30 seconds run out.
            int next = list.getLastVisiblePosition() + 1;
            if (found[0] == null && list.getCount() > 0)
                list.setSelection(next < list.getCount() ? next : 0);
            return found[0] != null;
        };
        // The rows already shown are tried first, without running the looper.
        if (!shown.getAsBoolean() && !waitFor(shown))
            throw new AssertionError("no such row in:\n" + text(list));
        return found[0];
    }

    /** Taps the row that shows rowText in the list with that id on the top screen and lets what it starts run. */
    public static void tapRow(DashboardActivity dashboard, int listId, String rowText) {
        ListView list = view(dashboard, listId);
        View row = row(list, r -> text(r).contains(rowText));
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The text a TextView shows. */
    public static String textOf(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /** The text of the TextView with that id on the top screen. */
    public static String shown(DashboardActivity dashboard, int id) {
        return textOf(view(dashboard, id));
    }

    /** The texts the top screen shows, one a line. */
    public static String shown(DashboardActivity dashboard) {
        return text(top(dashboard).getView());
    }

    /** Asserts that the top screen shows every one of texts. */
    public static void assertShows(DashboardActivity dashboard, String... texts) {
        String missing = missing(dashboard, texts);
        if (missing != null)
            throw new AssertionError(missing);
    }

    /** Waits until the top screen shows every one of texts, and asserts it does. */
    public static void expect(DashboardActivity dashboard, String... texts) {
        waitFor(() -> missing(dashboard, texts) == null);
        assertShows(dashboard, texts);
    }

    private static String missing(DashboardActivity dashboard, String... texts) {
        // The shown texts are one string, a line per view, so an expected text may span lines.
        String shown = shown(dashboard);
        for (String t : texts)
            if (!shown.contains(t))
                return t + " not in:\n" + shown;
        return null;
    }

    /** The rows the spinner with that id on the top screen drops down, one text a line. */
    public static String rows(DashboardActivity dashboard, int spinnerId) {
        Spinner spinner = view(dashboard, spinnerId);
        SpinnerAdapter rows = spinner.getAdapter();
        StringBuilder shown = new StringBuilder();
        // A spinner with no adapter gives an empty string.
        for (int i = 0; rows != null && i < rows.getCount(); i++)
            shown.append(text(rows.getDropDownView(i, null, spinner)));
        return shown.toString();
    }

    /** The texts the dialog shown last shows ("" when none). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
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
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The hint is used only when the text is empty.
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
        // Kept at least 1 by 1, as Android's createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 makes no difference.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
