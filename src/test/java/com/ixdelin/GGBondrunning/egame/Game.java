package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.example.demo_test.GudaActivity;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the game on a SIM as the program does, and reads what came of it. */
class Game {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Puts in a SIM of that operator ("" for none), boots the application again and starts AppActivity. */
	static AppActivity start(String simOperator) {
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Application.TELEPHONY_SERVICE);
		// Operator and SIM state are set together: an empty operator means an absent SIM.
		shadowOf(tm).setSimOperator(simOperator);
		shadowOf(tm).setSimState(simOperator.isEmpty() ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		// The static state below outlives activities and the application, so each start resets it
		// to the defaults the tests assume.
		GudaActivity.setTestOutcome(GudaActivity.UNPAID);
		GudaActivity.setTestBuyInfo(null);
		GudaActivity.isThirdParty = false;
		Utils.setTestOutcome(2);
		AppActivity.j1 = 1;
		AppActivity.c1 = 0;
		AppActivity.a1 = 0;
		AppActivity.u1 = 1;
		AppActivity.isIDM = false;
		StartActivity.isMigu = false;
		CmgameApplication.cmInit = false;
		// Booting again lets the application's startup see the SIM set above.
		app().onCreate();
		GameShadow.calls.clear();
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Net state is handed over asynchronously. Waiting keeps startup calls out of the list
		// cleared next.
		waitFor("writeNetState");
		GameShadow.calls.clear();
		ShadowLog.clear();
		return game;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under that tag. */
	static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	/** Waits, running the main looper, until the game has been handed that call. */
	static void waitFor(String call) {
		// At most 100 rounds of 50 ms, about 5 seconds, then the assertion fails showing what was
		// recorded.
		for (int i = 0; i < 100 && !GameShadow.calls.toString().contains(call); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
		assertTrue(call + " in " + GameShadow.calls, GameShadow.calls.toString().contains(call));
	}
}
