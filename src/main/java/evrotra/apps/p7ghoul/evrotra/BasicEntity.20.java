package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Point;

public class BasicEntity {

	private GridMap map; // map reference

    private boolean thrustActive;
	private BasicEntity leashEntity;

	String spawnerType;
	private Context gameContext;
	private GridPoint lastGrid;

	private int deathDecayTime;
	private boolean isDead;
	
	private TickTimer deathDecayTimer;
	private TickTimer stuckTimer;

	private boolean canMove = true;
	private boolean stuck;
	private int updateCounter;
	
	private boolean hasLifespan;
	private int lifespan;

	private boolean emitsTrail;
	private boolean emitsTrail2;
	private Point trail1Offset;
	private Point trail2Offset;
	private TrailList trail;
	private TrailList trail2;
	private int trailColor;
	
	private boolean extraThrustActive = false;
	private Heading extraThrustDirection;
	private float extraThrustAcceleration;
	private int extraThrustTime;

	private boolean hasHeading; // can the entity turn
	/**
	 * Fractional pixels not yet moved, carried between updates.
	 */
	private float xremainder = 0;
	private float yremainder = 0;
	private boolean AIactive = true;
	private int alpha;
	
	// basic info
	private String entityType; // entity kind, e.g. "leo_carina"
	private GridPoint mapGridLocation; // current location on the grid map

	private boolean hasHitBox;
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	private Point hitBox1Offset;
	private Point hitBox2Offset;
	private Point hitBox3Offset;
	private int hitBoxLength;
	private int hitBoxHeight;
	private int hitBoxLength2;
	private int hitBoxHeight2;
	private int hitBoxLength3;
	private int hitBoxHeight3;
	private int shieldRechargePeriod;
	private TickTimer shieldRechargeTimer;
	private int maxShields;
	private int currentShields;
	private int currentHealth;
	private float maxSpeed;
	private int collisionRadius;

	// current facing direction, as X and Y components
	private Heading heading; 

	// current direction of movement
	private Heading velocityHeading; 

	// desired direction; the heading turns toward it on each update
	private Heading targetHeading;

	// scalar amount = speed  for each update (1/25th per second).
	private float velocity;

	// speed at which object accelerates to maximum speed
	private float turnAcceleration;

	// speed at which object turns (in degrees)
	private float turnSpeed;

	private void spawnExplosionsWithVelocity(Point offset) {
		float px=this.getHeading().getX();
		float py=this.getHeading().getY();
		//		   Rx = xcos0  - ysin0
		//		   Ry = xsin0  + ycos0
		Point pp=this.getXYpoint();
		// Rotates offset by the heading (x as cosine, y as sine) and adds the entity position.
		// Heading (0,1) turns offset (10,0) into (0,10).
		Point rotPnt=new Point((int)(offset.x*px-offset.y*py)+pp.x, (int)(offset.y*px+offset.x*py)+pp.y);

		BasicEntity exp_spawner=new BasicEntity("explosion_spawner", map, mapGridLocation, rotPnt, gameContext);
		// The spawner takes a copy of the movement heading and the current speed, so the
		// explosions drift with the wreck.
		exp_spawner.setVelocityHeading(new Heading(this.getVelocityHeading()));
		exp_spawner.setVelocity(this.getVelocity());
		map.addEntityToGrid(exp_spawner);
	}

