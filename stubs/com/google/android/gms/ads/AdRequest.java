package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, built with its Builder. It carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    /**
     * Unlike the SDK's Builder, this one offers only build(), with no options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
