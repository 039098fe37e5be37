/*
 * Stand-in for the Quick channel SDK (sign-in and billing), which no registry serves: only what the
 * project calls, doing the work plainly on this device. It logs under the tag "QuickSDK".
 */
package com.quicksdk.entity;

/**
 * A signed-in channel account. The stand-in's accounts have no separate platform account, so the
 * platform's uid, name and token are the channel's, and it keeps no password or status.
 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getChannelToken() {
        return token;
    }

    public String getPlatformUid() {
        return uid;
    }

    public String getPlatformUsername() {
        return userName;
    }

    public String getPlatformPassword() {
        return null;
    }

    public String getPlatformStatus() {
        return null;
    }
}
