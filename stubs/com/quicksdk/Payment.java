/*
 * Stand-in for the Quick channel SDK (sign-in and billing), which no registry serves: only what the
 * project calls, doing the work plainly on this device. It logs under the tag "QuickSDK".
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing: it logs the order and the role, and charges nothing: every order stays unpaid.
 */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(QuickSDK.TAG, "pay " + order + " " + role + ": unpaid");
    }
}
