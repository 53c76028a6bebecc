/*
 * Names one board cell by row and column; both are bytes, enough for indexes 0 to 14.
 */
package app.ui;

/**
 * A cell of the 15x15 board: row from the top, column from the left.
 */
public class BoardPoint {
    public byte row, column;

    public BoardPoint(byte row, byte column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public String toString() {
        return "[" + row + "," + column + "]";
    }
}
