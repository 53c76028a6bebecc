/*
 * Runs a two-side capture game on a 9 by 5 grid of points, each named by the key row * 10 + col.
 * show sizes the board, buildBoardUi adds counters and turn markers, and buildBoard fills grid,
 * draws lines, hint slots and tokens and calls startTurn. A human move goes through onBoardTouch
 * and a computer move through a delayed scan in startTurn; both call computeNeighbors,
 * computeCovered, removeTokens and moveTokenTo in that order, passing results through shared
 * fields. moveTokenTo then passes the turn, ends the game or chains another capture through
 * tryCapture and autoMove.
 */
package app.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

import app.config.LudoGame;
import app.ui.ActorFactory;
import app.ui.CellImage;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Extends InputAdapter, and show puts it ahead of the stage in an InputMultiplexer, so keyDown
 * sees each key first; because it returns false the stage still receives the event. Touches are
 * handled by listeners on backGroup, boardGroup and the menu and result groups, not by this
 * adapter.
 */
public class BoardScreen extends InputAdapter implements Screen {

    /**
     * Cell values: -1 is a position with no point, 0 an empty point, 1 a top piece and 2 a bottom
     * piece. buildBoard fills it and removeTokens rewrites cells on each move, so every move
     * search reads the current position. It is static, so all instances share one array, and show
     * replaces it with a new one.
     */
    public static int[][] grid;
    /**
     * show sets these to 9 and 5. The key row * 10 + col stays unique because there are fewer than
     * 10 columns, and it splits back with key / 10 for the row and key % 10 for the column, so 73
     * is row 7, column 3.
     */
    public static int gridRows;
    public static int gridCols;

    /**
     * Board origin: a point's x is boardX + col * cellSize + gap * (col + 1) and its y is boardY -
     * row * cellSize, so rows run down the screen from row 0 at boardY. Worked on a 720-wide
     * screen: column 2 starts at 72 + 172.8 + 72 = 316.8.
     */
    static float boardX;
    static float boardY;

    /**
     * These are derived from the screen width in show(); see the worked numbers there.
     */
    static float cellSize, gap, lineWidth;
    /**
     * Tokens are drawn at 1.4 times this size, offset by 0.3 of a cell minus 0.2 of a token from
     * the point's corner; moveTokenTo uses the same offsets, so a moved token lines up with one
     * placed by buildBoard.
     */
    static float tokenSize;

    /**
     * Side to move, 0 or 1. buildBoard passes 1 for pieces in rows 0 to 3 and 0 for rows 5 to 8
     * when creating tokens, and token.side is compared with this value. startTurn flips it, and
     * showResult reads it as the winner because the turn does not flip after the final capture.
     */
    public static int currentTurn;

    /**
     * Shows whose turn it is; buildBoardUi creates it empty, startTurn places it near the side to
     * move and sets its text, and resetBoard stops its blink.
     */
    private Label turnLabel;
    /**
     * Applause image for a turn with several captures; startTurn replaces any earlier one, and
     * resetBoard drops the reference.
     */
    private Image applauseImage;

    /**
     * Pieces removed so far in the current turn, counting each capture of a chain; startTurn reads
     * it before setting it back to 0.
     */
    private int removedCount;
    /**
     * Set by pause and cleared by resume. While set, render still draws but neither stage acts, so
     * animations and the computer's delayed move are frozen.
     */
    boolean paused;
    /**
     * True while the menu or result panel is up; keyDown opens the menu only while it is false.
     */
    boolean panelOpen;
    /**
     * computeNeighbors stores the examined point's key and grid value here; collectCandidates sets
     * lastValue again and treats any other positive grid value as an opponent piece.
     */
    int lastKey;
    int lastValue;

    /**
     * Set by the computer's move choice in startTurn, which resets it to false before each choice.
     */
    private boolean captureChosen;


    /**
     * Panels drawn over the board. menuGroup and resultGroup are built on demand and set back to
     * null when their panel is left; dialogGroup is only checked by keyDown and cleared by
     * dispose.
     */
    Group overlayGroup, resultGroup, dialogGroup, backGroup, menuGroup;

    /**
     * Colour of every hint line; show sets it to red.
     */
    private Color highlightColor;
    /**
     * Selection state shared by touches and the computer. firstTouchTag is set when a token is
     * chosen and secondTouchTag when a destination is chosen; with both set a move is under way,
     * and the next touch or computer scan clears both before starting a new selection.
     */
    private String firstTouchTag;
    private String secondTouchTag;
    /**
     * Token picked by the last first touch or computer choice; the destination touch moves this
     * token, and picking a different token re-enables touch on this one.
     */
    private CellImage selectedToken;

    public Stage stage;
    public AssetManager assets;

    /**
     * Jump landings found by the last collectCandidates call; each is also added to reachableKeys,
     * and startTurn's scan and tryCapture copy them into jumpLists.
     */
    ArrayList<Integer> jumpTargets = new ArrayList<>();

    private Group uiGroup;

    /**
     * Holds lines, hint slots and tokens. Its touch is disabled except during a human turn, when
     * startTurn sets childrenOnly, and onBoardTouch turns it off again once a destination is
     * chosen.
     */
    Group boardGroup;

    /**
     * Destinations of the point last passed to computeNeighbors, jump landings included. The same
     * key can appear twice; collectMovableTokens empties it after its scan, and the first touch on
     * a token fills it again.
     */
    private ArrayList<Integer> reachableKeys;
    /**
     * Result of computeCovered: one key for a plain step, or the jumped key followed by the
     * landing key for a capture. removeTokens and moveTokenTo both read its size to tell the two
     * cases apart.
     */
    private ArrayList<Integer> coveredKeys;
    /**
     * Eight reusable hint lines, one per direction: 0 right, 1 left, 2 down, 3 up, 4 down-right, 5
     * up-left, 6 down-left, 7 up-right. tokenImages holds the matching destination marker at the
     * same index. placeMoveHints stores the destination key as the user object of both, which
     * onBoardTouch reads back.
     */
    private Image[] borderImages;
    private Image[] tokenImages;
    /**
     * Turn markers by side: index 0 uses chosenPieceImage and index 1 otherPieceImage, the same
     * images buildBoard gives bottom and top pieces. startTurn pulses one of them each turn.
     */
    private Image[] turnPieceImages;
    /**
     * takenCounts[p] counts side p's pieces already taken; reaching 16 ends the game.
     */
    private int[] takenCounts;

    /**
     * destinationLists, jumpLists and candidateTokens are filled in step, one entry per token
     * that can move, so index i in each refers to the same token. jumpLists holds that
     * token's jump destinations, or null when it has none, which keeps the indices aligned.
     */
    private ArrayList<ArrayList<Integer>> destinationLists;
    private ArrayList<ArrayList<Integer>> jumpLists;
    /**
     * Points joined to the examined point, taken from computeNeighbors' table. collectCandidates
     * checks steps and jumps against this list, so moves follow the board's lines.
     */
    private ArrayList<Integer> neighborKeys;
    /**
     * This is the key list the next automatic move picks from. It is the same list object held in
     * jumpLists or destinationLists, so clearing it empties that entry as well.
     */
    ArrayList<Integer> candidateKeys;
    /**
     * Captured token still on the stage. removeTokens sets it and marks it taken; moveTokenTo
     * removes it 0.2 s into the capturing move and sets this back to null.
     */
    CellImage pendingRemoval;
    /**
     * During the computer's search this holds every token of the side to move that has at least
     * one destination, in the same order as destinationLists. tryCapture adds only the token that
     * just moved.
     */
    private ArrayList<CellImage> candidateTokens;
    /**
     * Tokens of a human side with at least one destination this turn; they pulse until the first
     * token touch calls clearMovableAnims.
     */
    private ArrayList<CellImage> movableTokens;

    /**
     * Creates the screen's actor groups and the lists used to track moves.
     * @param stage main scene2d stage
     * @param assets asset wrapper
     */
    public BoardScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;

        // The overlay starts untouchable; buildBoardUi switches it to childrenOnly.
        overlayGroup = new Group();
        stage.addActor(overlayGroup);
        overlayGroup.setTouchable(Touchable.disabled);

        // This group lives on the ui stage, which render() draws before this stage, so the
        // background stays behind everything.
        uiGroup = new Group();
        LudoGame.uiStage.addActor(uiGroup);

        boardGroup = new Group();
        stage.addActor(boardGroup);

        neighborKeys = new ArrayList<Integer>();
        reachableKeys = new ArrayList<Integer>();
        coveredKeys = new ArrayList<Integer>();
        // Eight slots, one per move direction, filled by buildBoard; turnPieceImages and
        // takenCounts below are indexed by side.
        borderImages = new Image[8];
        tokenImages = new Image[8];
        turnPieceImages = new Image[2];
        takenCounts = new int[2];

        candidateTokens = new ArrayList<CellImage>();
        movableTokens = new ArrayList<CellImage>();

        destinationLists = new ArrayList<ArrayList<Integer>>();
        jumpLists = new ArrayList<ArrayList<Integer>>();
        candidateKeys = new ArrayList<Integer>();

