/*
 * Runs a five-wave survival mission: whenever the map reports no player targets left, the next
 * wave of enemies is placed on the spawn squares furthest from the player, until all five waves
 * are cleared. checkConditionsForEvents does all the work across repeated calls. A chain of
 * boolean flags moves it one way through showing the objective, spawning waves, a pause after the
 * last kill, waiting for dialogue to drain, achievement checks, and finally unlocking the next
 * wave and finishing. initializeGame must run first so spawnPoints exists, and
 * resetMissionBooleans puts the flags and counters back to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave6 extends GameCore
{
	/**
	 * currentWave counts waves already spawned and is 0 before the first one; the spawn block
	 * stops once it reaches totalWaves.
	 */
	private int currentWave = 0, totalWaves = 5;
	private BasicEntity enemy1, enemy2, enemy3; 
	
	// state variables
	private boolean introDialogue =  true, lastDialogue = false, 
			outroWaitTime = false, playerVictorious = false, gameOver = false;

	/**
	 * Candidate spawn squares built by initializeGame; they are never removed, because each wave
	 * draws from its own copy.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * Times the pause after the last enemy falls; eventWaitTimer, by contrast, is read against map
	 * game ticks.
	 */
	private Timer waitTimer = new Timer();
	
	public void initializeGame()
	{
		// Base initialisation runs first, and the points below are offset by the inherited
		// mapBuffer.
		super.initializeGame();	
			
		spawnPoints = new ArrayList<GridPoint>();	
		// Eleven squares at offsets 0 to 13 from mapBuffer, grouped near the four corners of a
		// 14-square span.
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
			// Cleared at once so the objective is switched on only on the first call.
			introDialogue = false;
			show_objective = true;
		}
		
		// Built before currentWave is incremented below, so the call that spawns wave 1 still
		// shows 0/5, and the new count appears on the next call.
		currentObjective = "Defeat Waves ("+currentWave+"/"+totalWaves+")";
		
		if(currentWave < totalWaves)
		{
			// if all enemies are down and waves remain, spawn the next wave
			if(map.playerTargetsRemaining() == 0)
			{			
				currentWave++;
				// A fresh copy for each wave: getFurthestSpawn removes every point it hands out,
				// so enemies in one wave never share a square, while spawnPoints keeps all eleven
				// for later waves.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
				
				// Waves hold 2, 2, 3, 2 and 3 enemies, so a copy of eleven points never runs out.
				if(currentWave == 1)
				{
					enemy1 = spawnGuard("buckshot",1,spawnCopy);
					enemy3 = spawnHarrasser("buckshot",2,spawnCopy);
				}
				else if (currentWave == 2)
				{
					enemy1 = spawnGuard("cannon",2,spawnCopy);
					enemy2 = spawnGuard("cannon",2,spawnCopy);
				}
				else if (currentWave == 3)
				{
					enemy1 = spawnGuard("cannon",2,spawnCopy);
					enemy2 = spawnHarrasser("cannon",2,spawnCopy);
					enemy3 = spawnHarrasser("buckshot",2,spawnCopy);
				}
				else if (currentWave == 4)
				{
					enemy1 = spawnGuard("cannon",2,spawnCopy);
					enemy2 = spawnHarrasser("cannon",2,spawnCopy);
				}
				else if (currentWave == 5)
				{
					enemy1 = spawnGuard("buckshot",2,spawnCopy);
					enemy2 = spawnHarrasser("cannon",2,spawnCopy);	
					enemy3 = spawnHarrasser("cannon",2,spawnCopy);
				}

			}
		}
		
		// Zero targets here means the spawn block placed nothing this call, which happens once all
		// five waves are spawned and cleared, provided entities added to the grid are counted by
		// playerTargetsRemaining. The player is then made invulnerable and the pause starts.
		if(map.playerTargetsRemaining() == 0 && !lastDialogue)
		{
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		
		// Passes once waitTimer exceeds the 2000 threshold, and hides the objective banner.
		if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000)
		{
			playerVictorious = true;
			show_objective = false;
		}

		// Waits until every queued dialogue has left dialogueList.
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		// gameOver makes this block one-shot, so achievements are checked and the tick timer is
		// stored only once.
		if(outroWaitTime && !gameOver)
		{
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			
			checkWaveModeAchievements("wave_6");
			checkAchievements();
		}
		
		// A second delay, counted in map game ticks from the stored tick, before the next wave
		// mission is unlocked and set and the mission ends.
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			// add wave 7 to the mission list
			unlockWaveMission("wave_7");
			setNextWave("wave_7");
			
			victorySplash("");
			finish();
		}	
		
		// Base event handling runs after the wave logic on every call.
		super.checkConditionsForEvents(c);
	}
	
	/**
	 * Restores the same values as the field initialisers, so a restart begins again at wave 0 with
	 * the objective shown; spawnPoints and the timers are left as they are.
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
	 * Returns the point with the greatest straight-line distance to playerPos and removes it from
	 * spawns. For example, with the player at offset (0,0), (13,13) is about 18.4 away and wins;
	 * the next call on the same list then picks (12,13) at about 17.7.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos)
	{
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		// spawns must not be empty, because get(0) throws IndexOutOfBoundsException.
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
			
			// The strict comparison keeps the earliest point among equal distances.
			if(d > dist)
			{
				g = gp;
				dist = d;
			}
		}
		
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
	 * Same steps as spawnGuard, but with the "vc_harrasser" type.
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
	 * Places a "vc_guard" entity on the furthest free point, gives it the weapon and shot count,
	 * turns it toward the player's square, starts its thrust, leashes it to the player, and adds
	 * it to the map grid.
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
	 * Passes the event to the base handler, ignores its result and returns false.
	 */
	public boolean onTouchEvent(MotionEvent me)
    {
		super.onTouchEvent(me);
		return false;
    }

}
