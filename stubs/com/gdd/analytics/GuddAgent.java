/*
 * Stand-in for the Guda analytics SDK: logs each event it is given.
 */
package com.gdd.analytics;

import android.content.Context;
import android.util.Log;

public class GuddAgent {
	public static void onEvent(Context context, String json) {
		Log.i("GuddAgent", json);
	}
}
