/*
 * Keeps one shared SDK object that holds the game activity, one result listener, a handler bound
 * to the main looper, and a list of lifecycle callbacks. init stores the activity, sets up
 * WidgetFactory, then walks every platform name from Platforms and initialises the user, pay, game
 * data and ads widgets for it. Each activity lifecycle method fans out to every registered
 * callback in the order they were added, which is how a channel adapter such as the Quick bridge
 * receives onCreate and the rest. Channel code reports outcomes back through onResult, which hands
 * them to the listener the game set.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belsatec.sdks.Widget.BelsatecAds;
import com.belsatec.sdks.Widget.BelsatecGameData;
import com.belsatec.sdks.Widget.BelsatecPay;
import com.belsatec.sdks.Widget.BelsatecUser;
import com.belsatec.sdks.i.IActivityListener;
import com.belsatec.sdks.i.IBelsatecListener;
import com.belsatec.sdks.utils.Platforms;

import java.util.ArrayList;
import java.util.List;

public class BelsatecSDK {
    private static final String TAG = "BelsatecSDK";
    //游戏入口activity
    private Activity context;
    //SDK监听类
    private IBelsatecListener listener;
    //主线程的Handler
    private Handler mainThreadHandler;
    //安卓生命周期回调监听
    private List<IActivityListener> activityCallbacks = new ArrayList<IActivityListener>();

    /**
     * Creates the instance on the first call; every later call returns that same object, so all
     * channel code shares its listener and callback list.
     */
    public static BelsatecSDK getInstance() {
        if (instance == null) {
            instance = new BelsatecSDK();
        }
        return instance;
    }

    /**
     * Binding the handler to the main looper means runnables posted through it run on the UI
     * thread whichever thread posts them.
     */
    private BelsatecSDK() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 配置SDK监听类
     *
     * @param listener
     */
    public void setSDKListener(IBelsatecListener listener) {
        // Replaces any earlier listener, so only the most recently set one receives results.
        this.listener = listener;
    }

    /**
     * 配置Activity监听类
     *
     * @param activityCallBackAdapter
     */
    public void addActivityCallbacks(ActivityCallBackAdapter activityCallBackAdapter) {
        Log.i(TAG, "添加新的生命周期回调");
        // Appends without checking for duplicates, so an adapter added twice gets every event
        // twice, and dispatch order is add order.
        activityCallbacks.add(activityCallBackAdapter);
    }

    //SDK实例
    private static BelsatecSDK instance;

    /**
     * 初始化SDK
     *
     * @param context 游戏主Activity
     */
    public void init(Activity context) {
        // Kept for getContext and for the runOnUiThread fallback in runOnMainThread; both see null
        // until init runs.
        this.context = context;

        //初始化WidgetFactory
        WidgetFactory.getInstance().init();

        //配置预先设置的渠道
        for (String platform : Platforms.getPlatforms()) {
            // For each platform all four widgets are initialised, in the order user, pay, game
            // data, ads; an empty platform list leaves only WidgetFactory set up.
            Log.d(TAG, "init platform:" + platform);
            BelsatecUser.getInstance().init(platform);
            BelsatecPay.getInstance().init(platform);
            BelsatecGameData.getInstance().init(platform);
            BelsatecAds.getInstance().init(platform);
        }

    }

    /**
     * 在主线程异步运行
     *
     * @param runnable
     */
    public void runOnMainThread(Runnable runnable) {
        // The constructor always creates the handler, so this branch is the one taken; post queues
        // the runnable even when already on the main thread, so it runs later rather than inline.
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (context != null) {
            context.runOnUiThread(runnable);
        }
    }

    /**
     * 获取游戏主Activity
     * @return Activity
     */
    public Activity getContext() {
        return this.context;
    }

    // 以下是监听游戏生命周期的方法

    public void onCreate(Bundle savedInstanceState) {
        // A callback added after this dispatch has run never receives onCreate, so adapters must
        // be registered before the activity forwards it.
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onCreate(savedInstanceState);
            }
        }
    }

    /**
     * 处理SDK请求返回
     *
     * @param resultData
     */
    public void onResult(ResultData resultData) {
        // Results with no listener set are dropped, and delivery happens on the caller's thread,
        // not through the main-thread handler.
        if (listener != null) {
            listener.onResult(resultData);
        }
    }

    public void onPause() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onPause();
            }
        }
    }

    public void onResume() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onResume();
            }
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onNewIntent(newIntent);
            }
        }
    }

    public void onStop() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onStop();
            }
        }
    }

    public void onDestroy() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onDestroy();
            }
        }
    }

    public void onRestart() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onRestart();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Permission results go to every callback unfiltered; each one must check requestCode itself.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onSaveInstanceState(outState);
            }
        }
    }

    public void onStart() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onStart();
            }
        }
    }

    /**
     * Every callback is notified; none can stop the others from seeing the back press.
     */
    public void onBackPressed() {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onBackPressed();
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onWindowFocusChanged(hasFocus);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallbacks != null) {
            for (IActivityListener callback : activityCallbacks) {
                callback.onConfigurationChanged(newConfig);
            }
        }
    }

}
