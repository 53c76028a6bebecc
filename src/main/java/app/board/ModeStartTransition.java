/*
 * Runs between the fades of a mode-select start and replaces the current screen with a BoardScreen
 * built on the same stage and assets.
 */
package app.board;

import app.config.LudoGame;

class ModeStartTransition implements Runnable {
	final ModeSelectClickAction clickAction;

	ModeStartTransition(ModeSelectClickAction clickAction) {
		this.clickAction = clickAction;
	}

	@Override
	public void run() {

			LudoGame.instance.setScreen(new BoardScreen(clickAction.listener.screen.stage, clickAction.listener.screen.assets));

}
}
