/*
 * Drives the word-search mode end to end through GameHarness: openStage and openLevel tap from the
 * menu down to a level, then tests send simulated touches and keys. cellsOf rebuilds each placed
 * word's cells from WordSearch's parallel lists placedWords, positions and directions, and drag
 * feeds those cells as one touch path. checkGrid checks WordSearch's grid against the word list
 * directly, without the screen. Every helper that reads stage needs openStage to have run first in
 * the same test.
 */
package app;

import static app.GameHarness.frames;
import static app.GameHarness.game;
import static app.GameHarness.processor;
import static app.GameHarness.tap;
import static app.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.board.LevelScreen;
import app.board.MenuScreen;
import app.config.LudoGame;
import app.ui.TileImage;
import screens.ModeSelectScreen;
import screens.StageSelectScreen;
import screens.WordSearch;

public class WordTest {
    /**
     * Set by openStage to the menu's stage; the later screens' actors are looked up in it too, so
     * those screens share this one Stage.
     */
    static Stage stage;

    /** Menu -> WORD -> STAGE n -> the stage's level screen. */
    static StageSelectScreen openStage(int stageIndex) {
        stage = GameHarness.startAtMenu().stage;
        // Fixing the seed makes every draw from LudoGame.random repeat the same way on each run.
        LudoGame.random = new Random(7);
        tap(stage.getRoot().findActor("word"));
        until(() -> game.getScreen() instanceof ModeSelectScreen, 100);
        frames(20);
        // Stage buttons are named by their index, so "" + stageIndex finds the button for that
        // stage.
        tap(stage.getRoot().findActor("" + stageIndex));
        until(() -> game.getScreen() instanceof StageSelectScreen, 100);
        frames(20);
        return (StageSelectScreen) game.getScreen();
    }

    /** ... -> the level's tile (0-based) -> LevelScreen. */
    static LevelScreen openLevel(int stageIndex, int level) {
        openStage(stageIndex);
        tap(stage.getRoot().findActor("" + level));
        until(() -> game.getScreen() instanceof LevelScreen, 100);
        frames(20);
        return (LevelScreen) game.getScreen();
    }

    /**
     * Searches only the stage root's direct child groups, one level down; a tile anywhere else is
     * not found and the AssertionError fails the test.
     */
    static TileImage tile(int row, int column) {
        for (Actor group : stage.getRoot().getChildren())
            if (group instanceof Group)
                for (Actor a : ((Group) group).getChildren())
                    if (a instanceof TileImage && ((TileImage) a).row == row && ((TileImage) a).column == column) return (TileImage) a;
        throw new AssertionError("no tile " + row + "," + column);
    }

    /**
     * Takes the actor's centre through local, stage and then screen coordinates, which in libGDX
     * have y growing downward, the form the touch events expect.
     */
    static Vector2 onScreen(Actor a) {
        return stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
    }

    /** A finger down on the first cell, along the others, up on the last; cells as {row, column}. */
    static void drag(List<int[]> cells) {
        // Needs at least one cell; with only one, no drag events are sent and the finger lifts
        // where it went down.
        Vector2 p = onScreen(tile(cells.get(0)[0], cells.get(0)[1]));
        processor.touchDown((int) p.x, (int) p.y, 0, 0);
        frames(3);
        // All drag events go out with no frames between them; only the down and the up are
        // followed by frames.
        for (int[] cell : cells.subList(1, cells.size())) {
            p = onScreen(tile(cell[0], cell[1]));
            processor.touchDragged((int) p.x, (int) p.y, 0);
        }
        processor.touchUp((int) p.x, (int) p.y, 0, 0);
        frames(3);
    }

    /**
     * Each tag is four letters and a space, so indexOf / 5 turns a direction into its STEPS row:
     * hori 0, iroh 1, vert 2, trev 3, diag 4, gaid 5.
     */
    static final String TAGS = "hori iroh vert trev diag gaid";
    /**
     * Row and column deltas; the even rows run forward (right, down, down-right) and the odd row
     * after each is its reverse.
     */
    static final int[][] STEPS = { { 0, 1 }, { 0, -1 }, { 1, 0 }, { -1, 0 }, { 1, 1 }, { -1, -1 } };

    /** The cells of placed word k, first letter first, from its recorded position and direction. */
    static List<int[]> cellsOf(int k) {
        int p = WordSearch.positions.get(k);
        // A direction not in TAGS gives indexOf -1, and -1 / 5 is 0 in Java, so it is read as
        // hori.
        int[] step = STEPS[TAGS.indexOf(WordSearch.directions.get(k)) / 5];
        List<int[]> cells = new ArrayList<>();
        // Positions pack row * 10 + column; for example p = 34 with gaid and three letters gives
        // (3,4), (2,3), (1,2).
        for (int i = 0; i < WordSearch.placedWords.get(k).length(); i++) cells.add(new int[] { p / 10 + i * step[0], p % 10 + i * step[1] });
        return cells;
    }

