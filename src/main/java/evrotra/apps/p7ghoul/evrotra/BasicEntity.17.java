package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Point;

/**
 * Each armed type keeps a fore and a rear cannon, and each cannon has its own timer, volley size
 * and two cooldowns. The active cooldown field holds whichever of the small or big value applies
 * to the next shot.
 */
public class BasicEntity {

	private String entityType; 
	/**
	 * Counts every fore shot of a vc_turret_fixed_ type and is never reset. Its value modulo twice
	 * the volley size picks the barrel.
	 */
	private int staggerVolleyCounter=0; 

	/**
	 * Cooldowns are compared against this timer's elapsed count of map game ticks, so all cooldown
	 * values are in ticks.
	 */
	private TickTimer foreCannonTimer; 
	private int foreCannonShotsPerVolley;
	/**
	 * Set to the small value after each trigger and to the big value once a volley completes. It
	 * is then read on the next call as the required gap.
	 */
	private int foreCannonCooldown;
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	/**
	 * Counts triggers within the current volley, not projectiles. A multi-barrel trigger adds only
	 * one.
	 */
	private int foreCannonTimesFired; 
	private TickTimer rearCannonTimer;
	private int rearCannonShotsPerVolley; 
	private int rearCannonCooldown;   // 2 values: steady state cooldown, and burst fire cooldown
	private int rearCannonCooldown_small;
	private int rearCannonCooldown_big;
	private int rearCannonTimesFired; 

	// misc
	private GridMap map; // ref to map that this entity resides on (for pass-thru of shot creation)
	private Context gameContext;

