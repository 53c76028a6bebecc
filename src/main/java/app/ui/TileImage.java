/*
 * An Image that also records the grid row, column and value it was created with; toString prints
 * them as [row,column]val value.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.Texture;

public class TileImage extends Image {

    public int row, column, value;
    public TileImage(Texture texture, int row, int column, int value) {
        super(texture);
        this.row = row;
        this.column = column;
        this.value = value;
    }

    @Override
    public String toString() {
        return "[" + row + "," + column + "]val " + value;
    }
}
