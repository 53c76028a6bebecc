/*
 * Plays Sholo Guti on BoardScreen by tapping as a player would: first a movable piece, then the
 * visible hint on the point it should go to. Points are named by a two-digit key, row times ten
 * plus column. The helpers find pieces, hints and the lit taken-piece counters by walking the
 * stage's groups. Board state is read from BoardScreen's static grid and currentTurn. The CPU and
 * any chained capture are left to play out over rendered frames. The game's Random is seeded, and
 * so is a second Random that plays your side, so every run repeats.
 */
package app;

import static app.GameHarness.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.board.BoardScreen;
import app.board.MenuScreen;
import app.config.LudoGame;
import app.ui.CellImage;

/** Sholo Guti, from the menu's SHOLO button through mode select to BoardScreen. Side 0 starts in rows 5 to 8. */
public class SholoTest {

    /** Menu -> SHOLO -> mode (0: you vs CPU, 1: two players), view, colour, Start, as a player taps them. */
    static BoardScreen open(int mode, int view, long seed) {
        Stage stage = startAtMenu().stage;
        // Seeded before the menu taps, so every draw from here on repeats from run to run.
        LudoGame.random = new Random(seed);
        // Each name is looked up under the menu's stage root after the previous tap and twenty
        // frames.
        for (String name : new String[] {"sholo", "u" + mode, "view" + view, "color1", "start"}) {
            tap(stage.getRoot().findActor(name));
            frames(20);
        }
        until(() -> game.getScreen() instanceof BoardScreen, 100);
        // Thirty more frames pass before the tests read the board.
        frames(30);
        return (BoardScreen) game.getScreen();
    }

    /** The board's group: the parent of its pieces. */
    static Group boardGroup(BoardScreen board) {
        for (Actor group : board.stage.getActors()) {
            // Only the first top-level group that holds a CellImage counts; with none, it returns
            // null and the callers fail.
            if (group instanceof Group) for (Actor actor : ((Group) group).getChildren()) if (actor instanceof CellImage) return (Group) group;
        }
        return null;
    }

    /** The piece on point row * 10 + col. */
    static CellImage piece(BoardScreen board, int key) {
        for (Actor actor : boardGroup(board).getChildren()) {
            // Key 52 means row 5, column 2; an empty point gives null.
            if (actor instanceof CellImage && ((CellImage) actor).row == key / 10 && ((CellImage) actor).col == key % 10) return (CellImage) actor;
        }
        return null;
    }

    /** The visible move hint marker on the point, or null. */
    static Image hint(BoardScreen board, int key) {
        Image found = null;
        for (Actor actor : boardGroup(board).getChildren()) {
            // Hints are the non-piece actors whose user object is the key as an Integer;
            // Integer.equals also copes with actors that have no user object, and the last visible
            // match wins.
            if (!(actor instanceof CellImage) && actor.isVisible() && Integer.valueOf(key).equals(actor.getUserObject())) found = (Image) actor;
        }
        return found;
    }

    /** Taps the piece, then its hint to the point, and lets the move play out. */
    static void move(BoardScreen board, int from, int to) {
        tap(piece(board, from));
        frames(15);
        // Fails with both keys in the message when the tapped piece offers no hint to the target.
        assertNotNull(from + " shows a hint to " + to, hint(board, to));
        tap(hint(board, to));
        frames(20);
    }

    /** How many of side p's taken-piece counters are lit. */
    static int lit(BoardScreen board, int side) {
        int count = 0;
        for (Actor group : board.stage.getActors()) {
            if (group instanceof Group) for (Actor actor : ((Group) group).getChildren()) {
                // Only direct children of top-level groups are checked, and a counter counts as
                // lit only when its colour equals white exactly.
                if (("p" + side).equals(actor.getName()) && actor.getColor().equals(Color.WHITE)) count++;
            }
        }
        return count;
    }

