/*
 * State lives in one lazily created object: the activity from initSdk, an inited flag, the Quick
 * user ID from the last login and a saved custom login string. The required order is initSdk, then
 * the forwarded onCreate, which installs the init notifier and starts Quick; only a successful
 * init sets inited and installs the login, logout, switch-account and exit notifiers. login
 * refuses to run until then, and pay embeds the saved user ID in each order's extras. Every
 * outcome reaches the game as a ResultData tagged with the Quick platform name through
 * BelsatecSDK.onResult.
 */
package com.belsatec.sdks.q;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.impl.ActivityCallBackAdapter;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.LoginResult;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.ResultData;
import com.belsatec.sdks.impl.BelsatecSDK;
import com.belsatec.sdks.impl.ToastText;
import com.belsatec.sdks.utils.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges the Quick channel SDK to BelsatecSDK. It forwards lifecycle events, reports login, logout,
 * switch and exit outcomes as ResultData, and builds pay and role info.
 */
public class Qsdk {
	/**
	 * Used only as the log tag for init and login messages.
	 */
	protected static final String CHANNEL = "Quick";
	/**
	 * Tags every ResultData and LoginResult this class sends.
	 */
	protected static final String PLATFORM = "Quick";
	public static String TAG = "Qsdk";
	private static Qsdk instance;
	/**
	 * pay passes this through SdkConfig.getString and uses the result as the order callback URL.
	 */
	private static String CALL_BACK_URL ="http://pay.example/pay_quicksdk/exchange_android";
	/**
	 * Sent with ProductKey to the Quick init in onCreate, and echoed as product_code in each login
	 * payload.
	 */
	private static String ProductCode = "YOUR_PRODUCT_CODE";
	private static String ProductKey = "YOUR_PRODUCT_KEY";

	private Activity mActivity;
	private Context mContext;

	/**
	 * Set by the login notifier's success only; switch-account success does not change it.
	 */
	private String quickID;
	/**
	 * Stored by loginCustom and handed back unchanged as the payload of a logout success.
	 */
	private String loginCustom;

	public Activity getMainActivity() {
		return mActivity;
	}

	public static Qsdk getInstance() {
		if (instance == null) {
			instance = new Qsdk();
		}
		return instance;
	}

	private Qsdk() {

	}

