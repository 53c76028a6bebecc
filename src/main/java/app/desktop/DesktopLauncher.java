/*
 * Starts the game on the desktop in a fixed 360x640 window titled Ludo. The ad and store service
 * is the AdServiceStandIn object, which LudoGame receives through its constructor.
 */
package app.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.config.LudoGame;

/**
 * The desktop start: the game in a 360x640 window, half of its 720x1280 world.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ludo");
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new LudoGame(new AdServiceStandIn()), config);
    }
}
