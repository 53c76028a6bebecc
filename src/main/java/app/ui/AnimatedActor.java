/*
 * Draws a frame animation in a fixed rectangle once reset starts it. Each act advances the state
 * time, and draw stops playback itself after the last frame.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.Gdx;

public class AnimatedActor extends Actor {
	public float frameDuration;
     public boolean playing;
	int index;
	float x,y,width,height;
	public float stateTime = 0;
	Animation<TextureRegion> animation;

	/**
	 * Adds itself to parent at construction. playing starts false, so nothing draws until reset is
	 * called.
	 */
	public AnimatedActor(Group parent, TextureRegion[] frames,float frameDuration,int index,float x,float y,float width,float height)
	{
		this.frameDuration=frameDuration;
		this.index=index;
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		setPosition(x,y);
		setVisible(true);
		setSize(width,height);
	    parent.addActor(this);
		animation= new Animation<TextureRegion>(frameDuration, frames);
		// loop the animation
		animation.setPlayMode(Animation.PlayMode.LOOP);
	}

	/**
	 * Advances by Gdx.graphics's delta, not the argument, and only while playing.
	 */
	@Override
	public void act(float delta)
	{
		if(playing)
		 stateTime+=Gdx.graphics.getDeltaTime();
	}

	/**
	 * Only updates the drawing coordinates that draw reads; the actor position set through
	 * setPosition stays as it was.
	 */
	public void moveTo(float x,float y)
	{
		this.x=x;
		this.y=y;
	}
	/**
	 * Draws at this class's own x, y, width and height, not at getX and getY. Once
	 * isAnimationFinished reports the state time past the last frame, playing is cleared, so
	 * another pass needs reset.
	 */
	@Override
	public void draw(Batch batch, float alpha)
	{
		if (playing&&animation.getKeyFrame(stateTime)!=null&&!animation.isAnimationFinished(stateTime))
		 batch.draw(animation.getKeyFrame(stateTime), x, y, width, height);
		if(animation.isAnimationFinished(stateTime)&&playing)
		playing=false;

	}
	/**
	 * Restarts from the first frame and turns drawing on.
	 */
	public void reset()
	{
		stateTime=0;
		playing=true;
	}

}
