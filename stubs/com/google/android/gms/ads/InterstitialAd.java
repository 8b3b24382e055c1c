package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's interstitial ad (the old API that AndroidLauncher calls). There is no
 * ad service here: it logs what it is asked and never has an ad loaded.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "ad unit " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        // Always false here, while the SDK returns true once an ad has loaded.
        return false;
    }

    public void show() {
        Log.i(TAG, "show: no ad loaded");
    }

    public void loadAd(AdRequest request) {
        // Never loads and never calls the listener, while the SDK reports onAdLoaded or a failure.
        Log.i(TAG, "load requested for " + adUnitId + ": no ad service");
    }
}
