package com.talnerio.mobile.scratchresources;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.talnerio.mobile.R;
import com.talnerio.mobile.fragment.TariffPlanHomeFragment;
import com.talnerio.mobile.ui.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// scratch: the android:onClick views reach DashboardActivity.onClick (deleted afterwards)
@RunWith(RobolectricTestRunner.class)
public class ClickScratchTest {
    @Test
    public void clicks() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View alert = d.findViewById(R.id.alert_Lay);
        alert.setVisibility(View.VISIBLE);
        assertTrue(d.findViewById(R.id.tv_alert_cancel).performClick());
        assertEquals(View.GONE, alert.getVisibility());
        assertTrue(d.findViewById(R.id.rechargeNow_dash).performClick());
        ShadowLooper.idleMainLooper();
        boolean tariff = false;
        for (Object f : d.getSupportFragmentManager().getFragments()) tariff |= f instanceof TariffPlanHomeFragment;
        assertTrue(tariff);
        assertTrue(d.findViewById(R.id.tv_alert_exit).performClick());
        assertTrue(d.isFinishing());
    }
}
