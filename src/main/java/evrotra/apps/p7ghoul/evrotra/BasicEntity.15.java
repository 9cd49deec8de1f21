package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

public class BasicEntity {

	
	private Bitmap spritesheet;
	private Bitmap spritesheet_disabled;
	private int layer;	
	
	private boolean isTouchable;
	private boolean isPlayer = false;
	private boolean isBlockedByTerrain = true;
	private boolean isPlayerShot = false;
	private DiceRoller dice;
	private String currentWeapon="cannon";
	private int firingRange;
	private int impactDamage = 0;
	private boolean invulnerable = false;
	private boolean strongLeash = false;
	
	private GridMap map;
	private boolean explodesOnImpact;
	private int leashDistance;
	private int strongLeashDistance;
	private boolean leashed;
	private GridPoint leashLocation;
	private BasicEntity leashEntity;
	private Context gameContext;
	private String entityType;
	private boolean isShip;
	private boolean isTurret;
	ArrayList<BasicEntity> TurretList;
	
	private int foreCannonCooldown;
	private int foreCannonShotsPerVolley;
	private int left_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonShotsPerVolley;
	private int rearCannonShotsPerVolley;
	
	private GridPoint mapGridLocation;
	private Point xyGridLocation;
	private Heading velocityHeading;
	private float velocity;
	private int maxHealth;
	private int currentHealth;
	
	
	
	public void setLayer(int l){
		this.layer = l;
	}
	
	public void setStrongLeashDistance(int d){
		this.strongLeashDistance = d;
	}
	
	public void toggleStrongLeash(boolean b){
		this.strongLeash = b;
	}
	
	public void setLeashEntity(BasicEntity e){
		this.leashEntity = e;
	}
	
	/**
	 * Short range leashes at 400 and strong-leashes at 600, always 200 apart. The entity overload
	 * does not touch leashLocation.
	 */
	public void setLeashingShortRange(BasicEntity e){
		this.leashEntity = e;
		this.leashed = true;
		this.leashDistance = 400;
		this.strongLeashDistance = 600;
	}
	
	/**
	 * The location overload does not touch leashEntity, so an earlier entity leash target stays
	 * set.
	 */
	public void setLeashingShortRange(GridPoint l){
		this.leashLocation = l;
		this.leashed = true;
		this.leashDistance = 400;
		this.strongLeashDistance = 600;	
	}
	
	/**
	 * Mid range uses 800 and 1000, again 200 apart.
	 */
	public void setLeashingMidRange(BasicEntity e){
		this.leashEntity = e;
		this.leashed = true;
		this.leashDistance = 800;
		this.strongLeashDistance = 1000;
	}
	
	public void setLeashingMidRange(GridPoint l){
		this.leashLocation = l;
		this.leashed = true;
		this.leashDistance = 800;
		this.strongLeashDistance = 1000;
	}
	
	public void setLeashDistance(int d){
		this.leashDistance = d;
	}
	
	public void setLeashLocation(GridPoint l){
		this.leashLocation = l;
	}
		
	public void toggleLeashed(boolean b){
		this.leashed = b;
	}

	/**
	 * This swaps the bitmaps rather than setting them, so disable and enable must alternate.
	 * Calling either one twice puts the other sprite back on screen.
	 */
	public void disableButton(){
		Bitmap temp = this.spritesheet;
		this.spritesheet = this.spritesheet_disabled;
		this.spritesheet_disabled = temp;
		this.isTouchable=false;
	}
	
	public void enableButton(){
		Bitmap temp = this.spritesheet;
		this.spritesheet = this.spritesheet_disabled;
		this.spritesheet_disabled = temp;
		this.isTouchable=true;
	}
	
	public void setInvulnerable(){
		this.invulnerable=true;
	}
	
	public void setVulnerable(){
		this.invulnerable=false;
	}	

	/**
	 * Setting the maximum also refills current health to the full value.
	 */
	public void setMaxHealth(int newHealth){
		this.maxHealth=newHealth;
		this.currentHealth=newHealth;
	}	
	
	/**
	 * Each of the four sides gets the same shot count.
	 */
	public void setWeaponLoadout(String weaponType,int shotsPerVolley){
		//determine number of shots per gun for 4 potential sides of a ship
		foreCannonShotsPerVolley = shotsPerVolley;
		rearCannonShotsPerVolley = shotsPerVolley;
		left_broadsideCannonShotsPerVolley=shotsPerVolley;
		right_broadsideCannonShotsPerVolley=shotsPerVolley;
		this.currentWeapon=weaponType;
		if(this.isTurret){
			for(BasicEntity t : TurretList){
				t.setWeaponLoadout(weaponType,shotsPerVolley);					
				// The cooldown is re-rolled once for each child and only the last roll remains. An
				// empty list keeps the old cooldown.
				this.foreCannonCooldown =  dice.rollTotal(1, 8000);
			}
		}
	}

