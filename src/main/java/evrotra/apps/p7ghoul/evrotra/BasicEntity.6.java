package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * Holds one game entity's state. Each setVariables_* method configures one entity type by
 * assigning these fields directly, so any field a method skips keeps its previous value.
 */
public class BasicEntity {
	/**
	 * This shared decay time is given to every ship, turret and barrel set up below. It is static
	 * but not final, so changing it affects all of them.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	private float acceleration,turnSpeed,velocity,maxSpeed;
	private boolean canBeShot,
			hasDeathDecayTimer,
			isAlly,
			isEnemy, 
			isShip, 
			isTurret,
			isTouchable,
			hasHeading,
			hasLifespan,
			explodesOnImpact,
			blocksMovement,
			hasHitBox,
			hasHitBox2,
			emitsTrail;
	/**
	 * There is one flag per faction string used in faction. Each setter turns on only the factions
	 * whose shots may hit this entity.
	 */
	public boolean canBeShotBy_pr, canBeShotBy_vc, canBeShotBy_rf, canBeShotBy_sv;
	private Bitmap spritesheet;
	private BasicEntity targetEntity;
	private GridMap map;
	public String faction;
	private int
			deathDecayTime,
			layer,
			width, height, xCenter, yCenter,
			hitBoxLength, hitBoxHeight,
			hitBoxLength2, hitBoxHeight2,
			foreCannonShotsPerVolley,
			foreCannonCooldown,
			foreCannonCooldown_small,
			foreCannonCooldown_big,
			maxHealth;
	private Point hitBox1Offset, hitBox2Offset, trail1Offset;
	private int collisionRadius;
	private int trailColor;
	ArrayList<BasicEntity> TurretList;
	private String entityType;
	private Point xyGridLocation;
	private GridPoint mapGridLocation;
	private Context gameContext;
	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;

	/*
	 * Sets up a player-faction turret base facing "u", "d", "l" or "r",
	 * and places its barrel entity offset from the base.
	 */
	private void setVariables_pr_Turret(String facing){
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		// Integer division puts the point at the middle of a grid cell. For example, a grid size
		// of 100 gives (50, 50), and 75 gives (37, 37).
		xyGridLocation = new Point(map.getGridSize()/2,map.getGridSize()/2); 
		isTurret = true;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 40;
		maxHealth = 9;
		Point turretOffset = new Point();

		// A default frame and setTurretVars run first, so the sprite is set even if facing is none
		// of "u", "d", "l" or "r". In that case turretOffset stays (0, 0).
		spritesheet = loadBitmap("pr_turret_base_frame_0"); setTurretVars();
		// This marks the grid square as blocking ships, separately from the blocksMovement field,
		// which is set false below.
		map.getGridSquare(mapGridLocation.getX(),mapGridLocation.getY()).setBlocksMovementShips(true);
		
		if(facing.equals("u")){
			// Each branch reloads the sprite and reruns setTurretVars before reading getXYpoint.
			// The barrel offset is therefore taken after the base has been set up for that frame.
			spritesheet = loadBitmap("pr_turret_base_frame_54"); setTurretVars();
			turretOffset = new Point(getXYpoint().x+0,getXYpoint().y+10);
		}
		if(facing.equals("d")){
			spritesheet = loadBitmap("pr_turret_base_frame_18"); setTurretVars();
			turretOffset = new Point(getXYpoint().x+0,getXYpoint().y-10); }
		if(facing.equals("l")){
			spritesheet = loadBitmap("pr_turret_base_frame_36"); setTurretVars();
			turretOffset = new Point(getXYpoint().x+10,getXYpoint().y); }
		if(facing.equals("r")){
			spritesheet = loadBitmap("pr_turret_base_frame_0"); setTurretVars();
			turretOffset = new Point(getXYpoint().x-10,getXYpoint().y); }

		// get(0) assumes TurretList is empty on entry. Otherwise a different entity would be added
		// to the grid.
		TurretList.add(new BasicEntity("pr_turret_barrel",map,getMapGridLocation(),turretOffset,gameContext));
		map.addEntityToGrid(TurretList.get(0));
	
		// The loadout is applied only after the barrel exists. Barrels created by this class do
		// not set their own loadout.
		for(BasicEntity turret : TurretList){	
			turret.setWeaponLoadout("cannon", 1);
		}
		
		canBeShotBy_rf = true;
		canBeShotBy_vc = true; 
		canBeShotBy_sv = true;
		
		layer = 0;
		
		blocksMovement = false;
		emitsTrail = false;
		
		turnSpeed = 0.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		updateFrame();
	}
	
