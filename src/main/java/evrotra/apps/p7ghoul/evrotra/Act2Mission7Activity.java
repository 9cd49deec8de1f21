/*
 * Runs a timed defence mission in which the player holds out for a countdown of 210000 (shown as
 * 3:30) while transports leave the station and enemy ships arrive in scripted waves.
 * initializeGame builds the fixed scene and the first transport. Each call to
 * checkConditionsForEvents then compares timers against thresholds and sets one-shot boolean
 * flags, so every wave, dialogue and ending step fires at most once. The shared eventWaitTimer is
 * restarted at several stages and spaces out the giant's activation, the closing dialogue and the
 * final exit. resetMissionBooleans returns those flags to their starting values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission7Activity extends GameCore{
	
	/**
	 * giant is only assigned when wave 3 spawns, so code that touches it must run after that wave.
	 */
	private BasicEntity fleeingShip, camera, giant;
	/**
	 * surviveTimer drives the countdown and decreeSpawnTimer paces the single decree spawns
	 * between waves; both are started from the map's current game ticks.
	 */
	private TickTimer surviveTimer, decreeSpawnTimer;
	private int leashDistance;
	/**
	 * fleeingShipGP is where every replacement transport appears; leashPoint1 anchors the
	 * defending allied ships.
	 */
	private GridPoint fleeingShipGP, leashPoint1;
	private boolean introDialogue = true, wonToTimeout = false;
	private int timeRemaining = 0;
	/**
	 * One flag per wave threshold, so a wave spawns once even though its time condition stays true
	 * on every later call.
	 */
	private boolean wave1 = false, wave15 = false, wave2 = false, wave25 = false, wave3 = false, wave35 = false, wave4 = false, wave45 = false, wave5 = false, wave55 = false, giantEnabled = false;
	private int waveNum = 0;
	private boolean lastDialogue = false, outroWaitTime = false, gameOver = false;
	
	public void initializeGame(){
		//Superclass activity initialize
		super.initializeGame();
		
		fleeingShipGP = new GridPoint(mapBuffer + 9, mapBuffer + 7);
		
		surviveTimer = new TickTimer(map.getGameTicks(), 25);
		decreeSpawnTimer = new TickTimer(map.getGameTicks(), 25);
		
		// Both animation sequences are loaded up front, before any nova or phantom appears on
		// screen.
		for(int i = 0;i < 70;i++){
			preLoadBitmaps("pr_nova_frame_" + i);
		}
		for(int i = 0;i < 70;i++){
			preLoadBitmaps("rf_phantom_frame_" + i);
		}
		
		leashPoint1 = new GridPoint(mapBuffer + 15, mapBuffer +6);
		leashDistance = 500;
		
		
		// *** ENTITIES ***
		BasicEntity spp = new BasicEntity("bg_ms_processing_plant", map, new GridPoint(mapBuffer + 8, mapBuffer + 3), new Point(), gameContext);
		map.addEntityToGrid(spp);
		
		// The allied ships use a short-range leash of 600 around leashPoint1 and a strong leash of
		// 900, which keeps them near the station's defence area.
		BasicEntity nova = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 20, mapBuffer + 7), new Point(), gameContext);
		nova.setLeashingShortRange(leashPoint1);
		nova.setLeashDistance(600);
		nova.toggleStrongLeash(true);
		nova.setStrongLeashDistance(900);
		map.addEntityToGrid(nova);
		
		BasicEntity shoe = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 22, mapBuffer + 5), new Point(), gameContext);
		shoe.setLeashingShortRange(leashPoint1);
		shoe.setLeashDistance(600);
		shoe.toggleStrongLeash(true);
		shoe.setStrongLeashDistance(900);
		map.addEntityToGrid(shoe);
		
		BasicEntity shoe1 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 6, mapBuffer + 10), new Point(), gameContext);
		shoe1.setLeashingShortRange(leashPoint1);
		shoe1.setLeashDistance(600);
		shoe1.toggleStrongLeash(true);
		shoe1.setStrongLeashDistance(900);
		map.addEntityToGrid(shoe1);
		
		BasicEntity shoe2 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 25, mapBuffer + 7), new Point(), gameContext);
		shoe2.setLeashingShortRange(leashPoint1);
		shoe2.setLeashDistance(600);
		shoe2.toggleStrongLeash(true);
		shoe2.setStrongLeashDistance(900);
		map.addEntityToGrid(shoe2);

		
		// The first transport exists before any event check runs, because checkConditionsForEvents
		// reads fleeingShip straight away.
		spawnFleeingShip();

	}
	
	public void checkDeathConditions(){
		//Superclass checks
		super.checkDeathConditions();
	}
	
	public void checkConditionsForEvents(Canvas c){
		// A transport that has reached column mapBuffer, its leash target at the map edge, or that
		// has died is removed and hidden, and a new one is spawned, so there is always one
		// transport on its way out.
		if(fleeingShip == null || fleeingShip.getGridX() == mapBuffer || fleeingShip.getIsDead()){
			fleeingShip.actionKill();
			fleeingShip.isVisible = false;
			spawnFleeingShip();
		}
		
		// Objective
		if(!wonToTimeout){
			// Remaining time is 210000 minus the elapsed survive time. This line stops running
			// once the timeout is reached, so timeRemaining then stays at or below zero.
			timeRemaining = (int) (210000 - (int) surviveTimer.getElapsed(map.getGameTicks()));
			// Minutes are timeRemaining / 60000 and seconds are the remainder of timeRemaining /
			// 1000 modulo 60, padded with a zero below 10. For example, 125000 gives 2 and 5,
			// shown as "2:05".
			if((timeRemaining / 1000) % 60 < 10){currentObjective = "DEFEND THE EVACUATING SHIPS (" + timeRemaining / 60000 + ":0" + (timeRemaining / 1000) % 60 + ")";} 
			else{currentObjective = "DEFEND THE EVACUATING SHIPS (" + timeRemaining / 60000 + ":" + (timeRemaining / 1000) % 60 + ")";}
			show_objective = true;
		}
		// Restarting eventWaitTimer here starts the one-second delay before the closing dialogue.
		if(timeRemaining <= 0 && !wonToTimeout){
			wonToTimeout = true;
			show_objective = false;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// Dialogue Bits
		if(introDialogue){
			introDialogue = false;
			dialogue_Intro();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// Apart from the waves, one decree spawns at row 7 each time more than 13000 has passed,
		// and the timer then restarts.
		if(decreeSpawnTimer.getElapsed(map.getGameTicks()) > 13000){
			spawnDecree(new GridPoint(mapBuffer + 39, mapBuffer + 7), player);
			decreeSpawnTimer.storeTime(map.getGameTicks());
		}
		
		// Waves
		if(!wave1 && timeRemaining < 210000){
			waveNum++;
			wave1 = true;
			spawnWave1();
		}
		if(!wave15 && timeRemaining < 186000){
			waveNum++;
			wave15 = true;
			spawnDecreeWave();
		}
		if(!wave2 && timeRemaining < 180000){
			waveNum++;
			wave2 = true;
			spawnWave2();
		}
		if(!wave25 && timeRemaining < 162000){
			waveNum++;
			wave25 = true;
			spawnDecreeWave();
		}
		if(!wave3 && timeRemaining < 150000){
			waveNum++;
			wave3 = true;
			spawnWave3();
			// The giant spawns frozen, and eventWaitTimer is restarted so that its AI can be
			// switched on after a delay.
			giant.disableAI();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		if(!wave35 && timeRemaining < 132000){
			waveNum++;
			wave35 = true;
			spawnDecreeWave();
		}
		// Fifteen thousand after wave 3 the giant's AI is enabled and it becomes bossEntity1,
		// which shows its health bar. The check depends on eventWaitTimer not being restarted by
		// another stage during that window.
		if(!giantEnabled && wave3 && eventWaitTimer.getElapsed(map.getGameTicks()) > 15000){
			giantEnabled = true;
			giant.enableAI();
			bossEntity1 = giant;
			show_boss1_health = true;
		}
		if(!wave4 && timeRemaining < 120000){
			waveNum++;
			wave4 = true;
			spawnWave4();
		}
		if(!wave45 && timeRemaining < 72000){
			waveNum++;
			wave45 = true;
			spawnDecreeWave();
		}
		if(!wave5 && timeRemaining < 60000){
			waveNum++;
			wave5 = true;
			spawnWave5();
		}
		if(!wave55 && timeRemaining < 24000){
			waveNum++;
			wave55 = true;
			spawnDecreeWave();
		}
		
		
		// Ending sequence once the timer has run out
		if(wonToTimeout && !lastDialogue){
			lastDialogue = true;
		}
		// After the timeout this waits more than 1000 on eventWaitTimer, then makes the player
		// invulnerable and queues the closing lines.
		if(lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000){
			playerVictorious = true;
			player.setInvulnerable();
			dialogue_Last();
		}

		// The outro only begins once every queued dialogue, including the closing lines, has been
		// shown and removed from dialogueList.
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty()){
			outroWaitTime = true;	
		}
		
		// Runs once. It restarts eventWaitTimer for the exit delay and records the achievement in
		// the "achievements" preferences. The achievement popup is added only the first time the
		// flag is set.
		if(outroWaitTime && !gameOver){
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_10_unlock_every_praught", false);
			if(!b){
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_10_unlock_every_praught", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_10_unlock_every_praught", 
						"UNLOCK EVERY PRAUGHT-RICKENS SHIP");
				dialogueList.add(dialogue);
			}
			checkAchievements();
		}
		// The mission is finished after more than 1500 on eventWaitTimer since gameOver. It
		// unlocks the next mission and the ship first.
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
	        unlockMission("act2_mission8");
	    	setNextMission("act2_mission8");
	    	// The ship's unlock state is read before unlockShip is called, so the splash names the
	    	// ship only when this run is the one that unlocks it.
	    	boolean newUnlock = true;
	    	SharedPreferences shipUnlocks = getSharedPreferences("ships", 0);
	        boolean unlocked = shipUnlocks.getBoolean("pr_yidilzi", false);
	        if(unlocked){newUnlock = false;}
	    	unlockShip("pr_yidilzi");
	    	
	    	if(newUnlock){victorySplash("NEW SHIP UNLOCKED!\n\nYIDILZI CLASS FRIGATE");}
	    	else{victorySplash("");}
			finish();
		}
		//Superclass event cleanup
		super.checkConditionsForEvents(c);
	}
	
	/**
	 * Restores every mission flag and counter to its starting value so the event sequence can run
	 * again from the intro. The timers and the current transport are not touched here.
	 */
	public void resetMissionBooleans(){
		introDialogue = true;
		wonToTimeout = false;
		timeRemaining = 0;
		wave1 = false;
		wave15 = false;
		wave2 = false;
		wave25 = false;
		wave3 = false;
		wave35 = false;
		wave4 = false;
		wave45 = false;
		wave5 = false;
		wave55 = false;
		giantEnabled = false;
		waveNum = 0;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Each transport heads left with a slight vertical component, leashed to column mapBuffer on
	 * row 7. Reaching that column is the condition that makes checkConditionsForEvents replace it.
	 */
	private void spawnFleeingShip(){
		fleeingShip = new BasicEntity("pr_transport", map, fleeingShipGP, new Point(0, 10), gameContext);
		fleeingShip.setAllHeadings(new Heading(-1, 0.3f));
		fleeingShip.setLeashLocation(new GridPoint(mapBuffer, mapBuffer + 7));
		fleeingShip.toggleLeashed(true);
		fleeingShip.setStrongLeashDistance(0);
		fleeingShip.toggleStrongLeash(true);
		map.addEntityToGrid(fleeingShip);
	}
	
	/**
	 * Two decrees are spawned at rows 3 and 11 on the far column. Every numbered wave also begins
	 * with this pair.
	 */
	private void spawnDecreeWave(){
		spawnDecree(new GridPoint(mapBuffer + 39, mapBuffer + 3), player);
		spawnDecree(new GridPoint(mapBuffer + 39, mapBuffer + 11), player);
	}
	
	private void spawnWave1(){
		spawnDecreeWave();
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 12), player);
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 5), player);
	}
	
	private void spawnWave2(){
		spawnDecreeWave();
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 5), player);
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 12), player);
	}
	
	private void spawnWave3(){
		spawnDecreeWave();
		spawnCrimsonGiant(new GridPoint(mapBuffer + 39, mapBuffer + 5), player);
	}
	
	private void spawnWave4(){
		spawnDecreeWave();
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 12), player);
	}
	
	private void spawnWave5(){
		spawnDecreeWave();
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 2), player);
		spawnPhantom(new GridPoint(mapBuffer + 39, mapBuffer + 12), player);
	}
	
	/**
	 * Decrees and phantoms are leashed to the entity passed in, which is always the player here,
	 * at leashDistance 500, and they carry one cannon.
	 */
	private void spawnDecree(GridPoint gp, BasicEntity leashPoint){
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashDistance(leashDistance);
		spawnedDecree.setLeashEntity(leashPoint);
		spawnedDecree.toggleLeashed(true);
		map.addEntityToGrid(spawnedDecree);
	}
	
	private void spawnPhantom(GridPoint gp, BasicEntity leashPoint){
		BasicEntity rf = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		rf.setLeashDistance(leashDistance);
		rf.setLeashEntity(leashPoint);
		rf.toggleLeashed(true);
		rf.setWeaponLoadout("cannon", 1);
		map.addEntityToGrid(rf);
	}
	
	/**
	 * Stores the new ship in giant so the wave logic can disable, later enable and track it. It
	 * starts moving left with thrust on.
	 */
	private void spawnCrimsonGiant(GridPoint gp, BasicEntity leashPoint){
		giant = new BasicEntity("rf_crimsongiant", map, gp, new Point(), gameContext);
		giant.setLeashDistance(leashDistance);
		giant.setLeashEntity(leashPoint);
		giant.toggleLeashed(true);
		giant.setAllHeadings(new Heading(-1, 0));
		giant.toggleThrust(true);
		map.addEntityToGrid(giant);
	}
	
	
	private void dialogue_Intro(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", 
				"Sir, incoming transmission from the Royals.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_first_messenger", 
				"Captain Praught, that was an expensive toy. I can assure you that the King will be, unhappy, when he hears-");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", 
		"Get to the point!");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_first_messenger", 
				"Allow me to inform you, we aren't taking any prisoners here.");
		dialogueList.add(dialogue3);
		
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_navigator", 
				"Sir, the Royals cut communications.");
		dialogueList.add(dialogue4);
		
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught", 
				"Get me Tolstoy.");
		dialogueList.add(dialogue5);
		
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"First Captain? The Mold Silo is still being evacuated.");
		dialogueList.add(dialogue6);
		
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", 
		"We'll hold off the Royal ships, how long do you need?");
		dialogueList.add(dialogue7);
		
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"We'll have all essential personnel off the station soon, buy them a few more minutes!");
		dialogueList.add(dialogue8);
		
	}
	
	private void dialogue_Last(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", 
				"Sir, Consigliere Tolstoy has signalled that the last of our people are off station.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", 
				"Now it's our turn. Get us out of here Navigator.");
		dialogueList.add(dialogue1);
	}
	
	/**
	 * The base class handles the touch, and this method always reports the event as not consumed.
	 */
	public boolean onTouchEvent (MotionEvent me){
		super.onTouchEvent(me); // take care of the basics
		return false;
	}
}
