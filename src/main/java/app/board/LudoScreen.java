package app.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.config.LudoGame;
import app.ui.ActorFactory;

/**
 * The Ludo board.
 */
public class LudoScreen extends InputAdapter implements Screen {
    /** Side of one of the 15 board cells. */
    public static float cellSize = LudoGame.screenWidth / 15f;
    /** The screen being played, whose regions the pieces share. */
    public static LudoScreen atlas;

    public Stage stage;
    public AssetManager assets;
    public TextureRegion shadowRegion;

    public LudoScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        atlas = this;
        shadowRegion = ActorFactory.loadRegion(LudoGame.basePath + "rotate.png", assets);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(16384);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