	private void spawnExplosionsBasedOnSize() {
		// spawn a random number of explosions along the entity body profile
		Point offset=new Point();
		// One explosion always goes at the centre. The grid passes below add random extras, one
		// per cell whose roll comes up 1.
		spawnExplosionsWithVelocity(offset);

		map.playExplosionSound();
		map.playExplosionSound();
		
		// larger decimate means lower explosion density
		final int DECIMATE=30; 
		final int EXPAND=45; // pixel separation between explosions

		DiceRoller dc=new DiceRoller(1,2);

		int x, y, xo,yo;
		// test all hitboxes for points
		if (hasHitBox) {
			// Integer division means a box shorter than DECIMATE gives 0, yet the +1 in the loop
			// bound still yields two rows and two columns.
			x=hitBoxLength/DECIMATE;
			y=hitBoxHeight/DECIMATE;
			xo=hitBox1Offset.x; 
			yo=hitBox1Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						// Column i sits at i*EXPAND minus half the scaled box size, plus the
						// hitbox offset. For hitBoxLength 120: 120*45/30/2 = 90 and x = 4, so i
						// runs 0..5 and columns fall at -90, -45, 0, 45, 90 and 135 from xo.
						offset=new Point(i*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		} else
		{
			// no hitbox, use the collision radius
			x=collisionRadius/DECIMATE;
			y=collisionRadius/DECIMATE;
			xo=0;
			yo=0;
			for (int i=0; i<=x+1;i++) {
				// The row bound is j*j <= x*x+y*y, not y+1. With collisionRadius 60, x = y = 2, so
				// j runs 0..2 while i runs 0..3.
				for (int j=0; j*j<=x*x+y*y;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-collisionRadius*EXPAND/DECIMATE/2+xo, j*EXPAND-collisionRadius*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}
		// Extra hitboxes add their own grids whether the first branch used hitbox 1 or the radius.
		// Their offsets must be set whenever the flag is.
		if (hasHitBox2) {
			x=hitBoxLength2/DECIMATE;
			y=hitBoxHeight2/DECIMATE;
			xo=hitBox2Offset.x; 
			yo=hitBox2Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}
		if (hasHitBox3) {
			x=hitBoxLength3/DECIMATE;
			y=hitBoxHeight3/DECIMATE;
			xo=hitBox3Offset.x; 
			yo=hitBox3Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}

	}
	public String getSpawnerType() {
		return spawnerType; 
	}
	public void toggleCanMove(boolean b) {
		canMove=b;

	}
	public void updateEntity() {
		updateCounter++;

		// The leash location is copied before movement, so this update moves on from the leashed
		// entity's square.
		if (leashEntity!=null) {
			setLeashLocation(leashEntity.getGridPoint());
		}

		// Trail points are added only on every fifth update.
		if (updateCounter%5==0)
			updateTrail();

		if ((updateCounter >= lifespan) && hasLifespan) actionDeath();

		// The isDead guard makes falling health call actionDeath only once.
		if ((currentHealth <=0) && !isDead) { 
			actionDeath();
		}

		// Removal waits until deathDecayTime has elapsed. Until then the dead entity keeps moving;
		// only its AI is skipped.
		if (isDead) {
			if (deathDecayTimer.getElapsed(map.getGameTicks())>deathDecayTime) {
				map.removeEntityFromGrid(mapGridLocation, this);
			}

		}

		if (currentShields < maxShields) {
			// One shield point returns per recharge period, and the timer is restamped only when a
			// point is added.
			if (shieldRechargeTimer.getElapsed(map.getGameTicks())>shieldRechargePeriod) {
				currentShields++;
				shieldRechargeTimer.storeTime(map.getGameTicks());				
			}
		}

		updateAlpha();
		updateVelocity();
		updatePosition();
		updateHeading();
		updateFrame();
		if (!this.getIsDead()) updateAI();
	}

	private void updateAI() {
		// Any type containing cannon_shot, the blank ones included, dies on entering a blocked
		// square.
		if (entityType.contains("cannon_shot")) {
			int x=this.getGridX();
			int y=this.getGridY();
			if (map.checkSquareForBlock(new GridPoint(x,y)))  {
				this.actionDeath();
			}
		}  

		// lastGrid and stuckTimer must be set before the first update. Stuck means the grid square
		// is unchanged for an elapsed time over 2000; leaving the square or turning AI off resets
		// the square and the timer.
		if (AIactive && (this.getGridX()==lastGrid.getX()) && (this.getGridY()==lastGrid.getY())) {
			if (stuckTimer.getElapsed(map.getGameTicks())>2000) {
				stuck=true;
			}
		} else {
			lastGrid=new GridPoint(this.getGridX(), this.getGridY());
			stuckTimer.storeTime(map.getGameTicks());
			stuck=false;
		}

		// Single names use equals, while the contains checks below cover whole families. A type
		// matching none of them gets only the checks above.
		if (entityType.equals("explosion_spawner")) explosion_spawner_AI();
		if (entityType.equals("mine_rf")) projectile_AI();
		if (entityType.equals("mine_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_vc")) projectile_AI();
		if (entityType.equals("cannon_shot_rf")) projectile_AI();
		if (entityType.equals("cannon_shot_sv")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_vc")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_rf")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_sv")) projectile_AI();
		if (entityType.equals("bomb_pr")) projectile_AI();
		if (entityType.equals("bomb_vc")) projectile_AI();
		if (entityType.equals("bomb_rf")) projectile_AI();
		if (entityType.equals("bomb_sv")) projectile_AI();
		if (entityType.equals("sniper_shot_pr")) projectile_AI();
		if (entityType.equals("sniper_shot_vc")) projectile_AI();
		if (entityType.equals("sniper_shot_rf")) projectile_AI();
		if (entityType.equals("sniper_shot_sv")) projectile_AI();
		if (entityType.equals("buckshot_pr")) projectile_AI();
		if (entityType.equals("buckshot_vc")) projectile_AI();
		if (entityType.equals("buckshot_rf")) projectile_AI();
		if (entityType.equals("buckshot_sv")) projectile_AI();

		if (entityType.contains("vc_harrasser")) fore_weapons_AI();
		if (entityType.equals("vc_guard")) fore_weapons_AI();
		if (entityType.equals("vc_cruiser")) vc_cruiser_AI();
		if (entityType.equals("vc_prospector")) vc_prospector_AI();

		if (entityType.equals("rf_minelayer")) rf_minelayer_AI();
		if (entityType.equals("rf_phantom")) fore_weapons_AI();
		if (entityType.equals("rf_hammer")) rf_hammer_AI();
		if (entityType.equals("rf_decree")) fore_weapons_AI();
		if (entityType.equals("rf_broadside")) rf_broadside_AI();
		if (entityType.equals("rf_crimsongiant")) rf_crimsongiant_AI();
		if (entityType.equals("leo_carina")) broadside_weapons_AI();
		// princess shares the pr_nova behaviour.
		if (entityType.equals("princess")) pr_nova_AI();
		if (entityType.equals("pr_procyon")) broadside_weapons_AI();
		if (entityType.equals("pr_ross")) pr_ross_AI();
		if (entityType.equals("pr_nova")) pr_nova_AI();
		if (entityType.equals("pr_shoemaker")) pr_shoemaker_AI();
		if (entityType.equals("pr_transport")) pr_transport_AI();
		if (entityType.equals("sv_battleship")) sv_battleship_AI();
		if (entityType.equals("sv_cruiser")) sv_cruiser_AI();
		if (entityType.equals("sv_scavenger")) fore_weapons_AI();
		if (entityType.equals("sv_stinger")) sv_stinger_AI();
		if (entityType.equals("sv_seeker")) fore_weapons_AI();

		if (entityType.equals("ship_spawner")) shipSpawner_AI();

		if (entityType.contains("vc_turret_fixed_"))	vc_turret_fixed_AI();
		if (entityType.equals("vc_turret_barrel_cannon")) turret_barrel_AI();
		if (entityType.equals("vc_turret_barrel_buckshot")) turret_barrel_AI();
		if (entityType.equals("pr_turret_barrel")) turret_barrel_AI();
		if (entityType.contains("cl_turret_")) turret_barrel_AI();
		if (entityType.contains("rf_turret_") && entityType.contains("barrel")) turret_barrel_AI();
		if (entityType.contains("sv_turret_") && entityType.contains("barrel")) turret_barrel_AI();
	}

	private boolean isLeft(Point a, Point b, Point c) {
		// This is the sign of the cross product of a->b and a->c. Only a strictly positive result
		// counts, so a point on the line is not left.
		return ((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) > 0 ;
	}

	// tests the ship's position against a rotated rectangle by checking which side of each edge it lies on
	private boolean isCollision(BasicEntity ship, int length, int width, Point offset, Point shot) {
		// A dead entity never reports a collision.
		if (this.getIsDead()) return false;


		Point pos = ship.getRelativePosition();
		int ox=offset.x, oy=offset.y;
		int shipLength=(int)length, shipHeight=(int)width;
		int bx=shot.x, by=shot.y;

		Heading h=ship.getHeading();
		float hx=h.getX();
		float hy=h.getY();

		/*
		 *  P1 = (shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy) , (shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx)
		 *  P2 = (-shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy) , (-shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx)
		 *  
		 * P3 = (shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy) , (shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx)
		 * P4 = (-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy) , (-shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx)
		 *
		 */
		float x1, y1, x2,y2;


		// Corners are the shot point minus the offset rotated by the heading, plus or minus length
		// along the heading and width across it, so length and width act as half-extents.
		x1= shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
		y1=shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
		Point a = new Point((int)x1,(int)y1);
		x2=-shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
		y2=-shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
		Point b =new Point((int)x2,(int)y2);

		// Each edge test must pass before the next one runs. The outer two use !isLeft, so a point
		// on those edges counts as inside; the inner two need the point strictly left.
		if (isLeft(a,b,pos)!=true) {

			x1= shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
			y1=shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
			Point aa = new Point((int)x1,(int)y1);
			x2=-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
			y2=-shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
			Point aa2 =new Point((int)x2,(int)y2);

			if (isLeft(aa,aa2,pos)==true) {

				x1= shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
				y1=shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
				Point a1 = new Point((int)x1,(int)y1);
				x2=shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
				y2=shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
				Point a2 =new Point((int)x2,(int)y2);

				if (isLeft(a1,a2,pos)==true) {

					x1 = -shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
					y1 = -shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
					Point bb = new Point((int)x1,(int)y1);
					x2 =-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
					y2 = -shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
					Point bb2 =new Point((int)x2,(int)y2);

					if (isLeft(bb,bb2,pos)!=true) {


						return true;
					}
				}
			}
		}
		return false;    
	}


	private void updateAlpha() {
		if (entityType.equals("ui_indicator"))
			if (alpha>0) {
				// ui_indicator fades by 20 per update and stops at 0, so from 255 it takes 13
				// updates.
				alpha-=20;
				if (alpha<0) alpha=0;
			}
	}
	private void updateVelocity() {
		if (canMove) {
			if (thrustActive) {
				// Thrust adds the facing direction, scaled by turnAcceleration, to the current
				// movement vector, so the ship keeps drifting while it turns.
				float newx=velocity*velocityHeading.getX() + heading.getX()*turnAcceleration;
				float newy=velocity*velocityHeading.getY() + heading.getY()*turnAcceleration;
				velocityHeading=new Heading(newx,newy);

				// velocity = sqrt(x2+y2)
				if (velocity<=maxSpeed) {
					velocity=(float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity>maxSpeed) {
					velocity= maxSpeed;
				}
			}

			if (extraThrustActive) {
				// Expiry is checked before the push, so the update that switches thrust off still
				// applies one last push.
				if (extraThrustTime-map.getGameTicks()<0) extraThrustActive=false;


				float newx=velocity*velocityHeading.getX() + extraThrustAcceleration*extraThrustDirection.getX();
				float newy=velocity*velocityHeading.getY() + extraThrustAcceleration*extraThrustDirection.getY();
				velocityHeading=new Heading(newx,newy);

				// velocity = sqrt(x2+y2)
				if (velocity<=maxSpeed) {
					velocity=(float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity>maxSpeed) {
					velocity= maxSpeed;
				}
			}

		}

	}
	
	public void activateThruster(Heading direction, float acceleration, int thrustTime)
	{
	extraThrustActive=true;
	extraThrustDirection=direction;
	extraThrustAcceleration=acceleration;
	// The thrust ends thrustTime/25 ticks from now, using integer division. 1000 gives 40 ticks;
	// anything under 25 ends at the current tick.
	extraThrustTime=map.getGameTicks()+thrustTime/25;
	}

	private void updatePosition() {
		Point p = new Point();
		// The rounded-off fraction carries into the next update so slow speeds still move. At 0.4
		// along x, five updates move 0,1,0,1,0 pixels, two in total.
		float x = velocity * velocityHeading.getX()+xremainder;
		int movex =  Math.round(x);
		xremainder= x - movex;
		float y = velocity * velocityHeading.getY()+yremainder;
		int movey =  Math.round(y);
		yremainder= y - movey;
		p.x = movex;
		p.y = movey;
		moveXYLocation(p);
	}

	private void updateTrail() {
		if (emitsTrail) {
			// This uses the same rotation as the explosion offsets, so trail points keep their
			// place on the hull as it turns.
			Point pt = new Point(((int)(trail1Offset.x*heading.getX()-trail1Offset.y*heading.getY())),((int)(trail1Offset.x*heading.getY()+trail1Offset.y*heading.getX())));
			Point pp=this.getXYpoint();
			pt.set(pt.x+pp.x,pt.y+pp.y);
			
			// Trail points last 900, and both trails use trailColor.
			trail.add(new TrailPoint(map, mapGridLocation, pt, 900, trailColor));
		}
		if (emitsTrail2) {
			Point pt = new Point(((int)(trail2Offset.x*heading.getX()-trail2Offset.y*heading.getY())),((int)(trail2Offset.x*heading.getY()+trail2Offset.y*heading.getX())));
			Point pp=this.getXYpoint();
			pt.set(pt.x+pp.x,pt.y+pp.y);
			trail2.add(new TrailPoint(map, mapGridLocation, pt, 900, trailColor));
		}
	}

	private void updateHeading() {

		if (hasHeading) {
			float degreesToTurn = 0;
			float dif = heading.angleBtwHeadings(targetHeading);
			// turnSpeed is degrees per second at 25 updates per second, so 90 turns 3.6 degrees
			// per update. The step is clamped to the remaining difference so it never overshoots
			// the target.
			if (dif>0) degreesToTurn = Math.min(turnSpeed/25, dif);
			if (dif<0) degreesToTurn = Math.max(-1*turnSpeed/25, dif);

			heading.addAngle(degreesToTurn);

		}	
	}
}
