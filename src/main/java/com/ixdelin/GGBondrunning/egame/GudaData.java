/*
 * Counts app launches in SharedPreferences and sends small JSON events through GuddAgent.onEvent.
 * appStart stores the Application that every later event uses and reports the launch count. Each
 * event is always logged but is sent only when AppActivity.u1 is 1.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gdd.analytics.GuddAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GudaData {

	/**
	 * Set only by appStart; events sent before that pass a null application to GuddAgent.onEvent.
	 */
	private static Application application;
	public static void appStart(Application app){
		try {
			application = app;
			int startcount = getData(app);
			// On first launch this sends {"type":"1","startCount":"1"}.
			GuddAgent("type","1","startCount",""+startcount);
		} catch (Throwable e) {
		}
	}
	/** * SDK事件统计接口 type1,data1 必须字段
	 * @param type1
	 * @param data1
	 * @param type2 自定义字段   	
	 * @param data2 自定义数据
	 */
	public static void GuddAgent(String type1,String data1,String type2,String data2){
		JSONObject object = new JSONObject();
		try {
			// JSONObject.put replaces an existing key, so if type1 equals type2 only data2
			// survives.
			object.put(type1, data1);
			object.put(type2, data2);
			if(AppActivity.u1== 1){
				GuddAgent.onEvent(application, object.toString());
			}
			Log.i("ysj", "json="+object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/** * SDK事件统计接口 type1,data1 必须字段
	 * @param type1
	 * @param data1
	 * @param type2 type3 自定义字段   	
	 * @param data2 data3 自定义数据
	 */
	public static void GuddAgent(String type1,String data1,String type2,String data2, String type3, String data3){
		JSONObject object = new JSONObject();
		try {
			object.put(type1, data1);
			object.put(type2, data2);
			object.put(type3, data3);
			if(AppActivity.u1== 1){
				GuddAgent.onEvent(application, object.toString());
			}
			Log.i("ysj", "json="+object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static void setData(Application app,int i){
		SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = data.edit();
		// Stores the next count, so the following launch reads i + 1; commit writes synchronously.
		editor.putInt("startcount", i+1);
		editor.commit();
	}
	public static int getData(Application app){
		SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE); 
		// Defaults to 1 on first run, so the first call returns 1 and stores 2.
		int i = data.getInt("startcount", 1);
		setData(app,i);
		return i;
	}
}
