package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Point;
import java.util.LinkedList;

//this class handles all the actors in the game
public class BasicEntity {

	// when false, the AI routines take no action
	private boolean AIactive = true;
	// toggles whether or not ships prefer to stay within the leashed space
	// or risk leaving it to pursue targets
	private boolean strongLeash = false;
	private int firingRange;
	public String faction;
	// patrol and attack within a certain range of a target location
	private boolean leashed;
	private int leashDistance;
	private int strongLeashDistance;
	private GridPoint leashLocation;
	// set while the ship is blocked
	private boolean stuck;
	// reference to the map the ship is spawned in
	private GridMap map;
	// stores a reference to the entity it's set to target
	private BasicEntity targetEntity;
	// rolls dice for AI decisions
	private DiceRoller dice;
	// current AI behavior mode
	private int AIMode;
	// minimum delay between repeated AI actions
	private int AIRepeatCooldown;
	// keeps track of how long the entity can
	// do something for until it chooses another action
	private int AIChangeCooldown;
	// keeps track of when an action was last performed,
	// to allow for ships to react at different tick rates
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer;

	/**
	 * This timer gates the per-mode repeat actions. It is also restarted whenever a blocked path
	 * is detected.
	 */
	private TickTimer AIRepeatTimer;

	// whether the ship's engines are firing
	private boolean thrustActive;
	// the heading the entity faces
	private Heading heading;
	// the heading the entity is turning towards
	private Heading targetHeading;