        // Added to the stage after boardGroup, so the back button draws above the board and is hit
        // before it.
        backGroup = new Group();
        stage.addActor(backGroup);
    }


    /**
     * Highlights the destinations a token can move to.
     * Each border/marker pair shows one valid target.
     */
    private void placeMoveHints(CellImage token, int r, int c, ArrayList<Integer> targets) {
        // Every test below checks targets.contains first, so grid is indexed only for keys
        // collectCandidates produced; a key past the board edge, such as r * 10 + 5 when c + 2 is
        // 5, matches no point and ends the test. Each direction owns one line and one marker slot,
        // so a later matching block in a direction overwrites an earlier one. coveredKeys is
        // emptied here and refilled by computeCovered.
        coveredKeys.clear();

        // Horizontal move to the right across a gap point, or a capture jump over it
        if (targets.contains((r * 10) + (c + 2)) && grid[r][c + 1] == -1 && grid[r][c + 2] == 0) {
            int key = (r * 10) + (c + 2);
            // The right line starts half a cell right of the token's column; the size set below
            // makes it (cellSize + gap) times the columns crossed, 2 for this hop over the gap
            // point at c + 1.
            borderImages[0].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[0].setVisible(true);
            borderImages[0].setSize((cellSize + gap) * 2, borderImages[0].getHeight());
            borderImages[0].setColor(highlightColor);
            borderImages[0].setUserObject(key);
            pulseImage(borderImages[0]);
            tokenImages[0].setPosition(
                    boardX + (c + 2) * cellSize + (gap * (c + 2 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[0].setVisible(true);
            tokenImages[0].setUserObject(key);

        } else if (targets.contains((r * 10) + (c + 4)) && grid[r][c + 3] == -1 && grid[r][c + 4] == 0) {
            // A capture across the gap: the line spans four columns, past the opponent at c + 2,
            // and the marker sits on the landing point c + 4.
            int key = (r * 10) + (c + 4);
            borderImages[0].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[0].setVisible(true);
            borderImages[0].setSize((cellSize + gap) * 4, borderImages[0].getHeight());
            borderImages[0].setColor(highlightColor);
            borderImages[0].setUserObject(key);
            pulseImage(borderImages[0]);
            tokenImages[0].setPosition(
                    boardX + (c + 4) * cellSize + (gap * (c + 4 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[0].setVisible(true);
            tokenImages[0].setUserObject(key);

        }
        // Second pass on slot 0. When the test above matched a hop across the gap to c + 2, the
        // else branch here matches the same key and writes the same position and size, so the slot
        // still shows one target.
        if (targets.contains((r * 10) + (c + 1)) && grid[r][c + 1] == 0) {
            // Position border line segment to right neighbor
            int key = (r * 10) + (c + 1);
            borderImages[0].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[0].setVisible(true);
            borderImages[0].setSize((cellSize + gap) * 1, borderImages[0].getHeight());
            borderImages[0].setColor(highlightColor);
            borderImages[0].setUserObject(key);
            pulseImage(borderImages[0]);
            tokenImages[0].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 2)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[0].setVisible(true);
            tokenImages[0].setUserObject(key);

        } else if (targets.contains((r * 10) + (c + 2)) && grid[r][c + 2] == 0) {
            // Capture of an adjacent opponent at c + 1, landing on the empty c + 2, drawn two
            // columns long like the gap hop.
            int key = (r * 10) + (c + 2);
            borderImages[0].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[0].setSize((cellSize + gap) * 2, borderImages[0].getHeight());
            borderImages[0].setVisible(true);
            borderImages[0].setColor(highlightColor);
            borderImages[0].setUserObject(key);
            pulseImage(borderImages[0]);
            tokenImages[0].setPosition(
                    boardX + (c + 2) * cellSize + (gap * (c + 2 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[0].setVisible(true);
            tokenImages[0].setUserObject(key);

        }

        // Left moves mirror the right ones in slot 1, but the line's x comes from the destination
        // column, so it runs from the landing point toward the token.
        if (targets.contains((r * 10) + (c - 2)) && grid[r][c - 1] == -1 && grid[r][c - 2] == 0) {
            int key = (r * 10) + (c - 2);
            borderImages[1].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 2 + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[1].setVisible(true);
            borderImages[1].setColor(highlightColor);
            borderImages[1].setSize((cellSize + gap) * 2, borderImages[1].getHeight());
            borderImages[1].setUserObject(key);
            pulseImage(borderImages[1]);

            tokenImages[1].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 2 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[1].setVisible(true);
            tokenImages[1].setUserObject(key);

        } else if (targets.contains((r * 10) + (c - 4)) && grid[r][c - 3] == -1 && grid[r][c - 4] == 0) {
            int key = (r * 10) + (c - 4);
            System.out.println("04  2nd part   " + key);
            borderImages[1].setPosition(
                    boardX + (c - 4) * cellSize + (gap * (c - 4 + 1)) + (cellSize * 0.5f),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[1].setVisible(true);
            borderImages[1].setColor(highlightColor);
            borderImages[1].setSize((cellSize + gap) * 4, borderImages[1].getHeight());
            borderImages[1].setUserObject(key);
            pulseImage(borderImages[1]);

            tokenImages[1].setPosition(
                    boardX + (c - 4) * cellSize + (gap * (c - 4 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[1].setVisible(true);
            tokenImages[1].setUserObject(key);

        }

        if (targets.contains((r * 10) + (c - 1)) && grid[r][c - 1] == 0) {
            int key = (r * 10) + (c - 1);
            borderImages[1].setPosition(
                    boardX + (c - 1) * cellSize + (gap * c) + (0.5f * cellSize),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[1].setVisible(true);
            borderImages[1].setColor(highlightColor);
            borderImages[1].setSize((cellSize + gap) * 1, borderImages[1].getHeight());
            borderImages[1].setUserObject(key);
            pulseImage(borderImages[1]);

            tokenImages[1].setPosition(
                    boardX + (c - 1) * cellSize + (gap * (c - 1 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[1].setVisible(true);
            tokenImages[1].setUserObject(key);

        } else if (targets.contains((r * 10) + (c - 2)) && grid[r][c - 2] == 0) {
            int key = (r * 10) + (c - 2);
            borderImages[1].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 1)) + (0.5f * cellSize),
                    boardY - (r * cellSize) + (cellSize * 0.45f));
            borderImages[1].setSize((cellSize + gap) * 2, borderImages[1].getHeight());
            borderImages[1].setVisible(true);
            borderImages[1].setColor(highlightColor);
            borderImages[1].setUserObject(key);
            pulseImage(borderImages[1]);

            tokenImages[1].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 2 + 1)) + (cellSize * 0.25f),
                    boardY - (r * cellSize) + (cellSize * 0.25f));
            tokenImages[1].setVisible(true);
            tokenImages[1].setUserObject(key);

        }

        // Vertical hints use slot 2 for downward and slot 3 for upward moves, both turned 90
        // degrees in buildBoard; the first setSize argument is the length, one cell or two for a
        // jump, and lineWidth the thickness.
        if (targets.contains(((r + 1) * 10) + c) && grid[r + 1][c] == 0) {
            System.out.println(" 3rd  " + ((r + 1) * 10 + c));
            int key = ((r + 1) * 10) + c;
            borderImages[2].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)),
                    boardY - (r * cellSize) - (cellSize * 0.05f));
            borderImages[2].setVisible(true);
            borderImages[2].setColor(highlightColor);
            borderImages[2].setSize(cellSize, lineWidth);
            borderImages[2].setUserObject(key);
            pulseImage(borderImages[2]);
            tokenImages[2].setPosition(
                    boardX + (c + 0) * cellSize + (gap * (c + 0 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[2].setVisible(true);
            tokenImages[2].setUserObject(key);

        } else if (targets.contains(((r + 2) * 10) + c) && grid[r + 2][c] == 0) {
            System.out.println(" 3rd 2 " + ((r + 2) * 10 + c));
            int key = ((r + 2) * 10) + c;
            borderImages[2].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)),
                    boardY - ((r + 1) * cellSize) - (cellSize * 0.05f));
            borderImages[2].setVisible(true);
            borderImages[2].setColor(highlightColor);
            borderImages[2].setUserObject(key);
            borderImages[2].setSize(cellSize * 2, lineWidth);
            pulseImage(borderImages[2]);
            tokenImages[2].setPosition(
                    boardX + (c + 0) * cellSize + (gap * (c + 0 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[2].setVisible(true);
            tokenImages[2].setUserObject(key);

        }

        if (targets.contains(((r - 1) * 10) + c) && grid[r - 1][c] == 0) {
            int key = ((r - 1) * 10) + c;
            borderImages[3].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[3].setVisible(true);
            borderImages[3].setColor(highlightColor);
            borderImages[3].setUserObject(key);
            borderImages[3].setSize(cellSize, lineWidth);
            pulseImage(borderImages[3]);
            tokenImages[3].setPosition(
                    boardX + (c + 0) * cellSize + (gap * (c + 0 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[3].setVisible(true);
            tokenImages[3].setUserObject(key);

        } else if (targets.contains(((r - 2) * 10) + c) && grid[r - 2][c] == 0) {
            int key = ((r - 2) * 10) + c;
            borderImages[3].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[3].setVisible(true);
            borderImages[3].setColor(highlightColor);
            borderImages[3].setUserObject(key);
            borderImages[3].setSize(cellSize * 2, lineWidth);
            pulseImage(borderImages[3]);
            tokenImages[3].setPosition(
                    boardX + (c + 0) * cellSize + (gap * (c + 0 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[3].setVisible(true);
            tokenImages[3].setUserObject(key);

        }

        // Diagonal hints use the slots turned 142 and 38 degrees, with a length of 1.6 cells
        // doubled for a jump, close to the 1.6 and 1.65 cell lengths buildBoard gives the drawn
        // diagonals.
        if (targets.contains(((r + 1) * 10) + (c + 1)) &&
                grid[r + 1][c + 1] == 0) {
            int key = ((r + 1) * 10) + (c + 1);
            borderImages[4].setPosition(
                    boardX + (c * cellSize) + (gap * (c + 1)) + (cellSize * 0.375f),
                    boardY - (r * cellSize) - (cellSize * 0.05f));
            borderImages[4].setVisible(true);
            borderImages[4].setColor(highlightColor);
            borderImages[4].setUserObject(key);
            borderImages[4].setSize(cellSize * 1.6f, lineWidth);
            pulseImage(borderImages[4]);
            tokenImages[4].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 1 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[4].setVisible(true);
            tokenImages[4].setUserObject(key);

        } else if (targets.contains(((r + 2) * 10) + (c + 2)) &&
                grid[r + 2][c + 2] == 0) {
            int key = ((r + 2) * 10) + (c + 2);
            // For a down-right jump the line is placed from the jumped point (r + 1, c + 1) rather
            // than from the token.
            borderImages[4].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 2)) + (cellSize * 0.375f),
                    boardY - ((r + 1) * cellSize) - (cellSize * 0.05f));
            borderImages[4].setVisible(true);
            borderImages[4].setColor(highlightColor);
            borderImages[4].setUserObject(key);
            borderImages[4].setSize(cellSize * 1.6f * 2, lineWidth);
            pulseImage(borderImages[4]);
            tokenImages[4].setPosition(
                    boardX + (c + 2) * cellSize + (gap * (c + 2 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[4].setVisible(true);
            tokenImages[4].setUserObject(key);
        }

        if (targets.contains(((r - 1) * 10) + (c - 1)) &&
                grid[r - 1][c - 1] == 0) {
            int key = ((r - 1) * 10) + (c - 1);
            borderImages[5].setPosition(
                    boardX + (c - 1) * cellSize + (gap * c) + (cellSize * 0.375f),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[5].setVisible(true);
            borderImages[5].setColor(highlightColor);
            borderImages[5].setUserObject(key);
            borderImages[5].setSize(cellSize * 1.6f, lineWidth);
            pulseImage(borderImages[5]);
            tokenImages[5].setPosition(
                    boardX + (c - 1) * cellSize + (gap * (c - 1 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[5].setVisible(true);
            tokenImages[5].setUserObject(key);

        } else if (targets.contains(((r - 2) * 10) + (c - 2)) &&
                grid[r - 2][c - 2] == 0) {
            int key = ((r - 2) * 10) + (c - 2);
            borderImages[5].setPosition(
                    boardX + (c - 1) * cellSize + (gap * (c)) + (cellSize * 0.375f),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[5].setVisible(true);
            borderImages[5].setColor(highlightColor);
            borderImages[5].setUserObject(key);
            borderImages[5].setSize(cellSize * 1.6f * 2, lineWidth);
            pulseImage(borderImages[5]);
            tokenImages[5].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 2 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[5].setVisible(true);
            tokenImages[5].setUserObject(key);
        }

        if (targets.contains(((r + 1) * 10) + (c - 1)) &&
                grid[r + 1][c - 1] == 0) {
            int key = ((r + 1) * 10) + (c - 1);
            borderImages[6].setPosition(
                    boardX + (c) * cellSize + (gap * (c + 1)) + (cellSize * 0.375f) - (cellSize * 1.3f),
                    boardY - ((r) * cellSize) - (cellSize * 0.05f));
            borderImages[6].setVisible(true);
            borderImages[6].setColor(highlightColor);
            borderImages[6].setUserObject(key);
            borderImages[6].setSize(cellSize * 1.6f * 1, lineWidth);
            pulseImage(borderImages[6]);
            tokenImages[6].setPosition(
                    boardX + (c - 1) * cellSize + (gap * (c - 1 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[6].setVisible(true);
            tokenImages[6].setUserObject(key);

        } else if (targets.contains(((r + 2) * 10) + (c - 2)) &&
                grid[r + 2][c - 2] == 0) {
            int key = ((r + 2) * 10) + c - 2;
            borderImages[6].setPosition(
                    boardX + (c - 1) * cellSize + (gap * (c)) + (cellSize * 0.375f) - (cellSize * 1.3f),
                    boardY - ((r + 1) * cellSize) - (cellSize * 0.05f));
            borderImages[6].setVisible(true);
            borderImages[6].setColor(highlightColor);
            borderImages[6].setUserObject(key);
            borderImages[6].setSize(cellSize * 1.6f * 2, lineWidth);
            pulseImage(borderImages[6]);
            tokenImages[6].setPosition(
                    boardX + (c - 2) * cellSize + (gap * (c - 2 + 1)) + (cellSize * 0.25f),
                    boardY - ((r + 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[6].setVisible(true);
            tokenImages[6].setUserObject(key);
        }

        if (targets.contains(((r - 1) * 10) + (c + 1)) &&
                grid[r - 1][c + 1] == 0) {
            int key = ((r - 1) * 10) + c + 1;
            borderImages[7].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 2)) + (cellSize * 0.375f) - (1.3f * cellSize),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[7].setVisible(true);
            borderImages[7].setColor(highlightColor);
            borderImages[7].setUserObject(key);
            borderImages[7].setSize(cellSize * 1.6f * 1, lineWidth);
            pulseImage(borderImages[7]);
            tokenImages[7].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 1 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 1) * cellSize) + (cellSize * 0.25f));
            tokenImages[7].setVisible(true);
            tokenImages[7].setUserObject(key);

        } else if (targets.contains(((r - 2) * 10) + (c + 2)) &&
                grid[r - 2][c + 2] == 0) {
            int key = ((r - 2) * 10) + c + 2;
            borderImages[7].setPosition(
                    boardX + (c + 1) * cellSize + (gap * (c + 2)) + (cellSize * 0.375f) - (1.3f * cellSize),
                    boardY - ((r - 1) * cellSize) - (cellSize * 0.05f));
            borderImages[7].setVisible(true);
            borderImages[7].setColor(highlightColor);
            borderImages[7].setUserObject(key);
            borderImages[7].setSize(cellSize * 1.6f * 2, lineWidth);
            pulseImage(borderImages[7]);
            tokenImages[7].setPosition(
                    boardX + (c + 2) * cellSize + (gap * (c + 2 + 1)) + (cellSize * 0.25f),
                    boardY - ((r - 2) * cellSize) + (cellSize * 0.25f));
            tokenImages[7].setVisible(true);
            tokenImages[7].setUserObject(key);
        }

        // Markers were placed a quarter cell inside their points; this pass makes all eight 0.6 of
        // a cell square and shifts them 0.05 cell left and down. Slots left hidden are shifted as
        // well, but each is positioned afresh before it is shown again. Worked: with cellSize 86.4
        // a marker is 51.84 square and starts 17.28 inside its point.
        for (byte i = 0; i < tokenImages.length; i++) {
            tokenImages[i].setSize(cellSize * 0.6f, cellSize * 0.6f);
            tokenImages[i].setPosition(tokenImages[i].getX() - (cellSize * 0.05f),
                    tokenImages[i].getY() - (cellSize * 0.05f));
        }


    }


    /**
     * Called when the screen is hidden: resets the board and releases its groups.
     */
    @Override
    public void hide() {
        // resetBoard empties the key lists, counts and board groups and stops the turn animations;
        // dispose then detaches the groups from their stages. panelOpen is cleared so it does not
        // carry over.
        resetBoard();
        panelOpen = false;
        dispose();
    }

    /**
     * Scale is reset first, so a slot reused from an earlier hint starts from its normal size. The
     * loop stretches only the x axis to 1.2 while fading out over 0.21 s and then returns, a 0.42
     * s cycle that runs until setHintsVisible clears the actions.
     */
    public void pulseImage(Image image) {
        image.setScale(1, 1); // base scale
        image.addAction(forever(sequence(
                parallel(scaleTo(1.2f, 1f, 0.21f), fadeOut(0.21f)),
                parallel(scaleTo(1f, 1f, 0.21f), fadeIn(0.21f))
        )));
    }

    /**
     * Animates a token to the given key, removes a captured token and then either
     * continues the capture chain, ends the game or hands over the turn.
     */
    public void moveTokenTo(CellImage token, int key, boolean hasCaptureMove) {

        // pendingRemoval is non-null only right after removeTokens has marked a captured piece, so
        // it selects the capture sound; callers therefore run removeTokens before this method.
        if (pendingRemoval != null) {
            if (!LudoGame.muted) LudoGame.cutSound.play();

        } else {
            if (!LudoGame.muted) LudoGame.sholoSound.play();

        }
        if (pendingRemoval != null) {
            // The captured piece leaves 0.2 s into the 0.35 s move. The runnable reads the field
            // when it fires, counts the removal in removedCount for startTurn's applause check,
            // and sets the field back to null.
            pendingRemoval.addAction(sequence(delay(0.2f), run(new Runnable() {
                @Override
                public void run() {

                    removedCount++;
                    pendingRemoval.clearActions();
                    pendingRemoval.remove();
                    pendingRemoval = null;
                }
            })));
        }

        // Target point from the key: column key % 10 and row key / 10, with the same offsets
        // buildBoard uses. Worked on a 720-wide screen, key 42 gives x = 72 + 172.8 + 72 + 25.92 -
        // 6.912 = 335.808.
        token.addAction(sequence(
                moveTo(
                        boardX + (key % 10) * cellSize + (gap * ((key % 10) + 1)) + (cellSize * 0.3f) - (tokenSize * 0.2f),
                        boardY - (key / 10) * cellSize + (cellSize * 0.3f) - (tokenSize * 0.2f),
                        0.35f, Interpolation.circle),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // Emptied so the entry tryCapture adds for this token lands at index 0.
                        jumpLists.clear();
                        candidateTokens.clear();
                        // onBoardTouch disabled touch on the token when it was selected; it comes
                        // back once the token lands.
                        token.setTouchable(Touchable.enabled);
                        // Two covered keys mean this move captured, so the mover's opponent loses
                        // a piece. The counter lit is 15 minus that side's count: the first
                        // capture lights counter 15, the second 14, and the sixteenth counter 0.
                        if (coveredKeys.size() == 2) {
                            if (currentTurn == 0) {
                                lightTakenCounter(1, 15 - takenCounts[1]);
                                takenCounts[1]++;
                            } else if (currentTurn == 1) {
                                lightTakenCounter(0, 15 - takenCounts[0]);
                                takenCounts[0]++;
                            }
                        }

                        // A side is out once all 16 of its pieces are taken, that is when its
                        // count passes 15; showResult then names currentTurn, still the capturing
                        // side.
                        boolean isGameEnd = takenCounts[0] > 15 || takenCounts[1] > 15;
                        if (!isGameEnd) {
                            // Both tags cleared, so the next token touch or the computer's scan
                            // starts a new selection.
                            firstTouchTag = null;
                            secondTouchTag = null;
                            // After a capture tryCapture tests only the token that moved. If it
                            // can jump again, autoMove plays one of its jumps at random straight
                            // away, for a human side as well as the computer, and the turn stays;
                            // otherwise startTurn(true) hands it over.
                            if (hasCaptureMove) {
                                int groupIndex = tryCapture(token);
                                if (groupIndex > -1) {
                                    autoMove(token);
                                } else {

                                    startTurn(true);
                                }
                            } else {
                                startTurn(true);
                            }
                        } else showResult();
                    }
                })));

    }

    /**
     * Each token pulses to 1.21 and back every 0.4 s, looping until clearMovableAnims clears its
     * actions.
     */
    public void pulseMovableTokens() {
        for (int i = 0; i < movableTokens.size(); i++) {
            CellImage token = movableTokens.get(i);
            token.addAction(forever(sequence(scaleTo(1.21f, 1.21f, 0.2f), scaleTo(1f, 1f, 0.2f))));
        }

    }

    @Override
    public void resume() {
        // Clearing the flag lets render act both stages again, so frozen animations and delays
        // carry on.
        paused=false;
    }
    /**
     * Creates the background, the back button, the captured-piece counters and the turn label.
     */
    public void buildBoardUi() {
        // Background for the whole screen, placed in uiGroup so it draws under the board stage.
        ActorFactory.addUniformImage(uiGroup,
                LudoGame.basePath + "newbg.png", 0, 0,
                LudoGame.screenWidth, LudoGame.screenHeight,
                1f, true, Touchable.disabled, assets);

        // Every overlay child added below is touch-disabled, so even with childrenOnly the overlay
        // takes no taps.
        overlayGroup.setTouchable(Touchable.childrenOnly);

        // The only touchable child of backGroup; its caption Container is kept as its user object
        // so the listener can animate both together.
        Actor backButton = ActorFactory.addTintedImage(backGroup,
                LudoGame.basePath + "btn.png",
                Color.RED,
                LudoGame.screenWidth * 0.89f, LudoGame.screenHeight * 0.93f,
                LudoGame.screenWidth * 0.11f, LudoGame.screenWidth * 0.08f,
                1f, true, Touchable.enabled, assets, "back");
        Container caption = ActorFactory.addContainerLabel(backGroup, "Back",
                LudoGame.tinyFont, Color.WHITE,
                backButton.getX() + (backButton.getWidth() * 0.28f),
                backButton.getY() + (backButton.getHeight() * 0.5f),
                LudoGame.screenWidth * 0.05f, backButton.isVisible(),
                Touchable.disabled, false, 1, "");
        backButton.setUserObject(caption);
        // x and y arrive in backGroup's coordinates, and hit with touchable true skips
        // touch-disabled actors, so only the named back button can be found. Returning false
        // leaves the touch unclaimed, so no touchUp follows.
        backGroup.addListener(new InputListener() {
            @Override


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches from any pointer but the first are ignored.
                if (pointer == 0) {

                    Actor target = backGroup.hit(x, y, true);
                    if (target != null) {

                        if (target.getName() != null) {
                            if (!LudoGame.muted) LudoGame.tapSound.play();
                            Container targetCaption = (Container) target.getUserObject();
                            if (targetCaption != null) {
                                targetCaption.addAction(sequence(
                                        scaleTo(0.95f, 0.95f, 0.1f),
                                        scaleTo(1, 1, 0.1f)
                                ));
                            }
                            target.addAction(sequence(
                                    scaleTo(0.95f, 0.95f, 0.1f),
                                    scaleTo(1, 1, 0.1f),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The menu opens only after the 0.2 s press animation
                                            // finishes, and showMenu does nothing while a menu is
                                            // already up.
                                            if ("back".equalsIgnoreCase(target.getName())) {
                                                showMenu();

                                            }
                                        }
                                    })

                            ));
                        }
                    }
                }
                return false;
            }
        });
        // With sholoView 1 each side's 16 counters form one column; otherwise they form two rows
        // of 8. Both layouts number them 0 to 15, with the second putting 15 to 8 in one row and 7
        // to 0 in the other. lightTakenCounter relies on that range.
        if (LudoGame.sholoView == 1) {
            int i = 0;
            while (i < 16) {


                // Side 1's column runs up from 0.215 of the screen height in steps of 0.077 screen
                // widths, counter i at step i, so counter 15, lit by the first capture, is the top
                // one. Worked on a 720-wide screen, the step is 55.44. Each starts grey until
                // lightTakenCounter whitens it.
                ActorFactory.addIndexedImage(overlayGroup,
                        LudoGame.basePath + LudoGame.otherPieceImage + ".png",
                        LudoGame.screenWidth * 0.01f,
                        LudoGame.screenHeight * 0.215f + (i * (LudoGame.screenWidth * 0.077f)),
                        LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                        Touchable.disabled, assets, "p1", i).setColor(Color.GRAY);

                i++;
            }
            ActorFactory.addTintedImage(overlayGroup,
                    LudoGame.basePath + "srect.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0f, LudoGame.screenHeight * 0.9f,
                    LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f,
                    1f, true, Touchable.disabled, assets, "");

            // Kept so startTurn and showResult can pulse and reset side 1's turn marker.
            turnPieceImages[1] = ActorFactory.addUniformImage(overlayGroup,
                    LudoGame.basePath + LudoGame.otherPieceImage + ".png",
                    LudoGame.screenWidth * 0.18f, LudoGame.screenHeight * 0.9165f,
                    LudoGame.screenWidth * 0.1f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.disabled, assets);

            ActorFactory.addWrappedLabel(overlayGroup, LudoGame.playerNames[1],
                    LudoGame.captionFont, Color.WHITE,
                    LudoGame.screenWidth * 0.07f, LudoGame.screenHeight * 0.945f,
                    LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, 2);

            int j = 0;
            while (j < 16) {


                // Side 0's column runs down from 0.88 of the screen height, so its counter 15 sits
                // lowest and is lit first.
                ActorFactory.addIndexedImage(overlayGroup,
                                LudoGame.basePath + LudoGame.chosenPieceImage + ".png",
                                LudoGame.screenWidth * 0.93f,
                                LudoGame.screenHeight * 0.88f - (j * (LudoGame.screenWidth * 0.077f)),
                                LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                                Touchable.disabled, assets, "p0", j)
                        .setColor(Color.GRAY);
                j++;
            }
            ActorFactory.addTintedImage(overlayGroup,
                    LudoGame.basePath + "srect.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.7f, LudoGame.screenHeight * 0.13f,
                    LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f,
                    1f, true, Touchable.disabled, assets, "");

            // Kept so startTurn and showResult can pulse and reset side 0's turn marker.
            turnPieceImages[0] = ActorFactory.addUniformImage(overlayGroup,
                    LudoGame.basePath + LudoGame.chosenPieceImage + ".png",
                    LudoGame.screenWidth * 0.88f, LudoGame.screenHeight * 0.145f,
                    LudoGame.screenWidth * 0.1f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.disabled, assets);

            ActorFactory.addWrappedLabel(overlayGroup, LudoGame.playerNames[0],
                    LudoGame.captionFont, Color.WHITE,
                    LudoGame.screenWidth * 0.77f, LudoGame.screenHeight * 0.175f,
                    LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, 2);

        } else {
            int i = 0;
            while (i < 8) {

                // Upper row of side 1's counters, numbered 15 down to 8 from left to right; the
                // next loop puts 7 to 0 in the lower row. Captures therefore fill the upper row
                // from its left end, then the lower one. Worked on a 720-wide screen, counters sit
                // 50.4 apart.
                ActorFactory.addIndexedImage(overlayGroup,
                                LudoGame.basePath + LudoGame.otherPieceImage + ".png",
                                LudoGame.screenWidth * 0.31f + (i * (LudoGame.screenWidth * 0.07f)),
                                LudoGame.screenHeight * 0.91f + (1 * (LudoGame.screenWidth * 0.07f)),
                                LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                                Touchable.disabled, assets, "p1", 15 - i)
                        .setColor(Color.GRAY);
                i++;
            }
            i = 0;
            while (i < 8) {
                ActorFactory.addIndexedImage(overlayGroup,
                                LudoGame.basePath + LudoGame.otherPieceImage + ".png",
                                LudoGame.screenWidth * 0.31f + i * (LudoGame.screenWidth * 0.07f),
                                LudoGame.screenHeight * 0.91f + 0 * (LudoGame.screenWidth * 0.07f),
                                LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                                Touchable.disabled, assets, "p1", 7 - i)
                        .setColor(Color.GRAY);
                i++;
            }
            ActorFactory.addTintedImage(overlayGroup,
                    LudoGame.basePath + "srect.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0f, LudoGame.screenHeight * 0.9f,
                    LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f,
                    1f, true, Touchable.disabled, assets, "");

            turnPieceImages[1] = ActorFactory.addUniformImage(overlayGroup,
                    LudoGame.basePath + LudoGame.otherPieceImage + ".png",
                    LudoGame.screenWidth * 0.18f, LudoGame.screenHeight * 0.9165f,
                    LudoGame.screenWidth * 0.1f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.disabled, assets);

            ActorFactory.addWrappedLabel(overlayGroup, LudoGame.playerNames[1],
                    LudoGame.captionFont, Color.WHITE,
                    LudoGame.screenWidth * 0.07f, LudoGame.screenHeight * 0.945f,
                    LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, 2);

            i = 0;

            while (i < 8) {

                // Side 0's rows run right to left from 0.59 of the screen width, so counter 15 is
                // the right end of the upper row and is lit first.
                ActorFactory.addIndexedImage(overlayGroup,
                                LudoGame.basePath + LudoGame.chosenPieceImage + ".png",
                                LudoGame.screenWidth * 0.59f - (i * (LudoGame.screenWidth * 0.077f)),
                                LudoGame.screenHeight * 0.135f + 1 * (LudoGame.screenWidth * 0.077f),
                                LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                                Touchable.disabled, assets, "p0", 15 - i)
                        .setColor(Color.GRAY);
                i++;
            }
            i = 0;
            while (i < 8) {

                ActorFactory.addIndexedImage(overlayGroup,
                                LudoGame.basePath + LudoGame.chosenPieceImage + ".png",
                                LudoGame.screenWidth * 0.59f - (i * (LudoGame.screenWidth * 0.077f)),
                                LudoGame.screenHeight * 0.135f + 0 * (LudoGame.screenWidth * 0.077f),
                                LudoGame.screenWidth * 0.06f, LudoGame.screenWidth * 0.06f, 0.51f, true,
                                Touchable.disabled, assets, "p0", 7 - i)
                        .setColor(Color.GRAY);
                i++;
            }
            ActorFactory.addTintedImage(overlayGroup,
                    LudoGame.basePath + "srect.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.7f, LudoGame.screenHeight * 0.13f,
                    LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f,
                    1f, true, Touchable.disabled, assets, "");

            turnPieceImages[0] = ActorFactory.addUniformImage(overlayGroup,
                    LudoGame.basePath + LudoGame.chosenPieceImage + ".png",
                    LudoGame.screenWidth * 0.88f, LudoGame.screenHeight * 0.145f,
                    LudoGame.screenWidth * 0.1f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.disabled, assets);

            ActorFactory.addWrappedLabel(overlayGroup, LudoGame.playerNames[0],
                    LudoGame.captionFont, Color.WHITE,
                    LudoGame.screenWidth * 0.77f, LudoGame.screenHeight * 0.175f,
                    LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, 2);
        }

        // Starts empty at the origin; startTurn places it, sets its text and makes it visible each
        // turn.
        turnLabel = ActorFactory.addWrappedLabel(overlayGroup, "",
                LudoGame.wfFont, Color.WHITE,
                0f,
                0f,
                LudoGame.screenWidth * 0.05f, false, Touchable.disabled, false, 2);

    }


    @Override
    public void pause() {
        // The flag stops render from acting either stage until resume clears it.
        paused=true;
    }

    /**
     * Starts a new turn: updates the turn label and either waits for a human move
     * or picks and plays the computer's move.
     */
    public void startTurn(boolean changeTurn) {
        // removedCount rises 0.2 s into each capturing move, before that 0.35 s move ends, so
        // every removal of the turn is counted by now. Two or more captures in one turn show the
        // applause image; any earlier one is cleared and removed first, so only one exists.
        if (removedCount > 1) {
            if (applauseImage != null) {
                applauseImage.clearActions();
                applauseImage.remove();
                applauseImage = null;
            }
            // Scales to 1 over 0.4 s with a swing, holds for 0.5 s, then scales back to 0; it
            // stays in boardGroup until replaced or the board is cleared.
            applauseImage = ActorFactory.addUniformImage(boardGroup,
                    LudoGame.basePath + "applause.png", LudoGame.screenWidth * 0.1f, LudoGame.screenHeight * 0.5f,
                    LudoGame.screenWidth * 0.8f, LudoGame.screenWidth * 0.2f,
                    0f, true, Touchable.disabled, assets);
            applauseImage.addAction(sequence(scaleTo(1, 1, 0.4f, Interpolation.swing),
                    delay(0.5f), scaleTo(0, 0, 0.4f, Interpolation.swing)));
        }

        // Reset here so the coming turn counts only its own captures.
        removedCount = 0;
        // Board touch stays off until a human turn is confirmed below, so taps during the
        // computer's delay or move are ignored.
        boardGroup.setTouchable(Touchable.disabled);
        // changeTurn is false only for the opening call from buildBoard. Incrementing and wrapping
        // 2 to 0 makes the sides alternate 0, 1, 0.
        if (changeTurn) currentTurn++;
        if (currentTurn > 1) {
            currentTurn = 0;
        }
        // sholoView 1 keeps the label at 0.48 of the width and moves it between 0.16 and 0.93 of
        // the height; other views also move it across, to 0.7 of the width near side 0 or 0.3 near
        // side 1.
        if (turnLabel != null) {
            if (LudoGame.sholoView == 1) {
                turnLabel.setPosition(LudoGame.screenWidth * 0.48f, currentTurn == 0 ? LudoGame.screenHeight * 0.16f : LudoGame.screenHeight * 0.93f);

            } else
                turnLabel.setPosition(currentTurn == 0 ? LudoGame.screenWidth * 0.7f : LudoGame.screenWidth * 0.3f,
                        currentTurn == 0 ? LudoGame.screenHeight * 0.22f : LudoGame.screenHeight * 0.88f);

            turnLabel.setVisible(true);
            // sholoMode 0 calls the sides YOUR and CPU; any other mode uses PLAYER 1 for side 0
            // and PLAYER 2 for side 1.
            turnLabel.setText(LudoGame.sholoMode == 0 ? currentTurn == 0
                    ? "YOUR  TURN "
                    : " CPU  TURN "
                    : currentTurn == 0
                    ? "PLAYER 1   TURN "
                    : "PLAYER 2   TURN ");
            // The blink is added once and then runs forever, so later turns find it running and do
            // not stack another.
            if (turnLabel.getActions().size == 0)
                turnLabel.addAction(forever(sequence(
                        fadeOut(0.3f), fadeIn(0.3f))));
        }
        if (isPlayerTurn()) {
            // collectMovableTokens runs computeNeighbors for each token and then empties
            // reachableKeys, so no destination is live until a token is touched.
            collectMovableTokens();
            System.out.println(" inside is user ");
            int i = 0;
            while (i < turnPieceImages.length) {
                turnPieceImages[i].clearActions();
                turnPieceImages[i].setScale(1);
                i++;
            }
            // childrenOnly lets taps hit tokens and hints while the group itself is never the hit
            // target; the group's listener still receives them as the event passes up from the hit
            // child.
            boardGroup.setTouchable(Touchable.childrenOnly);
            if (currentTurn == 0) {

                turnPieceImages[0].addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.2f),
                        scaleTo(1, 1, 0.2f))));
            } else {

                turnPieceImages[1].addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.2f),
                        scaleTo(1, 1, 0.2f))));
            }
        } else {
            // On a computer turn with sholoMode 0, the computer is side 1, whose arrow is index
            // 1.
            System.out.println(" working for system ");
            int i = 0;
            while (i < turnPieceImages.length) {
                turnPieceImages[i].clearActions();
                turnPieceImages[i].setScale(1);
                i++;
            }

            // Scales to 1.32, above the 1.2 used on a human turn.
            turnPieceImages[1].addAction(forever(sequence(scaleTo(1.32f, 1.32f, 0.2f),
                    scaleTo(1, 1, 0.2f))));

            // Emptied together before the scan so index i matches across all three lists.
            candidateTokens.clear();
            destinationLists.clear();
            jumpLists.clear();
            // The move is chosen one second later by an action on boardGroup, which advances only
            // while render is not paused.
            boardGroup.addAction(sequence(delay(1), run(new Runnable() {
                @Override
                public void run() {
                    int childIndex = 0;

                    while (childIndex < boardGroup.getChildren().size) {


                        if (boardGroup.getChildren().get(childIndex) instanceof CellImage) {
                            CellImage token = (CellImage) boardGroup.getChildren().get(childIndex);

                            // removeTokens marks a taken piece, so pieces awaiting
                            // removal are skipped.
                            if (!token.taken) {
                                if (token.side == currentTurn) {
                                    // secondTouchTag is still null during the scan, so the check
                                    // below passes and computeNeighbors runs for every token of
                                    // the side.
                                    if (firstTouchTag != null && secondTouchTag != null) {
                                        firstTouchTag = null;
                                        secondTouchTag = null;
                                    }
                                    if (firstTouchTag == null || secondTouchTag == null) {
                                        firstTouchTag = "sholo";
                                        computeNeighbors(token.row, token.col);
                                        // Each token's pass hides the slots before placeMoveHints
                                        // shows that token's targets, and when a move is found the
                                        // scan ends with setHintsVisible(false), so no computer
                                        // hint stays on screen.
                                        setHintsVisible(false);
                                        placeMoveHints(token, token.row, token.col, reachableKeys);
                                    }
                                    // Only tokens with a destination join the lists, so a token
                                    // with none shifts no index.
                                    if (reachableKeys.size() > 0) {
                                        candidateTokens.add(token);
                                        ArrayList<Integer> destinations = new ArrayList<>();
                                        System.out.println(token + "system found object at " + reachableKeys);
                                        int keyIndex = 0;
                                        while (keyIndex < reachableKeys.size()) {
                                            // reachableKeys can list a key twice, because
                                            // collectCandidates tests the diagonal steps to (r -
                                            // 1, c + 1) and (r + 1, c - 1) in two blocks each;
                                            // this copy keeps the first.
                                            if (!destinations.contains(reachableKeys.get(keyIndex))) {
                                                destinations.add(reachableKeys.get(keyIndex));
                                            }
                                            keyIndex++;
                                        }
                                        destinationLists.add(destinations);
                                        if (jumpTargets.size() > 0) {
                                            // Copied rather than shared, because the next token's
                                            // computeNeighbors clears and refills jumpTargets.
                                            ArrayList<Integer> jumps = new ArrayList<>();
                                            int jumpIndex = 0;
                                            while (jumpIndex < jumpTargets.size()) {
                                                jumps.add(jumpTargets.get(jumpIndex));
                                                jumpIndex++;
                                            }
                                            jumpLists.add(jumps);

                                        } else if (jumpTargets.size() == 0) {
                                            // A null entry keeps jumpLists aligned for a
                                            // token that has plain moves only.
                                            jumpLists.add(null);
                                        }
                                    }
                                }
                            }
                        }
                        childIndex++;
                    }
                    System.out.println(candidateTokens.size() + " system time " + destinationLists);
                    System.out.println(" alcutpos " + jumpLists);
                    captureChosen = false;
                    // When no token of the side can move, nothing further is scheduled here and
                    // the turn does not pass.
                    if (destinationLists.size() > 0) {
                        int candidateIndex = -1;
                        int groupIndex = 0;

                        // A capture takes priority: the first token in child order with any jump
                        // is chosen, not a random one. Only when no token can jump is a random
                        // token picked.
                        while (groupIndex < jumpLists.size()) {
                            if (jumpLists.get(groupIndex) != null) {
                                candidateIndex = groupIndex;
                                candidateKeys = jumpLists.get(groupIndex);
                                captureChosen = true;
                                break;
                            }
                            groupIndex++;
                        }
                        if (candidateIndex == -1) {
                            candidateIndex = LudoGame.random.nextInt(destinationLists.size());
                            candidateKeys = destinationLists.get(candidateIndex);
                        }
                        selectedToken = candidateTokens.get(candidateIndex);
                        // A random key from the chosen list; a jump list holds only landing
                        // points, so a capture-first pick always plays a jump.
                        int dest = candidateKeys.get(LudoGame.random.nextInt(candidateKeys.size()));

                        // Marks the move as under way, as a human's destination touch does.
                        secondTouchTag = "img";
                        System.out.println(dest + "  system second touch " + candidateKeys);
                        // computeCovered needs the whole key list to recognise the destination.
                        // removeTokens then updates grid and marks a captured piece before
                        // moveTokenTo, which reads pendingRemoval.
                        computeCovered(selectedToken.row, selectedToken.col, dest / 10, dest % 10, candidateKeys);
                        removeTokens(selectedToken);
                        setHintsVisible(false);
                        // captureChosen is true only when a capture was chosen, so a plain computer
                        // move never starts a jump chain.
                        moveTokenTo(selectedToken, dest, captureChosen);

                    }
                }
            })));
        }
    }

    /**
     * Lays out the board, builds its actors, hooks input handling and initializes turn state.
     */
    @Override
    public void show() {

        // The neighbour table in computeNeighbors and the line and start rules in buildBoard are
        // written for exactly 9 rows and 5 columns.
        gridRows = 9;
        gridCols = 5;

        // The x where column 0's cell area begins and the y of row 0; each lower row sits one
        // cellSize further down.
        boardX = LudoGame.screenWidth * 0.1f;
        boardY = LudoGame.screenHeight * 0.8f;

        // Worked on a 720-wide screen: gap = 144 / 6 = 24, availableWidth = 720 - (144 + 144) =
        // 432, cellSize = 432 / 5 = 86.4, lineWidth = 4.32 and tokenSize = 34.56. Margins and gaps
        // each take 0.2 of the width, so cellSize is 0.12 of the width on any screen.
        gap = (LudoGame.screenWidth * 0.2f) / (gridCols + 1);
        float availableWidth = LudoGame.screenWidth - ((2 * boardX) + (gap * (gridCols + 1)));
        cellSize = availableWidth / gridCols;


        grid = new int[gridRows][gridCols];
        // Thickness of every drawn line and hint line, 0.05 of a cell.
        lineWidth = cellSize * 0.05f;
        tokenSize = cellSize * 0.4f;
        currentTurn = LudoGame.random.nextInt(2);
        highlightColor = Color.RED;
        // buildBoardUi must run first, because buildBoard ends with startTurn, which uses the
        // turnPieceImages and turnLabel created there.
        buildBoardUi();
        buildBoard();
        // The multiplexer offers each event to this screen first, for the back key, then to the
        // stage; uiStage receives no input from it.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Asks libGDX to catch the Android back key instead of leaving it to the system, so
        // keyDown can open the menu.
        Gdx.input.setCatchBackKey(true);
        if (LudoGame.instance.launcher != null) LudoGame.instance.launcher.setBannerVisible(false, true);
    }

    /**
     * Checks whether the token that just moved can make another capture.
     * @param selected token being evaluated
     * @return index into the capture candidate list, -1 if no capture
     */
    public int tryCapture(CellImage selected) {

        // Only the token that just moved is examined. Because jumpLists was cleared on
        // arrival, a jump returns index 0 with candidateKeys set to its jump destinations.
        // Otherwise the result is -1 and candidateKeys is left as it was.
        if (!selected.taken) {
            // currentTurn still names the mover here, since moveTokenTo calls this before any turn
            // change.
            if (selected.side == currentTurn) {
                if (firstTouchTag != null && secondTouchTag != null) {
                    firstTouchTag = null;
                    secondTouchTag = null;
                }
                // The tags were cleared in moveTokenTo, so this branch runs and recomputes the
                // token's moves from its new point.
                if (firstTouchTag == null || secondTouchTag == null) {
                    firstTouchTag = "sholo";
                    System.out.println(" system first touch on " + selected);
                    computeNeighbors(selected.row, selected.col);
                    setHintsVisible(false);
                }
                if (reachableKeys.size() > 0) {
                    candidateTokens.add(selected);
                    ArrayList<Integer> destinations = new ArrayList<>();
                    System.out.println(selected + "system found object at " + reachableKeys);
                    int keyIndex = 0;
                    while (keyIndex < reachableKeys.size()) {
                        if (!destinations.contains(reachableKeys.get(keyIndex))) {
                            destinations.add(reachableKeys.get(keyIndex));
                        }
                        keyIndex++;
                    }
                    destinationLists.add(destinations);
                    if (jumpTargets.size() > 0) {
                        ArrayList<Integer> jumps = new ArrayList<>();
                        int jumpIndex = 0;
                        while (jumpIndex < jumpTargets.size()) {
                            jumps.add(jumpTargets.get(jumpIndex));
                            jumpIndex++;
                        }
                        jumpLists.add(jumps);

                    } else if (jumpTargets.size() == 0) {
                        jumpLists.add(null);
                    }
                }
            }

        }
        System.out.println(candidateTokens.size() + " system time " + destinationLists);
        System.out.println(" alcutpos " + jumpLists);

        int candidateIndex = -1;
        if (jumpLists.size() > 0) {
            int groupIndex = 0;
            while (groupIndex < jumpLists.size()) {
                if (jumpLists.get(groupIndex) != null) {
                    candidateIndex = groupIndex;
                    candidateKeys = jumpLists.get(groupIndex);
                    break;
                }
                groupIndex++;
            }
        }
        if (candidateIndex > -1)
            System.out.println(" another cut found");
        else System.out.println(" no another found ");
        return candidateIndex;
    }

    @Override
    public void resize(int width, int height) {
        // The viewport is updated to the new size, then the camera is pinned to (360, 640)
        // whatever that size is.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    /**
     * Marks tokens that are able to move and animates them to highlight available turns.
     */
    public void collectMovableTokens() {
        // The previous turn's list is cleared, so clearMovableAnims and the pulses touch only this
        // turn's tokens.
        movableTokens.clear();
        int i = 0;
        while (i < boardGroup.getChildren().size) {


            if (boardGroup.getChildren().get(i) instanceof CellImage) {
                CellImage token = (CellImage) boardGroup.getChildren().get(i);
                if (!token.taken) {
                    if (token.side == currentTurn) {
                        // Fills reachableKeys for this token; only whether it is empty matters
                        // here.
                        computeNeighbors(token.row, token.col);

                        if (reachableKeys.size() > 0) {
                            movableTokens.add(token);
                        }
                    }
                }
            }
            i++;
        }
        // Emptied so no destination is live until onBoardTouch computes one for the touched token.
        reachableKeys.clear();
        pulseMovableTokens();


    }

    /**
     * Disposes board-specific groups after the screen is exited.
     */
    public void dispose() {
        // Each group is emptied and detached. menuGroup, uiGroup and backGroup are also set to
        // null; overlayGroup and boardGroup keep their references, so a later resetBoard or
        // dispose still finds them. dialogGroup is cleared but stays attached.
        if (overlayGroup != null) {
            overlayGroup.clear();
            overlayGroup.remove();
        }
        if (boardGroup != null) {
            boardGroup.clear();
            boardGroup.remove();
        }
        if (dialogGroup != null) {
            dialogGroup.clear();
        }
        if (menuGroup != null) {
            menuGroup.clear();
            menuGroup.remove();
            menuGroup = null;
        }
        if (uiGroup != null) {
            uiGroup.clear();
            uiGroup.remove();
            uiGroup = null;
        }
        if (backGroup != null) {
            backGroup.clear();
            backGroup.remove();
            backGroup = null;
        }
    }

    /**
     * Removes highlights/tokens and prepares the board for a fresh setup.
     */
    public void resetBoard() {
        // Clearing boardGroup drops every token, line and hint actor; borderImages and tokenImages
        // keep pointing at the detached actors until buildBoard makes new ones. overlayGroup loses
        // the counters, turn markers and turnLabel.
        boardGroup.clear();
        overlayGroup.clear();
        firstTouchTag = null;
        secondTouchTag = null;
        coveredKeys.clear();
        reachableKeys.clear();
        movableTokens.clear();
        neighborKeys.clear();

        int i = 0;
        // Both capture counts restart at 0, so the 16-piece end test starts over.
        while (i < takenCounts.length) {
            takenCounts[i] = 0;
            i++;
        }
        int j = 0;
        while (j < turnPieceImages.length) {
            turnPieceImages[j].clearActions();
            turnPieceImages[j].setScale(1);
            j++;
        }
        destinationLists.clear();
        // candidateKeys may be the same list object as an entry of jumpLists or
        // destinationLists. Clearing those outer lists only drops references, so this line still
        // empties it.
        candidateKeys.clear();
        coveredKeys.clear();
        candidateTokens.clear();
        jumpLists.clear();
        jumpTargets.clear();
        reachableKeys.clear();
        neighborKeys.clear();
        removedCount = 0;
        // The image sat in the already cleared boardGroup, so only the reference needs dropping.
        applauseImage = null;

        if (turnLabel != null) {
            turnLabel.clearActions();
            // Stops the blink and puts the label's alpha back to full.
            turnLabel.addAction(sequence(fadeIn(0f)));
        }

    }

    public void clearMovableAnims() {
        // Undoes pulseMovableTokens: each pulse is stopped and scale set back to 1, so no token is
        // left mid-pulse.
        int i = 0;
        while (i < movableTokens.size()) {
            movableTokens.get(i).clearActions();
            movableTokens.get(i).setScale(1, 1);
            i++;
        }
    }

    public Image lightTakenCounter(int player, int value) {
        System.out.println(" drawing for player " + player + "  " + value);
        // Counters are found by scanning overlayGroup's children for an Image named "p" plus the
        // side whose user object equals value; the first match is whitened, given a 0.15 s swing
        // to scale 1 and returned. Null is returned when none matches.
        int i = 0;

        while (i < overlayGroup.getChildren().size) {
            Actor image = overlayGroup.getChildren().get(i);
            if (image != null) {

                if (image instanceof Image) {
                    // The name is compared first, so the unboxing cast runs only on counter
                    // images.
                    if (("p" + player).equals(image.getName()) && (int) image.getUserObject() == value) {
                        image.setColor(Color.WHITE);
                        image.addAction(parallel(scaleTo(1, 1, 0.15f, Interpolation.swing)));
                        return (Image) image;
                    }
                }
            }
            i++;
        }
        return null;
    }

    /**
     * Collects into coveredKeys the destination key, preceded by the jumped-over key for a capture.
     */
    public void computeCovered(int sRow, int sCol, int dRow, int dCol, ArrayList<Integer> movableKeys) {
        // Every test pairs a landing key with that key equalling the destination, and only one
        // direction can hold a given destination, so coveredKeys ends with one key, two keys, or
        // none if no test matches. Each test checks movableKeys.contains first, which keeps grid
        // indexing to keys on the board.
        coveredKeys.clear();


        // A hop across the gap point at c + 1 is a plain move, so only the landing key is added.
        if (movableKeys.contains(((sRow * 10) + (sCol + 2))) && grid[sRow][sCol + 1] == -1 && grid[sRow][sCol + 2] == 0
                && (sRow * 10) + (sCol + 2) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol + 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow * 10) + (sCol + 4))) && grid[sRow][sCol + 3] == -1 && grid[sRow][sCol + 4] == 0
                && (sRow * 10) + (sCol + 4) == (dRow * 10) + dCol) {
            // A capture across the gap: the opponent's key c + 2 goes first and the landing key c
            // + 4 second, the order removeTokens relies on.
            int key = (sRow * 10) + (sCol + 2);
            int destKey = (sRow * 10) + (sCol + 4);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }
        if (movableKeys.contains(((sRow * 10) + (sCol - 2))) && grid[sRow][sCol - 1] == -1 && grid[sRow][sCol - 2] == 0
                && (sRow * 10) + (sCol - 2) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol - 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow * 10) + (sCol - 4))) && grid[sRow][sCol - 3] == -1 && grid[sRow][sCol - 4] == 0
                && (sRow * 10) + (sCol - 4) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol - 2);
            int destKey = (sRow * 10) + (sCol - 4);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }
        if (movableKeys.contains(((sRow * 10) + (sCol + 1))) && grid[sRow][sCol + 1] == 0
                && (sRow * 10) + (sCol + 1) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol + 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow * 10) + (sCol + 2))) && grid[sRow][sCol + 1] > 0 && grid[sRow][sCol + 2] == 0
                && (sRow * 10) + (sCol + 2) == (dRow * 10) + dCol) {
            // Capture of the adjacent opponent at c + 1: the jumped key, then the landing key.
            int key = (sRow * 10) + (sCol + 1);
            int destKey = (sRow * 10) + (sCol + 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow * 10) + (sCol - 1))) && grid[sRow][sCol - 1] == 0
                && (sRow * 10) + (sCol - 1) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol - 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow * 10) + (sCol - 2))) && grid[sRow][sCol - 1] > 0 && grid[sRow][sCol - 2] == 0
                && (sRow * 10) + (sCol - 2) == (dRow * 10) + dCol) {
            int key = (sRow * 10) + (sCol - 1);
            int destKey = (sRow * 10) + (sCol - 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow + 1) * 10) + sCol) && grid[sRow + 1][sCol] == 0
                && ((sRow + 1) * 10) + sCol == (dRow * 10) + dCol) {
            int key = ((sRow + 1) * 10) + sCol;
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow + 2) * 10) + sCol) && grid[sRow + 2][sCol] == 0
                && ((sRow + 2) * 10) + sCol == (dRow * 10) + dCol) {
            // The destination lies two rows down, and collectCandidates adds a key two rows away
            // only as a jump, so the key between is taken as the captured point.
            int key = ((sRow + 1) * 10) + sCol;
            int destKey = ((sRow + 2) * 10) + sCol;
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow - 1) * 10) + sCol) && grid[sRow - 1][sCol] == 0
                && ((sRow - 1) * 10) + sCol == (dRow * 10) + dCol) {
            int key = ((sRow - 1) * 10) + sCol;
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow - 2) * 10) + sCol) && grid[sRow - 2][sCol] == 0
                && ((sRow - 2) * 10) + sCol == (dRow * 10) + dCol) {
            // Worked: a token at 42 jumping an opponent at 32 onto an empty 22 gives coveredKeys
            // [32, 22].
            int key = ((sRow - 1) * 10) + sCol;
            int destKey = ((sRow - 2) * 10) + sCol;
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow + 1) * 10) + (sCol + 1)) && grid[sRow + 1][sCol + 1] == 0
                && ((sRow + 1) * 10) + (sCol + 1) == (dRow * 10) + dCol) {
            int key = ((sRow + 1) * 10) + (sCol + 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow + 2) * 10) + (sCol + 2)) && grid[sRow + 2][sCol + 2] == 0
                && ((sRow + 2) * 10) + (sCol + 2) == (dRow * 10) + dCol) {
            int key = ((sRow + 1) * 10) + (sCol + 1);
            int destKey = ((sRow + 2) * 10) + (sCol + 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow - 1) * 10) + (sCol - 1)) && grid[sRow - 1][sCol - 1] == 0
                && ((sRow - 1) * 10) + (sCol - 1) == (dRow * 10) + dCol) {
            int key = ((sRow - 1) * 10) + (sCol - 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow - 2) * 10) + (sCol - 2)) && grid[sRow - 2][sCol - 2] == 0
                && ((sRow - 2) * 10) + (sCol - 2) == (dRow * 10) + dCol) {
            int key = ((sRow - 1) * 10) + (sCol - 1);
            int destKey = ((sRow - 2) * 10) + (sCol - 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow + 1) * 10) + (sCol - 1)) && grid[sRow + 1][sCol - 1] == 0
                && ((sRow + 1) * 10) + (sCol - 1) == (dRow * 10) + dCol) {
            int key = ((sRow + 1) * 10) + (sCol - 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow + 2) * 10) + (sCol - 2)) && grid[sRow + 2][sCol - 2] == 0
                && ((sRow + 2) * 10) + (sCol - 2) == (dRow * 10) + dCol) {
            int key = ((sRow + 1) * 10) + (sCol - 1);
            int destKey = ((sRow + 2) * 10) + (sCol - 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        if (movableKeys.contains(((sRow - 1) * 10) + (sCol + 1)) && grid[sRow - 1][sCol + 1] == 0
                && ((sRow - 1) * 10) + (sCol + 1) == (dRow * 10) + dCol) {
            int key = ((sRow - 1) * 10) + (sCol + 1);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
        } else if (movableKeys.contains(((sRow - 2) * 10) + (sCol + 2)) && grid[sRow - 2][sCol + 2] == 0
                && ((sRow - 2) * 10) + (sCol + 2) == (dRow * 10) + dCol) {
            int key = ((sRow - 1) * 10) + (sCol + 1);
            int destKey = ((sRow - 2) * 10) + (sCol + 2);
            if (!coveredKeys.contains(key)) {
                coveredKeys.add(key);
            }
            if (!coveredKeys.contains(destKey)) {
                coveredKeys.add(destKey);
            }
        }

        System.out.println(" covered position " + coveredKeys);

    }

    @Override
    public void render(float delta) {
        // Clears to black each frame. While paused only the act calls are skipped, so the last
        // state keeps being drawn.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!paused) {
            LudoGame.uiStage.act();
            stage.act();
        }
        // uiStage draws first, so its background sits under everything on the board stage.
        LudoGame.uiStage.draw();
        stage.draw();

    }

    /**
     * Collects the board-line neighbours of the point at (r, c), then its reachable keys.
     */
    public void computeNeighbors(int r, int c) {
        // Keys are row * 10 + col, so 42 is row 4, column 2.
        lastKey = (r * 10) + c;
        // Recorded with the key; collectCandidates reads the same cell again.
        lastValue = grid[r][c];

        neighborKeys.clear();
        // The table covers all 37 points; a key it does not list, such as a -1 position, leaves
        // neighborKeys empty. Worked: key 22 gets all eight neighbours 21, 23, 32, 12, 11, 13, 31
        // and 33.
        if (lastKey == 0) {

            // Corner 0 links across the gap point to 2 and diagonally to 11; points 2, 4, 80, 82
            // and 84 likewise list their gap hops, two columns away, as neighbours.
            neighborKeys.add(((r + 0) * 10) + (c + 2));
            neighborKeys.add((r + 1) * 10 + (c + 1));
        } else if (lastKey == 2) {
            neighborKeys.add(((r + 0) * 10) + (c - 2));
            neighborKeys.add(((r + 0) * 10) + (c + 2));
            neighborKeys.add((r + 1) * 10 + (c + 0));
        } else if (lastKey == 4) {
            neighborKeys.add(((r + 0) * 10) + (c - 2));
            neighborKeys.add((r + 1) * 10 + (c - 1));
        } else if (lastKey == 11) {
            neighborKeys.add((r - 1) * 10 + (c - 1));
            neighborKeys.add(((r) * 10) + (c + 1));
            neighborKeys.add((r + 1) * 10 + (c + 1));

        } else if (lastKey == 12) {
            neighborKeys.add((r - 1) * 10 + (c + 0));
            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add(((r) * 10) + (c + 1));
            neighborKeys.add(((r + 0) * 10) + (c - 1));
        } else if (lastKey == 13) {
            neighborKeys.add((r - 1) * 10 + (c + 1));
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add((r + 1) * 10 + (c - 1));
        } else if (lastKey == 20) {

            neighborKeys.add((r + 0) * 10 + (c + 1));
            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add((r + 1) * 10 + (c + 1));

        } else if (lastKey == 21 || lastKey == 23) {
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add(((r + 1) * 10) + (c + 0));
        } else if (lastKey == 22 || lastKey == 31 || lastKey == 51 || lastKey == 33 || lastKey == 53 || lastKey == 62 || lastKey == 42) {
            // These seven points list all eight neighbours.
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add(((r + 1) * 10) + (c + 0));
            neighborKeys.add(((r - 1) * 10) + (c + 0));
            neighborKeys.add(((r - 1) * 10) + (c - 1));
            neighborKeys.add(((r - 1) * 10) + (c + 1));
            neighborKeys.add(((r + 1) * 10) + (c - 1));
            neighborKeys.add(((r + 1) * 10) + (c + 1));
        } else if (lastKey == 24) {
            neighborKeys.add((r + 0) * 10 + (c - 1));
            neighborKeys.add((r + 1) * 10 + (c - 1));
            neighborKeys.add((r + 1) * 10 + (c));

        } else if (lastKey == 30 || lastKey == 50) {
            neighborKeys.add((r - 1) * 10 + (c + 0));
            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add((r + 0) * 10 + (c + 1));
        } else if (lastKey == 32 || lastKey == 41 || lastKey == 43 || lastKey == 52 || lastKey == 72) {
            // These five points list only their four straight neighbours.
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add((r - 1) * 10 + (c + 0));
        } else if (lastKey == 34) {
            neighborKeys.add((r + 0) * 10 + (c - 1));
            neighborKeys.add((r - 1) * 10 + (c + 0));
            neighborKeys.add((r + 1) * 10 + (c + 0));
        } else if (lastKey == 40) {
            neighborKeys.add(((r - 1) * 10) + (c + 0));
            neighborKeys.add(((r + 1) * 10) + (c + 0));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add(((r - 1) * 10) + (c + 1));
            neighborKeys.add(((r + 1) * 10) + (c + 1));

        } else if (lastKey == 54) {
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add((r - 1) * 10 + (c + 0));
        } else if (lastKey == 60) {
            neighborKeys.add(((r - 1) * 10) + (c + 0));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add(((r - 1) * 10) + (c + 1));
        } else if (lastKey == 61 || lastKey == 63) {
            neighborKeys.add(((r - 1) * 10) + (c + 0));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
            neighborKeys.add(((r + 0) * 10) + (c - 1));
        } else if (lastKey == 64) {

            neighborKeys.add(((r - 1) * 10) + (c + 0));
            neighborKeys.add(((r + 0) * 10) + (c - 1));
            neighborKeys.add(((r - 1) * 10) + (c - 1));
        } else if (lastKey == 71) {
            neighborKeys.add(((r - 1) * 10) + (c + 1));
            neighborKeys.add(((r + 1) * 10) + (c - 1));
            neighborKeys.add(((r + 0) * 10) + (c + 1));
        } else if (lastKey == 73) {
            neighborKeys.add(((r - 1) * 10) + (c - 1));
            neighborKeys.add(((r + 1) * 10) + (c + 1));
            neighborKeys.add(((r + 0) * 10) + (c - 1));
        } else if (lastKey == 80) {

            neighborKeys.add(((r - 1) * 10) + (c + 1));

            neighborKeys.add(((r + 0) * 10) + (c + 2));
        } else if (lastKey == 82) {
            neighborKeys.add(((r - 1) * 10) + (c + 0));

            neighborKeys.add(((r + 0) * 10) + (c + 2));
            neighborKeys.add(((r + 0) * 10) + (c - 2));
        } else if (lastKey == 84) {
            neighborKeys.add(((r - 1) * 10) + (c - 1));

            neighborKeys.add(((r + 0) * 10) + (c - 2));
        } else if (lastKey == 44) {
            neighborKeys.add(((r + 0) * 10) + (c - 1));

            neighborKeys.add((r + 1) * 10 + (c + 0));
            neighborKeys.add((r - 1) * 10 + (c + 0));
            neighborKeys.add((r - 1) * 10 + (c - 1));
            neighborKeys.add((r + 1) * 10 + (c - 1));
        }

        // collectCandidates filters by neighborKeys, so the table must be built first; in this
        // class collectCandidates is reached only through this call.
        collectCandidates(r, c);
    }

    /**
     * Returns true when the user or a configured human seat owns the current turn.
     */
    public boolean isPlayerTurn() {
        // With sholoMode 0, a human plays side 0 against the computer. With 1, humans play both
        // sides. Any other value leaves both sides to the computer.
        if (LudoGame.sholoMode == 0) {
            return currentTurn == 0;
        } else if (LudoGame.sholoMode == 1) {
            // With every turn human, startTurn never takes the computer branch.
            return true;
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            // panelOpen keeps the menu from opening twice; it is cleared again when the menu
            // closes.
            if (!panelOpen) {
                // The menu opens only while dialogGroup is null as well.
                if (dialogGroup == null) {
                    panelOpen = true;
                    showMenu();
                }
            }
        }
        // Returning false passes the key on to the stage.
        return false;
    }

    /**
     * Shows or hides highlight border and destination markers on demand.
     */
    public void setHintsVisible(boolean visible) {
        // Clearing actions stops pulseImage's loop, and fadeIn(0) puts alpha back to full, so a
        // slot hidden mid-fade shows fully opaque next time.
        int i = 0;
        while (i < borderImages.length) {

            borderImages[i].setVisible(visible);
            borderImages[i].clearActions();
            borderImages[i].addAction(fadeIn(0));
            tokenImages[i].setVisible(visible);
            tokenImages[i].clearActions();
            tokenImages[i].addAction(fadeIn(0));
            i++;
        }

    }

    /**
     * Fills the grid, draws the board lines, hint markers and tokens, and starts the first turn.
     */
    public void buildBoard() {


        // Worked fill: rows 0 and 8 get -1 at columns 1 and 3 and rows 1 and 7 at columns 0 and 4,
        // leaving 37 points. Rows 0 to 3 then hold 16 top pieces with value 1, row 4 is empty, and
        // rows 5 to 8 hold 16 bottom pieces with value 2.
        int row = 0;
        while (row < gridRows) {
            int col = 0;
            while (col < gridCols) {
                if ((row == 0 || row == gridRows - 1) && (col == 1 || col == gridCols - 2)) {


                    grid[row][col] = -1;
                } else if ((row == 1 || row == gridRows - 2) && (col == 0 || col == gridCols - 1)) {

                    grid[row][col] = -1;
                } else if (row < 4) {
                    // Top player starting square
                    grid[row][col] = 1;
                } else if (row == 4) {
                    // Center lane - available for all
                    grid[row][col] = 0;

                } else if (row > 4) {
                    // Bottom player starting square
                    grid[row][col] = 2;
                }

                col++;
            }
            row++;
        }

        // Each point draws lines only toward the right and downward, so a link is not drawn from
        // both of its ends.
        int lineRow = 0;
        while (lineRow < gridRows) {

            int lineCol = 0;
            while (lineCol < gridCols) {
                if (grid[lineRow][lineCol] >= 0) {
                    // A line runs right unless the next cell is the -1 in the last column; next to
                    // a -1 it is two cells and two gaps long, spanning the gap point. Worked: row
                    // 0 column 0 gets one line to column 2, and row 1 column 3 gets none.
                    if (lineCol + 1 < gridCols && (grid[lineRow][lineCol + 1] != -1 || lineCol + 1 != gridCols - 1)) {

                        ActorFactory.addTileImage(boardGroup, LudoGame.basePath + "line.png",
                                lineRow, lineCol, 0,
                                boardX + (lineCol * cellSize) + (gap * (lineCol + 1)) + (cellSize * 0.5f),
                                boardY - (lineRow * cellSize) + (cellSize * 0.45f),
                                (lineCol + 1) < gridCols && grid[lineRow][lineCol + 1] == -1 ? (cellSize * 2) + (2 * gap) : cellSize + gap,
                                lineWidth, 1f, true, Touchable.disabled, assets);


                    }
                }
                if (grid[lineRow][lineCol] >= 0) {
                    if (lineRow + 1 < gridRows && grid[lineRow + 1][lineCol] >= 0) {

                        // Between rows 0 and 1, 1 and 2, 6 and 7, and 7 and 8, vertical lines are
                        // drawn only at column 2; rows 2 to 6 are joined in every column.
                        // collectCandidates' landing rules for rows 1 and 7 follow the same
                        // pattern.
                        if ((lineRow > 1 && lineRow < gridRows - 3) || lineCol == 2) {
                            ActorFactory.addTileImage(boardGroup, LudoGame.basePath + "line.png",
                                    lineRow, lineCol, 0,
                                    boardX + (lineCol * cellSize) + (gap * (lineCol + 1)),
                                    boardY - (lineRow * cellSize) - (cellSize * 0.05f),
                                    cellSize, lineWidth, 1f, true, Touchable.disabled, assets)
                                    .setRotation(90);

                        }
                    }
                }
                if (grid[lineRow][lineCol] >= 0 && lineCol != gridCols - 1) {
                    // Down-right lines at 142 degrees start from the diagonal where row equals
                    // column and from points below it with an even row plus column, restricted to
                    // columns past 1 in rows 6 and 7; column 4 and row 8 start none.
                    if (lineRow == lineCol || (lineRow < gridRows - 1 && lineRow > lineCol && (lineRow + lineCol) % 2 == 0 && (lineRow >= 6 && lineCol > 1 || lineRow < 6)))

                        ActorFactory.addTileImage(boardGroup, LudoGame.basePath + "line.png",
                                lineRow, lineCol, 0,
                                boardX + (lineCol * cellSize) + (gap * (lineCol + 1)) + (cellSize * 0.375f),
                                boardY - (lineRow * cellSize) - (cellSize * 0.05f),
                                cellSize * 1.6f, lineWidth, 1f, true, Touchable.disabled, assets)
                                .setRotation(142);


                }
                if (grid[lineRow][lineCol] >= 0 && lineCol > 0) {
                    // Down-left lines at 38 degrees start from points whose row plus column is 4,
                    // 6 or 8, excluding column 0; for example 13, whose sum is 4, starts one.
                    if ((lineRow + lineCol) == gridCols - 1 || (lineRow + lineCol) == 6 || (lineRow + lineCol) == gridRows - 1) {

                        ActorFactory.addTileImage(boardGroup, LudoGame.basePath + "line.png",
                                lineRow, lineCol, 0,
                                boardX + (lineCol * cellSize) + (gap * (lineCol + 1)) + (cellSize * 0.35f) - (cellSize * 1.3f),
                                boardY - (lineRow * cellSize) - (cellSize * 0.05f),
                                cellSize * 1.65f, lineWidth, 1f, true, Touchable.disabled, assets)

                                .setRotation(38);


                    }

                }
                lineCol++;
            }

            lineRow++;
        }
        // The eight hint slots are made here with rotations matching the drawn lines: slots 0 and
        // 1 horizontal, 2 and 3 at 90, 4 and 5 at 142, 6 and 7 at 38 degrees. placeMoveHints only
        // moves, sizes and shows them.
        borderImages[0] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (1 * cellSize) + (2 * gap) + (cellSize * 0.5f),
                boardY - (0 * cellSize) + (cellSize * 0.45f),
                cellSize + (gap),
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[1] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (-1 * cellSize) + (0 * gap) + (cellSize * 0.5f),
                boardY - (0 * cellSize) + (cellSize * 0.45f),
                cellSize + (gap),
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[2] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) - (cellSize * 0.0f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[2].setRotation(90);
        borderImages[3] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) - (cellSize * 0.0f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[3].setRotation(90);
        borderImages[4] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) + (cellSize * 0.375f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize * 1.6f,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[4].setRotation(142);
        borderImages[5] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) + (cellSize * 0.375f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize * 1.6f,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[5].setRotation(142);
        borderImages[6] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) + (cellSize * 0.3f) - (cellSize * 1.3f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize * 1.6f,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[6].setRotation(38);
        borderImages[7] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "line.png",
                boardX + (0 * cellSize) + (1 * gap) + (cellSize * 0.3f) - (cellSize * 1.3f),
                boardY - (0 * cellSize) - (cellSize * 0.05f),
                cellSize * 1.6f,
                lineWidth, 1f, false, Touchable.enabled, assets);
        borderImages[7].setRotation(38);
        int i = 0;
        while (i < tokenImages.length) {

            // Markers start one cell by one line width; placeMoveHints resizes each to 0.6 of a
            // cell square.
            tokenImages[i] = ActorFactory.addUniformImage(boardGroup, LudoGame.basePath + "gray.png",
                    0, 0, cellSize, lineWidth, 1, false, Touchable.enabled, assets);
            i++;
        }
        int tokenRow = 0;
        while (tokenRow < gridRows) {

            int tokenCol = 0;
            while (tokenCol < gridCols) {
                // Only cells holding 1 or 2 get a token; rows 0 to 3 use otherPieceImage and side
                // 1, rows 5 to 8 chosenPieceImage and side 0, with the cell's grid value passed
                // along.
                if (grid[tokenRow][tokenCol] > 0)

                    ActorFactory.addColoredTile(boardGroup,
                            LudoGame.basePath + (tokenRow < 4
                                    ? LudoGame.otherPieceImage
                                    : LudoGame.chosenPieceImage) + ".png",
                            tokenRow, tokenCol, grid[tokenRow][tokenCol],
                            tokenRow < 4 ? 1 : 0,
                            boardX + (tokenCol * cellSize) + (gap * (tokenCol + 1)) + (cellSize * 0.3f) - (tokenSize * 0.2f),
                            boardY - (tokenRow * cellSize) + (cellSize * 0.3f) - (tokenSize * 0.2f),
                            tokenSize * 1.4f, tokenSize * 1.4f, 1f, true,
                            Touchable.enabled, assets, Color.WHITE);

                tokenCol++;
            }


            tokenRow++;
        }

        // With sholoMode 0 the human's side 0 always moves first; otherwise the first side is
        // random, replacing the draw made in show.
        currentTurn = LudoGame.sholoMode == 0 ? 0 : LudoGame.random.nextInt(2);
        // false keeps that side to move instead of flipping it.
        startTurn(false);

        // Attached after startTurn, which has already set the board's touch mode for the first
        // turn.
        boardGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {

                    Actor hit = boardGroup.hit(x, y, true);
                    // Tags left set by the previous move are cleared so this touch starts a new
                    // selection; onBoardTouch repeats the same check.
                    if (firstTouchTag != null && secondTouchTag != null) {
                        firstTouchTag = null;
                        secondTouchTag = null;
                    }
                    onBoardTouch(hit, true);
                }
                return false;
            }

        });
    }

    /**
     * Draws popup menu for close/sound/back/home actions.
     */
    public void showMenu() {
        // Built only when no menu exists, so further back presses while it is open do nothing.
        if (menuGroup == null) {
            menuGroup = new Group();
            stage.addActor(menuGroup);

            // The panel starts one scaled screen width to the left and slides to 0 over 0.5 s; its
            // listener is attached only once the slide ends, so taps during it are ignored.
            menuGroup.setPosition(-LudoGame.screenWidth * LudoGame.scale, 0);
            panelOpen = true;
            overlayGroup.setTouchable(Touchable.disabled);
            // Closing gives the board its touch back only if it had it now: during the CPU's turn or
            // a move in progress it stays off, and startTurn turns it on for the next human turn.
            final boolean boardWasOn = boardGroup.getTouchable() != Touchable.disabled;
            boardGroup.setTouchable(Touchable.disabled);
            // Added first so the panel and buttons draw over it; it is shown after the slide-in
            // and hidden when the panel closes.
            Image dimmer = ActorFactory.addNamedUniformImage(
                    menuGroup, LudoGame.basePath + "transparent.png",
                    -LudoGame.screenWidth * LudoGame.scale,
                    -LudoGame.screenHeight * LudoGame.scale,
                    LudoGame.screenWidth * 2 * LudoGame.scale,
                    LudoGame.screenHeight * 2 * LudoGame.scale,
                    1f, false, Touchable.disabled, assets, null);
            ActorFactory.addNamedUniformImage(menuGroup,
                    LudoGame.basePath + "newbg.png",
                    LudoGame.screenWidth * 0.1f,
                    LudoGame.screenHeight * 0.4025f,
                    LudoGame.screenWidth * 0.8f, LudoGame.screenWidth * 0.6f,
                    1f, true, Touchable.disabled, assets, null);


            // Named "exit" and captioned Close; like every button here its caption Container is
            // its user object, so the listener can animate both.
            Actor exitButton = ActorFactory.addTintedImage(menuGroup,
                    LudoGame.basePath + "btn.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.725f, LudoGame.screenHeight * 0.74f,
                    LudoGame.screenWidth * 0.175f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.enabled, assets, "exit");


            Container exitCaption = ActorFactory.addContainerLabel(menuGroup,
                    "Close",
                    LudoGame.textFont, Color.WHITE,
                    exitButton.getX() + (exitButton.getWidth() * 0.36f),
                    exitButton.getY() + (exitButton.getHeight() * 0.55f),
                    LudoGame.screenWidth * 0.05f, exitButton.isVisible(),
                    Touchable.disabled, false, 1, "");
            exitButton.setUserObject(exitCaption);
            // Named from LudoGame.muted when built, so the first tap takes the matching branch.
            Actor soundButton = ActorFactory.addTintedImage(menuGroup,
                    LudoGame.basePath + "btn.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.4f, LudoGame.screenHeight * 0.64f,
                    LudoGame.screenWidth * 0.2f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.enabled, assets,
                    LudoGame.muted
                            ? "soff"
                            : "son");
            Container soundCaption = ActorFactory.addContainerLabel(menuGroup,
                    "Sound",
                    LudoGame.headerFont, Color.WHITE,
                    soundButton.getX() + (soundButton.getWidth() * 0.36f),
                    soundButton.getY() + (soundButton.getHeight() * 0.58f),
                    LudoGame.screenWidth * 0.05f, soundButton.isVisible(),
                    Touchable.disabled, false, 1, "");


            soundButton.setUserObject(soundCaption);
            // The button's name and look follow muted: "soff" and grey while it is true, "son"
            // and white while it is false. Each tap swaps both, so the next tap takes the other
            // branch.
            if (LudoGame.muted) {
                soundButton.setColor(Color.DARK_GRAY);
                ((Label) soundCaption.getActor()).setColor(Color.DARK_GRAY);
            }
            Actor backButton = ActorFactory.addTintedImage(menuGroup,
                    LudoGame.basePath + "btn.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.4f, LudoGame.screenHeight * 0.54f,
                    LudoGame.screenWidth * 0.2f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.enabled, assets, "back");

            Container backCaption = ActorFactory.addContainerLabel(menuGroup,
                    "Back",
                    LudoGame.headerFont, Color.WHITE,
                    backButton.getX() + (backButton.getWidth() * 0.36f),
                    backButton.getY() + (backButton.getHeight() * 0.58f),
                    LudoGame.screenWidth * 0.05f, backButton.isVisible(),
                    Touchable.disabled, false, 1, "");
            backButton.setUserObject(backCaption);
            Actor homeButton = ActorFactory.addTintedImage(menuGroup,
                    LudoGame.basePath + "btn.png",
                    Color.WHITE,
                    LudoGame.screenWidth * 0.4f, LudoGame.screenHeight * 0.44f,
                    LudoGame.screenWidth * 0.2f, LudoGame.screenWidth * 0.1f,
                    1f, true, Touchable.enabled, assets, "home");
            Container homeCaption = ActorFactory.addContainerLabel(menuGroup,
                    "Menu",
                    LudoGame.headerFont, Color.WHITE,
                    homeButton.getX() + (homeButton.getWidth() * 0.36f),
                    homeButton.getY() + (homeButton.getHeight() * 0.58f),
                    LudoGame.screenWidth * 0.05f, homeButton.isVisible(),
                    Touchable.disabled, false, 1, "");


            homeButton.setUserObject(homeCaption);

            menuGroup.addAction(sequence(
                    moveTo(0,
                            0
                            , 0.5f, Interpolation.swing), run(new Runnable() {
                        @Override
                        public void run() {

                            dimmer.setVisible(true);
                            // x and y are in menuGroup's coordinates; the dimmer, background and
                            // captions are touch-disabled and skipped by hit, so only the buttons
                            // respond.
                            menuGroup.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        Actor target = menuGroup.hit(x, y, true);
                                        if (target != null) {

                                            if (target.getName() != null) {
                                                Container targetCaption = (Container) target.getUserObject();
                                                if (targetCaption != null) {
                                                    targetCaption.addAction(sequence(
                                                            scaleTo(0.95f, 0.95f, 0.1f),
                                                            scaleTo(1, 1, 0.1f)
                                                    ));
                                                }
                                                target.addAction(sequence(
                                                        scaleTo(0.95f, 0.95f, 0.1f),
                                                        scaleTo(1, 1, 0.1f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                {
                                                                    // Fades the stage out over 0.25 s before switching
                                                                    // to a new MenuScreen on the same stage and assets.
                                                                    if ("home".equals(target.getName())) {
                                                                        stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                                                                            }
                                                                        }), fadeIn(0.25f)));

                                                                    } else if ("soff".equals(target.getName())) {

                                                                        target.setName("son");
                                                                        LudoGame.muted = false;
                                                                        target.setColor(Color.WHITE);
                                                                        ((Label) targetCaption.getActor()).setColor(Color.WHITE);
                                                                        overlayGroup.setTouchable(Touchable.enabled);
                                                                        panelOpen = false;

                                                                    } else if ("son".equals(target.getName())) {

                                                                        target.setName("soff");
                                                                        LudoGame.muted = true;
                                                                        target.setColor(Color.DARK_GRAY);
                                                                        ((Label) targetCaption.getActor()).setColor(Color.DARK_GRAY);
                                                                        overlayGroup.setTouchable(Touchable.enabled);
                                                                        panelOpen = false;
                                                                    } else if ("rate".equals(target.getName())) {
                                                                        Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());
                                                                        overlayGroup.setTouchable(Touchable.enabled);
                                                                        panelOpen = false;
                                                                    } else if ("exit".equals(target.getName())) {
                                                                        dimmer.setVisible(false);
                                                                        // The menu slides out to the right, then is removed,
                                                                        // and touches go back to the overlay, and to the board
                                                                        // if it had them when the menu opened.
                                                                        menuGroup.addAction(sequence(
                                                                                moveTo(LudoGame.screenWidth * LudoGame.scale, 0
                                                                                        , 0.5f, Interpolation.swing),
                                                                                Actions.run(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        if (menuGroup != null) {
                                                                                            menuGroup.clear();
                                                                                            menuGroup.remove();
                                                                                            menuGroup = null;

                                                                                        }
                                                                                        panelOpen = false;
                                                                                        overlayGroup.setTouchable(Touchable.enabled);
                                                                                        if (boardWasOn) boardGroup.setTouchable(Touchable.enabled);
                                                                                    }
                                                                                })));

                                                                    } else if ("back".equals(target.getName())) {
                                                                        dimmer.setVisible(false);
                                                                        menuGroup.addAction(sequence(
                                                                                moveTo(LudoGame.screenWidth * LudoGame.scale, 0
                                                                                        , 0.5f, Interpolation.swing),
                                                                                Actions.run(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        if (menuGroup != null) {
                                                                                            menuGroup.clear();
                                                                                            menuGroup.remove();
                                                                                            menuGroup = null;

                                                                                        }
                                                                                        panelOpen = false;
                                                                                        overlayGroup.setTouchable(Touchable.enabled);
                                                                                        if (boardWasOn) boardGroup.setTouchable(Touchable.enabled);
                                                                                    }
                                                                                })));

                                                                    }
                                                                }
                                                            }
                                                        })

                                                ));
                                            }
                                        }
                                    }
                                    return false;
                                }
                            });
                        }
                    })));
        }
    }

    /**
     * Shows final result panel and disables interactions with the board.
     */
    public void showResult() {
        if (resultGroup == null) {
            resultGroup = new Group();
            // The panel starts one scaled screen width to the right and slides in over 0.47 s.
            // Board, overlay and back button stop taking touches, and panelOpen keeps the back key
            // from opening the menu.
            resultGroup.setPosition(LudoGame.screenWidth * LudoGame.scale, 0);
            panelOpen = true;

            boardGroup.setTouchable(Touchable.disabled);
            overlayGroup.setTouchable(Touchable.disabled);
            backGroup.setTouchable(Touchable.disabled);
            stage.addActor(resultGroup);
            // Turn markers stop pulsing while the result shows.
            int i = 0;
            while (i < turnPieceImages.length) {
                turnPieceImages[i].clearActions();
                turnPieceImages[i].setScale(1);
                i++;
            }
            Image dimmer = ActorFactory.addNamedUniformImage(
                    resultGroup, LudoGame.basePath + "transparent.png",
                    -LudoGame.screenWidth * LudoGame.scale,
                    -LudoGame.screenHeight * LudoGame.scale,
                    LudoGame.screenWidth * 2 * LudoGame.scale,
                    LudoGame.screenHeight * 2 * LudoGame.scale,
                    1f, false, Touchable.disabled, assets, null);
            ActorFactory.addUniformImage(resultGroup, LudoGame.basePath + "newbg.png",
                    LudoGame.screenWidth * 0.1f, LudoGame.screenHeight * 0.45f,
                    LudoGame.screenWidth * 0.8f, LudoGame.screenWidth * 0.35f,
                    1f, true, Touchable.disabled, assets);


            // sholoMode 0 shows YOU WIN when side 0, the human, made the final capture; mode 1
            // names the capturing side as PLAYER 1 or 2; other modes add no result text.
            if (LudoGame.sholoMode == 0) {
                ActorFactory.addSquareLabel(resultGroup, currentTurn == 0
                                ? "YOU WIN"
                                : "YOU LOSE",
                        LudoGame.largeFont, Color.WHITE,
                        LudoGame.screenWidth * 0.47f, LudoGame.screenHeight * 0.61f,
                        LudoGame.screenWidth * 0.05f, 1, true, Touchable.disabled);
            } else if (LudoGame.sholoMode == 1) {
                ActorFactory.addSquareLabel(resultGroup,
                        "PLAYER  " + (currentTurn + 1) + " WIN",
                        LudoGame.largeFont, Color.WHITE,
                        LudoGame.screenWidth * 0.47f, LudoGame.screenHeight * 0.61f,
                        LudoGame.screenWidth * 0.05f, 1, true, Touchable.disabled);
            }
            // The labels also name the buttons through toLowerCase, giving "home" and "replay",
            // which the listener compares.
            String[] labels = {"Home", "Replay"};
            int buttonIndex = 0;
            while (buttonIndex < 2) {

                // Home sits at 0.125 and Replay at 0.625 of the screen width, each a quarter of
                // the width wide.
                Actor button = ActorFactory.addNamedImage(resultGroup, LudoGame.basePath + "btn.png",
                        LudoGame.screenWidth * 0.125f + (buttonIndex * (LudoGame.screenWidth * 0.5f)),
                        LudoGame.screenHeight * 0.46f,
                        LudoGame.screenWidth * 0.25f, LudoGame.screenWidth * 0.15f,
                        1f, true, Touchable.enabled, labels[buttonIndex].toLowerCase(), assets);
                Container caption = ActorFactory.addContainerLabel(resultGroup,
                        labels[buttonIndex],
                        LudoGame.headerFont, Color.WHITE,
                        button.getX() + (button.getWidth() * 0.38f),
                        button.getY() + (button.getHeight() * 0.575f),
                        LudoGame.screenWidth * 0.05f, true,
                        Touchable.disabled, false, 2, "");
                button.setUserObject(caption);

                buttonIndex++;
            }
            resultGroup.addAction(sequence(moveTo(
                    0,
                    0, 0.47f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {
                    dimmer.setVisible(true);
                    // The listener is attached only after the 0.47 s slide and any interstitial
                    // request, so taps during the slide do nothing.
                    if (LudoGame.instance.launcher != null) {
                        LudoGame.instance.launcher.showInterstitial();
                    }
                    resultGroup.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {
                                Actor target = resultGroup.hit(x, y, true);
                                if (target != null) {

                                    if (target.getName() != null) {
                                        // panelOpen stays true through the transition, so the back
                                        // key stays ignored.
                                        panelOpen = true;
                                        Container targetCaption = (Container) target.getUserObject();
                                        if (targetCaption != null) {
                                            targetCaption.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f)));
                                        }
                                        target.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f),
                                                scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dimmer.setVisible(false);
                                                        // Home fades both stages over 0.35 s, and at the
                                                        // dark point resets the board, removes the panel and
                                                        // switches to a new MenuScreen.
                                                        if (target.getName().equals("home")) {
                                                            LudoGame.uiStage.addAction(sequence(fadeOut(0.35f), fadeIn(0.35f)));
                                                            stage.addAction(sequence(fadeOut(0.35f), Actions.run(new Runnable() {
                                                                public void run() {
                                                                    resetBoard();
                                                                    if (resultGroup != null) {
                                                                        resultGroup.clear();
                                                                        resultGroup.remove();
                                                                        resultGroup = null;

                                                                    }
                                                                    LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                                                                }
                                                            }), fadeIn(0.35f)));

                                                        } else if (target.getName().equals("replay")) {
                                                            LudoGame.uiStage.addAction(sequence(fadeOut(0.35f), fadeIn(0.35f)));
                                                            stage.addAction(sequence(fadeOut(0.35f), Actions.run(new Runnable() {
                                                                public void run() {
                                                                    if (resultGroup != null) {
                                                                        resultGroup.clear();
                                                                        resultGroup.remove();
                                                                        resultGroup = null;

                                                                    }
                                                                    // Replay builds a fresh BoardScreen on the same
                                                                    // stage and assets; its constructor adds new groups
                                                                    // to that stage straight away.
                                                                    LudoGame.instance.setScreen(new BoardScreen(stage, assets));
                                                                }
                                                            }), fadeIn(0.35f)));


                                                        }
                                                    }
                                                }
                                        )
                                        ));
                                    }
                                }
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    /**
     * Collects the keys the token at (r, c) can move to into reachableKeys;
     * capture destinations are also recorded in jumpTargets.
     */
    public void collectCandidates(int r, int c) {
        // Both lists are rebuilt for this point; neighborKeys must already hold its neighbours,
        // which computeNeighbors sets just before calling here.
        reachableKeys.clear();
        jumpTargets.clear();
        // Any positive grid value other than this one counts as an opponent piece; -1 and 0 never
        // do.
        lastValue = grid[r][c];
        // Horizontal moves across a gap point

        if (c + 1 < gridCols && grid[r][c + 1] == -1) {
            // A gap point beside an in-range c + 2 occurs only in rows 0 and 8, and an empty point
            // beyond it is a plain move with no neighbour check. Worked: from key 80, 81 is -1 and
            // 82 empty, so 82 is added.
            if (c + 2 < gridCols && grid[r][c + 2] == 0) {
                reachableKeys.add((r * 10) + (c + 2));
            } else if (c + 2 < gridCols && grid[r][c + 2] > 0 && grid[r][c + 2] != lastValue) {
                // An opponent at c + 2 can be captured when a second gap point at c + 3 leads to
                // an empty c + 4 and c + 2 is a neighbour. Worked: from key 0 with an opponent on
                // 2 and 4 empty, 4 becomes both reachable and a jump target.
                if (c + 3 < gridCols && grid[r][c + 3] == -1) {
                    if (c + 4 < gridCols && grid[r][c + 4] == 0) {
                        if (neighborKeys.contains((r * 10) + (c + 2))) {
                            reachableKeys.add((r * 10) + (c + 4));
                            jumpTargets.add((r * 10) + (c + 4));
                        }

                    }
                }
            }
        }
        // Mirror of the gap tests, toward lower columns.
        if (c - 1 >= 0 && grid[r][c - 1] == -1) {
            if (c - 2 >= 0 && grid[r][c - 2] == 0) {
                reachableKeys.add((r * 10) + (c - 2));
            } else if (c - 2 >= 0 && grid[r][c - 2] > 0 && grid[r][c - 2] != lastValue) {
                if (c - 3 >= 0 && grid[r][c - 3] == -1) {
                    if (c - 4 >= 0 && grid[r][c - 4] == 0) {
                        if (neighborKeys.contains((r * 10) + (c - 2))) {
                            reachableKeys.add((r * 10) + (c - 4));
                            jumpTargets.add((r * 10) + (c - 4));
                        }

                    }
                }
            }
        }


        // One-point step right, allowed only when that point is a listed neighbour.
        if (c + 1 < gridCols && grid[r][c + 1] == 0) {
            {
                int key = (r * 10) + (c + 1);
                if (neighborKeys.contains(key)) {
                    reachableKeys.add(key);
                }
            }
        } else if (c + 1 < gridCols && grid[r][c + 1] > 0 && grid[r][c + 1] != lastValue) {
            // An adjacent opponent at c + 1 with an empty c + 2 beyond it is a capture, provided c
            // + 1 is a neighbour, so the jump follows a line.
            if (c + 2 < gridCols && grid[r][c + 2] == 0) {
                if (neighborKeys.contains((r * 10) + (c + 1))) {
                    reachableKeys.add((r * 10) + (c + 2));
                    jumpTargets.add((r * 10) + (c + 2));
                }
            }

        }
        if (c - 1 >= 0 && grid[r][c - 1] == 0) {
            int key = (r * 10) + (c - 1);
            if (neighborKeys.contains(key)) {
                reachableKeys.add(key);
            }
        } else if (c - 1 >= 0 && grid[r][c - 1] > 0 && grid[r][c - 1] != lastValue) {
            if (c - 2 >= 0 && grid[r][c - 2] == 0) {
                if (neighborKeys.contains((r * 10) + (c - 1))) {
                    reachableKeys.add((r * 10) + (c - 2));
                    jumpTargets.add((r * 10) + (c - 2));
                }
            }

        }
        // Plain step down to a neighbouring empty point; otherwise an adjacent opponent below may
        // be jumped.
        if ((r + 1 < gridRows && grid[r + 1][c] == 0) &&
                neighborKeys.contains(((r + 1) * 10) + c)) {
            reachableKeys.add(((r + 1) * 10) + c);
        } else if (r + 1 < gridRows && grid[r + 1][c] > 0 && grid[r + 1][c] != lastValue) {
            // A downward jump may land on row 7 only at column 2, the one column where buildBoard
            // joins rows 6 and 7; elsewhere any empty landing point counts. Worked: from key 51
            // over an opponent on 61, an empty 71 is still refused because its column is 1.
            if (r + 2 < gridRows &&
                    (grid[r + 2][c] == 0 && r + 2 != 7 || r + 2 == 7 && grid[r + 2][c] == 0 && c != 1 && c != 3)) {
                if (neighborKeys.contains(((r + 1) * 10) + c)) {
                    reachableKeys.add(((r + 2) * 10) + (c + 0));
                    jumpTargets.add(((r + 2) * 10) + (c + 0));
                }
            }
        }
        if ((r - 1 >= 0 && grid[r - 1][c] == 0) &&
                neighborKeys.contains(((r - 1) * 10) + c)) {
            reachableKeys.add(((r - 1) * 10) + c);
        } else if (r - 1 >= 0 && grid[r - 1][c] > 0 && grid[r - 1][c] != lastValue) {
            // Upward jumps follow the same rule for row 1, landing there only at column 2.
            if (r - 2 >= 0 && (grid[r - 2][c] == 0 && r - 2 != 1 || r - 2 == 1 && grid[r - 2][c] == 0 && c != 1 && c != 3)) {
                if (neighborKeys.contains(((r - 1) * 10) + c)) {
                    reachableKeys.add(((r - 2) * 10) + (c + 0));
                    jumpTargets.add(((r - 2) * 10) + (c + 0));
                }
            }
        }
        // Diagonal steps and jumps follow the same pattern; the neighbour check keeps them to
        // joined points, so from 12, which lists no diagonal neighbour, none is added.
        if ((r + 1 < gridRows && c + 1 < gridCols && grid[r + 1][c + 1] == 0)
                && neighborKeys.contains(((r + 1) * 10) + (c + 1))) {
            reachableKeys.add(((r + 1) * 10) + (c + 1));
        } else if (r + 1 < gridRows && c + 1 < gridCols && grid[r + 1][c + 1] > 0 && grid[r + 1][c + 1] != lastValue) {
            if ((r + 2 < gridRows && c + 2 < gridCols && grid[r + 2][c + 2] == 0) && neighborKeys.contains(((r + 1) * 10) + (c + 1))) {
                reachableKeys.add(((r + 2) * 10) + (c + 2));
                jumpTargets.add(((r + 2) * 10) + (c + 2));
            }
        }
        if ((r + 1 < gridRows && c - 1 >= 0 && grid[r + 1][c - 1] == 0)
                && neighborKeys.contains(((r + 1) * 10) + (c - 1))) {
            reachableKeys.add(((r + 1) * 10) + (c - 1));
        } else if (r + 1 < gridRows && c - 1 >= 0 && grid[r + 1][c - 1] > 0 && grid[r + 1][c - 1] != lastValue) {
            if ((r + 2 < gridRows && c - 2 >= 0 && grid[r + 2][c - 2] == 0) && neighborKeys.contains(((r + 1) * 10) + (c - 1))) {
                reachableKeys.add(((r + 2) * 10) + (c - 2));
                jumpTargets.add(((r + 2) * 10) + (c - 2));
            }
        }
        if ((r - 1 >= 0 && c - 1 >= 0 && grid[r - 1][c - 1] == 0)
                && neighborKeys.contains(((r - 1) * 10) + (c - 1))) {
            reachableKeys.add(((r - 1) * 10) + (c - 1));
        } else if (r - 1 >= 0 && c - 1 >= 0 && grid[r - 1][c - 1] > 0 && grid[r - 1][c - 1] != lastValue) {
            if ((r - 2 >= 0 && c - 2 >= 0 && grid[r - 2][c - 2] == 0) && neighborKeys.contains(((r - 1) * 10) + (c - 1))) {
                reachableKeys.add(((r - 2) * 10) + (c - 2));
                jumpTargets.add(((r - 2) * 10) + (c - 2));
            }
        }
        if ((r - 1 >= 0 && c + 1 < gridCols && grid[r - 1][c + 1] == 0)
                && neighborKeys.contains(((r - 1) * 10) + (c + 1))) {
            reachableKeys.add(((r - 1) * 10) + (c + 1));
        } else if (r - 1 >= 0 && c + 1 < gridCols && grid[r - 1][c + 1] < gridCols && grid[r - 1][c + 1] != lastValue) {
            if ((r - 2 >= 0 && c + 2 < gridCols && grid[r - 2][c + 2] == 0) && neighborKeys.contains(((r - 1) * 10) + (c + 2))) {
                reachableKeys.add(((r - 2) * 10) + (c + 2));
                jumpTargets.add(((r - 2) * 10) + (c + 2));
            }
        }
        if ((r - 1 >= 0 && c + 1 < gridCols && grid[r - 1][c + 1] == 0)
                && neighborKeys.contains(((r - 1) * 10) + (c + 1))) {
            reachableKeys.add(((r - 1) * 10) + (c + 1));
        } else if (r - 1 >= 0 && c + 1 < gridCols && grid[r - 1][c + 1] > 0 && grid[r - 1][c + 1] != lastValue) {
            if ((r - 2 >= 0 && c + 2 < gridCols && grid[r - 2][c + 2] == 0) && neighborKeys.contains(((r - 1) * 10) + (c + 1))) {
                reachableKeys.add(((r - 2) * 10) + (c + 2));
                jumpTargets.add(((r - 2) * 10) + (c + 2));
            }
        }

        if ((r + 1 < gridRows && c - 1 >= 0 && grid[r + 1][c - 1] == 0)
                && neighborKeys.contains(((r + 1) * 10) + (c - 1))) {
            reachableKeys.add(((r + 1) * 10) + (c - 1));
        } else if (r + 1 < gridRows && c - 1 >= 0 && grid[r + 1][c - 1] > 0 && grid[r + 1][c - 1] != lastValue) {
            if ((r + 2 < gridRows && c - 2 >= 0 && grid[r + 2][c - 2] == 0) && neighborKeys.contains(((r - 1) * 10) + (c + 1))) {
                reachableKeys.add(((r + 2) * 10) + (c - 2));
                jumpTargets.add(((r + 2) * 10) + (c - 2));
            }
        }

    }

    /**
     * Moves the token in the grid to the last covered key; for a capture the
     * first covered key is emptied and the token standing there is marked for removal.
     */
    public void removeTokens(CellImage token) {
        // A single covered key is a plain step: the old cell is emptied and the token's row,
        // column and grid cell move to the key. Because grid changes here, before the move
        // animation, later move searches already see the new position.
        if (coveredKeys.size() == 1) {
            System.out.println(coveredKeys.size() + " inside removing size1  " + token);

            grid[token.row][token.col] = 0;
            token.row = coveredKeys.get(0) / 10;
            token.col = coveredKeys.get(0) % 10;
            grid[token.row][token.col] = token.value;
        } else if (coveredKeys.size() == 2) {
            System.out.println(coveredKeys + " inside removing size2  " + token);

            // Two keys are a capture: index 1 is the landing point and index 0 the jumped point,
            // which is emptied below.
            grid[token.row][token.col] = 0;
            token.row = coveredKeys.get(1) / 10;
            token.col = coveredKeys.get(1) % 10;
            grid[token.row][token.col] = token.value;
            int jumpedKey = coveredKeys.get(0);
            int tRow = jumpedKey / 10;
            int tCol = jumpedKey % 10;

            grid[tRow][tCol] = 0;
            int i = 0;
            // The captured actor is found by row and column; the mover already holds its new
            // coordinates, so it cannot match.
            while (i < boardGroup.getChildren().size) {
                if (boardGroup.getChildren().get(i) instanceof CellImage) {

                    CellImage cellImage = (CellImage) boardGroup.getChildren().get(i);
                    if (cellImage.row == tRow && cellImage.col == tCol) {
                        // moveTokenTo reads this field to pick the capture sound and schedule the
                        // removal.
                        this.pendingRemoval = cellImage;
                        // taken keeps the piece out of every later move search until
                        // moveTokenTo removes it from the stage.
                        cellImage.taken = true;
                        System.out.println(" found and removing obj " + cellImage);

                        break;
                    }
                }
                i++;
            }

        }
    }

    /**
     * Handles touches on board tokens/borders to select or move pieces.
     */
    public void onBoardTouch(Actor hit, boolean withEffects) {
        // Both tags set means the last move finished; clearing them starts a fresh selection.
        if (firstTouchTag != null && secondTouchTag != null) {
            firstTouchTag = null;
            secondTouchTag = null;
        }

        // A touch on one of the mover's tokens selects it while no destination has been chosen, so
        // the player may switch tokens before choosing one.
        if (hit instanceof CellImage) {
            CellImage token = (CellImage) hit;
            if (token.side == currentTurn && (firstTouchTag == null || secondTouchTag == null)) {
                // Stops the turn's pulsing once a token is touched.
                clearMovableAnims();
                // With its touch disabled the selected token is skipped by scene2d's hit, so
                // touches pass to whatever lies under it; it is re-enabled when another token is
                // chosen or when it lands.
                hit.setTouchable(Touchable.disabled);

                if (selectedToken != hit) {
                    if (!LudoGame.muted) LudoGame.pawnWalkSound.play();
                    if (selectedToken != null)
                        selectedToken.setTouchable(Touchable.enabled);
                    // Hints are computed only after the fade out and in, 0.2 s each or zero-length
                    // when withEffects is false. A token that still has actions gets no hints from
                    // this touch.
                    if (hit.getActions().size == 0)
                        hit.addAction(sequence(fadeOut(withEffects ? 0.2f : 0f),
                                fadeIn(withEffects ? 0.2f : 0f),
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println(" first touch on " + hit);
                                        // Fills reachableKeys for this token; the destination
                                        // touch later reads them from there.
                                        computeNeighbors(token.row, token.col);
                                        setHintsVisible(false);
                                        placeMoveHints(token, token.row, token.col, reachableKeys);
                                    }
                                })));
                } else if (selectedToken != null)
                    selectedToken.setTouchable(Touchable.enabled);
                firstTouchTag = "sholo";
                selectedToken = token;
                return;
            }
        }
        // Hint lines and markers carry their destination key as user object, which is what this
        // branch acts on.
        if (hit instanceof Image) {
            if (hit.getUserObject() != null) {

                // A destination counts only after a token is selected and before a destination has
                // been chosen.
                if (firstTouchTag != null && secondTouchTag == null) {
                    secondTouchTag = "img";
                    int key = (int) hit.getUserObject();
                    System.out.println(" second touch " + hit);
                    computeCovered(selectedToken.row, selectedToken.col, key / 10, key % 10, reachableKeys);
                    removeTokens(selectedToken);
                    setHintsVisible(false);
                    // Board touch stays off until startTurn enables it for the next human turn.
                    boardGroup.setTouchable(Touchable.disabled);
                    // Two covered keys mark a capture, which moveTokenTo follows up with
                    // tryCapture.
                    moveTokenTo(selectedToken, key, coveredKeys.size() == 2);
                }
            }
        }
    }

    /**
     * Plays a follow-up capture for the given token, picking a random candidate key.
     */
    public void autoMove(CellImage token) {
        // tryCapture set candidateKeys to this token's jump landings, so the random pick is always
        // a capture; moveTokenTo with true repeats the chain until no jump is left or a side is
        // out.
        int dest = candidateKeys.get(LudoGame.random.nextInt(candidateKeys.size()));

        secondTouchTag = "img";
        System.out.println(dest + "  system second touch " + candidateKeys);
        computeCovered(token.row, token.col, dest / 10, dest % 10, candidateKeys);
        removeTokens(token);
        setHintsVisible(false);
        moveTokenTo(token, dest, true);
    }

}
