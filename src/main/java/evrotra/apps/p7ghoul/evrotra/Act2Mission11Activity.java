/*
 * Runs one mission as a chain of one-shot triggers that checkConditionsForEvents evaluates every
 * frame. initializeGame aims the player upward and places four allies and a five-ship convoy, all
 * with AI disabled. The first convoy ship's death or advance wakes everyone. Clearing the convoy
 * starts three Savage waves and then a boss cruiser; clearing those leads to closing dialogue, an
 * achievement, a mission and ship unlock, and finish(). Each stage is guarded by its own boolean,
 * and savagesSpawned counts the waves. eventWaitTimer is restarted at the intro, when the map is
 * cleared and at game over, so each delay measures from the latest restart.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

/**
 * Mission behaviour lives entirely in overrides of GameCore hooks plus private helpers that build
 * entities and queue dialogue.
 */
public class Act2Mission11Activity extends GameCore
{
    //Allies
    private BasicEntity allyShoemaker;
    /**
     * Allies are created in loadAllies and stay idle until the engagement trigger calls enableAI
     * on each of them.
     */
    private BasicEntity allyRoss;
    private BasicEntity allyProcyonOne;
    private BasicEntity allyProcyonTwo;

    //Villains
    private BasicEntity vc1, vc2, vc3, vc4, vc5;

   	//Boolean Control
	private boolean introDialogue = true;
	/**
	 * Set once vc1 is dead or has moved past row mapBuffer + 8; until then every ally and convoy
	 * ship keeps its AI off.
	 */
	private boolean engaged = false;
	/**
	 * Set when all five convoy ships are dead; it also gates the Savage wave spawning on each
	 * later frame.
	 */
	private boolean savages = false;
	/**
	 * Guards the single cruiser spawn so the boss appears only once even though savagesSpawned
	 * stays above 2.
	 */
	private boolean cruiser = false;
	/**
	 * Set when the map has no enemies after all three waves; its timestamp starts the 2500-tick
	 * countdown to the closing dialogue.
	 */
	private boolean lastDialogue = false;
	/**
	 * Becomes true once the victory dialogue queue has drained, which lets the game-over block
	 * run.
	 */
	private boolean outroWaitTime = false;
    /**
     * Ensures the achievement write and the timer restart happen on one frame only, so the
     * 1500-tick delay isn't reset each frame.
     */
    private boolean gameOver = false;

    //Counters
    private int savagesSpawned = 0;



    @Override
    public void initializeGame()
    {
        super.initializeGame();


        // Loads frames 0 to 69 of the prospector animation up front, since two convoy ships use
        // that sprite.
        for (int i = 0; i < 70; i++)
        {
            preLoadBitmaps("vc_prospector_frame_" + i);
        }


        //engage the player
        player.setAllHeadings(new Heading(0.0f, -1.0f));
        // The allies are given the same velocity and heading, so they keep formation with the
        // player before their AI is enabled.
        player.setVelocity(1.5f);


        // Runs after super.initializeGame because both loaders need map, gameContext and player,
        // and each new entity is leashed to player.
        loadAllies();
        loadConvoy();




    }

    @Override
    public void checkDeathConditions()
    {
        // Adds no mission-specific loss rule; death handling is entirely the base class's.
        super.checkDeathConditions();
    }


