/*
 * Presents the pre-game setup screen: a background on the shared uiStage and a uiGroup of buttons
 * on the given stage. show() resets the LudoGame selections, draws the title and back button, and
 * then builds one of two flows. selectedGame 0 or 1 gets the player-count flow; any other value
 * gets the two-player mode flow. Each flow attaches its matching listener to uiGroup. The
 * listeners reach back into this screen for uiGroup, the button arrays, stage, assets, exiting and
 * goBack(). Leaving runs a fade on the stage, a setScreen call at its dark point, and then hide(),
 * which clears and removes the groups.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.assets.AssetManager;
import app.config.LudoGame;
import app.ui.ActorFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

public class PlayerSelectScreen extends InputAdapter implements Screen {
	Group overlayGroup;
	public Stage stage;
	public AssetManager assets;
    private Group backgroundGroup;
    /**
     * Holds every button and label of this screen. The click actions disable its touchable while a
     * step runs.
     */
    Group uiGroup;
    public Image[] playerButtons;
    public Image[] colorButtons;
	public Image[] cpuButtons;
    boolean paused;
    boolean exiting;
    public PlayerSelectScreen(final Stage stage, AssetManager assets) {
		this.stage = stage;
        this.assets = assets;
        // uiGroup goes on the passed stage and the background on LudoGame.uiStage, which keeps the
        // two layers on separate stages.
        uiGroup = new Group();
        stage.addActor(uiGroup);
        backgroundGroup = new Group();
        LudoGame.uiStage.addActor(backgroundGroup);
        backgroundGroup = new Group();
        LudoGame.uiStage.addActor(backgroundGroup);
    }

	@Override
	public void hide() {
        // Per the Screen contract this runs when the screen stops being current. It resets exiting
        // and removes the groups through dispose().
        exiting = false;
        dispose();
	}
    public void goBack() {
        // Both stages fade out and back in over 0.5 s together. Only the stage sequence swaps to
        // MenuScreen at its midpoint, and its fade-in then applies to the same stage that was
        // passed to MenuScreen.
        LudoGame.uiStage.addAction(Actions.sequence(
                Actions.fadeOut(0.25f),
                Actions.fadeIn(0.25f)
        ));
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.25f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        LudoGame.instance.setScreen(new MenuScreen(stage, assets));
                    }

                }),
                Actions.fadeIn(0.25f)
        ));
    }
    public void buildPlayerSelect(){
        // Rows are stacked from the top: title at 0.825h, human buttons at 0.72h, CPU label at
        // 0.65h, CPU buttons at 0.55h, color label at 0.475h, color buttons at 0.37h and start at
        // 0.22h. All rows except the title and the human buttons start hidden.
        ActorFactory.addContainerLabel(uiGroup, ("select      player").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.825f, LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, "");

        playerButtons = new Image[4];
        for (byte i = 0; i < playerButtons.length; i++) {
            // x = 0.025w + i * 0.25w with width 0.2w. For w = 720 that gives x = 18, 198, 378, 558,
            // each 144 wide, with a 36 px gap between buttons.
            playerButtons[i] = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.025f + i * (LudoGame.screenWidth * 0.25f), LudoGame.screenHeight * 0.72f, LudoGame.screenWidth * 0.2f, LudoGame.screenWidth * 0.1f, 1, true, Touchable.enabled, assets, "u" + i);
            Image img = playerButtons[i];
            // The label is stored as the button's user object. The listener and click action cast
            // it to Container to pulse and hide it with the button, and it starts with the
            // button's visibility.
            img.setUserObject(ActorFactory.addContainerLabel(uiGroup, (i + 1) + " Player", LudoGame.textFont, Color.WHITE, img.getX() + img.getWidth() * 0.37f, img.getY() + img.getHeight() * 0.525f, LudoGame.screenWidth * 0.05f, img.isVisible(), Touchable.disabled, false, Align.center, ""));
        }

        final Container<Label> cpuLabel = ActorFactory.addContainerLabel(uiGroup, ("select      c p u").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.65f, LudoGame.screenWidth * 0.05f, false, Touchable.disabled, false, Align.center, "");
	
        cpuButtons = new Image[4];
        for (byte i = 0; i < cpuButtons.length; i++) {
            cpuButtons[i] = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.025f + i * (LudoGame.screenWidth * 0.25f), LudoGame.screenHeight * 0.55f, LudoGame.screenWidth * 0.2f, LudoGame.screenWidth * 0.1f, 1, false, Touchable.enabled, assets, "cpu" + i);
            Image img = cpuButtons[i];
            // Index 0 reads None and the others read N Cpu, matching the cpuN counts set on tap.
            img.setUserObject(ActorFactory.addContainerLabel(uiGroup, (i == 0 ? "None " : (i + " Cpu")), LudoGame.textFont, Color.WHITE, img.getX() + img.getWidth() * 0.37f, img.getY() + img.getHeight() * 0.525f, LudoGame.screenWidth * 0.05f, img.isVisible(), Touchable.disabled, false, Align.center, ""));
        }

        final Container<Label> colorLabel = ActorFactory.addContainerLabel(uiGroup, ("select  your   color").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.475f, LudoGame.screenWidth * 0.05f, false, Touchable.disabled, false, Align.center, "");
   
        colorButtons = new Image[4];
        for (byte i = 0; i < colorButtons.length; i++) {
            // Tinted with playerColors[i]; the index becomes selectedColor. These have no user
            // object, so the listener skips the label pulse for them.
            colorButtons[i] = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "rect.png", LudoGame.playerColors[i], LudoGame.screenWidth * 0.05f + i * (LudoGame.screenWidth * 0.25f), LudoGame.screenHeight * 0.37f, LudoGame.screenWidth * 0.15f, LudoGame.screenWidth * 0.1f, 1, false, Touchable.enabled, assets, "color" + i);
        }

        // Placing the button at x = 0.35w with width 0.3w leaves equal margins. For w = 720 the
        // button spans 252 to 468.
        Image startButton = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.35f, LudoGame.screenHeight * 0.22f, LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f, 1, false, Touchable.enabled, assets, "start");
        startButton.setUserObject(ActorFactory.addContainerLabel(uiGroup, "Start", LudoGame.largeFont, Color.WHITE, startButton.getX() + startButton.getWidth() * 0.4f, startButton.getY() + startButton.getHeight() * 0.65f, LudoGame.screenWidth * 0.05f, startButton.isVisible(), Touchable.disabled, false, Align.center, ""));
	
        // The labels and start button are handed to the listener directly because they are locals;
        // the button arrays travel through this screen's fields.
        uiGroup.addListener(new PlayerSelectListener(this, cpuLabel, colorLabel, startButton));
    }

    /**
     * Flow used when selectedGame is 2 or more. The mode buttons reuse the names "u0"/"u1", but
     * ModeSelectClickAction maps them to sholoMode, not to humanPlayers.
     */
    public void buildModeSelect(){
    	
        // The layout uses two columns: mode buttons at 0.7h, view label at 0.625h, view buttons at
        // 0.5h, color label at 0.435h, color buttons at 0.33h and start at 0.18h. Only the title
        // and the mode buttons start visible.
        ActorFactory.addContainerLabel(uiGroup, ("select      mode").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.825f, LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, "");
       
        Image[] modeButtons = new Image[2];
        for (byte i = 0; i < modeButtons.length; i++) {
            // x = 0.1w + i * 0.55w with width 0.25w. For w = 720 that gives x = 72 and 468,
            // leaving 72 px margins on both sides.
            Image img = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.1f + i * (LudoGame.screenWidth * 0.55f), LudoGame.screenHeight * 0.7f, LudoGame.screenWidth * 0.25f, LudoGame.screenWidth * 0.14f, 1, true, Touchable.enabled, assets, "u" + i);
    	    modeButtons[i] = img;
    		img.setUserObject(ActorFactory.addContainerLabel(uiGroup, (i + 1) + " Player", LudoGame.headerFont, Color.WHITE, img.getX() + img.getWidth() * 0.38f, img.getY() + img.getHeight() * 0.54f, LudoGame.screenWidth * 0.05f, img.isVisible(), Touchable.disabled, false, Align.center, ""));
        }

        final Container<Label> viewLabel = ActorFactory.addContainerLabel(uiGroup, ("select      view").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.625f, LudoGame.screenWidth * 0.05f, false, Touchable.disabled, false, Align.center, "");
   	
   		Image[] viewButtons = new Image[2];
        for (byte i = 0; i < viewButtons.length; i++) {
            // These use the mode buttons' x positions, so each view button sits under a mode
            // button.
            Image img = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.1f + i * (LudoGame.screenWidth * 0.55f), LudoGame.screenHeight * 0.5f, LudoGame.screenWidth * 0.25f, LudoGame.screenWidth * 0.14f, 1, false, Touchable.enabled, assets, "view" + i);
    	    viewButtons[i] = img;
    		img.setUserObject(ActorFactory.addContainerLabel(uiGroup, "View " + (i + 1), LudoGame.headerFont, Color.WHITE, img.getX() + img.getWidth() * 0.38f, img.getY() + img.getHeight() * 0.54f, LudoGame.screenWidth * 0.05f, img.isVisible(), Touchable.disabled, false, Align.center, ""));
        }
        final Container<Label> colorLabel = ActorFactory.addContainerLabel(uiGroup, ("select  your   color").toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.435f, LudoGame.screenWidth * 0.05f, false, Touchable.disabled, false, Align.center, "");
   
        colorButtons = new Image[4];
        for (byte i = 0; i < colorButtons.length; i++) {
            // x = 0.05w + i * 0.25w with width 0.15w. For w = 720 that gives 36, 216, 396 and 576,
            // each 108 wide, leaving 36 px on both outer edges.
            colorButtons[i] = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "rect.png", LudoGame.playerColors[i], LudoGame.screenWidth * 0.05f + i * (LudoGame.screenWidth * 0.25f), LudoGame.screenHeight * 0.33f, LudoGame.screenWidth * 0.15f, LudoGame.screenWidth * 0.1f, 1, false, Touchable.enabled, assets, "color" + i);
        }

		Image startButton = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.35f, LudoGame.screenHeight * 0.18f, LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f, 1, false, Touchable.enabled, assets, "start");
        startButton.setUserObject(ActorFactory.addContainerLabel(uiGroup, "Start", LudoGame.largeFont, Color.WHITE, startButton.getX() + startButton.getWidth() * 0.4f, startButton.getY() + startButton.getHeight() * 0.65f, LudoGame.screenWidth * 0.05f, startButton.isVisible(), Touchable.disabled, false, Align.center, ""));
	
        // Unlike the player flow, the mode and view arrays exist only as locals here and reach the
        // listener through its constructor.
        uiGroup.addListener(new ModeSelectListener(this, modeButtons, viewLabel, viewButtons, colorLabel, startButton));
    }

	/**
	 * resume and pause only toggle paused; render keeps drawing either way.
	 */
	@Override
	public void resume() {
		paused = false;
	}

	@Override
	public void pause() {
		paused = true;
	}

	@Override
	public void show() {
        // Resets the shared choices every time this screen appears, so values set before do not
        // carry into the new flow.
        LudoGame.humanPlayers = 1;
        LudoGame.cpuPlayers = 1;
        LudoGame.selectedColor = 0;

        // The banner call is skipped when no launcher is set.
        if (LudoGame.instance.launcher != null) {
            LudoGame.instance.launcher.setBannerVisible(false, true);            
        }
        ActorFactory.addScaledImage(backgroundGroup, LudoGame.basePath + "newbg.png", 0, 0, LudoGame.screenWidth, LudoGame.screenHeight, 1, 1, true, Touchable.disabled, assets);        
        // selectedGame 0 shows "ludo", 1 shows "snake & ladder", and any other value shows "sholo
        // guti". The title pulses between scale 0.9 and 1 in a 1.02 s cycle, forever.
        ActorFactory.addContainerLabel(uiGroup, ((LudoGame.selectedGame == 0) ? "ludo" : ((LudoGame.selectedGame == 1) ? "snake & ladder" : "sholo guti")).toUpperCase(), LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.975f, LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, "").addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.51f, Interpolation.swing), Actions.scaleTo(1, 1, 0.51f, Interpolation.elastic))));
        // The red back button sits at the left edge at y = 0.935h. Its name, back, routes to
        // goBack through the click actions.
        Image backButton = ActorFactory.addTintedImage(uiGroup, LudoGame.basePath + "btn.png", Color.RED, 0, LudoGame.screenHeight * 0.935f, LudoGame.screenWidth * 0.12f, LudoGame.screenWidth * 0.08f, 1, true, Touchable.enabled, assets, "back");
		backButton.setUserObject(ActorFactory.addContainerLabel(uiGroup, "Back", LudoGame.tinyFont, Color.WHITE, backButton.getX() + backButton.getWidth() * 0.28f, backButton.getY() + backButton.getHeight() * 0.5f, LudoGame.screenWidth * 0.05f, backButton.isVisible(), Touchable.disabled, false, Align.center, ""));
       
        if(LudoGame.selectedGame < 2){
	        buildPlayerSelect();
	    }
		else{
	    	buildModeSelect();
		}
        // This screen comes first, so keyDown sees BACK and ESCAPE before the stage does. Because
        // keyDown returns false, the stage still receives the key too.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Without catching, the Android back key would leave the app instead of reaching keyDown.
        Gdx.input.setCatchBackKey(true);
    }

	@Override
	public void resize(int width, int height) {
            // Only this stage's viewport is updated; uiStage's is left alone. The camera is then
            // pinned to (360, 640) whatever the width and height.
            stage.getViewport().update(width, height);
	    stage.getCamera().position.x = 360f;
	    stage.getCamera().position.y = 640f;
	    stage.getCamera().update();
	}

	public void dispose() {
        // uiGroup is removed but keeps its reference; only backgroundGroup is set to null after
        // removal.
        if (uiGroup != null) {
            uiGroup.clear();
            uiGroup.remove();
        }
        if (overlayGroup != null) {
            overlayGroup.clear();
            overlayGroup.remove();
        }
        	 if (backgroundGroup != null) {
            backgroundGroup.clear();
            backgroundGroup.remove();
            backgroundGroup = null;
        }
	}
	@Override
	public void render(float dt) {
		// Clears to opaque black each frame, then acts both stages unless paused. act() without an
		// argument takes the frame delta from Gdx.graphics, so dt is not used.
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!paused) {
            LudoGame.uiStage.act();
			stage.act();
		}
        // uiStage is drawn first, so its background lies under the stage's buttons.
        LudoGame.uiStage.draw();
		stage.draw();
	}

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            // exiting blocks repeated presses from queuing several transitions. It stays true
            // until hide(), and start taps set it too. Returning false leaves the key unconsumed.
            if (!exiting) {
                exiting = true;
                goBack();
            }
        }
        return false;
    }
}
