package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Point;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Game object whose behaviour comes from the per-type AI methods below; one class covers turrets,
 * spawners, mines, projectiles and explosion spawners, and unused fields stay at defaults.
 */
public class BasicEntity {
	/**Setter: spawner. The entity type this spawner creates. */
	String shipToSpawn = "";
	/**Setter: spawner. Set when the spawner may create its next entity. */
	boolean spawnSignalRecieved = true;
	private boolean AIactive = true;
	private GridMap map;
	private int firingRange;
	public String faction;
	/**Setter: spawner. "sequential" waits for a cooldown before spawning. */
	String spawnerType;
	//targets and things to target
	private BasicEntity targetEntity;
	private DiceRoller dice;
	/**Setter: AI. Selector variable for the AI behaviour mode */
	private int AIMode;
	private int AIChangeCooldown;
	private int AIRepeatCooldown;
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer;
	private TickTimer AIRepeatTimer;
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_rf;
	/**Setter: collision. Creates a collision hitbox. */
	private boolean hasHitBox;
	/**Setter: collision. Creates a second collision hitbox. */
	private boolean hasHitBox2;
	/**Setter: collision. Creates a third collision hitbox. */
	private boolean hasHitBox3;
	/**Setter: collision. The Point offset for Box1 */
	private Point hitBox1Offset;
	/**Setter: collision. The Point offset for Box2 */
	private Point hitBox2Offset;
	/**Setter: collision. The Point offset for Box3 */
	private Point hitBox3Offset;
	/**Setter: collision. Hitbox length in pixels */
	private int hitBoxLength;
	/**Setter: collision. Hitbox height in pixels */
	private int hitBoxHeight;
	/**Setter: collision. Hitbox length2 in pixels */
	private int hitBoxLength2;
	/**Setter: collision. Hitbox height2 in pixels */
	private int hitBoxHeight2;
	/**Setter: collision. Hitbox length3 in pixels */
	private int hitBoxLength3;
	/**Setter: collision. Hitbox height3 in pixels */
	private int hitBoxHeight3;
	/**Basic collision detection (if complex box is not in use) */
	private int collisionRadius;
	private boolean thrustActive;
	private Context gameContext;
	/**Setter: location. The Point position of this entity in the grid array.*/
	private GridPoint mapGridLocation;
	/**Setter: location. The Point position of this entity.*/
	private Point xyGridLocation;
	private Heading heading;
	private Heading targetHeading;

