/*
 * Runs the tutorial mission as a chain of stages: read the intro, turn the ship, fire, destroy two
 * turrets, fly between two asteroids, destroy an enemy, then unlock the first mission and close.
 * onTouchEvent records the first turn and the first shot. checkConditionsForEvents is polled and
 * advances stages by testing boolean flags, each flipped once, against one shared
 * tutorialWaitTimer. That timer is restarted at most stage changes, so most stages wait a fixed
 * number of milliseconds after the one before. Each stage queues dialogues and sets the objective
 * text.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class TutorialLevel extends GameCore {
	
	private BasicEntity enemy1;
	private BasicEntity target1, target2;
	private boolean dialogueNextFlashBool = true;
	private boolean playerLearnedToPressNext = false;
	private boolean tutorialIntroDialogue = true;
	private boolean playerOrderedShipToTurn = false;
	private boolean playerLearnedToTurn = false;
	private boolean playerOrderedShipToFire = false;
	private boolean playerLearnedToFire = false;
	private boolean playerShootingTargets = false;
	private boolean playerLearningToFly = false;
	private boolean playerLearnedToFly = false;
	private boolean playerHasThrust = false;
	private boolean playerFighting = false;
	private boolean tutorialEnding = false;
	private boolean gameOver = false;
	private Timer tutorialWaitTimer = new Timer();
	
	//Loads Player's ship loadout
	@Override
	public void loadPlayerShip() {
		playershipType = "pr_frigate";
		playerNumHardpoints = 4;
		// Six cannon_2 entries are appended. get(i - 1) returns the entry just added only if the
		// hardpoint list was empty before the loop.
		for(int i = 1; i <= 6; i++) {
			playerHardpoints.add("cannon_2");
			//-Prepare info
			String tempHP = playerHardpoints.get(i - 1);
			// Non-digits are stripped to get the rating: "cannon_2" gives 2, hence a 2200 ms
			// cooldown. A name with no digits keeps rating 1.
			String tempString = tempHP.replaceAll("[\\D]", "");
			int tempRating = 1;
			if(!tempString.equals("")){
				tempRating = Integer.parseInt(tempString);
			}
			playerHardpointsRatings.add(tempRating);
			
			//-Determine cooldowns of hardpoints
			if(tempHP.contains("cannon")) {
				playerHardpointsCooldowns.add(tempRating*1100);
			}
			else if(tempHP.contains("side_thruster")) {
				playerHardpointsCooldowns.add(500);
			}
			else {
				playerHardpointsCooldowns.add(1000);
			}
		}
		playershipEngine = 2;
	}
	
	@Override
	public void initializeGame() {
		// Base setup runs first. Weapons, the health display, damage and the objective label are
		// then switched off until the tutorial hands them out.
		super.initializeGame();
		disableHardpoints();
		show_player_health = false;
		player.setInvulnerable();
		show_objective = false;
	}
	
	//Checks mission specific condition(s)
	@Override
	public void specialCheckConditions() {
		// Until the NEXT button is touched once, its sprite swaps between normal and flash every
		// 700 ms; the first touch restores the normal sprite and stops the flashing for good. This
		// shares tutorialWaitTimer with the stage checks, so while the button flashes that timer
		// keeps being restarted.
		if(!playerLearnedToPressNext && dialogueNextButton != null && dialogueNextButton.timesTouched == 0) {
			if(tutorialWaitTimer.getElapsed() > 700) {
				tutorialWaitTimer.storeTime();
				if(dialogueNextFlashBool) {
					dialogueNextButton.setSpritesheet("ui_dialogue_next_button");
				}
				else {
					dialogueNextButton.setSpritesheet("ui_dialogue_next_button_flash");
				}
				dialogueNextFlashBool = !dialogueNextFlashBool;
			}
		}
		else if(!playerLearnedToPressNext && dialogueNextButton != null && dialogueNextButton.timesTouched != 0) {
			playerLearnedToPressNext = true;
			dialogueNextButton.setSpritesheet("ui_dialogue_next_button");
		}
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c) {
		//Tutorial introduction
		if(tutorialIntroDialogue) {
			tutorialIntroDialogue = false;
			Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Welcome to Lost Stars! Press 'NEXT' to continue.");
			dialogueList.add(dialogue);
			dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Good! When this dialogue window is open gameplay will be paused.");
			dialogueList.add(dialogue);
			dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "That is your ship in the center of the screen.");
			dialogueList.add(dialogue);
			dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Tapping anywhere will order your ship to turn.");
			dialogueList.add(dialogue);
			dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Go ahead and give that a try now.");
			dialogueList.add(dialogue);
			currentObjective = "TAP SCREEN TO TURN SHIP";
		}
		
		//If player has finished viewing dialogues
		if(!tutorialIntroDialogue && dialogueList.isEmpty() && !gamePlayPaused && !dialogueShowing && tutorialWaitTimer.getElapsed() > 2000) {
			show_objective = true;
		}
		
		//Player has touched screen and turned ship awhile ago.
		if(playerOrderedShipToTurn && tutorialWaitTimer.getElapsed() > 5000) {
			enableHardpoints();
			playerOrderedShipToTurn = false;
			Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Now that you can turn your ship, try firing your weapons.");
			dialogueList.add(dialogue);
			show_objective = true;
			currentObjective = "TAP GREEN BUTTONS TO FIRE WEAPONS";
		}
		
		//Player has touched a button to fire a long time ago.
		if(playerOrderedShipToFire && tutorialWaitTimer.getElapsed() > 5000) {
			playerOrderedShipToFire = false;
			
			//Spawns a couple enemy turrets.
			target1 = new BasicEntity("vc_turret_cannon_d", map, new GridPoint(mapBuffer + 1, mapBuffer + 1), new Point(), gameContext);
			target1.setMaxHealth(5);
			target1.disableAI();
			map.addEntityToGrid(target1);
			target2 = new BasicEntity("vc_turret_cannon_l", map, new GridPoint(mapBuffer + 7, mapBuffer + 4), new Point(), gameContext);
			target2.setMaxHealth(5);
			target2.disableAI();
			map.addEntityToGrid(target2);
			playerShootingTargets = true;
			
			Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Great! Now let's see if you can destroy these defense turrets.");
			dialogueList.add(dialogue);
			show_objective = true;
			currentObjective = "DESTROY BOTH TURRETS";
		}
		
		//Targets have been spawned
		if(target1 != null && target2 != null) {
			// On the first frame with both turrets dead, the flag is cleared and the timer
			// restarted, opening a 4000 ms pause. playerHasThrust then keeps the next block from
			// running twice.
			if(target1.getIsDead() && target2.getIsDead() && playerShootingTargets) {
				playerShootingTargets = false;
				tutorialWaitTimer.storeTime();
			}
			
			if(target1.getIsDead() && target2.getIsDead() && !playerShootingTargets && !playerHasThrust) {
				if(tutorialWaitTimer.getElapsed() > 4000) {
					playerOrderedShipToFire = false;
					playerLearningToFly = true;
					playerHasThrust = true;
					enableThrust();
					
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_1", map, new GridPoint(mapBuffer + 8, mapBuffer + 2), new Point(), gameContext));
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_4", map, new GridPoint(mapBuffer + 8, mapBuffer + 5), new Point(), gameContext));
					// The two squares between the asteroids at (8,2) and (8,5) are marked as the
					// fly-through goal.
					map.getGridSquare(mapBuffer + 8, mapBuffer + 3).setObjectiveLocation(true);
					map.getGridSquare(mapBuffer + 8, mapBuffer + 4).setObjectiveLocation(true);
					
					Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Looks like you're ready to learn how to fly.");
					dialogueList.add(dialogue);
					dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Hold down the thruster button to accelerate.");
					dialogueList.add(dialogue);
					dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Try to fly between the pair of asteroids.");
					dialogueList.add(dialogue);
					
					show_objective = true;
					currentObjective = "FLY BETWEEN THE ASTEROIDS";
				}	
			}
			
			//Check if player has learned to fly between asteroids
			if(playerLearningToFly && !playerLearnedToFly) {
				GridPoint player_position = player.getMapGridLocation();
				// Reaching either gap square, (8,4) or (8,3), counts, and restarts the timer for
				// the 1000 ms pause before the fight.
				if(player_position.getX() == mapBuffer + 8 && player_position.getY() == mapBuffer + 4) {
					playerLearnedToFly = true;
					tutorialWaitTimer.storeTime();
				}
				if(player_position.getX() == mapBuffer + 8 && player_position.getY() == mapBuffer + 3) {
					playerLearnedToFly = true;
					tutorialWaitTimer.storeTime();
				}
			}
			
			//Player has learned to fly. Spawn enemy.
			if(playerLearnedToFly && !playerFighting) {
				if(tutorialWaitTimer.getElapsed() > 1000) {
					playerFighting = true;
					//Remove objective squares
					map.getGridSquare(mapBuffer + 8, mapBuffer + 3).setObjectiveLocation(false);
					map.getGridSquare(mapBuffer + 8, mapBuffer + 4).setObjectiveLocation(false);
					
					//Add more elements
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_3", map, new GridPoint(mapBuffer + 3, mapBuffer + 2), new Point(), gameContext));
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_2", map, new GridPoint(mapBuffer + 3, mapBuffer + 5), new Point(), gameContext));
					// The guard spawns at (5,2); its death is checked every poll below.
					enemy1 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 5, mapBuffer + 2), new Point(), gameContext);
					map.addEntityToGrid(enemy1);
					
					Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Time to use what you've learnt, destroy the enemy ship!");
					dialogueList.add(dialogue);
					
					show_objective = true;
					currentObjective = "DESTROY THE ENEMY SHIP";
				}
			}
			
			// playerVictorious is inherited state. It is set here on the first poll that finds the
			// guard dead, which starts a 3500 ms wait.
			if(enemy1 != null && enemy1.getIsDead() && !playerVictorious) {
				playerVictorious = true;
				tutorialWaitTimer.storeTime();
			}
			
			if(playerVictorious && !tutorialEnding) {
				if(tutorialWaitTimer.getElapsed() > 3500) {
					Dialogue dialogue = new Dialogue(map, gameContext, "portrait_tutorial", "Congratulations! You are now ready to play Lost Stars.");
					dialogueList.add(dialogue);
					tutorialEnding = true;
					tutorialWaitTimer.storeTime();
					show_objective = false;
				}
			}
			
			// Moves from ending to gameOver on the very next poll and restarts the timer for the
			// final 800 ms before unlocking act1_mission1 and closing.
			if(tutorialEnding && !gameOver) {
				gameOver = true;
				tutorialWaitTimer.storeTime();
			}
			
			if(gameOver && tutorialWaitTimer.getElapsed() > 800) {
				unlockMission("act1_mission1");
				setNextMission("act1_mission1");
				victorySplash("");
				finish();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// The checks below read lastTouchChangedHeading and lastTouchFiredWeapons after the base
		// handler has processed this event.
		super.onTouchEvent(me);
		
		//Player has touched the screen
		if(!playerLearnedToTurn && lastTouchChangedHeading && !dialogueShowing) {
			playerLearnedToTurn = true;
			playerOrderedShipToTurn = true;
			tutorialWaitTimer.storeTime();
		}
		
		if(!playerLearnedToFire && lastTouchFiredWeapons && !dialogueShowing) {
			playerLearnedToFire = true;
			playerOrderedShipToFire = true;
			tutorialWaitTimer.storeTime();
		}
		// Returns false no matter what the base handler returned.
		return false;
	}
}
