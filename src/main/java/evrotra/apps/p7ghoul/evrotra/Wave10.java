/*
 * Runs wave-survival mission 10 on top of GameCore. checkConditionsForEvents is called with a
 * Canvas and steps through a chain of one-shot boolean flags: it shows the objective, and it
 * spawns three enemies whenever the map reports no player targets left, up to five waves. After
 * that it waits, plays out the end of the mission, unlocks the next wave and a ship, and calls
 * finish(). The spawn helpers share one pattern: take the spawn point furthest from the player out
 * of a per-wave copy of spawnPoints, build a BasicEntity aimed and leashed at the player, and add
 * it to the map. resetMissionBooleans puts the flags and wave counter back to their starting
 * values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
* @desc
* WAVE 10
*/
public class Wave10 extends GameCore{

	// MISSION PARAMETERS
	private int currentWave = 0;
	/**
	 * Matches the five wave branches in checkConditionsForEvents and is the denominator shown in
	 * the objective text.
	 */
	private int totalWaves = 5;
	/**
	 * These flags are each flipped once, in a fixed order (intro, then last, then victorious, then
	 * outro, then gameOver), and each later stage tests the one before it.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
    /**
     * Used through storeTime()/getElapsed() with no arguments, unlike the inherited
     * eventWaitTimer, which is read against map.getGameTicks().
     */
    private Timer waitTimer = new Timer();

	/**
	 * Master list built in initializeGame; waves draw from copies of it, so it keeps all eleven
	 * points between waves.
	 */
	private ArrayList<GridPoint> spawnPoints;
	/**
	 * Each wave overwrites these three references with the enemies it just spawned.
	 */
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity enemy3;
	
	public Wave10(){
	}
	
	/*
	 * (non-Javadoc)
	 * @see evrotra.apps.p7ghoul.evrotra.GameCore#initializeGame()
	 * Note this override calls the base initializeGame method and then defines a bunch of spawn
	 * locations which we use to place enemies at the start of each wave.
	 */
    @Override
    public void initializeGame(){
		// Spawn coordinates below are offsets from the inherited mapBuffer, so (mapBuffer+13,
		// mapBuffer+13) is the far corner of the 0..13 range on both axes.
		super.initializeGame();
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
    	// Kept hidden until the first checkConditionsForEvents call turns it on.
    	show_objective = false;
    }
    
