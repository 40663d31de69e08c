/*
 * Process-level Application that installs a helper as soon as the base context is attached, then
 * in onCreate branches on the carrier type reported by TelephoneUtils. It loads native libraries
 * and initialises third-party code, and records an app start only when ParamTool.imp allows it.
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

import com.example.demo_test.GudaActivity;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class CmgameApplication extends UnicomApplicationWrapper {
	public static Context mContext	= null;
	public static boolean cmInit = false;
	public static boolean cuInit = false;
	private static int phoneType;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Helper.install(CmgameApplication.this);
	}
	@Override
	public void onCreate() {
		phoneType = TelephoneUtils.getProvidersType(this);
		// The wrapper's own onCreate runs only for carrier type 2; every other type skips it.
		if(phoneType == 2){
			super.onCreate();
		}
		System.loadLibrary("gugame161");
		// For type 1 the extra native library loads only when ParamTool.imp is true, but cmInit is
		// set either way.
		if(phoneType == 1){
			if(ParamTool.imp(this)){
				System.loadLibrary("megjb");
			}
			cmInit = true;
		}
		GudaActivity.ThirdPartyAppInit(this);
		if(ParamTool.imp(this)){
			GudaData.appStart(this);
		}
	}
}
