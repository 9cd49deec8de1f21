/*
 * Runs a five-wave mission in which each wave spawns only after the map reports that no player
 * targets remain. Its enemies go onto the free spawn squares furthest from the player.
 * checkConditionsForEvents is the driver across repeated calls: it spawns waves, then steps a
 * one-way chain of flags through a pause, a wait for queued dialogue, one round of achievement
 * checks, and a tick-based delay before unlocking the next wave mission and finishing.
 * initializeGame builds the spawn list that the spawners copy. resetMissionBooleans returns the
 * counters and flags to their starting state for a replay.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave7 extends GameCore
{
	/**
	 * currentWave is the number of waves spawned so far; spawning stops when it equals totalWaves.
	 */
	private int currentWave = 0, totalWaves = 5;
	private BasicEntity enemy1, enemy2, enemy3; 
	
	// state variables
	private boolean introDialogue =  true, lastDialogue = false, 
			outroWaitTime = false, playerVictorious = false, gameOver = false;

	/**
	 * The full set of spawn squares, kept intact because every wave works on a copy.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * Wall-clock pause timer, started when the last wave is cleared; separate from the tick-based
	 * eventWaitTimer.
	 */
	private Timer waitTimer = new Timer();
	
	public void initializeGame()
	{
		// Called before the points are built, so the base setup, including the inherited mapBuffer
		// offset, comes first.
		super.initializeGame();	
			
		spawnPoints = new ArrayList<GridPoint>();	
		// Eleven squares, offset 0 to 13 from mapBuffer, clustered around the four corners of the
		// area.
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+0));spawnPoints.add(new GridPoint(mapBuffer+3,mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+3));spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+1));
		spawnPoints.add(new GridPoint(mapBuffer+11,mapBuffer+0));spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+3));
		spawnPoints.add(new GridPoint(mapBuffer+0,mapBuffer+12));spawnPoints.add(new GridPoint(mapBuffer+2,mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+13,mapBuffer+13));spawnPoints.add(new GridPoint(mapBuffer+12,mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+10,mapBuffer+13));
		
		// set to false for wave mode
		show_objective = false;

	}
	
	public void checkConditionsForEvents(Canvas c)
	{
		// show the objective at the beginning
		if(introDialogue)
		{
			// Turning the flag off right away means the objective is forced on only during the
			// first call.
			introDialogue = false;
			show_objective = true;
		}
		
		// The count shown lags the spawn by one call, because currentWave rises only after this
		// string is made: 0/5 is still shown when wave 1 appears.
		currentObjective = "Defeat Waves ("+currentWave+"/"+totalWaves+")";
		
		if(currentWave < totalWaves)
		{
			// if all enemies are down and waves remain, spawn the next wave
			if(map.playerTargetsRemaining() == 0)
			{			
				currentWave++;
				// The copy shrinks as each enemy takes a square, which stops two enemies of one
				// wave from stacking, while the next wave again starts from all eleven squares.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
				
				// Wave sizes here are 3, 2, 3, 2 and 2, well under the eleven squares in each
				// copy.
				if(currentWave == 1)
				{
					enemy1 = spawnVCCruiser("cannon",2,spawnCopy);
					enemy2 = spawnHarrasser("buckshot",2,spawnCopy);
					enemy3 = spawnHarrasser("buckshot",2,spawnCopy);
				}
				else if (currentWave == 2)
				{
					enemy1 = spawnGuard("cannon",2,spawnCopy);
					enemy2 = spawnGuard("cannon",2,spawnCopy);
				}
				else if (currentWave == 3)
				{
					// A guard with a sniper weapon and only 1 shot, joined by two buckshot
					// harrassers.
					enemy1 = spawnGuard("sniper",1,spawnCopy);
					enemy2 = spawnHarrasser("buckshot",2,spawnCopy);
					enemy3 = spawnHarrasser("buckshot",2,spawnCopy);
				}
				else if (currentWave == 4)
				{
					enemy1 = spawnVCCruiser("cannon",2,spawnCopy);
					enemy2 = spawnHarrasser("cannon",2,spawnCopy);
				}
				else if (currentWave == 5)
				{
					// The final wave is two harrassers, each armed with a cannon and 2 shots.
					enemy2 = spawnHarrasser("cannon",2,spawnCopy);	
					enemy3 = spawnHarrasser("cannon",2,spawnCopy);
				}

			}
		}
		
		// Once no wave is left to spawn, the first call with zero targets starts the end sequence.
		// This holds as long as freshly added entities count as targets, so a spawn call never
		// reaches zero. The player is made invulnerable at the same moment.
		if(map.playerTargetsRemaining() == 0 && !lastDialogue)
		{
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		
		// The objective banner disappears once waitTimer has run past 2000.
		if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000)
		{
			playerVictorious = true;
			show_objective = false;
		}

		// Holds the outro until dialogueList is empty.
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		// Runs only once, because gameOver blocks a second achievement check and stops the tick
		// timer from restarting.
		if(outroWaitTime && !gameOver)
		{
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			
			checkWaveModeAchievements("wave_7");
			checkAchievements();
		}
		
		// Elapsed game ticks since the stored tick must pass 1500 before wave_8 is unlocked, set
		// as next, and the mission ends.
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			// add wave 8 to the mission list
			unlockWaveMission("wave_8");
			setNextWave("wave_8");
			
			victorySplash("");
			finish();
		}	
		
		// The base class handles its own events after this mission's checks, on each call.
		super.checkConditionsForEvents(c);
	}
	
	/**
	 * Mirrors the field initialisers so a replay starts from wave 0 with the objective shown
	 * again; the spawn list and timers are not touched.
	 */
	public void resetMissionBooleans()
	{
		currentWave = 0;
		totalWaves = 5;

		introDialogue = true;
		lastDialogue = false;
		
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	
	/**
	 * Linear scan for the point furthest, by Euclidean distance, from playerPos. For example, with
	 * the player at offset (13,0), (0,12) at about 17.7 beats (2,13) at about 17.0; once (0,12) is
	 * removed, a second call returns (2,13).
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos)
	{
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		// Seeds the best pick with the first element, so an empty list throws
		// IndexOutOfBoundsException here.
		GridPoint g = spawns.get(0);
	
		int x = g.getX();
		int y = g.getY();
		float dist = (float) Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y - y1));
		float d;
		for(GridPoint gp : spawns)
		{
			x = gp.getX();
			y = gp.getY();
			d = (float)Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y - y1));
			
			// Only a strictly greater distance replaces the pick, so ties go to the point listed
			// first.
			if(d > dist)
			{
				g = gp;
				dist = d;
			}
		}
		
		// Removing the chosen point means the next call for the same wave returns a different
		// square.
		spawns.remove(g);
		return g;
	}
	

	private GridPoint getRandomSpawn()
	{
		int x = dice.rollTotal(1, spawnPoints.size())-1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
			
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	/**
	 * Spawns a "vc_harrasser" by the same sequence as the other spawners: furthest free square,
	 * then weapon and shots, heading toward the player, thrust on, leash to the player, and
	 * finally added to the grid.
	 */
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	/**
	 * Same spawn sequence as spawnHarrasser, using the "vc_guard" type.
	 */
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	/**
	 * Same spawn sequence again, with the "vc_cruiser" type, used to open waves 1 and 4.
	 */
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		
		BasicEntity e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map,gameContext,"portrait_navigator","I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map,gameContext,"portrait_william_praught","The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);		
		
		Dialogue dialogue2 = new Dialogue(map,gameContext,"portrait_navigator","It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);	
		
		Dialogue dialogue3 = new Dialogue(map,gameContext,"portrait_william_praught","Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	private void dialogue_Last()
	{
		Dialogue dialogue = new Dialogue(map,gameContext,"portrait_william_praught","That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue2 = new Dialogue(map,gameContext,"portrait_navigator","The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue2);	
	}
	
	/**
	 * The base handler still sees every touch, but this override discards its result and returns
	 * false.
	 */
	public boolean onTouchEvent(MotionEvent me)
    {
		super.onTouchEvent(me);
		return false;
    }

}
