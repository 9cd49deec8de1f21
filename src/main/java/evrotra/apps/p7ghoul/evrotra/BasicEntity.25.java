package evrotra.apps.p7ghoul.evrotra;
import java.util.LinkedList;

/**
 * Entity with a two-stage mode AI. Each AI call first runs the mode-change pass (gated by
 * AIModeLastChangedTimer and AIChangeCooldown), then runs the action for the current mode (gated
 * by AIRepeatTimer and AIRepeatCooldown).
 */
public class BasicEntity {

  /**
   * Minimum game ticks between two runs of the per-mode action. Each mode resets it, mostly to
   * 100.
   */
  private int AIRepeatCooldown;
  private TickTimer AIRepeatTimer;

  private float maxSpeed;
  private float velocity;
  /**
   * When false, both AI methods return at once, before firing or any mode change.
   */
  private boolean AIactive = true;
  private boolean strongLeash = false;
  private GridMap map;
  private int firingRange;
  private GridPoint leashLocation; // ┌────────┐
  private int leashDistance;       // │AIconfig│
  private int strongLeashDistance; // └────────┘
  private boolean leashed;
  private boolean stuck;
  private BasicEntity targetEntity;
  private DiceRoller dice;
  /**
   * Mode numbers used: 0 disabled, 1 wander, 25 get away. The others are the attack and approach
   * modes named in the switch comments.
   */
  private int AIMode;
  /**
   * Minimum ticks in a mode before the mode-change pass looks at it again. Each case sets it, so
   * the value in force is the one left by the last case that ran.
   */
  private int AIChangeCooldown;
  private TickTimer AILastChangedTimer;
  private TickTimer AIModeLastChangedTimer;
  private boolean thrustActive;
  private Heading heading;
  // Heading to indicate direction of current motion
  private Heading velocityHeading;
  // Heading to indicate direction that entity is trying to move in
  private Heading targetHeading;

