package app.board;

import app.ui.PieceImage;

/**
 * The Ludo rules: what a tapped piece does.
 */
public class BoardController {

    /** Moves the tapped piece by the rolled value, along at most lastCell cells of its path. */
    public static void select(PieceImage piece, int lastCell) {
    }
}
