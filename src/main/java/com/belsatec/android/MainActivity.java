/*
 * Unity-facing Activity that turns calls from the game into Belsatec SDK calls and forwards
 * Android lifecycle events to the SDK. Most user and pay methods take a platform string, wrap the
 * SDK call in a Runnable and hand it to runOnMainThread, so they return before the work is done.
 * Results do not come back as return values: the listener set in onCreate passes each ResultData
 * to sendCallback, which sends it to Unity as an "OnResult" message. onCreate also starts
 * CompetenceCheck, whose answer returns through onRequestPermissionsResult. Helpers read this
 * activity's manifest meta-data and log the app's signing-key hash.
 */
package com.belsatec.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Base64;
import android.util.Log;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.Widget.BelsatecGameData;
import com.belsatec.sdks.Widget.BelsatecPay;
import com.belsatec.sdks.Widget.BelsatecUser;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.ResultData;
import com.belsatec.sdks.impl.BelsatecSDK;
import com.belsatec.sdks.utils.ShareData;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between Unity and the Belsatec SDK. Unity calls these public methods, and SDK results come
 * back to the "BelsatecSDK" GameObject through sendCallback.
 */
public class MainActivity extends UnityPlayerNativeActivity implements UnityCallback
{
    /**
     * UnitySendMessage addresses the GameObject by this exact name, so it must match the object in
     * the Unity scene.
     */
    public static final String CALLBACK_GAMEOBJECT_NAME = "BelsatecSDK";
    private static final String TAG = "MainActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before init, so the SDK already has a receiver when init and the lifecycle calls
        // run.
        BelsatecSDK.getInstance().setSDKListener(new UnityBelsatecSdkListener(this));
        BelsatecSDK.getInstance().init(this);
        BelsatecSDK.getInstance().onCreate(savedInstanceState);
        // Runs after the SDK is set up. If a permission is missing, the answer comes back through
        // onRequestPermissionsResult, which forwards it to CompetenceCheck.
        CompetenceCheck.getInstance().StartCheck(this);
    }


    /**
     * platform is final so the Runnable can capture it; the login result arrives later through the
     * listener, not from this call.
     */
    public void login(final String platform )
    {
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().login(platform);
            }
        });
    }

    /**
     * Unlike the other entry points, this runs on the calling thread; gameData is JSON read by
     * GameData.loadJsonData.
     */
    public void submitGameData(String platform ,String gameData)
    {
        GameData gd = new GameData();
        gd.loadJsonData(gameData);
        BelsatecGameData.getInstance().submitGameData(platform ,gd);
    }

    /**
     * Always returns true: the share itself runs later on the main thread, so the return value
     * says nothing about its outcome.
     */
    public boolean share(final String platform ,String sharedata)
    {
        Log.d(TAG ,"share data:"+sharedata);
        final ShareData sd = new ShareData();
        Log.d(TAG ,"shareData:"+sharedata);
        sd.loadJsonData(sharedata);
        Log.d(TAG ,"shareData:"+sd);
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().share(platform ,sd);
            }
        });
       return true;
    }

    @Override
    public void sendCallback(String name, String jsonParams) {
        // A null payload is sent as an empty string; name becomes the method called on the Unity
        // side, such as "OnResult".
        UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME , name, jsonParams == null ? "" : jsonParams);
    }

    public void loginCustom(final  String platform, final String customData)
    {
        Log.d(TAG ,"loginCustom");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().loginCustom(platform ,customData);
            }
        });
    }

    public  void  registerCustom(final  String platform, final String customData)
    {
        Log.d(TAG ,"registerCustom");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().registerCustom(platform ,customData);
            }
        });
    }

    public  void  quickRegisterCustom(final  String platform,final  String customData)
    {
        Log.d(TAG ,"quickRegisterCustom");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().quickRegisterCustom(platform ,customData);
            }
        });
    }

    public void   showAccountCenter(final String platform)
    {
        Log.d(TAG ,"showAccountCenter");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().showAccountCenter(platform);
            }
        });
    }



    public void   showAccountCenter()
    {

    }

    public void   switchAccount(final String platform)
    {
        Log.d(TAG ,"switchAccount");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().switchAccount(platform);
            }
        });
    }

    public void   logout(final String platform)
    {
        Log.d(TAG ,"logout");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().logout(platform);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The SDK sees each activity result before the superclass does.
        BelsatecSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode , resultCode, data);
    }

    @Override
    public void onDestroy()
    {
        // The SDK is shut down before the superclass tears the activity down.
        BelsatecSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The same result goes to the superclass, the SDK and CompetenceCheck. CompetenceCheck
        // acts only on its own request code and needs the package name for its settings page and
        // restart.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BelsatecSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        CompetenceCheck.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, getPackageName(), this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // From here down, each lifecycle method calls super first and then forwards the same event
        // to the SDK, the reverse of onActivityResult and onDestroy above.
        super.onSaveInstanceState(outState);
        BelsatecSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        BelsatecSDK.getInstance().onStart();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        BelsatecSDK.getInstance().onRestart();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        BelsatecSDK.getInstance().onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        BelsatecSDK.getInstance().onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        BelsatecSDK.getInstance().onStop();
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        BelsatecSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        BelsatecSDK.getInstance().onNewIntent(intent);
    }

    public void   exit(final String platform)
    {
        Log.d(TAG ,"exit");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                BelsatecUser.getInstance().exit(platform);
            }
        });
    }

    public void pay(final String platform, final String data)
    {
        try
        {
            // Every key is required. A missing or mistyped field throws JSONException, and then
            // nothing reaches the SDK and Unity gets a pay failure.
            JSONObject jsData = new JSONObject(data);
            final PayParams payData = new PayParams();
            // getInt also accepts numeric strings and drops any fraction, so a price of 6.99
            // becomes 6.
            payData.setBuyNum(jsData.getInt("buyNum"));
            payData.setCoinNum(jsData.getInt("coinNum"));
            payData.setPrice(jsData.getInt("price"));
            // Keys are case-sensitive: productID, orderID, userID, roleID and serverID end in a
            // capital ID.
            payData.setProductID(jsData.getString("productID"));
            payData.setBuyNum(jsData.getInt("buyNum"));
            payData.setProductName(jsData.getString("productName"));
            payData.setOrderId(jsData.getString("orderID"));
            payData.setUserId(jsData.getString("userID"));
            payData.setRoleId(jsData.getString("roleID"));
            payData.setCurrency(jsData.getString("currency"));
            payData.setExtension(jsData.getString("extension"));
            payData.setServerId(jsData.getString("serverID"));
            payData.setServerName(jsData.getString("serverName"));
            payData.setRoleName(jsData.getString("roleName"));
            payData.setRoleLevel(jsData.getInt("roleLevel"));

            // Parsing happens on the caller's thread; only the SDK pay call is posted, holding the
            // finished payData.
            BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
                public void run() {
                    BelsatecPay.getInstance().pay(platform ,payData);
                }
            });
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            // The exception message, for example the name of the missing key, travels in the
            // failure ResultData.
            BelsatecSDK.getInstance().onResult(new ResultData(BelsatecSdkDef.BelsatecCode.CODE_PAY_FAIL, platform, e.getMessage()));
        }
    }

    public void   isSupportExit()
    {

    }

    public void   isSupportAccountCenter()
    {

    }


    public void   isSupportLogout()
    {

    }
    public void OpenUrl(String url)
    {
            // Uri.parse does not check the string. If no app can handle the VIEW intent,
            // startActivity throws ActivityNotFoundException, which is not caught here.
            Uri uri = Uri.parse(url);
            Intent intent =new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
    }


    /**
     * Logs a Base64 SHA-1 of each signing certificate and returns the last one. It returns null if
     * there are no signatures or if the lookup or digest throws, after logging the error.
     */
    public static String printKeyHash(Activity context)
    {
        PackageInfo packageInfo;

        String key = null;

        try {
            //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意，
            //在用其他包名的前提是，此方法传递的参数 Context 应该是对应包的上下文。
            String packageName = context.getApplicationContext().getPackageName();

            //返回包含所有签名信息
            packageInfo = context.getPackageManager().getPackageInfo(packageName , PackageManager.GET_SIGNATURES);
            Log.i(TAG, "Package Name=" + context.getApplicationContext().getPackageName());
            //获取 APP 所有的签名信息
            for (Signature signature :packageInfo.signatures)
            {
                // "SHA" gives SHA-1, a 20-byte digest that Base64 turns into 28 characters. DEFAULT
                // also appends a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");

                //签名生成令牌
                md.update(signature.toByteArray());

                //把摘要转化为 Base64 字符串
                key = new String(Base64.encode(md.digest(),Base64.DEFAULT));

                Log.i(TAG, "HasKey=" +key);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return key;
    }

    /**
     * Reads meta-data declared on this activity's manifest entry, not the application's. For
     * example, a missing belsatecSDK.ID with default "" returns "". The result is logged at error
     * level on every call, success included.
     */
    public String GetMetaData(String key,String defaultValue)
    {
        String value = defaultValue;
        try
        {
            ActivityInfo ai = getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            // When metaData is null the exception keeps defaultValue; a bundle that lacks the key
            // gives defaultValue too.
            value = ai.metaData.getString (key, defaultValue);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Log.e(TAG, String.format("Get Meta Data Excepation: key=%s; value=%s;", key,value));
        return value;
    }

    public String GetSDKID(String sdkId)
    {
        // The sdkId argument is not used; the value always comes from "belsatecSDK.ID".
        return  GetMetaData("belsatecSDK.ID","");
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex once the base context exists, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

}
