package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.aspire.demo.DatauInterface;
import com.example.demo_test.GudaActivity;
import com.guda.v.GudaVMethod;
import com.guda.v.SoundControl;
import com.mireto.WebViewDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{
	private static TelephonyManager tm;
	static{
		System.loadLibrary("cocos2dcpp");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		context=this;
		instance=this;
		ParamTool.c("com.ixdelin.GGBondrunning.egame.AppActivity", "callBack");
		packageName = context.getPackageName();
		
		phoneType = TelephoneUtils.getProvidersType(context);
		
		Lac = CheckLacTool.isGoodLac(context, phoneType);
		ChannelID = (TelephoneUtils.getChannelID(context, "channelId")+"").substring(4);
		
		try{
			tm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
			
			if(packageName.endsWith("mi") || packageName.endsWith("anzhi")){
				showWeixinShop(true);
			}else{
				showWeixinShop(false);
			}
			GudaActivity.getInstance().init(context);
			GudaActivity.ThirdPartyInit(context);
			UMGameAgent.setDebugMode(false);
			UMGameAgent.init(context);
			setNumFormat(context);
			
			new Thread(kefuThread).start();
			pullComplainInfomation();	
		}catch(Throwable e){
			Log.i("ysj", "init-error:"+e);
		}
		getSetbuyinfo(0);
		setMonthEnable(phoneType==2 && TelephoneUtils.getSimUsable(context));
		setSDKExitWindowEnable(true);
		setStatisticsEnable(false);
		
		new Thread(TelephoneUtils.networkTask).start();
		
		setLollipopEnable(true);
		setOnlineRewardEnable(true);
		setCarnivalEnable(true);
		setFingerEnable(true);
	}
	public static void setNumFormat(Activity context) {
			try{
				numF=ParamTool.numFormat(context);
				int len= numF.length();
				ArrayList<String> ar=new ArrayList<String>();
				for(int i=0;i<len;i++){
					String num1=numF.substring(i, i+1);
					ar.add(num1);
				}
				String[] array=ar.toArray(new String[ar.size()]);
				setTextContent(array[0], array[1], array[2], array[3]);
		}catch(Throwable e){
				Log.i("ysj", "snf:"+e);
			}
		
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}
	
	
	
	public static void interactionForJava(int _pricingPoint) {
		
		if((ChannelID.equals("088") || ChannelID.equals("096")) && phoneType == 1 && j1==0){
			j1=1;
		}
		
		int point = _pricingPoint + 1;
		Log.i("ysj", "point:" + point);
		if (point > 30) {
			closeGift(point-100);
			return;
		}
		payCode = point > 9 ? "0" + point : "00" + point;
		
		Log.i("ysj", "基地:" + payCode);
		
		// 友盟购买行为统计
		GudaData.GuddAgent("type", "3", "giftPack", goodsNames.get(payCode)+"_"+umeng.gudaLevel , "operation", "2");
		if(u1==1){
			MobclickAgent.onEvent(context, "purchase");
		}
		cmgame.userAct(a1);
		if(a1==1 || a1==2 || a1==5 || a1==6){
			payFaild();			
			return;
		}
		if(((j1==2 || !TelephoneUtils.getSimUsable(context)) || (payCode.equals("017") || payCode.equals("018") || payCode.equals("019") || payCode.equals("020"))) && GudaActivity.isThirdParty){
			context.runOnUiThread(new Runnable() {					
				@Override
				public void run() {
					GudaActivity.ThirdPartyPay(payCode, goodsNames.get(payCode), ThridPartyPrices.get(payCode), callback);
				}
			});
			return;
		}
		if (!TelephoneUtils.getSimUsable(context)) {
			showToast("请插入手机卡");
			payFaild();
			return ;
		}
		if (Lac != 0 && !TelephoneUtils.isOnline(context)) {
			showToast("获取失败，请连接网络后重试");
			payFaild();
			return ;
		}
		if (phoneType == 1 && j1==1) {
			if (!CmgameApplication.cmInit) {
				showToast("道具下发失败，请重启游戏后再试");
				payFaild();
				tongJi(50);
				return;
			}

			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					GudaActivity.getInstance().MiguPay(payCode, new GudaActivity.Callback() {	
						@Override
						public void excute(int result) {
							if (result == 1) {
								paySuccess();
								tongJi(20);
								getSetbuyinfo(0);
							}else if (result == 3) {
								payFaild();
								tongJi(40);
								getSetbuyinfo(0);
							} else {
								payFaild();
								tongJi(30);
								getSetbuyinfo(0);
							}
						}
					});
				}
			});
			} else if (phoneType == 2 && j1==1) {
			
			if (ChannelID.equals("087") || ChannelID.equals("106")
					|| ChannelID.equals("112") || ChannelID.equals("113")
					|| ChannelID.equals("114") || ChannelID.equals("115")
					|| ChannelID.equals("116") || ChannelID.equals("117")
					|| ChannelID.equals("119") || ChannelID.equals("120")) {
				showToast("暂不支持该手机运营商");
				payFaild();
				return;
			}
			
			if(payCode.equals("021")){
				UnipayBaoYue();
				return;
			}
			if (payCode.equals("007")
					&& (packageName.equals("com.tp.zzxxqc.tpjq") || packageName.equals("com.tp.zzxxqc.tphsd"))) {
				payCode = "022";
			}
			if (payCode.equals("004")
					&& (packageName.equals("com.tp.zzxxqc.tpjq") || packageName.equals("com.tp.zzxxqc.tphsd"))) {
				payCode = "023";
			}
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					final ProgressDialog loadingDialog = new ProgressDialog(context);
					loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					loadingDialog.setMessage("处理中...");
					loadingDialog.setCanceledOnTouchOutside(false);//设置点击屏幕时是否退出
					loadingDialog.show();
					Utils.getInstances().pay(context, CodeID.get(payCode),
							new Utils.UnipayPayResultListener() {
								
								@Override
								public void PayResult(String billIndex, int bZhifu, int amount,
										String extra) {
									if (loadingDialog != null && loadingDialog.isShowing()) {
										loadingDialog.dismiss();
									}
									if(bZhifu == 1){
										paySuccess();
										tongJi(20);
										getSetbuyinfo(0);
										showToast("道具下发成功");
									}else if(bZhifu == 3){
										payFaild();
										tongJi(40);
										getSetbuyinfo(0);
										showToast("道具下发失败");
									}else{
										payFaild();
										tongJi(30);
										getSetbuyinfo(0);
										showToast("道具下发失败");
									}
								}
							});
				}
			});
			
		} else if (phoneType == 3) {
			if(ChannelID.equals("063") || ChannelID.equals("091") || ChannelID.equals("082") || 
					ChannelID.equals("104") || ChannelID.equals("105") || ChannelID.equals("106") ||
					ChannelID.equals("109") || ChannelID.equals("111") || ChannelID.equals("112") ||
					ChannelID.equals("113") || ChannelID.equals("114") || ChannelID.equals("115") ||
					ChannelID.equals("116") || ChannelID.equals("117") || ChannelID.equals("118") ||
					ChannelID.equals("119") || ChannelID.equals("120") || ChannelID.equals("132")){
				isIDM = true;
			}
			if (ChannelID.equals("083") || ChannelID.equals("084")
					|| ChannelID.equals("087") || ChannelID.equals("077")
					|| ChannelID.equals("096")) {
				showToast("暂不支持该手机运营商");
				payFaild();
				return;
			}

			if (payCode.equals("002")) {
				payCode = "001";
			}
			
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (c1==0 && isIDM) {
						if (!TelephoneUtils.isOnline(context)) {
							showToast("请连接网络后重试");
							payFaild();
							return;
						}
						EgameDialog.EgameADM(context,goodsNames.get(payCode), goodsPrices.get(payCode));
					}else{
						
						GudaActivity.getInstance().EgamePay(goodsPrices.get(payCode), new GudaActivity.Callback() {
							
							@Override
							public void excute(int result) {
								if(result==0){
									paySuccess();
									getSetbuyinfo(0);
									if(j1==1){
									tongJi(20);
									}
									showToast("道具下发成功");
								}else{
									payFaild();
									getSetbuyinfo(0);
									if(j1==1){
									tongJi(30);
									}
									showToast("道具下发失败");
								}
							}
						});
					}
				}
			});
			
		} else {
			// 游戏名称与商户名称
			GudaActivity.getInstance().LcPay(goodsNames.get(payCode), goodsPrices.get(payCode), "猪猪侠向前冲清爽版", "示例游戏工作室",new GudaActivity.Callback() {
							
							@Override
							public void excute(int result) {
								if (result == 0 ) {
									paySuccess();
									getSetbuyinfo(0);
									showToast("道具下发成功");
								}else{
									payFaild();
									getSetbuyinfo(0);
									showToast("道具下发失败");
								}
							}
							
						});
		}
	}
	
	static Runnable kefuThread = new Runnable() {
	
		@Override
		public void run() {
			String result = "";
			BufferedReader in = null;
			try {
				String sourceURL = "http://app.game-service.example:9448/complain/link.php?ChannelID="+TelephoneUtils.getChannelID(context, "channelId")+"&APPVer="+TelephoneUtils.getVersionCode(context)+"&IMSI="+TelephoneUtils.getIMSI(context)+"&IMEI="+TelephoneUtils.getIMEI(context);
				URL url = new URL(sourceURL);
				// 获取连接
				URLConnection connection = url.openConnection();
				connection.connect();
				// 定义 BufferedReader输入流来读取URL的响应
				in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String line;
				while ((line = in.readLine()) != null) {
					result += line;
				}
			} catch (Throwable e) {
				Log.i("ysj", "发送GET失败"+e);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putString("value", result);
			msg.setData(b);
			kefuHandler.sendMessage(msg);
			return;
		}
	};
	
	static Handler kefuHandler = new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        String val = msg.getData().getString("value");
	        Log.i("ysj", "请求结果2为-->" + val);
	        setKefu(val);
	    }
	};
	
	
	
	public static void UnipayBaoYue(){
		
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
				final ProgressDialog loadingDialog = new ProgressDialog(context);
				loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				loadingDialog.setMessage("处理中...");
				loadingDialog.setCanceledOnTouchOutside(false);//设置点击屏幕时是否退出
				loadingDialog.show();
				JSONObject object = new JSONObject();
				object.put("command", "month_order_10");
				Utils.getInstances().customCommand(context, object.toString(), new Utils.UnipayCommandResultListener() {
					
					@Override
					public void CommandResult(String content) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						try{
							JSONObject object = new JSONObject(content);
							String result = object.getString("result");
							String msg = object.getString("msg");
							Log.i("ysj", "content="+content);
							if(result.equals("1")){
								paySuccess();
								tongJi(20);
								getSetbuyinfo(0);
							}else if(result.equals("2")){
								payFaild();
								tongJi(30);
								getSetbuyinfo(0);
							}else if(result.equals("3")){
								payFaild();
								tongJi(40);
								getSetbuyinfo(0);
							}
						}catch(JSONException e){
							e.printStackTrace();
						}
					}
				});
				} catch (JSONException e) {
				e.printStackTrace();
				}
			}
		});
		
	}
	
	public static void getActivitiesPrize(){
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try{
				if (TelephoneUtils.isOnline(context)) {
				WebViewDialog dialog = new WebViewDialog(context,
						"http://app.game-service.example:9448/allAct/index.php?ChannelID=" + TelephoneUtils.getChannelID(context, "channelId") +"&imsi="+TelephoneUtils.getIMSI(context) + "&ProID=10");
				dialog.show();
				} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(("你的手机处于断网状态，请连网"));
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						 	dialog.dismiss();
						}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
				});
				builder.create().show();
				}
				}catch(Exception e){
				e.printStackTrace();
				}
				}
				});
	}
	
	//支付成功
	public static void paySuccess(){
		((Cocos2dxActivity) context).runOnGLThread(new Runnable() {

			@Override
			public void run() {
				interactionSuccess();
			}
		});
		UMpay(cmgame.UMPrices.get(payCode),goodsNames.get(payCode));
	}
	
	//支付失败
	public static void payFaild(){
		((Cocos2dxActivity) context).runOnGLThread(new Runnable() {

			@Override
			public void run() {
				interactionFaild();
			}
		});
	}
	
	public static void showToast(final String toast) {    
	    context.runOnUiThread(new Runnable() {
	      public void run() {
	        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	      }
	    });
	}
	
	public static void getSetbuyinfo(int mode){
		GudaActivity.getInstance().setBuyInfo(new GudaActivity.SetbuyinfoCallback() {
			@Override
			public void excute(Message msg) {
				if (msg.what == 0) {
					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
					if (!jsonObject.isNull("x")) {
						ParamTool.setValue(jsonObject.optString("x"));
					}

					v1 = jsonObject.optInt(ParamTool.getValue("v1"),1);
					d1 = jsonObject.optInt(ParamTool.getValue("d1"),0);
					d2 = jsonObject.optInt(ParamTool.getValue("d2"),0);
					d3 = jsonObject.optInt(ParamTool.getValue("d3"),0);
					j1 = jsonObject.optInt(ParamTool.getValue("j1"),1);
					h1 = jsonObject.optInt(ParamTool.getValue("h1"),1);
					g1 = jsonObject.optInt(ParamTool.getValue("g1"),1);
					f1 = jsonObject.optInt(ParamTool.getValue("f1"),0);
					s1 = jsonObject.optInt(ParamTool.getValue("s1"),1);
					c1 = jsonObject.optInt(ParamTool.getValue("c1"),0);
					k1 = jsonObject.optInt(ParamTool.getValue("k1"),0);

					imsi = jsonObject.optString("imsi");
					imei = jsonObject.optString("imei");
					datau = jsonObject.optString("datau");
					a1 = jsonObject.optInt(ParamTool.getValue("a1"),0);
					u1 = jsonObject.optInt(ParamTool.getValue("u1"),1);
					p1 = jsonObject.optInt(ParamTool.getValue("p1"),0);
					if(imei!=null && !"".equals(imei) && imsi!=null && !"".equals(imsi) && datau!=null && !"".equals(datau)){
						dataU(imsi,imei,datau);
					}
					
					Log.i("ysj", "v1="+v1+",d1="+d1+",d2="+d2+",d3="+d3+",j1="+j1+",h1="+h1+",g1="+g1+",c1="+c1
							+",f1="+f1+",s1="+s1+",a1="+a1+",u1="+u1+",k1="+k1+",p1="+p1);
					
					showinfo();
					
					cmgame.shared_in(context,v1,g1,d1,d2);
					
					} catch (JSONException e) {
						Log.e("ysj", "Error:" + e);
					}
				}else if(msg.what == -1){
					showinfo();
					cmgame.shared_out(context);
					cmgame.shared_in(context,1,1,0,0);
				}
			}
		}, mode);
	}
	
	public static void dataU(final String imsi,final String imei,final String datau){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
				DatauInterface.init(context,imsi, imei, datau);
				}catch(Throwable e){
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	public static void tongJi(int num){
		int ss = goodsPrices.get(payCode)+num;
		GudaActivity.tongJi(ss);
	}
	
	/*关闭礼包接口
	 * */
	private static void closeGift(int paycode){
		if((c1 == 1 || c1 == 3) && phoneType == 1 && j1==1){
			ParamTool.a(context);
			payCode =  (paycode > 9 ? "0" + paycode : "00" + paycode);
			Log.i("ysj", "payCode="+payCode);
			GudaActivity.getInstance().MiguPay(payCode, new GudaActivity.Callback() {	
				@Override
				public void excute(int result) {
					Log.i("ysj", "CC");
					if (result == 1) {
						paySuccess();
						tongJi(20);
						getSetbuyinfo(0);
					}else if (result == 3) {
						payFaild();
						tongJi(40);
						getSetbuyinfo(0);
					} else {
						payFaild();
						tongJi(30);
						getSetbuyinfo(0);
					}
				}
			},true);	
		}
	}
	
	public static void showExitFunction() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				GudaActivity.GudaC(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (GudaActivity.isThirdPartyExit) {
							GudaActivity.ThirdPartyExit(context);
						}else{
							exit();
						}
					}
				});
			}
		});
	}
	public static void exit() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder b = new AlertDialog.Builder(context);
				b.setMessage("确定要退出游戏吗?");
				b.setTitle("提示");
				b.setCancelable(false);
				b.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
							if (!StartActivity.isMigu) {
								context.finish();
							}else{
								GudaActivity.MiguExitGame();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				b.create().show();
			}
		});
	}

	public static void showinfo() {
		if(v1==0){				//新资费显示
			setTariffEnable(false);
		}else{
			setTariffEnable(true);
		}
		if(d1 == 0){//a
			setInterfaceEnableForA(false);
		}else{
			setInterfaceEnableForA(true);
		}
		if(d2 == 0){//b
			setInterfaceEnableForB(false);
		}else{
			setInterfaceEnableForB(true);
		}
		if(d3 == 0){//c
			setInterfaceEnableForC(false);
		}else{
			setInterfaceEnableForC(true);
		}
		if(d3 == 0 || d3 == 2 || d3 == 3 || phoneType == 2){//d
			setInterfaceEnableForD(false);
		}else{
			setInterfaceEnableForD(true);
		}
		if(d3 == 1 || d3 == 3){//e
			setInterfaceEnableForE(true);
		}else{
			setInterfaceEnableForE(false);
		}
		int GiftState = 0;
		if(g1 == 0 || g1 == 3){
			GiftState = 1;
		}else if(g1 == 2 || g1 == 4){
			GiftState = 2;
		}
		setGiftButtonStyle(GiftState);
		setNewChargesEnable(v1 != 2);
		setWeakenEnable(v1 != 1);
		setBigButtonEnable(g1 == 3 || g1 == 4);
		
		if(phoneType == 1 && j1==1 && d2 == 2){
			
		}
		
		if(j1==0 && phoneType==1){//j接口
			setLuckOrTime(true);
		}else{
			setLuckOrTime(false);
		}
		
		if(k1 == 1){
			setComplaintsEnable(true);
		}else{
			setComplaintsEnable(false);
		}

		if( !packageName.endsWith("gamecenter") && !(d1 == 2)
				&& !(d1 == 0 && d2 == 0 && d3 == 0)){
			setFreeGiftEnable(true);
		}else{
			setFreeGiftEnable(false);
		}
		
		if(a1 == 16 && !isPlayVideo){
			playVideo();
		}
		
		if(p1 == 1){
		}
	}
	/****************友盟统计模块**********************/
	public static void YM_Event_Statistical(
			int _eventIndex){
		if(u1==1){
			umeng.umeng_Event_Statistical(_eventIndex);
		}
	}

	public static void YM_Real_Statistical(
			int _realIndex,
			int _num){
		if(u1==1){
			umeng.umeng_Real_Statistical(_realIndex, _num);
		}
	}
	
	public static void YM_Virtual_Statistical(
			int _virtualIndex,
			int _num){
		if(u1==1){
			umeng.umeng_Virtual_Statistical(_virtualIndex, _num);
		}
	}	

	public static void YM_VirtualGoods_Statistical(
			int _goodsIndex,
			int _num){
		if(u1==1){
			umeng.umeng_VirtualGoods_Statistical(_goodsIndex, _num);
		}
	}
	
	public static void YM_Props_Statistical(
			int _propsIndex,
			int _num){
		if(u1==1){
			umeng.umeng_Props_Statistical(_propsIndex, _num);
		}
	}
	
	public static void YM_Level_Statistical(
			int _event,
			int _num){
		if(u1==1){
			umeng.umeng_Level_Statistical(_event, _num);
		}
	} 	
	

	public static void timer(){
		runnable = new Runnable() {
			
			@Override
			public void run() {
				JDloadingDialog.dismiss();
				payFaild();
				showToast("获取失败");
				dingshiqi=false;
				getSetbuyinfo(0);
			}
		};
		
	}
	
	private static void callBack(){
		getSetbuyinfo(1);
	}
	
	
	
	@Override
	protected void onResume() {
	    super.onResume();
		UMGameAgent.onResume(this);//友盟统计
		GudaActivity.ThirdPartyResume(this);
	}
	@Override
	protected void onPause() {
	    super.onPause();
		UMGameAgent.onPause(this);//友盟统计
		GudaActivity.ThirdPartyPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("ysj", "onDestroy");
		exitApplication();
		GudaActivity.GudaOnDestroy();
		System.exit(0);
	}
	public static void showMSG(int id ,String[] str)
	{
		Message msg = new Message();
		msg.what = id;
		switch(id)
		{
			case MSG_SHOW_TOAST:
			{
				msg.obj = str[0];
				break;
			}
		}
		
		m_Handler.sendMessage(msg);
	}
	private static Handler m_Handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what)
			{
				case MSG_SHOW_TOAST:
				{
					String str = (String)msg.obj;
					Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
					break;
				}
			}
			return true;
		}
		
	});
	public static void getNetState(){
     	ConnectivityManager cm = (ConnectivityManager) AppActivity.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null){
        	writeNetState(false);
            return ;
        }
 
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                	writeNetState(true);
                	return;
                }
            }
        }
        writeNetState(false);
	}
	public static void getIMEI(){
		if(TelephoneUtils.getIMEI(context)!=""){
			setIMEI(TelephoneUtils.getIMEI(context));
		}
	}
	public static void getIMSI(){
		if(TelephoneUtils.getIMSI(context)!=""){
			setIMSI(TelephoneUtils.getIMSI(context));
		}
	}
	public static void getMAC(){
		if(TelephoneUtils.getMAC(context)!=null){
			setMAC(TelephoneUtils.getMAC(context));		
		}
	}
	
	public static void getChannelID(){
		String name = "channelId";
		String value = "";
		try{
			ApplicationInfo appInfo = instance.getPackageManager().getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
			value = String.valueOf(appInfo.metaData.getInt(name)&0xFFFFFFFFL);
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(value ==null){
			value = "";
		}
		writeChannelID(value);
	}
	
	public static void getAppVersion(){
		String versionName = null;  
        try{
            String pkName = context.getPackageName();
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(pkName, 0).versionCode);
        }catch (Throwable e) {
        }
        writeAppVersion(versionName);
	}
	
	public static void callComplaintsPhone() {
		Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + PhoneNumber));
		context.startActivity(intent);
	}

	public static void startQQ() {
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQNumber));
		context.startActivity(intent);
	}

	public static void pullComplainInfomation() {
	}

	
	
	public static void setKefu(String val){
		PhoneNumber = "4000000000";
		QQNumber = "100000000";
		MailNumber = "service@mail.example";
		try{
		JSONObject json = new JSONObject(val);
		if(json.getInt("status") == 1){
			PhoneNumber = json.getString("phone");
			QQNumber = json.getString("QQ");
			MailNumber = json.getString("email");
		}
		}catch(JSONException e){
			Log.i("ysj", "K-err:"+e);
		}
		writeComplainInfomation(MailNumber);
	}
	public static void UMpay(Double price,String name){
		int UMphoneType= phoneType==1?5:phoneType==2?6:7;
		Log.i("ysj", "UMphoneType:"+phoneType+",price:"+price+",name:"+name);
		UMGameAgent.pay(price, name, 1, 0, UMphoneType);
	}

	public static void PayLimitValueTip(){
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(instance, "已经到达消费上限!", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static String stampToDate(String s){
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	    long lt = new Long(s);
	    Date date = new Date(lt);
	    return simpleDateFormat.format(date);
	}
	public static void playVideo(){
		try {
			GudaVMethod gudaVMethod = new GudaVMethod(context,soundControl);
			gudaVMethod.startPlay();
			isPlayVideo = true;
			Log.i("ysj", "video play OK");
			
		} catch (Throwable e) {
			Log.i("ysj", "video err"+e);
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	
	private static boolean ctInit = false;
    static GudaActivity.GudaCallback callback = new GudaActivity.GudaCallback() {
		
		@Override
		public void onSuccess() {
			paySuccess();
			tongJi(20);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment success");
		}

		@Override
		public void onFail() {
			payFaild();
			tongJi(30);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment fail");
		}

		@Override
		public void onCannel() {
			payFaild();
			tongJi(40);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment cancel");
		}
    	
	};
	
	static SoundControl soundControl = new SoundControl() {
		
		@Override
		public void soundOn() {
			setPauseState(false);
			GudaData.GuddAgent("type", "3", "giftPack", "结束播放视频", "operation", "1");
		}
		
		@Override
		public void soundOff() {
			setPauseState(true);
			GudaData.GuddAgent("type", "3", "giftPack", "开始播放视频", "operation", "2");
		}
	};
	
	public static Map<String, String> CodeID = new HashMap<String, String>(){
		{ put("002", "001"); put("003", "002"); put("004", "016"); put("005", "004"); put("006", "005"); put("007", "006"); put("008", "007"); put("009", "008"); 
		put("010", "009"); put("011", "010"); put("012", "011"); put("013", "012"); put("014", "013"); put("015", "014"); put("016", "015"); 
		put("017", "017"); put("018", "018"); put("019", "019"); put("020", "020"); put("021", "021"); put("022", "016"); put("023", "003"); } 
		};
		
	 private static Map<String, String> goodsNames = new HashMap<String, String>() { 
		{
			put("001", "幸运宝箱"); put("002", "限时宝箱");
			put("003", "无敌大宝箱"); put("004", "GG大宝箱"); 
			put("005", "通关宝箱"); put("006", "角色大宝箱"); 
			put("007", "钻石X20"); put("008", "钻石X120"); 
			put("009", "钻石X255"); put("010", "解锁小呆呆"); 
			put("011", "解锁波比"); put("012", "解锁超人强"); 
			put("013", "复活"); put("014", "一键满级"); 
			put("015", "补充体力"); put("016", "金币大福袋"); 
			put("017", "微信豪礼"); put("018", "微信福袋1"); 
			put("019", "微信福袋2"); put("020", "微信福袋3"); 
			put("021", "包月礼包"); put("022", "钻石X20"); 
			put("023", "GG大宝箱"); 
			}}; 
	 public static Map<String, Integer> goodsPrices = new HashMap<String, Integer>() { 
		{
			put("001", 1); put("002", 9);
			put("003", 2901); put("004", 2001); 
			put("005", 1001); put("006", 2900); 
			put("007", 201); put("008", 1002); 
			put("009", 2000); put("010", 600); 
			put("011", 1000); put("012", 1500); 
			put("013", 200); put("014", 2003); 
			put("015", 601); put("016", 2002); 
			put("017", 1200); put("018", 100); 
			put("019", 203); put("020", 500); 
			put("021", 1003); put("022", 201); 
			put("023", 2001); 
			}}; 
	
	public static Map<String, String> ThridPartyPrices = new HashMap<String, String>() {{
		put("001", "0.01"); put("002", "0.1");
		put("003", "29"); put("004", "20"); 
		put("005", "10"); put("006", "29"); 
		put("007", "2"); put("008", "10"); 
		put("009", "20"); put("010", "6"); 
		put("011", "10"); put("012", "15"); 
		put("013", "2"); put("014", "20"); 
		put("015", "6"); put("016", "20"); 
		put("017", "12"); put("018", "1"); 
		put("019", "2"); put("020", "5"); 
		put("021", "10"); put("022", "2");
	}};
	
	
	public static boolean isPlayVideo = false;
	
	private static String cpparam;
	
	public static String ChannelID;
	public static String MD5Code;
	private static String imsi;
	private static String imei;
	private static String datau;
	public static String packageName;
	public static String numF;
	static String kefuVal;
	
	public static int phoneType;
	private static int Lac;
	public static int v1 = 1;
	public static int d1 = 0;
	public static int d2 = 0;
	public static int d3 = 0;
	public static int j1 = 1;
	public static int h1 = 1;
	public static int g1 = 1;
	private static int f1 = 0;
	private static int s1 = 1;
	public static int c1 = 0;
	private static String DCcode = null;
	public static boolean dingshiqi = false;
	private static boolean isCancel = true;
	public static int a1 = 0;
	public static int u1 = 1;
	private static int k1 = 0;
	private static int p1 = 0;
	
    private static ProgressDialog JDloadingDialog;
    private static Handler handler = new Handler();
    private static Runnable runnable;
    private static Object obj=new Object();
	
	
	private static String mmchannel;
	private static String payCode;
	public static boolean UmengInit= false;
	public static boolean gudaGG= false;
	public static boolean xinshoulibao = false;
	public static boolean cuInit = false;
	
	public static boolean isIDM=false;
	private static final int MSG_SHOW_TOAST = 0;
	public static Activity context;
	private static AppActivity instance;
	
	private static String PhoneNumber;
	private static String QQNumber;
	private static String MailNumber;
	
	  public static String TAG = "zzxxqc";
	
	public String codeType;
	
	public static enum PricingPoint {
		Buy20Diamond,
		Buy120Diamond,
		Buy255Diamond,
		BuyVipGift,
		BuyTimeGift,
		BuyLucklyGift,
		BuyRoleGift,
		BuyPassBox,
		BuyGGBox,
		BuyInvincibleBox,
		BuyRole_XiaoDaiDai,
		BuyRole_BoBi,
		BuyRole_ChaoRenQiang,
		BuyOneKeyMax,
		BuyLifeBox,
		BuyGoldBox,
		BuyRevive,
		BuyWeiXinBag_0,
		BuyWeiXinBag_1,
		BuyWeiXinBag_2,
		BuyWeiXinBag_3,
		BuyMonthGift
	}

	public static enum ButtonStyle {
		Now_Buy,
		Now_Receive,
		Now_Choose
	}
	
	public static native void interactionSuccess();
	public static native void interactionFaild();
	public static native void exitApplication();
	
	public static native void setTextContent(String gold,String diamond, String gift,String life);
	
	// 礼包按钮样式
	public static native void setGiftButtonStyle(int buttonStyle);

	public static native void setPurchesButtonEnable(boolean enable);

	// 设置大按钮是否显示
	public static native void setBigButtonEnable(boolean enable);

	// 退出时，是否显示SDK的退出框
	public static native void setSDKExitWindowEnable(boolean enable);

	public static native void setComplaintsEnable(boolean enable);

	// 设置免费领取礼包
	public static native void setFreeGiftEnable(boolean enable);

	public static native void setInterfaceEnableForA(boolean enable);
	public static native void setInterfaceEnableForB(boolean enable);
	public static native void setInterfaceEnableForC(boolean enable);
	public static native void setInterfaceEnableForD(boolean enable);
	public static native void setInterfaceEnableForE(boolean enable);
	public static native void setCoincidenceInterfaceEnable(boolean enable);

	public static native void setNewChargesEnable(boolean enable);

	public static native void setWeakenEnable(boolean enable);

	public static native void setLuckOrTime(boolean enable);
	
	public static native void setDelayTimeEnable(boolean enable, float time);
	
	public static native void setTariffEnable(boolean enable);
	
	public native void setStatisticsEnable(boolean enable);
	
	public static native void setMonthEnable(boolean enable);
	
	//棒棒糖
	public static native void setLollipopEnable(boolean enable);
	//在线领取奖励
	public static native void setOnlineRewardEnable(boolean enable);
	
	public static native void setCarnivalEnable(boolean enable);//嘉年华
	
	public static native void setFingerEnable(boolean enable);
	
	public static native void showWeixinShop(boolean isShow);
	
	public static native void setPauseState(boolean pause);
	
	public static native void setPackExchangeEnable(boolean enable);
	
	public static native void setIMSI(String imsi);

	public static native void setIMEI(String imei);

	public static native void setMAC(String mac);

	public static native void writeChannelID(String channelID);
	
	public static native void writeNetState(boolean netState);

	public static native void writeAppVersion(String appVersion);

	public static native void writeComplainInfomation(String complainInfomation);

	//活动界面
	public static native void putActivitiesPrize(int prizeIndex, int[] prizeIdArray, int[] prizeCountArray);
	public static native void setActiveEnable(boolean setvalue);

}
