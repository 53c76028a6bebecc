/*
 * Models a 15 by 15 board as byte coordinate pairs from 0 to 14. One fixed list of special cells
 * is built once when the class loads. The walk order for each of four seats is built on demand.
 * buildPath clears and refills a single shared list, so a reference kept from an earlier call sees
 * the cells of whichever seat was built last. isSpecial tests a grid coordinate against the
 * special list. isSpecialAhead does the same for a cell found by stepping along the path stored on
 * a piece's seat.
 */
package app.ui;

import java.util.ArrayList;

public class BoardPaths {
    
    /**
     * The same list object is returned by every buildPath call and is overwritten each time.
     */
    public static ArrayList<BoardPoint> path = new ArrayList<>();
    /**
     * Holds 28 entries: two groups of four single cells, then four runs of five cells along the
     * middle row and column. Each run stops short of the centre (7,7).
     */
    public static ArrayList<BoardPoint> specialCells = new ArrayList<>();
    public static int moveCount;
    
    static {
        // Add default special squares
        specialCells.add(new BoardPoint((byte) 2, (byte) 6));
        specialCells.add(new BoardPoint((byte) 8, (byte) 2));
        specialCells.add(new BoardPoint((byte) 12, (byte) 8));
        specialCells.add(new BoardPoint((byte) 6, (byte) 12));
        
        specialCells.add(new BoardPoint((byte) 1, (byte) 8));
        specialCells.add(new BoardPoint((byte) 8, (byte) 13));
        specialCells.add(new BoardPoint((byte) 13, (byte) 6));
        specialCells.add(new BoardPoint((byte) 6, (byte) 1));
        
        // Adds (9,7) through (13,7). The next three loops add (1,7)–(5,7), (7,1)–(7,5) and
        // (7,9)–(7,13).
        for (int m = 0; m < 5; m++) {
            specialCells.add(new BoardPoint((byte) (9 + m), (byte) 7));
        }
        for (int m = 0; m < 5; m++) {
            specialCells.add(new BoardPoint((byte) (m + 1), (byte) 7));
        }
        for (int m = 0; m < 5; m++) {
            specialCells.add(new BoardPoint((byte) 7, (byte) (m + 1)));
        }
        for (int m = 0; m < 5; m++) {
            specialCells.add(new BoardPoint((byte) 7, (byte) (9 + m)));
        }
        
    }
    
    // Fills the shared list with the 57 cells a player's token walks, from its start to the centre.
    public static ArrayList<BoardPoint> buildPath(byte player) {
        // Clearing first means a seat number outside 0 to 3 returns an empty list, because none of
        // the branches match.
        path.clear();
        if (player == 0) {
            // For seat 0, indices 0 to 4 are (13,6) through (9,6), indices 5 to 10 are (8,5)
            // through (8,0), and index 11 is (7,0).
            for (int m = 0; m < 5; m++) {
                path.add(new BoardPoint((byte) (13 - m), (byte) 6));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (5 - m)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 0));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) m));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (5 - m), (byte) 6));
            }
            path.add(new BoardPoint((byte) 0, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) m, (byte) 8));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) (m + 9)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 14));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (14 - m)));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (m + 9), (byte) 8));
            }
            // The last seven cells, indices 50 to 56, run from (14,7) in to (8,7), next to the
            // middle. The other seats end at (7,6), (6,7) and (8,7) along their own arms.
            for (int m = 0; m < 7; m++) {
                path.add(new BoardPoint((byte) (14 - m), (byte) 7));
            }
        } else if (player == 1) {
            // Seat 1 follows the same loop as seat 0 but starts one arm later, beginning at (6,1).
            // The lengths of its segments match, so its total is also 57.
            for (int m = 0; m < 5; m++) {
                path.add(new BoardPoint((byte) 6, (byte) (m + 1)));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (5 - m), (byte) 6));
            }
            path.add(new BoardPoint((byte) 0, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) m, (byte) 8));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) (m + 9)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 14));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (14 - m)));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (m + 9), (byte) 8));
            }
            path.add(new BoardPoint((byte) 14, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (14 - m), (byte) 6));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (5 - m)));
            }
            for (int m = 0; m < 7; m++) {
                path.add(new BoardPoint((byte) 7, (byte) m));
            }
        } else if (player == 2) {
            // Seat 2 starts at (1,8) and finishes at (0,7) through (6,7).
            for (int m = 0; m < 5; m++) {
                path.add(new BoardPoint((byte) (m + 1), (byte) 8));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) (m + 9)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 14));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (14 - m)));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (m + 9), (byte) 8));
            }
            path.add(new BoardPoint((byte) 14, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (14 - m), (byte) 6));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (5 - m)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 0));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) m));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (5 - m), (byte) 6));
            }
            for (int m = 0; m < 7; m++) {
                path.add(new BoardPoint((byte) m, (byte) 7));
            }
        } else if (player == 3) {
            // Seat 3 starts at (8,13) and finishes at (7,14) through (7,8).
            for (int m = 0; m < 5; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (13 - m)));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (m + 9), (byte) 8));
            }
            path.add(new BoardPoint((byte) 14, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (14 - m), (byte) 6));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 8, (byte) (5 - m)));
            }
            path.add(new BoardPoint((byte) 7, (byte) 0));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) m));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) (5 - m), (byte) 6));
            }
            path.add(new BoardPoint((byte) 0, (byte) 7));
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) m, (byte) 8));
            }
            for (int m = 0; m < 6; m++) {
                path.add(new BoardPoint((byte) 6, (byte) (m + 9)));
            }
            for (int m = 0; m < 7; m++) {
                path.add(new BoardPoint((byte) 7, (byte) (14 - m)));
            }
        }
        return path;
    }
    
    /**
     * A linear scan of the 28 special entries, returning on the first match. row is compared with
     * each entry's row and column with its column.
     */
    public static boolean isSpecial(int row, int column) {
        for (int m = 0; m < specialCells.size(); m++) {
            BoardPoint cell = specialCells.get(m);
            if (cell.row == row && cell.column == column) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Looks up the cell steps ahead on the token owner's own path, so the same step count
     * lands on different squares for different players. The caller must keep pathIndex + steps
     * within seat.pathCells, and steps 0 checks the current cell.
     */
    public static boolean isSpecialAhead(PieceImage piece, int steps) {
        // Steps are added to the piece's current index. For example, pathIndex 52 plus 4 steps
        // reads index 56, the last of 57 cells. A larger sum makes ArrayList.get throw.
        BoardPoint cell = piece.seat.pathCells.get(piece.pathIndex + steps);
        for (int m = 0; m < specialCells.size(); m++) {
            BoardPoint special = specialCells.get(m);
            if (special.row == cell.row && special.column == cell.column) {
                return true;
            }
        }
        return false;
    }
}
