/*
 * Runs one mission as a per-frame state machine on top of GameCore. Each call to
 * checkConditionsForEvents keeps two small allied ships alive and spawns up to four denships one
 * at a time. Each denship starts at row mapBuffer + 38 with an escort and heads along negative Y
 * toward row mapBuffer + 6. A denship reaching that row sets the loss flag. Killing all four and
 * clearing the remaining targets instead moves a chain of one-shot booleans forward in order:
 * lastDialogue, playerVictorious, outroWaitTime, gameOver. That chain ends by unlocking the next
 * mission and a ship. The private spawn helpers build BasicEntity instances with a loadout, leash
 * and heading, and add them to the map grid.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

//-----------------------------------------------------------------------------
//Class Act4Mission4Activity -- Handle Act 4 Mission 4 event triggers/spawns
//-----------------------------------------------------------------------------
public class Act4Mission4Activity extends GameCore
{
	//event queue booleans
	private BasicEntity pr1, pr2;
	/**
	 * True until the first event pass, which consumes it to queue the intro and show the
	 * objective.
	 */
	private boolean      introDialogue = true;
	/**
	 * Set once a denship reaches the wall row; it drives the loss dialogue and is never cleared
	 * during play.
	 */
	private boolean     denshipsWin = false;
	/**
	 * Marks that the victory condition was met and waitTimer has started; it gates the delayed
	 * final dialogue.
	 */
	private boolean       lastDialogue = false;
	/**
	 * Set once the victory dialogue queue has drained; it triggers the one-time achievement and
	 * timer step.
	 */
	private boolean     outroWaitTime = false;
	/**
	 * Guards the achievement step so it runs once; afterwards it enables the delayed exit.
	 */
	private boolean         gameOver = false;
	/**
	 * Counts denships destroyed, from 0 to 4; the objective text and the spawning of further
	 * denships both read it.
	 */
	private int             denshipsKilled = 0;
	/**
	 * Timed with the no-argument storeTime/getElapsed pair, unlike eventWaitTimer, which is fed
	 * map game ticks.
	 */
	private Timer         waitTimer = new Timer();
    

	//-----------------------------------------------------------------------------
	//initializeGame()
	//-----------------------------------------------------------------------------
	@Override
	public void initializeGame()
	{
		// The superclass must set up map and player first, since the lines below configure the
		// player and add entities to the map.
		super.initializeGame();
		player.setAlliedWithRF();
		player.setAllHeadings(new Heading(0.0f, 1.0f));
		spawnAllies();
		// The objective stays hidden until the first checkConditionsForEvents pass sets its text
		// and shows it.
		show_objective = false;
	}
	
	//-----------------------------------------------------------------------------
	//checkConditionsForEvents(Canvas c)
	//-----------------------------------------------------------------------------
	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		// Starts true and is cleared only if the phantom ship was already unlocked before this
		// mission awarded it.
		boolean			newUnlock = true;
				
		 // First pass only: queues the intro lines and shows the objective with a count of 0/4.
		 if (introDialogue)
		 {
			 introDialogue = false;
			 dialogue_Intro();
			 show_objective = true;
			 currentObjective = "STOP THE DENSHIPS FROM REACHING THE WALL (" + denshipsKilled + "/4)";
		 }
		
		 // Each frame, any escort slot that is empty or holds a dead ship gets a fresh random
		 // ally, so two stay in play for the whole mission.
		 if (pr1 == null || pr1.getIsDead())
		 	pr1 = spawnRandomSmallAlly();
		 if (pr2 == null || pr2.getIsDead())
		 	pr2 = spawnRandomSmallAlly();
		
		 // Spawning runs only while fewer than four denships are destroyed, and only when the
		 // current boss slot is empty or dead.
		 if (denshipsKilled < 4)
		 {
			 if (bossEntity1 == null || bossEntity1.getIsDead())
			 {		
				 // The flag is raised only when a denship is spawned below, so a kill is counted
				 // only for a spawned boss. The first pass, with no boss yet, relies on the flag
				 // being false then.
				 if (show_boss1_health)
					 denshipsKilled++;
				 
				 // The count is rebuilt on every pass through this branch. Example: the third kill
				 // shows (3/4), spawns the fourth denship, and also brings in a cruiser at
				 // (mapBuffer + 10, mapBuffer + 38).
				 currentObjective = "STOP THE DENSHIPS FROM REACHING THE WALL (" + denshipsKilled + "/4)";
				 
				 // After the fourth kill no replacement is spawned, so bossEntity1 keeps the dead
				 // fourth denship and this branch stops.
				 if (denshipsKilled != 4)
				 {
					 	bossEntity1 = spawnDenship(new GridPoint(mapBuffer + 6, mapBuffer + 38), player);
						bossEntity1.toggleThrust(true);
						show_boss1_health = true;
						spawnEscort(bossEntity1);
						
						if (denshipsKilled == 3)
							spawnCruiser(new GridPoint(mapBuffer + 10, mapBuffer + 38), player);
				 }
			 }
		 }
	   
		 // Overrides the count text on every frame once all four are down.
		 if (denshipsKilled == 4)
			 currentObjective = "DEFEAT REMAINING SAVAGES";
		 
		 //check for denship reaching the wall
		if (!denshipsWin && bossEntity1 != null && bossEntity1.getGridY() == mapBuffer + 6)
		{
			bossEntity1.setInvulnerable();
	 		denshipsWin = true;
	 		show_boss1_health = false;
	 		show_objective = false;
	 		// Records the tick at which the wall was reached and hides the boss bar and objective.
	 		eventWaitTimer.storeTime(map.getGameTicks());
		}
		 
		
 
		//player loses!
		if (denshipsWin && playerLoses == false)
		{
			dialogue_DenshipsWin();
			playerLoses = true;
		}
		
		//last dialogue, then end mission
		//transition to victory if all savages defeated and one short dialogue is
		//completed after all enemies destroyed
		if (!lastDialogue && map.playerTargetsRemaining() == 0 && denshipsKilled == 4)
		{
			lastDialogue = true;
			waitTimer.storeTime();
			show_objective = false;
		}
		// Waits more than 4000 on waitTimer's clock after the board is cleared before the closing
		// dialogue is queued.
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 4000)
		{
			//all is well
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}
		
		// An empty dialogueList means the closing lines have all been dismissed. The player is
		// made invulnerable so nothing can kill it during the outro.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			player.setInvulnerable();
			outroWaitTime = true;
		}
		
		//start timer and exit mission
		if (outroWaitTime && !gameOver)
		{
			// Setting gameOver first makes this block run a single time. The tick stored here is
			// what the exit step below measures against.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			
			// The achievements file is read, and the flag is written with commit and announced,
			// only if it was not already set. checkAchievements then runs every time.
			SharedPreferences sp = getSharedPreferences("achievements",Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_12_unlock_every_royal", false);
			if (!b)
			{
				SharedPreferences.Editor editor = sp.edit();
	            editor.putBoolean("achiev_12_unlock_every_royal", true);
	            editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_12_unlock_every_royal", "UNLOCK EVERY ROYAL SHIP");
				dialogueList.add(dialogue);
			}
			checkAchievements();
		}
		
		//end mission from victory!
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			unlockMission("act4_mission5");
			setNextMission("act4_mission5");
						
			// The ship flag must be read before unlockShip runs, or newUnlock could not tell a
			// first unlock from a repeat.
			SharedPreferences sp = this.getSharedPreferences("ships",Context.MODE_PRIVATE);
			if (sp.getBoolean("rf_phantom", false) == true)
				newUnlock = false;
			
			unlockShip("rf_phantom");
			
			// The splash names the phantom cruiser only on its first unlock; otherwise it gets
			// empty text.
			if (newUnlock)
				victorySplash("NEW SHIP UNLOCKED!\n\nPHANTOM CLASS CRUISER");
			else
				victorySplash("");
			
			finish();
		}
		
		// Mission events are evaluated before the shared per-frame logic in GameCore.
		super.checkConditionsForEvents(c);
	}
	
	//-----------------------------------------------------------------------------
	//resetMissionBooleans()
	//-----------------------------------------------------------------------------
	@Override
	public void resetMissionBooleans()
	{
		//reset booleans
		introDialogue =    true;
		// Returns the mission's flags and kill count to their starting values so the next event
		// pass replays the intro.
		denshipsWin = 	   false;
		lastDialogue = 	   false;
		outroWaitTime =   false;
		playerVictorious = false;
		gameOver =         false;
		denshipsKilled =   0;
	}
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//THEATRICS
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	private void spawnAllies()
  	{
  		//frigate
  		BasicEntity rf;
  		// An immobile frigate at a fixed grid spot, turned to heading (-1, 3) and marked as an
  		// ally.
  		rf = new BasicEntity("rf_broadside",  map, new GridPoint(mapBuffer + 4, mapBuffer + 11), new Point(),        gameContext);
  		rf.setAlliedWithPR();
  		rf.setIsAlly();
  		rf.toggleCanMove(false);
  		rf.setAllHeadings(new Heading(-1.0f, 3.0f));
  		map.addEntityToGrid(rf);
  		
  		//sniper turret
  		BasicEntity rf1;
  		// A sniper turret placed near the frigate. Unlike the frigate, it is not set immobile
  		// here.
  		rf1 = new BasicEntity("rf_turret_sniper_d",  map, new GridPoint(mapBuffer + 9, mapBuffer + 14), new Point(),        gameContext);
  		rf1.setAlliedWithPR();
  		rf1.setIsAlly();
  		map.addEntityToGrid(rf1);
  	}
	
	//-----------------------------------------------------------------------------
	private void spawnEscort(BasicEntity leash)
	{
		//spawn 3 space vehicles
		GridPoint gp;
		
		// Offsets are relative to the leash ship's grid point. For a denship at (mapBuffer + 6,
		// mapBuffer + 38): stinger at (+4, +37), seeker at (+6, +35), scavenger at (+1, +37), each
		// on a strong short-range leash to it.
		gp = new GridPoint(leash.getGridPoint().getX() - 2, leash.getGridPoint().getY() - 1);
		spawnStinger(gp, leash, true);
		
		gp = new GridPoint(leash.getGridPoint().getX() + 0, leash.getGridPoint().getY() - 3);
		spawnSeeker(gp, leash, true);    
		
		gp = new GridPoint(leash.getGridPoint().getX() - 5, leash.getGridPoint().getY() - 1);
		spawnScavenger2(gp, leash, true);    
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnRandomSmallAlly()
	{
		BasicEntity e;
		// A roll of 1 picks a decree ship and any other result picks a procyon.
		int x = dice.rollTotal(1, 2);
		if (x == 1)
		{
			// The spawn point depends on the player's row. Below mapBuffer + 12 it is (mapBuffer +
			// 0, mapBuffer + 16); otherwise it is (mapBuffer + 13, mapBuffer + 7).
			if (player.getGridY() < mapBuffer + 12)
				e = spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 16), player);
			else
				e = spawnDecree(new GridPoint(mapBuffer + 13, mapBuffer + 7), player);
		}
		else
		{
			if (player.getGridY() < mapBuffer + 12)
				e = spawnProcyon(new GridPoint(mapBuffer + 0, mapBuffer + 16), player);
			else
				e = spawnProcyon(new GridPoint(mapBuffer + 13, mapBuffer + 7), player);
		}
			
		return e;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnCruiser()
	{
		BasicEntity e;
		// Spawns on the side opposite the player. With the player's X below mapBuffer + 7, the
		// point is (mapBuffer + 16, mapBuffer + 23); otherwise it is (mapBuffer + 0, mapBuffer +
		// 24).
		if (player.getGridX() < mapBuffer + 7)
			e = spawnCruiser(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);
		else
			e = spawnCruiser(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);
			
		return e;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnBShip()
	{
		BasicEntity e;
		// Chooses its spawn point the same way as the no-argument spawnCruiser, by the player's X
		// against mapBuffer + 7.
		if (player.getGridX() < mapBuffer + 7)
			e = spawnBShip(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);
		else
			e = spawnBShip(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);
			
		return e;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash, boolean strongLeash)
	{
		// Single-cannon stinger on a short-range leash. A strong leash is only added when
		// requested.
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon",1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash)
			spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash, boolean strongLeash)
	{
		// Seeker with a single cannon, leashed short-range to the given ship.
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon",1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash)
			spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}	
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash, boolean strongLeash)
	{
		// Same seeker as spawnSeeker but armed with two buckshot.
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot",2);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash)
			spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash, boolean strongLeash)
	{
		// Scavenger with two cannons on a short-range leash.
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon",2);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash)
			spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash, boolean strongLeash)
	{
		// Scavenger armed with one sniper; spawnEscort uses this variant.
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper",1);
		spawnedDecree.setLeashingShortRange(leash);
		if (strongLeash)
			spawnedDecree.toggleStrongLeash(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash)
	{
		// Cruiser with two cannons, leashed mid-range to the player and facing negative Y.
		BasicEntity spawnedDecree = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon",2);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAllHeadings(new Heading(0.0f, -1.0f));
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash)
	{
		// Battleship with two cannons, facing negative Y and leashed mid-range to the player.
		BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
	  	spawnedDecree.setWeaponLoadout("cannon",2);
	  	spawnedDecree.setAllHeadings(new Heading(0.0f, -1.0f));
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	//spawnDenship(GridPoint gp, BasicEntity leash)
	//-----------------------------------------------------------------------------
	private BasicEntity spawnDenship(GridPoint gp, BasicEntity leash)
	{
		// A denship gets no weapon loadout or leash. It faces negative Y with thrust on, which
		// carries it from its spawn row toward the wall row checked in checkConditionsForEvents.
		BasicEntity ds = new BasicEntity("sv_denship",  map, gp, new Point(), gameContext);
		ds.setAllHeadings(new Heading(0.0f, -1.0f));
		ds.toggleThrust(true);
		map.addEntityToGrid(ds);
		return ds;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash)
	{
		// Procyon with two buckshot, a random heading and thrust, leashed mid-range to the player
		// and set allied with RF like the player.
		BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot",2);
		Heading h = new Heading();
		h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAlliedWithRF();
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	//-----------------------------------------------------------------------------
	private BasicEntity spawnDecree(GridPoint gp, BasicEntity leash)
	{
		// Decree with one sniper, random heading and thrust, leashed mid-range to the player and
		// marked as an ally.
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper",1);
		Heading h = new Heading();
		h.setRandomHeading();
		spawnedDecree.setHeading(h);
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		spawnedDecree.setAlliedWithPR();
		spawnedDecree.setIsAlly();
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}


	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//DIALOGUE
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	private void dialogue_Intro()
	{
		//spawn text boxes for this event
		Dialogue dialogue;

		// Lines are appended in speaking order, so the list order is the order they are shown.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Savages are using the Denships to breach the walls.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "If any of them get through, the walls will fall!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Then we won't let any of them past us.");
		dialogueList.add(dialogue);
	}
	

	//-----------------------------------------------------------------------------
	private void dialogue_DenshipsWin()
	{
		//spawn text boxes for this event
		//------------------------------------------
		Dialogue dialogue;

		// Queued once when the loss flag is first seen.
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "One of the Denships made it through!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Then we failed...");
		dialogueList.add(dialogue);
	}
	
	//-----------------------------------------------------------------------------
	private void dialogue_Last()
	{
		//spawn text boxes for this event
		//------------------------------------------
		Dialogue dialogue;

		//last dialogue
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "That's the last of the Denships sir!");
		// The first of eight closing lines. The outro step waits until all of them leave
		// dialogueList.
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "The Savages just keep coming...");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "They killed my whole family on Calligulan sir, let's make them pay.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Right, for everyone that died on Calligulan, we'll get ten of them.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Check with the Royal Command Ship. Where are we needed?");
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Royals have located several Savage Command Ships sir.");
		dialogueList.add(dialogue);
			
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Savages are coordinating their attacks from those ships.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Take us to the nearest one Navigator.");
		dialogueList.add(dialogue);
	}
		
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//ONTOUCHEVENT
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// Shared touch handling runs in GameCore, and this override always returns false, which
		// reports the event as not consumed.
		super.onTouchEvent(me);
		return false;
	}
}
