package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

/**
 * The mission runs as a chain of one-shot steps, each guarded by a boolean so it fires only once
 * across calls. Every flag must also be reset in resetMissionBooleans.
 */
public class BonusMission1Activity extends GameCore
{
	/**Dialogue sequence booleans, one for each event sequence*/
	private boolean		introDialogue 			= true,
						investigatingAsteroids 	= false,
						savagesSpawned			= false,
						lastDialogue			= false,
						outroWaitTime			= false,
						playerVictorious		= false,
						gameOver				= false;
	
	/**A timer for waiting x amount of time in various parts of the missions*/
	private Timer waitTimer = new Timer();
	
	
	/**Override of initializeGame(). In addition to default operations, sets First Captain
	 * Praught's heading. Also turns off objectives display.
	 */
	@Override
	public void initializeGame()
	{
		super.initializeGame();
		// Starts the player facing along negative y.
		player.setAllHeadings(new Heading(0.0f, -1.0f));
		show_objective = false;
	}
	
	/**Uses booleans to add Dialogue sequences and trigger mission events
	* through a chain of calls and responses
	*/
	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		// Cleared immediately so the intro dialogue is queued only once.
		if (introDialogue)
		{
			introDialogue = false;
			dialogue_Intro();
			currentObjective = "SEARCH THE AREA";
		}
		
		// introDialogue was cleared just above, so this runs in the same call as the intro and
		// turns on the objective and trigger squares at once. investigatingAsteroids keeps it from
		// repeating.
		if (!investigatingAsteroids && !introDialogue)
		{
			investigatingAsteroids = true;
			show_objective = true;
			toggleTriggerLocation(true);
			toggleObjectiveLocation(true);
		}
		// No boolean guards this step. Switching the trigger squares off first is what keeps the
		// wrecks dialogue and the spawn from happening again on later calls.
		if (playerEnteredTriggerArea())
		{
			toggleTriggerLocation(false);
			toggleObjectiveLocation(false);
			
			dialogue_Wrecks();
			currentObjective = "DESTROY THE SAVAGE PATROL";
			spawnSavages();
			savagesSpawned = true;
		}
		
