/*
 * Stand-in for the Guda SDK's signature helper: the lower-case hex MD5 of the app's first signing
 * certificate, "" where there is none.
 */
package com.example.demo_test;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MD5 {
	public static String getSign(Context context) {
		try {
			Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signs == null || signs.length == 0) {
				return "";
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray())) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
