package com.talnerio.mobile.Util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down to a time in the future, calling onTick every countDownInterval and onFinish at the
 * end, on the main looper. start() restarts a running count, and cancel() may be called from
 * onTick or onFinish.
 */
public abstract class CountDownTimer {

	private static final int MSG = 1;

	private final long mMillisInFuture;
	private final long mCountdownInterval;
	private long mStopTimeInFuture;
	private boolean mCancelled = false;

	public CountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}

	public abstract void onTick(long millisUntilFinished);

	public abstract void onFinish();

	/**
	 * Drops any pending tick, so a second start() begins a fresh count instead of running two.
	 */
	public synchronized final CountDownTimer start() {
		mHandler.removeMessages(MSG);
		mCancelled = false;
		// A duration of zero or less finishes at once on the calling thread, without going through
		// the handler.
		if (mMillisInFuture <= 0) {
			onFinish();
			return this;
		}
		mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
		mHandler.sendMessage(mHandler.obtainMessage(MSG));
		return this;
	}

	public synchronized final void cancel() {
		mCancelled = true;
		mHandler.removeMessages(MSG);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			synchronized (CountDownTimer.this) {
				if (mCancelled) {
					return;
				}
				// elapsedRealtime ignores wall-clock changes, so setting the device clock does not
				// move the end.
				final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
				if (millisLeft <= 0) {
					onFinish();
					return;
				}
				long tickStart = SystemClock.elapsedRealtime();
				onTick(millisLeft);
				// onTick may call cancel(). Its removeMessages ran before the next message exists,
				// so this check keeps that message from being sent.
				if (mCancelled) {
					return;
				}
				// The next tick keeps to the interval however long onTick took; when less than
				// an interval is left, the next message is the finish.
				long delay;
				if (millisLeft < mCountdownInterval) {
					delay = millisLeft - (SystemClock.elapsedRealtime() - tickStart);
					if (delay < 0) {
						delay = 0;
					}
				} else {
					delay = mCountdownInterval - (SystemClock.elapsedRealtime() - tickStart);
					// Whole intervals that onTick overran are skipped. With an interval of 1000
					// and an onTick of 2300 ms, the delay goes from -1300 to -300 to 700.
					while (delay < 0) {
						delay += mCountdownInterval;
					}
				}
				sendMessageDelayed(obtainMessage(MSG), delay);
			}
		}
	};
}
