/*
 * Runs a five-wave survival mission. Each call to checkConditionsForEvents spawns the next wave
 * once no player targets remain. Each wave places three enemies at the spawn points farthest from
 * the player, taking each point from a per-wave copy so no two enemies in a wave share a point.
 * After the last wave is cleared, a chain of latched flags runs in order: the player is made
 * invulnerable, there is a timed pause, remaining dialogue drains, achievements are checked, and
 * after a tick delay the next mission is unlocked and the activity finishes. resetMissionBooleans
 * returns the wave counter and the flags to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave13 extends GameCore {
	
	/**
	 * These hold the three entities of the most recently spawned wave; each new wave overwrites
	 * them.
	 */
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity enemy3;
	
	/**
	 * Counts waves already spawned, not waves cleared, so during the fifth wave it already reads
	 * 5.
	 */
	private int currentWave = 0;
	private int totalWaves = 5;
	/**
	 * These flags are latched false to true, one after another, and each stage checks the previous
	 * one, so the end sequence can only advance in order.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	/**
	 * Stamped when the last wave is cleared and read only after that stamp, so its stored time is
	 * never stale when compared against the pause length.
	 */
	private Timer waitTimer = new Timer();
	
	
	//Specific spawning locations. Enemies spawn at the edges of the map, even if the player is at a corner.
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * Builds the six fixed spawn points, offset by mapBuffer. Each wave uses three of them, so a
	 * per-wave copy never runs empty.
	 */
	public void initializeGame(){
		super.initializeGame();
		
		spawnPoints = new ArrayList<GridPoint>();
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 3));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 11));
		spawnPoints.add(new GridPoint(mapBuffer + 2, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 13));
		
		
		// The objective stays hidden until the first event check turns it on.
		show_objective = false;
	}

	/**
	 * Called repeatedly. Its stages are ordered so that one pass can spawn a wave while later
	 * stages stay gated by their flags.
	 */
	@Override
	public void checkConditionsForEvents(Canvas c){
		
		if(introDialogue){
			//logic for entering the area
			introDialogue = false;
			show_objective = true;
		}
		
		// Built before the increment below, so the text lags one call. For example, the call that
		// spawns wave 1 still shows 0/5, and the next call shows 1/5.
		currentObjective = "Defeat Waves ("+currentWave+"/"+totalWaves+")";
		
		if(currentWave < totalWaves){
			//code to control the enemy waves
			if(map.playerTargetsRemaining() == 0){
				currentWave++;
				// Copied so getFurthestSpawn can remove points for this wave only, leaving
				// spawnPoints intact for later waves.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);				
				if(currentWave == 1){
					enemy1 = spawnScavenger("bomb", 1, spawnCopy);
					enemy2 = spawnScavenger("bomb", 1, spawnCopy);
					enemy3 = spawnScavenger("bomb", 1, spawnCopy);				
				} else if(currentWave == 2){
					enemy1 = spawnHarrasser("cannon", 2, spawnCopy);
					enemy2 = spawnHarrasser("buckshot", 2, spawnCopy);
					enemy3 = spawnHarrasser("cannon", 2, spawnCopy);
				} else if(currentWave == 3){
					enemy1 = spawnHammer("bomb", 1, spawnCopy);
					enemy2 = spawnDecree("cannon", 2, spawnCopy);
					enemy3 = spawnDecree("cannon", 2, spawnCopy);
				} else if(currentWave == 4){								
					enemy1 = spawnScavenger("bomb", 1, spawnCopy);
					enemy2 = spawnSeeker("cannon", 1, spawnCopy);
					enemy3 = spawnSeeker("cannon", 1, spawnCopy);
				} else if(currentWave == 5){
					enemy1 = spawnScavenger("bomb", 1, spawnCopy);
					enemy2 = spawnScavenger("bomb", 1, spawnCopy);
					enemy3 = spawnSeeker("cannon", 1, spawnCopy);
				}
			}
		}
		
		
		//logic for all targets being removed and after small delay.
		if(map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			// Protects the player during the closing pause and dialogue after the fight ends.
			player.setInvulnerable();
			waitTimer.storeTime();
		}

		if(lastDialogue && !playerVictorious){
			// Strictly more than 2000 units of the Timer's own measure must pass since the stamp.
			if(waitTimer.getElapsed() > 2000){
				playerVictorious = true;
				show_objective = false;
			}
		}
		
		//wait for any remaining dialogue to finish
		if(playerVictorious && !outroWaitTime){
			// Waits until every queued dialogue has been consumed before ending.
			if(dialogueList.isEmpty()){
				outroWaitTime = true;
			}
		}
		
		//achievement checks and display of end of game message
		if(outroWaitTime && !gameOver){
			gameOver = true;
			// Stamped with the map's game tick count, so the delay below counts game ticks, not
			// wall time.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_13");
			checkAchievements();
		}
		
		if(gameOver){
			// The gameOver flag keeps this checked on every call until more than 1500 ticks have
			// passed. Then the next wave is unlocked and set, the splash is shown, and the
			// activity finishes.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
				unlockWaveMission("wave_14");
				setNextWave("wave_14");
				victorySplash("");
				finish();
			}
		}
		
		//this MUST remain here at the bottom.
		super.checkConditionsForEvents(c);
	}
	
	
	/**
	 * Restores the wave counter and the stage flags. Spawn points and both timers are left alone,
	 * because each timer is stamped again before it is read.
	 */
	@Override
	public void resetMissionBooleans(){
		
		currentWave = 0;
		totalWaves = 5;
		
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		
	}
	
	//special methods for this mission	
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		
		//pythagorean to determine the distance
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		// The first point seeds the maximum, so an empty list throws IndexOutOfBoundsException
		// here.
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
		
		// Keeps the point with the strictly greatest Euclidean distance, so on a tie the earlier
		// point wins. Example with mapBuffer 0 and the player at (3,3): (0,13) gives √109≈10.44,
		// beating (13,1) at √104≈10.2 and (2,13) at √101≈10.05.
		for(GridPoint gp : spawns){
			x = gp.getX();
			y = gp.getY();
			float d = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
			if(d > dist){
				g = gp;
				dist = d;
			}
		}
		
		//remove g spawn point from arraylist so it cant be used again
		spawns.remove(g);
		
		// The chosen point has already been removed from the list. Across three calls for the
		// example player, the points come out in the order (0,13), (13,1), (2,13).
		return g;		
	}
	
	/**
	 * Picks from the full spawnPoints list and removes nothing, so repeated calls can return the
	 * same point.
	 */
	private GridPoint getRandomSpawn(){
		
		//get index of random spawn point
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(x);
		
		return g;
	}
		
		
	
	/**
	 * Takes the farthest remaining spawn and consumes it from the list. It then creates the
	 * entity, arms it with the given weapon and shot count, points it toward the player's grid
	 * square, turns thrust on, sets mid-range leashing to the player, and adds it to the map grid.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns){
		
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
	 * Follows the same spawn sequence as spawnStinger with a different entity type key.
	 */
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		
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
	 * Unlike the other spawners, this gets no weapon loadout, target heading or leashing; it is
	 * only placed and given thrust.
	 */
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	/**
	 * Follows the same spawn sequence as spawnStinger with a different entity type key.
	 */
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnProspector(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("vc_prospector", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	/**
	 * Follows the same spawn sequence as spawnStinger with a different entity type key.
	 */
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());		
		BasicEntity e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		
		return e;
	}
	
	
	/**
	 * Queues four portrait lines in order onto dialogueList, which the event check waits to see
	 * empty.
	 */
	private void dialogue_Intro(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
		
	}
	
	/**
	 * Queues two closing lines onto dialogueList.
	 */
	private void dialogue_Last(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);	
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue1);
	}

	
	/**
	 * Forwards the event to the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me){
		
		super.onTouchEvent(me);
		
		// Reports the event as unhandled whatever the parent returned.
		return false;
	}
	
}
