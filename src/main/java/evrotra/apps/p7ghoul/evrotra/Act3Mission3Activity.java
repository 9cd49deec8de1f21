package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

/**
 * Provides a class that is used to handle all activities for the third mission
 * in act three.
 * 
 */
public class Act3Mission3Activity extends GameCore
{
    // 
    // Data Members
    // 
    /** Local Boolean to dictate that the intro should play. */
    private boolean introDialogue = true;
    /** The local boolean - set true when the first round of Savages is spawned. */
    private boolean savagesSpawned = false;
    /** Local boolean that indicates the first boss has been destroyed. */ 
    private boolean boss1Dead = false;
    /** Local boolean that indicates the second boss has been destroyed. */ 
    private boolean boss2Dead = false;
    /** Local boolean that indicates the escorts have spawned. */ 
    private boolean secondWave = false;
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
        // Base setup runs first. The loop below preloads 70 battleship frames, named
        // sv_battleship_frame_0 through sv_battleship_frame_69. Allies are spawned here once
        // rather than with the intro.
        super.initializeGame();

        // Preload the Battlecruiser animation frames.
        for (int i = 0; i < 70; i++)
            preLoadBitmaps("sv_battleship_frame_" + i);

        // Set the player's initial heading.
        player.setAllHeadings(new Heading(1.0f, -1.0f));

        // Spawn the allied fleet. 
        spawnAllies();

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
            currentObjective = "DEFEAT THE SAVAGE PATROL";

            // Spawn the savages and register this.
            spawnSavages();

