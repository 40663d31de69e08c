/*
 * Runs the app's start path under Robolectric with GameShadow in place: it seeds shared values
 * through cmgame.shared_in, lets StartActivity launch AppActivity, then sets up AppActivity from
 * that intent and checks the engine view, the channel and the calls GameShadow recorded.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class StartTest {
	@Test
	public void withNoSimTheStartHandsTheGameItsFlags() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		cmgame.shared_in(RuntimeEnvironment.getApplication(), 0, 2, 1, 1);
		// Emptied after shared_in so the checks below see only what is recorded from the activity
		// launch on.
		GameShadow.calls.clear();

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		// Robolectric only records the started intent, so AppActivity is built here with the
		// intent StartActivity sent.
		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();

		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		// The first child of the content root is the view the Cocos2dxActivity stub's onCreate
		// sets from onCreateView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("001", AppActivity.ChannelID);
		assertTrue(GameShadow.calls.contains("setTextContent(0,2,1,1)"));
		assertTrue(GameShadow.calls.contains("setTariffEnable(true)"));
		assertTrue(GameShadow.calls.contains("setMonthEnable(false)"));
		assertTrue(GameShadow.calls.contains("setFingerEnable(true)"));
		assertEquals("1100", ParamTool.numFormat(game));
	}
}
