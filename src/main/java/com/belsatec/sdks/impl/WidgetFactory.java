/*
 * Keeps a table from platform name and widget type to an implementing class. init fills the table,
 * and initWidget makes an instance by reflection. init must run before the Belsatec* wrappers call
 * their own init, and BelsatecSDK must already hold the activity, or every widget comes back null.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.util.Log;

import com.belsatec.sdks.def.BelsatecSdkDef;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes each platform's widgets. init registers which class serves a platform for each widget type
 * (BelsatecSdkDef.TYPE_*); a platform without a class for a type has no widget of that type.
 */
public class WidgetFactory {
	private static final String TAG = "WidgetFactory";
	private static WidgetFactory instance = null;
	/**
	 * Each key joins the platform and the type with an underscore, so Quick with TYPE_LOGIN
	 * becomes "Quick_" followed by that type's number.
	 */
	private Map<String, Class<?>> widgetClasses = new HashMap<String, Class<?>>();

	public static WidgetFactory getInstance() {
		if (instance == null) {
			instance = new WidgetFactory();
		}
		return instance;
	}

	public void init() {
		// Clearing first means that after a repeated init, only the registrations below remain.
		widgetClasses.clear();
		register("Quick", BelsatecSdkDef.TYPE_LOGIN, com.belsatec.sdks.q.Quser.class);
		register("Quick", BelsatecSdkDef.TYPE_PAY, com.belsatec.sdks.q.Qpay.class);
		register("Quick", BelsatecSdkDef.TYPE_GAME_DATA, com.belsatec.sdks.q.QGameData.class);
		// Belsatec registers only a login class, so its pay and game-data widgets come back null.
		register("Belsatec", BelsatecSdkDef.TYPE_LOGIN, com.belsatec.sdks.center.BelsatecUser.class);
	}

	private void register(String platform, int type, Class<?> widgetClass) {
		widgetClasses.put(platform + "_" + type, widgetClass);
	}

	/**
	 * Makes the platform's widget of that type with the game activity, or gives null where the
	 * platform has none.
	 */
	public Object initWidget(String platform, int type) {
		Class<?> widgetClass = widgetClasses.get(platform + "_" + type);
		if (widgetClass == null) {
			return null;
		}
		try {
			// getConstructor finds only a public constructor that takes an Activity. A missing
			// constructor, or an exception thrown inside one, is logged and gives null, the same
			// result as an unregistered type.
			return widgetClass.getConstructor(Activity.class).newInstance(BelsatecSDK.getInstance().getContext());
		} catch (Exception e) {
			Log.e(TAG, "initWidget " + platform + "_" + type + ": " + e);
			return null;
		}
	}
}
