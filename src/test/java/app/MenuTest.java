/*
 * Checks the main menu and the player select screen through taps and the Back key. Results are
 * read from LudoGame's static fields, from the current screen and from the ad call names that
 * GameHarness records. Each test starts a fresh menu through the harness and finds actors by name
 * under the stage root. The game buttons are checked for the screen each one opens and for the way
 * back. The sound button is checked for its toggle and for saving its setting across pause and
 * restart. The exit dialog is checked for its buttons, and the player select rows for how each
 * choice reveals the next and what Start hands to the board.
 */
package app;

import static app.GameHarness.frames;
import static app.GameHarness.game;
import static app.GameHarness.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.board.BoardScreen2;
import app.board.MenuScreen;
import app.board.PlayerSelectScreen;
import app.config.LudoGame;
import screens.ModeSelectScreen;

public class MenuTest {
    /**
     * Searches the whole tree under the root; libGDX's findActor returns null when no actor has
     * the name.
     */
    static Actor named(Stage stage, String name) {
        return stage.getRoot().findActor(name);
    }

    /** Taps the named actor on the current screen's stage and lets the press and any fade run. */
    static void tapNamed(Stage stage, String name) {
        tap(named(stage, name));
        frames(30);
    }

    static boolean shows(Group group, String text) {
        // The search goes depth first through nested groups and matches the whole label text
        // exactly.
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return true;
            if (actor instanceof Group && shows((Group) actor, text)) return true;
        }
        return false;
    }

    static boolean[] visible(Image[] buttons) {
        // Takes a snapshot so that a whole row can be compared with assertArrayEquals.
        boolean[] shown = new boolean[buttons.length];
        for (int i = 0; i < buttons.length; i++) shown[i] = buttons[i].isVisible();
        return shown;
    }

    @Test
    public void gameButtonsOpenTheirScreensAndBackReturns() {
        MenuScreen menu = GameHarness.startAtMenu();
        // Index i pairs each button with its title, and the same index must end up in
        // LudoGame.selectedGame.
        String[] titles = { "LUDO", "SNAKE & LADDER", "SHOLO GUTI", "WORD SEARCH" };
        String[] buttons = { "ludo", "snake", "sholo", "word" };
        for (int i = 0; i < 4; i++) {
            // The log is cleared first, so the banner call checked below must come from this tap.
            GameHarness.adCalls.clear();
            tapNamed(menu.stage, buttons[i]);
            assertTrue(GameHarness.adCalls.contains("setBannerVisible"));
            assertEquals(i, LudoGame.selectedGame);
            // The first three games open player select, while Word Search opens the mode select
            // screen.
            assertTrue(buttons[i], (i < 3 ? PlayerSelectScreen.class : ModeSelectScreen.class).isInstance(game.getScreen()));
            // The title is looked up on the menu's stage, so the new screen's actors must live
            // there.
            assertTrue(titles[i], shows(menu.stage.getRoot(), titles[i]));
            // Even indexes leave with the on-screen back button and odd ones with the Back key, so
            // both routes get covered.
            if (i % 2 == 0) tapNamed(menu.stage, "back");
            else {
                GameHarness.processor.keyDown(Input.Keys.BACK);
                frames(30);
            }
            assertTrue(game.getScreen() instanceof MenuScreen);
            // The menu is taken from the game again, since coming back may bring a different
            // MenuScreen.
            menu = (MenuScreen) game.getScreen();
        }
    }

    @Test
    public void soundTogglesGreysAndIsSavedOnPause() {
        MenuScreen menu = GameHarness.startAtMenu();
        boolean muted = LudoGame.muted;
        // The button is named after the state it shows: son while sound is on, soff while muted.
        Actor sound = named(menu.stage, muted ? "soff" : "son");
        tap(sound);
        frames(10);
        assertEquals(!muted, LudoGame.muted);
        // Muted shows dark grey; sound on shows white.
        assertEquals(LudoGame.muted ? Color.DARK_GRAY : Color.WHITE, sound.getColor());
        // The field is overwritten between pause and resume, so the assert after resume passes
        // only if resume reads back the value that pause stored.
        game.pause();
        LudoGame.muted = muted;
        game.resume();
        assertEquals(!muted, LudoGame.muted);
        // A new start reads it back and shows the button as it was left.
        menu = GameHarness.startAtMenu();
        assertEquals(!muted, LudoGame.muted);
        // The fresh screen names the button after the toggled state, so the other name is looked
        // up here.
        assertEquals(LudoGame.muted ? Color.DARK_GRAY : Color.WHITE, named(menu.stage, muted ? "son" : "soff").getColor());
    }

    @Test
    public void exitDialogNotRestoresRateOpensStoreYesExits() {
        MenuScreen menu = GameHarness.startAtMenu();
        // Back on the menu opens the exit dialog with its yes button.
        GameHarness.processor.keyDown(Input.Keys.BACK);
        frames(30);
        assertNotNull(named(menu.stage, "yes"));
        // A second Back must not stack another dialog: the root keeps the same number of children.
        int actors = menu.stage.getRoot().getChildren().size;
        GameHarness.processor.keyDown(Input.Keys.BACK);
        frames(30);
        assertEquals(actors, menu.stage.getRoot().getChildren().size);

        // The not button closes the dialog without leaving the game.
        tapNamed(menu.stage, "not");
        assertNull(named(menu.stage, "yes"));
        tapNamed(menu.stage, "exit");
        // Rate is checked only through the getRateUrl call that the harness logs.
        tapNamed(menu.stage, "rate");
        assertTrue(GameHarness.adCalls.contains("getRateUrl"));
        // The menu must still take taps after the dialog and the rate button.
        tapNamed(menu.stage, "ludo");
        assertTrue(game.getScreen() instanceof PlayerSelectScreen);

        menu = GameHarness.startAtMenu();
        tapNamed(menu.stage, "exit");
        tapNamed(menu.stage, "yes");
        // Yes exits through the harness and fades the root to full transparency.
        assertTrue(GameHarness.exited);
        assertEquals(0f, menu.stage.getRoot().getColor().a, 0f);
    }

    @Test
    public void playerRowsGateEachOtherAndStartHandsOverTheSeats() {
        MenuScreen menu = GameHarness.startAtMenu();
        tapNamed(menu.stage, "ludo");
        PlayerSelectScreen select = (PlayerSelectScreen) game.getScreen();
        // Until a player count is picked, no CPU or colour button shows.
        assertArrayEquals(new boolean[4], visible(select.cpuButtons));
        assertArrayEquals(new boolean[4], visible(select.colorButtons));
        // Four humans fill every seat, so only the zero CPU choice shows and it takes no tap,
        // while the colours open at once.
        tap(select.playerButtons[3]);
        frames(10);
        assertArrayEquals(new boolean[] { true, false, false, false }, visible(select.cpuButtons));
        assertFalse(select.cpuButtons[0].isTouchable());
        assertArrayEquals(new boolean[] { true, true, true, true }, visible(select.colorButtons));
        GameHarness.processor.keyDown(Input.Keys.BACK);
        frames(30);

        menu = (MenuScreen) game.getScreen();
        tapNamed(menu.stage, "snake");
        select = (PlayerSelectScreen) game.getScreen();
        // With two humans, the chosen player button stays alone and CPU counts 0 to 2 show, which
        // is what the four seats leave room for.
        tap(select.playerButtons[1]);
        frames(10);
        assertArrayEquals(new boolean[] { false, true, false, false }, visible(select.playerButtons));
        assertArrayEquals(new boolean[] { true, true, true, false }, visible(select.cpuButtons));
        // The colours stay hidden until a CPU count is chosen, and Start stays hidden until a
        // colour is.
        assertArrayEquals(new boolean[4], visible(select.colorButtons));
        tap(select.cpuButtons[1]);
        frames(10);
        assertArrayEquals(new boolean[] { true, true, true, true }, visible(select.colorButtons));
        assertFalse(named(select.stage, "start").isVisible());
        // Colour 2 is chosen, so the seat order starts there and wraps round: 2, 3, then 0.
        tap(select.colorButtons[2]);
        frames(10);
        tapNamed(select.stage, "start");
        assertTrue(game.getScreen() instanceof BoardScreen2);
        assertEquals(3, LudoGame.playerCount);
        assertArrayEquals(new String[] { "Player 1", "Player 2", "Cpu" }, Arrays.copyOf(LudoGame.playerNames, 3));
        assertArrayEquals(new String[] { "tok2", "tok3", "tok0" }, Arrays.copyOf(LudoGame.tokenNames, 3));
        assertArrayEquals(new String[] { "box2", "box3", "box0" }, Arrays.copyOf(LudoGame.boxNames, 3));
        // The highlight entries are the same Color objects as the player colours, with entries 0
        // and 2 taken from colours 2 and 0.
        assertSame(LudoGame.playerColors[2], LudoGame.highlightColors[0]);
        assertSame(LudoGame.playerColors[0], LudoGame.highlightColors[2]);
    }
}
