/*
 * Runs one scripted mission on top of the shared game loop. Setup pre-loads sprite frames and
 * places an invulnerable ally and a cannon-armed boss. The per-tick event check then does the
 * rest: it queues the intro dialogue, updates a percentage objective and sends reinforcements in
 * from the map's edges. Once no enemies remain, it steps through a victory sequence. Every stage
 * of that sequence shares one wait timer and a chain of boolean flags, so the stages fire in a
 * fixed order.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission10Activity extends GameCore {
	
	/**
	 * Phantom references are kept so the event check can tell when the current phantom is dead and
	 * send another.
	 */
	private BasicEntity leo, boss, phantom1, phantom2;
	
	/**
	 * These flags form the victory chain: lastDialogue, then the inherited playerVictorious, then
	 * outroWaitTime, then gameOver, each stage testing the one before it.
	 */
	private boolean introDialogue = true, lastDialogue = false, outroWaitTime = false, gameOver = false;
	
	/**
	 * Counters cap reinforcements; each spawn helper raises its count before placing the ship.
	 */
	private int decreesSpawned = 0, phantomsSpawned = 0;

	@Override
	public void initializeGame()
	{
		// Base setup runs first, so the map, player and other inherited fields the spawn helpers
		// use are in place.
		super.initializeGame();
		
		// Pre-load the necessary sprite sheets for all animations.
		
		for (int i = 0; i < 70; i++)
		{
			preLoadBitmaps("rf_phantom_frame_" + i);
		}
		for (int i = 0; i < 70; i++)
		{
			preLoadBitmaps("rf_broadside_frame_" + i);
		}
		
		spawnLeo();
		spawnBoss();
	}
	
	public void checkDeathConditions()
	{
		super.checkDeathConditions();
	}
	
	public void checkConditionsForEvents(Canvas c)
	{
		// Runs on the first check only; the timer stamp here is overwritten later, when the
		// enemies are cleared.
		if (introDialogue)
		{
			//Dialogue: Intro
			introDialogue = false;
			dialogue_Intro();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (!introDialogue && !lastDialogue)
		{
			show_objective = true;
			int total = 1 + 10 + 12;
			// Progress counts spawned ships plus one, less the targets still alive beyond two.
			// Example: 5 decrees and 2 phantoms spawned with 4 targets left gives 5+2+1-2 = 6, and
			// 6/23 shows as 26%.
			int current = decreesSpawned + phantomsSpawned + 1 - (map.playerTargetsRemaining()-2);
			float percentage = (float) current / (float) total;
			currentObjective = "DEFEAT THE ROYAL REINFORCEMENTS (" + (int) (percentage * 100) + "%)";
		}
		
		// While fewer than four targets remain, one decree is sent per check, up to 15 in all.
		if (map.playerTargetsRemaining() < 4 && decreesSpawned < 15)
		{
			spawnDecree();
		}
		
		// On the first check phantom1 is null, so a phantom is sent at once; after that a new one
		// comes only when the last has died, up to five.
		if ((phantom1 == null || phantom1.getIsDead()) && phantomsSpawned < 5)
		{
			spawnPhantom1();
		}
		
		if ((phantom2 == null || phantom2.getIsDead()) && phantomsSpawned < 3)
		{
		}
		
		// Clearing the last enemy stamps the shared timer, which starts the 2500-tick wait below.
		if (!lastDialogue && !map.checkForEnemies())
		{
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// This 2500 tick wait counts from the moment the enemies were cleared.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 2500)
		{
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		// The outro starts only once dialogueList is empty again after the closing lines were
		// queued.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		// Restamps the shared timer so the 1500-tick delay below counts from here; gameOver keeps
		// this block from running twice.
		if (outroWaitTime && !gameOver)
		{
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		// After the delay, the next mission is unlocked and set, the victory splash shown and the
		// activity closed.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			unlockMission("act2_mission11");
			setNextMission("act2_mission11");
			victorySplash("");
			finish();
		}
		
		// Base checks run after the mission's own, on every call.
		super.checkConditionsForEvents(c);
	}
	
	public void resetMissionBooleans()
	{
		// Restores every mission flag and counter to its starting value; clearing the phantom
		// references lets the next check send a fresh phantom.
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		decreesSpawned = 0;
		phantomsSpawned = 0;
		phantom1 = null;
		phantom2 = null;
	}
	
	private void spawnLeo()
	{
		// The ally is tied to the player at short range and made invulnerable.
		leo = new BasicEntity("leo_carina", map, new GridPoint(mapBuffer + 9, mapBuffer + 11), new Point(10,10), gameContext);
		leo.setLeashingShortRange(player);
		leo.setInvulnerable();
		map.addEntityToGrid(leo);
	}
	
	private void spawnBoss()
	{
		// Registering the boss as bossEntity1 with show_boss1_health set hands it to the base
		// game's boss health display.
		boss = new BasicEntity("rf_broadside", map, new GridPoint(mapBuffer + 13, mapBuffer + 6), new Point(10,10), gameContext);
		boss.setLeashingShortRange(player);
		boss.setWeaponLoadout("cannon", 1);
		show_boss1_health = true;
		bossEntity1 = boss;
		map.addEntityToGrid(boss);
	}
	
	private void spawnDecree(GridPoint gp)
	{
		// Each reinforcement turns toward the player's current position, thrusts at once and
		// leashes to the player at mid range.
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	private void spawnPhantom1(GridPoint gp)
	{
		BasicEntity spawnedDecree = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		// This reference is what lets the event check wait for this phantom to die before sending
		// the next.
		phantom1 = spawnedDecree;
	}
	
	private void spawnPhantom2(GridPoint gp)
	{
		BasicEntity spawnedDecree = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		phantom2 = spawnedDecree;
	}
	
	private void spawnDecree()
	{
		decreesSpawned++;
		// The roll minus 5 shifts the spawn row around row 7 of the buffered map.
		int Y = dice.rollTotal(1, 10) - 5;
		
		// Ships enter from the side away from the player: a player at column mapBuffer + 12 gets a
		// spawn at mapBuffer + 0, and one at mapBuffer + 9 or less gets mapBuffer + 19.
		if (player.getGridX() > mapBuffer + 9)
		{
			spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 7 + Y));
		}
		else
		{
			spawnDecree(new GridPoint(mapBuffer + 19, mapBuffer + 7 + Y));
		}
	}
	
	private void spawnPhantom1()
	{
		phantomsSpawned++;
		int Y = dice.rollTotal(1, 10) - 5;
		
		if (player.getGridX() > mapBuffer + 9)
		{
			spawnPhantom1(new GridPoint(mapBuffer + 0, mapBuffer + 7 + Y));
		}
		else
		{
			spawnPhantom1(new GridPoint(mapBuffer + 19, mapBuffer + 7 + Y));
		}
	}
	
	private void spawnPhantom2()
	{
		phantomsSpawned++;
		int Y = dice.rollTotal(1, 10) - 5;
		
		if (player.getGridX() > mapBuffer + 9)
		{
			spawnPhantom2(new GridPoint(mapBuffer + 0, mapBuffer + 7 + Y));
		}
		else
		{
			spawnPhantom2(new GridPoint(mapBuffer + 19, mapBuffer + 7 + Y));
		}
	}
	
	//Dialogue Editor
	
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Ah, you finally made it! We could use the help.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Last()
	{
		// Lines are queued in speaking order; the outro step above waits until this list has
		// emptied.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Okay, that's the last of them.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "The remaining Royals are fleeing.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "Then we'll hunt them down!");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "We don't have enough forces left to safely pursue them.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Our fleet is all but broken.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "When the other Royal fleets return from the nebula, we won't have the strength to face them...");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "It's over.");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_leo_carina", "Some mess this is. The boss is going to have your heads!");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "I orchestrated the battle, the responsibility falls on me.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_liason_bin", "Wasn't this entire plan your idea, First Captain?");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "It is my responsibility. My failure.");
		dialogueList.add(dialogue10);
		Dialogue dialogue11 = new Dialogue(map, gameContext, "portrait_liason_bin", "I beg to differ, and Elder Praught will-");
		dialogueList.add(dialogue11);
		Dialogue dialogue12 = new Dialogue(map, gameContext, "portrait_william_praught", "This isn't the time to point fingers! We have to organize a retreat, save what we can.");
		dialogueList.add(dialogue12);
		Dialogue dialogue13 = new Dialogue(map, gameContext, "portrait_william_praught", "We will regroup at the Sevone.");
		dialogueList.add(dialogue13);
	}
	
	public boolean onTouchEvent(MotionEvent me)
	{
		// The event goes to the base handler, and false is returned whatever that handler did.
		super.onTouchEvent(me);
		
		return false;
	}

}