    @Test
    public void youMoveCaptureAndTheCpuRepliesCaptureFirst() {
        // Mode 0 puts you against the CPU, in view 0, with seed 1.
        BoardScreen board = open(0, 0, 1);
        assertEquals(0, BoardScreen.currentTurn);
        // Running actions, the pulse, mark which of your pieces have a move.
        assertTrue("movable pieces pulse", piece(board, 52).hasActions());
        assertFalse("pieces that cannot move stay still", piece(board, 72).hasActions());
        move(board, 52, 42);
        assertNull(piece(board, 52));
        // After the step, the grid holds 2 for your piece on 42 and 0 on the emptied 52.
        assertEquals(2, BoardScreen.grid[4][2]);
        assertEquals(0, BoardScreen.grid[5][2]);
        // The CPU waits a second, then takes the piece on 42 from 32 rather than move any other.
        assertEquals(1, BoardScreen.currentTurn);
        frames(10);
        // Ten frames in, 32 is still occupied; after fifty more the CPU piece sits on 52, which
        // the grid marks 1.
        assertNotNull(piece(board, 32));
        frames(50);
        assertEquals(1, BoardScreen.grid[5][2]);
        assertNull(piece(board, 42));
        // Your side has lost one piece, so one of side 0's counters is lit.
        assertEquals(1, lit(board, 0));
        // Your turn again: 62 jumps the CPU's piece on 52 and takes it.
        assertEquals(0, BoardScreen.currentTurn);
        CellImage taken = piece(board, 52);
        move(board, 62, 42);
        // The taken piece is removed from the board group, not just hidden.
        assertNull(taken.getParent());
        assertEquals(0, BoardScreen.grid[5][2]);
        assertEquals(2, BoardScreen.grid[4][2]);
        assertEquals(1, lit(board, 1));
    }

    @Test
    public void twoPlayersPassTheTurnAndAChainedCaptureGoesOnByItself() {
        // Mode 1 is two players on one device, in view 1, with seed 2.
        BoardScreen board = open(1, 1, 2);
        // Side 0 leaves 52 and 72 empty with its pieces on 42 and 62; side 1 shuffles between 30 and 40.
        int[][] side0 = {{51, 41}, {52, 42}, {62, 52}, {72, 62}, {52, 51}};
        for (int i = 0; i < side0.length; i++) {
            // Side 1 only shuffles one piece, choosing the direction by where it stands, so it
            // never disturbs side 0's setup.
            if (BoardScreen.currentTurn == 1) {
                if (piece(board, 30) != null) move(board, 30, 40); else move(board, 40, 30);
                // Every move passes the turn, so side 0 moves next.
                assertEquals(0, BoardScreen.currentTurn);
            }
            move(board, side0[i][0], side0[i][1]);
            assertEquals(1, BoardScreen.currentTurn);
        }
        // One tap: 32 jumps 42 to 52, then on its own 62 to 72.
        move(board, 32, 52);
        frames(30);
        assertNotNull(piece(board, 72));
        assertNull(piece(board, 42));
        assertNull(piece(board, 62));
        // Point 52 was only passed through, side 0 lost two pieces and side 1 none, and the turn
        // returns to side 0 after the chain.
        assertEquals(0, BoardScreen.grid[5][2]);
        assertEquals(2, lit(board, 0));
        assertEquals(0, lit(board, 1));
        assertEquals(0, BoardScreen.currentTurn);
        // Two taken in one turn bring up the applause image.
        boolean applause = false;
        for (Actor actor : boardGroup(board).getChildren()) {
            // The drawable's texture is compared by identity with the one the asset manager holds
            // for the applause image.
            applause |= actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == board.assets.get("chakka/applause.png");
        }
        assertTrue(applause);
    }

