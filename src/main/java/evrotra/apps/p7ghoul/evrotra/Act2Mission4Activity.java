/*
 * Runs a blockade-breaking escort mission on top of GameCore. initializeGame places four escort
 * frigates leashed to the player and the first four turrets. checkConditionsForEvents then
 * advances a chain of one-shot boolean stages each time it is called. The timed stages share
 * eventWaitTimer and restart it, so each delay counts from the stage before it. Turret deaths are
 * tallied into the objective text, and three more turrets appear once the player moves far enough
 * along the grid. Clearing every enemy leads to closing dialogue, achievements, unlocking the next
 * mission and a ship, and finish(); resetMissionBooleans returns every flag and the tally to its
 * start value.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission4Activity extends GameCore
{
	private BasicEntity camera;

	// escorts
	private BasicEntity escort1, escort2, escort3, escort4;

	// turrets
	private BasicEntity t1, t2, t3, t4, t5, t6, t7;

	// event booleans
	private boolean 
	introDialogue = true,
	escortCourseAdjusted = false,
	escortsEngaged = false,
	secondTurretsSpawned = false,
	t1Dead = false,
	t2Dead = false,
	t3Dead = false,
	t4Dead = false,
	t5Dead = false,
	t6Dead = false,
	t7Dead = false,
	lastDialogue = false,
	outroWaitTime = false,
	gameOver = false;

	//counters
	private int deadTurretNum = 0;
	

	@Override
	public void initializeGame()
	{
		// Called first, because the code below reads map, player, mapBuffer and gameContext, which
		// this class never sets itself.
		super.initializeGame();
		
		//create entities
		
		//create escorts
		int leashDist = 400;
		// Every escort gets the same pair of values: a leash of 400 and a strong leash of 700
		// around the player, with both leashes switched on below.
		int strongLeashDist = 700;
		
		// The escorts start with AI disabled, facing (1, 0) with velocity 2 but no thrust, so they
		// hold formation until the timed stages turn them and then enable their AI. The formation
		// uses columns +1 and +3 and rows +6 to +8 from mapBuffer.
		escort1 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+1, mapBuffer+6), new Point(), gameContext);
		escort1.disableAI();
		escort1.setAllHeadings(new Heading(1, 0));
		escort1.setVelocity(2);
		escort1.setLeashEntity(player);
		escort1.setLeashDistance(leashDist);
		escort1.setStrongLeashDistance(strongLeashDist);
		escort1.toggleStrongLeash(true);
		escort1.toggleLeashed(true);
		// The entity only takes part in the game once it is added to the grid.
		map.addEntityToGrid(escort1);
		
		escort2 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+3, mapBuffer+7), new Point(), gameContext);
		escort2.disableAI();
		escort2.setAllHeadings(new Heading(1, 0));
		escort2.setVelocity(2);
		escort2.setLeashEntity(player);
		escort2.setLeashDistance(leashDist);
		escort2.setStrongLeashDistance(strongLeashDist);
		escort2.toggleStrongLeash(true);
		escort2.toggleLeashed(true);
		map.addEntityToGrid(escort2);
		
		escort3 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+1, mapBuffer+8), new Point(), gameContext);
		escort3.disableAI();
		escort3.setAllHeadings(new Heading(1, 0));
		escort3.setVelocity(2);
		escort3.setLeashEntity(player);
		escort3.setLeashDistance(leashDist);
		escort3.setStrongLeashDistance(strongLeashDist);
		escort3.toggleStrongLeash(true);
		escort3.toggleLeashed(true);
		map.addEntityToGrid(escort3);
		
		escort4 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+3, mapBuffer+8), new Point(), gameContext);
		escort4.disableAI();
		escort4.setAllHeadings(new Heading(1, 0));
		escort4.setVelocity(2);
		escort4.setLeashEntity(player);
		escort4.setLeashDistance(leashDist);
		escort4.setStrongLeashDistance(strongLeashDist);
		escort4.toggleStrongLeash(true);
		escort4.toggleLeashed(true);
		map.addEntityToGrid(escort4);
		
		//turrets
		loadTurrets();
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
		// update objectives
		if (t1 != null)
		{
			// t1 to t3 stay null until spawnTurrets2 runs, hence the null guards. getIsDead stays
			// true on later calls, so the per-turret flag makes each death count only once. For
			// example, t4 dies and the tally becomes 1; on the next call t4Dead is already true
			// and the tally stays at 1.
			if (t1.getIsDead() && !t1Dead)
			{
				t1Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t2 != null)
		{
			if (t2.getIsDead() && !t2Dead)
			{
				t2Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t3 != null)
		{
			if (t3.getIsDead() && !t3Dead)
			{
				t3Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t4 != null)
		{
			if (t4.getIsDead() && !t4Dead)
			{
				t4Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t5 != null)
		{
			if (t5.getIsDead() && !t5Dead)
			{
				t5Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t6 != null)
		{
			if (t6.getIsDead() && !t6Dead)
			{
				t6Dead = true;
				deadTurretNum++;
			}
		}
		
		if (t7 != null)
		{
			if (t7.getIsDead() && !t7Dead)
			{
				t7Dead = true;
				deadTurretNum++;
			}
		}
		
		// Shown only between the intro and the last dialogue; after three kills it reads "(3/7)",
		// where 7 counts t1 to t7.
		if (!introDialogue && !lastDialogue)
		{
			show_objective = true;
			currentObjective = "DESTROY WEAPON EMPLACEMENTS (" + deadTurretNum + "/7)";
		}
		
		// update dialogue and events
		
		//intro dialogue
		if (introDialogue)
		{
			// The flag is cleared before queuing, so the intro lines are added to dialogueList
			// only once.
			introDialogue = false;
			dialogue_Intro();
			
			// Starts the 6000 wait before the escorts change course.
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// The escorts turn to heading (1, -2) and start thrusting together; escortCourseAdjusted
		// keeps this from repeating.
		if (!escortCourseAdjusted && eventWaitTimer.getElapsed(map.getGameTicks()) > 6000)
		{
			// escorts adjust course and start moving
			escortCourseAdjusted = true;
			
			escort1.setTargetHeading(new Heading(1f, -2f));
			escort2.setTargetHeading(new Heading(1f, -2f));
			escort3.setTargetHeading(new Heading(1f, -2f));
			escort4.setTargetHeading(new Heading(1f, -2f));
			escort1.toggleThrust(true);
			escort2.toggleThrust(true);
			escort3.toggleThrust(true);
			escort4.toggleThrust(true);

			// Restarts the shared timer so the 2000 wait below counts from the course change, not
			// from the intro.
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// Requires escortCourseAdjusted, so the escort AI is enabled at least 2000 after the turn
		// and only once.
		if (escortCourseAdjusted && !escortsEngaged && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			escortsEngaged = true;
			
			escort1.enableAI();
			escort2.enableAI();
			escort3.enableAI();
			escort4.enableAI();
		}
		
		// mapBuffer+16 is also the column of t6, so the last three turrets appear once the player
		// is past that column.
		if (!secondTurretsSpawned && player.getGridX() > mapBuffer+16)
		{
			secondTurretsSpawned = true;
			
			spawnTurrets2();
		}
		
		if (!lastDialogue && !map.checkForEnemies())
		{
			// Marks the enemies as cleared and starts the 1000 wait.
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// The 1000 wait counts from the moment the enemies were cleared.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000)
		{
			// The player is made invulnerable and the objective is hidden before the closing line
			// is queued.
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		// Waits until every queued dialogue, including the closing line, has left dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		if (outroWaitTime && !gameOver)
		{
			// gameOver guards this block, so achievements are checked once.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks()); //begin waiting until mission ends
			
			checkAchievements();
		}
		
		// Runs 1500 after gameOver is set: it unlocks and selects act2_mission5, grants the ship,
		// shows the splash and closes the activity.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			boolean newUnlock = true;
			
			unlockMission("act2_mission5");
			setNextMission("act2_mission5");
			
			//check whether the ship was already unlocked
			SharedPreferences sp = getSharedPreferences("ships", 0);
			// Read before unlockShip, so the flag tells whether the ship was owned before this
			// victory; mode 0 is Context.MODE_PRIVATE.
			boolean test = sp.getBoolean("pr_shoemaker", false);
			
			if (test)
			{
				newUnlock = false;
			}
			
			// shipyard techs
			unlockShip("pr_shoemaker");

			//pop up a victory splash with unlocks listed
			if (newUnlock)
			{
				// The unlock text appears only the first time; a repeat clear shows an empty
				// splash.
				victorySplash("NEW SHIP UNLOCKED!\n\nSHOEMAKER CLASS FRIGATE");
			}
			else
			{
				victorySplash("");
			}

			// finish() only asks Android to close the activity, so the super call below still runs
			// on this pass.
			finish();			
		}

		// The base class event handling runs after the mission's own checks on every call.
		super.checkConditionsForEvents(c);
	}
	
	@Override
	public void resetMissionBooleans()
	{
		// Resets the inherited playerVictorious as well as this class's flags, so the whole stage
		// chain can start again.
		introDialogue = true;
		escortCourseAdjusted = false;
		escortsEngaged = false;
		secondTurretsSpawned = false;
		t1Dead = false;
		t2Dead = false;
		t3Dead = false;
		t4Dead = false;
		t5Dead = false;
		t6Dead = false;
		t7Dead = false;
		// The tally is reset together with the per-turret flags, because together they decide what
		// counts.
		deadTurretNum = 0;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	private void loadTurrets()
	{
		// Places t4 to t7; t1 to t3 wait for spawnTurrets2.
		loadRFTurrets();
		loadVCTurrets();
	}
	
	private void spawnTurrets2()
	{
		// Two cannon turrets allied with VC and one fixed turret allied with RF. t3 alone gets a
		// non-zero Point of (0, -20).
		t1 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+33, mapBuffer+3), new Point(), gameContext);
		t1.setAlliedWithVC();
		map.addEntityToGrid(t1);	
		
		t2 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+37, mapBuffer+3), new Point(), gameContext);
		t2.setAlliedWithVC();
		map.addEntityToGrid(t2);
		
		t3 = new BasicEntity("vc_turret_fixed_l", map, new GridPoint(mapBuffer+35, mapBuffer+7), new Point(0, -20), gameContext);
		t3.setAlliedWithRF();
		map.addEntityToGrid(t3);
	}
	
	private void loadRFTurrets()
	{
		// The only turret on row 0 from mapBuffer, at column +9.
		t4 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+9, mapBuffer), new Point(), gameContext);
		t4.setAlliedWithVC();
		map.addEntityToGrid(t4);
	}
	
	private void loadVCTurrets()
	{
		// t7 and t5 share column +24; t6 sits at the column that triggers the second spawn.
		t6 = new BasicEntity("vc_turret_fixed_l", map, new GridPoint(mapBuffer+16, mapBuffer+7), new Point(), gameContext);
		t6.setAlliedWithRF();
		map.addEntityToGrid(t6);
		
		t7 = new BasicEntity("vc_turret_fixed_l", map, new GridPoint(mapBuffer+24, mapBuffer+1), new Point(), gameContext);
		t7.setAlliedWithRF();
		map.addEntityToGrid(t7);
		
		t5 = new BasicEntity("vc_turret_wall_cannon_l", map, new GridPoint(mapBuffer+24, mapBuffer+4), new Point(), gameContext);
		t5.setAlliedWithRF();
		map.addEntityToGrid(t5);
	}
	
	private void spawnDecree(GridPoint gp)
	{
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		map.addEntityToGrid(spawnedDecree);
	}
	
	private void dialogue_Intro()
	{

		// The lines are appended to dialogueList in the order they should appear.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "First Captain Praught, incoming message from Consigliere Tolstoy.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Greetings, Consigliere Tolstoy.");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Praught! The Royals have set up a blockade across the main route to the Mold Silo.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "They've been picking off our fleeing ships.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Damn! It seems they know what we are up to.");
		dialogueList.add(dialogue4);
		
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "You'll have to destroy the blockade if we are going to reinforce the Mold Silo.");
		dialogueList.add(dialogue5);
		
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_william_praught", "Leave it to me.");
		dialogueList.add(dialogue6);

		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_navigator", "Sir, the blockade is just ahead of us.");
		dialogueList.add(dialogue7);

	}
	
	private void dialogue_Last()
	{		
		// This single line must leave dialogueList before outroWaitTime can be set.
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "That's the last of them, the way to the Mold Silo is clear!");
		dialogueList.add(dialogue);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// Passes the touch to GameCore, then returns false so the event counts as not consumed.
		super.onTouchEvent(me);
		return false;
	}
}
