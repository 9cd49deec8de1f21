/*
 * Runs one scripted mission on top of GameCore: initializeGame places the first enemy wave, and
 * checkConditionsForEvents advances the mission each time it is called, through one-way boolean
 * flags. The flags move in order: intro dialogue, two reinforcement waves, a timed pause once no
 * targets remain, closing dialogue, then an achievement and unlock step that ends the activity.
 * The spawn helpers all create an enemy, give it a weapon loadout, leash it to the player at mid
 * range and add it to the map grid. resetMissionBooleans returns the flags to their starting
 * values so the sequence can run again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act3Mission6Activity extends GameCore {
	
	/**
	 * Starts true so the first checkConditionsForEvents call queues the intro dialogue exactly
	 * once.
	 */
	private boolean introDialogue = true;
	private boolean wave2 = false;
	private boolean wave3 = false;
	private boolean lastDialogue = false;
	/**
	 * Each of these flags, once set, keeps its step from firing again, and the next step's
	 * condition reads it.
	 */
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	/**
	 * Wall-clock delay between the last kill and the closing dialogue; unlike eventWaitTimer it is
	 * read without map game ticks.
	 */
	private Timer waitTimer = new Timer();
	
	private BasicEntity pr1, vc1, vc2, vc3, vc4, vc5, vc6, vc7;

	public Act3Mission6Activity() {
	}
	
	/**
	 * The objective banner is hidden here and turned on by the first checkConditionsForEvents
	 * call, after the intro dialogue is queued.
	 */
	public void initializeGame(){
		super.initializeGame();
		
		//Preloading non cluster entities
		preLoadShipBitmaps("vc_cruiser");		

		//Set up player ship
		player.setAllHeadings(new Heading(1, 0));
		
		this.spawnWave1();
		
		//Briefed player on Intro Dialogue
		this.show_objective = false;
		
	}
	
	/**
	 * Each branch tests the flag set by the one before it, so a step runs only after its
	 * predecessor. On a single call, outroWaitTime and gameOver can both become true, because
	 * their blocks follow each other.
	 */
	public void checkConditionsForEvents(Canvas c){
		
		if (introDialogue){
			introDialogue = false;
			dialogue_Intro();
			show_objective = true;
			currentObjective = "DESTROY THE VERMEER";
		}
		
		// The trigger is any target count below three, e.g. from 3 down to 2.
		if (map.playerTargetsRemaining() < 3 && !wave2) {
			wave2 = true;
			spawnWave2();
		}
		// The threshold matches wave 2's, but the count is read again after wave 2 has been added,
		// so whether this fires on the same call depends on the count returned then.
		if (map.playerTargetsRemaining() < 3 && !wave3) {
			wave3 = true;
			spawnWave3();
		}
		
		// Records the moment the last target dies; the objective is hidden so no stale goal shows
		// during the pause.
		if (!lastDialogue && map.playerTargetsRemaining() == 0) {
			lastDialogue = true;
			waitTimer.storeTime();
			show_objective = false;
		}
		
		// Waits until more than 4000 units of waitTimer's elapsed time have passed since the last
		// kill before queuing the closing conversation.
		if ((lastDialogue && !playerVictorious) && (waitTimer.getElapsed() > 4000)){
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}
		
		// An empty dialogueList means the closing conversation has been fully consumed; the player
		// is made invulnerable so nothing can go wrong during the outro.
		if ((playerVictorious && !outroWaitTime) && (dialogueList.isEmpty())){
			player.setInvulnerable();
			outroWaitTime = true;
			
			// The achievement flag lives in the private "achievements" preferences and defaults to
			// false when absent.
			SharedPreferences sp = this.getSharedPreferences("achievements", MODE_PRIVATE);
			Boolean b = sp.getBoolean("achiev_4_finish_act_3", false);
	        // The boxed Boolean is unboxed for the comparison; the write uses commit(), which
	        // saves synchronously before the notice is queued.
	        if (b == false) {
	           SharedPreferences.Editor editor = sp.edit();
	           editor.putBoolean("achiev_4_finish_act_3", true);
	           editor.commit();
	           
	           // TODO TRANSLATE TO ALERT
	   		   Dialogue dialogue = new Dialogue(map, this.gameContext, "achiev_4_finish_act_3", "FINISHED ACT 3: A TASTE OF THINGS TO COME");
	   		   // This notice is queued only the first time the achievement is earned, with the
	   		   // achievement key used as the portrait name.
	   		   dialogueList.add(dialogue);
	        }
			
			
		}
		
		// Runs once; the end delay is measured in map game ticks, not wall time.
		if (outroWaitTime && !gameOver){
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		//Delay end of game, otherwise a standard victory splash
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
			
			// The next mission is unlocked and chosen before the splash, so the following launch
			// goes to act 4.
			unlockMission("act4_mission1");
			setNextMission("act4_mission1");
			
			// The "ships" preference is read before unlockShip, so the splash reports whether this
			// run first unlocked the ship; if it was already true the splash text is empty.
			boolean newUnlock = true;
			SharedPreferences se = getSharedPreferences("ships", MODE_PRIVATE);	
			if (se.getBoolean("rf_hammer", false)) newUnlock = false;
			unlockShip("rf_hammer");

			if (newUnlock){
				victorySplash("NEW SHIP UNLOCKED!" +
		 		 				"\n\nMAJESTIC HAMMER");
			} else {
				victorySplash("");
			}
			// finish() ends the activity, but the rest of this method, including the super call,
			// still runs on this call.
			finish();
		}
		
		// The base class handling runs after this mission's checks on every call.
		super.checkConditionsForEvents(c);
	}
	
	/**
	 * playerVictorious is inherited, yet it is reset here with the mission's own flags.
	 */
	public void resetMissionBooleans(){
		introDialogue = true;
		wave2 = false;
		wave3 = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		
	}
	
	//Spawn Functions
	//*****************************************************************************************************************
	private void spawnWave1(){
		// Offsets are grid cells from mapBuffer: two harassers at column 27 (rows 1 and 10), a
		// sniper guard at column 26 and a cruiser at column 16.
		spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 1), player);
		spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 10), player);
		spawnGuard2(new GridPoint(mapBuffer + 26, mapBuffer + 1), player);
		spawnCruiser(new GridPoint(mapBuffer + 16, mapBuffer + 6), player);
	}
	/**
	 * Spawns on the side away from the player, e.g. a player at column mapBuffer + 10 (below 13)
	 * gets reinforcements at columns 24 to 27; at column 13 or more they come from columns 1 to 3.
	 */
	private void spawnWave2(){
		if (player.getGridX()< (mapBuffer + 13)) {
			spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 1), player);
			spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 10), player);
			spawnGuard(new GridPoint(mapBuffer + 24, mapBuffer + 6), player);
		} else {
			spawnHarrasser(new GridPoint(mapBuffer + 1, mapBuffer + 1), player);
			spawnHarrasser(new GridPoint(mapBuffer + 1, mapBuffer + 10), player);
			spawnGuard(new GridPoint(mapBuffer + 3, mapBuffer + 6), player);
		}
	}
	
	/**
	 * Same side rule as wave 2, with a larger group that adds a sniper guard and a cruiser.
	 */
	private void spawnWave3(){
		if (player.getGridX()< (mapBuffer + 13)) {
			spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 1), player);
			spawnHarrasser(new GridPoint(mapBuffer + 27, mapBuffer + 5), player);
			spawnGuard2(new GridPoint(mapBuffer + 27, mapBuffer + 10), player);
			spawnCruiser(new GridPoint(mapBuffer + 24, mapBuffer + 6), player);
		} else {
			spawnGuard2(new GridPoint(mapBuffer + 1, mapBuffer + 1), player);
			spawnHarrasser(new GridPoint(mapBuffer + 1, mapBuffer + 10), player);
			spawnHarrasser(new GridPoint(mapBuffer + 3, mapBuffer + 8), player);
			spawnCruiser(new GridPoint(mapBuffer + 3, mapBuffer + 6), player);
		}
	}

	/**
	 * Every helper returns the new entity after it is on the grid; leashing always targets the
	 * player field, whatever leash is passed.
	 */
	private BasicEntity spawnHarrasser(GridPoint gp, BasicEntity leash){
		
		BasicEntity spawnedDecree = new BasicEntity("vc_harrasser", map, gp, new Point(), this.gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);
		spawnedDecree.setLeashingMidRange(player);	
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	
	/**
	 * Same "vc_guard" ship as spawnGuard2, but with a two-weapon cannon loadout instead of one
	 * sniper.
	 */
	private BasicEntity spawnGuard(GridPoint gp, BasicEntity leash){
		
		BasicEntity spawnedDecree = new BasicEntity("vc_guard", map, gp, new Point(), this.gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);	
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	private BasicEntity spawnGuard2(GridPoint gp, BasicEntity leash){
		
		BasicEntity spawnedDecree = new BasicEntity("vc_guard", map, gp, new Point(), this.gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);	
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}
	
	/**
	 * The "vc_cruiser" bitmaps are preloaded in initializeGame, before any of these spawns.
	 */
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash){
		
		BasicEntity spawnedDecree = new BasicEntity("vc_cruiser", map, gp, new Point(), this.gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);	
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		
		return spawnedDecree;
	}

	
	//Dialogue Functions
	//*****************************************************************************************************************
	private void dialogue_Intro() {
		// Lines are appended one after another to dialogueList, the same list whose emptiness
		// later signals that a conversation is finished.
		Dialogue dialogue;
		
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "Royal Intelligence gave us the location of our hidden convoy, Elder Praught should be there.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "It's unnerving that they know so much about us.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "We are almost there?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "Yes, First Captain.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "However I'm picking up several Vermeer ships ahead.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "They must be stalking the fleet.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "Send a transmission of the Royals offer ahead, in case we don't make it.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "The message is sent!");
		dialogueList.add(dialogue);
		
	}
	
	/**
	 * Queued only once the post-victory delay has passed; the line at 70 waits for all of these
	 * entries to drain before the outro begins.
	 */
	private void dialogue_Last() {
		Dialogue dialogue;
		
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "Incoming message from Elder Praught.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Nephew.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "Did you get the Royals offer?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Yes. It seems I return too late to salvage your situation.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "Uncle, I'm sorry about Summer.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "She meant so much to us all.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "You should be sorry about my darling daughter!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "You and Tolstoy proved quite ineffective at protecting her...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Or preventing this situation.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "But I...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "I wasn't there.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "QUIET!");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "I left you and Tolstoy in control of the cluster, and now look what has happened.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "This cluster represents most of our holdings and it's gone.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught", "We didn't-");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Do not speak to me nephew.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Leo Carina is now First Captain.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "As for the King's proposal, it has merit.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "If the Savages are not stopped, we will lose what little we have remaining.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "I am loath however, to send our few remaining agents to die defending the Kings walls.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught_2", "I'll go.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "It is suicide, you realize that nephew?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught_2", "Then I'll die a useful death.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Very well. Perhaps you can redeem yourself. Then again, perhaps not.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "First Captain Leo Carina has already volunteered to lead our fleet.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "You will serve under him.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_leo_carina_2", "We are ready to leave, Captain William Praught.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Nephew, I hope you die with more use than you lived.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_elder_praught", "Leo Carina, our whole tradition is indebted to you. Die a hero's death.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_navigator", "First Cap- Captain Praught, Elder Praught has cut the line.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_leo_carina_2", "William I'm sorry, I-.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_william_praught_2", "You always wanted this, First Captain Carina.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_leo_carina_2", "Why would I want to be First Captain... now?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, this.gameContext, "portrait_leo_carina_2", "Come on Captain, we have some dying to do.");
		dialogueList.add(dialogue);
		
		
	}
	
	
	/**
	 * Base touch handling runs, but its result is discarded and false is always returned.
	 */
	public boolean onTouchEvent(MotionEvent me){
		super.onTouchEvent(me);
		return false;
	}

}
