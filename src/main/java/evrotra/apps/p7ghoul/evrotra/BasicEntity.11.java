package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * An entity placed on a GridMap. The setVariables_ methods fill in its fields for one kind of
 * entity and mark the grid squares it covers. They read map, mapGridLocation, xyGridLocation and
 * TurretList, so all four must be set before one of them is called.
 */
public class BasicEntity {
	private Bitmap spritesheet;	
	private int height, width;
	
	private float turnSpeed, velocity, maxSpeed, acceleration; 
	
	private boolean hasHitBox;			// whether the entity has a hit-box
	private Point hitBox1Offset; 		// offset of the hit-box corner
	private int hitBoxLength, hitBoxHeight;	// dimensions of the hit box
	
	private boolean hasDeathDecayTimer;	// whether or not to start a timer to remove this object on death
	private int deathDecayTime;			// time after which to have this entity be removed from the map
	
	private boolean isTouchable;  		// if a user can click/tap on this entity
	
	private GridMap map; 				// the map object upon which this entity is placed
	private GridPoint mapGridLocation; 	// the location of the object on the map grid
	private Point xyGridLocation; 		// the location of the image object in grid x,y coordinates
	/**
	 * Half the sprite's width and height in pixels, using integer division. For example, a 245 by
	 * 155 sheet gives 122 and 77.
	 */
	private int xCenter, yCenter;
	
	public String faction;				// the faction this entity belongs to
	private boolean canBeShot;					// whether or not the object can be destroyed
	public boolean canBeShotBy_pr, canBeShotBy_vc, canBeShotBy_rf, canBeShotBy_sv;	// which factions' projectiles can hit this entity
	private int maxHealth;
	
	private boolean isEnemy; 	
	private boolean isTurret, isShip;	 
	
	private boolean emitsTrail; 	// whether the entity leaves a trail behind it
	private boolean isAnimated; 	// true for animated spritesheets
	private boolean blocksMovement;	
	
	private boolean explodesOnImpact;	
	
	private int layer;			 	// layer on which the entity ought to be drawn
	private boolean hasLifespan; 	// true for objects that expire automatically after a fixed amount of time
	
	private Context gameContext; 		
	/**
	 * Turrets are appended in the order they are spawned. The code then reads each one back by a
	 * fixed index.
	 */
	ArrayList<BasicEntity> TurretList;	// turrets spawned by this entity

