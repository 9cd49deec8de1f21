/*
 * Runs a five-wave silo defence on top of GameCore. initializeGame preloads animation frames, sets
 * the two leash points and the leash distance that every spawned enemy uses, and places the silo,
 * two turrets and two allied ships. Each call to checkConditionsForEvents advances waveNum through
 * one-shot flags. Waves 1 to 3 follow when the map has no enemies left, and waves 4 and 5 follow
 * when exactly one player target remains. Fifteen thousand after wave 3, its giant is woken as a
 * stationary boss. After wave 5 is cleared, the closing dialogue, achievements, and unlocks of the
 * next mission and the bomb hardpoint run before finish().
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission5Activity extends GameCore
{
	private BasicEntity camera;
	
	//event spawners
	private GridPoint leashPoint1, leashPoint2;
	/**
	 * Set in initializeGame and read by every spawn helper, together with leashPoint1 and
	 * leashPoint2, so all three must be set before the first wave spawns.
	 */
	private int leashDistance;

	// event booleans
	private boolean 
	introDialogue = true,
	wave1 = false,
	wave2 = false,
	wave3 = false,
	wave4 = false,
	wave5 = false,
	giantEnabled = false,
	lastDialogue = false,
	outroWaitTime = false,
	gameOver = false;

	//counters
	private int waveNum = 0;
	
	//entity pointers
	private BasicEntity giant;
	

	@Override
	public void initializeGame()
	{
		// Called first, because the code below uses map, player, mapBuffer and gameContext from
		// GameCore.
		super.initializeGame();
		
		//preload nova and phantom frames
		
		for (int i=0; i<70; i++)
		{
			// Preloads frames 0 to 69 of each animation, for example "pr_nova_frame_0" to
			// "pr_nova_frame_69".
			preLoadBitmaps("pr_nova_frame_" + i);
		}
		
		for (int i=0; i<70; i++)
		{
			preLoadBitmaps("rf_phantom_frame_" + i);
		}

		//create entities
		
		//leash spawner
		leashPoint1 = new GridPoint(mapBuffer+10, mapBuffer+3);
		// Both leash points are at column +10, rows +3 and +9. The waves alternate between them so
		// the enemies split across two anchors.
		leashPoint2 = new GridPoint(mapBuffer+10, mapBuffer+9);
		leashDistance = 500;
		
		//spawn silo bg entity
		BasicEntity spp = new BasicEntity("bg_ms_processing_plant", map, new GridPoint(mapBuffer-2, mapBuffer+3), new Point(), gameContext);
		// The processing plant sits at column mapBuffer-2, behind the turrets at column +7.
		map.addEntityToGrid(spp);
		
		//spawn defense turrets
		BasicEntity t1 = new BasicEntity("pr_turret_r", map, new GridPoint(mapBuffer+7, mapBuffer+2), new Point(), gameContext);
		// Unlike the turrets in other missions, these two get no alliance call.
		map.addEntityToGrid(t1);
		
		BasicEntity t2 = new BasicEntity("pr_turret_r", map, new GridPoint(mapBuffer+7, mapBuffer+8), new Point(), gameContext);
		map.addEntityToGrid(t2);
		
		//spawn additional armor
		BasicEntity nova = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer+10, mapBuffer+7), new Point(), gameContext);
		// Both allied ships are kept near the player with a short-range leash and a strong leash
		// of 600.
		nova.setLeashingShortRange(player);
		nova.setStrongLeashDistance(600);
		nova.toggleStrongLeash(true);
		
		map.addEntityToGrid(nova);
		
		BasicEntity shoe = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+12, mapBuffer+5), new Point(), gameContext);
		shoe.setLeashingShortRange(player);
		shoe.setStrongLeashDistance(600);
		shoe.toggleStrongLeash(true);

		map.addEntityToGrid(shoe);
		

	}
	
	@Override
	public void checkDeathConditions()
	{
		// No mission-specific loss condition; the base class decides.
		super.checkDeathConditions();

	}
	
	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		
		// The objective reads "(WAVE 3/5)" while waveNum is 3; waveNum already counts a wave as
		// soon as it spawns.
		if (!introDialogue && !lastDialogue)
		{
			show_objective = true;
			currentObjective = "DEFEND THE SILO (WAVE " + waveNum + "/5)";
		}
		
		// update dialogue and events
		
		//intro dialogue
		if (introDialogue)
		{
			// The flag is cleared first, so the intro is queued only once and the timer starts
			// here.
			introDialogue = false;
			dialogue_Intro();
			
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// Runs on the first call, together with the intro, so wave 1 spawns immediately.
		if (!wave1 && waveNum == 0)
		{
			waveNum++;
			wave1 = true;
			spawnWave1();
		}
		
		if (!wave2 && waveNum == 1)
		{
			// Waves 2 and 3 wait until map.checkForEnemies() reports nothing left.
			if (!map.checkForEnemies())
			{
			waveNum++;
			wave2 = true;
			spawnWave2();
			}
		}
		
		if (!wave3 && waveNum == 2)
		{
			if (!map.checkForEnemies())
			{
			waveNum++;
			wave3 = true;
			spawnWave3();
			// This must follow spawnWave3, which is what assigns giant; before that call the field
			// is null on the first run.
			giant.disableAI(); //making sure this bad boy isn't active
			
			eventWaitTimer.storeTime(map.getGameTicks()); //big enemy gets a delay before its AI is enabled
			}
		}
		
		if (!giantEnabled && wave3)
		{
			// Fifteen thousand after wave 3 spawns, the giant gets its AI back but is stopped with
			// velocity 0 and canMove off. It is then placed in the inherited bossEntity1 and
			// show_boss1_health fields.
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 15000)
			{
			giantEnabled = true;
			giant.enableAI();
			giant.setVelocity(0);
			giant.toggleCanMove(false);
			bossEntity1 = giant;
			show_boss1_health = true;
			}
		}
		
		if (!wave4 && waveNum == 3)
		{
			// Waves 4 and 5 are triggered when exactly one target remains, not zero, so the next
			// wave can arrive while that last target is still alive.
			if (map.playerTargetsRemaining() == 1)
			{
			waveNum++;
			wave4 = true;
			spawnWave4();
			}
		}
		
		if (!wave5 && waveNum == 4)
		{
			if (map.playerTargetsRemaining() == 1)
			{
			waveNum++;
			wave5 = true;
			spawnWave5();
			}
		}
		
		// Needs waveNum 5 as well as a map with no enemies, so clearing an earlier wave cannot end
		// the mission.
		if (!lastDialogue && waveNum == 5 && !map.checkForEnemies())
		{
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
	
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000)
		{
			// The player is made invulnerable and the objective is hidden before the closing
			// dialogue is queued.
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		// Waits until every closing line has left dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver)
		{
			// gameOver guards this block, so achievements are checked once and the 1500 wait
			// starts here.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks()); //begin waiting until mission ends
			
			checkAchievements();
		}
		
		// Runs 1500 after gameOver is set: it unlocks and selects act2_mission6, grants the bomb,
		// shows the splash and closes the activity.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			boolean newUnlock = true;
			
			unlockMission("act2_mission6");
			setNextMission("act2_mission6");
			
			//check whether the weapon was already unlocked
			SharedPreferences sp = getSharedPreferences("hardpoints", 0);
			// Read before unlockHardpoint, so the flag shows whether the bomb was owned before
			// this victory; mode 0 is Context.MODE_PRIVATE.
			boolean test = sp.getBoolean("bomb", false);
			
			if (test)
			{
				newUnlock = false;
			}
			
			// weapon techs
			unlockHardpoint("bomb");
			
			//pop up a victory splash with unlocks listed
			if (newUnlock)
			{
				// The unlock text appears only on the first unlock; a repeat shows an empty
				// splash.
				victorySplash("NEW WEAPON UNLOCKED!\n\nBOMB");
			}
			else
			{
				victorySplash("");
			}

			// finish() only asks Android to close the activity, so the super call below still runs
			// on this pass.
			finish();			
		}

		super.checkConditionsForEvents(c);
	}
	
	@Override
	public void resetMissionBooleans()
	{
		// Clears the inherited playerVictorious together with this class's flags and waveNum, so
		// the wave chain can start again.
		introDialogue = true;
		wave1 = false;
		wave2 = false;
		wave3 = false;
		wave4 = false;
		wave5 = false;
		giantEnabled = false;
		waveNum = 0;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	private void spawnWave1()
	{
		//decrees on the outside rail by default, phantoms on the inside
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+3), leashPoint1);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+6), leashPoint2);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+11), leashPoint1);

		spawnPhantom(new GridPoint(mapBuffer+29, mapBuffer+5), leashPoint2);
	}
	
	/**
	 * Uses the same layout and leash points as wave 1.
	 */
	private void spawnWave2()
	{
		//decrees on the outside rail by default, phantoms on the inside
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+3), leashPoint1);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+6), leashPoint2);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+11), leashPoint1);

		spawnPhantom(new GridPoint(mapBuffer+29, mapBuffer+5), leashPoint2);
	}
	
	private void spawnWave3()
	{		
		// big boss enemy spawns next closest to center rail
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+3), leashPoint1);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+6), leashPoint2);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+11), leashPoint1);
		
		spawnCrimsonGiant(new GridPoint(mapBuffer+29, mapBuffer+5), leashPoint2);
	}
	
	private void spawnWave4()
	{
		// Waves 4 and 5 are the same three decrees, with no fourth ship.
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+3), leashPoint1);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+6), leashPoint2);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+11), leashPoint1);
	}
	
	private void spawnWave5()
	{
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+3), leashPoint1);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+6), leashPoint2);
		spawnDecree(new GridPoint(mapBuffer+29, mapBuffer+11), leashPoint1);
	}
	
	private void spawnDecree(GridPoint gp, GridPoint leashPoint)
	{
		// Each decree gets loadout "cannon" at 1 and is leashed within leashDistance of the given
		// point.
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashDistance(leashDistance);
		spawnedDecree.setLeashLocation(leashPoint);
		spawnedDecree.toggleLeashed(true);

		map.addEntityToGrid(spawnedDecree);
	}
	
	private void spawnPhantom(GridPoint gp, GridPoint leashPoint)
	{
		// Phantoms keep their default loadout and use only the leash settings.
		BasicEntity rf = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);

		rf.setLeashDistance(leashDistance);
		rf.setLeashLocation(leashPoint);
		rf.toggleLeashed(true);

		map.addEntityToGrid(rf);
	}
	
	private void spawnCrimsonGiant(GridPoint gp, GridPoint leashPoint)
	{
		// Stored in the field so checkConditionsForEvents can switch its AI off and later on.
		giant = new BasicEntity("rf_crimsongiant", map, gp, new Point(), gameContext);
		
		giant.setLeashDistance(leashDistance);
		giant.setLeashLocation(leashPoint);
		giant.toggleLeashed(true);
		
		// It faces (-1, 0) and thrusts toward lower columns until the wake-up block sets its
		// velocity to 0.
		giant.setAllHeadings(new Heading(-1, 0));
		giant.toggleThrust(true);
		
		map.addEntityToGrid(giant);
	}
	
	private void dialogue_Intro()
	{

		// The lines are appended to dialogueList in the order they should appear.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, incoming message from Fleet Central Planning.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "First Captain, it's looking bad. The Royal Fleet is attacking the silo.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Most of our forces haven't arrived yet.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "I am ordering an evacuation now, but I've detected a Nova Pulse closing on the Mold Silo.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "A Nova Pulse! Damn!");
		dialogueList.add(dialogue4);
		
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "When it closes to within range, the Mold Silo won't stand a chance.");
		dialogueList.add(dialogue5);
		
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_liason_bin", "Damn you Praught! Your decision to fight here will kill us all!");
		dialogueList.add(dialogue6);
		
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", "I'm this close to throwing you off my ship Bin!");
		dialogueList.add(dialogue7);

		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "There will be time for blame later! The Royal Fleet is advancing.");
		dialogueList.add(dialogue8);
		
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "You need to hold them off, the Mold Silo is defenseless!");
		dialogueList.add(dialogue9);

	}
	
	private void dialogue_Last()
	{
		// All four lines must leave dialogueList before outroWaitTime can be set.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, the rest of the Royal Fleet is holding back, but the Nova Pulse is nearly in range!");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "If we don't do something fast it'll destroy the Mold Silo and butcher them like gill worms.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "There's still time! We'll stop the Nova Pulse before it can open fire.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, intercept the Nova Pulse.");
		dialogueList.add(dialogue3);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// Passes the touch to GameCore, then returns false so the event counts as not consumed.
		super.onTouchEvent(me);
		return false;
	}

}
