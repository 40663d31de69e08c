package com.ixdelin.GGBondrunning.egame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import servicehost.ServiceHostServer;

/**
 * The program's start, with Robolectric as its host: boots the manifest's application, launches
 * StartActivity, follows each activity that is started and prints what came up. The game's
 * service hosts are the stand-in server of stubs/servicehost, reached through the HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class Launch {
	@Test
	public void start() throws Exception {
		ServiceHostServer server = ServiceHostServer.startAsProxy();
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		Intent next = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
		Activity activity = null;
		// Follows the chain of started activities until one starts none.
		while (next != null) {
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			System.out.println("came up: " + activity.getClass().getName() + " showing "
					+ (content == null ? "nothing" : content.getClass().getName()));
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null && activity instanceof LoadActivity) {
				Thread.sleep(2600);
			}
		}
		// Up to 50 rounds of 100 ms for the complaint info that the server's reply yields.
		for (int i = 0; i < 50 && !GameShadow.calls.toString().contains("writeComplainInfomation"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("the game was handed: " + GameShadow.calls);
		server.stop();
	}
}
