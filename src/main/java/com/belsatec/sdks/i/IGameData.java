/*
 * Implemented per platform. BelsatecGameData forwards each submitted GameData to it.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.GameData;

/**
 * A platform's widget for the game's role data.
 */
public interface IGameData {
	void submitGameData(GameData data);
}
