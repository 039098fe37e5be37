/*
 * Shows a short Toast for the given activity, through one lazily made instance. Android requires
 * this to run on a thread with a looper, such as the UI thread.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.widget.Toast;

public class ToastText {
	private static ToastText instance = null;

	public static ToastText getInstance() {
		if (instance == null) {
			instance = new ToastText();
		}
		return instance;
	}

	public void toastText(Activity activity, String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
