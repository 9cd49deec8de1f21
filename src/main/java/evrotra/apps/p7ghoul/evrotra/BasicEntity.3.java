package evrotra.apps.p7ghoul.evrotra;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Holds one entity's grid position, motion, sprite and interaction flags. Each setVariables_
 * method overwrites all of them for one kind of entity, except that only the thrust and hardpoint
 * setups touch spritesheet_disabled, and the map border keeps the previous spritesheet for codes
 * it does not list.
 */
public class BasicEntity {
    // core variables:
    /**
     These variables tell the engine how an entity will behave in the grid.
     */
    private Point xyGridLocation;
    /**
     * Every setup shown sets all four motion values to 0, so none of these entities moves in the
     * grid.
     */
    private float acceleration;
    private float velocity;
    private float maxSpeed;
    private float turnSpeed;

    /**
     These variables tell the engine how an entity will be rendered on screen.
     */
    private Bitmap spritesheet;
    /**
     * Only the thrust and hardpoint setups assign this; every other setup leaves whatever value it
     * already had.
     */
    private Bitmap spritesheet_disabled;
    /**
     * Half the sprite size, found by integer division, so odd sizes round down: a 65 px wide
     * sprite gives xCenter 32.
     */
    private int xCenter;
    private int yCenter;
    private int width;
    private int height;
    /**
     * Values used here: 0 backdrop, 2 map border, 5 map, thrust and hardpoint buttons, 6 dialogue
     * next button.
     */
    private int layer;

    /**
     These variables tell the engine how the entity will behave during interaction with other entities.
     */
    private boolean isTouchable; // might be clickable or just an object that exists on the screen map
    private boolean hasLifespan; // [if false, the entity is permanent and not removable]
    private boolean explodesOnImpact; // might have special behaviour on collision with other entities
    private boolean blocksMovement; // can be used for movement resolution
    private boolean emitsTrail;

    // dynamic, game-specific variables applied to an entity:
    private int screenWidth;
    /**
     * Both screen sizes must be set before any setup runs, since the backdrop, dialogue, map and
     * button positions are computed from them.
     */
    private int screenHeight;
    /**
     * Must be set before setVariables_ui_thrustButton, which reads the player ship type from it.
     */
    private GridMap map;

    /**
     * The backdrop key is built into the bitmap name, for example "bg_backdrop_" + key + "_small".
     */
    private void setVariables_bg_backdrop(String backdrop) {
        /**
         Sets values for a map backdrop.
         Requires keyword describing backdrop.
         */

        // must pick apropriate size based on screen size

        // does not interact other entities:
        isTouchable = false; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // determine size based on overall screen size:
        if ((screenWidth < 800) && (screenHeight < 480)) {
            // Small is chosen only when both sides are below 800x480. An 800x400 screen gets the
            // large bitmap, because its width is not below 800.
            spritesheet = loadBitmap("bg_backdrop_" + backdrop + "_small");
        }
        else {
            spritesheet = loadBitmap("bg_backdrop_" + backdrop + "_large");
        }
        // The position below is the screen center, not a grid cell: a 1280x720 screen gives (640,
        // 360).
        layer = 0;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // Must follow the bitmap load, because the size is read from the loaded spritesheet.
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;

        // place in the center of the visible screen area.
        xyGridLocation = new Point((screenWidth / 2), (screenHeight / 2));
    }

    /**
     * Places the dialogue "next" button using the screen size and the button's own sprite size.
     */
    private void setVariables_ui_dialogueNextButton() {
        /**
         Sets values for the UI element of the dialogue "next" button.
         Requires no parameters.
         */

        // interacts other entities:
        isTouchable = true; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // fixed bitmap:
        spritesheet = loadBitmap("ui_dialogue_next_button");
        layer = 6;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        // xCenter and yCenter must be set before the position below. With a 1280x720 screen and a
        // 100x40 sprite it is (640 + 326 + 50, 720 - 20 - 60) = (1016, 640), so position minus
        // half the sprite size is 326 px right of the screen center and 60 px above the bottom.
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;

        // place right of the screen center, near the bottom edge.
        xyGridLocation = new Point((screenWidth / 2) + 326 + xCenter, screenHeight - yCenter - 60);
    }

    /**
     * Places the map button from the screen width and the button's sprite size.
     */
    private void setVariables_ui_mapButton() {
        /**
         Sets values for the persistent UI element of the in-game map button.
         Requires no parameters.
         */

        // interacts other entities:
        isTouchable = true; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // fixed bitmap:
        spritesheet = loadBitmap("ui_map_button");
        layer = 5;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        // The position below uses width, so it must come after the size lines. A 1280 px wide
        // screen and a 64x64 sprite give (1216, 64).
        acceleration = 0;

        // place in the upper right corner of the screen.
        xyGridLocation = new Point(screenWidth - width, height);
    }

