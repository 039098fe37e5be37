/*
 * Contract for an ad backend, with separate calls to prepare and show.
 */
package com.belsatec.sdks.i;

public interface IAds{
    //重置广告
    public abstract void GetAd();
    //播放广告
    public abstract void Play();
}
