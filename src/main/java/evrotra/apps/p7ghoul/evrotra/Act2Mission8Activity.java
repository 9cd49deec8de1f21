/*
 * Runs a convoy-escort mission on top of GameCore. initializeGame places eight transports. After
 * that, each pass of checkConditionsForEvents drives the dialogue, spawns enemies and settles
 * victory, while checkDeathConditions flags a loss once two or fewer transports remain. The
 * boolean fields move one way only: intro, then a refreshed objective, then the closing dialogue,
 * then a wait for the dialogue queue to empty, then a timed finish that unlocks the next mission.
 * resetMissionBooleans puts the flags, spawn counters and phantom slots back to their start
 * values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission8Activity extends GameCore {

	/**
	 * The eight escorted transports. countTransports dereferences every one, so spawnConvoy must
	 * have filled them before any death or event check runs.
	 */
	private BasicEntity transport1;	
	private BasicEntity transport2;	
	private BasicEntity transport3;	
	private BasicEntity transport4;	
	private BasicEntity transport5;	
	private BasicEntity transport6;	
	private BasicEntity transport7;	
	private BasicEntity transport8;	

	/**
	 * The two phantom slots. Null means the slot has not spawned yet. A null or dead slot is
	 * refilled while the shared phantom cap allows.
	 */
	private BasicEntity phantom1;
	private BasicEntity phantom2;

	/**
	 * One-way stage flags read in order by checkConditionsForEvents. Only resetMissionBooleans
	 * sets them back.
	 */
	private boolean introDialogue = true;
	private boolean lossDialogue = false;		
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;

	/**
	 * Spawn totals that cap reinforcements at 15 decrees and 5 phantoms, with both phantom slots
	 * sharing the second cap.
	 */
	private int decreesSpawned = 0;
	private int phantomsSpawned = 0;


	@Override
	public void initializeGame() {
		super.initializeGame();	

		// Preloads phantom animation frames with suffixes 0 through 69.
		for (int xx = 0; xx < 70; xx++) {
			preLoadBitmaps("rf_phantom_frame_" + xx);
		}
		
		// Runs after the base set-up, and the transports must exist before the first death or
		// event check counts them.
		spawnConvoy();
	}

	@Override
	public void checkDeathConditions() {
		// With eight transports, six losses leave two and raise the loss flag. The loss dialogue
		// itself is queued in checkConditionsForEvents.
		if (countTransports() <= 2) {lossDialogue = true;}

		super.checkDeathConditions();
	}

	@Override
	public void checkConditionsForEvents(Canvas c) {	
		// Counted once per pass and used only in the objective text.
		int transportsRemaining = countTransports();		

		// Runs on the first pass only. The stored time is also what the later victory delay
		// measures from.
		if (introDialogue == true) {
			introDialogue = false;
			dialogue_Intro();
			eventWaitTimer.storeTime(map.getGameTicks());
		}

		// The objective text is rebuilt on every pass until the closing dialogue begins, so the
		// remaining count stays current.
		if (introDialogue == false && lastDialogue == false) {
			show_objective = true;
			currentObjective = "3 TRANSPORTS MUST SURVIVE (" + transportsRemaining + " REMAINING)";
		}

		// At most one decree per pass while fewer than 4 player targets remain. For example, with
		// 2 targets left, successive passes add one each until targets reach 4 or 15 decrees
		// exist.
		if (map.playerTargetsRemaining() < 4 && decreesSpawned < 15) {	spawnDecree();	}

		// On the first pass both slots are null, so two phantoms spawn at once and the count
		// becomes 2. Each later death respawns one until 5 have spawned in total.
		if ((phantom1 == null || phantom1.getIsDead() == true) && phantomsSpawned < 5) {	spawnPhantom1();	}
		if ((phantom2 == null || phantom2.getIsDead() == true) && phantomsSpawned < 5) {	spawnPhantom2();	}

		// Victory needs an empty enemy list and no loss flag. Once a loss is flagged this stays
		// false.
		if (map.checkForEnemies() == false && lossDialogue == false) {
			lastDialogue = true;
		}

		// playerLoses guards the queue so the loss line is added only once.
		if (lossDialogue == true && playerLoses == false) {
			dialogue_Loss();
			playerLoses = true;
		}

		// The timer still holds the intro time here, so the 1000 delay counts from mission start,
		// not from the last enemy's death.
		if (lastDialogue == true && playerVictorious == false && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000L) {
			playerVictorious = true;
			player.setInvulnerable();	
			show_objective = false;
			dialogue_Last();
		}

		// Waits until every queued dialogue line, including the closing ones, has been consumed.
		if (playerVictorious == true && outroWaitTime == false && dialogueList.isEmpty() == true) {
			outroWaitTime = true;
		}

		// Restarts the timer so the final 1500 delay counts from the end of the dialogue.
		// Achievements are checked once.
		if (outroWaitTime == true && gameOver == false) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();			
		}

		// The next mission is unlocked and set before the splash, and then the activity finishes.
		if (gameOver == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500L) {
			unlockMission("act2_mission9");
			
			setNextMission("act2_mission9");					
			victorySplash("");
			
			finish();
		}

		// Base event processing runs after the mission's own checks on every pass.
		super.checkConditionsForEvents(c);
	}

	/**
	 * Nulling the phantom slots makes the next event pass spawn two fresh phantoms, since the
	 * zeroed counter permits it.
	 */
	@Override
	public void resetMissionBooleans() {
		introDialogue = true;
		lossDialogue = false;		
		lastDialogue = false;
		outroWaitTime = false;		
		playerVictorious = false;
		gameOver = false;

		decreesSpawned = 0;
		phantomsSpawned = 0;
		
		phantom1 = null;
		phantom2 = null;
	}

	/**
	 * Returns 0 to 8, adding one for each transport whose getIsDead is false.
	 */
	private int countTransports() {		
		int transportsRemaining = 0;
		if (transport1.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport2.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport3.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport4.getIsDead() == false) {	transportsRemaining++;	}		
		if (transport5.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport6.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport7.getIsDead() == false) {	transportsRemaining++;	}	
		if (transport8.getIsDead() == false) {	transportsRemaining++;	}	
		
		return transportsRemaining;
	}

	/**
	 * Each transport gets a grid cell offset from mapBuffer and its own Point argument, has its AI
	 * disabled, sits on layer 0 and is added to the map grid.
	 */
	private void spawnConvoy() {
		transport1 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 7, mapBuffer + 7) , new Point(10, 10), gameContext);		
		transport1.disableAI();
		transport1.setLayer(0);		
		map.addEntityToGrid(transport1);		
		
		transport2 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 8, mapBuffer + 5) , new Point(13, 24), gameContext);	
		transport2.disableAI();
		transport2.setLayer(0);		
		map.addEntityToGrid(transport2);		
		
		transport3 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 9, mapBuffer + 9) , new Point(8, 30), gameContext);
		transport3.disableAI();
		
		transport3.setLayer(0);		
		map.addEntityToGrid(transport3);		
		
		transport4 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 4, mapBuffer + 11) , new Point(21, 5), gameContext);		
		transport4.disableAI();
		transport4.setLayer(0);		
		map.addEntityToGrid(transport4);		
		
		transport5 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 2, mapBuffer + 10) , new Point(15, 15), gameContext);		
		transport5.disableAI();
		transport5.setLayer(0);		
		map.addEntityToGrid(transport5);		
		
		transport6 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 3, mapBuffer + 6) , new Point(10, 3), gameContext);		
		transport6.disableAI();
		transport6.setLayer(0);		
		map.addEntityToGrid(transport6);		
		
		transport7 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 14, mapBuffer + 8) , new Point(19, 13), gameContext);		
		transport7.disableAI();
		transport7.setLayer(0);		
		map.addEntityToGrid(transport7);		
		
		transport8 = new BasicEntity("pr_transport",map, new GridPoint(mapBuffer + 15, mapBuffer + 6) , new Point(2, 1), gameContext);		
		transport8.disableAI();
		transport8.setLayer(0);		
		map.addEntityToGrid(transport8);		
	}
	
	/**
	 * The spawned unit carries one cannon, faces the player's current position, has thrust on and
	 * is leashed at mid range to the player. It is not kept in a field, so only the counter tracks
	 * decrees.
	 */
	private void spawnDecree(GridPoint gp) {  //Helper Method
		BasicEntity spawnedDecree =  new BasicEntity("rf_decree",map, gp , new Point() , gameContext);

		spawnedDecree.setWeaponLoadout("cannon", 1);	
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);			
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Same set-up as a decree, but with the phantom type. The entity is stored in phantom1 so the
	 * event check can tell when it dies.
	 */
	private void spawnPhantom1(GridPoint gp) {  //Helper Method
		BasicEntity spawnedDecree =  new BasicEntity("rf_phantom",map, gp , new Point() , gameContext);

		spawnedDecree.setWeaponLoadout("cannon", 1);	
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);			
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		phantom1 = spawnedDecree;
	}
	
	/**
	 * Mirror of the first phantom spawner, writing to phantom2 instead.
	 */
	private void spawnPhantom2(GridPoint gp) {  //Helper Method
		BasicEntity spawnedDecree =  new BasicEntity("rf_phantom",map, gp , new Point() , gameContext);

		spawnedDecree.setWeaponLoadout("cannon", 1);	
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);			
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		phantom2 = spawnedDecree;
	}
	
	/**
	 * The counter rises before spawning. If rollTotal(1, 6) yields 1 to 6, Y is -3 to 2, giving
	 * rows mapBuffer+1 to mapBuffer+6. Spawns use the side opposite the player: with mapBuffer 10
	 * and player column 20 (above 18), the decree appears at column 10, otherwise at column 27.
	 */
	private void spawnDecree() {	decreesSpawned++;
		int Y = dice.rollTotal(1, 6) - 4;
		
		if (player.getGridX() > mapBuffer + 8) {
			spawnDecree(new GridPoint(mapBuffer + 0, mapBuffer + 4 + Y));
		} else {
			spawnDecree(new GridPoint(mapBuffer + 17, mapBuffer + 4 + Y));
		}
	}

	/**
	 * Same placement rule as decrees, feeding the first phantom slot and the shared phantom cap.
	 */
	private void spawnPhantom1() {	phantomsSpawned++;
		int Y = dice.rollTotal(1, 6) - 4;
		
		if (player.getGridX() > mapBuffer + 8) {
			spawnPhantom1(new GridPoint(mapBuffer + 0, mapBuffer + 4 + Y));
		} else {
			spawnPhantom1(new GridPoint(mapBuffer + 17, mapBuffer + 4 + Y));
		}
	}
	
	/**
	 * Same placement rule, feeding the second phantom slot and the shared phantom cap.
	 */
	private void spawnPhantom2() {	phantomsSpawned++;
		int Y = dice.rollTotal(1, 6) - 4;
	
		if (player.getGridX() > mapBuffer + 8) {
			spawnPhantom2(new GridPoint(mapBuffer + 0, mapBuffer + 4 + Y));
		} else {
			spawnPhantom2(new GridPoint(mapBuffer + 17, mapBuffer + 4 + Y));
		}
	}	
	
	/**
	 * Queues eleven intro lines on dialogueList in the order added.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"First Captain, Leo Carina is escorting Lady Praught-Rickens to our secondary battle fleet near Calligulan.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Most of our fighting ships have gone ahead " + 
				"with her, or joined our main fleet at the Sevone Fortress.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"That leaves you to protect this convoy until it reaches the rendezvous.");		
		dialogueList.add(dialogue);

		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"If I can take out a Nova Pulse on my own, " +  "babysitting our refugees will be a piece of cake!");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"First Captain, with all due respect, we lost hundreds of lives escaping the silo.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Those people would still be alive if we'd run for the Sevone Fortress, they'd be safe.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"There's good news though, the Vermeer turned tail a few hours ago, " +
				"enemy forces have been cut in half.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", 
				"Captain! The pursuing Royal forces are almost upon us!");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"How long?");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", 
				"Any second now, they're closing fast.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"It never ends! Here we go.");		
		dialogueList.add(dialogue);
	}

	/**
	 * A single line, queued once because of the playerLoses guard.
	 */
	private void dialogue_Loss() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"I couldn't save them...");		
		dialogueList.add(dialogue);
	}	

	/**
	 * Queued when victory is set. The outro stage starts only after this whole list has emptied.
	 */
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"You did well, First Captain, I know you saved as many as you could.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"We have some news regarding the Vermeer.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Rumor has it that a planet with key Vermeer holdings was completely razed.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Vertol, one of the backwaters near the Spider Nebula. Word is the population was massacred.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Likely the Vermeer have retreated to deal with the situation.");		
		dialogueList.add(dialogue);
				
		dialogue = new Dialogue(map, gameContext, "portrait_navigator", 
				"Vertol was razed? Who would do that?");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"We don't know.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"This is our chance to strike back at the Royals, while they are as confused as we are.");		
		dialogueList.add(dialogue);
				
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"I'll see what I can muster up, but attacking them head on is suicide.");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"I will deal with them!");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_liason_bin", 
				"Like you did at the Mold Silo? If we move to counterattack we will leave the Sevone and Calligulan bare!");		
		dialogueList.add(dialogue);
		
		dialogue = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", 
				"Liason Bin has a point, if we lose Calligulan or the Sevone it's over.");		
		dialogueList.add(dialogue);	
		
		dialogue = new Dialogue(map, gameContext, "portrait_william_praught", 
				"We go on the attack! When the poets are singing my name, remember how you opposed me.");		
		dialogueList.add(dialogue);		
	}
	
	/**
	 * Passes the event to the base handler but always reports it as not consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);	
	
		return false;
	}
}
