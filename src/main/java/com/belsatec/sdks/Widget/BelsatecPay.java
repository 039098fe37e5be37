/*
 * Keeps one lazily made instance that maps a platform key to the pay widget from WidgetFactory.
 * pay forwards to that widget only after init has stored a widget for the key.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IPay;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecPay{
	private static BelsatecPay instance = null;
	private Map<String, IPay> payWidgets = new HashMap<String, IPay>();
	
	public static BelsatecPay getInstance(){
		if(instance == null){
			instance = new BelsatecPay();
		}
		return instance;
	}
	
	public void init(String key){
		IPay pay = (IPay) WidgetFactory.getInstance().initWidget(key, BelsatecSdkDef.TYPE_PAY);
		if(pay != null){
			payWidgets.put(key,pay);
		}
	}

	/**
	 * An unknown key, or a platform with no pay class, drops the purchase without any error.
	 */
	public void pay(String key, PayParams data) {
		if(payWidgets.containsKey(key)){
			payWidgets.get(key).pay(data);
		}
	}
}
