/*
 * Runs a snakes-and-ladders match on a libGDX stage. show() works out the board geometry, loads
 * the dice frames and adds the settings button, then setupBoard() places the pieces and starts the
 * first turn. Each turn is a chain of scene2d actions: nextTurn() slides the dice to the current
 * player's panel, startDiceRoll() picks a value after the roll animation, and movePiece() walks
 * the piece cell by cell before it applies a finish, ladder, snake or plain landing and calls
 * nextTurn() again. State passes between these callbacks through currentPlayer, diceValue,
 * finishedCount, the cellPosition buffer and the touchable flag of piecesGroup. openSettings() and
 * showResult() slide overlay groups in and out and set busy while they are up, and hide() tears
 * everything down through clearBoard() and dispose().
 */
package app.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static app.config.LudoGame.boardFont;
import static app.config.LudoGame.captionFont;
import static app.config.LudoGame.headerFont;
import static app.config.LudoGame.scale;
import static app.config.LudoGame.screenHeight;
import static app.config.LudoGame.screenWidth;
import static app.config.LudoGame.textFont;
import static app.ui.ActorFactory.addContainerLabel;
import static app.ui.ActorFactory.addLabel;
import static app.ui.ActorFactory.addNamedUniformImage;
import static app.ui.ActorFactory.addScaledImage;
import static app.ui.ActorFactory.addTintedImage;
import static app.ui.ActorFactory.addUniformImage;
import static app.ui.ActorFactory.loadTextureFrom;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.util.ArrayList;

import app.config.LudoGame;
import app.ui.ActorFactory;
import app.ui.AnimatedActor;
import app.ui.PlayerSlotImage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.InputMultiplexer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Snakes-and-ladders board for 2 to 4 players on a 10x10 grid of slots 0..99. A piece whose
 * finished flag is true has finished, and turns and stacking skip it.
 */
public class BoardScreen2 extends InputAdapter implements Screen {

    /**
     * stage holds the board, pieces, buttons, settings and result groups, while LudoGame.uiStage
     * holds only uiGroup with the background.
     */
    public Stage stage;
    /**
     * boardGroup holds static art and starts untouchable. piecesGroup holds both the pieces and
     * the dice, and its touchable flag is what lets a player tap the dice. resultGroup and
     * settingsGroup stay null except while their panel exists, and several checks rely on that
     * null.
     */
    Group boardGroup, piecesGroup, buttonGroup,  resultGroup, settingsGroup;
    private Group uiGroup; // ui objects added
    /**
     * Written by checkOnlyOne as the number of other unfinished pieces that share the checked
     * slot.
     */
    byte sameCellCount;
    private Image  diceImage;
    /**
     * Board geometry set in show(): boardLeft is the x of column 0, boardTop is the y of row 0
     * (the bottom row, since y grows upward), and cellSize is the width and height of one square
     * cell.
     */
    float boardTop, boardLeft,  cellSize;
    /**
     * Static, so it can be reached without an instance, and setupBoard replaces it each time a
     * board is built.
     */
    public static AnimatedActor rollAnimation;
    /**
     * The six frames loaded in show() for rollAnimation; setupBoard also uses their count as the
     * animation's frame count.
     */
    TextureRegion[] diceFrames;
    /**
     * Output of moveDiceTo. nextTurn reads it as the target of the dice slide, and setupBoard
     * reads it as the dice's starting position.
     */
    private Vector2 dicePosition=new Vector2();
    /**
     * Set as a side effect when checkLadder or checkSnake returns true and read by movePiece right
     * afterwards; a false result leaves the old value in place.
     */
    private int ladderTarget, snakeTarget;
    /**
     * Shared output buffer of setCellPosition, with x at index 0 and y at index 1. Each call
     * overwrites it, so callers read it straight after the call that filled it.
     */
    float [] cellPosition=new float[2];
    /**
     * diceValue is the latest roll from 1 to 6 and also names the face shown at start.
     * currentPlayer indexes pieces, tokenImages and boxImages. playerCount is the copy taken in
     * show().
     */
    private byte diceValue, currentPlayer, playerCount;
    /**
     * One piece per player, indexed the same way as tokenImages and boxImages.
     */
    private PlayerSlotImage[] pieces;
    /**
     * tokenImages are the per-player panels that the dice slides next to. boxImages are the boxes
     * that rank labels are placed against.
     */
    private Image[] tokenImages, boxImages;
    /**
     * Counts the finished pieces and is also the next finishRank handed out, so the first finisher
     * gets 0; clearBoard resets it.
     */
    private byte finishedCount;
    /**
     * paused stops stage actions in render(). busy keeps the back key from opening settings while
     * an overlay is up or opening.
     */
    boolean paused, busy;
    public AssetManager assets;
    /**
     * Scratch list reused by stackPieces, which clears it at the start of each call.
     */
    ArrayList<PlayerSlotImage> stackedPieces = new ArrayList<PlayerSlotImage>();

    /**
     * Adds the groups in draw order, board then pieces then buttons, so pieces draw over the board
     * art and buttons over both; settings and result groups are added later and so draw on top.
     * The groups are filled later by show() and setupBoard().
     */
    public BoardScreen2(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        boardGroup = new Group();
        boardGroup.setTouchable(Touchable.disabled);
        this.stage.addActor(boardGroup);
        piecesGroup = new Group();
        this.stage.addActor(piecesGroup);
        buttonGroup = new Group();
        this.stage.addActor(buttonGroup);
        uiGroup = new Group();
        // uiGroup sits on the shared uiStage rather than stage, so it is drawn before the board as
        // a backdrop.
        LudoGame.uiStage.addActor(uiGroup);

    }
    @Override
    public void hide() {
        // clearBoard runs first so the dice and pieces are detached and their slots nulled before
        // dispose clears and removes the groups that held them.
        clearBoard();
        busy = false;
        dispose();
    }