	private void pr_ross_AI() {
		// fires the rear cannon at a target directly behind the ship,
		// then runs the broadside weapons and movement AI

		if (AIactive) {
			boolean action_performed = false;

			LinkedList<BasicEntity> t_list = map.getTargetList("pr");

			for (BasicEntity e : t_list) {
				// A distance equal to firingRange still counts as in range. Only the first target
				// that triggers a shot fires per call.
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The rear cannon fires when the reverse of the bearing to the target is
					// within 10 degrees of the heading, both bounds exclusive.
					if (heading.angleBtwHeadings(getHeadingToLocation(
							e.getRelativePosition()).getOppositeHeading()) > -10
							&& heading.angleBtwHeadings(getHeadingToLocation(
									e.getRelativePosition())
									.getOppositeHeading()) < 10) {
						actionFireRearCannon();
						action_performed = true;
					}
				}

			}

			broadside_weapons_AI();

		}
	}

	private void rf_hammer_AI() {

		// fires the fore cannons at targets about 45 degrees off the bow
		if (AIactive) {
			boolean action_performed = false;

			LinkedList<BasicEntity> t_list = map.getTargetList("rf");

			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The fore windows are -50..-40 and 40..50, so at most one of the two checks
					// can hold for a target.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -50
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -40) {
						actionFireForeLeftCannon();
						action_performed = true;

					}
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 40
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 50) {

						actionFireForeRightCannon();
						action_performed = true;

					}
				}
			}

			broadside_weapons_AI();

		}
	}

	private void vc_cruiser_AI() {

		if (AIactive) {
			boolean action_performed = false;
			LinkedList<BasicEntity> t_list = map.getTargetList(faction);

			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The vc_cruiser windows are -140..-130 and 130..140, both exclusive.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -140
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -130) {
						actionFireForeLeftCannon();
						action_performed = true;
					}

					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 130
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 140) {
						actionFireForeRightCannon();
						action_performed = true;
					}

				}
			}

			broadside_weapons_AI();
		}
	}

	private void broadside_weapons_AI() {

		// fires a broadside cannon at targets abeam of the ship,
		// then runs the movement AI
		if (AIactive) {

			LinkedList<BasicEntity> t_list = map.getTargetList(faction);
			boolean action_performed = false;
			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The broadside windows are -95..-80 and 80..95, both exclusive.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -95
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -80) {
						actionFireLeftBroadsideCannon();
						action_performed = true;

					}

					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 80
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 95) {
						actionFireRightBroadsideCannon();
						action_performed = true;
					}

				}
			}

			// Any mode but 0 drops back to wandering once the target is gone or dead, and the
			// reference is cleared. Mode 0 is exempt, so an inactive ship stays inactive.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead() == true)) {
				AIMode = 1;
				targetEntity = null;
			}
			if (stuck == true) {

				if (getHasClearLineOfMotion(2) == false) {

					setTargetHeading(findClearHeading(3));
					return;

				}

			} else if (stuck == false) {

				// While the way ahead is blocked, the ship steers to a clear heading and returns
				// early, skipping both the mode switch and the repeat actions for this call.
				if (getHasClearLineOfMotion(2) == false) {

					// Restarting the repeat timer means repeat actions wait a full
					// AIRepeatCooldown after the path clears.
					AIRepeatTimer.storeTime(map.getGameTicks());

					setTargetHeading(findClearHeading(3));
					return;

				} else if (AIModeLastChangedTimer.getElapsed(map
						.getGameTicks()) > AIChangeCooldown) {

					switch (AIMode) {
					case 0:
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1:
						AIChangeCooldown = 2000;
						// ship wanders until a target comes in range

						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;

							switch (dice.rollTotal(1, 1)) {
							case 1:
								// pick a circling direction at random
								switch (dice.rollTotal(1, 2)) {
								case 1:
									AIMode = 2;
									break;
								case 2:
								default:
									AIMode = 6;
									break;
								}

								break;
							case 2:
								AIMode = 15;

								break;
							}
						}

						break;
					case 2:

						// transitioning to engage target at close range
						AIChangeCooldown = 3000;

						// This is the same timer, tested against the 3000 just assigned, while the
						// outer gate used the older value. If mode 2 was entered at tick T with a
						// cooldown of 2000, the outer gate opens after T+2000, but the switch to 4
						// waits until after T+3000.
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 4;
							AIChangeCooldown = 3000;

						}

						break;

					case 4:
						// engaged target - broadsides open
						AIChangeCooldown = 10000;
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;

						}

						break;

					case 6:
						// transitioning towards the enemy for close shots
						AIChangeCooldown = 3000;
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 8;
							AIChangeCooldown = 3000;
						}

						break;

					case 8:
						// near target - broadsides open
						AIChangeCooldown = 10000;

						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;

						}

						break;

					case 10:
						// path blocked - keep retargeting, fall back to
						// wandering after a while
						AIChangeCooldown = 500;
						updateTarget();

						// The fallback to wandering uses a fixed 10000 ticks, not
						// AIChangeCooldown. The cooldown of 500 only sets how often updateTarget
						// runs.
						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}

						break;

					case 15:
						// far away approach mode
						AIChangeCooldown = 500;
						updateTarget();

						// transition to mode 2 if target is close enough
						if (getDistanceToTarget() < 300) {
							// Storing the time here also stops the 10000-tick fallback below from
							// firing on this same call.
							AIModeLastChangedTimer.storeTime(map
									.getGameTicks());
							AIMode = 2;
							AIChangeCooldown = 3000;
						}

						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}

						break;

					case 25:
						// stuck
						AIChangeCooldown = 100;
						// This only refreshes the timer. Mode 25 is left from the repeat section,
						// once the path is clear at distance 3.
						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}

						break;
					default:
						break;
					}

				}
			}

			// once ships reach their leash end,
			// they change heading back to reach leashed space
			if (stuck == false && strongLeash == true && leashed == true
					&& getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				toggleThrust(true);
				setTargetHeading(new Heading(
						getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer
					.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode) {
				case 0:
					// inactive state
					// ships take no AI actions when in this AIMode
					AIRepeatCooldown = 0;
					break;
				case 1:
					// normal AI repeat-checks
					if (stuck == false && leashed == true
							&& getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(
								getHeadingToGridSquare(leashLocation)));
					} else {
						// otherwise, random heading
						AIRepeatCooldown = 100;
						// A new random heading is chosen at most once every 10000 ticks.
						if (AILastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AILastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}

						if (getHasClearLineOfMotion(1) == false) {

							AIMode = 10;
						}
					}
					break;
				case 2:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						// Within 350 of the target, the ship starts circling in direction 0.
						if (getDistanceToTarget() < 350) {
							// engage circling in direction 0
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(0);

						}

					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 4:
					// close range AIMode with a target:
					// turns 100 degrees off the target and fires the left
					// broadside

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						setTargetHeading(getHeadingToTarget());

						// Example: with a firingRange of 400, the ship turns off only when the
						// target is closer than 200.
						if (getDistanceToTarget() < (firingRange / 2)) {

							Heading h = getHeadingToTarget();
							h.addAngle(100);
							setTargetHeading(h);
							// The velocity heading is set as well, so the motion follows the new
							// heading rather than only the facing.
							setVelocityHeading(h);
							actionFireLeftBroadsideCannon();
							Heading t = heading.addAngleReturnHeading(90);

							// A second call is made when the heading turned by 90 lies between -95
							// and -85 of targetHeading.
							if (t.angleBtwHeadings(targetHeading) < -85
									&& t.angleBtwHeadings(targetHeading) > -95)
								actionFireLeftBroadsideCannon();

						}
						// These points lie 100 units ahead and 100 units behind along the heading.
						// At (500,300) with heading (1,0), a=(600,300) and b=(400,300).
						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						if (!isLeft(a, b, getRelativePosition())) {
						}

					}
					break;

				case 6:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 350) {
							// engage circling in direction 1
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(1);

						}
					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 8:

					// close range AIMode with a target:
					// turns 100 degrees off the target the other way and
					// fires the right broadside

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						setTargetHeading(getHeadingToTarget());

						if (getDistanceToTarget() < (firingRange / 2)) {

							Heading h = getHeadingToTarget();
							h.addAngle(-100);
							setTargetHeading(h);
							setVelocityHeading(h);
							actionFireRightBroadsideCannon();

							Heading t = heading.addAngleReturnHeading(-90);
							if (t.angleBtwHeadings(targetHeading) < 95
									&& t.angleBtwHeadings(targetHeading) > 85)
								actionFireRightBroadsideCannon();

						}
						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						if (isLeft(a, b, getRelativePosition())) {
						}

					}

					break;

				case 10:

					// path blocked - steer to a clear heading, then resume
					// wandering
					AIRepeatCooldown = 2000;
					// AIRepeatCooldown of 2000 gates this case more tightly than the 100-tick
					// check.
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						if (getHasClearLineOfMotion(2) == false

						) {

							setTargetHeading(findClearHeading(2));

						} else {

							AIMode = 1;
						}

					}
					break;
				case 15:
					// far away approach mode
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;

						// Without line of sight, the previous heading is kept.
						if (actionHasClearLineOfSight()) {

							setTargetHeading(getHeadingToTarget());

						}

						// switch to close range mode 4 when near enough
						if (getDistanceToTarget() < 350) {

							AIMode = 4;

						}

					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 25:

					// stuck - head for a clear heading until the way ahead
					// is open

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						// This assigns the field directly instead of calling setTargetHeading.
						targetHeading = new Heading(findClearHeading(3));

						if (getHasClearLineOfMotion(3) == true) {
							AIMode = 1;
						}

					}

					break;
				default:
					break;

				}

			}
		}
	}

	private void rf_crimsongiant_AI() {
		if (AIactive) {

			// Unlike the broadside AI, this also drops a target beyond 800, the same distance at
			// which wandering engages.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead() == true || getDistanceToTarget() > 800)) {
				AIMode = 1;
				targetEntity = null;
			}


			 if (AIModeLastChangedTimer
					.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				switch (AIMode) {
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				case 1:
					AIChangeCooldown = 4000;
					// ship wanders until a target comes in range
					if (getDistanceToTarget() < 800) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						AIMode = 2;

					}

					break;
				case 2:

					// transitioning to engage target at close range
					AIChangeCooldown = 3000;

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;

					}

					break;

				case 4:
					// engaged target - broadsides open
					AIChangeCooldown = 12000;

					// Mode 4 never ends here. The timer is only refreshed every 12000 ticks, and
					// the ship leaves mode 4 only through the reset at the top.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;

					}

					break;
				case 10:

					// path blocked - keep retargeting, fall back to
					// wandering after a while
					AIChangeCooldown = 500;
					updateTarget();

					if (AIModeLastChangedTimer
							.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}

					break;
				case 25:
					// stuck
					AIChangeCooldown = 100;
					if (AIModeLastChangedTimer.getElapsed(map
							.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}

					break;
				default:
					break;
				}
			}

			// keep ship moving within leash area
			if (strongLeash == true && leashed == true
					&& getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				toggleThrust(true);
				setTargetHeading(new Heading(
						getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map
					.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode) {
				case 0:
					// inactive state
					// ships take no AI actions when in this AIMode
					AIRepeatCooldown = 0;
					break;
				case 1:
					// normal AI repeat-checks
					if (leashed == true
							&& getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(
								getHeadingToGridSquare(leashLocation)));
					} else {
						// otherwise, random heading
						AIRepeatCooldown = 100;

						if (AILastChangedTimer
								.getElapsed(map.getGameTicks()) > 10000) {
							AILastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}

						// This looks further ahead (3) than the broadside AI (1) before treating
						// the path as blocked.
						if (getHasClearLineOfMotion(3) == false) {

							AIMode = 10;
						}
					}
					break;
				case 2:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer
							.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());

						// Mode 2 was entered with the target within 800, so this usually moves to
						// mode 4 on the first repeat.
						if (getDistanceToTarget() < 800) {
							AIMode = 4;
						}
					}

					if (getHasClearLineOfMotion(1) == false) {

					}

					break;

				case 4:
					// close range AIMode with a target:
					// keeps the target abeam and fires the broadside facing it

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						// isLeft decides which side of the line through a and b the target is on.
						// The ship turns 100 degrees one way or the other and fires the matching
						// broadside.
						if (targetEntity != null
								&& !targetEntity.getIsDead()
								&& isLeft(a, b, targetEntity
										.getRelativePosition())) {

							setTargetHeading(getHeadingToTarget()
									.addAngleReturnHeading(100));

							// The ship fires only when the heading is strictly between 0 and 30 of
							// targetHeading.
							if (heading.angleBtwHeadings(targetHeading) < 30
									&& heading
											.angleBtwHeadings(targetHeading) > 0)
								actionFireLeftBroadsideCannon();

						} else {
							// faces a fixed heading 100 degrees from
							// heading to target

							setTargetHeading(getHeadingToTarget()
									.addAngleReturnHeading(-100));

							if (heading.angleBtwHeadings(targetHeading) < 30
									&& heading
											.angleBtwHeadings(targetHeading) > 0)
								actionFireRightBroadsideCannon();
						}

					}

					break;

				case 10:

					// path blocked - steer to a clear heading, then resume
					// wandering
					AIRepeatCooldown = 2000;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						if (getHasClearLineOfMotion(3) == false) {
							setTargetHeading(findClearHeading(3));

						}

						else {

							AIMode = 1;
						}

					}
					break;
				case 25:

					// stuck - head for a clear heading until the way ahead
					// is open

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						targetHeading = new Heading(findClearHeading(3));

						if (getHasClearLineOfMotion(3) == true) {
							AIMode = 1;
						}

					}

					break;
				default:
					break;

				}

			}

		}
	}
}
