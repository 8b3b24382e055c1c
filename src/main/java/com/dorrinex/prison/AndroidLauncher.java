/*
 * Android activity that hosts the game and supplies its platform hooks through ActionResolver.
 * onCreate builds the game with this activity as its resolver and registers a GooglePlayResolver
 * as the static platform resolver. initialize then starts the game loop, and after that in-app
 * purchases are installed and one interstitial ad is prepared. Ad and analytics calls arrive from
 * the game thread and are posted to the UI thread with runOnUiThread. Immersive mode is applied
 * again on resume and on each user interaction.
 */
package com.dorrinex.prison;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.plugin.protocol;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.yandex.metrica.YandexMetrica;

import utils.gamebox.req.ProtocolBase;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {
	protected AdView adView;
	EscapeFromPrison game;
	private InterstitialAd interstitialAd;
	private static final String TAG = "AndroidLauncher";
	private static final String TEST_ID_INTERSTITIAL = "YOUR_TEST_AD_UNIT_ID";
	private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_AD_UNIT_ID";
	private static final String API_key_yandex = "YOUR_YANDEX_API_KEY";

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		protocol.r(this);
		super.onCreate(savedInstanceState);
		game = new EscapeFromPrison(this);
		useImmersiveMode(true);
		YandexMetrica.activate(getApplicationContext(), API_key_yandex);
		YandexMetrica.enableActivityAutoTracking(getApplication());
		RelativeLayout layout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // This must be set before game.getPlatformResolver() is called below, because that getter
        // reads the same static field this setter writes.
        EscapeFromPrison.setPlatformResolver(new GooglePlayResolver(game));
        initialize(game,config);
        game.getPlatformResolver().installIAP();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
            }
        });
	}
	@Override
	public void showOrLoadInterstital() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					// A call that finds the ad not loaded only starts a load. A later call shows
					// it once loading has finished, so showing an ad takes at least two calls.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						AdRequest interstitialRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(interstitialRequest);
					}
				}
			});
		} catch (Exception e) {
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		useImmersiveMode(true);
	}
	/**
	 * The parameter string is passed through as given; nothing here parses or checks it.
	 */
	@Override
	public void yandexEvent(final String eventName, final String eventParameters){
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					YandexMetrica.reportEvent(eventName, eventParameters);

				}
			});
		} catch (Exception e) {
		}
	}
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		useImmersiveMode(true);
	}

	@Override
	public void buyItem(int choice) {
	}
	@Override
	public void restorePurchase() {
	}

	@Override
	protected void onStart() {
		ProtocolBase.postRequest(this);
		super.onStart();
	}
}
