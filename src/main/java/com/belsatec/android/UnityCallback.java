/*
 * Sends a named message with a JSON payload to the Unity side.
 */
package com.belsatec.android;

public interface UnityCallback
{
	public void sendCallback(String name, String jsonParams);
}
