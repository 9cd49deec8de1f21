/*
 * Runs a five-wave mission with the same flag chain as Wave19, but it spawns only harrasser ships
 * from ten spawn points. Odd waves send one ship armed with cannon, and even waves send one with
 * buckshot plus one with cannon. Clearing the last wave leads through the timed outro to unlocking
 * wave_3.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave2 extends GameCore {
	private int currentWave = 0;
	private int totalWaves = 5;
	private BasicEntity enemy1, enemy2;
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

		// Ten points shifted by mapBuffer; the bottom-left group has one point here, compared with
		// two in Wave19.
		spawnPoints = new ArrayList<GridPoint>();
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 3,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 3));
		
		spawnPoints.add(new GridPoint(mapBuffer + 13,mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11,mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13,mapBuffer + 3));
		
		spawnPoints.add(new GridPoint(mapBuffer + 0,mapBuffer + 10));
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
		
		// Built before the increment below, so the count shown lags the spawned wave by one call.
		currentObjective = "Defeat Waves ("+currentWave+"/"+totalWaves+")";
		
		// Spawn Waves
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0){
			currentWave++;
			// The copy lets each wave choose from all ten points again. Waves use 1+2+1+2+1 = 7
			// points, and the per-wave copy keeps the two ships of an even wave on different
			// points.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			// Waves 1, 3 and 5 get one cannon ship; waves 2 and 4 get a buckshot ship and a cannon
			// ship.
			if (currentWave%2 == 1){
				enemy1 = spawnHarrasser("cannon",1,spawnCopy);
			}else{
				enemy1 = spawnHarrasser("buckshot",1,spawnCopy);
				enemy2 = spawnHarrasser("cannon",1,spawnCopy);
			}
		}
		
		// all waves cleared: protect the player and start the wait
		if (map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		
		// allow a few seconds before moving on to next part
		if (lastDialogue && !playerVictorious){
			if (waitTimer.getElapsed() > 2000){
				playerVictorious = true;
				show_objective = false;
			}
		}
		
		if (playerVictorious && !outroWaitTime){
			if (dialogueList.isEmpty())
				outroWaitTime = true;
		}
		
		
		// this keeps the game active for 1.5 seconds before unlocking the next one
		if (outroWaitTime && !gameOver){
			// gameOver guards the one-time achievement checks, while the 1500 tick check below
			// repeats until it passes.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_2");
			checkAchievements();
		}
		if (gameOver){		
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
				unlockWaveMission("wave_3");
				setNextWave("wave_3");
				victorySplash("");
				finish();
			}
		}
		
		super.checkConditionsForEvents(c);
	}
	//--------------------------------------------------------------------
	public void resetMissionBooleans(){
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
		// An empty list throws here; with three points at most taken per wave from ten, this
		// cannot happen in the spawn step.
		g = spawns.get(0);
		x = g.getX(); y = g.getY();
		float d, dist = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
		
		for(GridPoint gp : spawns){
			x = gp.getX(); y = gp.getY();
			d = (float) Math.sqrt((x-x1) * (x-x1) + (y-y1) * (y-y1));
			// A strict comparison keeps the earlier point on ties, and removing it below stops a
			// second ship of the same wave from landing on the same point.
			if (d > dist){
				g = gp;
				dist = d;
			}
		}

		spawns.remove(g);
		return g;
	}
	//--------------------------------------------------------------------
	private GridPoint getRandomSpawn(){
		// Picks by roll without removing the point from spawnPoints.
		int x = dice.rollTotal(1,spawnPoints.size())-1;
		GridPoint g;
		g = spawnPoints.get(x);
		return g;
	}
	//--------------------------------------------------------------------	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		// The furthest free point from the player is consumed from the per-wave list before the
		// ship is built there.
		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_harrasser",map,gp,new Point(),gameContext);
		e.setWeaponLoadout(weapon,shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		// Leashed to the player after thrust is enabled, then added to the grid once fully
		// configured.
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	//--------------------------------------------------------------------
	private void dialogue_Intro(){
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
		
		// Always reports the touch as not handled, whatever the base call returned.
		return false;
	}

}
