/*
 * Builds request query strings and their MD5 signatures. makeMd5Str hashes exactly the string that
 * makeGetString produces, so a signature depends on the map's iteration order and on the encoding
 * of each value.
 */
package com.belsatec.sdks.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SdkTools {
	/**
	 * Unix time in seconds.
	 */
	public static long getLinuxTime() {
		// Integer division truncates, so 12345999 ms gives 12345.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * The parameters as a query string, k=v&k=v in the map's order, the values URL-encoded.
	 */
	public static String makeGetString(Map<String, Object> param) {
		StringBuilder builder = new StringBuilder();
		try {
			for (Map.Entry<String, Object> entry : param.entrySet()) {
				if (builder.length() > 0) {
					builder.append('&');
				}
				// Keys are appended without encoding. Only values go through URLEncoder, which
				// writes a space as +, so a pwd of a&b=c d becomes a%26b%3Dc+d.
				builder.append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this only wraps a checked exception that cannot be
			// thrown.
			throw new IllegalStateException(e);
		}
		return builder.toString();
	}

	/**
	 * The lowercase hex MD5 of makeGetString(param).
	 */
	public static String makeMd5Str(Map<String, Object> param) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(makeGetString(param).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte into the range 0 to 255, so -1 is
				// written as ff and not as a sign-extended value.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
