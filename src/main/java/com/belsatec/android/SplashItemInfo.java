/*
 * Plain holder for one splash entry (drawable id, overlay color and alpha), filled by
 * SplashActivity.GetSplashInfo.
 */
package com.belsatec.android;

import android.view.View;
import android.widget.ImageView;

public class SplashItemInfo
{
    public int SplashIcon ;
    public int BlackColor;
    public float BlackAlpha;
    public SplashItemInfo NextSplash;

    public void Sart(View view,ImageView iconView){}
    public void OnCreatMain(){};
    public void End(){}
}
