/*
 * Runs one mission in which the player must destroy a six-part weapon within a countdown while
 * enemy waves attack. initializeGame places the parts, two escorts and a boss entity whose health
 * bar mirrors the parts' combined damage. checkConditionsForEvents is a per-frame state machine
 * driven by boolean flags and the shared eventWaitTimer, ending in either a white-fade loss or a
 * timed victory sequence. resetMissionBooleans restores every flag so a replay starts from the
 * intro again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission6Activity extends GameCore
{
	private BasicEntity novaPulse;
	private BasicEntity nova_1, nova_2, nova_3, nova_4, nova_5, nova_6;
	
	/**
	 * Countdown source; its elapsed value is subtracted from 90000 to give the remaining time
	 * shown in the objective text.
	 */
	private TickTimer surviveTimer;
	
	/**
	 * Total health the six segments share; the boss bar is this value minus the segments' summed
	 * lost health.
	 */
	private int novaPulseHealth = 200;
	
	
	@Override
	public void initializeGame()
	{
		super.initializeGame();
		
		// Starts the countdown from the current game tick, so the time limit is measured from
		// mission start.
		surviveTimer = new TickTimer(map.getGameTicks(), 25);
		
		//******* LOAD UNITS FOR MISSION *******
		
		novaPulse = new BasicEntity("rf_decree", map, new GridPoint(0,0), new Point(), gameContext);
		novaPulse.setMaxHealth(novaPulseHealth);
		bossEntity1 = novaPulse;
		show_boss1_health = true;
		
		// Preloads 70 animation frames for each spawned unit type, presumably so waves created
		// mid-mission do not load bitmaps during play.
		for (int i = 0; i < 70; i++)
		{
			preLoadBitmaps("rf_phantom_frame_" + i);
		}
		
		for (int i = 0; i < 70; i++)
		{
			preLoadBitmaps("pr_nova_frame_" + i);
		}
		
		// Two allied escorts placed near the player, each held within a strong leash of 500 so
		// they stay close to the player.
		BasicEntity nova_f = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 5, mapBuffer + 3), new Point(), gameContext);
		nova_f.setLeashingShortRange(player);
		nova_f.setStrongLeashDistance(500);
		nova_f.toggleStrongLeash(true);
		map.addEntityToGrid(nova_f);
		
		BasicEntity nova_f1 = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 3, mapBuffer + 5), new Point(), gameContext);
		nova_f1.setLeashingShortRange(player);
		nova_f1.setStrongLeashDistance(500);
		nova_f1.toggleStrongLeash(true);
		map.addEntityToGrid(nova_f1);
		
		
		// The six segments sit on one row, three cells apart, at x offsets 10, 13, 16, 19, 22 and
		// 25.
		int novaX = 10, novaY = 6;
		
		nova_1 = new BasicEntity("rf_nova_pulse_1", map, new GridPoint(mapBuffer + novaX, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_1);
		
		nova_2 = new BasicEntity("rf_nova_pulse_2", map, new GridPoint(mapBuffer + novaX + 3, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_2);
		
		nova_3 = new BasicEntity("rf_nova_pulse_3", map, new GridPoint(mapBuffer + novaX + 6, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_3);
		
		nova_4 = new BasicEntity("rf_nova_pulse_4", map, new GridPoint(mapBuffer + novaX + 9, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_4);
		
		nova_5 = new BasicEntity("rf_nova_pulse_5", map, new GridPoint(mapBuffer + novaX + 12, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_5);
		
		nova_6 = new BasicEntity("rf_nova_pulse_6", map, new GridPoint(mapBuffer + novaX + 15, mapBuffer + novaY), new Point(), gameContext);
		map.addEntityToGrid(nova_6);
		
	}
	
	
	@Override
	public void checkDeathConditions()
	{
		// No mission-specific death rule; the base class handles player death.
		super.checkDeathConditions();
	}
	
	
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	// Mission-Specific Variables and Functions
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	
	private boolean introDialogue = true;
	/**
	 * Set once the countdown reaches zero; after that, damage to the segments no longer counts
	 * toward victory.
	 */
	private boolean lostToTimeout = false;
	/**
	 * Starts at 0 but is recomputed before the timeout check on every frame while the mission is
	 * live, so the first frame does not read it as expired.
	 */
	private int timeRemaining = 0;
	private boolean startedFiring = false;
	private boolean donePulseFiring = false;
	private boolean novaDestroyed = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	

	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
		//---- MISSION-SPECIFIC EVENTS TO CHECK FOR ----
		//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
		
		if (introDialogue)
		{
			introDialogue = false;
			
			spawnWave1();
			
			dialogue_Intro();
			
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// Checked on every frame, so each call with fewer than 11 targets left adds another pair
		// of enemies.
		if (map.playerTargetsRemaining() < 11)
		{
			reinforce();
		}
		
		if (!lostToTimeout && !novaDestroyed)
		{
			// Remaining time in ms; for example, 65000 gives 65000/60000 = 1 minute and
			// (65000/1000)%60 = 5 seconds, shown as "1:05".
			timeRemaining = (int)(90000 - (int)surviveTimer.getElapsed(map.getGameTicks()));
			
			// Single-digit seconds get a leading zero so the clock always shows two second digits.
			if (((timeRemaining / 1000) % 60) < 10)
			{
				currentObjective = "DESTROY THE NOVA-PULSE (" + (timeRemaining / 60000) + ":0" + ((timeRemaining / 1000) % 60) + ")";
			}
			else
			{
				currentObjective = "DESTROY THE NOVA-PULSE (" + (timeRemaining / 60000) + ":" + ((timeRemaining / 1000) % 60) + ")";
			}
			
			show_objective = true;
		}
		
		// startedFiring makes this run once. It must follow the countdown update above, which
		// replaces the initial 0 with the real remaining time.
		if (timeRemaining <= 0 && !startedFiring)
		{
			lostToTimeout = true;
			startedFiring = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (lostToTimeout && !donePulseFiring)
		{
			float time = eventWaitTimer.getElapsed(map.getGameTicks());
			
			//-- Fade the screen to white as the pulse fires
			int white = 0xFFFFFFFF;
			// Alpha fraction grows with time since the pulse fired, e.g. 750 ms gives 0.5 and 1500
			// ms gives 1.
			white = adjustAlpha(white, time / 1500);
			
			drawingColor = true;
			setDrawColor(white);
			
			// After 3000 ms the fade stops, the loss is flagged and the closing lines are queued,
			// all once, guarded by donePulseFiring.
			if (time > 3000)
			{
				donePulseFiring = true;
				drawingColor = false;
				
				playerLoses = true;
				
				show_objective = false;
				
				dialogue_Nova_Pulse_Fired();
			}
		}
		
		// Stays 0 on frames where the sum is skipped, so the destruction check below can only fire
		// on a frame where the segments were summed.
		int dmgToNovaPulse = 0;
		
		// Summing stops once nova_1 is dead, which happens when actionDeath is called below, so
		// the bar keeps its last value.
		if (!lostToTimeout && nova_1 != null && !nova_1.getIsDead())
		{
			dmgToNovaPulse = nova_1.getLostHealth() + nova_2.getLostHealth() 
					+ nova_3.getLostHealth() + nova_4.getLostHealth() + nova_5.getLostHealth() 
					+ nova_6.getLostHealth();
			
			// Example: if five segments have each lost 40 and one is untouched, the sum is 200 and
			// the bar reaches 0.
			novaPulse.setCurrentHealth(novaPulseHealth - dmgToNovaPulse);
		}
		
		if (!lostToTimeout && !novaDestroyed && dmgToNovaPulse >= novaPulseHealth)
		{
			novaDestroyed = true;
			lastDialogue = true;
			show_objective = false;
			show_boss1_health = false;
			
			// Every segment is killed together, even ones that still have health, because only the
			// combined damage matters.
			nova_1.actionDeath();
			nova_2.actionDeath();
			nova_3.actionDeath();
			nova_4.actionDeath();
			nova_5.actionDeath();
			nova_6.actionDeath();
			
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// The victory is declared 2000 ms after destruction, and the player is made invulnerable
		// so late hits cannot cause a loss during the outro.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			playerVictorious = true;
			player.setInvulnerable();
			dialogue_Last();
		}
		
		// Waits until the closing dialogue queue has been fully consumed before starting the
		// outro.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver)
		{
			gameOver = true;
			// Restarts the shared timer so the 1500 ms delay below counts from the end of the
			// dialogue.
			eventWaitTimer.storeTime(map.getGameTicks());
			
			checkAchievements();
		}
		
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			// Unlocks and selects the next mission before finish() closes this one.
			unlockMission("act2_mission7");
			setNextMission("act2_mission7");
			victorySplash("");
			finish();
		}
		
		//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
		//---- GAMECORE EVENT CHECKING
		super.checkConditionsForEvents(c);
	}
	
	
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	//-- All global, mission-specific variables need to be resettable so they 
	//-- are reset properly when the mission is replayed.
	
	@Override
	public void resetMissionBooleans()
	{
		//---- RESET MISSION-SPECIFIC VARIABLES ----
		novaPulseHealth = 200;
		
		introDialogue = true;
		lostToTimeout = false;
		timeRemaining = 0;
		startedFiring = false;
		donePulseFiring = false;
		novaDestroyed = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	
	
	private void spawnWave1()
	{
		spawnDecree(new GridPoint(mapBuffer + 29, mapBuffer + 3), player);	//-- 29,3
		spawnDecree(new GridPoint(mapBuffer + 29, mapBuffer + 4), player);	//-- 29, 4
		spawnDecree(new GridPoint(mapBuffer + 29, mapBuffer + 14), player);	//-- 29, 14
		spawnPhantom(new GridPoint(mapBuffer + 10, mapBuffer + 2), player);	//-- 10, 2
		
		spawnDecree(new GridPoint(mapBuffer + 19, mapBuffer + 3), player);	//-- 19,3
		spawnDecree(new GridPoint(mapBuffer + 19, mapBuffer + 4), player);	//-- 19, 4
		spawnDecree(new GridPoint(mapBuffer + 19, mapBuffer + 14), player);	//-- 19, 14
		spawnPhantom(new GridPoint(mapBuffer + 19, mapBuffer + 12), player);	//-- 19, 12
	}
	
	
	//-- Spawns reinforcements on the side of the map opposite the player
	private void reinforce()
	{
		// Column 19 splits the map: a player to the right gets spawns at column 4, otherwise at
		// column 30. The row follows the player's own half: row 14 below row 7, row 1 otherwise.
		if (player.getGridX() > mapBuffer + 19)
		{
			if (player.getGridY() > mapBuffer + 7)
			{
				// For example, a player at offset (22, 10) gets a decree and a phantom at (4, 14).
				spawnDecree(new GridPoint(mapBuffer + 4, mapBuffer + 14), player);
				spawnPhantom(new GridPoint(mapBuffer + 4, mapBuffer + 14), player);
			}
			else
			{
				spawnDecree(new GridPoint(mapBuffer + 4, mapBuffer + 1), player);
				spawnPhantom(new GridPoint(mapBuffer + 4, mapBuffer + 1), player);
			}
		}
		else
		{
			if (player.getGridY() > mapBuffer + 7)
			{
				spawnDecree(new GridPoint(mapBuffer + 30, mapBuffer + 14), player);
				spawnPhantom(new GridPoint(mapBuffer + 30, mapBuffer + 14), player);
			}
			else
			{
				spawnDecree(new GridPoint(mapBuffer + 30, mapBuffer + 1), player);
				spawnPhantom(new GridPoint(mapBuffer + 30, mapBuffer + 1), player);
			}
		}
	}
	
	
	/**
	 * Each spawned enemy carries one cannon and is leashed at mid range to the given entity, which
	 * is always the player in this mission.
	 */
	private void spawnDecree(GridPoint gp, BasicEntity leashEntity)
	{
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(leashEntity);
		map.addEntityToGrid(spawnedDecree);
	}
	
	
	private void spawnPhantom(GridPoint gp, BasicEntity leashEntity)
	{
		BasicEntity rf = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		rf.setWeaponLoadout("cannon", 1);
		rf.setLeashingMidRange(leashEntity);
		map.addEntityToGrid(rf);
	}
	
	
	//=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
	// Intermission dialogue is queued in the dialogue_ methods below.
	
	private void dialogue_Intro()
	{
		//=-==-=-=-=-=-=-=-=-=-=-=-=-=-
		//---- Mission Interlude Dialogue Initializations ----
		
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Nova Pulse is just ahead sir.");
		// Lines are shown in the order they are queued; the outro check waits for this list to
		// empty.
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sensors indicate the Nova Pulse is preparing to fire, we only have a few minutes!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Take us in.");
		dialogueList.add(dialogue);
	}
	
	
	private void dialogue_Nova_Pulse_Fired()
	{
		//---- Mission Interlude Dialogue Initializations ----
		
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Nova Pulse... we were too late sir.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "All those people... What have I done?");
		dialogueList.add(dialogue);
	}
	
	
	private void dialogue_Last()
	{
		//=-==-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
		//---- Mission Interlude Dialogue Initializations ----
		
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "We did it!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Don't celebrate just yet. The Royals have resumed their assault on the Mold Silo.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "First Captain, get back there and cover the retreat!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, take us back to the silo.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Yes sir.");
		dialogueList.add(dialogue);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		super.onTouchEvent(me);
		
		// The base handler runs first, and this method then always returns false, whatever that
		// handler did.
		return false;
	}
}