    /**
     * m picks the bitmap. Only 0-3 and 5-8 have cases; 4 and any other value load nothing.
     */
    private void setVariables_map_border(int m) {
        /**
         Sets the grid borders
         */

        // border does not interact with other entities:
        isTouchable = false; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // select the correct bitmap based on the type of frame border:
        switch (m) {
            // Each listed code loads exactly one bitmap; none of them also sets
            // spritesheet_disabled.
            case 0:
                spritesheet = loadBitmap("map_border_ulc");
                break;
            case 1:
                spritesheet = loadBitmap("map_border_u");
                break;
            case 2:
                spritesheet = loadBitmap("map_border_urc");
                break;
            case 3:
                spritesheet = loadBitmap("map_border_l");
                break;
            case 5:
                spritesheet = loadBitmap("map_border_r");
                break;
            case 6:
                spritesheet = loadBitmap("map_border_blc");
                break;
            case 7:
                spritesheet = loadBitmap("map_border_b");
                break;
            case 8:
                spritesheet = loadBitmap("map_border_brc");
                break;
            // An unlisted code keeps the previous spritesheet, so the size lines below read that
            // bitmap; if none was ever loaded, getWidth() is called on null.
            default:
                break;
        }
        layer = 2;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        // Borders are always placed at (0,0), whatever m is.
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;

        // Position is fixed here and does not depend on m or on the screen size.
        xyGridLocation = new Point(0,0);
    }

