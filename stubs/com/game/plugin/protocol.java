package com.game.plugin;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the game-box plug-in's start hook that the launcher calls in onCreate. The plug-in
 * host is not here: it logs the call.
 */
public class protocol {
    public static void r(Activity activity) {
        Log.i("protocol", "r " + activity.getClass().getSimpleName());
    }
}
