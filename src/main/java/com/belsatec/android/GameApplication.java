/*
 * Application subclass that only runs QuickSdkApplication's own startup.
 */
package com.belsatec.android;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication
{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
