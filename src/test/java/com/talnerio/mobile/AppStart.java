package com.talnerio.mobile;

import android.app.Activity;

import com.talnerio.mobile.ui.OTPVerifyActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app from its launcher under Robolectric, its host here, against the backend stand-in. It
 * prints what each screen shows and leaves a PNG of the last one. On the OTP screen it plays the user with the
 * number given by -Dphone (a customer of the stand-in's data by default).
 */
public class AppStart {

    public static void main(String[] args) {
        // The run goes through JUnit, so the Robolectric runner sets up the Android environment
        // before it.
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        // The exit code tells a script whether the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void run() throws Exception {
            AppHost.boot();
            Activity screen = AppHost.launch();
            show(screen);
            // Only the OTP screen gets a login; any other screen is shown as it is.
            if (screen instanceof OTPVerifyActivity) {
                // The default is the same customer number the tests use.
                String phone = System.getProperty("phone", "9876543210");
                System.out.println("(the user logs in as " + phone + " with the OTP the SMS brought)");
                screen = AppHost.login(screen, phone);
                show(screen);
            }
            File png = new File(System.getProperty("screenshot", "target/screenshot.png"));
            AppHost.screenshot(screen, png);
            System.out.println("Screenshot of " + screen.getClass().getSimpleName() + ": " + png.getAbsolutePath());
        }

        private static void show(Activity screen) {
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.print(AppHost.screenText(screen));
        }
    }
}
