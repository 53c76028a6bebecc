/*
 * Drives the Ludo board end to end through GameHarness, tapping as a player would. Each test
 * starts at the menu, taps through player select and then rolls and taps pieces. Dice are scripted
 * by replacing LudoGame.random with a queue-backed Random. Positions are set up by writing a
 * piece's path index and cell fields directly. Before every tap the helpers wait until both the
 * actor and its parent group take touch. The tests cover leaving home on a six, a capture and the
 * special cell that prevents one, overshooting the last cell, the end of the game, and how the CPU
 * chooses its move.
 */
package app;

import static app.GameHarness.find;
import static app.GameHarness.tap;
import static app.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.board.LudoScreen;
import app.board.MenuScreen;
import app.board.PlayerSelectScreen;
import app.config.LudoGame;
import app.ui.BoardPoint;
import app.ui.PieceImage;

public class LudoTest {
    /** Rolls these dice values in turn, then ones. */
    static void dice(Integer... values) {
        // Values are used in call order across every nextInt(6) call, whichever seat rolls.
        final ArrayDeque<Integer> queue = new ArrayDeque<>(Arrays.asList(values));
        // Every later draw in the run goes through this object until LudoGame.random is assigned
        // again.
        LudoGame.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // Only a bound of 6 reads the queue, so a queued 6 answers 5 and a 4 answers 3;
                // any other bound, or an empty queue, answers 0.
                return bound == 6 && !queue.isEmpty() ? queue.remove() - 1 : 0;
            }
        };
    }

    /** Menu -> "ludo" -> the player select rows tapped in order -> Start -> the Ludo board. */
    static LudoScreen startLudo(String... rows) {
        // The rows are looked up under the menu's stage root even after the screen changes, so the
        // select screen's buttons must sit on that stage.
        MenuScreen menu = GameHarness.startAtMenu();
        tap(find(menu.stage.getRoot(), "ludo"));
        until(() -> GameHarness.game.getScreen() instanceof PlayerSelectScreen, 100);
        for (String row : rows) {
            // Fifteen frames before each tap let the previous choice show the next row before it
            // is looked up.
            GameHarness.frames(15);
            tap(find(menu.stage.getRoot(), row));
        }
        until(() -> GameHarness.game.getScreen() instanceof LudoScreen, 100);
        return (LudoScreen) GameHarness.game.getScreen();
    }

    /** Waits until the actor and its group take touch. */
    static Actor ready(Actor actor) {
        // Both the actor and its parent are checked, because a libGDX group that takes no touch
        // hides its children from hits as well.
        until(() -> actor.isTouchable() && actor.getParent().isTouchable(), 300);
        return actor;
    }

    static void tapWhenReady(Actor actor) {
        tap(ready(actor));
    }

    static void rollAndTap(LudoScreen screen, PieceImage piece) {
        // The dice must take touch before the roll, and the piece must take touch before the move.
        tapWhenReady(find(screen.stage.getRoot(), "dice"));
        tapWhenReady(piece);
    }

    /** Puts the piece on its path cell at index, or the index of the given cell. */
    static void place(PieceImage piece, int index) {
        // Only the model fields change here; the actor's x and y stay where they were until the
        // game itself moves the piece.
        BoardPoint cell = piece.seat.pathCells.get(index);
        piece.pathIndex = index;
        piece.row = cell.row;
        piece.column = cell.column;
    }

    static int indexOf(PieceImage piece, int row, int column) {
        // The scan runs from 0 with no upper bound, so it returns only for a cell that lies on
        // this seat's path.
        for (int i = 0; ; i++) {
            if (piece.seat.pathCells.get(i).row == row && piece.seat.pathCells.get(i).column == column) return i;
        }
    }

    @Test
    public void aSixTakesAPieceOutAndATapMovesIt() {
        // One human, one CPU and colour 1 are chosen.
        LudoScreen screen = startLudo("u0", "cpu1", "color1", "start");
        // Colour 1 with two players: the seats sit opposite, in colours 1 and 3.
        assertEquals(2, screen.seats[1].kind);
        assertEquals(LudoGame.playerColors[3], LudoGame.highlightColors[2]);
        // The 6 brings the first piece out to path index 0, and the 4 then moves it to index 4.
        dice(6, 4);
        PieceImage piece = screen.seats[0].children[0];
        tapWhenReady(find(screen.stage.getRoot(), "dice"));
        // Back opens the settings panel; Close gives the spinning pieces their touch back.
        ready(piece);
        GameHarness.processor.keyDown(Input.Keys.BACK);
        GameHarness.frames(20);
        tapWhenReady(find(screen.stage.getRoot(), "exit"));
        tapWhenReady(piece);
        // For this seat, index 0 is row 13, column 6.
        until(() -> piece.pathIndex == 0, 100);
        assertEquals(13, piece.row);
        assertEquals(6, piece.column);
        rollAndTap(screen, piece);
        // Index 4 lies in column 6, row 9; waiting until the piece has no actions lets its slide
        // finish before the pixel check.
        until(() -> piece.pathIndex == 4 && !piece.hasActions(), 100);
        assertEquals(screen.cellX(6), piece.getX(), 0.01f);
        assertEquals(screen.cellY(9), piece.getY(), 0.01f);
        // The second piece was never tapped, so it is still home at -1.
        assertEquals(-1, screen.seats[0].children[1].pathIndex);
        // Menu on the settings panel returns to the main menu.
        GameHarness.processor.keyDown(Input.Keys.BACK);
        GameHarness.frames(20);
        tapWhenReady(find(screen.stage.getRoot(), "home"));
        until(() -> GameHarness.game.getScreen() instanceof MenuScreen, 100);
    }

    @Test
    public void aCaptureSendsThePieceHomeButASpecialCellDoesNot() {
        // Two humans and no CPU, so only the taps below move any piece.
        LudoScreen screen = startLudo("u1", "cpu0", "color0", "start");
        PieceImage first = screen.seats[0].children[0], second = screen.seats[0].children[1];
        PieceImage onStar = screen.seats[1].children[0], onPlain = screen.seats[1].children[1];
        place(first, 2);
        place(second, 5);
        // The opponent pieces sit on (8,2), the special cell, and on (8,3), a plain one.
        place(onStar, indexOf(onStar, 8, 2));
        place(onPlain, indexOf(onPlain, 8, 3));
        // The 6 takes first from 2 to 8, the special cell, and gives seat 0 another roll; the 2
        // then takes second from 5 to 7, the plain cell.
        dice(6, 2);
        rollAndTap(screen, first);
        until(() -> first.pathIndex == 8, 100);
        rollAndTap(screen, second);
        until(() -> second.pathIndex == 7 && !second.hasActions(), 100);
        // The landing on the special cell left that opponent in place, while the landing on 7 sent
        // onPlain home to -1.
        assertEquals(indexOf(onStar, 8, 2), onStar.pathIndex);
        assertEquals(-1, onPlain.pathIndex);
        until(() -> !onPlain.hasActions(), 100);
        // Once its animation ends, the captured piece stands at its home origin again.
        assertEquals(onPlain.originX, onPlain.getX(), 0.01f);
    }

    @Test
    public void noMovePastTheLastCellAndAFullSeatEndsTheGame() {
        LudoScreen screen = startLudo("u1", "cpu0", "color0", "start");
        PieceImage last = screen.seats[0].children[3];
        // Three pieces already stand on index 56, and the fourth is two short of it at 54.
        for (int i = 0; i < 3; i++) place(screen.seats[0].children[i], 56);
        place(last, 54);
        Actor dice = find(screen.stage.getRoot(), "dice");
        // A 3 would pass the last cell: the turn passes; seat 1 has nothing out and passes back.
        dice(3, 1, 2);
        tapWhenReady(dice);
        tapWhenReady(dice);
        // 54 + 3 = 57 would pass 56, so the piece stayed where it was.
        assertEquals(54, last.pathIndex);
        // The 2 takes the last piece from 54 to 56, and with all four pieces there the game ends.
        rollAndTap(screen, last);
        until(() -> find(dice, "retry") != null, 100);
        // Twenty frames give the interstitial call time to go out after the result appears.
        GameHarness.frames(20);
        assertTrue(GameHarness.adCalls.contains("showInterstitial"));
        tapWhenReady(find(dice, "home"));
        until(() -> GameHarness.game.getScreen() instanceof MenuScreen, 100);
    }

    @Test
    public void aCpuSeatPlaysByItselfCaptureFirstThenLeavingHomeThenTheLeader() {
        // One human and one CPU; every CPU choice below happens with no tap.
        LudoScreen screen = startLudo("u0", "cpu1", "color0", "start");
        PieceImage mine = screen.seats[0].children[0];
        PieceImage[] cpu = screen.seats[1].children;
        place(mine, 36);
        place(cpu[0], 9);
        place(cpu[1], 20);
        // Mine lands on (8,14); the CPU takes it rather than move its leader, then with a six
        // leaves home rather than move its leader, then moves its leader with a 1.
        dice(2, 3, 5, 6, 1);
        rollAndTap(screen, mine);
        // The 2 takes mine from 36 to 38, and the CPU's 3 takes cpu[0] from 9 to 12, onto mine,
        // which goes home.
        until(() -> mine.pathIndex == -1, 200);
        assertEquals(12, cpu[0].pathIndex);
        // With no piece out, the human's 5 moves nothing and the turn passes on to the CPU's 6 and
        // then its 1.
        tapWhenReady(find(mine, "dice"));
        until(() -> cpu[1].pathIndex == 21, 300);
        // The six brought cpu[2] out to 0, and the extra roll of 1 took the leader from 20 to 21;
        // cpu[3] never left home.
        assertEquals(0, cpu[2].pathIndex);
        assertEquals(-1, cpu[3].pathIndex);
        ready(find(mine, "dice"));
    }
}
