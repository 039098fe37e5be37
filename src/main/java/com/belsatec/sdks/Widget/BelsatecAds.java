/*
 * Keeps one ad widget per key, created in init through WidgetFactory as a TYPE_ADS widget and cast
 * to IAds. play and getAd look up that key and call the stored widget. Calling init again for the
 * same key replaces the earlier widget.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IAds;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecAds{
	private static BelsatecAds instance = null;
	private Map<String, IAds> adsWidgets = new HashMap<String, IAds>();
	
	public static BelsatecAds getInstance(){
		if(instance == null){
			instance = new BelsatecAds();
		}
		return instance;
	}
	
	public void init(String key){
		IAds ads = (IAds) WidgetFactory.getInstance().initWidget(key, BelsatecSdkDef.TYPE_ADS);
		adsWidgets.put(key,ads);
	}

	public void play(String key) {
		// Keys never passed to init are silently ignored.
		if(adsWidgets.containsKey(key)){
			adsWidgets.get(key).Play();
		}
	}
	
	public void getAd(String key) {
		if(adsWidgets.containsKey(key)){
			adsWidgets.get(key).GetAd();
		}
	}
}
