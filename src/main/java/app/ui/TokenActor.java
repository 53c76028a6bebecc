package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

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
    int frameCount;
    int offsetX;
    int offsetY;
    int frameHeight;
    public float drawHeight;
    public float drawWidth;
    float progress;
    
    public TokenActor(Group board, Texture sheet, float row, float col, float width, float height) {
        this.sheet = sheet;
        this.targetX = row;
        this.targetY = col;
        this.width = width;
        this.height = height;
        this.startX = row;
        this.startY = col;
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        sheet.setFilter(filter, filter);
        board.addActor(this);
        setScale(1f);
        setRotation(0);
        setSize(width, height);
        setOrigin(getWidth() / 2, getHeight() / 2);
        frameCount = 0;
        frameHeight = sheet.getHeight();
        drawWidth = 0;
        drawHeight = height;
        // At construction targetX equals startX, so progress is 0 and nothing shows until placeAt
        // moves it.
        updateProgress();
        setPosition(this.targetX, this.targetY);
        setSize(width, height);
    }
    
    // Shows only the share of the texture that matches how far the actor has moved from its start.
    private void updateProgress() {
        // Progress is the distance moved from startX as a share of width. With width 200 and
        // targetX 50 past startX, progress is 0.25, drawWidth is 50 and frameCount is a quarter of
        // sheet.getWidth(), truncated.
        progress = (this.targetX - startX) / this.width;
        if (progress >= 1) {
            this.frameCount = sheet.getWidth();
            progress = 1;
        } else {
            this.frameCount = (int)(sheet.getWidth() * progress);
        }
        drawWidth = progress * this.width;
        Texture.TextureFilter fil = Texture.TextureFilter.Linear;
        sheet.setFilter(fil, fil);
    }
    
    @Override
    public void act(float delta) {
        super.act(delta);
        rotation = getRotation();
        scaleX = getScaleX();
        scaleY = getScaleY();
        updateProgress();
    }
    
    public void placeAt(float x, float y) {
        // x is an offset from startX, while y is used as given.
        this.targetX = startX + x;
        setPosition(this.targetX, y);
    }
    
    @Override
    public void draw(Batch batch, float scale) {
        // Always drawn at startX, startY, so only the drawn width grows rather than the image
        // moving.
        batch.draw(sheet, startX, startY, this.width / 2, this.height / 2, drawWidth, drawHeight, scaleX, scaleY, rotation, offsetX, offsetY, frameCount, frameHeight, false, false);
    }
}
