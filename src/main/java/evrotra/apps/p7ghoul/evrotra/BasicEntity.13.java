package evrotra.apps.p7ghoul.evrotra;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Holds one entity's state. Each private setVariables method sets it up as a fixed scenery piece:
 * it loads an image, takes the size from that image and centers it, sets every motion value to
 * zero, and marks map grid squares as blocking. All of them read map, mapGridLocation and
 * xyGridLocation, so those must be non-null before any of them runs.
 */
public class BasicEntity {
	
	//---------->>> BasicEntity Core Variables <<<----------//
	
		private GridMap map; 								// The map containing this Entity
		/**
		 * Width, height and the centers are read from this right after loading. A null bitmap
		 * would throw NullPointerException at getWidth.
		 */
		private Bitmap spritesheet;							// The image data
		
		/**
		 * Top-left square of the entity's footprint. Every blocked square is found by adding small
		 * offsets to it, so it is read, never written, by the setup methods.
		 */
		private GridPoint mapGridLocation;					// The x,y position relative to the map grid origin (top left)
		/**
		 * The setup methods write into this existing Point instead of replacing it. Anything else
		 * holding the same Point sees the new values.
		 */
		private Point xyGridLocation; 						// The x,y location of the Entity relative to the containing grid square

		/**
		 * In the grey arena setup this width also decides how many grid columns block movement.
		 */
		private int width;									// Width in pixels
		private int height;									// Height in pixels
		private int xCenter;								// Horizontal center in pixels
		private int yCenter;								// Vertical center in pixels
		
		private float turnSpeed;
		private float acceleration;							// The rate at which velocity changes
		private float velocity;								// The speed that the entity travels on its rotational vector
		private float maxSpeed;								// The theoretical limit to velocity of rotational movement.
		
	//---------->>> Specialized Variables <<<----------//

		private int layer;									// Location in the drawing order
		/**
		 * Every setup method here leaves this false and puts the barrier on the map's grid squares
		 * instead.
		 */
		private boolean blocksMovement;						// Basic barrier
		private boolean emitsTrail;							// If true, the entity spits particles from the appropriate location
		private boolean hasLifespan; 						// This indicates whether the particle has a set amount of time.
		private boolean explodesOnImpact;					// If this is true, the Entity explodes on impact
		private boolean isTouchable;						// The entity can be touched
	
	//---------->>> Aesthetic Entities <<<----------//

