/*
 * Runs a bonus mission in which the player must reach a marked block of grid squares. On the first
 * call, checkConditionsForEvents queues the intro, marks the target squares and shows the
 * objective. Reaching a marked square makes the player invulnerable and starts waitTimer. After
 * more than 2000 on that timer the closing dialogue is queued. Once dialogueList empties,
 * achievements are checked, and after 1500 game ticks act1_mission3 and the vc_guard ship are
 * unlocked, a splash is shown and finish() is called.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class Bonus1 extends GameCore {

    private BasicEntity turret1;
    private BasicEntity turret2;
    private BasicEntity turret3;
    private BasicEntity enemy1;
    private BasicEntity enemy2;

    private boolean introDialogue = true;
    private boolean turretsDead = false;
    private boolean reinforcementsSummoned = false;
    private boolean summonsRecieved = false;
    private boolean allEnemiesDead = false;
    private boolean lastDialogue = false;
    private boolean outroWaitTime = false;
    /**
     * This private field shadows the inherited playerVictorious. The methods of this class read
     * and write only this one.
     */
    private boolean playerVictorious = false;
    private boolean gameOver = false;

    int turretsKilled = 0;

    private Timer waitTimer = new Timer();

    public void initializeGame() {
        super.initializeGame();

        show_objective = false;
    }

    public void checkConditionsForEvents(Canvas c) {

        /** DIALOGUE                                                          **/

        if (introDialogue) {
            introDialogue = false;
            // The target squares are marked in the same pass that sets the objective text, so the
            // destination and the objective appear together.
            dialogue_Intro();
            toggleObjectiveLocation(true);
            currentObjective = "NAVIGATE OUT OF THE PURPLE GARDENS";
            show_objective = true;
        }

        // lastDialogue guards this block, so the invulnerability and the timer stamp happen only
        // on the first call that finds the player on a marked square.
        if(checkLocationForObjective() && !lastDialogue) {
            show_objective = false;
            lastDialogue = true;
            player.setInvulnerable();
            waitTimer.storeTime();
        }

        /** VICTORY / GAME OVER                                                         **/


        if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000) {
            // Queued once, after more than 2000 has elapsed on waitTimer since the objective was
            // reached.
            playerVictorious = true;
            dialogue_Last();
        }

        // Waits until every closing line has been removed from dialogueList before the
        // end-of-mission timing starts.
        if(playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
            outroWaitTime = true;
        }

        if(outroWaitTime && !gameOver) {
            gameOver = true;
            // Stamped with the current tick count so the final block can measure 1500 ticks from
            // here. checkAchievements runs only on this one pass.
            eventWaitTimer.storeTime(map.getGameTicks());

            checkAchievements();
        }

        if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {

            boolean newUnlock = true;

            unlockMission("act1_mission3");

            setNextMission("act1_mission3");

            // The "ships" preference is read before unlockShip runs. The splash therefore
            // announces the Guardian only when vc_guard was not already stored as true.
            if(getSharedPreferences("ships", Activity.MODE_PRIVATE).getBoolean("vc_guard", false)) newUnlock = false;
            unlockShip("vc_guard");
            if(newUnlock) victorySplash("NEW SHIP UNLOCKED! \n\nGUARDIAN CLASS FRIGATE");
            else victorySplash("");

            finish();
        }

        super.checkConditionsForEvents(c);
    }

    public void resetMissionBooleans() {
        introDialogue = true;
        turretsDead = false;
        reinforcementsSummoned = false;
        summonsRecieved = false;
        allEnemiesDead = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;
    }

    /**
     * Marks, or clears when b is false, a 4 by 4 block of 16 squares: columns mapBuffer + 16 to 19
     * by rows mapBuffer + 46 to 49. checkLocationForObjective relies on these squares to detect
     * arrival.
     */
    private void toggleObjectiveLocation(boolean b) {

        map.getGridSquare(mapBuffer + 19, mapBuffer + 49).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 18, mapBuffer + 49).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 17, mapBuffer + 49).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 16, mapBuffer + 49).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 19, mapBuffer + 48).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 18, mapBuffer + 48).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 17, mapBuffer + 48).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 16, mapBuffer + 48).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 19, mapBuffer + 47).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 18, mapBuffer + 47).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 17, mapBuffer + 47).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 16, mapBuffer + 47).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 19, mapBuffer + 46).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 18, mapBuffer + 46).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 17, mapBuffer + 46).setObjectiveLocation(b);
        map.getGridSquare(mapBuffer + 16, mapBuffer + 46).setObjectiveLocation(b);
    }

    private void dialogue_Intro() {
        Dialogue dialogue;

        // The intro lines are appended in the order they should be shown.
        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "Captain, the Royals are setting up a minefield all across the lanes into the Purple Gardens.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "There's nothing left in the Purple Gardens for any of us.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "We'll make a place for ourselves out in the wastes.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "The Royals won't allow anyone to leave, they're too afraid of the Savage Lord returning.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "They can try to stop us then.");
        dialogueList.add(dialogue);
    }

    private void dialogue_Last() {
        Dialogue dialogue;

        // Queued only after the arrival wait, and the outro waits for all four lines to be taken
        // off dialogueList.
        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "Looks like we've made it through.");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "Sir...");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_navigator",
                "You know we won't find another Calligulan out there?");
        dialogueList.add(dialogue);

        dialogue = new Dialogue(
                this.map,
                gameContext,
                "portrait_william_praught_2",
                "Yeah. I know.");
        dialogueList.add(dialogue);
    }

    /**
     * The base class handles the touch first, then false is returned.
     */
    public boolean onTouchEvent(MotionEvent me) {
        super.onTouchEvent(me);

        return false; //prevents further handling of the motion event.
    }
}
