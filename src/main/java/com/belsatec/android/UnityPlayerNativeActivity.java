/*
 * Makes a UnityPlayer tied to this activity when the activity is created, and sets it as the whole
 * content view, so that subclasses reach the running Unity view through mUnityPlayer.
 */
package com.belsatec.android;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The activity that shows the Unity view. MainActivity builds on it and draws over mUnityPlayer.
 */
public class UnityPlayerNativeActivity extends Activity
{
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