	/**
	 * Shared by both setVariables_ methods. The field is not final, so a change here applies to
	 * every entity that reads it afterwards.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;

	
	/**
	 * Sets up an rf pulse that cannot move. The grid squares it blocks depend on entityType, and
	 * types above 6 block no squares at all.
	 */
	private void setVariables_rf_nova_pulse(int entityType){
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		faction = "rf";
		canBeShot = true;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME; 		
		isEnemy = true;
		isShip=true;
		// canBeShotBy_rf is not set here, so for this rf entity it keeps whatever value it already
		// had.
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;

		// This must run first, because width, height, the centre and the hit box are all derived
		// from the loaded sheet.
		spritesheet = loadBitmap("rf_nova_pulse_"+entityType);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false; 
				
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();

		xCenter = width/2; 
		yCenter = height/2;		

		turnSpeed = 0f;
		velocity = 0f;
		maxSpeed = 0f;
		acceleration = 0f;
		
		// The position is taken from the sprite centre, with y moved up 10 pixels. For example, a
		// sheet 64 pixels tall gives yCenter 32 and y 22.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter-10;

		hasHitBox = true; 
		// The hit box is half the sprite plus a margin. For example, a 100 by 60 sheet gives a 60
		// by 36 box.
		hitBoxLength = width/2 + 10; 
		hitBoxHeight = height/2 + 6;	

		hitBox1Offset = new Point(-5,-3);
		
		maxHealth = 800;
				
		// assign blocks-movement to parts of the pulse
		if (entityType <= 3){
			// Every type up to 3, including 0 or negative values, gets a footprint 3 squares wide
			// and 4 tall. Rows 0 and 3 block only ships, while rows 1 and 2 block all movement.
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			}
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovement(true);
			}
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovement(true);
			}
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+3).setBlocksMovementShips(true);
			}
			// isAnimated is only set for types up to 3. Other types leave it unchanged.
			isAnimated = true;
		}
		// Columns 0 and 1 use the same four-row pattern as above. Column 2 blocks all movement in
		// its middle rows only.
		if (entityType == 4){
			for (int i=0;i<=1;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovement(true);
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovement(true);
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+3).setBlocksMovementShips(true);
			}
			map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		// Here only the middle rows are blocked, across 3 columns, and no squares are reserved for
		// ships alone.
		if (entityType == 5){
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovement(true);
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovement(true);
			}
		}
		// Only column 0 is blocked, in rows 1 and 2.
		if (entityType == 6){
			map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
	}

	/**
	 * Sets up an sv hub that cannot move. Types 1 to 4 also spawn turrets and add them to the map.
	 * Only type 5 spawns none.
	 */
	private void setVariables_cloud_eater(int entityType){
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		faction = "sv";
		canBeShot = true;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME; 		
		isEnemy = false;
		isTurret = true;
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		// canBeShotBy_sv is not set here, so for this sv entity it keeps its previous value.
		canBeShotBy_rf = true;

		spritesheet = loadBitmap("cloud_eater_"+entityType);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false; 
				
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();

		xCenter = width/2; 
		yCenter = height/2;		

		turnSpeed = 0f;
		velocity = 0f;
		maxSpeed = 0f;
		acceleration = 0f;
		
		// This reads xCenter before type 1 shifts it, so xyGridLocation.x always stays at width/2.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter-10;

		maxHealth = 800;
		
		if (entityType == 1){
			// Only the turret placement below sees the extra pixel.
			xCenter = width/2 + 1;
			
			hasHitBox = true; 
			hitBoxLength = 245; 
			hitBoxHeight = 85;	
			
			// spawn weapons (turrets).
			Point newOffset = new Point(195,187);	// placement of turrets (xy pixels) relative to map image 
			// This turns a pixel in the sprite image into a map pixel: hub position, minus centre,
			// plus image point. For example, a hub at (1000,600) with centre (123,77) and image
			// point (195,187) gives (1072,710).
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			Point gridOffset = getGridOffset(newOffset); // placement of turrets relative to hub's grid square
			Point pixelOffset = getXYOffset(newOffset); // placement of turrets relative to hub's x,y position
			// TurretList must be empty on entry. Otherwise get(0) to get(3) would return entities
			// added before these turrets.
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(0));
						
			newOffset = new Point(195,267);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(1));

			newOffset = new Point(165,0);
			// yCenter is not subtracted for these two turrets. A y of 0 therefore means the hub's
			// own y, not the top edge of the image.
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(2));

			newOffset = new Point(230,0);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(3));

			// assign blocks-movement
			for (int i=0;i<=5;i++){
				// Type 1 blocks only ships, on a single row 6 squares wide.
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovementShips(true);
			}
		}
	
		// Types 2 to 5 keep xCenter at width/2.
		if (entityType == 2){
			hasHitBox = true; 
			hitBoxLength = 245; 
			hitBoxHeight = 155;	
			
			// spawn weapons (turrets).
			Point newOffset = new Point(100,171);	// placement of turrets (xy pixels) relative to map image 
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			Point gridOffset = getGridOffset(newOffset); // placement of turrets relative to hub's grid square
			Point pixelOffset = getXYOffset(newOffset); // placement of turrets relative to hub's x,y position
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(0));
						
			newOffset = new Point(100,283);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(1));

			newOffset = new Point(260,171);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(2));

			newOffset = new Point(260,283);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(3));

			// assign blocks-movement
			for (int i=0;i<=5;i++){
				// Rows 1 to 3, each 6 squares wide, block ships only.
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+3).setBlocksMovementShips(true);
			}
		}

		if (entityType == 3){
			hasHitBox = true; 
			hitBoxLength = 245; 
			hitBoxHeight = 155;	
			
			// spawn weapons (turrets).
			Point newOffset = new Point(104,154);	// placement of turrets (xy pixels) relative to map image 
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			Point gridOffset = getGridOffset(newOffset); // placement of turrets relative to hub's grid square
			Point pixelOffset = getXYOffset(newOffset); // placement of turrets relative to hub's x,y position
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(0));
						
			newOffset = new Point(104,300);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(1));

			newOffset = new Point(160,144);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(2));

			newOffset = new Point(160,310);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(3));

			newOffset = new Point(214,144);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(4));

			newOffset = new Point(214,310);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_single_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(5));

			newOffset = new Point(368,106);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			// Indices 6 to 9 are double cannons, following the six single cannons.
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(6));

			newOffset = new Point(368,345);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(7));

			newOffset = new Point(458,106);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(8));

			newOffset = new Point(458,345);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(9));
			
			// assign blocks-movement
			for (int i=4;i<=5;i++){
				// The outer rows 0 and 4 cover only columns 4 and 5. The middle rows span all 6
				// columns.
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+3).setBlocksMovementShips(true);
			}
			for (int i=4;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+4).setBlocksMovementShips(true);
			}
		}

		if (entityType == 4){
			hasHitBox = true; 
			hitBoxLength = 245; 
			hitBoxHeight = 155;	
			
			// spawn weapons (turrets).
			Point newOffset = new Point(76,108);	// placement of turrets (xy pixels) relative to map image 
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			Point gridOffset = getGridOffset(newOffset); // placement of turrets relative to hub's grid square
			Point pixelOffset = getXYOffset(newOffset); // placement of turrets relative to hub's x,y position
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(0));
			
			newOffset = new Point(76,348);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(1));
			
			newOffset = new Point(172,126);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(2));

			newOffset = new Point(172,330);
			newOffset = new Point(this.getXYpoint().x - xCenter + newOffset.x,this.getXYpoint().y - yCenter + newOffset.y);   
			gridOffset = getGridOffset(newOffset);
			pixelOffset = getXYOffset(newOffset);
			TurretList.add(new BasicEntity("cl_turret_double_cannon", map, new GridPoint(getGridX()+gridOffset.x, getGridY()+gridOffset.y), pixelOffset, gameContext));		 	
			map.addEntityToGrid(TurretList.get(3));

			// assign blocks-movement
			for (int i=0;i<=2;i++){
				// The outer rows 0 and 4 cover only columns 0 to 2. This mirrors type 3, which
				// uses columns 4 and 5.
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovementShips(true);
			}
			for (int i=0;i<=5;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+3).setBlocksMovementShips(true);
			}
			for (int i=0;i<=2;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+4).setBlocksMovementShips(true);
			}
		}

		if (entityType == 5){
			hasHitBox = true; 
			hitBoxLength = 165; 
			hitBoxHeight = 75;	
			// Only type 5 sets hitBox1Offset here. The other types leave the existing offset in
			// place.
			hitBox1Offset = new Point(-80,0);
			for (int i=0;i<=3;i++){
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+2).setBlocksMovementShips(true);
			}
		}

	}    

}
