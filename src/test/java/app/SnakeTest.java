/*
 * Plays Snake & Ladder on BoardScreen2 with scripted dice. Once the board is up, LudoGame.random
 * is replaced by one that answers from a shared queue and falls back to real draws when the queue
 * is empty. Pieces are found by their seat label among the dice's siblings, and a human turn is
 * detected when the dice's group takes touch. The play helper renders frames and taps the dice on
 * every human turn, so a test only lists the rolls and waits for a slot. A first roll of n lands
 * on slot n - 1.
 */
package app;

import static app.GameHarness.find;
import static app.GameHarness.frames;
import static app.GameHarness.game;
import static app.GameHarness.tap;
import static app.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.board.BoardScreen2;
import app.board.MenuScreen;
import app.board.PlayerSelectScreen;
import app.config.LudoGame;
import app.ui.PlayerSlotImage;

/** Snake & Ladder, from the menu's SNAKE button through player select to BoardScreen2. */
public class SnakeTest {
    /** Dice values the game draws next (nextInt(n) answers value - 1); random once used up. */
    static final ArrayDeque<Integer> rolls = new ArrayDeque<>();
    /**
     * Set by each toBoard call and shared by the helpers below.
     */
    static Stage stage;
    /** Human rolls, with the Cpu's 1s between, that take "You" by ladders 4-25, 40-61, 69-91 to slot 97. */
    static final Integer[] TO_97 = {5, 1, 6, 6, 3, 1, 6, 2, 1, 6};

