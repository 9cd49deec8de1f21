/*
 * Runs a search-and-destroy mission as a chain of one-shot flags advanced by
 * checkConditionsForEvents. After the intro, a row of trigger squares and a block of objective
 * squares are marked on the grid; crossing the trigger row queues dialogue and spawns a five-ship
 * enemy patrol. When no enemies remain, a wait of more than 2000 on a private Timer leads to the
 * closing dialogue. Once the dialogue list drains, the inherited eventWaitTimer, read against game
 * ticks, delays the unlocks by 1500 ticks before the activity finishes. resetMissionBooleans
 * restores every stage flag, including the inherited playerVictorious.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act3Mission1Activity extends GameCore {
	private boolean introDialogue = true;
	private boolean investigatingAsteroids = false;
	private boolean savagesSpawned = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	/**
	 * Kept separate from the inherited eventWaitTimer and called without game ticks. It is used
	 * only for the pause between clearing the patrol and the closing dialogue.
	 */
	private Timer waitTimer = new Timer();

	public void initializeGame() {
		super.initializeGame();

		// Starts the player facing along Heading(0, -1). The objective stays hidden until the
		// first event check switches it on.
		player.setAllHeadings(new Heading(0f, -1f));
		show_objective = false;
	}

	public void checkConditionsForEvents(Canvas c) {

		// On the first call this block and the next both run: the dialogue is queued and the
		// objective text set, then the objective and both grid markers are switched on right away.
		if (introDialogue) {
			introDialogue = false;
			dialogue_Intro();
			currentObjective = "SEARCH THE AREA";
		}
		if (!investigatingAsteroids && !introDialogue) {
			investigatingAsteroids = true;
			show_objective = true;
			toggleTriggerLocation(true);
			toggleObjectiveLocation(true);
		}
		// Entering a marked square switches both markers off, then queues the wreck dialogue,
		// changes the objective and spawns the patrol.
		if (playerEnteredTriggerArea()) {
			toggleTriggerLocation(false);
			toggleObjectiveLocation(false);
			dialogue_Wrecks();
			currentObjective = "DESTROY THE SAVAGE PATROL";
			spawnSavages();
			savagesSpawned = true;
		}

		// checkForEnemies is only consulted once savagesSpawned is set. Without that guard, the
		// map before the spawn, which may hold no enemies, could end the mission early.
		if (!lastDialogue && savagesSpawned && !map.checkForEnemies()) {
			lastDialogue = true;
			waitTimer.storeTime();
			show_objective = false;
		}

		// More than 2000 must pass on waitTimer after the patrol is cleared. Then the victory flag
		// is set and the closing dialogue is queued.
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000) {
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}

		// Invulnerability is applied only after the closing dialogue has drained from
		// dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			player.setInvulnerable();
			outroWaitTime = true;
		}

		// Runs in the same call that sets outroWaitTime. It stores the game-tick time for the
		// final 1500-tick delay and checks achievements once.
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}

		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockMission("act3_mission2");
			setNextMission("act3_mission2");
			// The preference is read before unlockHardpoint is called, so newUnlock reflects the
			// state before this win and picks between the weapon message and an empty splash.
			boolean newUnlock = !getSharedPreferences("hardpoints", 0).getBoolean("buckshot_3", false);
			unlockHardpoint("buckshot_3");
			if (newUnlock)
				victorySplash("NEW WEAPON UNLOCKED!\n\nBUCKSHOT III");
			else
				victorySplash("");
			this.finish();
		}
		super.checkConditionsForEvents(c);
	}

	/**
	 * Restores every stage flag, including the inherited playerVictorious. Spawned ships and grid
	 * markers are left as they are.
	 */
	public void resetMissionBooleans() {
		introDialogue = true;
		investigatingAsteroids = false;
		savagesSpawned = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}

	/**
	 * Spawns five ships, three seekers and two scavengers, in rows mapBuffer+18 to +29, all at
	 * higher row numbers than the trigger row at mapBuffer+11.
	 */
	private void spawnSavages() {
		spawnSeeker(new GridPoint(mapBuffer + 4, mapBuffer + 29));
		spawnSeeker(new GridPoint(mapBuffer + 0, mapBuffer + 23));
		spawnSeeker(new GridPoint(mapBuffer + 13, mapBuffer + 18));
		spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + 25));
		spawnScavenger(new GridPoint(mapBuffer + 13, mapBuffer + 29));
	}
	  
	/**
	 * Builds one sv_seeker with a single cannon, aims it at the player's current position, turns
	 * on thrust, leashes it to the player and adds it to the grid.
	 */
	private void spawnSeeker(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp,
				new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
			spawnedDecree.setAllHeadings(new Heading(spawnedDecree
				  .getHeadingToLocation(player.getRelativePosition())));
			spawnedDecree.toggleThrust(true);
			spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	  }
	  
	/**
	 * Same setup as spawnSeeker, but with the sv_scavenger type.
	 */
	private void spawnScavenger(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp,
				new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
			spawnedDecree.setAllHeadings(new Heading(spawnedDecree
				  .getHeadingToLocation(player.getRelativePosition())));
			spawnedDecree.toggleThrust(true);
			spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	  }

	/**
	 * Flags a 4-by-3 block, columns mapBuffer+5 to +8 and rows mapBuffer+6 to +8, for 12 squares
	 * in all.
	 */
	private void toggleObjectiveLocation(boolean b) {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				GridSquare gs = map.getGridSquare(mapBuffer + 5 + i, mapBuffer
						+ 6 + j);
				gs.setObjectiveLocation(b);
			}
		}
	}

	/**
	 * The bound is inclusive, so 14 squares are flagged: columns mapBuffer+0 to +13 along row
	 * mapBuffer+11.
	 */
	private void toggleTriggerLocation(boolean b) {
		for (int i = 0; i <= 13; i++) {
			GridSquare gs = map.getGridSquare(mapBuffer + i, mapBuffer + 11);
			gs.setTriggerArea(b);
		}

	}

	/**
	 * Queued on the first event check, before any grid marker is shown.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(
				map,
				gameContext,
				"portrait_navigator",
				"We are getting close to the Calligulan system, I'm not picking up anything.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Any sign of ships? Transmissions? Signals?");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_navigator", "Nothing yet First Captain.");
		dialogueList.add(dialogue2);
	}

	/**
	 * Queued in the same call that spawns the patrol, so the conversation starts as the enemy
	 * ships appear.
	 */
	private void dialogue_Wrecks() {
		Dialogue dialogue = new Dialogue(map, gameContext,
				"portrait_navigator",
				"Those wrecks, those are from our Calligulan fleet...");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(
				map,
				gameContext,
				"portrait_navigator",
				"I'm getting a message, looks like someone might be alive on there.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_sam_miko", "Hello? Someone's there?");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext,
				"portrait_sam_miko", "There's no hope, just leave me here.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(
				map,
				gameContext,
				"portrait_navigator",
				"Sir, he looks badly wounded, I don't know how he's still breathing.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"What happened here? Who attacked you?");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"How many are still alive on your ship?");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"No one else. Everyone is dead. They're everywhere, so much blood...");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(
				map,
				gameContext,
				"portrait_william_praught",
				"Hold it together, tell me what happened. We'll get you off of there soon.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"We had to protect Lady Praught-Rickens, we almost got her out...");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"Right, I'm Sam Miko. Navigator aboard the Praught-Rickens Battleship Alamak-");
		dialogueList.add(dialogue10);
		Dialogue dialogue11 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"What about Lady Praught-Rickens, where is she?");
		dialogueList.add(dialogue11);
		Dialogue dialogue12 = new Dialogue(map, gameContext,
				"portrait_sam_miko", "I recognize you, you're William Praught.");
		dialogueList.add(dialogue12);
		Dialogue dialogue13 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"I'm... I'm sorry we couldn't get her out.");
		dialogueList.add(dialogue13);
		Dialogue dialogue14 = new Dialogue(map, gameContext,
				"portrait_sam_miko", "The Vermeer killed her. She's gone.");
		dialogueList.add(dialogue14);
		Dialogue dialogue15 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Damn! It was your job... your duty...");
		dialogueList.add(dialogue15);
		Dialogue dialogue16 = new Dialogue(map, gameContext,
				"portrait_navigator", "The Vermeer did this?");
		dialogueList.add(dialogue16);
		Dialogue dialogue17 = new Dialogue(
				map,
				gameContext,
				"portrait_sam_miko",
				"It was the Savages! But the Vermeer destroyed the Lady's ship as it fled.");
		dialogueList.add(dialogue17);
		Dialogue dialogue18 = new Dialogue(
				map,
				gameContext,
				"portrait_sam_miko",
				"There were so many of them, the Savages gave us a choice: surrender or die.");
		dialogueList.add(dialogue18);
		Dialogue dialogue19 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"The Calligulan management chose to fight. The fools.");
		dialogueList.add(dialogue19);
		Dialogue dialogue20 = new Dialogue(map, gameContext,
				"portrait_navigator", "Captain! Incoming ships!");
		dialogueList.add(dialogue20);
		Dialogue dialogue21 = new Dialogue(map, gameContext,
				"portrait_sam_miko",
				"They must be back to finish the job...");
		dialogueList.add(dialogue21);
	}

	/**
	 * Queued after the post-patrol wait. The outro waits for dialogueList to empty, so these lines
	 * play out before the unlocks.
	 */
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"We have to check out Calligulan, see what's left.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(
				map,
				gameContext,
				"portrait_william_praught",
				"Find my cousin... I promised Leo I would protect her...");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_navigator", "First Captain, I keep getting faint signatures.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext,
				"portrait_navigator", "I think there might be more Savages still out there.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"We'll proceed with caution.");
		dialogueList.add(dialogue4);
	}

	/**
	 * Passes the event to GameCore but always returns false, whatever the superclass reports.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		return false;
	}
}
