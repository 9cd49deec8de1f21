/*
 * Scripts a mission in which the player, with four allied turrets, fights a moving command ship
 * and its escort. initializeGame places the units, starts the command ship moving and points a
 * cinematic camera at it. Each call to checkConditionsForEvents then works through a chain of
 * one-shot boolean flags: intro dialogue, camera return, enemy waves tied to the command ship's
 * position and the remaining target count, and closing dialogue. Once the closing dialogue has
 * been read, the next mission is unlocked and the activity finishes. resetMissionBooleans rewinds
 * the flags, and the spawn helpers each build a typed BasicEntity and add it to the map grid.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act4Mission5Activity extends GameCore {
	/**
	 * Starts true and is cleared after the intro dialogue is queued, so the intro plays once per
	 * run.
	 */
	private boolean introDialogue		= true;
	private boolean cameraReturned		= false;
	private boolean wave1			= false;
	private boolean wave2			= false;
	private boolean wave3			= false;
	private boolean wave4			= false;
	private boolean lastDialogue		= false;
	private boolean outroWaitTime		= false;
	private boolean gameOver		= false;

	/**
	 * Two slots of friendly fighters that checkConditionsForEvents refills whenever a slot is
	 * empty or its occupant has died.
	 */
	private BasicEntity pr1; private BasicEntity pr2;

	/**
	 * Times the pause between the last target falling and the closing dialogue. Unlike
	 * eventWaitTimer, it is started and read without passing the map's game ticks.
	 */
	private Timer waitTimer				= new Timer();
	
	
	
	
	
	
	@Override
	public void initializeGame() {
		super.initializeGame();
		
		player.setAlliedWithRF();
		player.setAllHeadings(new Heading(0.0f, 1.0f));
		spawnAllies();
		
		show_objective = false;
		// The command ship and its escort are only created when no boss exists yet.
		if (bossEntity1 == null) {
			// The direction "u" is appended to the type name, giving "sv_commandship_u", at grid
			// (mapBuffer+6, mapBuffer+26).
			bossEntity1 = spawnSavageCommandShip(new GridPoint(mapBuffer+6,mapBuffer+26), "u");
			show_boss1_health = true;
			bossEntity1.toggleThrust(true);
			spawnEscort(bossEntity1);
			
			enableCinematicMode();
			setCameraEntity(bossEntity1);
			// Both the intro dialogue (after 1500) and the camera return (after 2500) are measured
			// from this stored tick.
			eventWaitTimer.storeTime(map.getGameTicks());
		}	
	}

	
	
	@Override
	public void checkConditionsForEvents(Canvas c) {

		if (introDialogue && (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)) {
			introDialogue = false;
			dialogue_Intro();
			show_objective = true; currentObjective = "DESTROY SAVAGE COMMAND SHIP";
		}
		
		// Runs on every call, so a dead ally is replaced straight away on the side of the map away
		// from the player.
		if (pr1 == null || pr1.getIsDead()) pr1 = spawnRandomSmallAlly();
		if (pr2 == null || pr2.getIsDead()) pr2 = spawnRandomSmallAlly();
		
		if (!cameraReturned && (eventWaitTimer.getElapsed(map.getGameTicks()) > 2500)) {
			cameraReturned = true;
			disableCinematicMode();
			setCameraEntity(player);
		}

		// As the command ship's Y falls, its thrust and velocity are cut once it passes below
		// mapBuffer+11, which parks it there.
		if (bossEntity1 != null && bossEntity1.getGridY() < mapBuffer+11)
		{ bossEntity1.toggleThrust(false); bossEntity1.setVelocity(0.00f); }
		
		// The four wave thresholds tighten as the ship's Y falls (25, 19, 14, 12) and loosen on
		// remaining targets (under 5, 6, 7, 8). Each flag lets its wave fire at most once. For
		// example, with Y below mapBuffer+12 and 4 targets left, every wave not yet fired spawns
		// in the same call.
		if (!wave1 && bossEntity1 != null && bossEntity1.getGridY() < mapBuffer+25 && map.playerTargetsRemaining() < 5) {
			wave1 = true; spawnWave();
		}
		if (!wave2 && bossEntity1 != null && bossEntity1.getGridY() < mapBuffer+19 && map.playerTargetsRemaining() < 6) {
			wave2 = true; spawnWave();
		}
		if (!wave3 && bossEntity1 != null && bossEntity1.getGridY() < mapBuffer+14 && map.playerTargetsRemaining() < 7) {
			wave3 = true; spawnWave();
		}
		if (!wave4 && bossEntity1 != null && bossEntity1.getGridY() < mapBuffer+12 && map.playerTargetsRemaining() < 8) {
			wave4 = true; spawnWave();
		}
		// Once the command ship is dead, the objective text switches to clearing what is left.
		if (bossEntity1.getIsDead()) {
			currentObjective = "DEFEAT REMAINING SAVAGES";
		}
		
		// Zero remaining targets starts waitTimer and hides the objective banner. The flag keeps
		// the timer from being restarted on later calls.
		if (!lastDialogue && map.playerTargetsRemaining() == 0) {
			lastDialogue = true;
			waitTimer.storeTime(); show_objective = false;
		}
		// After the 4000 pause, the inherited playerVictorious flag is set and the closing
		// dialogue is queued.
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 4000)
		{ playerVictorious = true; show_objective = false; dialogue_Last(); }
				
		// Waits until every queued dialogue line has been consumed, then makes the player
		// invulnerable for the outro.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{ player.setInvulnerable(); outroWaitTime = true; }
		
		// Restarts eventWaitTimer to time the outro and checks achievements once.
		if (outroWaitTime && !gameOver)
		{ gameOver = true; eventWaitTimer.storeTime(map.getGameTicks()); checkAchievements(); }
		
		// 1500 ticks after the outro starts, the next mission is unlocked and selected before the
		// activity finishes.
		if (gameOver && (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500))
		{ 
			unlockMission("act4_mission6"); setNextMission("act4_mission6");
			victorySplash("");	
			finish();
		}
		
		// The inherited event handling runs after this mission's own checks.
		super.checkConditionsForEvents(c);
	}
	
	
	
	
	
	@Override
	public void resetMissionBooleans() {
		introDialogue = true; cameraReturned = false; 
		wave1 = false; wave2 = false; wave3 = false; wave4 = false; lastDialogue = false;
		outroWaitTime = false; playerVictorious = false; gameOver = false;
	}
	
	
	
	
	
	/**
	 * Places the turrets in mirrored pairs about x = mapBuffer+9 (snipers at 5 and 13, cannons at
	 * 7 and 11), allied with PR and flagged as allies.
	 */
	private void spawnAllies() {
		BasicEntity rf;
		
		rf = new BasicEntity("rf_turret_sniper_l", map, new GridPoint(mapBuffer+5,mapBuffer+6), new Point(), gameContext);
		rf.setAlliedWithPR(); rf.setIsAlly(); map.addEntityToGrid(rf);

		rf = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+7,mapBuffer+8), new Point(), gameContext);
		rf.setAlliedWithPR(); rf.setIsAlly(); map.addEntityToGrid(rf);
		
		rf = new BasicEntity("rf_turret_sniper_r", map, new GridPoint(mapBuffer+13,mapBuffer+6), new Point(), gameContext);
		rf.setAlliedWithPR(); rf.setIsAlly(); map.addEntityToGrid(rf);
		
		rf = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+11,mapBuffer+8), new Point(), gameContext);
		rf.setAlliedWithPR(); rf.setIsAlly(); map.addEntityToGrid(rf);
		
	}	
	
	
	
	
	
	/**
	 * Spawns on the side away from the player. A player left of mapBuffer+9 gets enemies at x =
	 * mapBuffer+17, otherwise at x = mapBuffer+0. The stinger is strongly leashed to the command
	 * ship and the scavenger loosely.
	 */
	private void spawnWave() {
		if (player.getGridX() < mapBuffer+9) {
			spawnStinger(new GridPoint(mapBuffer+17,mapBuffer+27), bossEntity1, true);
			spawnScavenger(new GridPoint(mapBuffer+17,mapBuffer+22), bossEntity1, false);
		} else {
			spawnStinger(new GridPoint(mapBuffer+0,mapBuffer+27), bossEntity1, true);
			spawnScavenger(new GridPoint(mapBuffer+0,mapBuffer+22), bossEntity1, false);
		}
	}
	
	
	

	/**
	 * Positions are offsets from the leader. With the boss at (mapBuffer+6, mapBuffer+26), the
	 * stingers land at x+4 and x+8 on row 25, the seeker at (x+6, row 23) and the scavenger at
	 * (x+1, row 25).
	 */
	private void spawnEscort(BasicEntity leash) {
		GridPoint gp = new GridPoint(leash.getGridPoint().getX()-2, leash.getGridPoint().getY()-1);
		spawnStinger(gp, leash, true);

		GridPoint gp1 = new GridPoint(leash.getGridPoint().getX()+2, leash.getGridPoint().getY()-1);
		spawnStinger(gp1, leash, true);
		
		GridPoint gp2 = new GridPoint(leash.getGridPoint().getX()+0, leash.getGridPoint().getY()-3);
		spawnSeeker(gp2, leash, true);
		
		GridPoint gp3 = new GridPoint(leash.getGridPoint().getX()-5, leash.getGridPoint().getY()-1);
		spawnScavenger2(gp3, leash, true);
	}
	
	
	
	
	/**
	 * A roll of 1 yields a Decree and any other result a Procyon. Both appear at y = mapBuffer+7
	 * on the side opposite the player, split at x = mapBuffer+9.
	 */
	private BasicEntity spawnRandomSmallAlly() {
		BasicEntity e;
		int                 x = dice.rollTotal(1,2);
		     if (x == 1) { if (player.getGridX() < mapBuffer+9) {e = spawnDecree    (new GridPoint(mapBuffer+17,mapBuffer+7), player);}
						   else                     { e = spawnDecree    (new GridPoint(mapBuffer+0,mapBuffer+7), player);}}
		else             { if (player.getGridX() < mapBuffer+9) {e = spawnProcyon  (new GridPoint(mapBuffer+17,mapBuffer+7), player);}
						   else                     { e = spawnProcyon  (new GridPoint(mapBuffer+0,mapBuffer+7), player);}}
		
	return e;
	}
	
	
	
	
	
	/**
	 * Unlike the wave and ally helpers, this splits sides at mapBuffer+7, and the two spawn rows
	 * differ (23 against 24).
	 */
	private BasicEntity spawnCruiser() {
		BasicEntity e;
		if (player.getGridX() < mapBuffer+7) {e = spawnCruiser (new GridPoint(mapBuffer+16,mapBuffer+23), player);}
		else                                 {e = spawnCruiser (new GridPoint(mapBuffer+0,mapBuffer+24), player);}
		return e;
	}
	
	private BasicEntity spawnBShip() {
		BasicEntity e;
		if (player.getGridX() < mapBuffer+7) {e = spawnBShip (new GridPoint(mapBuffer+16,mapBuffer+23), player);}
		else                                 {e = spawnBShip (new GridPoint(mapBuffer+0,mapBuffer+24), player);}
		return e;
	}
	
	
	
	

	/**
	 * Leashes the unit at short range to the given leader. strongLeash adds the stronger tether
	 * used for escorts.
	 */
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingShortRange(leash); if (strongLeash) {spawnedDecree.toggleStrongLeash(true);}
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingShortRange(leash); if (strongLeash) {spawnedDecree.toggleStrongLeash(true);}
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	/**
	 * Same hull as spawnSeeker but armed with a two-level buckshot loadout instead of cannon.
	 */
	private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);
		spawnedDecree.setLeashingShortRange(leash); if (strongLeash) {spawnedDecree.toggleStrongLeash(true);}
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingShortRange(leash); if (strongLeash) {spawnedDecree.toggleStrongLeash(true);}
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}

	/**
	 * Same hull as spawnScavenger but armed with a sniper loadout.
	 */
	private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		spawnedDecree.setLeashingShortRange(leash); if (strongLeash) {spawnedDecree.toggleStrongLeash(true);}
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}	
	
	
	/**
	 * Leashes at mid range to the player and faces straight down the Y axis at (0, -1).
	 */
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAllHeadings(new Heading(0.0f, -1.0f));
			
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setAllHeadings(new Heading(0.0f, -1.0f));
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
		

	/**
	 * Starts with thrust on and heading (0, -1), and sets no weapon loadout or leash.
	 */
	private BasicEntity spawnDenship(GridPoint gp, BasicEntity leash) {
		BasicEntity ds = new BasicEntity("sv_denship", map, gp, new Point(), gameContext);
		ds.setAllHeadings(new Heading(0.0f, -1.0f));
		ds.toggleThrust(true);
		
		map.addEntityToGrid(ds);
		return ds;
	}	
	
	
	

	
