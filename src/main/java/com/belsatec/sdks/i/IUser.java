/*
 * BelsatecUser forwards each call here by platform key. The String arguments are the game's JSON,
 * passed through untouched.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.utils.ShareData;

/**
 * A platform's account widget. Results come back through BelsatecSDK.onResult.
 */
public interface IUser {
	void login();

	void loginCustom(String obj);

	void registerCustom(String obj);

	void quickRegisterCustom(String obj);

	void logout();

	void switchAccount();

	void showAccountCenter();

	int channelType();

	void exit();

	void share(ShareData data);
}
