/*
 * Drives one scripted mission as a chain of one-shot stages inside checkConditionsForEvents, each
 * guarded by its own flag and the flag of the stage before it. The stages run in this order: intro
 * dialogue, an enemy-ship cinematic, a camera fly-by toward the station, a two-minute survival
 * phase with timed and top-up enemy spawns plus an allied ship, a clean-up phase, and an ending
 * that unlocks rewards and finishes. Helper methods place BasicEntity objects at grid squares
 * offset by mapBuffer, and the dialogue helpers queue lines on dialogueList; several stages wait
 * for that list to empty. eventWaitTimer is shared by the timed stages, which works because only
 * one of them is waiting at any moment. resetMissionBooleans must restore every flag for the chain
 * to start again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act1Mission6Activity extends GameCore {

	/**
	 * camera is an invisible BasicEntity that the view follows during cinematics. It is recreated
	 * by loadCamera1 and loadCamera2, so the field always holds the latest one.
	 */
	private BasicEntity leo, wall, savageShip, camera;

	/**
	 * Each flag marks one stage as done or in progress. Blocks test a flag pair such as
	 * cinematic1Started && !cinematic1Ending, so each block fires once and only after its
	 * predecessor.
	 */
	private boolean introDialogue = true, firstTriggerArea = false, cinematic1Ready = false, cinematic1Started = false, cinematic1Ending = false, cinematic1Over = false, cameraReturnedToPlayer = false,
					cinematic2Ready = false, cinematic2Started = false, cinematic2Pause = false, cinematic2Ending = false, cinematic2Over = false, 
					surviveTime1 = false, finishedSurviveTime1 = false,
					initialWaveSpawned = false,
					tertiaryWaveSpawned = false, secondWaveSpawned = false, thirdWaveSpawned = false, fourthWaveSpawned = false, fifthWaveSpawned = false,
					moppingUp = false, cameraReturningToPlayer = false, lastDialogue = false, outroWaitTime = false,  
					gameOver = false;
	/**
	 * Milliseconds left in the survival phase: 120000 minus the ticks elapsed on surviveTimer.
	 */
	private int timeRemaining = 0;
	/**
	 * Grid square the second cinematic's camera is aimed at, once mirrored.
	 */
	private GridPoint stationSquare;
	private Timer waitTimer = new Timer();
	private TickTimer surviveTimer;

	public void initializeGame() {
		super.initializeGame();
		// mapBuffer is known only once the map is loaded.
		stationSquare = new GridPoint(mapBuffer + 19, mapBuffer + 6);
		// Hides the objective until the intro stage sets currentObjective and shows it.
		show_objective = false;
	}

	/**
	 * Stages are checked top to bottom in one call, so a stage whose condition is already true
	 * when its predecessor fires runs in the same call. An example is cinematic2Started right
	 * after cinematic2Ready. The base class runs only after the mission logic.
	 */
	public void checkConditionsForEvents(Canvas c)
	{
		// Re-aims the returning camera at the player's current position on every call, so it homes
		// in even if the player moves. This runs before the distance checks below.
		if (camera != null && cameraReturningToPlayer)
			camera.setVelocityHeading(camera.getHeadingToLocation(player.getRelativePosition()));
		
		if (introDialogue)
		{
			//Introduction
			introDialogue = false;
			dialogue_Intro();
			loadWallTurret();
			currentObjective = "FIND THE VERMEER BASE";
			show_objective = true;
			toggleTriggerArea1(true);
		}
		
		// Trigger area 1 is switched on in the intro block, so this can fire on the intro call
		// itself if the player already stands there.
		if (!firstTriggerArea && playerEnteredTriggerArea())
		{
			firstTriggerArea = true;
			toggleTriggerArea1(false);
			toggleTriggerArea2(true);
			cinematic1Ready = true;
		}
		
		// The camera follows the new enemy ship, and eventWaitTimer starts the 2500-tick hold
		// before its dialogue.
		if (cinematic1Ready && !cinematic1Started)
		{
			cinematic1Started = true;
			enableCinematicMode();
			loadSavageShip();
			setCameraEntity(savageShip);
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (cinematic1Started && !cinematic1Ending && eventWaitTimer.getElapsed(map.getGameTicks()) > 2500)
		{
			cinematic1Ending = true;
			dialogue_Encountered_Savage();
		}
		
		// Waits for the encounter dialogue to drain. A camera then starts at the enemy ship and
		// flies back to the player, and the wall turret placed at the intro begins acting.
		if (cinematic1Ending && !cinematic1Over && dialogueList.isEmpty())
		{
			cinematic1Over = true;
			loadCamera1();
			setCameraEntity(camera);
			cameraReturningToPlayer = true;
			wall.enableAI();
		}
		
		// The 100-unit distance ends the fly-back. Cinematic mode is switched off and the view
		// returns to the player.
		if (cinematic1Over && !cameraReturnedToPlayer && camera.getDistanceToEntity(player) < 100)
		{
			cameraReturningToPlayer = false;
			cameraReturnedToPlayer = true;
			disableCinematicMode();
			setCameraEntity(player);
		}
		
		// Trigger area 2 is live from the moment area 1 is entered. The cameraReturnedToPlayer guard
		// stops it from starting the second cinematic while the first still runs.
		if (!cinematic2Ready && cameraReturnedToPlayer && playerEnteredTriggerArea())
		{
			cinematic2Ready = true;
			enableCinematicMode();
			// The player's headings are reset and speed set to 1, so the ship drifts slowly while
			// the camera flies off at speed 6.
			player.setTargetHeading(new Heading());
			player.setVelocityHeading(new Heading());
			player.setVelocity(1);
			loadCamera2();
			setCameraEntity(camera);
		}
		
		if (cinematic2Ready && !cinematic2Started)
		{
			cinematic2Started = true;
		}
		
		// Once the camera is more than 600 units from the player, it stops and a background entity
		// appears at the turret's grid square.
		if (cinematic2Started && !cinematic2Pause && camera.getDistanceToEntity(player) > 600)
		{
			cinematic2Pause = true;
			camera.setVelocity(0);
			map.addEntityToGrid(new BasicEntity("bg_sn_ast_9", map, new GridPoint(mapBuffer + 11, mapBuffer + 10), new Point(), gameContext));
			eventWaitTimer.storeTime(map.getGameTicks());
			
			// Removes the cinematic's enemy ship only if it is still alive and at or left of
			// column 11.
			if (!savageShip.getIsDead() && savageShip.getGridX() <= mapBuffer + 11)
				savageShip.actionKill();
		}
		
		if (cinematic2Pause && !cinematic2Ending && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			cinematic2Ending = true;
			camera.setVelocity(6);
			cameraReturningToPlayer = true;
		}
		
		// Ends cinematic 2 and starts the survival clock. The camera entity is killed here, after
		// the view switches back to the player.
		if (cinematic2Ending && !cinematic2Over && player.getDistanceToEntity(camera) < 100)
		{
			cinematic2Over = true;
			surviveTime1 = true;
			surviveTimer = new TickTimer(map.getGameTicks(), 25);
			setCameraEntity(player);
			camera.actionKill();
			dialogue_Cinematic2();
			disableCinematicMode();
		}
		
		if (surviveTime1 && !finishedSurviveTime1)
		{
			// Seconds are padded to two digits. For example, timeRemaining 65432 gives 65432/60000
			// = 1 minute and 65432/1000 % 60 = 5 seconds, so the text reads "SURVIVE FOR 1:05".
			timeRemaining = 120000 - ((int)surviveTimer.getElapsed(map.getGameTicks()));
			if (timeRemaining / 1000 % 60 < 10)
				currentObjective = "SURVIVE FOR " + timeRemaining / 60000 + ":0" + timeRemaining / 1000 % 60;
			else
				currentObjective = "SURVIVE FOR " + timeRemaining / 60000 + ":" + timeRemaining / 1000 % 60;
		}
		
		//Keep enemies coming while fewer than two targets remain
		if (surviveTime1 && !moppingUp && map.playerTargetsRemaining() < 2)
		{
			if (player.getGridY() >= mapBuffer + 8)
				spawn_sv_Seeker(16, 0);
			else
				spawn_sv_Seeker(16, 15);
		}
		
		// Uses the timeRemaining computed above in the same call.
		if (surviveTime1 && !finishedSurviveTime1)
		{
			// Survival ends at 100 ms or less, not 0, so the countdown text never shows a negative
			// value.
			if (!finishedSurviveTime1 && timeRemaining <= 100)
				finishedSurviveTime1 = true;
			
			// timeRemaining is at most 120000 from the start, so this first seeker spawns on the
			// first survival call.
			if (timeRemaining <= 120000 && !initialWaveSpawned)
			{
				initialWaveSpawned = true;
				spawn_sv_Seeker(16, 5);
			}
			
			if (timeRemaining <= 102000 && !tertiaryWaveSpawned)
			{
				tertiaryWaveSpawned = true;
				if (player.getGridY() >= mapBuffer + 8) {}
			}
			
			if (timeRemaining <= 90000 && !secondWaveSpawned)
			{		
				secondWaveSpawned = true;
				if (player.getGridY() >= mapBuffer + 8)
					spawn_sv_Seeker(16, 0);
				else
					spawn_sv_Seeker(16, 15);
			}
			
			if (timeRemaining <= 60000 && !thirdWaveSpawned)
			{
				thirdWaveSpawned = true;
				if (player.getGridY() >= mapBuffer + 8)
					spawn_sv_Seeker(18, 0);
				else
					spawn_sv_Seeker(18, 15);
				
				// The 60000 ms wave also queues the call for help and brings in the allied ship.
				dialogue_Call_Leo();
				loadLeo();
			}
			
			if (timeRemaining <= 45000 && !fourthWaveSpawned)
			{
				fourthWaveSpawned = true;
				if (player.getGridY() >= mapBuffer + 8)
					spawn_sv_Seeker(16, 0);
				else
					spawn_sv_Seeker(16, 15);
			}
			
			if (timeRemaining <= 30000 && !fifthWaveSpawned)
			{
				fifthWaveSpawned = true;
				if (player.getGridY() >= mapBuffer + 8) {}
			}
		}
		
		if (finishedSurviveTime1 && !moppingUp)
		{
			moppingUp = true;
			dialogue_MoppingUp();
			currentObjective = "FINISH OFF STRAGGLERS";
			if (player.getGridY() >= mapBuffer + 8)
				spawn_sv_Seeker(16, 0);
			else
				spawn_sv_Seeker(16, 15);
		}
		
		// When no enemies remain, the objective is hidden and eventWaitTimer starts a 2000-tick
		// delay before the final dialogue.
		if (moppingUp && !lastDialogue && !map.checkForEnemies())
		{
			lastDialogue = true;
			show_objective = false;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			playerVictorious = true;
			// Invulnerability keeps the player alive during the closing dialogue.
			player.setInvulnerable();
			dialogue_Last();
		}
		
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		// Starts the 1500-tick wait before leaving, after the achievement check.
		if (outroWaitTime && !gameOver)
		{
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			unlockMission("act1_mission7");
			setNextMission("act1_mission7");
			SharedPreferences preferences = getSharedPreferences("hardpoints", MODE_PRIVATE);
			
			//Check if Mine hardpoint is previously unlocked
			boolean newUnlock;
			// The flag is read before unlockHardpoint, so newUnlock is true only the first time
			// this mission is won. Only then does the splash list the new ship and weapon.
			if (preferences.getBoolean("mine", false))
				newUnlock = false;
			else
				newUnlock = true;
			
			unlockHardpoint("mine");
			preferences = getSharedPreferences("ships", MODE_PRIVATE);
			unlockShip("pr_ross");
			
			if (newUnlock)
				victorySplash("NEW SHIP UNLOCKED!\nROSS CLASS FRIGATE\n\nNEW WEAPON UNLOCKED!\nMINELAYER");
			else
				victorySplash("");
			// finish() closes the activity after the next mission is unlocked and selected.
			finish();
		}
		
		super.checkConditionsForEvents(c);
	}

	/**
	 * Restores every stage flag to its declared starting value, plus timeRemaining and the
	 * inherited playerVictorious. A flag left true here would skip its stage on the next run.
	 */
	public void resetMissionBooleans()
	{
		introDialogue = true;
		firstTriggerArea = false;
		cinematic1Ready = false;
		cinematic1Started = false;
		cinematic1Ending = false;
		cinematic1Over = false;
		cameraReturnedToPlayer = false;
		cinematic2Ready = false;
		cinematic2Started = false;
		cinematic2Pause = false;
		cinematic2Ending = false;
		cinematic2Over = false;
		
		surviveTime1 = false;
		finishedSurviveTime1 = false;
		timeRemaining = 0;
		initialWaveSpawned = false;
		tertiaryWaveSpawned = false;
		secondWaveSpawned = false;
		thirdWaveSpawned = false; 
		fourthWaveSpawned = false;
		fifthWaveSpawned = false;
		
		moppingUp = false;
		cameraReturningToPlayer = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Spawns the camera at the enemy ship's exact position, aimed and moving at speed 6 toward the
	 * player. It needs savageShip to be loaded, which cinematic 1 ensures.
	 */
	private void loadCamera1()
	{
		camera = new BasicEntity("camera", map, savageShip.getGridPoint(), savageShip.getXYpoint(), gameContext);
		camera.setHeading(camera.getHeadingToLocation(player.getRelativePosition()));
		camera.setVelocityHeading(new Heading(camera.getHeading()));
		camera.setVelocity(6);
		map.addEntityToGrid(camera);
	}
	
	/**
	 * The camera starts on the player's position. The heading to stationSquare is negated on x
	 * before use, so the camera flies on the mirror of that direction.
	 */
	private void loadCamera2()
	{
		camera = new BasicEntity("camera", map, player.getGridPoint(), player.getXYpoint(), gameContext);
		//Heading towards the station, mirrored on the x axis
		Heading h = new Heading(camera.getHeadingToGridSquare(stationSquare));
		h.setHeading(-h.getX(), h.getY());
		camera.setHeading(h);
		camera.setVelocityHeading(new Heading(camera.getHeading()));
		camera.setVelocity(6);
		map.addEntityToGrid(camera);
	}
	
	/**
	 * The enemy ship enters at column 2, row 15, facing the player with thrust on. It is not
	 * leashed, unlike spawned seekers.
	 */
	private void loadSavageShip()
	{
		savageShip = new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer + 2, mapBuffer + 14), new Point(), gameContext);
		savageShip.setWeaponLoadout("cannon", 2);
		savageShip.setHeading(savageShip.getHeadingToLocation(player.getRelativePosition()));
		savageShip.toggleThrust(true);
		map.addEntityToGrid(savageShip);
	}
	
	/**
	 * The turret is placed with AI disabled; cinematic 1 enables it once the camera starts back.
	 */
	private void loadWallTurret()
	{
		wall = new BasicEntity("vc_turret_wall_cannon_l", map, new GridPoint(mapBuffer + 11, mapBuffer + 10), new Point(), gameContext);
		wall.setTurretWeapons("cannon", "buckshot", 1);
		wall.disableAI();
		map.addEntityToGrid(wall);
	}
	
	/**
	 * The allied ship enters on the edge row opposite the player's half, like the seekers. It
	 * cannot be killed and is held within 600 units of the player by a strong short-range leash.
	 */
	private void loadLeo()
	{
		int leox, leoy;
		if (player.getGridY() >= mapBuffer + 8)
		{
			leox = mapBuffer + 16;
			leoy = mapBuffer + 0;
		}
		else
		{
			leox = mapBuffer + 17;
			leoy = mapBuffer + 15;
		}
		
		leo = new BasicEntity("leo_carina", map, new GridPoint(leox, leoy), new Point(), gameContext);
		leo.setInvulnerable();
		leo.setLeashingShortRange(player);
		leo.toggleStrongLeash(true);
		leo.setStrongLeashDistance(600);
		map.addEntityToGrid(leo);
	}
	
	/**
	 * x and y are offsets from mapBuffer. For example, (16, 15) places the seeker at grid square
	 * (mapBuffer+16, mapBuffer+15), aimed at the player with thrust on and leashed at mid range.
	 */
	private void spawn_sv_Seeker(int x, int y)
	{
		BasicEntity seeker = new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer + x, mapBuffer + y), new Point(), gameContext);
		seeker.setWeaponLoadout("cannon", 2);
		seeker.setTargetHeading(seeker.getHeadingToLocation(player.getRelativePosition()));
		seeker.toggleThrust(true);
		seeker.setLeashingMidRange(player);
		map.addEntityToGrid(seeker);
	}
	
	/**
	 * Marks or clears the 3x3 block of columns 13 to 15 and rows 2 to 4 as an objective location.
	 */
	private void toggleObjectiveLocation(boolean toggle)
	{
		map.getGridSquare(mapBuffer + 13, mapBuffer + 3).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 3).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 3).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 13, mapBuffer + 4).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 4).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 4).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 13, mapBuffer + 2).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 2).setObjectiveLocation(toggle);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 2).setObjectiveLocation(toggle);
	}
	
	/**
	 * Trigger area 1 covers two squares on row 7, at columns 4 and 5.
	 */
	private void toggleTriggerArea1(boolean toggle)
	{
		map.getGridSquare(mapBuffer + 4, mapBuffer + 7).setTriggerArea(toggle);
		map.getGridSquare(mapBuffer + 5, mapBuffer + 7).setTriggerArea(toggle);
	}
	
	/**
	 * Trigger area 2 covers column 12 across rows 10 to 12.
	 */
	private void toggleTriggerArea2(boolean toggle)
	{
		map.getGridSquare(mapBuffer + 12, mapBuffer + 10).setTriggerArea(toggle);
		map.getGridSquare(mapBuffer + 12, mapBuffer + 11).setTriggerArea(toggle);
		map.getGridSquare(mapBuffer + 12, mapBuffer + 12).setTriggerArea(toggle);
	}
	
	/**
	 * Lines are appended to dialogueList in order, and stages that wait for the list to empty wait
	 * for all of them.
	 */
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, the Vermeer processing facility should be just ahead.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "I'll take out the base. Command Leo Carina to stay back, I don't need him stealing my thunder.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Yes sir. I hope this doesn't take too long. This nebula gives me the creeps.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Encountered_Savage()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That's not a Vermeer ship...");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "It's probably one of the Savages, their tribes riddle this ghastly place.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Strange they would come so close to a Vermeer facility.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Cinematic2()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Vermeer were butchered! I'm not picking up any signals- it's a ghost town.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "The King knows we are partners, perhaps he had them removed to weaken our support.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That might explain the Royal Admiral we found.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "First Captain Praught! Incoming ships, lots of them!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Vermeer? Royals?");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I believe they're Savages sir.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Call_Leo()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I've never heard of this many Savages working together.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "They must really hate the Vermeer.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Damn, there are just too many of them, get Leo down here!");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Finally realized you need help? Heh, my fiance would hate to lose her cousin.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_MoppingUp()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, the Savages are running.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Give a show of force, they run for the hills. That's the way it's always been.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Let's finish off the stragglers.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Last()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I guess we owe you one, Second Captain.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "It's my pleasure, but try not to let that boy get you killed.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Leo, I could-");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "You could what?");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Have you shot for insubordination?");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_leo_carina", "Yes First Captain, your gratitude is noted.");
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, take us back to the graveyard.");
		dialogueList.add(dialogue);
	}
	
	/**
	 * Passes the event to the base class and returns false whatever that call returns.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return false;
	}
}
