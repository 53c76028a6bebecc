/*
 * An image actor for one board cell. It stores the cell's grid row and column, a value, a side
 * number and a taken flag. The constructor sets all five, with taken starting as false.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.Texture;

public class CellImage extends Image {
    
    public int row;
    public int col;
    public int value;
    public int side;
    public boolean taken;
    
    public CellImage(Texture sheet, int row, int col, int value, int side) {
        super(sheet);
        this.row = row;
        this.col = col;
        this.value = value;
        this.side = side;
        this.taken = false;
    }
    
    @Override
    public String toString() {
        // Row comes before column: row 3, column 5 and value 2 give "[3,5]val 2".
        return "[" + row + "," + col + "]val " + value;
    }
}
