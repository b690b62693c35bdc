package com.talnerio.mobile.scratchresources;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

// scratch: screenshots of a few screens (deleted afterwards)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotScratchTest {
    void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/res-work/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferenceDB.defaultInstance().saveLogin(ctx, true);
        String[] tags = System.getProperty("tags", "CATEGORY").split(",");
        for (String tag : tags) {
            DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class, new Intent(ctx, DashboardActivity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            if (!tag.equals("CATEGORY")) d.navigateTo((String) com.talnerio.mobile.globalconstands.FragmentTags.class.getField(tag).get(null), new Bundle(), true);
            ShadowLooper.idleMainLooper();
            android.view.ViewGroup fl = (android.view.ViewGroup) d.findViewById(com.talnerio.mobile.R.id.fl_container);
            System.out.println("TAG " + tag + " children " + fl.getChildCount() + " frags " + d.getSupportFragmentManager().getFragments() + " child0 " + fl.getChildAt(0));
            shot(fl.getChildAt(fl.getChildCount() - 1), "shot_" + tag);
        }
        OTPVerifyActivity o = Robolectric.buildActivity(OTPVerifyActivity.class).setup().get();
        shot(o.getWindow().getDecorView(), "shot_otp");
    }
}
