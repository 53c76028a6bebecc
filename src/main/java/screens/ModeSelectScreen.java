/*
 * Builds a menu of five tiles and a back button over a full-screen background, and sends the
 * player either to StageSelectScreen with the picked index or back to MenuScreen. The constructor
 * puts the content group on the passed stage and the background group on the shared
 * LudoGame.uiStage. show() fills both groups and installs input, and hide() calls dispose(), which
 * empties and detaches them. Taps reach listeners on the tiles and on the content group, while the
 * escape and back keys reach keyDown through the multiplexer. Every exit runs the same fade: the
 * stage fades out, setScreen swaps screens on the shared stage, then the stage fades back in for
 * the next screen.
 */
package screens;

import app.board.MenuScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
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
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.assets.AssetManager;
import app.config.LudoGame;
import app.ui.ActorFactory;
import com.badlogic.gdx.math.Interpolation;

/**
 * Mode picker with five STAGE buttons. The chosen index becomes LudoGame.selectedMode, which
 * StageSelectScreen uses to size and unlock its list.
 */
public class ModeSelectScreen extends InputAdapter implements com.badlogic.gdx.Screen {


    /**
     * Set by pause and cleared by resume; while it is set, render skips act, so running animations
     * freeze but the screen is still drawn.
     */
    boolean paused;
    /**
     * Set once a tile is picked or the back key starts a fade, so keyDown ignores further back
     * presses; dispose clears it.
     */
    private boolean transitioning;
    private Stage stage;
    private AssetManager assets;
    /**
     * content sits on the passed stage and background on LudoGame.uiStage, which render draws
     * first, so the background stays behind the buttons.
     */
    private Group content, background;
    private Group extraGroup;


