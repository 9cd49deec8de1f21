/*
 * Plays a scripted, non-interactive credits sequence as a mission. A per-call tick counter picks
 * the credit text. A chain of one-shot boolean latches moves through four staged scenes. Each
 * scene change clears the shared ship and terrain slots, swaps the tileset and backdrop, then
 * spawns new scripted entities, so the same four ship fields mean different ships in each scene.
 * eventWaitTimer measures game-tick delays inside scenes, and waitTimer measures the last pause
 * before the bonus mission is unlocked and the activity finishes.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class CreditsMissionActivity extends GameCore {

	/**
	 * Camera anchor placed on the grid in initializeGame; scene 2 leashes ships relative to its
	 * cell, and scene 3 moves it up one row.
	 */
	private BasicEntity camera;
	/**
	 * Incremented once per checkConditionsForEvents call; it drives both the credit text windows
	 * and the explosion cadence in scenes 1 and 3.
	 */
	private int counter = 0;
	/**
	 * Only ever moves forward, 1 to 4, and each transition happens inside a block guarded by the
	 * previous scene's number.
	 */
	private int currentScene = 1;
	/**
	 * Scene latches: each flips once and is never reset, so the block it guards runs at most once.
	 */
	private boolean Scene1Start = true;
	private boolean Scene1ShotsFired = false;
	private boolean princessDead = false;
	private boolean Scene3ShotsFired = false;
	private boolean cruiserDead = false;
	private boolean leoFlyby = false;
	
	/**
	 * Scene 4 latches for the staggered ship starts and the outro chain paradeOver,
	 * playerVictorious, outroWaitTime, gameOver.
	 */
	private boolean playerStarted = false;
	private boolean ship1Started = false;
	private boolean ship2Started = false;
	private boolean ship3Started = false;
	private boolean ship4Started = false;
	private boolean paradeOver = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	/**
	 * Unlike eventWaitTimer, this one is stored and read without game ticks and only times the
	 * final pause.
	 */
	private Timer waitTimer = new Timer(); 
	
	/**
	 * Terrain slots shared by all scenes: scene 1 fills three, scene 2 one, scene 3 two, scene 4
	 * all four; clearTerrain empties them between scenes.
	 */
	private BasicEntity terrain1 = null;
	private BasicEntity terrain2 = null;
	private BasicEntity terrain3 = null;
	private BasicEntity terrain4 = null;
	
	/**
	 * Ship slots reused by every scene and emptied by clearShips, so code that reads shipN must
	 * only run in the scene that filled it.
	 */
	private BasicEntity ship1 = null;
	private BasicEntity ship2 = null;
	private BasicEntity ship3 = null;
	private BasicEntity ship4 = null;
	
	@Override
	public void loadPlayerShip() {

		playershipType = "pr_frigate";

		playerNumHardpoints = 4;

		// Each pass appends "cannon_2" and reads it back at index i-1, which assumes
		// playerHardpoints is empty on entry.
		for (int i = 1; i <= 6; i++) {
			playerHardpoints.add("cannon_2");
			String tempHP = playerHardpoints.get(i-1);
			// Strips every non-digit, so "cannon_2" gives "2": rating 2 and cannon cooldown 2 *
			// 1100 = 2200.
			String tempString = tempHP.replaceAll("[\\D]", "");
			int tempRating = 1;
			// A name with no digits keeps the default rating of 1.
			if(!tempString.equals("")){
				tempRating = Integer.parseInt(tempString);
			}
			playerHardpointsRatings.add(tempRating);
			if(tempHP.contains("cannon")){
				playerHardpointsCooldowns.add(tempRating * 1100);
			}else if(tempHP.contains("side_thruster")){
				playerHardpointsCooldowns.add(500);
			}else{
				playerHardpointsCooldowns.add(1000);
			}
		}

		playershipEngine = 2;
	}

	@Override
	public void initializeGame(){
		// Runs the base setup, then marks the player allied with three factions.
		super.initializeGame();
		player.setAlliedWithRF();
		player.setAlliedWithVC();
		player.setAlliedWithSV();
		
		// The camera sits at column mapBuffer+9, row mapBuffer+8 and is registered as the camera
		// entity.
		camera = new BasicEntity("camera", map, new GridPoint(mapBuffer + 9, mapBuffer + 8), new Point(), gameContext);
		map.addEntityToGrid(camera);
		setCameraEntity(camera);
		
		// The backdrop and tileset are set before scene 1 terrain is spawned on top of them.
		setScene("deep_space");
		spawnScene1Terrain();
		
		enableCinematicMode();
		
	}

	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		
		counter++;
		
		// Credits text shown in timed windows of the tick counter
		if(counter > 15)
		{
			// Text changes only after tick 15. Ticks in the gaps, for example 130 between 120 and
			// 165, and anything from 900 on, set an empty string.
			if(counter < 120)
				creditsText = "Game Design\n\nAlex Morgan\nSam Rivers";
			else if(counter > 165 && counter < 240)
				creditsText = "Programming\n\nAlex Morgan\n\n\n\nStory, Art and Character Design\n\nSam Rivers";
			else if(counter > 270 && counter < 325)
				creditsText = "Soundtrack\n\nKTR\nwww.soundtrack.example";
			else if(counter > 375 && counter < 500)
				creditsText = "Special Thanks To\n\nAda, Noel, Kim, Oscar, Rosa,\nTova, and Yuri\n\nThank you to all of our friends and family\n who put up with us and helped improve the game.\n\nThank you to the creators of Blender\nblender.org";
			else if(counter > 540 && counter < 900)
				creditsText = "Most of all, thank you for playing our game.\nWe hope you enjoyed playing it as much as we enjoyed making it.";
			else
				creditsText = "";
		}
		
		// Scene 1
		if(currentScene == 1 && Scene1Start){
			
			// Cleared at once so the scene 1 frigate is spawned only on the first call.
			Scene1Start = false;
			
			// Starts at the left edge at row mapBuffer+13 with heading (3, -2), so it drifts right
			// and up at speed 2.1.
			ship1 = new BasicEntity("princess", map, new GridPoint(mapBuffer + 0, mapBuffer + 13), new Point(), gameContext);
			ship1.disableAI();
			ship1.setAllHeadings(new Heading(3, -2));
			ship1.setVelocity(2.1f);
    		map.addEntityToGrid(ship1);
		}
		
		if(currentScene == 1 && !Scene1ShotsFired){
			
			// Alternates two explosion types every 5 ticks on ship1's cell. Each pixel offset is
			// 1d4 * 10 + 30, so a roll of 3 gives 60, and offsets range from 40 to 70.
			if(counter%10 == 0){
				int x = dice.rollTotal(1, 4) * 10 + 30;
				int y = dice.rollTotal(1, 4) * 10 + 30;
				BasicEntity exp = new BasicEntity("cannon_shot_explosion_1", map,
						ship1.getGridPoint(), new Point(x, y),
						gameContext);
				map.addEntityToGrid(exp);
			}
			if(counter%10 == 5){
				int x = dice.rollTotal(1, 4) * 10 + 30;
				int y = dice.rollTotal(1, 4) * 10 + 30;
				BasicEntity exp = new BasicEntity("cannon_shot_explosion_2", map,
						ship1.getGridPoint(), new Point(x, y),
						gameContext);
				map.addEntityToGrid(exp);
			}

			// Once ship1 passes column mapBuffer+7, the enemy shots are spawned once and the
			// explosions stop.
			if(ship1 != null)
				if(ship1.getGridX() > mapBuffer + 7){
					
					Scene1ShotsFired = true;
					spawnVermeerBullets();
					
				}
			
		}
		
		if(currentScene == 1 && Scene1ShotsFired && !princessDead){
			
			// Past column mapBuffer+8 the frigate dies, and the cruiser group spawns into slots 2
			// to 4.
			if(ship1.getGridX() > mapBuffer + 8){
				
				ship1.actionDeath();
				princessDead = true;
				spawnVermeerScene1();
				
			}
			
		}
			
		if(currentScene == 1 && princessDead){
			
			// ship2 here is the vc_cruiser from spawnVermeerScene1, which heads almost straight
			// up. Clearing comes before spawning because the spawn methods overwrite the same
			// slots, and a later clear would remove the new ships.
			if(ship2.getGridY() < mapBuffer + 1){
				
				//Move to next scene
				currentScene = 2;
				clearShips();
				clearTerrain();
				setScene("grave_yard");
				spawnScene2Terrain();
				spawnScene2Ships();
				
				// Starts the scene 2 wait measured in game ticks.
				eventWaitTimer.storeTime(map.getGameTicks());
				
			}
			
		}
		
		// Scene 2
		if(currentScene == 2){
			
			// After 24000 elapsed ticks, scene 2 ends and scene 3 is built.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 24000)
			{
				currentScene = 3;
				clearShips();
				clearTerrain();
				setScene("spider_nebula");
				// Shifts the camera up one row before scene 3 entities are placed.
				camera.setMapGridLocation(new GridPoint(camera.getGridPoint().getX(), camera.getGridPoint().getY() - 1));
				spawnScene3Terrain();
				spawnScene3Ships();
			}
			
		}
		
		// Scene 3
		if(currentScene == 3 && !Scene3ShotsFired){
			
			// Same explosion pattern as scene 1, now centred on ship4, the scene 3 cruiser.
			if(counter%10 == 0){
				int x = dice.rollTotal(1, 4) * 10 + 30;
				int y = dice.rollTotal(1, 4) * 10 + 30;
				BasicEntity exp = new BasicEntity("cannon_shot_explosion_1", map,
						ship4.getGridPoint(), new Point(x, y),
						gameContext);
				map.addEntityToGrid(exp);
			}
			if(counter%10 == 5){
				int x = dice.rollTotal(1, 4) * 10 + 30;
				int y = dice.rollTotal(1, 4) * 10 + 30;
				BasicEntity exp = new BasicEntity("cannon_shot_explosion_2", map,
						ship4.getGridPoint(), new Point(x, y),
						gameContext);
				map.addEntityToGrid(exp);
			}
			
			// ship4 moves left on heading (-3, 2). Crossing column mapBuffer+7 fires the shots
			// once and starts the timer for its death.
			if(ship4 != null)
				if(ship4.getGridX() < mapBuffer + 7){
					
					Scene3ShotsFired = true;
					spawnPraughtBullets();
					eventWaitTimer.storeTime(map.getGameTicks());
					
				}
			
		}
		
		if(currentScene == 3 && Scene3ShotsFired && !cruiserDead){
			
			// Waits more than 1000 ticks after the shots, then kills ship4 if it is still left of
			// column mapBuffer+7.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 1000){
				if(ship4.getGridX() < mapBuffer + 7){
					
					ship4.actionDeath();
					cruiserDead = true;
					
				}
			}
			
		}
			
		if(currentScene == 3 && cruiserDead && !leoFlyby){
			
			// spawnScene3Ships gives ships 1 to 3 no velocity, so they hold position until this
			// single speed-up to 3.2.
			leoFlyby = true;
			
			ship1.setVelocity(3.2f);
			ship2.setVelocity(3.2f);
			ship3.setVelocity(3.2f);
			
		}
			
		if(currentScene == 3 && leoFlyby){
			
			// ship2 is the leo_carina; when it reaches the top rows, scene 4 is built and its
			// timer started.
			if(ship2.getGridY() < mapBuffer + 1){
				
				//Move to next scene
				currentScene = 4;
				clearShips();
				clearTerrain();
				setScene("purple_gardens");
				spawnScene4Terrain();
				spawnScene4Ships();
				
				eventWaitTimer.storeTime(map.getGameTicks());

				
			}
			
		}
		
		// Scene 4: ships start one after another
		if(currentScene == 4 && !ship1Started){
			
			// Staggered starts measured from the scene 4 timer: ship1 at 500, player 5000, ship2
			// 10000, ship3 15000, ship4 19000 ticks.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 500)
			{
				ship1Started = true;
				ship1.setVelocity(1f);
			}
			
		}
		
		if(currentScene == 4 && !playerStarted){
			
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 5000)
			{
				playerStarted = true;
				player.setVelocity(1f);
			}
			
		}
		
		if(currentScene == 4 && !ship2Started){
			
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 10000)
			{
				ship2Started = true;
				ship2.setVelocity(1f);
			}
			
		}
		
		if(currentScene == 4 && !ship3Started){
			
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 15000)
			{
				ship3Started = true;
				ship3.setVelocity(1f);
			}
			
		}
		
		if(currentScene == 4 && !ship4Started){
			
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 19000)
			{
				ship4Started = true;
				ship4.setVelocity(1f);
			}
			
		}
		
		// Hide ships once they turn back
		if(currentScene == 4 && ship1.getVelocityHeading().getX() < 0)
		{
			// A negative x heading means the ship has turned back; it is stopped and hidden. These
			// checks run on every call because they have no latch.
			ship1.setVelocity(0f);
			ship1.isVisible = false;
		}
		
		if(currentScene == 4 && ship2.getVelocityHeading().getX() < 0)
		{
			ship2.setVelocity(0f);
			ship2.isVisible = false;
		}
		
		if(currentScene == 4 && ship3.getVelocityHeading().getX() < 0)
		{
			ship3.setVelocity(0f);
			ship3.isVisible = false;
		}
		
		if(currentScene == 4 && !paradeOver && ship4.getVelocityHeading().getX() < 0)
		{
			ship4.setVelocity(0f);
			ship4.isVisible = false;
			// Only ship4, the last to start, ends the parade and restarts the timer for the outro
			// delay.
			paradeOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// The player is handled like the parade ships but does not affect paradeOver.
		if(currentScene == 4 && player.getVelocityHeading().getX() < 0)
		{
			player.setVelocity(0f);
			player.isVisible = false;
		}
		
		if(paradeOver && !playerVictorious)
		{
			// Two thousand ticks after the parade ends, the outro begins and the timer is stored
			// again.
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
			{
				playerVictorious = true;
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}
		
		
		if(playerVictorious && !outroWaitTime)
		{	
			// The outro waits until dialogueList is empty, then makes the player invulnerable.
			if(dialogueList.isEmpty()){
				
	    		player.setInvulnerable();
	    		outroWaitTime = true;
		    }
			
		}

		if(outroWaitTime && !gameOver)
		{
			// Latched so waitTimer is stored only once; otherwise every call would restart the
			// pause.
			gameOver = true;
			waitTimer.storeTime();
		}
		if(gameOver)
		{
			// After more than 1500 on waitTimer, the bonus mission is unlocked, set as next, and
			// the activity finishes.
			if(waitTimer.getElapsed() > 1500){
				unlockMission("bonus_mission_1");
				setNextMission("bonus_mission_1");
				finish();
			}
		}
		
		// The base event handling runs after all script state for this call is updated.
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans(){
		
		
	}

	/**
	 * Kills the current backdrop, which assumes one already exists, switches the tileset, and adds
	 * a new backdrop directly to grid square (0, 1).
	 */
	private void setScene(String tileset){
		backdrop.actionKill();
		map.setMapTileSet(tileset);
		backdrop = new BasicEntity("bg_backdrop", map,
				new GridPoint(0, 0), new Point(0, 0),
				gameContext);
		map.getGridSquare(0, 1).addEntity(backdrop);
	}
	
	/**
	 * Three scene 1 doodads fill terrain slots 1 to 3.
	 */
	private void spawnScene1Terrain(){
		
		//Spawn Calligulan
		terrain1 = new BasicEntity("doodad_calligulan", map, new GridPoint(mapBuffer + 4, mapBuffer + 4), new Point(), gameContext);
		map.addEntityToGrid(terrain1);
		
		//Spawn wreck 1
		terrain2 = new BasicEntity("doodad_wrecked_praught_7", map, new GridPoint(mapBuffer + 7, mapBuffer + 8), new Point(), gameContext);
		map.addEntityToGrid(terrain2);
	
		//Spawn wreck 2
		terrain3 = new BasicEntity("doodad_wrecked_praught_10", map, new GridPoint(mapBuffer + 12, mapBuffer + 5), new Point(), gameContext);
		map.addEntityToGrid(terrain3);	
		
	}

	/**
	 * Scene 2 uses only terrain1.
	 */
	private void spawnScene2Terrain(){
		
		//Spawn Knifeship
		terrain1 = new BasicEntity("bg_gy_knifeship_1", map, new GridPoint(mapBuffer + 6, mapBuffer + 10), new Point(), gameContext);
		map.addEntityToGrid(terrain1);
		
	}
	
	/**
	 * Two asteroids fill terrain slots 1 and 2.
	 */
	private void spawnScene3Terrain(){
		
		//Spawn Asteroid 1
		terrain1 = new BasicEntity("bg_sn_ast_1", map, new GridPoint(mapBuffer + 3, mapBuffer + 3), new Point(), gameContext);
		map.addEntityToGrid(terrain1);
		
		//Spawn Asteroid 2
		terrain2 = new BasicEntity("bg_sn_ast_8", map, new GridPoint(mapBuffer + 13, mapBuffer + 7), new Point(), gameContext);
		map.addEntityToGrid(terrain2);
		
	}
	
	/**
	 * Four walls fill every terrain slot across the top rows.
	 */
	private void spawnScene4Terrain(){
		
		//Spawn Wall 1
		terrain1 = new BasicEntity("bg_pg_wall_gov", map, new GridPoint(mapBuffer + 0, mapBuffer + 0), new Point(), gameContext);
		map.addEntityToGrid(terrain1);
		
		//Spawn Wall 2
		terrain2 = new BasicEntity("bg_pg_wall_garden", map, new GridPoint(mapBuffer + 5, mapBuffer + 1), new Point(), gameContext);
		map.addEntityToGrid(terrain2);
		
		//Spawn Wall 3
		terrain3 = new BasicEntity("bg_pg_wall_temple", map, new GridPoint(mapBuffer + 10, mapBuffer + 1), new Point(), gameContext);
		map.addEntityToGrid(terrain3);
		
		//Spawn Wall 4
		terrain4 = new BasicEntity("bg_pg_wall_small", map, new GridPoint(mapBuffer + 14, mapBuffer + 3), new Point(), gameContext);
		map.addEntityToGrid(terrain4);
		
	}
	
	/**
	 * Each slot is killed and then nulled, so a later call skips it instead of killing it twice.
	 */
	private void clearTerrain(){
		
		if(terrain1 != null){
			terrain1.actionKill();
			terrain1 = null;
		}
		
		if(terrain2 != null){
			terrain2.actionKill();
			terrain2 = null;
		}
		
		if(terrain3 != null){
			terrain3.actionKill();
			terrain3 = null;
		}
		
		if(terrain4 != null){
			terrain4.actionKill();
			terrain4 = null;
		}
		
		// Clears movement blocking on columns mapBuffer+2 to mapBuffer+16 and rows mapBuffer+2 to
		// mapBuffer+13, so that area is open again before new terrain is placed.
		for(int i=0; i < 15; i++)
		{
			for(int j=0; j < 12; j++)
			{
				map.getGridSquare(mapBuffer + i + 2, mapBuffer + j + 2).setBlocksMovement(false);
			}
		}
		
	}
	
	/**
	 * Each ship is hidden before it is killed and then nulled, so a repeated call skips empty
	 * slots.
	 */
	private void clearShips(){
		
		if(ship1 != null){
			ship1.isVisible = false;
			ship1.actionKill();
			ship1 = null;
		}
		
		if(ship2 != null){
			ship2.isVisible = false;
			ship2.actionKill();
			ship2 = null;
		}
		
		if(ship3 != null){
			ship3.isVisible = false;
			ship3.actionKill();
			ship3 = null;
		}
		
		if(ship4 != null){
			ship4.isVisible = false;
			ship4.actionKill();
			ship4 = null;
		}
		
	}
	
	/**
	 * Three cruiser-group ships start on row mapBuffer+13 with heading (1, -15), almost straight
	 * up at speed 2.6. ship2 is the one the scene 1 transition watches.
	 */
	private void spawnVermeerScene1(){
		
		ship2 = new BasicEntity("vc_cruiser", map, new GridPoint(mapBuffer + 9, mapBuffer + 13), new Point(5, 50), gameContext);
		ship2.setAllHeadings(new Heading(1, -15));
		ship2.setVelocity(2.6f);
		ship2.disableAI();
		map.addEntityToGrid(ship2);
				
		ship3 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 11, mapBuffer + 13), new Point(5, 30), gameContext);
		ship3.setAllHeadings(new Heading(1, -15));
		ship3.setVelocity(2.6f);
		ship3.disableAI();
		map.addEntityToGrid(ship3);
		
		ship4 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer + 7, mapBuffer + 13), new Point(5, 20), gameContext);
		ship4.setAllHeadings(new Heading(1, -15));
		ship4.setVelocity(2.6f);
		ship4.disableAI();
		map.addEntityToGrid(ship4);
		
		
	}
	
	/**
	 * All three are allied with PR and strongly leashed near the camera's cell, with leash
	 * distances of 250 for the cruiser and 300 for the stingers.
	 */
	private void spawnScene2Ships(){
		
		ship2 = new BasicEntity("vc_cruiser", map, new GridPoint(mapBuffer + 13, mapBuffer + 7), new Point(), gameContext);
		ship2.setAlliedWithPR();
		ship2.setAllHeadings(new Heading(-15, -1));
		ship2.setVelocity(2.6f);
		ship2.setLeashingShortRange(new GridPoint(camera.getGridPoint().getX() - 1, camera.getGridPoint().getY() + 0));
		ship2.toggleStrongLeash(true);
		ship2.setStrongLeashDistance(250);
		map.addEntityToGrid(ship2);
				
		ship3 = new BasicEntity("sv_stinger", map, new GridPoint(mapBuffer + 1, mapBuffer + 5), new Point(), gameContext);
		ship3.setAlliedWithPR();
		ship3.setAllHeadings(new Heading(15, 1));
		ship3.setVelocity(2.6f);
		ship3.setLeashingShortRange(new GridPoint(camera.getGridPoint().getX() - 1, camera.getGridPoint().getY() - 2));
		ship3.toggleStrongLeash(true);
		ship3.setStrongLeashDistance(300);
		map.addEntityToGrid(ship3);
		
		ship4 = new BasicEntity("sv_stinger", map, new GridPoint(mapBuffer + 0, mapBuffer + 8), new Point(), gameContext);
		ship4.setAlliedWithPR();
		ship4.setAllHeadings(new Heading(15, -1));
		ship4.setVelocity(2.6f);
		ship4.setLeashingShortRange(new GridPoint(camera.getGridPoint().getX() - 1, camera.getGridPoint().getY() - 2));
		ship4.toggleStrongLeash(true);
		ship4.setStrongLeashDistance(300);
		map.addEntityToGrid(ship4);
		
	}
	
	/**
	 * Three escorts wait at the bottom with no speed until the flyby, while ship4 starts with
	 * thrust on and heads left toward them.
	 */
	private void spawnScene3Ships(){
		
		ship1 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 9, mapBuffer + 13), new Point(), gameContext);
		ship1.setAllHeadings(new Heading(1, -15));
		ship1.disableAI();
		map.addEntityToGrid(ship1);
		
		ship2 = new BasicEntity("leo_carina", map, new GridPoint(mapBuffer + 7, mapBuffer + 13), new Point(), gameContext);
		ship2.disableAI();
		ship2.setAllHeadings(new Heading(1, -15));
		map.addEntityToGrid(ship2);
				
		ship3 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 5, mapBuffer + 13), new Point(), gameContext);
		ship3.setAllHeadings(new Heading(1, -15));
		ship3.disableAI();
		map.addEntityToGrid(ship3);
		
		ship4 = new BasicEntity("sv_cruiser", map, new GridPoint(mapBuffer + 14, mapBuffer + 3), new Point(), gameContext);
		ship4.disableAI();
		ship4.toggleThrust(true);
		ship4.setAllHeadings(new Heading(-3, 2));
		map.addEntityToGrid(ship4);
	}
	
	/**
	 * The player and four ships share cell (mapBuffer+0, mapBuffer+8), facing east. Pixel y
	 * offsets from -50 to 70 separate them, and none moves until its timed start.
	 */
	private void spawnScene4Ships(){
		
		player.setMapGridLocation(new GridPoint(mapBuffer + 0, mapBuffer + 8));
		player.setAllHeadings(new Heading(1, 0));
		
		ship1 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 0, mapBuffer + 8), new Point(0, -30), gameContext);
		ship1.setAllHeadings(new Heading(1, 0));
		ship1.disableAI();
		map.addEntityToGrid(ship1);
		
		ship2 = new BasicEntity("pr_ross", map, new GridPoint(mapBuffer + 0, mapBuffer + 8), new Point(0, 70), gameContext);
		ship2.disableAI();
		ship2.setAllHeadings(new Heading(1, 0));
		map.addEntityToGrid(ship2);
		
		ship3 = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 0, mapBuffer + 8), new Point(0, -50), gameContext);
		ship3.setAllHeadings(new Heading(1, 0));
		ship3.disableAI();
		map.addEntityToGrid(ship3);
				
		ship4 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 0, mapBuffer + 8), new Point(0, 15), gameContext);
		ship4.setAllHeadings(new Heading(1, 0));
		ship4.disableAI();
		map.addEntityToGrid(ship4);
		
	}
	
	/**
	 * Six enemy shots fly straight up under thrust from columns 8 and 9 near the bottom edge,
	 * spread by pixel offsets.
	 */
	private void spawnVermeerBullets(){
		
		BasicEntity b = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 9, mapBuffer + 13), new Point(5, 5), gameContext);
		b.setAllHeadings(new Heading(0,-1));
		b.toggleThrust(true);
		map.addEntityToGrid(b);
	
		BasicEntity b1 = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 9, mapBuffer + 13), new Point(25, 25), gameContext);
		b1.setAllHeadings(new Heading(0,-1));
		b1.toggleThrust(true);
		map.addEntityToGrid(b1);
		
		BasicEntity b2 = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 9, mapBuffer + 13), new Point(15, 45), gameContext);
		b2.setAllHeadings(new Heading(0,-1));
		b2.toggleThrust(true);
		map.addEntityToGrid(b2);
		
		BasicEntity b3 = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 8, mapBuffer + 14), new Point(5, 5), gameContext);
		b3.setAllHeadings(new Heading(0,-1));
		b3.toggleThrust(true);
		map.addEntityToGrid(b3);
	
		BasicEntity b4 = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 8, mapBuffer + 12), new Point(25, 25), gameContext);
		b4.setAllHeadings(new Heading(0,-1));
		b4.toggleThrust(true);
		map.addEntityToGrid(b4);
		
		BasicEntity b5 = new BasicEntity("cannon_shot_vc", map, new GridPoint(mapBuffer + 8, mapBuffer + 13), new Point(15, 45), gameContext);
		b5.setAllHeadings(new Heading(0,-1));
		b5.toggleThrust(true);
		map.addEntityToGrid(b5);
		
	}
	
	/**
	 * Six PR shots fly straight up under thrust from columns 6 to 8.
	 */
	private void spawnPraughtBullets(){
		
		BasicEntity b = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 7, mapBuffer + 13), new Point(5, 5), gameContext);
		b.setAllHeadings(new Heading(0,-1));
		b.toggleThrust(true);
		map.addEntityToGrid(b);
	
		BasicEntity b1 = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 8, mapBuffer + 13), new Point(20, 25), gameContext);
		b1.setAllHeadings(new Heading(0,-1));
		b1.toggleThrust(true);
		map.addEntityToGrid(b1);
		
		BasicEntity b2 = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 7, mapBuffer + 13), new Point(15, 40), gameContext);
		b2.setAllHeadings(new Heading(0,-1));
		b2.toggleThrust(true);
		map.addEntityToGrid(b2);
		
		BasicEntity b3 = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 8, mapBuffer + 14), new Point(15, 5), gameContext);
		b3.setAllHeadings(new Heading(0,-1));
		b3.toggleThrust(true);
		map.addEntityToGrid(b3);
	
		BasicEntity b4 = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 6, mapBuffer + 12), new Point(25, 25), gameContext);
		b4.setAllHeadings(new Heading(0,-1));
		b4.toggleThrust(true);
		map.addEntityToGrid(b4);
		
		BasicEntity b5 = new BasicEntity("cannon_shot_pr", map, new GridPoint(mapBuffer + 6, mapBuffer + 13), new Point(5, 65), gameContext);
		b5.setAllHeadings(new Heading(0,-1));
		b5.toggleThrust(true);
		map.addEntityToGrid(b5);
		
	}
	
	/**
	 * Appends five Dialogue entries in order to dialogueList. The outro waits for that list to be
	 * empty.
	 */
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Incoming transmission from the Savages.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_adhara", "You are starting to make me angry, little captain.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_adhara", "You waste my resources, and for what?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_adhara", "You cannot match my might.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext, "portrait_adhara", "This will be the end of your little fleet. You will soon be dead.");
		dialogueList.add(dialogue);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me){
		// The base handler still runs, but this method returns false whatever it reports.
		super.onTouchEvent(me);
		
		return false;
	}
	
}
