package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.LinkedList;

public class BasicEntity {
	
	private GridMap map;
	private Rect frame;
	private Context gameContext;
	
	private Bitmap spritesheet;
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private String entityType;
	
	private GridPoint mapGridLocation;
	private Point xyGridLocation;
	private Heading heading;
	private Heading velocityHeading;
	private Heading targetHeading;
	private float velocity;
	private float maxSpeed;
	private int alpha;
	
	private boolean emitsTrail;
	private boolean thrustActive;
	private boolean isPlayer = false;
	private boolean isPlayerShot = false;
	
	private BasicEntity targetEntity;
	public LinkedList<BasicEntity> deployedMines;
	
	private TickTimer AILastChangedTimer; 
	
	private TickTimer dropMineTimer;
	private int dropMineShotsPerVolley;
	private int dropMineCooldown;
	private int dropMineCooldown_big;
	private int dropMineCooldown_small;
	private int dropMineTimesFired;
	
	/**
	 * Centers come from integer division, so a width of 65 gives xCenter 32. The frame covers the
	 * whole sheet.
	 */
	public void setSpritesheet(String newSheet){
		spritesheet = loadBitmap(newSheet);
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		frame = new Rect(0, 0, width, height);
	}
	
	public void setHeading(Heading newHeading){
		// Copies the values into the existing heading and then refreshes the frame.
		heading.setHeading(newHeading);
		updateFrame();
	}
	
	public void setVelocityHeading(Heading newHeading){
		// Keeps the caller's object itself, so later changes to it change this entity's motion.
		velocityHeading = newHeading;
	}
	
	public void setVelocity(float newVel){
		velocity = newVel;
	}

	public void setTargetHeading(Heading newHeading){
		targetHeading = newHeading;
	}
	
	public void setEmitsTrail(boolean newEmitsTrail){
		emitsTrail = newEmitsTrail;
	}
	
	/**
	 * Only the pixel point changes; mapGridLocation keeps its old value.
	 */
	public void setX(int newx){
		xyGridLocation.x = newx;
	}
	public void setY(int newy){
		xyGridLocation.y = newy;
	}
	
	public void setAlpha(int newAlpha){
		alpha = newAlpha;
	}
	boolean spawnSignalRecieved = true;
	public void sendSpawnSignal(){
		// Only ship_spawner entities react, and the flag already starts true.
		if (entityType.equals("ship_spawner")){
			spawnSignalRecieved = true;
		}
	}
	
	private void actionTransitionToCircleTarget(int direction){
		updateTarget();
		if (targetEntity != null){	
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			// targetVH is not a copy: it names the same Heading object as hToTarget, so every
			// addAngle call below rotates the heading that ends up stored.
			Heading hToTarget = new Heading(targetx - thisx, targety - thisy);
			Heading targetVH = hToTarget;
			// Direction 0 and 1 pick the two turn senses; any other value leaves the heading
			// pointing straight at the target.
			if (direction == 0){
				targetVH.addAngle(80f);
				if (hToTarget.angleBtwHeadings(targetVH) > 0){
					hToTarget.addAngle(5);
				}
			} else if (direction == 1){
				targetVH.addAngle(-80f);
				if (hToTarget.angleBtwHeadings(targetVH) < 0){
					hToTarget.addAngle(-5);
				}
			}
			targetHeading =  hToTarget;
		}
	}
	
	private void actionCircleTarget(int direction){
		updateTarget();
		if (targetEntity != null){
			// Thrust is only ever turned off here, once speed reaches half of maxSpeed; below that
			// the current thrust state is kept.
			if (velocity >= maxSpeed/2){
				thrustActive = false;
			}
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			Heading hToTarget = new Heading(targetx - thisx, targety - thisy);
			Heading targetVH = hToTarget;
			if (direction == 0){
				targetVH.addAngle(80f);
				if (hToTarget.angleBtwHeadings(targetVH) > 0){
					hToTarget.addAngle(5);
				}
			} else if (direction == 1){
				targetVH.addAngle(-80f);
				if (hToTarget.angleBtwHeadings(targetVH) < 0){
					hToTarget.addAngle(-5);
				}
			}
			velocityHeading =  hToTarget;
		}
	}
	
