/*
 * Stand-in for the Aspire data SDK: logs what it is given.
 */
package com.aspire.demo;

import android.content.Context;
import android.util.Log;

public class DatauInterface {
	public static void init(Context context, String imsi, String imei, String datau) {
		Log.i("DatauInterface", "init " + imsi + " " + imei + " " + datau);
	}
}
