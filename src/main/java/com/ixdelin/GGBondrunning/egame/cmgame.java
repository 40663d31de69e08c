package com.ixdelin.GGBondrunning.egame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class cmgame {
	static final String PREFS = "cmgame";

	/** Each pay code's price in yuan, as EgameDialog's giftPrices gives it for the code's goodsPrices entry. */
	public static Map<String, Double> UMPrices = new HashMap<String, Double>() {{
		put("001", 0.1); put("002", 0.1);
		put("003", 29.0); put("004", 20.0);
		put("005", 10.0); put("006", 29.0);
		put("007", 2.0); put("008", 10.0);
		put("009", 20.0); put("010", 6.0);
		put("011", 10.0); put("012", 15.0);
		put("013", 2.0); put("014", 20.0);
		put("015", 6.0); put("016", 20.0);
		put("017", 12.0); put("018", 1.0);
		put("019", 2.0); put("020", 5.0);
		put("021", 10.0); put("022", 2.0);
		put("023", 20.0);
	}};

	public static void shared_in(Context context, int v1, int g1, int d1, int d2) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, 0).edit();
		editor.putInt("v1", v1);
		editor.putInt("g1", g1);
		editor.putInt("d1", d1);
		editor.putInt("d2", d2);
		editor.commit();
	}

	public static void shared_out(Context context) {
		context.getSharedPreferences(PREFS, 0).edit().clear().commit();
	}

	public static void userAct(int a1) {
		Log.i("ysj", "userAct a1=" + a1);
	}
}