	private void actionKeepDistanceFromTarget(){
		updateTarget();
		if (targetEntity != null){
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			// Too-close limit uses integer division on the target width, e.g. own width 64 and
			// target width 40 give 64 + 10 = 74. Outside that limit, thrust and heading stay as
			// they are.
			if (getDistanceToTarget() < getWidth() + targetEntity.getWidth()/4){
				// Points from the target toward this entity, so the thrust moves it away.
				Heading newHeading = new Heading(thisx - targetx, thisy - targety);
				thrustActive = true;
				setTargetHeading(newHeading);
			}
		}
	}
	
	// test line of sight to targetEntity
	private boolean actionHasClearLineOfSight(){
		boolean clear = false;
		if (targetEntity != null && this != null && targetEntity.getIsDead() == false){
			Heading h = getHeadingToTarget();
			// slope of the line of sight
			float slope = 0;
			if (h.getX() != 0){
				slope = h.getY()/h.getX();
			}
			int y0 = this.getGridY();
			int x0 = this.getGridX();
			float y;
			clear = true;
			if (this.getGridX() <= targetEntity.getGridX()){
				// Only one square per grid column is sampled, with y cut toward zero: slope 0.5
				// from (3,4) to x = 6 checks (3,4), (4,4) and (5,5). The target's own column is
				// never checked.
				for (int x=x0; x<targetEntity.getGridX(); x++){
					y = y0 + (x-x0)*slope;
					if (map.checkSquareForBlock(new GridPoint(x, (int)y))){
						clear = false;
						break;
					}
				}
			} else {
				for (int x=x0; x>targetEntity.getGridX(); x--){
					y = y0 + (x-x0)*slope;
					if (map.checkSquareForBlock(new GridPoint(x, (int)y))){
						clear = false;
						break;
					}
				}
			}
		}
		return clear;
	}
	
	/**
	 * Unlike actionHasClearLineOfSight, this refreshes the target first and does not check whether
	 * it is dead.
	 */
	private boolean actionHasClearLineOfSightTurrets(){
		boolean clear = false;
		updateTarget();
		if (targetEntity != null){
			Heading h = getHeadingToTarget();
			// slope of the line of sight
			float slope = 0;
			if (h.getX() != 0){
				slope = h.getY()/h.getX();
			}
			int y0 = this.getGridY();
			int x0 = this.getGridX();
			float y;
			clear = true;
			if (this.getGridX() <= targetEntity.getGridX()){
				for (int x=x0; x<targetEntity.getGridX(); x++){
					y = y0 + (x-x0)*slope;
					// Squares outside the map, and row and column 0, are skipped, so they never
					// block the view.
					if (x > 0 && y > 0 && x < map.getMapSize().getX() && y < map.getMapSize().getY()){
						boolean occupied = map.checkSquareForBlock(new GridPoint(x, (int)y));
						// the turret's own square never blocks
						if (x == getGridX() && y == getGridY()){
							occupied = false;
						}
						if (occupied){
							clear = false;
							break;
						}
					}
				}
			} else {
				for (int x=x0; x>targetEntity.getGridX(); x--){
					y = y0 + (x-x0)*slope;
					if (x > 0 && y > 0 && x < map.getMapSize().getX() && y < map.getMapSize().getY()){
						boolean occupied = map.checkSquareForBlock(new GridPoint(x, (int)y));
						if (x == getGridX() && y == getGridY()){
							occupied = false;
						}
						if (occupied){							
							clear = false;
							break;
						}
					}
				}
			}
		}
		return clear;
	}
	