            // savagesSpawned guards the getIsDead calls below. Because && short-circuits,
            // bossEntity1 and bossEntity2 are not read until spawnSavages has assigned them. The
            // victory check has no such guard and depends on the first wave having been spawned
            // earlier in this same pass.
            savagesSpawned = true;
        }

        // === SECOND WAVE === 
        // When one of the Battlecruisers is destroyed, spawn 2 Stingers on the player,
        // and increase the objective status.  
        if (savagesSpawned == true && bossEntity1.getIsDead() == true)
        {
            // The dead flags latch. Once true, only resetMissionBooleans clears them, so the
            // objective count never goes back down.
            boss1Dead = true;
        }

        if (savagesSpawned == true && bossEntity2.getIsDead() == true)
        {
            // The escort wave below fires only while exactly one flag is true. If both are first
            // seen true on the same pass, no escorts spawn.
            boss2Dead = true;
        }

        // Adjust objective string output / number of targets taken down.
        if (boss1Dead == false && boss2Dead == false)
            currentObjective = "DESTROY SAVAGE BATTLECRUISERS (0/2)";
        else if ((boss1Dead == true && boss2Dead == false) 
                || (boss1Dead == false && boss2Dead == true)) 
            currentObjective = "DESTROY SAVAGE BATTLECRUISERS (1/2)";
        else 
            currentObjective = "DESTROY SAVAGE BATTLECRUISERS (2/2)";

        // Spawning escorts....
        if (((boss1Dead == true && boss2Dead == false) 
            || (boss1Dead == false && boss2Dead == true)) && secondWave == false)
        {
            // Register the second wave.
            secondWave = true;

            // Spawn another wave of Savages, based on the players position.
            spawnSavages2();
        }

        // Adjust objective string output / number of targets taken down.
        if (boss1Dead == true && boss2Dead == true) 
            currentObjective = "DESTROY THE ESCORTS";

        // === VICTORY === 
        // Once the player destroys the Savages, move on to the victory dialog.
        if (lastDialogue == false && map.checkForEnemies() == false)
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
            // This is reached only after the 11 final lines have drained from dialogueList, so
            // invulnerability covers the closing wait, not the fight.
            player.setInvulnerable();

            // The block below sees this on the same pass and starts the wait at once. That wait
            // counts map game ticks, while the 2000 threshold above uses waitTimer's no-argument
            // clock.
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
            unlockMission("act3_mission4");

            // Set the next mission. 
            setNextMission("act3_mission4");

            // Display victory splash graphic. 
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
        // Restoring introDialogue replays the intro and respawns both battlecruisers with their
        // escorts, reassigning bossEntity1 and bossEntity2 before they are read again. Allies are
        // spawned only in initializeGame, so a reset adds none. playerVictorious is inherited and
        // must be cleared here, or the outro check would fire as soon as dialogueList empties. The
        // timers are stored again before each read.
        introDialogue = true;
        savagesSpawned = false;
        boss1Dead = false;
        boss2Dead = false;
        secondWave = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;
    }

    // ==============================================================
    // === The following are type-unique event trigger functions. ===
    // ==============================================================

    /** The local function used to spawn our allied forces. */
    private void spawnAllies()
    {
        // Allies start on column mapBuffer + 19, across from the battlecruisers on column
        // mapBuffer + 0. Each faces the player's position as of this call and is leashed short
        // range to the player with the strong leash on. Two carry a buckshot loadout of 2 and the
        // third a sniper loadout of 1.
        BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, 
                new GridPoint(mapBuffer + 19, mapBuffer + 3), new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("buckshot", 2);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingShortRange(player);
        spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        
        spawnedDecree = new BasicEntity("pr_procyon", map, 
                new GridPoint(mapBuffer + 19, mapBuffer + 17), new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("buckshot", 2);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingShortRange(player);
        spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        
        spawnedDecree = new BasicEntity("pr_procyon", map, 
                new GridPoint(mapBuffer + 19, mapBuffer + 10), new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("sniper", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingShortRange(player);
        spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
    }
    
    /** The local function which handles / controls the spawning of the
     * two Battleships and their escorts. */
    private void spawnSavages()
    {
        // The returned battleships go into bossEntity1 and bossEntity2, which the death checks
        // read on every pass. Each battleship gets two Stingers leashed to it; the first Stinger
        // of bossEntity1 starts in the same cell as its battleship.
        bossEntity1 = spawnBattleship(new GridPoint(mapBuffer + 0, mapBuffer + 3));
        spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 3), bossEntity1);
        spawnStinger(new GridPoint(mapBuffer + 2, mapBuffer + 2), bossEntity1);
        
        bossEntity2 = spawnBattleship(new GridPoint(mapBuffer + 0, mapBuffer + 16));
        spawnStinger(new GridPoint(mapBuffer + 1, mapBuffer + 19), bossEntity2);
        spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 15), bossEntity2);
        
        // Both health bars are turned on only after both bosses are assigned.
        show_boss1_health = true;
        show_boss2_health = true;
    }

    /** The second wave of Savages, used to spawn 2 Savage Stingers leashed to 
     * the player, on the side of the map opposite to the player. */
    private void spawnSavages2()
    {
        // If the player is on the left side, spawn on the right....
        if (player.getGridX() < mapBuffer + 11)
        {
            // A grid x below mapBuffer + 11 counts as the left side. A player at mapBuffer + 4
            // gets the two Stingers on column mapBuffer + 19 at rows 8 and 15. Unlike the first
            // wave's Stingers, these are leashed to the player.
            spawnStinger(new GridPoint(mapBuffer + 19, mapBuffer + 8), player);
            spawnStinger(new GridPoint(mapBuffer + 19, mapBuffer + 15), player);
        }
        // If the player is on the right side... spawn on the left. 
        else
        {
            // A player at exactly mapBuffer + 11 falls here and gets the Stingers on column
            // mapBuffer + 0, the battlecruisers' starting column.
            spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 8), player);
            spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 15), player);
        }
    }

    /** Spawn a Savage Battlecruiser at the given location. */
    private BasicEntity spawnBattleship(GridPoint spawnLocation)
    {
        // The entity is returned so the caller can keep it as a boss and check its death.
        BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map,
                spawnLocation, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 2);
        // Battleships get a fixed +x heading rather than one toward the player. From column
        // mapBuffer + 0 that points across the map toward the allies' column. No leash is set on
        // them.
        spawnedDecree.setAllHeadings(new Heading(1.0f, 0f));
        spawnedDecree.toggleThrust(true);
        map.addEntityToGrid(spawnedDecree);
        
        return spawnedDecree;
    }

    /** Spawn a Savage Stinger at the given location, leashed to the given entity. */
    private void spawnStinger(GridPoint spawnLocation, BasicEntity leash)
    {
        // The leash target is a battleship in the first wave and the player in the escort wave.
        // Either way, the heading points at the player's position as of this call.
        BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map,
                spawnLocation, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree
                .getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingShortRange(leash);
        spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
    }
    
    // =========================================
    // === Dialogue management sub-functions ===
    // =========================================

    /** The dialogues which play at the beginning of the mission. */
    private void dialogue_Intro()
    {
        // Lines are appended to dialogueList in speaking order. These 16 are queued on the same
        // pass the battlecruisers spawn.
        Dialogue dialogueRef = null;

        // Intro dialogue
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator", "First Captain, we are nearing the Sevone Fortress.");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "Praught! Are you there?");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Yeah, listen Tolstoy, I have bad news.");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "It'll have to wait. I'm losing contact " +
                    "with ships all over the Sevone, no one's reporting in!");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Savages?");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "What? You know?");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "While you were gone Leo came back" +
                        " with a horde of them on his back.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "Vermeer and Savage ships have been" +
                        " hitting us and the Royal forces all over the cluster.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Vermeer and Savages!?");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "They aren't fighting each other " +
                        "anymore, looks like they're working together.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "You mean the Vermeer have betrayed" +
                	" the Royals now?");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "We think so, they are on their " +
                        "way to the Sevone Fortress as we speak!");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "The Savages have a fleet of "+
        		"Battlecruisers.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "Several are passing through your" +
        			" sector, now.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "I need you to take them out.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "If they get within range of the" +
        		" Fortress, we won't stand a chance.");
        dialogueList.add(dialogueRef);
    }
    
    /** The dialogue which plays at the end of the mission. */
    private void dialogue_Last()
    {
        // These lines are queued once waitTimer passes 2000 after the field is clear. The outro
        // waits until all 11 have left dialogueList.
        Dialogue dialogueRef = null;
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Consigliere Tolstoy, we have dealt with " +
                	"the Battlecruisers.");
        dialogueList.add(dialogueRef);

        dialogueRef = new Dialogue(map, gameContext,
                "portrait_consigliere_tolstoy", "Leo and most of our forces are " +
             		"out of position, I need you to help protect the Sevone Fortress.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Understood. I'll be there soon.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Navigator, get me the Second Captain.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_leo_carina", "First Captain. What news of my fiance?" +
             		" Did you bring Summer with you?");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "Leo...");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "I'm sorry.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_leo_carina", "I see.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator",  "The Second Captain has cut communications" +
                " sir.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_william_praught", "I told her to go, I thought she would " +
                	"be safe there! I'm sorry Leo.");
        dialogueList.add(dialogueRef);
        
        dialogueRef = new Dialogue(map, gameContext,
                "portrait_navigator",  "He can't hear you Captain.");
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
