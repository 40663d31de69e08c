/*
 * Stand-in for the Java side of the cocos2d-x game engine, which is not in these sources: an
 * Activity that shows the view onCreateView() gives. There is no GL thread, so runOnGLThread runs
 * the task at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public void runOnGLThread(Runnable task) {
		task.run();
	}
}
