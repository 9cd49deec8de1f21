/*
 * Scripts a battleship fight: initializeGame places a boss with its AI off, and each call to
 * checkConditionsForEvents moves through flag-guarded stages. Those stages are intro dialogue,
 * boss activation after 7000 ticks, decree reinforcements, and a closing dialogue once no enemies
 * remain, followed by the unlock of act2_mission4 and finish(). All the delays share
 * eventWaitTimer, so each one counts from the latest storeTime.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission3Activity extends GameCore {
	
	// Entities
	private BasicEntity camera, boss;
		
	// Event Booleans
	private boolean introDialogue = true, bossEnabled = false, lastDialogue = false, outroWaitTime = false,
					gameOver = false;
	
	// Counters
	private int decreesDefeated = 0;
	
	public Act2Mission3Activity() {
		//empty constructor
	}
	
	public void initializeGame() {
		super.initializeGame();
		
		// level-specific stuff
		loadBoss();
		
		player.setAllHeadings(player.getHeadingToLocation(boss.getRelativePosition()));
	}

	public void checkDeathConditions() {
		
		super.checkDeathConditions();
	}

	public void checkConditionsForEvents(Canvas c) {
		
		if (introDialogue) {
			introDialogue = false;
			dialogue_Intro();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// The 7000-tick delay counts from the intro's storeTime. The boss's AI is switched on, but
		// its velocity is zeroed and movement disabled, so it stays where it was placed.
		if (!bossEnabled && eventWaitTimer.getElapsed(map.getGameTicks()) > 7000) {
			bossEnabled = true;
			boss.enableAI();
			boss.setVelocity(0);
			boss.toggleCanMove(false);
			
			show_objective = true;
			currentObjective = "DESTROY THE BATTLESHIP";
		}
		
		// Up to 4 rounds, with two decrees each (8 in total), spawn whenever
		// playerTargetsRemaining drops below 3, on the side away from the player as in the
		// previous mission. This check is not gated on bossEnabled, so rounds can start during the
		// intro.
		if (map.playerTargetsRemaining() < 3 && decreesDefeated < 4) {
			decreesDefeated++;
			if (player.getGridX() > mapBuffer + 8) {
				spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 8));
				spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 4));
			}
			else {
				spawnDecree(new GridPoint(mapBuffer + 17, mapBuffer + 8));
				spawnDecree(new GridPoint(mapBuffer + 17, mapBuffer + 4));
			}
		}
		
		// While escorts remain after the boss dies, the objective text changes; once none are
		// left, the objective is hidden.
		if (boss.getIsDead() && map.checkForEnemies()) currentObjective = "DESTROY THE ESCORTS";
		else if (boss.getIsDead()) show_objective = false;
		
		// Victory waits until checkForEnemies reports none, then restarts the timer for a
		// 1000-tick pause before the closing dialogue.
		if (!lastDialogue && !map.checkForEnemies()) {
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000) {
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		if (playerVictorious && !outroWaitTime) {
			// The outro begins only after every queued dialogue line has left dialogueList.
			if (dialogueList.isEmpty()) outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		// 1500 ticks after the outro starts, the next mission is unlocked and set, and the
		// activity finishes.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockMission("act2_mission4");
			setNextMission("act2_mission4");
			victorySplash("");
			finish();
		}

		super.checkConditionsForEvents(c);
	}

	/**
	 * Restores the starting flag values and counter, including the inherited playerVictorious.
	 */
	public void resetMissionBooleans() {
		introDialogue = true;
		bossEnabled = false;
		decreesDefeated = 0;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}

	/**
	 * Preloads the boss's 70 animation frames. The boss faces +x with thrust on but its AI off, so
	 * it stays idle until bossEnabled; registering it as bossEntity1 shows its health bar.
	 */
	private void loadBoss() {
		for(int i = 0; i < 70; i++) {
			preLoadBitmaps("rf_crimsongiant" + "_frame_" + i);
		}
		
		boss = new BasicEntity("rf_crimsongiant", map, new GridPoint(mapBuffer + 2, mapBuffer + 5), new Point(0, 50), gameContext);
		boss.setAllHeadings(new Heading(1.0f, 0.0f));
		boss.toggleThrust(true);
		boss.disableAI();
		bossEntity1 = boss;
		show_boss1_health = true;
		map.addEntityToGrid(boss);
	}
	
	/**
	 * These decrees leash to the boss rather than the player, and no alliance is set on them here.
	 */
	private void spawnDecree(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(boss);
		map.addEntityToGrid(spawnedDecree);
	}
	
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, we've lured them away from the Second Captain, what are your orders?");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "We need to buy more time, we'll have to stand and fight here.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Yes sir.");
		dialogueList.add(dialogue2);
	}
	
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, incoming message from Fleet Central Planning.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Consigliere Tolstoy.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "First Captain Praught, the Royals and Vermeer have turned on us!");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Now we are at risk of losing this entire cluster. Why is this happening! We did everything right.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"We have no choice, we need to withdraw and regroup.");
		dialogueList.add(dialogue4);
		
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught", "We can't let them get the graveyard, and the Cloud Eater!");
		dialogueList.add(dialogue5);
		
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Do you have some great plan!?");
		dialogueList.add(dialogue6);
		
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", "...");
		dialogueList.add(dialogue7);
		
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_william_praught", 
				"No, you're right. We should regroup at the Mold Silo.");
		dialogueList.add(dialogue8);
		
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"The Mold Silo is too lightly armed, The Sevone Fortress is just a few days farther.");
		dialogueList.add(dialogue9);
		
		Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_william_praught", 
				"It's too far away. I will crush them at the Mold Silo, then I will retake the Graveyard.");
		dialogueList.add(dialogue10);
		
		Dialogue dialogue11 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Okay William, I'll give the orders and make it happen. Tolstoy out.");
		dialogueList.add(dialogue11);
		
		Dialogue dialogue12 = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, set a course for the Mold Silo.");
		dialogueList.add(dialogue12);
	}
	
	
	/**
	 * Forwards the event to GameCore and then returns false regardless.
	 */
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		
		return false;
	}
	
	
}
