/*
 * Holds shared numeric and file-name constants, and picks one of four color resource IDs at random
 * for callers.
 */
package com.talnerio.mobile.Util;

import com.talnerio.mobile.R;

import java.util.Random;

public class CommonConstants {
	public static final int campaignRefreshDelay = 100;
	public static final int dialogWidth = 400;
	public static final String groupTempPhotoName = "bashi_group_temp_photo.jpg";
	final static int[] colorArrary = {R.color.color1, R.color.color2, R.color.color3, R.color.color4};

	public static int getRandomColor() {
		Random r = new Random();
		int max = colorArrary.length - 1;
		// The bound is max + 1, which is the array length, so nextInt yields 0 to 3 and every
		// entry can be chosen.
		int index = r.nextInt(max - 0 + 1) + 0;
		return colorArrary[index];
	}
}
