/*
 * Platform hooks that game code calls for interstitial ads, analytics events and purchases.
 */
package com.dorrinex.prison;

public interface ActionResolver {
	void showOrLoadInterstital();
	void yandexEvent(String eventName, String eventParameters);
	void buyItem(int choise);
	void restorePurchase();
}
