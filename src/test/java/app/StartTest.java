/*
 * Checks that the game opens on LoadingScreen, reaches MenuScreen within the harness limit, and by
 * then has loaded every name in LoadingScreen.assetFiles under the chakka/ folder.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.board.LoadingScreen;
import app.board.MenuScreen;

public class StartTest {
    @Test
    public void loadingFillsTheBarAndOpensTheMenu() {
        GameHarness.start();
        assertTrue(GameHarness.game.getScreen() instanceof LoadingScreen);
        GameHarness.until(() -> GameHarness.game.getScreen() instanceof MenuScreen, 2000);
        MenuScreen menu = (MenuScreen) GameHarness.game.getScreen();
        // The tolerance is zero, so progress must be exactly 1.
        assertEquals(1f, menu.assets.getProgress(), 0f);
        for (String name : LoadingScreen.assetFiles) {
            assertTrue(name, menu.assets.isLoaded("chakka/" + name));
        }
    }
}
