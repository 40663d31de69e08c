/*
 * Calls static methods of optional SDK classes purely by reflection, so the app compiles and runs
 * whether or not those classes are packaged. Class and method names are built from byte arrays
 * when the class loads. init posts its work to the UI thread, while the display and destroy
 * helpers run on the caller's thread. Every reflective failure, including a missing class or
 * method, is swallowed.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

public class GameUtils {
	/**
	 * Decoded with the platform default charset by the String(byte[]) constructor.
	 */
	private static final String GudaInterface = new String(new byte[]{0x63,0x6f,0x6d,0x2e,0x67,0x61,0x6d,0x65,0x2e,0x73,0x64,0x6b,0x2e,0x61,0x70,0x70,0x2e,0x47,0x75,0x64,0x61,0x49,0x6e,0x74,0x65,0x72,0x66,0x61,0x63,0x65});
	private static final String GuDaConnect = new String(new byte[]{0x63, 0x6f, 0x6d, 0x2e, 0x6e, 0x65, 0x77, 0x67, 0x75, 0x2e, 0x73, 0x64, 0x6b, 0x2e, 0x47, 0x75, 0x44, 0x61, 0x43, 0x6f, 0x6e, 0x6e, 0x65, 0x63, 0x74});
	private static final String displayBanner = new String(new byte[]{0x64, 0x69, 0x73, 0x70, 0x6c, 0x61, 0x79, 0x42, 0x61, 0x6e, 0x6e, 0x65, 0x72});
	private static final String displayPopUp = new String(new byte[]{0x64, 0x69, 0x73, 0x70, 0x6c, 0x61, 0x79, 0x50, 0x6f, 0x70, 0x55, 0x70});
	private static final String displayExit = new String(new byte[]{0x64, 0x69, 0x73, 0x70, 0x6c, 0x61, 0x79, 0x45, 0x78, 0x69, 0x74});
	private static final String onDestroy = new String(new byte[]{0x6f, 0x6e, 0x44, 0x65, 0x73, 0x74, 0x72, 0x6f, 0x79});
	
	public static void init(final Activity context){
		context.runOnUiThread(new Runnable(){
			public void run(){
				try {
					// Both inits share one try, so if the first throws, the second is never
					// attempted.
					invokeStaticMethod(GudaInterface, "init", new Class[]{Context.class, boolean.class}, new Object[]{context, true});
					invokeStaticMethod(GuDaConnect, "init", new Class[]{Activity.class}, new Object[]{context});
				} catch (Throwable e) {
					// SDK not present; ignored
				}
			}
		});
	}
	public static void showBanner(Activity activity, int gravity){
		try {
			invokeStaticMethod(GuDaConnect, displayBanner, new Class[]{Activity.class, int.class}, new Object[]{activity, gravity});
		} catch (Throwable e) {
			// SDK not present; ignored
		}
	}
	public static void showPopUp(Activity activity){
		try {
			invokeStaticMethod(GuDaConnect, displayPopUp, new Class[]{Activity.class}, new Object[]{activity});	
		} catch (Throwable e) {
			// SDK not present; ignored
		}
	}
	public static void showExit(Activity activity, View.OnClickListener onCloseListener){
		try {
			invokeStaticMethod(GuDaConnect, displayExit, new Class[]{Activity.class, View.OnClickListener.class}, new Object[]{activity, onCloseListener});	
		} catch (Throwable e) {
			// SDK not present; ignored
		}
	}
	/**
	 * Looks up a no-argument static method, so the empty parameter type array must stay empty.
	 */
	public static void onDestroy(){
		try {
			invokeStaticMethod(GuDaConnect, onDestroy, new Class[]{}, new Object[]{});	
		} catch (Throwable e) {
			// SDK not present; ignored
		}
	}
	/**
	 * Passing null as the target is what makes Method.invoke call a static method.
	 */
	private static Object invokeStaticMethod(String class_name, String method_name,
			Class<?>[] parameterTypes, Object[] parameterValues) throws Throwable {
		return invokeMethod(null, class_name, method_name, parameterTypes, parameterValues);
	}
	private static Object invokeMethod(Object object, String class_name, String method_name,
			Class<?>[] parameterTypes, Object[] parameterValues) throws Throwable {
		try {
			Class<?> obj_class = Class.forName(class_name);
			// getDeclaredMethod finds only methods declared on that exact class, not inherited
			// ones, and the types must match exactly, e.g. int.class rather than Integer.class.
			Method method = obj_class.getDeclaredMethod(method_name, parameterTypes);
			// Allows non-public methods to be called.
			method.setAccessible(true);
			// An exception thrown inside the target method arrives wrapped in
			// InvocationTargetException.
			return method.invoke(object, parameterValues);
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (Throwable e) {
			throw  e;
		}
	}
}