		// savagesSpawned stops an enemy-free map before the spawn from counting as a win. Starting
		// the timer begins the 2000 wait before the closing dialogue.
		if (!lastDialogue && savagesSpawned && !map.checkForEnemies())
		{
			lastDialogue = true;
			waitTimer.storeTime();
			show_objective = false;
		}
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000)
		{	
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}
		
		// Waits until every queued dialogue is consumed, so the closing lines are read before the
		// outro. Invulnerability keeps the player alive through the remaining wait.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{	
			player.setInvulnerable();
			outroWaitTime = true;					
		}
		// Runs in the same call that set outroWaitTime and restarts waitTimer for the 1500 wait
		// before the mission ends.
		if (outroWaitTime && !gameOver)
		{
			gameOver = true;
			waitTimer.storeTime();
		}
		if (gameOver && waitTimer.getElapsed() > 1500)
		{
			unlockMission("bonus_mission_2");
			victorySplash("");
			finish();						
		}
		
		// The base class checks run after the mission steps on every call.
		super.checkConditionsForEvents(c);
	}
	
	/**Sets all non-constant booleans back to their initialized states, in effect
	 * resetting the chain of dialogue if the mission is restarted.
	 */
	@Override
	public void resetMissionBooleans()
	{
		// Must mirror the field initializers. A flag left out here keeps its old value on restart
		// and skips or repeats its step.
		introDialogue 			= true;
		investigatingAsteroids 	= false;
		savagesSpawned			= false;
		lastDialogue			= false;
		outroWaitTime			= false;
		playerVictorious		= false;
		gameOver				= false;
	}	
	
	/**
	 * When called, spawns new Savage vessels into grid space.
	 * 3 Seekers, 2 Scavengers
	 */
	private void spawnSavages()
	{
		// Coordinates are offsets from mapBuffer. All five spawns sit at second coordinate 18 to
		// 29, beyond the trigger row at 11.
		spawnSeeker( new GridPoint(mapBuffer + 4, mapBuffer + 29));
		spawnSeeker( new GridPoint(mapBuffer + 0, mapBuffer + 23));
		spawnSeeker( new GridPoint(mapBuffer + 13, mapBuffer + 18));
		spawnScavenger( new GridPoint(mapBuffer + 0, mapBuffer + 25));
		spawnScavenger( new GridPoint(mapBuffer + 13, mapBuffer + 29));
	}
	
	/**
	 * Spawns a Savage seeker at the given grid point and sets its options
	 */
	private void spawnSeeker(GridPoint gp)
	{
		// Points the ship at the player's position at spawn time, with thrust already on, and
		// leashes it to the player at mid range.
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Spawns a Savage scavenger at the given grid point and sets its options
	 */
	private void spawnScavenger(GridPoint gp)
	{
		// Same setup as spawnSeeker; only the entity type differs.
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Sets all GridSquares on upcoming asteroid fields to be objective locations
	 */	
	private void toggleObjectiveLocation(boolean enable)
	{
		// Marks a 4 by 3 block of 12 squares: first coordinate mapBuffer+5 to +8, second
		// coordinate mapBuffer+6 to +8.
		for (int i=0; i < 4; i++ ) {
		    for (int j=0; j < 3; j++)
				map.getGridSquare(mapBuffer + 5 + i, mapBuffer + 6 + j).setObjectiveLocation(enable);
		}
	}
	
	/**
	 * Sets the GridSquares along a row to be trigger areas
	 */	
	private void toggleTriggerLocation(boolean enable)
	{
		// The bound is inclusive, giving 14 squares: first coordinate 0 to 13, all at second
		// coordinate 11. That spans the first-coordinate range the spawns use.
		for (int i=0; i <= 13; i++)
			map.getGridSquare(mapBuffer + i, mapBuffer + 11).setTriggerArea(enable);
	}
	
	/**Adds Dialogue to the dialogue engine for the opening mission dialogue run*/
	private void dialogue_Intro()
	{
		Dialogue dialogue;
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"We are getting close to the Calligulan system, I'm not picking up anything.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"Any sign of ships? Transmissions? Signals?");
		dialogueList.add(dialogue);		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"Nothing yet First Captain.");
		dialogueList.add(dialogue);
	}
	
	/**Adds Dialogue to the dialogue engine for the dialogue run when reaching the wrecks*/
	private void dialogue_Wrecks()
	{
		Dialogue dialogue;
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"Those wrecks, those are from our Calligulan fleet...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"I'm getting a message, looks like someone might be alive on there.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"Hello? Someone's there?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"There's no hope, just leave me here.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"Sir, he looks badly wounded, I don't know how he's still breathing.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"What happened here? Who attacked you?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"How many are still alive on your ship?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"No one else. Everyone is dead. They're everywhere, so much blood...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"Hold it together, tell me what happened. We'll get you off of there soon.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"We had to protect Lady Praught-Rickens, we almost got her out...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"Right, I'm Sam Miko. Navigator aboard the Praught-Rickens Battleship Alamak-");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"What about Lady Praught-Rickens, where is she?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"I recognize you, you're William Praught.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"I'm... I'm sorry we couldn't get her out.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"The Vermeer killed her. She's gone.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"Damn! It was your job... your duty...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"The Vermeer did this?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"It was the Savages! But the Vermeer destroyed the Lady's ship as it fled.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"There were so many of them, the Savages gave us a choice: surrender or die.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"The Calligulan management chose to fight. The fools.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"Captain! Incoming ships!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_sam_miko",					"They must be back to finish the job...");
		dialogueList.add(dialogue);
	}
	
	/**Adds Dialogue to the dialogue engine for the final dialogue run at the end of the mission*/
	private void dialogue_Last()
	{
		Dialogue dialogue;
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"We have to check out Calligulan, see what's left.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"Find my cousin... I promised Leo I would protect her...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"First Captain, I keep getting faint signatures.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_navigator",					"I think there might be more Savages still out there.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught",			"We'll proceed with caution.");
		dialogueList.add(dialogue);
	}
	
	/**Override of onTouchEvent. Passes the event to the engine and reports it as unhandled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// The touch is still forwarded to the engine, but false is returned whatever the engine
		// did.
		super.onTouchEvent(me);
		return false;
	}

	
}
