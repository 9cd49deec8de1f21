/*
 * Runs a five-wave combat encounter: checkConditionsForEvents is polled with a Canvas, spawns the
 * next wave whenever the map reports no player targets left, and then steps through a chain of
 * one-shot flags to end the mission. The flags advance in a fixed order: introDialogue,
 * lastDialogue, playerVictorious, outroWaitTime, gameOver. Each flag is set once, and the step
 * after it waits on its own timer or queue check. Enemy placement is shared by every spawn helper
 * through getFurthestSpawn, which picks and removes the spawn point farthest from the player.
 * resetMissionBooleans restores the flags so the sequence can start again from the intro.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave15 extends GameCore {

	/**
	 * Fixed candidate spawn cells, filled once in initializeGame and never changed afterwards;
	 * each wave works on a copy.
	 */
	private ArrayList<GridPoint> spawnPoints;
	/**
	 * Number of waves spawned so far, from 0 to totalWaves; it also feeds the "(n/5)" objective
	 * text.
	 */
	private int currentWave = 0;
	private int totalWaves = 5;
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	/**
	 * Measures the pause between clearing the last wave and declaring victory.
	 */
	private Timer waitTimer = new Timer();
	/**
	 * Hold the most recent spawns only; in waves 2 and 4 enemy3 still refers to the previous
	 * wave's third enemy.
	 */
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity enemy3;

	@Override
	public void initializeGame() {
		// The base setup runs first, so mapBuffer and the other inherited values used below are
		// ready.
		super.initializeGame();
		// Set list of available grid points to assign as spawn points
		spawnPoints = new ArrayList<GridPoint>();
		// Offsets run from 0 to 13 in each axis and are grouped near the four corners, so a wave
		// can always be placed away from the player.
		spawnPoints.add(new GridPoint(mapBuffer+0, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+3, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+0, mapBuffer+3));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+1));
		spawnPoints.add(new GridPoint(mapBuffer+11, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+3));
		spawnPoints.add(new GridPoint(mapBuffer+0, mapBuffer+12));
		spawnPoints.add(new GridPoint(mapBuffer+2, mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+12, mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+10, mapBuffer+13));
		// The objective stays hidden until the first checkConditionsForEvents call turns it on.
		show_objective = false;
	}

	@Override
	public void checkConditionsForEvents(Canvas canvas) {
		// Show the objective at the start of the combat encounter
		if (introDialogue == true) {
			introDialogue = false;
			show_objective = true;
		}
		
		// Display the current objective text on the screen
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";

		// Check to see all enemies in the current wave have been defeated, move on and spawn next wave if there are
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			currentWave++;
			// Each wave gets a fresh copy because getFurthestSpawn removes the points it uses:
			// enemies in one wave never share a cell, and spawnPoints stays whole for the next
			// wave.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(
					spawnPoints);

			if (currentWave == 1) {
				enemy1 = spawnMinelayer(spawnCopy);
				enemy2 = spawnHammer("buckshot", 1, spawnCopy);
				enemy3 = spawnDecree("cannon", 1, spawnCopy);				
			} else if (currentWave == 2) {
				enemy1 = spawnMinelayer(spawnCopy);
				enemy2 = spawnHammer("buckshot", 1, spawnCopy);
			} else if (currentWave == 3) {
				enemy1 = spawnMinelayer(spawnCopy);
				enemy2 = spawnHammer("buckshot", 1, spawnCopy);
				enemy3 = spawnDecree("cannon", 1, spawnCopy);
			} else if (currentWave == 4) {
				enemy1 = spawnDecree("cannon", 1, spawnCopy);
				enemy2 = spawnDecree("cannon", 1, spawnCopy);
			} else if (currentWave == 5) {
				enemy1 = spawnMinelayer(spawnCopy);
				enemy2 = spawnHammer("buckshot", 1, spawnCopy);
				enemy3 = spawnDecree("cannon", 1, spawnCopy);	
			}
		}

		// Once all targets have been defeated, make the player invulnerable and start the wait timer
		if (map.playerTargetsRemaining() == 0 && lastDialogue == false) {
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}

		// Mark the player as victorious and hide the objective
		if (lastDialogue == true && playerVictorious == false
				&& waitTimer.getElapsed() > 2000) {
			playerVictorious = true;
			show_objective = false;

		}

		// Trigger the final "wait" for the victory splash screen
		if (playerVictorious == true && outroWaitTime == false
				&& dialogueList.isEmpty() == true) {
			outroWaitTime = true;

		}

		// Start the end timer and check achievements
		if (outroWaitTime == true && gameOver == false) {
			// Setting gameOver first keeps the timer start and the achievement checks to a single
			// run.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_15");
			checkAchievements();
		}

		// Go out to the splash screen and display victory message
		if (gameOver == true
				&& eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockWaveMission("wave_16");
			setNextWave("wave_16");
			victorySplash("");
			finish();
		}

		// Called last, so the base class sees this call's objective text and show_objective value.
		super.checkConditionsForEvents(canvas);
	}

	@Override
	public void resetMissionBooleans() {
		// Restores every progress flag to its field default, which replays the intro objective and
		// restarts counting from wave 0.
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * The list must not be empty: get(0) throws on an empty list. Distances are computed in int
	 * before the square root. Because the test is a strict greater-than, ties keep the earliest
	 * point in list order. Example: with the player at offset (0,0), the point at (13,13) gives
	 * sqrt(338), about 18.4, which beats (13,3) at about 13.3, so it is chosen. The chosen point
	 * is then removed from the caller's list.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
		int targetX = playerPos.getX();
		int targetY = playerPos.getY();
	    GridPoint g = spawns.get(0);
	    int x = g.getX();
	    int y = g.getY();
	    float dist = (float)Math.sqrt((x - targetX) * (x - targetX) + (y - targetY) * (y - targetY));	    
	    for (GridPoint gp : spawns) {
	    	x = gp.getX();
	    	y = gp.getY();
	    	float d = (float)Math.sqrt((x - targetX) * (x - targetX) + (y - targetY) * (y - targetY));
	    	if (d > dist) {
	    		g = gp;
	    		dist = d;
	    	}
	    }
	    spawns.remove(g);
	    return g;
	}

	private GridPoint getRandomSpawn() {
		// Subtracts one to turn the roll into a zero-based list index; unlike getFurthestSpawn it
		// reads from spawnPoints directly and removes nothing.
		int index = dice.rollTotal(1, spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(index);
		return g;
	}	

	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		// Every weapon-carrying helper follows the same steps: take the farthest free point, set
		// the weapon and shot count, face the player's current cell, enable thrust, leash to the
		// player at mid range, then register with the map grid.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}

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

	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}

	/**
	 * Unlike the other helpers, the minelayer gets no weapon loadout, no starting heading and no
	 * leash; it is only given thrust and placed on the grid.
	 */
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}

	/**
	 * Used for the cannon enemies in waves 1, 3, 4 and 5; wave 4 calls it twice, and each call
	 * takes a different point from the same copy.
	 */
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

	private void dialogue_Intro() {
		// Entries are shown in the order they are added, alternating between the navigator and
		// William Praught portraits.
		Dialogue opening = new Dialogue(map, gameContext, "portrait_navigator",
				"I am picking up a dense field of varying masses ahead.");
		dialogueList.add(opening);
		opening = new Dialogue(map, gameContext, "portrait_william_praught",
				"The graveyard, if we are lucky.");
		dialogueList.add(opening);
		opening = new Dialogue(map, gameContext, "portrait_navigator",
				"It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(opening);
		opening = new Dialogue(map, gameContext, "portrait_william_praught",
				"Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(opening);
	}

	private void dialogue_Last() {
		// Adds two more entries to dialogueList; while any remain queued, the outro step above
		// cannot start.
		Dialogue last = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(last);
		last = new Dialogue(map, gameContext, "portrait_navigator",
				"The way to the graveyard should be clear now sir.");
		dialogueList.add(last);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// The event still goes to the base class, but returning false reports it as not handled
		// here.
		super.onTouchEvent(me);
		return false;
	}

}