    /**
     * The same stage and asset manager are handed on to every screen this one opens.
     */
    public ModeSelectScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        content = new Group();
        stage.addActor(content);
        background = new Group();
        LudoGame.uiStage.addActor(background);

    }

    @Override
    public void hide() {
        // setScreen calls hide on the outgoing screen, so this removes its actors from both shared
        // stages before the next screen adds its own.
        dispose();
    }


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

        if (LudoGame.instance.launcher != null) {
            LudoGame.instance.launcher.setBannerVisible(false, true);
        }


        ActorFactory.addNamedImage(background, LudoGame.basePath + "newbg.png", 0, 0, LudoGame.screenWidth, LudoGame.screenHeight, 1, true, Touchable.disabled, null, assets);
        // The title pulses forever: it scales to 0.9 over 0.51 s with a swing curve, then back to
        // 1 with an elastic curve.
        Actor title = ActorFactory.addContainerLabel(content, "word search".toUpperCase() , LudoGame.mediumFont, Color.WHITE, LudoGame.screenWidth * 0.475f, LudoGame.screenHeight * 0.975f, LudoGame.screenWidth * 0.05f, true, Touchable.disabled, false, Align.center, "");
        title.addAction(forever(sequence(scaleTo(0.9f, 0.9f, 0.51f, Interpolation.swing), scaleTo(1f, 1f, 0.51f, Interpolation.elastic))));

        final Actor backButton =
                ActorFactory.addTintedImage(content, LudoGame.basePath + "btn.png", Color.RED, LudoGame.screenWidth * 0.02f, LudoGame.screenHeight * 0.935f, LudoGame.screenWidth * 0.12f, LudoGame.screenWidth * 0.08f, 1, true, Touchable.enabled, assets, "back");
        // The label is stored as the button's user object so the tap handler can press-animate
        // both; the label is untouchable, so hit() returns the button beneath it.
        backButton.setUserObject(ActorFactory.addContainerLabel(content, "Back", LudoGame.tinyFont, Color.WHITE, backButton.getX() + backButton.getWidth() * 0.28f, backButton.getY() + backButton.getHeight() * 0.5f, LudoGame.screenWidth * 0.05f, backButton.isVisible(), Touchable.disabled, false, Align.center, ""));

        // One listener on the group serves its named children: x and y arrive in content's
        // coordinates, and hit() finds the deepest touchable actor there. Only an actor named
        // "back" leads to another screen.
        content.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger counts; touches from other pointers are ignored.
                if (pointer == 0) {
                    final Actor hitActor = content.hit(x, y, true);
                    if (hitActor != null && hitActor.getName() != null) {
                        if (!LudoGame.muted) LudoGame.tapSound.play();
                        // This blocks taps on every child of the group until the screen is
                        // replaced, because nothing here turns touch back on.
                        content.setTouchable(Touchable.disabled);
                        Container label = (Container) hitActor.getUserObject();
                        if (label != null) {
                            label.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
                        }
                        // The screen switch waits for the 0.2 s press animation (two 0.1 s scale
                        // steps).
                        hitActor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                if ("back".equalsIgnoreCase(hitActor.getName())) {
                                    // The background stage fades out and back in alongside the
                                    // main stage, so both dim together.
                                    LudoGame.uiStage.addAction(sequence(fadeOut(0.25f), fadeIn(0.25f)));
                                    // setScreen runs after the 0.25 s fade-out; the trailing
                                    // fadeIn still plays on the shared stage root, so the next
                                    // screen's actors fade in.
                                    stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {

                                            LudoGame.instance.setScreen(new MenuScreen(stage, assets));

                                        }
                                    }), fadeIn(0.25f)));

                                }
                            }
                        })));
                    }
                    // Returning false means this listener gets no touchUp or touchDragged for the
                    // touch.
                    return false;
                }
                return false;
            }
        });
        // The loop index is both the tile name and the selectedMode value, so it must stay a
        // valid index into LudoGame.levelCounts.
        for (byte i = 0; i < 5; i++) {
            // Tiles stack downward from y = 0.76H minus i times 0.25W (H and W being the screen
            // height and width); for example, i = 2 gives 0.76H − 0.5W. Each tile is 0.15W tall,
            // leaving a 0.1W gap, and spans 0.35W to 0.65W, which centres it. Its name is the
            // index as text, "0" to "4".
            final Image tileImage = ActorFactory.addTintedNamedImage(content, LudoGame.basePath + "btn.png", Color.WHITE, LudoGame.screenWidth * 0.35f, LudoGame.screenHeight * 0.76f - i * (LudoGame.screenWidth * 0.25f), LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.15f, 1, true, Touchable.enabled, i + "", assets);
            // Tile i shows "STAGE i+1", so index 0 reads "STAGE 1".
            tileImage.setUserObject(ActorFactory.addContainerLabel(content, ("STAGE " + (i + 1)).toUpperCase(), LudoGame.headerFont, Color.WHITE, tileImage.getX() + tileImage.getWidth() * 0.41f, tileImage.getY() + tileImage.getHeight() * 0.575f, LudoGame.screenWidth * 0.05f, tileImage.isVisible(), Touchable.disabled, false, Align.center, ""));
            tileImage.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (pointer == 0) {
                        transitioning = true;
                        if (!LudoGame.muted) {
                            LudoGame.tapSound.play();
                        }
                        content.setTouchable(Touchable.disabled);

                        Container label = (Container) tileImage.getUserObject();
                        if (label != null) {
                            label.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
                        }
                        tileImage.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // The tile name turns back into the index: "3" gives selectedMode
                                // 3 and playerCount levelCounts[3]. StageSelectScreen reads the
                                // same array at the same index.
                                LudoGame.selectedMode = Integer.parseInt(tileImage.getName());
                                LudoGame.playerCount = LudoGame.levelCounts[LudoGame.selectedMode];
                                System.out.println(" touch mode  " + LudoGame.selectedMode + "  total in " + LudoGame.playerCount);
                                stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Touch and the back key stay off through the fade;
                                        // hide's dispose resets them as the screen is switched.
                                        LudoGame.instance.setScreen(new StageSelectScreen(stage, assets));

                                    }
                                }), fadeIn(0.25f)));

                            }
                        })));
                    }
                    return false;
                }
            });


        }


        // The stage gets events first and this screen second, so touches go to the actors and keys
        // fall through to keyDown. Catching the back key delivers it to keyDown instead of letting
        // Android close the app.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
        Gdx.input.setCatchBackKey(true);

    }


    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
         // Updating the viewport does not re-centre the camera by default, so it is pinned to this
         // fixed point afterwards; width and height only change the viewport.
         stage.getCamera().position.x = 360f;
         stage.getCamera().position.y = 640f;
        stage.getCamera().update();

    }

    @Override
    public void dispose() {
        // Each group is null-checked and nulled, so a second dispose call does nothing. clear()
        // drops children and listeners, and remove() detaches the group from its stage.
        if (content != null) {
            content.clear();
            content.remove();
            content = null;
        }
        if (extraGroup != null) {
            extraGroup.clear();
            extraGroup.remove();
            extraGroup = null;
        }

        transitioning = false;

        if (background != null) {
            background.clear();
            background.remove();
            background = null;
        }

    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // While paused, neither stage advances its actions, but both are still drawn below.
        if (!paused) {
            LudoGame.uiStage.act();
            stage.act();

        }
        // The background stage is drawn first so the main stage's actors appear on top.
        LudoGame.uiStage.draw();
        stage.draw();
    }


    @Override
    public boolean keyDown(int keycode) {
        // ESCAPE covers desktop and BACK covers Android; both return to MenuScreen with the same
        // fade as the back button.
        if (Keys.ESCAPE == keycode || Keys.BACK == keycode) {
            if (!transitioning) {
                transitioning = true;
                LudoGame.uiStage.addAction(sequence(fadeOut(0.25f), fadeIn(0.25f)));
                stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LudoGame.instance.setScreen(new MenuScreen(stage, assets));

                    }
                }), fadeIn(0.25f)));

            }
        }
        // Returning false reports the key as unhandled.
        return false;
    }
}
