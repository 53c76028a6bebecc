/*
 * Holds one player's four pieces. The constructor copies the board path that BoardPaths builds for
 * kind, places four PieceImage actors at that kind's home spots and adds a title label below or
 * above the home area. Each PieceImage keeps this group as its seat. Here slotIndices and
 * layoutIndex start at -1, and filled, firstSlot and secondSlot keep their defaults. All positions
 * are multiples of LudoScreen.cellSize, which is read at construction.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Align;

import app.board.LudoScreen;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

public class PieceGroup {
	public byte kind;
	public float originX, originY;
	public boolean visible;
	public String title;
	public PieceImage[] children;
	public Container label;
	public byte layoutIndex;
	public ArrayList<BoardPoint> pathCells;
	public int[] slotIndices;
	public boolean filled;
	public byte firstSlot;
	public byte secondSlot;

	/**
	 * parent receives the piece images and parentGroup receives the title label, so the two can
	 * sit at different depths.
	 */
	public PieceGroup(String title, byte kind, Texture res, Group parent,
		float ox, float oy, float w, float h,
		Group parentGroup, BitmapFont font) {
        this.kind = kind;
        this.originX = ox;
        this.originY = oy;
        this.title = title;
        visible = false;
        layoutIndex = -1;
        pathCells = new ArrayList<BoardPoint>();
        slotIndices = new int[2];
        for (byte i = 0; i < slotIndices.length; i++) slotIndices[i] = -1;
        // The first empty list is replaced by a copy of this path, so edits to pathCells do not
        // change the list buildPath returned.
        ArrayList<BoardPoint> path = BoardPaths.buildPath(kind);
        pathCells = new ArrayList<BoardPoint>(path);
        children = new PieceImage[4];
		// Each kind places its four pieces at the corners of a square about two cells wide
		// starting at (ox, oy), and offset lifts every piece a quarter cell. With cellSize 40 and
		// kind 0, child 0 goes to (ox+20, oy+30) and child 2 to (ox+98, oy+108). Kinds differ only
		// by small nudges, and any kind other than 0, 1 or 2 takes the last branch.
		float offset = LudoScreen.cellSize * 0.25f;
        if (kind == 0) {
            children[0] = new PieceImage(parent, res, this, 0, ox + LudoScreen.cellSize * 0.5f, oy + LudoScreen.cellSize * 0.5f + offset, w, h, true);
            children[1] = new PieceImage(parent, res, this, 1, ox + LudoScreen.cellSize * 0.5f, oy + LudoScreen.cellSize * 2.45f + offset, w, h, true);
            children[2] = new PieceImage(parent, res, this, 2, ox + LudoScreen.cellSize * 2.45f, oy + LudoScreen.cellSize * 2.45f + offset, w, h, true);
            children[3] = new PieceImage(parent, res, this, 3, ox + LudoScreen.cellSize * 2.45f, oy + LudoScreen.cellSize * 0.5f + offset, w, h, true);
        } else if (kind == 1) {
            children[0] = new PieceImage(parent, res, this, 0, ox + LudoScreen.cellSize * 0.5f, oy + LudoScreen.cellSize * 0.55f + offset, w, h, true);
            children[1] = new PieceImage(parent, res, this, 1, ox + LudoScreen.cellSize * 0.5f, oy + LudoScreen.cellSize * 2.5f + offset, w, h, true);
            children[2] = new PieceImage(parent, res, this, 2, ox + LudoScreen.cellSize * 2.45f, oy + LudoScreen.cellSize * 2.5f + offset, w, h, true);
            children[3] = new PieceImage(parent, res, this, 3, ox + LudoScreen.cellSize * 2.45f, oy + LudoScreen.cellSize * 0.55f + offset, w, h, true);
        } else if (kind == 2) {
            children[0] = new PieceImage(parent, res, this, 0, ox + LudoScreen.cellSize * 0.55f, oy + LudoScreen.cellSize * 0.6f + offset, w, h, true);
            children[1] = new PieceImage(parent, res, this, 1, ox + LudoScreen.cellSize * 0.55f, oy + LudoScreen.cellSize * 2.55f + offset, w, h, true);
            children[2] = new PieceImage(parent, res, this, 2, ox + LudoScreen.cellSize * 2.5f, oy + LudoScreen.cellSize * 2.55f + offset, w, h, true);
            children[3] = new PieceImage(parent, res, this, 3, ox + LudoScreen.cellSize * 2.5f, oy + LudoScreen.cellSize * 0.6f + offset, w, h, true);
        } else {
            children[0] = new PieceImage(parent, res, this, 0, ox + LudoScreen.cellSize * 0.55f, oy + LudoScreen.cellSize * 0.5f + offset, w, h, true);
            children[1] = new PieceImage(parent, res, this, 1, ox + LudoScreen.cellSize * 0.55f, oy + LudoScreen.cellSize * 2.45f + offset, w, h, true);
            children[2] = new PieceImage(parent, res, this, 2, ox + LudoScreen.cellSize * 2.5f, oy + LudoScreen.cellSize * 2.45f + offset, w, h, true);
            children[3] = new PieceImage(parent, res, this, 3, ox + LudoScreen.cellSize * 2.5f, oy + LudoScreen.cellSize * 0.5f + offset, w, h, true);
        }

        // The title box is w square and the title can be scaled about its centre. Kinds 0 and 1
        // shift it 0.4 cells right and kinds 2 and 3 shift it 0.8. Kinds 0 and 3 put it 3.3 cells
        // below oy, and kinds 1 and 2 put it 6.2 cells above. With cellSize 40 and kind 3 the
        // title lands at (ox+32, oy-132).
        label = ActorFactory.addContainerLabel(
            parentGroup,
            title,
            font,
			Color.WHITE,
            ox + LudoScreen.cellSize * (kind < 2 ? 0.4f : 0.8f),
            oy + LudoScreen.cellSize * (kind == 0 || kind == 3 ? -3.3f : 6.2f),
            w,   true,  Touchable.disabled, false,Align.center, ""
        );
	}

	/**
	 * Debug text with kind and title.
	 */
	@Override
	public String toString() {
		return "parent "+ kind+" " +title;
	}
}
