package com.dorrinex.prison;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * Платформа покупок: хранит менеджер покупок, наблюдателя и настройки магазина до установки.
 */
public abstract class PlatformResolver {
	protected EscapeFromPrison game;
	protected PurchaseManager mgr;
	PurchaseObserver purchaseObserver;
	PurchaseManagerConfig config;

	public PlatformResolver(EscapeFromPrison game) {
		this.game = game;
	}

	/**
	 * Only stores the three objects. Nothing is installed until installIAP() is called.
	 */
	public void initializeIAP(PurchaseManager mgr, PurchaseObserver purchaseObserver, PurchaseManagerConfig config) {
		this.mgr = mgr;
		this.purchaseObserver = purchaseObserver;
		this.config = config;
	}

	/**
	 * Does nothing until initializeIAP() has supplied a manager.
	 */
	public void installIAP() {
		//без менеджера покупок устанавливать нечего
		if (mgr == null) return;
		mgr.install(purchaseObserver, config, true);
	}
}
