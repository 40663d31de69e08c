/*
 * Robolectric tests of the program's screens and small helpers: where the start screen leads, how
 * long the splash lasts, the exit dialog, the progress dialogs, the toasts and the timestamp
 * formatter. Tests that need the running game start it through Game.start.
 */
package com.ixdelin.GGBondrunning.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;
import com.ixdelin.GGBondrunning.ssjj.R;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameShadow.class)
public class ScreensTest {
	@Test
	public void chinaMobileWithAnotherSignatureGoesToMigu() {
		Game.start("46000");
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// StartActivity on a 46000 SIM sets both isMigu flags, logs MiguActivity and starts no
		// further activity.
		assertTrue(StartActivity.isMigu && GudaActivity.isMigu);
		assertTrue(Game.logs("GudaActivity").contains("MiguActivity"));
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void theSplashFadesInThenStartsTheGame() {
		ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).create();
		LoadActivity splash = controller.get();
		// The fade lasts 2500 ms, and nothing is started while the activity is only created.
		assertEquals(2500, ((ImageView) splash.findViewById(R.id.img_load)).getAnimation().getDuration());
		assertNull(shadowOf(splash).getNextStartedActivity());
		long begin = SystemClock.uptimeMillis();
		controller.start().resume().visible();
		// Resuming runs the fade through, so at least 2500 ms of uptime pass before AppActivity is
		// started.
		assertTrue(SystemClock.uptimeMillis() - begin >= 2500);
		assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Opens the exit dialog, checks its question, presses the given button, then idles the main
	 * looper so the click's effects run.
	 */
	private static void answerExit(int button) {
		AppActivity.showExitFunction();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void exitAsksFirst() {
		AppActivity game = Game.start("46000");
		answerExit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		// With isMigu true, confirming logs MiguExitGame and leaves the activity open; only with
		// isMigu false does confirming finish it.
		StartActivity.isMigu = true;
		answerExit(DialogInterface.BUTTON_POSITIVE);
		assertFalse(game.isFinishing());
		assertTrue(Game.logs("GudaActivity").contains("MiguExitGame"));
		StartActivity.isMigu = false;
		answerExit(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	/**
	 * Walks down from the decor view, always taking each group's last child, until it reaches a
	 * view of that type. The wanted view must lie on that last-child path.
	 */
	private static <T extends View> T child(Dialog dialog, Class<T> type) {
		View v = dialog.getWindow().getDecorView();
		while (!type.isInstance(v)) {
			ViewGroup group = (ViewGroup) v;
			v = group.getChildAt(group.getChildCount() - 1);
		}
		return type.cast(v);
	}

	@Test
	public void dialogsAndMessages() {
		AppActivity game = Game.start("46000");
		Dialog loading = new LoadingProgressDialog(game);
		loading.show();
		assertTrue(child(loading, ProgressBar.class).getIndeterminateDrawable() instanceof BitmapDrawable);
		Dialog progress = new MyProgressDialog(game);
		progress.show();
		TextView message = child(progress, TextView.class);
		assertEquals("处理中，请稍等", message.getText().toString());
		// The background two parents above the message must come from the dialog_cm drawable.
		assertEquals(R.drawable.dialog_cm, shadowOf(((View) message.getParent().getParent()).getBackground()).getCreatedFromResId());

		AppActivity.showToast("toast");
		assertEquals("toast", ShadowToast.getTextOfLatestToast());
		AppActivity.showMSG(0, new String[] { "message" });
		Game.idle();
		assertEquals("message", ShadowToast.getTextOfLatestToast());
		AppActivity.PayLimitValueTip();
		Game.idle();
		assertEquals("已经到达消费上限!", ShadowToast.getTextOfLatestToast());
		TimeZone zone = TimeZone.getDefault();
		// UTC makes the result independent of the machine's zone: 86401500 ms is one day, one
		// second and 500 ms past the epoch, which gives 1970-01-02 00:00:01.500.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals("1970-01-02 00:00:01.500", AppActivity.stampToDate("86401500"));
		TimeZone.setDefault(zone);
	}
}
