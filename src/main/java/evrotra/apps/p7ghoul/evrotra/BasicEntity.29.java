package evrotra.apps.p7ghoul.evrotra;

import java.util.Iterator;
import java.util.LinkedList;

public class BasicEntity
{
	private float acceleration;
	private float maxSpeed;
	private float velocity;
	int spawnTime = 1000;
	private boolean AIactive = true;
	
	private boolean strongLeash = false;
	
	private GridMap map; //map that the entity is currently on
	
	private int firingRange; //how close a target must be to be fired on
		
	
	private GridPoint leashLocation;
	private int leashDistance; //Distance to leashmaster to trigger return behaviour
	private int strongLeashDistance; //Distance to leashmaster to trigger strong return behaviour
	private boolean leashed;	
	public String faction;
	
	private boolean stuck;
	
	String spawnerType;
	
	
	private BasicEntity targetEntity; //entity currently being targetted.
	private DiceRoller dice;
	
	private int AIMode;
	private int AIChangeCooldown;
	private int AIRepeatCooldown;

	
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer;
	private TickTimer AIRepeatTimer;

	private boolean thrustActive;
	
	
	private GridPoint mapGridLocation;
	
	private int currentHealth;
	
	private Heading heading; //unit's current facing
	private Heading targetHeading; // unit's desired facing

	
//STRIKE CRAFT AI behavior
	private void sv_stinger_AI()
	{
		if (AIactive)
			{
			LinkedList<BasicEntity> t_list = map.getTargetList(this.faction);
			boolean fired = false;
			//go through target list, fire at most once
			Iterator<BasicEntity> t_entry = t_list.iterator();
			// Stops at the first shot, so at most one cannon fires per call. Targets beyond
			// firingRange are skipped without firing.
			while (t_entry.hasNext() && fired == false)
				{
				BasicEntity e = t_entry.next();
				if (getDistanceToEntity(e) > firingRange)
					{
					continue;
					}
				// Fires the fore-left cannon only when the angle to the target lies strictly
				// between -50 and -40. For example, -45 fires, while -30 and -55 do not.
				if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -50)
					{
					if (heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < -40)
						{
						actionFireForeLeftCannon();
						fired = true;
						}
					}
				// Fires the fore-right cannon only inside the mirrored window, strictly between 40
				// and 50. The two windows never overlap, so one target can trigger at most one
				// cannon.
				if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 40)
					{
					if (heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < 50)
						{
						actionFireForeRightCannon();
						fired = true;
						}
					}
				
				}
			// Mode 0 keeps its target as is. Any other mode with a null or dead target drops back
			// to mode 1 and clears the target.
			if (AIMode != 0)
				{
				if (targetEntity == null || targetEntity.getIsDead())
					{
					AIMode = 1;
					targetEntity = null;
					}
				}
			