    /*
     * (non-Javadoc)
     * @see evrotra.apps.p7ghoul.evrotra.GameCore#checkConditionsForEvents(android.graphics.Canvas)
     * Override from base checks mission specific booleans, which define what happens during the mission
    */
    @Override
    public void checkConditionsForEvents(Canvas c){
    	// MISSION TRIGGERS
    	if (introDialogue){
    		// Runs only on the first call, since the flag is cleared here and only
    		// resetMissionBooleans sets it again.
    		introDialogue = false;
    		show_objective = true;
    	}
    	
    	// Wave event updates
    	currentObjective = "Defeat Waves ("+currentWave+"/" + totalWaves + ")";
		if (currentWave < totalWaves) {
			// A new wave spawns only once every current target is gone, so waves never overlap.
			if (map.playerTargetsRemaining() == 0) {
				currentWave += 1;
				// Spawn helpers remove each point they use, so working on a copy gives the three
				// enemies of a wave three distinct points while the master list stays whole.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
				if (currentWave == 1) {
					// Spawn 2 Guards and a VC Cruiser
					enemy1 = spawnGuard("sniper",1,spawnCopy);
					enemy2 = spawnGuard("sniper",1,spawnCopy);
					enemy3 = spawnVCCruiser("cannon",1,spawnCopy);
				} else if (currentWave == 2) {
					// Spawn 2 Seekers and a Scavenger
					enemy1 = spawnSeeker("cannon",1,spawnCopy);
					enemy2 = spawnSeeker("cannon",1,spawnCopy);
					enemy3 = spawnScavenger("sniper",1,spawnCopy);
				} else if (currentWave == 3) {
					// Spawn 2 Decrees and a Hammer
					enemy1 = spawnDecree("cannon",1,spawnCopy);
					enemy2 = spawnDecree("cannon",1,spawnCopy);
					enemy3 = spawnHammer("cannon",1,spawnCopy);
				} else if (currentWave == 4) {
					// Spawn 2 Decrees and a Hammer
					enemy1 = spawnDecree("cannon",1,spawnCopy);
					enemy2 = spawnDecree("cannon",1,spawnCopy);
					enemy3 = spawnHammer("cannon",1,spawnCopy);
				} else if (currentWave == 5) {
					// Spawn a Phantom and 2 Decrees
					enemy1 = spawnPhantom("cannon",1,spawnCopy);
					enemy2 = spawnDecree("cannon",1,spawnCopy);
					enemy3 = spawnDecree("cannon",1,spawnCopy);
				}
			}
		} 
		// Runs in the same call right after any spawn above, so it waits for the final wave only
		// if the enemies just added make playerTargetsRemaining non-zero. The flag stops the timer
		// from being restarted on later frames.
		if (map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			// The player cannot be hurt during the closing wait.
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		// Trigger the victory sequence after a short wait
		if (lastDialogue  && !playerVictorious && waitTimer.getElapsed()>2000){
			playerVictorious = true;
			show_objective = false;
		}
		// Holds the outro until every queued dialogue has been drained from dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()){
			outroWaitTime = true;
		}
		if (outroWaitTime && !gameOver) {
			gameOver = true;
	        // From here the delay is measured in game ticks, not by waitTimer.
	        eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_10");
			checkAchievements();
		}
		// After 1500 ticks the mission ends: the next wave is unlocked and set, the ship is
		// granted, the splash is shown, and finish() is called.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks())>1500){
			unlockWaveMission("wave_11");
			setNextWave("wave_11");
			boolean newUnlock = true;
			// Reads the "ships" preference before unlockShip runs, so the splash tells a first
			// unlock apart from a repeat. If the ship is already owned, an empty splash message is
			// used.
			if (getSharedPreferences("ships",0).getBoolean("confidence", false)){
				newUnlock = false;
			}
			unlockShip("confidence");
			if (newUnlock)
				victorySplash("NEW SHIP UNLOCKED! \n\nCONFIDENCE CLASS");
			else
				victorySplash("");
			finish();
		}
		// Base-class event handling runs after the mission logic on every call.
		super.checkConditionsForEvents(c);
    }

	/*
	 * (non-Javadoc)
	 * @see evrotra.apps.p7ghoul.evrotra.GameCore#resetMissionBooleans()
	 * This override of base class takes care of mission specific resets to, for example, wave number
	 */
    @Override
    public void resetMissionBooleans(){
    	// Mirrors the field initializers so a restarted mission goes through the same flag
    	// sequence and wave count from zero.
    	currentWave = 0;
    	totalWaves = 5;
    	introDialogue = true;
    	lastDialogue = false;
    	outroWaitTime = false;
    	playerVictorious = false;
    	gameOver = false;
    }
    
    
    /* This returns the spawnpoint in the iterable List of spawn points that is furthest from
     * the current player position, then deletes it so it won't get used again
     * */
    private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
    	// Get furthest location from player
    	int x1 = playerPos.getX();
    	// Distances are Euclidean in grid units, worked out in int and only rooted for comparison.
    	int y1 = playerPos.getY();
    	// Seeds the search with the first point, so an empty list throws from ArrayList.get.
    	// Because the test is a strict >, ties keep the earliest point in list order.
    	GridPoint g = spawns.get(0);
    	int x = g.getX();
    	int y = g.getY();
    	// E.g. with the player at (mapBuffer+0, mapBuffer+0), the point (13,13) gives sqrt(338) ≈
    	// 18.38 and wins; once it is removed, the next call picks (12,13) at sqrt(313) ≈ 17.69.
    	float dist = (float) Math.sqrt((x-x1)*(x-x1) + (y-y1)*(y-y1));
    	for (GridPoint gp : spawns){
    		x = gp.getX();
    		y = gp.getY();
    		float d = (float) Math.sqrt((x-x1)*(x-x1) + (y-y1)*(y-y1));
    		if (d>dist){
    			g = gp;
    			dist = d;
    		}
    	}
    	// Remove the point so it can't be used again
    	spawns.remove(g);
    	// Return the furthest grid location
    	return g;
    }
    
    /**
     * Reads from the master list and removes nothing, so repeated calls can return the same point,
     * unlike getFurthestSpawn.
     */
    private GridPoint getRandomSpawn(){
    	// Generate a random index
    	int x = dice.rollTotal(1, spawnPoints.size())-1;
    	// get and return grid point
    	GridPoint g = spawnPoints.get(x);
    	// The index is the dice roll minus one.
    	return g;
    }
    
    // Enemy Spawn methods ////////////////////////////////////
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns){
		// Pattern shared by every spawn helper: consume the furthest point, load the weapon and
		// shot count, turn toward the player's grid square, thrust, leash at mid range to the
		// player, and register the entity on the map.
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("sv_stinger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		// The heading is fixed from the player's position at spawn time.
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		// The entity is added to the map grid before it is returned to the caller.
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps as spawnStinger with entity type "sv_seeker"; wave 2 uses it twice.
	 */
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("sv_seeker",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "sv_scavenger"; it is the third enemy of wave 2.
	 */
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("sv_scavenger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "sv_cruiser"; none of the five waves calls it.
	 */
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("sv_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "rf_decree"; waves 3, 4 and 5 each spawn two.
	 */
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("rf_decree",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "rf_hammer", used as the third enemy in waves 3 and 4.
	 */
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("rf_hammer",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "rf_phantom", spawned first in wave 5 so it gets the furthest point.
	 */
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("rf_phantom",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "vc_harrasser"; none of the waves calls it.
	 */
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("vc_harrasser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "vc_guard"; wave 1 spawns two.
	 */
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("vc_guard",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Same steps with "vc_cruiser", the third enemy of wave 1.
	 */
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e =  new BasicEntity("vc_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/*
	 * DIALOGUE WINDOWS
	 * These methods add lines of dialogue to the dialogue list
	 * to tell a story in a graphical hypertext fashion.
	 */
	private void dialogue_Intro(){
		// Lines are queued in the order added; each Dialogue gets a portrait key and its text.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue4);
	}
	/**
	 * Two closing lines queued the same way; while dialogueList holds entries, outroWaitTime
	 * cannot be set.
	 */
	private void dialogue_Last(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue2);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent me){
    	// Touches are forwarded to GameCore, then false is returned whatever the base call
    	// reported.
    	super.onTouchEvent(me);
    	return false;
    }
    
}
