package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * One class covers player ships and turrets. Each setVariables method fills the fields for one
 * kind of entity.
 */
public class BasicEntity {

	private GridPoint mapGridLocation;
	private Heading heading;
	private Point xyGridLocation;
	private GridMap map;
	private Context gameContext;
	
	private String entityType;
	
	public boolean canBeShotBy_pr;	//	Can be shot by the pr faction
	public boolean canBeShotBy_vc;	//	Can be shot by the vc faction
	public boolean canBeShotBy_rf;	//	Can be shot by the rf faction
	public boolean canBeShotBy_sv;	//	Can be shot by the sv faction
	
	private Bitmap spritesheet;		//	This is the graphic bitmap for the entity
	private int width;				//	This is the width in pixels 
	private int height;				//	This is the height in pixels
	private int xCenter;			//	This is the X pixel of the center point
	private int yCenter;			//	This is the Y pixel of the center point
	
	private int collisionRadius;
	
	private boolean hasHitBox;
	private boolean hasHitBox2;
	private Point hitBox1Offset;	// Offsets of the hit box centers from the center of the sprite
	private Point hitBox2Offset;
	private int hitBoxLength;
	private int hitBoxHeight;
	private int hitBoxLength2;
	private int hitBoxHeight2;
	
	private int layer;				// Entity rendering layer
	
	private boolean blocksMovement;	// Non-traversable object
	
	private boolean isTouchable;
	
	private boolean isEnemy;
	private boolean isShip;
	private boolean isTurret;
	
	private int foreCannonShotsPerVolley;
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	
	private boolean canBeShot;
	
	private float turnSpeed;
	private float velocity;
	private float maxSpeed; 
	private float acceleration;
	
	private int maxHealth;
	public String faction;
	
	private int maxShields;
	private int currentShields;
	
	private boolean hasHeading;
	private boolean emitsTrail;
	private boolean emitsTrail2;
	private int trailColor;
	private Point trail1Offset;
	private Point trail2Offset;
	
	private boolean hasLifespan;
	private boolean explodesOnImpact;
	
	private boolean hasDeathDecayTimer;
	private int deathDecayTime;
	private static int SHIP_DEATH_DECAY_TIME = 600;
	
	private boolean isPlayer = false;
	
	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;
	String playerShipType = "";
	
	private float turnAcceleration;
	
	private BasicEntity targetEntity;
	/**
	 * The rf turret setup adds its barrel here and reads it back at index 0.
	 */
	ArrayList<BasicEntity> TurretList; // this defines a list of subturrets / subsystems that belong to this entity
	
	/**
	 * This function sets up the player's ship according to the ship type given in the shipType variable
	 * 
	 * @param shipType
	 */
	private void setVariables_PlayerShip(String shipType)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		playerShipType = shipType;
		isPlayer =true;
		faction = "pr";
		canBeShot = true;
		isShip = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		hasDeathDecayTimer = true;
		// Every ship and turret set up in this class uses the same SHIP_DEATH_DECAY_TIME of 600.
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		
		//	First determine which ship type we are instantiating
			
