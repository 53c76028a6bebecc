/*
 * Carries out one tap on the mode-select screen once its press animation ends, leading the player
 * through mode, then view, then color, then start. Each step stores the choice in a static field
 * of LudoGame, hides the sibling buttons and their label containers, reveals the next row and
 * re-enables uiGroup. Touch on uiGroup is switched off at the top of every run. Back and start
 * leave it off while the stage fades away. The start branch turns the stored mode and color into
 * player counts, piece images and names before handing off to ModeStartTransition.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.config.LudoGame;

class ModeSelectClickAction implements Runnable {
	final ModeSelectListener listener;
	final Actor tapped;
	ModeSelectClickAction(ModeSelectListener listener, Actor tapped) {
		this.listener = listener;
		this.tapped = tapped;
	}
	@Override
	public void run() {
               // Blocks further taps while this step runs. Only uiGroup is re-enabled later, so
               // the tapped button itself stays untouchable and a chosen button cannot fire twice.
               listener.screen.uiGroup.setTouchable(Touchable.disabled);
               tapped.setTouchable(Touchable.disabled);
		// This prefix is checked before the others, so any name beginning with u is handled as a
		// mode button.
		if (tapped.getName().startsWith("u")) {


            		// The mode index is stored in sholoMode. On start, 0 becomes one human
            		// against one CPU, and 1 becomes two humans.
            		if("u0".equals(tapped.getName())){
            			LudoGame.sholoMode = 0;
            		}else if("u1".equals(tapped.getName())){
					LudoGame.sholoMode = 1;
            		}
			// The check compares by identity, so the chosen mode button and its label stay on
			// screen while the other one disappears.
			for( byte i = 0; i < listener.modeButtons.length; i++){
						if(tapped != listener.modeButtons[i]){
               				listener.modeButtons[i].setVisible(false);
               				((Container)listener.modeButtons[i].getUserObject()).setVisible(false);
            			}
            }
            	
            	listener.viewLabel.setVisible(true);
				for( byte i = 0; i < listener.viewButtons.length; i++){
            		listener.viewButtons[i].setVisible(true);
               		((Container)listener.viewButtons[i].getUserObject()).setVisible(true);
                }
                     listener.screen.uiGroup.setTouchable(Touchable.enabled);
                     return;
		}
              if ("back".equalsIgnoreCase(tapped.getName())) {
			listener.screen.goBack();
		 } else if (tapped.getName().startsWith("view")) {
            		// The view index is stored in sholoView.
            		if("view0".equals(tapped.getName())){
            			LudoGame.sholoView = 0;
            		}else if("view1".equals(tapped.getName())){
					LudoGame.sholoView = 1;
            		}
			for( byte i = 0; i < listener.viewButtons.length; i++){
						if(tapped != listener.viewButtons[i]){
               				listener.viewButtons[i].setVisible(false);
               				((Container)listener.viewButtons[i].getUserObject()).setVisible(false);
            			}
            }
            	
            	listener.colorLabel.setVisible(true);
				// The color buttons come from the screen's array and carry no label container, so
				// only the images are shown.
				for( byte i = 0; i < listener.screen.colorButtons.length; i++){
            		listener.screen.colorButtons[i].setVisible(true);
               	}
                     listener.screen.uiGroup.setTouchable(Touchable.enabled);
                     return;
		 } else if (tapped.getName().startsWith("color")) {
            		if("color0".equals(tapped.getName())){
            			LudoGame.selectedColor = 0;
            		}else if("color1".equals(tapped.getName())){
					LudoGame.selectedColor = 1;
            		}else if("color2".equals(tapped.getName())){
					LudoGame.selectedColor = 2;
            		}else if("color3".equals(tapped.getName())){
					LudoGame.selectedColor = 3;
            		}
			for( byte i = 0; i < listener.screen.colorButtons.length; i++){
					if(tapped != listener.screen.colorButtons[i]){
                    			listener.screen.colorButtons[i].setVisible(false);
            			}
            }
            listener.startButton.setVisible(true);
            ((Container)listener.startButton.getUserObject()).setVisible(true);
                    listener.screen.uiGroup.setTouchable(Touchable.enabled);
                    return;
        } else if ("start".equals(tapped.getName())) {
			// Any mode other than 0 counts as two humans, and playerCount comes out as 2 in both
			// cases.
			LudoGame.humanPlayers = (LudoGame.sholoMode == 0)?1:2;
			LudoGame.cpuPlayers = (LudoGame.sholoMode == 0)?1:0;
			LudoGame.playerCount = LudoGame.humanPlayers + LudoGame.cpuPlayers;

		// The opponent's piece is the color two steps round. For example, selectedColor 1 gives
		// sholo1 to the chooser and sholo3 to the other side. Any value other than 0 to 2 falls
		// into the last branch.
		if(LudoGame.selectedColor == 0){ 
			LudoGame.chosenPieceImage = "sholo0";
			LudoGame.otherPieceImage = "sholo2";
		}else if(LudoGame.selectedColor == 1){
			LudoGame.chosenPieceImage = "sholo1";
			LudoGame.otherPieceImage = "sholo3";
		}else if(LudoGame.selectedColor == 2){
			LudoGame.chosenPieceImage = "sholo2";
			LudoGame.otherPieceImage = "sholo0";
		}else{
			LudoGame.chosenPieceImage = "sholo3";
			LudoGame.otherPieceImage = "sholo1";
		}

		// Only the first two name slots are written; the others keep whatever they held.
		if(LudoGame.sholoMode == 0){
			LudoGame.playerNames[0] = "You";
			LudoGame.playerNames[1] = "Cpu";
		}else{
			LudoGame.playerNames[0] = "Player 1";
			LudoGame.playerNames[1] = "Player 2";
		}

	System.out.println(" touch on start btn sholo "+LudoGame.chosenPieceImage + LudoGame.otherPieceImage);
		// Set before the fade so that a back key press during the transition does not also start
		// goBack.
		listener.screen.exiting = true;
			// The stage root fades out over 0.25 s, the screen is swapped at the dark point, and
			// the same stage then fades back in under the new screen.
			listener.screen.stage.addAction(Actions.sequence(Actions.fadeOut(.25f), Actions.run(new ModeStartTransition(this)), Actions.fadeIn(.25f)));
		}
	}
}
