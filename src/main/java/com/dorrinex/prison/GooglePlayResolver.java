/*
 * Sets up Google Play purchases: the constructor adds the store key to the game's purchase config,
 * then starts purchase setup with the game's purchase observer.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.pay.PurchaseManagerConfig;

public class GooglePlayResolver extends PlatformResolver{


    private final static String GOOGLEKEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    static final int RC_REQUEST = 10001;

    public GooglePlayResolver(EscapeFromPrison game) {
        super(game);
        final PurchaseManagerConfig config = game.purchaseManagerConfig;
        config.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, GOOGLEKEY);

        initializeIAP(null, game.purchaseObserver, config);

    }

}
