/*
 * Tests the parts of AppActivity that talk to the service hosts. ServiceHostServer is started as
 * the HTTP proxy before each test and stopped after it. The tests cover the contact details
 * fetched at startup, the activities page in its web view dialog, and the exchange links that page
 * intercepts, each followed through its dialog to the toast that ends it.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

import com.mireto.WebViewDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servicehost.ServiceHostServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class ServerTest {
	private ServiceHostServer server;
	/**
	 * view and client are set by openActivitiesPage and used by follow, so a test must open the
	 * page before following any link.
	 */
	private WebView view;
	private WebViewClient client;

	@Before
	public void startTheServiceHosts() throws Exception {
		server = ServiceHostServer.startAsProxy();
	}

	@After
	public void stopTheServiceHosts() {
		server.stop();
		// Clearing http.proxyHost after stopping leaves no proxy setting behind for later tests.
		System.clearProperty("http.proxyHost");
	}

	@Test
	public void contactsComeFromTheServer() {
		GameShadow.calls.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
		// The test waits, running the looper, until the game is handed the server's email, since
		// the contacts are not there at once.
		Game.waitFor("writeComplainInfomation(" + ServiceHostServer.EMAIL + ")");
		AppActivity.callComplaintsPhone();
		assertEquals("tel:" + ServiceHostServer.PHONE, shadowOf(Game.app()).getNextStartedActivity().getDataString());
		AppActivity.startQQ();
		assertTrue(shadowOf(Game.app()).getNextStartedActivity().getDataString().endsWith("uin=" + ServiceHostServer.QQ));

		GameShadow.calls.clear();
		// A reply of HTML instead of contact data leads to the phone 4000000000 and the mail
		// address the assertion names.
		AppActivity.setKefu("<html>busy</html>");
		AppActivity.callComplaintsPhone();
		assertEquals("tel:4000000000", shadowOf(Game.app()).getNextStartedActivity().getDataString());
		assertEquals("[writeComplainInfomation(service@mail.example)]", GameShadow.calls.toString());
	}

	/**
	 * Opens the page, then finds its WebView and the client that intercepts links, for follow to
	 * use.
	 */
	private Dialog openActivitiesPage() {
		AppActivity.getActivitiesPrize();
		Dialog dialog = ShadowDialog.getLatestDialog();
		view = find(dialog.getWindow().getDecorView(), WebView.class);
		client = shadowOf(view).getWebViewClient();
		return dialog;
	}

	@Test
	public void activitiesPageOnlineAndOffline() {
		TelephonyManager tm = (TelephonyManager) Game.app().getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId("460001234567890");
		Game.start("46000");
		assertTrue(openActivitiesPage() instanceof WebViewDialog);
		// The page URL carries channel 1000001, the SIM's subscriber id and ProID 10.
		assertEquals("http://app.game-service.example:9448/allAct/index.php?ChannelID=1000001&imsi=460001234567890&ProID=10",
				shadowOf(view).getLastLoadedUrl());
		shadowOf((ConnectivityManager) Game.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		AppActivity.getActivitiesPrize();
		assertEquals("你的手机处于断网状态，请连网", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** Follows a link of the page, answers its dialog, and waits for the toast that ends the exchange. */
	private String follow(String link, String code) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		// true means the page intercepts the exchange link instead of loading it.
		assertTrue(client.shouldOverrideUrlLoading(view, link));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// A null code leaves the dialog's field as it is; an empty string exercises the empty-code
		// refusal.
		if (code != null) {
			((EditText) shadowOf(ask).getView()).setText(code);
		}
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits up to 100 rounds of 50 ms, idling the looper each round, for a new toast; if none
		// comes, the last earlier toast is returned.
		for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(50);
			Game.idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void eggAndWheelHandOutTheirStockThenNothing() throws Exception {
		Game.start("46000");
		Dialog page = openActivitiesPage();
		assertEquals("兑换成功", follow("exchange://1", null));
		assertTrue(GameShadow.calls.contains("putActivitiesPrize(3,[2, 4, 0],[20, 2, 5])"));
		assertFalse(page.isShowing());
		assertEquals("兑换成功", follow("exchange://4", null));
		assertEquals("您成功兑换了猪猪大礼包x1（内含钻石*20，开场冲刺*2，体力*5）", message());
		for (int i = 0; i < 3; i++) {
			follow("exchange://1", null);
		}
		assertTrue(GameShadow.calls.contains("putActivitiesPrize(1,[1],[4000])"));
		for (int i = 0; i < 4; i++) {
			follow("exchange://4", null);
		}
		assertEquals("您成功兑换了金币*10000", message());
		assertTrue(GameShadow.calls.contains("putActivitiesPrize(1,[1],[10000])"));
		assertEquals("兑换失败,暂无奖品可以兑换", follow("exchange://1", null));
		server.stop();
		assertEquals("兑换失败,请稍后重试", follow("exchange://4", null));
	}

	@Test
	public void redeemCodes() throws Exception {
		Game.start("46000");
		openActivitiesPage();
		assertEquals("兑奖码不能为空", follow("exchange://2", ""));
		assertEquals("兑换成功", follow("exchange://2", "CODE0001"));
		// A valid code hands five prizes in one call; reusing it and sending an unknown code give
		// two different refusal toasts.
		assertTrue(GameShadow.calls.contains("putActivitiesPrize(5,[4, 3, 2, 0, 1],[2, 2, 100, 10, 4000])"));
		assertEquals("大礼包已发放", message());
		assertEquals("该兑换码已使用", follow("exchange://2", "CODE0001"));
		assertEquals("抱歉，无效兑换码", follow("exchange://2", "NOSUCH"));
	}

	@Test
	public void otherLinksLoadAndThePageCloses() {
		Game.start("46000");
		Dialog page = openActivitiesPage();
		assertTrue(client.shouldOverrideUrlLoading(view, "http://app.game-service.example:9448/allAct/rule.php"));
		assertEquals("http://app.game-service.example:9448/allAct/rule.php", shadowOf(view).getLastLoadedUrl());
		// The close button and the back key each dismiss the page.
		find(page.getWindow().getDecorView(), ImageButton.class).performClick();
		assertFalse(page.isShowing());
		page = openActivitiesPage();
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(page.isShowing());
	}

	/**
	 * Depth-first search from root that returns the first view of the type in child order, or null
	 * when none matches.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
