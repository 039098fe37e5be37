/*
 * Stand-in for the Unity engine's player (not the engine): a plain view for the activity to show,
 * and UnitySendMessage, which prints what the Java layer sends to the game's scripts.
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    public UnityPlayer(Context context)
    {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
