package app.board;

import app.config.LudoGame;

/**
 * selectedGame 0 opens LudoScreen. Any other value that reaches here (1, since 2 and above use the
 * mode flow) opens BoardScreen2. Both get the same stage and assets.
 */
class StartTransition implements Runnable {
	final PlayerSelectClickAction clickAction;

	StartTransition(PlayerSelectClickAction clickAction) {
		this.clickAction = clickAction;
	}

	@Override
	public void run() {
		if (LudoGame.selectedGame == 0) {
			LudoGame.instance.setScreen(new LudoScreen(clickAction.listener.screen.stage, clickAction.listener.screen.assets));

		} else {
			LudoGame.instance.setScreen(new BoardScreen2(clickAction.listener.screen.stage, clickAction.listener.screen.assets));

		}

	}
}
