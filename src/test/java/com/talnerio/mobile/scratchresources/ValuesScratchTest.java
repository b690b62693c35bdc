package com.talnerio.mobile.scratchresources;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.CommonConstants;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.CategoryFragAdapter;
import com.talnerio.mobile.adapter.FreeTalkTimeAdapter;
import com.talnerio.mobile.adapter.ShopFragAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// scratch check of the resources helper: assets, arrays, strings (deleted afterwards)
@RunWith(RobolectricTestRunner.class)
public class ValuesScratchTest {
    @Test
    public void values() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("T24", Utils.getOperatorName(a, "OPR000"));
        assertEquals("Mumbai", Utils.getCircularName(a, "CIR001"));
        assertEquals("OPR000", new Utils().getOperatorId(a, "T24"));
        assertEquals("CIR005", new Utils().getRegionId(a, "TAMILNADU"));
        assertEquals(6, Utils.getCircularData(a).size());
        assertNotNull(Typeface.createFromAsset(a.getAssets(), "fonts/myriadpro_boldcondIt.otf"));
        assertNotNull(Typeface.createFromAsset(a.getAssets(), "fonts/roboto_regular.ttf"));
        String ok = String.format(a.getResources().getString(R.string.payment_sucess_message), "Asha", "100", "TX1");
        String ko = String.format(a.getResources().getString(R.string.payment_failure_message), "Asha", "100", "TX1");
        System.out.println(ok + "\n" + ko + "\n" + a.getResources().getString(R.string.transaction_message, "250", "Store X"));
        assertTrue(ok.contains("Asha") && ok.contains("100") && ok.contains("TX1"));
        assertEquals("t24-uninstall-token", a.getResources().getString(a.getResources().getIdentifier("uninstall_token", "string", a.getPackageName())));
        assertEquals("t24-uninstall-secret", a.getResources().getString(a.getResources().getIdentifier("uninstall_secret", "string", a.getPackageName())));
        a.getResources().getColor(CommonConstants.getRandomColor());
        FrameLayout parent = new FrameLayout(a);
        a.setContentView(parent);
        RecyclerView.Adapter[] adapters = {new FreeTalkTimeAdapter(a), new CategoryFragAdapter(a, null), new ShopFragAdapter(a, null)};
        for (RecyclerView.Adapter ad : adapters) {
            RecyclerView rv = new RecyclerView(a);
            rv.setLayoutManager(new LinearLayoutManager(a));
            rv.setAdapter(ad);
            parent.addView(rv, new FrameLayout.LayoutParams(1080, 4000));
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            System.out.println(ad.getClass().getSimpleName() + " rows " + ad.getItemCount() + " children " + rv.getChildCount());
            assertEquals(ad.getItemCount(), rv.getChildCount());
        }
    }
}
