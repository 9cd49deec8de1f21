/*
 * Runs a five-wave survival mission in which each wave puts three enemies on the map, each at one
 * of eleven fixed grid points. Each enemy goes to the free point furthest from the player and
 * starts moving toward them. Each call to checkConditionsForEvents advances a chain of boolean
 * flags: show the objective, spawn a wave whenever the map has no player targets, and after the
 * last wave make the player invulnerable. After two timed pauses it unlocks and finishes into the
 * next wave mission. resetMissionBooleans puts those flags back to their starting values so the
 * sequence can run again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave18 extends GameCore{

	/**
	 * References to the latest wave's three enemies; every new wave overwrites them.
	 */
	private BasicEntity enemy1, enemy2, enemy3;
	private ArrayList<GridPoint> spawnPoints;
	private int currentWave = 0;
	/**
	 * Must match the number of wave branches in checkConditionsForEvents (five), or waves past the
	 * last branch spawn nothing.
	 */
	private int totalWaves = 5;
	
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	private Timer waitTimer = new Timer();
	
	@Override
	public void initializeGame(){
		
		super.initializeGame();
		
		// Spawn points are offset by mapBuffer so they are relative to the playable area rather
		// than the raw grid origin.
		spawnPoints = new ArrayList<GridPoint>();
		spawnPoints.add(new GridPoint(mapBuffer+0,  mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+3,  mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+0,  mapBuffer+3));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+1));
		spawnPoints.add(new GridPoint(mapBuffer+11, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+3));
		spawnPoints.add(new GridPoint(mapBuffer+0,  mapBuffer+12));
		spawnPoints.add(new GridPoint(mapBuffer+2,  mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+13, mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+12, mapBuffer+13));
		spawnPoints.add(new GridPoint(mapBuffer+10, mapBuffer+13));
		
		show_objective = false;
		
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c){
		
		if(introDialogue){
			introDialogue = false;
			
			show_objective = true;
		}
		
		// Rebuilt on every call so the counter tracks currentWave; it reads the number of waves
		// started, not cleared.
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		
		// A new wave starts only when no player targets remain, so the first call (currentWave 0,
		// empty map) spawns wave 1 at once.
		if(currentWave < totalWaves){
			
			if(map.playerTargetsRemaining() == 0){
				currentWave++;
				// A fresh copy per wave, because getFurthestSpawn removes each chosen point. The
				// three enemies of a wave get distinct points while spawnPoints itself keeps all
				// eleven.
				ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			
				if(currentWave == 1){
					enemy1 = spawnVCCruiser("buckshot", 3, spawnCopy);
					enemy2 = spawnGuard("cannon", 2, spawnCopy);
					enemy3 = spawnGuard("cannon", 2, spawnCopy);
				}
				else if(currentWave == 2){
					enemy1 = spawnVCCruiser("cannon", 3, spawnCopy);
					enemy2 = spawnGuard("buckshot", 2, spawnCopy);
					enemy3 = spawnGuard("buckshot", 2, spawnCopy);
				}
				else if(currentWave == 3){
					enemy1 = spawnHarrasser("cannon", 1, spawnCopy);
					enemy2 = spawnHarrasser("cannon", 1, spawnCopy);
					enemy3 = spawnHarrasser("cannon", 1, spawnCopy);
				}
				else if(currentWave == 4){
					enemy1 = spawnHarrasser("cannon", 1, spawnCopy);
					enemy2 = spawnGuard("buckshot", 2, spawnCopy);
					enemy3 = spawnGuard("cannon", 2, spawnCopy);
				}
				else if(currentWave == 5){
					enemy1 = spawnVCCruiser("bomb", 1, spawnCopy);
					enemy2 = spawnGuard("buckshot", 2, spawnCopy);
					enemy3 = spawnGuard("buckshot", 2, spawnCopy);
				}
				
			}
			
		}
		
		// Checked after the wave branch, so on a call that just added a wave this fires only if
		// the new entities are not counted by playerTargetsRemaining. Once waves run out, the next
		// empty map triggers it a single time.
		if(map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			
			player.setInvulnerable();
			
			waitTimer.storeTime();
			
		}
		
		if(lastDialogue && !playerVictorious){
			// Compares elapsed time without a game-tick argument, unlike eventWaitTimer below, so
			// the two pauses are measured on different time bases.
			if(waitTimer.getElapsed() > 2000){
				playerVictorious = true;
				
				show_objective = false;
			}
		}
		
		// Waits until every queued dialogue line has been consumed before starting the end
		// sequence.
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty() ){
			outroWaitTime = true;
		}
		
		if(outroWaitTime){
			
			if(!gameOver){
				//Mission completion events
				gameOver = true;
				
				// Stamped once, when gameOver first becomes true, so the 1500-tick delay below
				// counts from mission completion.
				eventWaitTimer.storeTime(map.getGameTicks());
				
				checkWaveModeAchievements("wave_18");
				checkAchievements();
			}
	
		}
		
		if(gameOver){
			// Runs on every call after the delay passes; finish() is expected to end the mission
			// before it repeats.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 1500l){
				unlockWaveMission("wave_19");
				setNextWave("wave_19");
				victorySplash("");
				finish();
			}
		}
		
		// Called last, so the superclass sees the flags and objective text already updated for
		// this call.
		super.checkConditionsForEvents(c);
		
	}
	
	@Override
	public void resetMissionBooleans(){
		
		// Restores every flag to its declared initial value. The enemy references, spawn points
		// and timers are left as they are.
		currentWave = 0;
		totalWaves = 5;
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		
	}
	
	/**
	 * Picks the spawn with the largest Euclidean distance from playerPos and removes it from
	 * spawns, so the caller's list shrinks by one each call. The comparison is strict, so on a tie
	 * the earlier point in list order wins. An empty list makes spawns.get(0) throw. With the
	 * player at offset (1,1), the first pick is (13,13) at about 16.97. Next comes (12,13) at
	 * 16.28, then (10,13) at 15.0.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		
		GridPoint g;
		
		int playerX = playerPos.getX();
		int playerY = playerPos.getY();
		
		// Seeds the search with the first point; the loop below revisits it, which is harmless
		// because d equals dist there.
		g = spawns.get(0);
		
		int x = g.getX();
		int y = g.getY();
		
		float dist = (float) Math.sqrt( (x-playerX)*(x-playerX) + (y-playerY)*(y-playerY) );
		
		for(GridPoint gp : spawns){
			
			x = gp.getX();
			y = gp.getY();
			
			float d = (float) Math.sqrt( (x-playerX)*(x-playerX) + (y-playerY)*(y-playerY) );
			
			if(d > dist){
				g = gp;
				dist = d;
			}
			
		}
		
		spawns.remove(g);
		
		return g;
		
	}
	
	private GridPoint getRandomSpawn(){
		
		// Subtracting 1 turns a 1-based roll into a list index. The index is only valid if
		// rollTotal(1, n) stays within 1..n. Unlike getFurthestSpawn, this leaves spawnPoints
		// unchanged, so repeated picks can coincide.
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		
		GridPoint g = spawnPoints.get(x);
		
		return g;
		
	}
	
	/**
	 * Every armed spawn helper follows this order: take the furthest free spawn, build the entity
	 * by type key, set weapon and shot count, aim at the player's current square, enable thrust,
	 * set mid-range leashing to the player, then add it to the map grid. The entity is only placed
	 * on the grid after it is fully configured.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		// The heading is computed once, from the player's position at spawn time.
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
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
	 * Unlike the armed helpers, this gets no weapon loadout, heading or leashing; it only moves
	 * from the chosen spawn.
	 */
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
	/**
	 * Configured like spawnBattleship: thrust only, with no loadout, heading or leash.
	 */
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns){
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		
		map.addEntityToGrid(e);
		
		return e;
		
	}
	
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
	
	/**
	 * The type key is spelled "vc_harrasser", matching this method's name; the key must match
	 * whatever BasicEntity looks up.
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
	
	/**
	 * Wave 5 calls this with "bomb" and 1 shot, while waves 1 and 2 use 3 shots.
	 */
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
	
	////////////////////////////////////////////////DIALOGUE SECTION STARTS HERE////////////////////////////////////////////////
	
	private void dialogue_Intro(){
		
		// Lines are appended in speaking order, so the order of add calls is the order they play.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		Dialogue praughReply = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		
		dialogueList.add(praughReply);
		
		Dialogue navigatorWarning = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(navigatorWarning);
		
		Dialogue praughOrders = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(praughOrders);
		
	}
	
	private void dialogue_Last(){
		
		Dialogue praughVictory = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		
		dialogueList.add(praughVictory);
		
		Dialogue navigatorClear = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
	
		dialogueList.add(navigatorClear);
		
	}
	
	////////////////////////////////////////////////INPUT SECTION STARTS HERE////////////////////////////////////////////////
	
	@Override
	public boolean onTouchEvent(MotionEvent me){
		
		// The superclass still handles the touch, but this override always returns false whatever
		// it reports.
		super.onTouchEvent(me);
		
		return false;
	}
	
}
