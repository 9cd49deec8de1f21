/*
 * Scripts a survival mission on top of GameCore: checkConditionsForEvents walks a chain of
 * one-shot boolean flags that queue dialogue, spawn ships and finally end the mission. Savage
 * ships keep respawning at the map edge away from the player until the rf1 broadside, spawned
 * after royalsTimer passes 40000, comes within 550 of the player. That switches the mission to a
 * limited set of extra waves plus two allied hammers. Once no player targets remain, a pause, the
 * last dialogue and a second pause lead to unlocking act3_mission6 and cannon_3 before finish().
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act3Mission5Activity extends GameCore 
{
	/**
	 * Starts true so the first event check queues the intro dialogue and sets the SURVIVE
	 * objective.
	 */
	private boolean introDialogue = true;
	/**
	 * Set when the broadside is spawned; gates the approach and engagement checks.
	 */
	private boolean dialogue1 = false;
	/**
	 * Set once rf1 gets within 550 of the player; before this, savage slots refill endlessly,
	 * after it only limited extra waves spawn.
	 */
	private boolean dialogue2 = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	/**
	 * One-shot guards so each of sav1 to sav4 gets at most one respawn after the Royals engage.
	 */
	private boolean extra1 = false;
	private boolean extra2 = false;
	private boolean extra3 = false;
	private boolean extra4 = false;
	/**
	 * Times the pause between clearing all targets and the final dialogue; started and read
	 * without game ticks, unlike royalsTimer and eventWaitTimer.
	 */
	private Timer waitTimer = new Timer();
	/**
	 * Its elapsed value, counted from the ticks at setup, decides when the Royals arrive.
	 */
	private TickTimer royalsTimer;
	/**
	 * Broadside that is steered toward the player with AI off, then fights once its AI is enabled;
	 * null until spawnRoyals runs.
	 */
	private BasicEntity rf1;
	private BasicEntity rf2;
	private BasicEntity rf3;
	/**
	 * Savage slots: sav1, sav3 and sav4 refill while dead before the engagement; sav2 and sav5 to
	 * sav7 spawn only after it.
	 */
	private BasicEntity sav1;
	private BasicEntity sav2;
	private BasicEntity sav3;
	private BasicEntity sav4;
	private BasicEntity sav5;
	private BasicEntity sav6;
	private BasicEntity sav7;
	


	public void initializeGame()
	{
		super.initializeGame();
		// Anchoring the timer to the map's tick count here makes the 40000 threshold count from
		// mission start.
		royalsTimer = new TickTimer(map.getGameTicks(), 25);
		player.setAlliedWithRF();
		player.setAllHeadings(new Heading(1.0F, -3.0F));
		// The objective banner stays hidden until the intro dialogue is queued on the first event
		// check.
		show_objective = false;
	}
	
	public void checkConditionsForEvents(Canvas c)
	{
		if(introDialogue)
		{
			introDialogue = false;
			dialogue_Intro();
			show_objective = true;
			currentObjective = "SURVIVE";
		}
		// The Royals arrive once the timer passes 40000
		
		if(!dialogue1 && royalsTimer.getElapsed(map.getGameTicks()) > 40000)
		{
			// Setting the flag before spawning limits this block to one run, so only one broadside
			// is created here.
			dialogue1 = true;
			dialogue_TooMany();
			spawnRoyals();
			
		}
		
		// distanceToRoyals returns 100000 while rf1 is null, so this cannot fire before the
		// broadside exists.
		if(!dialogue2 && dialogue1 && distanceToRoyals() < 550)
		{
			dialogue2 = true;
			currentObjective = "DEFEAT THE SAVAGES";
			dialogue_Royals();
			// Enabling rf1's AI ends the manual steering below, since that block needs dialogue2
			// to be false.
			rf1.enableAI();
			spawnRoyals2();
		}
		
		// Until the engagement, rf1 has its AI off and is pushed at max speed toward the player's
		// grid square on every check, which is what brings it inside the 550 range.
		if(!dialogue2 && rf1 != null)
		{
			rf1.setAllHeadings(new Heading(rf1.getHeadingToGridSquare(player.getGridPoint())));
			rf1.setVelocity(rf1.getMaxSpeed());
		}
		
		// Before the engagement, sav1, sav3 and sav4 are replaced whenever missing or dead, so
		// these three slots keep refilling.
		if(!dialogue2 && (sav1 == null || sav1.getIsDead()))
		{
			sav1 = spawnSav();
		}
		
		// sav2 is only spawned after the engagement and never cleared, so this runs once; it runs
		// before the extra2 check, so extra2 only acts after that ship has died.
		if(dialogue2 && sav2 == null)
		{
			sav2 = spawnSav();
		}
		
		if(!dialogue2 && (sav3 == null || sav3.getIsDead()))
		{
			sav3 = spawnSav2();
		}
		
		if(!dialogue2 && (sav4 == null || sav4.getIsDead()))
		{
			sav4 = spawnSav3();
		}
		
		// sav5 to sav7 are never set back to null, so each spawns once; with, say, 2 targets left,
		// all three spawn in the same check.
		if(dialogue2 && sav5 == null && map.playerTargetsRemaining() < 3)
		{
			sav5 = spawnSav();
		}
		
		if(dialogue2 && sav6 == null && map.playerTargetsRemaining() < 3)
		{
			sav6 = spawnSav2();
		}
		
		if(dialogue2 && sav7 == null && map.playerTargetsRemaining() < 3)
		{
			sav7 = spawnSav3();
		}
		
		// The extras trigger at fewer than 4 targets, before the sav5 to sav7 threshold of 3; each
		// allows one respawn of its slot, and only when that slot's ship is dead.
		if(!extra1 && dialogue2 && (sav1 == null || sav1.getIsDead()) && map.playerTargetsRemaining() < 4)
		{
			extra1 = true;
			sav1 = spawnSav();
		}
		
		if(!extra2 && dialogue2 && (sav2 == null || sav2.getIsDead()) && map.playerTargetsRemaining() < 4)
		{
			extra2 = true;
			sav2 = spawnSav();
		}
		
		if(!extra3 && dialogue2 && (sav3 == null || sav3.getIsDead()) && map.playerTargetsRemaining() < 4)
		{
			extra3 = true;
			sav3 = spawnSav2();
		}
		
		if(!extra4 && dialogue2 && (sav4 == null || sav4.getIsDead()) && map.playerTargetsRemaining() < 4)
		{
			extra4 = true;
			sav4 = spawnSav3();
		}
		
		// Zero targets starts the 4000 pause; the flag keeps the timer from restarting on later
		// checks.
		if(!lastDialogue && map.playerTargetsRemaining() == 0)
		{
			lastDialogue = true;
			waitTimer.storeTime();
			show_objective = false;
		}
							
		// playerVictorious comes from GameCore; setting it stops this block repeating and gates
		// the outro.
		if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 4000)
		{
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}
		
		// Waits until every queued line, including those from dialogue_Last, has left dialogueList
		// before making the player invulnerable.
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			player.setInvulnerable();
			outroWaitTime = true;
		}
		
		if(outroWaitTime && !gameOver)
		{
			gameOver = true;
			// eventWaitTimer counts in game ticks and starts the 1500 delay before the mission
			// closes.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			// Unlock the next mission here.
			unlockMission("act3_mission6");
			setNextMission("act3_mission6");
			// Reading the stored hardpoint before unlocking tells a first unlock from a repeat: if
			// cannon_3 was already true, the splash text is empty.
			boolean newUnlock = true;
			if(getSharedPreferences("hardpoints",0).getBoolean("cannon_3", false))
				newUnlock = false;
			unlockHardpoint("cannon_3");
			if(newUnlock)
				victorySplash("NEW WEAPON UNLOCKED!\n\nCANNON III");
			else
				victorySplash("");
	        finish();
		}
		
		// GameCore's own event checks run after the mission script on every call.
		super.checkConditionsForEvents(c);
	}
	
	/**
	 * Rewinds every flag in the event chain, plus the inherited playerVictorious, so the sequence
	 * restarts from the intro; entity fields and timers are not touched here.
	 */
	public void resetMissionBooleans()
	{
		introDialogue = true;
		dialogue1 = false;
		dialogue2 = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		extra1 = false;
		extra2 = false;
		extra3 = false;
		extra4 = false;
		
	}
	
	/**
	 * Truncates the distance to int; the 100000 fallback is far beyond the 550 trigger.
	 */
	private int distanceToRoyals()
	{
		if(rf1 != null)
			return (int)rf1.getDistanceToEntity(player);
		else
			return 100000;
	}
	
	private void spawnRoyals()
	{
		// Spawns on the edge away from the player: a player with gridX below mapBuffer + 8 gets
		// the ship at column mapBuffer + 17, otherwise at column mapBuffer + 0.
		if(player.getGridX() < mapBuffer + 8)
		{
			rf1 = new BasicEntity("rf_broadside", map, new GridPoint(mapBuffer + 17, mapBuffer + 5), new Point(), gameContext);
		}
		else
		{
			rf1 = new BasicEntity("rf_broadside", map, new GridPoint(mapBuffer + 0, mapBuffer + 5), new Point(), gameContext);
		}
		// AI starts off; checkConditionsForEvents steers the ship until the engagement enables it.
		rf1.setLeashingMidRange(player);
		rf1.setAlliedWithPR();
		rf1.disableAI();
		rf1.setIsAlly();
		map.addEntityToGrid(rf1);
	}
	
	private void spawnRoyals2()
	{
		// Same side choice as spawnRoyals: column mapBuffer + 16 at rows 0 and 11, or column
		// mapBuffer + 0 at rows 2 and 10, counted from mapBuffer.
		if(player.getGridX() < mapBuffer + 8)
		{
			rf2 = new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer + 16, mapBuffer + 0), new Point(10, 10), gameContext);
			rf3 = new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer + 16, mapBuffer + 11), new Point(10, 10), gameContext);
		}
		else
		{
			rf2 = new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer + 0, mapBuffer + 2), new Point(10, 10), gameContext);
			rf3 = new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer + 0, mapBuffer + 10), new Point(10, 10), gameContext);
		}
		
		rf2.setIsAlly();
		rf2.setAlliedWithPR();
		map.addEntityToGrid(rf2);
		rf3.setIsAlly();
		rf3.setAlliedWithPR();
		map.addEntityToGrid(rf3);
	}
	
	private BasicEntity spawnSav()
	{
		BasicEntity e;
		// The roll minus one is the row offset from mapBuffer, so a roll of 1 puts the ship on row
		// mapBuffer + 0; the column follows the same away-from-player rule as spawnRoyals.
		int y = dice.rollTotal(1, 12) - 1;
		if(player.getGridX() < mapBuffer + 8)
		{
			e = spawnStinger(new GridPoint(mapBuffer + 17, mapBuffer + y), player);
		}
		else
		{
			e = spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + y), player);
		}
		
		return e;
	}
	
	private BasicEntity spawnSav2()
	{
		BasicEntity e;
		// Same random row and far-edge column as spawnSav, but spawns a scavenger.
		int y = dice.rollTotal(1, 12) - 1;
		if(player.getGridX() < mapBuffer + 8)
		{
			e = spawnScavenger(new GridPoint(mapBuffer + 17, mapBuffer + y), player);
		}
		else
		{
			e = spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + y), player);
		}
		
		return e;
	}
	
	private BasicEntity spawnSav3()
	{
		BasicEntity e;
		// Same random row and far-edge column as spawnSav, but spawns a seeker.
		int y = dice.rollTotal(1, 12) - 1;
		if(player.getGridX() < mapBuffer + 8)
		{
			e = spawnSeeker(new GridPoint(mapBuffer + 17, mapBuffer + y), player);
		}
		else
		{
			e = spawnSeeker(new GridPoint(mapBuffer + 0, mapBuffer + y), player);
		}
		
		return e;
	}
	
	/**
	 * Builds an sv_stinger with one cannon, facing the player's position, thrusting and leashed to
	 * the player at mid range, then adds it to the map grid and returns it so the caller can track
	 * its slot.
	 */
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	/**
	 * Same setup as spawnStinger, for an sv_scavenger.
	 */
	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	/**
	 * Same setup as spawnStinger, for an sv_seeker.
	 */
	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	
	
	/**
	 * Queues fifteen lines in display order into the dialogueList shared with the other dialogue
	 * methods.
	 */
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Where are we going First Captain?");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "...");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Coreward? Like Tolstoy asked, we can run away...");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "The Royals can still make life difficult if we run coreward.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Calligulan is gone, The Sevone is gone.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught", "We recieved word that both Kingurt and Bartholo surrendered to the savages.");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_william_praught", "Tolstoy is gone, my cousin...");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", "Lady Praught-Rickens is dead.");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_navigator", "Sir, the crew are counting on you.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_navigator", "What are we going to do?");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_william_praught", "There is nothing to do!");
		dialogueList.add(dialogue10);
		Dialogue dialogue11 = new Dialogue(map, gameContext, "portrait_william_praught", "I was going to crush the King, I was going to be great, damn it!");
		dialogueList.add(dialogue11);
		Dialogue dialogue12 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, incoming ships...");
		dialogueList.add(dialogue12);
		Dialogue dialogue13 = new Dialogue(map, gameContext, "portrait_navigator", "Savages. There are a lot of them.");
		dialogueList.add(dialogue13);
		Dialogue dialogue14 = new Dialogue(map, gameContext, "portrait_william_praught", "They must have followed us from the Sevone.");
		dialogueList.add(dialogue14);
	}
	
	/**
	 * Queued when the broadside spawns, behind any intro lines still in the list.
	 */
	private void dialogue_TooMany()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "There are just too many of them, we can't take them all.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, more ships incoming!");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "We'll have to try and run.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "We're trapped sir, there's no way out!");
		dialogueList.add(dialogue3);
	}
	
	/**
	 * Queued as rf1 comes within 550 and the hammers spawn.
	 */
	private void dialogue_Royals()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The new ships are Royals! Incoming transmission.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_first_messenger", "I am the King's Messenger, voice of your lord the King.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_first_messenger", "Consider yourself honoured.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_first_messenger", "The King rarely speaks to the unclean castes, and never to traitors.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "What do you want? I think you can see we are very busy here.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_first_messenger", "His highness will make you a deal.");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_first_messenger", "Deliver a message to your uncle, and we won't crush you along with these Savages.");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", "Deal!");
		dialogueList.add(dialogue7);
	}
	
	/**
	 * All eleven lines must leave dialogueList before the outro starts in
	 * checkConditionsForEvents.
	 */
	private void dialogue_Last()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_first_messenger", "Listen well, filthy merchant.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_first_messenger", "The Vermeer have stooped to your traitorous level. They have joined the savages.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_first_messenger", "Praught-Rickens cannot stand up to them.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Neither can your navy!");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_first_messenger", "Ignorant peasant! The Royal Fleet will never fail. We will always break our enemies.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_first_messenger", "The King calls on you to join him at the Purple Gardens.");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_first_messenger", "It is a natural choke point in the space lanes.");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_first_messenger", "We will make a stand there, we will protect our remaining worlds.");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_william_praught", "I'll see what my uncle says. He is out of the cluster right now.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_first_messenger", "You are wrong, he has returned. We will send you the coordinates of his 'hidden' fleet.");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_william_praught", "I see.");
		dialogueList.add(dialogue10);
	}
	

	/**
	 * Passes the event to GameCore but always reports false, discarding the superclass result.
	 */
	public boolean onTouchEvent(MotionEvent me) 
	{
		super.onTouchEvent(me);
		return false;
	}
	
}
