/*
 * Shows a vertically scrolling grid of level tiles for LudoGame.selectedMode, and either starts
 * LevelScreen for a tapped unlocked tile or returns to ModeSelectScreen. show() reads the mode's
 * unlocked index from LudoGame.modes and its tile count from LudoGame.levelCounts, so selectedMode
 * must already be a valid index into both. The header and back button sit in an overlay group
 * fixed on the stage, and the tiles sit in a content group wrapped in a ScrollPane. The background
 * goes on the shared LudoGame.uiStage. hide() calls dispose(), which removes all of these, and
 * each exit fades the shared stage out, swaps screens, then fades it back in.
 */
package screens;

import app.board.LevelScreen;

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
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.assets.AssetManager;
import app.config.LudoGame;
import app.ui.ActorFactory;

/**
 * Stage list for the mode picked in ModeSelectScreen. Stage tiles up to LudoGame.unlockedLevel can
 * be played. Later ones are drawn grey and ignore taps.
 */
public class StageSelectScreen extends InputAdapter implements com.badlogic.gdx.Screen {


    /**
     * Set when a level is picked or the back key starts a fade, so keyDown ignores further back
     * presses; dispose clears it.
     */
    private boolean transitioning;
    public int stageCount;
    /**
     * show() sets these to 12 rows and 5 columns, so the grid holds at most 60 tiles; indices from
     * 60 up get no tile even if the level count is larger.
     */
    int rows, columns;
    /**
     * Layout values computed in show(), all derived from screen width except topY, which comes
     * from screen height.
     */
    float cellWidth, cellHeight, spacing, margin, topY;
    ScrollPane scrollPane;
    boolean paused;
    private Stage stage;
    private AssetManager assets;
    /**
     * content is not added to the stage here; show() wraps it in the scroll pane, which is what
     * goes on the stage. The overlay stays fixed while content scrolls.
     */
    private Group content,background, overlay;

