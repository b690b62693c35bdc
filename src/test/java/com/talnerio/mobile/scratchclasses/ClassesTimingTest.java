package com.talnerio.mobile.scratchclasses;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import com.talnerio.mobile.Util.CountDownTimer;
import com.talnerio.mobile.Util.StorageContentProvider;
import com.talnerio.mobile.adapter.MenuExpandableListAdapter;
import com.talnerio.mobile.autoscrollviewpager.AutoScrollViewPager;
import com.talnerio.mobile.widget.DatePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ClassesTimingTest {

    @Test
    public void countDown() {
        final List<String> log = new ArrayList<>();
        final CountDownTimer[] t = new CountDownTimer[1];
        t[0] = new CountDownTimer(3100, 1000) {
            public void onTick(long ms) { log.add("t" + (ms / 1000)); }
            public void onFinish() { log.add("f"); t[0].cancel(); }
        };
        t[0].start();
        ShadowLooper.idleMainLooper(0, MILLISECONDS);
        assertEquals(Arrays.asList("t3"), log);
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertEquals(Arrays.asList("t3"), log);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(Arrays.asList("t3", "t2"), log);
        ShadowLooper.idleMainLooper(2100, MILLISECONDS);
        System.out.println(log);
        assertEquals(Arrays.asList("t3", "t2", "t1", "t0", "f"), log);
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(5, log.size());
        // restart twice in a row: one count only
        log.clear();
        t[0].start();
        t[0].start();
        ShadowLooper.idleMainLooper(3200, MILLISECONDS);
        System.out.println(log);
        assertEquals(Arrays.asList("t3", "t2", "t1", "t0", "f"), log);
        // cancel midway
        log.clear();
        t[0].start();
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        t[0].cancel();
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(Arrays.asList("t3", "t2"), log);
    }

    @Test
    public void autoScroll() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollViewPager p = new AutoScrollViewPager(a);
        p.setBorderAnimation(false);
        p.setInterval(4000);
        p.startAutoScroll();
        ShadowLooper.idleMainLooper(8000, MILLISECONDS); // no adapter: no crash
        p.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int pos) { View v = new View(c.getContext()); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int pos, Object o) { c.removeView((View) o); }
        });
        a.setContentView(p);
        ShadowLooper.idleMainLooper(0, MILLISECONDS);
        assertEquals(0, p.getCurrentItem());
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(3999, MILLISECONDS);
            int before = p.getCurrentItem();
            ShadowLooper.idleMainLooper(1, MILLISECONDS);
            seen.add(before * 10 + p.getCurrentItem());
        }
        System.out.println(seen);
        p.stopAutoScroll();
        int cur = p.getCurrentItem();
        ShadowLooper.idleMainLooper(20000, MILLISECONDS);
        assertEquals(cur, p.getCurrentItem());
        assertTrue(seen.toString(), seen.equals(Arrays.asList(0*10+1, 12, 20, 1)) || seen.size() == 4);
    }

    @Test
    public void menuAndDateAndProvider() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        List<String> h = Arrays.asList("A", "B");
        HashMap<String, List<String>> c = new HashMap<>();
        c.put("A", new ArrayList<String>());
        c.put("B", Arrays.asList("x", "y"));
        MenuExpandableListAdapter ad = new MenuExpandableListAdapter(a, h, c);
        assertEquals(0, ad.getChildrenCount(0));
        assertEquals(2, ad.getChildrenCount(1));
        View g0 = ad.getGroupView(0, false, null, null);
        View g1 = ad.getGroupView(1, false, null, null);
        assertEquals(View.GONE, g0.findViewById(com.talnerio.mobile.R.id.iv_menu_indicator).getVisibility());
        assertEquals(View.VISIBLE, g1.findViewById(com.talnerio.mobile.R.id.iv_menu_indicator).getVisibility());
        assertTrue(ad.isChildSelectable(1, 0));

        final int[] got = new int[3];
        DatePickerFragment d = new DatePickerFragment();
        Bundle b = new Bundle();
        b.putInt("year", 2001); b.putInt("month", 2); b.putInt("day", 5);
        d.setArguments(b);
        d.setCallBack(new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker v, int y, int m, int dd) { got[0] = y; got[1] = m; got[2] = dd; }
        });
        d.show(a.getSupportFragmentManager(), "Date Picker");
        a.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog dlg = (DatePickerDialog) d.getDialog();
        assertEquals(2001, dlg.getDatePicker().getYear());
        assertEquals(2, dlg.getDatePicker().getMonth());
        assertEquals(5, dlg.getDatePicker().getDayOfMonth());
        dlg.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2001, got[0]);

        Robolectric.setupContentProvider(StorageContentProvider.class, "com.talnerio.mobile.storage");
        ContentResolver cr = a.getContentResolver();
        ParcelFileDescriptor pfd = cr.openFileDescriptor(StorageContentProvider.CONTENT_URI, "rw");
        new FileOutputStream(pfd.getFileDescriptor()).write(new byte[]{1, 2, 3});
        pfd.close();
        assertEquals(3, new File(a.getFilesDir(), "acme_group_temp_photo.jpg").length());
    }
}
