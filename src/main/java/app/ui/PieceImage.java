/*
 * A player's piece drawn as an image. It remembers its home spot, grid cell and path position. It
 * keeps a shadow image just behind it, which startSpin shows and rotates and stopSpin hides. A
 * first-finger touch hands the piece to BoardController.select.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.board.BoardController;
import app.board.LudoScreen;
import app.config.LudoGame;
import com.badlogic.gdx.graphics.Texture;

public class PieceImage extends Image {
      public int row,column;
      public	int pathIndex;
     public boolean moving;
      public int childId;
      public PieceGroup seat;
   public float x, y,w,h,scale;
   public float originX, originY;
     public boolean selected;
     public Group parent;
	public Image shadow;
    /**
     * originX and originY keep the home position, and row, column and pathIndex stay -1 until set.
     * Touch starts disabled.
     */
    public PieceImage(Group parent, Texture texture, PieceGroup seat, int childIndex, float x, float y, float width, float height, boolean visible) {
          super(texture);
          this.childId=childIndex;
          this.x=x;
          this.y=y;
          this.originX=x;
          this.originY=y;
          this.w=width;
          this.h=height;
          this.parent=parent;
          this.seat=seat;
          setSize(width,height);
          setPosition(x,y);
          setX(x);
          setY(y);
          setOrigin(getWidth()/2,getHeight()/2);
          setVisible(true);
          setTouchable(Touchable.disabled);
          this.row=-1;
          this.column=-1;
          this.pathIndex=-1;
          this.scale=1;
          parent.addActor(this);
          addTouchHandler();
	     // The shadow is square, width by width, and starts hidden. Creating it needs
	     // LudoScreen.current and its shadowRegion to exist.
	     shadow=ActorFactory.addRegionImage(parent, LudoScreen.current.shadowRegion, x,y,width,width, 1,false, Touchable.disabled);

	     // keep the shadow drawn just behind the piece
	     shadow.remove();
	     parent.addActorBefore(this,shadow);
     }

	@Override
	public void act(float delta)
		{
		super.act(delta);
		}
	/**
	 * Reinserts the shadow behind the piece in case the order in parent has changed. It then
	 * places the shadow a fifth of its width lower, 8 units for a width of 40, and rotates it 360
	 * degrees every 2 seconds without end.
	 */
	public void startSpin()
	{
		shadow.remove();

	   		parent.addActorBefore(this,shadow);
	     	shadow.setPosition(getX(),getY()-shadow.getWidth()*0.2f);
			shadow.setVisible(true);
			shadow.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(360, 2))));

	}
	/**
	 * clearActions stops the rotation and leaves the shadow at whatever angle it had reached.
	 */
	public void stopSpin()
		{

			shadow.clearActions();
                              shadow.setVisible(false);

		}

	public void addTouchHandler(){
		addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Only pointer 0 selects, so a second finger is ignored. Touch on the whole parent
				// group is switched off before select runs, so no other piece can be picked
				// meanwhile. Returning false means this listener gets no touchUp or drag for the
				// touch.
				if(pointer==0) {
					System.out.println(" touch on child object  "+ PieceImage.this);
					PieceImage.this.parent.setTouchable(Touchable.disabled);
					BoardController.select(PieceImage.this, LudoGame.pathLength);
				}
				return false;
			}
		});
	}

	@Override
	public String toString()
	{
		return "child "+this.childId+" pos "+row+column+" path "+pathIndex;
	}



}
