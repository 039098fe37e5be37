/*
 * Holds one lazily made instance whose map init fills, once per platform key, with the login-type
 * widget from WidgetFactory. Every other method only forwards to that widget, passing the game's
 * JSON string unchanged.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.impl.WidgetFactory;
import com.belsatec.sdks.utils.ShareData;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes each account call by platform name to that platform's IUser. A platform without one is
 * not in the map, and a call for it does nothing.
 */
public class BelsatecUser{
	private static BelsatecUser instance = null;
	/**
	 * Keyed by the name passed to init. A second init with the same key asks the factory for a
	 * fresh widget, and that widget replaces the stored one.
	 */
	private Map<String, IUser> userWidgets = new HashMap<String, IUser>();
	
	public static BelsatecUser getInstance(){
		if(instance == null){
			instance = new BelsatecUser();
		}
		return instance;
	}
	
	public void init(String key){
		IUser user = (IUser) WidgetFactory.getInstance().initWidget(key, BelsatecSdkDef.TYPE_LOGIN);
		if(user != null){
			userWidgets.put(key,user);
		}
	}

	public void login(String key) {
		// The containsKey check guards the get. A call made before init, or for a platform whose
		// factory entry gave null, returns without effect and without an exception.
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).login();
		}
	}

	public void loginCustom(String key, String data) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).loginCustom(data);
		}
	}

	public void registerCustom(String key, String data) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).registerCustom(data);
		}
	}

	public void quickRegisterCustom(String key, String data) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).quickRegisterCustom(data);
		}
	}

	public void showAccountCenter(String key) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).showAccountCenter();
		}
	}

	public void switchAccount(String key) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).switchAccount();
		}
	}

	public void logout(String key) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).logout();
		}
	}

	public void exit(String key) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).exit();
		}
	}

	/**
	 * The ShareData is handed over as it is, and its content is left to the widget.
	 */
	public void share(String key, ShareData data) {
		if(userWidgets.containsKey(key)){
			userWidgets.get(key).share(data);
		}
	}
}
