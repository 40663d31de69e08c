/*
 * Stand-in for the Guda ad and billing SDK. No bill is ever taken: every pay answers unpaid
 * (EgamePay and LcPay 1, MiguPay 2, ThirdPartyPay onFail) unless a test's own call to
 * setTestOutcome says otherwise. There is no switch server: setBuyInfo answers what -1 unless a
 * test's own call to setTestBuyInfo gave it a reply. There are no ads: GudaC calls its listener
 * at once, and the rest only log.
 */
package com.example.demo_test;

import android.app.Activity;
import android.app.Application;
import android.os.Message;
import android.util.Log;
import android.view.View;

public class GudaActivity {
	public interface Callback {
		void excute(int result);
	}

	public interface GudaCallback {
		void onSuccess();

		void onFail();

		void onCannel();
	}

	public interface SetbuyinfoCallback {
		void excute(Message msg);
	}

	public static final int UNPAID = 0, PAID = 1, CANCELLED = 3;
	private static final String TAG = "GudaActivity";
	private static final GudaActivity instance = new GudaActivity();
	private static int outcome = UNPAID;
	private static String buyInfo;

	public static boolean isMigu = false;
	public static boolean isThirdParty = false;
	public static boolean isThirdPartyExit = false;
	public static String Level_num;

	public static GudaActivity getInstance() {
		return instance;
	}

	/** For tests only: UNPAID, PAID or CANCELLED. */
	public static void setTestOutcome(int result) {
		outcome = result;
	}

	/** For tests only: the switch server's reply, or null for none. */
	public static void setTestBuyInfo(String json) {
		buyInfo = json;
	}

	public static void MiguActivity(Activity activity) {
		Log.i(TAG, "MiguActivity");
	}

	public static void ThirdPartyAppInit(Application app) {
		Log.i(TAG, "ThirdPartyAppInit");
	}

	public static void ThirdPartyInit(Activity activity) {
		Log.i(TAG, "ThirdPartyInit");
	}

	public static void ThirdPartyResume(Activity activity) {
		Log.i(TAG, "ThirdPartyResume");
	}

	public static void ThirdPartyPause(Activity activity) {
		Log.i(TAG, "ThirdPartyPause");
	}

	public static void ThirdPartyExit(Activity activity) {
		Log.i(TAG, "ThirdPartyExit");
	}

	public static void ThirdPartyPay(String payCode, String name, String price, GudaCallback callback) {
		Log.i(TAG, "ThirdPartyPay " + payCode + " " + name + " " + price);
		if (outcome == PAID) {
			callback.onSuccess();
		} else if (outcome == CANCELLED) {
			callback.onCannel();
		} else {
			callback.onFail();
		}
	}

	public static void tongJi(int num) {
		Log.i(TAG, "tongJi " + num);
	}

	public static void GudaB() {
		Log.i(TAG, "GudaB");
	}

	public static void GudaC(View.OnClickListener listener) {
		Log.i(TAG, "GudaC");
		listener.onClick(null);
	}

	public static void MiguExitGame() {
		Log.i(TAG, "MiguExitGame");
	}

	public static void GudaOnDestroy() {
		Log.i(TAG, "GudaOnDestroy");
	}

	public void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public void EgamePay(int price, Callback callback) {
		Log.i(TAG, "EgamePay " + price);
		callback.excute(outcome == PAID ? 0 : 1);
	}

	public void MiguPay(String payCode, Callback callback) {
		MiguPay(payCode, callback, false);
	}

	public void MiguPay(String payCode, Callback callback, boolean closeGift) {
		Log.i(TAG, "MiguPay " + payCode + " " + closeGift);
		callback.excute(outcome == PAID ? 1 : outcome == CANCELLED ? 3 : 2);
	}

	public void LcPay(String name, int price, String game, String company, Callback callback) {
		Log.i(TAG, "LcPay " + name + " " + price);
		callback.excute(outcome == PAID ? 0 : 1);
	}

	public void setBuyInfo(SetbuyinfoCallback callback, int mode) {
		Log.i(TAG, "setBuyInfo " + mode);
		Message msg = Message.obtain();
		msg.what = buyInfo == null ? -1 : 0;
		msg.obj = buyInfo;
		callback.excute(msg);
	}
}
