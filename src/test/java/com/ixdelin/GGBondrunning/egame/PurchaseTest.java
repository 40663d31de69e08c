/*
 * Drives AppActivity.interactionForJava, the game's purchase request, for SIMs of several
 * operators and for refusals. Each test checks the GudaActivity and Unipay log lines, the latest
 * toast and the native calls that GameShadow recorded. GudaActivity.setTestOutcome and
 * Utils.setTestOutcome choose how the payment answers before each request. Game.start resets these
 * outcomes and the switches, so every test begins from the same state.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.example.demo_test.GudaActivity;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class PurchaseTest {
	/** The game's point 2 is pay code 003, the 29-yuan box priced 2901. */
	private static final int BOX = 2;

	@Test
	public void aPaidPurchaseReachesTheGame() {
		Game.start("46000");
		GudaActivity.setTestOutcome(GudaActivity.PAID);
		AppActivity.interactionForJava(BOX);
		// Index 0 holds the first call after Game.start, which cleared the list.
		assertEquals("interactionSuccess()", GameShadow.calls.get(0));
		assertEquals(Arrays.asList("MiguPay 003 false", "tongJi 2921", "setBuyInfo 0"), Game.logs("GudaActivity"));
	}

	@Test
	public void chinaMobileOutcomes() {
		Game.start("46000");
		GudaActivity.setTestOutcome(GudaActivity.CANCELLED);
		AppActivity.interactionForJava(BOX);
		GudaActivity.setTestOutcome(GudaActivity.UNPAID);
		AppActivity.interactionForJava(BOX);
		CmgameApplication.cmInit = false;
		AppActivity.interactionForJava(BOX);
		assertEquals("道具下发失败，请重启游戏后再试", ShadowToast.getTextOfLatestToast());
		// Each attempt logs its pay line, a tongJi code and setBuyInfo 0: 2941 after the cancel
		// and 2931 after the unpaid answer. With cmInit false only tongJi 2951 is logged, with no
		// pay line.
		assertEquals(Arrays.asList("MiguPay 003 false", "tongJi 2941", "setBuyInfo 0", "MiguPay 003 false", "tongJi 2931",
				"setBuyInfo 0", "tongJi 2951"), Game.logs("GudaActivity"));
		assertFalse(GameShadow.calls.contains("interactionSuccess()"));
	}

	@Test
	public void chinaUnicomPaysByItsCodeBehindASpinner() {
		Game.start("46001");
		// Outcome 1 answers as paid, 3 as failed, and 2 is the value Game.start sets.
		Utils.setTestOutcome(1);
		AppActivity.interactionForJava(BOX);
		assertEquals("道具下发成功", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("interactionSuccess()", GameShadow.calls.get(0));
		Utils.setTestOutcome(3);
		AppActivity.interactionForJava(BOX);
		assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());
		Utils.setTestOutcome(2);
		// Point 20 goes out as a month_order_10 command rather than as a pay code.
		AppActivity.interactionForJava(20);
		assertEquals(Arrays.asList("pay 002", "pay 002", "command {\"command\":\"month_order_10\"}"), Game.logs("Unipay"));
		assertEquals(Arrays.asList("tongJi 2921", "setBuyInfo 0", "tongJi 2941", "setBuyInfo 0", "tongJi 1033", "setBuyInfo 0"),
				Game.logs("GudaActivity"));
		AppActivity.ChannelID = "087";
		AppActivity.interactionForJava(BOX);
		assertEquals("暂不支持该手机运营商", ShadowToast.getTextOfLatestToast());
		// Channel 087 is refused before the payment step, so the Unipay log stays at three lines.
		assertEquals(3, Game.logs("Unipay").size());
	}

	@Test
	public void chinaTelecomConfirmsOnItsIdmChannels() {
		Game.start("46003");
		AppActivity.ChannelID = "063";
		GudaActivity.setTestOutcome(GudaActivity.PAID);
		AppActivity.interactionForJava(BOX);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// On channel 063 the purchase first asks for confirmation, in a dialog whose title names
		// the item and its 29-yuan price.
		assertEquals("尊敬的玩家，您即将购买无敌大宝箱道具,资费29元", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertEquals("道具下发成功", ShadowToast.getTextOfLatestToast());
		AppActivity.interactionForJava(BOX);
		GameShadow.calls.clear();
		// The second attempt is declined with the negative button, so the game gets
		// interactionFaild and no second pay line is logged.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertEquals(Arrays.asList("EgamePay 2901", "setBuyInfo 0", "tongJi 2921", "setBuyInfo 0"), Game.logs("GudaActivity"));
		assertEquals("interactionFaild()", GameShadow.calls.get(0));

		AppActivity.isIDM = false;
		AppActivity.ChannelID = "001";
		GudaActivity.setTestOutcome(GudaActivity.UNPAID);
		// On channel 001 with isIDM false, point 1 is paid through EgamePay 1, and the unpaid
		// outcome ends in the failure toast.
		AppActivity.interactionForJava(1);
		assertTrue(Game.logs("GudaActivity").contains("EgamePay 1"));
		assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());
		AppActivity.ChannelID = "083";
		AppActivity.interactionForJava(BOX);
		assertEquals("暂不支持该手机运营商", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherOperatorsAndThirdParty() {
		Game.start("310260");
		AppActivity.interactionForJava(BOX);
		// Operator 310260 matches none of the three known operator code sets, so the purchase goes
		// through LcPay with the item's name and price.
		assertEquals("LcPay 无敌大宝箱 2901", Game.logs("GudaActivity").get(0));
		assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());

		GudaActivity.isThirdParty = true;
		AppActivity.j1 = 2;
		// With isThirdParty set and j1 at 2, every outcome goes through ThirdPartyPay, and tongJi
		// logs 2921 for paid, 2931 for unpaid and 2941 for cancelled.
		for (int outcome : new int[] { GudaActivity.PAID, GudaActivity.UNPAID, GudaActivity.CANCELLED }) {
			GudaActivity.setTestOutcome(outcome);
			AppActivity.interactionForJava(BOX);
		}
		assertEquals(Arrays.asList("LcPay 无敌大宝箱 2901", "setBuyInfo 0", "ThirdPartyPay 003 无敌大宝箱 29", "tongJi 2921", "setBuyInfo 0",
				"ThirdPartyPay 003 无敌大宝箱 29", "tongJi 2931", "setBuyInfo 0", "ThirdPartyPay 003 无敌大宝箱 29", "tongJi 2941",
				"setBuyInfo 0"), Game.logs("GudaActivity"));
	}

	@Test
	public void refusals() {
		Game.start("46000");
		AppActivity.a1 = 5;
		// An a1 of 5 refuses at once: the game gets interactionFaild and nothing else.
		AppActivity.interactionForJava(BOX);
		assertEquals(Arrays.asList("interactionFaild()"), GameShadow.calls);
		AppActivity.a1 = 0;
		ConnectivityManager cm = (ConnectivityManager) Game.app().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
		AppActivity.interactionForJava(BOX);
		assertEquals("获取失败，请连接网络后重试", ShadowToast.getTextOfLatestToast());
		// Restarting with an empty operator removes the SIM, so the request stops at the
		// missing-card toast before any pay line is logged.
		Game.start("");
		AppActivity.interactionForJava(BOX);
		assertEquals("请插入手机卡", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.logs("GudaActivity").isEmpty());
	}

	@Test
	public void closeGiftRefreshesTheSwitchesThenPays() {
		Game.start("46000");
		AppActivity.c1 = 1;
		// With c1 at 1, point 102 first refreshes the switches (setBuyInfo 1) and then pays code
		// 003 with the flag true.
		AppActivity.interactionForJava(102);
		assertEquals(Arrays.asList("setBuyInfo 1", "MiguPay 003 true", "tongJi 2931", "setBuyInfo 0"), Game.logs("GudaActivity"));
	}

	@Test
	public void egameDialogOutcomesReachTheGame() {
		Game.start("46003");
		AppActivity.interactionForJava(BOX);
		GameShadow.calls.clear();
		// Calling the dialog's three outcomes directly shows that fail and cancel both reach the
		// game as interactionFaild.
		EgameDialog.success();
		EgameDialog.fail();
		EgameDialog.cancel();
		assertEquals(Arrays.asList("interactionSuccess()", "interactionFaild()", "interactionFaild()"), GameShadow.calls);
	}
}
