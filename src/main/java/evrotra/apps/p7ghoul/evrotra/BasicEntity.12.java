package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Bitmap;
import android.graphics.Point;

// Private setup helpers that configure an entity's sprite, size, position, and the map grid
// squares it blocks for several kinds of entities, such as ships, silos, stations, and asteroids.
public class BasicEntity {

	/* How long to hold the dead ship sprite */
	private static int SHIP_DEATH_DECAY_TIME = 600;

	public String faction;

	private GridMap map;
	private GridPoint mapGridLocation;
	private Point xyGridLocation;
	private Bitmap spritesheet;
	private int layer;
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private float turnSpeed;
	private float velocity;
	private boolean isTouchable;
	private boolean hasLifespan;
	private boolean explodesOnImpact;
	private boolean blocksMovement;
	private boolean emitsTrail;
	private float maxSpeed;
	private float acceleration;
	private boolean isShip;

	private boolean canBeShot;
	private boolean hasDeathDecayTimer;
	private int deathDecayTime;

	private int maxHealth;
	private int collisionRadius;

	/* Can only be shot by some factions */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;

	private boolean hasHitBox;
	private int hitBoxLength;
	private int hitBoxHeight;
	private boolean isEnemy;

	/**
	 * Sets up piece q of the left sevone sprite; q picks both the bitmap suffix and the grid
	 * footprint. Only q from 1 to 4 marks grid squares, and any other q still gets the sprite and
	 * stats.
	 */
	private void setVariables_sevone_left(int q) {
		isTouchable = false;

		hasLifespan = false;
		explodesOnImpact = false;
		faction = "pr";
		canBeShot = true;
		hasDeathDecayTimer = true;
		// Ships and the vc fuel station share this decay time. It is a non-final static, so
		// changing it affects every entity set up afterwards.
		deathDecayTime = SHIP_DEATH_DECAY_TIME;

		isShip = true;

		// Only rf, vc and sv are set here; canBeShotBy_pr is left as it was, which is false on a
		// fresh object.
		canBeShotBy_rf = true;

		canBeShotBy_vc = true;
		canBeShotBy_sv = true;

		spritesheet = loadBitmap("bg_sevone_left_" + q);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		// The bitmap must be loaded before these lines, since every size and center value is read
		// from it.
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		// Integer division rounds down: an 81 by 60 sprite gives xCenter 40, yCenter 30 and
		// collisionRadius 30.
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		collisionRadius = height / 2;

		// This copies the center before the q == 5 branch below adjusts yCenter, so for q == 5
		// xyGridLocation.y stays at the unshifted half height.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		maxHealth = 800;

		if (q == 1) {
			for (int x = 0; x <= 3; x++) {
			}
			for (int x = 1; x <= 3; x++) {
				// Grid offsets are added to mapGridLocation, so the footprint extends right and
				// down from that square. map and mapGridLocation must already be set, or these
				// calls fail.
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 1; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 2) {
			// Row 0 is marked with setBlocksMovementShips, while rows 1 and 2 use
			// setBlocksMovement; q == 1 marks nothing in row 0.
			for (int x = 1; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 1; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 1; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 3) {
			// Piece 3 marks only columns 2 and 3, so rows 0 to 2 give six squares; piece 4 narrows
			// this to column 2 alone.
			for (int x = 2; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 2; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 2; x <= 3; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 4) {
			for (int x = 2; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 2; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 2; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 5) {
			// Piece 5 drops collisionRadius to zero and moves the center down one pixel; it marks
			// no grid squares.
			yCenter = yCenter + 1;

			collisionRadius = 0;

			for (int y = 2; y <= 2; y++) {
			}
			for (int y = 2; y <= 2; y++) {
			}
			for (int y = 2; y <= 2; y++) {
			}
		}

	}

	/**
	 * Mirror of setVariables_sevone_left for the right pieces; here the footprint starts at column
	 * 0 instead of column 1 or 2.
	 */
	private void setVariables_sevone_right(int q) {
		isTouchable = false;

		hasLifespan = false;
		explodesOnImpact = false;
		faction = "pr";
		canBeShot = true;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;

		isShip = true;

		canBeShotBy_rf = true;

		canBeShotBy_vc = true;
		canBeShotBy_sv = true;

		spritesheet = loadBitmap("bg_sevone_right_" + q);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		collisionRadius = height / 2;

		// This copies the center before the q == 5 branch below adjusts yCenter, so for q == 5
		// xyGridLocation.y stays at the unshifted half height.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		maxHealth = 800;

		if (q == 1) {
			for (int x = 0; x <= 2; x++) {
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 2) {
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 3) {
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 0; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 4) {
			for (int x = 1; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 0)
						.setBlocksMovementShips(true);
			}
			for (int x = 1; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 1).setBlocksMovement(true);
			}
			for (int x = 1; x <= 2; x++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		if (q == 5) {
			yCenter = (yCenter + 1);

			collisionRadius = 0;

			for (int y = 2; y <= 2; y++) {
			}
			for (int y = 2; y <= 2; y++) {
			}
			for (int y = 2; y <= 2; y++) {
			}
		}

	}

	private void setVariables_bg_blocks_player() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("_null");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// This marks the origin square with setBlocksMovementPlayer only; it changes no other
		// blocking flag and leaves the shootable fields untouched.
		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovementPlayer(true);
	}

	private void setVariables_bg_ms_large_silo(int q) {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_large_silo_" + q);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// Five squares in a plus shape around (1, 1): its four neighbours plus the center.
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 2).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_processing_plant() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_processing_plant");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		// The drawn position is offset from the sprite center by +20 and +40 pixels, independent
		// of the grid footprint.
		xyGridLocation.x = xCenter + 20;
		xyGridLocation.y = yCenter + 40;

		// Six columns (2 to 7) by four rows (1 to 4) give 24 squares; the two lines after this add
		// column 1 at rows 3 and 4, making 26.
		for (int x = 2; x <= 7; x++) {
			for (int y = 1; y <= 4; y++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + y).setBlocksMovement(true);
			}
		}
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 4).setBlocksMovement(true);
	}

	private void setVariables_bg_vc_fuel_station() {

		isTouchable = false;
		isEnemy = true;
		canBeShot = true;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;

		// canBeShotBy_vc is not set here and keeps its prior value, false on a fresh object.
		// faction is also left unset.
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_vc_fuel_station");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;

		// Far lower than the 800 given to sevone pieces.
		maxHealth = 35;

		hasHitBox = true;
		// The hit box is half the sprite size in each axis, for example 20 by 15 for a 40 by 30
		// sprite.
		hitBoxLength = (int) (width / 2);
		hitBoxHeight = (int) (height / 2);

		xyGridLocation.x = xCenter - 20;
		xyGridLocation.y = yCenter - 20;

		// Blocks a 3 by 3 block, nine squares, starting at mapGridLocation.
		for (int x = 0; x <= 2; x++) {
			for (int y = 0; y <= 2; y++) {
				map.getGridSquare(mapGridLocation.getX() + x,
						mapGridLocation.getY() + y).setBlocksMovement(true);
			}
		}
	}

	/**
	 * The caller supplies the bitmap name. No grid square is marked, so a doodad never blocks
	 * movement.
	 */
	private void setVariables_Doodad(String bmp) {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap(bmp);
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	}

	private void setVariables_bg_ms_small_silo_1() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_1");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		// All six small silos block just the origin square and differ only in bitmap and pixel
		// offset.
		xyGridLocation.x = xCenter - 20;
		xyGridLocation.y = yCenter - 10;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_2() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_2");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter - 10;
		xyGridLocation.y = yCenter;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_3() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_3");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter - 20;
		xyGridLocation.y = yCenter - 20;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_4() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_4");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter - 20;
		xyGridLocation.y = yCenter - 20;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_5() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_5");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter + 10;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_6() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ms_small_silo_6");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter + 10;

		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
	}

	private void setVariables_bg_sn_ast_1() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_1");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// Three squares: (1, 0), (0, 1) and (1, 1), leaving (0, 0) open.
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
	}

	private void setVariables_bg_sn_ast_2() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_2");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (int) (width / 2);
		yCenter = (int) (height / 2);
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// Ten squares in all, spread over rows 0 to 3 of a 4 by 4 block.
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3,
				mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2,
				mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2,
				mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3,
				mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2,
				mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3,
				mapGridLocation.getY() + 3).setBlocksMovement(true);
	}

}
