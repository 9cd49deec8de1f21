package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Bitmap;
import android.graphics.Point;

public class BasicEntity
{

    private boolean isTouchable;
    private boolean explodesOnImpact;
    private boolean hasLifespan;
    private boolean blocksMovement;
    private boolean emitsTrail;
    private boolean isAnimated;

    private int layer;
    private int alpha; // 0 = clear, 255 = solid
    private int lifespan;
    private int screenHeight;

    private Bitmap spritesheet;
    private Bitmap spritesheet_disabled;

    private Point xyGridLocation;

    private float maxSpeed;
    private float velocity;
    private float acceleration;
    private float turnSpeed;

    private int width;
    private int height;
    private int xCenter;
    private int yCenter;

    /**
     * Configures hardpoint button 3 for the given ship type. The ship type picks both the screen
     * position and the sprite's facing (right, rear, dr or fore). Any unlisted ship type falls
     * through to the (0, 0) and "_null" branch. A null shipType throws NullPointerException from
     * equals.
     */
    private void setVariables_ui_hardpointButton_3(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;

        // hardpoint location on the ship
        if (shipType.equals("pr_frigate")) {
            // X is a fixed pixel column. Y is an offset from the vertical screen middle, so
            // screenHeight must already be set. For example, with screenHeight 720 this gives
            // (152, 435).
            xyGridLocation = new Point(152, screenHeight/2+75);
            // The sprite name is the facing prefix plus weaponType, and the disabled version adds
            // "_grey". Both names must exist as a pair for every weapon type used.
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_ross")) {
            xyGridLocation = new Point(101, screenHeight/2+84);
            spritesheet = loadBitmap("ui_ship_hardpoint_rear_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_rear_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_shoemaker")) {
            xyGridLocation = new Point(150, screenHeight/2-65);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_nova")) {
            xyGridLocation = new Point(151, screenHeight/2-20);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_yidilzi")) {
            xyGridLocation = new Point(151, screenHeight/2-21);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("confidence")) {
            xyGridLocation = new Point(152, screenHeight/2+70);
            spritesheet = loadBitmap("ui_ship_hardpoint_dr_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_"+weaponType+"_grey");
        }
        else if (shipType.equals("vc_cruiser")) {
            xyGridLocation = new Point(151, screenHeight/2-39);
            spritesheet = loadBitmap("ui_ship_hardpoint_dr_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_"+weaponType+"_grey");
        }
        else if (shipType.equals("sv_cruiser")) {
            xyGridLocation = new Point(151, screenHeight/2+7);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_"+weaponType+"_grey");
        }
        else if (shipType.equals("rf_hammer")) {
            xyGridLocation = new Point(151, screenHeight/2-71);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("rf_phantom")) {
            xyGridLocation = new Point(151, screenHeight/2-20);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_"+weaponType+"_grey");
        }
        else {
            // This fallback still assigns both sprites, so the size lines below always read a
            // spritesheet set during this call.
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        // Hardpoint buttons share layer 5 with the click effect, one above the wireframes' layer
        // 4.
        layer = 5;
        blocksMovement = false;
        emitsTrail = false;
        
        // Size and center come from the whole bitmap, so this must stay after the branch that
        // picks the sprite.
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        // With every motion value at zero, this UI element stays where it was placed.
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }

    /**
     * Configures hardpoint button 4. It has no pr_ross or pr_shoemaker branch, so those ship types
     * land on the fallback here.
     */
    private void setVariables_ui_hardpointButton_4(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;


        // hardpoint location on the ship
        if (shipType.equals("pr_frigate")) {
            xyGridLocation = new Point(47, screenHeight/2+75);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_nova")) {
            xyGridLocation = new Point(151, screenHeight/2+83);
            spritesheet = loadBitmap("ui_ship_hardpoint_dr_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_yidilzi")) {
            xyGridLocation = new Point(151, screenHeight/2+81);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_"+weaponType+"_grey");
        }
        else if (shipType.equals("confidence")) {
            xyGridLocation = new Point(49, screenHeight/2+70);
            spritesheet = loadBitmap("ui_ship_hardpoint_dl_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_"+weaponType+"_grey");
        }
        else if (shipType.equals("vc_cruiser")) {
            xyGridLocation = new Point(49, screenHeight/2-39);
            spritesheet = loadBitmap("ui_ship_hardpoint_dl_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_"+weaponType+"_grey");
        }
        else if (shipType.equals("sv_cruiser")) {
            xyGridLocation = new Point(48, screenHeight/2+7);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_"+weaponType+"_grey");
        }
        else if (shipType.equals("rf_hammer")) {
            xyGridLocation = new Point(49, screenHeight/2-71);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_"+weaponType+"_grey");
        }
        else if (shipType.equals("rf_phantom")) {
            xyGridLocation = new Point(49, screenHeight/2-20);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_"+weaponType+"_grey");
        }

        else {
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        layer = 5;
        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }

    /**
     * Configures hardpoint button 5. Only pr_nova and pr_yidilzi are placed; every other ship type
     * gets the fallback.
     */
    private void setVariables_ui_hardpointButton_5(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;



        // hardpoint location on the ship
        if (shipType.equals("pr_nova")) {
            xyGridLocation = new Point(50, screenHeight/2+83);
            spritesheet = loadBitmap("ui_ship_hardpoint_dl_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_yidilzi")) {
            xyGridLocation = new Point(50, screenHeight/2+81);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_"+weaponType+"_grey");
        }

        else {
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        layer = 5;
        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }

    /**
     * Configures hardpoint button 6. As with button 5, only pr_nova and pr_yidilzi are placed.
     */
    private void setVariables_ui_hardpointButton_6(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;



        // hardpoint location on the ship
        if (shipType.equals("pr_nova")) {
            xyGridLocation = new Point(49, screenHeight/2-20);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_"+weaponType+"_grey");
        }
        else if (shipType.equals("pr_yidilzi")) {
            xyGridLocation = new Point(49, screenHeight/2-21);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_"+weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_"+weaponType+"_grey");
        }

        else {
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        layer = 5;
        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }


    /**
     * Loads the same background bitmap whatever shipType is passed.
     */
    private void setVariables_ui_wireframe_bg(String shipType)
    {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // Bitmap file
        spritesheet = loadBitmap("ui_hangar_ship_wireframe_bg");

        layer = 4;
        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        // This must follow the xCenter assignment. A 400-pixel-wide bitmap gives x = 200, and with
        // screenHeight 720 the point is (200, 360).
        xyGridLocation = new Point(xCenter, screenHeight/2);
    }

    /**
     * The wireframe bitmap name is built from shipType, so each ship type needs a matching
     * "ui_hangar_ship_wireframe_" bitmap.
     */
    private void setVariables_ui_wireframe(String shipType)
    {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // Bitmap file
        spritesheet = loadBitmap("ui_hangar_ship_wireframe_"+shipType);

        layer = 4;
        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        // This depends on xCenter being computed first, the same as for the background.
        xyGridLocation = new Point(xCenter, screenHeight/2);
    }

    /**
     * Starts fully transparent with no lifespan. The grid location is not set here, so it keeps
     * whatever value the field already holds.
     */
    private void setVariables_ui_indicator()
    {
        alpha = 0; // alpha 0 = clear, 255 = solid
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        lifespan = 0;

        spritesheet = loadBitmap("indicator");
        layer = 4;

        blocksMovement = false;
        emitsTrail = false;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }

    /**
     * Animated one-shot effect: opaque, with a lifespan of 25. Like the indicator, it leaves
     * xyGridLocation untouched.
     */
    private void setVariables_ui_click()
    {
        alpha = 255; // alpha 0 = clear, 255 = solid
        isTouchable = false;
        explodesOnImpact = false;

        // define animation
        isAnimated = true;
        hasLifespan = true;
        lifespan = 25;

        spritesheet = loadBitmap("ui_click");


        layer = 5;

        blocksMovement = false;
        emitsTrail = false;        

        // spritesheet needs declared width/height, because of multiple tiles per spritesheet
        // the width/height is a fraction of the actual spritesheet size
        width = spritesheet.getWidth()/3;
        // The divisors imply a 3 by 2 grid of tiles. For example, a 300 by 200 sheet gives 100 by
        // 100 frames. Integer division drops any leftover pixels.
        height = spritesheet.getHeight()/2;       

        // The center is taken from one frame, not the whole sheet: 50, 50 for the example above.
        xCenter = width/2;
        yCenter = height/2;

        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }



}// end class