    /**
     * Every placed word lies at its recorded place with no cell shared, every dropped word had no
     * free run left across, down or diagonally, every cell holds a letter. True if a filler cell is Z.
     */
    static boolean checkGrid() {
        // used marks the cells taken by the placed words handled so far, in word-list order.
        boolean[][] used = new boolean[8][8];
        int k = 0;
        for (String listed : WordSearch.words) {
            String word = listed.toUpperCase();
            // placedWords must follow WordSearch.words in the same order, upper-cased; k walks it
            // as a cursor and advances only on a match.
            if (k < WordSearch.placedWords.size() && WordSearch.placedWords.get(k).equals(word)) {
                List<int[]> cells = cellsOf(k++);
                for (int i = 0; i < word.length(); i++) {
                    int[] c = cells.get(i);
                    // The grid stores letters as 0 to 25, with A as 0.
                    assertEquals(word, word.charAt(i) - 'A', WordSearch.grid[c[0]][c[1]]);
                    // A shared cell fails even when both words need the same letter there.
                    assertFalse(word, used[c[0]][c[1]]);
                    used[c[0]][c[1]] = true;
                }
            } else {
                // A dropped word is checked only against the cells used by placed words earlier in
                // the list.
                for (int r = 0; r < 8; r++)
                    for (int c = 0; c < 8; c++)
                        for (int s = 0; s < 6; s += 2) {
                            // Forward steps never decrease, so only the far end needs a bound; a
                            // five-letter word across fits from column 0 up to column 3.
                            boolean free = r + (word.length() - 1) * STEPS[s][0] < 8 && c + (word.length() - 1) * STEPS[s][1] < 8;
                            for (int i = 0; free && i < word.length(); i++) free = !used[r + i * STEPS[s][0]][c + i * STEPS[s][1]];
                            if (free) fail(word + " dropped though it fits at " + r + "," + c);
                        }
            }
        }
        // Fails if some placed words were never matched in list order.
        assertEquals(k, WordSearch.placedWords.size());
        boolean fillerZ = false;
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++) {
                assertTrue(WordSearch.grid[r][c] >= 0 && WordSearch.grid[r][c] < 26);
                // 25 is Z; only cells that no placed word uses count as filler.
                fillerZ |= !used[r][c] && WordSearch.grid[r][c] == 25;
            }
        return fillerZ;
    }

    /**
     * Looks among the siblings of the "hint" actor and gives null when no label there has exactly
     * this text.
     */
    static Label label(String text) {
        for (Actor a : stage.getRoot().findActor("hint").getParent().getChildren())
            if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return (Label) a;
        return null;
    }

    @Test
    public void levelGridHoldsItsWordsAndEveryListBuilds() {
        openLevel(0, 0);
        assertTrue(WordSearch.placedWords.size() > 0);
        checkGrid();
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++) assertEquals(WordSearch.grid[r][c], tile(r, c).value);
        boolean fillerZ = false;
        // Builds lists 0 to 300 in place; the Z assertion needs just one filler Z across all of
        // them.
        for (int list = 0; list <= 300; list++) {
            WordSearch.loadWordList(list);
            fillerZ |= checkGrid();
        }
        assertTrue("the filler draws Z", fillerZ);
    }

    @Test
    public void dragMarksAPlacedWordFoundAndRefusesOtherStrings() {
        LevelScreen level = openLevel(0, 0);
        int n = WordSearch.placedWords.size();
        String word = WordSearch.placedWords.get(0);
        List<int[]> cells = cellsOf(0);
        // Every letter but the last is not a find, so the count stays at zero; this needs a word
        // of at least two letters.
        drag(cells.subList(0, cells.size() - 1));
        assertEquals("WORDS 0/" + n, level.wordCountLabel.getText().toString());
        // A bent drag: right, back, down, right again takes only the first two of those tiles.
        Vector2 p = onScreen(tile(3, 3));
        processor.touchDown((int) p.x, (int) p.y, 0, 0);
        frames(3);
        for (int[] c : new int[][] { { 3, 4 }, { 3, 3 }, { 4, 3 }, { 4, 4 } }) {
            p = onScreen(tile(c[0], c[1]));
            processor.touchDragged((int) p.x, (int) p.y, 0);
        }
        assertEquals(2, level.typedWordLabel.getText().length);
        processor.touchUp((int) p.x, (int) p.y, 0, 0);
        frames(3);
        // After a pause and resume the level still acts.
        game.pause();
        game.resume();
        drag(cells);
        assertEquals("WORDS 1/" + n, level.wordCountLabel.getText().toString());
        // label(word) finds the list entry by its upper-case text, which must now be dark grey.
        assertEquals(Color.DARK_GRAY, label(word).getColor());
    }

    @Test
    public void hintPointsAtAnUnfoundWordsFirstTwoLetters() {
        openLevel(0, 0);
        // Copies are taken so the entry the hint removes can be found and put back.
        List<Integer> before = new ArrayList<>(WordSearch.positions);
        List<String> directions = new ArrayList<>(WordSearch.directions);
        tap(stage.getRoot().findActor("hint"));
        frames(10);
        assertNotNull(label("04"));
        assertEquals(before.size() - 1, WordSearch.positions.size());
        // k stops at the first index where the lists differ, or at the end when the last entry was
        // removed.
        int k = 0;
        while (k < WordSearch.positions.size() && WordSearch.positions.get(k).equals(before.get(k))) k++;
        // Restoring the removed entry lets cellsOf rebuild that word's cells; it reads placedWords
        // at the same k.
        WordSearch.positions.add(k, before.get(k));
        WordSearch.directions.add(k, directions.get(k));
        List<int[]> cells = cellsOf(k);
        for (int[] c : cells.subList(0, 2)) {
            TileImage t = tile(c[0], c[1]);
            boolean marked = false;
            // A tile counts as marked when a visible actor next to the "04" label sits at the
            // tile's exact local x and y.
            for (Actor a : label("04").getParent().getChildren())
                marked |= a.isVisible() && a.getX() == t.getX() && a.getY() == t.getY();
            assertTrue(marked);
        }
    }

    @Test
    public void findingEveryWordWinsAndUnlocksTheNextLevelForGood() {
        // Clearing the saved preferences keeps unlocks from earlier runs out of the check.
        Gdx.app.getPreferences("ludochakk").clear();
        LevelScreen level = openLevel(0, 0);
        List<List<int[]>> words = new ArrayList<>();
        // All cells are worked out from the recorded positions before the first drag.
        for (int k = 0; k < WordSearch.placedWords.size(); k++) words.add(cellsOf(k));
        for (List<int[]> cells : words) drag(cells);
        frames(30);
        assertEquals(1, LudoGame.modes[0]);
        tap(stage.getRoot().findActor("next"));
        // A LevelScreen other than the finished one shows that the next level was opened.
        until(() -> game.getScreen() != level && game.getScreen() instanceof LevelScreen, 100);
        assertEquals(1, LudoGame.selectedLevel);

        // Back at the stage's level tiles, tile 2 must still be locked: tapping it leaves the
        // screen in place.
        openStage(0);
        tap(stage.getRoot().findActor("2"));
        frames(30);
        assertTrue(game.getScreen() instanceof StageSelectScreen);
        // Resetting selectedLevel shows that the tap on tile 1 is what sets it back to 1.
        LudoGame.selectedLevel = 0;
        tap(stage.getRoot().findActor("1"));
        until(() -> game.getScreen() instanceof LevelScreen, 100);
        assertEquals(1, LudoGame.selectedLevel);
    }

    @Test
    public void backOpensTheLevelMenuAndGoesUpFromTheSelectScreens() {
        openLevel(0, 0);
        // BACK in a level opens its menu, whose "home" button returns to the stage select screen.
        processor.keyDown(Input.Keys.BACK);
        frames(30);
        tap(stage.getRoot().findActor("home"));
        until(() -> game.getScreen() instanceof StageSelectScreen, 100);
        frames(5);
        processor.keyDown(Input.Keys.BACK);
        until(() -> game.getScreen() instanceof ModeSelectScreen, 100);
        frames(5);
        // Back is ignored once a stage tile's fade has begun.
        tap(stage.getRoot().findActor("1"));
        frames(8);
        // frames(8) lets the fade start without finishing, so this BACK arrives mid-fade.
        processor.keyDown(Input.Keys.BACK);
        frames(30);
        assertTrue(game.getScreen() instanceof StageSelectScreen);
        processor.keyDown(Input.Keys.BACK);
        until(() -> game.getScreen() instanceof ModeSelectScreen, 100);
        frames(5);
        processor.keyDown(Input.Keys.BACK);
        until(() -> game.getScreen() instanceof MenuScreen, 100);
    }
}