	/**
	 * Sets up an enemy turret base for "cannon" or "buckshot", either single or, when entityType
	 * contains "vc_turret_wall", a wall with two barrels.
	 */
	private void setVariables_vc_Turret(String type, String facing){ 
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc"; 
		canBeShot = true;
		xyGridLocation = new Point(map.getGridSize()/2,map.getGridSize()/2); 
		isTurret = true;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;	
		collisionRadius = 40;
		
		Point turretOffset = new Point();
		Point turretOffset1 = new Point();
		Point turretOffset2 = new Point();
		
		// A wall spans four grid squares: a row for "u" or "d", a column for "l" or "r". The hit
		// box is 120x60 or 60x120 to match.
		if(entityType.contains("vc_turret_wall")){
			maxHealth = 20;
			
			spritesheet = loadBitmap("vc_turret_wall_base_frame_0"); setTurretVars();
			
			if(facing.equals("u")){
				hasHitBox = true;
				hitBoxLength = 120; hitBoxHeight = 60;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_54"); setTurretVars();
				turretOffset1 = new Point(getXYpoint().x-30,getXYpoint().y+34);
				turretOffset2 = new Point(getXYpoint().x+80,getXYpoint().y+34);
				// For "u" the blocked row is one below the base's own row. For "d" it is the
				// base's own row.
				for(int i=0;i<=3;i++){
					map.getGridSquare(mapGridLocation.getX()+i,mapGridLocation.getY()+1).setBlocksMovementShips(true);
				}
			}
			if(facing.equals("d")){
				hasHitBox = true;
				hitBoxLength = 120; hitBoxHeight = 60;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_18"); setTurretVars();
				turretOffset1 = new Point(getXYpoint().x-80,getXYpoint().y-34);
				turretOffset2 = new Point(getXYpoint().x+30,getXYpoint().y-34);
				for(int i=0;i<=3;i++){
					map.getGridSquare(mapGridLocation.getX()+i,mapGridLocation.getY()).setBlocksMovementShips(true);
				}
			}
			if(facing.equals("l")){
				hasHitBox = true;
				hitBoxLength = 60; hitBoxHeight = 120;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_36"); setTurretVars();
				turretOffset1 = new Point(getXYpoint().x+34,getXYpoint().y-80);
				turretOffset2 = new Point(getXYpoint().x+34,getXYpoint().y+30);
				// For "l" the blocked column is one to the right. For "r" it is the base's own
				// column.
				for(int i=0;i<=3;i++){
					map.getGridSquare(mapGridLocation.getX()+1,mapGridLocation.getY()+i).setBlocksMovementShips(true);
				}
			}
			if(facing.equals("r")){
				hasHitBox = true;
				hitBoxLength = 60; hitBoxHeight = 120;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_0"); setTurretVars();
				turretOffset1 = new Point(getXYpoint().x-34,getXYpoint().y+80);
				turretOffset2 = new Point(getXYpoint().x-34,getXYpoint().y-30);
				for(int i=0;i<=3;i++){
					map.getGridSquare(mapGridLocation.getX(),mapGridLocation.getY()+i).setBlocksMovementShips(true);
				}
			}
			
			// If type is neither "cannon" nor "buckshot", no barrels are created and the loadout
			// loop does nothing. get(0) and get(1) assume the list was empty on entry.
			if(type.equals("cannon")){
				TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map,getMapGridLocation(),turretOffset1,gameContext));
				map.addEntityToGrid(TurretList.get(0));
				TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map,getMapGridLocation(),turretOffset2,gameContext));
				map.addEntityToGrid(TurretList.get(1));
			}
			else
			if(type.equals("buckshot")){ 
				TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map,getMapGridLocation(),turretOffset1,gameContext));
				map.addEntityToGrid(TurretList.get(0));
				TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map,getMapGridLocation(),turretOffset2,gameContext));
				map.addEntityToGrid(TurretList.get(1));
			}
		}else{
			
			maxHealth = 12;
			
			spritesheet = loadBitmap("vc_turret_base_frame_0"); setTurretVars();
			map.getGridSquare(mapGridLocation.getX(),mapGridLocation.getY()).setBlocksMovementShips(true);
			
			if(facing.equals("u")){
				turretOffset = new Point(getXYpoint().x+0,getXYpoint().y+10);
				// The facing sprite is assigned after setTurretVars has already run on frame_0.
				spritesheet = loadBitmap("vc_turret_base_frame_54");
			}
			if(facing.equals("d")){
				turretOffset = new Point(getXYpoint().x+0,getXYpoint().y-10);
				spritesheet = loadBitmap("vc_turret_base_frame_18");
			}
			if(facing.equals("l")){
				turretOffset = new Point(getXYpoint().x+10,getXYpoint().y); 
				spritesheet = loadBitmap("vc_turret_base_frame_36"); 
			}
			if(facing.equals("r")){
				turretOffset = new Point(getXYpoint().x-10,getXYpoint().y); 
				spritesheet = loadBitmap("vc_turret_base_frame_0"); 
			}
			
			if(type.equals("cannon")){ 
				// Only the non-wall branch rewrites entityType. The wall check above has already
				// read the original name.
				entityType = "vc_turret_cannon";
				TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map,getMapGridLocation(),turretOffset,gameContext));
				map.addEntityToGrid(TurretList.get(0));
			}
			else
			if(type.equals("buckshot")){ 
				entityType = "vc_turret_buckshot";
				TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map,getMapGridLocation(),turretOffset,gameContext)); 
				map.addEntityToGrid(TurretList.get(0));
			}
		}
		
		for(BasicEntity t : TurretList){	
			// Enemy barrels get loadout level 2, while the player turret above uses level 1.
			t.setWeaponLoadout(type,2);
		}

		canBeShotBy_pr = true;
		canBeShotBy_rf = true; 
		canBeShotBy_sv = true;
		
		layer = 0;
		
		blocksMovement = false;
		emitsTrail = false;
		
		turnSpeed = 0.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		updateFrame();
	}
	
	/**
	 * These barrel setters share the same rules. They have zero collision radius, are not
	 * touchable and cannot be hit by "pr" shots. They are drawn on layer 3, above the base's layer
	 * 0, and only turn in place, with zero speed.
	 */
	private void setVariables_rf_Turret_Barrel(String type){
		faction = "rf"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("rf_turret_barrel_frame_0"); 
		setWeaponLoadout(type,2);
		
		canBeShotBy_pr = false;

		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		// Integer halves of the sprite size. For example, a 45x30 sprite gives a centre of (22,
		// 15).
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 50.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_rf_Turret_Single_Barrel(String type){
		faction = "rf"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("rf_turret_single_barrel_frame_0"); 
		setWeaponLoadout(type,2);
		
		canBeShotBy_pr = false;
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 50.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	/**
	 * This barrel sets no target, no ally flag and no loadout. The player turret base supplies the
	 * loadout afterward.
	 */
	private void setVariables_pr_Turret_Barrel(){
		faction = "pr"; 
		isTurret = false; 
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("pr_turret_barrel_frame_0"); 
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 45.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 1;
		foreCannonCooldown_big = 8000;
	}
	
	/**
	 * This barrel does not call setWeaponLoadout. The base does that after creating it. An unknown
	 * type keeps the cannon sprite.
	 */
	private void setVariables_vc_Turret_Barrel(String type){
		faction = "vc"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("vc_turret_barrel_cannon_frame_0");
		if(type.equals("cannon")){ spritesheet = loadBitmap("vc_turret_barrel_cannon_frame_0"); }
		else
		if(type.equals("buckshot")){ spritesheet = loadBitmap("vc_turret_barrel_buckshot_frame_0"); }
		
		canBeShotBy_pr = false;
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 45.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_sv_Turret_Barrel(String type){
		faction = "sv"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("sv_turret_barrel_frame_0"); 
		setWeaponLoadout(type,2);
		
		canBeShotBy_pr = false;
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 50.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	/**
	 * These barrels use faction "sv" and set only foreCannonCooldown_big, not a shot count per
	 * volley.
	 */
	private void setVariables_cl_Double_Turret_Barrel(String type){
		faction = "sv"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("cl_turret_double_frame_0"); 
		setWeaponLoadout(type,2);
		
		canBeShotBy_pr = false;
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 50.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonCooldown_big = 12000;
	}
	
	private void setVariables_cl_Single_Turret_Barrel(String type){
		faction = "sv"; 
		isTurret = false; 
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("cl_turret_single_frame_0"); 
		setWeaponLoadout(type,1);
		
		canBeShotBy_pr = false;
		
		layer = 3;
		
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 50.0f;
		velocity = 0.0f; 
		maxSpeed = 0.0f;
		acceleration = 0.0f; 
		
		maxHealth = 1;
		foreCannonCooldown_big = 6000;
	}
	
	private void setVariables_pr_LeoCarina(){
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		
		canBeShot = true;
		isShip = true;
		// This runs before the hit boxes and sprite are set. At that point only the fields
		// assigned above exist on this entity.
		targetEntity = map.getNearestTarget(this);
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hasHitBox2 = true;
		hitBoxLength = 72;
		hitBoxHeight = 6;
		hitBoxLength2 = 18;
		hitBoxHeight2 = 35;
		// Only hitBox2Offset is set here, while Princess sets only hitBox1Offset. The other offset
		// stays as it was.
		hitBox2Offset = new Point(-35,0);
		
		spritesheet = loadBitmap("leo_carina_frame_0");

		canBeShotBy_sv = true;
		canBeShotBy_vc = true; 
		canBeShotBy_rf = true;
		
		layer = 2;
		
		blocksMovement = false;
		emitsTrail = true;
		trail1Offset = new Point(-55,0);
		// Android ARGB colour with alpha 0xff, so the trail is fully opaque.
		trailColor = 0xff1bdcb7;
		
		// Width and height are read only after the sprite has been loaded. Moving this line above
		// loadBitmap would read an unset spritesheet.
		width = spritesheet.getWidth(); height = spritesheet.getHeight();
		xCenter = width/2; yCenter = height/2;
		
		turnSpeed = 35.0f;
		velocity = 0.0f; 
		maxSpeed = 2.35f;
		acceleration= 1.05f; 
		
		foreCannonCooldown = 100;
		foreCannonCooldown_small = 100;
		foreCannonCooldown_big = 100;
		// Six shots per volley with 100 ms-scale cooldowns, compared with Princess's single shot
		// and a 6000 cooldown on the big cannon.
		foreCannonShotsPerVolley = 6;
		maxHealth = 35;
	}

    private void setVariables_pr_Princess(){
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;

        faction = "pr";

        canBeShot = true;
        isShip = true;
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
        isAlly = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;

        hasHitBox = true;
        hasHitBox2 = true;
        hitBoxLength = 30;
        hitBoxHeight = 30;
        hitBoxLength2 = 85;
        hitBoxHeight2 = 10;
        hitBox1Offset = new Point(-20,0);

        emitsTrail = true;
        trail1Offset = new Point(-60,0);
        trailColor = 0xff1bdcb7;

        turnSpeed = 75.0f;
        velocity = 0.0f;
        maxSpeed = 2.4f;
        acceleration = 0.3f;

        maxHealth = 35;

        spritesheet = loadBitmap("princess_frame_0");

        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;

        layer = 2;

        blocksMovement = false;

        width = spritesheet.getWidth(); height = spritesheet.getHeight();
        xCenter = width/2; yCenter = height/2;

        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonShotsPerVolley = 1;
    }

}
