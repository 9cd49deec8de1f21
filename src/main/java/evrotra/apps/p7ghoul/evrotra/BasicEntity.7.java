package evrotra.apps.p7ghoul.evrotra;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Holds the tuning for one entity. Each setVariables_ method overwrites only the fields it names,
 * so any field it skips keeps its previous value (false, 0 or null on a fresh object). For
 * example, the Procyon never sets hitBox1Offset or emitsTrail2.
 */
public class BasicEntity {
    /**
     * Every ship setter copies this into deathDecayTime, so one change here alters the decay for
     * all ship types. It is static and not final, so a write at runtime affects every instance.
     */
    private static int SHIP_DEATH_DECAY_TIME = 600;

    private float acceleration;
    private boolean blocksMovement;
    private int deathDecayTime;
    private boolean explodesOnImpact;
    private boolean hasLifespan;
    private int height;
    private boolean isTouchable;
    private int layer;
    private float maxSpeed;
    private Bitmap spritesheet;
    private Point trail1Offset;
    private Point trail2Offset;
    private int trailColor;

    private float turnSpeed;
    private float velocity;
    private int width;
    private int xCenter;
    private int yCenter;

    /**
     * These stay 0 for any type whose setter does not assign them, such as the camera.
     */
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;
    /**
     * Defaults to true, and only the camera setter turns it off.
     */
    private boolean isBlockedByTerrain = true;

    private GridMap map;

    public String faction;

    private boolean isShip;
    private boolean canBeShot;
    private boolean hasDeathDecayTimer;
    /**
     * Assigned by every ship setter, but the camera setter never touches it.
     */
    private BasicEntity targetEntity;

    /**
     * Each ship sets the flags for the other three factions and leaves its own faction's flag
     * false.
     */
    public boolean canBeShotBy_pr;
    public boolean canBeShotBy_vc;
    public boolean canBeShotBy_rf;
    public boolean canBeShotBy_sv;

    private boolean hasHitBox;
    private boolean hasHitBox2;
    private Point hitBox1Offset;
    private Point hitBox2Offset;

    private int hitBoxLength;
    private int hitBoxHeight;
    private int hitBoxLength2;
    private int hitBoxHeight2;

    private int foreCannonShotsPerVolley;
    private int foreCannonCooldown;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;

    private int left_broadsideCannonShotsPerVolley;
    private int right_broadsideCannonShotsPerVolley;

    private boolean isEnemy;
    private boolean isAlly;
    private int maxHealth;
    private int collisionRadius;

    private boolean hasHeading;
    private boolean emitsTrail;
    private boolean emitsTrail2;
    private String entityType;

    // PR_Procyon
    private void setVariables_pr_Procyon() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        // faction is assigned before the target lookup below, so it is already in place when this
        // object is handed to the map.
        faction = "pr";
        canBeShot = true;
        isShip = true;
        // map must be non-null here. The lookup receives this while most of the remaining fields
        // are still unset.
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isAlly = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hitBoxLength = 40;
        hitBoxHeight = 10;
        emitsTrail = true;
        trail1Offset = new Point(-22, 0);
        // Android colour ints are signed ARGB, so colours with a high alpha byte show up negative.
        // Every pr ship shares this value.
        trailColor = -14951241;
        turnSpeed = 90;
        velocity = 0;
        maxSpeed = 4;
        acceleration = 0.25f;
        maxHealth = 9;