    /**
     * Does nothing once resultGroup exists. advance false keeps the current player, which is used
     * for the first turn and after a six. Finished pieces are skipped by recursion, which ends
     * because the game stops before the last unfinished piece could finish.
     */
    public void nextTurn(boolean advance) {
        if (resultGroup == null) {
            if (advance) {
                currentPlayer++;
            }
            // Wraps past the last index: with 3 players, advancing from player 2 gives 3, which
            // resets to 0.
            if (currentPlayer >= playerCount) {
                currentPlayer = 0;
            }
            if (pieces[currentPlayer].finished) {
                nextTurn(true);
            } else {
                // moveDiceTo only computes the target; the moveTo below performs the 0.51 second
                // slide, and its callback decides who rolls.
                moveDiceTo(currentPlayer);
                // Dice taps stay blocked during the slide so no roll can start before the dice
                // arrives; the callback turns them back on only for a player who waits for a tap.
                piecesGroup.setTouchable(Touchable.disabled);
                diceImage.addAction(sequence(
                        moveTo(dicePosition.x, dicePosition.y, 0.51f, Interpolation.circle),
                        run(new Runnable() {

                            @Override
                            public void run() {
                                // The roll animation is hidden and moved onto the dice's new spot
                                // so the next startDiceRoll plays it in place.
                                diceImage.setVisible(true);
                                rollAnimation.setVisible(false);
                                rollAnimation.moveTo(diceImage.getX(), diceImage.getY());
                                highlightPanel(tokenImages[currentPlayer]);
                                // A player for whom isPlayerActive is false rolls at once. Any
                                // other player waits for a dice tap, which the piecesGroup
                                // listener added in setupBoard handles.
                                if (!isPlayerActive(currentPlayer) ) {
                                    System.out.println("system " + currentPlayer + " turn ");
                                    startDiceRoll();
                                } else if(isPlayerActive(currentPlayer) ){
                                    System.out.println(" user " + currentPlayer + " turn  waiting for dice touch ");
                                    piecesGroup.setTouchable(Touchable.enabled);
                                }


                            }
                        })
                ));
            }
        }
    }

    /**
     * Runs before the current piece leaves its slot. If exactly one other unfinished piece shares
     * that slot, it will be alone once the mover leaves, so it goes back to scale 1 at the cell's
     * normal spot. With two or more others, they keep their stacked scale and offsets.
     */
    public void checkOnlyOne(PlayerSlotImage piece) {
        sameCellCount=0;
        System.out.println(" checking only one ");
        for (byte i = 0; i < pieces.length; i++) {
            if (!pieces[i].finished  && piece!=pieces[i] ) {
                if(pieces[i].slot == piece.slot){
                    sameCellCount++;
                }

            }
        }
        // sameCellCount of 0 needs nothing, and 2 or more still form a stack after the mover
        // leaves.
        if(sameCellCount==1 ){
            for (byte i = 0; i < pieces.length; i++) {
                if (!pieces[i].finished  && piece!=pieces[i] ){
                    if(pieces[i].slot == piece.slot ){
                        pieces[i].setScale(1.0f);
                        setCellPosition(pieces[i].slot);
                        pieces[i].setPosition(cellPosition[0], cellPosition[1]);

                    }
                }
            }
        }
    }