	/**
	 * Set true only by the init success notifier, and checked by login.
	 */
	Boolean inited=false;
	/**
	 * Only registers a lifecycle adapter. The Quick SDK itself is initialised when BelsatecSDK
	 * forwards onCreate, so this must run before that happens.
	 */
	public void initSdk(final Activity context) {
		// The adapter below reads mActivity when each event arrives, so a later initSdk call
		// changes which activity it passes; each call also registers one more adapter.
		mActivity = context;

		// 添加新的安卓生命周期回调函数
		BelsatecSDK.getInstance().addActivityCallbacks(new ActivityCallBackAdapter() {
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// The init notifier is installed before init is called, so a result reported
				// during init has a listener; Quick's onCreate follows its init.
				QuickSDK.getInstance().setIsLandScape(true);
				initQkNotifiers();
				com.quicksdk.Sdk.getInstance().init(mActivity, ProductCode, ProductKey);
				com.quicksdk.Sdk.getInstance().onCreate(mActivity);
			}

			@Override
			public void onStart() {
				super.onStart();
				com.quicksdk.Sdk.getInstance().onStart(mActivity);
			}

			@Override
			public void onRestart() {
				super.onRestart();
				com.quicksdk.Sdk.getInstance().onRestart(mActivity);
			}

			@Override
			public void onPause() {
				super.onPause();
				com.quicksdk.Sdk.getInstance().onPause(mActivity);
			}

			@Override
			public void onResume() {
				super.onResume();
				com.quicksdk.Sdk.getInstance().onResume(mActivity);
			}

			@Override
			public void onStop() {
				super.onStop();
				com.quicksdk.Sdk.getInstance().onStop(mActivity);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				Sdk.getInstance().onDestroy(mActivity);
			}

			// onSaveInstanceState, onWindowFocusChanged, onConfigurationChanged, onBackPressed and
			// onRequestPermissionsResult are not overridden, so Quick receives none of them.
			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				Sdk.getInstance().onNewIntent(intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
			}

		});
	}

	/**
	 * 初始化sdk通知
	 */
	private void initQkNotifiers() {
		// Init failure only logs, so inited stays false and login keeps refusing.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				inited=true;
				Log.i(CHANNEL, "初始化成功");
				// Account notifiers are installed only here, so without a successful init no
				// login, logout, switch or exit result is reported.
				setAccountNotifiers();

			}
			@Override
			public void onFailed(String paramString1, String paramString2) {
				Log.i(CHANNEL, "初始化失败");
			}
		});
	}

	/**
	 * 登陆sdk
	 */
	void setAccountNotifiers() {
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i(CHANNEL, "登陆成功");
				String uid = userInfo.getUID();
				String usertoken = userInfo.getToken();
				// The channel type integer becomes its decimal string, for example 12 becomes
				// "12".
				String channelCode = Integer.toString(Extend.getInstance()
						.getChannelType());
				LoginResult res = new LoginResult();
				res.setPlatform(Qsdk.PLATFORM);
				JSONObject js = new JSONObject();
				// A JSONException leaves the keys already put, and the partial payload is still
				// sent.
				try {
					js.put("uid", uid);
					js.put("token", usertoken);
					js.put("product_code",ProductCode);
					js.put("channel_code", channelCode);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				res.setExpansion(js.toString());
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_SUCCESS,
								Qsdk.PLATFORM, res.toJsonString()));

				// The UID is saved after the result is dispatched, so a listener reacting to the
				// result synchronously and calling pay still sees the previous value.
				quickID = userInfo.getUID();// 获得用户ID。用于充值，付费等
			}

			@Override
			public void onFailed(String message, String trace) {
				// Only message is forwarded; trace is discarded.
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_FAIL,
								Qsdk.PLATFORM, message));// 失败
			}

			@Override
			public void onCancel() {
				// Cancel shows a toast and sends no ResultData, so the game listener hears
				// nothing.
				ToastText.getInstance().toastText(mActivity, "取消登陆");
			}

		});

		// 登出回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				// The payload is whatever loginCustom last stored, and null if it was never
				// called.
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGOUT_SUCCESS,
								Qsdk.PLATFORM, loginCustom));
			}

			@Override
			public void onFailed(String code, String msg) {
				// Only the code is forwarded; msg is dropped.
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGOUT_FAIL,
								Qsdk.PLATFORM, code));
			}
		});
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// Switch success reports the same login success code and payload shape as the
				// login notifier.
				Log.i(CHANNEL, "切换账号成功");
				String uid = userInfo.getUID();
				String usertoken = userInfo.getToken();
				String channelCode = Integer.toString(Extend.getInstance()
						.getChannelType());
				LoginResult res = new LoginResult();
				res.setPlatform(Qsdk.PLATFORM);
				JSONObject js = new JSONObject();
				try {
					js.put("uid", uid);
					js.put("token", usertoken);
					js.put("product_code",ProductCode);
					js.put("channel_code", channelCode);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				res.setExpansion(js.toString());
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_SUCCESS,
								Qsdk.PLATFORM, res.toJsonString()));
			}

			@Override
			public void onFailed(String s, String s1) {
				// Only the first argument is forwarded as the failure payload.
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_SWITCHACCOUNT_FAIL,
								Qsdk.PLATFORM, s));
			}

			@Override
			public void onCancel() {
				// Like login cancel, this only toasts and reports nothing.
				ToastText.getInstance().toastText(mActivity, "取消");
			}
		});

		// 退出回调
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Exit success carries a fixed payload; exit failure reports nothing.
				BelsatecSDK.getInstance().onResult(
						new ResultData(BelsatecSdkDef.BelsatecCode.CODE_EXIT_SUCCESS,
								Qsdk.PLATFORM, "withQuick"));
			}

			@Override
			public void onFailed(String paramString1, String paramString2) {
			}
		});
	}

	/**
	 * 退出sdk
	 */
	public void exit(){
		// When Quick shows its own exit dialog, exit is called at once; otherwise a local confirm
		// dialog calls exit only on the positive button, and the negative one just dismisses it.
		if(QuickSDK.getInstance().isShowExitDialog()){
			com.quicksdk.Sdk.getInstance().exit(mActivity);
			Log.d("QuickSDK", "渠道的退出框显示");
		}else{
			new AlertDialog.Builder(mActivity).setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							com.quicksdk.Sdk.getInstance().exit(mActivity);
						}
					}).setNegativeButton("取消", null).show();
		}
	}
	/**
	 * 支付转换json
	 *
	 * @param sdkOrderID
	 * @param cpOrderID
	 * @param extrasParams
	 * @return
	 */
	private String payResultToJSON(String sdkOrderID, String cpOrderID,
								   String extrasParams) {
		// A JSONException keeps the keys already put, and that partial object is still returned.
		JSONObject js = new JSONObject();
		try {
			js.put("sdkOrderID", sdkOrderID);
			js.put("cpOrderID", cpOrderID);
			js.put("extrasParams", extrasParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * 登录
	 */
	public void login() {
		// Before init succeeds this only logs, and no result is sent to the game.
		if(inited){
			User.getInstance().login(mActivity);
		}else{
			Log.i(CHANNEL, "尚未初始化成功");
		}

	}
	/**
	 * 登录，并保存自定义数据
	 */
	public void loginCustom(String msg) {
		// Unlike login, this does not check inited before calling Quick.
		loginCustom=msg;
		User.getInstance().login(mActivity);
	}

	/**
	 * 退出登录
	 */
	public void logout(){
		// The outcome arrives through the logout notifier, not as a return value.
		User.getInstance().logout(mActivity);
	}
	/**
	 * 充值
	 *
	 */
	public void pay(PayParams data) {
		// Role info comes from the params, with VIP level and balance fixed at "0" and an empty
		// party name; the level int becomes a string by concatenation.
		GameRoleInfo info = new GameRoleInfo();
		info.setServerID(data.getServerId());// 角色所在的服id，必传
		info.setServerName(data.getServerName());// 角色所在的服务器名称，必传
		info.setGameRoleName(data.getRoleName());// 角色名称，必传
		info.setGameRoleID(data.getRoleId());// 角色ID，必传
		info.setGameUserLevel(data.getRoleLevel() + "");// 角色等级，必传
		info.setVipLevel("0");// vip等级
		info.setGameBalance("0");// 角色游戏币余额
		info.setPartyName("");// 帮派名称
		// 设置调用SDK支付的参数
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(data.getOrderId());// 订单号
		order.setGoodsName(data.getProductName());// 商品名称
		order.setCount(data.getBuyNum());
		order.setAmount(data.getPrice());
		order.setGoodsID(data.getProductID());// 商品ID
		// For user ID u1, role Hero, product p9 named Gem the extras are "u1_Hero_p9_Gem".
		String parm = quickID + "_" + data.getRoleName() + "_"
				+ data.getProductID() + "_" + data.getProductName();
		Log.d(TAG, "parm:" + parm);
		order.setExtrasParams(parm);// 游戏服务器设置的参数
		order.setCallbackUrl(SdkConfig.getString(CALL_BACK_URL));// cp的回到url
		Log.d(TAG, "setGameRoleID:" + data.getRoleId());
		Payment.getInstance().pay(mActivity, order, info);
	}

	/**
	 * userInfo转为JsonString
	 *
	 * @param userInfo
	 * @return
	 */
	private String userInfoToJSONString(UserInfo userInfo) {
		// On success the object returns inside the try; after a JSONException the keys put so far
		// are returned.
		JSONObject js = new JSONObject();
		try {
			js.put("ChannelToken", userInfo.getChannelToken());
			js.put("PlatformPassword", userInfo.getPlatformPassword());
			js.put("PlatformStatus", userInfo.getPlatformStatus());
			js.put("PlatformUid", userInfo.getPlatformUid());
			js.put("PlatformUsername", userInfo.getPlatformUsername());
			js.put("Token", userInfo.getToken());
			js.put("UID", userInfo.getUID());
			js.put("UserName", userInfo.getUserName());
			return js.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Sends fixed server ID "1", empty server name and level "0" with the true flag that
	 * submitGameData uses for role creation.
	 */
	public void setUserInfo(String roleID, String roleName) {
		GameRoleInfo info = new GameRoleInfo();
		info.setServerID("1");// 角色所在的服id，必传
		info.setServerName("");// 角色所在的服务器名称，必传
		info.setGameRoleName(roleName);// 角色名称，必传
		info.setGameRoleID(roleID);// 角色ID，必传
		info.setGameUserLevel("0");// 角色等级，必传
		info.setVipLevel("0");// vip等级
		info.setGameBalance("0");// 角色游戏币余额
		info.setPartyName("");// 帮派名称
		User.getInstance().setGameRoleInfo(mActivity, info, true);
	}

	public void submitGameData(GameData info) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		// Server ID and level ints become decimal strings; the party name here is "0", not the
		// empty string used by pay.
		gameRoleInfo.setServerID(Integer.toString(info.getServerId()));// 角色所在的服id，必传
		gameRoleInfo.setServerName(info.getServerName());// 角色所在的服务器名称，必传
		gameRoleInfo.setGameRoleID(info.getRoleID());// 角色ID，必传
		gameRoleInfo.setGameRoleName(info.getRoleName());// 角色名称，必传
		gameRoleInfo.setGameUserLevel(Integer.toString(info.getLevel()));// 角色等级，必传
		gameRoleInfo.setVipLevel("0");// vip等级
		gameRoleInfo.setPartyName("0");// 帮派名称
		// create_role submits with true, while level_up and enter_game submit with false. Any other
		// type sends nothing, and a null data type throws here.
		if (info.getDataType().equals(BelsatecSdkDef.BelsatecGameData.TYPE_CREATE_ROLE)) {
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
		}
		if (info.getDataType().equals(BelsatecSdkDef.BelsatecGameData.TYPE_LEVEL_UP)
				|| info.getDataType().equals(BelsatecSdkDef.BelsatecGameData.TYPE_ENTER_GAME)) {
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
		}

	}
	/**
	 * Passes Quick's channel type through unchanged.
	 */
	public int channelType() {
		return Extend.getInstance().getChannelType();
	}

	public void switchAccount() {
		/**
		 * 切换账号操作。
		 *
		 * 1.判断是否登陆，如果处于登陆状态则需要调用logout。
		 * 2.调用登陆接口。
		 */
		if(User.getInstance().isLogin(mActivity)){
			User.getInstance().logout(mActivity);
		}
		User.getInstance().login(mActivity);
	}
	/**
	 * Left empty, so the call has no effect.
	 */
	public void showAccountCenter() {
		// 渠道账户中心，此处不做处理
	}
}
