package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (the served versions have no activate(Context, String)). There
 * is no analytics service here: it logs what it is asked.
 */
public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, String apiKey) {
        // The SDK starts reporting with this key, while here the key is only logged.
        Log.i(TAG, "activate " + apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static void reportEvent(String eventName, String eventParameters) {
        // The SDK sends the event and its parameters, while here they are only logged.
        Log.i(TAG, "event " + eventName + " " + eventParameters);
    }
}