    static void toBoard(int humans, int cpus, Integer... dice) {
        // Starts a fresh menu each time, and the stage it returns serves every later lookup.
        stage = GameHarness.startAtMenu().stage;
        tapNamed("snake");
        until(() -> game.getScreen() instanceof PlayerSelectScreen, 100);
        // humans - 1 names the player row, so toBoard(1, ...) taps u0.
        for (String name : new String[] {"u" + (humans - 1), "cpu" + cpus, "color0", "start"}) {
            frames(20);
            tapNamed(name);
        }
        until(() -> game.getScreen() instanceof BoardScreen2, 100);
        // The queue is filled, and the Random replaced, only once the board has appeared.
        rolls.clear();
        Collections.addAll(rolls, dice);
        LudoGame.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // Every nextInt call takes the next value, whatever its bound: a queued 5 answers
                // 4.
                return rolls.isEmpty() ? super.nextInt(bound) : rolls.poll() - 1;
            }
        };
    }

    static void tapNamed(String name) {
        tap(find(stage.getRoot(), name));
    }

    static Actor dice() {
        return find(stage.getRoot(), "diceanimation");
    }

    static boolean diceTouchable() {
        // False before the dice exists; a human may roll only while the dice's parent takes touch.
        return dice() != null && dice().getParent().isTouchable();
    }

    /** The piece of that seat name, which sits beside the dice in the pieces group. */
    static PlayerSlotImage piece(String label) {
        for (Actor actor : dice().getParent().getChildren()) {
            if (actor instanceof PlayerSlotImage && ((PlayerSlotImage) actor).label.equals(label)) return (PlayerSlotImage) actor;
        }
        return null;
    }

    /** Renders frames, tapping the dice whenever a human may roll, until the condition holds. */
    static void play(BooleanSupplier done) {
        // Each pass taps at most once and renders one frame; after 3000 frames the assert below
        // reports that the state was never reached.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            if (diceTouchable()) tap(dice());
            game.render();
        }
        assertTrue("game did not get there", done.getAsBoolean());
    }

    @Test
    public void aHumanRollMovesThePieceByTheRoll() {
        toBoard(1, 1, 3);
        PlayerSlotImage you = piece("You");
        until(SnakeTest::diceTouchable, 100);
        tap(dice());
        // The tap takes touch from the dice at once, so a second tap cannot roll again.
        assertFalse(diceTouchable());
        // A roll of 3 from the start ends on slot 2.
        until(() -> you.slot == 2, 100);
        frames(3);
        assertEquals(2, you.slot);
        // Third cell of the bottom row: boardLeft 18 + 2.125 cells of 68.4.
        assertEquals(18 + 2.125f * 68.4f, you.getX(), 0.1f);
    }

    @Test
    public void laddersLiftAndSnakesDropASixRollsAgain() {
        // You: 5 to the ladder foot at slot 4; Cpu 1; You 6 to 31 and, after the six, 3 to the snake head at 34.
        toBoard(1, 1, 5, 1, 6, 3);
        PlayerSlotImage you = piece("You"), cpu = piece("Cpu");
        // Each wait sees the slot where a move settles: 25 after the ladder, 31 after the six, and
        // 6 after the snake.
        play(() -> you.slot == 25);
        play(() -> you.slot == 31);
        play(() -> you.slot == 6);
        // The Cpu moved once, by its 1, to slot 0.
        assertEquals(0, cpu.slot);
    }

    @Test
    public void aRollPastTheLastCellPassesTheTurn() {
        // Traced: 5 reaches 4 and climbs to 25; 6, 6 and 3 reach 31, 37 and 40, which climbs to
        // 61; 6 and 2 reach 67 and 69, which climbs to 91; a final 6 reaches 97 and earns another
        // roll. The Cpu's three 1s leave it on slot 2.
        toBoard(1, 1, TO_97);
        PlayerSlotImage you = piece("You"), cpu = piece("Cpu");
        play(() -> you.slot == 97 && diceTouchable());
        // 97 + 3 = 100 passes the last slot, so you stay, and the Cpu's 1 takes it from 2 to 3.
        Collections.addAll(rolls, 3, 1);
        play(() -> cpu.slot == 3);
        assertEquals(97, you.slot);
    }

    @Test
    public void aCpuSeatTakesItsTurnByItself() {
        // Two humans and one Cpu, with every roll a 2.
        toBoard(2, 1, 2, 2, 2, 2);
        PlayerSlotImage cpu = piece("Cpu");
        int taps = 0;
        // Counts human taps until the Cpu has moved; its 2 puts it on slot 1.
        for (int i = 0; i < 600 && cpu.slot < 1; i++) {
            if (diceTouchable()) {
                taps++;
                tap(dice());
            }
            game.render();
        }
        assertEquals(1, cpu.slot);
        // At most the two humans' taps were needed, so the Cpu rolled without one.
        assertTrue(taps <= 2);
    }

    @Test
    public void theLastFinisherShowsTheWinnerAndHomeGoesToTheMenuOnce() {
        toBoard(1, 1, TO_97);
        // The extra roll of 2 after the six takes You from 97 to 99 and finishes the game.
        Collections.addAll(rolls, 2);
        play(() -> find(stage.getRoot(), "retry") != null);
        frames(30);
        boolean named = false;
        for (Actor actor : find(stage.getRoot(), "retry").getParent().getChildren()) {
            named |= actor instanceof Label && ((Label) actor).getText().toString().startsWith("You win");
        }
        assertTrue(named);
        GameHarness.adCalls.clear();
        Actor home = find(stage.getRoot(), "home");
        // Home is tapped twice, three frames apart, yet only one banner call may go out.
        tap(home);
        frames(3);
        tap(home);
        until(() -> game.getScreen() instanceof MenuScreen, 100);
        frames(30);
        assertEquals(1, Collections.frequency(GameHarness.adCalls, "setBannerVisible"));
    }

    @Test
    public void closingSettingsDuringACpuTurnLeavesTheDiceUntouchable() {
        // You 2; Cpu 5, to the ladder foot at slot 4, a long turn.
        toBoard(1, 1, 2, 5);
        PlayerSlotImage you = piece("You"), cpu = piece("Cpu");
        play(() -> you.slot == 1);
        // Two frames into the Cpu's turn, the Back key opens settings.
        frames(2);
        GameHarness.processor.keyDown(Input.Keys.BACK);
        frames(20);
        tapNamed("exit");
        frames(25);
        // Closing settings mid-turn leaves the Cpu short of the ladder's top and the dice without
        // touch.
        assertTrue(cpu.slot < 25);
        assertFalse(diceTouchable());
        // The Cpu's 5 takes it to slot 4 and up the ladder to 25 before your dice takes touch
        // again.
        until(() -> cpu.slot == 25 && diceTouchable(), 200);
    }
}
