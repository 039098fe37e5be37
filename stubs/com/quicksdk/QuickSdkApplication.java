/*
 * Stand-in for the Quick channel SDK (sign-in and billing), which no registry serves: only what the
 * project calls, doing the work plainly on this device. It logs under the tag "QuickSDK".
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
