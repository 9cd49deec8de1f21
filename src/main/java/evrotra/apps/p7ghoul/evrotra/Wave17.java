package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave17 extends GameCore {

	/*	Intro still pending?	*/
	private boolean introDialogue = true;
	
	/*	Last Dialogue Completed?	*/
	private boolean lastDialogue = false;
	
	/*	Has the Player Won The Battle?	*/
	private boolean playerVictorious = false;
	
	/*	Is it time to start the outro?	*/
	private boolean outroWaitTime = false;
	
	/*	Is the game over?	*/
	private boolean gameOver = false;
	
	/*	A Timer	*/
	private Timer waitTimer = new Timer();
	
	/*	Important Entities & Spawn Points	*/
	private BasicEntity enemy1, enemy2, enemy3;
	private ArrayList<GridPoint> spawnPoints;
	
	/*	Important Wave Management Variables	*/
	private int currentWave = 0;
	private int totalWaves  = 5;
	
	@Override
	public void initializeGame() {
		
		// The base setup runs first, and show_objective is set after it so this mission's value is
		// the one that stays.
		super.initializeGame();
		
		/*	Important Spawn Points, used for enemy units	*/
		spawnPoints = new ArrayList<GridPoint>();								//	Creating the list
		// All coordinates are offset by mapBuffer. Eleven points give enough room for three
		// removals per wave.
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 0));	//	Top left corner
		spawnPoints.add(new GridPoint(mapBuffer + 3, mapBuffer + 0));	//	Top left corner
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 3));	//	Top left corner
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 1));  //  Top right corner
		spawnPoints.add(new GridPoint(mapBuffer + 11, mapBuffer + 0));  //  Top right corner
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 3));  //  Top right corner
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 12));   //  Bottom left corner
		spawnPoints.add(new GridPoint(mapBuffer + 2, mapBuffer + 13));   //  Bottom left corner
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 13));  //  Bottom Right corner
		spawnPoints.add(new GridPoint(mapBuffer + 12, mapBuffer + 13));  //  Bottom Right corner
		spawnPoints.add(new GridPoint(mapBuffer + 10, mapBuffer + 13));  //  Bottom Right corner
		
		/*	Don't Show The Objective UI on Intro	*/
		show_objective = false;
		
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c) {
		
		if (introDialogue) {
			
			introDialogue = false;
			show_objective = true;
			
		}
		
		// This is built before the increment below, so on the call that starts a wave it still
		// shows the previous count until the next call.
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		
		// A new wave starts only when the map reports zero targets. currentWave is raised before
		// spawning, so waves run 1 to 5, and none spawn once currentWave reaches totalWaves.
		if (currentWave < totalWaves) {
			
			if (map.playerTargetsRemaining() == 0) {
				
				 currentWave++;
				 
				 /*	Standard deck from which enemy units can spawn	*/
				 ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			 	
			 	/*	The Waves!	*/
			 	if (currentWave == 1) {
					 
				 	 /*	Spawning the first set of waves	*/
					 enemy1 = spawnHammer("buckshot", 2, spawnCopy);
				 	 // Each call picks the furthest point still left in the copy. The order of the
				 	 // calls therefore decides which unit type gets the furthest square.
				 	 enemy2 = spawnHammer("buckshot", 2, spawnCopy);
				 	 enemy3 = spawnDecree("cannon", 2, spawnCopy);
					 
				 } //end of Wave 1 
				 
				 else if (currentWave == 2) {
					 
					 /*	Spawning the second set of waves	*/
					 enemy1 = spawnDecree("cannon", 2, spawnCopy);
				 	 enemy2 = spawnDecree("cannon", 2, spawnCopy);
				 	 enemy3 = spawnDecree("cannon", 2, spawnCopy); 
					 
				 } //end of Wave 2
				 
				 else if (currentWave == 3) {
					 
					 /*	Spawning the third set of waves	*/
					 enemy1 = spawnPhantom("cannon", 1, spawnCopy);
					 enemy2 = spawnHammer("buckshot", 2, spawnCopy);
					 enemy3 = spawnHammer("buckshot", 2, spawnCopy);

				 } //end of Wave 3
				 
				 else if (currentWave == 4) {
					 
					 /*	Spawning the fourth set of waves	*/
					 enemy1 = spawnDecree("cannon", 2, spawnCopy);
					 enemy2 = spawnDecree("cannon", 2, spawnCopy);
					 enemy3 = spawnDecree("cannon", 2, spawnCopy);
					 
				 } //end of Wave 4
				 
				 else if (currentWave == 5) {
					 
					 /*	Spawning the fifth set of waves	*/
					 enemy1 = spawnDecree("cannon", 2, spawnCopy);
					 enemy2 = spawnDecree("cannon", 2, spawnCopy);
					 enemy3 = spawnDecree("cannon", 2, spawnCopy);
					 
				 } //end of Wave 5
				 
			}
			
		}
		
		/*	Start the wait timer once no targets remain	*/
		if (map.playerTargetsRemaining() == 0 && !lastDialogue) {
			
			lastDialogue = true;
			// The player is made invulnerable as soon as the timer starts, so nothing can undo the
			// win during the wait.
			player.setInvulnerable();
			waitTimer.storeTime();
			
		}
		
		/*	Declaring victory once the wait has passed, so long as the player hasn't already won the game	*/
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000) {
			
			playerVictorious = true;
			show_objective = false;
			
		}
		
		/*  Do wait time, if it hasn't been done  */
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {

			outroWaitTime = true;

		}
		
		/*	Setup for game over actions	*/
		if (outroWaitTime && !gameOver) {

		    gameOver = true;
		    eventWaitTimer.storeTime(map.getGameTicks());
		    checkWaveModeAchievements("wave_17");
            checkAchievements();

		}
		
		// Exit Game Once Timer Expires
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {

            unlockWaveMission("wave_18");
            setNextWave("wave_18");
		    victorySplash("");
		    finish();

		}
		
		// The base class runs after the mission logic on every call.
		super.checkConditionsForEvents(c);
		
	}
	
	@Override
	public void resetMissionBooleans() {
		// These must match the field initializers above, or a restarted mission would begin
		// part-way through the chain. The timers and spawn lists are not touched here.
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Given a list of SpawnPoints, will return the one Grid Point
	 * that is furthest from the player position, and remove it from the list.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
		
		/*	Given parameters, basics for which we'll check the distance of */
		int x1 = playerPos.getX(),
			y1 = playerPos.getY(),
			
			/*	Furthest spawn and data, all of these will change & be manipulated by the for loop */
			x  = spawns.get(0).getX(),	
			y  = spawns.get(0).getY();
		
		// The list must not be empty, because get(0) throws on an empty list. The first entry
		// seeds the search, so on equal distances the earlier point in list order wins, since the
		// loop only replaces on a strictly larger distance.
		GridPoint g = spawns.get(0);	// This will hold the final furthest spawn
		// Straight-line distance in grid squares. For example, with the player at (5,5), a spawn
		// at (0,0) gives sqrt(50) ≈ 7.07 and one at (13,13) gives sqrt(128) ≈ 11.31, so (13,13) is
		// chosen. The mapBuffer offset cancels out when both points carry it.
		float dist  = (float)(Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y-y1)));	//Sqrt of (x - x1)^2 + (y-y1)^2
		
		/*	Looping through the various spawns to find the distance of each	*/
		for (GridPoint gp : spawns) {
			
			/*	New Spawn Location	*/
			x = gp.getX();			
			y = gp.getY();
			
			/*	Distance from player based on x & y	*/
			float d  = (float)(Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y-y1)));
				
			/*	Comparing old distance to new, saving the larger one, and the associated GridPoint	*/
			if (d > dist) {
				
				dist = d;
				g = gp;
				
			}
			
		} // end of for loop
		
		/*	Removing this spawn from the deck so as to avoid re-use	*/
		spawns.remove(g);
		
		/*	Returning furthest spawn point.	*/
		return g;
		
	}
	
	/**
	 * Will get a random spawn point based on the total spawn points.
	 */
	private GridPoint getRandomSpawn() {
		
		// This expects rollTotal(1, n) to give 1 to n, and subtracting 1 maps that to the index
		// range 0 to size-1. Unlike getFurthestSpawn, nothing is removed, so repeat picks are
		// possible.
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		
		GridPoint g = spawnPoints.get(x);
		
		return g;
		
	}
	
	/**
	 * Will spawn a Stinger at the furthest spawn point.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		// The entity is fully configured before addEntityToGrid places it on the map. The same
		// order is used in every spawn helper below.
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a Seeker at the furthest spawn point.
	 */
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a Scavenger at the furthest spawn point.
	 */
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a SV Cruiser at the furthest spawn point.
	 */
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a SV Battleship at the furthest spawn point.
	 */
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);	//Spawn
		// Battleships get no weapon loadout, heading or leashing. They only have thrust turned on.
		e.toggleThrust(true);	
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a RF Minelayer at the furthest spawn point.
	 */
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);	//Spawn
		// Like the battleship, a minelayer is placed with thrust only and no weapon, heading or
		// leash.
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a RF Decree at the furthest spawn point.
	 */
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a RF Hammer at the furthest spawn point.
	 */
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a RF Phantom at the furthest spawn point.
	 */
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		// In wave 3 the Phantom is given 1 shot, where the other units get 2.
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a VC Harrasser at the furthest spawn point.
	 */
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a VC Guard at the furthest spawn point.
	 */
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Will spawn a VC Cruiser at the furthest spawn point.
	 */
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());	//Location to Spawn
		
		BasicEntity e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);	//Spawn
		e.setWeaponLoadout(weapon, shots);	//Weapon
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));	//Facing the player
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	private void dialogue_Intro() {
		
		Dialogue dialogue;
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",
		"I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",
		"The graveyard, if we are lucky.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",
		"It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",
		"Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue);
		
	}
	
	private void dialogue_Last() {
		
		Dialogue dialogue;
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",
		"That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",
		"The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		
		super.onTouchEvent(me);
		
		// The base class handles the event first, then the event is always reported as unhandled.
		return false;
		
	}
	
}