    /**
     * Detaches the dice and every piece and nulls each pieces slot, but keeps the array, which
     * must already exist because its length is read without a check. Resetting finishedCount lets
     * a later board start ranks again at 0.
     */
    public void clearBoard() {
        if (diceImage != null) {
            diceImage.clear();
            diceImage.remove();
            diceImage = null;
        }
        for (byte i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                pieces[i].clear();
                pieces[i].remove();
                pieces[i] = null;
            }
        }
        if (piecesGroup != null) {
            piecesGroup.clear();
        }
        finishedCount = 0;
    }

    /**
     * Stops any running action on every token image and returns it to scale 1, rotation 0 and full
     * alpha through an instant fadeIn. The given panel gets the same instant fadeIn, so every
     * panel ends fully opaque.
     */
    public void highlightPanel(Image panel) {
        for (byte i = 0; i < tokenImages.length; i++) {
            tokenImages[i].clearActions();
            tokenImages[i].setScale(1.0f);
            tokenImages[i].setRotation(0);
            tokenImages[i].addAction(fadeIn(0));
        }
        panel.addAction(fadeIn(0));
    }
    /**
     * Plays the roll animation for 0.6 seconds, then picks the value, updates the player's roll
     * history, shows the matching face, and either moves the piece or passes the turn. It expects
     * nextTurn to have already placed the dice at the current player's panel.
     */
    public void startDiceRoll() {
        System.out.println(" dice diceanimation starts");
        if (!LudoGame.muted) {
            LudoGame.diceSound.play();
        }
        // Only the animation is visible during the roll; the static face comes back once the value
        // is known.
        diceImage.setVisible(false);
        rollAnimation.setVisible(true);
        rollAnimation.reset();

        // The delay is attached to the hidden diceImage; the stage still acts on hidden actors, so
        // the timer keeps running.
        diceImage.addAction(sequence(delay(0.6f), run(new Runnable() {

            @Override
            public void run() {
                diceValue = (byte) (LudoGame.random.nextInt(6) + 1);
                System.out.println("dice diceanimation finished " + diceValue);
                // lastRolls[0] and lastRolls[1] hold this player's two previous rolls, so a third
                // six in a row is replaced by a roll of 1 to 5.
                if(pieces[currentPlayer].lastRolls[0]==6&& pieces[currentPlayer].lastRolls[1]==6 && diceValue ==6){
                    diceValue = (byte) (LudoGame.random.nextInt(5) + 1);
                }
                // A player for whom isPlayerActive is false gets one reroll after a six, drawn
                // again from 1 to 6, so a six is still possible.
                if (!isPlayerActive(currentPlayer)  && (diceValue == 6 )) {
                    diceValue = (byte) (LudoGame.random.nextInt(6) + 1);
                }
                if (diceValue < 1 || diceValue > 6) {
                    diceValue = 1;
                }
                System.out.println("dice final "+ diceValue);
                // The history shifts left. With lastRolls {3, 6} and a new 6 it becomes {6, 6}, so
                // a six on this player's next roll is redrawn from 1 to 5.
                pieces[currentPlayer].lastRolls[0]=pieces[currentPlayer].lastRolls[1];
                pieces[currentPlayer].lastRolls[1]=diceValue;
                diceImage.setVisible(true);
                rollAnimation.setVisible(false);
                if(diceValue > 0 && diceValue<=6) {
                    // Resting faces are loaded by value from basePath, separately from the dice0
                    // to dice5 animation frames.
                    diceImage.setDrawable(new SpriteDrawable(new Sprite(ActorFactory.loadTexture(LudoGame.basePath + diceValue + ".png"))));
                }
                // Stops any action still running on the piece and returns it to full size before
                // it leaves its cell.
                pieces[currentPlayer].clearActions();
                pieces[currentPlayer].setScale(1.0f);

                // checkOnlyOne has to run before movePiece changes slot, because it compares other
                // pieces with the slot being left; a negative slot skips it.
                if( pieces[currentPlayer].slot>=0){
                    checkOnlyOne(pieces[currentPlayer]);
                }
                // Both branches move the piece the same way. A roll that would pass slot 99 moves
                // nothing and passes the turn, even on a six: from slot 95 a 4 reaches 99, but a 5
                // gives 100 and is refused.
                if ( isPlayerActive(currentPlayer) && (pieces[currentPlayer].slot + diceValue < 100)) {
                    movePiece(pieces[currentPlayer], diceValue);
                    System.out.println(currentPlayer+ "  waiting for user touch to move ");
                }
                else if (!isPlayerActive(currentPlayer) && (pieces[currentPlayer].slot + diceValue < 100)) {
                    // if system can move then move automatically else process next turn
                    System.out.println(" system movement automatic not waiting ");
                    movePiece(pieces[currentPlayer], diceValue);

                } else {
                    nextTurn(true);
                }

            }
        })));

    }

        /**
         * Maps a slot from 0 to 99 to a piece's lower-left draw position in a snaking order: even
         * rows run left to right, odd rows right to left, and row 0 is at the bottom. Slot 13 is
         * row 1, column 3, so x = boardLeft + 6 * cellSize + 0.125 * cellSize and y = boardTop +
         * 1.1 * cellSize. Slot 99 lands in the leftmost cell of row 9.
         */
        public void setCellPosition(int slot) {
            int row = slot / 10;
            float x;
            if (row % 2 == 0) {
                x = boardLeft + (slot % 10) * cellSize;
            } else {
                x = boardLeft + (9 * cellSize - (slot % 10) * cellSize);
            }
            // The small offsets inset the piece a little from the cell's left and bottom edges.
            cellPosition[0] = x + 0.125f * cellSize;
            cellPosition[1] = boardTop + (row * cellSize) + 0.1f * cellSize;
        }

    /**
     * Only sets dicePosition, just to the right of and below the player's token image, without
     * moving the dice. A token at (36, 212) with cellSize 68.4 gives (122.2, 177.8).
     */
    public void moveDiceTo(int player){
        dicePosition.set(tokenImages[player].getX() + cellSize * 1.26f, tokenImages[player].getY() - cellSize * 0.5f);
    }

    /**
     * Needs cellSize and diceFrames from show() and the groups from the constructor first. nextInt
     * throws if humanPlayers is 0, and the first player is always below humanPlayers.
     */
    public void setupBoard() {
        // This first value only picks the face drawn before anyone has rolled.
        diceValue = (byte) (LudoGame.random.nextInt(6) + 1);

        //set the player number from user randomly
        currentPlayer = (byte) LudoGame.random.nextInt(LudoGame.humanPlayers);
        // initialize arrays for number of players
        pieces = new PlayerSlotImage[LudoGame.playerCount];
        tokenImages = new Image[LudoGame.playerCount];
        boxImages = new Image[LudoGame.playerCount];

        // Box layout by count: with 2 players, box 0 sits low on the left and box 1 high on the
        // right; with 3 or 4, boxes 0 and 1 stack on the left, box 2 is high on the right and box
        // 3 low on the right.
        if (LudoGame.playerCount == 2) {

            boxImages[ 0 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[0] + ".png", 0,
                    screenHeight * 0.125f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);
            boxImages[ 1 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[1] + ".png", screenWidth * 0.7f,
                    screenHeight * 0.25f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);

        } else if (LudoGame.playerCount >= 3) {

            boxImages[ 0 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[0] + ".png", 0,
                    screenHeight * 0.125f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);
            boxImages[ 1 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[1] + ".png", 0,
                    screenHeight * 0.25f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);
            boxImages[ 2 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[2] + ".png", screenWidth * 0.7f,
                    screenHeight * 0.25f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);
            if (LudoGame.playerCount == 4) {
                boxImages[ 3 ] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.boxNames[3] + ".png", screenWidth * 0.7f,
                        screenHeight * 0.125f, screenWidth * 0.3f, screenWidth * 0.15f,1, true, Touchable.disabled, assets);
            }

        }

        // Every piece starts at y = 0.36 * screenHeight, spaced 1.1 cells apart by index, and is
        // built with isPlayerActive(i) and the player's name.
        for (byte i = 0; i < LudoGame.playerCount; i++) {
            pieces[i] = new PlayerSlotImage(piecesGroup, loadTextureFrom(LudoGame.basePath + LudoGame.tokenNames[i] + ".png", assets), isPlayerActive(i), LudoGame.playerNames[i], i, screenWidth * 0.02f + i * (1.1f * cellSize),
                    screenHeight * 0.36f, cellSize * 0.8f, cellSize , 1, true,Touchable.disabled);
        }

        // Token images follow the same left and right split as the boxes, each slightly inset and
        // higher than its box.
        if (LudoGame.playerCount >= 3) {
            tokenImages[0] =    addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[0] + ".png", screenWidth * 0.05f,
                    screenHeight * 0.165f, cellSize * 0.78f, cellSize * 0.97f,1, true, Touchable.disabled, assets);
            tokenImages[ 1 ] =addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[1] + ".png", screenWidth * 0.05f,
                    screenHeight * 0.29f, cellSize * 0.78f, cellSize * 0.97f,1, true, Touchable.disabled, assets);
            tokenImages[ 2 ] =addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[2] + ".png", screenWidth * 0.75f,
                    screenHeight * 0.29f, cellSize * 0.78f, cellSize * 0.97f,1, true, Touchable.disabled, assets);
            if (LudoGame.playerCount == 4) {
                tokenImages[ 3 ] =addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[3] + ".png", screenWidth * 0.75f,
                        screenHeight * 0.165f, cellSize * 0.78f, cellSize * 0.97f, 1, true, Touchable.disabled, assets);
            }
        } else {
            tokenImages[ 0 ] =   addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[0] + ".png", screenWidth * 0.05f,
                    screenHeight * 0.165f, cellSize * 0.78f, cellSize * 0.97f,1, true, Touchable.disabled, assets);
            tokenImages[ 1 ] =addUniformImage(boardGroup, LudoGame.basePath + LudoGame.tokenNames[1] + ".png", screenWidth * 0.75f,
                    screenHeight * 0.29f, cellSize * 0.78f, cellSize * 0.97f,1, true, Touchable.disabled, assets);

        }
        // Labels are placed from each token image's position and read pieces[i].label, so a piece
        // must exist for every token index.
        for (byte i = 0; i < tokenImages.length; i++) {
            Image tokenImage =tokenImages[i];
            addLabel(boardGroup, pieces[i].label, captionFont, Color.WHITE, tokenImage.getX() + screenWidth * 0.030f,
                    tokenImage.getY() + screenWidth * 0.025f,screenWidth * 0.01f, screenWidth * 0.01f,
                    true,Touchable.disabled,false, 2);
        }
        // The dice sits in piecesGroup under the name "diceanimation". The listener below finds it
        // by that name, and nextTurn toggles piecesGroup touch to allow or block taps on it.
        diceImage = addScaledImage(piecesGroup,  LudoGame.basePath+diceValue+".png", screenWidth*0.5f-cellSize, screenHeight*0.11f,
                screenWidth*0.11f, screenWidth*0.11f, 1,1,
                true, Touchable.enabled,assets );
        diceImage.setName("diceanimation");
        moveDiceTo(currentPlayer);
        diceImage.setPosition(dicePosition.x, dicePosition.y);
        // rollAnimation matches the dice's bounds exactly, plays the six frames 0.1 seconds apart,
        // and is visible only while a roll is under way.
        rollAnimation = new AnimatedActor(piecesGroup, diceFrames, 0.1f, diceFrames.length, diceImage.getX(),
                diceImage.getY(), diceImage.getWidth(), diceImage.getHeight());

        // The board art is added to boardGroup after the boxes and token images, so it draws over
        // them wherever they overlap.
        addScaledImage(boardGroup, LudoGame.basePath+"snl.jpg",boardLeft,boardTop,cellSize*10, cellSize*10,1,1,
                true, Touchable.disabled,assets );
        // Starts without advancing, so the randomly chosen currentPlayer takes the first turn.
        nextTurn(false);
        piecesGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button){
                // Only the first pointer counts. Returning false means this listener gets no
                // touchUp or drag for that touch.
                if(pointer==0) {
                    Actor actor =piecesGroup.hit(touchX, touchY, true);
                    if(actor!=null && actor.getName()!=null && actor.getName().equals("diceanimation")){
                        System.out.println(" touch on diceanimation ");
                        // Touch is disabled before the roll so a second tap cannot start another
                        // one; nextTurn turns it back on for the next player who must tap.
                        piecesGroup.setTouchable(Touchable.disabled);
                        startDiceRoll();
                    }
                }
                return false;
            }

        });
    }
    /**
     * Ladder table on 0-based slots: a walk that ends on a foot slot climbs to its target, for
     * example 20 to 56. A true result leaves the target in ladderTarget for movePiece. No target
     * here is a ladder foot or snake head, so one climb never leads to another.
     */
    public boolean checkLadder(int slot) {
        if (slot == 4) {
            ladderTarget = 25;
            return true;
        }
        if (slot == 9) {
            ladderTarget = 28;
            return true;
        }
        if (slot == 20) {
            ladderTarget = 56;
            return true;
        }
        if (slot == 40) {
            ladderTarget = 61;
            return true;
        }
        if (slot == 45) {
            ladderTarget = 64;
            return true;
        }
        if (slot == 49) {
            ladderTarget = 73;
            return true;
        }
        if (slot == 69) {
            ladderTarget = 91;
            return true;
        }
        if (slot == 83) {
            ladderTarget = 97;
            return true;
        }
        return false;
    }

    /**
     * Lets render() act again, so any turn callbacks that were waiting carry on.
     */
    @Override
    public void resume() {
        paused = false;
    }

    /**
     * Snake table: a walk that ends on a head slot slides down to its tail, for example 98 to 18,
     * and the tail goes into snakeTarget. No slot is both a ladder foot and a snake head, and no
     * tail starts another ladder or snake.
     */
    public boolean checkSnake(int slot) {
        if (slot == 34) {
            snakeTarget = 6;
            return true;
        }
        if (slot == 66) {
            snakeTarget = 46;
            return true;
        }
        if (slot == 87) {
            snakeTarget = 68;
            return true;
        }
        if (slot == 93) {
            snakeTarget = 65;
            return true;
        }
        if (slot == 98) {
            snakeTarget = 18;
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
        // paused only gates acting in render(); drawing continues.
        paused = true;
    }

    /**
     * An index beyond LudoGame.playerActive counts as not active, so that player rolls by itself
     * and never waits for a tap.
     */
    public boolean isPlayerActive(byte player) {
        return player < LudoGame.playerActive.length && LudoGame.playerActive[player];
    }

    @Override
    public void show() {
        // playerCount is copied here, so nextTurn uses the value at the time show() runs.
        playerCount =  (byte) LudoGame.playerCount;
        // The launcher's banner is hidden only when a launcher is present.
        if (LudoGame.instance.launcher != null) {
            LudoGame.instance.launcher.setBannerVisible(false,true);
        }
        // For a 720 by 1280 screen: boardLeft = 18, cellSize = (720 - 36) / 10 = 68.4, and
        // boardTop = 1152 - 684 + 68.4 = 536.4. The top row then starts at 536.4 + 9 * 68.4 =
        // 1152, which is 0.9 of the height.
        boardLeft =  0.025f * screenWidth;
        boardTop =  0.9f * screenHeight;
        cellSize =  (screenWidth - 2 * boardLeft )/10;
        boardTop =  boardTop - cellSize*10 + cellSize;

        // Frames dice0 to dice5 are used only for the roll animation.
        diceFrames=new TextureRegion[6];
        for(int i=0;i<6;i++) {
            diceFrames[i]=new TextureRegion(loadTextureFrom(
                    LudoGame.basePath+"dice"+i+".png", assets));
        }


        // The background sits on LudoGame.uiStage, which render() draws before stage, so it stays
        // behind the board.
        addScaledImage(uiGroup,LudoGame.basePath+"newbg.png",0,0,
                screenWidth,screenHeight,1,1,
                true, Touchable.disabled, assets);

        // The settings button is named "setting", and its label container is kept as the user
        // object so the tap handler can pulse both together.
        Actor actor=addTintedImage(buttonGroup, LudoGame.basePath+"btn.png",Color.WHITE, screenWidth * 0.4125f,
                screenHeight * 0.95f, screenWidth * 0.175f,  screenWidth * 0.1f,1,
                true, Touchable.enabled, assets,
                "setting");
        actor.setUserObject(addContainerLabel(buttonGroup,"Setting", textFont,Color.WHITE,
                actor.getX() +  actor.getWidth() * 0.36f,
                actor.getY() +  actor.getHeight() * 0.55f, screenWidth * 0.05f, actor.isVisible(),
                Touchable.disabled, false, 1,  "" ));

        
        // Taps are ignored once resultGroup exists. Any named hit plays the tap sound and a 0.2
        // second pulse, and only "setting" goes on to openSettings after the pulse.
        buttonGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button){
                if(pointer==0) {
                    if(resultGroup==null) {
                        final Actor tapped = buttonGroup.hit(touchX, touchY, true);
                        System.out.println(tapped + "  touch down of groupextra " + touchX + "  " + touchY);

                        if (tapped != null && tapped.getName() != null) {
                            Container container = (Container) tapped.getUserObject();
                            if (!LudoGame.muted) {
                                LudoGame.tapSound.play();
                            }
                            if (container != null) {
                                container.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
                            }
                            tapped.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                                @Override
                                public void run() {
                                    if ("setting".equals(tapped.getName())) {
                                        openSettings();
                                    }

                                }
                            })));
                        }
                    }
                }
                return false;
            }
        });



        // setupBoard needs the cellSize and diceFrames set above.
        setupBoard();

        // This screen comes before the stage, so keyDown sees back and escape first; because
        // keyDown returns false, the stage still receives them.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void resize(int width, int height) {
        // The camera fields are set to 360 and 640 after every resize, whatever the new size is.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x=360;
        stage.getCamera().position.y=640;
        stage.getCamera().update();

    }

    /**
     * Walks the piece one slot per step, roll steps in all, with each step taking LudoGame.speed
     * seconds. It then resolves a finish, ladder, snake or plain landing and hands the turn on.
     * startDiceRoll calls it only when slot + roll stays at or below 99.
     */
    public void movePiece(final PlayerSlotImage piece, final int roll) {
        piece.clearActions();
        // Removing and re-adding the piece puts it last in piecesGroup, so it draws above the
        // other pieces and the dice while it moves.
        piece.remove();
        piecesGroup.addActor(piece);
        if(!piece.finished){
            piece.setScale(1.0f);
        }
        if (!LudoGame.muted) {
            LudoGame.pawnWalkSound.play();
        }
        // Each step bumps slot first and then starts the move to that slot; the delay matches the
        // move time so steps do not overlap.
        piece.addAction(sequence(repeat( roll, sequence(run(new Runnable() {

           @Override
           public void run() {
               piece.slot++;
               animateStep(piece );
           }}), delay(LudoGame.speed))),
           run(new Runnable() {

              @Override
              public void run() {
                  System.out.println(" all movement finished " + piece.slot);
                  // Reaching slot 99 finishes the piece. finished marks it, and finishRank
                  // records its finishing order starting from 0.
                  if (piece.slot >= 99) {
                      System.out.println(" object is red " );
                      piece.finished = true;
                      piece.finishRank = finishedCount;
                      // Each earlier finisher shifts this piece a quarter cell right along the top
                      // row.
                      piece.setPosition(boardLeft
                              + finishedCount * (0.25f * cellSize), boardTop + cellSize * 9 + cellSize * 0.2f);
                      piece.setScale(0.75f);
                      // Rank labels appear only for the first three finishers, next to the current
                      // player's box; finishedCount is still the 0-based rank at this point.
                      if(finishedCount>=0 && finishedCount<3) {
                          ActorFactory.addWrappedLabel(buttonGroup, "RANK "+(finishedCount+1),
                                  textFont, Color.WHITE, boxImages[currentPlayer].getX() + cellSize * 2.2f,
                                  boxImages[currentPlayer].getY() + boxImages[currentPlayer].getHeight()*0.875f, screenWidth*0.02f, true,
                                  Touchable.disabled, false, 2 );
                      }
                      finishedCount++;
                      // The match ends when one piece is left unfinished: with 4 players the third
                      // finisher makes finishedCount 3, and 3 + 1 == 4; with 2 players the first
                      // finisher ends it.
                      if (finishedCount + 1 == LudoGame.playerCount) {
                          piecesGroup.setTouchable(Touchable.disabled);
                          showResult();
                      } else {
                          // Finishing always passes the turn, even on a six.
                          nextTurn(true);
                      }

                  } else {
                      System.out.println(" object is not red  " + piece.slot );
                      // Both tables are checked, but the ladder wins the if chain; since the
                      // tables share no slot, at most one matches.
                      boolean ladderFound = checkLadder(piece.slot);
                      boolean snakeFound = checkSnake(piece.slot);
                      if (ladderFound) {
                          // cellPosition now holds the ladder target, and the moveTo below reads
                          // it straight away.
                          setCellPosition(ladderTarget);
                          if (!LudoGame.muted) {
                              LudoGame.winSound.play();
                          }
                          piece.addAction(sequence(
                                  moveTo(cellPosition[0], cellPosition[1], 0.5f, Interpolation.swing),
                                  Actions.run(new Runnable() {

                                      @Override

                                      public void run() {

                                          // slot changes only when the climb ends, so stackPieces
                                          // and the next turn see the new cell.
                                          piece.slot = ladderTarget;
                                          System.out.println(" ladder found calling more than one");
                                          stackPieces(piece);
                                          // A final roll of six keeps the same player. The field
                                          // diceValue still equals roll here.
                                          if (diceValue == 6) {
                                              nextTurn(false);
                                          } else {
                                              nextTurn(true);
                                          }

                                      }
                                  })));

                      } else if (snakeFound) {

                          if (!LudoGame.muted) {
                              LudoGame.cutSound.play();
                          }
                          // Same flow as the ladder, but with a longer 0.65 second slide and the
                          // cut sound.
                          setCellPosition(snakeTarget);
                          piece.addAction(sequence(
                                  moveTo(cellPosition[0], cellPosition[1], 0.65f, Interpolation.swing),
                                  Actions.run(new Runnable() {

                                      @Override

                                      public void run() {

                                          piece.slot = snakeTarget;
                                          System.out.println(" snake bites calling more than one");
                                          stackPieces(piece);
                                          if (diceValue == 6) {
                                              nextTurn(false);
                                          } else {
                                              nextTurn(true);
                                          }

                                      }
                                  })));
                      } else {
                          System.out.println(" normal found so calling morethanone");
                          // A plain landing stacks with any pieces already there; a roll of 6
                          // keeps the same player, and anything else passes the turn.
                          stackPieces(piece);
                          nextTurn(roll != 6);

                      }


                  }
              }
          })
        ));

    }
    /**
     * Lays out the moved piece and every other unfinished piece on its slot. With two or more,
     * each is scaled to 0.65 and placed in a 2 by 2 grid by list index, offset in cells from the
     * cell position: 0 at (-0.1, -0.1), 1 at (0.4, -0.1), 2 at (-0.1, 0.4), 3 at (0.4, 0.4). A
     * piece alone just snaps to the cell position at its current scale.
     */
    public void stackPieces(PlayerSlotImage piece){
        stackedPieces.clear();
        System.out.println(" checking more than once");
        // The moved piece goes in first, so in a stack it always takes the lower-left spot.
        stackedPieces.add(piece);
        for (byte i = 0; i < pieces.length; i++) {
            if (!pieces[i].finished && piece != pieces[i]) {
                if(pieces[i].slot == piece.slot){
                    System.out.println(" found more than one at "+i+"    "+pieces[i]);
                    stackedPieces.add(pieces[i]);
                }
            }
        }
        System.out.println(" almore than 1 size "+stackedPieces.size());
        if(stackedPieces.size()>1) {
            for (byte i = 0; i < stackedPieces.size(); i++) {
                PlayerSlotImage stacked = stackedPieces.get(i);
                stacked.setScale(0.65f);
                setCellPosition(stacked.slot);
                stacked.setPosition(cellPosition[0] + (i%2) * cellSize * 0.4f +
                                (i%2==0?-0.1f*cellSize:0),
                        cellPosition[1] + (i/2) * cellSize * 0.4f -(i/2==0?0.1f*cellSize:0));
            }
        }else if(stackedPieces.size()==1){
            PlayerSlotImage stacked = stackedPieces.get(0);
            setCellPosition(stacked.slot);
            stacked.setPosition(cellPosition[0], cellPosition[1]);
        }
    }

    /**
     * Clears and detaches each group that exists. Only uiGroup is set to null; the other fields
     * keep pointing at their detached groups.
     */
    public void dispose() {

        if (boardGroup != null) {
            boardGroup.clear();
            boardGroup.remove();
        }
        if (piecesGroup != null) {
            piecesGroup.clear();
            piecesGroup.remove();
        }
        if (resultGroup != null) {
            resultGroup.clear();
            resultGroup.remove();
        }
        if (settingsGroup != null) {
            settingsGroup.clear();
            settingsGroup.remove();
        }
        if (buttonGroup != null) {
            buttonGroup.clear();
            buttonGroup.remove();
        }
        if (uiGroup != null) {
            uiGroup.clear();
            uiGroup.remove();
            uiGroup = null;
        }

    }


    /**
     * Builds the settings panel while none is open: an overlay, a backdrop, and buttons named
     * "exit", "son" or "soff", "back", "home" and, once someone has finished, "finish". The group
     * slides in from the left over 0.5 seconds, and its tap listener is attached only when the
     * slide ends, so taps during the slide do nothing.
     */
    public void openSettings() {

        if (settingsGroup == null) {
            settingsGroup =   new Group();
            stage.addActor(settingsGroup);
            // Starts one scaled screen width to the left; the moveTo(0, 0) below brings it in.
            settingsGroup.setPosition(-screenWidth * scale, 0);
            busy=true;
            boardGroup.setTouchable(Touchable.disabled);
            // Close and Back give the dice touch back only if a player could roll when it opened.
            final boolean diceWasOn = piecesGroup.isTouchable();
            piecesGroup.setTouchable(Touchable.disabled);


            // The overlay runs from minus to plus one scaled screen size on each axis, so it
            // covers the whole view. It starts hidden, is shown when the slide ends, and is hidden
            // again before the slide out.
            final Image overlay= addNamedUniformImage(settingsGroup, LudoGame.basePath + "transparent.png",
                    -screenWidth * scale, -screenHeight * scale, screenWidth * 2 * scale,
                    screenHeight * 2 * scale, 1, false, Touchable.disabled, assets, null);

            addNamedUniformImage(settingsGroup, LudoGame.basePath + "newbg.png",
                    screenWidth * 0.1f, screenHeight*0.3f + screenWidth*0.05f, screenWidth * 0.8f, screenWidth * 0.8f, 1, true , Touchable.disabled, assets, null);

            Actor actor=addTintedImage(settingsGroup, LudoGame.basePath+"btn.png", Color.WHITE, screenWidth * 0.725f,
                    screenHeight * 0.8f - screenWidth * 0.05f, screenWidth * 0.175f, screenWidth * 0.1f,1,
                    true, Touchable.enabled, assets, "exit");

            actor.setUserObject(addContainerLabel(settingsGroup,"Close", textFont, Color.WHITE,
                    actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.55f, screenWidth * 0.05f, actor.isVisible(),
                    Touchable.disabled, false, 1, "" ));



            // The button name tracks the state: "soff" while muted is true and "son" otherwise.
            // A tap swaps the name, the flag and the tint together.
            actor = addTintedImage(settingsGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f,
                    screenHeight * 0.67f, screenWidth * 0.2f, screenWidth * 0.1f,1,
                    true, Touchable.enabled, assets, LudoGame.muted?"soff":"son");

            actor.setUserObject(addContainerLabel(settingsGroup,"Sound", headerFont, Color.WHITE,
                    actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.58f, screenWidth * 0.05f, actor.isVisible(),
                    Touchable.disabled, false, 1,  "" ));
            if(LudoGame.muted){
                actor.setColor(Color.DARK_GRAY);
                ((Label)((Container)actor.getUserObject()).getActor()).setColor(Color.DARK_GRAY);
            }
            actor = addTintedImage(settingsGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f,
                    screenHeight * 0.57f, screenWidth * 0.2f,  screenWidth  * 0.1f,1,
                    true, Touchable.enabled, assets, "back");

            actor.setUserObject(addContainerLabel(settingsGroup,"Back", headerFont, Color.WHITE,
                    actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.58f, screenWidth * 0.05f, actor.isVisible(),
                    Touchable.disabled, false,1,  "" ));

            actor=addTintedImage(settingsGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f,
                    screenHeight * 0.47f, screenWidth * 0.2f , screenWidth  * 0.1f,1,
                    true, Touchable.enabled, assets, "home");

            actor.setUserObject(addContainerLabel(settingsGroup,"Menu", headerFont, Color.WHITE,
                    actor.getX() + actor.getWidth() * 0.36f,
                    actor.getY() + actor.getHeight() * 0.58f, screenWidth * 0.05f, actor.isVisible(),
                    Touchable.disabled, false, 1,  "" ));

            // Finish is offered only once a piece has finished, so the result screen has a piece
            // with finishRank 0 to name.
            if(finishedCount>0) {
                actor = addTintedImage(settingsGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f,
                        screenHeight * 0.37f, screenWidth * 0.2f, screenWidth * 0.1f,1,
                        true, Touchable.enabled, assets, "finish");
                actor.setUserObject(addContainerLabel(settingsGroup, "Finish", headerFont, Color.WHITE,
                        actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.58f, screenWidth * 0.05f, actor.isVisible(),
                        Touchable.disabled, false, 1,  ""));
            }


            settingsGroup.addAction(sequence(moveTo(0, 0, 0.5f, Interpolation.swing), run(new Runnable() {
                @Override
                public void run() {
                    overlay.setVisible(true);
                    settingsGroup.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
                            if (pointer == 0 ) {
                                // The labels, backdrop and overlay are created untouchable, so a
                                // touchable hit here is one of the buttons or nothing.
                                final Actor actor = settingsGroup.hit(touchX, touchY, true);
                                if (actor != null) {
                                    if (actor.getName() != null) {
                                        Container container = (Container) actor.getUserObject();
                                        if (container != null) {
                                            container.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
                                        }
                                        actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                // home swaps in the menu screen while the stage is
                                                // faded out, then fades the stage back in.
                                                if("home".equals(actor.getName())) {
                                                    stage.addAction(sequence(fadeOut(0.25f),Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                                                        }
                                                    }), fadeIn(0.25f)));
                                                }
                                                else if ("soff".equals(actor.getName())){
                                                    actor.setName("son");
                                                    LudoGame.muted=false;
                                                    actor.setColor(Color.WHITE);
                                                    ((Label)container.getActor()).setColor(Color.WHITE);
                                                    // Toggling sound turns board touch back on and
                                                    // clears busy even though the panel stays open.
                                                    boardGroup.setTouchable(Touchable.enabled);
                                                    busy=false;
                                                }
                                                else if ("son".equals(actor.getName())){
                                                    actor.setName("soff");
                                                    LudoGame.muted=true;
                                                    actor.setColor(Color.DARK_GRAY);
                                                    ((Label)container.getActor()).setColor(Color.DARK_GRAY);
                                                    boardGroup.setTouchable(Touchable.enabled);
                                                    busy=false;
                                                }

                                                else if("rate".equals(actor.getName())  ) {
                                                    Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());
                                                    boardGroup.setTouchable(Touchable.enabled);
                                                    busy=false;
                                                }
                                                else if("exit".equals(actor.getName())  ) {
                                                    // exit and back tear the panel down the same way and
                                                    // restore touch as it was when the panel opened.
                                                    overlay.setVisible(false);
                                                    // Slides out to the right, then removes the group
                                                    // and sets settingsGroup to null so openSettings can
                                                    // build it again.
                                                    settingsGroup.addAction(sequence(moveTo(screenWidth * scale, 0, 0.5f, Interpolation.swing),
                                                            Actions.run(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (settingsGroup != null) {
                                                                        settingsGroup.clear();
                                                                        settingsGroup.remove();
                                                                        settingsGroup = null;
                                                                    }
                                                                    busy=false;
                                                                    boardGroup.setTouchable(Touchable.enabled);
                                                                    if (diceWasOn) piecesGroup.setTouchable(Touchable.enabled);
                                                                    buttonGroup.setTouchable(Touchable.enabled);

                                                                }
                                                            })));
                                                }

                                                else if("back".equals(actor.getName())  ) {
                                                    overlay.setVisible(false);
                                                    settingsGroup.addAction(sequence(moveTo(screenWidth * scale, 0, 0.5f, Interpolation.swing),
                                                            Actions.run(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (settingsGroup != null) {
                                                                        settingsGroup.clear();
                                                                        settingsGroup.remove();
                                                                        settingsGroup = null;
                                                                    }
                                                                    busy=false;
                                                                    boardGroup.setTouchable(Touchable.enabled);
                                                                    if (diceWasOn) piecesGroup.setTouchable(Touchable.enabled);
                                                                    buttonGroup.setTouchable(Touchable.enabled);

                                                                }
                                                            })));
                                                }
                                                else if("finish".equals(actor.getName())  ) {
                                                    // finish closes the panel the same way but calls
                                                    // showResult instead of restoring touch, which ends
                                                    // the match early.
                                                    overlay.setVisible(false);
                                                    settingsGroup.addAction(sequence(moveTo(screenWidth * scale, 0, 0.5f, Interpolation.swing),
                                                            Actions.run(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (settingsGroup != null) {
                                                                        settingsGroup.clear();
                                                                        settingsGroup.remove();
                                                                        settingsGroup = null;
                                                                    }
                                                                    busy=false;
                                                                    showResult();


                                                                }
                                                            })));
                                                }



                                            }
                                        })));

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
     * Ends the match once, because resultGroup also acts as the flag that stops nextTurn and the
     * settings button. The panel drops from one scaled screen height above into place over 0.5
     * seconds; then the overlay appears and an interstitial is shown if a launcher exists.
     */
    public void showResult(){

            if(resultGroup==null) {
                if (!LudoGame.muted) {
                    LudoGame.winSound.play();
                }
                busy=true;
                boardGroup.setTouchable(Touchable.disabled);
                resultGroup = new Group();
                resultGroup.setSize(screenWidth, screenHeight);
                resultGroup.setPosition(0, screenHeight * scale);
                stage.addActor(resultGroup);
                // The overlay is touchable but has no name, so taps on empty space hit it and the
                // listener ignores them.
                final Image image = addScaledImage(resultGroup, LudoGame.basePath + "transparent.png",
                        -screenWidth * scale, -screenHeight * scale, screenWidth * 2 * scale,
                        screenHeight * 2 * scale, 1, 1, false, Touchable.enabled, assets);
                addScaledImage(resultGroup, LudoGame.basePath + "newbg.png",
                        screenWidth * 0.05f, screenHeight*0.4675f,
                        screenWidth * 0.9f, screenWidth * 0.4f, 1, 1, true,
                        Touchable.disabled, assets).setName("refdtry");

                // If no piece has finishRank 0 the text stays empty and the label reads only " the
                // match ".
                String winnerText="";

                // The first finisher has finishRank 0. If several pieces match, the highest index wins.
                for(byte i=0;i<pieces.length;i++) {
                    if(pieces[i]!=null && pieces[i].finishRank==0 ){
                        winnerText=pieces[i].label+" win";
                    }
                }

                addLabel(resultGroup,  winnerText+" the match ", boardFont, Color.WHITE,
                        screenWidth * 0.475f, screenHeight*0.635f,   cellSize, cellSize,true, Touchable.disabled,false, 2);


                Actor actor = addTintedImage(resultGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.125f, screenHeight * 0.49f, screenWidth * 0.2f, screenWidth * 0.12f,1,
                        true, Touchable.enabled, assets, "home");

                actor.setUserObject(addContainerLabel(resultGroup,"Home", headerFont, Color.WHITE,
                        actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.59f, screenWidth * 0.05f, actor.isVisible(),
                        Touchable.disabled, false, 1, "" ));

                actor = addTintedImage(resultGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.675f, screenHeight * 0.49f, screenWidth * 0.2f, screenWidth * 0.12f,1,
                        true, Touchable.enabled, assets, "retry");

                actor.setUserObject(addContainerLabel(resultGroup,"Replay", headerFont, Color.WHITE,
                        actor.getX() + actor.getWidth() * 0.36f, actor.getY() + actor.getHeight() * 0.59f, screenWidth * 0.05f, actor.isVisible(),
                        Touchable.disabled, false, 1,  ""));
                resultGroup.addListener(new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button){
                        if(pointer==0) {
                            final Actor actor = resultGroup.hit(touchX, touchY, true);
                            if (actor != null && actor.getName() != null) {
                                // Touch goes off after the first named hit so a quick second tap
                                // cannot start two screen changes.
                                resultGroup.setTouchable(Touchable.disabled);
                                actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1.0f, 1.0f, 0.1f), run(new Runnable() {
                                    @Override
                                    public void run() {

                                        // retry removes this panel and builds a fresh BoardScreen2
                                        // on the same stage and assets while the stage is faded
                                        // out; any other named button leads to the menu.
                                        if (actor.getName().equals("retry")) {
                                            stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (resultGroup != null) {
                                                        resultGroup.clear();
                                                        resultGroup.remove();
                                                        resultGroup = null;
                                                    }
                                                    LudoGame.instance.setScreen(new BoardScreen2(stage, assets));

                                                }
                                            }), fadeIn(0.2f)));
                                        } else {
                                            if(actor.getName().equals("rate")) {
                                                Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());
                                            }
                                            stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Only this branch calls clearBoard before
                                                    // switching, and it also clears busy once the menu
                                                    // screen is set.
                                                    clearBoard();
                                                    if (resultGroup != null) {
                                                        resultGroup.clear();
                                                        resultGroup.remove();
                                                        resultGroup = null;
                                                    }
                                                    LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                                                    busy=false;
                                                }
                                            }), fadeIn(0.2f)));
                                        }

                                    }
                                })));
                            }
                        }
                        return false;
                    }
                });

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
    }

    /**
     * Moves the piece to its current slot over LudoGame.speed seconds; the matching delay in
     * movePiece keeps a step from starting before the previous one ends.
     */
    public void animateStep(PlayerSlotImage piece ) {
        setCellPosition(piece.slot);
        piece.addAction(moveTo(cellPosition[0], cellPosition[1],LudoGame.speed));
    }

    @Override
    public void render(float delta) {
        // uiStage is drawn before stage so its background sits behind the board. While paused,
        // turn callbacks still waiting in actions are held too, because they run only through
        // act().
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if(!paused) {
            LudoGame.uiStage.act();
            stage.act();
        }

        LudoGame.uiStage.draw();
        stage.draw();

    }

    @Override
    public boolean keyDown(int keycode) {
        // Back and escape open settings only when no overlay is up; busy is set first so repeated
        // presses are ignored. Returning false passes the key on to the stage as well.
        if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !busy) {
            if(settingsGroup==null) {
                busy=true;
                openSettings();
            }
        }
        return false;
    }


}
