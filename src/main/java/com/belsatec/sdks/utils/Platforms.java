/*
 * Splits on commas without trimming, so spaces around a name stay part of that name.
 */
package com.belsatec.sdks.utils;

/**
 * The platforms that this build has: the setting "platforms", names separated by commas.
 */
public class Platforms {
	public static String[] getPlatforms() {
		return SdkConfig.getString("platforms").split(",");
	}
}
