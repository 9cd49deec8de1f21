/*
 * Scripts an escort mission: initializeGame places the first enemy wave and two allies, and each
 * call to checkConditionsForEvents steps through a chain of boolean flags. The chain runs from an
 * intro camera flight to the princess and back, through guarding the allies while reinforcements
 * arrive, to a closing dialogue, unlocks and finish(). Each stage clears its own flag and sets the
 * next, so each block's one-time work runs once. The single eventWaitTimer is shared by all stages
 * and restarted at each change, so every delay counts from the most recent storeTime.
 * resetMissionBooleans restores the flags to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission2Activity extends GameCore {

	
	// Entities
	private BasicEntity leo, princess, camera, spawnedGuard, spawnedHarrasser, spawnedDecree;
	
	// Event Booleans
	private boolean introCinematicStarted = true, cameraSeekingPrincess = false, introDialogue = false, cameraSeekingPlayer = false,
					wave1 = false, wave1spawned = false, wave1finished = false, cameraReturningToPlayer = false,
					peopleDied = false, lastDialogue = false, outroWaitTime = false, gameOver = false;
	
	// Counters
	private int guardsDefeated = 0, harrassersDefeated = 0, decreesDefeated = 0;
	
		
	public Act2Mission2Activity() {
		//empty constructor
	}
	

	
	public void initializeGame() {
		super.initializeGame();
		
		// level-specific stuff
		firstWave();
		// loadPrincess must run before loadLeo because Leo leashes to the princess, and both must
		// exist before the player's heading is aimed at her below.
		loadPrincess();
		loadLeo();
		
		player.setAllHeadings(player.getHeadingToLocation(princess.getRelativePosition()));
	}
	
	public void checkDeathConditions() {
		// The 1500-tick delay counts from the storeTime made when a death was first noticed, so
		// the death dialogue has time to show before the loss; a later storeTime on the shared
		// timer would restart the count.
		if (peopleDied && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) playerLoses = true;
		super.checkDeathConditions();
	}
	

	public void checkConditionsForEvents(Canvas c) {
		// If both allies are dead on the same call, only Leo's dialogue is queued; peopleDied
		// latches so the death dialogue and timer start happen once.
		if ((princess.getIsDead() || leo.getIsDead()) && !peopleDied) {
			if (leo.getIsDead()) dialogue_Leo_Died();
			else if (princess.getIsDead()) dialogue_Princess_Died();
			peopleDied = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (camera != null && cameraReturningToPlayer) {
			camera.setVelocityHeading(camera.getHeadingToLocation(player.getRelativePosition()));
		}
		
		// First call only: the camera entity is created at the player's position and becomes the
		// view target, and the player is slowed to 1.5 while cinematic mode is on.
		if (introCinematicStarted) {
			introCinematicStarted = false;
			cameraSeekingPrincess = true;
			dialogue_start();
			enableCinematicMode();
			// loadCamera has to run before setCameraEntity, because camera is still null until
			// then.
			loadCamera();
			setCameraEntity(camera);
			player.setVelocity(1.5f);
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (cameraSeekingPrincess) {
			player.setAllHeadings(player.getHeadingToLocation(princess.getRelativePosition()));
			camera.setAllHeadings(camera.getHeadingToLocation(princess.getRelativePosition()));
		}
		// Once the camera is within 200 units of the princess, it stops and the timer restarts for
		// a 1500-tick pause before the intro dialogue.
		if (cameraSeekingPrincess && camera.getDistanceToEntity(princess) < 200) {
			cameraSeekingPrincess = false;
			camera.setVelocity(0);
			introDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		if (introDialogue && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			introDialogue = false;
			// The return flight uses velocity 7, faster than the 5 set in loadCamera.
			camera.setVelocity(7);
			cameraSeekingPlayer = true;
			dialogue_Intro();
		}
		if (cameraSeekingPlayer) {
			camera.setAllHeadings(camera.getHeadingToLocation(player.getRelativePosition()));
		}
		// Within 100 units of the player, the view goes back to the player, cinematic mode ends
		// and the defence stage begins.
		if (cameraSeekingPlayer && camera.getDistanceToEntity(player) < 100) {
			cameraSeekingPlayer = false;
			wave1 = true;
			setCameraEntity(player);
			disableCinematicMode();
		}
		
		// The allies become vulnerable only here, so they cannot die during the intro; their
		// health bars are shown through the boss slots.
		if (wave1 && !wave1finished) {
			wave1 = false;
			wave1spawned = true;
			
			//setup ally health
			show_objective = true;
			currentObjective = "LEO AND SUMMER MUST SURVIVE";
			bossEntity1 = princess;
			bossEntity2 = leo;
			show_boss1_health = true;
			show_boss2_health = true;
			princess.setVulnerable();
			leo.setVulnerable();
		}
		
		// A reinforcement round fires whenever playerTargetsRemaining drops below 3, up to 3
		// rounds. Ships appear on the side away from the player: past column mapBuffer+8 they
		// spawn at column mapBuffer+0, otherwise at mapBuffer+17. A decree comes only on odd
		// rounds, so three rounds give 3 guards, 3 harrassers and 2 decrees.
		if (wave1spawned && map.playerTargetsRemaining() < 3 && guardsDefeated < 3) {
			guardsDefeated++;
			if (player.getGridX() > mapBuffer + 8) {
				spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 5));
				if (guardsDefeated % 2 == 1) spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 8));
				spawnHarrasser(new GridPoint(mapBuffer + 0, mapBuffer + 2));
			}
			else {
				spawnGuard(new GridPoint(mapBuffer + 17, mapBuffer + 5));
				if (guardsDefeated % 2 == 1) spawnDecree(new GridPoint(mapBuffer + 17, mapBuffer + 8));
				spawnHarrasser(new GridPoint(mapBuffer + 17, mapBuffer + 2));
			}
		}
		
		// Victory needs checkForEnemies to report none and no ally death; lastDialogue latches and
		// restarts the timer.
		if (!lastDialogue && wave1spawned && !map.checkForEnemies() && !peopleDied) {
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// After 1000 ticks, all three ships are made invulnerable so nothing can die while the
		// closing dialogue plays.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000) {
			playerVictorious = true;
			player.setInvulnerable();
			leo.setInvulnerable();
			princess.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		if (playerVictorious && !outroWaitTime) {
			// The outro waits until every queued dialogue has been removed from dialogueList.
			if (dialogueList.isEmpty()) outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		// 1500 ticks after the outro, the next mission is unlocked and opened.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockMission("act2_mission3");
			setNextMission("act2_mission3");
			boolean newUnlock = true;
			SharedPreferences shipPreferences = getSharedPreferences("ships", Context.MODE_PRIVATE);
			// The preference is read before unlockShip, so the splash announces the ship only when
			// "pr_nova" was not already true.
			if (shipPreferences.getBoolean("pr_nova", false)) newUnlock = false;
			unlockShip("pr_nova");
			
			if (newUnlock)victorySplash("NEW SHIP UNLOCKED!\n\nNOVA CLASS FRIGATE");
			else victorySplash("");
			
			finish();
		}

		super.checkConditionsForEvents(c);
	}
	
	/**
	 * Restores the same starting values as the field initialisers, and also clears the inherited
	 * playerVictorious.
	 */
	public void resetMissionBooleans() {
		introCinematicStarted = true;
		cameraSeekingPrincess = false;
		introDialogue = false;
		cameraSeekingPlayer = false;
		wave1 = false;
		wave1spawned = false;
		wave1finished = false;
		guardsDefeated = 0;
		harrassersDefeated = 0;
		decreesDefeated = 0;
		cameraReturningToPlayer = false;
		peopleDied = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}

	/**
	 * The camera starts at the player's grid cell and pixel offset, aimed at the princess at
	 * velocity 5; it is added to the grid so the map moves it like any other entity.
	 */
	private void loadCamera() {
		GridPoint gp = player.getGridPoint();
		Point p = player.getXYpoint();
		camera = new BasicEntity("camera", map, gp, p, gameContext);
		camera.setAllHeadings(camera.getHeadingToLocation(princess.getRelativePosition()));
		camera.setVelocity(5f);
		map.addEntityToGrid(camera);
	}
	
	private void loadLeo() {
		// Preloads the 70 animation frames, leo_carina_frame_0 through leo_carina_frame_69, before
		// the entity is built.
		for(int i = 0; i < 70; i++) {
			preLoadBitmaps("leo_carina" + "_frame_" + i);
		}
		
		leo = new BasicEntity("leo_carina", map, new GridPoint(mapBuffer + 4, mapBuffer + 7), new Point(0, 50), gameContext);
		leo.setAllHeadings(new Heading(1, 1));
		leo.setVelocity(3f);
		// Leo stays invulnerable until the wave starts, and he leashes to the princess with a
		// strong leash of 350, so he follows her while she follows the player.
		leo.setInvulnerable();
		leo.setLeashingMidRange(princess);
		leo.toggleStrongLeash(true);
		leo.setStrongLeashDistance(350);
		map.addEntityToGrid(leo);
	}
	
	private void loadPrincess() {
		for(int i = 0; i < 70; i++) {
			preLoadBitmaps("princess" + "_frame_" + i);
		}
		
		princess = new BasicEntity("princess", map, new GridPoint(mapBuffer + 1, mapBuffer + 5), new Point(0, 50), gameContext);
		princess.setAllHeadings(new Heading(1.0f, -0.5f));
		princess.setVelocity(3f);
		// Starts the princess at 75% health, truncated by the int cast; for example, a max of 201
		// gives 150.
		princess.setCurrentHealth((int)(princess.getMaxHealth()*.75));
		princess.setInvulnerable();
		// The princess leashes to the player, so the allied group trails the player.
		princess.setLeashingMidRange(player);
		princess.toggleStrongLeash(true);
		princess.setStrongLeashDistance(350);
		map.addEntityToGrid(princess);
	}
	
	/**
	 * The three spawn helpers differ only in type, weapon loadout and alliance call; each ship is
	 * aimed at the player when created, thrusts, and leashes to the player.
	 */
	private void spawnHarrasser(GridPoint gp) {
		spawnedHarrasser = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		spawnedHarrasser.setWeaponLoadout("buckshot", 1);
		spawnedHarrasser.setAllHeadings(new Heading(spawnedHarrasser.getHeadingToLocation(player.getRelativePosition())));
		spawnedHarrasser.toggleThrust(true);
		spawnedHarrasser.setAlliedWithRF();
		spawnedHarrasser.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedHarrasser);
	}
	
	private void spawnGuard(GridPoint gp) {
		spawnedGuard = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		// Reinforcement guards get loadout count 2, where first-wave guards get 1.
		spawnedGuard.setWeaponLoadout("cannon", 2);
		spawnedGuard.setAllHeadings(new Heading(spawnedGuard.getHeadingToLocation(player.getRelativePosition())));
		spawnedGuard.toggleThrust(true);
		spawnedGuard.setAlliedWithRF();
		spawnedGuard.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedGuard);
	}
	
	private void spawnDecree(GridPoint gp) {
		spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setAlliedWithVC();
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Places four fixed opening enemies, two vc_guard and two rf_decree, at grid offsets from
	 * mapBuffer; the player already exists from super.initializeGame, so their headings can be
	 * aimed at it.
	 */
	private void firstWave() {
		BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 2, mapBuffer + 0), new Point(), gameContext);
		vc.setWeaponLoadout("cannon", 1);
		vc.setAllHeadings(new Heading(vc.getHeadingToLocation(player.getRelativePosition())));
		vc.toggleThrust(true);
		vc.setAlliedWithRF();
		vc.setLeashingMidRange(player);
		map.addEntityToGrid(vc);
		
		BasicEntity vc1 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 4, mapBuffer + 10), new Point(), gameContext);
		vc1.setWeaponLoadout("cannon", 1);
		vc1.setAllHeadings(new Heading(vc1.getHeadingToLocation(player.getRelativePosition())));
		vc1.toggleThrust(true);
		vc1.setAlliedWithRF();
		vc1.setLeashingMidRange(player);
		map.addEntityToGrid(vc1);
		
		BasicEntity rf = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer + 7, mapBuffer + 0), new Point(), gameContext);
		rf.setWeaponLoadout("cannon", 1);
		rf.setAllHeadings(new Heading(rf.getHeadingToLocation(player.getRelativePosition())));
		rf.toggleThrust(true);
		rf.setAlliedWithVC();
		rf.setLeashingMidRange(player);
		map.addEntityToGrid(rf);
		
		BasicEntity rf1 = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer + 2, mapBuffer + 10), new Point(), gameContext);
		rf1.setWeaponLoadout("cannon", 1);
		rf1.setAllHeadings(new Heading(rf1.getHeadingToLocation(player.getRelativePosition())));
		rf1.toggleThrust(true);
		rf1.setAlliedWithVC();
		rf1.setLeashingMidRange(player);
		map.addEntityToGrid(rf1);
	}
	
	
	/**
	 * Each dialogue helper appends lines to dialogueList in the order they are added.
	 */
	private void dialogue_start() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Lady and Leo are just ahead!");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "I'm almost there!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_summer_rickens", "Hurry William! My ship is coming apart!");
		dialogueList.add(dialogue1);
	}
	
	private void dialogue_Leo_Died() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_summer_rickens", "Leo!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "I'm sorry, cousin...");
		dialogueList.add(dialogue1);
	}
	
	private void dialogue_Princess_Died() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Summer!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Cousin... I'm sorry I couldn't protect you...");
		dialogueList.add(dialogue1);
	}
	
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, I'm picking up a Royal Battleship approaching us!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "We'll run.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Lady Praught-Rickens' ship has taken heavy damage.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "They can't keep up with us.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "DAMN! Leo, take Summer and get out of here.");
		dialogueList.add(dialogue4);
		
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_leo_carina", "Don't have to ask me twice!");
		dialogueList.add(dialogue5);
		
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_william_praught", "We'll stay and keep that Battleship off of you.");
		dialogueList.add(dialogue6);
		
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_summer_rickens", "William Praught don't! Those things are too big!");
		dialogueList.add(dialogue7);
		
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_william_praught", "Leo, escort her ship to Calligulan. It'll be safe there.");
		dialogueList.add(dialogue8);
		
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_leo_carina", "All right.");
		dialogueList.add(dialogue9);
	}
	
	
	
	/**
	 * Forwards the event to GameCore and then returns false whatever the superclass did.
	 */
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		
		return false;
	}
	
	
}
