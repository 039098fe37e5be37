/*
 * Reads an app asset in full into a UTF-8 string. HttpAsyncTask uses the same readText for
 * response bodies.
 */
package com.belsatec.sdks.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConfigUtils {
	/**
	 * The text of an asset of the app, or an empty string where it can't be read.
	 */
	public static String getAssetConfig(Context context, String fileName) {
		try {
			return readText(context.getAssets().open(fileName));
		} catch (IOException e) {
			Log.e("ConfigUtils", fileName + ": " + e);
			// A missing file and an unreadable file both give this result, so callers can't tell a
			// failure from an empty asset.
			return "";
		}
	}

	/**
	 * Reads the stream to its end as UTF-8 text, and closes it.
	 */
	static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		// The bytes are decoded only once, at the end, so a multibyte character split across two
		// 4096-byte reads still decodes correctly.
		return out.toString("UTF-8");
	}
}
