/*
 * Robolectric tests of AppActivity's device queries, CheckLacTool's cell-area check and the
 * GameUtils wrapper, with GameShadow recording each native call. The first test sets telephony
 * values, calls the getters and compares the recorded calls in order. The second swaps cell
 * locations to get the check's verdict for each operator type. The third checks that the GameUtils
 * calls complete without firing the exit listener.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class DeviceTest {
	private static TelephonyManager tm() {
		return (TelephonyManager) Game.app().getSystemService(TelephonyManager.class);
	}

	@Test
	public void theGameIsHandedTheDevicesValues() {
		shadowOf(Game.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(tm()).setDeviceId("861234567890123");
		shadowOf(tm()).setSubscriberId("460001234567890");
		Game.start("46000");
		AppActivity.getNetState();
		AppActivity.getIMEI();
		AppActivity.getIMSI();
		AppActivity.getChannelID();
		AppActivity.getAppVersion();
		assertEquals(Arrays.asList("writeNetState(true)", "setIMEI(861234567890123)", "setIMSI(460001234567890)",
				"writeChannelID(1000001)", "writeAppVersion(399)"), GameShadow.calls);
		// Clearing here lets the second assertion see only the calls made after this point.
		GameShadow.calls.clear();
		shadowOf(tm()).setDeviceId(null);
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) Game.app().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		AppActivity.getIMEI();
		AppActivity.getMAC();
		// With the device id removed, getIMEI hands the game nothing, so setMAC is the only
		// recorded call.
		assertEquals(Arrays.asList("setMAC(0a:1b:2c:3d:4e:5f)"), GameShadow.calls);
	}

	@Test
	public void theCellAreaIsLookedUpByOperator() {
		AppActivity game = Game.start("46000");
		// Before any cell location is set, the check gives -1 for type 1.
		assertEquals(-1, CheckLacTool.isGoodLac(game, 1));
		GsmCellLocation gsm = new GsmCellLocation();
		gsm.setLacAndCid(0x1234, 1);
		shadowOf(tm()).setCellLocation(gsm);
		// With a GSM location set, type 1 gives 1 and type 2 gives 0; a CDMA location then gives 1
		// for type 3.
		assertEquals(1, CheckLacTool.isGoodLac(game, 1));
		assertEquals(0, CheckLacTool.isGoodLac(game, 2));
		CdmaCellLocation cdma = new CdmaCellLocation();
		cdma.setCellLocationData(1, 0, 0, 0x999, 1);
		shadowOf(tm()).setCellLocation(cdma);
		assertEquals(1, CheckLacTool.isGoodLac(game, 3));
	}

	@Test
	public void gameUtilsRunsWithoutItsOptionalSdk() {
		AppActivity game = Game.start("46000");
		final boolean[] closed = { false };
		GameUtils.init(game);
		GameUtils.showBanner(game, 0);
		GameUtils.showPopUp(game);
		GameUtils.showExit(game, new View.OnClickListener() {
			public void onClick(View v) {
				closed[0] = true;
			}
		});
		GameUtils.onDestroy();
		// The exit listener was never clicked, so closed stays false.
		assertFalse(closed[0]);
	}
}
