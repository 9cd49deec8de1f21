/*
 * Runs a wave mission in which five enemy waves arrive one at a time, each when the player has no
 * targets left, after which the mission ends and moves on to the second wave map.
 * checkConditionsForEvents works as a staged state machine driven by boolean flags and two timers:
 * intro, waves, a short invulnerable wait, draining queued dialogue, then a final delay measured
 * in game ticks before unlocking the next mission and showing the victory splash.
 * resetMissionBooleans puts the counter and flags back to their start so the sequence can run
 * again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave1 extends GameCore {

	// Variables to keep track of waves
	private int currentWave = 0;
	private int totalWaves = 5;

	// booleans for the win states
	private boolean introDialogue = true;
	private boolean lastDialogue = false;

	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;

	private Timer waitTimer = new Timer();

	// Spawn points
	private ArrayList<GridPoint> spawnPoints;

	// enemySquadrons
	private BasicEntity enemy1;
	private BasicEntity enemy2;

	@Override
	public void initializeGame(){
		super.initializeGame();

		spawnPoints = new ArrayList<GridPoint>();

		// Each spawn cell is offset by mapBuffer in both coordinates.
		spawnPoints.add(new GridPoint(mapBuffer + 12, mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 13));

		// The objective stays hidden until the first event check clears the intro flag.
		show_objective = false;
	}

	@Override
	public void checkConditionsForEvents(Canvas c){

		if(introDialogue){
			introDialogue = false;
			show_objective = true;
		}

		// Rebuilt on every call, e.g. once the third wave has spawned it reads Defeat Waves (3/5).
		currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";

		// A new wave starts only when the map reports no player targets; odd waves 1, 3 and 5 get
		// a cannon harrasser, even waves 2 and 4 a buckshot one.
		if(currentWave < totalWaves && map.playerTargetsRemaining() == 0){
			currentWave++;

			// A fresh copy each wave, so every wave chooses among all three spawn points even
			// though choosing removes one from the list.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);

			if(currentWave % 2 == 1){
				enemy1 = spawnHarrasser("cannon", 1, spawnCopy);
			} else {
				enemy1 = spawnHarrasser("buckshot", 1, spawnCopy);	
			}
		}
		
		// The flag makes this run once: the player becomes invulnerable and the wait timer starts.
		if(map.playerTargetsRemaining() == 0 && !lastDialogue){
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		
		// Victory is declared only after more than 2000 on the wait timer.
		if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000){
			playerVictorious = true;
			show_objective = false;
		}

		// The outro begins only once the dialogue queue is empty.
		if(playerVictorious && !outroWaitTime){
			if(dialogueList.isEmpty()){
				outroWaitTime = true;
			}
		}
		
		if(outroWaitTime && !gameOver){
			gameOver = true;
			// Stores the map's current game tick; the check below waits for more than 1500 ticks
			// after this.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_1");
			checkAchievements();
		}

		// After the delay the second wave mission is unlocked and set as next, the splash is shown
		// with empty text, and this activity finishes.
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
			unlockWaveMission("wave_2");
			setNextWave("wave_2");
			victorySplash("");
			finish();
		}


		// The base class checks run after the mission's own, on every call.
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans(){		

		// Restores the wave counter and every stage flag to the values they are declared with.
		currentWave = 0;
		totalWaves = 5;
		
		introDialogue = true;
		lastDialogue = false;

		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}

	// Picks the spawn furthest from the player and removes it from the given list
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		// Starts from the first entry, so an empty list throws IndexOutOfBoundsException.
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float) Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y - y1));

		for(GridPoint gp : spawns){
			x = gp.getX();
			y = gp.getY();
			float d = (float) Math.sqrt((x - x1)*(x - x1) + (y - y1)*(y - y1));

			// Strict comparison keeps the earliest of equally distant points. Example: with the
			// player at mapBuffer plus (12,12), the three spawns lie at 11, about 12.04 and about
			// 1.41, so mapBuffer plus (0,13) is chosen.
			if(d > dist){
				g = gp;
				dist = d;
			}
		}

		// Removing the pick means a later call on the same list chooses among the rest.
		spawns.remove(g);

		return g;
	}

	private GridPoint getRandomSpawn(){
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;

		GridPoint g = spawnPoints.get(x);

		return g;
	}

	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns){
		BasicEntity e;

		GridPoint gp = getFurthestSpawn(spawns,player.getGridPoint());
		// The harrasser starts at the spawn furthest from the player, then is turned toward the
		// player's cell with thrust on.
		e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);

		e.setLeashingMidRange(player);

		map.addEntityToGrid(e);

		return e;
	}

	private void dialogue_Intro(){
		Dialogue dialogue;
		dialogue = new Dialogue(map,gameContext,
				"portrait_navigator",
				"I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map,gameContext,
				"portrait_william_praught",
				"The graveyard, if we are lucky.");
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map,gameContext,
				"portrait_navigator",
				"It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map,gameContext,
				"portrait_william_praught",
				"Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue);
	}

	private void dialogue_Last(){
		Dialogue dialogue;
		dialogue = new Dialogue(map,gameContext,
				"portrait_william_praught",
				"That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map,gameContext,
				"portrait_navigator",
				"The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me){
		// The base class handles the touch; its result is discarded and false is always returned.
		super.onTouchEvent(me);
		return false;
	}
}
