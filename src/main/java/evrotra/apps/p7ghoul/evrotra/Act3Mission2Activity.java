package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

/**
 * Provides a class that is used to handle all activities for the second mission
 * in act three.
 * 
 */
public class Act3Mission2Activity extends GameCore
{
    //
    // Data Members
    //
    /** Local Boolean to dictate that the intro should play. */
    private boolean introDialogue = true;
    /** The local boolean - set true when the first round of Savages is spawned. */
    private boolean savagesSpawned = false;
    /** Local boolean that indicates the Savage offer was made.
     * Also triggered when the second wave is spawned. */
    private boolean offerMade = false;
    /** Local boolean indicating that the final dialogue has played. */
    private boolean lastDialogue = false;
    /** The local boolean that activates a wait-time for the outro. */
    private boolean outroWaitTime = false;
    /** Game-end flag local boolean. */
    private boolean gameOver = false;

    /** Local timer variable - used to delay the final dialogue. */
    private Timer waitTimer = new Timer();

    /**
     * Initializes the local game variables of the game-core based activity
     * derivative.
     */
    @Override
    public void initializeGame()
    {
        // Base setup runs first. The heading and the hidden objective bar set below are applied
        // after it, so they are the values the mission starts with.
        super.initializeGame();

        // Point the player towards the upper left. 
        player.setAllHeadings(new Heading(-1.0f, -1.0f));

        // Set objective bar to not show at first.
        show_objective = false;
    }

