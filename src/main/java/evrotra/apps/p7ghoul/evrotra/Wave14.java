/*
 * Runs a five-wave survival mission on the shared game loop. initializeGame builds nine fixed
 * spawn squares, and checkConditionsForEvents runs each frame. Each time the map reports no player
 * targets left, that method spawns the next wave, placing each ship on the free spawn square
 * furthest from the player. After the last wave it steps through a chain of boolean flags and two
 * timers. That chain leads to unlocking the next wave mission and finishing. resetMissionBooleans
 * restores the flags so the same instance can be replayed.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave14 extends GameCore{

	
	
	//Entity Declaration

	
	
	private BasicEntity enemy1;
	/**
	 * Hold the ships from the most recent wave and are overwritten on each new wave; wave 5 spawns
	 * only two, so enemy3 still refers to the wave 4 ship.
	 */
	private BasicEntity enemy2;
	private BasicEntity enemy3;

	/**
	 * Master list of spawn squares, filled once in initializeGame; waves draw from a copy so this
	 * list never shrinks.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	//Mission Control
	private int currentWave = 0;
	/**
	 * Upper bound for the wave counter and the denominator shown in the objective text.
	 */
	private int totalWaves = 5;
	
	/**
	 * These flags form a one-way sequence, each set true once in checkConditionsForEvents and only
	 * cleared by resetMissionBooleans.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;	
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;	
	private boolean gameOver = false;
	
	//General Member Declaration
	private Timer waitTimer = new Timer();
	
	
	@Override
	public void initializeGame(){
		super.initializeGame();
		// Three clusters of three squares near three corners of the play area, each offset by
		// mapBuffer so they stay inside the buffered map.
		spawnPoints = new ArrayList<GridPoint>();
		
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 3, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 3));
		
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 3));
		
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 11));
		spawnPoints.add(new GridPoint(mapBuffer + 2, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 13));
		
		// The objective stays hidden until the first frame of checkConditionsForEvents turns it
		// on.
		show_objective = false;
		
	}
	
	@Override
	public void checkConditionsForEvents(Canvas offscreendisplay){				
			
		//Intro Dialogue
		if(introDialogue == true){
			introDialogue = false;
			show_objective = true;
		}
		
		//Current mission state
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		
		
		//Wave progression
		if (currentWave < totalWaves){		
			// A cleared board advances the wave, including at the very start, when nothing has
			// spawned yet and wave 1 appears on the first frame.
			if (map.playerTargetsRemaining() == 0){
				currentWave++;
				// getFurthestSpawn removes the square it returns, so working on a copy gives each
				// ship in a wave a distinct square while the full list is available again next
				// wave.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
				
				if (currentWave == 1){
					enemy1 = spawnVCCruiser("sniper", 1, spawnCopy);
					enemy2 = spawnHarrasser("cannon", 2, spawnCopy);
					enemy3 = spawnHarrasser("cannon", 2, spawnCopy);
				} else if (currentWave == 2){ //3 Harrassers on 2
					enemy1 = spawnHarrasser("cannon", 2, spawnCopy);
					enemy2 = spawnHarrasser("buckshot", 2, spawnCopy);
					enemy3 = spawnHarrasser("cannon", 2, spawnCopy);
				}else if (currentWave == 3){
					enemy1 = spawnGuard("cannon", 2, spawnCopy);
					enemy2 = spawnGuard("buckshot", 2, spawnCopy);
					enemy3 = spawnGuard("cannon", 2, spawnCopy);
				}else if (currentWave == 4){
					enemy1 = spawnVCCruiser("sniper", 1, spawnCopy);
					enemy2 = spawnHarrasser("cannon", 2, spawnCopy);
					enemy3 = spawnHarrasser("cannon", 2, spawnCopy);					
				}else if (currentWave == 5){ //Group of Harrassers on 2
					enemy1 = spawnHarrasser("cannon", 2, spawnCopy);
					enemy2 = spawnHarrasser("buckshot", 2, spawnCopy);
				}
			}
		}				
		
		//Handle endgame cinematic and state
		if (map.playerTargetsRemaining() == 0 && lastDialogue == false){
			lastDialogue = true;
			// Makes the player invulnerable and starts a wall-clock wait of 2000 before the win is
			// marked.
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		if (lastDialogue == true && playerVictorious == false && waitTimer.getElapsed() > 2000){
			playerVictorious = true;
			show_objective = false;
		}
		// Waits for any queued dialogue to drain before starting the outro.
		if (playerVictorious == true && outroWaitTime == false && dialogueList.isEmpty()){
			outroWaitTime = true;		
		}
		if (outroWaitTime == true && gameOver == false){
			gameOver = true;
			// This wait is measured in map game ticks rather than the wall-clock waitTimer used
			// above.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_14");
			checkAchievements();
		}
		// After 1500 ticks the mission unlocks and selects wave_15, shows the victory splash and
		// finishes.
		if (gameOver == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
			unlockWaveMission("wave_15");
			setNextWave("wave_15");
			victorySplash("");
			finish();
		}		
		
		// The base class update runs after this mission's own logic on every frame.
		super.checkConditionsForEvents(offscreendisplay);
	
	}

	@Override
	public void resetMissionBooleans() {
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;	
		outroWaitTime = false;
		playerVictorious = false;	
		gameOver = false;
		
	}

	
	/**
	 * Picks the square with the greatest straight-line distance to the player, removes it from
	 * spawns and returns it. Ties keep the earlier square, because the test is a strict
	 * greater-than. spawns must be non-empty, or get(0) throws. Example with the player on the
	 * first square: (13,3) is at about 13.34 and is taken first. The next call then takes (2,13)
	 * at about 13.15, and the third takes (13,1) at about 13.04.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		GridPoint best;
		
		int playerX = playerPos.getX();
		int playerY = playerPos.getY();
		int x,y;		
		float distance1,distance2;
		
		//Choose point to compare against
		best = spawns.get(0);
		x = best.getX();
		y = best.getY();		
		// Squared differences are computed in int before the float square root.
		distance1 = (float)Math.sqrt( ( (x - playerX)*(x - playerX) ) + ( (y - playerY)*(y - playerY) ) );		
		
		//Run through all points till we find the furthest
		for (GridPoint spawn: spawns){
			x = spawn.getX();
			y = spawn.getY();
			distance2 = (float)Math.sqrt( ( (x - playerX)*(x - playerX) ) + ( (y - playerY)*(y - playerY) ) );
			
			if (distance2 > distance1){
				best = spawn;
				distance1 = distance2;
			}
		}		
		spawns.remove(best);
		return best;		
	}
	
	
	/**
	 * Returns a square from the full list without removing it, so repeated calls can return the
	 * same square.
	 */
	private GridPoint getRandomSpawn(){
		GridPoint spawn;
		int index = dice.rollTotal(1, spawnPoints.size());
		// Shifts the roll, which runs from 1 to the list size, down to a zero-based index.
		index--;
		spawn = spawnPoints.get(index);
		return spawn;	
	}


	/**
	 * Each weapon-carrying spawn helper follows the same pattern: take the furthest free square,
	 * create the entity of the given type there with a zero Point offset, and set its weapon and
	 * shot count. It then turns toward the player, enables thrust, sets mid-range leashing on the
	 * player and registers on the map grid.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity entity = new BasicEntity("sv_stinger", map, spawn, new Point(),gameContext);
		entity.setWeaponLoadout(weapon, shots);
		entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
		entity.toggleThrust(true);
		entity.setLeashingMidRange(player);
		map.addEntityToGrid(entity);
		return entity;		
	}
	
		private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("sv_seeker", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
		}

		private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("sv_scavenger", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
		}
		
		private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("sv_cruiser", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
		}
	
		/**
		 * Unlike the other helpers, the minelayer gets no weapon loadout, no heading toward the
		 * player and no leashing; it only thrusts.
		 */
		private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("rf_minelayer", map, spawn, new Point(),gameContext);
			entity.toggleThrust(true);			
			map.addEntityToGrid(entity);
			return entity;		
		}
	
		private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("rf_decree", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
		}
		
		private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("rf_hammer", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
		}
		
		private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity entity = new BasicEntity("rf_phantom", map, spawn, new Point(),gameContext);
		entity.setWeaponLoadout(weapon, shots);
		entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
		entity.toggleThrust(true);
		entity.setLeashingMidRange(player);
		map.addEntityToGrid(entity);
		return entity;		
		}
		
		private BasicEntity spawnProspector(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity entity = new BasicEntity("vc_prospector", map, spawn, new Point(),gameContext);
		entity.setWeaponLoadout(weapon, shots);
		entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
		entity.toggleThrust(true);
		entity.setLeashingMidRange(player);
		map.addEntityToGrid(entity);
		return entity;		
		}
		
		/**
		 * Used in waves 1 through 5 with shot count 2.
		 */
		private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity entity = new BasicEntity("vc_harrasser", map, spawn, new Point(),gameContext);
		entity.setWeaponLoadout(weapon, shots);
		entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
		entity.toggleThrust(true);
		entity.setLeashingMidRange(player);
		map.addEntityToGrid(entity);
		return entity;		
		}
		
		private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns){
			GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
			BasicEntity entity = new BasicEntity("vc_guard", map, spawn, new Point(),gameContext);
			entity.setWeaponLoadout(weapon, shots);
			entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
			entity.toggleThrust(true);
			entity.setLeashingMidRange(player);
			map.addEntityToGrid(entity);
			return entity;		
			}
		
	/**
	 * Used in waves 1 and 4 with the sniper loadout and shot count 1.
	 */
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint spawn = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity entity = new BasicEntity("vc_cruiser", map, spawn, new Point(),gameContext);
		entity.setWeaponLoadout(weapon, shots);
		entity.setTargetHeading(entity.getHeadingToGridSquare(player.getGridPoint()));
		entity.toggleThrust(true);
		entity.setLeashingMidRange(player);
		map.addEntityToGrid(entity);
		return entity;		
		}
	
	
	
	/**
	 * Queues four portrait-and-text lines onto dialogueList, alternating between two speakers.
	 */
	private void dialogue_Intro(){
		Dialogue dialogue;
		
		//Navigator: I am picking up a dense field of varying masses ahead.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		//William Praught: The graveyard, if we are lucky.
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue);
		
		//Navigator: It would seem the Vermeer have some light turrets blocking our way.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue);
		
		//William Praught: Let's get rid of them, before that glory-hog Leo shows up.
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue);
		
	}

	/**
	 * Queues two closing lines onto dialogueList; the outro step above waits until this list is
	 * empty.
	 */
	private void dialogue_Last(){
		Dialogue dialogue;
		
		//William Praught: That'll teach them to mess with William Praught!
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		
		//Navigator: The way to the graveyard should be clear now sir.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue);			
	
	}
	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
			
		return false;
	}

}