  // Shoemaker AI
  private void pr_shoemaker_AI() {
    // Returning here skips firing too, not only movement.
    if (AIactive == false) return;
    // At most one broadside fires per call. Later targets are still looped over but ignored.
    boolean justFired = false;

    LinkedList<BasicEntity> t_list = map.getTargetList("pr");
    for(BasicEntity e: t_list) {
      if(justFired==false) {
        if(getDistanceToEntity(e)>firingRange) continue;
        // The right broadside fires when the target's bearing from the heading is strictly between
        // 65 and 115. The left one fires between -115 and -65. One bearing cannot match both
        // sides.
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<115) {
            actionFireRightBroadsideCannon();
            justFired = true;
          }
        }
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<-65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-115) {
            actionFireLeftBroadsideCannon();
            justFired = true;
          }
        }
      }
    }

    // Mode 0 is kept even with no target. Any other mode falls back to wander when the target is
    // missing or dead.
    if(AIMode!=0) { // Not disabled
      if(targetEntity==null) {
        AIMode = 1;
        targetEntity = null;
      } else if(targetEntity.getIsDead()) {
        AIMode = 1;
        targetEntity = null;
      }
    }

    // Changing modes
    if(stuck) {
      // A stuck entity is forced to wander every call, and the mode-change pass is skipped.
      AIMode = 1;
    } else {
      // Strict comparison. With AIChangeCooldown 0 the check passes whenever any tick has elapsed.
      if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
        switch(AIMode) {
          case 0: // Disabled
            AIModeLastChangedTimer.storeTime(map.getGameTicks());
            AIChangeCooldown = 0; // reset timer
            AIMode = 1; // Activate AI
          break;

          case 1: // Wander
            AIChangeCooldown = 4000;
            // If the target is 900 or farther, the timer is not reset. This check then repeats on
            // every call until the target comes closer.
            if(getDistanceToTarget()<900) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              int newMode = dice.rollTotal(1,4);
              // Each roll result picks a mode. A result not listed leaves the mode at 1.
              switch(newMode) {
                case 1:
                  AIMode = 2; // Attack left
                break;
                case 2:
                  AIMode = 3; // Attack right
                break;
                case 3:// Move toward
                  if(getDistanceToTarget()>50) {
                    AIMode = 6;
                  } else {
                    AIMode = 1; // Wander again
                  }
                break;
                case 4:
                  AIMode = 15;
                break;
              }
            }
          break;

          case 2: // Attack left
            AIChangeCooldown = 3000;
            // The outer check used the previous cooldown. This one re-checks with the 3000 just
            // set, so mode 2 lasts at least 3000 ticks before moving to 4.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 4;
              AIChangeCooldown = 3000;
            }
          break;

          case 3: // Attack right
            AIChangeCooldown = 3000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 5;
              AIChangeCooldown = 3000;
            }
          break;

          case 4: // Keep attacking left
            AIChangeCooldown = 12000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 5:// Keep attacking right
            AIChangeCooldown = 12000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 6:// Move to contact
            AIChangeCooldown = 500;
            updateTarget();
            // Order matters. Storing the time here makes the elapsed time about 0, so the
            // 10000-tick give-up below cannot override the switch to 7 in the same call.
            if(getDistanceToTarget()<50) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 7;
              AIChangeCooldown = 3000;
            }
            // Gives up the approach after 10000 ticks without contact.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          // Modes 6, 7 and 8 form a cycle (approach, hold, short pause, approach) until the coin
          // flip picks wander.
          case 7:
            AIChangeCooldown = 6000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              if(dice.rollTotal(1,2)==1) { // Wander
                AIMode = 1;
              } else { // Keep moving
                AIMode = 8; // Move to contact
              }
              AIChangeCooldown = 3000;
            }
          break;

          case 8:// Move to contact
            AIChangeCooldown = 1000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 6; // Attack again
              AIChangeCooldown = 3000;
            }
          break;

          case 15:// Fire at headmost target
            AIChangeCooldown = 500;
            updateTarget();
            if(getDistanceToTarget()<100) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 16;
              AIChangeCooldown = 3000;
            }
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 16:// Back away from target
            AIChangeCooldown = 6000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              if(dice.rollTotal(1,2)==1) { // Wander
                AIMode = 1;
              } else { // Fire at headmost target again
                AIMode = 15;
              }
              AIChangeCooldown = 3000;
            }
          break;

          // Leaving mode 25 happens only in the action pass. Here only the timer and cooldown are
          // reset.
          case 25:// Too close! get away!
            AIChangeCooldown = 100;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI mode changes

    // Do appropriate action for current mode, if cooldown allows it
    if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance))
    {
      // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
      toggleThrust(true);
      // Set heading in the correct direction
      setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
    } else {
      // The strong-leash branch above bypasses this timer entirely. It steers every call,
      // overrides every mode and leaves AIMode unchanged.
      if(AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown) {
        AIRepeatTimer.storeTime(map.getGameTicks());
        switch(AIMode) {
          case 0: // Disabled
            // A cooldown of 0 lets the next call run the action as soon as any tick has elapsed.
            AIRepeatCooldown = 0; // reset timer and wait until reactivation
          break;

          case 1: // Wander
            // Check leash
            if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
              // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
              toggleThrust(true);
              // Set heading in the correct direction
              setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else {
              // Not forced return to leash; wander around
              if(velocity<0.5) {
                // Speeds below 0.5 nudge the target heading by 1 on each repeat. Below 0.4, the
                // check further down also switches to mode 25 in the same pass.
                setTargetHeading(targetHeading.addAngleReturnHeading(1));
              }
              AIRepeatCooldown = 100;
              // Random heading changes
              if(AILastChangedTimer.getElapsed(map.getGameTicks())>4000) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                thrustActive = true;
                setTargetHeading(newRandomHeading(90));
              }              
              // A speed under 0.4 is taken as blocked, and the AI switches to the get-away mode
              // 25.
              if(velocity<0.4) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                AIMode = 25; // Too close! get away!
              }
            }
          break;

          case 2:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<250) {
                setTargetHeading(getHeadingToTarget());
                // 0 and 1 select the circling direction, matching the attack left and attack right
                // modes.
                actionTransitionToCircleTarget(0);
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 3:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<250) {
                setTargetHeading(getHeadingToTarget());
                actionTransitionToCircleTarget(1);
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 4:// Keep attacking left
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              // This is integer division. For example, a firingRange of 600 gives 150. Circling
              // with the -20 offset starts only inside that distance.
              if(getDistanceToTarget()<(firingRange/4)) {
                Heading h = getHeadingToTarget();
                h.addAngle(-20);
                setTargetHeading(h);
                actionCircleTarget(0);
                // The fore cannon fires only when the heading is strictly within 30 of the target
                // heading.
                if(heading.angleBtwHeadings(targetHeading)<30) {
                  if(heading.angleBtwHeadings(targetHeading)>-30) {
                    actionFireForeCannon();
                  }
                }
              }
              actionKeepDistanceFromTarget();
            }

            // Mode 4 has no low-speed check. A blocked path makes it swap to the mirror mode 5
            // instead.
            if(getHasClearLineOfMotion(1)==false) {
              AIMode = 5; // Keep attacking right
            }
          break;

          case 5:// Keep attacking right
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<(firingRange/4)) {
                Heading h = getHeadingToTarget();
                h.addAngle(20);
                setTargetHeading(h);
                actionCircleTarget(1);
                if(heading.angleBtwHeadings(targetHeading)<30) {
                  if(heading.angleBtwHeadings(targetHeading)>-30) {
                    actionFireForeCannon();
                  }
                }
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 6:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
                velocityHeading.setHeading(getHeadingToTarget());
                if(getDistanceToTarget()<(firingRange/4)) {
                  setTargetHeading(getHeadingToTarget());
                  if(heading.angleBtwHeadings(targetHeading)<30) {
                    if(heading.angleBtwHeadings(targetHeading)>-30) {
                      actionFireForeCannon();
                    }
                  }
                }
              } else {
                // No line of sight; switch to attack left or right at random
                int roll = dice.rollTotal(1,2);
                // If the roll is 1 or 2, this gives mode 2 or 3 (attack left or right).
                AIMode = roll+1;
              }
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 7:// Keep moving
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 8:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 15:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
                // This mode needs a tighter aim than mode 6: half the firing range and within 10
                // either side.
                if(getDistanceToTarget()<(firingRange/2)) {
                  if(heading.angleBtwHeadings(targetHeading)<10) {
                    if(heading.angleBtwHeadings(targetHeading)>-10) {
                      actionFireForeCannon();
                    }
                  }
                }
              } else {
                // No line of sight; switch to attack left or right at random
                int roll = dice.rollTotal(1,2);
                AIMode = roll+1;
              }
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 16:// Back away from target
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>1000) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              // Steers directly away from the target.
              setTargetHeading(getHeadingToTarget().getOppositeHeading());
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 25:// Too close! get away!
            AIRepeatCooldown = 100;
            // The speed is forced to maxSpeed before scooting, so the exit threshold below depends
            // only on maxSpeed and grid size.
            velocity = maxSpeed;
            actionScoot();
            // The threshold is 25*maxSpeed/gridSize ticks. For example, maxSpeed 4 and grid size
            // 50 give 100/50 = 2 ticks before wander resumes.
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>(25*velocity)/map.getGridSize()) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              AIMode = 1; // Wander
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI
  } // End pr_shoemaker_AI
  
  // Broadside AI
  private void rf_broadside_AI() {
    if (AIactive == false) return;
    boolean justFired = false;

    // This AI only checks the left broadside arc, from -115 to -65 exclusive.
    LinkedList<BasicEntity> t_list = map.getTargetList("rf");
    for(BasicEntity e: t_list) {
      if(justFired==false) {
        if(getDistanceToEntity(e)>firingRange) continue;
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<-65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-115) {
            actionFireLeftBroadsideCannon();
            justFired = true;
          }
        }
      }
    }

    if(AIMode!=0) { // Not disabled
      if(targetEntity==null) {
        AIMode = 1;
        targetEntity = null;
      } else if(targetEntity.getIsDead()) {
        AIMode = 1;
        targetEntity = null;
      }
    }

    // Changing modes
    if(stuck == false) {
      if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
        switch(AIMode) {
          case 0: // Disabled
            AIModeLastChangedTimer.storeTime(map.getGameTicks());
            AIChangeCooldown = 0; // reset timer
            AIMode = 1; // Activate AI
          break;

          case 1: // Wander
            AIChangeCooldown = 4000;
            if(getDistanceToTarget()<800) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              int newMode = dice.rollTotal(1,1);
              switch(newMode) {
                case 1:
                  AIMode = 2; // Attack left
                break;
                case 2:
                  AIMode = 15; // attack
                break;
              }
            }
          break;

          case 2: // Attack left
            AIChangeCooldown = 3000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 4;
              AIChangeCooldown = 3000;
            }
          break;

          case 4: // Keep attacking left
            AIChangeCooldown = 12000;
            // Mode 4 has no exit in either pass. Only a missing or dead target returns it to
            // wander.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;

          case 15:// Move to contact
            AIChangeCooldown = 500;
            updateTarget();
            // Within 300 this goes to mode 2. The action pass below moves mode 15 to 4 at under
            // 350, so whichever pass sees the distance first decides.
            if(getDistanceToTarget()<300) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 2;
              AIChangeCooldown = 3000;
            }
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 25:// Too close! get away!
            AIChangeCooldown = 100;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI mode changes

    // Do appropriate action for current mode, if cooldown allows it
    if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance))
    {
      // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
      toggleThrust(true);
      // Set heading in the correct direction
      setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
    } else {
      if(AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown) {
        AIRepeatTimer.storeTime(map.getGameTicks());
        switch(AIMode) {
          case 0: // Disabled
            AIRepeatCooldown = 0; // reset timer and wait until reactivation
          break;

          case 1: // Wander
            // Check leash
            if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
              // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
              toggleThrust(true);
              // Set heading in the correct direction
              setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else {
              // Not forced return to leash; wander around
              AIRepeatCooldown = 100;
              // Random heading changes
              if(AILastChangedTimer.getElapsed(map.getGameTicks())>10000) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                thrustActive = true;
                setTargetHeading(newRandomHeading());
              }              
              // A blocked path triggers mode 25 in place of a speed check.
              if(getHasClearLineOfMotion(4)==false) {
                AIMode = 25; // Too close! get away!
              }
            }
          break;

          case 2:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<550) {
                setTargetHeading(getHeadingToTarget());
                actionTransitionToCircleTarget(0);
              }
              actionKeepDistanceFromTarget();
            }
            if(getHasClearLineOfMotion(1)==false) {
            }
          break;

          case 4:// Keep attacking left
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<firingRange) {
                Heading h = getHeadingToTarget();
                // A 90 offset puts the target on the left side, so the left broadside can bear
                // while circling.
                h.addAngle(90);
                setTargetHeading(h);
                actionCircleTarget(0);
                Heading t = heading.addAngleReturnHeading(0);
                if(t.angleBtwHeadings(targetHeading)<30) {
                  if(t.angleBtwHeadings(targetHeading)>-30) {
                    actionFireLeftBroadsideCannon();
                  }
                }
              }
            }
          break;

          case 15:// Keep attacking
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
              }
              if(getDistanceToTarget()<350) {
                AIMode = 4;
              }
            }
            if(getHasClearLineOfMotion(1)==false) {
            }
          break;

          case 25:// Too close! get away!
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>100) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              // Mode 25 keeps steering to a clear heading every 100 ticks until a clear line of
              // motion exists. It then returns to wander.
              targetHeading = new Heading(findClearHeading(3));
              if(getHasClearLineOfMotion(3)==true) {
                AIMode = 1; // Wander
              }
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI
  } // End rf_broadside_AI

} // End class BasicEntity
