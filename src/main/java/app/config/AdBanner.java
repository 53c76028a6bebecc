package app.config;

/**
 * The platform launcher's ad and store service, handed to new LudoGame(launcher). It may be null,
 * so every caller checks it first.
 */
public interface AdBanner {
    /** Shows or hides the banner; the screens call it with (false, true) when they show. */
    void setBannerVisible(boolean visible, boolean top);

    /** The ad shown when a game or level ends. */
    void showInterstitial();

    /** The address of the game's store page, opened by the Rate buttons. */
    String getRateUrl();
}
