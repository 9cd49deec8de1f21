package evrotra.apps.p7ghoul.evrotra;
import android.graphics.Point;
import java.util.LinkedList;

public class BasicEntity {

    /**
     * When false, both AI routines do nothing at all.
     */
    private boolean AIactive = true;

    private Point prevPos = new Point();
    /**
     * Number of consecutive battleship AI calls in which the position matched prevPos.
     */
    private int posCounter = 0;

    /**
     * When true, the leash pull in the cruiser AI overrides every mode beyond strongLeashDistance.
     * When false, only wander mode returns home, using leashDistance.
     */
    private boolean strongLeash = false;

    ///////////////////////////////////////////////////////////////////////////
    //-------------------------------references----------------------------------
    ///////////////////////////////////////////////////////////////////////////

    private GridMap map;

    ///////////////////////////////////////////////////////////////////////////
    //------------------------------general-------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    private float maxSpeed;
    private int firingRange;
    private GridPoint leashLocation;
    private int leashDistance;
    private int strongLeashDistance;
    private BasicEntity targetEntity;

    private boolean leashed;
    private boolean stuck;

    //////////////////////////////////////////////////////////////////////////
    //----------------------------AI---------------------------------------
    //////////////////////////////////////////////////////////////////////////

    private DiceRoller dice;
    /**
     * 0 is initial, 1 wander, 2 and 3 port and starboard close-up, 4 and 5 port and starboard
     * circling, 6 stern approach, 7 stay close, 8 reposition, 15 charge, 16 break off, 25 scoot.
     */
    private int AIMode;
    private int AIChangeCooldown;
    private int AIRepeatCooldown;
    /**
     * Throttles steering within a mode and measures how long scoot mode lasts.
     */
    private TickTimer AILastChangedTimer;
    private TickTimer AIModeLastChangedTimer;
    private TickTimer AIRepeatTimer;

    //////////////////////////////////////////////////////////////////
    //----------------------------control event flags-----------------
    //////////////////////////////////////////////////////////////////

    private boolean thrustActive;

    //////////////////////////////////////////////////////////////////////////
    //----------------------------heading and movement---------------------
    //////////////////////////////////////////////////////////////////////////

    private Heading heading;
    private Heading velocityHeading;
    private Heading targetHeading;
    private float velocity;


    /**
     * Two layers run each call. The mode layer picks AIMode and is gated by AIModeLastChangedTimer
     * against AIChangeCooldown. The behaviour layer steers and fires for that mode and is gated by
     * AIRepeatTimer against AIRepeatCooldown. Both compare against map.getGameTicks().
     */
    private void sv_cruiser_AI(){
        //check if AI is active.  If not, return and do nothing
        if(AIactive) {

            //get a list of all enemy fighters
            LinkedList<BasicEntity> targetList = map.getTargetList("pr");

            //fire fore cannon if anything is directly in front of ship
            boolean fired = false;
            for (BasicEntity e : targetList) {

                // The fired flag limits this to one fore cannon shot per call, however many
                // targets sit in the cone. The range test is inclusive (distance equal to
                // firingRange fires) and the cone is the open interval -10 to 10 degrees.
                if ((fired == false) && !(getDistanceToEntity(e) > firingRange) && ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -10) && (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 10))) {

                    actionFireForeCannon();
                    fired = true;
                }
            }



