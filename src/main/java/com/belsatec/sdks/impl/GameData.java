/*
 * Turns the game's role JSON into fields once, through loadJsonData. The platform widgets then
 * read those fields through the getters, and no setter exists.
 */
package com.belsatec.sdks.impl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's role data, sent as JSON: dataType (a type of BelsatecSdkDef.BelsatecGameData),
 * serverID, serverName, roleID, roleName and level.
 */
public class GameData {
	private String dataType;
	/**
	 * Read from the key serverID with getInt. org.json also accepts a numeric string there, such
	 * as "12", which gives 12.
	 */
	private int serverId;
	private String serverName;
	private String roleID;
	private String roleName;
	private int level;

	/**
	 * Reads the keys in order. A malformed JSON or a missing key stops there and is logged; the
	 * keys read before it keep their values.
	 */
	public void loadJsonData(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			dataType = jo.getString("dataType");
			serverId = jo.getInt("serverID");
			serverName = jo.getString("serverName");
			roleID = jo.getString("roleID");
			roleName = jo.getString("roleName");
			level = jo.getInt("level");
		} catch (JSONException e) {
			// Fields after the failing key keep their defaults, null or 0. For example, JSON
			// without roleName still fills dataType through serverName and roleID, but leaves
			// roleName null and level 0.
			Log.e("GameData", e.toString());
		}
	}

	public String getDataType() {
		return dataType;
	}

	public int getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getLevel() {
		return level;
	}
}
