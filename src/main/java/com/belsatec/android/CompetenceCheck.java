/*
 * Asks for phone-state and storage permissions at runtime and reacts to the user's answer.
 * MainActivity calls StartCheck from onCreate, which sends a request if any of the three is
 * missing. The Activity's onRequestPermissionsResult then forwards the outcome here. A denial
 * shows a dialog that either opens this app's system settings page or ends the process, while full
 * approval calls ActivityManager.restartPackage on the package. One shared instance keeps the
 * dialog and the package name between these calls.
 */
package com.belsatec.android;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CompetenceCheck
{
    /**
     * Created lazily by getInstance and held in a static field, so the cached dialog and mPackName
     * survive from StartCheck to the result callback.
     */
    private static CompetenceCheck instance;

    /**
     * All three are checked, and all three are requested together.
     */
    String[] permissions = {  Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Rebuilt on every initPermission call; it only decides whether a request is needed.
     */
    List<String> mPermissionList = new ArrayList<>();

    AlertDialog mPermissionDialog;

    /**
     * The result handler acts only when requestCode equals this value, so requestPermissions and
     * onRequestPermissionsResult must use the same number.
     */
    private final int mRequestCode = 100;
    /**
     * Set on each result callback and read by the settings button to build the package URI.
     */
    String mPackName= "" ;


    private CompetenceCheck()
    {}

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static CompetenceCheck getInstance()
    {
        if (instance == null )
        {
            instance = new CompetenceCheck();
        }
        return instance;
    }

    public void StartCheck(Activity mActivity)
    {
        // Runtime checks run on API 23 and above; on older devices StartCheck does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            initPermission(mActivity);
        }
    }


    private void initPermission(Activity mActivity) {
        mPermissionList.clear();//清空没有通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) { //判断多个～个权限是否都有通过
                mPermissionList.add(permissions[i]); //添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Requests the whole permissions array, not just mPermissionList, so results for all
            // three names come back. They reach this class only if the Activity forwards
            // onRequestPermissionsResult, as MainActivity does.
            ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
        }
    }


    // 请求权限回调
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, @NonNull String packName, Activity mActivity)
    {
        // Stored before the requestCode test, so any forwarded result updates it, whatever its
        // code.
        mPackName = packName;
        // Results with any other request code are ignored.
        if( mRequestCode == requestCode) {

            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++)
            {
                // A single denial is enough to show the dialog.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                showPermissionDialog(mActivity);
            }
            else
            {
                // Reached when no result is a denial, including an empty grantResults array: the
                // loop never sets the flag, so an interrupted request lands here too.
                ActivityManager am= (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(packName);
            }
        }
    }

    //显示缺失权限提示
    private void showPermissionDialog(Activity mActivity)
    {
        // Built only once; later denials show the same cached dialog, whose buttons keep using the
        // Activity passed on the first call.
        if (mPermissionDialog == null)
        {
            mPermissionDialog =new AlertDialog.Builder(mActivity)
                    .setMessage("Permission is disabled,Please manually authorize")
                    .setPositiveButton("setting", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            cancelPermissionDialog();
                            // Gives a URI such as package: followed by the package name, which the
                            // settings action uses to open this app's details page.
                            Uri packageURI =Uri.parse("package:"+mPackName);
                            Intent intent =new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                            mActivity.startActivity(intent);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //关闭对话框
                            cancelPermissionDialog();
                            // After the dialog closes, the whole process ends with status 0.
                            System.exit(0);
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }


    //关闭对话框
    private void cancelPermissionDialog()
    {
        // Assumes the dialog exists; only its own buttons call this, after showPermissionDialog
        // has built it.
        mPermissionDialog.cancel();
    }


}
