package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Bitmap;
import android.graphics.Point;

/*
 * Private setup routines that configure an entity's sprite, size, center and
 * movement values, and mark grid squares as blocking movement for various wall,
 * city and plant backgrounds.
 */
public class BasicEntity {
	/**
	 * Pixel offset of the sprite's centre from its top-left corner, set to half the bitmap size by
	 * each setup method.
	 */
	private int xCenter, yCenter;
	private Point xyGridLocation;
	/**
	 * Top-left grid square of the entity on the map. Each setup method marks blocked squares as
	 * column and row offsets (i, j) from it.
	 */
	private GridPoint mapGridLocation;
	/**
	 * All four motion values are zero for every background set up here, so these entities never
	 * move.
	 */
	private float velocity, turnSpeed, maxSpeed, acceleration;
	private Bitmap spritesheet;
	private int width, height, layer;
	private boolean blocksMovement, isTouchable, hasLifespan, explodesOnImpact, emitsTrail;
	private GridMap map;
	/**
	 * Loads the small wall sprite, zeroes all motion values, and marks the grid squares under the
	 * sprite as blocking.
	 */
	private void setVariables_bg_pg_wall_small() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_wall_small");
		layer = 0;
		// The entity itself is not a blocker. Blocking comes only from the grid squares marked at
		// the end of this method.
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		// Integer halves, so an odd 33 px width gives a centre of 16.
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		// This writes into an existing Point, so xyGridLocation must be non-null before this runs.
		// The same holds for map and mapGridLocation, which every setup method reads.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Integer division drops any partial cell. A 100 px wide sprite on a 32 px grid gives w =
		// 3, so only 96 px are covered and the last 4 px never mark a square. A sprite narrower
		// than one cell gives 0 and marks nothing.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				// Squares past the map's right or bottom edge are skipped, so a wall placed near
				// the edge is clipped rather than indexed beyond the map. Only the upper bound is
				// tested here.
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
					// Row j = 0 stays passable. Every column in the remaining rows blocks.
					if (j>=1) {
						// Marking only ever sets a square to blocking and never clears it, so
						// overlapping backgrounds add up their blocked squares.
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
				}
			}
	}
	private void setVariables_bg_pg_wall_small_tilted() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_wall_small_tilted");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
						// Unlike the untilted wall, every square under the sprite blocks,
						// including row 0.
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
				}
			}
	}
	private void setVariables_bg_pg_wall_gov() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_wall_gov");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
						// Blocked shape by row: row 0 only column 1, row 1 columns 0 to 2, rows 2
						// and beyond every column.
						if (j==0) {
							if (i==1)
								map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
									.setBlocksMovement(true);
						}
						else if (j==1) {
							if (i<=2)
								map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
									.setBlocksMovement(true);
						}
						else if (j>=2){
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
						}
				}
			}
	}
	private void setVariables_bg_pg_wall_gov_tilted() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_wall_gov_tilted");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
						// Blocked shape by row: row 0 only column 1, rows 1 and 2 every column,
						// rows 3 and beyond columns 0 and 1.
						if (j==0) {
							if (i==1)
								map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
									.setBlocksMovement(true);
						}
						else if (j==1 || j==2){
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
						}
						else {
							if (i<=1)
								map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
									.setBlocksMovement(true);
						}
				}
			}
	}
	private void setVariables_bg_pg_wall_city() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_wall_city");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
					// Rows 0 and 1 block only columns 1 and 2. Rows 2 and beyond block every
					// column.
					if (j<=1) {
						if (i==1 || i==2)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					else if (j>=2){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
				}
			}
	}
	private void setVariables_bg_pg_circlecity() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_circlecity");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// The footprint is a fixed 6 by 6 square block, not taken from the bitmap size. Its rows
		// run 2, 4, 6, 6, 4 and 2 squares wide, centred on columns 2 and 3.
		for (int i=0; i<6; i++)
			for (int j=0; j<6; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
					if (j==0) {
						if (i==2 || i==3)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==1) {
						if (i>=1 && i<=4)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==2) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
					if (j==3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
					if (j==4) {
						if (i>=1 && i<=4)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==5) {
						if (i==2 || i==3)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
				}
			}
	}
	private void setVariables_bg_pg_sidewayscirclecity() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_sidewayscirclecity");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for (int i=0; i<w; i++)
			for (int j=0; j<h; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
					// Per row: row 0 column 2; rows 1 and 4 columns 1 and 2; rows 2 and 3 columns
					// 0 to 2; row 5 column 1. Columns past 2 never block, even when w is larger.
					if (j==0) {
						if (i==2)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==5) {
						if (i==1)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==1 || j==4) {
						if (i==1 || i==2)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j>=2 && j<=3) {
						if (i>=0 && i<=2)
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
				}
			}
	}
	private void setVariables_bg_pg_tiltedcirclecity() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_pg_tiltedcirclecity");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// The footprint is a fixed 6 wide by 5 tall block, not taken from the bitmap size. Rows 0
		// and 4 block columns 2 and 3, and rows 1 to 3 block all six.
		for (int i=0; i<6; i++)
			for (int j=0; j<5; j++) {
				if (mapGridLocation.getX()+i < map.getMapSize().getX() &&
						mapGridLocation.getY()+j < map.getMapSize().getY()) {
					if (j==0) {
						if (i>=2 && i<=3)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
					if (j==1) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
					if (j==2) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
					if (j==3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
							.setBlocksMovement(true);
					}
					if (j==4) {
						if (i>=2 && i<=3)
							map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j)
								.setBlocksMovement(true);
					}
				}
			}
	}
	private void setVariables_bg_vc_Processing_Plant() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_vc_processing_plant");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;

		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// A fixed 4 by 3 block of squares starting at mapGridLocation is marked, with no check
		// against the map size.
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+0).setBlocksMovement(true);
		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+2).setBlocksMovement(true);
	}
	private void setVariables_bg_vc_Processing_Plant_Piece(int part) {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		// Any part other than 1 loads the second piece, so part 0 or 7 both give piece_2.
		if (part==1)
			spritesheet = loadBitmap("bg_vc_processing_plant_piece_1");
		else
			spritesheet = loadBitmap("bg_vc_processing_plant_piece_2");
			
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;

		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Only the single square at mapGridLocation is marked, whichever piece is loaded.
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}
	private void setVariables_bg_cloudeater(int part) {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		// The part number is appended directly to the resource name, so part 3 loads
		// "bg_cloudeater3".
		spritesheet = loadBitmap("bg_cloudeater"+part);
			
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;

		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Only parts 1 to 5 mark squares. Any other part still loads its bitmap but blocks
		// nothing. Rows are offsets from mapGridLocation, and row 0 is never marked for any part.
		if (part==1) {
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+3)
					.setBlocksMovement(true);
		}
		
		if (part==2) {
			for (int i=3; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+3)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+4)
					.setBlocksMovement(true);
		}
		
		if (part==3) {
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+3)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+4)
					.setBlocksMovement(true);
		}
		
		if (part==4) {
			for (int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2)
					.setBlocksMovement(true);
			for (int i=0; i<=4; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+3)
					.setBlocksMovement(true);
			for (int i=0; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+4)
					.setBlocksMovement(true);
		}
		
		if (part==5) {
			for (int i=0; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2)
					.setBlocksMovement(true);
			for (int i=0; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+3)
					.setBlocksMovement(true);
		}
	}
}
