/*
 * Stand-in for an app-protection loader: there is nothing to load here.
 */
package com.secneo.mmb;

import android.app.Application;

public class Helper {
	public static void install(Application app) {
	}
}
