/*
 * An Image for a player's seat that also carries that player's state: kind, active flag, display
 * label, the last two rolls, finish rank, finished flag and a slot index.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.Texture;

public class PlayerSlotImage extends Image {
    public byte kind;
    public int[] lastRolls;
    public String label = "";
    public byte finishRank=-1;
	public boolean finished;
    public float x, y;
    public boolean active;
    public int slot = -1;

    /**
     * Adds itself to parent. lastRolls starts as two zeros, and slot and finishRank start at -1.
     */
    public PlayerSlotImage(Group parent, Texture texture, boolean active, String label, byte kind,
		float x, float y, float w, float h, float scale, boolean visible, Touchable touchable) {
        super(texture);
        setPosition(x, y);
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.active = active;
        this.label = label;
        setSize(w, h);
        setScale(scale);
        setVisible(visible);
        setTouchable(touchable);
        parent.addActor(this);
        lastRolls = new int[2];
    }
	@Override
	public String toString() {
		return "[ user " +this.active+" "+this.kind+"  "+this.slot+"]";
	}
}