    /**
     * The local function which handles and checks for all events.
     * This is what triggers the intro and the outro, in addition to
     * controlling all primary mission-unique element timing / logic.
     */
    @Override
    public void checkConditionsForEvents(Canvas c)
    {
        // === INTRODUCTION === 
        // Should the intro be played? 
        if (introDialogue)
        {
            // Toggle introDialogue to false.
            introDialogue = false;

            // Play the intro dialogue.
            dialogue_Intro();

            // Mention the current objective status. 
            show_objective = true;
            // This is the only objective text this mission sets. It stays until the victory block
            // hides the bar and does not change for the second wave.
            currentObjective = "DEFEAT THE SAVAGE PATROL";

            // Spawn the savages and register this.
            spawnSavages();

            // This flag gates the second-wave and victory checks below. The first wave is spawned
            // just above in the same pass, so those checks already count it. The second wave fires
            // once fewer than 3 targets remain, and offerMade keeps it to a single firing.
            savagesSpawned = true;
        }

        // === SECOND WAVE === 
        // When fewer than 3 targets remain, spawn a second wave of 3 ships
        // and play the next dialogue. 
        if (savagesSpawned == true && map.playerTargetsRemaining() < 3 && offerMade == false)
        {
            // Register the offer.
            offerMade = true;

            // Play the offer dialogue.
            dialogue_Offer();

            // Spawn a second wave of Savages, based on the players position.
            spawnSavages2();
        }

        // === VICTORY === 
        // Once the player destroys the Savages, move on to the victory dialog.
        if (lastDialogue == false && savagesSpawned == true && offerMade == true 
                && map.checkForEnemies() == false)
        {
            // Register the final dialog.
            lastDialogue = true;

            // Store the time, to delay the final dialogue.
            waitTimer.storeTime();

            // Hide the objective text box. 
            show_objective = false;
        }

        // Proceed with the final dialogue in certain conditions. 
        if (lastDialogue == true && playerVictorious == false 
                && waitTimer.getElapsed() > 2000)
        {
            // Toggle playerVictorious to true. 
            playerVictorious = true;

            // Set the objective text box to not draw. 
            show_objective = false;

            // Run the final dialogue...
            dialogue_Last();
        }

        // === OUTRO === 
        // At this point, let the last dialog play out, and then, once it's completed, 
        // make the player invulnerable, and start waiting. 
        if (playerVictorious == true && outroWaitTime == false && dialogueList.isEmpty())
        {
            // This is reached only after the final lines have been queued and dialogueList has
            // drained. Invulnerability therefore covers the closing wait, not the fight.
            player.setInvulnerable();

            // The block below sees this on the same pass and starts the wait at once. That wait
            // counts map game ticks, unlike the no-argument clock behind the 2000 threshold on
            // waitTimer.
            outroWaitTime = true;
        }

        // Start the game tick based timer once the outro begins.
        if (outroWaitTime == true && gameOver == false)
        {
            // Set the end flag to true. 
            gameOver = true;

            // Let the timer know the time.
            eventWaitTimer.storeTime(map.getGameTicks());

            // Flag achievements, as appropriate.
            checkAchievements();
        }

        // Once the game-end flag is set, leave the map after a certain amount
        // of time has expired.
        if (gameOver == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
        {
            // Unlock the next mission. 
            unlockMission("act3_mission3");

            // Set the next mission. 
            setNextMission("act3_mission3");

            // Unlock new ship.
            final SharedPreferences pref = getSharedPreferences("ships", 0);
            // This is read before unlockShip so the splash can tell a first unlock from a replay.
            // A missing key reads as false, meaning still locked. Mode 0 is the private mode of
            // getSharedPreferences.
            final boolean newUnlock = !pref.getBoolean("sv_scavenger", false);
            // This is called on every completion. Only the flag above decides whether the splash
            // names the ship.
            unlockShip("sv_scavenger");

            // Display victory splash graphic. 
            if (newUnlock)
                victorySplash("NEW SHIP UNLOCKED!\n\nSCAVENGER");
            else
                victorySplash("");

            // Finish the activity, cleanly.
            this.finish();
        }

        // The base pass runs after the mission checks, so it sees the flags and objective text
        // changed above in this same call.
        super.checkConditionsForEvents(c);
    }

    /*
     * The local function used to reset / initialize all event based booleans. 
     */
    @Override
    public void resetMissionBooleans()
    {
        // Restoring introDialogue replays the intro and respawns the first wave on the next pass.
        // playerVictorious is inherited and must be cleared here too, or the outro check would
        // fire as soon as dialogueList empties. The timers are not reset; each is stored again
        // before it is read.
        introDialogue = true;
        offerMade = false;
        savagesSpawned = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;
    }

    // ==============================================================
    // === The following are type-unique event trigger functions. ===
    // ==============================================================

    /** The local function which handles / controls the spawning of the
     * local amount of Savages. */
    private void spawnSavages()
    {
        // Create 1 of each, aggressive.
        spawnSeeker(new GridPoint(mapBuffer + 0, mapBuffer + 0));
        // Offsets are grid cells past mapBuffer. The three ships start on three corners of a
        // 15-cell square: (0, 0), (15, 0) and (0, 15).
        spawnStinger(new GridPoint(mapBuffer + 15, mapBuffer + 0));
        spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + 15));
    }

    /** The second wave of Savages, spawns 3 ships along the side of the map
     * opposite to the player. */
    private void spawnSavages2()
    {
        // If the player is on the left side, spawn on the right....
        if (player.getGridX() < mapBuffer + 8)
        {
            // A grid x below mapBuffer + 8 counts as the left half. The wave lines the far column
            // at rows 0, 8 and 15, so a player at mapBuffer + 3 gets it on column mapBuffer + 15.
            spawnSeeker(new GridPoint(mapBuffer + 15, mapBuffer + 0));
            spawnStinger(new GridPoint(mapBuffer + 15, mapBuffer + 8));
            spawnScavenger(new GridPoint(mapBuffer + 15, mapBuffer + 15));
        }
        // If the player is on the right side... spawn on the left. 
        else
        {
            // A player at exactly mapBuffer + 8 falls here and gets the wave on column mapBuffer +
            // 0.
            spawnSeeker(new GridPoint(mapBuffer + 0, mapBuffer + 0));
            spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 8));
            spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + 15));  
        }
    }

    /** Spawn a Savage Seeker at the given location. */
    private void spawnSeeker(GridPoint spawnLocation)
    {
        // The three spawn methods differ only in the type key. Each ship gets a cannon loadout of
        // 1, faces the player's position as of this call, has thrust on and is leashed at mid
        // range to the player.
        BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map,
                spawnLocation, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        // The ship is added to the grid last, so the map receives it with heading, loadout and
        // leash already set.
        map.addEntityToGrid(spawnedDecree);
    }

    /** Spawn a Savage Stinger at the given location. */
    private void spawnStinger(GridPoint spawnLocation)
    {
        BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map,
                spawnLocation, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        map.addEntityToGrid(spawnedDecree);
    }

    /** Spawn a Savage Scavenger at the given location. */
    private void spawnScavenger(GridPoint spawnLocation)
    {
        // This type key is also the ship unlocked when the mission ends.
        BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map,
                spawnLocation, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        map.addEntityToGrid(spawnedDecree);
    }
    
    // =========================================
    // === Dialogue management sub-functions ===
    // =========================================

    /** The dialogues which play at the beginning of the mission. */
    private void dialogue_Intro()
    {
        // Lines are appended to dialogueList in speaking order. These 12 are queued on the same
        // pass the first wave spawns.
        Dialogue dialogueRef = null;
        
        // Intro dialogue 
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "We are close enough to observe the planet.");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "What can you see?");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Cape dust...");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Nothing, it's a blackened mess. Scooner Ravine, same.");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Fort Loan, looks destroyed. Nothing sir, there's nothing left. I grew up in Scooner Ravine.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Damn them!");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "What about Calligulan Metropolitan?");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "It's just a crater, there is nothing left!");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "My cousin... those millions of people...");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "I'm sorry William, I-");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Sir! There are incoming ships, Savages!");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "We have to get out of here. Tolstoy and Elder Praught must be told what happened here.");
        dialogueList.add(dialogueRef);
    }
    
    /** The dialogue which plays when the Savages first offer to join. */
    private void dialogue_Offer()
    {
        // These 14 lines are queued on the same pass the second wave spawns. If the field is
        // cleared before they finish, the final lines are appended after them, and the outro waits
        // for both to drain.
        Dialogue dialogueRef = null;

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "Incoming transmission, it's from the savages!");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "The emptiness brings fortune. "
                + "I've been tracking you, and you fight well.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "What do you want!");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "You impress me, and I have an offer.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "You may die now, or you may fight for us.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "I believe you'll find our rule more "
                + "fruitful than the cold bite of death.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Did you assault this planet?");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "We all did.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Then you helped kill my cousin.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "That is probably true.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Well, I am going to kill you.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "I am going to kill your crew.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "And I am going to kill your friends.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_savage_captain", "Ha ha, I doubt that Captain, but you can try.");
        dialogueList.add(dialogueRef);
    }
    
    /** The dialogue which plays at the end of the mission. */
    private void dialogue_Last()
    {
        // The outro starts only once dialogueList is empty, so each line added here lengthens the
        // wait before the mission ends.
        Dialogue dialogueRef = null;
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "We have to get back, and warn Tolstoy!");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Take us to the Sevone Fortress, we can join up" +
                " there and fill him in.");
        dialogueList.add(dialogueRef);
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The base handler sees every touch. Its result is discarded, and returning false reports
        // the event to Android as not consumed.
        super.onTouchEvent(event);

        return false;
    }

}
