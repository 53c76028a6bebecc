/*
 * Carries out one tap on the player-select screen after its press animation, leading through
 * humans, then CPUs, then color, then start. Each step writes a static field of LudoGame, hides
 * the sibling buttons, reveals the next row and re-enables uiGroup, which is disabled at the top
 * of every run. The start branch turns humanPlayers, cpuPlayers and selectedColor into seat names,
 * token and box names, highlight colors, active flags and status texts. It then fades the stage to
 * StartTransition. Back and start leave uiGroup untouchable while the stage fades away.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.config.LudoGame;

class PlayerSelectClickAction implements Runnable {
	final PlayerSelectListener listener;
	final Actor tapped;
	PlayerSelectClickAction(PlayerSelectListener listener, Actor tapped) {
		this.listener = listener;
		this.tapped = tapped;
	}
	@Override
	public void run() {
               listener.screen.uiGroup.setTouchable(Touchable.disabled);
               // The tapped button stays untouchable even after uiGroup is re-enabled, so a chosen
               // button cannot be picked twice.
               tapped.setTouchable(Touchable.disabled);
		if (tapped.getName().startsWith("u")) {


            		// Names u0 to u3 map to one to four humans. cpuPlayers keeps its earlier value
            		// here unless the four-human case clears it.
            		if("u0".equals(tapped.getName())){
            			LudoGame.humanPlayers = 1;
            		}else if("u1".equals(tapped.getName())){
					LudoGame.humanPlayers = 2;
            		}else if("u2".equals(tapped.getName())){
					LudoGame.humanPlayers = 3;
            		}else if("u3".equals(tapped.getName())){
					LudoGame.humanPlayers = 4;
            		}
			for( byte i = 0; i < listener.screen.playerButtons.length; i++){
						if(tapped != listener.screen.playerButtons[i]){
               				listener.screen.playerButtons[i].setVisible(false);
               				((Container)listener.screen.playerButtons[i].getUserObject()).setVisible(false);
            			}
            }
            	// With four humans no seat is left for a CPU. The CPU row therefore shows only the
            	// None button, made untouchable, and the color row is revealed at once.
            	if(LudoGame.humanPlayers == 4){
            		LudoGame.cpuPlayers = 0;
            		listener.cpuLabel.setVisible(true);
                     listener.screen.cpuButtons[0].setVisible(true);
             	      listener.screen.cpuButtons[0].setTouchable(Touchable.disabled);
                     ((Container)listener.screen.cpuButtons[0].getUserObject()).setVisible(true);
            		listener.colorLabel.setVisible(true);
					for( byte i = 0; i < listener.screen.colorButtons.length; i++){
            				listener.screen.colorButtons[i].setVisible(true);
               		}
            	}else{
            		listener.cpuLabel.setVisible(true);
					// The range keeps the total at four or fewer. One human shows cpu1 to cpu3
					// (start 1, end 4), two humans show cpu0 to cpu2 (end 3), and three humans
					// show cpu0 and cpu1 (end 2). The None button is left out for one human, so a
					// single human must pick at least one CPU.
					for( byte i = (byte) ((LudoGame.humanPlayers == 1)?1:0); i < ((LudoGame.humanPlayers == 2)?3:((LudoGame.humanPlayers == 3)?2:listener.screen.cpuButtons.length)); i++){
							if(tapped != listener.screen.cpuButtons[i]){
               				listener.screen.cpuButtons[i].setVisible(true);
               				((Container)listener.screen.cpuButtons[i].getUserObject()).setVisible(true);
            				}
               			}
            	}
                     listener.screen.uiGroup.setTouchable(Touchable.enabled);
                     return;
		}
               // A name cpuN means N CPUs, and cpu0 is the None button. With four humans cpu0 is
               // untouchable and cannot be hit, so this branch does not run in that case.
               if (tapped.getName().startsWith("cpu")) {
            		if("cpu0".equals(tapped.getName())){
            			LudoGame.cpuPlayers = 0;
            		}else if("cpu1".equals(tapped.getName())){
					LudoGame.cpuPlayers = 1;
            		}else if("cpu2".equals(tapped.getName())){
					LudoGame.cpuPlayers = 2;
            		}else if("cpu3".equals(tapped.getName())){
					LudoGame.cpuPlayers = 3;
            		}
			for( byte i = 0; i < listener.screen.cpuButtons.length; i++){
					if(tapped != listener.screen.cpuButtons[i]){
                    			listener.screen.cpuButtons[i].setVisible(false);
                    			((Container)listener.screen.cpuButtons[i].getUserObject()).setVisible(false);
            			}
            }
            listener.colorLabel.setVisible(true);
			for( byte i = 0; i < listener.screen.colorButtons.length; i++){
                listener.screen.colorButtons[i].setVisible(true);
            }
                    listener.screen.uiGroup.setTouchable(Touchable.enabled);
                    return;
          }
              // The color index becomes selectedColor, which rotates the seat tables on start. The
              // other colors are hidden; the label stays.
              if (tapped.getName().startsWith("color")) {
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
             }
		if ("back".equalsIgnoreCase(tapped.getName())) {
			listener.screen.goBack();
		}else if ("start".equalsIgnoreCase(tapped.getName())) {
				// Marks the screen as leaving so the back key cannot start goBack during the fade.
				listener.screen.exiting = true;
				LudoGame.playerCount = LudoGame.cpuPlayers + LudoGame.humanPlayers;
				System.out.println(" touch on start button "+LudoGame.humanPlayers+"   "+LudoGame.cpuPlayers);
		
				// Names are chosen by the pair of counts. For two humans and one CPU, playerCount
				// is 3 and the seats read Player 1, Player 2, Cpu, Player 4. A pair matching no
				// branch, such as one human with no CPU, leaves playerNames unchanged.
				if(LudoGame.humanPlayers == 4){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Player 3";
					LudoGame.playerNames[3] = "Player 4";
				}else if(LudoGame.humanPlayers == 1 && LudoGame.cpuPlayers == 1){
					LudoGame.playerNames[0] = "You";
					LudoGame.playerNames[1] = "Cpu";
					LudoGame.playerNames[2] = "Player 3";
					LudoGame.playerNames[3] = "Player 4";
				}else if(LudoGame.humanPlayers == 1 && LudoGame.cpuPlayers > 1){
					LudoGame.playerNames[0] = "You";
					LudoGame.playerNames[1] = "Cpu 1";
					LudoGame.playerNames[2] = "Cpu 2";
					LudoGame.playerNames[3] = "Cpu 3";
				}else if(LudoGame.humanPlayers == 2 && LudoGame.cpuPlayers == 0){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Cpu";
					LudoGame.playerNames[3] = "Player 4";
				}else if(LudoGame.humanPlayers == 2 && LudoGame.cpuPlayers == 0){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Cpu";
					LudoGame.playerNames[3] = "Player 4";
				}else if(LudoGame.humanPlayers == 2 && LudoGame.cpuPlayers == 1){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Cpu";
					LudoGame.playerNames[3] = "Player 4";
				}else if(LudoGame.humanPlayers == 2 && LudoGame.cpuPlayers > 1){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Cpu 1";
					LudoGame.playerNames[3] = "Cpu 2";
				}else if(LudoGame.humanPlayers == 3 && LudoGame.cpuPlayers == 0){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Player 3";
					LudoGame.playerNames[3] = "Cpu";
				}else if(LudoGame.humanPlayers == 3 && LudoGame.cpuPlayers == 1){
					LudoGame.playerNames[0] = "Player 1";
					LudoGame.playerNames[1] = "Player 2";
					LudoGame.playerNames[2] = "Player 3";
					LudoGame.playerNames[3] = "Cpu";
				}

				// For selectedColor t, seat k gets index (t + k) mod 4; for example, t = 2 gives
				// tok2, tok3, tok0, tok1. With t = 0 and more than two players, only the first
				// playerCount slots are written. With two players they take 0 and 2. For t = 1..3
				// the rotation is used whatever the player count.
				if(LudoGame.selectedColor == 0 && LudoGame.playerCount > 2){
					for(byte a = 0; a < LudoGame.humanPlayers + LudoGame.cpuPlayers; a++){
					LudoGame.tokenNames[a] = "tok"+a;
				}
					for(byte a = 0; a < LudoGame.humanPlayers + LudoGame.cpuPlayers; a++){
					LudoGame.boxNames[a] = "box"+a;
				}
				}else if(LudoGame.selectedColor == 0 && LudoGame.playerCount == 2){
					// Slots 2 and 3 mirror slots 1 and 0, so every slot holds a color that is in
					// play.
					LudoGame.tokenNames[0] = "tok0";
					LudoGame.tokenNames[1] = "tok2";
					LudoGame.tokenNames[2] = "tok2";
					LudoGame.tokenNames[3] = "tok0";
					LudoGame.boxNames[0] = "box0";
					LudoGame.boxNames[1] = "box2";
					LudoGame.boxNames[2] = "box2";
					LudoGame.boxNames[3] = "box0";
				}else if(LudoGame.selectedColor == 1){
					LudoGame.tokenNames[0] = "tok1";
					LudoGame.tokenNames[1] = "tok2";
					LudoGame.tokenNames[2] = "tok3";
					LudoGame.tokenNames[3] = "tok0";
					LudoGame.boxNames[0] = "box1";
					LudoGame.boxNames[1] = "box2";
					LudoGame.boxNames[2] = "box3";
					LudoGame.boxNames[3] = "box0";
				}else if(LudoGame.selectedColor == 2){
					LudoGame.tokenNames[0] = "tok2";
					LudoGame.tokenNames[1] = "tok3";
					LudoGame.tokenNames[2] = "tok0";
					LudoGame.tokenNames[3] = "tok1";
					LudoGame.boxNames[0] = "box2";
					LudoGame.boxNames[1] = "box3";
					LudoGame.boxNames[2] = "box0";
					LudoGame.boxNames[3] = "box1";
				}else if(LudoGame.selectedColor == 3){
					LudoGame.tokenNames[0] = "tok3";
					LudoGame.tokenNames[1] = "tok0";
					LudoGame.tokenNames[2] = "tok1";
					LudoGame.tokenNames[3] = "tok2";
					LudoGame.boxNames[0] = "box3";
					LudoGame.boxNames[1] = "box0";
					LudoGame.boxNames[2] = "box1";
					LudoGame.boxNames[3] = "box2";
				}

				// highlightColors follow the same rotation as the names, taken from playerColors.
				// For example, selectedColor 3 gives the seats colors 3, 0, 1, 2. Unlike
				// tokenNames, all four slots are written for color 0 with more than two players.
				if(LudoGame.selectedColor == 0 && LudoGame.playerCount == 2){
					LudoGame.highlightColors[0] = LudoGame.playerColors[0];
					LudoGame.highlightColors[1] = LudoGame.playerColors[2];
					LudoGame.highlightColors[2] = LudoGame.playerColors[2];
					LudoGame.highlightColors[3] = LudoGame.playerColors[0];
				}else if(LudoGame.selectedColor == 0 && LudoGame.playerCount > 2){
					LudoGame.highlightColors[0] = LudoGame.playerColors[0];
					LudoGame.highlightColors[1] = LudoGame.playerColors[1];
					LudoGame.highlightColors[2] = LudoGame.playerColors[2];
					LudoGame.highlightColors[3] = LudoGame.playerColors[3];
				}else if(LudoGame.selectedColor == 1){
					LudoGame.highlightColors[0] = LudoGame.playerColors[1];
					LudoGame.highlightColors[1] = LudoGame.playerColors[2];
					LudoGame.highlightColors[2] = LudoGame.playerColors[3];
					LudoGame.highlightColors[3] = LudoGame.playerColors[0];
				}else if(LudoGame.selectedColor == 2){
					LudoGame.highlightColors[0] = LudoGame.playerColors[2];
					LudoGame.highlightColors[1] = LudoGame.playerColors[3];
					LudoGame.highlightColors[2] = LudoGame.playerColors[0];
					LudoGame.highlightColors[3] = LudoGame.playerColors[1];
				}else if(LudoGame.selectedColor == 3){
					LudoGame.highlightColors[0] = LudoGame.playerColors[3];
					LudoGame.highlightColors[1] = LudoGame.playerColors[0];
					LudoGame.highlightColors[2] = LudoGame.playerColors[1];
					LudoGame.highlightColors[3] = LudoGame.playerColors[2];
				}
				// Only the snake-and-ladder game sets these flags: human seats get true and CPU
				// seats false. For example, two humans and one CPU give true, true, false, and
				// slot 3 is left untouched.
				if (LudoGame.selectedGame == 1) {
					for( byte i = 0; i < LudoGame.humanPlayers; i++){
							LudoGame.playerActive[i] = true;
				}
					for( byte i = 0; i < LudoGame.cpuPlayers; i++){
							LudoGame.playerActive[i + LudoGame.humanPlayers] = false;
				}
			}

			// Indexed by seat, not rotated by selectedColor.
			for( byte i = 0; i < LudoGame.humanPlayers + LudoGame.cpuPlayers; i++){
					LudoGame.statusTexts[i] = "tok"+i;
			}

			// Fades the shared stage out for 0.25 s, runs StartTransition to swap screens at the
			// dark point, then fades back in so the next screen starts opaque.
			listener.screen.stage.addAction(Actions.sequence(Actions.fadeOut(.25f), Actions.run(new StartTransition(this)), Actions.fadeIn(.25f)));
		}
	}
}
