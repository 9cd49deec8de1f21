/*
 * Runs a mission in which the player, allied with RF, escorts an allied command ship and a leashed
 * allied giant against two enemy command ships. initializeGame places the ships; the enemy command
 * ships thrust until each crosses its own column. checkConditionsForEvents runs the mission script
 * each time it is called. It keeps three ally slots and, while either boss lives, three stinger
 * slots filled, and counts boss kills into the objective text. Once the map reports no player
 * targets, it waits on waitTimer, queues the closing dialogue, waits for dialogueList to empty,
 * and then waits on eventWaitTimer before unlocking act4_mission7 and calling finish().
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act4Mission6Activity extends GameCore {

    /**
     * Enemy stinger slots. Each one is refilled whenever it is null or dead, but only while at
     * least one boss is alive.
     */
    private BasicEntity sv1;
    private BasicEntity sv2;
    private BasicEntity sv3;

    /**
     * Allied ship slots. Each one is refilled on every call whenever it is null or dead, so up to
     * three of these allies stay alive at any time.
     */
    private BasicEntity pr1;
    private BasicEntity pr2;
    private BasicEntity pr3;

    /**
     * Each flag latches one step of the event script, so each step runs only once.
     * resetMissionBooleans restores all of them.
     */
    private boolean introDialogue = true;
    private boolean boss1Dead = false;
    private boolean boss2Dead = false;
    private boolean lastDialogue = false;
    private boolean outroWaitTime = false;
    private boolean gameOver = false;

    /**
     * Counts from 0 to 2. boss1Dead and boss2Dead make sure each boss adds only one to the count.
     */
    private int bossesKilled = 0;

    /**
     * Marks when the last player target died. The closing dialogue waits for more than 4000
     * elapsed on this timer.
     */
    private Timer waitTimer = new Timer();

    /**
     * super.initializeGame() runs first because the code after it uses player, map and mapBuffer.
     * Both bosses must exist once this returns, since checkConditionsForEvents calls bossEntity1
     * and bossEntity2 without null checks.
     */
    public void initializeGame() {
        super.initializeGame();

        player.setAlliedWithRF();
        player.setAllHeadings(new Heading(-1, 0));

        spawnCommandShip(new GridPoint(mapBuffer + 12, mapBuffer + 7));

        spawnCrimsonGiant(new GridPoint(mapBuffer + 10, mapBuffer + 1), new GridPoint(mapBuffer + 9, mapBuffer + 3));

        show_objective = false;

        // A boss that is already held is kept. Only a null slot gets a new command ship, with its
        // health bar shown and thrust on, so that it drifts until checkConditionsForEvents stops
        // it.
        if(bossEntity1 == null) {
            bossEntity1 = spawnSavageCommandShip(new GridPoint(mapBuffer + 2, mapBuffer + 2), "l");
            show_boss1_health = true;
            bossEntity1.toggleThrust(true);
        }
        if(bossEntity2 == null) {
            bossEntity2 = spawnSavageCommandShip(new GridPoint(mapBuffer + 0, mapBuffer + 9), "l");
            show_boss2_health = true;
            bossEntity2.toggleThrust(true);
        }
    }

    public void checkConditionsForEvents(Canvas c) {

        /** DIALOGUE                                                          **/

        if (introDialogue) {
            // The flag is cleared before the dialogue is queued, so the intro lines and the
            // opening "(0/2)" objective are set only on the first call.
            introDialogue = false;
            dialogue_Intro();
            show_objective = true;
            currentObjective = "DESTROY SAVAGE COMMAND SHIPS (0/2)";
        }

        /** Respawns **/
        //Priority Spawns
        if(pr1 == null || pr1.getIsDead()) pr1 = spawnRandomSmallAlly();
        // pr1 to pr3 are checked in order, and each empty or dead slot gets a freshly spawned ally
        // from spawnRandomSmallAlly.
        if(pr2 == null || pr2.getIsDead()) pr2 = spawnRandomSmallAlly();
        if(pr3 == null || pr3.getIsDead()) pr3 = spawnRandomSmallAlly();

        // Stingers stop respawning once both bosses are dead. The remaining ones can then be
        // cleared and playerTargetsRemaining can reach zero.
        if(!(bossEntity1.getIsDead() && bossEntity2.getIsDead())) {
            if(sv1 == null || sv1.getIsDead()) sv1 = spawnStinger();
            if(sv2 == null || sv2.getIsDead()) sv2 = spawnStinger();
            if(sv3 == null || sv3.getIsDead()) sv3 = spawnStinger();
        }

        // Stops boss 1 once its grid X passes mapBuffer + 9. Starting at mapBuffer + 2, it halts
        // on reaching mapBuffer + 10. Boss 2 starts at mapBuffer + 0 and halts at mapBuffer + 7.
        // After that the check repeats harmlessly on every call.
        if(bossEntity1 != null && bossEntity1.getGridX() > mapBuffer + 9) {
            bossEntity1.toggleThrust(false);
            bossEntity1.setVelocity(0f);
        }
        if(bossEntity2 != null && bossEntity2.getGridX() > mapBuffer + 6) {
            bossEntity2.toggleThrust(false);
            bossEntity2.setVelocity(0f);
        }

        //Sub-Objective Counts
        if(bossEntity1.getIsDead() && !boss1Dead) {
            // Latching the kill means a boss that stays dead adds to bossesKilled only once. For
            // example, if the second boss dies later, the count goes from 1 to 2 and the text
            // becomes "(2/2)".
            boss1Dead = true;
            bossesKilled++;
            currentObjective = "DESTROY SAVAGE COMMAND SHIPS (" + bossesKilled + "/2)";
        }

        if(bossEntity2.getIsDead() && !boss2Dead) {
            boss2Dead = true;
            bossesKilled++;
            currentObjective = "DESTROY SAVAGE COMMAND SHIPS (" + bossesKilled + "/2)";
        }

        if(boss1Dead && boss2Dead) {
            // This runs after the counters on every call once both bosses are dead, so it replaces
            // the "(2/2)" text set just above.
            currentObjective = "DESTROY REMAINING SAVAGES";
        }

        /** VICTORY / GAME OVER                                                         **/

        if(!lastDialogue && map.playerTargetsRemaining() == 0) {
            // The victory sequence starts once the map reports zero player targets. This includes
            // leftover stingers, not only the two bosses.
            lastDialogue = true;
            waitTimer.storeTime();
            show_objective = false;
        }

        // Once waitTimer shows more than 4000 elapsed, playerVictorious is set and the closing
        // dialogue is queued once.
        if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 4000) {
            playerVictorious = true;
            show_objective = false;
            dialogue_Last();
        }

        // Waits until every queued closing line has been taken off dialogueList, then protects the
        // player for the rest of the outro.
        if(playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
            player.setInvulnerable();
            outroWaitTime = true;
        }

        if(outroWaitTime && !gameOver) {
            gameOver = true;
            // The tick count is stamped here so the final step can measure 1500 game ticks from
            // this point. checkAchievements runs only on this one pass.
            eventWaitTimer.storeTime(map.getGameTicks());

            checkAchievements();

        }

        if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {

            // The next mission is unlocked and set before the splash and finish() are called.
            unlockMission("act4_mission7");
            setNextMission("act4_mission7");
            victorySplash("");

            finish();
        }

        // The mission script runs before the base class handles its own per-call work.
        super.checkConditionsForEvents(c);
    }

    /**
     * Restores every script flag, including the inherited playerVictorious, and the kill count, so
     * the next call replays the mission from the intro.
     */
    public void resetMissionBooleans() {
        introDialogue = true;
        boss1Dead = false;
        boss2Dead = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;

        bossesKilled = 0;
    }

    private void spawnAllies() {
        //Does Nothing
    }

    private void spawnWave() {
        // Spawns on the side away from the player. If the player's X is below mapBuffer + 9 the
        // ships appear at column mapBuffer + 17, otherwise at column mapBuffer + 0. Both are
        // leashed to bossEntity1, but only the stinger is strongly leashed.
        if(player.getGridX() < mapBuffer + 9) {
            spawnStinger(new GridPoint(mapBuffer + 17, mapBuffer + 27), bossEntity1, true);
            spawnScavenger(new GridPoint(mapBuffer + 17, mapBuffer + 22), bossEntity1, false);
        }
        else {
            spawnStinger(new GridPoint(mapBuffer + 0, mapBuffer + 27), bossEntity1, true);
            spawnScavenger(new GridPoint(mapBuffer + 0, mapBuffer + 22), bossEntity1, false);
        }
    }

    private void spawnEscort(BasicEntity leash) {
        // Offsets are taken from the leash's grid point. For a leash at (10, 5), the ships spawn
        // at (8, 4) and (12, 4) for the stingers, (10, 2) for the seeker, and (5, 4) for the
        // sniper scavenger.
        GridPoint gp = new GridPoint(leash.getGridPoint().getX() - 2, leash.getGridPoint().getY() - 1);
        spawnStinger(gp, leash, true);
        GridPoint gp1 = new GridPoint(leash.getGridPoint().getX() + 2, leash.getGridPoint().getY() - 1);
        spawnStinger(gp1, leash, true);
        GridPoint gp2 = new GridPoint(leash.getGridPoint().getX() + 0, leash.getGridPoint().getY() - 3);
        spawnSeeker(gp2, leash, true);
        GridPoint gp3 = new GridPoint(leash.getGridPoint().getX() - 5, leash.getGridPoint().getY() - 1);
        spawnScavenger2(gp3, leash, true);
    }

    private BasicEntity spawnRandomSmallAlly() {
        // A result of 1 picks a Decree and any other result picks a Procyon. Either ship spawns at
        // column mapBuffer + 10, on row 17 if the player's Y is below mapBuffer + 9 and on row 0
        // otherwise.
        int x = dice.rollTotal(1, 2);
        BasicEntity e;
        if(x == 1) {
            if(player.getGridY() < mapBuffer + 9) e = spawnDecree(new GridPoint(mapBuffer + 10, mapBuffer + 17), player);
            else e = spawnDecree(new GridPoint(mapBuffer + 10, mapBuffer + 0), player);
        }
        else {
            if(player.getGridY() < mapBuffer + 9) e = spawnProcyon(new GridPoint(mapBuffer + 10, mapBuffer + 17), player);
            else e = spawnProcyon(new GridPoint(mapBuffer + 10, mapBuffer + 0), player);
        }
        return e;
    }

    private BasicEntity spawnStinger() {
        BasicEntity e;
        // Picks the spawn column by subtracting 1 from the roll. For example, a roll of 3 places
        // the stinger at column mapBuffer + 2. The row is the edge away from the player, chosen as
        // in spawnRandomSmallAlly.
        int x = dice.rollTotal(1, 5) - 1;
        if(player.getGridY() < mapBuffer + 9) e = spawnStinger(new GridPoint(mapBuffer + x, mapBuffer + 17), player, false);
        else e = spawnStinger(new GridPoint(mapBuffer + x, mapBuffer + 0), player, false);
        return e;
    }

    private BasicEntity spawnCruiser() {
        BasicEntity e;
        // A player X below mapBuffer + 7 puts the spawn at (16, 23), otherwise at (0, 24). The
        // ship leashes mid-range to player and faces heading (0, -1).
        if(player.getGridX() < mapBuffer + 7) e = spawnCruiser(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);
        else e = spawnCruiser(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);
        return e;
    }

    private BasicEntity spawnBShip() {
        BasicEntity e;
        if(player.getGridX() < mapBuffer + 7) e = spawnBShip(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);
        else e = spawnBShip(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);
        return e;
    }

    private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
        // Builds the ship, gives it one cannon, leashes it short-range to leash, and strengthens
        // the leash only when asked. The ship is added to the map grid last, once it is fully
        // configured.
        BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setLeashingShortRange(leash);
        if(strongLeash) spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash, boolean strongLeash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setLeashingShortRange(leash);
        if(strongLeash) spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("buckshot", 2);
        spawnedDecree.setLeashingShortRange(leash);
        if(strongLeash) spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash, boolean strongLeash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 2);
        spawnedDecree.setLeashingShortRange(leash);
        if(strongLeash) spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash, boolean strongLeash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("sniper", 1);
        spawnedDecree.setLeashingShortRange(leash);
        if(strongLeash) spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 2);
        spawnedDecree.setLeashingMidRange(player);
        spawnedDecree.setAllHeadings(new Heading(0, -1));
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash) {
        BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 2);
        spawnedDecree.setAllHeadings(new Heading(0, -1));
        spawnedDecree.setLeashingMidRange(player);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnDenship(GridPoint gp, BasicEntity leash) {
        BasicEntity ds = new BasicEntity("sv_denship", map, gp, new Point(), gameContext);
        ds.setAllHeadings(new Heading(0, -1));
        ds.toggleThrust(true);
        map.addEntityToGrid(ds);
        return ds;
    }

    private BasicEntity spawnSavageCommandShip(GridPoint gp, String dir) {
        // The ship type is formed from the direction suffix, so "l" gives "sv_commandship_l". The
        // ship is placed with no leash or thrust; initializeGame turns thrust on.
        BasicEntity spawnedDecree = new BasicEntity("sv_commandship_" + dir, map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash) {
        BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("buckshot", 2);
        Heading h = new Heading();
        // The random heading and thrust start each ally moving in a different direction, while the
        // mid-range leash to player keeps it nearby.
        h.setRandomHeading();
        spawnedDecree.setHeading(h);
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        spawnedDecree.setAlliedWithRF();
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnDecree(GridPoint gp, BasicEntity leash) {
        BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("sniper", 1);
        Heading h = new Heading();
        h.setRandomHeading();
        spawnedDecree.setHeading(h);
        spawnedDecree.toggleThrust(true);
        spawnedDecree.setLeashingMidRange(player);
        spawnedDecree.setAlliedWithPR();
        spawnedDecree.setIsAlly();
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnCommandShip(GridPoint gp) {
        BasicEntity spawnedDecree = new BasicEntity("rf_commandship", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 1);
        spawnedDecree.setAlliedWithPR();

        // Only the turrets are marked as allies here; the ship itself gets setAlliedWithPR but not
        // setIsAlly.
        for(BasicEntity t : spawnedDecree.TurretList) t.setIsAlly();

        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private BasicEntity spawnCrimsonGiant(GridPoint gp, GridPoint leash) {
        BasicEntity spawnedDecree = new BasicEntity("rf_crimsongiant", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("cannon", 2);
        spawnedDecree.setAlliedWithPR();
        spawnedDecree.setIsAlly();

        // Unlike the other spawns, this leash is a fixed grid point rather than an entity. With a
        // strong short-range leash, the giant stays near mapBuffer + (9, 3) as set in
        // initializeGame.
        spawnedDecree.setLeashingShortRange(leash);
        spawnedDecree.toggleStrongLeash(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }

    private void dialogue_Intro() {
        Dialogue dialogue;

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "There are two Savage Command Ships with escorts!");
        // The lines are appended in the order they should be shown.
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "We'll try to keep them off the Royal Command Ship.");
        dialogueList.add(dialogue);
    }

    private void dialogue_Last() {
        Dialogue dialogue;

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "The Savage Lord Adhara is opening communications with us!");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_adhara",
                "Captain, you are strong.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_adhara",
                "Those Command Ships were captained by some of my best chieftains.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_adhara",
                "You won't survive against our Leviathan however.");
        dialogueList.add(dialogue);
    }

    public boolean onTouchEvent(MotionEvent me) {
        super.onTouchEvent(me);

        return false; //prevents further handling of the motion event.
    }

}