    @Override
    public void checkConditionsForEvents(Canvas c)
    {
        // The intro is queued on the first frame only, and the timer is stamped, though no later
        // check reads that stamp before it is overwritten.
        if(introDialogue)
        {
            introDialogue = false;
            dialogue_Intro();
            eventWaitTimer.storeTime(map.getGameTicks());
        }

        // The convoy heads toward increasing grid Y from row mapBuffer + 3, so vc1 sets this off
        // when it reaches row mapBuffer + 9, six rows on, or as soon as it is killed.
        if(!engaged && (vc1.getIsDead() || vc1.getGridY() > mapBuffer + 8))
        {
            //trigger is drawn
            engaged = true;
            allyShoemaker.enableAI();
            allyRoss.enableAI();
            allyProcyonOne.enableAI();
            allyProcyonTwo.enableAI();

            vc1.enableAI();
            vc2.enableAI();
            vc3.enableAI();
            vc4.enableAI();
            vc5.enableAI();

            // Turns on the objective banner that stays visible until the victory block hides it.
            show_objective = true;
            currentObjective = "DESTROY THE CONVOY";

            dialogue_Engaged();
        }

        // vcRemaining returns 0 only when all five convoy entities report dead.
        if(!savages && vcRemaining() == 0)
        {
            //trigger is drawn
            savages = true;
            dialogue_Savages();
            currentObjective = "DEFEAT THE SAVAGES";
        }

        // Spawns one wave of two ships per frame while fewer than three player targets remain. The
        // counter stops it after the third call, so at most six Savage ships come from here. On
        // the frame the convoy dies, the first wave can spawn at once.
        if(savages && map.playerTargetsRemaining() < 3 && savagesSpawned < 3)
        {
            spawnSavages();
        }

        // Runs on the same frame the third wave spawns, because savagesSpawned becomes 3 inside
        // the block above.
        if(!cruiser && savagesSpawned > 2)
        {
            //trigger is drawn
            cruiser = true;
            dialogue_Cruiser();
            //spawn the savage cruiser
            spawnCruiser();
        }

        // The check sits after both spawn blocks, so the cruiser and the last wave added on this
        // frame already count as enemies and can't let the ending start early.
        if(!lastDialogue && !map.checkForEnemies() && savagesSpawned >= 3)
        {
            lastDialogue = true;
            eventWaitTimer.storeTime(map.getGameTicks());
        }

        // The 2500 tick delay is measured from the moment the enemies were cleared. Because of
        // playerVictorious, the closing dialogue is queued only once.
        if(lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 2500)
        {
            //trigger is drawn
            playerVictorious = true;
            // Keeps the player from being damaged while the closing conversation plays.
            player.setInvulnerable();
            show_objective = false;
            dialogue_Last();
        }

        // Waits for every queued line, including the nine from dialogue_Last, to be consumed
        // before starting the outro.
        if(playerVictorious && ! outroWaitTime && dialogueList.isEmpty())
        {
            outroWaitTime = true;
        }

        // Restarts the timer here so the 1500-tick wait below counts from the outro, not from when
        // the map was cleared.
        if (outroWaitTime && ! gameOver)
        {
            gameOver = true;
            eventWaitTimer.storeTime(map.getGameTicks());
            // The achievement flag lives in the "achievements" preferences file. The unlock notice
            // is queued only the first time, so replays don't show it again.
            SharedPreferences sp = getSharedPreferences("achievements",0);
            boolean b = sp.getBoolean("achiev_11_unlock_every_vermeer", false);
            if(!b)
            {
                //write to shared prefs
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putBoolean("achiev_11_unlock_every_vermeer", true);
                // commit writes synchronously, so the flag is stored before checkAchievements
                // runs.
                editor1.commit();
                Dialogue dialogue = new Dialogue(map, gameContext, "achiev_11_unlock_every_vermeer", "UNLOCK EVERY VERMEER SHIP");
                dialogueList.add(dialogue);
            }
            // Called on every finish, whether or not this mission's achievement was newly set.
            checkAchievements();
        }

        // Gives the achievement notice 1500 ticks on screen before the mission closes.
        if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > (1500))
        {
            unlockMission("act2_mission12");
            setNextMission("act2_mission12");

            SharedPreferences sp = getSharedPreferences("ships",0);
            // The flag is read before unlockShip sets it, which is how newUnlock distinguishes a
            // first unlock from a repeat.
            boolean b  = sp.getBoolean("vc_cruiser", false);	//False if save file does not exist
            boolean newUnlock = true;
            if(b)
                newUnlock = false;
            unlockShip("vc_cruiser");


            if (newUnlock)
            {
                // Only a first-time unlock gets the named splash; a repeat shows an empty splash.
                victorySplash("NEW SHIP UNLOCKED!\n\nVERMEER CRUISER");
            }
            else
            {
                victorySplash("");
            }
            finish();
        }