        // Standard Ship Variables
        spritesheet = loadBitmap("pr_procyon_frame_0");
        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        // loadBitmap must have returned a bitmap by this point. Width and height come from the
        // sprite, so these lines must stay after the load.
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // Integer division rounds down; for example, a 45 px wide sprite gives an xCenter of 22.
        xCenter = width / 2; yCenter = height / 2;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonShotsPerVolley = 2;
    }

    // PR_Ross
    private void setVariables_pr_Ross() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "pr";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isAlly = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hitBoxLength = 60;
        hitBoxHeight = 30;
        emitsTrail = true;
        trail1Offset = new Point(-37, 10);
        trailColor = -14951241;
        emitsTrail2 = true;
        // This is the mirror of trail1Offset across the x axis, giving one trail on each side.
        trail2Offset = new Point(-37, -10);
        turnSpeed = 85;
        velocity = 0;
        maxSpeed = 3.7f;
        acceleration = 0.25f;
        maxHealth = 11;

        // Standard Ship Variables
        spritesheet = loadBitmap("pr_ross_frame_0");
        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonShotsPerVolley = 2;
    }

    // PR_Shoemaker
    private void setVariables_pr_Shoemaker() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "pr";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isAlly = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hitBoxLength = 60;
        hitBoxHeight = 30;
        emitsTrail = true;
        trail1Offset = new Point(-40, 0);
        trailColor = -14951241;
        turnSpeed = 40;
        velocity = 0;
        maxSpeed = 2.1f;
        acceleration = 0.25f;
        maxHealth = 21;

        // Standard Ship Variables
        spritesheet = loadBitmap("pr_shoemaker_frame_0");
        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonShotsPerVolley = 2;
    }


    // PR_Nova
    private void setVariables_pr_Nova() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "pr";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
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
        // Only the first hitbox gets an offset, so hitBox2Offset stays unset for this type.
        hitBox1Offset = new Point(-20, 0);
        emitsTrail = true;
        trail1Offset = new Point(-60, 0);
        trailColor = -14951241;
        turnSpeed = 75;
        velocity = 0;
        maxSpeed = 3.0f;
        acceleration = 0.3f;
        maxHealth = 19;

        // Standard Ship Variables
        spritesheet = loadBitmap("pr_nova_frame_0");
        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonShotsPerVolley = 1;
    }

    // PR_Transport
    private void setVariables_pr_Transport() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "pr";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isAlly = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hitBoxLength = 60;
        hitBoxHeight = 26;
        hitBox1Offset = new Point(0, 0);
        emitsTrail = true;
        trail1Offset = new Point(-60, 0);
        trailColor = -14951241;
        turnSpeed = 35;
        velocity = 0;
        maxSpeed = 1.5f;
        acceleration = 0.3f;
        maxHealth = 20;

        // Standard Ship Variables
        spritesheet = loadBitmap("pr_transport_frame_0");
        canBeShotBy_sv = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        // With zero shots per volley, the transport's fore cannon fires nothing.
        foreCannonShotsPerVolley = 0;
    }

    // SV_Denship
    private void setVariables_sv_Denship() {

        // Kernel Variables
        death_screenShakeDuration = 800;
        death_screenShakeMagnitude = 7;
        faction = "sv";
        canBeShot = true;
        isShip = true;
        // The false assignment below overwrites this, so the denship ends up without a heading.
        hasHeading = true;
        // Unlike the other sv ships, the denship asks for the nearest target instead of taking the
        // player entity.
        targetEntity = map.getNearestTarget(this);
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        // This is the value that remains, and it matches the turnSpeed of 0 below.
        hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hitBoxLength = 50;
        hitBoxHeight = 105;
        hitBox1Offset = new Point(30, 0);
        hasHitBox2 = true;
        hitBoxLength2 = 175;
        hitBoxHeight2 = 20;
        hitBox2Offset = new Point(0, 0);
        emitsTrail = true;
        trail1Offset = new Point(-10, 44);
        emitsTrail2 = true;
        trail2Offset = new Point(-10, -44);
        trailColor = -13943041;
        // The denship does not turn, but it can still move up to maxSpeed.
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0.75f;
        acceleration = 0.3f;
        maxHealth = 95;

        // Standard Ship Variables
        spritesheet = loadBitmap("sv_denship");
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
    }


    // Camera
    private void setVariables_Camera() {
        // The camera sets no faction, health, target or shot flags, so those keep their defaults.
        // It still loads a bitmap because its size and centre come from it.
        spritesheet = loadBitmap("_null");
        layer = 2;
        isBlockedByTerrain = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 70;
        velocity = 0;
        maxSpeed = 25;
        acceleration = 0;
    }

    // ------------------------ENEMIES--------------------------

    // VC ships

    // VC_Harrasser
    private void setVariables_vc_Harrasser() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "vc";
        canBeShot = true;
        isShip = true;
        // Enemy ships lock onto the player entity, while the pr ships ask the map for the nearest
        // target.
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        // This type relies on a collision radius alone and never sets hasHitBox.
        collisionRadius = 28;
        spritesheet = loadBitmap("vc_harrasser_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_rf = true;
        canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        trail1Offset = new Point(0, 0);
        trailColor = -109036;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 70;
        velocity = 0;
        maxSpeed = 3.25f;
        acceleration = 0.3f;

        // Ship Weapons Variables
        // Level 1 ships fire fewer shots and have less health
        if (entityType.contains("level_1")) {
            foreCannonShotsPerVolley = 1;
            // Level 1 halves both figures: 1 shot and 4 health, against 2 shots and 8 health
            // otherwise.
            maxHealth = 4;
        } else {
            foreCannonShotsPerVolley = 2;
            maxHealth = 8;
        }
    }

    // VC_Cruiser
    private void setVariables_vc_Cruiser() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "vc";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        hasHitBox = true;
        hasHitBox2 = true;
        hitBoxLength = 25;
        hitBoxHeight = 60;
        hitBoxLength2 = 70;
        hitBoxHeight2 = 8;
        hitBox1Offset = new Point(40, 0);
        spritesheet = loadBitmap("vc_cruiser_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_rf = true;
        canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(13, -38);
        trail2Offset = new Point(13, 38);
        trailColor = -109036;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 60;
        velocity = 0;
        maxSpeed = 2.4f;
        acceleration = 0.25f;
        maxHealth = 30;
    }

    // SV ships

    // SV_Battleship
        private void setVariables_sv_Battleship() {

            // Kernel Variables
            death_screenShakeDuration = 550;
            death_screenShakeMagnitude = 4;
            faction = "sv";
            canBeShot = true;
            isShip = true;
            targetEntity = map.getPlayerEntity();
            hasDeathDecayTimer = true;
            deathDecayTime = SHIP_DEATH_DECAY_TIME;

            // Local Variables
            isEnemy = true;
            isTouchable = true;
            hasHeading = true;
            hasLifespan = false;
            explodesOnImpact = false;
            collisionRadius = 30;

            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 110;
            hitBoxHeight = 70;
            hitBoxLength2 = 40;
            hitBoxHeight2 = 160;
            hitBox2Offset = new Point(-50, 0);
            spritesheet = loadBitmap("sv_battleship_frame_0");
            canBeShotBy_pr = true;
            canBeShotBy_vc = true;
            canBeShotBy_rf = true;
            layer = 2;
            blocksMovement = false;
            emitsTrail = true;
            emitsTrail2 = true;
            trail1Offset = new Point(-100, -25);
            trail2Offset = new Point(-100, 25);
            trailColor = -13943041;
            width = spritesheet.getWidth();
            height = spritesheet.getHeight();
            xCenter = width / 2; yCenter = height / 2;
            turnSpeed = 10;
            velocity = 0;
            maxSpeed = 1.15f;
            acceleration = 0.25f;
            // The battleship sets only broadside volleys. Its fore cannon fields are never
            // assigned and keep their defaults.
            left_broadsideCannonShotsPerVolley = 2;
            right_broadsideCannonShotsPerVolley = 2;
            maxHealth = 100;
        }

    // SV_Cruiser
    private void setVariables_sv_Cruiser() {

        // Kernel Variables
        death_screenShakeDuration = 550;
        death_screenShakeMagnitude = 4;
        faction = "sv";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;

        hasHitBox = true;
        hasHitBox2 = true;
        hitBoxLength = 90;
        hitBoxHeight = 15;
        hitBoxLength2 = 30;
        hitBoxHeight2 = 120;
        hitBox2Offset = new Point(-40, 0);
        spritesheet = loadBitmap("sv_cruiser_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-60, -65);
        trail2Offset = new Point(-60, 65);
        trailColor = -13943041;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 25;
        velocity = 0;
        maxSpeed = 1.35f;
        acceleration = 0.35f;
        // The SV cruiser's big cooldown is 5000, compared with 6000 for the pr ships and 2000 for
        // the scavenger and stinger.
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 5000;
        foreCannonShotsPerVolley = 1;
        maxHealth = 80;
    }

    // SV_Scavenger
    private void setVariables_sv_Scavenger() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "sv";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;

        hasHitBox = true;
        hasHitBox2 = true;
        hitBoxLength = 70;
        hitBoxHeight = 8;
        hitBoxLength2 = 20;
        hitBoxHeight2 = 50;
        hitBox2Offset = new Point(-20, 0);
        spritesheet = loadBitmap("sv_scavenger_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-35, -20);
        trail2Offset = new Point(-35, 20);
        trailColor = -13943041;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 35;
        velocity = 0;
        maxSpeed = 2.35f;
        // At 1.05 this is the highest acceleration of any type here, so the scavenger reaches its
        // 2.35 cap in about three steps of 1.05.
        acceleration = 1.05f;
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 2000;
        foreCannonShotsPerVolley = 3;
        maxHealth = 15;
    }

    // SV_Stinger
    private void setVariables_sv_Stinger() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "sv";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;

        hasHitBox = true;
        hitBoxLength = 30;
        hitBoxHeight = 16;
        hitBox1Offset = new Point(0, 0);
        spritesheet = loadBitmap("sv_stinger_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-24, -7);
        trail2Offset = new Point(-24, 7);
        trailColor = -13943041;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 90;
        velocity = 0;
        maxSpeed = 4.2f;
        acceleration = 0.25f;
        maxHealth = 9;

        // Ship Weapons Variables
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 2000;
        foreCannonShotsPerVolley = 1;

    }

    // SV_Seeker
    private void setVariables_sv_Seeker() {

        // Kernel Variables
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
        faction = "sv";
        canBeShot = true;
        isShip = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;

        // Local Variables
        isEnemy = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        // The seeker sets both a collision radius and a single hitbox.
        collisionRadius = 28;

        hasHitBox = true;
        hitBoxLength = 20;
        hitBoxHeight = 50;
        spritesheet = loadBitmap("sv_seeker_frame_0");
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_rf = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-15, 30);
        trail2Offset = new Point(-15, -30);
        trailColor = -13943041;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2; yCenter = height / 2;
        turnSpeed = 35;
        velocity = 0;
        maxSpeed = 4f;
        acceleration = 0.45f;

        // Ship Weapons Variables
        foreCannonShotsPerVolley = 1;
        maxHealth = 14;

    }

}
