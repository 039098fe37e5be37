/*
 * Exposes the Qsdk bridge through IUser, handing each account call to the shared Qsdk object.
 * registerCustom, quickRegisterCustom and share have empty bodies. channelType returns Qsdk's
 * value unchanged.
 */
package com.belsatec.sdks.q;

import android.app.Activity;

import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.utils.ShareData;

public class Quser implements IUser {

    private static String LOG_TAG = "TencentUser";
    private Activity context;

    public Quser(Activity context) {
        this.context = context;
        // Constructing this registers Qsdk's lifecycle adapter, so it must exist before the
        // activity's onCreate is forwarded to BelsatecSDK.
        initSDK();
    }

    private void initSDK() {
        // Registration happens once per construction, so each Quser created adds another lifecycle
        // adapter.
        Qsdk.getInstance().initSdk(context);
    }

    @Override
    public void login() {
        // Ignored, with only a log line, until Quick init has succeeded.
        Qsdk.getInstance().login();
    }
    @Override
    public void loginCustom(String msg) {
        // The message returns as the payload of the next logout success.
        Qsdk.getInstance().loginCustom(msg);
    }
    @Override
    public void registerCustom(String msg) {

    }

    @Override
    public void quickRegisterCustom(String msg) {

    }

    @Override
    public void logout() {
        Qsdk.getInstance().logout();
    }
    @Override
    public void share(ShareData data) {

    }

    @Override
    public void exit() {
        Qsdk.getInstance().exit();
    }

    @Override
    public void switchAccount() {
        Qsdk.getInstance().switchAccount();
    }

    @Override
    public void showAccountCenter() {
        Qsdk.getInstance().showAccountCenter();
    }

    @Override
    public int channelType() {
        return Qsdk.getInstance().channelType();
    }


}
