package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Wave mission with five waves of three enemy ships each, and a boss in the fifth.
 * checkConditionsForEvents advances one-shot flags in a fixed order: final wave cleared, wait,
 * dialogue drained, game over, then the end of the mission. Finishing unlocks wave_21 and the
 * selfish_sister ship.
 */
public class Wave20 extends GameCore {
	private BasicEntity enemy1,enemy2,enemy3;
	//Wave Counters
	private int currentWave = 0;
	private int totalWaves = 5;
	//Dialogue Booleans
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	//Mission Event Booleans
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	//Timing Objects
	private Timer waitTimer = new Timer();	
	private ArrayList<GridPoint> spawnPoints;
	
	/* (non-Javadoc)
	 * @see evrotra.apps.p7ghoul.evrotra.GameCore#initializeGame()
	 */public void initializeGame() {
		 super.initializeGame();
		 spawnPoints = new ArrayList<GridPoint>();
		 spawnPoints.add(new GridPoint(mapBuffer + 0 , mapBuffer + 0));
		 spawnPoints.add(new GridPoint(mapBuffer + 3 , mapBuffer + 0));
		 spawnPoints.add(new GridPoint(mapBuffer + 0 , mapBuffer + 3));
		 spawnPoints.add(new GridPoint(mapBuffer + 13 , mapBuffer + 1));
		 spawnPoints.add(new GridPoint(mapBuffer + 11 , mapBuffer + 0));
		 spawnPoints.add(new GridPoint(mapBuffer + 13 , mapBuffer + 3));
		 spawnPoints.add(new GridPoint(mapBuffer + 0 , mapBuffer + 12));
		 spawnPoints.add(new GridPoint(mapBuffer + 2 , mapBuffer + 13));
		 spawnPoints.add(new GridPoint(mapBuffer + 13 , mapBuffer + 13));
		 spawnPoints.add(new GridPoint(mapBuffer + 12 , mapBuffer + 13));
		 spawnPoints.add(new GridPoint(mapBuffer + 10 , mapBuffer + 13));
		 // The objective stays hidden until the first event pass turns it on.
		 show_objective = false;
	}