	/**
	 * Each axis is tested against the neighbor square the heading moves toward, and a blocked
	 * neighbor mirrors that axis component. The signs are read again after every flip, so a flip
	 * can let a later branch run in the same call. A zero component checks no neighbor on that
	 * axis.
	 */
	private void actionChangeHeadingToAvoidCollision(){
		// check collision with neighbors
		if (targetHeading.getX() > 0){
			if (targetHeading.getY() > 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1, mapGridLocation.getY()))){
					thrustActive = true;
					// Every bounce turns thrust on and restarts AILastChangedTimer at the current
					// tick.
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()+1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			if (targetHeading.getY() < 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()-1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
		if (targetHeading.getX() < 0){
			if (targetHeading.getY() > 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()+1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			if (targetHeading.getY() < 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()-1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
	}
	
	/**
	 * Each known projectile type deals its damage to this entity and then kills the projectile;
	 * any other type is ignored. The faction is taken from the type suffix.
	 */
	private void actionCollision(BasicEntity collidingEntity){
	    if (collidingEntity.getEntityType().equals("cannon_shot_pr")){
    		actionHasBeenShot("pr", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_vc")){
    		actionHasBeenShot("vc", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_rf")){
    		actionHasBeenShot("rf", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_sv")){
    		actionHasBeenShot("sv", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    // blank shots
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_pr")){
    		actionHasBeenShot("pr", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_vc")){
    		actionHasBeenShot("vc", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_rf")){
    		actionHasBeenShot("rf", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_sv")){
    		actionHasBeenShot("sv", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    
	    //bomb shots
	    if (collidingEntity.getEntityType().equals("bomb_pr")){
	    	// Bombs also play the explosion sound.
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("pr", 5, collidingEntity.isPlayerShot);	//player ship takes less damage from bombs
	    	} else{
	    		actionHasBeenShot("pr", 15, collidingEntity.isPlayerShot);	//enemy ships take more damage from bombs
	    	}	    		
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_vc")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("vc", 5, collidingEntity.isPlayerShot);
	    	} else{
	    		actionHasBeenShot("vc", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_rf")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("rf", 5, collidingEntity.isPlayerShot);
	    	} else{
	    		actionHasBeenShot("rf", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_sv")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("sv", 5, collidingEntity.isPlayerShot);
	    	} else {
	    		actionHasBeenShot("sv", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    
	    //sniper shots
	    if (collidingEntity.getEntityType().equals("sniper_shot_pr")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("pr", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("pr", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_vc")){ 
	    	if(this.isPlayer){
	    		actionHasBeenShot("vc", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("vc", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_rf")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("rf", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("rf", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_sv")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("sv", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("sv", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    
	    //buckshot shots
	    if (collidingEntity.getEntityType().equals("buckshot_pr")){
	    	actionHasBeenShot("pr", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_vc")){ 
	    	actionHasBeenShot("vc", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_rf")){
	    	actionHasBeenShot("rf", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_sv")){
	    	actionHasBeenShot("sv", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    
	    //mine
	    if (collidingEntity.getEntityType().equals("mine_rf")){
	    	actionHasBeenShot("rf", 8, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("mine_pr")){ 
	    	actionHasBeenShot("pr", 8, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	}
	
	public void actionDropMine(){
		// Minelayers keep at most 10 live mines. Within this class the list only shrinks through
		// mineDestroyed, so without that call the limit stays used up.
		if (entityType.equals("rf_minelayer") && deployedMines.size() < 10 && dropMineTimer.getElapsed(map.getGameTicks()) > dropMineCooldown){
			// Every drop arms the short cooldown and the elapsed time must exceed it. With 3 shots
			// per volley, small 10 and big 100, three drops come more than 10 ticks apart, then
			// the next waits more than 100.
			dropMineCooldown = dropMineCooldown_small;
			dropMineTimer.storeTime(map.getGameTicks());
			Point mine_location = new Point(getXYpoint().x, getXYpoint().y);
			BasicEntity dropped_mine_rf = new BasicEntity("mine_rf", map, getMapGridLocation(), mine_location, gameContext);
			deployedMines.add(dropped_mine_rf);
			dropped_mine_rf.setSpawner(this);
			map.addEntityToGrid(dropped_mine_rf);
			dropMineTimesFired++;
			// after a full volley, wait for the long cooldown
			if (dropMineTimesFired == dropMineShotsPerVolley){
				dropMineTimesFired = 0;
				dropMineCooldown = dropMineCooldown_big;
			}
		}
		// The player's mines have no count limit and no cooldown.
		if (entityType.equals("playership")){
			Point mine_location = new Point(getXYpoint().x, getXYpoint().y);
			BasicEntity dropped_mine_pr = new BasicEntity("mine_player", map, getMapGridLocation(), mine_location, gameContext);
			deployedMines.add(dropped_mine_pr);
			dropped_mine_pr.setSpawner(this);
			map.addEntityToGrid(dropped_mine_pr);
		}
	}
	
	public void mineDestroyed(BasicEntity mine){
		deployedMines.remove(mine);
	}
	
	private String currentWeapon = "cannon";
	/**
	 * An unknown weapon name fires nothing.
	 */
	private void actionFireWeapon(Point offsetAlongHull, double firingAngle, String faction){
		if (currentWeapon.equals("cannon")){
			actionFireCannon(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")){
			actionFireBuckshot(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("sniper")){
			actionFireSniper(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("bomb")){
			actionFireBomb(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("cannon_blank")){
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		}
	}
	
	// only the cannon has a blank variant; other weapons fire nothing
	private void actionFireBlankWeapon(Point offsetAlongHull, double firingAngle, String faction) {
		if (currentWeapon.equals("cannon")){
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")){
		} else if (currentWeapon.equals("sniper")){
		} else if (currentWeapon.equals("bomb")){
		}
	}
	
	private void actionMuzzleFlash(Point offsetAlongHull, Heading h, double firingAngle){
		float headx = h.getX();
		float heady = h.getY();
		// Moves the caller's Point in place, 30 units along the heading.
		offsetAlongHull.offset((int)(30f*headx), (int)(30f*heady));
		BasicEntity flash = new BasicEntity("muzzle_flash", map, getMapGridLocation(), offsetAlongHull, gameContext);
		flash.setHeading(new Heading(headx, heady));
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		float shot_vel = flash.getVelocity();
		// The spawned entity's speed is added to the shooter's motion as vectors. Shot speed 10
		// along (1,0) plus ship speed 4 along (0,1) gives (10,4), so the speed is sqrt(116), about
		// 10.77.
		float newV = (float)Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel));
		flash.setVelocity(newV);
		flash.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel, heady*shot_vel + tempvy*vel));
		flash.updateFrame();
		map.addEntityToGrid(flash);
	}
	
	private void actionFireCannon(Point offsetAlongHull, double firingAngle, String faction){		
		float px = getHeading().getX();
		float py = getHeading().getY();
		
		// rotate the hull offset by the heading and move it to the entity's position
		Point pp = getXYpoint();
		// This overwrites the caller's Point. The muzzle flash then starts from the shot spawn
		// point and moves it a further 30 units.
		offsetAlongHull.set((int)(offsetAlongHull.x*px - offsetAlongHull.y*py)+pp.x, 
				(int)(offsetAlongHull.y*px + offsetAlongHull.x*py)+pp.y);
		BasicEntity shot = new BasicEntity("cannon_shot_" + faction, map, getMapGridLocation(), offsetAlongHull, gameContext);
		// firingAngle is in radians and turns the shot away from the hull heading.
		float headx = (float)(px*Math.cos(firingAngle) - py*Math.sin(firingAngle));
		float heady = (float)(px*Math.sin(firingAngle) + py*Math.cos(firingAngle));
		shot.setHeading(new Heading(headx, heady));
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		// Read after construction, so this is the shot type's own starting speed.
		float shot_vel = shot.getVelocity();
		float newV = (float)Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel));
		shot.setVelocity(newV);
		shot.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel, heady*shot_vel + tempvy*vel));
		shot.updateFrame();
		map.addEntityToGrid(shot);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle);
	}

	
}
