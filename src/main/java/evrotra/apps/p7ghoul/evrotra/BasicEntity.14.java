package evrotra.apps.p7ghoul.evrotra;
import android.graphics.Bitmap;
import android.graphics.Point;

/*
 * Private map-setup routines that reset an entity's default state, load a background
 * sprite by name, and mark the grid squares that block movement for each background
 * variant, plus small setters for the animation flag and the cannon cooldowns.
 */
public class BasicEntity {
    private float acceleration;
    private boolean blocksMovement;
    private boolean explodesOnImpact;
    private boolean hasLifespan;
    private int height;
    private boolean isTouchable;
    private int layer;
    private float maxSpeed;
    private Bitmap spritesheet;
    private float turnSpeed;
    private float velocity;
    private int width;
    private int xCenter;
    private int yCenter;
    private GridMap map;
    private int foreCannonCooldown;
    private int foreCannonCooldown_big;
    private int left_broadsideCannonCooldown;
    private int left_broadsideCannonCooldown_big;
    private int right_broadsideCannonCooldown;
    private int right_broadsideCannonCooldown_big;
    private int rearCannonCooldown;
    private int rearCannonCooldown_big;
    private boolean emitsTrail;
    private boolean isAnimated;
    /**
     * This is the grid square matching the sprite's top-left corner. The blocking loops add
     * offsets starting at 0 from it.
     */
    private GridPoint mapGridLocation;
    private Point xyGridLocation;

    /**
     * This routine resets a background to static, untouchable defaults and marks its grid
     * footprint as blocking. It requires map, mapGridLocation and xyGridLocation to be non-null
     * and loadBitmap to return a bitmap. It only ever sets squares to blocking and never clears
     * them, so overlapping backgrounds accumulate blocked squares.
     */
    private void setVariables_bg_ar_templetown() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // The sprite must be loaded before width and height are read below, since they come from
        // its dimensions.
        spritesheet = loadBitmap("bg_ar_templetown");
        layer = 0;
        // The entity itself does not block. Collision is expressed only through the grid squares
        // marked at the end of this routine.
        blocksMovement = false;
        emitsTrail = false;

        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // The centre rounds down for odd sizes. For example, a width of 101 gives an xCenter of
        // 50.
        xCenter = width / 2;
        yCenter = height / 2;

        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;

        // This stores the sprite's centre in pixels relative to the sprite, not a map position.
        // For example, a 320 by 192 sprite gives (160, 96).
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;

