/*
 * Keeps four integer switches in a private preferences file, which shared_in writes, shared_out
 * clears and ParamTool.numFormat reads back. When the class loads it also builds a map from each
 * pay code to its price in yuan.
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class cmgame {
	static final String PREFS = "cmgame";

	/** Each pay code's price in yuan, as EgameDialog's giftPrices gives it for the code's goodsPrices entry. */
	public static Map<String, Double> UMPrices = new HashMap<String, Double>();
	static {
		// This runs once, when the class is first used, so AppActivity.goodsPrices and
		// EgameDialog.giftPrices must be filled by then.
		for (Map.Entry<String, Integer> goods : AppActivity.goodsPrices.entrySet()) {
			UMPrices.put(goods.getKey(), Double.valueOf(EgameDialog.giftPrices.get(goods.getValue())));
		}
	}

	public static void shared_in(Context context, int v1, int g1, int d1, int d2) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putInt("v1", v1);
		editor.putInt("g1", g1);
		editor.putInt("d1", d1);
		editor.putInt("d2", d2);
		editor.commit();
	}

	public static void shared_out(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}

	public static void userAct(int a1) {
		Log.i("ysj", "userAct a1=" + a1);
	}
}
