package evrotra.apps.p7ghoul.evrotra;

/*
 * AI routines of the BasicEntity class that drive the prospector, minelayer and
 * nova entities: they choose modes, steer, keep leashes and fire or drop mines.
 */
public class BasicEntity {
	private float maxSpeed;
	// current speed of the entity
	private float velocity;
	
	private boolean AIactive = true; // is this entity's AI running?
	private boolean strongLeash = false; // if true, ignore mode when beyond strongLeashDistance
	private GridMap map; // the game's grid map object
	
	private int firingRange; // range of main weapons
	
	private GridPoint leashLocation; // location to keep within leashDistance of
	private int leashDistance; // distance at which leashLocation pulls the entity back
	private int strongLeashDistance; // distance at which the strong leash engages
	private boolean leashed; // whether to hold position near leashLocation or not
	/**
	 * Read only by the nova routine.
	 */
	private boolean stuck;
	
	private BasicEntity targetEntity;
	private DiceRoller dice;
	
	/**
	 * Modes: 0 idle, 1 cruising, 6 flee, 10 approach, 11 shorten range, 12 fire or drop mines.
	 */
	private int AIMode;
	/**
	 * Ticks that must pass on AIModeLastChangedTimer before the mode-change switch runs. Each mode
	 * sets its own value.
	 */
	private int AIChangeCooldown;
	/**
	 * Ticks between runs of the mode action switch, timed by AIRepeatTimer.
	 */
	private int AIRepeatCooldown;
	/**
	 * Paces heading changes: 4000 ticks between random cruising headings, 100 ticks between
	 * steering updates.
	 */
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer; // storetime for minimum time to stay in a non-zero mode
	private TickTimer AIRepeatTimer; // times the repeats of the AI movement loop
	private boolean thrustActive;
	private Heading heading; // facing of the entity
	private Heading targetHeading; // desired facing, heading turns towards it
	
	
	// prospector AI code
	private void vc_prospector_AI() {
		if (AIactive) {
			// if current mode should be interrupted by a missing target, return to mode 1
			if ((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead()))) {
				AIMode = 1;
				targetEntity = null;
			}
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						// With the timer just stored and a zero cooldown, the next call switches
						// to cruising as soon as at least one tick has passed, since the test is
						// strictly greater.
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 4000;
						if (getDistanceToTarget() < 600) {
							// Only the move into an attack restarts the timer. While no target is
							// within 600, the timer keeps its old value, so this distance test
							// runs on every call rather than once per 4000 ticks.
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 50) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							// Transitions made by the action switch below (10 to 11 to 12) never
							// restart this timer, so each limit counts from when cruising started
							// the attack. Mode 11 falls back to cruising 3500 ticks after the
							// attack began, not 3500 after it entered 11.
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			// first priority is to leash back to leashLocation; skip the mode actions while it pulls.
			if ((strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						// The weak leash applies only while cruising. This branch leaves
						// AIRepeatCooldown at its previous value.
						if ((leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
						}
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						// This second 100-tick gate on AILastChangedTimer paces steering,
						// separately from the repeat cooldown.
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								// Beyond 300 the prospector stops rather than running.
								velocity = maxSpeed;
							} else {
								velocity = 0;
							}
							// check ahead for obstacles
							if (getHasClearLineOfMotion(4)) {
								// The heading flips away only with line of sight; otherwise the
								// current heading is kept.
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// This fire check runs on every repeat pass, outside the 100-tick gate.
						// The arc is plus or minus 45 degrees between the current heading and the
						// away-from-target heading, which points the rear cannon at the target.
						if ((getDistanceToTarget() < firingRange) && (heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
							// target is in range and heading is within the fire arc
							actionFireRearCannon();
						}
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(8));
							} else {
								// Mode 10 hands over to 11 as soon as the path ahead is clear.
								AIMode = 11;
							}
						}
						break;
					case 11: // attack, shorten range
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = false;
							// Thrust off, facing away from the target. Mode 12 begins once the
							// heading is within 45 degrees of that facing and the target is in
							// line of sight.
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (actionHasClearLineOfSight()) {
								if ((heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
									AIMode = 12;									
								}
							} else {
						 		// Without line of sight, it returns to approach only beyond 800.
						 		// Between those ranges it stays in mode 11.
						 		if (getDistanceToTarget() > 800) {
						 			// move in closer
									AIMode = 10;
								}
							}
						}
						break;
					case 12: // attack, fire
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = false;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (getDistanceToTarget() < firingRange) {
								actionFireRearCannon();
							}
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}
	
	
	// minelayer AI code
	private void rf_minelayer_AI() {
		if (AIactive) {
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 8000;
						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 100) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						} else {
							// Out of range there is no timer restart, so the roll happens on every
							// call. Only a total of 3 switches straight to mode 12, even with no
							// target near.
							switch (dice.rollTotal(1,4)) {
								case 3:
									AIMode = 12;
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						AIRepeatCooldown = 500;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}
						// Avoidance and distance keeping run on every repeat pass after the random
						// heading, so they can override it.
						actionChangeHeadingToAvoidCollision();
						actionKeepDistanceFromTarget();
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								velocity = maxSpeed;
							} else {
								velocity = maxSpeed/2;
							}
							if (getHasClearLineOfMotion(4)) { // check ahead for obstacles
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// A mine is dropped on every flee pass, outside the 100-tick gate.
						actionDropMine();
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// turn around after stopping
							if (velocity <= 0.1) {
								targetHeading = heading.getOppositeHeading();
								velocity = maxSpeed;
							}
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(4));
							} else {
								// Mines are dropped only while the path ahead is clear.
								actionDropMine();
							}
						}
						break;
					case 11: // attack, shorten range
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (actionHasClearLineOfSight()) {
								if ((heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
									AIMode = 12;									
								}
							} else {
						 		if (getDistanceToTarget() > 800) {
						 			// move in closer
									AIMode = 10;
								}
							}
						}
						break;
					case 12: // attack, drop mines
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							actionDropMine();
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}
	
	// nova AI code
	private void pr_nova_AI() {
		if (AIactive) {
			// if current mode should be interrupted by a missing target, return to mode 1
			if ((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead()))) {
				AIMode = 1;
				targetEntity = null;
			}
			// A stuck nova is forced to cruising and skips the mode-change switch entirely. The
			// leash checks below also ignore it, so it wanders with collision avoidance until
			// stuck clears.
			if (stuck) {
				AIMode = 1;
			} else
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 8000;
						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 100) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						} else {
							switch (dice.rollTotal(1,4)) {
								case 3:
									AIMode = 12;
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			// first priority is to leash back to leashLocation; skip the mode actions while it pulls.
			if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						}
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								velocity = maxSpeed;
							} else {
								velocity = maxSpeed/2;
							}
							if (getHasClearLineOfMotion(4)) { // check ahead for obstacles
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// Flee fires the fore cannon inside a fixed 550, independent of
						// firingRange.
						if (getDistanceToEntity(targetEntity) < 550) {
							actionFireForeCannon();
						}
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// turn around after stopping
							if (velocity <= 0.1) {
								targetHeading = heading.getOppositeHeading();
								velocity = maxSpeed;
							}
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(4));
							} else {
								// It fires only when the path ahead is clear and the target is
								// within firingRange.
								if (getDistanceToEntity(targetEntity) < firingRange) {
									actionFireForeCannon();
								}
							}
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}
}
