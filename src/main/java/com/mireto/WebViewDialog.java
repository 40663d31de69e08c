/*
 * Shows a full-screen dialog that loads a web page with JavaScript enabled, or an offline notice
 * when there is no connection, with a bottom bar whose button closes it. The page triggers prize
 * redemption through links whose URL starts with "exchange": the WebViewClient intercepts them,
 * asks the user to confirm, and calls one of three exchange methods. Each exchange method shows a
 * spinner, posts a form on a background thread, and then posts the reply to the main thread. There
 * it dismisses the spinner, passes prize type and count arrays to AppActivity.putActivitiesPrize
 * on success, and shows a toast or alert.
 */
package com.mireto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdelin.GGBondrunning.egame.AppActivity;
import com.ixdelin.GGBondrunning.egame.TelephoneUtils;
import com.ixdelin.GGBondrunning.ssjj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Dialog whose content is built in code rather than from a layout resource. The context passed in
 * must be an Activity because the constructor casts it.
 */
public class WebViewDialog extends Dialog {

	private String mUrl;
	private String urp="";
	private ProgressBar mProgressBar;
	private Activity activity;
	/**
	 * Paired arrays: index i of the types goes with index i of the counts. Each success branch
	 * replaces both before passing them to AppActivity.putActivitiesPrize, together with their
	 * shared length.
	 */
	private int[] zhuanpanTypes;
	private int[] zhuanpanNums;
	/**
	 * Stays null when the constructor finds the device offline, so onKeyDown checks it before
	 * using history navigation.
	 */
	WebView mWebView = null;
	/**
	 * Each of these runnables creates a Toast, so it must run on a thread that has a Looper, such
	 * as the main thread.
	 */
	final Runnable mnewtoast = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getContext(), "使用三分钟即可获得积分", Toast.LENGTH_LONG).show();
		}
	};
	final Runnable mMakeNotice = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getContext(), "应用已经开始下载", Toast.LENGTH_LONG).show();
		}
	};
	final Runnable mDuplicateDownload = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getContext(), "该应用已经在下载中，不需重复下载", Toast.LENGTH_LONG).show();
		}
	};

	final Runnable mInstalledApp = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getContext(), "该应用已经安装过", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Builds the whole view tree here, so the dialog is ready before show(). requestWindowFeature
	 * has to come before setContentView, or the platform rejects it.
	 */
	public WebViewDialog(Context context, String url) {
		super(context);
		// Keeps the Activity because TelephoneUtils.getChannelID is passed an Activity, not a
		// plain Context.
		activity=(Activity)context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mUrl = url;
		RelativeLayout layout = new RelativeLayout(getContext());

		// The connectivity check runs once, at construction. If the network drops later, the page
		// load failure is handled by QMWebViewClient.onReceivedError instead.
		if (TelephoneUtils.isOnline(getContext())) {
			mWebView = new WebView(getContext());
			mWebView.setWebViewClient(new QMWebViewClient());
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setVerticalScrollBarEnabled(false);
			final WebSettings webSettings = mWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
			mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
			mProgressBar.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mProgressBar.setLayoutParams(lp);
			// Order of addView sets the z-order: the spinner is added after the WebView so it
			// draws above the page, and the toolbar is added last so it overlays the bottom edge.
			layout.addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layout.addView(mProgressBar);
			layout.addView(getBottomToolsBar());
			setContentView(layout);
			// Loading starts only after the client is attached, so onPageStarted and
			// onPageFinished can toggle the spinner, and exchange links are caught from the first
			// page onward.
			mWebView.loadUrl(mUrl);
		} else {
			TextView mTextView = new TextView(getContext());
			mTextView.setText("连接失败,请检查网络或返回重试");
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(mTextView, lp1);
			layout.setBackgroundColor(Color.WHITE);
			layout.addView(getBottomToolsBar());
			setContentView(layout);
		}
		// Called after setContentView so the window stretches to full screen instead of wrapping
		// its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first. Only when there is no history, or no WebView, does it
		// close the dialog. Both back cases return true so the key is consumed.
		if (KeyEvent.KEYCODE_BACK == keyCode && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else if (KeyEvent.KEYCODE_BACK == keyCode) {
			WebViewDialog.this.dismiss();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Builds a bar 44 dp tall, pinned to the bottom of the parent RelativeLayout. Its only control
	 * is an exit button that dismisses the dialog.
	 */
	private View getBottomToolsBar() {

		RelativeLayout bottomlayout = new RelativeLayout(getContext());
		// 44 is in dp. DensityUtil.DipToPixels converts it so the bar keeps the same physical
		// height on every screen density.
		RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.DipToPixels(getContext(), 44));
		bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomlayout.setBackgroundResource(R.drawable.lcwx_banner);
		bottomlayout.setLayoutParams(bottomLayoutParams);

		LinearLayout toolsLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams toolsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		toolsLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomlayout.addView(toolsLayout, toolsLayoutParams);
		ImageButton button = new ImageButton(getContext());
		button.setBackgroundResource(android.R.color.transparent);
		button.setImageResource(R.drawable.lcwx_exit);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// With weight 1 as the only weighted child, the button takes the full width of the row.
		buttonLayoutParams.weight = 1;
		toolsLayout.addView(button, buttonLayoutParams);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				WebViewDialog.this.dismiss();
			}
		});
		// Swaps the icon to show a pressed state on press and back on release, but only while the
		// button is enabled.
		button.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageButton imageButton = (ImageButton) v;
				if (imageButton.isEnabled()) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						imageButton.setImageResource(R.drawable.lcwx_exit_on);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						imageButton.setImageResource(R.drawable.lcwx_exit);
					}
				}
				// Returning false leaves the event unconsumed, so the click listener still
				// receives the tap.
				return false;
			}
		});
		return bottomlayout;
	}
	
	/**
	 * Redeems the prize behind the key from an "exchange" link. The server answers with a bare
	 * code string, not JSON.
	 */
	public void exchange_zajindan(final String key){
		final ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("处理中...");
		// Touching outside cannot close the spinner. It closes only when the main-thread runnable
		// below dismisses it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		// The network call runs off the main thread, because Android forbids blocking network I/O
		// there.
		new Thread() {
			public void run() {
				String res = null;
				try {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("aid", key);
					params.put("ProID", "10");
					params.put("imsi", TelephoneUtils.getIMSI(getContext()));
					params.put("ChannelID",""+ TelephoneUtils.getChannelID(activity,"channelId"));
					res = ApiClient.http_post("http://app.prize-host.example:9448/zzxAct/eggs/isExchange.php", params, null);

				} catch (Exception e) {
				}
				// Any exception leaves res null, which matches none of the codes and falls through
				// to the generic retry toast.
				final String result = res;
				
				// Toasts, dialogs and the spinner must be touched on the main thread, so the
				// result is handed over through a Handler on the main Looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						// Constant-first equals is null-safe. Codes 3 to 6 each grant a fixed set,
						// show a toast and an alert, then close the web dialog.
						if ("3".equals(result)) {
							zhuanpanTypes = new int[] { 2, 4, 0 };
							zhuanpanNums = new int[] { 20, 2, 5 };
							AppActivity.putActivitiesPrize(3, zhuanpanTypes, zhuanpanNums);
						
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了猪猪大礼包x1（内含钻石*20，开场冲刺*2，体力*5）").show();
							WebViewDialog.this.dismiss();
						}else if ("4".equals(result)) {
							zhuanpanTypes = new int[] { 5, 1, 3 };
							zhuanpanNums = new int[] { 1, 2000, 1 };
							AppActivity.putActivitiesPrize(3, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了猪猪小礼包x1（内含死亡接力*1，金币*2000，护盾*1）").show();
							WebViewDialog.this.dismiss();
						}else if ("5".equals(result)) {
							zhuanpanTypes = new int[] { 0 };
							zhuanpanNums = new int[] { 5 };
							AppActivity.putActivitiesPrize(1, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了体力x5").show();
							WebViewDialog.this.dismiss();
						}else if ("6".equals(result)) {
							zhuanpanTypes = new int[] { 1 };
							zhuanpanNums = new int[] { 4000 };
							AppActivity.putActivitiesPrize(1, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了金币x4000").show();
							WebViewDialog.this.dismiss();
						}else if("0".equals(result)){
							Toast.makeText(getContext(), "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getContext(), "兑换失败,请稍后重试",Toast.LENGTH_SHORT).show();
						}
					}   
				});
			}
		}.start();
	
	}
	/**
	 * Redeems a code the user typed in. Unlike the other two exchange methods, this one parses a
	 * JSON reply and never dismisses the web dialog itself.
	 */
	public void exchange_duihuan(final String awardCode){
		final ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("处理中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		new Thread() {
			public void run() {
				try {
					final String res;
					Map<String, Object> params = new HashMap<String, Object>();

					String imsi = TelephoneUtils.getIMSI(getContext());
					String ChannelID = "" + TelephoneUtils.getChannelID(activity, "channelId");

					// 参数	
					params.put("imsi", imsi);
					params.put("ProID", "10");
					params.put("ChannelID", ChannelID);
					params.put("awardCode", awardCode);
					res = ApiClient.http_post("http://app.prize-host.example:9448/zzxAct/Exchange/isExchange.php", params,
							null);

					Log.i("保卫家园活动", "res = " + res);

					// -99 is the value used when the body is null or empty, and it lands in the
					// switch's default retry branch.
					int status =-99;
			
					int type = 0;
					int number = 0;
					String note = "";

					if (res != null && !"".equals(res)) {
						JSONObject jsonObj = new JSONObject(res);
						// optInt returns 0 for a missing key, so a JSON reply without "status"
						// shows the already-used message.
						status = jsonObj.optInt("status");
				
						type = jsonObj.optInt("type");
						number = jsonObj.optInt("number");
						note = jsonObj.optString("note");

					}
					Log.i("ysj", "status = " + status + "\n" + "type = " + type + "\n" + "number = " + number + "\n"
							+ "note = " + note);

					// Final copies are needed because the anonymous Runnable below can capture
					// only final locals.
					final int fStatus = status;
					final int fType = type;
					final int fNumber = number;
					final String fNote = note;
					// 用一个Handler使其在主线程中执行
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							// Status -1 means the code is invalid, 0 means it was already used,
							// and 1 means success. Status 2 shows nothing. Any other value,
							// including -99, shows the retry toast.
							switch (fStatus) {
							case -1:
								Toast.makeText(getContext(), "抱歉，无效兑换码", Toast.LENGTH_SHORT).show();
								break;
							case 0:
								Toast.makeText(getContext(), "该兑换码已使用", Toast.LENGTH_SHORT).show();
								break;
							case 1:
								// Only types 1, 2 and 3 grant prizes. For example, type 3 passes
								// two types with the counts 2 and 2000. Any other type under
								// status 1 grants nothing, yet the note below may still appear.
								if (fType == 1) {
									int[] types = new int[] { 4, 3, 2, 0, 1 };
									AppActivity.putActivitiesPrize(types.length, types, new int[] { 2, 2, 100, 10, 4000 });
									Log.i("ysj", "fNumber=" + fNumber + "fType=" + fType);
									Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
								} else if (fType == 2) {
									int[] types = new int[] { 4, 3, 2, 5, 1 };
									AppActivity.putActivitiesPrize(types.length, types, new int[] { 2, 2, 100, 2, 2000 });
									Log.i("ysj", "fNumber=" + fNumber + "fType=" + fType);
									Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
								} else if (fType == 3) {
									int[] types = new int[] { 4, 1 };
									AppActivity.putActivitiesPrize(types.length, types, new int[] { 2, 2000 });
									Log.i("ysj", "fNumber=" + fNumber + "fType=" + fType);
									Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
								}
								break;

							case 2:
								
								break;
							default:
								Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
								break;
							}
							
							// The server's note is shown as an alert only on status 1, and only if
							// it is not blank after trimming.
							if(fStatus==1){   
							if(!"".equals(fNote.trim())){
								AlertDialog dialog=new AlertDialog.Builder(getContext()).setMessage(fNote.trim()).create();
					            dialog.show();
							}
		
							}
							
						}
					});
				} catch (Exception e) {
					// Close the spinner when the request or the response parsing failed
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();  

	}
	/**
	 * Same request and reply scheme as exchange_zajindan but against a different endpoint, and it
	 * handles the extra codes 7 to 9.
	 */
	public void exchange_zhuanpan(final String key){
		final ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("处理中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		new Thread() {
			public void run() {
				String res = null;

				try {
					Map<String, Object> params = new HashMap<String, Object>();
					
					params.put("aid", key);
					params.put("ProID", "10");
					params.put("imsi", TelephoneUtils.getIMSI(getContext()));
					params.put("ChannelID",""+ TelephoneUtils.getChannelID(activity,"channelId"));
					res = ApiClient.http_post("http://app.prize-host.example:9448/zzxAct/award/isExchange.php", params, null);
				} catch (Exception e) {

				}
				// As in exchange_zajindan, a failed request leaves this null and ends in the retry
				// toast.
				final String result = res;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override   
					public void run() {
						progressDialog.dismiss();
						if ("3".equals(result)) {
							zhuanpanTypes = new int[] { 2, 4, 0 };
							zhuanpanNums = new int[] { 20, 2, 5 };
							AppActivity.putActivitiesPrize(3, zhuanpanTypes, zhuanpanNums);
						
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了猪猪大礼包x1（内含钻石*20，开场冲刺*2，体力*5）").show();
							WebViewDialog.this.dismiss();
						}else if ("4".equals(result)) {
							zhuanpanTypes = new int[] { 5, 1, 3 };
							zhuanpanNums = new int[] { 1, 2000, 1 };
							AppActivity.putActivitiesPrize(3, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了猪猪小礼包x1（内含死亡接力*1，金币*2000，护盾*1）").show();
							WebViewDialog.this.dismiss();
						}else if ("5".equals(result)) {
							zhuanpanTypes = new int[] { 0 };
							zhuanpanNums = new int[] { 5 };
							AppActivity.putActivitiesPrize(1, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了体力x5").show();
							WebViewDialog.this.dismiss();
						}else if ("6".equals(result)) {
							zhuanpanTypes = new int[] { 1 };
							zhuanpanNums = new int[] { 4000 };
							AppActivity.putActivitiesPrize(1, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了金币x4000").show();
							WebViewDialog.this.dismiss();   
						}else if ("7".equals(result)) {
							zhuanpanTypes = new int[] { 1 };
							zhuanpanNums = new int[] { 10000 };
							AppActivity.putActivitiesPrize(1, zhuanpanTypes, zhuanpanNums);
							
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了金币*10000").show();
							WebViewDialog.this.dismiss();  
						}else if ("8".equals(result)) {
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了必杀×3").show();
							WebViewDialog.this.dismiss();  
						}
						else if ("9".equals(result)) {
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							
							new AlertDialog.Builder(getContext()).setMessage("您成功兑换了必杀×3").show();
							WebViewDialog.this.dismiss();  
						}
						else if("0".equals(result)){
							Toast.makeText(getContext(), "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getContext(), "兑换失败,请稍后重试",Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
		
	}

	/**
	 * Drives the spinner from page load events, replaces the content on load errors, and turns
	 * "exchange" links into native dialogs.
	 */
	private class QMWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// bringToFront keeps the spinner above the WebView while each new page loads.
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.bringToFront();
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			RelativeLayout layout = new RelativeLayout(getContext());
			TextView mTextView = new TextView(getContext());
			mTextView.setText("***连接失败,请检查网络或返回重试***");
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(mTextView, lp1);
			layout.setBackgroundColor(Color.WHITE);
			setContentView(layout);
		}
		@Override
		public void onPageFinished(WebView view, String url) {

			mProgressBar.setVisibility(View.GONE);

		}
		@Override
		public boolean shouldOverrideUrlLoading(
			WebView view, String url) {
			if (url.startsWith("exchange")) {
				// A URL of 11 characters or fewer has no key and is ignored, yet is still reported
				// as handled.
				if (url.length() > 11) {
					final String key = url.substring(11);
					// Key "1" opens a confirmation and then exchange_zajindan. Key "2" opens a
					// code-entry box and then exchange_duihuan. Key "4" opens a confirmation and
					// then exchange_zhuanpan. Other keys do nothing.
					if ("1".equals(key)){ 
						AlertDialog alertDialog=new AlertDialog.Builder(getContext())
						   .setTitle("温馨提示")
						   .setMessage("确认兑换奖品？")
						   .setPositiveButton("确定", 
						    new AlertDialog.OnClickListener() {//添加确定按钮
									
								@Override
								public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
									exchange_zajindan(key);
								}
						
						    }).setNegativeButton("取消", null).create();
						   alertDialog.show();
					} else if ("2".equals(key)) {
						final EditText edit=new EditText(getContext()); 
						AlertDialog alertDialog=new AlertDialog.Builder(getContext())
					    .setTitle("兑换码兑换")
					   
					    .setView(edit)
					    .setPositiveButton("确定",
					    new AlertDialog.OnClickListener() {//添加确定按钮
								
							@Override
							   public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
									String awardCode =""+edit.getText();
									// An empty entry is refused here, so exchange_duihuan is never
									// called with an empty code.
									if (awardCode.equals("")) {
										Toast.makeText(getContext(), "兑奖码不能为空", Toast.LENGTH_SHORT).show();
									}else{
										exchange_duihuan(awardCode);
									}
								}
					    }).setNegativeButton("取消", null).create();
						   alertDialog.show();
					} else if ("4".equals(key)) {
						AlertDialog alertDialog=new AlertDialog.Builder(getContext())
						.setTitle("温馨提示")
						   .setMessage("确认兑换奖品？")
						   .setPositiveButton("确定", 
						    new AlertDialog.OnClickListener() {//添加确定按钮
									
								@Override
								public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
									exchange_zhuanpan(key);
								}
						
						    }).setNegativeButton("取消", null).create();
						   alertDialog.show();
					}

				}

			} else {
				// Every other URL is loaded in this same WebView, so navigation stays inside the
				// dialog.
				view.loadUrl(url);
			}
			// Always returns true, which tells the WebView the app handled the URL itself. Normal
			// URLs are loaded by the call above.
			return true;
		}
	}

}
