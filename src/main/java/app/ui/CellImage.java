package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.Texture;

public class CellImage extends Image {
    
    public int col;
    public int row;
    public int value;
    public int size;
    public boolean highlighted;
    
    public CellImage(Texture sheet, int col, int row, int value, int size) {
        super(sheet);
        this.col = col;
        this.row = row;
        this.value = value;
        this.size = size;
        this.highlighted = false;
    }
    
    @Override
    public String toString() {
        // Column comes before row: col 3, row 5 and value 2 give "[3,5]val 2".
        return "[" + col + "," + row + "]val " + value;
    }
}
