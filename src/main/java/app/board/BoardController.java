/*
 * Applies a Ludo turn to the pieces' path indexes. movablePieces filters a seat's pieces for a
 * roll, cpuChoice picks one of them for a computer seat, and select walks the chosen piece with
 * scene2d actions. After the walk, select sends captured pieces home and returns control to
 * LudoScreen.current through layoutCell and endMove. A negative pathIndex means the piece is at
 * home, and index i is entry i of the seat's pathCells. A piece's row and column mirror that cell,
 * and captures compare them directly.
 */
package app.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import java.util.ArrayList;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.config.LudoGame;
import app.ui.BoardPaths;
import app.ui.BoardPoint;
import app.ui.PieceGroup;
import app.ui.PieceImage;

/**
 * The Ludo rules: which pieces may move, what a CPU picks, and what a tapped piece does.
 */
public class BoardController {

    /**
     * A piece at home moves out only on a six; one on the path moves only if the roll keeps it on
     * the first lastCell cells, so the last cell takes the exact roll.
     */
    public static ArrayList<PieceImage> movablePieces(PieceGroup seat, int roll, int lastCell) {
        ArrayList<PieceImage> movable = new ArrayList<PieceImage>();
        for (PieceImage piece : seat.children) {
            // A home piece has pathIndex -1 and needs a six. A path piece needs to stay below
            // lastCell: with lastCell 10, a piece at 7 may move 2 (to 9, the last cell) but not 3,
            // since 7 + 3 = 10 is not below 10.
            if (piece.pathIndex < 0 ? roll == 6 : piece.pathIndex + roll < lastCell) {
                movable.add(piece);
            }
        }
        return movable;
    }

    /** The other seats' pieces on the piece's path cell at index, none on a special cell. */
    static ArrayList<PieceImage> victims(PieceImage piece, int index) {
        ArrayList<PieceImage> found = new ArrayList<PieceImage>();
        // The cell is read from the moving piece's own path. Other seats' pieces are matched by
        // row and column, because each seat has its own path list.
        BoardPoint cell = piece.seat.pathCells.get(index);
        // A special cell shelters every piece on it, so a landing there captures nothing.
        if (BoardPaths.isSpecial(cell.row, cell.column)) {
            return found;
        }
        for (PieceGroup seat : LudoScreen.current.seats) {
            for (PieceImage other : seat.children) {
                // Pieces of the mover's own seat are never captured, and home pieces are skipped
                // by the pathIndex test.
                if (seat != piece.seat && other.pathIndex >= 0 && other.row == cell.row && other.column == cell.column) {
                    found.add(other);
                }
            }
        }
        return found;
    }

    /** A CPU's move: a capture first, then leaving home, then its most advanced piece. */
    public static PieceImage cpuChoice(ArrayList<PieceImage> movable, int roll) {
        for (PieceImage piece : movable) {
            // Home pieces are left out of the capture test. For path pieces, movablePieces already
            // ensured pathIndex + roll is below lastCell, so the lookup in victims stays inside
            // pathCells.
            if (piece.pathIndex >= 0 && !victims(piece, piece.pathIndex + roll).isEmpty()) {
                return piece;
            }
        }
        // movable must not be empty, or get(0) throws; startDiceRoll calls this only when it has
        // found a movable piece.
        PieceImage best = movable.get(0);
        for (PieceImage piece : movable) {
            // A home piece returns at once, so it beats every path piece, even one already chosen
            // as best earlier in the list.
            if (piece.pathIndex < 0) {
                return piece;
            }
            if (piece.pathIndex > best.pathIndex) {
                best = piece;
            }
        }
        return best;
    }

    /**
     * Moves the tapped piece by the rolled value, along at most lastCell cells of its path: out
     * of its home onto path index 0, or on one cell at a time. Where it lands, other seats' pieces
     * off the special cells go home.
     */
    public static void select(final PieceImage piece, final int lastCell) {
        final LudoScreen screen = LudoScreen.current;
        screen.waitForHuman(false);
        // Every piece of the seat stops spinning and loses touch, so a second tap cannot start
        // another walk while this one runs.
        for (PieceImage other : piece.seat.children) {
            other.stopSpin();
            other.setTouchable(Touchable.disabled);
        }
        // The starting cell is kept so it can be laid out again once the piece has left it.
        final int fromRow = piece.row, fromColumn = piece.column;
        piece.setScale(1);
        piece.toFront();
        if (!LudoGame.muted) {
            LudoGame.pawnWalkSound.play();
        }
        // From home the piece takes a single step, from -1 to index 0. Otherwise it takes
        // screen.diceValue steps. Each step starts a move lasting speed and then waits speed, so
        // the steps never overlap.
        piece.addAction(sequence(repeat(piece.pathIndex < 0 ? 1 : screen.diceValue, sequence(run(new Runnable() {
            @Override
            public void run() {
                piece.pathIndex++;
                BoardPoint cell = piece.seat.pathCells.get(piece.pathIndex);
                piece.row = cell.row;
                piece.column = cell.column;
                piece.addAction(moveTo(screen.cellX(cell.column), screen.cellY(cell.row), LudoGame.speed));
            }
        }), delay(LudoGame.speed))), run(new Runnable() {
            @Override
            public void run() {
                // Captures are checked only on the landing cell, after the last step; the cells
                // passed through on the way are not checked.
                for (PieceImage other : victims(piece, piece.pathIndex)) {
                    if (!LudoGame.muted) {
                        LudoGame.cutSound.play();
                    }
                    System.out.println(piece + " sends home " + other);
                    // -1 in all three fields marks the piece as at home, so movablePieces asks it
                    // for a six and layoutCell ignores it.
                    other.pathIndex = other.row = other.column = -1;
                    other.setScale(1);
                    other.addAction(moveTo(other.originX, other.originY, 0.5f, Interpolation.swing));
                }
                // The old cell may now hold a single piece, which goes back to full size. The new
                // cell may now be shared, which shrinks its pieces into the grid.
                screen.layoutCell(fromRow, fromColumn);
                screen.layoutCell(piece.row, piece.column);
                // The seat is done only when every one of its pieces sits on index lastCell - 1,
                // the final path cell.
                boolean seatFinished = true;
                for (PieceImage other : piece.seat.children) {
                    seatFinished &= other.pathIndex == lastCell - 1;
                }
                screen.endMove(seatFinished);
            }
        })));
    }
}
