/*
 * Builds scene2d actors for the board UI, one call per actor. Textures and regions come from an
 * AssetManager and are switched to linear filtering. Each add method then sets the actor's
 * position, size, a centred origin, scale, visibility and touchability, adds it to the caller's
 * parent group and returns it, so the result is already in the parent's tree. Path-based builders
 * go through loadTextureFrom, so the path must already be loaded in the given AssetManager, whose
 * get fails for an asset that is not loaded.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import app.config.LudoGame;

public class ActorFactory {
	/**
	 * Wraps the whole texture in one region. The linear filter is set on the texture the manager
	 * holds, so it applies to every region and image that shares that texture, not only to this
	 * one.
	 */
	public static TextureRegion loadRegion(String path, AssetManager assets) {
	   Texture sheet = assets.get(path, Texture.class);
	   sheet.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	   return new TextureRegion(sheet);
   }
	/**
	 * Same as loadRegion, but the returned region is flipped. Only the region's texture
	 * coordinates change, so other regions of the same texture stay unflipped; flipX true with
	 * flipY false mirrors it left to right.
	 */
	public static TextureRegion loadRegionWrapped(String path, AssetManager assets, boolean flipX, boolean flipY) {
		Texture sheet = assets.get(path, Texture.class);
		sheet.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion region = new TextureRegion(sheet);
		region.flip(flipX, flipY);
		return region;
	}
	/** loads a texture and returns it */
	public static Texture  loadTexture(String path) {
		// Uses the game-wide asset manager, so this works only once LudoGame.instance and its assets
		// exist.
		AssetManager assets = LudoGame.instance.assets;
		 Texture  texture = assets.get(path, Texture .class);
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	/**
	 * Same as loadTexture, but the manager is passed in, so it does not depend on
	 * LudoGame.instance. Every path-based builder below uses it.
	 */
	public static Texture  loadTextureFrom(String path,AssetManager assets) {
		 Texture  texture = assets.get(path, Texture .class);
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	/**
	 * The font file is resolved through Gdx.files, not the asset manager. The same size value
	 * is passed for both axes.
	 */
	public static BitmapFont createFont(String path,float size)
	{		BitmapFont font = new BitmapFont(Gdx.files.internal(path));
	         font.getData().setScale(size,size);

	         // Puts linear filtering on the texture behind the font's region, which keeps glyphs
	         // smooth when the scale above resizes them; size 2 doubles every glyph.
	         Texture texture=font.getRegion().getTexture();
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return font;
	}
	/**
	 * Takes a ready region and, unlike the path-based builders, applies no texture filter. The
	 * origin is set after setSize, so it sits at the centre of w by h. With w 80, h 40 and scale
	 * 1.5, the image draws 120 by 60 around (x+40, y+20), reaching from x-20 to x+100.
	 */
	public static Image addRegionImage(Group parent,TextureRegion region,float x,float y,
								  float w,float h,float scale,boolean visible,Touchable touchable) {
		Image image = new Image(region);
		image.setPosition(x,y);
		image.setSize(w,h);
		image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
		image.setScale(scale);
		image.setVisible(visible);
		image.setTouchable(touchable);
		parent.addActor(image);
		return image;
	}
	/**
	 * Takes separate x and y scales about the centred origin; a scaleX of -1 mirrors the image in
	 * place without moving its centre.
	 */
	public static Image addScaledImage(Group parent,String path,float x,float y,
								  float w,float h,float scaleX,float scaleY,boolean visible,Touchable touchable,AssetManager assets) {
	  Image image = new Image(loadTextureFrom(path,assets));
      image.setPosition(x,y);
      image.setSize(w,h);
      image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
      image.setScale(scaleX,scaleY);
      image.setVisible(visible);
      image.setTouchable(touchable);
      parent.addActor(image);
      return image;
}
	/**
	 * The name lets the image be found later through the parent's findActor. addNamedUniformImage
	 * builds the same image but takes the name last.
	 */
	public static Image addNamedImage(Group parent, String path, float x, float y,
	                                  float w, float h, float scale, boolean visible,
	                                  Touchable touchable, String name, AssetManager assets) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	/**
	 * Plain uniform-scale image with no name, tint or user object.
	 */
	public static Image addUniformImage(Group parent, String path, float x, float y,
	                                    float w, float h, float scale, boolean visible,
	                                    Touchable touchable, AssetManager assets) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    parent.addActor(image);
	    return image;
	}
	public static Image addNamedUniformImage(Group parent, String path, float x, float y,
	                                         float w, float h, float scale, boolean visible,
	                                         Touchable touchable, AssetManager assets, String name) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	/**
	 * Stores value as the image's user object, boxed to an Integer, so a listener can read it back
	 * with (Integer) getUserObject() and tell images apart without a subclass.
	 */
	public static Image addIndexedImage(Group parent, String path, float x, float y,
	                                    float w, float h, float scale, boolean visible,
	                                    Touchable touchable, AssetManager assets, String name, int value) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setUserObject(value);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	/**
	 * setColor tints the image by multiplying the texture's colours with color, so white leaves it
	 * unchanged. addTintedImage builds the same image with the name moved to the end.
	 */
	public static Image addTintedNamedImage(Group parent, String path, Color color,
	                                        float x, float y, float w, float h,
	                                        float scale, boolean visible, Touchable touchable,
	                                        String name, AssetManager assets) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setColor(color);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	public static Image addTintedImage(Group parent, String path, Color color,
	                                   float x, float y, float w, float h,
	                                   float scale, boolean visible, Touchable touchable,
	                                   AssetManager assets, String name) {
	    Image image = new Image(loadTextureFrom(path, assets));
	    image.setPosition(x, y);
	    image.setSize(w, h);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setScale(scale, scale);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setColor(color);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	/**
	 * Each label gets a fresh LabelStyle from font and color, so labels share the font but not a
	 * style object. alignment is an Align bitmask that places the text inside the w by h box, and
	 * wrap true breaks lines at width w.
	 */
	public static Label addLabel(Group parent, String text, BitmapFont font,
	                             Color color, float x, float y, float w, float h,
	                             boolean visible, Touchable touchable, boolean wrap, int alignment) {
	    Label label = new Label(text, new Label.LabelStyle(font, color));
	    label.setPosition(x, y);
	    label.setSize(w, h);
	    label.setOrigin(label.getWidth() / 2f, label.getHeight() / 2f);
	    label.setVisible(visible);
	    label.setTouchable(touchable);
	    label.setWrap(wrap);
	    label.setAlignment(alignment);
	    parent.addActor(label);
	    return label;
	}
	/**
	 * Square box with side size. setWrap is never called, so the text stays on one line unless it
	 * contains line breaks.
	 */
	public static Label addSquareLabel(Group parent, String text, BitmapFont font,
	                                   Color color, float x, float y, float size,
	                                   int alignment, boolean visible, Touchable touchable) {
	    Label label = new Label(text, new Label.LabelStyle(font, color));
	    label.setPosition(x, y);
	    label.setSize(size, size);
	    label.setOrigin(label.getWidth() / 2f, label.getHeight() / 2f);
	    label.setVisible(visible);
	    label.setTouchable(touchable);
	    label.setAlignment(alignment);
	    parent.addActor(label);
	    return label;
	}
	/**
	 * Builds the same square label as addWrappedLabel with the parameters in a different order.
	 * visible and wrap are adjacent booleans here but apart there, so swapped arguments still
	 * compile.
	 */
	public static Label addAlignedLabel(Group parent, String text, BitmapFont font,
	                                    Color color, float x, float y, float size,
	                                    int alignment, boolean visible, boolean wrap, Touchable touchable) {
	    Label label = new Label(text, new Label.LabelStyle(font, color));
	    label.setPosition(x, y);
	    label.setSize(size, size);
	    label.setOrigin(label.getWidth() / 2f, label.getHeight() / 2f);
	    label.setAlignment(alignment);
	    label.setVisible(visible);
	    label.setTouchable(touchable);
	    label.setWrap(wrap);
	    parent.addActor(label);
	    return label;
	}
	public static Label addWrappedLabel(Group parent, String text, BitmapFont font,
	                                    Color color, float x, float y, float size,
	                                    boolean visible, Touchable touchable, boolean wrap, int alignment) {
	    Label label = new Label(text, new Label.LabelStyle(font, color));
	    label.setPosition(x, y);
	    label.setSize(size, size);
	    label.setOrigin(label.getWidth() / 2f, label.getHeight() / 2f);
	    label.setVisible(visible);
	    label.setTouchable(touchable);
	    label.setWrap(wrap);
	    label.setAlignment(alignment);
	    parent.addActor(label);
	    return label;
	}
	/**
	 * The label sits inside a Container with transform on, so the container's scale and rotation,
	 * taken about its centred origin, also apply to the label. Position, size, visibility and
	 * touch go on the container. Wrap, alignment and name go on the label, so the returned
	 * container keeps a null name.
	 */
	public static Container<Label> addContainerLabel(Group parent, String text, BitmapFont font,
	                                                 Color color, float x, float y, float size,
	                                                 boolean visible, Touchable touchable, boolean wrap,
	                                                 int alignment, String name) {
	    Label label = new Label(text, new Label.LabelStyle(font, color));
	    Container<Label> container = new Container<>(label);
	    container.setTransform(true);
	    container.setPosition(x, y);
	    container.setSize(size, size);
	    container.setOrigin(container.getWidth() / 2f, container.getHeight() / 2f);
	    container.setVisible(visible);
	    container.setTouchable(touchable);
	    label.setWrap(wrap);
	    label.setAlignment(alignment);
	    label.setName(name);
	    parent.addActor(container);
	    return container;
	}
	/**
	 * Builds a TileImage that carries its grid row, column and value, and names it. Setting the
	 * scale before the origin changes nothing, because the origin depends only on the size already
	 * set.
	 */
	public static TileImage addGridImage(Group parent, String path, int row, int col, int value,
	                                      float x, float y, float w, float h,
	                                      float scale, boolean visible, Touchable touchable,
	                                      String name, AssetManager assets) {
	    TileImage image = new TileImage(loadTextureFrom(path, assets), row, col, value);
	    image.setSize(w, h);
	    image.setScale(scale);
	    image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
	    image.setPosition(x, y);
	    image.setVisible(visible);
	    image.setTouchable(touchable);
	    image.setName(name);
	    parent.addActor(image);
	    return image;
	}
	/**
	 * Same as addGridImage, minus the name.
	 */
	public static TileImage addTileImage(Group parent, String path, int row, int col, int value,
	                                     float x, float y, float w, float h,
	                                     float scale, boolean visible, Touchable touchable,
	                                     AssetManager assets) {
	    TileImage tile = new TileImage(loadTextureFrom(path, assets), row, col, value);
	    tile.setPosition(x, y);
	    tile.setSize(w, h);
	    tile.setOrigin(tile.getWidth() / 2f, tile.getHeight() / 2f);
	    tile.setScale(scale, scale);
	    tile.setVisible(visible);
	    tile.setTouchable(touchable);
	    parent.addActor(tile);
	    return tile;
	}
	/**
	 * Passes row, col, value and side straight to CellImage and tints the result with color.
	 */
	public static CellImage addColoredTile(Group parent, String path, int row, int col, int value,
	                                       int side, float x, float y, float w, float h,
	                                       float scale, boolean visible, Touchable touchable,
	                                       AssetManager assets, Color color) {
	    CellImage cell = new CellImage(loadTextureFrom(path, assets), row, col, value, side);
	    cell.setPosition(x, y);
	    cell.setSize(w, h);
	    cell.setOrigin(cell.getWidth() / 2f, cell.getHeight() / 2f);
	    cell.setScale(scale, scale);
	    cell.setVisible(visible);
	    cell.setTouchable(touchable);
	    cell.setColor(color);
	    parent.addActor(cell);
	    return cell;
	}
}