	private void turret_barrel_AI() {
		this.updateTarget();

		// a lost or dead target sends the turret back to mode 1 without a target
		if (AIMode != 0){
			if ((targetEntity == null) || (targetEntity.getIsDead() == true)){
				AIMode = 1;
				targetEntity = null;
			}
		}
		if (AIactive == true && (targetEntity != null)) {

			// Mode switches are gated by AIChangeCooldown ticks since the last mode change. Mode 0
			// moves to mode 1 at once. Mode 1 never leaves itself here and restarts its 4000-tick
			// window only while the target is under 900 away.
			if ( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown ) {
				switch (AIMode){
					case 0:
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;

					case 1:{
						AIChangeCooldown = 4000;
						if (getDistanceToTarget() < 900){
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
						}
						break;
					}
				}

			}

			if ( AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown ) {
				// The timer is restarted before the switch, so the cooldown chosen in this pass
				// governs the next pass.
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode){
					case 0:
						AIRepeatCooldown = 0;
						break;

					case 1:
						AIRepeatCooldown = 100;
						// re-aim at most every 100 ticks, fire when roughly facing the target in range
						if ( AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 ) {
							setTargetHeading(getHeadingToTarget());
							AILastChangedTimer.storeTime(map.getGameTicks());
							// Fires only when the angle lies strictly between -10 and 10 degrees
							// and the target is closer than firingRange; the ±30 test alone would
							// let a 20 degree miss through.
							if ((heading.angleBtwHeadings(targetHeading) < 30) &&
							(heading.angleBtwHeadings(targetHeading) > -30) &&
							(heading.angleBtwHeadings(targetHeading) < 10) &&
							(heading.angleBtwHeadings(targetHeading) > -10) &&
							(getDistanceToTarget() < firingRange))
							{
								actionFireForeCannon();
							}
						}
						break;
				}
			}
		}
		else{
			// Reached when the AI is off or there is no target. The target heading becomes the
			// opposite of the current heading shifted by 5 degrees, recomputed on every call.
			setTargetHeading(heading.getOppositeHeading().addAngleReturnHeading(5.0F));
		}
	}

	private void shipSpawner_AI() {
		// The signal is cleared before spawning, so each signal yields at most one entity until
		// something sets it again. spawnerType must be non-null whenever a signal is pending.
		if (spawnSignalRecieved == true){
			if (spawnerType.equals("sequential")){
				// AILastChangedTimer is not restarted here, so the 5000-tick wait counts from
				// whenever that timer was last stored.
				if ( AILastChangedTimer.getElapsed(map.getGameTicks()) > 5000 ) {

					spawnSignalRecieved = false;
					// The new entity starts on the spawner's own grid square and pixel location
					// and is linked back to it through setSpawner.
					BasicEntity newShip = new BasicEntity(
						shipToSpawn, map, mapGridLocation, xyGridLocation, gameContext);
					newShip.setSpawner(this);
					map.addEntityToGrid(newShip);
				}
			}
			else {
				spawnSignalRecieved = false;
				BasicEntity newShip = new BasicEntity(
						shipToSpawn, map, mapGridLocation, xyGridLocation, gameContext);
				newShip.setSpawner(this);
				map.addEntityToGrid(newShip);
			}
		}
	}


	private void mine_pr_AI() {
		thrustActive = true;
		GridSquare tempGridSquare;
		// scan the grid squares around the mine
		for (int i=(mapGridLocation.getX()-3); i<(mapGridLocation.getX()+3); i++) {
			for (int j=(mapGridLocation.getY()-3); j<(mapGridLocation.getY()+3); j++) {
				tempGridSquare = map.getGridArray( i, j);
				for (Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator(); iter.hasNext();) {
					BasicEntity checkEntity = iter.next();

					if (checkEntity.canBeShotBy_pr == true)    {
						//collision detect
						Point pos = this.getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						// hasHitBox gates all boxes. hasHitBox3 is tested before hasHitBox2, so a
						// set third box makes all three boxes count whatever hasHitBox2 says.
						if (checkEntity.hasHitBox == true ){
							if (checkEntity.hasHitBox3 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength3, checkEntity.hitBoxHeight3, checkEntity.hitBox3Offset, this.getRelativePosition()) == true)
								) {
									// Any entity flagged canBeShotBy_pr is hit, whatever its
									// faction, on every pass it overlaps.
									checkEntity.actionCollision(this);
								}
							}
							else if (checkEntity.hasHitBox2 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else{
								if (isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
							}
						}
						else{
							// radius check for entities without hitboxes
							float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
							// The squared distance is compared with r1² + r2², not (r1 + r2)². For
							// example, radii 10 and 20 give 500, a reach of about 22.4 pixels
							// rather than 30. The squared distance is computed in int before it
							// becomes a float.
							float collisionDist = (this.collisionRadius * this.collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius());
							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
						}
					}//enemy checking
				}//iterator
			}//grid search
		}//X search
	}
	private void mine_rf_AI() {
		thrustActive = true;
		GridSquare tempGridSquare;
		// scan the grid squares around the mine
		for (int i=(mapGridLocation.getX()-3); i<(mapGridLocation.getX()+3); i++) {
			for (int j=(mapGridLocation.getY()-3); j<(mapGridLocation.getY()+3); j++) {
				tempGridSquare = map.getGridArray( i, j);
				for (Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator(); iter.hasNext();) {
					BasicEntity checkEntity = iter.next();

					// Same scan as the pr mine, but it selects entities flagged canBeShotBy_rf.
					if (checkEntity.canBeShotBy_rf == true)    {
						//collision detect
						Point pos = this.getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						if (checkEntity.hasHitBox == true ){
							if (checkEntity.hasHitBox3 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength3, checkEntity.hitBoxHeight3, checkEntity.hitBox3Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else if (checkEntity.hasHitBox2 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else{
								if (isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
							}
						}
						else{
							// radius check for entities without hitboxes
							float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
							// Same squared-radius rule as the pr mine: radii 10 and 20 collide
							// only within about 22.4 pixels.
							float collisionDist = (this.collisionRadius * this.collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius());
							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
						}
					}//enemy checking
				}//iterator
			}//grid search
		}//X search
	}

	private void projectile_AI() {
		// Targets come from the map for this faction. Null entries are skipped.
		LinkedList<BasicEntity> targetList = map.getTargetList(faction);
		// There is no break after a hit, so one pass can call actionCollision on several
		// overlapping targets.
		for (BasicEntity target : targetList) {
			if (target != null){
				Point pos = this.getRelativePosition();
				Point pos2 = target.getRelativePosition();
				if(target.hasHitBox == true ){
					if (target.hasHitBox3 == true ){
						if ( 		(isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength2, target.hitBoxHeight2, target.hitBox2Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength3, target.hitBoxHeight3, target.hitBox3Offset, this.getRelativePosition()) == true)
						) {
							target.actionCollision(this);
						}
					}
					else if (target.hasHitBox2 == true ){
						if ( 		(isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength2, target.hitBoxHeight2, target.hitBox2Offset, this.getRelativePosition()) == true)
						) {
							target.actionCollision(this);
						}
					}
					else{
						if (isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) {
							target.actionCollision(this);
						}
					}
				}
				else{
					// radius check for entities without hitboxes
					float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
					float collisionDist = (this.collisionRadius * this.collisionRadius) + (target.getCollisionRadius() * target.getCollisionRadius());
					if (dist < collisionDist) {
						target.actionCollision(this);
					}
				}
			}
		}
	}
	private void explosion_spawner_AI() {
		// Rolls 1 to 3 give cannon_shot_explosion_1, 4 to 6 give cannon_shot_explosion_2 and 7 to
		// 9 give medium_explosion_1. Any other roll spawns nothing on this call.
		int explosion = dice.rollTotal(1, 25);
		// random offset of -29..30 pixels around the spawner
		int xrand = dice.rollTotal(1, 60);
		xrand = xrand - 30;
		int yrand = dice.rollTotal(1, 60);
		yrand = yrand - 30;
		switch (explosion) {
			case 1: {
				String entityToSpawn = "cannon_shot_explosion_1";
				// The explosion keeps the spawner's grid square even though its pixel position is
				// offset by up to 30 pixels.
				BasicEntity exp1 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp1);
				break;
			}
			case 2: {
				String entityToSpawn = "cannon_shot_explosion_1";
				BasicEntity exp2 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp2);
				break;
			}
			case 3: {
				String entityToSpawn = "cannon_shot_explosion_1";
				BasicEntity exp3 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp3);
				break;
			}
			case 4: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp4 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp4);
				break;
			}
			case 5: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp5 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp5);
				break;
			}
			case 6: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp6 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp6);
				break;
			}
			case 7: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp7 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp7);
				break;
			}
			case 8: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp8 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp8);
				break;
			}
			case 9: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp9 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp9);
				break;
			}
		}
	}

}