	public void setTurretWeapons(String tur1, String tur2,int shotsPerVolley){
		if(this.isTurret){
			
			// Old barrels are killed before the list is cleared. A non-wall entity is left with no
			// turrets at all.
			for(BasicEntity t : TurretList){
				t.actionKill();
			}		
			TurretList.clear();			
			if(entityType.contains("_wall")){
				Point turretOffset1 = new Point();
				Point turretOffset2 = new Point();
				
				// The suffixes are tested in this order, so a type containing more than one of
				// them takes the first match. A type matching none leaves both offsets at (0,0).
				if(entityType.contains("_u")){
					// These are absolute xy offsets placed in this entity's grid square: 34 px
					// inward from the wall, with the two barrels spread along it.
					turretOffset1 = new Point(getXYpoint().x-30,getXYpoint().y+34);
					turretOffset2 = new Point(getXYpoint().x+80,getXYpoint().y+34);
				} else if(entityType.contains("_d")){
					turretOffset1 = new Point(getXYpoint().x-80,getXYpoint().y-34);
					turretOffset2 = new Point(getXYpoint().x+30,getXYpoint().y-34);
				} else if(entityType.contains("_l")){
					turretOffset1 = new Point(getXYpoint().x+34,getXYpoint().y-80);
					turretOffset2 = new Point(getXYpoint().x+34,getXYpoint().y+30);
				} else if(entityType.contains("_r")){
					turretOffset1 = new Point(getXYpoint().x-34,getXYpoint().y+80);
					turretOffset2 = new Point(getXYpoint().x-34,getXYpoint().y-30);
				}
				if(tur1.equals("cannon")){
					TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map, getMapGridLocation(), turretOffset1, gameContext));
				}
				if(tur1.equals("buckshot")){
					TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map, getMapGridLocation(), turretOffset1, gameContext));
				}
				if(tur2.equals("cannon")){
					TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map, getMapGridLocation(), turretOffset2, gameContext));
				}
				if(tur2.equals("buckshot")){
					TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map, getMapGridLocation(), turretOffset2, gameContext));
				}				

				// This assumes both tur1 and tur2 are "cannon" or "buckshot"; any other value adds
				// fewer than two barrels and get(1) throws IndexOutOfBoundsException.
				this.map.addEntityToGrid(this.TurretList.get(0));	
				this.TurretList.get(0).setWeaponLoadout(tur1,shotsPerVolley);
				this.map.addEntityToGrid(this.TurretList.get(1));	
				this.TurretList.get(1).setWeaponLoadout(tur2,shotsPerVolley);				
			}
		}
	}
	
	public void setMapGridLocation(GridPoint newLocation){
		this.map.removeEntityFromGrid(this.mapGridLocation, this);
		this.mapGridLocation=newLocation;
		this.map.addEntityToGrid(newLocation,this);
	}
	
	/**
	 * The entity is added at the new square before it is removed from the old one, unlike
	 * setMapGridLocation, which removes first.
	 */
	public void moveMapGridLocation(GridPoint newGridLocation){
		this.map.addEntityToGrid(newGridLocation,this);
		this.map.removeEntityFromGrid(this.mapGridLocation,this);
		this.mapGridLocation = newGridLocation;
	}
	
	/**
	 * newxy is a displacement from the current offset inside this grid square, and it is changed
	 * in place, so the caller's Point comes back holding the wrapped value. For example, with a
	 * square size of 100, an offset of 90 and newxy.x of 20, the sum is 110, so the entity steps
	 * one square right and its new offset is 10.
	 */
	public void moveXYLocation(Point newxy){
		// ships are moved by the collision checks themselves
		if(!checkForAICollisionWithTerrain(newxy)){
			if(!checkForShipCollisionWithTerrain(newxy)){
				int maxloc = this.map.getGridSize();
				int xmove = 0;
				int ymove = 0;
				int gridX = this.xyGridLocation.x;
				int gridY = this.xyGridLocation.y;
				int mapX = this.mapGridLocation.getX();
				int mapY = this.mapGridLocation.getY();
				// Only one square is crossed per axis per call, so each component must stay under
				// the square size or the offset ends up past the square edge. An offset exactly
				// equal to maxloc or 0 stays in the current square.
				if(newxy.x>0){
					if(newxy.x+gridX>maxloc){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))||!isBlockedByTerrain){
							xmove++;
							newxy.x -= maxloc;
						}else if(isBlockedByTerrain){
							// An exploding entity dies and damages the blocked neighbour square,
							// then returns before its own offset or square is updated.
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								// Without exploding, hitting terrain bounces: the axis move is
								// dropped, speed halves and that heading component is reversed.
								newxy.x = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
							}
						}else{
							xmove++;
							newxy.x -= maxloc;
						}
					}
				}else if(newxy.x<0){
					if(newxy.x+gridX<0){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))||!isBlockedByTerrain){
							xmove--;
							newxy.x += maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.x = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
							}
						}else{
							xmove--;
							newxy.x += maxloc;
						}
					}
				}
				if(newxy.y<0){
					if(newxy.y+gridY<0){						
						if(!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))||!isBlockedByTerrain){
							ymove--;
							newxy.y += maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.y = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
							}
						}else{
							ymove--;
							newxy.y += maxloc;
						}
					}
				}else if(newxy.y>0){
					if(newxy.y+gridY>maxloc){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))||!isBlockedByTerrain){
							ymove++;
							newxy.y -= maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.y = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
							}							
						}else{
							ymove++;
							newxy.y -= maxloc;
						}
					}
				}
				if(xmove!=0||ymove!=0){				
					moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
				}
				// The offset is updated on every call, even when no square changed.
				this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
				// Turret children take the parent's square step and wrapped displacement without
				// their own boundary or terrain checks.
				if(isTurret){
					for(BasicEntity t : TurretList){
						mapX = t.mapGridLocation.getX();
						mapY = t.mapGridLocation.getY();
						gridX = t.xyGridLocation.x;
						gridY = t.xyGridLocation.y;
						t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
						t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
					}
				}
			}
		}
	}

	public void setFiringRange(int r){
		// The range is stored as a magnitude; children receive the raw value and take its
		// magnitude themselves.
		this.firingRange=Math.abs(r);
		if(this.isTurret){
			for(BasicEntity t : this.TurretList){
				t.setFiringRange(r);
			}
		}
	}
	
	/**
	 * The result is the raw vector from this entity's relative position to the destination.
	 */
	public Heading getHeadingToLocation(Point destination){
		int xd = destination.x;
		int yd = destination.y; 
		int x = this.getRelativePosition().x;
		int y = this.getRelativePosition().y;
		return new Heading(xd-x,yd-y);
	}
	
	/**
	 * This is the square-count difference between the two grid squares, not pixels.
	 */
	public Heading getHeadingToGridSquare(GridPoint destination){
		int xd = destination.getX();
		int yd = destination.getY(); 
		int x = this.getGridPoint().getX();
		int y = this.getGridPoint().getY();
		return new Heading(xd-x,yd-y);
	}
	
	/**
	 * "Collision" here means the ship path ran. A square is passable only if it blocks neither
	 * ships nor anything, and, for the player, does not block the player.
	 */
	public boolean checkForShipCollisionWithTerrain(Point newxy){
		boolean isCollision = false;
		if(this.isShip){
			isCollision=true;
			int maxloc = this.map.getGridSize();
			int xmove = 0;
			int ymove = 0;
			int gridX = this.xyGridLocation.x;
			int gridY = this.xyGridLocation.y;
			int mapX = this.mapGridLocation.getX();
			int mapY = this.mapGridLocation.getY();
			if(newxy.x>0){
				if(newxy.x+gridX>maxloc){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX+1,mapY)))){
						xmove++;							
						newxy.x -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}else if(newxy.x<0){
				if(newxy.x+gridX<0){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX-1,mapY)))){
						xmove--;
						newxy.x += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}
			if(newxy.y<0){
				if(newxy.y+gridY<0){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY-1)))){
						ymove--;
						newxy.y += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}else if(newxy.y>0){
				if(newxy.y+gridY>maxloc){					
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY+1)))){
						ymove++;
						newxy.y -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}
			if(xmove!=0||ymove!=0){				
				moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
			}
			this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
			if(this.isTurret){
				for(BasicEntity t : TurretList){
					mapX = t.mapGridLocation.getX();
					mapY = t.mapGridLocation.getY();
					gridX = t.xyGridLocation.x;
					gridY = t.xyGridLocation.y;
					t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
					t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
				}
			}
		}
		return isCollision;
	}
	
	/**
	 * This is the same as the ship check, with AI-blocking squares added. isPlayer is always false
	 * inside it, so the player clause always passes.
	 */
	public boolean checkForAICollisionWithTerrain(Point newxy){
		boolean isCollision = false;
		if(this.isShip&&!this.isPlayer){
			isCollision=true;
			int maxloc = this.map.getGridSize();
			int xmove = 0;
			int ymove = 0;
			int gridX = this.xyGridLocation.x;
			int gridY = this.xyGridLocation.y;
			int mapX = this.mapGridLocation.getX();
			int mapY = this.mapGridLocation.getY();
			if(newxy.x>0){
				if(newxy.x+gridX>maxloc){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX+1,mapY)))){
						xmove++;							
						newxy.x -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}else if(newxy.x<0){
				if(newxy.x+gridX<0){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX-1,mapY)))){
						xmove--;
						newxy.x += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}
			if(newxy.y<0){
				if(newxy.y+gridY<0){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY-1)))){
						ymove--;
						newxy.y += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}else if(newxy.y>0){
				if(newxy.y+gridY>maxloc){
					
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY+1)))){
						ymove++;
						newxy.y -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}
			if(xmove!=0||ymove!=0){				
				moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
			}
			this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
			if(this.isTurret){
				for(BasicEntity t : TurretList){
					mapX = t.mapGridLocation.getX();
					mapY = t.mapGridLocation.getY();
					gridX = t.xyGridLocation.x;
					gridY = t.xyGridLocation.y;
					t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
					t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
				}
			}
		}
		return isCollision;
	}
}
