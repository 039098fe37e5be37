/*
 * Keeps one lazily made instance that maps a platform key to the game-data widget that
 * WidgetFactory made for it. init must run for a key before submitGameData is called for that key.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IGameData;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecGameData{
	private static BelsatecGameData instance = null;
	private Map<String, IGameData> gameDataWidgets = new HashMap<String, IGameData>();
	
	public static BelsatecGameData getInstance(){
		if(instance == null){
			instance = new BelsatecGameData();
		}
		return instance;
	}
	
	public void init(String key){
		IGameData gameData = (IGameData) WidgetFactory.getInstance().initWidget(key, BelsatecSdkDef.TYPE_GAME_DATA);
		// A platform with no game-data class gives null and stays out of the map, so
		// submitGameData for it returns without any effect.
		if(gameData != null){
			gameDataWidgets.put(key,gameData);
		}
	}

	public void submitGameData(String key, GameData data) {
		if(gameDataWidgets.containsKey(key)){
			gameDataWidgets.get(key).submitGameData(data);
		}
	}
}
