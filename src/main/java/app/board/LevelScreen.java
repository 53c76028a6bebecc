/*
 * Runs one word-search level: it loads a word list chosen by mode and level through WordSearch,
 * lays out an 8 by 8 grid of letter tiles, and lets the player drag a straight line across
 * adjacent tiles to spell a word. On release the spelled word is checked against the placed words,
 * and a new match is marked, tinted, counted and removed from the hint pool. When every word is
 * found, a win panel appears. A hint button shows pulsing pointers on a random unfound word's
 * first two cells, and the back key or back button slides in a pause menu. The groups are created
 * in the constructor and the lists in show, so show and then buildHud must run before buildBoard
 * and the tile listeners. The busy flag and per-group touchability keep overlapping panels and
 * animations from taking input at the same time.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;

import com.badlogic.gdx.math.Interpolation;
import app.config.LudoGame;
import app.ui.ActorFactory;
import app.ui.TileImage;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import screens.StageSelectScreen;
import screens.WordSearch;

import static app.config.LudoGame.screenHeight;
import static app.config.LudoGame.screenWidth;
import static app.config.LudoGame.uiStage;
import static app.ui.ActorFactory.addUniformImage;
import static app.ui.ActorFactory.addTintedImage;
import static app.ui.ActorFactory.addGridImage;
import static app.ui.ActorFactory.addNamedImage;
import static app.ui.ActorFactory.addContainerLabel;
import static app.ui.ActorFactory.addSquareLabel;
import static app.ui.ActorFactory.addAlignedLabel;
import static app.ui.ActorFactory.addTintedNamedImage;
import static app.ui.ActorFactory.addNamedUniformImage;

/**
 * Serves as the screen and also as a key processor. show places it after the stage in an
 * InputMultiplexer, so stage actors see each event first and keyDown gets the keys the stage
 * leaves unhandled.
 */
public class LevelScreen extends InputAdapter implements Screen {

	/**
	 * Holds every group of the level except the background. Groups added later draw on top and are
	 * hit-tested first, so tiles lie above the HUD, and the menu and win panels lie above both.
	 */
	private Stage stage;
	/**
	 * Passed to each ActorFactory call that loads a texture.
	 */
	private AssetManager resources;

	/**
	 * winGroup and menuGroup are created only when their panels open and are nulled when they
	 * close; backgroundGroup is attached to the shared uiStage, which render draws before this
	 * stage.
	 */
	private Group hudGroup, effectGroup, tileGroup, winGroup, menuGroup, backgroundGroup, buttonGroup;

	/**
	 * Static, so it holds the hint count label across instances until dispose removes it and sets
	 * it to null.
	 */
	private static Label hintLabel;

	/**
	 * selectionImage is the bar behind the typed word, tinted with the current word colour.
	 * hintPointerA and hintPointerB mark the first cell of a hinted word and the cell one step
	 * along its direction.
	 */
	private Image selectionImage, hintPointerA, hintPointerB, hintGlow;
	/**
	 * Holds one letter per entry of selectedTiles, in order; backtracking rebuilds it from that
	 * list.
	 */
	private String typedWord;
	/**
	 * Eight flags. The first drag step sets one of them, and all are cleared on release or on
	 * backtracking to the first tile.
	 */
	public boolean[] directionFlags; // letter movement adjacent directions. 4 diagonal and 4 pure top bottom .right ,left
	/**
	 * Counts words found on the current board for the "WORDS n/m" label; resetBoard sets it back
	 * to zero.
	 */
	private int foundCount;
	/**
	 * currentColor is the palette entry picked at touchDown. colorIndex is its position in
	 * shuffledIndices, not in palette, and touchUp uses it to drop that colour from the pool.
	 */
	private Color currentColor;
	int colorIndex;
	/**
	 * All derived from screen size in buildBoard; one grid step between neighbouring tiles is
	 * tileSize + cellSpacing.
	 */
	private float tileSize, tileGap, gridY, cellSpacing;
	Color lightColor, darkColor;
	/**
	 * Has 19 entries, matching the 19 indices buildBoard puts into shuffledIndices.
	 */
	private Color[] palette;
	public Label typedWordLabel,wordCountLabel;
	/**
	 * trailImages stays parallel to selectedTiles: each added tile adds one marker, and each
	 * backtrack step removes the last of both.
	 */
	private ArrayList<Image> trailImages, arrowImages;
	private ArrayList<TileImage> selectedTiles;
	/**
	 * remainingWords is always placedWords minus foundWords, in shuffled order, rebuilt by
	 * refreshWordList.
	 */
	private ArrayList<String> foundWords, remainingWords;
	/**
	 * Pool of palette indices still free for new selections; each found word removes one entry, so
	 * later words tend to get colours not yet used.
	 */
	private ArrayList<Integer> shuffledIndices;
	/**
	 * One label per word, created when the board is built; a found word's label is located by
	 * matching its text.
	 */
	private ArrayList<Label> wordLabels;

	/**
	 * Set while the menu, the win panel or a retry fade is active; keyDown opens the menu only
	 * while it is false.
	 */
	private boolean busy;
	/**
	 * While true, render skips act(), so animations freeze but the scene is still drawn.
	 */
	boolean paused;

	/**
	 * Creates only the groups, in their draw order; their contents are built later by show.
	 */
	public LevelScreen(Stage stage, AssetManager resources) {
		this.stage = stage;
		this.resources = resources;

		this.stage.addActor(hudGroup = new Group());
		this.stage.addActor(effectGroup = new Group());
		this.stage.addActor(tileGroup = new Group());
		backgroundGroup = new Group();
		uiStage.addActor(backgroundGroup);
		this.stage.addActor(buttonGroup = new Group());

	}

	@Override
	public void hide() {
		// Must run before dispose, because resetBoard clears groups and lists that dispose sets to
		// null.
		resetBoard();
		dispose();
	}

	@Override
	public void pause() {
		// Read only by render, which stops advancing both stages while this is set.
		paused = true;
	}

	@Override
	public void resume() {
		paused = false;
	}

