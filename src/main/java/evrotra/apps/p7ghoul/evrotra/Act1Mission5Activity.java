/*
 * Runs a scripted boss mission as a state machine that checkConditionsForEvents polls every frame.
 * The first frame plays the intro, spawns the command ship and marks a trigger column. Entering
 * that column starts a conversation and makes the ship vulnerable. Its health thresholds at 75, 50
 * and 25 percent pause its AI, spawn escorts and resume it after a delay. Every timed wait
 * restarts the shared eventWaitTimer. Once the ship and remaining enemies are gone, closing
 * dialogue plays, achievements are checked, and the next mission and a weapon are unlocked before
 * the activity finishes.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act1Mission5Activity extends GameCore
{

	/**
	 * Created by loadAdmiralAnders on the first polled frame and null before that, which is why
	 * the later death checks test for null.
	 */
	private BasicEntity admiralAnders;
	/**
	 * Each flag below is one-shot: checkConditionsForEvents sets it once and only
	 * resetMissionBooleans clears it.
	 */
	private boolean introDialogue = true;
	private boolean talkedToAnders = false;
	private boolean startedShooting = false;
	
	/**
	 * Once fighting starts, at most one stage flag is true at a time. Each matching Recovered flag
	 * records that the AI was re-enabled after that stage's pause.
	 */
	private boolean andersStage1 = false;
	private boolean andersRecovered = false;
	private boolean andersStage2 = false;
	
	private boolean andersStage3 = false;
	private boolean andersRecovered2 = false;
	private boolean andersStage4 = false;
	private boolean andersRecovered3 = false;
	
	private boolean objectiveChanged = false;
	
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	
	private Timer waitTimer = new Timer();  
	
	public void initializeGame()
	{
		super.initializeGame();
		// Hidden until the intro block sets the first objective on the first polled frame.
		show_objective = false;
	}
	
	public void checkConditionsForEvents(Canvas myCanvas)
	{
		
		if (introDialogue)
		{
			introDialogue = false;
			dialogue_Intro();
			loadAdmiralAnders();
			setTriggerAreas();
			currentObjective = "FIND THE PROCESSING FACILITY";
			show_objective = true;
		}
		
		// True once the player reaches a square marked by setTriggerAreas.
		if (!talkedToAnders && playerEnteredTriggerArea())
		{
			talkedToAnders = true;
			dialogue_Anders();
			// The ship is spawned invulnerable, so it cannot be damaged before this conversation.
			admiralAnders.setVulnerable();
			currentObjective = "DESTROY THE COMMAND SHIP";
		}
		
		if (talkedToAnders && !startedShooting)
		{
			// The fight starts on the first damage taken, not on the conversation itself.
			if(admiralAnders.getCurrentHealth() < admiralAnders.getMaxHealth())
			{
				startedShooting = true;
				admiralAnders.enableAI();
				andersStage1 = true;
				show_boss1_health = true;
				bossEntity1 = admiralAnders;
			}
		}
		
		// With max health 130 the thresholds are 97.5, 65 and 32.5. The checks run in order within
		// one frame, so a single hit from 100 to 60 passes stage 1 to 2 and then 2 to 3 in the
		// same call.
		if (andersStage1 && admiralAnders.getCurrentHealth() < (admiralAnders.getMaxHealth() * .75))
		{
			andersStage1 = false;
			andersStage2 = true;
			admiralAnders.disableAI();
			eventWaitTimer.storeTime(map.getGameTicks());
			dialogue_AndersStage2();
			// The escort spawns on the side away from the player. A player below row mapBuffer+8
			// gets it at row 2, otherwise it appears at row 14.
			if(player.getGridY() > mapBuffer + 8)
			{
				spawn_rf_Decree(0, 2);
			}
			else spawn_rf_Decree(0, 14);
		}
		
		if (andersStage2 && !andersRecovered)
		{
			// The AI stays disabled for 9000 game ticks after the stage change, leaving the escort
			// to fight alone.
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 9000)
			{
				andersRecovered = true;
				admiralAnders.enableAI();
			}
		}
		
		if (andersStage2 && admiralAnders.getCurrentHealth() < (admiralAnders.getMaxHealth() * .50))
		{
			andersStage2 = false;
			andersStage3 = true;
			admiralAnders.disableAI();
			eventWaitTimer.storeTime(map.getGameTicks());
			
			// From this stage on, a player in the lower half faces two escorts instead of one.
			if(player.getGridY() > mapBuffer + 8)
			{
				spawn_rf_Decree(0, 2);
				spawn_rf_Decree(2, 0);
			}
			else spawn_rf_Decree(0, 14);
		}
		
		if (andersStage3 && !andersRecovered2)
		{
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 9000)
			{
				andersRecovered2 = true;
				admiralAnders.enableAI();
			}
		}
		
		if (andersStage3 && admiralAnders.getCurrentHealth() < (admiralAnders.getMaxHealth() * .25))
		{
			andersStage3 = false;
			andersStage4 = true;
			admiralAnders.disableAI();
			eventWaitTimer.storeTime(map.getGameTicks());
			
			if(player.getGridY() > mapBuffer + 8)
			{
				spawn_rf_Decree(0, 2);
				spawn_rf_Decree(2, 0);
			}
			else spawn_rf_Decree(0, 14);
		}

		if (andersStage4 && !andersRecovered3)
		{
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 9000)
			{
				andersRecovered3 = true;
				admiralAnders.enableAI();
			}
		}
		
		// When the ship dies while map.checkForEnemies() still reports true, the objective
		// switches to the escort.
		if (admiralAnders != null && admiralAnders.getIsDead() && !objectiveChanged)
		{
			if(map.checkForEnemies())
			{
				objectiveChanged = true;
				currentObjective = "DESTROY THE ADMIRALS ESCORT";
			}
		}
		
		if (admiralAnders != null && !admiralAnders.getIsDead())
		{
			// The modulo gates explosions to 10 of every 25 tick values. Tick 30 gives 5 and
			// spawns one, tick 40 gives 15 and does not. Only one stage flag is true at a time, so
			// at most one explosion spawns per frame.
			if(map.getGameTicks() % 25 < 10)
			{
				if (andersStage2) spawnExplosions();
				if (andersStage3) spawnExplosions();
				if (andersStage4) spawnExplosions();
			}
		}
	
		if(admiralAnders != null && admiralAnders.getIsDead() && !lastDialogue)
		{
			if(!map.checkForEnemies())
			{
				show_objective = false;
				lastDialogue = true;
				// The player becomes invulnerable so nothing can kill them during the 2000-tick
				// pause before the closing dialogue.
				player.setInvulnerable();
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}
		
		if(lastDialogue && !playerVictorious)
		{
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
			{
				playerVictorious = true;
				show_objective = false;
				
				dialogue_Last();
			}
		}
	
		if (playerVictorious && !outroWaitTime)
		{
			// Waits until every queued line of dialogue_Last has been consumed.
			if (dialogueList.isEmpty())
			{
				outroWaitTime = true;
			}
		}
		
		
		if (outroWaitTime && !gameOver)
		{
			gameOver = true; // set the state
			
			// The timer restarts for a final 2000-tick delay before the mission closes.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		if (gameOver)
		{
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
			{
				unlockMission("act1_mission6");
				setNextMission("act1_mission6");
				SharedPreferences settings = getSharedPreferences("hardpoints", 0);
				// The hardpoint is read before unlockHardpoint, so the splash names the weapon
				// only when buckshot_2 was false or absent before this mission.
				boolean hardpoint2 = settings.getBoolean("buckshot_2",false);
				boolean unlockStatus = true;
				if (hardpoint2) unlockStatus = false;
				unlockHardpoint("buckshot_2");
				
				if(unlockStatus)victorySplash("NEW WEAPON UNLOCKED! \n\n" + "BUCKSHOT II");
				else victorySplash("");
				finish();	// close current activity. 
			}
		}
		
		// The base class runs after the mission logic on every frame, so flags set here take
		// effect in the same frame.
		super.checkConditionsForEvents(myCanvas);
		
	}

	/**
	 * Sets or clears the objective marker on rows 3 to 10 of column mapBuffer+8, a part of the
	 * trigger column.
	 */
	private void toggleObjectiveLocations(boolean objective)
	{
		for (int i = 3; i <= 10; i++)
		{
			map.getGridSquare(mapBuffer + 8, mapBuffer + i).setObjectiveLocation(objective);
		}
	}
	
	/**
	 * Marks 18 squares, rows 0 to 17 of column mapBuffer+8, so the player can reach the trigger
	 * from anywhere along that column.
	 */
	private void setTriggerAreas()
	{
		for (int i = 0; i <= 17; i++)
		{
			map.getGridSquare(mapBuffer + 8, mapBuffer + i).setTriggerArea(true);
		}
	}
	
	/**
	 * Spawns one escort at an offset from mapBuffer. It is aimed at the player's position at spawn
	 * time, thrusting, and leashed to the player at mid range.
	 */
	private void spawn_rf_Decree(int x, int y)
	{
		BasicEntity decree = new BasicEntity("rf_decree",
				map,
				new GridPoint(mapBuffer + x, mapBuffer + y),
				new Point(),
				gameContext);
		decree.setWeaponLoadout("cannon", 1);
		decree.setTargetHeading(decree.getHeadingToLocation(player.getRelativePosition()));
		decree.toggleThrust(true);
		decree.setLeashingMidRange(player);
		map.addEntityToGrid(decree);
	}
	
	/**
	 * The boss starts with 130 health, disabled and invulnerable. The conversation makes it
	 * vulnerable, and its first damage turns the AI on.
	 */
	private void loadAdmiralAnders()
	{
		admiralAnders = new BasicEntity("rf_commandship",
				map,
				new GridPoint(mapBuffer + 12, mapBuffer + 2),
				new Point(),
				gameContext);
		admiralAnders.setMaxHealth(130);
		admiralAnders.setWeaponLoadout("cannon", 1);
		admiralAnders.setFiringCooldownBig(12000);
		admiralAnders.disableAI();
		admiralAnders.setInvulnerable();
		map.addEntityToGrid(admiralAnders);
	}
	
	/**
	 * Places an explosion near the boss by adding two dice-rolled offsets on each axis to the
	 * boss's grid position, which keeps the blasts scattered around the ship.
	 */
	private void spawnExplosions()
	{
		int offsetY = dice.rollTotal(1, 7);
		int offsetX = dice.rollTotal(1, 3) - 1;
		int baseX = admiralAnders.getGridX() + offsetX;
		int baseY = admiralAnders.getGridY() + offsetY;
		int x = dice.rollTotal(1,  5) -1 + baseX;
		int y = dice.rollTotal(1,  4) -1 + baseY;
		BasicEntity exp = new BasicEntity("medium_explosion_1",
				map,
				new GridPoint(x, y),
				new Point(),
				gameContext);
		map.addEntityToGrid(exp);
	}
	
	/**
	 * Restores every mission flag, including the inherited playerVictorious, to its starting value
	 * so the script replays from the intro.
	 */
	public void resetMissionBooleans()
	{
		introDialogue = true;
		talkedToAnders = false;
		startedShooting = false;
		
		andersStage1 = false;
		andersRecovered = false;
		andersStage2 = false;
		
		andersStage3 = false;
		andersRecovered2 = false;
		andersStage4 = false;
		andersRecovered3 = false;

		objectiveChanged = false;
		
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Each dialogue method appends its lines to dialogueList in speaking order.
	 */
	private void dialogue_Intro()
	{
		Dialogue line1 = new Dialogue(map, gameContext, "portrait_navigator", "I\'m picking up a lot of activity, and a large mass ahead.");
		dialogueList.add(line1);
		
		Dialogue line2 = new Dialogue(map, gameContext, "portrait_navigator", "I think the Vermeer have at least a few processing facilities in"
				+ " the area.");
		dialogueList.add(line2);
		
		Dialogue line3 = new Dialogue(map, gameContext, "portrait_william_praught", "Let's move in.");
		dialogueList.add(line3);
	}
	
	private void dialogue_Anders()
	{
		Dialogue line1 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, that is a Royal Command Ship, it " +
				"looks like the Admirals Might!");
		dialogueList.add(line1);
		
		Dialogue line2 = new Dialogue(map, gameContext, "portrait_navigator", "It seems to be undergoing repairs, they must have been in a fight.");
		dialogueList.add(line2);
		
		Dialogue line3 = new Dialogue(map, gameContext, "portrait_william_praught", "That\'s odd, why would Admiral Anders be way out here?");
		dialogueList.add(line3);
		
		Dialogue line4 = new Dialogue(map, gameContext, "portrait_navigator", "He's opening communications with us sir.");
		dialogueList.add(line4);
		
		Dialogue line5 = new Dialogue(map, gameContext, "portrait_admiral_anders", "Praught-Rickens vessel, withdraw immediately"
				+ " or we will open fire.");
		dialogueList.add(line5);
		
		Dialogue line6 = new Dialogue(map, gameContext, "portrait_william_praught", "Close communications.");
		dialogueList.add(line6);
		
		Dialogue line7 = new Dialogue(map, gameContext, "portrait_william_praught", "Royals in this area can only mean trouble for us.");
		dialogueList.add(line7);
		
		Dialogue line8 = new Dialogue(map, gameContext, "portrait_william_praught", "We can\'t let them know we\'ve found the graveyard, not yet...");
		dialogueList.add(line8);
		
		Dialogue line9 = new Dialogue(map, gameContext, "portrait_william_praught", "William Praught, slayer of the great Admiral. I"
				+ " like the sound of that.");
		dialogueList.add(line9);
		
		Dialogue line10 = new Dialogue(map, gameContext, "portrait_william_praught", "Yes, this will give us an upper hand in the sector.");
		dialogueList.add(line10);
		
		Dialogue line11 = new Dialogue(map, gameContext, "portrait_liason_bin", "This is Foolishness!");
		dialogueList.add(line11);
		
		Dialogue line12 = new Dialogue(map, gameContext, "portrait_william_praught", "Nonsense, the King will never know of this.");
		dialogueList.add(line12);
		
		Dialogue line13 = new Dialogue(map, gameContext, "portrait_navigator", "We are not yet at war with the King. Your uncle would be furious.");
		dialogueList.add(line13);
		
		Dialogue line14 = new Dialogue(map, gameContext, "portrait_william_praught", "I appreciate your concern, but he will be very happy."
				+ " This is a wonderful opportunity. Open fire!");
		dialogueList.add(line14);
	}
	
	private void dialogue_AndersStage2()
	{
		Dialogue line1 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, Admiral Anders is calling in his escort.");
		dialogueList.add(line1);
		
		Dialogue line2 = new Dialogue(map, gameContext, "portrait_william_praught", "Then we will deal with them as well.");
		dialogueList.add(line2);
	}
	
	private void dialogue_Last()
	{
		Dialogue line1 = new Dialogue(map, gameContext, "portrait_navigator", "It is done. This will certainly bring war"
				+ " with the King.");
		dialogueList.add(line1);
		
		Dialogue line2 = new Dialogue(map, gameContext, "portrait_william_praught", "It is a great day. Let's continue on "
				+ "to the processing facility.");
		dialogueList.add(line2);
		
		Dialogue line3 = new Dialogue(map, gameContext, "portrait_liason_bin", "A great day? I can't believe this! " + 
				"Your uncle will be informed!");
		dialogueList.add(line3);
	}
	
	/**
	 * Passes the event to the base class, then returns false whatever the base class did with it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		
		return false;
	}
}
