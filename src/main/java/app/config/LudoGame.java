package app.config;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.board.LoadingScreen;
import app.ui.ActorFactory;

import e1.i_2;

import java.util.Random;

import w0.h_2;
import w0.q_2;
import x0.d_2;
import a1.b_2;

public class LudoGame extends h_2 {
    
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
    public static int menuState;
    public static int gameState;
    public static float speed;
    public static boolean soundOn;
    public static boolean musicOn;
    public static boolean initialized;
    public static b_2 tapSound;
    public static b_2 winSound;
    public static b_2 cutSound;
    public static b_2 pawnWalkSound;
    public static b_2 redSound;
    public static b_2 diceSound;
    public static b_2 sholoSound;
    public static b_2 addSound;
    public static b_2 foundSound;
    public static b_2 notSound;
    public static Random random;
    public static int playerCount;
    public static int playerTurn;
    /**
     * Its length sets how many "mode" keys are loaded and saved, so resizing it changes the stored
     * keys.
     */
    public static int[] modes = new int[17];
    public static int[] defaultTimes = { 60, 60, 60, 60, 60 };
    public static int  winnerIndex;
    public static int frameTotal;
    public static Stage uiStage;
    public static boolean[] playerActive;
    public static String[] playerNames;
    public static float scale = 2f;
    final public static float screenWidth = 720; // 720
    final public static float screenHeight = 1280; // 1280
    public static int humanPlayers;
    public static int cpuPlayers;
    public static int tokenCount;
    public static int boardSize;
    public static int selectedToken;
    public static int diceValue;
    public static int pendingMoves;
    public static int moveCounter;
    public static int maxPlayers;
    public static int maxTurns;
    public static Color[] playerColors;
    public static Color[] highlightColors;
    public static Color backgroundColor;
    public static String[] boxNames;
    public static String[] tokenNames;
    public static String[] statusTexts;
    public static String titleText;
    public static String messageText;
    public static String pendingAction;
    
    public AdBanner launcher;
    private Stage screenStage;
    private i_2 backgroundSprite;
    public d_2 assets = new d_2();
    
    public LudoGame(AdBanner launcher) {
        this.launcher = launcher;
    }
    
    /**
     * Reads from the store named "ludochakk", and a null store leaves every setting unchanged.
     * Keys are "sound", "music", "speed" and "mode0" to "mode16", with defaults false, false, 0.2
     * and 0.
     */
    public static void loadSettings() {
        q_2 dataStore = w0.i_2.a.i("ludochakk");
        if (dataStore != null) {
            soundOn = dataStore.b("sound", false);
            musicOn = dataStore.b("music", false);
            speed = dataStore.a("speed", 0.2f);
            for (int m = 0; m < modes.length; m++) {
                modes[m] = dataStore.d("mode" + m, 0);
            }
        }
    }
    
    public static void saveSettings() {
        // Store name and keys must match loadSettings, or saved values are never read back.
        q_2 dataStore = w0.i_2.a.i("ludochakk");
        dataStore.e("sound", soundOn);
        dataStore.e("music", musicOn);
        dataStore.f("speed", speed);
        for (int m = 0; m < modes.length; m++) {
            dataStore.c("mode" + m, modes[m]);
        }
        dataStore.flush();
    }
    
    @Override
    public void a() {
        super.a();
        // Settings are reloaded each time a runs, after the superclass step.
        loadSettings();
    }
    
    @Override
    public void b() {
        super.b();
        saveSettings();
    }
    
    @Override
    public void d(int width, int height) {
        // Needs e to have run first, since screenStage is only created there.
        screenStage.getViewport().p(width, height);
        // 360 and 640 are half of screenWidth and screenHeight. They are fixed numbers, so
        // changing the screen size means changing them too.
        screenStage.getCamera().a.c = 360;
        screenStage.getCamera().a.d = 640;
        screenStage.getCamera().c();
    }
    
    @Override
    public void dispose() {
        super.dispose();
        screenStage.clear();
        screenStage.dispose();
        winSound.dispose();
        tapSound.dispose();
        redSound.dispose();
        cutSound.dispose();
        pawnWalkSound.dispose();
        diceSound.dispose();
        assets.dispose();
    }
    
    @Override
    public void e() {
        instance = this;
        loadSettings();
        initialized = true;
        // This runs after loadSettings, so it replaces any stored speed at every start.
        speed = .12f;
        pendingAction = "back";
        highlightColors = new Color[4];
        playerActive = new boolean[4];
        // Colour channels are 0 to 1 floats of byte values over 255. For example, 0.79607844 is
        // 203/255 and 0.14901961 is 38/255.
        playerColors = new Color[] { new Color(0.79607844f, 0.14901961f, 0.14901961f, 1f), new Color(0.14901961f, 0.6627451f, 0.25882354f, 1f), new Color(1f, 0.7058824f, 0f, 1f), new Color(0.011764706f, 0.6666667f, 0.8980392f, 1f)};
        backgroundColor = new Color(0.16470589f, 0.16470589f, 0.16470589f, 1f);
        boxNames = new String[4];
        tokenNames = new String[4];
        statusTexts = new String[4];
        // This yields "box0" to "box3" and "tok0" to "tok3", while statusTexts stays null.
        for (byte m = 0; m < boxNames.length; m++) {
            boxNames[m] = "box" + m;
            tokenNames[m] = "tok" + m;
        }
        // Four seats are allocated but only the first two names are set here, so seats 2 and 3
        // stay null.
        playerNames = new String[4];
        humanPlayers = 1;
        cpuPlayers = 1;
        playerCount = 2;
        playerNames[0] = "You";
        playerNames[1] = "Cpu";
        // 57 equals the number of cells buildPath returns for each player.
        maxTurns = 57;
        // Font scales follow screenWidth, so 720 × 0.0012 gives 0.864 and 720 × 0.0015 gives 1.08.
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
        // launcher may be null, so it is only used when present.
        if (launcher != null) {
            launcher.setVisible(false, true);
        }
        tapSound = w0.i_2.c.d(w0.i_2.e.b("sound/tap.ogg"));
        winSound = w0.i_2.c.d(w0.i_2.e.b("sound/win.mp3"));
        cutSound = w0.i_2.c.d(w0.i_2.e.b("sound/cut.mp3"));
        pawnWalkSound = w0.i_2.c.d(w0.i_2.e.b("sound/pwalk.ogg"));
        redSound = w0.i_2.c.d(w0.i_2.e.b("sound/red.mp3"));
        diceSound = w0.i_2.c.d(w0.i_2.e.b("sound/dice.mp3"));
        sholoSound = w0.i_2.c.d(w0.i_2.e.b("sound/sholo.ogg"));
        addSound = w0.i_2.c.d(w0.i_2.e.b("sound/add.mp3"));
        foundSound = w0.i_2.c.d(w0.i_2.e.b("sound/found.ogg"));
        notSound = w0.i_2.c.d(w0.i_2.e.b("sound/not.ogg"));
        screenStage = new Stage(new y1.a_2(screenWidth, screenHeight));
        screenStage.getViewport().p((int)screenWidth, (int)screenHeight);
        screenStage.getCamera().c();
        uiStage = new Stage();
        backgroundSprite = new i_2(screenWidth, screenHeight);
        backgroundSprite.a.l(backgroundSprite.j / 2, backgroundSprite.k / 2, 0);
        backgroundSprite.c();
        uiStage.getViewport().k(backgroundSprite);
        // This comes last because the loading screen receives assets and screenStage, which must
        // already be set.
        c(new LoadingScreen(assets, screenStage));
    }
    
    @Override
    public void f() {
        super.f();
    }
}
