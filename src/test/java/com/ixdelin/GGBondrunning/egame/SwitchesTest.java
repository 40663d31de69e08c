/*
 * Checks how AppActivity's static hooks act on replies from the GudaActivity stub and on the u1
 * flag: which GameShadow calls a switch reply produces, which GuddAgent events the level, event
 * and goods statistics log, and that the application's onCreate counts starts only in the main
 * process. Results are read back as logged lines, by tag, through Game.logs.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.example.demo_test.GudaActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class SwitchesTest {
	@Test
	public void theSwitchReplyReachesTheGameAndIsCached() {
		Game.start("46000");
		AppActivity.isPlayVideo = false;
		// The stub's setBuyInfo hands this JSON back with what 0; with no reply set it would
		// answer what -1.
		GudaActivity.setTestBuyInfo("{\"x\":{\"v1\":\"q\",\"g1\":\"w\"},\"q\":0,\"w\":3,\"v1\":2,\"g1\":0,"
				+ "\"d1\":1,\"d2\":2,\"d3\":1,\"j1\":0,\"k1\":1,\"a1\":16}");
		AppActivity.getSetbuyinfo(0);
		// A list compare goes element by element, so all twelve calls must come in exactly this
		// order; the closing setPauseState true then false pair matches the GudaVMethod stub
		// calling soundOff, then soundOn.
		assertEquals(Arrays.asList("setTariffEnable(false)", "setInterfaceEnableForA(true)", "setInterfaceEnableForD(true)",
				"setInterfaceEnableForE(true)", "setGiftButtonStyle(1)", "setNewChargesEnable(true)", "setBigButtonEnable(true)",
				"setLuckOrTime(true)", "setComplaintsEnable(true)", "setFreeGiftEnable(true)", "setPauseState(true)",
				"setPauseState(false)"), GameShadow.calls);
		// The video start and end events, in that order.
		assertEquals(Arrays.asList("{\"type\":\"3\",\"giftPack\":\"开始播放视频\",\"operation\":\"2\"}",
				"{\"type\":\"3\",\"giftPack\":\"结束播放视频\",\"operation\":\"1\"}"), Game.logs("GuddAgent"));
		assertEquals("0312", ParamTool.numFormat(Game.app()));

		GameShadow.calls.clear();
		// An empty object still comes back with what 0, yet the checks below expect the defaults
		// seen in StartTest: tariff on and numFormat "1100".
		GudaActivity.setTestBuyInfo("{}");
		AppActivity.getSetbuyinfo(0);
		assertEquals("setTariffEnable(true)", GameShadow.calls.get(0));
		assertTrue(GameShadow.calls.contains("setLuckOrTime(false)"));
		assertEquals("1100", ParamTool.numFormat(Game.app()));
	}

	@Test
	public void statisticsFollowTheLevel() {
		Game.start("46000");
		AppActivity.u1 = 0;
		AppActivity.YM_Level_Statistical(3, 9);
		// With u1 at 0 the level call logs nothing.
		assertTrue(Game.logs("GuddAgent").isEmpty());
		AppActivity.u1 = 1;
		AppActivity.YM_Level_Statistical(3, 2);
		// Level_num on the stub takes the second argument of the level call, here 2.
		assertEquals("2", GudaActivity.Level_num);
		AppActivity.YM_Event_Statistical(13);
		AppActivity.YM_Event_Statistical(6);
		AppActivity.YM_Event_Statistical(5);
		AppActivity.YM_Level_Statistical(3, 3);
		AppActivity.YM_Event_Statistical(6);
		AppActivity.YM_Event_Statistical(4);
		AppActivity.YM_Level_Statistical(3, 4);
		AppActivity.YM_Event_Statistical(7);
		AppActivity.YM_Event_Statistical(13);
		Game.idle();
		List<String> events = Game.logs("GuddAgent");
		assertEquals(7, events.size());
		assertEquals("{\"type\":\"2\",\"passID\":\"2\"}", events.get(0));
		assertTrue(events.get(1).endsWith("_2\",\"operation\":\"1\"}"));
		assertEquals("{\"type\":\"4\",\"passID\":\"2\",\"passResult\":\"1\"}", events.get(2));
		assertEquals("{\"type\":\"4\",\"passID\":\"3\",\"passResult\":\"2\"}", events.get(4));
		assertTrue(events.get(6).endsWith("_0\",\"operation\":\"1\"}"));
		// GudaB is logged twice in this run, under the stub's own tag.
		assertEquals(Arrays.asList("GudaB", "GudaB"), Game.logs("GudaActivity"));

		AppActivity.YM_VirtualGoods_Statistical(0, 1);
		assertEquals("Life", umeng.Virtual_goods);
		AppActivity.YM_Props_Statistical(0, 1);
		assertEquals("Props_Shield", umeng.Consume_goods);
		umeng.UMphoneType = 2;
		AppActivity.YM_Real_Statistical(0, 600);
		// With UMphoneType 2, an amount of 600 is expected to give source 6.
		assertEquals(6, umeng.source);
	}

	@Test
	public void startCountsInTheMainProcessOnly() {
		// Start counts are kept in the "data" preferences; clearing them and the log makes the
		// first onCreate log startCount 1 and the second log startCount 2.
		Game.app().getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit();
		ShadowLog.clear();
		Game.app().onCreate();
		Game.app().onCreate();
		// With only a ":remote" process listed under this pid, onCreate sees itself outside the
		// main process, and the expected list shows it logs no third count.
		ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(
				Game.app().getPackageName() + ":remote", android.os.Process.myPid(), null);
		shadowOf((ActivityManager) Game.app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(remote));
		Game.app().onCreate();
		AppActivity.u1 = 0;
		// With u1 at 0, GudaData.GuddAgent logs nothing either, so only the two start counts reach
		// the log.
		GudaData.GuddAgent("type", "5", "k", "v");
		AppActivity.u1 = 1;
		assertEquals(Arrays.asList("{\"type\":\"1\",\"startCount\":\"1\"}", "{\"type\":\"1\",\"startCount\":\"2\"}"), Game.logs("GuddAgent"));
	}
}
