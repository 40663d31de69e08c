/*
 * Launch screen that checks the carrier type and the app's signature digest to choose the next
 * screen: a Migu flow, a splash, or AppActivity directly. It then finishes itself after two
 * seconds on a background thread.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.demo_test.GudaActivity;

public class StartActivity extends Activity {
	/**
	 * Expected value compared against the digest returned by MD5.getSign for this package.
	 */
	public static String sign = "50534304101fabd2c95c57d8203af003";
	public static boolean isMigu = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int phoneType = TelephoneUtils.getProvidersType(this);

		String signM = com.example.demo_test.MD5.getSign(this);

		String packName = this.getPackageName();
		// The Migu flow runs only for carrier type 1 when the signature differs; both flags are
		// set before it starts.
		if (phoneType == 1 && !signM.equals(sign)) {// 移动
			isMigu = true;
			GudaActivity.isMigu = true;
			GudaActivity.MiguActivity(this);
		} else if (packName.endsWith("sjzs") || packName.endsWith("anzhi") || packName.endsWith("hisense")){
			Intent intent = new Intent(this, LoadActivity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent(this, AppActivity.class);
			startActivity(intent);
		}
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Thread.sleep(2000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The two-second delay keeps this activity behind the next one until that one is
				// shown.
				finish();
			}
		}).start();
	}
}
