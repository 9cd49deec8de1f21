package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/*
 * Per-type setup routines that fill in an entity's sprite, size, movement, hit boxes and turret layout.
 */
public class BasicEntity {

	/**
	 * Every ship setup shares this one decay time, so changing it affects all ship types together.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	
	private int width;
	private int height;
	private int xCenter, yCenter;	
	private Heading heading;
	private Point xyGridLocation;
	private GridPoint mapGridLocation;
	
	private Bitmap spritesheet;
	private int layer;
	private boolean isTouchable;

	private boolean hasDeathDecayTimer;
	private int deathDecayTime;

	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;
	
	private Context gameContext;
	
	private boolean hasLifespan;
	
	private boolean isEnemy;
	private boolean explodesOnImpact;
	private int collisionRadius;
	
	public String faction;
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_sv;
	private boolean canBeShot;
	
	private float maxSpeed;
	private float acceleration;
	private float velocity;
	private float turnSpeed;
	
	private boolean isTurret;
	private boolean hasHeading;
	
	private int maxHealth;
	
	private boolean emitsTrail;
	private boolean emitsTrail2;
	private Point trail1Offset;
	private Point trail2Offset;
	private int trailColor;
	
	private boolean isShip;
	
	private GridMap map;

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
	
	private BasicEntity targetEntity;

	private int foreCannonShotsPerVolley;
	private int left_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonShotsPerVolley;
	
	private boolean blocksMovement;
	
	ArrayList<BasicEntity> TurretList;
	
	
	/**
	 * Needs map to be set beforehand, since the target is read from it. Fields this setup does not
	 * assign, such as canBeShotBy_rf, keep their earlier value, which is false on a new object.
	 */
	private void setVariables_rf_Decree(){
		
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 28;
		
		spritesheet =  loadBitmap("rf_decree_frame_0");

		// No flag is set for this entity's own faction, so canBeShotBy_rf stays at its default of
		// false.
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;

		emitsTrail = true;
		trail1Offset = new Point(-20, 0);
		// This is an Android ARGB colour int; the leading 0xff makes it fully opaque.
		trailColor = 0xff91e83d;
		
		// Size and centre come from the loaded sprite, so loadBitmap must return a bitmap here or
		// these calls throw. Changing the image changes the centre used for placement.
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 80;
		this.velocity = 0;
		this.maxSpeed = 4.25f;
		this.acceleration = 0.30f;
		
		this.foreCannonShotsPerVolley = 1;
		
		this.maxHealth = 3;
	}
	

