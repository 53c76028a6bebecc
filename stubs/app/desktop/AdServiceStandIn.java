/*
 * Ad calls only log; storeUrl is read once, when the class loads.
 */
package app.desktop;

import com.badlogic.gdx.Gdx;

import app.config.AdBanner;

/**
 * A plain stand-in for the phone's ad service, which the desktop does not have: it shows no ad,
 * only logs each call, and answers the store address from the setting "store.url"
 * (-Dstore.url=...), by default a page on this machine.
 */
public class AdServiceStandIn implements AdBanner {
    public static String storeUrl = System.getProperty("store.url", "http://localhost/store");

    @Override
    public void setBannerVisible(boolean visible, boolean top) {
        Gdx.app.log("ads", "stand-in: setBannerVisible(" + visible + ", " + top + ")");
    }

    @Override
    public void showInterstitial() {
        Gdx.app.log("ads", "stand-in: showInterstitial()");
    }

    @Override
    public String getRateUrl() {
        Gdx.app.log("ads", "stand-in: getRateUrl() -> " + storeUrl);
        return storeUrl;
    }
}
