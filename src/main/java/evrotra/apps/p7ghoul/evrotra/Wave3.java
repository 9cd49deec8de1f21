package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Five-wave mission using eight spawn points. Odd waves spawn one guard, even waves spawn two
 * harrassers, and clearing the last wave unlocks wave_4.
 */
public class Wave3 extends GameCore {
	private BasicEntity enemy1,enemy2; 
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
		 currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		 // A new wave starts only when no targets remain, and nothing spawns after wave 5. Each
		 // wave takes at most two of the eight points from a fresh copy.
		 if(currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			//Increase the wave count by 1
			currentWave++;
			//Clone the master list of spawn points into a temporary set
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			//Check conditions and spawn the enemy wave(s)
			if(currentWave % 2 == 1) {enemy1 = spawnGuard("cannon",1,spawnCopy);}
			else {
				// This branch runs on waves 2 and 4.
				enemy1 = spawnHarrasser("buckshot",1,spawnCopy);
				enemy2 = spawnHarrasser("cannon",1,spawnCopy);
			}
		}
		//Check if the final wave has been defeated
		if(map.playerTargetsRemaining() == 0 && !lastDialogue) {
			//Mark event engaged, make player invulnerable and set timer
			lastDialogue = true;
			// This check does not look at currentWave. It relies on the spawn block above
			// refilling the targets earlier in the same pass.
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		//Have enough in-game seconds passed since last enemy death, final cleanup
		if(lastDialogue && !playerVictorious) {
			if(waitTimer.getElapsed() > 2000) {
				playerVictorious = true;
				show_objective = false;
			}
		}
		//Victory dialogue has finished
		if(playerVictorious && !outroWaitTime) {
			//Wait a bit before ending the mission
			if(dialogueList.isEmpty()) {
				// The mission moves on only once the dialogue queue is empty.
				outroWaitTime = true;
			}
		}
		//Post victory dialogue
		if(outroWaitTime && !gameOver) {
			//Mark the game as finished and adjust player score and achievements
			gameOver = true;
			// The gameOver flag makes this block run once.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_3");
			checkAchievements();
		}
		//Wait about a second before ending the game
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			// This runs once more than 1500 map game ticks have passed since gameOver was set.
			unlockWaveMission("wave_4");
			setNextWave("wave_4");
			victorySplash("");
			finish();
		}
		// The base class pass runs after the mission logic on every call.
		super.checkConditionsForEvents(c);
	}

	 /* (non-Javadoc)
	  * @see evrotra.apps.p7ghoul.evrotra.GameCore#resetMissionBooleans()
	  */public void resetMissionBooleans() {
		//Wave Counters
		 currentWave = 0;
		 // These values mirror the field initializers, so a reset replays the mission from the
		 // first pass.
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
		// spawns must not be empty, because get(0) on an empty list throws. Each call removes the
		// point it returns.
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		//Use the first spawn point as default in case of anomaly
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		// A later point replaces the current best only when strictly further, so ties keep the
		// earlier point in list order.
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
		// The returned point has already been removed from the caller's list, so the second
		// harrasser of a wave never shares the first one's point.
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
		// Touches go to the base class, and this override always returns false.
		super.onTouchEvent(me);
		return false;
	}
}
