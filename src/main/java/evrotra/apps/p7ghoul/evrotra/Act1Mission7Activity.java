/*
 * Scripts one story mission as a state machine over one-shot boolean flags, checked in a fixed
 * order on every call to checkConditionsForEvents. The mission runs an intro dialogue, then a
 * camera cinematic that spawns the first enemy group and the seeker ships, then an engagement
 * phase where the escort leo is released and enemy waves are added. Once no enemies remain it
 * plays a closing dialogue and records achievement and unlock data in SharedPreferences. The
 * single inherited eventWaitTimer is reused by several phases, so each phase restarts it with
 * storeTime before a later block reads its elapsed time. The field defaults are set in both the
 * constructor and resetMissionBooleans.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class Act1Mission7Activity extends GameCore {

	/**
	 * True only until the first call to checkConditionsForEvents, which clears it and queues the
	 * intro lines.
	 */
	private boolean introDialogue;
	
	/**
	 * Set together with the intro dialogue; the cinematic waits until that dialogue queue has
	 * drained.
	 */
	private boolean cinematic1Ready;
	private boolean cinematic1Started;
	
	/**
	 * Set when the camera has gone far enough toward the low-x map edge; it also starts the rest
	 * pause on eventWaitTimer.
	 */
	private boolean camera1ReachedDestination;
	private boolean cameraReturning;
	private boolean cinematic1Over;
	
	/**
	 * Becomes true once leo's AI has been switched on, 6000 ticks after the cinematic ends.
	 */
	private boolean leoEngaged;
	private boolean wave2;
		
	/**
	 * Once set, every later call re-aims the camera's velocity at the player. Nothing but
	 * resetMissionBooleans clears it.
	 */
	private boolean cameraReturningToPlayer;
	
	private boolean lastDialogue;
		
	/**
	 * Marks that the closing dialogue queue has emptied, which lets the game-over block run.
	 */
	private boolean outroWaitTime;
	private boolean gameOver;
	
	/**
	 * Escort ship created in initializeGame and kept so later phases can start its thrust and AI.
	 */
	private BasicEntity leo;
	/**
	 * Null until the cinematic starts, so the steering block at the top of
	 * checkConditionsForEvents checks it before use.
	 */
	private BasicEntity camera;
		
	public Act1Mission7Activity() {
		introDialogue = true;
		
		cinematic1Ready = false;
		cinematic1Started = false;
			
		camera1ReachedDestination = false;
		cameraReturning = false;
		cinematic1Over = false;
		
		leoEngaged = false;
		wave2 = false;
		
		cameraReturningToPlayer = false;
		
		lastDialogue = false;
		outroWaitTime = false;
		
		gameOver = false;
	}

	/**
	 * Faces the player toward -x, spawns leo next to it, and hides the objective until the engage
	 * dialogue replaces it.
	 */
	public void initializeGame() {
		super.initializeGame();
		
        player.setHeading(new Heading(-1f, 0f));
        player.setTargetHeading(new Heading(-1f, 0f));
		
		loadLeo();
		
		show_objective = false;
	}
	
	/**
	 * Each block tests its own flag and sets it when it fires, so each phase step runs at most
	 * once. Because the blocks are checked top to bottom in one call, a phase can start in the
	 * same call as the one before it, provided its own condition already holds.
	 */
	public void checkConditionsForEvents(Canvas c) {
		// Re-aims the velocity toward the player's current position on every call, so the
		// returning camera follows a moving ship and does not fly in a fixed line.
		if (camera != null && cameraReturningToPlayer) {
			Heading playerHeading = camera.getHeadingToLocation(player.getRelativePosition());
            //move it towards the player
            camera.setVelocityHeading(playerHeading);
		}
		
		if (introDialogue) {
			introDialogue = false;
			//load and engage intro dialogue
			cinematic1Ready = true;
			dialogue_Intro();
		}
		
		// The emptiness check is what holds the cinematic back until the player has read the five
		// intro lines.
		if (cinematic1Ready && !cinematic1Started && dialogueList.isEmpty()) {
			//set up camera and set it in motion, give control to camera
			cinematic1Started = true;
			
			loadCamera1();
			enableCinematicMode();
			setCameraEntity(camera);
			
			//set up wave 1
			loadVC1();
			
			//set up the seekers
			loadSV();
		}
		
		// The camera moves toward lower x at velocity 6, so this fires once its grid column is
		// within 6 cells of the map buffer. For example, starting at column mapBuffer+20, it stops
		// on the first call that sees column mapBuffer+6 or less.
		if (cinematic1Started && !camera1ReachedDestination && camera.getGridX() <= mapBuffer+6) {
			//place camera at rest briefly
			camera1ReachedDestination = true;
			
			eventWaitTimer.storeTime(map.getGameTicks());
			
			camera.setVelocity(0);
		}
		
		// The camera waits more than 2000 ticks at rest before it turns back.
		if (camera1ReachedDestination && !cameraReturning) {
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 2000) {
				//swing camera back the other way towards the player ship
				//face the opposite way
				cameraReturning = true;
				cameraReturningToPlayer = true;
				
				camera.setHeading(camera.getVelocityHeading().getOppositeHeading());
				camera.setTargetHeading(camera.getVelocityHeading().getOppositeHeading());
				
				//move the opposite way
				camera.setVelocityHeading(camera.getVelocityHeading().getOppositeHeading());
				camera.setAcceleration(0.2f);
	            camera.setMaxSpeed(7);
	            camera.toggleThrust(true);
			}
		}
		
		// Only the distance to the player is checked here. The cinematic ends when the camera is
		// within 80 units of the player, whether it is still resting or already on its way back.
		if (camera1ReachedDestination && !cinematic1Over && camera.getDistanceToEntity(player) < 80) {
			//camera is back at the player
			//load dialogue
			cinematic1Over = true;
			dialogue_Engage();
			//return camera control to player
			setCameraEntity(player);
			disableCinematicMode();
			
			//"kill" the camera just in case
			camera.actionKill();
			
			//turn on leo's engines
			leo.toggleThrust(true);
			
			//start timer for leo's AI
			eventWaitTimer.storeTime(map.getGameTicks());
			
			//initiate combat
			loadVC2();
			
			//overwrite initial objective
			show_objective = true;
			currentObjective = "DESTROY THE VERMEER";
		}
		
		if (cinematic1Over && !leoEngaged) {
			//leo AI begins 6 seconds later
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 6000) {
				leoEngaged = true;
				leo.enableAI();
			}
		}
		
		// This adds the third enemy group once, the first time fewer than 4 player targets remain.
		// It is checked before the no-enemies test below, so in the same call those ships are
		// already on the map when that test runs.
		if (cinematic1Over && !wave2) {
			//check for fewer than 4 player targets left in the system
			if (map.playerTargetsRemaining() < 4) {
				wave2 = true;
				loadVC3();
			}
		}
		
		if (cinematic1Over && !lastDialogue) {
			if (!map.checkForEnemies()) {
				//no enemies remain in the system
				lastDialogue = true;
				
				//remove the objective flag
				show_objective = false;
				
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}
		
		// playerVictorious is inherited. Setting it here both stops this block from running again
		// and gates the outro block below.
		if (lastDialogue && !playerVictorious) {
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 2000) {
				playerVictorious = true;
				
				//make sure the player is invulnerable
				player.setInvulnerable();
				
				//victory lap, load up the last dialogue lines
				dialogue_Last();
			}
		}
		
		if (playerVictorious && !outroWaitTime) {
			if (dialogueList.isEmpty()) {
				outroWaitTime = true;
			}
		}
		
		// This runs once after the closing lines are read. It restarts the timer for the final
		// wait, and the achievement dialogue it may queue can show during that wait.
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			//wait 1.5 seconds before showing up the splash
			eventWaitTimer.storeTime(map.getGameTicks());
			
			//check achievements
			checkAchievements();
			
			//dirty: check the specific conditions for this mission's achievement manually 
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			// This achievement is read and written directly in the "achievements" preferences. Its
			// line is queued only the first time, so replays do not show it again.
			Boolean b = sp.getBoolean("achiev_2_finish_act_1", false);
			if (!b) {
				//the achievement hasn't been unlocked yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_2_finish_act_1", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_2_finish_act_1", "FINISHED ACT 1: GRAVEYARD");
				dialogueList.add(dialogue);
			}
		}
		
		if (gameOver) {
			//finish the mission after a wait period
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
				
				//unlock act 2 mission 1
				unlockMission("act2_mission1");
				
				//force call the next mission to this one
				setNextMission("act2_mission1");
				
				//get stats for whether or not to unlock the sv_seeker ship
				boolean newUnlock = true;
				// The "ships" entry must be read before unlockShip, because that entry is what
				// tells a first unlock (with the ship message) from a replay (with an empty
				// splash).
				SharedPreferences spShips = getSharedPreferences("ships", MODE_PRIVATE);
				if (spShips.getBoolean("sv_seeker", false)) {
					newUnlock = false;
				}
				
				//unlock sv seeker
				unlockShip("sv_seeker");					
				
				//display victory splash
				if (newUnlock) {
					victorySplash("NEW SHIP UNLOCKED!\n\nSEEKER CLASS RAIDER");
				} else {
					victorySplash("");
				}
	
				//finish the activity
				finish();
			}
		}
		
		// Call parent method
		super.checkConditionsForEvents(c);
	}

	/**
	 * This must set the same defaults as the constructor, and it also clears the inherited
	 * playerVictorious. It does not clear the camera or leo references; those are replaced when
	 * the mission loads them again.
	 */
	public void resetMissionBooleans() {
		introDialogue = true;
		
		cinematic1Ready = false;
		cinematic1Started = false;	
		
		camera1ReachedDestination = false;
		cameraReturning = false;
		cinematic1Over = false;
		
		leoEngaged = false;
		wave2 = false;
		
		cameraReturningToPlayer = false;
		
		lastDialogue = false;		
		outroWaitTime = false;
		

		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * The camera entity starts at the player's grid cell and pixel point, heading -x at a fixed
	 * velocity of 6. It has no thrust, so it keeps that speed until the rest block stops it.
	 */
	private void loadCamera1() {
		camera = new BasicEntity("camera", map, player.getGridPoint(), player.getXYpoint(), gameContext);
		camera.setHeading(new Heading(-1f, 0f));
		camera.setVelocityHeading(new Heading(camera.getHeading()));
		
		camera.setVelocity(6);
		
		map.addEntityToGrid(camera);
	}
	
	/**
	 * Leo spawns one cell up and left of the player. It starts invulnerable, with AI off and no
	 * thrust, so it stays parked through the cinematic until the engage and timer blocks start it.
	 */
	private void loadLeo() {
        int leox = player.getGridX() - 1;
        int leoy = player.getGridY() - 1;
		
		leo = new BasicEntity("leo_carina", map, new GridPoint(leox, leoy), new android.graphics.Point(), gameContext);
		leo.disableAI();
		leo.setInvulnerable();
		leo.setWeaponLoadout("cannon", 3);
		
        leo.setHeading(new Heading(-1f, 0f));
        leo.setVelocityHeading(new Heading(-1f, 0f));
        leo.setTargetHeading(new Heading(-1f, 0f));
		
		leo.setLeashingMidRange(player);
		
		map.addEntityToGrid(leo);
	}
	
	/**
	 * Three seeker ships are placed at fixed offsets from mapBuffer. Each has thrust on and a
	 * diagonal or -x heading, and each is leashed to the player.
	 */
	private void loadSV() {
		BasicEntity sv = new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer+4, mapBuffer+4), new android.graphics.Point(), gameContext);
		sv.setWeaponLoadout("cannon", 2);
		
        sv.setAllHeadings(new Heading(-1f, 1f));
        sv.toggleThrust(true);
		
		sv.setLeashingMidRange(player);
		
		map.addEntityToGrid(sv);
		
		BasicEntity sv1 = new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer+4, mapBuffer+9), new android.graphics.Point(), gameContext);
		sv1.setWeaponLoadout("cannon", 2);
		
        sv1.setAllHeadings(new Heading(-1f, -1f));
        sv1.toggleThrust(true);
		
		sv1.setLeashingMidRange(player);
		
		map.addEntityToGrid(sv1);
		
		BasicEntity sv2 = new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer+14, mapBuffer+5), new android.graphics.Point(), gameContext);
		sv2.setWeaponLoadout("cannon", 2);
		
        sv2.setAllHeadings(new Heading(-1f, 0f));
        sv2.toggleThrust(true);
		
		sv2.setLeashingMidRange(player);
		
		map.addEntityToGrid(sv2);
	}
	
	/**
	 * The first enemy group, two guards and one harrasser, is spawned while the camera flies over
	 * them. Only the harrasser uses buckshot.
	 */
	private void loadVC1() {
		BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+6, mapBuffer+4), new android.graphics.Point(), gameContext);
		vc.setWeaponLoadout("cannon", 2);
		
        vc.setAllHeadings(new Heading(-1f, 1f));
        vc.toggleThrust(true);
		
		vc.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc);
		
		BasicEntity vc1 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+7, mapBuffer+2), new android.graphics.Point(), gameContext);
		vc1.setWeaponLoadout("buckshot", 1);
		
        vc1.setAllHeadings(new Heading(0f, 1f));
        vc1.toggleThrust(true);
		
		vc1.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc1);
		
		BasicEntity vc2 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+9, mapBuffer+8), new android.graphics.Point(), gameContext);
		vc2.setWeaponLoadout("cannon", 2);
		
        vc2.setAllHeadings(new Heading(-1f, -1f));
        vc2.toggleThrust(true);
		
		vc2.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc2);
	}
	
	/**
	 * The second group, one guard and two harrassers, spawns at the end of the cinematic, once
	 * combat begins.
	 */
	private void loadVC2() {
		BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+12, mapBuffer+2), new android.graphics.Point(), gameContext);
		vc.setWeaponLoadout("cannon", 2);
		
        vc.setAllHeadings(new Heading(1f, 1f));
        vc.toggleThrust(true);
		
		vc.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc);
		
		BasicEntity vc1 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+11, mapBuffer+8), new android.graphics.Point(), gameContext);
		vc1.setWeaponLoadout("cannon", 1);
		
        vc1.setAllHeadings(new Heading(0f, 1f));
        vc1.toggleThrust(true);
		
		vc1.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc1);
		
		BasicEntity vc2 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+5, mapBuffer+5), new android.graphics.Point(), gameContext);
		vc2.setWeaponLoadout("cannon", 2);
		
        vc2.setAllHeadings(new Heading(0f, -1f));
        vc2.toggleThrust(true);
		
		vc2.setLeashingMidRange(player);
		
		map.addEntityToGrid(vc2);
	}
	
	/**
	 * The spawn side depends on the player's column. For example, a player at mapBuffer+8 takes
	 * the first branch and the ships appear at columns mapBuffer+21 to +23 heading +x. A player at
	 * mapBuffer+12 or beyond gets them at columns +1 to +3 heading -x.
	 */
	private void loadVC3() {
		if (player.getGridX() < mapBuffer + 12) {
			// player is on the left side of the map
			BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+22, mapBuffer+8), new android.graphics.Point(), gameContext);
			vc.setWeaponLoadout("cannon", 2);
			
	        vc.setAllHeadings(new Heading(1f, 0f));
	        vc.toggleThrust(true);
			
			vc.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc);
			
			BasicEntity vc1 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+23, mapBuffer+4), new android.graphics.Point(), gameContext);
			vc1.setWeaponLoadout("cannon", 2);
			
	        vc1.setAllHeadings(new Heading(1f, 0f));
	        vc1.toggleThrust(true);
			
			vc1.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc1);
			
			BasicEntity vc2 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+21, mapBuffer+3), new android.graphics.Point(), gameContext);
			vc2.setWeaponLoadout("buckshot", 2);
			
	        vc2.setAllHeadings(new Heading(1f, 0f));
	        vc2.toggleThrust(true);
			
			vc2.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc2);

		} else {
			// player is on the right side of the map
			BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+2, mapBuffer+8), new android.graphics.Point(), gameContext);
			vc.setWeaponLoadout("cannon", 2);
			
	        vc.setAllHeadings(new Heading(-1f, 0f));
	        vc.toggleThrust(true);
			
			vc.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc);
			
			BasicEntity vc1 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+3, mapBuffer+2), new android.graphics.Point(), gameContext);
			vc1.setWeaponLoadout("cannon", 2);
			
	        vc1.setAllHeadings(new Heading(-1f, 0f));
	        vc1.toggleThrust(true);
			
			vc1.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc1);
			
			BasicEntity vc2 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+1, mapBuffer+3), new android.graphics.Point(), gameContext);
			vc2.setWeaponLoadout("buckshot", 2);
			
	        vc2.setAllHeadings(new Heading(-1f, 0f));
	        vc2.toggleThrust(true);
			
			vc2.setLeashingMidRange(player);
			
			map.addEntityToGrid(vc2);
		}
	}
	
	/**
	 * Queues five lines in the order they are shown. The cinematic starts once this queue is
	 * empty.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, there is a sizeable Vermeer relief force ahead.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "Judging from their current vectors, they must be moving to reinforce the graveyard.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_leo_carina", "We'd be better off avoiding them and regrouping with our forces at the graveyard.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Remember your place Second Captain, I'll decide whether we engage or-");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, sensors indicate the Vermeer forces are under fire.");
		dialogueList.add(dialogue4);
	}
	
	private void dialogue_Engage() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "The Vermeer are distracted by the Savages...");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "The Savages are outnumbered, the Vermeer clearly have the upper hand.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "We can take advantage of the situation, Carina-");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_leo_carina", "First Captain?");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Wipe them out.");
		dialogueList.add(dialogue4);
	}
	
	/**
	 * The outro block waits for these five lines to drain before the mission can end.
	 */
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "That's the last of them.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Right, that should limit their strength in the region.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_leo_carina", "I don't like this, the Savages have never been so bold before.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "If they're causing problems for the Vermeer, then I'm not concerned.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Let's move out.");
		dialogueList.add(dialogue4);
	}
	
	/**
	 * Passes the event to GameCore, then returns false no matter what the parent returned.
	 */
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		
		return false;
	}
}
