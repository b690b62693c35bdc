package com.talnerio.mobile;

import android.view.animation.AnimationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** What the app's test classes share: each test begins and ends clean, so that nothing of it reaches the next. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Asha, a customer of the stand-in's data, whom most tests log in as. */
    protected static final String ASHA = "9876543210";

    /**
     * Brings the animation clock (one a thread) back to this test's clock: a test before that ran the looper's clock
     * far left it ahead, and then a list's smooth scroll (the drawer's, on expanding Customer Care) never ends.
     */
    @Before
    public void resetAnimationClock() {
        // The value is not needed; making the call is what the comment above relies on.
        AnimationUtils.currentAnimationTimeMillis();
    }

    /**
     * Lets the background work the test started finish and delivers it here; else it ends on the next test's main
     * looper, against screens that are gone.
     */
    @After
    public void finishBackgroundWork() {
        // Fails the test if its work is still going on after 30 seconds.
        assertTrue("the test's background work did not finish", AppHost.settle());
    }
}
