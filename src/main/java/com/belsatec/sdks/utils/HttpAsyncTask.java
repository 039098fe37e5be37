/*
 * A one-shot background GET. doInBackground returns either the body or a failure text, and the
 * succeeded flag tells onPostExecute which of the two callbacks that string goes to.
 */
package com.belsatec.sdks.utils;

import android.os.AsyncTask;

import com.belsatec.sdks.i.HttpAsyncTaskCallBack;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL in the background, then tells the callback on the main thread: onTaskFinished with the
 * body of an HTTP 200 answer, else onTaskFailed with the reason (refused, no answer in time, or
 * another status).
 */
public class HttpAsyncTask extends AsyncTask<String, Void, String> {
	private static final int TIMEOUT_MS = 5000;
	private HttpAsyncTaskCallBack callBack;
	/**
	 * Set only after the body is fully read, so a read error after a 200 status still reports
	 * failure. AsyncTask runs onPostExecute after doInBackground, so the main thread sees the
	 * final value.
	 */
	private boolean succeeded = false;

	public HttpAsyncTask(HttpAsyncTaskCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			// The two 5000 ms limits apply separately: one to connecting, and one to each wait for
			// data.
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				// For example, a 404 reaches onTaskFailed as the text "HTTP 404".
				return "HTTP " + status;
			}
			String body = ConfigUtils.readText(connection.getInputStream());
			succeeded = true;
			return body;
		} catch (Exception e) {
			// Any exception, whether a malformed URL, a refused connection or a timeout, becomes
			// its toString as the failure reason.
			return e.toString();
		} finally {
			if (connection != null) {
				// Runs on every path, whether the body was read or an error was turned into text.
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (succeeded) {
			callBack.onTaskFinished(result);
		} else {
			callBack.onTaskFailed(result);
		}
	}
}
