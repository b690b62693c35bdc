package com.talnerio.mobile.scratchresources;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talnerio.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// scratch check of the resources helper: every layout inflates under an AppCompat activity (deleted afterwards)
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateScratchTest {
    static final String[] NAMES = System.getProperty("layouts", "").split(",");

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        for (String name : NAMES) {
            if (name.isEmpty()) continue;
            try {
                int id = R.layout.class.getField(name).getInt(null);
                View v = LayoutInflater.from(activity).inflate(id, parent, false);
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, v.getMeasuredHeight());
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failed.add(name + ": " + t + " / " + c); if (failed.size() == 1) t.printStackTrace(System.out);
            }
        }
        for (String f : failed) System.out.println("FAILED " + f);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
