/*
 * Stand-in for the Unicom billing SDK. No bill is ever taken: pay answers 2 (unpaid) and the
 * monthly command {"result":"2"}, unless a test's own call to setTestOutcome says otherwise
 * (1 paid, 3 cancelled).
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String billIndex, int bZhifu, int amount, String extra);
	}

	public interface UnipayCommandResultListener {
		void CommandResult(String content);
	}

	private static final Utils instance = new Utils();
	private static int outcome = 2;

	public static Utils getInstances() {
		return instance;
	}

	/** For tests only: 1 paid, 2 unpaid, 3 cancelled. */
	public static void setTestOutcome(int result) {
		outcome = result;
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + code);
		listener.PayResult(code, outcome, 0, "");
	}

	public void customCommand(Context context, String json, UnipayCommandResultListener listener) {
		Log.i("Unipay", "command " + json);
		listener.CommandResult("{\"result\":\"" + outcome + "\",\"msg\":\"stand-in\"}");
	}
}