		// ("asteroids")
	
	
		private void setVariables_bg_sn_ast_3() {
			// Each blocked square is listed by hand as an offset from mapGridLocation, which is
			// the footprint's top-left square. These lists do not follow the bitmap's size, so a
			// redrawn image needs its list checked. Squares are only ever set to true here.
			// Running a method again, or overlapping two footprints, leaves them blocked, and
			// moving mapGridLocation later does not free the old squares.
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_3");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			// Must come after the bitmap is loaded, since the size is read from it.
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			// Integer division truncates: a 75-pixel-wide image gives xCenter 37, not 37.5.
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
						
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			// Must come after xCenter and yCenter are set. For a 64x96 image this stores (32, 48).
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint inside a 4x4 box, row by row: row 0 columns 1-2, row 1 columns 0-3, row 2
			// columns 0-2, row 3 column 1; ten squares. Offsets reach +3 both ways, so the entity
			// must sit at least three squares inside the map's right and bottom edges.
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_4() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_4");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: row 0 columns 0-2, row 1 columns 0-3, row 2 column 2 only; eight squares.
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_5() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_5");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: rows 0 and 1 columns 1-2, row 2 columns 0-2, row 3 columns 0-1; nine
			// squares. Column 0 stays open in the first two rows.
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+3).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_6() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_6");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Only the top-left square blocks, whatever the image's size.
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_7() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_7");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: row 0 columns 0, 1 and 3 with column 2 left open, row 1 columns 0-3, row
			// 2 columns 0-1; nine squares.
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_8() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_8");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: row 0 column 2 only, then columns 0-2 in rows 1 and 2; seven squares.
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_ast_9() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_ast_9");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint is a single column 0, rows 0-3: a one-wide, four-tall strip.
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);

			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+3).setBlocksMovement(true);
		}
	
	//---------->>> Structural and Ulterior Entities <<<----------//

		// ("Space stations," "tower")
		
		private void setVariables_bg_sn_home_1() {
			// Footprint is the 2x2 block at columns 0-1, rows 0-1.
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_home_1");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_home_2() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_home_2");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint is the full 4x4 block, all sixteen squares from offset (0,0) to (3,3).
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+2).setBlocksMovement(true);

			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+3).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+3).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+3).setBlocksMovement(true);

		}
	
		private void setVariables_bg_sn_home_3() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_home_3");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: row 0 column 1 only, then columns 0-1 in rows 1 to 3; seven squares.
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);

			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+3).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_home_4() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_home_4");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: columns 0-3 in rows 0 and 1, then columns 0-1 in row 2; ten squares.
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
	
		private void setVariables_bg_sn_tower() {
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			spritesheet = loadBitmap("bg_sn_tower");
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.

			// Footprint: row 0 column 1, row 1 columns 0-1, row 2 column 0; four squares on a
			// diagonal.
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+1).setBlocksMovement(true);
			map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
			
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
	//---------->>> ARENA TERRAIN ENTITY <<<--------//		

		// These entities are non-touchable.
		
		private void setVariables_bg_ar_grey_ast(int type) {
			// Unlike the methods above, this one works out its blocked area from the image size
			// instead of a hand-written list, so changing the artwork changes the footprint.
			isTouchable = false;			// The entity cannot be touched
			hasLifespan = false;			// The entity is not going to turn invisible
			explodesOnImpact = false;		// The entity will be present regardless of collisions
			
			// Types 1 to 8 pick the matching image. Zero, negatives and anything above 8 fall
			// through to the type 1 image. Because the footprint below comes from the image size,
			// the fallback also takes type 1's footprint.
			if(type == 1) {
				spritesheet = loadBitmap("bg_ar_grey_ast_1");
			}else if(type == 2) {
				spritesheet = loadBitmap("bg_ar_grey_ast_2");
			}else if(type == 3) {
				spritesheet = loadBitmap("bg_ar_grey_ast_3"); 
			}else if(type == 4) {
				spritesheet = loadBitmap("bg_ar_grey_ast_4");
			}else if(type == 5) {
				spritesheet = loadBitmap("bg_ar_grey_ast_5");
			}else if(type == 6) {
				spritesheet = loadBitmap("bg_ar_grey_ast_6");
			}else if(type == 7) {
				spritesheet = loadBitmap("bg_ar_grey_ast_7");
			}else if(type == 8) {
				spritesheet = loadBitmap("bg_ar_grey_ast_8");
			}else {
				// Also reached for any type outside 1 to 8.
				spritesheet = loadBitmap("bg_ar_grey_ast_1"); // DEFAULT
			}
			
			layer = 0;						// The entity is located on the bottom layer
			blocksMovement = false;			// The entity itself is no barrier; its grid squares block movement
			emitsTrail = false;				// No trail is emitted
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;				// These elements' local center is relative to the image.
			yCenter = height/2;
			
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;					// This is an unmovable object, and the velocity factors represent movement only.
			acceleration = 0;
			
			xyGridLocation.x = xCenter;					// This will set the w/2, h/2 location as the entity's non-grid location
			xyGridLocation.y = yCenter;					// within the grid square.
			
			// Marks every grid square covered by the image as blocking movement.
			int w = width/map.getGridSize();
			// Both divisions are integer divisions and truncate. A grid size of zero throws
			// ArithmeticException here, so the map's grid size must be positive.
			int h = height/map.getGridSize();
			// The loop blocks only whole squares covered by the image. With width 100, height 70
			// and grid size 32, w = 3 and h = 2, so six squares are marked and the leftover pixels
			// block nothing. An image narrower or shorter than one square gives 0 and marks no
			// square at all.
			for(int i = 0; i < w; i++) {
				for(int j = 0; j < h; j++) {
					map.getGridSquare(mapGridLocation.getX()+i,mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}

		}
		
}
