/*
 * Runs a five-wave survival mission in which each call to checkConditionsForEvents steps through a
 * chain of boolean flags. A new wave is spawned whenever the map reports no player targets left.
 * Every spawn helper places its ship at the spawn point furthest from the player, taking that
 * point out of a per-wave copy of the list so two ships of one wave never share a point. After the
 * fifth wave is cleared, the player becomes invulnerable, a pause runs and the dialogue queue
 * drains. Achievements are then checked once, and after a further wait the next wave mission is
 * unlocked and finish is called.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave19 extends GameCore {
	/**
	 * Counts waves spawned so far, from 0 up to totalWaves; it is both the spawn counter and the
	 * number shown in the objective text.
	 */
	private int currentWave = 0;
	private int totalWaves = 5;
	private BasicEntity enemy1, enemy2, enemy3;
	/**
	 * Master list of spawn points; it is never consumed directly, because each wave works on a
	 * copy.
	 */
	private ArrayList<GridPoint> spawnPoints;
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	private Timer waitTimer = new Timer();
	
	
	//--------------------------------------------------------------------
	public void initializeGame() {
		super.initializeGame();

		// Coordinates are offsets shifted by mapBuffer and fall into corner groups: three
		// top-left, three top-right, and five along the bottom edge.
		spawnPoints = new ArrayList<GridPoint>();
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
		
		// get set-up 'boxes out of the way
		show_objective = false;
	}
	//--------------------------------------------------------------------
	public void checkConditionsForEvents(Canvas c) {
		if (introDialogue){
			introDialogue = false;
			show_objective = true;
		}
		
		// Rebuilt on every call, but before the spawn step increments the counter, so the call
		// that spawns wave 1 still shows 0/5 and the next call shows 1/5.
		currentObjective = "Defeat Waves ("+currentWave+"/"+totalWaves+")";
		
		// Spawn Waves
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0){
			currentWave++;
			// Copying matters because getFurthestSpawn removes each point it returns. Waves use
			// 3+3+3+2+3 = 14 points in total, more than the 11 listed, so a shared list would run
			// empty and spawns.get(0) would throw.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			if (currentWave == 1){
				enemy1 = spawnPhantom("buckshot",1,spawnCopy);
				enemy2 = spawnDecree("cannon",2,spawnCopy);
				enemy3 = spawnDecree("cannon",2,spawnCopy);
			}else if (currentWave == 2){
				enemy1 = spawnPhantom("buckshot",1,spawnCopy);
				enemy2 = spawnHammer("cannon",1,spawnCopy);
				enemy3 = spawnHammer("cannon",1,spawnCopy);				
			}else if (currentWave == 3){
				enemy1 = spawnPhantom("buckshot",1,spawnCopy);
				enemy2 = spawnDecree("cannon",2,spawnCopy);
				enemy3 = spawnDecree("cannon",2,spawnCopy);
			}else if (currentWave == 4){
				enemy1 = spawnPhantom("buckshot",1,spawnCopy);
				enemy2 = spawnPhantom("buckshot",1,spawnCopy);
			}else if (currentWave == 5){
				enemy1 = spawnDecree("cannon",2,spawnCopy);
				enemy2 = spawnDecree("cannon",2,spawnCopy);
				enemy3 = spawnDecree("cannon",2,spawnCopy);
			}			
		}
		
		// all waves cleared: protect the player and start the wait
		if (map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			player.setInvulnerable();
			// waitTimer is only read once lastDialogue is true, and lastDialogue is set together
			// with this storeTime, so the timer is always started before it is checked.
			waitTimer.storeTime();
		}
		
		// allow a few seconds before moving on to next part
		if (lastDialogue && !playerVictorious){
			// waitTimer uses its own clock here, while eventWaitTimer below is measured against
			// map.getGameTicks().
			if (waitTimer.getElapsed() > 2000){
				playerVictorious = true;
				show_objective = false;
			}
		}
		
		if (playerVictorious && !outroWaitTime){
			// Holds the outro until every queued Dialogue has been consumed from dialogueList.
			if (dialogueList.isEmpty())
				outroWaitTime = true;
		}
		
		
		// this keeps the game active for 1.5 seconds before unlocking the next one
		if (outroWaitTime && !gameOver){
			// Setting gameOver first makes the achievement checks run exactly once, although the
			// timer check below repeats on every later call.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_19");
			checkAchievements();
		}
		if (gameOver){		
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
				unlockWaveMission("wave_20");
				setNextWave("wave_20");
				victorySplash("");
				finish();
			}
		}
		
		// The base call comes last, so it sees this call's currentObjective and show_objective
		// values.
		super.checkConditionsForEvents(c);
	}
	//--------------------------------------------------------------------
	public void resetMissionBooleans(){
		// Restores the starting values of all flags. The timers need no reset because each one is
		// restarted with storeTime before it is read.
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;		
	}
	//--------------------------------------------------------------------
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		int x,y;
		GridPoint g;
		// Starts from the first point, so an empty list throws IndexOutOfBoundsException.
		g = spawns.get(0);
		x = g.getX(); y = g.getY();
		float d, dist = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
		
		for(GridPoint gp : spawns){
			x = gp.getX(); y = gp.getY();
			d = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
			// A strict comparison keeps the earliest point on ties. With the player at
			// (mapBuffer+0, mapBuffer+0), (13,13) at about 18.38 beats (12,13) at about 17.69.
			if (d > dist){
				g = gp;
				dist = d;
			}
		}

		// Removing the chosen point means the next call on the same list picks the next-furthest
		// point instead.
		spawns.remove(g);
		return g;
	}
	//--------------------------------------------------------------------
	private GridPoint getRandomSpawn(){
		// One is subtracted to turn the roll into a zero-based index. Unlike getFurthestSpawn,
		// this leaves the chosen point in spawnPoints.
		int x = dice.rollTotal(1,spawnPoints.size())-1;
		GridPoint g;
		g = spawnPoints.get(x);
		return g;
	}
	//--------------------------------------------------------------------	
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_stinger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		// The heading is computed once from the spawn point toward where the player stands now; it
		// does not track later movement.
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		// Added to the grid last, after all configuration, so the map only ever receives a fully
		// set-up ship.
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------	
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_seeker",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_scavenger",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_battleship",map,gp,new Point(),gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_minelayer",map,gp,new Point(),gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_decree",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_hammer",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_phantom",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_harrasser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_guard",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns){
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_cruiser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));		
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private void dialogue_Intro(){
		// Each Dialogue appended here joins dialogueList in order; the outro step waits for that
		// list to become empty.
		Dialogue dialogue;
		dialogue = new Dialogue(map,gameContext,"portrait_navigator","I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map,gameContext,"portrait_william_praught","The graveyard, if we are lucky.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map,gameContext,"portrait_navigator","It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map,gameContext,"portrait_william_praught","Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue);
	}
	//--------------------------------------------------------------------
	private void dialogue_Last(){
		Dialogue dialogue;
		dialogue = new Dialogue(map,gameContext,"portrait_william_praught","That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map,gameContext,"portrait_navigator","The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue);
	}
	//--------------------------------------------------------------------
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		
		// Discards the base result and always reports the event as not handled.
		return false;
	}

}