        // Integer division drops any partial square. For example, a 300-pixel-wide sprite on a
        // 64-pixel grid gives 4 squares (256 px), so the last 44 px are never blocked. A sprite
        // narrower than one square gives 0 and blocks nothing. A grid size of 0 throws
        // ArithmeticException here.
        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                // There is no bounds check here. The caller must place mapGridLocation so that the
                // whole width-by-height footprint lies inside the map.
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }


    private void setVariables_bg_ar_tower_fortress() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_ar_tower_fortress");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }


    private void setVariables_bg_ar_ldock() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_ar_ldock");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Upper half blocked across the full width
        for (int x = 0; x < blockWidthInSquares; x++) {
            // With an odd row count the middle row belongs to the lower half. For example, 5 rows
            // gives rows 0 and 1 fully blocked here, and rows 2 to 4 handled by the next loop.
            for (int y = 0; y < blockHeightInSquares / 2; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }

        // Lower half blocked only on the right side
        for (int x = blockWidthInSquares / 2; x < blockWidthInSquares; x++) {
            for (int y = blockHeightInSquares / 2; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }


    private void setVariables_bg_ar_moldfarm() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_ar_moldfarm");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Upper half blocked across the full width
        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares / 2; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }

        // Lower half blocked only on the left side
        for (int x = 0; x < blockWidthInSquares / 2; x++) {
            for (int y = blockHeightInSquares / 2; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }

    private void setVariables_bg_ar_spherical_village() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_ar_spherical_village");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }

    private void setVariables_bg_ar_asteroidcity() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_ar_asteroidcity");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Fixed 10x9 rounded outline, clipped to the map bounds
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 9; y++) {
                // Squares past the right or bottom map edge are skipped. Only the upper bound is
                // checked, so mapGridLocation must not be negative.
                if (mapGridLocation.getX() + x < map.getMapSize().getX() &&
                        mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    if (y == 0 && (x == 2)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x >= 2 && x <= 8)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 2 && (x >= 0 && x <= 8)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if ((y == 3 || y == 4 || y == 5) && (x >= 0 && x <= 9)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 6 && (x >= 1 && x <= 8)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 7 && (x >= 2 && x <= 7)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 8 && (x >= 3 && x <= 6)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    private void setVariables_bg_pg_docks(int whichBackground) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // An unknown variant number falls back to the docks_1 sprite.
        if (whichBackground == 1) {
            spritesheet = loadBitmap("bg_pg_docks_1");
        } else if (whichBackground == 2) {
            spritesheet = loadBitmap("bg_pg_docks_2");
        } else if (whichBackground == 3) {
            spritesheet = loadBitmap("bg_pg_docks_3");
        } else {
            spritesheet = loadBitmap("bg_pg_docks_1");
        }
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();


        // Only variants 1 to 3 mark squares. Any other value still loads the docks_1 sprite above
        // but leaves every square passable.
        if (whichBackground == 1) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    // These column ranges are hard-coded. They only take effect where x and y fall
                    // inside the sprite's square count, so a smaller sprite silently loses part of
                    // the shape.
                    if (y == 0 && (x >= 2 && x <= 3)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x >= 0 && x <= 3)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 2 && (x >= 0 && x <= 1)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        } else if (whichBackground == 2) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    if (y == 0 && (x >= 1 && x <= 3)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x >= 1 && x <= 2)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 2 && (x >= 0 && x <= 1)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        } else if (whichBackground == 3) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    // Rows 0, 2 and 3 are blocked across the full width, while row 1 blocks only
                    // column 1. Rows beyond the sprite's height are never reached.
                    if (y == 0) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x == 1)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 3) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    private void setVariables_bg_pg_forts(int whichBackground) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        if (whichBackground == 1) {
            spritesheet = loadBitmap("bg_pg_forts_1");
        } else if (whichBackground == 2) {
            spritesheet = loadBitmap("bg_pg_forts_2");
        } else if (whichBackground == 3) {
            spritesheet = loadBitmap("bg_pg_forts_3");
        } else if (whichBackground == 4) {
            spritesheet = loadBitmap("bg_pg_forts_4");
        } else {
            spritesheet = loadBitmap("bg_pg_forts_1");
        }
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Only variants 1 to 4 mark squares. Any other value loads the forts_1 sprite but blocks
        // nothing.
        if (whichBackground == 1) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        } else if (whichBackground == 2) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        } else if (whichBackground == 3) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        } else if (whichBackground == 4) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    // Only row 1 blocks movement. A sprite shorter than 2 squares blocks nothing.
                    if (y == 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    private void setVariables_bg_gy_garbage(int whichBackground) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // Every variant, including the fallback, blocks its whole footprint, so the variant number
        // only changes the sprite.
        if (whichBackground == 1) {
            spritesheet = loadBitmap("bg_gy_garbage_1");
        } else if (whichBackground == 2) {
            spritesheet = loadBitmap("bg_gy_garbage_2");
        } else if (whichBackground == 3) {
            spritesheet = loadBitmap("bg_gy_garbage_3");
        } else if (whichBackground == 4) {
            spritesheet = loadBitmap("bg_gy_garbage_4");
        } else if (whichBackground == 5) {
            spritesheet = loadBitmap("bg_gy_garbage_5");
        } else if (whichBackground == 6) {
            spritesheet = loadBitmap("bg_gy_garbage_6");
        } else if (whichBackground == 7) {
            spritesheet = loadBitmap("bg_gy_garbage_7");
        } else {
            spritesheet = loadBitmap("bg_gy_garbage_1");
        }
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }

    }

    private void setVariables_bg_gy_brock_sungod() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_gy_brock_sungod");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Cross shape: row 2 and column 2 block movement
        for (int x = 0; x < blockWidthInSquares; x++) {
            // Row 2 and column 2 are written without checking them against the footprint. The
            // sprite must span at least 3 squares each way, or the cross lands outside it. The
            // centre square is set twice, which is harmless because the call only ever sets true.
            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
        }

        for (int y = 0; y < blockHeightInSquares; y++) {
            map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + y).setBlocksMovement(true);
        }
    }

    private void setVariables_bg_gy_sungod() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        spritesheet = loadBitmap("bg_gy_sungod");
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        for (int x = 0; x < blockWidthInSquares; x++) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
            }
        }
    }

    private void setVariables_bg_gy_brockship(int whichBackground) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        if (whichBackground == 1) {
            spritesheet = loadBitmap("bg_gy_brockship_1");
        } else if (whichBackground == 2) {
            spritesheet = loadBitmap("bg_gy_brockship_2");
        } else if (whichBackground == 3) {
            spritesheet = loadBitmap("bg_gy_brockship_3");
        } else {
            spritesheet = loadBitmap("bg_gy_brockship_1");
        }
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Any value other than 2, including out-of-range ones, takes the full-block path. This
        // matches the knifeship_1-style fallback sprite choice, since the fallback here is
        // brockship_1.
        if (whichBackground != 2) {
            for (int x = 0; x < blockWidthInSquares; x++) {
                for (int y = 0; y < blockHeightInSquares; y++) {
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        } else {
            // Variant 2 leaves its top row passable
            for (int x = 0; x < blockWidthInSquares; x++) {
                // Starting at y = 1 keeps row 0 passable for variant 2.
                for (int y = 1; y < blockHeightInSquares; y++) {
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        }
    }

    private void setVariables_bg_gy_knifeship(int whichBackground) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        if (whichBackground == 1) {
            spritesheet = loadBitmap("bg_gy_knifeship_1");
        } else if (whichBackground == 2) {
            spritesheet = loadBitmap("bg_gy_knifeship_2");
        } else {
            spritesheet = loadBitmap("bg_gy_knifeship_1");
        }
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

        int blockWidthInSquares = width / map.getGridSize();
        int blockHeightInSquares = height / map.getGridSize();

        // Only variants 1 and 2 mark squares. Any other value loads the knifeship_1 sprite but
        // blocks nothing.
        if (whichBackground == 1) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                for (int x = 0; x < blockWidthInSquares; x++) {
                    // Row 0 blocks from column 4 rightwards and row 1 blocks columns 0 to 4. The
                    // two rows overlap only at column 4, giving a diagonal edge.
                    if (y == 0 && (x > 3)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x < 5)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        } else if (whichBackground == 2) {
            for (int y = 0; y < blockHeightInSquares; y++) {
                for (int x = 0; x < blockWidthInSquares; x++) {
                    // Row 0 blocks from column 2 and row 1 blocks columns 0 to 2. They overlap at
                    // column 2.
                    if (y == 0 && (x > 1)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    if (y == 1 && (x < 3)) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    public void setIsAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    /**
     * This sets all four small-cannon cooldowns to the same value. The big-cannon cooldowns are
     * left untouched.
     */
    public void setFiringCooldown(int fireCoolDown) {
        foreCannonCooldown = fireCoolDown;
        left_broadsideCannonCooldown = fireCoolDown;
        right_broadsideCannonCooldown = fireCoolDown;
        rearCannonCooldown = fireCoolDown;
    }

    /**
     * This sets all four big-cannon cooldowns to the same value. The small-cannon cooldowns are
     * left untouched.
     */
    public void setFiringCooldownBig(int fireCoolDown_big) {
        foreCannonCooldown_big = fireCoolDown_big;
        left_broadsideCannonCooldown_big = fireCoolDown_big;
        right_broadsideCannonCooldown_big = fireCoolDown_big;
        rearCannonCooldown_big = fireCoolDown_big;
    }

}
