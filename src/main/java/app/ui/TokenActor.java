package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Draws its texture revealed from the left edge, in proportion to how far targetX has moved from
 * startX across the given width. act copies rotation and scale into fields and recomputes the
 * reveal. draw always anchors at the start point using those fields.
 */
public class TokenActor extends Actor {
    
    public float height;
    public float startX;
    public float rotation;
    public float targetY;
    public float startY;
    public float targetX;
    public float scaleX;
    public float scaleY;
    public float width;
    Texture sheet;
    int srcWidth;
    int srcX;
    int srcY;
    int srcHeight;
    public float drawHeight;
    public float drawWidth;
    /**
     * Clamped so it never goes above 1. Recomputed on every act.
     */
    float progress;
    
    /**
     * Adds itself to the board group. Because targetX starts equal to startX, progress is 0, so
     * nothing is drawn until placeAt moves it.
     */
    public TokenActor(Group board, Texture sheet, float x, float y, float width, float height) {
        this.sheet = sheet;
        this.targetX = x;
        this.targetY = y;
        this.width = width;
        this.height = height;
        this.startX = x;
        this.startY = y;
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        sheet.setFilter(filter, filter);
        board.addActor(this);
        setScale(1f);
        setRotation(0);
        setSize(width, height);
        setOrigin(getWidth() / 2, getHeight() / 2);
        // srcX and srcY are never set, so the visible slice always starts at the texture's left
        // edge and spans its full height.
        srcWidth = 0;
        srcHeight = sheet.getHeight();
        drawWidth = 0;
        drawHeight = height;
        updateProgress();
        setPosition(this.targetX, this.targetY);
        setSize(width, height);
    }
    
    // Shows only the share of the texture that matches how far the actor has moved from its start.
    private void updateProgress() {
        // Progress is the distance moved from startX as a share of width. With width 200 and
        // targetX 50 past startX, progress is 0.25, drawWidth is 50 and srcWidth is a quarter of
        // sheet.getWidth(), truncated.
        progress = (this.targetX - startX) / this.width;
        if (progress >= 1) {
            // Once the distance reaches the width, the whole texture is shown and progress is
            // capped at 1.
            this.srcWidth = sheet.getWidth();
            progress = 1;
        } else {
            this.srcWidth = (int)(sheet.getWidth() * progress);
        }
        drawWidth = progress * this.width;
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        sheet.setFilter(filter, filter);
    }
    
    @Override
    public void act(float delta) {
        super.act(delta);
        rotation = getRotation();
        scaleX = getScaleX();
        scaleY = getScaleY();
        updateProgress();
    }
    
    /**
     * x is an offset from startX, but y is passed straight to setPosition. The drawn width changes
     * only on the next act.
     */
    public void placeAt(float x, float y) {
        this.targetX = startX + x;
        setPosition(this.targetX, y);
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws at startX and startY rather than at the actor's position. The origin is at the
        // centre of the full width and height.
        batch.draw(sheet, startX, startY, this.width / 2, this.height / 2, drawWidth, drawHeight, scaleX, scaleY, rotation, srcX, srcY, srcWidth, srcHeight, false, false);
    }
}
