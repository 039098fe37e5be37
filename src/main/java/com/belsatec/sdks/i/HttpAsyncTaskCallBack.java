/*
 * Gets the outcome of HttpAsyncTask: the body on success, or a text naming the reason on failure.
 */
package com.belsatec.sdks.i;

/**
 * Answer of an HttpAsyncTask, on the main thread.
 */
public interface HttpAsyncTaskCallBack {
	void onTaskFinished(String result);

	void onTaskFailed(String result);
}
