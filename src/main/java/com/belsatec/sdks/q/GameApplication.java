/*
 * Application subclass that only runs QuickSdkApplication's own onCreate.
 */
package com.belsatec.sdks.q;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication{

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
