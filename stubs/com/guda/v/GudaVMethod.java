/*
 * Stand-in for the Guda video-ad SDK. There is no video: startPlay turns the game's sound off,
 * then on again, as a played ad would.
 */
package com.guda.v;

import android.content.Context;

public class GudaVMethod {
	private SoundControl control;

	public GudaVMethod(Context context, SoundControl control) {
		this.control = control;
	}

	public void startPlay() {
		control.soundOff();
		control.soundOn();
	}
}
