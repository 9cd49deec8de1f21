package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Wave mission with five waves of three enemies each. A new wave spawns whenever no player targets
 * remain. After the fifth is cleared there is a pause, then "wave_13" is unlocked and the activity
 * finishes.
 */
public class Wave12 extends GameCore {

	// enemy spawn locations
	private ArrayList<GridPoint> spawnPoints;
	
	// misc tracking booleans
	private int currentWave = 0;
	private int totalWaves = 5;
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	
	// pause after the last wave has been cleared
	private Timer waitTimer = new Timer();
	
	// enemy entities
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity enemy3;
		
	// Method: initializeGame()
	// 
	// Summary: Sets up the spawn points used by this mission and hides the 
	// objective display until the mission starts.
	@Override
	public void initializeGame()
	{
		// Call to superclass method defined inside GameCore.
		super.initializeGame();
		
		// initialize spawn points
		spawnPoints = new ArrayList<GridPoint>();
		// Offsets are relative to mapBuffer. The eleven points sit in clusters near the map
		// corners, for example (0,0), (3,0) and (0,3) at one corner.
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
		
	    // reset objective display
	    show_objective = false;
	}
	
	
	// Method: checkConditionsForEvents()
	//
	// Summary: Called every game frame. Spawns enemy waves and handles the
	// end of the mission once all waves are defeated.
	//
	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		// show objective at mission start
		if (introDialogue)
		{
			// Cleared at once so the objective is shown only on the first frame after a start or
			// reset.
			introDialogue = false;
			show_objective = true;
		}
		
		// update objective text with wave progress
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		
		// spawn new wave
		if ((currentWave < totalWaves) && (map.playerTargetsRemaining() == 0))
		{
			currentWave++;
			// Work on a copy because getFurthestSpawn removes each pick. This keeps the three
			// enemies of one wave on distinct points, while every wave still chooses from all
			// eleven.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			if (currentWave == 1)
			{ 
				enemy1 = spawnProspector("cannon",4,spawnCopy);
				enemy2 = spawnGuard("buckshot",2,spawnCopy);
				enemy3 = spawnGuard("buckshot",2,spawnCopy);
			}
			else if (currentWave == 2)
			{ 
				enemy1 = spawnProspector("cannon",4,spawnCopy);
				enemy2 = spawnHarrasser("cannon",1,spawnCopy);
				enemy3 = spawnHarrasser("cannon",1,spawnCopy);
			}
			else if (currentWave == 3)
			{ 
				enemy1 = spawnHarrasser("cannon",2,spawnCopy);
				enemy2 = spawnGuard("cannon",2,spawnCopy);
				enemy3 = spawnGuard("buckshot",2,spawnCopy);
			}
			else if (currentWave == 4)
			{ 
				enemy1 = spawnHarrasser("cannon",2,spawnCopy);
				enemy2 = spawnGuard("cannon",2,spawnCopy);
				enemy3 = spawnGuard("buckshot",2,spawnCopy);
			}
			else if (currentWave == 5)
			{ 
				enemy1 = spawnHarrasser("cannon",2,spawnCopy);
				enemy2 = spawnGuard("cannon",2,spawnCopy);
				enemy3 = spawnGuard("buckshot",2,spawnCopy);
			}
		}
		
		// set victorious at end of last wave
		if ((map.playerTargetsRemaining() == 0) && !lastDialogue)
		{
			lastDialogue = true;
			player.setInvulnerable();
			// Starts the pause measured by the 2000 check below. It runs once, because
			// lastDialogue stays true until reset.
			waitTimer.storeTime();
		}
		
		// mark victory once the wait time has passed
		if (lastDialogue && !playerVictorious && (waitTimer.getElapsed() > 2000))
		{
			playerVictorious = true;
			// Hiding the objective marks the switch from combat to the outro steps below.
			show_objective = false;
		}
		
		// start wait timer all dialogue done
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{ 
			outroWaitTime = true; 
		}
		
		// game over when dialogue is complete
		if (outroWaitTime && !gameOver)
		{ 
			// Latching gameOver makes the achievement checks and timer start run on a single frame
			// only.
			gameOver = true; 
			// This timer runs on map game ticks, unlike waitTimer. The 1500 check below counts
			// from this frame.
			eventWaitTimer.storeTime(map.getGameTicks()); 
			checkWaveModeAchievements("wave_12");
			checkAchievements();
		}
		