	/**
	 * Like every setup here, it reads map and gameContext, and it also needs TurretList and
	 * xyGridLocation to exist. It adds four turrets to the grid and marks the squares under the
	 * hull.
	 */
	private void setVariables_rf_CommandShip(){
		
		death_screenShakeDuration = 900;
		death_screenShakeMagnitude = 9;
		
		faction = "rf";
		canBeShot = true;
		isTurret = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		spritesheet =  loadBitmap("rf_commandship");

		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 1;
		blocksMovement = false;

		emitsTrail = true;
		trail1Offset = new Point(-160, 0);
		trailColor = 0xff91e83d;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 20;
		this.velocity = 0;
		this.maxSpeed = 0f;
		this.acceleration = 0f;
		
		this.left_broadsideCannonShotsPerVolley = 0;
		
		this.maxHealth = 180;
		
		
		// This is written field by field, so xyGridLocation must already be non-null. It is set
		// before the turret offsets below are worked out from getXYpoint().
		this.xyGridLocation.x = this.xCenter + 20;
		this.xyGridLocation.y = this.yCenter;
		
		
		// The three boxes lie along the x axis at -305, 0 and 250, covering the stern, the middle
		// and the bow-side section of the hull.
		this.hasHitBox = true;
		this.hitBoxLength = 95;
		this.hitBoxHeight = 360;
		this.hitBox1Offset = new Point(-305, 0);
		
		this.hasHitBox2 = true;
		this.hitBoxLength2 = 415;
		this.hitBoxHeight2 = 167;
		this.hitBox2Offset = new Point(0, 0);
		
		this.hasHitBox3 = true;
		this.hitBoxLength3 = 120;
		this.hitBoxHeight3 = 405;
		this.hitBox3Offset = new Point(250, 0);
		
		
		Point turretOffset1 = new Point(this.getXYpoint().x-300, this.getXYpoint().y+152);
		Point o1g = getGridOffset(turretOffset1);
		Point o1xy = getXYOffset(turretOffset1);
		
		Point turretOffset2 = new Point(this.getXYpoint().x-300, this.getXYpoint().y-152);
		Point o2g = getGridOffset(turretOffset2);
		Point o2xy = getXYOffset(turretOffset2);
		
		Point turretOffset3 = new Point(this.getXYpoint().x-275, this.getXYpoint().y-212);
		Point o3g = getGridOffset(turretOffset3);
		Point o3xy = getXYOffset(turretOffset3);
		
		Point turretOffset4 = new Point(this.getXYpoint().x-275, this.getXYpoint().y+212);
		Point o4g = getGridOffset(turretOffset4);
		Point o4xy = getXYOffset(turretOffset4);

		
		
		// Each turret sits at this ship's grid square plus the whole-square part of its offset.
		// The leftover pixels are passed on separately, so the two together give the full offset.
		TurretList.add( new BasicEntity("rf_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o1g.x, this.getGridY()+o1g.y), o1xy, gameContext ) );
		// The get(n) indices assume TurretList was empty when this method began. Any earlier entry
		// would shift them, and the wrong turret would be added to the grid.
		map.addEntityToGrid(TurretList.get(0));

		TurretList.add( new BasicEntity("rf_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o2g.x, this.getGridY()+o2g.y), o2xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(1));

		TurretList.add( new BasicEntity("rf_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o3g.x, this.getGridY()+o3g.y), o3xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(2));

		TurretList.add( new BasicEntity("rf_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o4g.x, this.getGridY()+o4g.y), o4xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(3));
		
		
		// mark the squares under the hull as blocked for AI pathing and, by hull shape, for ships
		int w = this.width/map.getGridSize();
		// Integer division drops any part-square: with 80-pixel squares, a 750-pixel-wide sprite
		// gives w = 9. Columns and rows past the last whole square are never marked.
		int h = this.height/map.getGridSize();
		for(int i=0;i<w;i++){
			for(int j=0;j<h;j++){
				map.getGridSquare( mapGridLocation.getX()+i, mapGridLocation.getY()+j ).setBlocksMovementAI(true);
				
				if( (mapGridLocation.getX()+i < map.getMapSize().getX()) && (mapGridLocation.getY()+j < map.getMapSize().getY()) ){ //within bounds of map
					
					// Ship blocking follows the hull outline. Column 0 blocks rows 2 to 7 and
					// column 1 blocks rows 1 to 8.
					if(i==0 && j>=2 && j<=7){
						map.getGridSquare( mapGridLocation.getX()+i, mapGridLocation.getY()+j ).setBlocksMovementShips(true);
					}
					
					if(i==1 && j>=1 && j<=8){
						map.getGridSquare( mapGridLocation.getX()+i, mapGridLocation.getY()+j ).setBlocksMovementShips(true);
					}
					
					// The middle columns, 2 to 6, block only rows 3 to 6, leaving the squares
					// above and below them open to ships.
					if(i>=2 && i<=6 && j>=3 && j<=6){
						map.getGridSquare( mapGridLocation.getX()+i, mapGridLocation.getY()+j ).setBlocksMovementShips(true);
					}
					
					// Columns 7 and 8 block every row, so their reach depends on h rather than a
					// fixed range.
					if(i==7 || i==8){
						map.getGridSquare( mapGridLocation.getX()+i, mapGridLocation.getY()+j ).setBlocksMovementShips(true);
					}
					
				}
				
			}
		}
		
		
	}
	
	
/**
 * dir picks both the sprite name suffix and the heading and turret layout, so a new direction
 * needs a matching image and a branch below.
 */
private void setVariables_sv_CommandShip(String dir){
		
		death_screenShakeDuration = 800;
		death_screenShakeMagnitude = 7;
		
		faction = "sv";
		canBeShot = true;
		isTurret = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		spritesheet =  loadBitmap("sv_commandship_" + dir);
		
		// The sv flag is left unset here, so on a new object sv shots stay unable to hit this
		// ship.
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 1;
		blocksMovement = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0.5f;
		this.acceleration = 0.20f;
		
		this.left_broadsideCannonShotsPerVolley = 0;
		
		this.maxHealth = 270;
		
		this.emitsTrail = true;
		this.trail1Offset = new Point(-70, -15);
		this.emitsTrail2 = true;
		this.trail2Offset = new Point(-70, 15);
		this.trailColor = 0xff2b3eff;
		
		
		this.hasHitBox = true;
		this.hitBoxLength = 100;
		this.hitBoxHeight = 40;
		this.hitBox1Offset = new Point(20, 0);
		
		this.hasHitBox2 = true;
		this.hitBoxLength2 = 40;
		this.hitBoxHeight2 = 200;
		this.hitBox2Offset = new Point(0, 0);
		
		this.hasHitBox3 = true;
		this.hitBoxLength3 = 40;
		this.hitBoxHeight3 = 120;
		this.hitBox3Offset = new Point(-80, 0);
		
		
		// Unlike the other command ship, no extra x shift is applied here: the grid location is
		// the sprite's exact centre.
		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;
		
		Point o1g, o2g, o3g, o4g, o5g, o6g; //turret offsets
		Point o1xy, o2xy, o3xy, o4xy, o5xy, o6xy; //turret offsets
		
		// turret positions depend on which way the ship faces
		Point turretOffset1 = new Point();
		Point turretOffset2 = new Point();
		Point turretOffset3 = new Point();
		Point turretOffset4 = new Point();
		Point turretOffset5 = new Point();
		Point turretOffset6 = new Point();
		// Only "l", "r", "u" and "d" are handled. Any other value leaves heading unset and all six
		// turret offsets at (0, 0) from the Point() defaults above.
		if(dir.equals("l")){
			this.heading = new Heading(1f, 0f);
			
			turretOffset1 = new Point(this.getXYpoint().x-63, this.getXYpoint().y-72);
			turretOffset2 = new Point(this.getXYpoint().x-63, this.getXYpoint().y+72);
			
			turretOffset3 = new Point(this.getXYpoint().x-40, this.getXYpoint().y-72);
			turretOffset4 = new Point(this.getXYpoint().x-40, this.getXYpoint().y+72);
			
			turretOffset5 = new Point(this.getXYpoint().x+45, this.getXYpoint().y+0);
			turretOffset6 = new Point(this.getXYpoint().x+63, this.getXYpoint().y+0);
			
		}else if(dir.equals("r")){
			// The "r" layout mirrors "l" across the vertical axis: every x offset flips sign and y
			// stays the same.
			this.heading = new Heading(-1f, 0f);
			
			turretOffset1 = new Point(this.getXYpoint().x+63, this.getXYpoint().y-72);
			turretOffset2 = new Point(this.getXYpoint().x+63, this.getXYpoint().y+72);
			
			turretOffset3 = new Point(this.getXYpoint().x+40, this.getXYpoint().y-72);
			turretOffset4 = new Point(this.getXYpoint().x+40, this.getXYpoint().y+72);
			
			turretOffset5 = new Point(this.getXYpoint().x-45, this.getXYpoint().y+0);
			turretOffset6 = new Point(this.getXYpoint().x-63, this.getXYpoint().y+0);
			
		}else if(dir.equals("u")){
			// The "u" and "d" layouts swap the roles of x and y relative to "l" and "r", and they
			// mirror each other along y.
			this.heading = new Heading(0f, -1f);
			
			turretOffset1 = new Point(this.getXYpoint().x-72, this.getXYpoint().y+63);
			turretOffset2 = new Point(this.getXYpoint().x+72, this.getXYpoint().y+63);
			
			turretOffset3 = new Point(this.getXYpoint().x+72, this.getXYpoint().y+40);
			turretOffset4 = new Point(this.getXYpoint().x-72, this.getXYpoint().y+40);
			
			turretOffset5 = new Point(this.getXYpoint().x+0, this.getXYpoint().y-45);
			turretOffset6 = new Point(this.getXYpoint().x+0, this.getXYpoint().y-63);
			
		}else if(dir.equals("d")){
			this.heading = new Heading(0f, 1f);
			
			turretOffset1 = new Point(this.getXYpoint().x-72, this.getXYpoint().y-63);
			turretOffset2 = new Point(this.getXYpoint().x+72, this.getXYpoint().y-63);
			
			turretOffset3 = new Point(this.getXYpoint().x+72, this.getXYpoint().y-40);
			turretOffset4 = new Point(this.getXYpoint().x-72, this.getXYpoint().y-40);
			
			turretOffset5 = new Point(this.getXYpoint().x+0, this.getXYpoint().y+45);
			turretOffset6 = new Point(this.getXYpoint().x+0, this.getXYpoint().y+63);
		}
		

		o1g = getGridOffset(turretOffset1);
		o1xy = getXYOffset(turretOffset1);
		
		o2g = getGridOffset(turretOffset2);
		o2xy = getXYOffset(turretOffset2);
		
		o3g = getGridOffset(turretOffset3);
		o3xy = getXYOffset(turretOffset3);
		
		o4g = getGridOffset(turretOffset4);
		o4xy = getXYOffset(turretOffset4);
		
		o5g = getGridOffset(turretOffset5);
		o5xy = getXYOffset(turretOffset5);
		
		o6g = getGridOffset(turretOffset6);
		o6xy = getXYOffset(turretOffset6);
		
		
		
		// Same rule as the other command ship: indices 0 to 5 are right only if TurretList starts
		// empty.
		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o1g.x, this.getGridY()+o1g.y), o1xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(0));

		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o2g.x, this.getGridY()+o2g.y), o2xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(1));

		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o3g.x, this.getGridY()+o3g.y), o3xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(2));

		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o4g.x, this.getGridY()+o4g.y), o4xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(3));
		
		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o5g.x, this.getGridY()+o5g.y), o5xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(4));

		TurretList.add( new BasicEntity("sv_turret_barrel_cannon", map, new GridPoint(this.getGridX()+o6g.x, this.getGridY()+o6g.y), o6xy, gameContext ) );
		map.addEntityToGrid(TurretList.get(5));
		
		int w = this.width/map.getGridSize();
		int h = this.height/map.getGridSize();
		
	}
	
	
	// pixel remainder of an offset within an 80-pixel grid square
	private Point getXYOffset(Point offset){
		
		// Java's % keeps the sign of the left operand, so negative offsets give negative
		// remainders. For an offset of (-300, 152) this returns (-60, 72), which pairs with (-3,
		// 1) from getGridOffset; -3*80 + -60 rebuilds -300.
		return new Point( offset.x % 80, 
				offset.y % 80 );
		
	}
	
	// whole 80-pixel grid squares contained in an offset
	private Point getGridOffset(Point offset){
		
		// Integer division rounds toward zero, not down, so -300 / 80 is -3, not -4. That is why
		// the remainder from getXYOffset can be negative and must be added back with its sign.
		return new Point( offset.x / 80, 
				offset.y / 80 );
		
	}
	
	
	private void setVariables_rf_Broadside(){
		
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		hasHitBox = true;
		hitBoxLength = 155;
		hitBoxHeight = 27;

		
		spritesheet =  loadBitmap("rf_broadside_frame_0");

		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(-160, 0);
		trailColor = 0xff91e83d;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 20;
		this.velocity = 0;
		this.maxSpeed = 1.15f;
		this.acceleration = 0.30f;
		
		this.left_broadsideCannonShotsPerVolley = 2;
		
		this.maxHealth = 135;
		
		
	}
	
	
	private void setVariables_rf_CrimsonGiant(){
		
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		hasHitBox = true;
		hitBoxLength = 165;
		hitBoxHeight = 60;

		
		spritesheet =  loadBitmap("rf_crimsongiant_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-150, -10);
		trail2Offset = new Point(-150, 10);
		trailColor = 0xff91e83d;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 25;
		this.velocity = 0;
		this.maxSpeed = 1f;
		this.acceleration = 0.25f;
		
		this.left_broadsideCannonShotsPerVolley = 1;
		this.right_broadsideCannonShotsPerVolley = 1;
		
		this.maxHealth = 100;
		
		
	}
	
	
	private void setVariables_rf_Hammer(){
		
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		// A zero radius here goes together with the offset hit box below, which is set for this
		// type and not for Decree.
		collisionRadius = 0;
		
		hasHitBox = true;
		hitBox1Offset = new Point(4, 0);
		hitBoxLength = 45;
		hitBoxHeight = 30;
		
		spritesheet =  loadBitmap("rf_hammer_frame_0");

		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;

		emitsTrail = true;
		trail1Offset = new Point(-38, 0);
		trailColor = 0xff91e83d;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 65;
		this.velocity = 0;
		this.maxSpeed = 2.90f;
		this.acceleration = 0.35f;
		
		this.maxHealth = 16;
		
		this.foreCannonShotsPerVolley = 1;
		
		
	}
	
	
	private void setVariables_rf_Phantom(){
		
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 45;
		
		hasHitBox = true;
		hitBoxLength = 45;
		hitBoxHeight = 80;
		
		spritesheet =  loadBitmap("rf_phantom_frame_0");

		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;

		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-35, -25);
		trail2Offset = new Point(-35, 25);
		trailColor = 0xff91e83d;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		
		
		this.turnSpeed = 40;
		this.velocity = 0;
		this.maxSpeed = 2.55f;
		this.acceleration = 0.5f;
		
		// Two shots per volley, against one for Decree and Hammer.
		this.foreCannonShotsPerVolley = 2;
		
		this.maxHealth = 32;
		
	}
	
}