        // The base class event handling runs after this mission's triggers on each frame.
        super.checkConditionsForEvents(c);
    }


    /**
     * Clears every stage flag, including the inherited playerVictorious, and the wave counter, so
     * the trigger chain restarts from the intro.
     */
    @Override
    public void resetMissionBooleans()
    {
        //Boolean Control
        introDialogue = true;
        engaged = false;
        savages = false;
        cruiser = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;

        //Counters
        savagesSpawned = 0;
    }

    /**
     * Counts the convoy ships still alive, from 0 to 5, one check per named field.
     */
    private int vcRemaining()
    {
        int vc = 0;
        if(!vc1.getIsDead())
            vc++;
        if(!vc2.getIsDead())
            vc++;
        if(!vc3.getIsDead())
            vc++;
        if(!vc4.getIsDead())
            vc++;
        if(!vc5.getIsDead())
            vc++;


        return vc;
    }

    /**
     * Places the allies in rows mapBuffer + 21 to 23 facing up toward the convoy. A strong leash
     * of distance 600 ties each one to the player.
     */
    private void loadAllies()
    {
        //Create Ally Entities
        allyShoemaker = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 4, mapBuffer + 23), new Point(10,10), gameContext);
        allyShoemaker.disableAI();
        allyShoemaker.setAllHeadings(new Heading(0.0f, -1.0f));
        allyShoemaker.setVelocity(1.5f);
        allyShoemaker.setLeashingShortRange(player);
        allyShoemaker.toggleStrongLeash(true);
        allyShoemaker.setStrongLeashDistance(600);
        map.addEntityToGrid(allyShoemaker);

        allyRoss = new BasicEntity("pr_ross", map, new GridPoint(mapBuffer + 8, mapBuffer + 23), new Point(10,10), gameContext);
        allyRoss.disableAI();
        allyRoss.setAllHeadings(new Heading(0.0f, -1.0f));
        allyRoss.setVelocity(1.5f);
        allyRoss.setLeashingShortRange(player);
        allyRoss.toggleStrongLeash(true);
        allyRoss.setStrongLeashDistance(600);
        map.addEntityToGrid(allyRoss);

        // The Point offsets differ per ally, staggering the two Procyon ships within their grid
        // cells.
        allyProcyonOne = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 9, mapBuffer + 21), new Point(0,35), gameContext);
        allyProcyonOne.disableAI();
        allyProcyonOne.setAllHeadings(new Heading(0.0f, -1.0f));
        allyProcyonOne.setVelocity(1.5f);
        allyProcyonOne.setLeashingShortRange(player);
        allyProcyonOne.toggleStrongLeash(true);
        allyProcyonOne.setStrongLeashDistance(600);
        map.addEntityToGrid(allyProcyonOne);

        allyProcyonTwo = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 3, mapBuffer + 21), new Point(40,20), gameContext);
        allyProcyonTwo.disableAI();
        allyProcyonTwo.setAllHeadings(new Heading(0.0f, -1.0f));
        allyProcyonTwo.setVelocity(1.5f);
        allyProcyonTwo.setLeashingShortRange(player);
        allyProcyonTwo.toggleStrongLeash(true);
        allyProcyonTwo.setStrongLeashDistance(600);
        map.addEntityToGrid(allyProcyonTwo);
    }

    /**
     * Places the convoy in rows mapBuffer + 3 to 7 heading down toward the player's group. Each
     * ship broadcasts its location and is leashed to the player at mid range.
     */
    private void loadConvoy()
    {
        //Create VC Entities
        vc1 = new BasicEntity("vc_prospector", map, new GridPoint(mapBuffer + 7, mapBuffer + 3), new Point(5,2), gameContext);
        vc1.disableAI();
        vc1.setBroadcastingLocation(true);
        vc1.setVelocity(1.5f);
        vc1.setAllHeadings(new Heading(0, 1.0f));
        vc1.setLeashingMidRange(player);
        map.addEntityToGrid(vc1);

        vc2 = new BasicEntity("vc_prospector", map, new GridPoint(mapBuffer + 8, mapBuffer + 6), new Point(30,40), gameContext);
        vc2.disableAI();
        vc2.setBroadcastingLocation(true);
        vc2.setVelocity(1.5f);
        vc2.setAllHeadings(new Heading(0, 1.0f));
        vc2.setLeashingMidRange(player);
        map.addEntityToGrid(vc2);

        vc3 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 4, mapBuffer + 7), new Point(10,10), gameContext);
        vc3.disableAI();
        vc3.setBroadcastingLocation(true);
        vc3.setVelocity(1.5f);
        vc3.setAllHeadings(new Heading(0, 1.0f));
        vc3.setLeashingMidRange(player);
        map.addEntityToGrid(vc3);
        vc4 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 11, mapBuffer + 5), new Point(10,10), gameContext);
        vc4.disableAI();
        vc4.setBroadcastingLocation(true);
        vc4.setVelocity(1.5f);
        vc4.setAllHeadings(new Heading(0, 1.0f));
        vc4.setLeashingMidRange(player);
        map.addEntityToGrid(vc4);
        vc5 = new BasicEntity("vc_guard", map, new GridPoint(mapBuffer + 6, mapBuffer + 5), new Point(10,10), gameContext);
        vc5.disableAI();
        vc5.setBroadcastingLocation(true);
        vc5.setVelocity(1.5f);
        vc5.setAllHeadings(new Heading(0, 1.0f));
        vc5.setLeashingMidRange(player);
        map.addEntityToGrid(vc5);
    }



    /**
     * Each Savage spawn gets one cannon and is turned to face the player's position at the moment
     * of spawning, with thrust already on, so it closes in at once.
     */
    private void spawnSeeker(GridPoint gp)
    {
        BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        map.addEntityToGrid(spawnedDecree);
    }

    private void spawnScavenger(GridPoint gp)
    {
        BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        map.addEntityToGrid(spawnedDecree);
    }

    /**
     * Besides spawning, this registers the ship as bossEntity1 and turns on the boss health bar.
     */
    private void spawnCruiser(GridPoint gp)
    {
        BasicEntity spawnedDecree = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        bossEntity1 = spawnedDecree;
        show_boss1_health = true;
        map.addEntityToGrid(spawnedDecree);
    }


    /**
     * The counter is bumped first, so the trigger in checkConditionsForEvents sees the new wave
     * count right away.
     */
    private void spawnSavages()
    {
        savagesSpawned++;
        // If rollTotal(1, 10) yields 1 to 10, X ranges from -4 to 5. For example, a 3 gives X =
        // -2, placing the seeker at column mapBuffer + 5 and the scavenger at mapBuffer + 7.
        int X = (dice.rollTotal(1, 10) - 5);
        // Waves appear at the edge opposite the player: at rows 1 and 2 when the player is below
        // row mapBuffer + 14, otherwise at rows 22 and 23.
        if(player.getGridY() > mapBuffer + 14)
        {
            spawnSeeker(new GridPoint(mapBuffer + 7 + X, mapBuffer + 2));
            spawnScavenger(new GridPoint(mapBuffer + 7 + X + 2, mapBuffer + 1));
        }
        else
        {
            spawnSeeker(new GridPoint(mapBuffer + 7 + X, mapBuffer + 22));
            spawnScavenger(new GridPoint(mapBuffer + 7 + X + 2, mapBuffer + 23));
        }
    }

    /**
     * Uses the same column jitter and opposite-edge rule as spawnSavages but places a single ship.
     */
    private void spawnCruiser()
    {
        int X = (dice.rollTotal(1, 10) - 5);
        if(player.getGridY() > mapBuffer + 14)
        {
            spawnCruiser(new GridPoint(mapBuffer + 7 + X, mapBuffer + 2));
        }
        else
        {
            spawnCruiser(new GridPoint(mapBuffer + 7 + X, mapBuffer + 22));
        }

    }


    /**
     * Lines are appended in speaking order, and dialogueList plays them in that order.
     */
    private void dialogue_Intro()
    {
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, I am detecting a Vermeer convoy heading our way.");
        dialogueList.add(dialogue);
        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "They are between us and our rendezvous near the Sevone, however their escort appears to be light and broken.");
        dialogueList.add(dialogue1);
        Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "Seems to me like an opportunity to settle some scores.");
        dialogueList.add(dialogue2);
        Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "It seems strange sir. Why are they damaged, why are they running?");
        dialogueList.add(dialogue3);
        Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "I don't see that it matters to us. All ships, prepare to fire!");
        dialogueList.add(dialogue4);
    }

    private void dialogue_Engaged()
    {
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Incoming transmission from one of the Vermeer ships.");
        dialogueList.add(dialogue);
        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_vermeer_captain", "Praught Captain! We are ready to surrender!");
        dialogueList.add(dialogue1);
        Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, no need to reply to that.");
        dialogueList.add(dialogue2);
        Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain I...");
        dialogueList.add(dialogue3);
        Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_vermeer_captain", "Nothing to say, Praught scum?");
        dialogueList.add(dialogue4);
        Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_vermeer_captain", "Well in a few minutes you'll be joining me in the vacuum, you sick dog.");
        dialogueList.add(dialogue5);
    }

    private void dialogue_Savages()
    {
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I'm detecting more ships heading this way.");
        dialogueList.add(dialogue);
        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "They must have been following the Vermeer; Royals come too late to save their lapdogs?");
        dialogueList.add(dialogue1);
        Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "No sir, those are definitely Savage hulls.");
        dialogueList.add(dialogue2);
    }

    private void dialogue_Cruiser()
    {
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "First Captain! The Savages have a Battlecruiser!");
        dialogueList.add(dialogue);
    }

    private void dialogue_Last()
    {
        // This queue is what the outroWaitTime check waits on; all nine lines must drain before
        // the achievement and unlock steps run.
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Get me Tolstoy!");
        dialogueList.add(dialogue);

        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "First Captain, what is it? I'm trying to organize what is left of our forces at the Sevone.");
        dialogueList.add(dialogue1);

        Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "We ambushed a Vermeer convoy, they were on the run from Savage ships.");
        dialogueList.add(dialogue2);

        Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Strange, the savages aren't organized enough to really bother the Vermeer.");
        dialogueList.add(dialogue3);

        Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "These ones were. They seem to have put together a coordinated fleet.");
        dialogueList.add(dialogue4);

        Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Regardless, I need you and Second Captain Carina to take out a Vermeer Fueling Station.");
        dialogueList.add(dialogue5);

        Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "It will serve as a distraction. We need the time to regroup at the Sevone.");
        dialogueList.add(dialogue6);

        Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_william_praught", "While me and Carina hit the fueling station, have our Calligulan fleet head for the Sevone.");
        dialogueList.add(dialogue7);

        Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "I already sent the orders, but they haven't responded yet.");
        dialogueList.add(dialogue8);
    }


    /**
     * Touch handling is passed to GameCore, and false is returned whatever the base method
     * returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me)
    {


        super.onTouchEvent(me);
        return false;
    }
}
