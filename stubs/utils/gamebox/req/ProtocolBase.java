package utils.gamebox.req;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the game-box plug-in's request that the launcher sends in onStart. The plug-in's
 * server is not here: it logs the call and sends nothing.
 */
public class ProtocolBase {
    public static void postRequest(Activity activity) {
        Log.i("ProtocolBase", "postRequest " + activity.getClass().getSimpleName());
    }
}
