/*
 * Runs LudoGame headless for tests. A static block installs the backend and replaces GL, graphics
 * and input: GL is mocked so shaders report compiled and linked, frames last a fixed 1/30 s, the
 * window measures 360x640, and the input processor is captured. start builds a game that records
 * its ad calls, and frames, until and tap then drive it. Every test shares these statics, so each
 * start resets exited and adCalls.
 */
package app;

import static org.junit.Assert.fail;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.mockito.Mockito;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.board.MenuScreen;
import app.config.LudoGame;
import app.desktop.AdServiceStandIn;

/**
 * Starts LudoGame as the desktop launcher does, on the headless backend with GL mocked (surefire
 * points user.home, and so the preferences, into target/), and drives it frame by frame at 30 fps.
 */
public class GameHarness {
    public static LudoGame game;
    public static InputProcessor processor;
    /**
     * exited turns true when the game asks the application to exit, because exit is overridden to
     * leave the test process running.
     */
    public static boolean exited;
    /** Every call the game made to its ad service. */
    public static final List<String> adCalls = new ArrayList<>();

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative updatesPerSecond keeps the headless loop from rendering on its own, so frames
        // come only from frames and until.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() { }, config) {
            @Override
            public void exit() {
                exited = true;
            }
        };
        // The preferences are cleared once per test run, so saved settings start from their
        // defaults.
        Gdx.app.getPreferences("ludochakk").clear();
        Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            // Shaders compile and link, so the sprite batches can be made.
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int what = invocation.getArgument(1);
                ((IntBuffer) invocation.getArgument(2)).put(0, what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            return Mockito.RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                // A fixed delta makes action timings exact: a 0.5 s slide takes 15 frames.
                return 1 / 30f;
            }

            @Override
            public int getWidth() {
                return 360;
            }

            @Override
            public int getHeight() {
                return 640;
            }
        };
        Gdx.input = new MockInput() {
            @Override
            public void setInputProcessor(InputProcessor inputProcessor) {
                // The processor the game installs is kept, so tap can send events straight to it.
                processor = inputProcessor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
    }

    /** A new game, created and sized as the launcher's window does it. */
    public static LudoGame start() {
        exited = false;
        adCalls.clear();
        // Each ad call is recorded by method name before doing anything else; getRateUrl still
        // returns the inherited address.
        game = new LudoGame(new AdServiceStandIn() {
            @Override
            public void setBannerVisible(boolean visible, boolean top) {
                adCalls.add("setBannerVisible");
            }

            @Override
            public void showInterstitial() {
                adCalls.add("showInterstitial");
            }

            @Override
            public String getRateUrl() {
                adCalls.add("getRateUrl");
                return super.getRateUrl();
            }
        });
        game.create();
        // create and resize are called by hand, in the order a window would call them.
        game.resize(360, 640);
        return game;
    }

    /** A new game, past the loading screen to the main menu. */
    public static MenuScreen startAtMenu() {
        start();
        // The loading screen may take up to 2000 frames to reach the menu. The next 30 frames, one
        // second, let the menu's entry actions run.
        until(() -> game.getScreen() instanceof MenuScreen, 2000);
        frames(30);
        return (MenuScreen) game.getScreen();
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    /** Renders frames until the condition holds; fails after max frames. */
    public static void until(BooleanSupplier condition, int max) {
        for (int i = 0; i < max; i++) {
            // The condition is checked before each frame, so a condition that already holds costs
            // no frame.
            if (condition.getAsBoolean()) return;
            game.render();
        }
        // The final check catches a condition that came true on the last rendered frame.
        if (!condition.getAsBoolean()) fail("still not so after " + max + " frames");
    }

    /** A finger on the centre of the actor, as a player's tap reaches the screen's input. */
    public static void tap(Actor actor) {
        // The actor's centre is converted to stage and then to screen coordinates. Screen y runs
        // downward, as real touch events do.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        // A touchDown and touchUp pair is sent to pointer 0 with button 0, which the game's
        // listeners accept as a tap.
        processor.touchDown((int) point.x, (int) point.y, 0, 0);
        processor.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** The first actor of that name on the screen's stage. */
    public static Actor find(Actor anyOnStage, String name) {
        // findActor searches down from the stage root and returns the first actor with that name,
        // or null when none matches.
        return anyOnStage.getStage().getRoot().findActor(name);
    }
}
