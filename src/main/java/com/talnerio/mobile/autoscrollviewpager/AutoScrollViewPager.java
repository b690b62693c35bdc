package com.talnerio.mobile.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once startAutoScroll is called, moves to the next page every interval
 * milliseconds and from the last page back to the first. The adapter may be set or changed while
 * scrolling runs; a pager with fewer than two pages just waits for the next interval.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;
    private static final int SCROLL_WHAT = 0;

    private long interval = DEFAULT_INTERVAL;
    // Whether the jump from the last page back to the first is animated.
    private boolean isBorderAnimation = true;
    private boolean isAutoScroll = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // isAutoScroll is checked as well, so a message that runs after stopAutoScroll neither
            // scrolls nor posts the next one.
            if (msg.what == SCROLL_WHAT && isAutoScroll) {
                scrollOnce();
                // Each move schedules the next one, so a new value from setInterval applies from
                // the following wait.
                sendScrollMessage(interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first move comes one interval after this call; calling it again restarts the wait.
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        this.isBorderAnimation = isBorderAnimation;
    }

    private void sendScrollMessage(long delayTimeInMills) {
        // Removing first keeps at most one scroll message queued, so repeated starts never speed
        // up the pace.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int nextItem = getCurrentItem() + 1;
        // Past the last page the pager wraps to the first. With 3 pages, from index 2 it goes to
        // 0.
        if (nextItem >= adapter.getCount()) {
            setCurrentItem(0, isBorderAnimation);
        } else {
            setCurrentItem(nextItem, true);
        }
    }
}
