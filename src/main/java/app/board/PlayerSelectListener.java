/*
 * Receives touches on the player-select uiGroup, gives sound and press feedback, and queues a
 * PlayerSelectClickAction to run once the press animation ends. It keeps the CPU label, color
 * label and start button that the click action reveals. The button arrays are read from the
 * screen.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.config.LudoGame;

class PlayerSelectListener extends InputListener {
	final PlayerSelectScreen screen;
	final Container cpuLabel;
	final Container colorLabel;
	final Image startButton;

	PlayerSelectListener(PlayerSelectScreen screen, Container cpuLabel, Container colorLabel, Image startButton) {
		this.screen = screen;
		this.cpuLabel = cpuLabel;
		this.colorLabel = colorLabel;
		this.startButton = startButton;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only pointer 0 is handled, so extra fingers are ignored.
		if (pointer == 0) {
			final Actor tapped = screen.uiGroup.hit(x, y, true);

			if (tapped != null && tapped.getName() != null) {
				if (!LudoGame.muted) {
					LudoGame.tapSound.play();
				}
				// The cast assumes any user object is the button's label Container. Color buttons
				// carry none and skip this pulse.
				if (tapped.getUserObject() != null){
                               	((Container)tapped.getUserObject()).addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
				}

				System.out.println(" touch down common group actor " + tapped.getName());
				tapped.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new PlayerSelectClickAction(this, tapped))));
			}
		}
		return false;
	}
}
