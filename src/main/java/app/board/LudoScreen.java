/*
 * Runs a Ludo match on a scene2d stage. show builds the board, one PieceGroup per seat, the dice
 * and the Setting button, then starts seat 0. Each turn goes nextTurn, then startDiceRoll, then
 * BoardController.select for the chosen piece, then endMove, which calls nextTurn again until only
 * one seat is left unfinished and showResult appears. The static current field lets
 * BoardController reach this screen's seats, cells and turn state. humanWaiting, settingsGroup and
 * busy together decide when pieces, the dice and the settings panel accept input.
 */
package app.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static app.config.LudoGame.basePath;
import static app.config.LudoGame.boardFont;
import static app.config.LudoGame.headerFont;
import static app.config.LudoGame.scale;
import static app.config.LudoGame.screenHeight;
import static app.config.LudoGame.screenWidth;
import static app.config.LudoGame.textFont;
import static app.ui.ActorFactory.addContainerLabel;
import static app.ui.ActorFactory.addLabel;
import static app.ui.ActorFactory.addNamedImage;
import static app.ui.ActorFactory.addNamedUniformImage;
import static app.ui.ActorFactory.addScaledImage;
import static app.ui.ActorFactory.addTintedImage;
import static app.ui.ActorFactory.addUniformImage;
import static app.ui.ActorFactory.loadTextureFrom;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import app.config.LudoGame;
import app.ui.ActorFactory;
import app.ui.AnimatedActor;
import app.ui.PieceGroup;
import app.ui.PieceImage;

/**
 * The Ludo board for 2 to 4 seats: turns, the dice, and the settings and result panels, laid out
 * as BoardScreen2 lays out the other dice game. What a moved piece does is BoardController's.
 */
public class LudoScreen extends InputAdapter implements Screen {
    /** Side of one of the 15 board cells. */
    public static float cellSize = LudoGame.screenWidth / 15f;
    /** The screen being played, whose regions the pieces share. */
    public static LudoScreen current;

    /**
     * Groups added to the stage are drawn in the order they are added: board, then pieces, then
     * buttons. The settings and result panels are added later and so draw over all three.
     */
    public Stage stage;
    public AssetManager assets;
    public TextureRegion shadowRegion;
    Group boardGroup, piecesGroup, buttonGroup, resultGroup, settingsGroup;
    private Group uiGroup;
    /** The board's lower left corner; row 0 is its top row. */
    float boardLeft, boardBottom;
    private Image diceImage, arrowImage;
    private AnimatedActor rollAnimation;
    /** Seat i walks path kind i; with two players the seats take kinds 0 and 2, opposite corners. */
    public PieceGroup[] seats;
    /**
     * diceValue is the last roll, from 1 to 6. currentPlayer indexes seats, and finishedCount
     * counts the seats whose four pieces are all home.
     */
    byte diceValue, currentPlayer, finishedCount;
    /** The first seat to bring all four pieces home, -1 until then. */
    int winner = -1;
    boolean[] finished;
    /**
     * True while a human seat must roll or pick a piece. The pieces' group takes touch only then,
     * and closing the settings panel gives it back only then.
     */
    boolean humanWaiting;
    /** busy blocks the key-driven settings panel while a panel is up. */
    boolean paused, busy;

