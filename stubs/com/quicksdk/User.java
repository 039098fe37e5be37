/*
 * Stand-in for the Quick channel SDK (sign-in and billing), which no registry serves: only what the
 * project calls, doing the work plainly on this device. It logs under the tag "QuickSDK".
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Sign-in: one channel account on this device, with a new token at each sign-in.
 */
public class User {
    private static final User instance = new User();

    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        userInfo = new UserInfo(uid, "quick_" + uid, UUID.randomUUID().toString());
        Log.i(QuickSDK.TAG, "login " + uid);
        if (QuickSDK.getInstance().loginNotifier != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        userInfo = null;
        Log.i(QuickSDK.TAG, "logout " + uid);
        if (QuickSDK.getInstance().logoutNotifier != null) {
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    public boolean isLogin(Activity activity) {
        return userInfo != null;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean createRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo createRole=" + createRole + " " + info);
    }
}
