/*
 * An immutable result record. A platform widget builds it, and it is turned into the JSON string
 * that Unity receives. Because the data field is itself a string, a nested JSON payload arrives
 * escaped inside it, and the receiver must parse it a second time.
 */
package com.belsatec.sdks.impl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One result of a platform: a code of BelsatecSdkDef.BelsatecCode, the platform's name and its data.
 */
public class ResultData {
	private int code;
	private String platform;
	private String data;

	public ResultData(int code, String platform, String data) {
		this.code = code;
		this.platform = platform;
		this.data = data;
	}

	/**
	 * The JSON that Unity gets in OnResult: code, platform and data.
	 */
	public String toJsonStr() {
		JSONObject js = new JSONObject();
		try {
			js.put("code", code);
			js.put("platform", platform);
			js.put("data", data);
		} catch (JSONException e) {
			Log.e("ResultData", e.toString());
		}
		return js.toString();
	}
}