	/**
	 * Fires one shot of type "cannon_shot_blank_" plus the faction prefix. The shot's speed is its
	 * own speed plus the ship's velocity.
	 */
	private void actionFireCannonBlank(Point offsetAlongHull, double firingAngle, String faction) {
		/* Takes a double parameter for the firing angle with respect to the just-transformed
		 * heading vector (offset might have been left or right), creates a shot BasicEntity
		 * on the map grid with the proper entityType, and draws firing flash at end of the cannon.
		 * The faction parameter should be only the prefix, like "sv", "vc" etc.
	 	 */
		BasicEntity w;

		// Rotating by (px, py) like this preserves lengths only if the heading is unit length.
		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		// This overwrites the caller's Point with absolute map coordinates. The same object then
		// goes to the new shot and to the muzzle flash. For example, heading (0,1), offset (9,0)
		// and ship at (100,50) give (100,59). The int casts truncate toward zero.
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("cannon_shot_blank_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		// Rotates the ship heading by firingAngle. Heading (1,0) with angle PI/2 gives (0,1), and
		// angle PI gives (-1,0).
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		// This reads the shot type's own speed as set by its constructor. It must be read before
		// setVelocity below overwrites it.
		float shot_vel=w.getVelocity();
		// newV is the length of the shot vector plus the ship vector. A shot speed of 10 along
		// (1,0) with a ship at 3 along (0,1) gives sqrt(10*10 + 3*3), about 10.44.
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		// The velocity heading is the combined, unnormalised vector, and its length equals newV.
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	/**
	 * The steps are the same as actionFireCannonBlank, but the created type is "bomb_" plus the
	 * faction.
	 */
	private void actionFireBomb(Point offsetAlongHull, double firingAngle, String faction) {
		/* Equivalent of actionFireCannonBlank, but for bombs.
		 */ 
		BasicEntity w;

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("bomb_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		float shot_vel=w.getVelocity();
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	/**
	 * The steps are the same as actionFireCannonBlank, but the created type is "sniper_shot_" plus
	 * the faction.
	 */
	private void actionFireSniper(Point offsetAlongHull, double firingAngle, String faction) {
		BasicEntity w;

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("sniper_shot_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		float shot_vel=w.getVelocity();
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	private void actionFireBuckshot(Point offsetAlongHull, double firingAngle, String faction) {
		/* Equivalent of actionFireCannonBlank, but creates three buckshot pellets at once, modified by
		 * randomized range of angle perturbations
		 */
		BasicEntity w;
		// The pellet spreads below depend on what this roller's rollTotal returns.
		DiceRoller dice=new DiceRoller(1,2);

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		// The offset is transformed once, before the loop. All three pellets share this one
		// absolute Point, so moving the transform inside the loop would compound it.
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		// create the three shots and handle for each 
		for (int i=0; i < 3; i++) {
			// The base offsets are -10, -3 and +4 degrees for i = 0, 1 and 2, 7 degrees apart. The
			// dice roll is added to each.
			double randAngle=Math.toRadians( (i*7) -10 + dice.rollTotal() );
			double firingAngleAdjusted=(firingAngle + randAngle);

			w=new BasicEntity("buckshot_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
  
			float headx=(float) (( px * Math.cos(firingAngleAdjusted)) - ( py * Math.sin(firingAngleAdjusted)) );
			float heady=(float) (( px * Math.sin(firingAngleAdjusted)) + ( py * Math.cos(firingAngleAdjusted)) );
			w.setHeading(new Heading(headx, heady)); 
			// With these at zero, the ship's velocity drops out, so pellets do not inherit the
			// firing ship's motion. newV then equals shot_vel times the heading's length.
			float tempvx=0.0f;
			float tempvy=0.0f;
			float vel=this.getVelocity();
			float shot_vel=w.getVelocity();
			float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
			w.setVelocity( newV );
			w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
			map.addEntityToGrid(w);
			// Only the middle pellet draws a flash, so there is one flash per trigger. It uses the
			// pellet's perturbed heading but the unperturbed firingAngle.
			if (i==1) actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // create the muzzle flash in the list for this ship  
		}
	}

	/**
	 * The first matching branch wins. Several branches match with contains(), so a type string
	 * holding two of these substrings fires as the earlier one. A type that matches no branch
	 * fires nothing.
	 */
	private void actionFireForeCannon() {
		/* Special handling depending on entity type and its position along its hull and where it faces.
		 * Each ship type has its own firing points, volley size and cooldowns.
		 */
		if ( this.entityType.contains("vc_harrasser") ){
			// A strict greater-than means a cooldown of N ticks requires at least N+1 elapsed
			// ticks.
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks()); 
				actionFireWeapon(new Point(9,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				// Here >= also resets a count that is already past the volley size. The branches
				// that use == reset only on an exact match.
				if(this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end vc_harrasser
		else if ( this.entityType.contains("pr_shoemaker") ){
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks()); 
				actionFireWeapon(new Point(40,0), 0.0d, "pr");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}   // end pr_shoemaker style cannon firing 
		else if ( this.entityType.contains("vc_turret_fixed_") ) {
			// turret with dual barrels: staggerVolleyCounter switches barrels after each full volley
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// one barrel for a whole volley, then the other barrel for the next
				if ((this.staggerVolleyCounter % (this.foreCannonShotsPerVolley * 2)) < (this.foreCannonShotsPerVolley)  )
					actionFireWeapon(new Point(80,-18), 0.0d, "vc");
				else actionFireWeapon(new Point(80,18), 0.0d, "vc");
				this.staggerVolleyCounter++;
				this.foreCannonTimesFired++;
				if (this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}   // end vc_turret_fixed style cannon firing (dual barrels)
		else if ((this.entityType.equals("pr_nova")) || (this.entityType.equals("princess"))) {	
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// Six shots spread at ±45, ±90 and ±135 degrees from the heading count as one
				// trigger toward the volley.
				actionFireWeapon(new Point(5,-10), -0.25d * Math.PI, "pr");
				actionFireWeapon(new Point(5,10), 0.25d * Math.PI, "pr");
				actionFireWeapon(new Point(-18,20), 0.5d * Math.PI, "pr");
				actionFireWeapon(new Point(-36,10), 0.75d * Math.PI, "pr");
				actionFireWeapon(new Point(-36,-10), -0.75d * Math.PI, "pr");
				actionFireWeapon(new Point(-18,-20), -0.5d * Math.PI, "pr");
				this.foreCannonTimesFired++;
				if (this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}	
			}  // end cooldown check
		} // end pr_nova / princess firing  
		else if (this.entityType.equals("rf_decree")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(20,0), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end rf_decree
		else if (this.entityType.equals("sv_seeker")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(10,0), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("vc_guard")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(0,24), 0.0d, "vc");
				actionFireWeapon(new Point(0,-24), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("rf_phantom")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(45,-30), 0.0d, "rf");
				actionFireWeapon(new Point(45,30), 0.0d, "rf");
				actionFireWeapon(new Point(45,-15), 0.0d, "rf");
				actionFireWeapon(new Point(45,15), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end rf_phantom
		else if (this.entityType.equals("sv_scavenger")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(-10,-19), 0.0d, "sv");
				actionFireWeapon(new Point(-10,19), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_scavenger
		else if (this.entityType.equals("sv_cruiser")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// All four shots count as a single trigger toward foreCannonShotsPerVolley.
				actionFireWeapon(new Point(-30,-71), 0.0d, "sv");  // 4 shots per trigger
				actionFireWeapon(new Point(-30,71), 0.0d, "sv");  
				actionFireWeapon(new Point(-30,-63), 0.0d, "sv");
				actionFireWeapon(new Point(-30,63), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_cruiser 
		else if (this.entityType.contains("vc_turret_barrel_cannon")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small; 
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(35,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end vc_turret_barrel_cannon 
		else if (this.entityType.contains("sv_turret_barrel_cannon")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(16,0), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_turret_barrel_cannon 
		else if (this.entityType.contains("cl_turret_single")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,-5), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end cl_turret_single 
		else if (this.entityType.contains("cl_turret_double")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,-5), 0.0d, "sv");
				actionFireWeapon(new Point(15,5), 0.0d, "sv"); 
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end cl_turret_double 
		else if (this.entityType.contains("vc_turret_barrel_buckshot")) {             
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(10,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} else if (this.entityType.contains("rf_turret_barrel_")) { 			
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,5), 0.0d, "rf");
				actionFireWeapon(new Point(15,-5), 0.0d, "rf"); 
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end rf_turret_barrel_
		else if (this.entityType.equals("pr_turret_barrel")) {             
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(45,8), 0.0d, "pr");
				actionFireWeapon(new Point(45,-8), 0.0d, "pr");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end pr_turret_barrel
		else if (this.entityType.contains("rf_turret_single_barrel")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,0), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
	}

	/**
	 * The rear cannon has the same cooldown and volley cycle as the fore cannon, with its own
	 * timer and counters. Only the two exact types below fire from it.
	 */
	private void actionFireRearCannon() {
		if (this.entityType.equals("vc_prospector")) {
			if ( (this.rearCannonTimer.getElapsed(this.map.getGameTicks())) > this.rearCannonCooldown ){
				this.rearCannonCooldown=this.rearCannonCooldown_small;
				this.rearCannonTimer.storeTime(this.map.getGameTicks());
				// An angle of PI reverses the rotated heading, so the shot leaves from behind the
				// hull heading backward.
				actionFireWeapon(new Point(-85,0), Math.PI, "vc");  // fires straight backward
				this.rearCannonTimesFired++;
				if(this.rearCannonTimesFired == this.rearCannonShotsPerVolley) {
					this.rearCannonTimesFired=0;
					this.rearCannonCooldown=this.rearCannonCooldown_big;
				}
			}
		} // end vc_prospector 
		else if (this.entityType.equals("pr_ross")) {
			if ( (this.rearCannonTimer.getElapsed(this.map.getGameTicks())) > this.rearCannonCooldown ){
				this.rearCannonCooldown=this.rearCannonCooldown_small;
				this.rearCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(-40,0), Math.PI, "pr");
				this.rearCannonTimesFired++;
				if(this.rearCannonTimesFired == this.rearCannonShotsPerVolley) { 
					this.rearCannonTimesFired=0;
					this.rearCannonCooldown=this.rearCannonCooldown_big;
				}
			}
		} // end pr_ross 
	}

}
