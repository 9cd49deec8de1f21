/*
 * Runs a boss fight against a ship built from five section entities in a row, with a separate
 * off-grid proxy entity whose health bar shows their combined damage. initializeGame must run
 * first: it places the sections, the allied ships and turrets, and a camera entity, and later code
 * reads those fields without null checks. checkConditionsForEvents then acts as a per-frame state
 * machine driven by one-shot boolean flags: an intro camera pan and return, queued dialogue,
 * damage thresholds that spawn explosions and strip turrets, and finally victory dialogue,
 * achievement and unlock writes to SharedPreferences, and finish(). resetMissionBooleans puts the
 * flags and tuning values back to their initial values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Act4Mission7Activity extends GameCore {

	/**
	 * Placed on the grid and moved by heading and velocity during the intro, while the view
	 * follows it; control passes to the player once it comes within range.
	 */
	private BasicEntity camera;
	/**
	 * Health proxy for the whole boss: it is never added to the grid, and its current health is
	 * rewritten from the sections' summed losses in checkConditionsForEvents.
	 */
	private BasicEntity cloudEater;
	/**
	 * The five sections sit on one row, 6 cells apart, from cloudEaterX to cloudEaterX + 24.
	 */
	private BasicEntity cloudEater_1;
	private BasicEntity cloudEater_2;
	private BasicEntity cloudEater_3;
	private BasicEntity cloudEater_4;
	private BasicEntity cloudEater_5;
	private BasicEntity ally;

	/**
	 * Grid offsets from mapBuffer for the first section. With the defaults, section 5 sits at
	 * (mapBuffer + 32, mapBuffer + 13).
	 */
	private int cloudEaterX = 8;
	private int cloudEaterY = 13;
	/**
	 * Total boss health. The damage thresholds in checkConditionsForEvents work out to 260, 160
	 * and 40 for this value.
	 */
	private int cloudEaterHealth = 400;

	/**
	 * Mission progress flags. Each one is set or cleared once, and each stage raises the flag for
	 * the next stage.
	 */
	private boolean introCinematic = true;
	private boolean cinematicPan  = false;
	private boolean returningCameraToPlayer = false;
	private boolean cameraReturned = false;

	private boolean introDialogue = false;
	private boolean cameraReturnedDialogue = false;
	private boolean killTurrets1 = false;
	private boolean killTurrets2 = false;
	private boolean killTurrets3 = false;
	private boolean turretsDialogue = false;
	private boolean cloudEaterDestroyed = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	private Timer waitTimer = new Timer();

	/**
	 * Sets up the player, the boss, the allies and the camera. The parent setup runs first,
	 * because every step below uses player, map and mapBuffer.
	 */
	public void initializeGame() {
		super.initializeGame();

		player.setAlliedWithRF();
		player.setAllHeadings(new Heading(1,1));


		// Built at grid (0, 0) but never added to the grid, so it acts only as the boss health bar
		// source through bossEntity1.
		cloudEater = new BasicEntity("rf_decree", map, new GridPoint(0, 0), new Point(), gameContext);
		cloudEater.setMaxHealth(cloudEaterHealth);

		bossEntity1 = cloudEater;
		show_boss1_health = true;

		// Example: section 3's x is mapBuffer + 8 + 12 = mapBuffer + 20, and its y is mapBuffer +
		// 13.
		cloudEater_1 = new BasicEntity("cloud_eater_1", map, new GridPoint(mapBuffer + cloudEaterX + 0, mapBuffer + cloudEaterY), new Point(), gameContext);
		map.addEntityToGrid(cloudEater_1);
		cloudEater_2 = new BasicEntity("cloud_eater_2", map, new GridPoint(mapBuffer + cloudEaterX + 6, mapBuffer + cloudEaterY), new Point(), gameContext);
		map.addEntityToGrid(cloudEater_2);
		cloudEater_3 = new BasicEntity("cloud_eater_3", map, new GridPoint(mapBuffer + cloudEaterX + 12, mapBuffer + cloudEaterY), new Point(), gameContext);
		map.addEntityToGrid(cloudEater_3);
		cloudEater_4 = new BasicEntity("cloud_eater_4", map, new GridPoint(mapBuffer + cloudEaterX + 18, mapBuffer + cloudEaterY), new Point(), gameContext);
		map.addEntityToGrid(cloudEater_4);
		cloudEater_5 = new BasicEntity("cloud_eater_5", map, new GridPoint(mapBuffer + cloudEaterX + 24, mapBuffer + cloudEaterY), new Point(), gameContext);
		map.addEntityToGrid(cloudEater_5);


		// Firing range of 10000, set on every section; the allied heavy ship below gets only 800.
		cloudEater_1.setFiringRange(10000);
		cloudEater_2.setFiringRange(10000);
		cloudEater_3.setFiringRange(10000);
		cloudEater_4.setFiringRange(10000);
		cloudEater_5.setFiringRange(10000);

		spawnAllies();

		// The camera starts one cell left of and above the first section, so the intro pan begins
		// at the left end of the boss.
		camera = new BasicEntity("camera", map, new GridPoint(mapBuffer + cloudEaterX - 1, mapBuffer + cloudEaterY - 1), new Point(), gameContext);
		map.addEntityToGrid(camera);
		setCameraEntity(camera);

	}


	/**
	 * Called once per frame. Each if block below checks its flags, so stages run in order across
	 * frames, and several can fire on the same frame when their conditions are met together.
	 */
	public void checkConditionsForEvents(Canvas c) {

		// The flag is cleared at once, so cinematic mode and the opening dialogue are queued only
		// on the first frame.
		if (introCinematic == true) {
			introCinematic = false;
			enableCinematicMode();
			dialogue_Leviathan();
			cinematicPan = true;
		}
		// Moves the camera right at velocity 4 until its grid x passes mapBuffer + 30, which is
		// about the last section at mapBuffer + 32. Then it switches to the return phase and
		// queues the intro dialogue.
		if (cinematicPan == true) {
			camera.setAllHeadings(new Heading(1, 0));
			camera.setVelocity(4);
			if (camera.getGridX() > mapBuffer + 30) {
				cinematicPan = false;
				returningCameraToPlayer = true;
				introDialogue = true;
			}
		}
		// The heading is recomputed each frame from the player's current grid point, so the camera
		// follows a moving player at the faster velocity of 25.
		if (returningCameraToPlayer == true) {
			camera.setAllHeadings(camera.getHeadingToGridSquare(player.getGridPoint()));
			camera.setVelocity(25);
		}
		// Hands the view back once the camera is within 100 of the player. cameraReturned keeps
		// the hand-off and its dialogue to a single time.
		if (returningCameraToPlayer == true && cameraReturned == false) {
			if (camera.getDistanceToEntity(player) < 100) {
				cameraReturned = true;
				setCameraEntity(player);
				disableCinematicMode();
				cameraReturnedDialogue = true;
			}
		}

		// Runs on the same frame the pan ends, so this dialogue is queued while the camera is
		// still travelling back.
		if (introDialogue == true) {
			introDialogue = false;
			dialogue_Intro();
		}
		// The objective banner appears only after control returns to the player.
		if (cameraReturnedDialogue == true){
			cameraReturnedDialogue = false;
			dialogue_CameraReturned();
			show_objective = true;
			currentObjective = "DESTROY THE CLOUD EATER";
		}

		// The boss health bar shows the combined damage taken by all five sections
		int dmgToCloudEater = 0;
		// The sum is refreshed every frame until the boss is destroyed, whichever sections are
		// dead. After that, dmgToCloudEater stays 0 and the proxy keeps its last value. Example:
		// sections lost 100, 50, 0, 30 and 20, so the total is 200 and the bar shows 400 - 200 =
		// 200. Sections 2 to 5 are read without null checks because initializeGame creates all
		// five together.
		if (cloudEater_1 != null && cloudEaterDestroyed == false) {
			dmgToCloudEater = cloudEater_1.getLostHealth() + cloudEater_2.getLostHealth() + cloudEater_3.getLostHealth() + cloudEater_4.getLostHealth() + cloudEater_5.getLostHealth();
			cloudEater.setCurrentHealth(cloudEaterHealth - dmgToCloudEater);
		}


		// Uses this frame's sum, so it can trip only while the sum is still being refreshed.
		// Example: 200 + 100 + 50 + 30 + 20 = 400 ≥ 400 kills the proxy and all five sections and
		// starts the timer that delays the final dialogue.
		if (cloudEaterDestroyed == false && dmgToCloudEater >= cloudEaterHealth) {
			cloudEaterDestroyed = true;
			lastDialogue = true;
			show_objective = false;
			show_boss1_health = false;
			cloudEater.actionDeath();
			cloudEater_1.actionDeath();
			cloudEater_2.actionDeath();
			cloudEater_3.actionDeath();
			cloudEater_4.actionDeath();
			cloudEater_5.actionDeath();
			eventWaitTimer.storeTime(map.getGameTicks());
		}




		// Damage effects run only while the proxy is alive and on 15 of every 25 ticks, when ticks
		// % 25 is 0 to 14. Below 10% all three blocks pass, so up to three explosions spawn per
		// qualifying tick.
		if (cloudEater != null  && cloudEater.getIsDead() == false && map.getGameTicks() % 25 < 15) {
			// Each threshold strips turrets only once, through its own flag. Only the first
			// threshold restarts eventWaitTimer, which drives the 2000 delay of the turret
			// dialogue below.
			if (cloudEater.getCurrentHealth() < 0.65*cloudEaterHealth) {
				spawnExplosions();
				if (killTurrets1 == false) {
					killTurrets1 = true;
					killTurrets();
					eventWaitTimer.storeTime(map.getGameTicks());
				}


			}
			if (cloudEater.getCurrentHealth() < 0.40*cloudEaterHealth) {
				spawnExplosions();
				if (killTurrets2 == false) {
					killTurrets2 = true;
					killTurrets();
				}
			}
			if (cloudEater.getCurrentHealth() < 0.10*cloudEaterHealth) {
				spawnExplosions();
				if (killTurrets3 == false) {
					killTurrets3 = true;
					killTurrets();
				}
			}
		}
		// Waits 2000 on eventWaitTimer after the first turret loss before explaining it.
		// turretsDialogue stops a repeat.
		if (killTurrets1 == true && turretsDialogue == false && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000) {
			turretsDialogue = true;
			dialogue_Turrets();
		}
		// Plays 4000 after destruction. Setting the inherited playerVictorious flag here both
		// guards this block and opens the outro stage.
		if (lastDialogue == true && playerVictorious == false && eventWaitTimer.getElapsed(map.getGameTicks()) > 4000) {
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		// Waits until every queued line has been consumed. The achievement is stored with commit()
		// and announced only if the stored value was still false, so replays add no dialogue.
		if (playerVictorious == true && outroWaitTime == false && dialogueList.isEmpty()) {
			player.setInvulnerable();

			outroWaitTime = true;

			SharedPreferences sp = getSharedPreferences("achievements", 0);
			Boolean b = sp.getBoolean("achiev_5_finish_act_4", false);
			if (b == false) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_5_finish_act_4", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_5_finish_act_4", "FINISHED ACT 4: THE LAST STAND");
				dialogueList.add (dialogue);
			}

		}

		// Runs on the same frame outroWaitTime is set. It restarts eventWaitTimer for the 1500
		// exit delay, so the exit does not wait for the achievement dialogue queued here.
		if (outroWaitTime == true && gameOver == false) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());

			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_13_unlock_every_savage", false);
			if (b == false) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_13_unlock_every_savage", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_13_unlock_every_savage", "UNLOCK EVERY SAVAGE SHIP");
				dialogueList.add (dialogue);
			}

			checkAchievements();

		}



		// The old value of the ship entry is read before unlockShip, so the splash text tells
		// whether this clear newly unlocked the ship. Example: a stored false gives the "NEW SHIP
		// UNLOCKED" splash, and true gives an empty one.
		if (gameOver == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockMission("credits_mission");
			setNextMission("credits_mission");

			boolean newUnlock = true;
			SharedPreferences sp = getSharedPreferences("ships", 0);
			Boolean b = sp.getBoolean("sv_cruiser", false);
			if (b != false) {
				newUnlock = false;
			}


			unlockShip("sv_cruiser");
			if (newUnlock == true) {
				victoryLastSplash("NEW SHIP UNLOCKED!\n\nSAVAGE CRUISER");
			}
			else {
				victoryLastSplash("");
			}
			finish();
		}

		// The parent's event handling runs after this mission's events on every frame.
		super.checkConditionsForEvents(c);
	}

	/**
	 * Restores each field to its declared initial value, plus the inherited playerVictorious.
	 * Entities and the camera are not touched, so they are rebuilt by initializeGame.
	 */
	public void resetMissionBooleans() {
		cloudEaterX = 8;
		cloudEaterY = 13;
		cloudEaterHealth = 400;

		introCinematic = true;
		cinematicPan  = false;
		returningCameraToPlayer = false;
		cameraReturned = false;

		introDialogue = false;
		cameraReturnedDialogue = false;
		killTurrets1 = false;
		killTurrets2 = false;
		killTurrets3 = false;
		turretsDialogue = false;
		cloudEaterDestroyed = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}

	/**
	 * Removes one random turret from each of sections 2 to 4; section 5's list is never touched.
	 * The roll of 1 to s, minus 1, gives an index from 0 to s - 1. Removing the turret from the
	 * list stops a later call from picking it again, and an empty list is skipped.
	 */
	private void killTurrets() {
		// The first section only rolls the dice; its turrets are left intact
		ArrayList<BasicEntity> tL = cloudEater_1.TurretList;
		int s = tL.size();
		if (s > 0) {
			int r = dice.rollTotal(1, s) - 1;
		}

		tL = cloudEater_2.TurretList;
		s = tL.size();
		if (s > 0) {
			int r = dice.rollTotal(1, s) - 1;
			tL.get(r).actionDeath();
			tL.remove(r);
		}

		tL = cloudEater_3.TurretList;
		s = tL.size();
		if (s > 0) {
			int r = dice.rollTotal(1, s) - 1;
			tL.get(r).actionDeath();
			tL.remove(r);
		}

		tL = cloudEater_4.TurretList;
		s = tL.size();
		if (s > 0) {
			int r = dice.rollTotal(1, s) - 1;
			tL.get(r).actionDeath();
			tL.remove(r);
		}
	}


	/**
	 * Spawns one explosion entity at a random spot over the boss. x is base + 1 to 25, from
	 * mapBuffer + 9 to + 33, which covers the sections' span. y is rows 14 to 16, and the pixel
	 * offsets are 0 to 70 in steps of 10.
	 */
	private void spawnExplosions() {
		int i = mapBuffer + cloudEaterX + dice.rollTotal(1, 25);
		int j = mapBuffer + cloudEaterY + dice.rollTotal(1, 3);
		BasicEntity exp = null;
		int x = (dice.rollTotal(1, 8) - 1)*10;
		int y = (dice.rollTotal(1, 8) - 1)*10;
		// A roll of 1 to 3 picks one of three effects. exp is non-null only when the roll stays in
		// that range, as the addEntityToGrid call needs.
		int rand = dice.rollTotal(1, 3);
		switch (rand) {
		case 1: 
			exp = new BasicEntity("medium_explosion_1", map, new GridPoint(i, j), new Point(x, y), gameContext);
			break;
		case 2: 
			exp = new BasicEntity("cannon_shot_explosion_1", map, new GridPoint(i, j), new Point(x, y), gameContext);
			break;
		case 3: 
			exp = new BasicEntity("cannon_shot_explosion_2", map, new GridPoint(i, j), new Point(x, y), gameContext);
			break;
		}

		map.addEntityToGrid(exp);
	}

	/**
	 * The heavy ship is leashed to its own spawn cell with a strong leash at distance 100, so it
	 * holds position near (mapBuffer + 25, mapBuffer + 21).
	 */
	private void spawnAllies() {
		BasicEntity broadside = new BasicEntity("rf_crimsongiant", map, new GridPoint(mapBuffer + 25, mapBuffer + 21), new Point(), gameContext);
		broadside.setMaxHealth(250);
		broadside.setAlliedWithPR();
		broadside.setIsAlly();
		broadside.setFiringRange(800);
		broadside.setLeashingShortRange(new GridPoint(mapBuffer + 25, mapBuffer + 21));
		broadside.toggleStrongLeash(true);
		broadside.setStrongLeashDistance(100);
		map.addEntityToGrid(broadside);

		// Allied turrets sit on rows 9 to 12, just above the boss row at 13. Their health rises
		// from 20 to 40 to 60 as x increases.
		BasicEntity turret = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 6, mapBuffer + 10), new Point(), gameContext);
		turret.setMaxHealth(20);
		turret.setAlliedWithPR();
		turret.setIsAlly();
		turret.setFiringRange(10000);
		map.addEntityToGrid(turret);

		BasicEntity turret1 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 7, mapBuffer + 12), new Point(), gameContext);
		turret1.setMaxHealth(20);
		turret1.setAlliedWithPR();
		turret1.setIsAlly();
		turret1.setFiringRange(10000);
		map.addEntityToGrid(turret1);

		BasicEntity turret2 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 12, mapBuffer + 10), new Point(), gameContext);
		turret2.setMaxHealth(20);
		turret2.setAlliedWithPR();
		turret2.setIsAlly();
		turret2.setFiringRange(10000);
		map.addEntityToGrid(turret2);

		BasicEntity turret3 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 16, mapBuffer + 11), new Point(), gameContext);
		turret3.setMaxHealth(40);
		turret3.setAlliedWithPR();
		turret3.setIsAlly();
		turret3.setFiringRange(10000);
		map.addEntityToGrid(turret3);
		
		BasicEntity turret4 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 21, mapBuffer + 11), new Point(), gameContext);
		turret4.setMaxHealth(40);
		turret4.setAlliedWithPR();
		turret4.setIsAlly();
		turret4.setFiringRange(10000);
		map.addEntityToGrid(turret4);
		
		BasicEntity turret5 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 26, mapBuffer + 9), new Point(), gameContext);
		turret5.setMaxHealth(40);
		turret5.setAlliedWithPR();
		turret5.setIsAlly();
		turret5.setFiringRange(10000);
		map.addEntityToGrid(turret5);

		BasicEntity turret6 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer + 28, mapBuffer + 10), new Point(), gameContext);
		turret6.setMaxHealth(60);
		turret6.setAlliedWithPR();
		turret6.setIsAlly();
		turret6.setFiringRange(10000);
		map.addEntityToGrid(turret6);


		// These two get no health or firing range settings, so they keep the entity's own values.
		BasicEntity turret7 = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer + 27, mapBuffer + 7), new Point(), gameContext);
		turret7.setAlliedWithPR();
		turret7.setIsAlly();
		map.addEntityToGrid(turret7);

		BasicEntity turret8 = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer + 17, mapBuffer + 7), new Point(), gameContext);
		turret8.setAlliedWithPR();
		turret8.setIsAlly();
		map.addEntityToGrid(turret8);
	}





	/**
	 * Spawns on the side away from the player. Example: a player at x = mapBuffer + 5 gets enemies
	 * at x = mapBuffer + 17; otherwise they appear at mapBuffer + 0. Both enemies are leashed to
	 * the boss proxy.
	 */
	private void spawnWave() {
		if (player.getGridX() < mapBuffer + 9) {
			spawnStinger(new GridPoint(mapBuffer + 17, mapBuffer + 27), bossEntity1, true);
			spawnScavenger(new GridPoint(mapBuffer + 17, mapBuffer + 22), bossEntity1, false);	
		}
		else {
			spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 27), bossEntity1, true);	
			spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + 22), bossEntity1, false);
		}
	}


	/**
	 * Builds a formation around the leash target: stingers 2 cells left and right, 1 row up; a
	 * seeker 3 rows up; and a sniper scavenger 5 cells left, all strongly leashed.
	 */
	private void spawnEscort(BasicEntity leash) {
		GridPoint gp = new GridPoint(leash.getGridPoint().getX() - 2, leash.getGridPoint().getY() - 1);
		spawnStinger(gp, leash, true);	
		GridPoint gp1 = new GridPoint(leash.getGridPoint().getX() + 2, leash.getGridPoint().getY() - 1);
		spawnStinger(gp1, leash, true);		
		GridPoint gp2 = new GridPoint(leash.getGridPoint().getX() + 0, leash.getGridPoint().getY() - 3);
		spawnSeeker(gp2, leash, true);			
		GridPoint gp3 = new GridPoint(leash.getGridPoint().getX() - 5, leash.getGridPoint().getY() - 1);
		spawnScavenger2(gp3, leash, true);		
	}

	/**
	 * The spawn point depends only on the player's x. Left of mapBuffer + 22 gives the far-right
	 * edge at mapBuffer + 43; otherwise it is mapBuffer + 0.
	 */
	private BasicEntity spawnRandomSmallAlly() {
		BasicEntity e;
		if (player.getGridX() < mapBuffer + 22) {
			e = spawnDecree(new GridPoint(mapBuffer + 43, mapBuffer + 11), player);
		}
		else {
			e = spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 11), player);
		}
		return e;
	}
	/**
	 * x is a roll of 0 to 4. The row is picked from the player's y: 17 when the player is above
	 * row 9, else 0.
	 */
	private BasicEntity spawnStinger() {
		int x = dice.rollTotal(1, 5) -1;
		BasicEntity e;
		if (player.getGridY() < mapBuffer + 9) {
			e = spawnStinger(new GridPoint(mapBuffer + x, mapBuffer + 17), player, false);	
		}
		else {
			e = spawnStinger(new GridPoint(mapBuffer + x, mapBuffer + 0), player, false);	
		}
		return e;
	}
	/**
	 * The leash target for both the cruiser and battleship helpers is the player, whatever is
	 * passed as leash.
	 */
	private BasicEntity spawnCruiser() {
		BasicEntity e;
		if (player.getGridX() < mapBuffer + 7) {
			e = spawnCruiser(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);	
		}
		else {
			e = spawnCruiser(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);		
		}
		return e;
	}
	private BasicEntity spawnBShip() {
		BasicEntity e;
		if (player.getGridX() < mapBuffer + 7) {
			e = spawnBShip(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);	
		}
		else {
			e = spawnBShip(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);		
		}
		return e;
	}
	/**
	 * Each spawn helper below builds one entity, sets its weapon loadout and leash, adds it to the
	 * grid and returns it so the caller can keep a reference.
	 */
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash == true) {
			spawnedDecree.toggleStrongLeash(true);
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash == true) {
			spawnedDecree.toggleStrongLeash(true);
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

	/**
	 * Same hull as spawnSeeker, but with a buckshot loadout of level 2.
	 */
	private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash == true) {
			spawnedDecree.toggleStrongLeash(true);
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash == true) {
			spawnedDecree.toggleStrongLeash(true);
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	/**
	 * Same hull as spawnScavenger, but with a sniper loadout of level 1.
	 */
	private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash == true) {
			spawnedDecree.toggleStrongLeash(true);
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAllHeadings(new Heading(0, -1));
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setAllHeadings(new Heading(0, -1));
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

	/**
	 * No loadout or leash. It moves with thrust along heading (0, -1).
	 */
	private BasicEntity spawnDenship(GridPoint gp, BasicEntity leash) {
		BasicEntity ds = new BasicEntity("sv_denship", map, gp, new Point(), gameContext);
		ds.setAllHeadings(new Heading(0, -1));
		ds.toggleThrust(true);
		map.addEntityToGrid(ds);
		return ds;
	}

	/**
	 * The entity type string is "sv_commandship_" plus dir, so dir chooses the sprite or variant.
	 */
	private BasicEntity spawnSavageCommandShip(GridPoint gp, String dir) {
		BasicEntity spawnedDecree = new BasicEntity("sv_commandship_" + dir, map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);

		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

	/**
	 * Set allied with RF, the same call used on the player in initializeGame. It starts on a
	 * random heading with thrust.
	 */
	private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);
		Heading h = new Heading();
		h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAlliedWithRF();
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

	/**
	 * Ally set through the same pair of calls as the spawnAllies entities, with a strong mid-range
	 * leash to the player and a random starting heading.
	 */
	private BasicEntity spawnDecree(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		Heading h = new Heading();
		h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.toggleStrongLeash(true);
		spawnedDecree.setAlliedWithPR();
		spawnedDecree.setIsAlly();
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	/**
	 * Only the turrets in TurretList are marked as allies here; the hull gets setAlliedWithPR
	 * alone.
	 */
	private BasicEntity spawnCommandShip(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("rf_commandship", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAlliedWithPR();
		for (BasicEntity t:spawnedDecree.TurretList) {
			t.setIsAlly();
		}
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	/**
	 * Leashed to a fixed grid point rather than to an entity.
	 */
	private BasicEntity spawnCrimsonGiant(GridPoint gp, GridPoint leash) {
		BasicEntity spawnedDecree = new BasicEntity("rf_crimsongiant", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setAlliedWithPR();
		spawnedDecree.setIsAlly();
		spawnedDecree.setLeashingShortRange(leash);
		spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

	/**
	 * Each dialogue method appends its lines to dialogueList in the order shown. The outro stage
	 * waits for that list to empty.
	 */
	private void dialogue_Leviathan() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Captain, there is a massive ship heading for us...");
		dialogueList.add (dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "Sir, it's a Leviathan!");
		dialogueList.add (dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught_2", "How do they have a Leviathan?! The Cloud Eater from the graveyard?");
		dialogueList.add (dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught_2", "That ship will be unstoppable...");
		dialogueList.add (dialogue3);
	}

	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Incoming transmission from the Savages.");
		dialogueList.add (dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_adhara", "You are starting to make me angry, little captain.");
		dialogueList.add (dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_adhara", "You waste my resources, and for what?");
		dialogueList.add (dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_adhara", "You cannot match my might.");
		dialogueList.add (dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_adhara", "This will be the end of your little fleet. You will soon be dead.");
		dialogueList.add (dialogue4);
	}

	private void dialogue_CameraReturned() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "It is time to make them pay.");
		dialogueList.add (dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught_2", "For Calligulan, for Summer, and for Leo!");
		dialogueList.add (dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Yes Sir!");
		dialogueList.add (dialogue2);
	}

	private void dialogue_Turrets() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Captain, the Cloud Eater has taken some damage.");
		dialogueList.add (dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "Some of its weapon systems have been destroyed.");
		dialogueList.add (dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "If we continue the assault, we might be able to disable more of its firepower.");
		dialogueList.add (dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught_2", "We can't take many hits from those bigger cannons.");
		dialogueList.add (dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught_2", "Try to keep some distance from them.");
		dialogueList.add (dialogue4);
	}

	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I can't believe it!");
		dialogueList.add (dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "The Savages are pulling away...");
		dialogueList.add (dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "The Purple Gardens are still standing!");
		dialogueList.add (dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught_2", "They are?");
		dialogueList.add (dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_navigator", "Sir, we did it!");
		dialogueList.add (dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught_2", "Have our captains report in, who's left?");
		dialogueList.add (dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_navigator", "I'm checking.");
		dialogueList.add (dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_navigator", "Captain...");
		dialogueList.add (dialogue7);
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_navigator", "It's just us.");
		dialogueList.add (dialogue8);
	}
	/**
	 * Passes the touch to the parent and always reports it as not handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		return false;
	}
}
