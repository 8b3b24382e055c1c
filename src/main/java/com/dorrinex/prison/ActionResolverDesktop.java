/*
 * Desktop version of the platform hooks: each call only prints a line to standard output, so the
 * game can run with no ads, analytics or store.
 */
package com.dorrinex.prison;

public class ActionResolverDesktop implements ActionResolver {

    public ActionResolverDesktop(){

    }

    @Override
    public void showOrLoadInterstital() {
        System.out.println("showOrLoadInterstital()");
    }

    @Override
    public void yandexEvent(String eventName, String eventParameters) { System.out.println("Test ANALITIKA");}

    @Override
    public void buyItem(int choise) {
        System.out.println("buyItem");
    }

    @Override
    public void restorePurchase() {
        System.out.println("restorePurchase");
    }
}