			if (shipType.equals("pr_frigate"))
			{
				// 00 is an octal literal equal to 0, so every player ship type has a zero
				// collision radius and depends on its hit box values.
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 18;
				emitsTrail = true;
				trail1Offset = new Point(-48, 0);
				// Android ARGB colour int. The leading FF makes the trail fully opaque.
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.1f;
				acceleration = 0.25f;
				maxHealth = 15;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_procyon"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 40;
				hitBoxHeight = 10;
				emitsTrail = true;
				trail1Offset = new Point(-22, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.0f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 3;
				currentShields = 3;
			}
			else if (shipType.equals("pr_ross"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-37, 10);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-37, -10);
				turnSpeed = 85;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.5f;
				acceleration = 0.25f;
				maxHealth = 11;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_shoemaker"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-40, 0);
				trailColor = 0xFF1BDCB7;				
				turnSpeed = 80;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.5f;
				acceleration = 0.25f;
				maxHealth = 13;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_nova"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				// When hasHitBox2 is set, the second box uses hitBoxLength2 and hitBoxHeight2.
				// Offsets left unset here keep their previous values.
				hasHitBox2 = true;
				hitBoxLength = 30;
				hitBoxHeight = 30;
				hitBoxLength2 = 85;
				hitBoxHeight2 = 10;
				hitBox1Offset = new Point(-20, 0);
				emitsTrail = true;
				trail1Offset = new Point(-60, 0);
				trailColor = 0xFF1BDCB7;				
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.0f;
				acceleration = 0.25f;
				maxHealth = 19;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_yidilzi"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 110;
				hitBoxHeight = 10;
				hitBoxLength2 = 50;
				hitBoxHeight2 = 30;
				hitBox2Offset = new Point(-45, 0);
				emitsTrail = true;
				trail1Offset = new Point(-90, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 55;
				turnAcceleration = 0.25f;
				velocity = 0;
				maxSpeed = 2.5f;
				acceleration = 0.15f;
				maxHealth = 21;
				maxShields = 2;
				currentShields = 2;
			}			
			else if (shipType.equals("selfish_sister"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 40;
				hitBoxHeight = 20;
				emitsTrail = true;
				trail1Offset = new Point(-12, 3);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-12, -3);				
				turnSpeed = 65;
				turnAcceleration = 0.15f;
				velocity = 0;
				maxSpeed = 4.5f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 5;
				currentShields = 5;
			}
			else if (shipType.equals("confidence"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 70;
				hitBoxHeight = 10;
				emitsTrail = true;
				trail1Offset = new Point(-50, -6);
				emitsTrail2 = true;
				trail2Offset = new Point(-50, 6);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 80;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.4f;
				acceleration = 0.25f;
				maxHealth = 15;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_harrasser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 12;
				hitBoxHeight = 35;
				emitsTrail = true;
				trail1Offset = new Point(-5, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 95;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.55f;
				maxHealth = 5;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_guard"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 15;
				hitBoxHeight = 35;
				hitBoxLength2 = 45;
				hitBoxHeight2 = 5;
				hitBox1Offset = new Point(-10, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-18, -24);
				trail2Offset = new Point(-18, 24);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.0f;
				acceleration = 0.25f;
				maxHealth = 17;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_cruiser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 25;
				hitBoxHeight = 60;
				hitBoxLength2 = 70;
				hitBoxHeight2 = 8;
				hitBox1Offset = new Point(40, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(13, -38);
				trail2Offset = new Point(13, 38);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 60;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.4f;
				acceleration = 0.25f;
				maxHealth = 25;
				maxShields = 3;
				currentShields = 3;
			}			

			else if (shipType.equals("sv_seeker"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 15;
				hitBoxHeight = 40;
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-25, -30);
				trail2Offset = new Point(-25, 30);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.0f;
				acceleration = 0.25f;
				maxHealth = 9;
				maxShields = 5;
				currentShields = 5;
			}
			else if (shipType.equals("sv_stinger"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 30;
				hitBoxHeight = 16;
				hitBox1Offset = new Point(0, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-24, -7);
				trail2Offset = new Point(-24, 7);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.25f;
				maxHealth = 9;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("sv_scavenger"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 30;
				hitBoxHeight = 35;
				hitBoxLength2 = 50;
				hitBoxHeight2 = 5;
				hitBox1Offset = new Point(-10, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-28, -19);
				trail2Offset = new Point(-28, 19);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.8f;
				acceleration = 0.25f;
				maxHealth = 21;
				maxShields = 3;
				currentShields = 3;
			}			
			else if (shipType.equals("sv_cruiser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 90;
				hitBoxHeight = 40;
				hitBoxLength2 = 20;
				hitBoxHeight2 = 120;
				hitBox1Offset = new Point(0, 0);
				hitBox2Offset = new Point(-55, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-55, -60);
				trail2Offset = new Point(-55, 60);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 60;
				turnAcceleration = 0.10f;
				velocity = 0;
				maxSpeed = 1.8f;
				acceleration = 0.25f;
				maxHealth = 25;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("rf_decree"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(-10, 0);
				hitBoxLength = 35;
				hitBoxHeight = 20;
				emitsTrail = true;
				trail1Offset = new Point(-35, 00);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 5;
				currentShields = 5;
			}			
			else if (shipType.equals("rf_hammer"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(4, 0);
				hitBoxLength = 45;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-38, 00);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 65;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.9f;
				acceleration = 0.25f;
				maxHealth = 16;
				maxShields = 2;
				currentShields = 2;
			}				
			else if (shipType.equals("rf_phantom"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(7, 0);
				hitBoxLength = 45;
				hitBoxHeight = 50;
				hasHitBox2 = true;
				hitBox2Offset = new Point(8, 0);
				hitBoxLength2 = 20;
				hitBoxHeight2 = 80;
				emitsTrail = true;
				trail1Offset = new Point(-35, 35);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-35, -35);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 65;
				turnAcceleration = 0.18f;
				velocity = 0;
				maxSpeed = 2.2f;
				acceleration = 0.25f;
				maxHealth = 19;
				maxShields = 3;
				currentShields = 3;
			}	
			// Default values for any other ship type
			else 
			{
				// Any unrecognised ship type lands here. It sets no trail flags or offsets and
				// uses a square 70 by 70 hit box.
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 70;
				hitBoxHeight = 70;
				turnSpeed = 85;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.2f;
				acceleration = 0.25f;
				maxHealth = 11;
				maxShields = 3;
				currentShields = 3;
			}
			
			// The sprite file name is built from shipType, so the fallback branch still loads
			// "<shipType>_frame_0". Its width and height must be read only after this load.
			spritesheet = loadBitmap(shipType + "_frame_0");
			
			// Load every animation frame of the ship up front
			for (int i=0; i<70; i++)
				loadBitmap(shipType + "_frame_" + i);
			
			// Only the three other factions are flagged here. canBeShotBy_pr keeps whatever value
			// it already holds.
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;

			layer = 2;
			blocksMovement = false;

			// Centre is half the sprite size in integer pixels. For example, a 121 by 40 sprite
			// gives a centre of (60, 20).
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
	
	}	
	/**
	 * This function sets up a fixed vc turret facing the given direction
	 * @param facing 
	 */
	private void setVariables_vc_Turret_Fixed(String facing)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc";
		canBeShot = true;

		// Requires map to be set first. For example, a grid size of 100 starts the turret at (50,
		// 50).
		xyGridLocation = new Point(map.getGridSize()/2, map.getGridSize()/2); // Start at the center of the grid square

		isTurret = true;
		// The target is whatever player entity the map holds at setup time; it is not looked up
		// again here.
		targetEntity = map.getPlayerEntity();
		
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 00;
		
		maxHealth = 20;  

		hasHitBox = true;
		hitBoxLength = 40;
		hitBoxHeight = 40; 
		
		hitBox1Offset = new Point(-40, 0);		
		hasHitBox2 = true;
		
		hitBoxLength2 = 80;
		hitBoxHeight2 = 20;		
		hitBox2Offset = new Point(0, 0);		

		// Facing must be "u", "d", "l" or "r". Any other value leaves both spritesheet and heading
		// unassigned here, yet spritesheet is still read further down.
		if (facing.equals("u"))
		{
			// Frames step by 18 per quarter turn, as r=0, d=18, l=36, u=54. The heading uses
			// screen coordinates, so "u" is y = -1.
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "54");
			heading = new Heading(0.0f, -1.0f);
		}
		if (facing.equals("d"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "18");
			heading = new Heading(0.0f, 1.0f);
		}
		if (facing.equals("l"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "36");
			heading = new Heading(-1.0f, 0.0f);
		}
		if (facing.equals("r"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "0");
			heading = new Heading(1.0f, 0.0f);
		}
		// Volleys of 2 shots, with separate small and big cooldown values.
		foreCannonShotsPerVolley = 2;
		foreCannonCooldown_small = 150;
		foreCannonCooldown_big = 1400;
		
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;	

		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0; 
		acceleration = 0;

		// Runs last, after the sprite, heading and sizes are final.
		updateFrame();
	}	
	
	//--------------------------------------------------------------------------------------------------------------------------
	//	The code to initialize a turret's values once the facing, sprite and x/y offset are set
	//--------------------------------------------------------------------------------------------------------------------------	
		private void setTurretVars(){
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			// Overwrites the grid-centre start point with the sprite's own centre, so it must run
			// again after every spritesheet change. For example, an 80x60 sprite gives
			// xyGridLocation (40, 30). xyGridLocation must already exist.
			xyGridLocation.x = xCenter;
			xyGridLocation.y = yCenter;	
		}		
	
	/**
	 * 
	 * This method sets up an rf turret base and adds its barrel turret to the grid
	 * 
	 * @param type
	 * @param facing
	 */
	private void setVariables_rf_Turret(String type, String facing)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		
		canBeShot = true;

		xyGridLocation = new Point(map.getGridSize()/2, map.getGridSize()/2); // Start at the center of the grid square

		isTurret = true;
		targetEntity = map.getPlayerEntity();
		
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		collisionRadius = 40;

		maxHealth = 12;
		
		Point turretOffset = new Point();		
		spritesheet = loadBitmap("rf_turret_base_frame_" + "0");
		// Frame 0 is loaded and measured first so the sizes and centre are set even if facing
		// matches none of the four letters. In that case turretOffset stays at (0, 0).
		setTurretVars();
		// The grid square, not the entity, is marked as blocking ships; blocksMovement on the
		// entity is still set false below. mapGridLocation must be set before this call.
		map.getGridSquare(this.mapGridLocation.getX(),this.mapGridLocation.getY()).setBlocksMovementShips(true);
		if (facing.equals("u"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "54");
			setTurretVars();
			// The barrel sits 10 pixels from the base centre, on the side opposite the facing.
			// With y growing downward, a base centred at (40, 40) facing "u" puts the barrel at
			// (40, 50).
			turretOffset = new Point(this.getXYpoint().x + 0, this.getXYpoint().y + 10);
		}
		if (facing.equals("d"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "18");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x + 0, this.getXYpoint().y - 10);
		}
		if (facing.equals("l"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "36");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x + 10, this.getXYpoint().y);
		}
		if (facing.equals("r"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "0");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x - 10, this.getXYpoint().y);
		}	
		
		//--------------------------------------------------------------------------------------------------------------------------
		//	Add the turret to the grid
		//--------------------------------------------------------------------------------------------------------------------------	
		
		if (type.equals("cannon"))
		{
			entityType = "rf_turret_cannon";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_cannon", map, this.getMapGridLocation(),turretOffset,gameContext));
			// get(0) assumes TurretList was empty before this call and must already exist. An
			// unknown type adds no barrel, leaves entityType unchanged and makes the loading loop
			// below do nothing.
			map.addEntityToGrid(TurretList.get(0));
		}
		else if (type.equals("buckshot"))
		{
			entityType = "rf_turret_buckshot";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_buckshot", map, this.getMapGridLocation(),turretOffset,gameContext));
			map.addEntityToGrid(TurretList.get(0));
		}
		else if (type.equals("sniper"))
		{
			entityType = "rf_turret_sniper";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_sniper", map, this.getMapGridLocation(),turretOffset,gameContext));
			map.addEntityToGrid(TurretList.get(0));
		}
		
		for (BasicEntity t : TurretList){
			// Each barrel gets a loadout named after the same type string as its base.
			t.setWeaponLoadout(type,2);
		}
		
		//--------------------------------------------------------------------------------------------------------------------------
		//	Define who can shoot this object
		//--------------------------------------------------------------------------------------------------------------------------	
			canBeShotBy_pr = true;
			canBeShotBy_vc = true;
			canBeShotBy_sv = true;
	
		//	Define the layer and movement rules
			layer = 0;
			blocksMovement = false;		
		//	Emits no trail
			emitsTrail = false;	
		//	Turrets can't turn, move, nor accelerate
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0; 
			acceleration = 0;
		//	Update the animation frame to get starting offsets correct
			updateFrame();
	}



}
