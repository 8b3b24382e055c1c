/*
 * Root libGDX game. It holds state shared by all screens (i18n bundle, HUD, preferences, music)
 * and the static ActionResolver and PlatformResolver hooks supplied by the launcher. The first
 * constructor selects the Google store and a single "full" entitlement offer. The purchase
 * observer and checkTransaction save a bought or restored entitlement as the "full" preference,
 * which screens read to skip ads. create loads the Russian bundle, writes defaults on first run,
 * builds the HUD, waits for queued assets and opens the loading screen.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.I18NBundle;
import com.dorrinex.prison.utils.Hud;

import java.util.Locale;

public class EscapeFromPrison extends Game {
	SpriteBatch batch;
	Texture img;
	public boolean ios = false;
	public Boolean appmetrikaState = true;
	private Boolean iosSt;
	public Boolean noads = false;
	private int isAppStore = 0;
	public I18NBundle myBundle;
	public FileHandle baseFileHandle;
	public Locale locale;
	public Music mainT;
	public Hud hud;
	/**
	 * Static, so setPlatformResolver can be called with the class alone. It must hold a value
	 * before getPlatformResolver is used.
	 */
	static PlatformResolver m_platformResolver;
	/**
	 * Static and overwritten by both constructors and by setiOSResolver; the last assignment is
	 * what every caller of getActionResolver gets.
	 */
	private static ActionResolver actionResolver;
	/**
	 * The product identifier matched against transactions; the same text is also the preference
	 * key for the unlocked version.
	 */
	public static final String productID_fullVersion = "full";
	public static final int APPSTORE_UNDEFINED = 0;
	public static final int APPSTORE_GOOGLE = 1;
	public static final int APPSTORE_OUYA = 2;
	public static final int APPSTORE_AMAZON = 3;
	public static final int APPSTORE_DESKTOP = 4;

public PurchaseManagerConfig purchaseManagerConfig;
public Preferences preferences;

	public EscapeFromPrison(ActionResolver actionResolver) {
		EscapeFromPrison.actionResolver = actionResolver;
		setAppStore(APPSTORE_GOOGLE);
		purchaseManagerConfig = new PurchaseManagerConfig();
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier("full") );
	}
	/**
	 * This path builds no purchaseManagerConfig, so that field stays null. The store stays
	 * APPSTORE_UNDEFINED because isAppStore still holds its initial 0.
	 */
	public EscapeFromPrison(ActionResolver actionResolver, boolean ios){
		this.ios = ios;
		System.out.println("IOS MODE LOUNCED!");
		EscapeFromPrison.actionResolver = actionResolver;
		setAppStore(isAppStore);
		System.out.println(actionResolver);

	}

	/**
	 * Opened lazily on first use, so the lookup happens only once Gdx.app is in place rather than
	 * during construction.
	 */
	public Preferences getPrefs() {
		if(this.preferences == null)
			this.preferences = Gdx.app.getPreferences("GAME_SETTINGS");
		return this.preferences;
	}

	public static ActionResolver getActionResolver(){
		return actionResolver;
	}

	public PurchaseObserver purchaseObserver = new PurchaseObserver() {
		public void handleInstall () {
					// Not Required
		}
		@Override
		public void handleInstallError (Throwable e) {
			Gdx.app.log("ERROR", "PurchaseObserver: handleInstallError!: " + e.getMessage());
		}
		@Override
		public void handleRestore (final Transaction[] transactions) {
			// Each restored transaction for the full product sets the preference. The loop stops
			// at the first one checkTransaction accepts, which is that same product, so later
			// transactions are not examined.
			for (int i = 0; i < transactions.length; i++) {
				if (transactions[i].getIdentifier().equals(EscapeFromPrison.productID_fullVersion)) {
					getPrefs().putBoolean("full", true);
					getPrefs().flush();
				}
				if (checkTransaction(transactions[i].getIdentifier(), true)) break;
			}
		}
		@Override
		public void handleRestoreError (Throwable e) {
			// Rethrown as an unchecked libGDX exception, so a restore failure propagates out of
			// the observer callback.
			throw new GdxRuntimeException(e);
		}
		@Override
		public void handlePurchase (Transaction transaction) {
			checkTransaction(transaction.getIdentifier(), false);
		}
		@Override
		public void handlePurchaseCanceled () {
		}
		@Override
		public void handlePurchaseError (Throwable e) {
			throw new GdxRuntimeException(e);
		}
	};

	/**
	 * Returns true only for the full-version ID, after setting noads and saving "full". Any other
	 * ID, including null, returns false with no change, since equals is called on the constant.
	 */
	protected boolean checkTransaction(String ID, boolean isRestore) {
		boolean returnbool = false;
		if (EscapeFromPrison.productID_fullVersion.equals(ID)) {
			Gdx.app.log("checkTransaction", "full version found!");
			noads = true;
			getPrefs().putBoolean("full", true);
			getPrefs().flush();
			returnbool = true;
		}
		return returnbool;
	}

	@Override
	public void create() {

		baseFileHandle = Gdx.files.internal("i18n/MyBundle");
				// The locale is fixed to Russian, so the bundle uses the ru properties file when
				// present and falls back to the base file otherwise.
				locale = new Locale("ru");
				myBundle = I18NBundle.createBundle(baseFileHandle, locale);

		// A missing FirstStart key reads as false, so these defaults are written only once: level
		// 1, visit count 1 and no full version.
		if (!getPrefs().getBoolean("FirstStart")) {
			getPrefs().putInteger("lvl", 1);
			getPrefs().putInteger("visit", 1);
			getPrefs().putBoolean("FirstStart", true);
			getPrefs().putBoolean("full", false);
			getPrefs().flush();
		}
		hud = new Hud(this);
		hud.ResetParam();

		// Block until all queued assets are loaded
		while (!Assets.manager.update()){

		}
		hud.setVoice(true);
		// GameLoad is therefore created with every queued asset already in the manager.
		this.setScreen(new GameLoad(this));
	}

	public void langRu(){
	}
	public void langEn(){
	}

	@Override
	public void dispose() {
		Assets.Unload();
		Assets.UnLoadLevelSelct();
	}

	public PlatformResolver getPlatformResolver () {
		return m_platformResolver;
	}

	public static void setPlatformResolver (PlatformResolver platformResolver) {
		m_platformResolver = platformResolver;
	}

	public int getAppStore() {
		return isAppStore;
	}

	public void setAppStore(int isAppStore) {
		this.isAppStore = isAppStore;
	}
	public static void setiOSResolver(ActionResolver platformResolver) { actionResolver =  platformResolver; }

	/**
	 * Writes the same preference as checkTransaction but leaves noads unchanged.
	 */
	public void fullUnlock(){
		getPrefs().putBoolean("full", true);
		getPrefs().flush();
		System.out.println("Разблочена полная версия");
	}
	public Boolean getIosSt() {
		return iosSt;
	}

	public void setIosSt(Boolean iosSt) {
		this.iosSt = iosSt;
	}
}
