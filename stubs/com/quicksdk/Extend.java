/*
 * Stand-in for the Quick channel SDK (sign-in and billing), which no registry serves: only what the
 * project calls, doing the work plainly on this device. It logs under the tag "QuickSDK".
 */
package com.quicksdk;

public class Extend {
    /**
     * The stand-in is no channel of the Quick platform: its channel type is 0.
     */
    private static final int CHANNEL_TYPE = 0;
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
