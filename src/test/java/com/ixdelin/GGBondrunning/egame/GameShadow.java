/*
 * Replaces AppActivity's native methods under Robolectric, so each call is appended to a shared
 * list as text such as setIMEI(123) or putActivitiesPrize(1,[1],[4000]). Tests then assert the
 * exact order of what the game side received. The list is static and is not cleared in this class,
 * so each test clears it before the part it checks.
 */
package com.ixdelin.GGBondrunning.egame;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The game's C++ side as the tests see it: each native call that AppActivity makes, as "name(args)". */
@Implements(AppActivity.class)
public class GameShadow extends ShadowActivity {
	/**
	 * Copy-on-write lets the list be read and iterated, as toString does, while another thread
	 * adds to it.
	 */
	static final List<String> calls = new CopyOnWriteArrayList<String>();

	/**
	 * Builds name(arg1,arg2) with commas and no spaces between arguments. Int arrays go through
	 * Arrays.toString, which gives [2, 4, 0] with spaces; other values use their string form, and
	 * null prints as null.
	 */
	private static void call(String name, Object... args) {
		StringBuilder s = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			s.append(i > 0 ? "," : "").append(args[i] instanceof int[] ? Arrays.toString((int[]) args[i]) : args[i]);
		}
		calls.add(s.append(')').toString());
	}

	/**
	 * Each method below only records its name and arguments and gives nothing back to the game.
	 */
	@Implementation protected static void interactionSuccess() { call("interactionSuccess"); }
	@Implementation protected static void interactionFaild() { call("interactionFaild"); }
	@Implementation protected static void setTextContent(String a, String b, String c, String d) { call("setTextContent", a, b, c, d); }
	@Implementation protected static void setGiftButtonStyle(int style) { call("setGiftButtonStyle", style); }
	@Implementation protected static void setBigButtonEnable(boolean b) { call("setBigButtonEnable", b); }
	@Implementation protected static void setComplaintsEnable(boolean b) { call("setComplaintsEnable", b); }
	@Implementation protected static void setFreeGiftEnable(boolean b) { call("setFreeGiftEnable", b); }
	@Implementation protected static void setInterfaceEnableForA(boolean b) { call("setInterfaceEnableForA", b); }
	@Implementation protected static void setInterfaceEnableForD(boolean b) { call("setInterfaceEnableForD", b); }
	@Implementation protected static void setInterfaceEnableForE(boolean b) { call("setInterfaceEnableForE", b); }
	@Implementation protected static void setNewChargesEnable(boolean b) { call("setNewChargesEnable", b); }
	@Implementation protected static void setLuckOrTime(boolean b) { call("setLuckOrTime", b); }
	@Implementation protected static void setTariffEnable(boolean b) { call("setTariffEnable", b); }
	@Implementation protected static void setMonthEnable(boolean b) { call("setMonthEnable", b); }
	@Implementation protected static void setFingerEnable(boolean b) { call("setFingerEnable", b); }
	@Implementation protected static void setPauseState(boolean b) { call("setPauseState", b); }
	@Implementation protected static void setIMSI(String s) { call("setIMSI", s); }
	@Implementation protected static void setIMEI(String s) { call("setIMEI", s); }
	@Implementation protected static void setMAC(String s) { call("setMAC", s); }
	@Implementation protected static void writeChannelID(String s) { call("writeChannelID", s); }
	@Implementation protected static void writeNetState(boolean b) { call("writeNetState", b); }
	@Implementation protected static void writeAppVersion(String s) { call("writeAppVersion", s); }
	@Implementation protected static void writeComplainInfomation(String s) { call("writeComplainInfomation", s); }
	/**
	 * The count and both arrays are recorded in one entry, so three prizes appear as
	 * putActivitiesPrize(3,[2, 4, 0],[20, 2, 5]).
	 */
	@Implementation protected static void putActivitiesPrize(int n, int[] ids, int[] counts) { call("putActivitiesPrize", n, ids, counts); }
}