            //drop back to wander mode when there is no living target
            if((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead() == true))){
                AIMode = 1;
                targetEntity = null;

            }

            // A mode that does not restamp the timer stays past its cooldown, so its block then
            // runs on every call until it changes mode.
            if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

                switch(AIMode){

                    //initial mode, switch straight to wander mode
                    case 0:

                        // A cooldown of 0 lets the next call through the gate as soon as one tick
                        // has elapsed.
                        AIModeLastChangedTimer.storeTime(map.getGameTicks()); AIChangeCooldown = 0;
                        AIMode = 1;

                        break;

                    //wander mode
                    case 1:
                        // The timer is only restamped when something is within 500. With nothing
                        // nearby, elapsed stays above 4000 and this distance check repeats every
                        // call.
                        AIChangeCooldown = 4000;

                        //check if anything is nearby to catch attention and update it
                        if(getDistanceToTarget() < 500f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());

                            //turn engine on
                            thrustActive = true;

                            //roll dice to pick an attack pattern
                            int rollD4 = dice.rollTotal(1, 4);
                            switch(rollD4){

                                case 1://move in port side
                                AIMode = 2;

                                    break;

                                case 2://move in starboard side
                                AIMode = 3;

                                    break;

                                case 3://move in stern
                                    // Mode 6 hands over to mode 7 below 50, so a stern approach
                                    // only starts from farther out. Otherwise the ship stays
                                    // wandering, but the timer was already restamped, so it waits
                                    // another 4000 before rolling again.
                                    if(getDistanceToTarget() > 50f) {
                                        AIMode = 6;
                                    }else{
                                        AIMode = 1;
                                    }

                                    break;

                                case 4://charge the target head on
                                AIMode = 15;

                                    break;

                            }


                        }

                        break;

                    //close up port side
                    case 2:
                        // The outer gate was passed using the previous mode's cooldown. This inner
                        // check holds port close-up for 3000 ticks from the stamp taken when the
                        // mode was entered.
                        AIChangeCooldown = 3000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 4;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //close up starboard
                    case 3:
                        AIChangeCooldown = 3000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 5;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //circle target port side
                    case 4:
                        // Circling lasts 12000 ticks, then the ship wanders with a 3000 cooldown.
                        AIChangeCooldown = 12000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //circle target starboard side
                    case 5:
                        AIChangeCooldown = 12000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //approach target along stern
                    case 6:
                        // The timer is not restamped until this mode ends, so 500 is only an
                        // initial delay. After that, updateTarget and both exit checks run every
                        // call.
                        AIChangeCooldown = 500;
                        updateTarget();

                        //close enough to target
                        if(getDistanceToTarget() < 50f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 7;
                            AIChangeCooldown = 3000;
                        }

                        //try to approach target for ten seconds before losing interest
                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //stay close to the target
                    case 7:
                        AIChangeCooldown = 6000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());

                            //roll to see if you continue to sit on them or stop to bug off again
                            int rollD2 = dice.rollTotal(1, 2);
                            // Even odds between wandering and mode 8. Mode 8 returns to mode 6
                            // after 1000 ticks, so 6, 7, 8, 6 can repeat until the roll comes up
                            // 1.
                            if(rollD2 ==1) {
                                AIMode = 1;
                            }else{
                                AIMode = 8;
                            }
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //reposition towards the target before approaching again
                    case 8:
                        AIChangeCooldown = 1000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 6;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //charge the target head on
                    case 15:
                        AIChangeCooldown = 500;
                        updateTarget();

                        //close enough to break off
                        if(getDistanceToTarget() < 100f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 16;
                            AIChangeCooldown = 3000;
                        }

                        //try to reach the target for ten seconds before giving up
                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //break off and move away from the target
                    case 16:
                        AIChangeCooldown = 6000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());


                            //roll to see if you go back to wandering or charge again
                            int rollD2 = dice.rollTotal(1, 2);
                            if(rollD2 ==1){
                                AIMode = 1;
                            }else{
                                AIMode = 15;
                            }

                            AIChangeCooldown = 3000;
                        }

                        break;

                        //scoot mode, used when the ship has slowed down or is stuck
                    case 25:

                        // Only timing changes here. Scoot mode is left from the behaviour layer,
                        // in case 25 below.
                        AIChangeCooldown = 100;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());


                            AIChangeCooldown = 3000;
                        }

                        break;
                }
            };

            //if entity is leashed and outside of comfortable hex range return to safe zone
            if(!stuck && strongLeash && leashed && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)){

                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

             //check to see if it's time to update the current behavior
            }else if(AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
                AIRepeatTimer.storeTime(map.getGameTicks());

                switch (AIMode) {

                    case 0:
                        // A cooldown of 0 lets the wander behaviour run on the next call after any
                        // tick elapses.
                        AIRepeatCooldown = 0;
                        break;
                    //wander around in random directions
                    case 1:

                        //return to leash point if too far away(should this be a by a fighter class?)
                        if((!stuck ) && leashed && (getDistanceToGridPoint(leashLocation) > leashDistance)) {

                            toggleThrust(true);
                            setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

                            //let entity drift if within safe zone
                        }else{

                            // Below 0.5 the target heading turns 1 degree per repeat, which is
                            // every 100 ticks. Below 0.4 (checked after this) the ship switches to
                            // scoot mode instead.
                            if(velocity < .5f) setTargetHeading(targetHeading.addAngleReturnHeading(1f));

                            AIRepeatCooldown = 100;

                            //todo:add in ability to rotate

                            if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {

                                AILastChangedTimer.storeTime(map.getGameTicks());

                                //turn engine back on
                                thrustActive = true;

                                setTargetHeading(newRandomHeading());
                            }

                            if(velocity < .4f){
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 25;
                            }
                        }

                        break;

                    //close up port side
                    case 2:
                        AIRepeatCooldown = 100;

                        // The behaviour repeats every 100 ticks, but steering here is throttled to
                        // every 500 ticks by AILastChangedTimer.
                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            if(getDistanceToTarget() < 250f){
                                setTargetHeading(getHeadingToTarget());
                                // Argument 0 is the port side, matching mode 2. Mode 3 passes 1
                                // for starboard.
                                actionTransitionToCircleTarget(0);
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //close up starboard side
                    case 3:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            if(getDistanceToTarget() < 250f){
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(1);
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //circle target port side and fire when facing it
                    case 4:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            // This is integer division. For example, firingRange 1000 gives 250,
                            // and 1003 also gives 250. Inside that distance the ship aims 20
                            // degrees to port of the target and fires when its own heading is
                            // within 30 degrees of that aim.
                            if(getDistanceToTarget() < firingRange / 4){
                                Heading circleHeading = getHeadingToTarget();
                                circleHeading.addAngle(-20f);
                                setTargetHeading(circleHeading);
                                actionCircleTarget(0);

                                if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                    actionFireForeCannon();
                                }
                            }

                            actionKeepDistanceFromTarget();
                        }

                        // When motion ahead is blocked, port circling switches to starboard
                        // circling, mode 5.
                        if(!getHasClearLineOfMotion(1)){
                            AIMode = 5;
                        }

                        break;

                    //circle target starboard side and fire when facing it
                    case 5:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            // Same quarter-range rule as port circling, but aiming 20 degrees to
                            // starboard.
                            if(getDistanceToTarget() < firingRange / 4){
                                Heading circleHeading = getHeadingToTarget();
                                circleHeading.addAngle(20f);
                                setTargetHeading(circleHeading);
                                actionCircleTarget(1);

                                if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                    actionFireForeCannon();
                                }
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //approach target along stern
                    case 6:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;

                            if(actionHasClearLineOfSight()){
                                setTargetHeading(getHeadingToTarget());
                                // The velocity heading is also pointed at the target, so the
                                // approach redirects current motion and not only facing.
                                velocityHeading.setHeading(getHeadingToTarget());

                                if(getDistanceToTarget() < firingRange / 4){
                                    setTargetHeading(getHeadingToTarget());

                                    if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                        actionFireForeCannon();
                                    }
                                }
                            }else{
                                //no line of sight, switch to closing up port or starboard side
                                int rollMode = dice.rollTotal(1, 2) + 1;
                                AIMode = rollMode;
                            }
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //stay close to the target
                    case 7:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //reposition towards the target
                    case 8:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //charge the target head on
                    case 15:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;

                            if(actionHasClearLineOfSight()){
                                setTargetHeading(getHeadingToTarget());

                                // A charge fires only inside half range and a 10 degree cone. For
                                // example, firingRange 600 fires below 300.
                                if((getDistanceToTarget() < firingRange / 2) && (heading.angleBtwHeadings(targetHeading) < 10) && (heading.angleBtwHeadings(targetHeading) > -10)){
                                    actionFireForeCannon();
                                }
                            }else{
                                //no line of sight, switch to closing up port or starboard side
                                int rollMode = dice.rollTotal(1, 2) + 1;
                                AIMode = rollMode;
                            }
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //move away from the target
                    case 16:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            // Points directly away from the target, re-aimed every 1000 ticks.
                            setTargetHeading(getHeadingToTarget().getOppositeHeading());
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //scoot out of the way, then go back to wandering
                    case 25:
                        AIRepeatCooldown = 100;
                        // Velocity is forced to maxSpeed on every scoot repeat, so the threshold
                        // below always uses maxSpeed.
                        velocity = maxSpeed;
                        actionScoot();

                        // Scoot time scales with speed over grid size. For example, maxSpeed 4
                        // with grid size 50 gives 25 * 4 / 50 = 2 ticks before returning to wander
                        // mode.
                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 25f * velocity / map.getGridSize()) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            AIMode = 1;
                        }

                        break;
                }
            }
        }
    }

    /**
     * The battleship has no mode machine. It fires whichever broadside faces the target, always
     * thrusts, and only re-steers when blocked.
     */
    private void sv_battleship_AI(){



        if(AIactive){

            updateTarget();
            Heading headingToTarget = getHeadingToTarget();
            // Heading plus 90 is the right broadside. It fires when the target lies within 25
            // degrees of it.
            Heading broadsideHeading = new Heading(heading).addAngleReturnHeading(90);

            if(getDistanceToTarget() < firingRange){
                if(headingToTarget.angleBtwHeadingsAbsolute(broadsideHeading) < 25){
                    actionFireRightBroadsideCannon();
                }

                broadsideHeading = getTargetHeading().addAngleReturnHeading(0).addAngleReturnHeading(-90);

                if(headingToTarget.angleBtwHeadingsAbsolute(broadsideHeading) < 25){
                    actionFireLeftBroadsideCannon();
                }
            }

            thrustActive = true;

            //stuck detector
            if((prevPos.x == getX()) && (prevPos.y == getY())){
                posCounter+=1;
            }else{
                posCounter = 0;
            }

            // After 100 unmoving calls, velocity is set to maxSpeed on every call until the
            // position changes.
            if(posCounter >= 100){
                velocity = maxSpeed;
            }

            prevPos = new Point(getX(), getY());

            //make sure you have a clear line of movement ahead of you(todo:needs to be smarter)
            if((getHasClearLineOfMotion(4) == false) && (AIRepeatTimer.getElapsed(map.getGameTicks()) > 6000)){
                AIRepeatTimer.storeTime(map.getGameTicks());
                setTargetHeading(findClearHeading(6));
            }
        }


    }

}