	 /* (non-Javadoc)
	  * @see evrotra.apps.p7ghoul.evrotra.GameCore#checkConditionsForEvents(android.graphics.Canvas)
	  */public void checkConditionsForEvents(Canvas c) {
		 //Show the objective on the first pass
		 if(introDialogue) {
			 introDialogue = false;
			 show_objective = true;
		 }
		 // This is built before the counter moves, so on the pass that starts a wave it still
		 // shows the old count. The first pass shows "(0/5)" and later passes show "(1/5)".
		 currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		 // A new wave starts only when no targets remain. currentWave stops at totalWaves, so
		 // nothing spawns after wave 5.
		 if(currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			//Increase the wave count by 1
			currentWave++;
			//Clone the master list of spawn points into a temporary set
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			//Check conditions and spawn the enemy wave(s)
			if(currentWave == 1) {
				// Each spawn call removes its point from spawnCopy. spawnCopy is rebuilt from
				// spawnPoints every wave, so the master list is never used up. Three ships per
				// wave leave eight of the eleven points unused.
				enemy1 = spawnSVCruiser("cannon",2,spawnCopy);
				enemy2 = spawnStinger("cannon",1,spawnCopy);
				enemy3 = spawnStinger("cannon",1,spawnCopy);
			}
			else if(currentWave == 2) {
				enemy1 = spawnPhantom("cannon",1,spawnCopy);
				enemy2 = spawnHammer("buckshot",2,spawnCopy);
				enemy3 = spawnHammer("buckshot",2,spawnCopy);
			}
			else if(currentWave == 3) {
				enemy1 = spawnVCCruiser("cannon",2,spawnCopy);
				enemy2 = spawnGuard("buckshot",2,spawnCopy);
				enemy3 = spawnGuard("buckshot",2,spawnCopy);
			}
			else if(currentWave == 4) {
				enemy1 = spawnScavenger("bomb",1,spawnCopy);
				enemy2 = spawnScavenger("bomb",1,spawnCopy);
				enemy3 = spawnSeeker("cannon",2,spawnCopy);
			}
			else if(currentWave == 5) {
				// The boss is spawned first so it takes the point furthest from the player. It is
				// held in bossEntity1, not enemy1, and show_boss1_health is set with it.
				bossEntity1 = spawnBroadside(spawnCopy);
				show_boss1_health = true;
				enemy2 = spawnDecree("cannon",2,spawnCopy);
				enemy3 = spawnDecree("cannon",2,spawnCopy);
			}
		}
		//Check if the final wave has been defeated
		if(map.playerTargetsRemaining() == 0 && !lastDialogue) {
			//Mark event engaged, make player invulnerable and set timer
			lastDialogue = true;
			// This check never looks at currentWave. It relies on the spawn block above refilling
			// the targets earlier in the same pass, so it must stay below that block.
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		//Have enough in-game seconds passed since last enemy death, final cleanup
		if(lastDialogue && !playerVictorious) {
			// The 2000 threshold is measured from the storeTime() call above, made on the pass
			// when the last targets were gone.
			if(waitTimer.getElapsed() > 2000) {
				playerVictorious = true;
				show_objective = false;
			}
		}
		//Victory dialogue has finished
		if(playerVictorious && !outroWaitTime) {
			//Wait a bit before ending the mission
			if(dialogueList.isEmpty()) {
				// The game waits here until the dialogue queue is empty; only then can the mission
				// move on.
				outroWaitTime = true;
			}
		}
		//Post victory dialogue
		if(outroWaitTime && !gameOver) {
			//Mark the game as finished and adjust player score and achievements
			gameOver = true;
			// The gameOver flag makes this block run once, so the timer start and the achievement
			// checks happen a single time.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_20");
			checkAchievements();
		}
		//Wait about a second before ending the game
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			// This runs once more than 1500 map game ticks have passed since gameOver was set.
			unlockWaveMission("wave_21");
			setNextWave("wave_21");
			// Mode 0 is Context.MODE_PRIVATE.
			SharedPreferences settings = getSharedPreferences("ships",0);
			// This is read before unlockShip so it reflects whether the ship was owned before this
			// win. A missing key counts as not owned, so the unlock message is shown.
			boolean newUnlock = settings.getBoolean("selfish_sister",false) ? false : true;
			unlockShip("selfish_sister");
			//Then switch the view to the victory splash activity
			if(newUnlock) victorySplash("NEW SHIP UNLOCKED! \n\nSELFISH SISTER");
			else victorySplash("");
			finish();
		}
		// The base class pass runs after the mission logic on every call, including the call that
		// reaches finish().
		super.checkConditionsForEvents(c);
	}

	 /* (non-Javadoc)
	  * @see evrotra.apps.p7ghoul.evrotra.GameCore#resetMissionBooleans()
	  */public void resetMissionBooleans() {
		//Wave Counters
		 currentWave = 0;
		 // These values mirror the field initializers, so a reset replays the mission from the
		 // first pass. spawnPoints and both timers are left as they are.
		 totalWaves = 5;
		//Dialogue Booleans
		 introDialogue = true;
		 lastDialogue = false;
		//Mission Event Booleans
		 outroWaitTime = false;
		 playerVictorious = false;
		 gameOver = false;
	 }
	
