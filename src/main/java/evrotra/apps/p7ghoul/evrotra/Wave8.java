/*
 * Runs a five-wave fight: each call of checkConditionsForEvents spawns the next wave once the map
 * reports no player targets left, placing each ship on the unused spawn square furthest from the
 * player. After the last wave, a chain of one-shot flags makes the player invulnerable, waits, and
 * once the dialogue list is empty checks achievements. It then waits on game ticks, unlocks
 * "wave_9" and leaves the screen. resetMissionBooleans puts the counter and flags back to their
 * starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave8 extends GameCore {
	//Mission vars
	private BasicEntity enemy1, enemy2, enemy3; //The main mission characters
	/**
	 * Candidate enemy squares, each offset by mapBuffer; filled in initializeGame and never
	 * shrunk, since every wave draws from its own copy.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * currentWave counts waves already spawned: 0 before the first, and equal to totalWaves once
	 * the last is out, which stops further spawning.
	 */
	private int currentWave = 0, totalWaves = 5;
	/**
	 * Stage flags for the end sequence; each is set at most once per run, in the order
	 * lastDialogue, playerVictorious, outroWaitTime, gameOver.
	 */
	private boolean introDialogue = true, lastDialogue = false, outroWaitTime = false,
					playerVictorious = false, gameOver = false;
	
	/**
	 * Times the pause between clearing the final wave and setting playerVictorious.
	 */
	private Timer waitTimer = new Timer();
	
	@Override
	public void initializeGame() {
		//NOTE: Always call the super method when overriding it to ensure proper initialization
		super.initializeGame();
		
		//Set spawn points
		spawnPoints = new ArrayList<GridPoint>();
		// Eleven squares on the corners and edges of the 0 to 13 range, more than the three
		// distinct squares a wave here takes at most.
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 3, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 3));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 3));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 12));
		spawnPoints.add(new GridPoint(mapBuffer + 2, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 12, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 10, mapBuffer + 13));
		
		show_objective = false; //Do not show an objective yet
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c) {

		if (introDialogue) {
			introDialogue = false;
			// Guarded by introDialogue, so the objective is switched on only on the first call.
			show_objective = true;
		}
		
		// Built before the spawn block, so the call that starts a wave still shows the old count;
		// the call that starts wave 2 shows "(1/5)", the next "(2/5)".
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")"; //Update current objective
		
		//Spawn waves of enemies
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			currentWave++; //Start on wave 1
			// A fresh copy per wave lets getFurthestSpawn remove used squares, so ships in one
			// wave get distinct squares while the next wave again sees all eleven.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			// Waves 1 and 4 send two cannon stingers and a sniper scavenger; waves 2, 3 and 5 send
			// two cannon seekers.
			if (currentWave == 1) {
				enemy1 = spawnStinger("cannon", 1, spawnCopy);
				enemy2 = spawnStinger("cannon", 1, spawnCopy);
				enemy3 = spawnScavenger("sniper", 1, spawnCopy);
			}
			else if (currentWave == 2) {
				enemy1 = spawnSeeker("cannon", 1, spawnCopy);
				enemy2 = spawnSeeker("cannon", 1, spawnCopy);
			}
			else if (currentWave == 3) {
				enemy1 = spawnSeeker("cannon", 1, spawnCopy);
				enemy2 = spawnSeeker("cannon", 1, spawnCopy);
			}
			else if (currentWave == 4) {
				enemy1 = spawnStinger("cannon", 1, spawnCopy);
				enemy2 = spawnStinger("cannon", 1, spawnCopy);
				enemy3 = spawnScavenger("sniper", 1, spawnCopy);				
			}
			else if (currentWave == 5) {
				enemy1 = spawnSeeker("cannon", 1, spawnCopy);
				enemy2 = spawnSeeker("cannon", 1, spawnCopy);
			}
		}
		
		//Checking for wave 5 victory again for a short pause before show victory splash screen
		if (map.playerTargetsRemaining() == 0 && !lastDialogue) {
			lastDialogue = true;
			player.setInvulnerable();
			// Starts the 2000 pause checked below; lastDialogue keeps later calls from restarting
			// it.
			waitTimer.storeTime();
		}
		
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000) {
			playerVictorious = true;
			show_objective = false; //Don't need an objective anymore
		}
		
		// Holds the next stage until dialogueList is empty, so queued dialogue finishes first.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			
			//Set dat victory boolean to ensure data can only be saved once
			eventWaitTimer.storeTime(map.getGameTicks()); //Start our wait timer
			
			//Show stuff after pause on victory (like achievements list)
			checkWaveModeAchievements("wave_8");
			checkAchievements();
		}
		
		// Counted in map game ticks rather than by waitTimer; more than 1500 ticks must pass after
		// gameOver is set.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			//Unlock next mission
			unlockWaveMission("wave_9");
			
			//Set post game mission
			setNextWave("wave_9");
	
			//Final splash screen method
			victorySplash("");
			
			//Exit game screen
			finish();
		}
		
		// The base class check runs after the mission logic on every call.
		super.checkConditionsForEvents(c);
	}

	/**
	 * Only the counter and flags are restored; spawnPoints and waitTimer keep their state.
	 */
	@Override
	public void resetMissionBooleans() {
		//Mission vars
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	//Finds the furthest spawn point from the player's position and then removes it from the available list
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		// Seeds the best with the first square, which the loop revisits harmlessly; an empty list
		// makes get(0) throw.
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float)Math.sqrt( (x - x1)*(x - x1) + (y - y1)*(y - y1) );
		
		for (GridPoint gp : spawns) {
			x = gp.getX();
			y = gp.getY();
			float d = (float)Math.sqrt( (x - x1)*(x - x1) + (y - y1)*(y - y1) );
			// Strict greater-than keeps the earlier square on ties. With the player at mapBuffer
			// plus (1, 1), picks come out (13, 13) at about 16.97, then (12, 13) at about 16.28,
			// then (10, 13) at 15.0.
			if (d > dist) {
				g = gp;
				dist = d;
			}
		}
		
		// Removing the pick from the caller's list stops the next call in the same wave from
		// returning it.
		spawns.remove(g);
		return g;
	}
	
	//Finds a random spawn
	private GridPoint getRandomSpawn() {
		int x = (dice.rollTotal(1, spawnPoints.size())) - 1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	/**
	 * Takes the furthest free square, sets the weapon and shots, aims at the player's current
	 * square with thrust on and leashes to the player before adding the ship to the grid.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps as spawnStinger with the "sv_seeker" type.
	 */
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps as spawnStinger with the "sv_scavenger" type.
	 */
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	//============================= DIALOGUE CREATION ======================================
	//Mission dialogue brief
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	private void dialogue_Last() {
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue3);
	}
	
	/**
	 * Input goes to the base class; this always returns false whatever that call returned.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		return false;
	}
}