    @Test
    public void theMenuOpensFromBackAndClosingItOnTheCpuTurnLeavesTheBoardUntouchable() {
        BoardScreen board = open(0, 0, 1);
        Group pieces = boardGroup(board);
        // The red Back button opens the menu on your turn; its Back closes it and gives the board back.
        tap(board.stage.getRoot().findActor("back"));
        frames(25);
        // The menu group is found as the parent of its exit button.
        Group menu = board.stage.getRoot().findActor("exit").getParent();
        // While the menu is open, the pieces group takes no touch.
        assertEquals(Touchable.disabled, pieces.getTouchable());
        tap(menu.findActor("back"));
        // The menu counts as closed once it has left the stage.
        until(() -> menu.getStage() == null, 30);
        assertNotEquals(Touchable.disabled, pieces.getTouchable());
        // You move, and the Back key opens the menu while the CPU is still to reply; Close shuts it.
        tap(piece(board, 52));
        frames(15);
        // The Back key comes right after the move, before any frame lets the CPU reply.
        tap(hint(board, 42));
        processor.keyDown(Input.Keys.BACK);
        frames(16);
        Group menu2 = board.stage.getRoot().findActor("exit").getParent();
        // Tapping exit, the Close button, removes the menu, but with the CPU still to move the
        // board stays untouchable.
        tap(menu2.findActor("exit"));
        until(() -> menu2.getStage() == null, 30);
        assertEquals(1, BoardScreen.currentTurn);
        assertEquals(Touchable.disabled, pieces.getTouchable());
        // The CPU replies and your turn gives you the board again.
        frames(30);
        assertEquals(0, BoardScreen.currentTurn);
        // After the CPU's reply, the board takes touch again.
        assertNotEquals(Touchable.disabled, pieces.getTouchable());
        // Sound and Menu.
        processor.keyDown(Input.Keys.BACK);
        frames(16);
        boolean muted = LudoGame.muted;
        // The sound button is named after the state it shows.
        tap(board.stage.getRoot().findActor(muted ? "soff" : "son"));
        frames(10);
        assertEquals(!muted, LudoGame.muted);
        tap(board.stage.getRoot().findActor("home"));
        until(() -> game.getScreen() instanceof MenuScreen, 40);
    }

    @Test
    public void aSideThatLosesAll16PiecesLosesAndReplayStartsAgain() {
        BoardScreen board = open(0, 1, 3);
        Group pieces = boardGroup(board);
        // A second seeded Random picks your taps, so the whole game repeats exactly.
        Random you = new Random(4);
        // You tap a random pulsing piece and a random hint of it; the CPU takes whatever it can.
        for (int i = 0; i < 3000 && board.stage.getRoot().findActor("replay") == null; i++) {
            List<CellImage> pulsing = new ArrayList<>();
            for (Actor actor : pieces.getChildren()) {
                if (actor instanceof CellImage && ((CellImage) actor).side == 0 && actor.hasActions()) pulsing.add((CellImage) actor);
            }
            // It waits ten frames when it is not your turn, when the board takes no touch or when
            // none of your pieces pulse.
            if (BoardScreen.currentTurn != 0 || pieces.getTouchable() == Touchable.disabled || pulsing.isEmpty()) {
                frames(10);
                continue;
            }
            tap(pulsing.get(you.nextInt(pulsing.size())));
            frames(15);
            List<Integer> hints = new ArrayList<>();
            for (Actor actor : pieces.getChildren()) {
                // Collects the key of every visible hint, which after the tap are the tapped
                // piece's targets.
                if (!(actor instanceof CellImage) && actor.isVisible() && actor.getUserObject() instanceof Integer) hints.add((Integer) actor.getUserObject());
            }
            tap(hint(board, hints.get(you.nextInt(hints.size()))));
            frames(20);
        }
        // The CPU took all 16 of yours (both sides' counters sit in one column in view 2).
        assertEquals(16, lit(board, 0));
        // The CPU lost fewer than all of its pieces.
        assertTrue(lit(board, 1) < 16);
        Group result = board.stage.getRoot().findActor("replay").getParent();
        boolean youLose = false;
        // Label text is a CharSequence, so contentEquals compares it without converting it first.
        for (Actor actor : result.getChildren()) youLose |= actor instanceof Label && "YOU LOSE".contentEquals(((Label) actor).getText());
        assertTrue(youLose);
        frames(20);
        tap(result.findActor("replay"));
        // Replay builds a new BoardScreen rather than resetting this one.
        until(() -> game.getScreen() != board, 40);
        BoardScreen again = (BoardScreen) game.getScreen();
        frames(30);
        // The counters start dark again, and side 0 opens with 52 pulsing.
        assertEquals(0, lit(again, 0) + lit(again, 1));
        assertEquals(0, BoardScreen.currentTurn);
        assertTrue(piece(again, 52).hasActions());
    }
}