	/**
	 * Finds the grid location on the edge of the map that is furthest from the supplied locations
	 * 
	 * @param spawns is the temporary check list of grid locations on the edges of the map
	 * @param playerPos is the location of the player
	 * @return the spawn point furthest from the supplied coordinates
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns,GridPoint playerPos) {
		// spawns must not be empty, because get(0) on an empty list throws. Each call removes one
		// point, so one wave can place at most as many ships as the list holds.
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		//Use the first spawn point as default in case of anomaly
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		// The first point is the starting best, and a later point replaces it only when strictly
		// further. On a tie the earlier point in list order wins. Example: with the player at
		// (mapBuffer, mapBuffer), offset (13, 13) gives sqrt(169 + 169) ≈ 18.38 and wins.
		float dist = (float)Math.sqrt( (x - x1) * (x - x1) + (y - y1) * (y - y1));
		for(GridPoint gp : spawns) {
			x = gp.getX();
			y = gp.getY();
			float d = (float)Math.sqrt( (x - x1) * (x - x1) + (y - y1) * (y - y1));
			if(d > dist) {
				g = gp;
				dist = d;
			}
		}
		//Remove spawn point from check list
		spawns.remove(g);
		// The chosen point has been removed from the caller's list, so the next ship in the same
		// wave takes the next-furthest point. In the example above that is (12, 13) at sqrt(313) ≈
		// 17.69.
		return g;
	}
	
	/**
	 * Finds a random grid location along the edge of the map to separate spawn locations
	 * 
	 * @return a random grid location from the original list of spawns
	 */
	private GridPoint getRandomSpawn() {
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	/**
	 * Spawn function for the stinger
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy stinger
	 */
	private BasicEntity spawnStinger(String weapon,int shots,ArrayList<GridPoint> spawns) {
		// Each spawner places its ship at the furthest free point and points it at the player's
		// grid square. It then enables thrust and leashes the ship to the player at mid range
		// before adding it to the map grid.
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_stinger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the seeker
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy seeker
	 */
	private BasicEntity spawnSeeker(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_seeker",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the scavenger
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy scavenger
	 */
	private BasicEntity spawnScavenger(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_scavenger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the SV Cruiser
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy SV Cruiser
	 */
	private BasicEntity spawnSVCruiser(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the battleship
	 * 
	 * @param spawns is the temporary check list of spawn locations
	 * @return the enemy battleship
	 */
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_battleship",map,gp,new Point(),gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the minelayer
	 * 
	 * @param spawns is the temporary check list of spawn locations
	 * @return the enemy minelayer
	 */
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_minelayer",map,gp,new Point(),gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the decree
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy decree
	 */
	private BasicEntity spawnDecree(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_decree",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the broadside
	 * 
	 * @param spawns is the temporary check list of spawn locations
	 * @return the enemy broadside
	 */
	private BasicEntity spawnBroadside(ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		// Unlike the other spawners, this one sets no weapon loadout, heading or thrust, only the
		// leash to the player.
		BasicEntity e = new BasicEntity("rf_broadside",map,gp,new Point(),gameContext);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the hammer
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy hammer
	 */
	private BasicEntity spawnHammer(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_hammer",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the phantom
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy phantom
	 */
	private BasicEntity spawnPhantom(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_phantom",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the harrasser
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy harrasser
	 */
	private BasicEntity spawnHarrasser(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_harrasser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the guard
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy guard
	 */
	private BasicEntity spawnGuard(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_guard",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Spawn function for the VC Cruiser
	 * 
	 * @param weapon is the type of weapon to be equipped
	 * @param shots is the number of shots to be equipped
	 * @return the enemy VC Cruiser
	 */
	private BasicEntity spawnVCCruiser(String weapon,int shots,ArrayList<GridPoint> spawns) {
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return(e);
	}
	
	/**
	 * Queue event boolean dialogue
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map,gameContext,"portrait_navigator","I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map,gameContext,"portrait_william_praught","The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map,gameContext,"portrait_navigator","It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map,gameContext,"portrait_william_praught","Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	/**
	 * Queue event boolean dialogue
	 */
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map,gameContext,"portrait_william_praught","That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map,gameContext,"portrait_navigator","The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue1);
	}

	 /* (non-Javadoc)
	  * @see evrotra.apps.p7ghoul.evrotra.GameCore#onTouchEvent(android.view.MotionEvent)
	  */@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		// Touches go to the base class, and this override always returns false.
		return false;
	}
}
