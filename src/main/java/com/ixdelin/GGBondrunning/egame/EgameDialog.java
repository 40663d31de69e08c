/*
 * Shows a confirmation dialog for an in-game purchase and, on confirm, starts the payment through
 * GudaActivity.EgamePay, routing the result back into AppActivity. Both buttons and both payment
 * outcomes end in AppActivity.paySuccess or payFaild followed by getSetbuyinfo(0).
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;

import java.util.HashMap;
import java.util.Map;

public class EgameDialog {
	/**
	 * Maps a price code to the amount in yuan shown in the dialog title, e.g. 2901 to "29"; a code
	 * missing from the map yields null, which is printed as "null".
	 */
	static Map<Integer,String> giftPrices = new HashMap<Integer, String>(){{
		put(1,"0.1");
		put(9,"0.1");
		put(2901,"29");
		put(2001,"20");
		put(1001,"10");
		put(2900,"29");
		put(201,"2");
		put(1002,"10");
		put(2000,"20");
		put(600,"6");
		put(1000,"10");
		put(1500,"15");
		put(200,"2");
		put(2003,"20");
		put(601,"6");
		put(2002,"20");
		put(1200,"12");
		put(100,"1");
		put(203,"2");
		put(500,"5");
		put(1003,"10");
	}};
	/**
	 * price serves twice: as the lookup key for the displayed amount and as the code handed to
	 * EgamePay.
	 */
	public static void EgameADM(final Activity activity,final String payName,final int price){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					LinearLayout lay = new LinearLayout(activity);
					TextView txt = new TextView(activity);
					txt.setText("");
					LinearLayout phone_LayoutAccount = new LinearLayout(activity);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					phone_LayoutAccount.setGravity(Gravity.CENTER_HORIZONTAL);
					lp.setMargins(10, 10, 10, 10);
					phone_LayoutAccount.setLayoutParams(lp);
					phone_LayoutAccount.addView(txt);
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setView(phone_LayoutAccount);
					dialog.setTitle("尊敬的玩家，您即将购买"+payName+"道具,资费"+giftPrices.get(price)+"元");
					// Not cancelable, so the dialog can only close through one of its two buttons,
					// and each reports an outcome.
					dialog.setCancelable(false);
					dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();	
							activity.runOnUiThread(new Runnable() {
								public void run() {
									GudaActivity.getInstance().EgamePay(price,new GudaActivity.Callback() {
										
										@Override
										public void excute(int state) {
											// State 0 counts as success; any other state is
											// treated as failure.
											if(state == 0){
												AppActivity.paySuccess();
												AppActivity.getSetbuyinfo(0);
												// The statistics call fires only when AppActivity.j1
												// is 1, with code 20 for success and 30 for failure.
												if(AppActivity.j1 == 1){
													AppActivity.tongJi(20);
												}
												AppActivity.showToast("道具下发成功");
											}else{
												AppActivity.payFaild();
												AppActivity.getSetbuyinfo(0);
												if(AppActivity.j1 == 1){
													AppActivity.tongJi(30);
												}
												AppActivity.showToast("道具下发失败");
											}
											
										}
									});
								}
							});
						}
					});
					dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which){
							dialog.dismiss();
							// Cancelling is reported as a failed payment but, unlike the callback
							// path, sends no statistics event.
							AppActivity.payFaild();
							AppActivity.getSetbuyinfo(0);
						}
					});
					dialog.show();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
	public static void success(){
		Log.e("liny", "success");
		AppActivity.paySuccess();

	}
	public static void fail(){
		Log.e("liny", "fail");
		AppActivity.payFaild();
	}
	/**
	 * Cancellation is reported to AppActivity the same way as a failure.
	 */
	public static void cancel(){
		Log.e("liny", "cancel");
		AppActivity.payFaild();
	}
}
