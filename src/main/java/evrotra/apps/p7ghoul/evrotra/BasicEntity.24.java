package evrotra.apps.p7ghoul.evrotra;

/**
 * Moving entity whose AI picks a behaviour mode from timers and dice rolls, and steers by setting
 * a target heading and thrust.
 */
public class BasicEntity {

	private float maxSpeed;
	private float velocity;
	private boolean AIactive = true;
	private boolean strongLeash = false; 
	private GridMap map;
	private int firingRange;

	private GridPoint leashLocation;
	private int leashDistance;
	private int strongLeashDistance;
	private boolean leashed; // CURRENTLY LEASHED
	private boolean stuck; // CURRENTLY STUCK

	private BasicEntity targetEntity;

	private DiceRoller dice;
	/**
	 * Modes used: 0 start, 1 idle, 2 to 8 approach, circle and attack runs, 15 and 16 rushing
	 * runs, 25 scoot.
	 */
	private int AIMode;
	private int AIChangeCooldown, AIRepeatCooldown;
	private TickTimer AILastChangedTimer, AIModeLastChangedTimer,
			AIRepeatTimer;
	private boolean thrustActive;
	private Heading heading;
	private Heading velocityHeading;
	private Heading targetHeading;
	

	/**
	 * Two-tier state machine. The first block changes AIMode once AIChangeCooldown ticks have
	 * passed since AIModeLastChangedTimer. The second block acts for the current mode once
	 * AIRepeatCooldown ticks have passed since AIRepeatTimer.
	 */
	private void fore_weapons_AI() {
		if (AIactive) {
			// Mode 0 is kept even with no target. Any other mode with a missing or dead target
			// falls back to idle.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead())) {
				AIMode = 1;
				targetEntity = null;
			}
			boolean targetVisible = true;
			// While stuck, mode changes are skipped. Every 3000 ticks a clear heading is chosen
			// and the method returns, skipping the leash and repeat blocks. Between those turns
			// the repeat block still runs.
			if (stuck) {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > 3000) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					setTargetHeading(findClearHeading(3));
					return;
				}
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				case 1: // Idle, waiting for target
					AIChangeCooldown = 4000;
					// The mode timer is reset only when the target is within 500. Until then this
					// branch runs every tick despite the 4000 cooldown.
					if (getDistanceToTarget() < 500) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						// Roll 1 gives mode 2, 2 gives 3, 3 gives 6 (or 1 if the target is within
						// 50), and 4 gives 15. Any other value stays in mode 1.
						int newMode = dice.rollTotal(1, 4);
						switch (newMode) {
						case 1:
							AIMode = 2;
							break;
						case 2:
							AIMode = 3;
							break;
						case 3:
							if (getDistanceToTarget() > 50) {
								AIMode = 6;
							} else {
								AIMode = 1;
							}
							break;
						case 4:
							AIMode = 15;
							break;
						default:
							break;
						}
					}
					break;
				case 2: // approach target, then circle it
					AIChangeCooldown = 3000;
					// The outer check used the previous cooldown, so this inner check makes the
					// 3000-tick wait apply.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
					break;
				case 3: // approach target, then circle it the other way
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 5;
						AIChangeCooldown = 3000;
					}
					break;
				case 4: // circle target and fire
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 5: // circle target the other way and fire
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 6: // Attack run
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 50) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 7;
						AIChangeCooldown = 3000;
					}
					// A run that never closes to 50 gives up after 10000 ticks. If the switch to 7
					// just happened, the timer was reset, so this cannot also fire in the same
					// tick.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 7: // Attack run split, turn off path
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						int rndMode = dice.rollTotal(1, 2);
						if (rndMode == 1) {
							AIMode = 1;
						} else {
							AIMode = 8;
						}
						AIChangeCooldown = 3000;
					}
					break;
				case 8: // Attack run split, approach again
					AIChangeCooldown = 1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 6;
						AIChangeCooldown = 3000;
					}
					break;
				case 15: // Rushing attack run
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 100) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 16;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 16: // Turn away from target before the next run
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						int rndMode = dice.rollTotal(1, 2);
						if (rndMode == 1) {
							AIMode = 1;
						} else {
							AIMode = 15;
						}
						AIChangeCooldown = 3000;
					}
					break;
				case 25: // Scoot away when moving too slowly
					AIChangeCooldown = 100;
								// Only the timer is reset here. Leaving scoot mode is handled in
								// the repeat block.
								if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
					break;
				default:
					break;
				}
			}
			// The strong leash overrides every mode and ignores AIRepeatTimer. It steers home
			// every tick while beyond strongLeashDistance.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				// if leashed dont go too far!
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
				case 0:
					AIRepeatCooldown = 0;
					break;
				case 1: // Idle, move randomly, wait for target
					// if leashed dont go too far!
					if (!stuck && leashed && getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
					} else {
						// Below 0.5 the heading creeps by 1. Below 0.4 the entity also switches to
						// scoot mode without resetting the mode timer.
						if (velocity < 0.5) {
							setTargetHeading(targetHeading.addAngleReturnHeading(1));
						}
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}
						// enable scoot mode if moving too slow
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
					break;
				case 2: // approach target, then circle it
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 250) {
							// approach then circle
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(0);
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 3: // approach target, then circle it the other way
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 250) {
							// approach then circle the other way
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(1);
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 4: // circle target and fire
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < firingRange) {
							// circle target
							Heading h = getHeadingToTarget();
							// Offset -20 here and +20 in mode 5 set the circling direction.
							h.addAngle(-20);
							setTargetHeading(h);
							actionCircleTarget(0);
							// if aligned and ready, fire!
							if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
								actionFireForeCannon();
							}
						}
						actionKeepDistanceFromTarget();
					}
					// Mode 4 is the only mode here without the slow-speed scoot check. A blocked
					// path flips it to the opposite circle.
					if (!getHasClearLineOfMotion(1)) {
						AIMode = 5;
					}
					break;
				case 5: // circle target the other way and fire
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						// Integer division: a firingRange of 302 gives 75.
						if (getDistanceToTarget() < firingRange / 4) {
							// circle target the other way
							Heading h = getHeadingToTarget();
							h.addAngle(20);
							setTargetHeading(h);
							actionCircleTarget(1);
							// if aligned and ready, fire!
							if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
								actionFireForeCannon();
							}
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 6: // Attack run
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						targetVisible = actionHasClearLineOfSight();
						if (targetVisible) {

							setTargetHeading(getHeadingToTarget());
							// The velocity heading is also pointed at the target, so the run goes
							// straight at it.
							velocityHeading.setHeading(getHeadingToTarget());
							if (getDistanceToTarget() < firingRange / 4) {
								setTargetHeading(getHeadingToTarget());
								// if aligned and ready, fire!
								if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
									actionFireForeCannon();
								}
							}
						} else {
							// With sight lost, the mode becomes 2 or 3 (approach and circle)
							// without resetting the mode timer.
							int a = dice.rollTotal(1, 2) + 1; 
							AIMode = a;
						}
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 7: // Attack run split, turn off path
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 8: // Attack run split, approach again
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 15: // Rushing attack run
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						targetVisible = actionHasClearLineOfSight();
						if (targetVisible) {
							setTargetHeading(getHeadingToTarget());
							// A rushing run fires only within half the firing range and within 10
							// of alignment.
							if (getDistanceToTarget() < firingRange / 2 && heading.angleBtwHeadings(targetHeading) < 10
									&& heading.angleBtwHeadings(targetHeading) > -10) {
								actionFireForeCannon();
							}
						} else {
							int a = dice.rollTotal(1, 2) + 1;
							AIMode = a;
						}
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 16: // Turn away from target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget().getOppositeHeading());
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 25: // Scoot away when moving too slowly
					AIRepeatCooldown = 100;
					// Velocity is forced to maxSpeed, so the threshold below depends on maxSpeed.
					// For example, maxSpeed 4 and grid size 32 give 25 * 4 / 32 = 3.125 ticks.
					velocity=maxSpeed;
					actionScoot();
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 25 * velocity / map.getGridSize()) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						AIMode = 1;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	
	
}