			// While stuck, the mode is forced to 1 on every call and the mode-change switch is
			// skipped. The cooldown timer is not restamped.
			if (stuck)
				{
				AIMode = 1;
				}
			else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
				{
				switch(AIMode)
					{
					// A cooldown of 0 means the next call re-evaluates at once, now in mode 1.
					case 0: //inactive AI
						{
						
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIChangeCooldown = 0;
						
						AIMode = 1;
						break;
						}
					case 1: // General engagement of enemies 
						{
						AIChangeCooldown = 8000;
						// Within 800, the timer is restamped and the choice between 10 and 1
						// depends on distance. Beyond 800, the timer is not restamped, so the roll
						// repeats on later calls.
						if (getDistanceToTarget() < 800)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//target enemy
							//close range - attack run
							thrustActive = true;
							int newMode = 3;
							switch (newMode)
								{
								case 3:
									{
									// Closer than 100 stays in mode 1. For example, 90 away stays
									// in 1, while 400 away starts an attack run.
									if (getDistanceToTarget() > 100)
										{
										AIMode = 10;
										}
									else
										{
										AIMode = 1;
										}
									break;
									}
								}
							
							
							
							}
						else 
							{
							//chase enemies
							int newMode = dice.rollTotal(1, 4);
							switch (newMode)
								{
								// Only a roll of 3 switches to mode 12. Every other result leaves
								// the mode at 1.
								case 3:
									AIMode = 12;
									break;
								case 1: case 2: case 4: default:
									break;
								}	
							}
						break;
						}
					case 6: //pursuit
						{
						// Rechecks the target every 500 ticks. After 10000 ticks since the last
						// stamp, it returns to mode 1 with a 3000 cooldown.
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 10: //attack run
						{
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 11: //pursuit
						{
						AIChangeCooldown = 500;
						updateTarget();
						// Mode 11 never changes the mode here. It only restamps the timer and sets
						// a 3000 cooldown.
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 12: //pursuit
						{
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;

							AIChangeCooldown = 3000;

							}
						break;
						}
					} // end case switch
				}//end AIsTATE COOLDOWN
			
			// The strong leash outranks both the target chase and the repeat behaviour. It needs
			// strongLeash and leashed, and the entity must not be stuck.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
				{
				toggleThrust(true);
				//leashed mode
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
				}
			else if (getDistanceToTarget() > 500)
				{
				toggleThrust(true);
				//going to target
				setTargetHeading(new Heading(getHeadingToTarget()));
				
				}
			
			//AI mode timer
			else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
				{
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode)
					{
					case 0: //inactive AI
						{
						AIRepeatCooldown = 0;
						break;
						}
					case 1: // wandering
						{
						if (!stuck && leashed)
							{
							
							// This break leaves the switch before AIRepeatCooldown is set and
							// before collision avoidance runs, so the leash return wins for this
							// call.
							if (getDistanceToGridPoint(leashLocation) > leashDistance)
								{
								//leashed
								toggleThrust(true);
								setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
								break;
								}
							}
						
						AIRepeatCooldown = 500;
						// Picks a new random heading at most once every 4000 ticks. The avoidance
						// calls still run on every pass.
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
							{
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(this.newRandomHeading());
							}
						actionChangeHeadingToAvoidCollision();
						actionKeepDistanceFromTarget();
						break;
						}
					case 6: //pursuit
						{
						// Full speed within 300, half speed beyond it. For example, with a
						// maxSpeed of 8, velocity is 8 at 250 away and 4 at 600.
						AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
							{
							AILastChangedTimer.storeTime(map.getGameTicks());
							//set thrust properly
							if (getDistanceToTarget() < 300)
								velocity = maxSpeed;
							else velocity = maxSpeed/2;
							
							//check pursuit path for obstacles
							if (getHasClearLineOfMotion(4))
								{
								//turn away from the target while it is in sight
								if (actionHasClearLineOfSight())
									setTargetHeading (getHeadingToTarget().getOppositeHeading());
								}
							else
								setVelocityHeading(findClearHeading(4));
							}
						break;
						}
					case 10: //attack run
						{
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
						{
						AILastChangedTimer.storeTime(map.getGameTicks());
						
										
						this.thrustActive = true;	
						//dive past target
						if (this.velocity <= 0.1)
							{
							this.targetHeading = heading.getOppositeHeading();
							this.velocity = this.maxSpeed;
							//thrust around
							}
						//check pursuit path for obstacles
						if (getHasClearLineOfMotion(4) == false)
							{
							//if not, steer to avoid obstacles
							setTargetHeading (findClearHeading(4));
							}
						}
						break;
						}
					}
				
				
				} //end AI mode
		
			}//end ai active	

		}