    /**
     * Engine types 1, 2 and 3 have their own bitmaps. Any other value uses the type 2 pair, so
     * both spritesheets are always assigned.
     */
    private void setVariables_ui_thrustButton(int playershipEngine) {
        /**
         Sets values for the persistent UI element of the player-controlled ship in-game thrust button.
         Requires the player ship's engine type.
         */

        // functions as clickable thrust button (obviously)
        isTouchable = true; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // pick bitmaps based on the engine type:
        if (playershipEngine == 1) {
            // Each engine type loads a normal bitmap and a "_grey" one for the disabled state.
            spritesheet = loadBitmap("ui_thrust_button_1");
            spritesheet_disabled = loadBitmap("ui_thrust_button_1_grey");
        } else if (playershipEngine == 2) {
            spritesheet = loadBitmap("ui_thrust_button_2");
            spritesheet_disabled = loadBitmap("ui_thrust_button_2_grey");
        } else if (playershipEngine == 3) {
            spritesheet = loadBitmap("ui_thrust_button_3");
            spritesheet_disabled = loadBitmap("ui_thrust_button_3_grey");
        } else {
            // Fallback for unknown engine types, the same as engine type 2.
            spritesheet = loadBitmap("ui_thrust_button_2");
            spritesheet_disabled = loadBitmap("ui_thrust_button_2_grey");
        }
        layer = 5;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;

        // depending on the player's ship type, get the thrust button coordinates:
        String playerShipToLoad = map.getPlayerShipType();
        // The ship type must not be null, because equals is called on it. Only the position
        // depends on the ship; the bitmaps depend only on the engine type.
        if (playerShipToLoad.equals("pr_frigate")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("vc_harrasser")) {
            xyGridLocation = new Point(99, (screenHeight / 2) + 165);
        } else if (playerShipToLoad.equals("pr_procyon")) {
            xyGridLocation = new Point(99, (screenHeight / 2) + 179);
        } else if (playerShipToLoad.equals("pr_ross")) {
            xyGridLocation = new Point(99, (screenHeight / 2) + 179);
        } else if (playerShipToLoad.equals("pr_shoemaker")) {
            xyGridLocation = new Point(99, (screenHeight / 2) + 179);
        } else if (playerShipToLoad.equals("pr_nova")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 179);
        } else if (playerShipToLoad.equals("pr_yidilzi")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 179);
        } else if (playerShipToLoad.equals("vc_guard")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 163);
        } else if (playerShipToLoad.equals("vc_cruiser")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("confidence")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("selfish_sister")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("sv_seeker")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 161);
        } else if (playerShipToLoad.equals("sv_stinger")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("sv_scavenger")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("sv_cruiser")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 138);
        } else if (playerShipToLoad.equals("rf_decree")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 161);
        } else if (playerShipToLoad.equals("rf_hammer")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else if (playerShipToLoad.equals("rf_phantom")) {
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        } else {
            // Unknown ship types get the same spot as pr_frigate, (100, screenHeight/2 + 178): y =
            // 538 on a 720 px high screen.
            xyGridLocation = new Point(100, (screenHeight / 2) + 178);
        }
    }

    /**
     * Sets up the first hardpoint button. The ship type chooses both the position and the bitmap
     * prefix (left, fore or ul), and weaponToUse is added to the names, with "_grey" for the
     * disabled one. The ship type must not be null.
     */
    private void setVariables_ui_hardpointButton_1(String playerShipToLoad, String weaponToUse, int newHardpointRating) {
        /**
         Sets values for the persistent UI element hardpoint on the ship.
         */

        // functions as clickable weapon button (obviously)
        isTouchable = true; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // pick location and bitmaps based on the ship type:
        if (playerShipToLoad.equals("pr_frigate")) {
            // Positions are offsets from the vertical screen center. pr_frigate on a 720 px high
            // screen gives (47, 311).
            xyGridLocation = new Point(47, (screenHeight / 2) - 49);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("vc_harrasser")) {
            xyGridLocation = new Point(99, (screenHeight / 2) - 130);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("vc_guard")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 88);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("vc_cruiser")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_procyon")) {
            xyGridLocation = new Point(50, (screenHeight / 2) + 35);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_ross")) {
            xyGridLocation = new Point(50, (screenHeight / 2) - 22);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_shoemaker")) {
            xyGridLocation = new Point(50, (screenHeight / 2) - 65);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_nova")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_yidilzi")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_seeker")) {
            xyGridLocation = new Point(99, (screenHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_stinger")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 121);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_scavenger")) {
            xyGridLocation = new Point(50, (screenHeight / 2) - 21);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_cruiser")) {
            xyGridLocation = new Point(48, (screenHeight / 2) - 96);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("confidence")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("selfish_sister")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("rf_decree")) {
            xyGridLocation = new Point(100, (screenHeight / 2) - 137);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("rf_hammer")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("rf_phantom")) {
            xyGridLocation = new Point(49, (screenHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else {
            // Unknown ship types get the "_null" bitmaps at (0,0). The size lines below still read
            // the loaded spritesheet.
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }
        // Here the position is set before the size is known and does not use it, unlike the
        // dialogue and map buttons.
        layer = 5;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
    }

    /**
     * Sets up the second hardpoint button, using right, fore or ur prefixes. It lists fewer ships
     * than the first button: vc_harrasser, sv_seeker and rf_decree fall through to the "_null"
     * bitmaps.
     */
    private void setVariables_ui_hardpointButton_2(String playerShipToLoad, String weaponToUse, int newHardpointRating) {
        /**
         Sets values for the persistent UI element hardpoint on the ship.
         */

        // functions as clickable weapon button (obviously)
        isTouchable = true; // might be clickable or just an object that exists on the screen map
        hasLifespan = false; // [if false, the entity is permanent and not removable]
        explodesOnImpact = false; // might have special behaviour on collision with other entities

        // pick location and bitmaps based on the ship type:
        if (playerShipToLoad.equals("pr_frigate")) {
            // pr_frigate's second button has the same y as its first and x 153 instead of 47, so
            // the two sit side by side.
            xyGridLocation = new Point(153, (screenHeight / 2) - 49);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("vc_guard")) {
            xyGridLocation = new Point(153, (screenHeight / 2) - 88);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("confidence")) {
            xyGridLocation = new Point(152, (screenHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("selfish_sister")) {
            xyGridLocation = new Point(152, (screenHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("vc_cruiser")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_procyon")) {
            xyGridLocation = new Point(150, (screenHeight / 2) + 35);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_ross")) {
            xyGridLocation = new Point(150, (screenHeight / 2) - 22);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_shoemaker")) {
            xyGridLocation = new Point(100, (screenHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_nova")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("pr_yidilzi")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_stinger")) {
            xyGridLocation = new Point(150, (screenHeight / 2) - 121);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_scavenger")) {
            xyGridLocation = new Point(150, (screenHeight / 2) - 21);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("sv_cruiser")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 96);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("rf_hammer")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponToUse + "_grey");

        } else if (playerShipToLoad.equals("rf_phantom")) {
            xyGridLocation = new Point(151, (screenHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponToUse + "_grey");

        } else {
            // Ships without a listed second hardpoint get the "_null" bitmaps at (0,0), the same
            // as unknown ship types.
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }
        layer = 5;

        // does not or cannot interact with other entities:
        blocksMovement = false; // can be used for movement resolution
        emitsTrail = false;

        // fixed static presentation values:
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = (width / 2);
        yCenter = (height / 2);

        // does not move around in grid space:
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
    }
}