//SAVAGE COMMAND SHIP
	private BasicEntity spawnSavageCommandShip(GridPoint gp, String dir) {
		BasicEntity spawnedDecree = new BasicEntity("sv_commandship_"+dir, map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
//SAVAGE COMMAND SHIP
	
	
//PROCYON	
	private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash) {
		// Flies off on a random heading with thrust on, loosely tethered to the player, and is
		// allied with RF like the player.
		BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);

		Heading h = new Heading(); h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAlliedWithRF();
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
//PROCYON	

	
//DECREE	
	private BasicEntity spawnDecree(GridPoint gp, BasicEntity leash) {
		// Allied with PR and flagged as an ally, matching the turrets, with a random heading and a
		// mid-range tether to the player.
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		
		Heading h = new Heading(); h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAlliedWithPR(); spawnedDecree.setIsAlly();
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
//DECREE	
	
	
	
	
	private void dialogue_Intro() {
		Dialogue dialogue;
		
		// The lines are shown in the order they are added to dialogueList.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Those things are huge! I didn't know the savages had anything that big...");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "We've dealt with bigger ships than that.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Captain, the Command Ship has a very heavy escort.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "It'll be difficult to get through.");
		dialogueList.add(dialogue);		
	}
	
	private void dialogue_Last() {
		Dialogue dialogue;
		
				// Five lines queued in order. Their consumption is what lets the outro step
				// proceed.
				dialogue = new Dialogue(map, gameContext, "portrait_navigator", "One Savage Command Ship down sir!");
				dialogueList.add(dialogue);

				dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Check with the Royal Command Ship, where are-");
				dialogueList.add(dialogue);
				
				dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Royal Command Ship is broadcasting for help!");
				dialogueList.add(dialogue);
				
				dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Savages sent a strike group to take it out, they can't hold out for long.");
				dialogueList.add(dialogue);

				dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Right, signal that we're on our way.");
				dialogueList.add(dialogue);

	}
	
	
	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches are handed to the inherited handler, and false is returned whatever that handler
		// did.
		super.onTouchEvent(me);
		return false;
	}	
	
}
