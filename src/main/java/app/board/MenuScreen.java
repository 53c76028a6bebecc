/*
 * Shows the main game menu: a background on the shared LudoGame.uiStage and, on the passed stage,
 * a title, four game buttons, a sound toggle and an exit button, all built in show(). A single
 * listener on buttonGroup hit-tests the tap, plays a press animation and then branches on the hit
 * actor's name: it toggles LudoGame.muted, opens the exit dialog, or sets LudoGame.selectedGame
 * and fades to the next screen. The back or escape key also opens the exit dialog, which
 * buildExitDialog animates in and whose own listener exits the app, opens the rating link or
 * animates the dialog away. The busy flag gates the back key, and the touchability of buttonGroup
 * and exitDialog gates taps while an action is still running.
 */
package app.board;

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
import com.badlogic.gdx.utils.Align;

import app.config.AdBanner;
import app.config.LudoGame;
import com.badlogic.gdx.math.Interpolation;
import screens.ModeSelectScreen;
import app.ui.ActorFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Extends InputAdapter only to receive keyDown; show() puts this instance ahead of the stage in an
 * InputMultiplexer.
 */
public class MenuScreen extends InputAdapter implements Screen{

    /**
     * Passed on to PlayerSelectScreen or ModeSelectScreen, so the fadeIn queued after setScreen
     * stays on this same stage.
     */
    public Stage stage;
    public AssetManager assets;

    /**
     * Set by pause() and cleared by resume(); while true, render() skips act() on both stages, so
     * actions and animations freeze but the screen is still drawn.
     */
    boolean paused;
    Group popupGroup;
    Group buttonGroup;
    /**
     * Set by showExitDialog and set back to null when the dialog's close animation ends;
     * showExitDialog builds a new dialog only while this is null.
     */
    Group exitDialog;
    /**
     * Lives on LudoGame.uiStage rather than on stage, so render() draws it behind the buttons.
     */
    private Group backgroundGroup;

    /**
     * Set when a tapped button's action starts or the back key opens the dialog, and cleared by
     * the sound branches, the dialog close, the "yes" exit and hide(); while true, keyDown does
     * nothing.
     */
    boolean busy;

    public MenuScreen(Stage stage,  AssetManager assets)
    {
        this.stage = stage;
        this.assets = assets;

        // The buttons go on the passed stage, and the background goes on the shared
        // LudoGame.uiStage.
        buttonGroup = new Group();
        stage.addActor(buttonGroup);

        backgroundGroup = new Group();
        LudoGame.uiStage.addActor( backgroundGroup );

    }

    @Override
    public void hide() {  busy=false;

       dispose();
    }

    @Override
    public boolean keyDown(int keycode) {

        // BACK covers the Android back button and ESCAPE covers a desktop keyboard; show() enables
        // catching the back key.
        if (  keycode == Keys.BACK || keycode == Keys.ESCAPE ) {


            // busy stays true until the dialog closes or the app exits, so repeated presses do not
            // stack work.
            if (!busy) {    busy = true;
                // Show exit dialog

                showExitDialog();

              }

        }

        // Returns false in every case, so the multiplexer still passes the key on to the stage.
        return false;
    }


    @Override
    public void resume() {   paused = false;  }

    @Override
    public void pause() { paused = true; }

