/*
 * Implements every IActivityListener hook with an empty body. A platform widget can extend it and
 * override only the lifecycle, activity-result, permission, intent or configuration events it
 * handles. Nothing here keeps state or calls back into the activity, so leaving a hook out has no
 * effect.
 */
package com.belsatec.sdks.impl;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belsatec.sdks.i.IActivityListener;

/**
 * An IActivityListener that does nothing: a platform overrides the hooks it needs.
 */
public class ActivityCallBackAdapter implements IActivityListener {
	@Override
	public void onRestart() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	/**
	 * Empty by default. A widget that starts an activity for a result overrides this to receive
	 * the answer.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}
}
