/*
 * Stores the raw JSON and returns it unchanged from toString, without parsing it.
 */
package com.belsatec.sdks.utils;

/**
 * What the game shares, kept as the JSON it sent.
 */
public class ShareData {
	private String json;

	public void loadJsonData(String json) {
		this.json = json;
	}

	@Override
	public String toString() {
		return json;
	}
}
