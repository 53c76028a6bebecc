package app.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.config.LudoGame;
import app.ui.ActorFactory;
import app.ui.TokenActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Queues every texture, shows a bar whose position follows loading progress, and fades to
 * MenuScreen once progress reads exactly 1.
 */
public class LoadingScreen extends InputAdapter implements Screen {

	private Group backgroundGroup;
	private Stage stage;
	private AssetManager assets;

	boolean paused;
	float progress;
	public Label progressLabel;
	private TokenActor progressBar;
	private Group uiGroup;
	private boolean finished;
	private InputMultiplexer handler;

	public LoadingScreen(AssetManager assets, Stage stage) {

		this.stage = stage;
		this.assets = assets;
		uiGroup = new Group();
		this.stage.addActor(uiGroup);

		handler= new InputMultiplexer(  );
		handler.addProcessor( stage );
		handler.addProcessor( this );

		backgroundGroup=new Group(  );
		LudoGame.uiStage.addActor( backgroundGroup );

	}

	/**
	 * Names are relative; queueTextures prefixes them with LudoGame.basePath.
	 */
	public static String[] assetFiles = {
			"transparent.png", "board.png", "snl.jpg",
			"title.png","btn.png", "rect.png",
			"tok0.png", "tok1.png",  "tok2.png",  "tok3.png" ,
			"1.png","2.png","3.png","4.png","5.png","6.png",
			"dice0.png","dice1.png","dice2.png","dice3.png","dice4.png","dice5.png",
			"box0.png","box1.png","box2.png","box3.png",
			"arrow.png", "rotate.png","line.png","gray.png","applause.png",
			"sholo0.png", "sholo1.png", "sholo2.png", "sholo3.png",
			"srect.png",   "back.png"
	} ;

	/**
	 * Root and name are joined by plain concatenation, so root must carry its own trailing
	 * separator. An empty list queues nothing.
	 */
	public static void queueTextures(String root, String[] list,  AssetManager assets) {

		for ( int i = 0; i < list.length; i++ ){
			assets.load(root+ list[i],  Texture.class) ;
		}

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public void hide() {

		assets.finishLoading();	dispose();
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

		Gdx.input.setInputProcessor( handler );
		Gdx.input.setCatchBackKey( true );

		// These three images are used right below for the background and the bar, so they are
		// queued ahead of everything else.
		assets.load(LudoGame.basePath + "newbg.png", Texture.class);
		assets.load(LudoGame.basePath + "out.png", Texture.class);
		assets.load(LudoGame.basePath + "in.png", Texture.class);

		assets.finishLoading();
		assets.update();

		float w = LudoGame.screenWidth;
		float h = LudoGame.screenHeight;

		// custom background

		// The background goes on uiStage rather than stage, so the stage fade at the end of
		// loading leaves it untouched.
		ActorFactory.addUniformImage( backgroundGroup, LudoGame.basePath + "newbg.png", 0, 0, w, h , 1, true, Touchable.disabled, assets );

		// loading bar
		ActorFactory.addScaledImage( uiGroup, LudoGame.basePath + "in.png",
				w * 0.1f, h * 0.54f, w * .8f, w * .12f, 1, 1, true,
				Touchable.disabled, assets );

		// Built with the same rectangle as the "in.png" image, so the two line up. With w = 720
		// both are 576 wide at x = 72.
		progressBar = new TokenActor( uiGroup, ActorFactory.loadTextureFrom( LudoGame.basePath + "out.png",
				assets ),  w * 0.1f, h * 0.54f,   w * .8f,  w * .12f);

		queueTextures( LudoGame.basePath, assetFiles,  assets ) ;
		// The bound must match the number of w*.png files, w0.png to w25.png.
		for ( int i = 0; i < 26; i++ )
			assets.load(LudoGame.basePath + "w" + i+".png", Texture.class);
	}


	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		stage.getCamera().position.x = 240.0F;
		stage.getCamera().position.y = 400.0F;
		stage.getCamera().update();
	}

	/**
	 * The backgroundGroup field is nulled, so a second call skips it; uiGroup is cleared and removed
	 * again.
	 */
	public void dispose() {

		// Clearing and removing game menu group actors
		if (uiGroup != null) {
			uiGroup.clear();
			uiGroup.remove();
		}

		if (backgroundGroup != null) {
			backgroundGroup.clear();
			backgroundGroup.remove();
			backgroundGroup=null;
		}
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

		// While paused neither stage acts and assets.update() is not called, but both stages still
		// draw.
		if (!paused) {
			LudoGame.uiStage.act();
			stage.act();
			assets.update();
		}

		// uiStage is drawn first, so the background sits under the bar.
		LudoGame.uiStage.draw();
		stage.draw();

		// Get current progress
		progress = assets.getProgress();

		// Update labels
		if (progressLabel != null) progressLabel.setText((int) (progress * 100) + " % ");
		// The x passed scales with the bar's own width: at progress 0.25 and width 576 it is 144.
		if (progressBar != null) progressBar.placeAt(progress * progressBar.getWidth(), progressBar.getY());

		// Check if assets are finished loading
		if (progress == 1 && !finished ) {
			// Set before scheduling, because progress stays at 1 on later frames and the
			// transition must be queued only once.
			finished = true;
			// The same stage is handed to MenuScreen, so the trailing fadeIn brings the new
			// screen's actors back to full alpha.
			stage.addAction( Actions.sequence( Actions.fadeOut( 0.35f), Actions.run(new Runnable() {
				@Override
				public void run() {
					uiGroup.clear();
					// Next screen
					LudoGame.instance.setScreen(new MenuScreen(stage, assets));
				}

			}), Actions.fadeIn( 0.35f)));

		}
	}
}
