/*
 * Holds the game's shared state in static fields (fonts, sounds, colours, player setup and saved
 * settings), which other code reads directly or through instance. create fills all of it in one
 * pass: it loads preferences, sets defaults, builds fonts scaled from the 720-wide design width,
 * loads sounds, builds two stages and hands screenStage and the asset manager to a LoadingScreen.
 * pause writes the settings to the "ludochakk" preferences and resume reads them back. resize and
 * dispose use the stages, so both need create to have run first.
 */
package app.config;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import app.board.LoadingScreen;
import app.ui.ActorFactory;

import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Random;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class LudoGame extends Game {
    
    /**
     * Set to the running game in create, so it stays null until create runs.
     */
    public static LudoGame instance;
    public static BitmapFont headerFont;
    public static BitmapFont boardFont;
    public static BitmapFont textFont;
    public static BitmapFont captionFont;
    public static BitmapFont wfFont;
    public static BitmapFont largeFont;
    public static BitmapFont mediumFont;
    public static BitmapFont smallFont;
    public static BitmapFont tinyFont;
    public static BitmapFont microFont;
    public static String basePath = "chakka/";
    public static String chosenPieceImage;
    public static String otherPieceImage;
    public static float speed;
    public static boolean muted;
    public static boolean musicOn;
    public static boolean initialized;
    public static Sound tapSound;
    public static Sound winSound;
    public static Sound cutSound;
    public static Sound pawnWalkSound;
    public static Sound redSound;
    public static Sound diceSound;
    public static Sound sholoSound;
    public static Sound addSound;
    public static Sound foundSound;
    public static Sound notSound;
    public static Random random;
    public static int playerCount;
    public static int sholoMode;
    /**
     * Each slot is stored under the key "mode" plus its index, so changing the length changes
     * which keys loadSettings and saveSettings read and write.
     */
    public static int[] modes = new int[17];
    public static int[] levelCounts = { 60, 60, 60, 60, 60 };
    public static int selectedLevel;
    public static int selectedGame;
    public static Stage uiStage;
    public static boolean[] playerActive;
    public static String[] playerNames;
    public static float scale = 2f;
    /**
     * The design resolution that sets both stage sizes and, through screenWidth, every font scale
     * in create.
     */
    final public static float screenWidth = 720;
    final public static float screenHeight = 1280;
    public static int humanPlayers;
    public static int cpuPlayers;
    public static int selectedColor;
    public static int unlockedLevel;
    public static int selectedMode;
    public static int sholoView;
    public static int wordGridRows;
    public static int hintsLeft;
    public static int wordGridColumns;
    public static int pathLength;
    public static Color[] playerColors;
    public static Color[] highlightColors;
    public static Color backgroundColor;
    public static String[] boxNames;
    public static String[] tokenNames;
    public static String[] statusTexts;
    public static String titleText;
    public static String messageText;
    public static String trailImage;
    
    /**
     * May be null; create checks it before use.
     */
    public AdBanner launcher;
    private Stage screenStage;
    private OrthographicCamera uiCamera;
    /**
     * Shared with the LoadingScreen built in create and released in dispose.
     */
    public AssetManager assets = new AssetManager();
    
    public LudoGame(AdBanner launcher) {
        this.launcher = launcher;
    }
    
    public static void loadSettings() {
        // loadSettings and saveSettings must use the same preferences name and keys, or stored
        // values are never found again.
        Preferences dataStore = Gdx.app.getPreferences("ludochakk");
        if (dataStore != null) {
            // muted is read from the "sound" key and musicOn from "music". Both default to false
            // when no value has been saved yet.
            muted = dataStore.getBoolean("sound", false);
            musicOn = dataStore.getBoolean("music", false);
            speed = dataStore.getFloat("speed", 0.2f);
            // Any mode slot with no stored value defaults to 0.
            for (int m = 0; m < modes.length; m++) {
                modes[m] = dataStore.getInteger("mode" + m, 0);
            }
        }
    }
    
    public static void saveSettings() {
        Preferences dataStore = Gdx.app.getPreferences("ludochakk");
        dataStore.putBoolean("sound", muted);
        dataStore.putBoolean("music", musicOn);
        dataStore.putFloat("speed", speed);
        for (int m = 0; m < modes.length; m++) {
            dataStore.putInteger("mode" + m, modes[m]);
        }
        // Writes the puts to storage. Without flush they may not persist past this run.
        dataStore.flush();
    }
    
    @Override
    public void resume() {
        super.resume();
        // Settings are reloaded each time resume runs, after the superclass step.
        loadSettings();
    }
    
    @Override
    public void pause() {
        super.pause();
        // Runs after the superclass pause, so settings are stored whenever the app pauses and
        // resume can reload them.
        saveSettings();
    }
    
    @Override
    public void resize(int width, int height) {
        // Needs create to have run first, since screenStage is only created there.
        screenStage.getViewport().update(width, height);
        // The viewport update here does not centre the camera, so it is moved to the middle of the
        // 720 by 1280 design area, at 360 and 640, and then updated.
        screenStage.getCamera().position.x = 360;
        screenStage.getCamera().position.y = 640;
        screenStage.getCamera().update();
    }
    
    @Override
    public void dispose() {
        // The superclass step runs first, so the current screen is hidden before the stages and
        // sounds it may use are released.
        super.dispose();
        screenStage.clear();
        screenStage.dispose();
        uiStage.dispose();
        winSound.dispose();
        tapSound.dispose();
        redSound.dispose();
        cutSound.dispose();
        pawnWalkSound.dispose();
        diceSound.dispose();
        assets.dispose();
    }
    
    @Override
    public void create() {
        instance = this;
        // speed is set to 0.12 right after loadSettings, so the stored speed does not apply at
        // startup. It returns only when resume reloads it.
        loadSettings();
        initialized = true;
        speed = .12f;
        trailImage = "back";
        highlightColors = new Color[4];
        playerActive = new boolean[4];
        // Four player colours in seat order, as RGBA floats from 0 to 1. They share indices with
        // the other four-slot player arrays.
        playerColors = new Color[] { new Color(0.79607844f, 0.14901961f, 0.14901961f, 1f), new Color(0.14901961f, 0.6627451f, 0.25882354f, 1f), new Color(1f, 0.7058824f, 0f, 1f), new Color(0.011764706f, 0.6666667f, 0.8980392f, 1f)};
        backgroundColor = new Color(0.16470589f, 0.16470589f, 0.16470589f, 1f);
        boxNames = new String[4];
        tokenNames = new String[4];
        statusTexts = new String[4];
        // Produces box0 to box3 and tok0 to tok3. statusTexts stays all null.
        for (byte m = 0; m < boxNames.length; m++) {
            boxNames[m] = "box" + m;
            tokenNames[m] = "tok" + m;
        }
        // Defaults to one human and one CPU, two players in all. Only names 0 and 1 are filled, so
        // slots 2 and 3 stay null.
        playerNames = new String[4];
        humanPlayers = 1;
        cpuPlayers = 1;
        playerCount = 2;
        playerNames[0] = "You";
        playerNames[1] = "Cpu";
        // Equal to the number of cells BoardPaths.buildPath adds for each seat:
        // 5+6+1+6+6+1+6+6+1+6+6+7 = 57.
        pathLength = 57;
        // Each scale is the design width times a factor. For example, 720 × 0.0012 gives 0.864
        // here and 720 × 0.0018 gives about 1.3 for largeFont.
        headerFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0012f);
        boardFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0015f);
        textFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0010f);
        captionFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0008f);
        wfFont = ActorFactory.createFont(basePath + "wf.fnt", screenWidth * .0010f);
        largeFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0018f);
        mediumFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0012f);
        tinyFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0009f);
        boardFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0017f);
        smallFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0010f);
        microFont = ActorFactory.createFont(basePath + "font2.fnt", screenWidth * .0007f);
        random = new Random();
        if (launcher != null) {
            launcher.setBannerVisible(false, true);
        }
        // Sounds come from the internal sound folder in both ogg and mp3 formats.
        tapSound = Gdx.audio.newSound(Gdx.files.internal("sound/tap.ogg"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sound/win.mp3"));
        cutSound = Gdx.audio.newSound(Gdx.files.internal("sound/cut.mp3"));
        pawnWalkSound = Gdx.audio.newSound(Gdx.files.internal("sound/pwalk.ogg"));
        redSound = Gdx.audio.newSound(Gdx.files.internal("sound/red.mp3"));
        diceSound = Gdx.audio.newSound(Gdx.files.internal("sound/dice.mp3"));
        sholoSound = Gdx.audio.newSound(Gdx.files.internal("sound/sholo.ogg"));
        addSound = Gdx.audio.newSound(Gdx.files.internal("sound/add.mp3"));
        foundSound = Gdx.audio.newSound(Gdx.files.internal("sound/found.ogg"));
        notSound = Gdx.audio.newSound(Gdx.files.internal("sound/not.ogg"));
        // ExtendViewport keeps at least 720 by 1280 world units visible and stretches one axis to
        // fill other screen shapes.
        screenStage = new Stage(new ExtendViewport(screenWidth, screenHeight));
        // Sized to the design area at first. resize later passes the real window size.
        screenStage.getViewport().update((int)screenWidth, (int)screenHeight);
        screenStage.getCamera().update();
        // uiStage starts with its default viewport, and then its camera is replaced by an
        // orthographic camera centred at 360 and 640.
        uiStage = new Stage();
        uiCamera = new OrthographicCamera(screenWidth, screenHeight);
        uiCamera.position.set(uiCamera.viewportWidth / 2, uiCamera.viewportHeight / 2, 0);
        uiCamera.update();
        uiStage.getViewport().setCamera(uiCamera);
        // Comes last because the loading screen is given the asset manager and the stage, and both
        // are ready only at this point.
        setScreen(new LoadingScreen(assets, screenStage));
    }
    
    @Override
    public void render() {
        // Passes each frame to the current screen through the superclass.
        super.render();
    }
}
