/*
 * Adds a full-screen colored overlay and an optional icon on top of the Unity view while the game
 * starts, and lets the game change or remove them later. onCreate reads the color, alpha and icon
 * name from string resources and adds both views to mUnityPlayer after MainActivity's setup has
 * run. GetSplashInfo reads a list of icon, color and alpha entries from the SplashConfig.xml
 * asset, and SetSplashContent applies one entry to the existing views. HideSplash removes both
 * views on the main thread and frees the icon bitmap. iconView, view and displayMetrics are the
 * state these methods share.
 */
package com.belsatec.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsatec.sdks.utils.ConfigUtils;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class SplashActivity extends MainActivity {

    private static final String TAG = "MainActivity";

    /**
     * Both are null before onCreate and after HideSplash; iconView also stays null when the icon
     * name matches no drawable.
     */
    private ImageView iconView = null;
    private View view = null;

    private DisplayMetrics displayMetrics = null;
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        // super runs MainActivity's setup first, including SDK init and the permission check.
        super.onCreate(savedInstanceState);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String colorSt = getResources().getString(R.string.SplashBlackColor);
        String alphaSt = getResources().getString(R.string.SplashBlackAlpha);
        String splashIcon = getResources().getString(R.string.SplashIcon);
        Log.i(TAG, "corlor=" + colorSt + "|alpha=" + alphaSt + "|icon=" + splashIcon);
        // Color.parseColor and Float.parseFloat throw on malformed resource strings, which stops
        // onCreate; the color needs a form like #RRGGBB or #AARRGGBB.
        int blackColor = Color.parseColor(colorSt);
        float blackAlpha = Float.parseFloat(alphaSt);
        view = new View(this);
        view.setBackgroundColor(blackColor);
        view.setAlpha(blackAlpha);
        // The minimum size is the display's pixel size, so the overlay covers the screen.
        view.setMinimumHeight(displayMetrics.heightPixels);
        view.setMinimumWidth(displayMetrics.widthPixels);
        mUnityPlayer.addView(view);
        // getIdentifier returns 0 when no drawable has that name, and then no icon view is
        // created.
        int splashIndex = getResources().getIdentifier(splashIcon, "drawable", getPackageName());

        if (splashIndex != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), splashIndex);
            iconView = new ImageView(this);
            iconView.setImageBitmap(bitmap);
            iconView.getDrawable().getIntrinsicHeight();
            iconView.getDrawable().getIntrinsicWidth();
            // On landscape or square displays the icon keeps its own size. In portrait its height
            // is scaled by width/height, so 1080x1920 gives scaleY 0.5625 while scaleX stays 1.
            if (displayMetrics.widthPixels >= displayMetrics.heightPixels)
            {
                    iconView.setScaleX(1.0f);
                    iconView.setScaleY(1.0f);
            }
            else
            {
                    iconView.setScaleX(1.0f);
                    iconView.setScaleY(displayMetrics.widthPixels / (displayMetrics.heightPixels *1.0f));
            }
            mUnityPlayer.addView(iconView);
        }
    }

    public void HideSplash() {
        // Posted to the main looper so the views are changed on the UI thread, whichever thread
        // calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                if (iconView != null) {
                    mUnityPlayer.removeView(iconView);
                    // After removal from mUnityPlayer, any parent still holding the view also
                    // drops it.
                    ViewGroup parent = (ViewGroup) iconView.getParent();
                    if (parent != null) {
                        parent.removeView(iconView);
                    }
                    // The bitmap is recycled only after the view is detached.
                    ReleaseImageViewResouce(iconView);
                }
                if (view != null) {
                    mUnityPlayer.removeView(view);
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                }
                // Clearing both fields makes later SetSplashContent calls return false and makes a
                // second HideSplash do nothing.
                iconView = null;
                view = null;
            }
        });
    }


    /**
     * Recycles only the bitmap of a BitmapDrawable that is not yet recycled, so a second call on
     * the same view does nothing.
     */
    public static void ReleaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public ArrayList<SplashItemInfo> GetSplashInfo()
    {
        // If reading or parsing throws, for example on a bad color or alpha, the error is logged
        // and the entries parsed so far are returned, possibly none.
        String xmlStr = ConfigUtils.getAssetConfig(this , "SplashConfig.xml");
        XmlPullParser splashXml = Xml.newPullParser();
        ArrayList<SplashItemInfo> infos = new ArrayList<SplashItemInfo>();

        try
        {
            StringReader xmlReader = new StringReader(xmlStr);
            splashXml.setInput(xmlReader);
            int eventType = splashXml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {

                    case XmlPullParser.START_TAG:
                        // 获得解析器当前元素的名称
                        String tagName = splashXml.getName();
                        switch (tagName)
                        {
                            case "SplashItem":
                                SplashItemInfo spi = new SplashItemInfo();
                                // Attributes are read by position, not by name: icon name, then
                                // color, then alpha, so their order in the XML matters. An unknown
                                // icon name gives SplashIcon 0.
                                spi.SplashIcon = getResources().getIdentifier(splashXml.getAttributeValue(0), "drawable", getPackageName());
                                spi.BlackColor = Color.parseColor(splashXml.getAttributeValue(1));
                                spi.BlackAlpha = Float.parseFloat(splashXml.getAttributeValue(2));
                                infos.add(spi);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                // 移动到下一个解析事件
                eventType = splashXml.next();
            }
            xmlReader.close();
        }
        catch (Exception e)
        {
            Log.e(TAG,"xml解析错误"+e.toString());
        }
        return infos;
    }

    public boolean SetSplashContent(SplashItemInfo si)
    {
        // Returns false with no changes when no entry is given or a view is gone, for example
        // after HideSplash or when onCreate found no icon.
        if(si == null || view == null|| iconView == null )
            return false;
        // Color and alpha are applied even when the entry has no icon; in that case the method
        // still returns false.
        view.setBackgroundColor(si.BlackColor);
        view.setAlpha(si.BlackAlpha);
        view.setMinimumHeight(displayMetrics.heightPixels);
        view.setMinimumWidth(displayMetrics.widthPixels);

        if(si.SplashIcon != 0)
        {
            // The old bitmap is recycled before the new one is decoded, so only one icon bitmap is
            // held at a time.
            ReleaseImageViewResouce(iconView);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), si.SplashIcon);
            iconView.setImageBitmap(bitmap);
            iconView.getDrawable().getIntrinsicHeight();
            iconView.getDrawable().getIntrinsicWidth();
            // Same scaling rule as onCreate: portrait squeezes the height by width/height.
            if (displayMetrics.widthPixels >= displayMetrics.heightPixels)
            {
                iconView.setScaleX(1.0f);
                iconView.setScaleY(1.0f);
            }
            else
            {
                iconView.setScaleX(1.0f);
                iconView.setScaleY(displayMetrics.widthPixels / (displayMetrics.heightPixels *1.0f));
            }
            return true;
        }
        return false;
    }
}
