/*
 * Adapts IUser to BelsatecCenter. Custom login, register, quick register and logout are forwarded
 * to the shared center, while login, switchAccount, showAccountCenter, exit and share do nothing.
 * channelType always returns 0.
 */
package com.belsatec.sdks.center;

import android.app.Activity;

import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.utils.ShareData;

public class BelsatecUser implements IUser {
	private Activity context=null;
	
	/**
	 * Hands the activity to the center singleton on construction, so forwarded requests can show
	 * their wait dialog.
	 */
	public BelsatecUser(Activity activity){
		context = activity;
		initCenter();
	}
	
	private void initCenter(){
		BelsatecCenter.getInstance().initCenter(context);
	}
	
	@Override
	public void login() {		
	}

	@Override
	public void loginCustom(String obj) {
		BelsatecCenter.getInstance().loginCustom(obj);
	}

	@Override
	public void registerCustom(String obj) {
		BelsatecCenter.getInstance().registerCustom(obj);
	}

	@Override
	public void quickRegisterCustom(String obj) {
		BelsatecCenter.getInstance().quickRegisterCustom(obj);
	}
	
	@Override
	public void logout() {
		BelsatecCenter.getInstance().logout();
	}

	@Override
	public void switchAccount() {
	}

	@Override
	public void showAccountCenter() {
	}

	@Override
	public int channelType() {
		return 0;
	}
	
	@Override
	public void exit() {
	}

	@Override
	public void share(ShareData share) {
	}
}
