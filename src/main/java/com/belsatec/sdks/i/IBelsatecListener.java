/*
 * The single callback through which each ResultData reaches the game.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.ResultData;

/**
 * The game's listener: BelsatecSDK hands it every result of the platforms.
 */
public interface IBelsatecListener {
	void onResult(ResultData data);
}