		// run wave timer see if game is over yet
		if (gameOver && (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500))
		{
			// Unlock and set the next wave before finish(), so both are recorded before the
			// activity closes.
			unlockWaveMission("wave_13");
			setNextWave("wave_13");
			victorySplash("");
			finish();
		}
		
		// Call superclass instance of this method to check for enemy death/player 
		// damage and any additional common events not handled by this override during 
		// the core of the combat sequence.
		super.checkConditionsForEvents(c);
	}
	
	
	// Method: resetMissionBooleans()
	//
	@Override
	public void resetMissionBooleans()
	{
		// reset everything
		currentWave = 0;
		// Every flag returns to its field initializer value, so the next frame behaves like the
		// first frame of a fresh mission.
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	
	// Grabs the furthest spawn from the player
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos)
	{
		// get distance to spawns
		int playerX = playerPos.getX();
        int playerY = playerPos.getY();
        // Seeded with the first entry, so an empty list throws here. With eleven points and three
        // picks per wave, the list never runs dry.
        GridPoint closest = spawns.get(0);
        int spawnX = closest.getX();
        int spawnY = closest.getY();
        float closestDistance = (float) (Math.sqrt(((spawnX - playerX)*(spawnX - playerX)) + ((spawnY - playerY)*(spawnY - playerY))));
        for (GridPoint gp : spawns)
        {
           	spawnX = gp.getX();
        	spawnY = gp.getY();       	
        	float distance = (float) (Math.sqrt(((spawnX - playerX)*(spawnX - playerX)) + ((spawnY - playerY)*(spawnY - playerY))));
        	// Strict comparison, so on equal distances the earliest entry in the list wins.
        	if (distance > closestDistance)
        	{
        		closest = gp;
        		closestDistance = distance;
        	}
        }    
        
        // remove this spawn from future selection and return
        spawns.remove(closest);
        return closest;
	}	
	
	
	// Grabs a random spawn point
	private GridPoint getRandomSpawn()
	{
		// The minus one turns the one-based roll into a zero-based list index.
		int index = dice.rollTotal(1,spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(index);
		return g;
	}
	
	
	// spawn enemy types
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// All spawn helpers share this pattern. Take the point furthest from the player's current
		// grid square, remove it from the given list, face the new enemy toward the player, then
		// add it to the map grid.
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnProspector(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("vc_prospector", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		GridPoint gp = this.getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e;
		e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}	


	// Method: dialogue_Intro()
	// 
	// Summary: Sets up dialogue to introduce the player to this mission.
	//          This method simply lists the introductory mission dialogue in line with
	//          the mission.
	private void dialogue_Intro() 
	{	
		Dialogue firstLine = new Dialogue(map, gameContext, "portrait_navigator", 
										  "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(firstLine);
		
		Dialogue secondLine = new Dialogue(map, gameContext, "portrait_william_praught", 
				  						   "The graveyard, if we are lucky.");
		dialogueList.add(secondLine);
		
		Dialogue thirdLine = new Dialogue(map, gameContext, "portrait_navigator", 
		   		   						  "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(thirdLine);
		
		Dialogue fourthLine = new Dialogue(map, gameContext, "portrait_william_praught", 
				   						   "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(fourthLine);
	}
	
	// Method: dialogue_Last()
	//
	private void dialogue_Last()
	{
		Dialogue firstLine = new Dialogue(map, gameContext, "portrait_william_praught", 
										  "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(firstLine);
		
		Dialogue secondLine = new Dialogue(map, gameContext, "portrait_navigator", 
				  						   "The way to the graveyard should be clear now sir.");
		dialogueList.add(secondLine);
	}


	// Method: onTouchEvent()
	// 
	// Summary: Called on generation of a touch event on the device's screen. This method is
	//          primarily used for player UI input and immediately forwards this event to the
	//          superclass. 
	@Override
	public boolean onTouchEvent(MotionEvent me) 
	{
		// Give the touch event to superclass method to handle player input.
		super.onTouchEvent(me); 
		
		// Always reports the event as unhandled, whatever the superclass did with it.
		return false;
	}
	
	
}
