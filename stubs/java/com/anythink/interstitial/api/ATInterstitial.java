package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the AnyThink (TopOn) ad SDK (an ad service is not rebuilt): it never has an ad to show. Loading ends in {@code onInterstitialAdLoadFail}.
 */
public class ATInterstitial {

    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }
}
