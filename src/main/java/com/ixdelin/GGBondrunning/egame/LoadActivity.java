/*
 * Splash screen that fades in a logo and, when the fade ends, opens AppActivity. It then closes
 * itself two seconds later from a background thread so that no blank gap shows between the two
 * screens.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixdelin.GGBondrunning.ssjj.R;

public class LoadActivity extends Activity {
	AlphaAnimation enterAnim;
	ImageView img_logo ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Alpha goes from fully transparent to opaque over 2.5 seconds.
		enterAnim=new AlphaAnimation(0,1);
	    enterAnim.setDuration(2500);
		img_logo = findViewById(R.id.img_load);
		// Attached rather than started, so the fade begins when the view is first drawn.
		img_logo.setAnimation(enterAnim);
		enterAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationEnd(Animation animation) {
				
					Intent intent = new Intent(LoadActivity.this, AppActivity.class);
					startActivity(intent);
					// Zero resources disable the default activity transition.
					overridePendingTransition(0, 0);
					new Thread(new Runnable(){

						@Override
						public void run() {
							
							try { Thread.sleep(2000); } catch (Exception e) { e.printStackTrace(); }
							
							// Activity.finish may be called off the main thread; the splash stays
							// underneath until then.
							finish();
						}
					}).start();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
		});
	}
}