    public StageSelectScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        content = new Group();
        background = new Group();
        overlay = new Group();
        LudoGame.uiStage.addActor(background);
        stage.addActor(overlay);

    }

    @Override
    public void hide() {
        // setScreen calls hide on the outgoing screen, so this clears this screen's actors from
        // both shared stages before the next screen builds its own.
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
        // Tile indices up to and including unlockedLevel count as unlocked.
        LudoGame.unlockedLevel = LudoGame.modes[LudoGame.selectedMode];
        // Only indices below this count get a tile.
        int levelCount = LudoGame.levelCounts[LudoGame.selectedMode];

        rows = 12;
        columns = 5;

        Actor headerImage;

        // content is 1.45 screen heights tall while the scroll pane shows 0.78, which leaves the
        // rest to scroll through.
        content.setSize(LudoGame.screenWidth, LudoGame.screenHeight * 1.45f);
        // The background matches content's height rather than the screen's.
        ActorFactory.addNamedImage(background, LudoGame.basePath + "newbg.png", 0, 0, LudoGame.screenWidth, content.getHeight(), 1, true, Touchable.enabled, "play", assets);

        headerImage =
                ActorFactory.addTintedImage(overlay, LudoGame.basePath + "btn.png", Color.RED, LudoGame.screenWidth * 0.35f, LudoGame.screenHeight * 0.92f, LudoGame.screenWidth * 0.3f, LudoGame.screenWidth * 0.125f, 1, true, Touchable.disabled, assets, null);


        // The header shows the 1-based mode, so selectedMode 0 reads "STAGE  1".
        headerImage.setUserObject(ActorFactory.addContainerLabel(overlay, ("stage  " + (LudoGame.selectedMode + 1)).toUpperCase(), LudoGame.mediumFont, Color.WHITE, headerImage.getX() + headerImage.getWidth() * 0.4f, headerImage.getY() + headerImage.getHeight() * 0.575f, LudoGame.screenWidth * 0.05f, headerImage.isVisible(), Touchable.disabled, false, Align.center, ""));

        final Actor backButton =
                ActorFactory.addTintedImage(overlay, LudoGame.basePath + "btn.png", Color.RED, LudoGame.screenWidth * 0.02f, LudoGame.screenHeight * 0.935f, LudoGame.screenWidth * 0.12f, LudoGame.screenWidth * 0.08f, 1, true, Touchable.enabled, assets, "back");
        backButton.setUserObject(ActorFactory.addContainerLabel(overlay, "Back", LudoGame.tinyFont, Color.WHITE, backButton.getX() + backButton.getWidth() * 0.28f, backButton.getY() + backButton.getHeight() * 0.5f, LudoGame.screenWidth * 0.05f, backButton.isVisible(), Touchable.disabled, false, Align.center, ""));

        // Only an actor named "back" leads anywhere; the header is untouchable and unnamed, so
        // hit() ignores it.
        overlay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor hitActor = overlay.hit(x, y, true);
                    if (hitActor != null && hitActor.getName() != null) {
                        if (!LudoGame.muted) LudoGame.tapSound.play();
                        // This blocks further overlay taps only; the tiles in the scroll pane stay
                        // active.
                        overlay.setTouchable(Touchable.disabled);
                        Container label = (Container) hitActor.getUserObject();
                        if (label != null) {
                            label.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f)));
                        }
                        hitActor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                if ("back".equalsIgnoreCase(hitActor.getName())) {
                                            LudoGame.uiStage.addAction(sequence(fadeOut(0.25f), fadeIn(0.25f)));
                                            stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LudoGame.instance.setScreen(new ModeSelectScreen(stage, assets));
                                                }
                                            }), fadeIn(0.25f)));

                                }
                            }
                        })));


                    }
                    return false;
                }
                return false;
            }
        });
        // With W as screen width: spacing = 0.35W / 6 ≈ 0.058W, and cellWidth = (W − 0.05W − 6 ×
        // 0.058W) / 6 = 0.1W. Tiles are square, so cellHeight is also 0.1W. Six slots are
        // budgeted, and the five filled columns end near 0.79W.
        margin = LudoGame.screenWidth * 0.025f;
        spacing = LudoGame.screenWidth * 0.35f / (columns + 1);
        cellWidth = (LudoGame.screenWidth - 2 * margin - (columns + 1) * spacing) / (columns + 1);
        cellHeight = cellWidth;

        // Rows hang from 1.35H, which is 0.1H below the top of content.
        topY = LudoGame.screenHeight * 1.35f;
        for (int row = 0; row < rows; row++) {
            for (byte col = 0; col < columns; col++) {
                // Row-major order: row 2, column 3 gives 2 × 5 + 3 = 13.
                final int idx = row * columns + col;
                // x = (col+1) × spacing + col × cellWidth, and y drops by 1.1 × spacing +
                // cellHeight per row; for example, row 0, col 0 sits at x ≈ 0.058W, y ≈ 1.35H −
                // 0.064W.
                if (idx < levelCount) {
                    // The tile name is the 0-based index, which the listener parses back.
                    final Image levelTile = ActorFactory.addNamedImage(content, LudoGame.basePath + (idx <= LudoGame.unlockedLevel ? "sholo0" : "gray") + ".png", (col + 1) * spacing + col * cellWidth, topY - (row + 1) * (spacing * 1.1f) - row * cellHeight, cellWidth, cellHeight, 1, true, Touchable.enabled, "" + idx, assets);
                    // The label is the 1-based number, zero-padded below 10: index 3 shows "04"
                    // and index 11 shows "12".
                    ActorFactory.addSquareLabel(content, ((idx + 1 < 10) ? "0" : "") + (idx + 1), LudoGame.textFont, Color.WHITE, levelTile.getX() + cellWidth * 0.45f, levelTile.getY() + cellHeight * 0.665f, cellHeight * 0.1f, Align.center, true, Touchable.disabled);
                    levelTile.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            if (pointer == 0) {
                                final int levelIndex = Integer.parseInt(levelTile.getName());
                                // Tapping a locked tile does nothing at all: no sound, no input
                                // lock, no transition.
                                if (levelIndex <= LudoGame.unlockedLevel) {

                                    // LevelScreen is built after this, so it can read the chosen
                                    // index.
                                    LudoGame.selectedLevel = levelIndex;
                                    transitioning = true;

                                    if (!LudoGame.muted) {
                                        LudoGame.tapSound.play();
                                    }
                                    // Only content is locked here; the overlay's back button and
                                    // the back key check are separate.
                                    content.setTouchable(Touchable.disabled);
                                    // Only the main stage fades here; the background stage is left
                                    // as it is.
                                    stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            LudoGame.instance.setScreen(new LevelScreen(stage, assets));
                                        }
                                    }), fadeIn(0.25f)));
                                }
                            }
                            return false;
                        }
                    });

                }
            }

        }

        // The pane scrolls vertically only; overscroll bounce is allowed on y and not on x.
        scrollPane = new ScrollPane(content);
        scrollPane.setSize(LudoGame.screenWidth, LudoGame.screenHeight * 0.78f);
        scrollPane.setPosition(0f, LudoGame.screenHeight * 0.125f);
        scrollPane.setOverscroll(false, true);
        scrollPane.setScrollingDisabled(true, false);
        stage.addActor(scrollPane);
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
        // fixed point afterwards.
        stage.getCamera().position.x = 360f;
        stage.getCamera().position.y = 640f;
        stage.getCamera().update();

    }

    @Override
    public void dispose() {
        // Each holder is null-checked and nulled, so a second dispose call does nothing. The
        // scroll pane is removed along with content.
        if (content != null) {
            content.clear();
            content.remove();
            content = null;
        }
        if (overlay != null) {
            overlay.clear();
            overlay.remove();
            overlay = null;
        }

        if (scrollPane != null) {
            scrollPane.clear();
            scrollPane.remove();
            scrollPane = null;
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
        // The background stage is drawn first so the grid and overlay appear on top.
        LudoGame.uiStage.draw();
        stage.draw();
    }

    @Override
    public boolean keyDown(int keycode) {
        // ESCAPE covers desktop and BACK covers Android; both go back to ModeSelectScreen, and
        // transitioning stops a repeat press from queuing a second switch.
        if (Keys.ESCAPE == keycode || Keys.BACK == keycode) {
            if (!transitioning) {
                transitioning = true;
                LudoGame.uiStage.addAction(sequence(fadeOut(0.25f), fadeIn(0.25f)));
                stage.addAction(sequence(fadeOut(0.25f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LudoGame.instance.setScreen(new ModeSelectScreen(stage, assets));
                    }
                }), fadeIn(0.25f)));

            }
        }
        // Returning false reports the key as unhandled.
        return false;
    }


}
