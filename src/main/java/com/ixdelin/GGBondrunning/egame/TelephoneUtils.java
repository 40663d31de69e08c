package com.ixdelin.GGBondrunning.egame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class TelephoneUtils {
	/**
	 * Reads the network state off the UI thread and hands it to the game.
	 */
	public static Runnable networkTask = new Runnable() {
		@Override
		public void run() {
			AppActivity.getNetState();
		}
	};

	private static TelephonyManager getTm(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * The operator of the SIM from its MCC+MNC: 1 China Mobile, 2 China Unicom, 3 China Telecom,
	 * 0 for any other operator or no SIM.
	 */
	public static int getProvidersType(Context context) {
		// MCC+MNC, e.g. "46000". With no SIM it is empty, matches no case and yields 0.
		String op = getTm(context).getSimOperator();
		if (op == null) {
			return 0;
		}
		if (op.equals("46000") || op.equals("46002") || op.equals("46004") || op.equals("46007") || op.equals("46008")) {
			return 1;
		} else if (op.equals("46001") || op.equals("46006") || op.equals("46009")) {
			return 2;
		} else if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return 3;
		}
		return 0;
	}

	/**
	 * The integer meta-data under that name. Gives 0 when the key is absent, when the manifest has
	 * no meta-data at all, or when the lookup fails.
	 */
	public static int getChannelID(Context context, String name) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.getInt(name);
		} catch (Exception e) {
			Log.i("ysj", "channel:" + e);
			return 0;
		}
	}

	public static boolean getSimUsable(Context context) {
		// Only READY counts. Absent, locked and unknown states all read as unusable.
		return getTm(context).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * False both with no active network and with one that is not connected yet.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 0 when the package info cannot be read.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** The subscriber id, or the literal "" when there is none or it may not be read. */
	public static String getIMSI(Context context) {
		try {
			String imsi = getTm(context).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Throwable e) {
			return "";
		}
	}

	/** The device id, or the literal "" when there is none or it may not be read. */
	public static String getIMEI(Context context) {
		try {
			String imei = getTm(context).getDeviceId();
			return imei == null ? "" : imei;
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * The Wi-Fi MAC as the platform reports it, or null when the Wi-Fi service or its connection
	 * info is unavailable.
	 */
	public static String getMAC(Context context) {
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wm.getConnectionInfo().getMacAddress();
		} catch (Throwable e) {
			return null;
		}
	}
}