//PRIVATEER AI behavior
	private void pr_transport_AI()
		{
if (AIactive)
		{
		if (AIMode != 0)
			{
			if (targetEntity == null || targetEntity.getIsDead())
				{
				AIMode = 1;
				targetEntity = null;
				}
			}
		
		if (stuck)
			{
			AIMode = 1;
			}
		else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
			{
			switch(AIMode)
				{
				case 0: //inactive AI
					{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					//return to operations
					AIChangeCooldown = 0;
					
					AIMode = 1;
					break;
					}
				case 1: // picking a new target
					{
										
					AIChangeCooldown = 8000;
					if (getDistanceToTarget() < 800)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//target enemy
						//close range - attack run
						thrustActive = true;
						int newMode = 3;
						switch (newMode)
							{
							case 3:
								{
								if (getDistanceToTarget() > 100)
									{
									AIMode = 10;
									}
								else AIMode = 1;
								break;
								}
							}
						
						
						
						}
					else 
						{
						//chase enemies
						int newMode = dice.rollTotal(1, 4);
						switch (newMode)
							{
							case 3:
								AIMode = 12;
								break;
							case 1: case 2: case 4: default:
								break;
							}	
						}
					break;
					}
				case 6: //pursuit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 10: //attack run
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 11: //close orbit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 12: //orbit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				}
			} //state cooldown expire
		// Unlike the strike craft, there is no far-target chase branch. Outside the strong leash,
		// only the repeat behaviour runs.
		if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
			toggleThrust(true);
			//leashed mode
			setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
		else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
			{
			AIRepeatTimer.storeTime(map.getGameTicks());
		//ai mode timer
			switch (AIMode)
			{
			case 0: //inactive AI
				{
				AIRepeatCooldown = 0;
				break;
				}
			case 1: // wandering
				{
				if (!stuck && leashed)
					{
					
					if (getDistanceToGridPoint(leashLocation) > leashDistance)
						{
						//leashed
						toggleThrust(true);
						setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						break;
						}
					}
				
				AIRepeatCooldown = 500;
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
					{
					AILastChangedTimer.storeTime(map.getGameTicks());
					thrustActive = true;
					setTargetHeading(this.newRandomHeading());
					}
				actionChangeHeadingToAvoidCollision();
				actionKeepDistanceFromTarget();
				break;
				}
			case 6: //pursuit
				{
				AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
					{
					AILastChangedTimer.storeTime(map.getGameTicks());
					//set thrust properly
					if (getDistanceToTarget() < 300)
						velocity = maxSpeed;
					else velocity = maxSpeed/2;
					
					//check pursuit path for obstacles
					if (getHasClearLineOfMotion(4))
						{
						//turn away from the target while it is in sight
						if (actionHasClearLineOfSight())
							setTargetHeading (getHeadingToTarget().getOppositeHeading());
						}
					else
						setVelocityHeading(findClearHeading(4));

					}
				if (getDistanceToEntity(targetEntity) < 550)
					{
					
					}
				break;
				}
			case 10: //attack run
				{
				AIRepeatCooldown = 100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				
								
				this.thrustActive = true;	
				//dive past target
				if (this.velocity <= 0.1)
					{
					this.targetHeading = heading.getOppositeHeading();
					this.velocity = this.maxSpeed;
					//thrust around
					}
				//check pursuit path for obstacles
				if (getHasClearLineOfMotion(4) == false)
					{
					//if not, steer to avoid obstacles
					setTargetHeading (findClearHeading(4));
					}
				else if (getDistanceToEntity(targetEntity) < 550)
					{
					
					}
				}
				break;
				}
			//endswitch
			}
		
		
		}
	}

	}
	
	

	
	public int getSpawnTime()
	{
		return spawnTime;
	}
	
	public void setSpawnerType(String sp)
		{
		spawnerType = sp;
		}
	public float getMaxSpeed()
	{
		return maxSpeed;
	}
	public GridPoint getGridPoint()
	{
		
		// Returns a new GridPoint built from the stored location rather than the field itself.
		return new GridPoint(mapGridLocation);
	}
	
	public void setAcceleration(float f)
		{
		acceleration = f;
		}
	public void setMaxSpeed(float f)
		{
		// Stores only the magnitude, so -5 becomes 5.
		maxSpeed = Math.abs(f);
		}
	/**
	 * Each of the three headings gets its own new Heading, so they never share one object.
	 */
	public void setAllHeadings(Heading h)
		{
		setHeading(new Heading(h));
		setVelocityHeading(new Heading(h));
		setTargetHeading(new Heading(h));
		}
	public void setCurrentHealth(int i)
		{
		currentHealth = i;
		}
}
