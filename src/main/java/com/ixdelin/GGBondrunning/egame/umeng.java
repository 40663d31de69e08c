/*
 * Turns numeric indexes sent by game code into analytics calls to the Umeng SDK and to
 * GudaData.GuddAgent, and runs GudaActivity.GudaB on the UI thread after some level results and
 * pauses. Each entry method looks its index up in one of the nested enums, so callers and enum
 * order must agree. umeng_Level_Statistical must run before a level's Event_Faild or
 * Event_Success, because it stores the level number in level_num, level and gudaLevel, which those
 * cases report. Success, failure and restart reset gudaLevel to 0. All state is static and shared
 * by every caller.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;

import com.example.demo_test.GudaActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class umeng {

	/**
	 * Read once when the class is initialized, so a later change to AppActivity.context is not
	 * seen here; this Activity is passed to every MobclickAgent.onEvent call and used for
	 * runOnUiThread.
	 */
	public static Activity context=AppActivity.context;//用于友盟事件统计和切换到UI线程
	/**
	 * Also copied once at class initialization; umeng_Real_Statistical maps it to source.
	 */
	public static int UMphoneType = AppActivity.phoneType;//运营商类型
	/**
	 * Virtual_goods holds the last purchased goods name without its prefix; Consume_goods holds
	 * the last consumed prop's full enum name.
	 */
	public static String Virtual_goods,Consume_goods;//虚拟和道具消耗的名称，为了统计用显示
	public static int Real_pay;//人民币
	public static int source;//支付来源，按运营商类型区分
	//enum Statistical_Real_Consumption 真实货币消耗，目前有：Real_RMB
	//Real_RMB 代表使用人民币进行消耗
	public enum Statistical_Real_Consumption{
		Real_RMB, 
	}
	//enum Statistical_Virtual_Consumption  虚拟货币消耗
	public enum Statistical_Virtual_Consumption  
	{ 
		Virtual_Gold, 
		Virtual_Diamond,	
	}
	//enum Statistical_VirtualGoods 虚拟商品购买类型，通过 umeng_VirtualGoods_Statistical 统计
	public enum Statistical_VirtualGoods{
		/**
		 * Callers pass ordinals, so adding or reordering constants changes which goods an existing
		 * index means; each name needs the 13-character VirtualGoods_ prefix that
		 * umeng_VirtualGoods_Statistical strips.
		 */
		VirtualGoods_Life,
		VirtualGoods_Gold,
		VirtualGoods_Diamond,
		VirtualGoods_VipGift,
		VirtualGoods_TimeGift,
		VirtualGoods_LucklyGift,
		VirtualGoods_RoleGift,
		VirtualGoods_PassBox,
		VirtualGoods_GGBox,
		VirtualGoods_InvincibleBox,
		VirtualGoods_Role_XiaoDaiDai,
		VirtualGoods_Role_BoBi,
		VirtualGoods_Role_ChaoRenQiang,
		VirtualGoods_OneKeyMax,
		VirtualGoods_LifeBox,
		VirtualGoods_GoldBox,
		VirtualGoods_Revive,
		VirtualGoods_Shield,
		VirtualGoods_Sprilt,
		VirtualGoods_DeadChange,
		VirtualGoods_DeadSprilt,
		}
	// enum Statistical_Props_Consumption 道具消耗，通过 umeng_Props_Statistical 统计
	public enum Statistical_Props_Consumption{
		Props_Shield,
		Props_Sprilt,
		Props_DeadChange,
		Props_DeadSprilt,
	}
	//enum Statistical_Event 统计事件，通过 umeng_Event_Statistical 传入事件序号调用
	public enum Statistical_Event{
		/**
		 * Looked up by ordinal and also sent to Umeng by name, so renaming a constant changes the
		 * reported event id; only names starting with Event_Trigger_Buy also produce the
		 * showshop_2 event.
		 */
		Event_ReadyExit, 
		Event_RealExit, 
		Event_CancelExit, 
		Event_EnterLevel, 
		Event_Faild, 
		Event_Success, 
		Event_Pause, 
		Event_Restart, 
		Event_Continue, 
		Event_StartGuide, 
		Event_EndGuide, 
		Event_EnterLevelScene, 
		Event_ExitLevelScene, 
		Event_Trigger_Shop, 
		Event_Trigger_Buy20Diamond, 
		Event_Trigger_Buy120Diamond, 
		Event_Trigger_Buy200Diamond, 
		Event_Trigger_BuyVipGift, 
		Event_Trigger_BuyTimeGift, 
		Event_Trigger_BuyLucklyGift, 
		Event_Trigger_BuyRoleGift, 
		Event_Trigger_BuyPassBox,   
		Event_Trigger_BuyGGBox,     
		Event_Trigger_BuyInvincibleBox, 
		Event_Trigger_BuyRole_XiaoDaiDai,
		Event_Trigger_BuyRole_BoBi,
		Event_Trigger_BuyRole_ChaoRenQiang, 
		Event_Trigger_BuyOneKeyMax, 
		Event_Trigger_BuyLifeBox, 
		Event_Trigger_BuyGoldBox, 
		Event_Trigger_BuyRevive,
		Event_Trigger_RotaryTable,//点击抽奖
		}
	/**
	 * Runs the event-specific reporting in the switch first, then reports the event name to Umeng
	 * for every valid index; many cases only break and rely on that generic report.
	 */
	public static void umeng_Event_Statistical(int _eventIndex) {
		// An index outside 0 to 31 throws ArrayIndexOutOfBoundsException before anything is
		// reported.
		Statistical_Event _event = Statistical_Event.values()[_eventIndex];
		switch (_event) {
		case Event_ReadyExit:
			break;
		case Event_Trigger_RotaryTable:
			break;
		case Event_RealExit:
			break;
		case Event_CancelExit:
			break;
		case Event_EnterLevel:
			break;
		case Event_Faild:
			//友盟关卡统计
			//友盟关卡失败调用
			UMGameAgent.failLevel(level_num);
			//古达关卡结束失败!(passResult为2关卡失败)
			GudaData.GuddAgent("type","4"
					,"passID",gudaLevel+""
					,"passResult","2");
			// Clearing gudaLevel marks that no level is in progress; the passID above came from
			// the last umeng_Level_Statistical call.
			gudaLevel=0;
			break;
		case Event_Success:
			//友盟关卡统计
			//友盟关卡成功调用
			UMGameAgent.finishLevel(level_num);
			//古达关卡结束成功!(passResult为1关卡成功)
			GudaData.GuddAgent("type","4"
					,"passID",gudaLevel+""
					,"passResult","1");
			//古达插屏幕刷新
			if(level>=2){
				// The threshold is level >= 2 here but level > 2 for Event_Pause, so finishing
				// level 2 runs GudaB while pausing in level 2 does not.
				context.runOnUiThread(new Runnable() {
					public void run() {
						GudaActivity.GudaB();
					}
				});
			}
			gudaLevel=0;
			break;
		case Event_Pause:
			if(level>2){
				context.runOnUiThread(new Runnable() {
					public void run() {
						GudaActivity.GudaB();
					} 
				});
			}
			break;
		// Restart reports the current level to Umeng as failed but sends nothing through
		// GuddAgent.
		case Event_Restart:
			//友盟重新开始游戏
			UMGameAgent.failLevel(level_num);
			//古达不上报关卡结果，只重置关卡
			gudaLevel=0;
			break;
		case Event_Continue:			
			break;
		case Event_StartGuide:
			break;
		case Event_EndGuide:
			break;
		case Event_EnterLevelScene:
			break;
		case Event_ExitLevelScene:
			break;
		case Event_Trigger_Shop:
			// Every type "3" report appends "_" and gudaLevel to its giftPack label, giving "_5"
			// during level 5 or "_0" after a result and before the next level start.
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\u0333\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_Buy20Diamond:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u02afX60_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_Buy120Diamond:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u02afX180_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_Buy200Diamond:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u02afX255_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyVipGift:
			GudaData.GuddAgent("type","3"
					,"giftPack","VIP\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyTimeGift:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u02b1\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyLucklyGift:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\u02f1\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyRoleGift:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u026b\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyPassBox:
			GudaData.GuddAgent("type","3"
					,"giftPack","\u0368\ufffd\u0631\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyGGBox:
			GudaData.GuddAgent("type","3"
					,"giftPack","GG\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyInvincibleBox:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\u07b5\u0434\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyRole_XiaoDaiDai:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\ufffd\u0421\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyRole_BoBi:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyRole_ChaoRenQiang:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01ff_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyOneKeyMax:
			GudaData.GuddAgent("type","3"
					,"giftPack","\u04bb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyLifeBox:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyGoldBox:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\u04b4\udba2\udcf4\ufffd_"+gudaLevel
					,"operation","1");
			break;
		case Event_Trigger_BuyRevive:
			GudaData.GuddAgent("type","3"
					,"giftPack","\ufffd\ufffd\ufffd\ufffd_"+gudaLevel
					,"operation","1");
			break;
		default:
			break;
		}
		//集成到友盟
		String Event_trigger = String.valueOf(_event);
		//显示商店
		MobclickAgent.onEvent(context,Event_trigger);
		//显示商店 - 具体商品
		if(Event_trigger.startsWith("Event_Trigger_Buy")){
		// Only purchase triggers reach here; Event_Trigger_Shop and Event_Trigger_RotaryTable do
		// not match the prefix, and quantity is fixed at "1".
		HashMap<String,String> showshop_map=new HashMap<String,String>();
		showshop_map.put("type", Event_trigger);
		showshop_map.put("quantity", "1");
		MobclickAgent.onEvent(context,"showshop_2",showshop_map);
		}
	}
	//真实货币支付统计：记录支付金额，并按运营商类型设置来源
	public static void umeng_Real_Statistical(int _realIndex,int _num) {
		// Only ordinal 0 is valid; the method stores the amount and derives source without any SDK
		// call.
		Statistical_Real_Consumption _real= Statistical_Real_Consumption.values()[_realIndex];
		Real_pay = _num;
		// Carrier type 1 gives source 5, type 2 gives 6, and any other value, including 0, gives
		// 7.
		source = UMphoneType==1?5:UMphoneType==2?6:7;
	}
	//虚拟货币消耗
	public static void umeng_Virtual_Statistical(int _virtualIndex,int _num){

		System.out.println("YM_Virtual_Statistical");
		// The effects are the log line and the index lookup, which throws for anything but 0 or 1.
		Statistical_Virtual_Consumption consumption= Statistical_Virtual_Consumption.values()[_virtualIndex];
	}
	//虚拟商品购买
	public static void umeng_VirtualGoods_Statistical(int _goodsIndex,int _num){

		Statistical_VirtualGoods _goods= Statistical_VirtualGoods.values()[_goodsIndex];
		Virtual_goods= _goods.toString();
		// For example VirtualGoods_Life becomes "Life" and VirtualGoods_Role_BoBi becomes
		// "Role_BoBi"; quantity below is "1" whatever _num is.
		Virtual_goods = Virtual_goods.substring(13);//去掉前缀 "VirtualGoods_"

		//显示商店-具体商品
		HashMap<String,String> purchase_map=new HashMap<String,String>();
		purchase_map.put("type", Virtual_goods);
		purchase_map.put("quantity", "1");
		MobclickAgent.onEvent(context,"purchase_2",purchase_map);
	}
	//道具使用统计：传入道具类型序号和使用个数
	public static void umeng_Props_Statistical(int _propsIndex,int _num) {
		Statistical_Props_Consumption _props = Statistical_Props_Consumption.values()[_propsIndex];
		_props.ordinal();
        // Unlike goods names the Props_ prefix is kept, so UMGameAgent.use receives for example
        // "Props_Shield" with price 0.
        Consume_goods= _props.toString();
        UMGameAgent.use(Consume_goods, _num, 0);// _num 为使用的道具数量
	}
	/**
	 * Set only by umeng_Level_Statistical; level_num is the string given to UMGameAgent level
	 * calls and GudaActivity, while level is its int form used for the GudaB thresholds.
	 */
	public static String level_num = "0";
	/**
	 * Level in progress for GuddAgent passID and giftPack values; 0 after a result or restart.
	 */
	public static int gudaLevel = 0;
	public static int level=0;
	/**
	 * Only _num affects the reports; an invalid _event throws after UMGameAgent.startLevel has run
	 * but before gudaLevel is set or the GuddAgent start is sent.
	 */
	public static void umeng_Level_Statistical(int _event,int _num){
		level_num = String.valueOf(_num);
		// Parsing the string form gives _num back unchanged, so 7 yields "7" and 7.
		level=Integer.parseInt(level_num);
		//友盟GG:关卡播放界面调用此值
		GudaActivity.Level_num = level_num;
		//友盟开始关卡统计
		UMGameAgent.startLevel(level_num);
		//古达关卡开始！
		Statistical_Event event = Statistical_Event.values()[_event];
		gudaLevel=_num;
		GudaData.GuddAgent("type","2"
			,"passID",""+gudaLevel);
	}
}
