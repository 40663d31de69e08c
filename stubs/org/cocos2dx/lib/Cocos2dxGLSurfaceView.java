/*
 * Stand-in for the cocos2d-x engine's surface view: a plain GLSurfaceView; the engine's renderer
 * is not in these sources.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
