package com.ixdelin.GGBondrunning.egame;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamTool {
	private static Method registered;
	private static JSONObject names;

	/** Registers a static method with no parameters, for a() to call. */
	public static void c(String className, String methodName) {
		try {
			// Passing no parameter types finds only the no-argument overload. A failed lookup is
			// only logged, and an earlier registration stays in place.
			registered = Class.forName(className).getDeclaredMethod(methodName);
			registered.setAccessible(true);
		} catch (Exception e) {
			Log.i("ysj", "c:" + e);
		}
	}

	/** Calls the method that c() registered. */
	public static void a(Context context) {
		try {
			if (registered != null) {
				// A null target works only for a static method. Whatever the method throws arrives
				// wrapped, is logged and is not rethrown.
				registered.invoke(null);
			}
		} catch (Exception e) {
			Log.i("ysj", "a:" + e);
		}
	}

	/** True only in the app's main process, the one named as the package. */
	public static boolean imp(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			// This process's entry is found by pid. Any process name other than the package name,
			// or no matching entry, gives false.
			if (info.pid == android.os.Process.myPid()) {
				return context.getPackageName().equals(info.processName);
			}
		}
		return false;
	}

	/** Takes the switch reply's "x": a JSON object from a switch's name to the key that the reply uses for it. */
	public static void setValue(String x) {
		try {
			// On malformed JSON the previous mapping is kept.
			names = new JSONObject(x);
		} catch (JSONException e) {
			Log.i("ysj", "x:" + e);
		}
	}

	/**
	 * The key the reply uses for that switch, or the name itself when no mapping was set or the
	 * mapping lacks it.
	 */
	public static String getValue(String name) {
		if (names == null) {
			return name;
		}
		return names.optString(name, name);
	}

	/** The four switches that cmgame.shared_in cached (v1, g1, d1, d2) as four digits. */
	public static String numFormat(Context context) {
		SharedPreferences sp = context.getSharedPreferences(cmgame.PREFS, Context.MODE_PRIVATE);
		// Before shared_in has run, the same defaults as the getInt calls apply: 1,1,0,0 gives
		// "1100".
		if (!sp.contains("v1")) {
			return "1100";
		}
		// The leading "" makes the ints join as text instead of summing: 1,0,1,0 gives "1010". A
		// value above 9 takes more than one character.
		return "" + sp.getInt("v1", 1) + sp.getInt("g1", 1) + sp.getInt("d1", 0) + sp.getInt("d2", 0);
	}
}
