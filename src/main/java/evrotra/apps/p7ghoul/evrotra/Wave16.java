/*
 * Runs a five-wave combat level in which each time the map reports no player targets left, the
 * next wave of enemy ships is placed at the spawn points furthest from the player.
 * checkConditionsForEvents runs each frame and steps through one-shot flags: no targets left, a
 * short delay, an empty dialogue queue, then a game-tick pause. After that it unlocks and queues
 * "wave_17" and finishes. Every spawn helper pulls its point out of a per-wave copy of the spawn
 * list, so enemies within one wave never share a point. resetMissionBooleans puts the flags back
 * to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave16 extends GameCore
{
		
	//Wave Mode State Variables
	private int currentWave = 0;
	/**
	 * Wave counters: currentWave is the number of waves spawned so far, and the loop stops
	 * spawning once it reaches totalWaves.
	 */
	private int totalWaves = 5;
	/**
	 * One-shot flags, each set at most once per run in the order intro, lastDialogue,
	 * playerVictorious, outroWaitTime, gameOver; later steps check the earlier ones.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	
	//Enemy Ships
	private BasicEntity enemy1;
	/**
	 * Hold the most recent ships spawned; waves 2, 4 and 5 assign only two of them, so enemy3
	 * keeps its earlier value.
	 */
	private BasicEntity enemy2;
	private BasicEntity enemy3;
	
	//Listen for certain wave events
	private Timer waitTimer = new Timer();
	
	//Level Map
	private ArrayList<GridPoint> spawnPoints;
	
	@Override
	public void initializeGame()
	{
		super.initializeGame();
			
		//Initialize Spawnpoints
		spawnPoints = new ArrayList<GridPoint>();
		// Eleven spawn cells in four clusters near the corners, at offsets 0 to 3 and 10 to 13
		// from mapBuffer on each axis.
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 3,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 3));
				
		spawnPoints.add(new GridPoint(mapBuffer + 13,mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13,mapBuffer + 3));
				
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 12));
		spawnPoints.add(new GridPoint(mapBuffer + 2,mapBuffer + 13));			
		
		spawnPoints.add(new GridPoint(mapBuffer + 13,mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 12,mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 10,mapBuffer + 13));
					
		//Don't Show objective
		show_objective = false;		
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c)
	{		
		// The objective text is first shown on the first event check, after initializeGame has
		// hidden it.
		if(introDialogue)
		{
			introDialogue = false;
			show_objective = true;
		}
		
		//Update objective text
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		
		
		// The label is built before the increment, so on the frame a wave spawns it still shows
		// the previous count, for example "Defeat Waves (1/5)" as wave 2 appears.
		if(currentWave < totalWaves)
		{
			//Wait for player targets to be all destroyed
			if(map.playerTargetsRemaining() == 0)
			{					
				currentWave += 1;
				
				// A fresh copy for each wave lets getFurthestSpawn remove used points without
				// shrinking spawnPoints for later waves.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
				if(currentWave == 1)
				{
					enemy1 = spawnBattleship(spawnCopy);
					enemy2 = spawnStinger("cannon", 1, spawnCopy);
					enemy3 = spawnStinger("cannon", 1, spawnCopy);
				}
				else if(currentWave == 2)
				{
					enemy1 = spawnSeeker("cannon", 1, spawnCopy);
					enemy2 = spawnSeeker("cannon", 1, spawnCopy);
				}
				else if(currentWave == 3)
				{
					enemy1 = spawnBattleship(spawnCopy);
					enemy2 = spawnStinger("cannon", 1, spawnCopy);
					enemy3 = spawnScavenger("cannon", 1, spawnCopy);
				}
				else if(currentWave == 4)
				{
					enemy1 = spawnSeeker("cannon", 1, spawnCopy);
					enemy2 = spawnSeeker("cannon", 1, spawnCopy);
				}
				else if(currentWave == 5)
				{
					enemy1 = spawnStinger("cannon", 1, spawnCopy);
					enemy2 = spawnScavenger("cannon", 1, spawnCopy);
				}
				
			}
		}		
		
		// Once no targets remain, the player is made invulnerable and waitTimer starts; the
		// lastDialogue flag keeps this from repeating.
		if(map.playerTargetsRemaining() == 0 && lastDialogue == false)
		{
			lastDialogue = true;
			
			player.setInvulnerable();
			
			waitTimer.storeTime();			
		}
		
		if(lastDialogue == true && playerVictorious == false)
		{
			// waitTimer.storeTime() takes no argument here, unlike eventWaitTimer, which is
			// measured in map game ticks.
			if(waitTimer.getElapsed() > 2000)
			{
				
				playerVictorious = true;
				show_objective = false;
			}			
		}
		
		if(playerVictorious == true && outroWaitTime == false)
		{
			// Waits for the dialogue queue to drain before the outro continues.
			if(dialogueList.isEmpty() == true)
			{
				outroWaitTime = true;				
			}
		}
		
		if(outroWaitTime == true && gameOver == false)
		{
			// gameOver is set before the achievement checks so they and the tick timestamp run
			// only once.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_16");
			checkAchievements();
		}
		
		if(gameOver == true)
		{		
			long interval = eventWaitTimer.getElapsed(map.getGameTicks());
			// The tick pause must exceed 1500 before the next wave is unlocked and set, the splash
			// is shown and the activity finishes.
			if(interval > 1500)
			{
				unlockWaveMission("wave_17");
				setNextWave("wave_17");
				victorySplash("");
				finish();
			}
		}
		
		// The base class handles its own event checks after this level's logic on every frame.
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans() 
	{
		//Wave Mode State Variables
		currentWave = 0;
		// Matches the field initialisers; enemies and spawnPoints are left as they are.
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	// Picks the spawn point furthest from the player and removes it from the list
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos)
	{
		// The search uses straight-line distance on grid cells. Example with the player at offset
		// (1,1): (0,0) is about 1.41 away, (13,1) is 12, (12,13) is about 16.28 and (13,13) is
		// about 16.97, so (13,13) wins. Because of the strict > test, a tie keeps the earlier
		// entry. An empty list throws on get(0).
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float)Math.sqrt(((x-x1)*(x-x1)) + ((y-y1)*(y-y1)));
		
		for(GridPoint gp: spawns)
		{
			x = gp.getX();
			y = gp.getY();		
			float d = (float)Math.sqrt(((x-x1)*(x-x1)) + ((y-y1)*(y-y1)));
			if(d > dist)
			{
				g = gp;
				dist = d;
			}
		}
		// The chosen point is removed so the next spawn in the same wave takes a different one.
		spawns.remove(g);
		return g;
	}
	
	private GridPoint getRandomSpawn()
	{
		// Subtracting one turns the roll into a list index; this reads from spawnPoints itself and
		// removes nothing.
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// A stinger spawns at the furthest free point, gets its weapon and shot count, faces the
		// player's cell and thrusts forward. It is tied to the player at mid range and then added
		// to the map grid.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Follows the same steps as spawnStinger, with the seeker type.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Follows the same steps as spawnStinger, with the scavenger type.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Follows the same steps as spawnStinger, with the cruiser type.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns)
	{		
		// Unlike the armed spawners, no weapon loadout, heading or leash is set; the ship only
		// gets thrust.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
				
		e.toggleThrust(true);		
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns)
	{		
		// Set up the same way as spawnBattleship, with only thrust and no weapon, heading or
		// leash.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
				
		e.toggleThrust(true);		
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// From here to spawnVCCruiser each helper follows the spawnStinger steps and differs only
		// in the entity type string.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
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
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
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
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);		
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
				
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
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
		// Lines are added in order, and they play in that order because the outro waits on this
		// same list emptying.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);	
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);			
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);	
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	private void dialogue_Last()
	{
		// Two closing lines are queued the same way as the intro.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);	
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue1);	
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) 
	{
		// The base class handles the touch first; this method then returns false whatever the
		// event.
		super.onTouchEvent(me);
		
		
		return false;
	}
}
