/*
 * Looks a setting up by name at run time through getIdentifier, so no compiled resource id is
 * needed.
 */
package com.belsatec.sdks.utils;

import android.app.Activity;

import com.belsatec.sdks.impl.BelsatecSDK;

/**
 * The SDK's settings, kept as string resources of the app (res/values/strings.xml).
 */
public class SdkConfig {
	/**
	 * The string resource named key, read through the game activity, or the key itself where there
	 * is none.
	 */
	public static String getString(String key) {
		Activity activity = BelsatecSDK.getInstance().getContext();
		if (activity == null) {
			// Before BelsatecSDK has an activity, every lookup returns the key itself.
			return key;
		}
		int id = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
		// getIdentifier gives 0 for an unknown name, and then the key itself is returned.
		return id == 0 ? key : activity.getString(id);
	}
}
