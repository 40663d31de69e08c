/*
 * Stand-in for the Guda video-ad SDK's sound callback.
 */
package com.guda.v;

public interface SoundControl {
	void soundOn();

	void soundOff();
}
