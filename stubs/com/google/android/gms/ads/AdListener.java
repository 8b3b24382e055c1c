package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener: the callbacks the launcher overrides. The stand-in
 * InterstitialAd never loads an ad, so they are never called.
 */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has onAdFailedToLoad and onAdOpened, which this one lacks.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
