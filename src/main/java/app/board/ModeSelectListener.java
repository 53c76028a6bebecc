package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.config.LudoGame;

/**
 * Same gesture handling as PlayerSelectListener: pointer 0 only, and the click is deferred until
 * the 0.2 s pulse ends. It dispatches to ModeSelectClickAction and holds the mode flow's own
 * button arrays.
 */
class ModeSelectListener extends InputListener {
	final PlayerSelectScreen screen;
	final Container viewLabel;
	final Container colorLabel;
	final Image[] viewButtons;
	final Image[] modeButtons;
	final Image startButton;

	ModeSelectListener(PlayerSelectScreen ps, Image[] btns, Container lbl1, Image[] viewbtns, Container lbl2, Image snbtn) {
		screen = ps;
		modeButtons = btns;
		viewLabel = lbl1;
		viewButtons = viewbtns;
		colorLabel = lbl2;
		startButton = snbtn;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer == 0) {
			final Actor commonActor = screen.uiGroup.hit(x, y, true);

			if (commonActor != null && commonActor.getName() != null) {
				if (!LudoGame.soundOn) {
					LudoGame.tapSound.play();
				}
				if (commonActor.getUserObject() != null){
                               		((Container)commonActor.getUserObject()).addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
				}

				System.out.println(" touch down common group actor " + commonActor.getName());
				commonActor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new ModeSelectClickAction(this, commonActor))));
			}
		}
		return false;
	}
}