    @Override
    public void show() {

	    AdBanner launcher = LudoGame.instance.launcher;

	    // The banner is hidden only when a launcher exists.
	    if ( launcher != null )
        launcher.setBannerVisible( false, true );

        float w = LudoGame.screenWidth;
        float h = LudoGame.screenHeight;

        // Load screen background
    	ActorFactory.addScaledImage(backgroundGroup, LudoGame.basePath +   "newbg.png"  , 0, 0, w, h, 1, 1, true, Touchable.disabled, assets);

        // Title
        ActorFactory.addScaledImage(buttonGroup, LudoGame.basePath +   "title.png",w * .075f, h * .84f,  w *  .85f, w *.275f, 1, 1, true,  Touchable.disabled , assets);

        // Each title, lowercased, becomes the button name the touch listener matches ("ludo",
        // "snake", "sholo", "word"), and its index sets the button's vertical slot.
        final String[] titles = new String[]{"Ludo", "Snake", "Sholo", "Word"};

        // Loop through and add game buttons
        for ( byte i = 0; i < titles.length; i++)
        {
            // Buttons step down by w*0.26. With w = 720 and h = 1280 their y values are 870.4,
            // 683.2, 496.0 and 308.8.
            final Actor button =  ActorFactory.addTintedImage(buttonGroup, LudoGame.basePath +    "btn.png", Color.WHITE, w *.325f , h * .68f - i * (w *.26f), w * 0.35f, w * 0.175f, 1, true, Touchable.enabled,
                    assets, i==4?(LudoGame.muted?"soff":"son"):titles[i].toLowerCase());


            // Add game name text
            final Actor label = ActorFactory.addContainerLabel(buttonGroup, titles[i].toUpperCase(), LudoGame.largeFont, Color.WHITE,
                    button.getX() + button.getWidth()*0.41f,  button.getY() + button.getHeight()*.625f,
                    w*0.05f,

                    button.isVisible(), Touchable.disabled, false, Align.center, "" );
            // The listener reads this user object as a Container, so it can scale the label with
            // the button and recolour its actor.
            button.setUserObject(label);

        }

        // Add sound toggle button
        // The name is what the next tap does: "soff" sets LudoGame.muted to false, "son" sets it
        // to true.
        final Actor soundButton = ActorFactory.addTintedImage(buttonGroup, LudoGame.basePath + "btn.png", Color.WHITE, w * 0.01f, h * .2625f, w * .17f, w * .1f,1,true,Touchable.enabled,assets, LudoGame.muted?"soff":"son");

        {
            final Actor label = ActorFactory.addContainerLabel(buttonGroup, "Sound".toUpperCase(), LudoGame.tinyFont, Color.WHITE,
                    soundButton.getX() + soundButton.getWidth()*0.33f,  soundButton.getY() + soundButton.getHeight()*.5f,
                    w*0.05f,

                    soundButton.isVisible(), Touchable.disabled, false, Align.center, "" );

            // Lets the sound branches recolour the label together with the button.
            soundButton.setUserObject(label);
        }

        // This matches the toggle handler: the button and its label are dark gray whenever muted
        // is true.
        if ( LudoGame.muted ) {
            // With muted true the button is named "soff", so its next tap unmutes it and turns
            // both back to white.
            soundButton.setColor(Color.DARK_GRAY);
            ((Container) soundButton.getUserObject()).getActor().setColor(Color.DARK_GRAY);
        }

        // Add exit button
        final Actor exitButton = ActorFactory.addTintedImage(buttonGroup, LudoGame.basePath+ "btn.png", Color.WHITE, w * 0.85f, h * .265f, w * .14f, w * .09f, 1, true, Touchable.enabled, assets, "exit");


        {
            final Actor label = ActorFactory.addContainerLabel(buttonGroup, "Exit".toUpperCase(), LudoGame.tinyFont, Color.WHITE,
                    exitButton.getX() + exitButton.getWidth()*0.33f,  exitButton.getY() + exitButton.getHeight()*.5f,
                    w*0.05f,

                    exitButton.isVisible(), Touchable.disabled, false, Align.center, "" );

            // As with the other buttons, the press animation scales this label along with the
            // button.
            exitButton.setUserObject(label);
        }

        // Add listener for menu
        buttonGroup.addListener(new InputListener() {
            // A single listener for every menu button; it returns false, so the group gets no
            // later events for this touch.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer reacts, so a second finger cannot trigger another button.
                if (pointer == 0) {

                    // x and y are in buttonGroup's coordinates because the listener sits on that
                    // group; hit with touchable true skips the labels and the title, which are
                    // Touchable.disabled, so the result is a button or null.
                    final Actor target = buttonGroup.hit(x, y, true);
                    if (target != null && target.getName() != null ) {

                        // The tap sound plays at once, before the press animation.
                        if ( !LudoGame.muted ){ LudoGame.tapSound.play(); }
                        // A named actor without a user object gives null here, and then only the
                        // button itself animates.
                        final Container container = (Container) target.getUserObject();
                        if ( container != null )  container.addAction( Actions.sequence( Actions.scaleTo( 0.95f, 0.95f, 0.1f  ),  Actions.scaleTo( 1.0f, 1.0f, 0.1f  ) ) );
                        System.out.println(" touch down common group actor " +target.getName() );
                        // The runnable fires after the two 0.1 s scale steps, about 0.2 s after
                        // the tap.
                        target.addAction( Actions.sequence(  Actions.scaleTo( 0.95f, 0.95f, 0.1f  ),  Actions.scaleTo( 1.0f, 1.0f, 0.1f  ),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {  busy = true;

                                        // Blocks further taps until a branch lets them through
                                        // again: the sound branches do so at once, the exit branch
                                        // leaves it to the dialog's close runnable, and the game
                                        // branches leave the group disabled while the screen
                                        // changes.
                                        buttonGroup.setTouchable( Touchable.disabled );

                                        AdBanner launcher = LudoGame.instance.launcher;
                                        if ( launcher != null )
                                        launcher.setBannerVisible( false, true);

                                        // The name records the current state: "soff" means muted,
                                        // so this tap unmutes it and renames the button "son".
                                        if ("soff".equals( target.getName() )) {

                                            target.setName( "son" );   LudoGame.muted = false;

                                            target.setColor(Color.WHITE);
                                            container.getActor().setColor(Color.WHITE );

                                            buttonGroup.setTouchable( Touchable.enabled );  busy = false;

                                        }  else if ( "son".equals( target.getName() ) ) {
                                            target.setName( "soff" ); LudoGame.muted = true;
                                            target.setColor(Color.DARK_GRAY);
                                            container.getActor().setColor(Color.DARK_GRAY );
                                            buttonGroup.setTouchable( Touchable.enabled ); busy = false;
                                        }
                                        else if ( "rate".equalsIgnoreCase( target.getName() ) ) {

                                            Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());

                                            buttonGroup.setTouchable( Touchable.enabled );busy=false;
                                        }
                                        else if ( "exit".equalsIgnoreCase( target.getName() ) ) {


                                            // busy and the disabled buttonGroup stay as they are;
                                            // the dialog's close runnable restores both.
                                            showExitDialog();
                                        }

                                        else if ( "ludo".equals( target.getName() ) ) {
												// The four game branches differ only in the
												// selectedGame value, 0 to 3, and in the screen class:
												// "word" goes to ModeSelectScreen.
												LudoGame.selectedGame=0;
                                                // fadeOut, then setScreen, then fadeIn on the same
                                                // stage; the trailing fadeIn brings the stage's
                                                // alpha back to 1 after the switch.
                                                stage.addAction(Actions.sequence( Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LudoGame.instance.setScreen(new PlayerSelectScreen(stage, assets));
                                                          }
                                                }), Actions.fadeIn(0.25f)));
                                        }
                                        else if ( "snake".equals( target.getName() ) ) {
                                                LudoGame.selectedGame=1;
                                                stage.addAction(Actions.sequence( Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LudoGame.instance.setScreen(new PlayerSelectScreen(stage, assets));
                                                          }
                                                }), Actions.fadeIn(0.25f)));
                                        }
                                        else if ( "sholo".equals( target.getName() ) ) {
                                                LudoGame.selectedGame=2;
                                                    stage.addAction(Actions.sequence( Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LudoGame.instance.setScreen(new PlayerSelectScreen(stage, assets));
                                                              }
                                                    }), Actions.fadeIn(0.25f)));
                                            }
                                        else if ( "word".equals( target.getName() ) ) {
                                                LudoGame.selectedGame=3;
                                                stage.addAction(Actions.sequence( Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LudoGame.instance.setScreen(new ModeSelectScreen(stage,  assets));
                                                        }
                                                }), Actions.fadeIn(0.25f)));
                                        }
                                    }
                                })));
                    } } return false;
            }
        });

	    // This screen comes first, so keyDown sees BACK or ESCAPE before the stage.
	    Gdx.input.setInputProcessor( new InputMultiplexer(this, stage) );
	    // Catching the back key stops Android from handling it itself, so keyDown can show the
	    // dialog instead.
	    Gdx.input.setCatchBackKey( true );
    }


    /**
     * The listener is attached through the field this.exitDialog, and later code reads that field,
     * so the field must already hold this same group; showExitDialog assigns it before calling.
     * Returns the group it was given.
     */
    Group buildExitDialog(final Stage stage,final AssetManager assets,  final Group exitDialog) {

        final float w = LudoGame.screenWidth;
        float h = LudoGame.screenHeight;

        // Size the dialog to the screen
        exitDialog.setSize( w, h);
        // A centred origin makes the open and close scale animations grow and shrink from the
        // middle.
        exitDialog.setOrigin(exitDialog.getWidth() / 2, exitDialog.getHeight() / 2);
        stage.addActor(exitDialog);

        // Both groups stay untouchable during the opening animation; its final runnable turns on
        // the dialog's children again.
        buttonGroup.setTouchable( Touchable.disabled );
        exitDialog.setTouchable( Touchable.disabled );

        // The dialog starts off-screen to the left at zero scale, and the animation below moves it
        // to (0, 0) and scales it to 1.
        exitDialog.setPosition( -w * LudoGame.scale, 0);
        exitDialog.setScale( 0);

        // Transparent layer over the whole screen
        final Actor blocker = ActorFactory.addNamedImage(exitDialog, LudoGame.basePath + "transparent.png",
                -w * LudoGame.scale, -h * LudoGame.scale, w * 2 * LudoGame.scale, h * 2 * LudoGame.scale, 1, false, Touchable.disabled, null, assets);

        // Dialog background
        ActorFactory.addTintedNamedImage(exitDialog, LudoGame.basePath + "newbg.png", Color.WHITE, w * .1f, h * .45f, w * .8f, w * .35f, 1, true, Touchable.disabled, null, assets);

        // show title
        ActorFactory.addSquareLabel(exitDialog, " Exit From Game ?", LudoGame.largeFont, Color.WHITE, w * .48f, h * .60f, w * 0.05f, Align.center, true, Touchable.disabled);

        // show options buttons
        String[] options = new String[]{"Yes", "Rate", "Not"};

        // Loop through each button and add its label
        for (byte i = 0; i < options.length; i++) {
            // Create button image
            final Actor button = ActorFactory.addTintedImage(exitDialog, LudoGame.basePath+"btn.png", Color.WHITE,
                    w * .125f + (w * .3f) * i, h * .47f, w * .15f, w * .1f, 1, true, Touchable.enabled, assets, options[i].toLowerCase());
            // Add button label
            final Actor label = ActorFactory.addContainerLabel(exitDialog, options[i], LudoGame.mediumFont, Color.WHITE, button.getX() +
                button.getWidth() * 0.33f, button.getY() +
                button.getHeight() * .575f, w * 0.05f, button.isVisible(), Touchable.disabled,false,Align.center,"");

            // Add label as button user object
            button.setUserObject(label);

        }

        // Add listener to button group
        this.exitDialog.addListener(new InputListener() {
            // Every tap on a named child is handled here; the listener returns false just as the
            // menu's does.
            @Override
            public boolean touchDown(InputEvent event, float x,
                                     float y, int pointer, int button) {
                // Only the first pointer
                if (pointer == 0) {

                    // Hit detection
                    final Actor target = MenuScreen.this.exitDialog.hit(x, y, true);

                    // If something is hit
                    if (target != null && target.getName() != null) {
                        // Disabled at once so a second tap during the press animation is ignored;
                        // it is enabled again at the end of the runnable below.
                        MenuScreen.this.exitDialog.setTouchable(Touchable.disabled);
                        if ( !LudoGame.muted ){ LudoGame.tapSound.play(); }
                        // Same Container user-object cast as in the menu listener.
                        final Container container = (Container) target.getUserObject();
                        if ( container != null )  container.addAction( Actions.sequence( Actions.scaleTo( 0.95f, 0.95f, 0.1f  ),  Actions.scaleTo( 1.0f, 1.0f, 0.1f  ) ) );
                        // The blocker is hidden when the runnable starts, about 0.2 s after the
                        // tap, before the chosen branch runs.
                        target.addAction( Actions.sequence(  Actions.scaleTo( 0.95f, 0.95f, 0.1f  ),  Actions.scaleTo( 1.0f, 1.0f, 0.1f  ) , Actions.run(new Runnable() {
                            @Override
                            public void run() {   blocker.setVisible(false);

                                // Check which button is hit
                                if ("yes".equals( target.getName() )) {

                                    // Both stages fade to alpha 0 over 0.25 s in parallel, and the
                                    // app exits when the stage's fade ends.
                                    LudoGame.uiStage.addAction(Actions.sequence( Actions.alpha(0.0f, 0.25f)));

                                    stage.addAction(Actions.sequence( Actions.alpha(0.0f, 0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // busy is cleared before the exit call.
                                            busy=false;
                                            Gdx.app.exit();
                                        }
                                    })));
                                } else {

                                    // "rate" opens the link when a launcher exists and then closes
                                    // the dialog like "Not"; any named target other than "yes"
                                    // takes this close path.
                                    if ( "rate".equals( target.getName() ) ) {
                                        if ( LudoGame.instance.launcher != null )
                                        Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());
                                    }


                                    // Reverses the opening: the dialog shrinks over 0.6 s while it
                                    // moves to (0, -w) over 0.51 s, so the runnable fires after
                                    // 0.6 s.
                                    exitDialog.addAction(Actions.sequence(
                                            Actions.parallel( Actions.scaleTo(0, 0, 0.6f, Interpolation.swing), Actions.moveTo(0, -w, 0.51f, Interpolation.circle)

                                            ) , Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Remove the dialog and all its children
                                                    if (MenuScreen.this.exitDialog != null) {
                                                        MenuScreen.this.exitDialog.clear();
                                                        // Nulling the field lets the next showExitDialog
                                                        // build a fresh dialog.
                                                        MenuScreen.this.exitDialog.remove();   MenuScreen.this.exitDialog=null;
                                                    }
                                                    // childrenOnly lets taps reach the buttons again
                                                    // without making the group itself a hit target.
                                                    buttonGroup.setTouchable( Touchable.childrenOnly );

                                                    busy=false;
                                                }
                                            })
                                    ));
                                 }

                                // This runs right after the branch, while the close or fade
                                // animation is still playing; the field is still non-null here
                                // because the close runnable nulls it only when that animation
                                // ends.
                                MenuScreen.this.exitDialog.setTouchable(Touchable.enabled);

                            }
                        })));
                    }
                }
                return false;
            }
        });

        // The open animation: scale to 1 over 0.6 s in parallel with moving to (0, 0) over 0.51 s,
        // then the runnable turns the children on.
        exitDialog.addAction(Actions.sequence(
                Actions.parallel( Actions.scaleTo(1, 1, 0.6f, Interpolation.swing), Actions.moveTo(0, 0, 0.51f, Interpolation.circle)
                ) , Actions.run(new Runnable() {
                    @Override
                    public void run() {
                          // The blocker appears only once the dialog has fully opened.
                          blocker.setVisible( true );
                        // childrenOnly lets the buttons receive taps while the dialog group itself
                        // is never a hit target.
                        exitDialog.setTouchable( Touchable.childrenOnly );
                    }
                })
        ));
        return exitDialog;
    }
    /**
     * Builds at most one dialog at a time; a call made while a dialog exists does nothing.
     */
    public void showExitDialog() {

        if ( exitDialog== null ) {
            exitDialog = new Group();

            buildExitDialog(  stage,assets,   exitDialog);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The viewport gets the new window size, and the camera is then re-centred at a fixed
        // point.
        stage.getViewport().update(width, height);
        // (360, 640) is the centre when the world is 720 by 1280.
        stage.getCamera().position.x = 360.0F;
        stage.getCamera().position.y = 640.0F;
        stage.getCamera().update();
    }

    /**
     * Only backgroundGroup is nulled here; the exitDialog field keeps its reference after being
     * cleared and removed.
     */
    public void dispose() {

        // Clearing and removing menu button actors
        if (buttonGroup != null) {
            buttonGroup.clear();
            buttonGroup.remove();
        }

        // Clearing and removing exit dialog actors
        if (exitDialog != null) {
            exitDialog.clear();
            exitDialog.remove();
        }

        if (popupGroup != null) {
            popupGroup.clear();
            popupGroup.remove();
        }
        if( backgroundGroup!= null) {
            backgroundGroup.clear();
            backgroundGroup.remove();
            backgroundGroup=null;
        }
    }

    /**
     * Clears to black, advances both stages unless paused, then draws uiStage first so the
     * background sits under the menu.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1f);
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

        if (!paused) {
            LudoGame.uiStage.act();
            stage.act();
        }

        LudoGame.uiStage.draw();
        stage.draw();

    }

}
