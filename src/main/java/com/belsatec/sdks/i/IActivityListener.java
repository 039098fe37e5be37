package com.belsatec.sdks.i;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Lifecycle hooks that BelsatecSDK forwards from the game activity, delivered to each registered
 * listener in the order it was added.
 */
public interface IActivityListener {
	void onRestart();

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onNewIntent(Intent intent);

	void onSaveInstanceState(Bundle outState);

	void onWindowFocusChanged(boolean hasFocus);

	void onConfigurationChanged(Configuration newConfig);

	void onBackPressed();

	void onCreate(Bundle savedInstanceState);
}
