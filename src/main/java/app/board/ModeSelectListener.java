/*
 * Listens for touches on the mode-select uiGroup, gives sound and press feedback, and defers the
 * real handling to a ModeSelectClickAction queued after a short press animation. It holds the
 * widgets that the click action reveals and hides across the mode, view, color and start steps.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.config.LudoGame;

class ModeSelectListener extends InputListener {
	final PlayerSelectScreen screen;
	final Container viewLabel;
	final Container colorLabel;
	final Image[] viewButtons;
	final Image[] modeButtons;
	final Image startButton;

	ModeSelectListener(PlayerSelectScreen screen, Image[] modeButtons, Container viewLabel, Image[] viewButtons, Container colorLabel, Image startButton) {
		this.screen = screen;
		this.modeButtons = modeButtons;
		this.viewLabel = viewLabel;
		this.viewButtons = viewButtons;
		this.colorLabel = colorLabel;
		this.startButton = startButton;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only the first pointer counts, so a second finger cannot fire a parallel tap.
		if (pointer == 0) {
			final Actor tapped = screen.uiGroup.hit(x, y, true);

			if (tapped != null && tapped.getName() != null) {
				if (!LudoGame.muted) {
					LudoGame.tapSound.play();
				}
				// A non-null user object must be a Container, the button's label, which pulses
				// along with the button.
				if (tapped.getUserObject() != null){
                               		((Container)tapped.getUserObject()).addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
				}

				System.out.println(" touch down common group actor " + tapped.getName());
				// The click runs only after the 0.1 s shrink and 0.1 s grow finish, about 0.2 s
				// after the touch.
				tapped.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new ModeSelectClickAction(this, tapped))));
			}
		}
		// Returning false means this listener gets no touchUp or drag events for this touch.
		return false;
	}
}
