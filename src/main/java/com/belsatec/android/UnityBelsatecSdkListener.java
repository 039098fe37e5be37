/*
 * Forwards every SDK result to Unity by passing its JSON form, under the message name "OnResult",
 * to the UnityCallback given at construction.
 */
package com.belsatec.android;

import android.util.Log;

import com.belsatec.sdks.i.IBelsatecListener;
import com.belsatec.sdks.impl.ResultData;

public class UnityBelsatecSdkListener implements IBelsatecListener
{
    private UnityCallback context;

    public UnityBelsatecSdkListener(UnityCallback  context)
    {
        this.context = context;
    }

    @Override
    public void onResult(ResultData data)
    {
        Log.i("Listener" ,data.toJsonStr());
        this.context.sendCallback("OnResult",data.toJsonStr());
    }
}
