/*
 * Builds signed GET requests for login, registration and random registration, sends them through
 * HttpAsyncTask, and turns each JSON reply into a ResultData for BelsatecSDK.onResult. Each
 * request method reads the base URL and signing key from SdkConfig and signs its ordered
 * parameters. It then shows a WaitDialog on the Activity given to initCenter and hides it in
 * whichever callback fires. initCenter must run before any request, because mActivity owns that
 * dialog. Bad input JSON and bad reply JSON are not thrown to the caller: they are reported
 * through onResult with the operation's fail code.
 */
package com.belsatec.sdks.center;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.HttpAsyncTaskCallBack;
import com.belsatec.sdks.impl.LoginResult;
import com.belsatec.sdks.impl.ResultData;
import com.belsatec.sdks.impl.BelsatecSDK;
import com.belsatec.sdks.impl.WaitDialog;
import com.belsatec.sdks.utils.HttpAsyncTask;
import com.belsatec.sdks.utils.SdkConfig;
import com.belsatec.sdks.utils.SdkTools;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BelsatecCenter{
	
	private static BelsatecCenter instance = null;
	/**
	 * Set only by initCenter and null until then; every request passes it to WaitDialog to show
	 * and hide the dialog.
	 */
	private Activity mActivity = null;
	private Context mContext = null;
	
	private static final String REGISTER = "/openid/regist";
	private static final String LOGIN = "/openid/login";
	private static final String QUICK_REGISTER = "/openid/rand_request";
	private static final String PLATFORM = "Belsatec";
	/**
	 * Keys looked up in SdkConfig. The base URL is prefixed to the endpoint paths. The login key
	 * goes into the signature digest but is removed before the query string is built.
	 */
	private static final String OSS_BASE_URL = "oss_base_url";
	private static final String OSS_LOGIN_KEY = "oss_login_key";
	private static final String TAG = "BelsatecCenter";
	
	/**
	 * 
	 * 构造方法
	 * 
	 */
	private BelsatecCenter(){	
		
	}
	
	/**
	 * 
	 * 单例模式，返回中心管理对象
	 * 
	 * @return
	 */
	public static BelsatecCenter getInstance(){
		// Created lazily on the first call, so every caller shares one instance and the Activity
		// that initCenter stored.
		if(instance == null)
			instance = new BelsatecCenter();
		return instance;
	}
	
	/**
	 * 
	 * 初始化用户管理类
	 * 
	 * @param context 应用Activity
	 */
	public void initCenter(Activity context){
		mActivity = context;
		mContext = context;
	}
	
	/**
	 * 
	 * 账号系统自定义登陆
	 * 
	 */

	public void loginCustom(String obj){
		// Defaults to 0 when the input omits auto_reg; a non-integer value makes getInt throw, and
		// the call reports CODE_LOGIN_FAIL.
		int autoReg=0;//默认为不自动注册
		String baseUrl = SdkConfig.getString(OSS_BASE_URL);
		String login_key = SdkConfig.getString(OSS_LOGIN_KEY);
		// account_system_id, user_id and pwd are required. A missing one throws JSONException
		// before the dialog or the request, and the catch below reports CODE_LOGIN_FAIL with the
		// exception message.
		try {
			JSONObject jo = new JSONObject(obj);
			// LinkedHashMap keeps insertion order, so makeMd5Str and makeGetString see the fields
			// in the order they were put, with key last. Reordering the puts changes what is
			// signed and sent.
			Map<String, Object> param = new LinkedHashMap<String, Object>();
			param.put("account_system_id", jo.getString("account_system_id"));
			param.put("user_id", jo.getString("user_id"));
			param.put("pwd", jo.getString("pwd"));
			if(jo.has("auto_reg"))
				autoReg = jo.getInt("auto_reg");
			param.put("auto_reg",autoReg);
			param.put("timestamp", SdkTools.getLinuxTime());
			param.put("key", login_key);
			String md5str = SdkTools.makeMd5Str(param);
			// Takes the 28 characters at indexes 2 to 29 of the digest string, so the digest must
			// be at least 30 characters long. Only JSONException is caught in this method.
			String sign = md5str.substring(2, 30);
			// key is removed after digesting so it never reaches the URL. sign is then appended
			// last, giving baseUrl + /openid/login? followed by account_system_id, user_id, pwd,
			// auto_reg, timestamp, sign.
			param.remove("key");
			param.put("sign", sign);
			StringBuilder builder = new StringBuilder();
			builder.append(baseUrl).append(LOGIN).append("?").append(SdkTools.makeGetString(param));  
			String getUrl = builder.toString();
			
			//显示等待对话框
			WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecLogin"));
			// Whichever callback runs, it hides the dialog first, so the dialog never outlives the
			// request.
			HttpAsyncTask httpAsyncTask=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
				@Override
				public void onTaskFinished(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					Log.d(TAG, result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						int returnCode = jsonObject.getInt("return_code");
						String returnMsg = jsonObject.getString("return_msg");
						// Only return_code 1 counts as success. return_msg must be present even on
						// success, because getString throws without it and the reply is then
						// reported as CODE_LOGIN_FAIL with the raw text.
						if(returnCode != 1){//登录失败
							BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_FAIL,PLATFORM,result));
						}else{//登录成功
							// On success, user_id from the reply becomes the sid. The channel
							// comes from SdkConfig and the whole reply is kept as expansion. All
							// of it is serialized through LoginResult.toJsonString.
							String user = jsonObject.getString("user_id");
							LoginResult loginResult = new LoginResult();
							loginResult.setPlatform(PLATFORM);
							loginResult.setSid(user);
							loginResult.setChannel(SdkConfig.getString("channel"));
							loginResult.setExpansion(result);
							ResultData rd = new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_SUCCESS,PLATFORM, loginResult.toJsonString());
							BelsatecSDK.getInstance().onResult(rd);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_FAIL,PLATFORM,result));
					}
				}

				@Override
				public void onTaskFailed(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					// Every onTaskFailed is reported as CODE_LOGIN_TIMEOUT with the task's string,
					// whatever the cause.
					BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_TIMEOUT,PLATFORM,result));
				}
				
			});
			// Runs asynchronously, so this method returns before any reply and the result arrives
			// only through onResult.
			httpAsyncTask.execute(new String[]{ getUrl});
		} catch (JSONException e) {
			e.printStackTrace();
			BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGIN_FAIL,PLATFORM,e.getMessage()));
		}
	}
	
	/**
	 * 
	 * 账号系统自定义注册
	 * 
	 */
	
	public void registerCustom(String obj){
		// Same signing and callback flow as loginCustom without auto_reg; errors before the
		// request report CODE_REGISTER_FAIL.
		String baseUrl = SdkConfig.getString(OSS_BASE_URL);
		String login_key = SdkConfig.getString(OSS_LOGIN_KEY);
		try {
			JSONObject jo = new JSONObject(obj);
			Map<String, Object> param = new LinkedHashMap<String, Object>();
			param.put("account_system_id", jo.getString("account_system_id"));
			param.put("user_id", jo.getString("user_id"));
			param.put("pwd", jo.getString("pwd"));
			param.put("timestamp", SdkTools.getLinuxTime());
			param.put("key", login_key);
			String md5str = SdkTools.makeMd5Str(param);
			String sign = md5str.substring(2, 30);
			param.remove("key");
			param.put("sign", sign);
			StringBuilder builder = new StringBuilder();
			builder.append(baseUrl).append(REGISTER).append("?").append(SdkTools.makeGetString(param));
			String getUrl = builder.toString();
			// 只记录地址，不记录含密码的参数
			Log.d(TAG, "getUrl:"+baseUrl+REGISTER);
			
			//显示等待对话框
			WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecReg"));
			HttpAsyncTask httpAsyncTask=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
				@Override
				public void onTaskFinished(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					Log.d(TAG, result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						int returnCode = jsonObject.getInt("return_code");
						String returnMsg = jsonObject.getString("return_msg");
						if(returnCode != 1){//注册失败
							BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_REGISTER_FAIL,PLATFORM,result));
						}else{//注册成功
							// Unlike login, success forwards the raw reply rather than a
							// LoginResult.
							ResultData rd = new ResultData(BelsatecSdkDef.BelsatecCode.CODE_REGISTER_SUCCESS,PLATFORM, result);
							BelsatecSDK.getInstance().onResult(rd);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_REGISTER_FAIL,PLATFORM,result));
					}
				}

				@Override
				public void onTaskFailed(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					// Any task failure is reported as CODE_REGISTER_TIMEOUT.
					BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_REGISTER_TIMEOUT,PLATFORM,result));
				}
			});
			httpAsyncTask.execute(new String[]{ getUrl});
		} catch (JSONException e) {
			e.printStackTrace();
			BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_REGISTER_FAIL,PLATFORM,e.getMessage()));
		}
	}
	
	/**
	 * 
	 * 账号系统自定义随机注册
	 * 
	 */

	public void quickRegisterCustom(String obj){
		// Signs and sends only account_system_id and timestamp from the same flow; the rest of the
		// input is ignored.
		String baseUrl = SdkConfig.getString(OSS_BASE_URL);
		String login_key = SdkConfig.getString(OSS_LOGIN_KEY);
		try {
			JSONObject jo = new JSONObject(obj);
			Map<String, Object> param = new LinkedHashMap<String, Object>();
			param.put("account_system_id", jo.getString("account_system_id"));
			param.put("timestamp", SdkTools.getLinuxTime());
			param.put("key", login_key);
			String md5str = SdkTools.makeMd5Str(param);
			Log.d(TAG, "md5str:"+md5str);
			String sign = md5str.substring(2, 30);
			param.remove("key");
			param.put("sign", sign);
			StringBuilder builder = new StringBuilder();
			builder.append(baseUrl).append(QUICK_REGISTER).append("?").append(SdkTools.makeGetString(param));
			String getUrl = builder.toString();
			
			//显示等待对话框
			WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecQuickReg"));
			HttpAsyncTask httpAsyncTask=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
				@Override
				public void onTaskFinished(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					Log.d(TAG, result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						int returnCode = jsonObject.getInt("return_code");
						String returnMsg = jsonObject.getString("return_msg");
						if(returnCode != 1){//注册失败
							// Failure here forwards the server's return_msg instead of the full
							// reply that login and register pass.
							BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_RAND_REG_FAIL,PLATFORM,returnMsg));
						}else{//注册成功
							ResultData rd = new ResultData(BelsatecSdkDef.BelsatecCode.CODE_RAND_REG_SUCCESS,PLATFORM, result);
							BelsatecSDK.getInstance().onResult(rd);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_RAND_REG_FAIL,PLATFORM,result));
					}
				}

				@Override
				public void onTaskFailed(String result) {
					//隐藏等待对话框
					WaitDialog.getInstance().hideWaitDialog(mActivity);
					BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_RAND_REG_TIMEOUT,PLATFORM,result));
				}
				
			});
			httpAsyncTask.execute(new String[]{ getUrl});
		} catch (Exception e) {
			e.printStackTrace();
			BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_RAND_REG_FAIL,PLATFORM,e.getMessage()));
		}
	}

	/**
	 * 登出账户
	 */
	public void logout() {
		// Makes no request: success is reported immediately with empty data.
		ResultData rd = new ResultData(BelsatecSdkDef.BelsatecCode.CODE_LOGOUT_SUCCESS,PLATFORM, "");
		BelsatecSDK.getInstance().onResult(rd);
	}
}
