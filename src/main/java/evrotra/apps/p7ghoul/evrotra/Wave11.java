/*
 * Runs a five-wave fight. Each time the map reports no player targets left, the next wave of three
 * enemies appears at the free spawn points furthest from the player. After the last wave, a chain
 * of flags and two timers grants achievements, unlocks and selects wave_12, and finishes.
 * initializeGame builds the master spawn list, checkConditionsForEvents advances the state machine
 * on each call, and resetMissionBooleans puts its flags back to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave11 extends GameCore {
	
	/**
	 * Hold the three entities of the most recent wave; each new wave overwrites all three.
	 */
	private BasicEntity enemy1, enemy2, enemy3;
	/**
	 * Master list built in initializeGame; spawning consumes a per-wave copy, so this list keeps
	 * all eleven points.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * Number of waves spawned so far: 0 before the first spawn, 5 once the final wave is out.
	 */
	private int currentWave = 0;
	private int totalWaves = 5;
	
	/**
	 * Flags advance in order: introDialogue clears, then lastDialogue, playerVictorious,
	 * outroWaitTime and gameOver each switch on once.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false, playerVictorious = false, gameOver = false;
	
	/**
	 * Measures the 2000 delay through storeTime and getElapsed without a tick argument, unlike
	 * eventWaitTimer, which is read against map game ticks.
	 */
	private Timer waitTimer = new Timer();
	
	public void initializeGame() {
		// Runs the base setup first, then rebuilds the spawn list from scratch on each call. With
		// mapBuffer 2, the first point is (2,2) and the last is (12,15).
		super.initializeGame();
		
		/* 
		 * Create and populate ArrayList of possible spawn points, offset by the map buffer.
		 * Spawn points are grouped near the corners of the map.
		 */
		spawnPoints = new ArrayList<GridPoint>();	
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+3,mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+3));
		
		spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+1));
		spawnPoints.add(new GridPoint(mapBuffer+11,mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+3));
		
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+12));
		spawnPoints.add(new GridPoint(mapBuffer+2,mapBuffer+13));
		
		spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+12,mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+10,mapBuffer+13));
		
		// The objective display is hidden until the first event check
		show_objective = false;
	}
	
	public void checkConditionsForEvents(Canvas c) {
		/*
		 * Spawns the next enemy wave whenever no targets remain, and once all waves are cleared
		 * runs the victory sequence: achievements, unlocking and setting the next wave mission,
		 * and returning via the victory splash.
		 */
		if (introDialogue) {
			introDialogue = false;
			show_objective = true;
		}
		
		// Rebuilt on every call before the spawn step, so after wave 2 spawns the text still reads
		// "Defeat Waves (1/5)" until the next call.
		currentObjective = "Defeat Waves ("+ currentWave + "/" + totalWaves + ")" ;
		
		// Spawns at most one wave per call, and only while every current target is gone.
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0 ) {
			currentWave++;
			
			// getFurthestSpawn removes each point it picks, so the three enemies of a wave land on
			// three different points, and the next wave starts again from all eleven.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			if (currentWave == 1) {
				// Call order matters: the first entity spawned takes the point furthest from the
				// player, and the later two take the next-furthest remaining points.
				enemy1 = spawnMinelayer(spawnCopy);
				
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
				enemy3 = spawnDecree("cannon", 1, spawnCopy);
				
			}
			else if (currentWave == 2) {
				enemy1 = spawnMinelayer(spawnCopy);
				
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
				enemy3 = spawnDecree("cannon", 1, spawnCopy);
			}	
			else if (currentWave == 3) {
				enemy1 = spawnMinelayer(spawnCopy);
				
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
				enemy3 = spawnHammer("buckshot", 1, spawnCopy);
			}	
			else if (currentWave == 4) {
				// Waves 4 and 5 drop the minelayer, and the hammer carries cannon instead of
				// buckshot.
				enemy1 = spawnDecree("cannon", 1, spawnCopy);
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
				enemy3 = spawnHammer("cannon", 1, spawnCopy);
			}		
			else if (currentWave == 5) {
				enemy1 = spawnDecree("cannon", 1, spawnCopy);
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
				enemy3 = spawnHammer("cannon", 1, spawnCopy);
			}		
		}
		// Evaluated after the spawn step, so it fires only when targets are still zero after any
		// spawning in this call; it makes the player invulnerable and starts the wall-clock wait.
		if (map.playerTargetsRemaining() == 0 && !lastDialogue) {
			lastDialogue = true;
			
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		
		// Once more than 2000 has elapsed on waitTimer, the objective display is hidden.
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000L) {
			playerVictorious = true;
			
			show_objective = false;
		}
		// Waits until every queued dialogue has been consumed from dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			outroWaitTime = true;
		}
		// The gameOver guard makes achievement checks run once; the stored tick count starts the
		// final delay.
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			
			checkWaveModeAchievements("wave_11");
			checkAchievements();
		}
		// After more than 1500 measured in game ticks, the next mission is unlocked and set, the
		// splash is shown and the activity finishes.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500L) {
			unlockWaveMission("wave_12");
			setNextWave("wave_12");
			victorySplash("");
			finish();
		}

		// Base-class event handling runs after the mission logic on every call.
		super.checkConditionsForEvents(c);
	}
	
	public void resetMissionBooleans() {
		// Mission state that needs resetting on a restart
		currentWave = 0;
		totalWaves = 5;
		
		introDialogue = true;
		lastDialogue = false;
		
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	// Additional methods used by this mission

	// Removes and returns the spawn point furthest from the player
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
		// Requires a non-empty list, since get(0) would throw otherwise. It uses straight-line
		// grid distance, and the strict > keeps the earliest point on ties. With the player at
		// (5,5), (0,0) scores about 7.07 and (13,13) about 11.31, so (13,13) is chosen and
		// removed.
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		GridPoint g = spawns.get(0);
		int x2 = g.getX();
		int y2 = g.getY();
		float dist = (float)Math.sqrt(((x2-x1) * (x2-x1)) + ((y2-y1) * (y2-y1)));
		
		for (GridPoint gp : spawns) { 
			int x = gp.getX(); 
			int y = gp.getY(); 
			
			float d = (float)Math.sqrt(((x-x1) * (x-x1)) + ((y-y1) * (y-y1)));
			
			if (d > dist) {
				g = gp;
				dist = d;
			}
		} 
		
		// List.remove(Object) drops the first element equal to g, which shrinks the caller's list
		// for the next spawn.
		spawns.remove(g);
		return g;
	}
	
	private GridPoint getRandomSpawn() {
		// The roll minus one indexes the master list directly; unlike getFurthestSpawn, nothing is
		// removed, so repeated calls can return the same point.
		int x = dice.rollTotal(1,spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		// Each weapon-carrying spawn helper follows the same steps: take and remove the furthest
		// free point, build the entity from its type key, set the weapon and shot count, face the
		// player's grid square, turn thrust on, leash at mid range to the player, and register it
		// on the map grid.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("sv_seeker", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("sv_scavenger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("sv_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns) {
		// Unlike the other helpers, the minelayer gets no weapon loadout, heading or leash; it
		// only thrusts from its spawn point.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("rf_minelayer", map, gp, new Point(), gameContext);
		
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		
		return e;
	}

	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity ("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	// Dialogue Boxes
	private void dialogue_Intro() {
		// Appends four lines to dialogueList, which is consumed in insertion order, so the
		// speakers alternate.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator","I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught","The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator","It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught","Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	private void dialogue_Last() {
		// Queues the two closing lines; the victory step waits for dialogueList to empty before
		// continuing.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught","That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator","The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue1);
	}
	
	public boolean onTouchEvent (MotionEvent me) {
		// The base handler's result is ignored; this method returns false on every touch.
		super.onTouchEvent(me);
		
		return false;
	}
}