    public LudoScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        // current switches as soon as a screen is constructed, so the Replay button's new screen
        // takes over the static before it is shown.
        current = this;
        shadowRegion = ActorFactory.loadRegion(LudoGame.basePath + "rotate.png", assets);
        boardGroup = new Group();
        // The board only draws, so it never takes a touch meant for the pieces above it.
        boardGroup.setTouchable(Touchable.disabled);
        this.stage.addActor(boardGroup);
        piecesGroup = new Group();
        this.stage.addActor(piecesGroup);
        buttonGroup = new Group();
        this.stage.addActor(buttonGroup);
        uiGroup = new Group();
        // The background group goes to LudoGame.uiStage, which render draws before the main stage,
        // so it stays behind the board.
        LudoGame.uiStage.addActor(uiGroup);
    }

    @Override
    public void show() {
        if (LudoGame.instance.launcher != null) {
            LudoGame.instance.launcher.setBannerVisible(false, true);
        }
        boardLeft = 0;
        // cellSize is a fifteenth of the screen width, so the square board spans the full width;
        // this offset centres it vertically.
        boardBottom = (screenHeight - cellSize * 15) / 2;
        addScaledImage(uiGroup, basePath + "newbg.png", 0, 0, screenWidth, screenHeight, 1, 1, true, Touchable.disabled, assets);
        addScaledImage(boardGroup, basePath + "board.png", boardLeft, boardBottom, cellSize * 15, cellSize * 15, 1, 1, true, Touchable.disabled, assets);

        seats = new PieceGroup[LudoGame.playerCount];
        finished = new boolean[seats.length];
        for (byte i = 0; i < seats.length; i++) {
            // The seat's kind picks its corner, and its token, home and colour, as
            // PlayerSelectClickAction fills them: kinds 0 and 1 on the left, 0 and 3 at the bottom.
            byte kind = (byte) (seats.length == 2 ? i * 2 : i);
            // Kinds 0 and 1 sit at column 0 and kinds 2 and 3 at column 9. Kinds 0 and 3 sit at
            // the bottom and kinds 1 and 2 nine cells up. With two seats, kind = i * 2 puts seat 1
            // on kind 2, the top-right corner, opposite kind 0 at the bottom left.
            float x = boardLeft + (kind < 2 ? 0 : 9) * cellSize;
            float y = boardBottom + (kind == 0 || kind == 3 ? 0 : 9) * cellSize;
            addUniformImage(boardGroup, basePath + LudoGame.boxNames[kind] + ".png", x, y, cellSize * 6, cellSize * 6, 1, true, Touchable.disabled, assets);
            // Pieces start one cell in from the corner of their 6x6 home box, and each seat's
            // labels go into buttonGroup.
            seats[i] = new PieceGroup(LudoGame.playerNames[i], kind, loadTextureFrom(basePath + LudoGame.tokenNames[kind] + ".png", assets),
                    piecesGroup, x + cellSize, y + cellSize * 0.75f, cellSize * 0.8f, cellSize, buttonGroup, textFont);
        }

        TextureRegion[] diceFrames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            diceFrames[i] = new TextureRegion(loadTextureFrom(basePath + "dice" + i + ".png", assets));
        }
        diceImage = addNamedImage(piecesGroup, basePath + "6.png", screenWidth * 0.45f, screenHeight * 0.05f,
                screenWidth * 0.11f, screenWidth * 0.11f, 1, true, Touchable.disabled, "dice", assets);
        // The roll animation sits on top of the dice at the same size, and nextTurn keeps it there
        // each time the dice moves.
        rollAnimation = new AnimatedActor(piecesGroup, diceFrames, 0.1f, diceFrames.length, diceImage.getX(), diceImage.getY(),
                diceImage.getWidth(), diceImage.getHeight());
        rollAnimation.setTouchable(Touchable.disabled);
        // The arrow points at the dice in the colour of the seat to play.
        arrowImage = addUniformImage(piecesGroup, basePath + "arrow.png", 0, 0, cellSize, cellSize, 1, true, Touchable.disabled, assets);
        arrowImage.addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.2f), scaleTo(1, 1, 0.2f))));
        // The dice belongs to piecesGroup, so it receives taps only while waitForHuman has turned
        // that group's touch on.
        diceImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    startDiceRoll();
                }
                return false;
            }
        });

        Actor actor = addTintedImage(buttonGroup, basePath + "btn.png", Color.WHITE, screenWidth * 0.4125f, screenHeight * 0.95f,
                screenWidth * 0.175f, screenWidth * 0.1f, 1, true, Touchable.enabled, assets, "setting");
        actor.setUserObject(addContainerLabel(buttonGroup, "Setting", textFont, Color.WHITE, actor.getX() + actor.getWidth() * 0.36f,
                actor.getY() + actor.getHeight() * 0.55f, screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, ""));
        // Any named actor hit in buttonGroup opens the settings panel. Taps are ignored while the
        // result panel is up, and the busy check runs only after the press pulse ends.
        buttonGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
                final Actor tapped = buttonGroup.hit(touchX, touchY, true);
                if (pointer == 0 && resultGroup == null && tapped != null && tapped.getName() != null) {
                    press(tapped, run(new Runnable() {
                        @Override
                        public void run() {
                            if (!busy) {
                                openSettings();
                            }
                        }
                    }));
                }
                return false;
            }
        });

        // advance false keeps currentPlayer at 0, so seat 0 plays first.
        nextTurn(false);
        // The screen comes before the stage in the multiplexer, so keyDown sees Back and Escape
        // first. It returns false, so the stage still receives every event.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        Gdx.input.setCatchBackKey(true);
    }

    /** Board position of a cell's piece, a tenth of a cell in from the cell's corner. */
    public float cellX(int column) {
        // cellX and cellY give the lower left corner of a cell's piece. Rows count down from the
        // top: row 0 gives boardBottom + 14.1 cells and row 14 gives boardBottom + 0.1 cells.
        return boardLeft + column * cellSize + cellSize * 0.1f;
    }

    public float cellY(int row) {
        return boardBottom + (14 - row) * cellSize + cellSize * 0.1f;
    }

    boolean isHuman(int seat) {
        // The first humanPlayers seats are human and the rest are run by the CPU.
        return seat < LudoGame.humanPlayers;
    }

    void waitForHuman(boolean on) {
        humanWaiting = on;
        // humanWaiting is recorded even while the settings panel is open, but touch stays off
        // until the panel's exit restores it from that flag.
        piecesGroup.setTouchable(on && settingsGroup == null ? Touchable.enabled : Touchable.disabled);
    }

    /**
     * Does nothing once the result panel is up. advance false keeps the seat, for the first turn
     * and after a six; finished seats are skipped. The dice slides to the seat, then a CPU rolls
     * and a human gets the dice.
     */
    public void nextTurn(boolean advance) {
        // Once the result panel exists, no further turns start, and the rolls and moves still in
        // flight end here.
        if (resultGroup != null) {
            return;
        }
        if (advance) {
            currentPlayer++;
        }
        // The wrap is checked whether or not the seat advanced.
        if (currentPlayer >= seats.length) {
            currentPlayer = 0;
        }
        // A finished seat is skipped by recursing with advance true. This ends because endMove
        // shows the result while at least two seats are unfinished, and from then on the
        // resultGroup check returns at once.
        if (finished[currentPlayer]) {
            nextTurn(true);
            return;
        }
        waitForHuman(false);
        // The dice rests beside the seat's name: below a bottom home, above a top one.
        byte kind = seats[currentPlayer].kind;
        final float x = boardLeft + (kind < 2 ? 4 : 9.5f) * cellSize;
        // For a bottom kind (0 or 3) the dice sits 2.4 cells below the board. For a top kind it
        // sits 15.6 cells above the board's bottom edge, just past the 15th row.
        final float y = kind == 0 || kind == 3 ? boardBottom - 2.4f * cellSize : boardBottom + 15.6f * cellSize;
        arrowImage.setColor(LudoGame.highlightColors[kind]);
        // The arrow goes to the left of the dice for the left seats (kinds 0 and 1) and to its
        // right for the others.
        arrowImage.addAction(moveTo(kind < 2 ? x - cellSize * 1.2f : x + diceImage.getWidth() + cellSize * 0.2f, y + cellSize * 0.3f, 0.51f, Interpolation.circle));
        diceImage.addAction(sequence(moveTo(x, y, 0.51f, Interpolation.circle), run(new Runnable() {
            @Override
            public void run() {
                rollAnimation.moveTo(x, y);
                // Control is handed on only after the 0.51 s slide, so a human cannot tap the dice
                // while it is still moving.
                if (isHuman(currentPlayer)) {
                    diceImage.setTouchable(Touchable.enabled);
                    waitForHuman(true);
                } else {
                    startDiceRoll();
                }
            }
        })));
    }

    /**
     * Rolls from LudoGame.random. With no piece to move the turn passes; a CPU moves the piece
     * BoardController picks; a human's movable pieces spin until one is tapped.
     */
    public void startDiceRoll() {
        if (!LudoGame.muted) {
            LudoGame.diceSound.play();
        }
        // Touch on the dice and the pieces is turned off before the roll, so a second tap cannot
        // start another roll.
        diceImage.setTouchable(Touchable.disabled);
        waitForHuman(false);
        diceImage.setVisible(false);
        rollAnimation.setVisible(true);
        rollAnimation.reset();
        // The result is produced inside an action on diceImage, so clearing diceImage, as hide
        // does, cancels a roll still in progress.
        diceImage.addAction(sequence(delay(0.6f), run(new Runnable() {
            @Override
            public void run() {
                // nextInt(6) gives 0 to 5, so the roll is 1 to 6, and the face texture is loaded
                // by that number.
                diceValue = (byte) (LudoGame.random.nextInt(6) + 1);
                System.out.println("dice of seat " + currentPlayer + ": " + diceValue);
                diceImage.setDrawable(new SpriteDrawable(new Sprite(loadTextureFrom(basePath + diceValue + ".png", assets))));
                diceImage.setVisible(true);
                rollAnimation.setVisible(false);
                ArrayList<PieceImage> movable = BoardController.movablePieces(seats[currentPlayer], diceValue, LudoGame.pathLength);
                if (movable.isEmpty()) {
                    // With nothing to move, the turn passes even on a six.
                    nextTurn(true);
                } else if (!isHuman(currentPlayer)) {
                    BoardController.select(BoardController.cpuChoice(movable, diceValue), LudoGame.pathLength);
                } else {
                    for (PieceImage piece : movable) {
                        // Only the movable pieces become touchable, and then waitForHuman turns on
                        // their group.
                        piece.setTouchable(Touchable.enabled);
                        piece.startSpin();
                    }
                    waitForHuman(true);
                }
            }
        })));
    }

    /**
     * Lays out the pieces on a cell: one alone at full size, two or more at 0.65 in a grid two
     * wide, as BoardScreen2 stacks its pieces.
     */
    void layoutCell(int row, int column) {
        ArrayList<PieceImage> here = new ArrayList<PieceImage>();
        for (PieceGroup seat : seats) {
            for (PieceImage piece : seat.children) {
                if (piece.pathIndex >= 0 && piece.row == row && piece.column == column) {
                    here.add(piece);
                }
            }
        }
        // The pieces are offset by a quarter cell. For x, i % 2 gives -1 or +1; for y, i / 2 % 2
        // gives -1 for pieces 0 and 1 and +1 for pieces 2 and 3. So three pieces sit at
        // left-bottom, right-bottom and left-top, and the pattern repeats from the fifth piece.
        float shift = here.size() > 1 ? cellSize * 0.25f : 0;
        for (int i = 0; i < here.size(); i++) {
            here.get(i).setScale(here.size() > 1 ? 0.65f : 1);
            here.get(i).setPosition(cellX(column) + (i % 2 * 2 - 1) * shift, cellY(row) + (i / 2 % 2 * 2 - 1) * shift);
        }
    }

    /**
     * After a move: a seat with all four pieces on the last cell has finished, and once only one
     * seat is left the result shows. Otherwise a six plays again and any other roll passes on.
     */
    void endMove(boolean seatFinished) {
        if (seatFinished) {
            finished[currentPlayer] = true;
            // winner keeps the first seat that finished; later finishers only add to
            // finishedCount.
            if (winner < 0) {
                winner = currentPlayer;
            }
            finishedCount++;
            // With four seats the result appears when the third seat finishes, and with two seats
            // when the first one finishes.
            if (finishedCount + 1 == seats.length) {
                waitForHuman(false);
                showResult();
                return;
            }
        }
        // A six keeps the turn. If the seat that rolled it has just finished, nextTurn skips it
        // anyway.
        nextTurn(diceValue != 6);
    }

    /** The press pulse of BoardScreen2's buttons, with the tap sound, then the given action. */
    void press(Actor tapped, Action then) {
        if (!LudoGame.muted) {
            LudoGame.tapSound.play();
        }
        // The label container pulses along with the button, while then waits until the 0.2 s pulse
        // has ended.
        if (tapped.getUserObject() != null) {
            ((Container) tapped.getUserObject()).addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
        }
        tapped.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), then));
    }

    /** A BoardScreen2 button: btn.png with its label container as user object. */
    Actor addButton(Group group, String text, String name, float x, float y) {
        Actor actor = addTintedImage(group, basePath + "btn.png", Color.WHITE, x, y, screenWidth * 0.2f, screenWidth * 0.1f, 1,
                true, Touchable.enabled, assets, name);
        // The returned actor carries its label container as its user object; press and
        // settingsTapped rely on this.
        actor.setUserObject(addContainerLabel(group, text, headerFont, Color.WHITE, actor.getX() + actor.getWidth() * 0.36f,
                actor.getY() + actor.getHeight() * 0.58f, screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, ""));
        return actor;
    }

    /**
     * Slides the settings panel in from the left: Close, Sound and Menu. Its listener is attached
     * once the slide ends. Closing gives the pieces' group back only what the turn had.
     */
    public void openSettings() {
        // Only one panel is built at a time, and a second call while one is open does nothing.
        if (settingsGroup != null) {
            return;
        }
        settingsGroup = new Group();
        stage.addActor(settingsGroup);
        // The panel starts a full scaled screen width to the left and slides in to 0.
        settingsGroup.setPosition(-screenWidth * scale, 0);
        // busy blocks the Setting button and the Back key until the panel closes. Pieces lose
        // touch at once, whatever the turn is waiting for.
        busy = true;
        piecesGroup.setTouchable(Touchable.disabled);
        // The overlay is twice the screen in each direction, offset by a full screen, so it covers
        // the board whichever way the panel moves. It stays hidden until the slide ends.
        final Image overlay = addNamedUniformImage(settingsGroup, basePath + "transparent.png", -screenWidth * scale, -screenHeight * scale,
                screenWidth * 2 * scale, screenHeight * 2 * scale, 1, false, Touchable.disabled, assets, null);
        addNamedUniformImage(settingsGroup, basePath + "newbg.png", screenWidth * 0.1f, screenHeight * 0.3f + screenWidth * 0.05f,
                screenWidth * 0.8f, screenWidth * 0.8f, 1, true, Touchable.disabled, assets, null);
        addButton(settingsGroup, "Close", "exit", screenWidth * 0.725f, screenHeight * 0.8f - screenWidth * 0.05f);
        // The button name tracks the state, "soff" while muted is true, as in BoardScreen2.
        Actor sound = addButton(settingsGroup, "Sound", LudoGame.muted ? "soff" : "son", screenWidth * 0.4f, screenHeight * 0.67f);
        if (LudoGame.muted) {
            sound.setColor(Color.DARK_GRAY);
            ((Container) sound.getUserObject()).getActor().setColor(Color.DARK_GRAY);
        }
        addButton(settingsGroup, "Menu", "home", screenWidth * 0.4f, screenHeight * 0.57f);

        // The listener is added only after the slide, so taps during the slide do nothing.
        settingsGroup.addAction(sequence(moveTo(0, 0, 0.5f, Interpolation.swing), run(new Runnable() {
            @Override
            public void run() {
                overlay.setVisible(true);
                settingsGroup.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
                        final Actor actor = settingsGroup.hit(touchX, touchY, true);
                        if (pointer == 0 && actor != null && actor.getName() != null) {
                            press(actor, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    settingsTapped(actor);
                                }
                            }));
                        }
                        return false;
                    }
                });
            }
        })));
    }

    void settingsTapped(Actor actor) {
        // Every named actor in the panel is a button from addButton, so its user object is a
        // Container.
        Actor label = ((Container) actor.getUserObject()).getActor();
        if ("home".equals(actor.getName())) {
            // Touch goes off first, so a second tap during the fade cannot open another menu.
            settingsGroup.setTouchable(Touchable.disabled);
            stage.addAction(sequence(fadeOut(0.25f), run(new Runnable() {
                @Override
                public void run() {
                    LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                }
            }), fadeIn(0.25f)));
        } else if ("soff".equals(actor.getName())) {
            // The sound button's name holds the state: soff switches to son and unmutes, and son
            // switches to soff and mutes, recolouring the button and its label to match.
            actor.setName("son");
            LudoGame.muted = false;
            actor.setColor(Color.WHITE);
            label.setColor(Color.WHITE);
        } else if ("son".equals(actor.getName())) {
            actor.setName("soff");
            LudoGame.muted = true;
            actor.setColor(Color.DARK_GRAY);
            label.setColor(Color.DARK_GRAY);
        } else if ("exit".equals(actor.getName())) {
            settingsGroup.setTouchable(Touchable.disabled);
            // The panel slides out to the right. Only after the slide does it leave the stage and
            // release busy.
            settingsGroup.addAction(sequence(moveTo(screenWidth * scale, 0, 0.5f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {
                    settingsGroup.clear();
                    settingsGroup.remove();
                    settingsGroup = null;
                    busy = false;
                    // Touch on the pieces is given back only if a human was waiting when the panel
                    // closed.
                    waitForHuman(humanWaiting);
                }
            })));
        }
    }

    /**
     * Only one result panel is built. It slides down from above, names the winner, and offers Home
     * and Replay; the launcher's end-of-game call comes once it arrives.
     */
    public void showResult() {
        if (resultGroup != null) {
            return;
        }
        if (!LudoGame.muted) {
            LudoGame.winSound.play();
        }
        // busy blocks Back and the Setting button for the rest of the match.
        busy = true;
        resultGroup = new Group();
        resultGroup.setSize(screenWidth, screenHeight);
        // The panel starts one scaled screen height above and slides down to 0.
        resultGroup.setPosition(0, screenHeight * scale);
        stage.addActor(resultGroup);
        final Image image = addScaledImage(resultGroup, basePath + "transparent.png", -screenWidth * scale, -screenHeight * scale,
                screenWidth * 2 * scale, screenHeight * 2 * scale, 1, 1, false, Touchable.enabled, assets);
        addScaledImage(resultGroup, basePath + "newbg.png", screenWidth * 0.05f, screenHeight * 0.4675f, screenWidth * 0.9f,
                screenWidth * 0.4f, 1, 1, true, Touchable.disabled, assets);
        // The winner's name is coloured with the highlight colour of their seat's kind. winner is
        // always set here, because showResult is reached only after a seat has finished.
        addLabel(resultGroup, LudoGame.playerNames[winner] + " win the match ", boardFont, LudoGame.highlightColors[seats[winner].kind],
                screenWidth * 0.475f, screenHeight * 0.635f, cellSize, cellSize, true, Touchable.disabled, false, Align.top);
        addButton(resultGroup, "Home", "home", screenWidth * 0.125f, screenHeight * 0.49f);
        addButton(resultGroup, "Replay", "retry", screenWidth * 0.675f, screenHeight * 0.49f);
        resultGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
                final Actor actor = resultGroup.hit(touchX, touchY, true);
                if (pointer == 0 && actor != null && actor.getName() != null) {
                    // Touch stays off, so a second tap cannot open a second screen.
                    resultGroup.setTouchable(Touchable.disabled);
                    press(actor, run(new Runnable() {
                        @Override
                        public void run() {
                            stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Replay builds a fresh LudoScreen on the same stage and
                                    // assets; Home returns to the menu.
                                    LudoGame.instance.setScreen("retry".equals(actor.getName())
                                            ? new LudoScreen(stage, assets) : new MenuScreen(stage, assets));
                                }
                            }), fadeIn(0.2f)));
                        }
                    }));
                }
                return false;
            }
        });
        // The overlay is shown and the interstitial requested only once the panel has arrived.
        resultGroup.addAction(sequence(moveTo(0, 0, 0.5f, Interpolation.swing), run(new Runnable() {
            @Override
            public void run() {
                image.setVisible(true);
                if (LudoGame.instance.launcher != null) {
                    LudoGame.instance.launcher.showInterstitial();
                }
            }
        })));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // While paused neither stage acts, so animations freeze but the last frame is still drawn.
        if (!paused) {
            LudoGame.uiStage.act();
            stage.act();
        }
        // The ui stage is drawn first, so its background sits under the board stage.
        LudoGame.uiStage.draw();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // 360 and 640 are the centre of the 720x1280 world, so the camera looks at the middle of
        // the board layout.
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back or Escape opens the settings panel unless a panel is up.
        if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !busy) {
            openSettings();
        }
        return false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    /** Clears the groups, with the pending roll and move actions on their actors. */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // Clearing a group drops its actions as well as its children, which cancels any roll or
        // move still pending on its actors. Missing panels are null and are skipped.
        for (Group group : new Group[] { boardGroup, piecesGroup, buttonGroup, resultGroup, settingsGroup, uiGroup }) {
            if (group != null) {
                group.clear();
                group.remove();
            }
        }
        // Nulling the panels lets openSettings and showResult build them again, and lets nextTurn
        // run on a screen that is shown again.
        resultGroup = settingsGroup = null;
        busy = false;
    }
}
