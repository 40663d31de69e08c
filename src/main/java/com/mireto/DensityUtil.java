/*
 * Converts a dip count to pixels, rounded by adding 0.5.
 */
package com.mireto;

import android.content.Context;

public class DensityUtil {
	public static int DipToPixels(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