	@Override
	public void show() {

		// The launcher may be null, so the banner call is guarded.
		if (LudoGame.instance.launcher != null) {
			LudoGame.instance.launcher.setBannerVisible(false, true);
		}

		trailImages = new ArrayList<Image>();
		arrowImages = new ArrayList<Image>();
		selectedTiles = new ArrayList<TileImage>();
		foundWords = new ArrayList<String>();
		remainingWords = new ArrayList<String>();
		shuffledIndices = new ArrayList<Integer>();
		wordLabels = new ArrayList<Label>();
		directionFlags = new boolean[8];

		lightColor = new Color(1f, 0.96862745f, 0.87058824f, 1);
		darkColor = new Color(0.25882354f, 0.22352941f, 0.19215687f, 1);

		// Nineteen word colours; the pool built in buildBoard draws from these by index.
		palette = new Color[] { new Color(0.99607843f, 0.74509805f, 0, 1), new Color(0.6509804f, 0.60392157f, 1, 1), new Color(0.34901962f, 0.80784315f, 1, 1),
				new Color(0.99215686f, 0.3529412f, 0.3372549f, 1), new Color(0.31764707f, 0.88235295f, 0.43137255f, 1),
				new Color(0.99215686f, 0.6666667f, 0.8117647f, 1), new Color(0.8352941f, 0.34509805f, 0.99215686f, 1),
				new Color(0.627451f, 0.80784315f, 0.09019608f, 1), new Color(1f, 0.5176471f, 0.03529412f, 1), new Color(0.42352942f, 0.003921569f, 0.8509804f, 1),
				new Color(1f, 0.2f, 0.6f, 1),new Color(0, 0.8f, 0.8f, 1), new Color(0.03529412f, 0.6862745f, 1, 1),
				new Color(0.94509804f, 0.3372549f, 0.27058825f, 1), new Color(0.23529412f, 1, 0.42352942f,1), new Color(0.2901961f, 0.2901961f, 1, 1),
				new Color(1f, 0.8117647f, 0.2509804f, 1), new Color(1f, 0.41960785f, 0.03529412f, 1), new Color(0.23921569f, 0.32156864f, 0.6627451f, 1)
		};

		buildHud();

		buildBoard();

		// The back button is named "back" so the listener below can recognise it. Its caption
		// Container is stored as the user object so a press can scale the button and its label
		// together.
		final Actor backBtn = addTintedImage(buttonGroup, LudoGame.basePath + "btn.png", Color.RED, screenWidth * 2 / 100, screenHeight * 187 / 200, screenWidth * 12 / 100, screenWidth * 8 / 100, 1, true, Touchable.enabled, resources,
				"back");

		backBtn.setUserObject(addContainerLabel(buttonGroup, "Back", LudoGame.tinyFont, Color.WHITE, backBtn.getX() + (backBtn.getWidth() * 0.28f),
				backBtn.getY() + (backBtn.getHeight() * 0.5f), screenWidth * 5 / 100, backBtn.isVisible(), Touchable.disabled, false, Align.center, ""));

		// Only the first pointer counts, and only named actors act as buttons. The group stays
		// untouchable after a press until a menu close sets it back to childrenOnly.
		buttonGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if (pointer == 0) {

					final Actor hit = buttonGroup.hit(x, y, true);
					if (hit != null && hit.getName() != null) {

						if (!LudoGame.muted) {
							LudoGame.tapSound.play();

						}

						buttonGroup.setTouchable(Touchable.disabled);

						Container userObject = (Container) hit.getUserObject();
						if (userObject != null)
							userObject.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));

						hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
							@Override
							public void run() {
								if ("back".equalsIgnoreCase(hit.getName())) {
									showMenu();
								}
							}
						})));
					}
				}

				// Returning false leaves the event unclaimed, so this listener receives no later
				// drag or release for the touch.
				return false;
			}
		});

		// The stage comes first, so actors handle touches before this screen's keyDown sees any
		// key the stage ignores.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
		// Catching the back key routes the platform back button to keyDown instead of letting it
		// close the app.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void resize(int width, int height) {
		// The camera position is set after the viewport update, so the fixed position (360, 640) is
		// the one the camera keeps.
		stage.getViewport().update(width, height);
		stage.getCamera().position.x = 360.0f;
		stage.getCamera().position.y = 640.0f;
		stage.getCamera().update();
	}

	/**
	 * Each group is cleared, detached and nulled, and the null checks let this run more than once.
	 * The groups are created only in the constructor, so once this has run the instance is not
	 * shown again; the next and home paths each build a new screen.
	 */
	public void dispose() {

		if (hudGroup != null) {
			hudGroup.clear();
			hudGroup.remove();
			hudGroup = null;
		}

		if (tileGroup != null) {
			tileGroup.clear();
			tileGroup.remove();
			tileGroup = null;
		}

		if (effectGroup != null) {
			effectGroup.clear();
			effectGroup.remove();
			effectGroup = null;
		}

		if (winGroup != null) {
			winGroup.clear();
			winGroup.remove();
			winGroup = null;
		}

		if (menuGroup != null) {
			menuGroup.clear();
			menuGroup.remove();
			menuGroup = null;
		}

		busy = false;

		if (hintLabel != null) {
			hintLabel.remove();
			hintLabel = null;
		}

		if (backgroundGroup != null) {
			backgroundGroup.clear();
			backgroundGroup.remove();
			backgroundGroup = null;
		}

		if (buttonGroup != null) {
			buttonGroup.clear();
			buttonGroup.remove();
			buttonGroup = null;
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (!paused) {
			uiStage.act();
			stage.act();
		}

		uiStage.draw();
		stage.draw();

	}

	/**
	 * Called again on retry, so each rebuild also restores the hint allowance to five.
	 */
	public void buildHud() {

		LudoGame.hintsLeft = 5;

		// The background goes on uiStage, which render draws first.
		addNamedImage(backgroundGroup, LudoGame.basePath + "newbg.png", 0, 0, screenWidth, screenHeight, 1, true, Touchable.enabled, null, resources);

		// Named "hint" so the hudGroup listener can pick its branch; the caption Container is kept
		// as the user object for the press animation.
		final Actor hintBtn = addTintedImage(hudGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 3 / 4, screenHeight * 47 / 50, screenWidth * 4 / 5 / 4, screenWidth * 1 / 5 / 2, 1, true, Touchable.enabled,
				resources, "hint");

		hintBtn.setUserObject(addContainerLabel(hudGroup, "hints".toUpperCase(), LudoGame.smallFont, Color.WHITE, hintBtn.getX() + (hintBtn.getWidth() * 0.36f),
				hintBtn.getY() + (hintBtn.getHeight() * 0.55f), screenWidth * 5 / 100, hintBtn.isVisible(), Touchable.disabled, false, Align.center, ""));

		// Zero-padded to two digits: five hints show as "05", and twelve would show as "12".
		hintLabel = addSquareLabel(hudGroup, (LudoGame.hintsLeft < 10 ? "0" : "") + LudoGame.hintsLeft, LudoGame.tinyFont, Color.WHITE, screenWidth * 163 / 200,
				screenHeight * 47 / 50, screenWidth / 20, Align.center, true, Touchable.disabled);

		// Shows mode and level as 1-based: selectedMode 0 with selectedLevel 2 reads "STAGE 1 .
		// 3".
		addAlignedLabel(hudGroup, "STAGE " + (LudoGame.selectedMode + 1) + " . " + (LudoGame.selectedLevel + 1), LudoGame.tinyFont, Color.WHITE, screenWidth * 2 / 10, screenHeight * 37 / 40,
				screenWidth * 7 / 40, Align.center, true, true, Touchable.disabled);

		wordCountLabel = addAlignedLabel(hudGroup, "", LudoGame.tinyFont, Color.WHITE, screenWidth * 2 / 4, screenHeight * 37 / 40, screenWidth * 7 / 40, Align.center, true, true,
				Touchable.disabled);

		addNamedImage(hudGroup, LudoGame.basePath + "rect.png", 0, screenHeight * 46 / 50, screenWidth, screenWidth * 2 / 400, 1, true, Touchable.disabled, null, resources);

		// Starts hidden; touchDown shows it tinted with the chosen word colour.
		selectionImage = addTintedNamedImage(hudGroup, LudoGame.basePath + "rect.png", Color.WHITE, 0, screenHeight * 17 / 20, screenWidth, screenHeight * 2 / 50, 1, false, Touchable.disabled, null,
				resources);

		typedWord = "";

		typedWordLabel = addSquareLabel(hudGroup, typedWord, LudoGame.mediumFont, Color.WHITE, screenWidth * 19 / 40, screenHeight * 87 / 100, screenWidth / 20, Align.center, true,
				Touchable.disabled);

		// Handles the named HUD buttons. The group is made untouchable during the press animation,
		// and each branch that runs turns it back on when its work ends.
		hudGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					final Actor hit = hudGroup.hit(x, y, true);
					if (hit != null && hit.getName() != null) {
						hudGroup.setTouchable(Touchable.disabled);

						if (!LudoGame.muted) {
							LudoGame.tapSound.play();

						}

						Container userObject = (Container) hit.getUserObject();
						if (userObject != null)
							userObject.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));

						hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
							@Override
							public void run() {
								if ("retry".equals(hit.getName())) {
									// Retry fades the stage out, rebuilds the HUD and board while
									// it is invisible, then fades back in; busy blocks the back
									// key until the rebuild runs.
									busy = true;
									stage.addAction(Actions.sequence(Actions.fadeOut(0.251f), Actions.run(new Runnable() {
										@Override
										public void run() {
											busy = false;
											hudGroup.setTouchable(Touchable.childrenOnly);
											resetBoard();
											buildHud();
											buildBoard();
											hudGroup.setTouchable(Touchable.enabled);
										}
									}), Actions.fadeIn(0.251f)));
								} else if ("hint".equals(hit.getName())) {
									// A hint needs both an unfound word left in the hint lists and
									// at least one hint remaining.
									if (WordSearch.positions.size() > 0 && LudoGame.hintsLeft > 0) {

										// WordSearch.positions and WordSearch.directions are
										// parallel lists: the same index gives one word's start
										// cell and its direction code.
										int rnd = LudoGame.random.nextInt(WordSearch.positions.size());
										int index = WordSearch.positions.get(rnd);
										String dir = WordSearch.directions.get(rnd);

										// A new hint, which costs one, is given only while no
										// pointer is showing. A visible pointer with no running
										// animation is just pulsed again at no cost.
										if (!hintPointerA.isVisible()) {
											LudoGame.hintsLeft--;
											hintLabel.setText((LudoGame.hintsLeft < 10 ? "0" : "") + LudoGame.hintsLeft);
											// The start cell is encoded as row * 10 + column, so
											// 34 means row 3, column 4; the loop finds the tile at
											// that cell.
											for (int i = 0; i < tileGroup.getChildren().size; i++) {
												if (tileGroup.getChildren().get(i) instanceof TileImage) {
													TileImage startTile = (TileImage) tileGroup.getChildren().get(i);
													if (startTile.row == (index / 10) && startTile.column == (index % 10)) {
														System.out.println(" found hint and reducing it at  " + i);
														hintPointerA.setPosition(startTile.getX(), startTile.getY());

														// hintPointerB is placed one grid step from the
														// start tile. "hori" steps right, "iroh" left,
														// "vert" down the screen (next row), "trev" up,
														// "diag" right and down, and "gaid" left and up.
														// With a 720-wide screen one step is 63 + 20 = 83.
														if (dir.equals("hori")) {
															hintPointerB.setPosition(startTile.getX() + tileSize + cellSpacing, startTile.getY());
														} else if (dir.equals("iroh")) {
															hintPointerB.setPosition(startTile.getX() - tileSize - cellSpacing, startTile.getY());
														} else if (dir.equals("vert")) {
															hintPointerB.setPosition(startTile.getX(), startTile.getY() - tileSize - cellSpacing);
														} else if (dir.equals("trev")) {
															hintPointerB.setPosition(startTile.getX(), startTile.getY() + tileSize + cellSpacing);
														} else if (dir.equals("diag")) {
															hintPointerB.setPosition(startTile.getX() + tileSize + cellSpacing, startTile.getY() - tileSize - cellSpacing);
														} else if (dir.equals("gaid")) {
															hintPointerB.setPosition(startTile.getX() - tileSize - cellSpacing, startTile.getY() + tileSize + cellSpacing);
														}

														showHintPointer();

														// Removing the same index from both lists keeps them
														// aligned, so the hinted word is not offered again.
														int indx = rnd;
														WordSearch.positions.remove(indx);
														WordSearch.directions.remove(indx);
														System.out.println(" hint " + WordSearch.positions);
														System.out.println(" direction " + WordSearch.directions);

														break;
													}
												}
											}
										} else if (hintPointerA.isVisible() && hintPointerA.getActions().size == 0) {
											showHintPointer();
										}
									}

									hudGroup.setTouchable(Touchable.enabled);
								}
							}
						})));
					}
				}

				return false;
			}
		});

	}

	/**
	 * Empties the static WordSearch lists so the next load starts clean, clears the board, effect
	 * and HUD groups, and drops the hint pointers. The lists it clears are created in show, so
	 * show must have run first.
	 */
	public void resetBoard() {
		tileGroup.clear();
		WordSearch.directions.clear();
		WordSearch.positions.clear();
		WordSearch.placedWords.clear();
		foundWords.clear();
		for (Label l : wordLabels) {
			l.remove();
		}
		wordLabels.clear();
		trailImages.clear();
		arrowImages.clear();
		selectedTiles.clear();
		foundCount = 0;
		effectGroup.clear();
		hudGroup.clear();

		if (hintPointerA != null) {
			hintPointerA.remove();
			hintPointerA = null;
		}
		if (hintPointerB != null) {
			hintPointerB.remove();
			hintPointerB = null;
		}
		if (hintGlow != null) {
			hintGlow.clearActions();
			hintGlow.remove();
			hintGlow = null;
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Escape and the platform back key open the menu only when nothing else holds busy.
		if (Keys.ESCAPE == keyCode || Keys.BACK == keyCode) {

			if (!busy) {
				System.out.println("back pressed from main page");
				busy = true;
				showMenu();
			}

		}
		// Returning false leaves the key for any later processor.
		return false;
	}

	/**
	 * The marker is 1.2 tiles wide and shifted 0.1 tile left and down, so it is centred on the
	 * tile: a 63-wide tile at x gets a 75.6-wide marker at x - 6.3. It sits in hudGroup, which
	 * draws under the tiles.
	 */
	public void addTrailImage(float x, float y) {

		if (!LudoGame.muted) {
			LudoGame.addSound.play();
		}

		trailImages.add(
				addTintedNamedImage(hudGroup, LudoGame.basePath + LudoGame.trailImage + ".png", currentColor, x - tileSize * 0.1f, y - 0.1f * tileSize,
						tileSize * 1.2f, tileSize * 1.2f, 1, true, Touchable.disabled, null, resources));

	}

	/**
	 * Maps a tile value to its capital letter: 0 gives "A" and 25 gives "Z".
	 */
	public String letterOf(int idx) {
		return "" + (char) ('A' + idx);
	}

	/**
	 * Each call adds a new endless pulse to both pointers. The two start delays differ, 0.15
	 * against 0.21 seconds, so the pointers beat slightly out of step.
	 */
	public void showHintPointer() {
		hintPointerA.setVisible(true);
		hintPointerA.addAction(Actions.forever(Actions.sequence(Actions.delay(0.15f), Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.125f, Interpolation.sine)),
				Actions.parallel(Actions.scaleTo(1, 1, 0.125f, Interpolation.sine)))));
		hintPointerB.setVisible(true);
		hintPointerB.addAction(Actions.forever(Actions.sequence(Actions.delay(0.21f), Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.125f, Interpolation.sine)),
				Actions.parallel(Actions.scaleTo(1, 1, 0.125f, Interpolation.sine)))));
	}

	/**
	 * Fixes the grid at 8 by 8, loads the level's words and builds the labels, colour pool, frame,
	 * hint pointers, tiles and tile listener. It relies on buildHud having created wordCountLabel.
	 */
	public void buildBoard() {

		LudoGame.wordGridColumns = 8;
		LudoGame.wordGridRows = 8;


		// With screenWidth 720: tileSize = 504 / 8 = 63, tileGap = 18 and cellSpacing = 180 / 9 =
		// 20. A row then spans 18 + 9 * 20 + 8 * 63 = 702, leaving 18 on the right to match the
		// left margin.
		tileSize = screenWidth * 7 / 10 / LudoGame.wordGridColumns;
		tileGap = screenWidth * 25 / 1000;
		cellSpacing = (screenWidth * 25 / 100) / (LudoGame.wordGridColumns + 1);
		// Top edge of the grid. Row i sits at gridY - (i + 1) * cellSpacing - i * tileSize, so row
		// 0 is at gridY - 20 and row 1 at gridY - 103.
		gridY = screenHeight * 153 / 200;

		// The word list index is the sum of levelCounts for all earlier modes plus selectedLevel.
		// With levelCounts {20, 30}, selectedMode 2 and selectedLevel 4, list 54 is loaded.
		int modeOffset=0;
		for(int j=0;j<LudoGame.selectedMode;j++){
			modeOffset+=LudoGame.levelCounts[j];

		}

		System.out.println(LudoGame.selectedMode+" current level matrix according to mode is "+modeOffset+"  "+LudoGame.selectedLevel);
		WordSearch.loadWordList(modeOffset+LudoGame.selectedLevel);

		// foundWords is empty here, so remainingWords holds every placed word in shuffled order,
		// and the labels below follow that order.
		refreshWordList();

		// A fresh board reads, for example, "WORDS 0/7".
		wordCountLabel.setText("WORDS " + foundCount + "/" + WordSearch.placedWords.size());

		for (byte i = 0; i < remainingWords.size(); i++) {

			// Four word labels per row. Index 5 lands in column 1 of the second row, one row step
			// (screenWidth * 65 / 1000) lower.
			Label wordLabel = addSquareLabel(hudGroup, remainingWords.get(i), LudoGame.microFont, Color.WHITE, screenWidth * 12 / 100 + (i % 4) * screenWidth * 22 / 100,
					screenHeight * 21 / 100 - (i / 4) * screenWidth * 65 / 1000, screenWidth * 5 / 100, Align.center, true, Touchable.disabled);

			wordLabels.add(wordLabel);
		}

		// Starts the colour pool with one index per palette entry. When there are more words than
		// 19, indices from 0 upward are appended again: 22 words give 0 to 18 plus 0, 1, 2. The
		// pool then always has at least as many entries as words, so it never runs empty while a
		// word is still unfound.
		shuffledIndices.clear();
		for (byte i = 0; i < 19; i++) {
			shuffledIndices.add((int) i);
		}
		if (remainingWords.size() > shuffledIndices.size()) {
			for (int j = 0, extra = remainingWords.size() - shuffledIndices.size(); j < extra; j++) {
				shuffledIndices.add(j);
			}
		}

		Collections.shuffle(shuffledIndices);

		// The frame starts just above the first row and has a negative height of screenWidth - 2 *
		// tileGap, so it extends downward behind the grid, square with its own width. It is
		// unnamed, so the HUD listener ignores taps on it.
		addNamedImage(hudGroup, LudoGame.basePath + "rect.png", tileGap, gridY + tileSize, screenWidth - tileGap * 2, -screenWidth + 2 * tileGap, 1, true, Touchable.enabled, null,
				resources);

		// Both pointers start hidden at a placeholder spot; the hint branch moves them before
		// showing them.
		hintPointerA = addNamedImage(hudGroup, LudoGame.basePath + "transparent.png", 0, screenHeight * 41 / 50, tileSize, tileSize, 1, false, Touchable.disabled, null,
				resources);

		hintPointerB = addNamedImage(hudGroup, LudoGame.basePath + "transparent.png", 0, screenHeight * 41 / 50, tileSize, tileSize, 1, false, Touchable.disabled, null,
				resources);

		// Tiles are created only for grid values 0 to 25, and any other value leaves a gap. Column
		// j is placed at tileGap + (j + 1) * cellSpacing + j * tileSize, so column 0 is at x = 38
		// on a 720-wide screen.
		for (int i = 0; i < LudoGame.wordGridRows; i++) {
			for (int j = 0; j < LudoGame.wordGridColumns; j++) {
				if (WordSearch.grid[i][j] >= 0 && WordSearch.grid[i][j] < 26) {
					Actor image = addGridImage(tileGroup, LudoGame.basePath + "w" + WordSearch.grid[i][j] + ".png", i, j,
							WordSearch.grid[i][j], tileGap + (j + 1) * cellSpacing + j * tileSize, gridY - (i + 1) * cellSpacing - i * tileSize, tileSize, tileSize, 1, true,
							Touchable.enabled, "", resources);
					image.setColor(LudoGame.backgroundColor);
				}

			}
		}

		// touchDown starts a selection, touchDragged grows or shrinks it, and touchUp scores it
		// and clears it.
		tileGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {

				if (pointer == 0) {
					Actor hit = tileGroup.hit(x, y, true);
					if (hit != null) {
						if (hit instanceof TileImage) {
							TileImage tile = (TileImage) hit;
							// Starts the word from the touched tile; the previous selection was
							// already cleared by the last touchUp.
							typedWord = letterOf(tile.value);

							// Picks a random entry from the remaining pool and keeps its position
							// so that touchUp can remove the colour if the word is found.
							colorIndex = LudoGame.random.nextInt(shuffledIndices.size());
							currentColor = palette[shuffledIndices.get(colorIndex)];
							selectionImage.setColor(currentColor);
							System.out.println(palette.length + " color index " + colorIndex);

							// Starting a drag dismisses a hint that is still pulsing.
							if (hintPointerA.getActions().size > 0) {
								hintPointerA.clearActions();
								hintPointerA.setScale(1);
								hintPointerA.setVisible(false);
								hintPointerB.clearActions();
								hintPointerB.setScale(1);
								hintPointerB.setVisible(false);
							}

							selectionImage.setVisible(true);
							// The bar grows from a quarter of its height, and the first letter
							// appears only when that 0.04-second animation ends.
							selectionImage.setScale(1, 0.25f);
							selectionImage.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.040f, Interpolation.swingOut), Actions.run(new Runnable() {
								@Override
								public void run() {
									typedWordLabel.setText(typedWord);
								}
							})));

							// The first tile goes in with every direction flag still false; the
							// second tile decides the direction.
							selectedTiles.add(tile);
							addTrailImage(tile.getX(), tile.getY());
						}
					}
				}

				// Returning true claims the touch, so libGDX sends the drag and release of this
				// pointer to this listener.
				return true;
			}

			@Override
			public void touchDragged(InputEvent e, float x, float y, int pointer) {

				if (pointer == 0) {
					Actor hit = tileGroup.hit(x, y, true);
					if (hit != null) {
						// Drag input is ignored until the selection bar animation finishes.
						if (hit instanceof TileImage && selectionImage.getActions().size == 0) {
							TileImage tile = (TileImage) hit;

							// The touched tile is not yet in the selection, so it may extend it.
							if (!selectedTiles.contains(tile) && selectedTiles.size() > 0) {

								//detect and verify adjacency track - add a tile to current selection

								TileImage last = selectedTiles.get(selectedTiles.size() - 1);

								int currentLetterRow = last.row;
								int newLetterRow = tile.row;

								// Sets a flag only on the second tile, from the row and column
								// offset of the new tile relative to the first. Index 0 is one
								// column right, 1 one column left, 2 one row down, 3 one row up, 4
								// down-right, 5 up-left, 6 up-right and 7 down-left. From (2,3) to
								// (3,4) sets flag 4.
								if (typedWord.length() == 1) {

									if (currentLetterRow == newLetterRow && last.column == (tile.column - 1)) {
										directionFlags[0] = true;
									} else if (currentLetterRow == newLetterRow && last.column == (tile.column + 1)) {
										directionFlags[1] = true;
									} else if (currentLetterRow == newLetterRow - 1 && last.column == tile.column) {
										directionFlags[2] = true;
									} else if (currentLetterRow == newLetterRow + 1 && last.column == tile.column) {
										directionFlags[3] = true;
									} else if (currentLetterRow == newLetterRow - 1 && last.column == (tile.column - 1)) {
										directionFlags[4] = true;
									} else if (currentLetterRow == newLetterRow + 1 && last.column == (tile.column + 1)) {
										directionFlags[5] = true;
									} else if (currentLetterRow == newLetterRow + 1 && last.column == (tile.column - 1)) {
										directionFlags[6] = true;
									} else if (currentLetterRow == newLetterRow - 1 && last.column == (tile.column + 1)) {
										directionFlags[7] = true;
									}
								}

								// Each branch accepts a tile only at the same offset as the flag
								// already set, so the selection stays a straight line. After flag
								// 4 from (2,3) to (3,4), only (4,5) can follow. Any other
								// neighbour, or a tile that is not adjacent, is ignored without
								// ending the drag.
								if (currentLetterRow == newLetterRow && last.column == (tile.column - 1) && directionFlags[0]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow && last.column == (tile.column + 1) && directionFlags[1]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow - 1 && last.column == tile.column && directionFlags[2]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow + 1 && last.column == tile.column && directionFlags[3]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow - 1 && last.column == (tile.column - 1) && directionFlags[4]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow + 1 && last.column == (tile.column + 1) && directionFlags[5]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow + 1 && last.column == (tile.column - 1) && directionFlags[6]) {
									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								} else if (currentLetterRow == newLetterRow - 1 && last.column == (tile.column + 1) && directionFlags[7]) {

									if (!LudoGame.muted) {
										LudoGame.addSound.play();
									}

									typedWord += letterOf(tile.value);
									typedWordLabel.setText(typedWord);
									selectedTiles.add(tile);
									addTrailImage(tile.getX(), tile.getY());

								}

								// delete trail back if you come back to 2nd last selected

							} else if (selectedTiles.contains(tile) && selectedTiles.size() > 1) {
								TileImage second = selectedTiles.get(selectedTiles.size() - 2);
								if (second == tile) {
									selectedTiles.remove(selectedTiles.size() - 1);
									trailImages.get(trailImages.size() - 1).remove();
									trailImages.remove(trailImages.size() - 1);

									typedWord = "";
									for (int i = 0; i < selectedTiles.size(); i++) {
										typedWord += letterOf(selectedTiles.get(i).value);
									}
									typedWordLabel.setText(typedWord);
									// Back at a single tile, the direction is forgotten, so the
									// next step may pick a new one.
									if (selectedTiles.size() == 1) directionFlags = new boolean[8];

								}
							}

						}
					}
				}

			}

			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
				if (pointer == 0) {

					if (WordSearch.placedWords.contains(typedWord) && !foundWords.contains(typedWord)) {
						foundCount++;
						if (!LudoGame.muted) {
							LudoGame.foundSound.play();
						}

						System.out.println(" before " + shuffledIndices);

						// Removes this word's colour from the pool. indexOf finds the first entry
						// with the same palette index, which differs from colorIndex only when the
						// pool holds repeats; either way the pool shrinks by one.
						try {
							int idx = shuffledIndices.indexOf(shuffledIndices.get(colorIndex));
							shuffledIndices.remove(idx);
							System.out.println(colorIndex + "   " + idx + " removing color " + shuffledIndices);

						} catch (Exception ex) {

						}

						// Greys the first label whose text equals the word.
						for (byte i = 0; i < wordLabels.size(); i++) {
							if (wordLabels.get(i).getText().toString().equals(typedWord)) {
								wordLabels.get(i).setColor(Color.DARK_GRAY);

								break;
							}
						}

						wordCountLabel.setText("WORDS " + foundCount + "/" + WordSearch.placedWords.size());

						foundWords.add(typedWord);

						// Drops the hint entry whose start cell matches the first selected tile,
						// so a hint will not point to a word already found.
						TileImage first = selectedTiles.get(0);
						for (int j = 0; j < WordSearch.positions.size(); j++) {

							if (first.row == (WordSearch.positions.get(j) / 10) && first.column == (WordSearch.positions.get(j) % 10)) {
								int index = WordSearch.positions.indexOf(WordSearch.positions.get(j));
								WordSearch.positions.remove(index);
								WordSearch.directions.remove(index);
								break;
							}
						}

						//round color
						for (int i = 0; i < trailImages.size(); i++) {
							Image indicatorTrailImage = trailImages.get(i);
							ActorFactory.addTintedNamedImage(hudGroup, LudoGame.basePath + LudoGame.trailImage + ".png", currentColor,
									indicatorTrailImage.getX() - tileSize * 0.1f, indicatorTrailImage.getY() - tileSize * 0.1f, tileSize * 1.4f, tileSize * 1.4f, 1,
									true, Touchable.disabled, null, resources);
						}

						refreshWordList();

						// Win is reached when the found count catches up with the number of placed
						// words.
						if (foundWords.size() >= WordSearch.placedWords.size()) {
							showWin();
						}

					} else if (!WordSearch.placedWords.contains(typedWord)) {
						if (!LudoGame.muted) {
							LudoGame.notSound.play();
						}
					}

					// Clears the temporary state of the drag whether or not it scored.
					for (int i = 0; i < trailImages.size(); i++) {
						trailImages.get(i).remove();
					}

					for (int i = 0; i < arrowImages.size(); i++) {
						arrowImages.get(i).remove();
					}

					trailImages.clear();
					arrowImages.clear();
					selectedTiles.clear();

					for (int i = 0; i < directionFlags.length; i++) {
						directionFlags[i] = false;
					}

					typedWord = "";
					typedWordLabel.setText(typedWord);

					// The bar is reset to a quarter height so the next touchDown can grow it
					// again.
					selectionImage.clearActions();
					selectionImage.setVisible(false);
					selectionImage.setScale(1, 0.25f);

					// A shown hint is hidden on release. Its entry was already removed from the
					// hint lists, so pressing hint again costs another hint and picks another
					// word.
					hintPointerA.clearActions();
					hintPointerA.setScale(1, 1);
					hintPointerA.setVisible(false);

					hintPointerB.clearActions();
					hintPointerB.setScale(1, 1);
					hintPointerB.setVisible(false);

				}

			}
		});

	}

	/**
	 * Builds the menu only if none is open. It sets busy and disables the HUD, tiles and buttons
	 * until the menu closes. The menu listener is attached only after the slide-in ends, so taps
	 * during the slide do nothing.
	 */
	public void showMenu() {
		if (menuGroup == null) {
			menuGroup = new Group();
			stage.addActor(menuGroup);
			// Starts one scaled screen width off to the left and slides to 0.
			menuGroup.setPosition(-screenWidth * LudoGame.scale, 0);
			buttonGroup.setTouchable(Touchable.disabled);
			busy = true;
			hudGroup.setTouchable(Touchable.disabled);
			tileGroup.setTouchable(Touchable.disabled);

			// The overlay is twice the screen size, centred on it, and stays hidden until the
			// slide finishes.
			final Image overlay = addNamedUniformImage(menuGroup, LudoGame.basePath + "transparent.png", -screenWidth * LudoGame.scale, -screenHeight * LudoGame.scale, 2 * screenWidth * LudoGame.scale,
					2 * screenHeight * LudoGame.scale, 1, false, Touchable.disabled, resources, null);

			addNamedUniformImage(menuGroup, LudoGame.basePath + "newbg.png", screenWidth * 1 / 10, screenHeight * 4025 / 10000, screenWidth * 8 / 10, screenWidth * 6 / 10, 1,
					true, Touchable.disabled, resources, null);

			Actor exitButton = addTintedImage(menuGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 29 / 40, screenHeight * 74 / 100, screenWidth * 7 / 40, screenWidth * 4 / 40, 1,
					true, Touchable.enabled, resources, "exit");
			exitButton.setUserObject(addContainerLabel(menuGroup, "Close", LudoGame.textFont, Color.WHITE, exitButton.getX() + (exitButton.getWidth() * 0.36f),
					exitButton.getY() + (exitButton.getHeight() * 0.55f), screenWidth * 5 / 100, exitButton.isVisible(), Touchable.disabled, false, Align.center, ""));

			// The sound toggle is named by its state, "soff" when muted and "son" otherwise. A tap
			// flips the name, and the name decides what the next tap does.
			Actor optionButton = addTintedImage(menuGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f, screenHeight * 0.64f, screenWidth * 0.2f, screenWidth * 0.1f, 1, true,
					Touchable.enabled, resources, (LudoGame.muted ? "soff" : "son"));
			optionButton.setUserObject(addContainerLabel(menuGroup, "Sound", LudoGame.headerFont, Color.WHITE, optionButton.getX() + (optionButton.getWidth() * 0.36f),
					optionButton.getY() + (optionButton.getHeight() * 0.58f), screenWidth * 5 / 100, optionButton.isVisible(), Touchable.disabled, false, Align.center, ""));
			// A muted state shows the button and its caption in dark grey.
			if (LudoGame.muted) {
				optionButton.setColor(Color.DARK_GRAY);
				Container labelContainer = (Container) optionButton.getUserObject();
				((Label) labelContainer.getActor()).setColor(Color.DARK_GRAY);
			}

			optionButton = addTintedImage(menuGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f, screenHeight * 0.54f, screenWidth * 0.2f, screenWidth * 0.1f, 1, true,
					Touchable.enabled, resources, "back");
			optionButton.setUserObject(addContainerLabel(menuGroup, "Back", LudoGame.headerFont, Color.WHITE, optionButton.getX() + (optionButton.getWidth() * 0.36f),
					optionButton.getY() + (optionButton.getHeight() * 0.58f), screenWidth * 5 / 100, optionButton.isVisible(), Touchable.disabled, false, Align.center, ""));

			optionButton = addTintedImage(menuGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth * 0.4f, screenHeight * 0.44f, screenWidth * 0.2f, screenWidth * 0.1f, 1, true,
					Touchable.enabled, resources, "home");
			optionButton.setUserObject(addContainerLabel(menuGroup, "Menu", LudoGame.headerFont, Color.WHITE, optionButton.getX() + (optionButton.getWidth() * 0.36f),
					optionButton.getY() + (optionButton.getHeight() * 0.58f), screenWidth * 5 / 100, optionButton.isVisible(), Touchable.disabled, false, Align.center, ""));

			menuGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {

					overlay.setVisible(true);

					menuGroup.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if (pointer == 0) {
								final Actor hit = menuGroup.hit(x, y, true);
								if (hit != null && hit.getName() != null) {

									Container userObject = (Container) hit.getUserObject();
									if (userObject != null)
										userObject.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));

									hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
										@Override
										public void run() {

											final Container labelContainer = (Container) hit.getUserObject();

											// Fades both stages and, hidden by the fade, switches
											// to the stage selection screen.
											if ("home".equals(hit.getName())) {

												uiStage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.fadeIn(0.25f)));
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
													@Override
													public void run() {
														LudoGame.instance.setScreen(new StageSelectScreen(stage, resources));
													}
												}), Actions.fadeIn(0.25f)));

											}
											else if ("soff".equals(hit.getName())) {
												// A sound toggle turns the HUD back on and clears
												// busy while the menu stays open; the tiles and back
												// button stay off until the menu closes.
												hit.setName("son");
												LudoGame.muted = false;
												hit.setColor(Color.WHITE);
												((Label) labelContainer.getActor()).setColor(Color.WHITE);

												hudGroup.setTouchable(Touchable.enabled);
												busy = false;
											} else if ("son".equals(hit.getName())) {
												hit.setName("soff");
												LudoGame.muted = true;
												hit.setColor(Color.DARK_GRAY);
												((Label) labelContainer.getActor()).setColor(Color.DARK_GRAY);

												hudGroup.setTouchable(Touchable.enabled);
												busy = false;
											} else if ("rate".equals(hit.getName())) {
												Gdx.net.openURI(LudoGame.instance.launcher.getRateUrl());
												hudGroup.setTouchable(Touchable.enabled);
												busy = false;
											} else if ("exit".equals(hit.getName())) {
												// Close and Back do the same thing: slide the menu
												// off to the right, then remove it and give touch
												// back to the HUD, the tiles and the button group.
												overlay.setVisible(false);
												menuGroup.addAction(Actions.sequence(Actions.moveTo(screenWidth * LudoGame.scale, 0, 0.5f, Interpolation.swing), Actions.run(new
												Runnable() {
													@Override
													public void run() {

														if (menuGroup != null) {
															menuGroup.clear();
															menuGroup.remove();
															menuGroup = null;
														}

														busy = false;
														hudGroup.setTouchable(Touchable.enabled);
														tileGroup.setTouchable(Touchable.enabled);

														// childrenOnly lets the button group's children take
														// touches again.
														buttonGroup.setTouchable(Touchable.childrenOnly);

													}
												})));
											} else if ("back".equals(hit.getName())) {
												overlay.setVisible(false);
												menuGroup.addAction(Actions.sequence(Actions.moveTo(screenWidth * LudoGame.scale, 0, 0.5f, Interpolation.swing), Actions.run(new
												Runnable() {
													@Override
													public void run() {

														if (menuGroup != null) {
															menuGroup.clear();
															menuGroup.remove();
															menuGroup = null;
														}

														busy = false;
														hudGroup.setTouchable(Touchable.enabled);
														tileGroup.setTouchable(Touchable.enabled);

														buttonGroup.setTouchable(Touchable.childrenOnly);

													}
												})));
											}

										}
									})));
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
	 * Runs once per win, guarded by winGroup being null. It advances and saves progress, slides in
	 * a panel with Home and Next, and shows an interstitial once the slide ends.
	 */
	public void showWin() {
		if (winGroup == null) {
			winGroup = new Group();
			stage.addActor(winGroup);
			winGroup.setScale(1);
			winGroup.setSize(screenWidth, screenHeight);
			winGroup.setOrigin(winGroup.getWidth() / 2, winGroup.getHeight() / 2);
			winGroup.setPosition(-screenWidth * LudoGame.scale, 0);

			busy = true;
			buttonGroup.setTouchable(Touchable.disabled);

			if (!LudoGame.muted) {
				LudoGame.winSound.play();
			}

			// selectedLevel stops at playerCount - 1. unlockedLevel moves up by one and is saved
			// only when the new level is past the furthest one unlocked.
			if (LudoGame.selectedLevel + 1 < LudoGame.playerCount) {
				LudoGame.selectedLevel++;
			}
			if (LudoGame.selectedLevel > LudoGame.unlockedLevel) {
				LudoGame.unlockedLevel++;
				// Stores the new unlocked level for the current mode before saving the settings.
				LudoGame.modes[LudoGame.selectedMode] = LudoGame.unlockedLevel;
				LudoGame.saveSettings();
			}

			// Once visible, this full-screen overlay is the hit target for taps outside the panel,
			// so they no longer reach the tiles beneath it.
			final Image overlay=addNamedImage(winGroup, LudoGame.basePath + "transparent.png", -screenWidth*LudoGame.scale, -screenHeight*LudoGame.scale, screenWidth*2*LudoGame.scale, screenHeight*2*LudoGame.scale, 1,
					false, Touchable.enabled, null, resources);

			addUniformImage(winGroup, LudoGame.basePath + "newbg.png", screenWidth*0.08f, screenHeight*0.45f, screenWidth*0.84f, screenWidth*0.4f, 1,
					true, Touchable.disabled, resources);

			addNamedImage(winGroup, LudoGame.basePath + "applause.png", screenWidth*0.1f, screenHeight*0.56f, screenWidth*0.8f, screenWidth*0.2f, 1,
					true, Touchable.disabled, null, resources);

			Actor optionButton = addTintedImage(winGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth*0.125f, screenHeight*0.464f, screenWidth*0.2f, screenWidth*0.125f, 1, true,
					Touchable.enabled, resources, "home");
			optionButton.setUserObject(addContainerLabel(winGroup, "Home", LudoGame.headerFont, Color.WHITE, optionButton.getX() + (optionButton.getWidth() * 0.36f),
					optionButton.getY() + (optionButton.getHeight() * 0.57f), screenWidth * 5 / 100, optionButton.isVisible(), Touchable.disabled, false, Align.center, ""));

			optionButton = addTintedImage(winGroup, LudoGame.basePath + "btn.png", Color.WHITE, screenWidth*0.675f, screenHeight*0.464f, screenWidth*0.2f, screenWidth*0.125f, 1, true,
					Touchable.enabled, resources, "next");
			optionButton.setUserObject(addContainerLabel(winGroup, "Next", LudoGame.headerFont, Color.WHITE, optionButton.getX() + (optionButton.getWidth() * 0.36f),
					optionButton.getY() + (optionButton.getHeight() * 0.57f), screenWidth * 5 / 100, optionButton.isVisible(), Touchable.disabled, false, Align.center, ""));

			winGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {

					overlay.setVisible(true);

					if (LudoGame.instance.launcher != null) {
						// The launcher may be null, so the interstitial call is guarded.
						LudoGame.instance.launcher.showInterstitial();
					}

					winGroup.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if (pointer == 0) {
								final Actor hit = winGroup.hit(x, y, true);
								if (hit != null && hit.getName() != null) {

									if (!LudoGame.muted)
										LudoGame.tapSound.play();

									Container userObject = (Container) hit.getUserObject();
									if (userObject != null)
										userObject.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));

									hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
										@Override
										public void run() {
											// Fades the stage out, removes the panel and starts a
											// new LevelScreen while it is hidden.
											if (hit.getName().equals("next")) {
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
													@Override
													public void run() {
														if (winGroup != null) {
															winGroup.clear();
															winGroup.remove();
															winGroup = null;
														}
														// selectedLevel was already advanced above, so the new
														// screen builds the next level.
														LudoGame.instance.setScreen(new LevelScreen(stage, resources));
														busy = false;
													}
												}), Actions.fadeIn(0.25f)));

											}
											else if (hit.getName().equals("home")) {

												// Same fade and cleanup as Next, but returns to the
												// stage selection screen.
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
													@Override
													public void run() {
														if (winGroup != null) {
															winGroup.clear();
															winGroup.remove();
															winGroup = null;
														}

														LudoGame.instance.setScreen(new StageSelectScreen(stage, resources));
														busy = false;
													}
												}), Actions.fadeIn(0.25f)));

											}
										}
									})));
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
	 * Rebuilds the unfound words from placedWords, keeping placedWords order before the shuffle,
	 * so each call returns them in a new random order.
	 */
	public void refreshWordList() {

		remainingWords.clear();

		for (int i = 0; i < WordSearch.placedWords.size(); i++) {
			if (!foundWords.contains(WordSearch.placedWords.get(i))) {
				remainingWords.add(WordSearch.placedWords.get(i));
			}
		}

		Collections.shuffle(remainingWords);

	}

}
