/*
 * Keeps at most one ProgressDialog. Showing a dialog first dismisses any current one. Hiding
 * clears the reference, so a second hide does nothing.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The modal dialog shown while a request to the account server runs.
 */
public class WaitDialog {
	private static WaitDialog instance = null;
	private ProgressDialog dialog = null;

	public static WaitDialog getInstance() {
		if (instance == null) {
			instance = new WaitDialog();
		}
		return instance;
	}

	public void showWaitDialog(Activity activity, String text) {
		hideWaitDialog(activity);
		// The dialog is indeterminate and can't be cancelled, so only hideWaitDialog removes it.
		dialog = ProgressDialog.show(activity, null, text, true, false);
	}

	public void hideWaitDialog(Activity activity) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
