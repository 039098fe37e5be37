/*
 * Collects the four login values through setters and writes them as a single JSON object string,
 * which a platform hands to the game.
 */
package com.belsatec.sdks.impl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a platform's login hands to the game: the platform, the user's sid, the channel and the
 * platform's own data.
 */
public class LoginResult {
	private String platform;
	private String sid;
	private String channel;
	private String expansion;

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setExpansion(String expansion) {
		this.expansion = expansion;
	}

	public String toJsonString() {
		JSONObject js = new JSONObject();
		try {
			js.put("platform", platform);
			js.put("sid", sid);
			js.put("channel", channel);
			// org.json drops a key whose put value is null, so unset fields are missing from the
			// output. Because expansion is a String, any JSON inside it appears escaped.
			js.put("expansion", expansion);
		} catch (JSONException e) {
			Log.e("LoginResult", e.toString());
		}
		return js.toString();
	}
}
