/*
 * Forwards each game data submission to Qsdk, which maps create-role, level-up and enter-game
 * reports to role info.
 */
package com.belsatec.sdks.q;

import android.app.Activity;

import com.belsatec.sdks.i.IGameData;
import com.belsatec.sdks.impl.GameData;

public class QGameData implements IGameData {
	private Activity context;

	public QGameData(Activity context) {
		this.context = context;
	}

	@Override
	public void submitGameData(GameData data) {
		Qsdk.getInstance().submitGameData(data);
	}

}
