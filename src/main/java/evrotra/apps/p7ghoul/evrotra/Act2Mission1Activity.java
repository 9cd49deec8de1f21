/*
 * Runs one mission as a staged script driven by checkConditionsForEvents: each call tests a chain
 * of boolean stage flags in a fixed order and advances the stages whose conditions hold. Timed
 * stages call eventWaitTimer.storeTime with map.getGameTicks() and later compare getElapsed
 * against a threshold. The flow is intro cinematic, two dialogue batches, a first wave whose
 * tracked enemies respawn up to per-type caps, a second wave, closing dialogue, then mission
 * unlock and finish. initializeGame places the two escort ships with AI off until wave one, and
 * resetMissionBooleans returns every stage flag and counter to its starting value.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission1Activity extends GameCore {
	private BasicEntity camera;
	/**
	 * Escort ship built by loadNova; its AI stays disabled through the intro and is enabled when
	 * wave one spawns.
	 */
	private BasicEntity nova;
	/**
	 * Second escort ship, built by loadShoe and enabled at the same moment as nova.
	 */
	private BasicEntity shoe;

	// spawns
	private BasicEntity spawnedGuard;
    private BasicEntity spawnedHarrasser;
    private BasicEntity spawnedDecree;
    private BasicEntity spawnedPhantom;
    
    // stages
	private boolean introCinematicStarted = true;
	private boolean introCinematicDialogue = false;
    private boolean adjustedCourse = false;
    private boolean introDialogue = false;
    
    private boolean wave1 = false;
    private boolean wave1spawned = false;
    private boolean wave1finished = false;
    
    /**
     * These counters are raised before each spawn, including the first one made while the field is
     * still null, so they count ships spawned rather than ships killed; a cap of 3 allows 3
     * harrassers in total.
     */
    private int guardsDefeated = 0;
    private int harrassersDefeated = 0;
    private int decreesDefeated = 0;
    private int phantomsDefeated = 0;
    
    private boolean wave2spawned = false;
    private boolean wave2finished = false;
    
    private boolean cameraReturningToPlayer = false;
 
    private boolean lastDialogue = false;
    private boolean outroWaitTime = false;
    private boolean gameOver = false;
    
	// -- Game Event Methods -- //	
	@Override
    public void initializeGame() {
    	// The base setup runs first, then the escorts are loaded and the player is placed and
    	// aimed along the same diagonal heading for its facing, target and velocity.
    	super.initializeGame();
		loadNova();
		loadShoe();
    	player.setX(79);
        player.setY(79);
        player.setHeading(new Heading(0.5f, -0.5f));
        player.setTargetHeading(new Heading(0.5f, -0.5f));
        player.setVelocityHeading(new Heading(0.5f, -0.5f));
        // Hidden until wave one sets the "DEFEND THE CLOUD EATER" objective.
        show_objective = false;
    }
    
    /**
     * Every block below is an independent if, evaluated top to bottom in one call, so several
     * stages can advance during a single call when their conditions are all met; the base class
     * check runs last.
     */
    @Override
    public void checkConditionsForEvents(Canvas c) {
    	if(camera != null)
    	{
    		if(cameraReturningToPlayer)
    		{
    			camera.setVelocityHeading(camera.getHeadingToLocation(player.getRelativePosition()));
    		}
    	}
    	
    	// Starts the intro cinematic
    	if(introCinematicStarted)
    	{
    		// Clearing the flag first keeps this block from running again; the stored time starts
    		// the clock used by the next two stages.
    		introCinematicStarted = false;
    		introDialogue = true;
    		enableCinematicMode();
    		player.setVelocity(2f);
    		eventWaitTimer.storeTime(map.getGameTicks());
    	}
    	
    	// Speed up and turn the player's course to the right
    	if(introDialogue && !adjustedCourse && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
    	{
    		// Setting adjustedCourse keeps this turn to one run even though introDialogue stays
    		// true until the 6000 mark.
    		adjustedCourse = true;
    		player.setVelocity(2.9f);
    		player.setTargetHeading(new Heading(1f, 0f));
    		player.setVelocityHeading(new Heading(1f, 0f));
    	}
    	
    	// Remove Intro Dialogue and exclaim over the graveyard
    	if(introDialogue && eventWaitTimer.getElapsed(map.getGameTicks()) > 6000)
    	{
    		// The timer restarts here, so the next stage waits 4000 from this point rather than
    		// from the start of the intro.
    		introDialogue = false;
    		introCinematicDialogue = true;
    		dialogue_Intro();
    		eventWaitTimer.storeTime(map.getGameTicks());
    	}
    	
    	// Resume the game, Summer calls for help
    	if(introCinematicDialogue && eventWaitTimer.getElapsed(map.getGameTicks()) > 4000)
    	{
    		// The game resumes on the timer alone, while the queued dialogue may still be showing.
    		introCinematicDialogue = false;
    		dialogue_Princess();
    		disableCinematicMode();
    		wave1 = true;
    		eventWaitTimer.storeTime(map.getGameTicks());
    	}
    	
    	// wave1 spawning
    	if(wave1 && !wave1finished && eventWaitTimer.getElapsed(map.getGameTicks()) > 500)
    	{
    		wave1 = false;
    		wave1spawned = true;
    		nova.enableAI();
    		shoe.enableAI();
    		firstWave();
    		show_objective = true;
    		currentObjective = "DEFEND THE CLOUD EATER";
    	}
    	
    	// respawning of vc harrassers until x kills
    	if(wave1spawned && (spawnedHarrasser == null || (spawnedHarrasser.getIsDead() && harrassersDefeated < 3)))
    	{
    		harrassersDefeated++;
    		spawnHarrasser();
    	}
    	
    	// respawning of rf decrees until x kills
    	if(harrassersDefeated > 1 && wave1spawned && (spawnedDecree == null || (spawnedDecree.getIsDead() && decreesDefeated < 4)))
    	{
    		decreesDefeated++;
    		spawnDecree();
    	}
    	
    	// respawning of vc guards until x kills
    	if(wave1spawned && (spawnedGuard == null || (spawnedGuard.getIsDead() && guardsDefeated < 3)))
    	{
    		guardsDefeated++;
    		spawnGuard();
    	}
    	
    	// Check for end of wave1 and if second wave spawned
    	if(!wave1finished && wave1spawned && !map.checkForEnemies())
    	{
    		wave1finished = true;
    		dialogue_wave1();
    		// The phantom frames are preloaded here because the second wave, spawned right below
    		// in this same call, is the first to use that ship.
    		preLoadShipBitmaps("rf_phantom");
    	}
    	
        // Runs in the same call that finished wave one, so the second wave arrives while the
        // wave-one dialogue is queued. wave1spawned is never cleared, so the respawn blocks above
        // keep running in wave two, bounded by their counters.
        if(wave1finished && !wave2spawned)
        {
        	wave2spawned = true;
        	secondWave();
        }
        
        // Check for end of wave2
        if(wave2spawned && !wave2finished && !map.checkForEnemies())
        {
        	// The stored time delays the closing dialogue by 1000.
        	wave2finished = true;
			lastDialogue = true;
			eventWaitTimer.storeTime(map.getGameTicks());

        }
        
        // dialogue for victory
		if(lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 1000)
		{
			// playerVictorious doubles as this block's guard, and invulnerability keeps the player
			// from dying during the closing dialogue.
			playerVictorious = true;
			player.setInvulnerable();
            show_objective = false;
			dialogue_Last();
		}
		
		if(playerVictorious && !outroWaitTime)
		{
			// The outro waits until every queued dialogue line has been removed from dialogueList.
			if(dialogueList.isEmpty())
			{
				outroWaitTime = true;
			}
		}
		
		if(outroWaitTime && !gameOver)
		{
			// gameOver guards this block, and the stored time gives a 1500 pause before the
			// mission ends.
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
            checkAchievements();
		}
			
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
	        unlockMission("act2_mission2");
	        setNextMission("act2_mission2");
	        // The preference is read before unlockHardpoint is called, so it reflects the state
	        // before this completion; the unlock text appears only when "side_thruster" was not
	        // already true in the "hardpoints" preferences (mode 0 is Context.MODE_PRIVATE).
	        boolean newUnlock = true;
	        SharedPreferences hardpointSharedPreferences = getSharedPreferences("hardpoints", 0);
	    	if(hardpointSharedPreferences.getBoolean("side_thruster", false))
	    		newUnlock = false;
	    	unlockHardpoint("side_thruster");
			if (newUnlock) victorySplash("NEW HARDPOINT UNLOCKED!\n\nMANEUVERING THRUSTER");
	        else victorySplash("");
        	finish();
        }
        // The base class checks run after this mission's stages on every call.
        super.checkConditionsForEvents(c);
    }
    
    /**
     * Restores every stage flag and counter declared here, plus the inherited playerVictorious, so
     * the script replays from the intro; the escort and spawned ship fields are left as they are.
     */
    @Override
    public void resetMissionBooleans()
    {
    	introCinematicStarted = true;
    	introCinematicDialogue = false;
        adjustedCourse = false;
        introDialogue = false;
        
        wave1 = false;
        wave1spawned = false;
        wave1finished = false;
        
        guardsDefeated = 0;
        harrassersDefeated = 0;
        decreesDefeated = 0;
        phantomsDefeated = 0;

        wave2spawned = false;
        wave2finished = false;
        
        cameraReturningToPlayer = false;
        
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;		
    } 
    
	// -- Character Methods -- //
    private void loadNova()
    {
    	for(int i = 0; i < 70; i++)
    	{
    		String tempString = "pr_nova_frame_" + i;
    		preLoadBitmaps(tempString);
    	}
    	nova = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 5, 
    			mapBuffer + 6), new Point(0, 50), gameContext);
    	nova.setWeaponLoadout("cannon", 1);
    	nova.setAllHeadings(new Heading(1, 0));
    	nova.setVelocity(2.8f);
		nova.disableAI();
		nova.setLeashingMidRange(player);
		nova.toggleStrongLeash(true);
		nova.setStrongLeashDistance(700);
		map.addEntityToGrid(nova);
    }
    
    /**
     * Same setup as loadNova for the second escort, one grid cell further along each axis with a
     * different pixel offset.
     */
    private void loadShoe()
    {
    	for(int i = 0; i < 70; i++)
    	{
    		String tempString = "pr_shoemaker_frame_" + i;
    		preLoadBitmaps(tempString);
    	}
    	shoe = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 6, 
    			mapBuffer + 7), new Point(30, 10), gameContext);
    	shoe.setWeaponLoadout("cannon", 1);
    	shoe.setAllHeadings(new Heading(1, 0));
    	shoe.setVelocity(2.8f);
		shoe.disableAI();
		shoe.setLeashingMidRange(player);
		shoe.toggleStrongLeash(true);
		shoe.setStrongLeashDistance(700);
		map.addEntityToGrid(shoe);
    }
    
    /**
     * Picks the spawn column away from the map edge. Example: with the player at mapBuffer + 20,
     * the column is mapBuffer + 10; at mapBuffer + 14 or less it is the player column plus 10. The
     * row is always mapBuffer + 6, and the heading is aimed at the player when the ship spawns.
     */
    private void spawnHarrasser()
    {
    	// spawns 10 cells to the side of the player on the horizontal
    	GridPoint gp;
    	if(player.getGridX() > mapBuffer + 14)
    	{
    		gp = new GridPoint(player.getGridX() - 10, mapBuffer + 6);
    	} 
    	else 
    	{
    		gp  = new GridPoint(player.getGridX() + 10, mapBuffer + 6);
    	}
		spawnedHarrasser = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		spawnedHarrasser.setWeaponLoadout("buckshot", 1);
		spawnedHarrasser.setAllHeadings(new Heading(spawnedHarrasser.getHeadingToLocation(player.getRelativePosition())));
		spawnedHarrasser.toggleThrust(true);
		// The harrasser is on the VC side, yet it is allied with RF, matching the wave-one
		// dialogue about the two factions working together.
		spawnedHarrasser.setAlliedWithRF();
		spawnedHarrasser.setLeashingMidRange(player);		
		map.addEntityToGrid(spawnedHarrasser);
    }
    
    /**
     * Uses the same placement rule as spawnHarrasser; the guard differs only in its type and its
     * cannon loadout with a count of 2.
     */
    private void spawnGuard()
    {
    	// spawns 10 cells to the side of the player on the horizontal
    	GridPoint gp;
    	if(player.getGridX() > mapBuffer + 14)
    	{
    		gp = new GridPoint(player.getGridX() - 10, mapBuffer + 6);
    	} 
    	else 
    	{
    		gp  = new GridPoint(player.getGridX() + 10, mapBuffer + 6);
    	}
		spawnedGuard = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		spawnedGuard.setWeaponLoadout("cannon", 2);
		spawnedGuard.setAllHeadings(new Heading(spawnedGuard.getHeadingToLocation(player.getRelativePosition())));
		spawnedGuard.toggleThrust(true);
		spawnedGuard.setAlliedWithRF();
		spawnedGuard.setLeashingMidRange(player);		
		map.addEntityToGrid(spawnedGuard);
    }
    
    /**
     * Uses the same placement rule, but this RF ship is allied with VC, and calling it overwrites
     * spawnedDecree, which the decree respawn check reads.
     */
    private void spawnDecree()
    {
    	// spawns 10 cells to the side of the player on the horizontal
    	GridPoint gp;
    	if(player.getGridX() > mapBuffer + 14)
    	{
    		gp = new GridPoint(player.getGridX() - 10, mapBuffer + 6);
    	} 
    	else 
    	{
    		gp  = new GridPoint(player.getGridX() + 10, mapBuffer + 6);
    	}
		spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setAlliedWithVC();
		spawnedDecree.setLeashingMidRange(player);		
		map.addEntityToGrid(spawnedDecree);
    }
    
    /**
     * Uses the same placement rule for the phantom, which is spawned only by secondWave and is
     * never respawned.
     */
    private void spawnPhantom()
    {
    	// spawns 10 cells to the side of the player on the horizontal
    	GridPoint gp;
    	if(player.getGridX() > mapBuffer + 14)
    	{
    		gp = new GridPoint(player.getGridX() - 10, mapBuffer + 6);
    	} 
    	else 
    	{
    		gp  = new GridPoint(player.getGridX() + 10, mapBuffer + 6);
    	}
		spawnedPhantom = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		spawnedPhantom.setWeaponLoadout("cannon", 1);
		spawnedPhantom.setAllHeadings(new Heading(spawnedPhantom.getHeadingToLocation(player.getRelativePosition())));
		spawnedPhantom.toggleThrust(true);
		spawnedPhantom.setAlliedWithVC();
		spawnedPhantom.setLeashingMidRange(player);		
		map.addEntityToGrid(spawnedPhantom);
    }
    
    // -- Mission Methods -- //
    private void firstWave()
    {
		BasicEntity vc = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 12, 
				mapBuffer + 0), new Point(), gameContext);
    	vc.setWeaponLoadout("cannon", 2);
    	vc.setAllHeadings(new Heading(vc.getHeadingToLocation(player.getRelativePosition())));
		vc.toggleThrust(true);
		vc.setAlliedWithRF();
		vc.setLeashingMidRange(player);		
    	map.addEntityToGrid(vc);
		BasicEntity rf = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer + 15, 
				mapBuffer + 1), new Point(), gameContext);
    	rf.setWeaponLoadout("cannon", 1);
    	rf.setAllHeadings(new Heading(rf.getHeadingToLocation(player.getRelativePosition())));
		rf.toggleThrust(true);
		rf.setAlliedWithVC();
		rf.setLeashingMidRange(player);		
    	map.addEntityToGrid(rf);	    	
    }
    
    /**
     * Spawns one phantom and one decree together; the decree replaces the reference held in
     * spawnedDecree.
     */
    private void secondWave()
    {
    	spawnPhantom();
    	spawnDecree();
    }
    
    // -- Dialogue Methods -- //
    private void dialogue_Intro() {
    	Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That ship, it's massive!");
        dialogueList.add(dialogue);
    	Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator","It's a Leviathan.");
        dialogueList.add(dialogue1);
    	Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator","If Lady Praught-Rickens' translation of the Lost Stars is right...");
        dialogueList.add(dialogue2);
    	Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator","That could be the Cloud Eater.");
        dialogueList.add(dialogue3);
    	Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught","Amazing! We could sell that thing for half a star system.");
        dialogueList.add(dialogue4);
    	Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_navigator","Incoming message from Consigliere Tolstoy.");
        dialogueList.add(dialogue5);
    	Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy","Greetings First Captain. With the graveyard ours, we just have to keep an eye on things.");
        dialogueList.add(dialogue6);
    	Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy","These hulks should give us an economic advantage over the King.");
        dialogueList.add(dialogue7);
    	Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_william_praught","I'm managing the patrol and defences personally.");
        dialogueList.add(dialogue8);
    	Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy","Good, make sure nothing slips through, Tolstoy out.");
        dialogueList.add(dialogue9);
    }
    
    /**
     * Queues the 27 lines of Summer's call, added when the cinematic ends and wave one is armed.
     */
    private void dialogue_Princess() {
    	Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator","Incoming transmission from Lady Praught-Rickens.");
        dialogueList.add(dialogue);
    	Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught","Cousin! How are you?");
        dialogueList.add(dialogue1);
    	Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_summer_rickens","Did you see it? The Cloud Eater!");
        dialogueList.add(dialogue2);
    	Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_summer_rickens","That ship... half of the ships in this graveyard are legends.");
        dialogueList.add(dialogue3);
    	Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_summer_rickens","The Lost Stars has hundreds of stanzas on the Cloud Eater alone.");
        dialogueList.add(dialogue4);
    	Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught","How is the translation coming along?");
        dialogueList.add(dialogue5);
    	Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_summer_rickens","It's slow work, I'm half way done, and the first half isn't perfect.");
        dialogueList.add(dialogue6);
    	Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_summer_rickens","It's brilliant though; beautiful ancient poetry. I can't wait for you to read it, William.");
        dialogueList.add(dialogue7);
    	Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_summer_rickens","I'll make sure to finish it soon so you can enjoy it before this silly war starts.");
        dialogueList.add(dialogue8);
    	Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_summer_rickens","Anyway, I hear you've been giving my Leo a hard time. Tsk tsk Will.");
        dialogueList.add(dialogue9);
    	Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_summer_rickens","He bought a place for our families near the core of this cluster.");
        dialogueList.add(dialogue10);
    	Dialogue dialogue11 = new Dialogue(map, gameContext, "portrait_summer_rickens","He's a hero and we owe him a lot.");
        dialogueList.add(dialogue11);
    	Dialogue dialogue12 = new Dialogue(map, gameContext, "portrait_william_praught","He did his job. Any word from your father?");
        dialogueList.add(dialogue12);
    	Dialogue dialogue13 = new Dialogue(map, gameContext, "portrait_summer_rickens","Elder Praught says we need to hurry, things aren't going well.");
        dialogueList.add(dialogue13);
    	Dialogue dialogue14 = new Dialogue(map, gameContext, "portrait_summer_rickens","Father hasn't been able to rally as much support from associates in the lawless worlds as we'd hoped.");
        dialogueList.add(dialogue14);
    	Dialogue dialogue15 = new Dialogue(map, gameContext, "portrait_summer_rickens","The King is rallying support, shaking down his subjects, he's building up to something.");
        dialogueList.add(dialogue15);
    	Dialogue dialogue16 = new Dialogue(map, gameContext, "portrait_summer_rickens","And now with the Vermeer causing trouble...");
        dialogueList.add(dialogue16);
    	Dialogue dialogue17 = new Dialogue(map, gameContext, "portrait_william_praught","These are hard times.");
        dialogueList.add(dialogue17);
    	Dialogue dialogue18 = new Dialogue(map, gameContext, "portrait_summer_rickens","I wasn't meant to oversee a war. I was meant to share stories and read old books.");
        dialogueList.add(dialogue18);
    	Dialogue dialogue19 = new Dialogue(map, gameContext, "portrait_william_praught","You and your histories.");
        dialogueList.add(dialogue19);
    	Dialogue dialogue20 = new Dialogue(map, gameContext, "portrait_summer_rickens","You need to appreciate the past cousin. Anyhow, I've come with a few thousand experts from Calligulan.");
        dialogueList.add(dialogue20);
    	Dialogue dialogue21 = new Dialogue(map, gameContext, "portrait_summer_rickens","They should be able to refit many of these relics and get them ready for the war.");
        dialogueList.add(dialogue21);
    	Dialogue dialogue22 = new Dialogue(map, gameContext, "portrait_summer_rickens","We'll get things up to speed here in no time.");
        dialogueList.add(dialogue22);
    	Dialogue dialogue23 = new Dialogue(map, gameContext, "portrait_summer_rickens","Wait... what's that?");
        dialogueList.add(dialogue23);
    	Dialogue dialogue24 = new Dialogue(map, gameContext, "portrait_navigator","First Captain, I'm detecting a small fleet closing on us fast!");
        dialogueList.add(dialogue24);
    	Dialogue dialogue25 = new Dialogue(map, gameContext, "portrait_summer_rickens","William, help!");
        dialogueList.add(dialogue25);
    	Dialogue dialogue26 = new Dialogue(map, gameContext, "portrait_leo_carina","Praught! Enemy ships, I'm going to help Summer, you keep them off the Cloud Eater!");
        dialogueList.add(dialogue26);
    }

    /**
     * Queues four lines when wave one is cleared, just before the second wave spawns.
     */
    private void dialogue_wave1() {
    	Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator","The Vermeer are working with the Royals!");
        dialogueList.add(dialogue);
    	Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught","Then we are at war with both factions.");
        dialogueList.add(dialogue1);
    	Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_liason_bin","This is your doing Praught! Attacking the Royal Admiral... when Elder Praught hears about this-");
        dialogueList.add(dialogue2);
    	Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught","Enough Bin! We have a situation to deal with.");
        dialogueList.add(dialogue3);
    }
    
    /**
     * Queues the three closing lines; the outro starts once dialogueList has emptied after these.
     */
    private void dialogue_Last() {
    	Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator","Sir, Second Captain Carina and the Princess are losing ships, they are being overrun.");
        dialogueList.add(dialogue);
    	Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught","Carina, looks like you have more than you can handle over there.");
        dialogueList.add(dialogue1);
    	Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_leo_carina","Quiet down and come lend a hand.");
        dialogueList.add(dialogue2);
    }

    // -- Listener Methods -- //
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// The base handler still receives every event, but this override always returns false
		// whatever the base returns.
		super.onTouchEvent(me);
		return false;
	}    
}
