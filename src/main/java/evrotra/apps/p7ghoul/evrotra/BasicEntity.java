package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;

import junit.framework.Assert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A game entity. Holds its state: sprites, size, position, movement, AI, timers,
 * hit boxes, weapons, shields, health and trails.
 */
public class BasicEntity{

    // [if false, the entity is permanent and not removable]
    // true for objects that expire automatically after a fixed amount of time
    // This indicates whether the particle has a set amount of time.
    //useful for timed events/behavior
    private boolean hasLifespan;
    /**
     * These variables tell the engine how an entity will be rendered on screen.
     *
     * Width, height and the centers are read from this right after loading. A null bitmap
     * would throw NullPointerException at getWidth.
     */
    //	This is the graphic bitmap for the entity
    // The image data
    private Bitmap spritesheet;
    /**
     * Only the thrust and hardpoint setups assign this; every other setup leaves whatever value it
     * already had.
     */
    private Bitmap spritesheet_disabled;
    // basic info
    // entity kind, e.g. "leo_carina"
    private String entityType;
    // can the entity turn
    private boolean hasHeading;
    private boolean isTurret;
    private boolean isShip;
    // true for animated spritesheets
    //an animated sprite cycles through frames
    private boolean isAnimated;
    /**
     These variables tell the engine how the entity will behave during interaction with other entities.
     */
    // might be clickable or just an object that exists on the screen map
    // if a user can click/tap on this entity
    // The entity can be touched
    private boolean isTouchable;
    /**
     * Every setup method here leaves this false and puts the barrier on the map's grid squares
     * instead.
     */
    // can be used for movement resolution
    // Non-traversable object
    // Basic barrier
    //several flags are used to define object behavior, such as reacting to collision
    private boolean blocksMovement;

    // 0 = clear, 255 = solid
    private int alpha;

    // might have special behaviour on collision with other entities
    // If this is true, the Entity explodes on impact
    private boolean explodesOnImpact;
    private boolean isDead;
    private boolean isPlayer = false;
    private boolean shotByPlayer = false;
    // whether or not the object can be destroyed
    private boolean canBeShot;
    // whether the ship's engines are firing
    private boolean thrustActive;
    /**
     * This starts false, so the first blink step loads frame 0.
     */
    //For detailing if your visual frame is ready to go or if it needs an update
    private boolean frameOn;



    //This is the height of the graphic. Hitboxes are for collision.
    //	This is the height in pixels
    // Height in pixels
    private int height;
    /**
     * In the grey arena setup this width also decides how many grid columns block movement.
     */
    //This is the width of the graphic. Hitboxes are for collision.
    //	This is the width in pixels 
    // Width in pixels
    private int width;
    //frame inside the spritesheet
    private Rect frame;

    // time after which to have this entity be removed from the map
    private int deathDecayTime;
    // whether or not to start a timer to remove this object on death
    private boolean hasDeathDecayTimer;
    /**
     * Static and not final, so one value is shared by every entity, and a change made through any
     * instance applies to all of them.
     *
     * This shared decay time is given to every ship, turret and barrel set up below. It is static
     * but not final, so changing it affects all of them.
     *
     * Every ship setter copies this into deathDecayTime, so one change here alters the decay for
     * all ship types. It is static and not final, so a write at runtime affects every instance.
     *
     * Every ship setup shares this one decay time, so changing it affects all ship types together.
     *
     * This value is static and shared, and all three ship kinds copy it into deathDecayTime.
     *
     * Shared by both setVariables_ methods. The field is not final, so a change here applies to
     * every entity that reads it afterwards.
     */
    /* How long to hold the dead ship sprite */
    private static int SHIP_DEATH_DECAY_TIME = 600;
    /**
     * Has no access modifier, so other classes in this package can read and write it directly, and
     * renaming or retyping it reaches beyond this class.
     *
     * This class only increments it, once per hit in getIsTouched.
     */
    int timesTouched = 0;
    /**
     * These stay 0 for any type whose setter does not assign them, such as the camera.
     *
     * Zero leaves death without a screen shake; only a positive duration starts one.
     */
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;

    private Context gameContext;
    // dynamic, game-specific variables applied to an entity:
    private int screenWidth;
    /**
     * Both screen sizes must be set before any setup runs, since the backdrop, dialogue, map and
     * button positions are computed from them.
     */
    private int screenHeight;

    /**
     * Starts true, while most flags here start false by default.
     */
    private boolean canMove = true;
    private boolean extraThrustActive = false;
    private Heading extraThrustDirection;
    private float   extraThrustAcceleration;
    private int     extraThrustTime;

    /**
     * Defaults to true, and only the camera setter turns it off.
     */
    //grid
    private boolean isBlockedByTerrain = true;
    private GridPoint lastGrid;


    /**
     * All four motion values are zero for every background set up here, so these entities never
     * move.
     */
    //movement
    // The speed that the entity travels on its rotational vector
    // scalar amount = speed  for each update (1/25th per second).
    // current speed of the entity
    private float velocity;
    // The theoretical limit to velocity of rotational movement.
    private float maxSpeed;
    /**
     * Every setup shown sets all four motion values to 0, so none of these entities moves in the
     * grid.
     */
    // The rate at which velocity changes
    private float acceleration;
    // speed at which object turns (in degrees)
    private float turnSpeed;
    /**
     * Fractional pixels not yet moved, carried between updates.
     */
    private float xremainder = 0;
    private float yremainder = 0;
    //This is where the ship excutes its move.
    // current direction of movement
    // Heading to indicate direction of current motion
    private Heading velocityHeading;
    // current facing direction, as X and Y components
    //the current direction for the object
    // the heading the entity faces
    // facing of the entity
    //unit's current facing
    private Heading heading;
    //This is where the ship is *attempting* to move.
    // desired direction; the heading turns toward it on each update
    //a target direction for the object
    // Heading to indicate direction that entity is trying to move in
    // the heading the entity is turning towards
    // desired facing, heading turns towards it
    // unit's desired facing
    private Heading targetHeading;
    /**
     * By default the name is empty and the signal flag is true, and setVariables_ShipSpawner sets
     * both.
     *
     * Setter: spawner. The entity type this spawner creates.
     */
    String shipToSpawn = "";
    int spawnTime = 1000;
    /**Setter: spawner. Set when the spawner may create its next entity. */
    boolean spawnSignalRecieved = true;
    private boolean broadcastingLocation = true;

    /**
     * When false, both AI methods return at once, before firing or any mode change.
     *
     * When false, both AI routines do nothing at all.
     */
    //ai
    // when false, the AI routines take no action
    // is this entity's AI running?
    private boolean AIactive = true;
    private int updateCounter;
    private boolean isPlayerShot = false;
    /**
     * Counts every fore shot of a vc_turret_fixed_ type and is never reset. Its value modulo twice
     * the volley size picks the barrel.
     */
    private int staggerVolleyCounter = 0;
    private String currentWeapon = "cannon";
    /**
     * Assigned by every ship setter, but the camera setter never touches it.
     */
    //This is null until an AI has targeted a new entity.
    //targets and things to target
    // stores a reference to the entity it's set to target
    //entity currently being targetted.
    private BasicEntity targetEntity;
    // range of main weapons
    //how close a target must be to be fired on
    private int firingRange;
    //use for cannon_shots
    private int impactDamage = 0;
    private boolean invulnerable = false;
    // speed at which object accelerates to maximum speed
    private float turnAcceleration;
    //If something is leashed, this is how many pixels it can be from its leashlocation.
    // │AIconfig│
    // distance at which leashLocation pulls the entity back
    //Distance to leashmaster to trigger return behaviour
    private int leashDistance;
    //If the NPC's behavior is to stick to a leash, then it won't leave this distance
    // └────────┘
    // distance at which the strong leash engages
    //Distance to leashmaster to trigger strong return behaviour
    private int strongLeashDistance;
    //If something is an NPC, it might be leashed to a location.
    // CURRENTLY LEASHED
    // patrol and attack within a certain range of a target location
    // whether to hold position near leashLocation or not
    private boolean leashed;
    //If something is an NPC, it might have a leash. This is where it will try to return
    // ┌────────┐
    // location to keep within leashDistance of
    private GridPoint leashLocation;
    //If something is an NPC, it might be leashed to an entity.
    private BasicEntity leashEntity;

    /**
     * Must be set before setVariables_ui_thrustButton, which reads the player ship type from it.
     */
    // the map object upon which this entity is placed
    // The map containing this Entity
    // misc
    // ref to map that this entity resides on (for pass-thru of shot creation)
    // map reference
    // reference to the map the ship is spawned in
    // the game's grid map object
    //map that the entity is currently on
    private GridMap map;

    /**
     * Top-left grid square of the entity on the map. Each setup method marks blocked squares as
     * column and row offsets (i, j) from it.
     *
     * Top-left square of the entity's footprint. Every blocked square is found by adding small
     * offsets to it, so it is read, never written, by the setup methods.
     *
     * This is the grid square matching the sprite's top-left corner. The blocking loops add
     * offsets starting at 0 from it.
     *
     * Grid-square anchor for all squares freed on death.
     *
     * Setter: location. The Point position of this entity in the grid array.
     */
    //tile coordinates
    // the location of the object on the map grid
    // The x,y position relative to the map grid origin (top left)
    // current location on the grid map
    private GridPoint mapGridLocation;
    private Point trail1Offset;
    private Point trail2Offset;

    String playerShipType = "";



    /**Setter: collision. Creates a collision hitbox. */
    // whether the entity has a hit-box
    //enable hitbox
    private boolean hasHitBox;
    /**
     * These variables tell the engine how an entity will behave in the grid.
     *
     * The setup methods write into this existing Point instead of replacing it. Anything else
     * holding the same Point sees the new values.
     *
     * Passed unchanged to every explosion spawned on death, so explosions appear where this entity
     * was.
     *
     * Setter: location. The Point position of this entity.
     */
    // core variables:
    //pixel coordinates
    // the location of the image object in grid x,y coordinates
    // The x,y location of the Entity relative to the containing grid square
    //current x/y screen coordinates
    private Point xyGridLocation;

    /**Basic collision detection (if complex box is not in use) */
    private int collisionRadius;

    /**
     * Created along with the object, so unlike the other Point fields it is not null at
     * construction; it starts at (0,0).
     */
    private Point prevPos = new Point();

    /**
     * Number of consecutive battleship AI calls in which the position matched prevPos.
     */
    private int posCounter = 0;

    /**
     * Public, so its value can change without going through this class.
     */
    public boolean isVisible = true;

    /**
     * Read only by the nova routine.
     */
    //Checks if for whatever reason AI ships can't reach their target
    // CURRENTLY STUCK
    // set while the ship is blocked
    private boolean stuck;
    private TickTimer stuckTimer;

    /**
     * When true, the leash pull in the cruiser AI overrides every mode beyond strongLeashDistance.
     * When false, only wander mode returns home, using leashDistance.
     */
    //sm ai
    // toggles whether or not ships prefer to stay within the leashed space
    // or risk leaving it to pursue targets
    // if true, ignore mode when beyond strongLeashDistance
    private boolean strongLeash = false;

    //death particles
    private int trailColor;
    //same as above
    private int lifespan;

    /**
     * Setter: AI. Selector variable for the AI behaviour mode
     *
     * Modes used: 0 start, 1 idle, 2 to 8 approach, circle and attack runs, 15 and 16 rushing
     * runs, 25 scoot.
     *
     * Mode numbers used: 0 disabled, 1 wander, 25 get away. The others are the attack and approach
     * modes named in the switch comments.
     *
     * 0 is initial, 1 wander, 2 and 3 port and starboard close-up, 4 and 5 port and starboard
     * circling, 6 stern approach, 7 stay close, 8 reposition, 15 charge, 16 break off, 25 scoot.
     *
     * Modes: 0 idle, 1 cruising, 6 flee, 10 approach, 11 shorten range, 12 fire or drop mines.
     */
    // enemy AI
    //AI is specified by a mode.
    //AIChangeCooldown makes sure the same mode is always run for a few rounds after changing
    //AIRepeatCooldown makes sure certain modes can't be repeated too quickly.
    // current AI behavior mode
    private int AIMode;
    /**
     * Cooldowns are measured in game ticks against map.getGameTicks().
     *
     * Minimum ticks in a mode before the mode-change pass looks at it again. Each case sets it, so
     * the value in force is the one left by the last case that ran.
     *
     * Ticks that must pass on AIModeLastChangedTimer before the mode-change switch runs. Each mode
     * sets its own value.
     */
    // keeps track of how long the entity can
    // do something for until it chooses another action
    private int AIChangeCooldown;
    /**
     * Minimum game ticks between two runs of the per-mode action. Each mode resets it, mostly to
     * 100.
     *
     * Ticks between runs of the mode action switch, timed by AIRepeatTimer.
     */
    // minimum delay between repeated AI actions
    private int AIRepeatCooldown;
    /**
     * Throttles steering within a mode and measures how long scoot mode lasts.
     *
     * Paces heading changes: 4000 ticks between random cruising headings, 100 ticks between
     * steering updates.
     */
    // keeps track of when an action was last performed,
    // to allow for ships to react at different tick rates
    private TickTimer AILastChangedTimer;
    // storetime for minimum time to stay in a non-zero mode
    private TickTimer AIModeLastChangedTimer;
    /**
     * This timer gates the per-mode repeat actions. It is also restarted whenever a blocked path
     * is detected.
     */
    // times the repeats of the AI movement loop
    private TickTimer AIRepeatTimer;

    //Used to add a smidgeon of randomness to entities.
    // rolls dice for AI decisions
    private DiceRoller dice;

    private TickTimer deathDecayTimer;

    private TrailList trail;
    private TrailList trail2;

    private boolean isEnemy;
    private boolean isAlly;
    /**
     * The faction codes used here are "pr", "vc", "rf" and "sv". A "player" argument to the shot
     * setters is stored as "pr".
     */
    // the faction this entity belongs to
    public String faction;

    //vehicle
    private int maxShields;
    private int currentShields;
    //the maximum health
    private int maxHealth;
    //the current remaining health
    private int currentHealth;


    /**Setter: collision. Creates a second collision hitbox. */
    //hitboxes
    //enable the second hitbox
    private boolean hasHitBox2;
    /**Setter: collision. Creates a third collision hitbox. */
    //enable the third hitbox
    private boolean hasHitBox3;
    /**Setter: collision. The Point offset for Box1 */
    // Offsets of the hit box centers from the center of the sprite
    // offset of the hit-box corner
    //the offset of hitbox 1
    private Point hitBox1Offset;
    /**Setter: collision. The Point offset for Box2 */
    //the offset of hitbox 2
    private Point hitBox2Offset;
    /**Setter: collision. The Point offset for Box3 */
    //the offset of hitbox 3
    private Point hitBox3Offset;
    /**Setter: collision. Hitbox length in pixels */
    // dimensions of the hit box
    //the length of the first hitbox
    private int hitBoxLength;
    /**Setter: collision. Hitbox height in pixels */
    //the height of the first hitbox
    private int hitBoxHeight;
    /**Setter: collision. Hitbox length2 in pixels */
    //the length of the second hitbox
    private int hitBoxLength2;
    /**Setter: collision. Hitbox height2 in pixels */
    //the height of the second hitbox
    private int hitBoxHeight2;
    /**Setter: collision. Hitbox length3 in pixels */
    //the length of the third hitbox
    private int hitBoxLength3;
    /**Setter: collision. Hitbox height3 in pixels */
    //the height of the third hitbox
    private int hitBoxHeight3;

    /**
     * Values used here: 0 backdrop, 2 map border, 5 map, thrust and hardpoint buttons, 6 dialogue
     * next button.
     */
    //media
    // Entity rendering layer
    // layer on which the entity ought to be drawn
    // Location in the drawing order
    private int layer;

    /**
     * Starts empty for every entity; the constructor adds no turrets.
     *
     * The rf turret setup adds its barrel here and reads it back at index 0.
     *
     * Turrets are appended in the order they are spawned. The code then reads each one back by a
     * fixed index.
     *
     * Child entities that are killed together with this one when it is a turret holder.
     */
    //fleet stuff
    //This is the list of defensive turrets on this ship.
    // this defines a list of subturrets / subsystems that belong to this entity
    // turrets spawned by this entity
    ArrayList<BasicEntity> TurretList;

    /**Setter: spawner. "sequential" waits for a cooldown before spawning. */
    String spawnerType;

    /**
     * The suffixes match the codes passed to the shot setups above ("pr", "vc", "rf", "sv"). All
     * four start false.
     *
     * There is one flag per faction string used in faction. Each setter turns on only the factions
     * whose shots may hit this entity.
     *
     * Each ship sets the flags for the other three factions and leaves its own faction's flag
     * false.
     *
     * A ship never sets the flag for its own faction, so a vc ship can't be hit by vc fire and an rf
     * ship can't be hit by rf fire.
     *
     * These flags decide, per shooter faction, whether a hit on a non-player entity takes health.
     */
    //permissions
    //	Can be shot by the pr faction
    // which factions' projectiles can hit this entity
    /* Can only be shot by some factions */
    public boolean canBeShotBy_pr;
    //	Can be shot by the vc faction
    public boolean canBeShotBy_vc;
    //	Can be shot by the rf faction
    public boolean canBeShotBy_rf;
    //	Can be shot by the sv faction
    public boolean canBeShotBy_sv;

    /**
     * Its last stored time marks the last accepted hit on the player ship; see the 15-tick window
     * in actionHasBeenShot.
     */
    //shield recharge
    private TickTimer shieldRechargeTimer;
    private int shieldRechargePeriod;
    //weapon groups


    //mine guns
    private TickTimer dropMineTimer;
    private int dropMineShotsPerVolley;
    private int dropMineCooldown;
    private int dropMineCooldown_small;
    private int dropMineCooldown_big;
    private int dropMineTimesFired;
    /**
     * Public and not initialised here, so it is null until assigned, and any class can replace or
     * modify the list.
     */
    public LinkedList<BasicEntity> deployedMines;

    /**
     * Cooldowns are compared against this timer's elapsed count of map game ticks, so all cooldown
     * values are in ticks.
     */
    //fore cannon
    private TickTimer foreCannonTimer;
    private int foreCannonShotsPerVolley;
    /**
     * Set to the small value after each trigger and to the big value once a volley completes. It
     * is then read on the next call as the required gap.
     *
     * The active cooldown always holds either the _small value (between shots) or the _big value
     * (after a full volley).
     */
    private int foreCannonCooldown;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;
    /**
     * Counts triggers within the current volley, not projectiles. A multi-barrel trigger adds only
     * one.
     */
    private int foreCannonTimesFired;

    //broadside cannon lft
    private TickTimer left_broadsideCannonTimer;
    private int left_broadsideCannonShotsPerVolley;
    private int left_broadsideCannonCooldown;
    private int left_broadsideCannonCooldown_small;
    private int left_broadsideCannonCooldown_big;
    private int left_broadsideCannonTimesFired;

    //broadside cannon right
    private TickTimer right_broadsideCannonTimer;
    private int right_broadsideCannonShotsPerVolley;
    private int right_broadsideCannonCooldown;
    private int right_broadsideCannonCooldown_small;
    private int right_broadsideCannonCooldown_big;
    private int right_broadsideCannonTimesFired;

    //rear cannon
    private TickTimer rearCannonTimer;
    private int rearCannonShotsPerVolley;
    // 2 values: steady state cooldown, and burst fire cooldown
    private int rearCannonCooldown;
    private int rearCannonCooldown_small;
    private int rearCannonCooldown_big;
    private int rearCannonTimesFired;

    /**
     * Null when this entity has no managing spawner. actionDeath clears it after signalling a
     * sequential spawner.
     */
    BasicEntity spawner;



    /**
     * Shared state for every kind of game object: ships, shots, turrets, UI pieces, backgrounds and
     * effects. The constructor gives every field a default, then lets one type-specific setup method
     * overwrite the fields that type needs.
     */

    // whether the entity leaves a trail behind it
    // If true, the entity spits particles from the appropriate location
    private boolean emitsTrail;
    private boolean emitsTrail2;

    /**
     * Field order matters in this constructor. Defaults come first, then the type setup methods,
     * then the fields derived from their results. If a default is moved below the dispatch, it
     * silently overwrites whatever the setup assigned.
     */
    public BasicEntity(String newEntityType, GridMap newMap, GridPoint maploc, Point xyloc, Context newGameContext) {
        // This must stay the first assignment, because the timers and screen sizes below all read
        // from map. A null map fails here with a NullPointerException.
        map = newMap;
        turnAcceleration = 0.2f;
        firingRange = 800;
        leashLocation = new GridPoint(0,0);
        leashDistance = 0;
        strongLeashDistance = 0;
        leashed = false;
        leashEntity = null;
        faction = "";
        TurretList = new ArrayList<BasicEntity>();
        isShip = false;
        isTurret = false;
        isDead = false;
        canBeShot = false;
        hasDeathDecayTimer = false;
        stuck = false;
        spawnerType = "";
        targetEntity = null;
        deployedMines = new LinkedList<BasicEntity>();
        dice = new DiceRoller();
        AIMode = 0;
        AIChangeCooldown = 0;
        AIRepeatCooldown = 0;
        // Every timer starts from the game tick count at construction, so an entity built mid-game
        // starts counting from that moment.
        stuckTimer = new TickTimer(map.getGameTicks(), 25);
        AILastChangedTimer = new TickTimer(map.getGameTicks(), 25);
        AIModeLastChangedTimer = new TickTimer(map.getGameTicks(), 25);
        AIRepeatTimer = new TickTimer(map.getGameTicks(), 25);
        deathDecayTimer = new TickTimer(map.getGameTicks(), 25);
        canBeShotBy_pr = false;
        canBeShotBy_vc = false;
        canBeShotBy_rf = false;
        canBeShotBy_sv = false;
        hasHitBox = false;
        hasHitBox2 = false;
        hasHitBox3 = false;
        hitBox1Offset = new Point();
        hitBox2Offset = new Point();
        hitBox3Offset = new Point();
        hitBoxLength = 0;
        hitBoxHeight = 0;
        hitBoxLength2 = 0;
        hitBoxHeight2 = 0;
        hitBoxLength3 = 0;
        hitBoxHeight3 = 0;
        // Every timer here is built with the same 25; per-type values, if any, come from the setup
        // methods below.
        shieldRechargePeriod = 5000;
        shieldRechargeTimer = new TickTimer(map.getGameTicks(), 25);
        dropMineTimer = new TickTimer(map.getGameTicks(), 25);
        dropMineShotsPerVolley = 1;
        // For each weapon the active cooldown starts at its small value. The big value is twenty
        // times longer (6000 against 300). All five weapon groups share these defaults until a
        // setup changes them.
        dropMineCooldown = 300;
        dropMineCooldown_small = 300;
        dropMineCooldown_big = 6000;
        dropMineTimesFired = 0;
        foreCannonTimer = new TickTimer(map.getGameTicks(), 25);
        foreCannonShotsPerVolley = 1;
        foreCannonCooldown = 300;
        foreCannonCooldown_small = 300;
        foreCannonCooldown_big = 6000;
        foreCannonTimesFired = 0;
        left_broadsideCannonTimer = new TickTimer(map.getGameTicks(), 25);
        left_broadsideCannonShotsPerVolley = 1;
        left_broadsideCannonCooldown = 300;
        left_broadsideCannonCooldown_small = 300;
        left_broadsideCannonCooldown_big = 6000;
        left_broadsideCannonTimesFired = 0;
        right_broadsideCannonTimer = new TickTimer(map.getGameTicks(), 25);
        right_broadsideCannonShotsPerVolley = 1;
        right_broadsideCannonCooldown = 300;
        right_broadsideCannonCooldown_small = 300;
        right_broadsideCannonCooldown_big = 6000;
        right_broadsideCannonTimesFired = 0;
        rearCannonTimer = new TickTimer(map.getGameTicks(), 25);
        rearCannonShotsPerVolley = 1;
        rearCannonCooldown = 300;
        rearCannonCooldown_small = 300;
        rearCannonCooldown_big = 6000;
        rearCannonTimesFired = 0;
        isEnemy = false;
        isAlly = false;
        maxShields = 0;
        currentShields = 0;
        // Defaults to 1, not 0. Entities whose setup never sets maxHealth still start with 1
        // health, because currentHealth is copied from maxHealth after the dispatch.
        maxHealth = 1;
        collisionRadius = 0;
        hasHeading = false;
        emitsTrail = false;
        emitsTrail2 = false;
        isAnimated = false;
        alpha = 255;
        thrustActive = false;
        frameOn = false;
        // Screen size is read once here and is not refreshed if the map's screen size changes
        // later.
        screenHeight = map.getScreenHeight();
        screenWidth = map.getScreenWidth();
        gameContext = newGameContext;
        // The type string and both locations are set before the dispatch, so they are already in
        // place when the setup methods run.
        entityType = newEntityType;
        updateCounter = 0;
        lifespan = 0;
        mapGridLocation = maploc;
        xyGridLocation = xyloc;

        //Each entity type name selects its own variable setup.
        if (entityType.equals("playership")) {
            // Depends on map state, so the map must already know the player's ship type before a
            // playership is built. The ui_thrustButton, ui_wireframe and ui_hardpointButton types
            // below have the same dependency.
            setVariables_PlayerShip(map.getPlayerShipType());
        }
        if (entityType.equals("camera")) {
            setVariables_Camera();
        }

        // Every check below is a separate if, not else-if, so every comparison runs for every
        // entity. The comparisons are exact and case-sensitive. An unmatched type runs no setup
        // and keeps all defaults, including width and height of 0.
        if (entityType.equals("cannon_shot_player")) {
            setVariables_CannonShot("player");
        }
        if (entityType.equals("cannon_shot_pr")) {
            setVariables_CannonShot("pr");
        }
        if (entityType.equals("cannon_shot_vc")) {
            setVariables_CannonShot("vc");
        }
        if (entityType.equals("cannon_shot_rf")) {
            setVariables_CannonShot("rf");
        }
        if (entityType.equals("cannon_shot_sv")) {
            setVariables_CannonShot("sv");
        }
        if (entityType.equals("cannon_shot_blank_player")) {
            setVariables_CannonShotBlank("player");
        }
        if (entityType.equals("cannon_shot_blank_pr")) {
            setVariables_CannonShotBlank("pr");
        }
        if (entityType.equals("cannon_shot_blank_vc")) {
            setVariables_CannonShotBlank("vc");
        }
        if (entityType.equals("cannon_shot_blank_rf")) {
            setVariables_CannonShotBlank("rf");
        }
        if (entityType.equals("cannon_shot_blank_sv")) {
            setVariables_CannonShotBlank("sv");
        }
        if (entityType.equals("sniper_shot_player")) {
            setVariables_SniperShot("player");
        }
        if (entityType.equals("sniper_shot_pr")) {
            setVariables_SniperShot("pr");
        }
        if (entityType.equals("sniper_shot_vc")) {
            setVariables_SniperShot("vc");
        }
        if (entityType.equals("sniper_shot_rf")) {
            setVariables_SniperShot("rf");
        }
        if (entityType.equals("sniper_shot_sv")) {
            setVariables_SniperShot("sv");
        }
        if (entityType.equals("buckshot_player")) {
            setVariables_Buckshot("player");
        }
        if (entityType.equals("buckshot_pr")) {
            setVariables_Buckshot("pr");
        }
        if (entityType.equals("buckshot_vc")) {
            setVariables_Buckshot("vc");
        }
        if (entityType.equals("buckshot_rf")) {
            setVariables_Buckshot("rf");
        }
        if (entityType.equals("buckshot_sv")) {
            setVariables_Buckshot("sv");
        }
        if (entityType.equals("bomb_player")) {
            setVariables_Bomb("player");
        }
        if (entityType.equals("bomb_pr")) {
            setVariables_Bomb("pr");
        }
        if (entityType.equals("bomb_vc")) {
            setVariables_Bomb("vc");
        }
        if (entityType.equals("bomb_rf")) {
            setVariables_Bomb("rf");
        }
        if (entityType.equals("bomb_sv")) {
            setVariables_Bomb("sv");
        }
        // Only these three mine variants exist. A "mine_vc" or "mine_sv" type string matches
        // nothing here.
        if (entityType.equals("mine_player")) {
            setVariables_Mine("player");
        }
        if (entityType.equals("mine_rf")) {
            setVariables_Mine("rf");
        }
        if (entityType.equals("mine_pr")) {
            setVariables_Mine("pr");
        }
        // Each spawner receives the type name it spawns, without the "ship_spawner_" prefix.
        if (entityType.equals("ship_spawner_vc_harrasser")) {
            setVariables_ShipSpawner("vc_harrasser");
        }
        if (entityType.equals("ship_spawner_vc_guard")) {
            setVariables_ShipSpawner("vc_guard");
        }
        if (entityType.equals("ship_spawner_vc_prospector")) {
            setVariables_ShipSpawner("vc_prospector");
        }
        if (entityType.equals("ship_spawner_rf_broadside")) {
            setVariables_ShipSpawner("rf_broadside");
        }
        if (entityType.equals("ship_spawner_rf_crimsongiant")) {
            setVariables_ShipSpawner("rf_crimsongiant");
        }
        if (entityType.equals("ship_spawner_rf_decree")) {
            setVariables_ShipSpawner("rf_decree");
        }
        if (entityType.equals("ship_spawner_rf_minelayer")) {
            setVariables_ShipSpawner("rf_minelayer");
        }
        if (entityType.equals("explosion_spawner")) {
            setVariables_ExplosionSpawner();
        }
        if (entityType.equals("cannon_shot_explosion_1")) {
            setVariables_CannonShotExplosion(1);
        }
        if (entityType.equals("cannon_shot_explosion_2")) {
            setVariables_CannonShotExplosion(2);
        }
        if (entityType.equals("medium_explosion_1")) {
            setVariables_MediumExplosion(1);
        }
        if (entityType.equals("muzzle_flash")) {
            setVariables_MuzzleFlash();
        }
        if (entityType.equals("leo_carina")) {
            setVariables_pr_LeoCarina();
        }
        if (entityType.equals("princess")) {
            setVariables_pr_Princess();
        }
        if (entityType.equals("pr_procyon")) {
            setVariables_pr_Procyon();
        }
        if (entityType.equals("pr_ross")) {
            setVariables_pr_Ross();
        }
        if (entityType.equals("pr_shoemaker")) {
            setVariables_pr_Shoemaker();
        }
        if (entityType.equals("pr_nova")) {
            setVariables_pr_Nova();
        }
        if (entityType.equals("pr_transport")) {
            setVariables_pr_Transport();
        }
        // "vc_harrasser_level_1" and "vc_harrasser" run the same setup. Only entityType tells them
        // apart afterwards.
        if (entityType.equals("vc_harrasser_level_1")) {
            setVariables_vc_Harrasser();
        }
        if (entityType.equals("vc_harrasser")) {
            setVariables_vc_Harrasser();
        }
        // The level_1 variant passes 1 and the plain type passes 0, which is the reverse of what
        // the name order might suggest.
        if (entityType.equals("vc_guard_level_1")) {
            setVariables_vc_Guard(1);
        }
        if (entityType.equals("vc_guard")) {
            setVariables_vc_Guard(0);
        }
        if (entityType.equals("vc_cruiser")) {
            setVariables_vc_Cruiser();
        }
        if (entityType.equals("vc_prospector")) {
            setVariables_vc_Prospector();
        }
        if (entityType.equals("rf_commandship")) {
            setVariables_rf_CommandShip();
        }
        if (entityType.equals("rf_broadside")) {
            setVariables_rf_Broadside();
        }
        if (entityType.equals("rf_crimsongiant")) {
            setVariables_rf_CrimsonGiant();
        }
        if (entityType.equals("rf_decree")) {
            setVariables_rf_Decree();
        }
        if (entityType.equals("rf_hammer")) {
            setVariables_rf_Hammer();
        }
        if (entityType.equals("rf_phantom")) {
            setVariables_rf_Phantom();
        }
        if (entityType.equals("rf_minelayer")) {
            setVariables_rf_Minelayer();
        }
        if (entityType.equals("sv_battleship")) {
            setVariables_sv_Battleship();
        }
        if (entityType.equals("sv_seeker")) {
            setVariables_sv_Seeker();
        }
        if (entityType.equals("sv_cruiser")) {
            setVariables_sv_Cruiser();
        }
        if (entityType.equals("sv_scavenger")) {
            setVariables_sv_Scavenger();
        }
        if (entityType.equals("sv_stinger")) {
            setVariables_sv_Stinger();
        }
        if (entityType.equals("sv_denship")) {
            setVariables_sv_Denship();
        }
        if (entityType.equals("sv_commandship_u")) {
            setVariables_sv_CommandShip("u");
        }
        if (entityType.equals("sv_commandship_d")) {
            setVariables_sv_CommandShip("d");
        }
        if (entityType.equals("sv_commandship_r")) {
            setVariables_sv_CommandShip("r");
        }
        if (entityType.equals("sv_commandship_l")) {
            setVariables_sv_CommandShip("l");
        }
        if (entityType.equals("pr_turret_u")) {
            setVariables_pr_Turret("u");
        }
        if (entityType.equals("pr_turret_d")) {
            setVariables_pr_Turret("d");
        }
        if (entityType.equals("pr_turret_l")) {
            setVariables_pr_Turret("l");
        }
        if (entityType.equals("pr_turret_r")) {
            setVariables_pr_Turret("r");
        }
        if (entityType.equals("pr_turret_barrel")) {
            setVariables_pr_Turret_Barrel();
        }
        if (entityType.equals("rf_turret_cannon_u")) {
            setVariables_rf_Turret("cannon", "u");
        }
        if (entityType.equals("rf_turret_cannon_d")) {
            setVariables_rf_Turret("cannon", "d");
        }
        if (entityType.equals("rf_turret_cannon_l")) {
            setVariables_rf_Turret("cannon", "l");
        }
        if (entityType.equals("rf_turret_cannon_r")) {
            setVariables_rf_Turret("cannon", "r");
        }
        if (entityType.equals("rf_turret_buckshot_u")) {
            setVariables_rf_Turret("buckshot", "u");
        }
        if (entityType.equals("rf_turret_buckshot_d")) {
            setVariables_rf_Turret("buckshot", "d");
        }
        if (entityType.equals("rf_turret_buckshot_l")) {
            setVariables_rf_Turret("buckshot", "l");
        }
        if (entityType.equals("rf_turret_buckshot_r")) {
            setVariables_rf_Turret("buckshot", "r");
        }
        if (entityType.equals("rf_turret_sniper_u")) {
            setVariables_rf_Turret("sniper", "u");
        }
        if (entityType.equals("rf_turret_sniper_d")) {
            setVariables_rf_Turret("sniper", "d");
        }
        if (entityType.equals("rf_turret_sniper_l")) {
            setVariables_rf_Turret("sniper", "l");
        }
        if (entityType.equals("rf_turret_sniper_r")) {
            setVariables_rf_Turret("sniper", "r");
        }
        if (entityType.equals("vc_turret_cannon_u")) {
            setVariables_vc_Turret("cannon", "u");
        }
        if (entityType.equals("vc_turret_cannon_d")) {
            setVariables_vc_Turret("cannon", "d");
        }
        if (entityType.equals("vc_turret_cannon_l")) {
            setVariables_vc_Turret("cannon", "l");
        }
        if (entityType.equals("vc_turret_cannon_r")) {
            setVariables_vc_Turret("cannon", "r");
        }
        if (entityType.equals("vc_turret_buckshot_u")) {
            setVariables_vc_Turret("buckshot", "u");
        }
        if (entityType.equals("vc_turret_buckshot_d")) {
            setVariables_vc_Turret("buckshot", "d");
        }
        if (entityType.equals("vc_turret_buckshot_l")) {
            setVariables_vc_Turret("buckshot", "l");
        }
        if (entityType.equals("vc_turret_buckshot_r")) {
            setVariables_vc_Turret("buckshot", "r");
        }
        // Wall turrets reuse the ordinary vc turret setup with the same arguments. They differ
        // only in the entityType string they keep.
        if (entityType.equals("vc_turret_wall_cannon_u")) {
            setVariables_vc_Turret("cannon", "u");
        }
        if (entityType.equals("vc_turret_wall_cannon_d")) {
            setVariables_vc_Turret("cannon", "d");
        }
        if (entityType.equals("vc_turret_wall_cannon_l")) {
            setVariables_vc_Turret("cannon", "l");
        }
        if (entityType.equals("vc_turret_wall_cannon_r")) {
            setVariables_vc_Turret("cannon", "r");
        }
        if (entityType.equals("vc_turret_wall_buckshot_u")) {
            setVariables_vc_Turret("buckshot", "u");
        }
        if (entityType.equals("vc_turret_wall_buckshot_d")) {
            setVariables_vc_Turret("buckshot", "d");
        }
        if (entityType.equals("vc_turret_wall_buckshot_l")) {
            setVariables_vc_Turret("buckshot", "l");
        }
        if (entityType.equals("vc_turret_wall_buckshot_r")) {
            setVariables_vc_Turret("buckshot", "r");
        }
        if (entityType.equals("vc_turret_barrel_cannon")) {
            setVariables_vc_Turret_Barrel("cannon");
        }
        if (entityType.equals("vc_turret_barrel_buckshot")) {
            setVariables_vc_Turret_Barrel("buckshot");
        }
        if (entityType.equals("vc_turret_fixed_u")) {
            setVariables_vc_Turret_Fixed("u");
        }
        if (entityType.equals("vc_turret_fixed_d")) {
            setVariables_vc_Turret_Fixed("d");
        }
        if (entityType.equals("vc_turret_fixed_l")) {
            setVariables_vc_Turret_Fixed("l");
        }
        if (entityType.equals("vc_turret_fixed_r")) {
            setVariables_vc_Turret_Fixed("r");
        }
        if (entityType.equals("rf_turret_barrel_cannon")) {
            setVariables_rf_Turret_Barrel("cannon");
        }
        if (entityType.equals("rf_turret_barrel_buckshot")) {
            setVariables_rf_Turret_Barrel("buckshot");
        }
        if (entityType.equals("rf_turret_barrel_snipe")) {
            setVariables_rf_Turret_Barrel("sniper");
        }
        if (entityType.equals("rf_turret_single_barrel_cannon")) {
            setVariables_rf_Turret_Single_Barrel("cannon");
        }
        if (entityType.equals("rf_turret_single_barrel_buckshot")) {
            setVariables_rf_Turret_Single_Barrel("buckshot");
        }
        if (entityType.equals("rf_turret_single_barrel_sniper")) {
            setVariables_rf_Turret_Single_Barrel("sniper");
        }
        if (entityType.equals("sv_turret_barrel_cannon")) {
            setVariables_sv_Turret_Barrel("cannon");
        }
        if (entityType.equals("cl_turret_single_cannon")) {
            setVariables_cl_Single_Turret_Barrel("cannon");
        }
        if (entityType.equals("cl_turret_double_cannon")) {
            setVariables_cl_Double_Turret_Barrel("cannon");
        }
        if (entityType.equals("ui_thrustButton")) {
            setVariables_ui_thrustButton(map.getPlayerShipEngine());
        }
        if (entityType.equals("ui_dialogueNextButton")) {
            setVariables_ui_dialogueNextButton();
        }
        if (entityType.equals("ui_mapButton")) {
            setVariables_ui_mapButton();
        }
        if (entityType.equals("ui_indicator")) {
            setVariables_ui_indicator();
        }
        if (entityType.equals("ui_click")) {
            setVariables_ui_click();
        }
        if (entityType.equals("ui_wireframe_bg")) {
            setVariables_ui_wireframe_bg(map.getPlayerShipType());
        }
        if (entityType.equals("ui_wireframe")) {
            setVariables_ui_wireframe(map.getPlayerShipType());
        }
        if (entityType.equals("ui_hardpointButton_1")) {
            setVariables_ui_hardpointButton_1(map.getPlayerShipType(), map.getPlayerShipHardpoint1(), map.getPlayerShipHardpoint1Rating());
        }
        if (entityType.equals("ui_hardpointButton_2")) {
            setVariables_ui_hardpointButton_2(map.getPlayerShipType(), map.getPlayerShipHardpoint2(), map.getPlayerShipHardpoint2Rating());
        }
        if (entityType.equals("ui_hardpointButton_3")) {
            setVariables_ui_hardpointButton_3(map.getPlayerShipType(), map.getPlayerShipHardpoint3(), map.getPlayerShipHardpoint3Rating());
        }
        if (entityType.equals("ui_hardpointButton_4")) {
            setVariables_ui_hardpointButton_4(map.getPlayerShipType(), map.getPlayerShipHardpoint4(), map.getPlayerShipHardpoint4Rating());
        }
        if (entityType.equals("ui_hardpointButton_5")) {
            setVariables_ui_hardpointButton_5(map.getPlayerShipType(), map.getPlayerShipHardpoint5(), map.getPlayerShipHardpoint5Rating());
        }
        if (entityType.equals("ui_hardpointButton_6")) {
            setVariables_ui_hardpointButton_6(map.getPlayerShipType(), map.getPlayerShipHardpoint6(), map.getPlayerShipHardpoint6Rating());
        }
        // The numbers passed run 0 to 8 with 4 never used, so setVariables_map_border only ever
        // receives these eight values.
        if (entityType.equals("map_border_ulc")) {
            setVariables_map_border(0);
        }
        if (entityType.equals("map_border_u")) {
            setVariables_map_border(1);
        }
        if (entityType.equals("map_border_urc")) {
            setVariables_map_border(2);
        }
        if (entityType.equals("map_border_l")) {
            setVariables_map_border(3);
        }
        if (entityType.equals("map_border_r")) {
            setVariables_map_border(5);
        }
        if (entityType.equals("map_border_blc")) {
            setVariables_map_border(6);
        }
        if (entityType.equals("map_border_b")) {
            setVariables_map_border(7);
        }
        if (entityType.equals("map_border_brc")) {
            setVariables_map_border(8);
        }
        if (entityType.equals("bg_backdrop")) {
            setVariables_bg_backdrop(map.getTileSet());
        }
        // This is the only prefix-style match: any type string containing "doodad_" anywhere runs
        // this setup. A new type name containing that text would run it in addition to its own
        // exact match.
        if (entityType.contains("doodad_")) {
            setVariables_Doodad(entityType);
        }
        if (entityType.equals("bg_vc_fuel_station")) {
            setVariables_bg_vc_fuel_station();
        }
        if (entityType.equals("bg_blocks_player")) {
            setVariables_bg_blocks_player();
        }
        if (entityType.equals("bg_sevone_left_1")) {
            setVariables_sevone_left(1);
        }
        if (entityType.equals("bg_sevone_left_2")) {
            setVariables_sevone_left(2);
        }
        if (entityType.equals("bg_sevone_left_3")) {
            setVariables_sevone_left(3);
        }
        if (entityType.equals("bg_sevone_left_4")) {
            setVariables_sevone_left(4);
        }
        if (entityType.equals("bg_sevone_left_5")) {
            setVariables_sevone_left(5);
        }
        if (entityType.equals("bg_sevone_right_1")) {
            setVariables_sevone_right(1);
        }
        if (entityType.equals("bg_sevone_right_2")) {
            setVariables_sevone_right(2);
        }
        if (entityType.equals("bg_sevone_right_3")) {
            setVariables_sevone_right(3);
        }
        if (entityType.equals("bg_sevone_right_4")) {
            setVariables_sevone_right(4);
        }
        if (entityType.equals("bg_sevone_right_5")) {
            setVariables_sevone_right(5);
        }
        if (entityType.equals("rf_nova_pulse_1")) {
            setVariables_rf_nova_pulse(1);
        }
        if (entityType.equals("rf_nova_pulse_2")) {
            setVariables_rf_nova_pulse(2);
        }
        if (entityType.equals("rf_nova_pulse_3")) {
            setVariables_rf_nova_pulse(3);
        }
        if (entityType.equals("rf_nova_pulse_4")) {
            setVariables_rf_nova_pulse(4);
        }
        if (entityType.equals("rf_nova_pulse_5")) {
            setVariables_rf_nova_pulse(5);
        }
        if (entityType.equals("rf_nova_pulse_6")) {
            setVariables_rf_nova_pulse(6);
        }
        if (entityType.equals("bg_cloudeater_1")) {
            setVariables_bg_cloudeater(1);
        }
        if (entityType.equals("bg_cloudeater_2")) {
            setVariables_bg_cloudeater(2);
        }
        if (entityType.equals("bg_cloudeater_3")) {
            setVariables_bg_cloudeater(3);
        }
        if (entityType.equals("bg_cloudeater_4")) {
            setVariables_bg_cloudeater(4);
        }
        if (entityType.equals("bg_cloudeater_5")) {
            setVariables_bg_cloudeater(5);
        }
        if (entityType.equals("cloud_eater_1")) {
            setVariables_cloud_eater(1);
        }
        if (entityType.equals("cloud_eater_2")) {
            setVariables_cloud_eater(2);
        }
        if (entityType.equals("cloud_eater_3")) {
            setVariables_cloud_eater(3);
        }
        if (entityType.equals("cloud_eater_4")) {
            setVariables_cloud_eater(4);
        }
        if (entityType.equals("cloud_eater_5")) {
            setVariables_cloud_eater(5);
        }
        if (entityType.equals("bg_ms_small_silo_1")) {
            setVariables_bg_ms_small_silo_1();
        }
        if (entityType.equals("bg_ms_small_silo_2")) {
            setVariables_bg_ms_small_silo_2();
        }
        if (entityType.equals("bg_ms_small_silo_3")) {
            setVariables_bg_ms_small_silo_3();
        }
        if (entityType.equals("bg_ms_small_silo_4")) {
            setVariables_bg_ms_small_silo_4();
        }
        if (entityType.equals("bg_ms_small_silo_5")) {
            setVariables_bg_ms_small_silo_5();
        }
        if (entityType.equals("bg_ms_small_silo_6")) {
            setVariables_bg_ms_small_silo_6();
        }
        if (entityType.equals("bg_ms_large_silo_1")) {
            setVariables_bg_ms_large_silo(1);
        }
        if (entityType.equals("bg_ms_large_silo_2")) {
            setVariables_bg_ms_large_silo(2);
        }
        if (entityType.equals("bg_ms_large_silo_3")) {
            setVariables_bg_ms_large_silo(3);
        }
        if (entityType.equals("bg_ms_large_silo_4")) {
            setVariables_bg_ms_large_silo(4);
        }
        if (entityType.equals("bg_ms_processing_plant")) {
            setVariables_bg_ms_processing_plant();
        }
        if (entityType.equals("bg_vc_processing_plant")) {
            setVariables_bg_vc_Processing_Plant();
        }
        if (entityType.equals("bg_vc_processing_plant_piece_1")) {
            setVariables_bg_vc_Processing_Plant_Piece(1);
        }
        if (entityType.equals("bg_vc_processing_plant_piece_2")) {
            setVariables_bg_vc_Processing_Plant_Piece(2);
        }
        if (entityType.equals("bg_sn_ast_1")) {
            setVariables_bg_sn_ast_1();
        }
        if (entityType.equals("bg_sn_ast_2")) {
            setVariables_bg_sn_ast_2();
        }
        if (entityType.equals("bg_sn_ast_3")) {
            setVariables_bg_sn_ast_3();
        }
        if (entityType.equals("bg_sn_ast_4")) {
            setVariables_bg_sn_ast_4();
        }
        if (entityType.equals("bg_sn_ast_5")) {
            setVariables_bg_sn_ast_5();
        }
        if (entityType.equals("bg_sn_ast_6")) {
            setVariables_bg_sn_ast_6();
        }
        if (entityType.equals("bg_sn_ast_7")) {
            setVariables_bg_sn_ast_7();
        }
        if (entityType.equals("bg_sn_ast_8")) {
            setVariables_bg_sn_ast_8();
        }
        if (entityType.equals("bg_sn_ast_9")) {
            setVariables_bg_sn_ast_9();
        }
        if (entityType.equals("bg_sn_home_1")) {
            setVariables_bg_sn_home_1();
        }
        if (entityType.equals("bg_sn_home_2")) {
            setVariables_bg_sn_home_2();
        }
        if (entityType.equals("bg_sn_home_3")) {
            setVariables_bg_sn_home_3();
        }
        if (entityType.equals("bg_sn_home_4")) {
            setVariables_bg_sn_home_4();
        }
        if (entityType.equals("bg_sn_tower")) {
            setVariables_bg_sn_tower();
        }
        if (entityType.equals("bg_ar_templetown")) {
            setVariables_bg_ar_templetown();
        }
        if (entityType.equals("bg_ar_tower_fortress")) {
            setVariables_bg_ar_tower_fortress();
        }
        if (entityType.equals("bg_ar_spherical_village")) {
            setVariables_bg_ar_spherical_village();
        }
        if (entityType.equals("bg_ar_moldfarm")) {
            setVariables_bg_ar_moldfarm();
        }
        if (entityType.equals("bg_ar_ldock")) {
            setVariables_bg_ar_ldock();
        }
        if (entityType.equals("bg_ar_asteroidcity")) {
            setVariables_bg_ar_asteroidcity();
        }
        if (entityType.equals("bg_ar_grey_ast_1")) {
            setVariables_bg_ar_grey_ast(1);
        }
        if (entityType.equals("bg_ar_grey_ast_2")) {
            setVariables_bg_ar_grey_ast(2);
        }
        if (entityType.equals("bg_ar_grey_ast_3")) {
            setVariables_bg_ar_grey_ast(3);
        }
        if (entityType.equals("bg_ar_grey_ast_4")) {
            setVariables_bg_ar_grey_ast(4);
        }
        if (entityType.equals("bg_ar_grey_ast_5")) {
            setVariables_bg_ar_grey_ast(5);
        }
        if (entityType.equals("bg_ar_grey_ast_6")) {
            setVariables_bg_ar_grey_ast(6);
        }
        if (entityType.equals("bg_ar_grey_ast_7")) {
            setVariables_bg_ar_grey_ast(7);
        }
        if (entityType.equals("bg_ar_grey_ast_8")) {
            setVariables_bg_ar_grey_ast(8);
        }
        if (entityType.equals("bg_gy_garbage_1")) {
            setVariables_bg_gy_garbage(1);
        }
        if (entityType.equals("bg_gy_garbage_2")) {
            setVariables_bg_gy_garbage(2);
        }
        if (entityType.equals("bg_gy_garbage_3")) {
            setVariables_bg_gy_garbage(3);
        }
        if (entityType.equals("bg_gy_garbage_4")) {
            setVariables_bg_gy_garbage(4);
        }
        if (entityType.equals("bg_gy_garbage_5")) {
            setVariables_bg_gy_garbage(5);
        }
        if (entityType.equals("bg_gy_garbage_6")) {
            setVariables_bg_gy_garbage(6);
        }
        if (entityType.equals("bg_gy_garbage_7")) {
            setVariables_bg_gy_garbage(7);
        }
        if (entityType.equals("bg_gy_knifeship_1")) {
            setVariables_bg_gy_knifeship(1);
        }
        if (entityType.equals("bg_gy_knifeship_2")) {
            setVariables_bg_gy_knifeship(2);
        }
        if (entityType.equals("bg_gy_brockship_1")) {
            setVariables_bg_gy_brockship(1);
        }
        if (entityType.equals("bg_gy_brockship_2")) {
            setVariables_bg_gy_brockship(2);
        }
        if (entityType.equals("bg_gy_brockship_3")) {
            setVariables_bg_gy_brockship(3);
        }
        if (entityType.equals("bg_gy_sungod")) {
            setVariables_bg_gy_sungod();
        }
        if (entityType.equals("bg_gy_brock_sungod")) {
            setVariables_bg_gy_brock_sungod();
        }
        if (entityType.equals("bg_pg_circlecity")) {
            setVariables_bg_pg_circlecity();
        }
        if (entityType.equals("bg_pg_tiltedcirclecity")) {
            setVariables_bg_pg_tiltedcirclecity();
        }
        if (entityType.equals("bg_pg_sidewayscirclecity")) {
            setVariables_bg_pg_sidewayscirclecity();
        }
        if (entityType.equals("bg_pg_docks_1")) {
            setVariables_bg_pg_docks(1);
        }
        if (entityType.equals("bg_pg_docks_2")) {
            setVariables_bg_pg_docks(2);
        }
        if (entityType.equals("bg_pg_docks_3")) {
            setVariables_bg_pg_docks(3);
        }
        if (entityType.equals("bg_pg_forts_1")) {
            setVariables_bg_pg_forts(1);
        }
        if (entityType.equals("bg_pg_forts_2")) {
            setVariables_bg_pg_forts(2);
        }
        if (entityType.equals("bg_pg_forts_3")) {
            setVariables_bg_pg_forts(3);
        }
        if (entityType.equals("bg_pg_forts_4")) {
            setVariables_bg_pg_forts(4);
        }
        if (entityType.equals("bg_pg_wall_city")) {
            setVariables_bg_pg_wall_city();
        }
        if (entityType.equals("bg_pg_wall_city_tilted")) {
            setVariables_bg_pg_wall_city_tilted();
        }
        if (entityType.equals("bg_pg_wall_garden")) {
            setVariables_bg_pg_wall_garden();
        }
        if (entityType.equals("bg_pg_wall_garden_tilted")) {
            setVariables_bg_pg_wall_garden_tilted();
        }
        if (entityType.equals("bg_pg_wall_gov")) {
            setVariables_bg_pg_wall_gov();
        }
        if (entityType.equals("bg_pg_wall_gov_tilted")) {
            setVariables_bg_pg_wall_gov_tilted();
        }
        if (entityType.equals("bg_pg_wall_small")) {
            setVariables_bg_pg_wall_small();
        }
        if (entityType.equals("bg_pg_wall_small_tilted")) {
            setVariables_bg_pg_wall_small_tilted();
        }
        if (entityType.equals("bg_pg_wall_temple")) {
            setVariables_bg_pg_wall_temple();
        }
        if (entityType.equals("bg_pg_wall_temple_tilted")) {
            setVariables_bg_pg_wall_temple_tilted();
        }

        // Every entity starts at full health, using whatever maxHealth the setup left (1 if it set
        // none).
        currentHealth = maxHealth;
        // Built after the dispatch, so it reflects the grid position as it stands once setup has
        // run.
        lastGrid = new GridPoint(this.getGridX(), this.getGridY());
        // Both trails, the extra-thrust fields, velocityHeading, targetHeading, frame and spawner
        // are assigned unconditionally from here on. Any value a setup method gave them is
        // replaced. Only heading is guarded against that.
        trail = new TrailList();
        trail2 = new TrailList();
        extraThrustDirection = new Heading();
        extraThrustAcceleration = 0;
        extraThrustTime = 0;
        if (heading == null) {
            //heading may already have been set by the variable setup
            heading = new Heading();
        }
        velocityHeading = new Heading();
        targetHeading = new Heading();
        // Uses width and height as left by the setup method. Types that never set them get a
        // 0-by-0 frame.
        frame = new Rect(0,0,width,height);
        // Always null at construction, even for entities produced by a spawner. The caller has to
        // set it afterwards if it is needed.
        spawner = null;
    }


    /**
     * Holds one entity's grid position, motion, sprite and interaction flags. Each setVariables_
     * method overwrites all of them for one kind of entity, except that only the thrust and hardpoint
     * setups touch spritesheet_disabled, and the map border keeps the previous spritesheet for codes
     * it does not list.
     */

    /**
     * Half the sprite size, found by integer division, so odd sizes round down: a 65 px wide
     * sprite gives xCenter 32.
     *
     * Pixel offset of the sprite's centre from its top-left corner, set to half the bitmap size by
     * each setup method.
     *
     * Half the sprite's width and height in pixels, using integer division. For example, a 245 by
     * 155 sheet gives 122 and 77.
     */
    //	This is the X pixel of the center point
    // Horizontal center in pixels
    private int xCenter;
    //	This is the Y pixel of the center point
    // Vertical center in pixels
    private int yCenter;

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



    // end class

    /**
     * One class covers player ships and turrets. Each setVariables method fills the fields for one
     * kind of entity.
     */

	/**
	 * This function sets up the player's ship according to the ship type given in the shipType variable
	 * 
	 * @param shipType
	 */
	private void setVariables_PlayerShip(String shipType)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		playerShipType = shipType;
		isPlayer =true;
		faction = "pr";
		canBeShot = true;
		isShip = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		hasDeathDecayTimer = true;
		// Every ship and turret set up in this class uses the same SHIP_DEATH_DECAY_TIME of 600.
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		
		//	First determine which ship type we are instantiating
			
			if (shipType.equals("pr_frigate"))
			{
				// 00 is an octal literal equal to 0, so every player ship type has a zero
				// collision radius and depends on its hit box values.
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 18;
				emitsTrail = true;
				trail1Offset = new Point(-48, 0);
				// Android ARGB colour int. The leading FF makes the trail fully opaque.
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.1f;
				acceleration = 0.25f;
				maxHealth = 15;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_procyon"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 40;
				hitBoxHeight = 10;
				emitsTrail = true;
				trail1Offset = new Point(-22, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.0f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 3;
				currentShields = 3;
			}
			else if (shipType.equals("pr_ross"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-37, 10);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-37, -10);
				turnSpeed = 85;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.5f;
				acceleration = 0.25f;
				maxHealth = 11;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_shoemaker"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-40, 0);
				trailColor = 0xFF1BDCB7;				
				turnSpeed = 80;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.5f;
				acceleration = 0.25f;
				maxHealth = 13;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_nova"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				// When hasHitBox2 is set, the second box uses hitBoxLength2 and hitBoxHeight2.
				// Offsets left unset here keep their previous values.
				hasHitBox2 = true;
				hitBoxLength = 30;
				hitBoxHeight = 30;
				hitBoxLength2 = 85;
				hitBoxHeight2 = 10;
				hitBox1Offset = new Point(-20, 0);
				emitsTrail = true;
				trail1Offset = new Point(-60, 0);
				trailColor = 0xFF1BDCB7;				
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.0f;
				acceleration = 0.25f;
				maxHealth = 19;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("pr_yidilzi"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 110;
				hitBoxHeight = 10;
				hitBoxLength2 = 50;
				hitBoxHeight2 = 30;
				hitBox2Offset = new Point(-45, 0);
				emitsTrail = true;
				trail1Offset = new Point(-90, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 55;
				turnAcceleration = 0.25f;
				velocity = 0;
				maxSpeed = 2.5f;
				acceleration = 0.15f;
				maxHealth = 21;
				maxShields = 2;
				currentShields = 2;
			}			
			else if (shipType.equals("selfish_sister"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 40;
				hitBoxHeight = 20;
				emitsTrail = true;
				trail1Offset = new Point(-12, 3);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-12, -3);				
				turnSpeed = 65;
				turnAcceleration = 0.15f;
				velocity = 0;
				maxSpeed = 4.5f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 5;
				currentShields = 5;
			}
			else if (shipType.equals("confidence"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 70;
				hitBoxHeight = 10;
				emitsTrail = true;
				trail1Offset = new Point(-50, -6);
				emitsTrail2 = true;
				trail2Offset = new Point(-50, 6);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 80;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.4f;
				acceleration = 0.25f;
				maxHealth = 15;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_harrasser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 12;
				hitBoxHeight = 35;
				emitsTrail = true;
				trail1Offset = new Point(-5, 0);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 95;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.55f;
				maxHealth = 5;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_guard"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 15;
				hitBoxHeight = 35;
				hitBoxLength2 = 45;
				hitBoxHeight2 = 5;
				hitBox1Offset = new Point(-10, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-18, -24);
				trail2Offset = new Point(-18, 24);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.0f;
				acceleration = 0.25f;
				maxHealth = 17;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("vc_cruiser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 25;
				hitBoxHeight = 60;
				hitBoxLength2 = 70;
				hitBoxHeight2 = 8;
				hitBox1Offset = new Point(40, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(13, -38);
				trail2Offset = new Point(13, 38);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 60;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.4f;
				acceleration = 0.25f;
				maxHealth = 25;
				maxShields = 3;
				currentShields = 3;
			}			

			else if (shipType.equals("sv_seeker"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 15;
				hitBoxHeight = 40;
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-25, -30);
				trail2Offset = new Point(-25, 30);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.0f;
				acceleration = 0.25f;
				maxHealth = 9;
				maxShields = 5;
				currentShields = 5;
			}
			else if (shipType.equals("sv_stinger"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 30;
				hitBoxHeight = 16;
				hitBox1Offset = new Point(0, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-24, -7);
				trail2Offset = new Point(-24, 7);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.25f;
				maxHealth = 9;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("sv_scavenger"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 30;
				hitBoxHeight = 35;
				hitBoxLength2 = 50;
				hitBoxHeight2 = 5;
				hitBox1Offset = new Point(-10, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-28, -19);
				trail2Offset = new Point(-28, 19);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 75;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.8f;
				acceleration = 0.25f;
				maxHealth = 21;
				maxShields = 3;
				currentShields = 3;
			}			
			else if (shipType.equals("sv_cruiser"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hasHitBox2 = true;
				hitBoxLength = 90;
				hitBoxHeight = 40;
				hitBoxLength2 = 20;
				hitBoxHeight2 = 120;
				hitBox1Offset = new Point(0, 0);
				hitBox2Offset = new Point(-55, 0);
				emitsTrail = true;
				emitsTrail2 = true;
				trail1Offset = new Point(-55, -60);
				trail2Offset = new Point(-55, 60);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 60;
				turnAcceleration = 0.10f;
				velocity = 0;
				maxSpeed = 1.8f;
				acceleration = 0.25f;
				maxHealth = 25;
				maxShields = 2;
				currentShields = 2;
			}
			else if (shipType.equals("rf_decree"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(-10, 0);
				hitBoxLength = 35;
				hitBoxHeight = 20;
				emitsTrail = true;
				trail1Offset = new Point(-35, 00);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 90;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 4.2f;
				acceleration = 0.25f;
				maxHealth = 7;
				maxShields = 5;
				currentShields = 5;
			}			
			else if (shipType.equals("rf_hammer"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(4, 0);
				hitBoxLength = 45;
				hitBoxHeight = 30;
				emitsTrail = true;
				trail1Offset = new Point(-38, 00);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 65;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 2.9f;
				acceleration = 0.25f;
				maxHealth = 16;
				maxShields = 2;
				currentShields = 2;
			}				
			else if (shipType.equals("rf_phantom"))
			{
				collisionRadius = 00;
				hasHitBox = true;
				hitBox1Offset = new Point(7, 0);
				hitBoxLength = 45;
				hitBoxHeight = 50;
				hasHitBox2 = true;
				hitBox2Offset = new Point(8, 0);
				hitBoxLength2 = 20;
				hitBoxHeight2 = 80;
				emitsTrail = true;
				trail1Offset = new Point(-35, 35);
				trailColor = 0xFF1BDCB7;
				emitsTrail2 = true;
				trail2Offset = new Point(-35, -35);
				trailColor = 0xFF1BDCB7;
				turnSpeed = 65;
				turnAcceleration = 0.18f;
				velocity = 0;
				maxSpeed = 2.2f;
				acceleration = 0.25f;
				maxHealth = 19;
				maxShields = 3;
				currentShields = 3;
			}	
			// Default values for any other ship type
			else 
			{
				// Any unrecognised ship type lands here. It sets no trail flags or offsets and
				// uses a square 70 by 70 hit box.
				collisionRadius = 00;
				hasHitBox = true;
				hitBoxLength = 70;
				hitBoxHeight = 70;
				turnSpeed = 85;
				turnAcceleration = 0.20f;
				velocity = 0;
				maxSpeed = 3.2f;
				acceleration = 0.25f;
				maxHealth = 11;
				maxShields = 3;
				currentShields = 3;
			}
			
			// The sprite file name is built from shipType, so the fallback branch still loads
			// "<shipType>_frame_0". Its width and height must be read only after this load.
			spritesheet = loadBitmap(shipType + "_frame_0");
			
			// Load every animation frame of the ship up front
			for (int i=0; i<70; i++)
				loadBitmap(shipType + "_frame_" + i);
			
			// Only the three other factions are flagged here. canBeShotBy_pr keeps whatever value
			// it already holds.
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;

			layer = 2;
			blocksMovement = false;

			// Centre is half the sprite size in integer pixels. For example, a 121 by 40 sprite
			// gives a centre of (60, 20).
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
	
	}	
	/**
	 * This function sets up a fixed vc turret facing the given direction
	 * @param facing 
	 */
	private void setVariables_vc_Turret_Fixed(String facing)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc";
		canBeShot = true;

		// Requires map to be set first. For example, a grid size of 100 starts the turret at (50,
		// 50).
		xyGridLocation = new Point(map.getGridSize()/2, map.getGridSize()/2); // Start at the center of the grid square

		isTurret = true;
		// The target is whatever player entity the map holds at setup time; it is not looked up
		// again here.
		targetEntity = map.getPlayerEntity();
		
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 00;
		
		maxHealth = 20;  

		hasHitBox = true;
		hitBoxLength = 40;
		hitBoxHeight = 40; 
		
		hitBox1Offset = new Point(-40, 0);		
		hasHitBox2 = true;
		
		hitBoxLength2 = 80;
		hitBoxHeight2 = 20;		
		hitBox2Offset = new Point(0, 0);		

		// Facing must be "u", "d", "l" or "r". Any other value leaves both spritesheet and heading
		// unassigned here, yet spritesheet is still read further down.
		if (facing.equals("u"))
		{
			// Frames step by 18 per quarter turn, as r=0, d=18, l=36, u=54. The heading uses
			// screen coordinates, so "u" is y = -1.
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "54");
			heading = new Heading(0.0f, -1.0f);
		}
		if (facing.equals("d"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "18");
			heading = new Heading(0.0f, 1.0f);
		}
		if (facing.equals("l"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "36");
			heading = new Heading(-1.0f, 0.0f);
		}
		if (facing.equals("r"))
		{
			spritesheet = loadBitmap("vc_turret_fixed_frame_" + "0");
			heading = new Heading(1.0f, 0.0f);
		}
		// Volleys of 2 shots, with separate small and big cooldown values.
		foreCannonShotsPerVolley = 2;
		foreCannonCooldown_small = 150;
		foreCannonCooldown_big = 1400;
		
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;	

		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0; 
		acceleration = 0;

		// Runs last, after the sprite, heading and sizes are final.
		updateFrame();
	}	
	
	//--------------------------------------------------------------------------------------------------------------------------
	//	The code to initialize a turret's values once the facing, sprite and x/y offset are set
	//--------------------------------------------------------------------------------------------------------------------------	
		private void setTurretVars(){
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			// Overwrites the grid-centre start point with the sprite's own centre, so it must run
			// again after every spritesheet change. For example, an 80x60 sprite gives
			// xyGridLocation (40, 30). xyGridLocation must already exist.
			xyGridLocation.x = xCenter;
			xyGridLocation.y = yCenter;	
		}		
	
	/**
	 * 
	 * This method sets up an rf turret base and adds its barrel turret to the grid
	 * 
	 * @param type
	 * @param facing
	 */
	private void setVariables_rf_Turret(String type, String facing)
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		
		canBeShot = true;

		xyGridLocation = new Point(map.getGridSize()/2, map.getGridSize()/2); // Start at the center of the grid square

		isTurret = true;
		targetEntity = map.getPlayerEntity();
		
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		collisionRadius = 40;

		maxHealth = 12;
		
		Point turretOffset = new Point();		
		spritesheet = loadBitmap("rf_turret_base_frame_" + "0");
		// Frame 0 is loaded and measured first so the sizes and centre are set even if facing
		// matches none of the four letters. In that case turretOffset stays at (0, 0).
		setTurretVars();
		// The grid square, not the entity, is marked as blocking ships; blocksMovement on the
		// entity is still set false below. mapGridLocation must be set before this call.
		map.getGridSquare(this.mapGridLocation.getX(),this.mapGridLocation.getY()).setBlocksMovementShips(true);
		if (facing.equals("u"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "54");
			setTurretVars();
			// The barrel sits 10 pixels from the base centre, on the side opposite the facing.
			// With y growing downward, a base centred at (40, 40) facing "u" puts the barrel at
			// (40, 50).
			turretOffset = new Point(this.getXYpoint().x + 0, this.getXYpoint().y + 10);
		}
		if (facing.equals("d"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "18");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x + 0, this.getXYpoint().y - 10);
		}
		if (facing.equals("l"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "36");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x + 10, this.getXYpoint().y);
		}
		if (facing.equals("r"))
		{
			spritesheet = loadBitmap("rf_turret_base_frame_" + "0");
			setTurretVars();
			turretOffset = new Point(this.getXYpoint().x - 10, this.getXYpoint().y);
		}	
		
		//--------------------------------------------------------------------------------------------------------------------------
		//	Add the turret to the grid
		//--------------------------------------------------------------------------------------------------------------------------	
		
		if (type.equals("cannon"))
		{
			entityType = "rf_turret_cannon";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_cannon", map, this.getMapGridLocation(),turretOffset,gameContext));
			// get(0) assumes TurretList was empty before this call and must already exist. An
			// unknown type adds no barrel, leaves entityType unchanged and makes the loading loop
			// below do nothing.
			map.addEntityToGrid(TurretList.get(0));
		}
		else if (type.equals("buckshot"))
		{
			entityType = "rf_turret_buckshot";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_buckshot", map, this.getMapGridLocation(),turretOffset,gameContext));
			map.addEntityToGrid(TurretList.get(0));
		}
		else if (type.equals("sniper"))
		{
			entityType = "rf_turret_sniper";
			TurretList.add(new BasicEntity("rf_turret_single_barrel_sniper", map, this.getMapGridLocation(),turretOffset,gameContext));
			map.addEntityToGrid(TurretList.get(0));
		}
		
		for (BasicEntity t : TurretList){
			// Each barrel gets a loadout named after the same type string as its base.
			t.setWeaponLoadout(type,2);
		}
		
		//--------------------------------------------------------------------------------------------------------------------------
		//	Define who can shoot this object
		//--------------------------------------------------------------------------------------------------------------------------	
			canBeShotBy_pr = true;
			canBeShotBy_vc = true;
			canBeShotBy_sv = true;
	
		//	Define the layer and movement rules
			layer = 0;
			blocksMovement = false;		
		//	Emits no trail
			emitsTrail = false;	
		//	Turrets can't turn, move, nor accelerate
			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0; 
			acceleration = 0;
		//	Update the animation frame to get starting offsets correct
			updateFrame();
	}




    /**
     * Holds one game entity's state. Each setVariables_* method configures one entity type by
     * assigning these fields directly, so any field a method skips keeps its previous value.
     */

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


    /**
     * Holds the tuning for one entity. Each setVariables_ method overwrites only the fields it names,
     * so any field it skips keeps its previous value (false, 0 or null on a fresh object). For
     * example, the Procyon never sets hitBox1Offset or emitsTrail2.
     */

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


    /*
     * Per-type setup routines that fill in an entity's sprite, size, movement, hit boxes and turret layout.
     */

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
	

    /**
     * One class serves ships, projectiles, effects, spawners and wall scenery. Each private
     * setVariables_ method fills the fields for one kind, and any field it leaves out keeps the Java
     * default of false, 0 or null.
     */

  private void setVariables_vc_Prospector(){
    death_screenShakeDuration = 550;
    death_screenShakeMagnitude = 4;

    faction = "vc";
    canBeShot = true;
    isShip = true;

    // This needs map already assigned. The target is the player entity at the moment of setup.
    targetEntity = map.getPlayerEntity();

    hasDeathDecayTimer = true;
    deathDecayTime = SHIP_DEATH_DECAY_TIME;

    isEnemy = true;
    hasHeading = true;
    hasLifespan = false;
    explodesOnImpact = false;
    collisionRadius = 80;

    spritesheet = loadBitmap("vc_prospector_frame_0");

    canBeShotBy_pr = true;
    canBeShotBy_rf = true;
    canBeShotBy_sv = true;

    layer = 2;

    blocksMovement = false;

    //trails
    emitsTrail = true;
    emitsTrail2 = true;
    // The offsets mirror across the ship's axis, giving one trail on each side behind the hull.
    trail1Offset = new Point(-85, -35);
    trail2Offset = new Point(-85, 35);
    trailColor = 0xFFFE5614;

    // This must come after loadBitmap, since the size is read from the bitmap. Integer halving
    // rounds down, so a 161px sprite gets xCenter 80.
    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 30.0f;
    velocity = 0.0f;
    // Ships start at rest, and with acceleration 0.1, reaching maxSpeed 1.2 takes 12 increments.
    maxSpeed = 1.2f;
    acceleration = 0.1f;

    rearCannonShotsPerVolley = 4;

    maxHealth = 26;
  }

  private void setVariables_rf_Minelayer(){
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
    collisionRadius = 80;
    hasHitBox = true;
    hitBoxLength = 70;
    hitBoxHeight = 60;

    spritesheet = loadBitmap("rf_minelayer_frame_0");

    canBeShotBy_pr = true;
    canBeShotBy_vc = true;
    canBeShotBy_sv = true;

    layer = 2;

    blocksMovement = false;

    //trails
    emitsTrail = true;
    emitsTrail2 = true;
    trail1Offset = new Point(-35, -50);
    trail2Offset = new Point(-35, 50);
    trailColor = 0xFF91E83D;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 40.0f;
    velocity = 0.0f;
    maxSpeed = 1.8f;
    acceleration = 0.2f;

    dropMineShotsPerVolley = 2;
    // The cooldown starts equal to dropMineCooldown_small, and the larger value of 9000 is held
    // alongside it.
    dropMineCooldown = 2000;
    dropMineCooldown_small = 2000;
    dropMineCooldown_big = 9000;
    dropMineTimesFired = 0;

    maxHealth = 32;
  }

  private void setVariables_vc_Guard(int level){
    death_screenShakeDuration = 350;
    death_screenShakeMagnitude = 2;

    entityType = "vc_guard";
    faction = "vc";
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
    
    spritesheet = loadBitmap("vc_guard_frame_0");

    canBeShotBy_pr = true;
    canBeShotBy_rf = true;
    canBeShotBy_sv = true;

    layer = 2;

    blocksMovement = false;

    //trails
    emitsTrail = true;
    emitsTrail2 = true;
    trail1Offset = new Point(-22, -25);
    trail2Offset = new Point(-22, 25);
    trailColor = 0xFFFE5614;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 60.0f;
    velocity = 0.0f;
    maxSpeed = 1.55f;
    acceleration = 0.3f;

    // Only levels 0 and 1 set these fields. Any other level leaves foreCannonShotsPerVolley and
    // maxHealth unchanged, which is 0 on a fresh object.
    if(level == 0){
        foreCannonShotsPerVolley = 2;
        maxHealth = 18;
    }else if(level == 1){
        foreCannonShotsPerVolley = 1;
        maxHealth = 12;
    }
  }

  private void setVariables_CannonShot(String fac){
    // fac must be non-null. Only "player" is renamed to "pr" and gets an entityType and
    // isPlayerShot, and any other string becomes the faction as is.
    if(fac.equals("player")){
      faction = "pr";
      entityType = "cannon_shot_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    impactDamage = 2;

    // The sound plays as a side effect of setup, so every call to this setter is heard.
    map.playCannonSound();

    isTouchable = false;
    hasHeading = true;
    hasLifespan = true;
    explodesOnImpact = true;
    lifespan = 125;
    collisionRadius = 15;
    spritesheet = loadBitmap("cannon_shot_frame_0");
    alpha = 221;

    layer = 1;

    blocksMovement = false;

    emitsTrail = false;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    // velocity equals maxSpeed and acceleration is 0, so the shot moves at full speed from its
    // first step.
    velocity = 10.0f;
    maxSpeed = 10.0f;
    acceleration = 0.0f;
  }

  private void setVariables_CannonShotBlank(String fac){
    if(fac.equals("player")){
      faction = "pr";
      entityType = "cannon_shot_blank_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    // This matches setVariables_CannonShot in damage handling except that impactDamage is 0, so
    // the hit still explodes but deals nothing.
    impactDamage = 0;

    map.playCannonSound();

    isTouchable = false;
    hasHeading = true;
    hasLifespan = true;
    explodesOnImpact = true;
    lifespan = 125;
    collisionRadius = 15;
    spritesheet = loadBitmap("cannon_shot_frame_0");

    layer = 1;

    blocksMovement = false;

    emitsTrail = false;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 10.0f;
    maxSpeed = 10.0f;
    acceleration = 0.0f;
  }

  private void setVariables_Bomb(String fac){
    death_screenShakeDuration = 350;
    death_screenShakeMagnitude = 2;

    if(fac.equals("player")){
      faction = "pr";
      entityType = "bomb_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    impactDamage = 15;

    map.playCannonSound();

    isTouchable = false;
    hasLifespan = true;
    isAnimated = true;
    explodesOnImpact = true;
    lifespan = 400;
    collisionRadius = 15;
    spritesheet = loadBitmap("bomb_frame_0");

    layer = 1;

    blocksMovement = false;

    emitsTrail = false;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 4.0f;
    maxSpeed = 4.0f;
    acceleration = 0.0f;
  }

  private void setVariables_SniperShot(String fac){
    if(fac.equals("player")){
      faction = "pr";
      entityType = "sniper_shot_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    impactDamage = 5;

    map.playSniperSound();

    isTouchable = false;
    hasHeading = true;
    hasLifespan = true;
    explodesOnImpact = true;
    lifespan = 80;
    collisionRadius = 15;
    spritesheet = loadBitmap("sniper_shot_frame_0");

    layer = 1;

    blocksMovement = false;

    emitsTrail = false;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 25.0f;
    maxSpeed = 25.0f;
    acceleration = 0.0f;
  }

  private void setVariables_Buckshot(String fac){
    if(fac.equals("player")){
      faction = "pr";
      entityType = "buckshot_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    impactDamage = 1;

    map.playBuckshotSound();

    isTouchable = false;
    // Unlike the other shots, buckshot has no heading. Its lifespan of 27 is the shortest of the
    // projectiles.
    hasHeading = false;
    hasLifespan = true;
    explodesOnImpact = true;
    lifespan = 27;

    collisionRadius = 15;
    spritesheet = loadBitmap("buckshot");

    layer = 1;

    blocksMovement = false;

    emitsTrail = false;

    width = spritesheet.getWidth();
    height = spritesheet.getHeight();
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 10.0f;
    maxSpeed = 10.0f;
    acceleration = 0.0f;
  }

  private void setVariables_ExplosionSpawner(){
    isTouchable = false;
    isAnimated = false;
    hasLifespan = true;
    explodesOnImpact = false;
    lifespan = 40;
    // Width and height are fixed at 1 below, so this bitmap's size is never read. No faction is
    // set for this entity.
    spritesheet = loadBitmap("no_spritesheet");

    layer = 2;

    blocksMovement = false;

    emitsTrail = false;

    width = 1;
    height = 1;
    xCenter = 0;
    yCenter = 0;
    turnSpeed = 0.0f;
    velocity = 0.0f;
    maxSpeed = 0.0f;
    acceleration = 0.0f;
  }

  private void setVariables_ShipSpawner(String shipType){
    entityType = "ship_spawner";

    isTouchable = false;
    isAnimated = false;
    hasLifespan = false;
    explodesOnImpact = false;
    shipToSpawn = shipType;
    spawnSignalRecieved = true;
    spritesheet = loadBitmap("no_spritesheet");

    layer = 2;

    blocksMovement = false;

    emitsTrail = false;

    width = 1;
    height = 1;
    xCenter = 0;
    yCenter = 0;
    turnSpeed = 0.0f;
    velocity = 0.0f;
    maxSpeed = 0.0f;
    acceleration = 0.0f;
  }

  private void setVariables_Mine(String fac){
    death_screenShakeDuration = 350;
    death_screenShakeMagnitude = 2;

    if(fac.equals("player")){
      faction = "pr";
      entityType = "mine_pr";
      isPlayerShot = true;
    }else{
      faction = fac;
    }

    isTouchable = false;
    isAnimated = true;
    hasLifespan = false;
    explodesOnImpact = false;
    // This must follow the faction branch, because the sprite name is built from faction. A
    // "player" mine loads "pr_mine_frame_0".
    spritesheet = loadBitmap(faction+"_mine_frame_0");

    layer = 2;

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

  private void setVariables_CannonShotExplosion(int type){
    // Effects pass over terrain instead of being stopped by it.
    isBlockedByTerrain = false;
    isTouchable = false; 
    isAnimated = true;
    hasLifespan = true;
    explodesOnImpact = false;
    lifespan = 20;
    switch(type){
      case 1:
        spritesheet = loadBitmap("cannon_explosion_sheet_1");
        break;
      case 2:
        spritesheet = loadBitmap("cannon_explosion_sheet_2");
        break;
      // Any type other than 1 or 2 falls back to sheet 1.
      default:
        spritesheet = loadBitmap("cannon_explosion_sheet_1");
        break;
    }

    layer = 3;

    blocksMovement = false;

    emitsTrail = false;

    //sheet holds a 3x3 grid of frames
    width = spritesheet.getWidth()/3;
    height = spritesheet.getHeight()/3;
    // This is the centre of one frame, not of the sheet. A 300px-wide sheet gives 100px frames
    // centred at 50.
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 0.0f;
    maxSpeed = 0.0f;
    acceleration = 0.0f;
  }

  private void setVariables_MediumExplosion(int type){
    isBlockedByTerrain = false;
    isTouchable = false; 
    isAnimated = true;
    hasLifespan = true;
    explodesOnImpact = false;
    lifespan = 20;
    switch(type){
      case 1:
        spritesheet = loadBitmap("medium_explosion_sheet_1");
        break;
      default:
        spritesheet = loadBitmap("medium_explosion_sheet_1");
        break;
    }

    layer = 3;

    blocksMovement = false;

    emitsTrail = false;

    //sheet holds a 3x3 grid of frames
    width = spritesheet.getWidth()/3;
    height = spritesheet.getHeight()/3;
    xCenter = width/2;
    yCenter = height/2;
    turnSpeed = 0.0f;
    velocity = 0.0f;
    maxSpeed = 0.0f;
    acceleration = 0.0f;
  }

  private void setVariables_MuzzleFlash(){
    isBlockedByTerrain = false;
    isTouchable = false; 
    hasLifespan = true;
    hasHeading = true;
    explodesOnImpact = false;
    // A lifespan of 6 is the shortest of any entity set up here.
    lifespan = 6;
    spritesheet = loadBitmap("muzzle_flash_0_frame_1");

    layer = 3;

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

  private void setVariables_bg_pg_wall_temple_tilted(){
    isTouchable = false; 
    hasLifespan = false;
    explodesOnImpact = false;
    spritesheet = loadBitmap("bg_pg_wall_temple_tilted");

    // Scenery sits on layer 0, while ships and mines use 2, shots use 1, and explosions and
    // flashes use 3.
    layer = 0;

    // Movement blocking for scenery comes from the grid squares marked below, not from this entity
    // flag.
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

    // This needs xyGridLocation and mapGridLocation already set, and it overwrites only the pixel
    // location.
    xyGridLocation.x = xCenter;
    xyGridLocation.y = yCenter;

    //mark the grid squares covered by the wall as impassable
    int w = width/map.getGridSize();
    int h = height/map.getGridSize();
    for(int i = 0; i < w; i++){
      for(int j = 0; j < h; j++){
        // Tiles past the right or bottom map edge are skipped.
        if(mapGridLocation.getX()+i < map.getMapSize().getX() && mapGridLocation.getY()+j < map.getMapSize().getY()){
          // Rows 0 and 1 block only columns 0 to 2, and every lower row blocks its full width.
          if(j <= 1){
            if(i <= 2){
              map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
            }
          }else{
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
        }
      }
    }
  }

  private void setVariables_bg_pg_wall_city_tilted(){
    isTouchable = false; 
    hasLifespan = false;
    explodesOnImpact = false;
    spritesheet = loadBitmap("bg_pg_wall_city_tilted");

    layer = 0;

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

    xyGridLocation.x = xCenter;
    xyGridLocation.y = yCenter;
    //mark the grid squares covered by the wall as impassable
    int w = width/map.getGridSize();
    int h = height/map.getGridSize();
    for(int i = 0; i < w; i++){
      for(int j = 0; j < h; j++){
        if(mapGridLocation.getX()+i < map.getMapSize().getX() && mapGridLocation.getY()+j < map.getMapSize().getY()){
          // Row 0 blocks columns 2 and up, row 1 blocks columns 1 and 2, and rows 2 and 3 block
          // columns 0 to 2. Rows below 3 stay open.
          if(j == 0){
            if(i >= 2){
              map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
            }
          }else if(j == 1){
            if(i == 1 || i == 2){
              map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
            }
          }else if(j == 2 || j == 3){
            if(i <= 2){
              map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
            }
          }
        }
      }
    }
  }

  private void setVariables_bg_pg_wall_temple(){
    isTouchable = false; 
    hasLifespan = false;
    explodesOnImpact = false;
    spritesheet = loadBitmap("bg_pg_wall_temple");

    layer = 0;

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

    xyGridLocation.x = xCenter;
    xyGridLocation.y = yCenter;
    //mark the grid squares covered by the wall as impassable
    int w = width/map.getGridSize();
    int h = height/map.getGridSize();
    for(int i = 0; i < w; i++){
      for(int j = 0; j < h; j++){
        if(mapGridLocation.getX()+i < map.getMapSize().getX() && mapGridLocation.getY()+j < map.getMapSize().getY()){
          // The top row stays open, and every row below it blocks its full width.
          if(j >= 1){
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
        }
      }
    }
  }
  
  private void setVariables_bg_pg_wall_garden(){
    isTouchable = false; 
    hasLifespan = false;
    explodesOnImpact = false;
    spritesheet = loadBitmap("bg_pg_wall_garden");

    layer = 0;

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

    xyGridLocation.x = xCenter;
    xyGridLocation.y = yCenter;
    //mark the grid squares covered by the wall as impassable
    int w = width/map.getGridSize();
    int h = height/map.getGridSize();
    for(int i = 0; i < w; i++){
      for(int j = 0; j < h; j++){
        if(mapGridLocation.getX()+i < map.getMapSize().getX() && mapGridLocation.getY()+j < map.getMapSize().getY()){
          // This uses the same pattern as the temple wall: the top row is open and the rest is
          // blocked.
          if(j >= 1){
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
        }
      }
    }
  }

  
  private void setVariables_bg_pg_wall_garden_tilted(){
    isTouchable = false; 
    hasLifespan = false;
    explodesOnImpact = false;
    spritesheet = loadBitmap("bg_pg_wall_garden_tilted");

    layer = 0;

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

    xyGridLocation.x = xCenter;
    xyGridLocation.y = yCenter;
    //mark the grid squares covered by the wall as impassable
    int w = width/map.getGridSize();
    int h = height/map.getGridSize();
    for(int i = 0; i < w; i++){
      for(int j = 0; j < h; j++){
        if(mapGridLocation.getX()+i < map.getMapSize().getX() && mapGridLocation.getY()+j < map.getMapSize().getY()){
          // Rows 1 to 3 block the full width, row 0 blocks all but column 0, and row 4 blocks only
          // columns 0 and 1. Rows past 4 stay open.
          if(j >= 1 && j <= 3){
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
          if(j == 0 && i >= 1){
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
          if(j == 4 && i <= 1){
            map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
          }
        }
      }
    }
  }

    /*
     * Private setup routines that configure an entity's sprite, size, center and
     * movement values, and mark grid squares as blocking movement for various wall,
     * city and plant backgrounds.
     */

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

    /**
     * An entity placed on a GridMap. The setVariables_ methods fill in its fields for one kind of
     * entity and mark the grid squares it covers. They read map, mapGridLocation, xyGridLocation and
     * TurretList, so all four must be set before one of them is called.
     */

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


    // Private setup helpers that configure an entity's sprite, size, position, and the map grid
    // squares it blocks for several kinds of entities, such as ships, silos, stations, and asteroids.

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


    /**
     * Holds one entity's state. Each private setVariables method sets it up as a fixed scenery piece:
     * it loads an image, takes the size from that image and centers it, sets every motion value to
     * zero, and marks map grid squares as blocking. All of them read map, mapGridLocation and
     * xyGridLocation, so those must be non-null before any of them runs.
     */

	
	//---------->>> BasicEntity Core Variables <<<----------//

	//---------->>> Specialized Variables <<<----------//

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
		

    /*
     * Private map-setup routines that reset an entity's default state, load a background
     * sprite by name, and mark the grid squares that block movement for each background
     * variant, plus small setters for the animation flag and the cannon cooldowns.
     */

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

	public void setLayer(int l){
		this.layer = l;
	}
	
	public void setStrongLeashDistance(int d){
		this.strongLeashDistance = d;
	}
	
	public void toggleStrongLeash(boolean b){
		this.strongLeash = b;
	}
	
	public void setLeashEntity(BasicEntity e){
		this.leashEntity = e;
	}
	
	/**
	 * Short range leashes at 400 and strong-leashes at 600, always 200 apart. The entity overload
	 * does not touch leashLocation.
	 */
	public void setLeashingShortRange(BasicEntity e){
		this.leashEntity = e;
		this.leashed = true;
		this.leashDistance = 400;
		this.strongLeashDistance = 600;
	}
	
	/**
	 * The location overload does not touch leashEntity, so an earlier entity leash target stays
	 * set.
	 */
	public void setLeashingShortRange(GridPoint l){
		this.leashLocation = l;
		this.leashed = true;
		this.leashDistance = 400;
		this.strongLeashDistance = 600;	
	}
	
	/**
	 * Mid range uses 800 and 1000, again 200 apart.
	 */
	public void setLeashingMidRange(BasicEntity e){
		this.leashEntity = e;
		this.leashed = true;
		this.leashDistance = 800;
		this.strongLeashDistance = 1000;
	}
	
	public void setLeashingMidRange(GridPoint l){
		this.leashLocation = l;
		this.leashed = true;
		this.leashDistance = 800;
		this.strongLeashDistance = 1000;
	}
	
	public void setLeashDistance(int d){
		this.leashDistance = d;
	}
	
	public void setLeashLocation(GridPoint l){
		this.leashLocation = l;
	}
		
	public void toggleLeashed(boolean b){
		this.leashed = b;
	}

	/**
	 * This swaps the bitmaps rather than setting them, so disable and enable must alternate.
	 * Calling either one twice puts the other sprite back on screen.
	 */
	public void disableButton(){
		Bitmap temp = this.spritesheet;
		this.spritesheet = this.spritesheet_disabled;
		this.spritesheet_disabled = temp;
		this.isTouchable=false;
	}
	
	public void enableButton(){
		Bitmap temp = this.spritesheet;
		this.spritesheet = this.spritesheet_disabled;
		this.spritesheet_disabled = temp;
		this.isTouchable=true;
	}
	
	public void setInvulnerable(){
		this.invulnerable=true;
	}
	
	public void setVulnerable(){
		this.invulnerable=false;
	}	

	/**
	 * Setting the maximum also refills current health to the full value.
	 */
	public void setMaxHealth(int newHealth){
		this.maxHealth=newHealth;
		this.currentHealth=newHealth;
	}	
	
	/**
	 * Each of the four sides gets the same shot count.
	 */
	public void setWeaponLoadout(String weaponType,int shotsPerVolley){
		//determine number of shots per gun for 4 potential sides of a ship
		foreCannonShotsPerVolley = shotsPerVolley;
		rearCannonShotsPerVolley = shotsPerVolley;
		left_broadsideCannonShotsPerVolley=shotsPerVolley;
		right_broadsideCannonShotsPerVolley=shotsPerVolley;
		this.currentWeapon=weaponType;
		if(this.isTurret){
			for(BasicEntity t : TurretList){
				t.setWeaponLoadout(weaponType,shotsPerVolley);					
				// The cooldown is re-rolled once for each child and only the last roll remains. An
				// empty list keeps the old cooldown.
				this.foreCannonCooldown =  dice.rollTotal(1, 8000);
			}
		}
	}

	public void setTurretWeapons(String tur1, String tur2,int shotsPerVolley){
		if(this.isTurret){
			
			// Old barrels are killed before the list is cleared. A non-wall entity is left with no
			// turrets at all.
			for(BasicEntity t : TurretList){
				t.actionKill();
			}		
			TurretList.clear();			
			if(entityType.contains("_wall")){
				Point turretOffset1 = new Point();
				Point turretOffset2 = new Point();
				
				// The suffixes are tested in this order, so a type containing more than one of
				// them takes the first match. A type matching none leaves both offsets at (0,0).
				if(entityType.contains("_u")){
					// These are absolute xy offsets placed in this entity's grid square: 34 px
					// inward from the wall, with the two barrels spread along it.
					turretOffset1 = new Point(getXYpoint().x-30,getXYpoint().y+34);
					turretOffset2 = new Point(getXYpoint().x+80,getXYpoint().y+34);
				} else if(entityType.contains("_d")){
					turretOffset1 = new Point(getXYpoint().x-80,getXYpoint().y-34);
					turretOffset2 = new Point(getXYpoint().x+30,getXYpoint().y-34);
				} else if(entityType.contains("_l")){
					turretOffset1 = new Point(getXYpoint().x+34,getXYpoint().y-80);
					turretOffset2 = new Point(getXYpoint().x+34,getXYpoint().y+30);
				} else if(entityType.contains("_r")){
					turretOffset1 = new Point(getXYpoint().x-34,getXYpoint().y+80);
					turretOffset2 = new Point(getXYpoint().x-34,getXYpoint().y-30);
				}
				if(tur1.equals("cannon")){
					TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map, getMapGridLocation(), turretOffset1, gameContext));
				}
				if(tur1.equals("buckshot")){
					TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map, getMapGridLocation(), turretOffset1, gameContext));
				}
				if(tur2.equals("cannon")){
					TurretList.add(new BasicEntity("vc_turret_barrel_cannon",map, getMapGridLocation(), turretOffset2, gameContext));
				}
				if(tur2.equals("buckshot")){
					TurretList.add(new BasicEntity("vc_turret_barrel_buckshot",map, getMapGridLocation(), turretOffset2, gameContext));
				}				

				// This assumes both tur1 and tur2 are "cannon" or "buckshot"; any other value adds
				// fewer than two barrels and get(1) throws IndexOutOfBoundsException.
				this.map.addEntityToGrid(this.TurretList.get(0));	
				this.TurretList.get(0).setWeaponLoadout(tur1,shotsPerVolley);
				this.map.addEntityToGrid(this.TurretList.get(1));	
				this.TurretList.get(1).setWeaponLoadout(tur2,shotsPerVolley);				
			}
		}
	}
	
	public void setMapGridLocation(GridPoint newLocation){
		this.map.removeEntityFromGrid(this.mapGridLocation, this);
		this.mapGridLocation=newLocation;
		this.map.addEntityToGrid(newLocation,this);
	}
	
	/**
	 * The entity is added at the new square before it is removed from the old one, unlike
	 * setMapGridLocation, which removes first.
	 */
	public void moveMapGridLocation(GridPoint newGridLocation){
		this.map.addEntityToGrid(newGridLocation,this);
		this.map.removeEntityFromGrid(this.mapGridLocation,this);
		this.mapGridLocation = newGridLocation;
	}
	
	/**
	 * newxy is a displacement from the current offset inside this grid square, and it is changed
	 * in place, so the caller's Point comes back holding the wrapped value. For example, with a
	 * square size of 100, an offset of 90 and newxy.x of 20, the sum is 110, so the entity steps
	 * one square right and its new offset is 10.
	 */
	public void moveXYLocation(Point newxy){
		// ships are moved by the collision checks themselves
		if(!checkForAICollisionWithTerrain(newxy)){
			if(!checkForShipCollisionWithTerrain(newxy)){
				int maxloc = this.map.getGridSize();
				int xmove = 0;
				int ymove = 0;
				int gridX = this.xyGridLocation.x;
				int gridY = this.xyGridLocation.y;
				int mapX = this.mapGridLocation.getX();
				int mapY = this.mapGridLocation.getY();
				// Only one square is crossed per axis per call, so each component must stay under
				// the square size or the offset ends up past the square edge. An offset exactly
				// equal to maxloc or 0 stays in the current square.
				if(newxy.x>0){
					if(newxy.x+gridX>maxloc){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))||!isBlockedByTerrain){
							xmove++;
							newxy.x -= maxloc;
						}else if(isBlockedByTerrain){
							// An exploding entity dies and damages the blocked neighbour square,
							// then returns before its own offset or square is updated.
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX+1,mapY,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								// Without exploding, hitting terrain bounces: the axis move is
								// dropped, speed halves and that heading component is reversed.
								newxy.x = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
							}
						}else{
							xmove++;
							newxy.x -= maxloc;
						}
					}
				}else if(newxy.x<0){
					if(newxy.x+gridX<0){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))||!isBlockedByTerrain){
							xmove--;
							newxy.x += maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX-1,mapY,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.x = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
							}
						}else{
							xmove--;
							newxy.x += maxloc;
						}
					}
				}
				if(newxy.y<0){
					if(newxy.y+gridY<0){						
						if(!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))||!isBlockedByTerrain){
							ymove--;
							newxy.y += maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY-1,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.y = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
							}
						}else{
							ymove--;
							newxy.y += maxloc;
						}
					}
				}else if(newxy.y>0){
					if(newxy.y+gridY>maxloc){
						if(!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))||!isBlockedByTerrain){
							ymove++;
							newxy.y -= maxloc;
						}else if(isBlockedByTerrain){
							if(this.explodesOnImpact){
								if(this.entityType.endsWith("_vc")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"vc",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_pr")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"pr",isPlayerShot);
									return;
								}
								if(this.entityType.endsWith("_sv")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"sv",isPlayerShot);
									return;									
								}
								if(this.entityType.endsWith("_rf")){
									this.actionDeath();
									map.damageInGrid(mapX,mapY+1,this.impactDamage,"rf",isPlayerShot);
									return;									
								}
							}else{
								newxy.y = 0;
								this.velocity = .5f*this.velocity;
								this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
							}							
						}else{
							ymove++;
							newxy.y -= maxloc;
						}
					}
				}
				if(xmove!=0||ymove!=0){				
					moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
				}
				// The offset is updated on every call, even when no square changed.
				this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
				// Turret children take the parent's square step and wrapped displacement without
				// their own boundary or terrain checks.
				if(isTurret){
					for(BasicEntity t : TurretList){
						mapX = t.mapGridLocation.getX();
						mapY = t.mapGridLocation.getY();
						gridX = t.xyGridLocation.x;
						gridY = t.xyGridLocation.y;
						t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
						t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
					}
				}
			}
		}
	}

	public void setFiringRange(int r){
		// The range is stored as a magnitude; children receive the raw value and take its
		// magnitude themselves.
		this.firingRange=Math.abs(r);
		if(this.isTurret){
			for(BasicEntity t : this.TurretList){
				t.setFiringRange(r);
			}
		}
	}
	
	/**
	 * The result is the raw vector from this entity's relative position to the destination.
	 */
	public Heading getHeadingToLocation(Point destination){
		int xd = destination.x;
		int yd = destination.y; 
		int x = this.getRelativePosition().x;
		int y = this.getRelativePosition().y;
		return new Heading(xd-x,yd-y);
	}
	
	/**
	 * This is the square-count difference between the two grid squares, not pixels.
	 */
	public Heading getHeadingToGridSquare(GridPoint destination){
		int xd = destination.getX();
		int yd = destination.getY(); 
		int x = this.getGridPoint().getX();
		int y = this.getGridPoint().getY();
		return new Heading(xd-x,yd-y);
	}
	
	/**
	 * "Collision" here means the ship path ran. A square is passable only if it blocks neither
	 * ships nor anything, and, for the player, does not block the player.
	 */
	public boolean checkForShipCollisionWithTerrain(Point newxy){
		boolean isCollision = false;
		if(this.isShip){
			isCollision=true;
			int maxloc = this.map.getGridSize();
			int xmove = 0;
			int ymove = 0;
			int gridX = this.xyGridLocation.x;
			int gridY = this.xyGridLocation.y;
			int mapX = this.mapGridLocation.getX();
			int mapY = this.mapGridLocation.getY();
			if(newxy.x>0){
				if(newxy.x+gridX>maxloc){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX+1,mapY)))){
						xmove++;							
						newxy.x -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}else if(newxy.x<0){
				if(newxy.x+gridX<0){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX-1,mapY)))){
						xmove--;
						newxy.x += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}
			if(newxy.y<0){
				if(newxy.y+gridY<0){
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY-1)))){
						ymove--;
						newxy.y += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}else if(newxy.y>0){
				if(newxy.y+gridY>maxloc){					
					if(!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY+1)))){
						ymove++;
						newxy.y -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}
			if(xmove!=0||ymove!=0){				
				moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
			}
			this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
			if(this.isTurret){
				for(BasicEntity t : TurretList){
					mapX = t.mapGridLocation.getX();
					mapY = t.mapGridLocation.getY();
					gridX = t.xyGridLocation.x;
					gridY = t.xyGridLocation.y;
					t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
					t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
				}
			}
		}
		return isCollision;
	}
	
	/**
	 * This is the same as the ship check, with AI-blocking squares added. isPlayer is always false
	 * inside it, so the player clause always passes.
	 */
	public boolean checkForAICollisionWithTerrain(Point newxy){
		boolean isCollision = false;
		if(this.isShip&&!this.isPlayer){
			isCollision=true;
			int maxloc = this.map.getGridSize();
			int xmove = 0;
			int ymove = 0;
			int gridX = this.xyGridLocation.x;
			int gridY = this.xyGridLocation.y;
			int mapX = this.mapGridLocation.getX();
			int mapY = this.mapGridLocation.getY();
			if(newxy.x>0){
				if(newxy.x+gridX>maxloc){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX+1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX+1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX+1,mapY)))){
						xmove++;							
						newxy.x -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}else if(newxy.x<0){
				if(newxy.x+gridX<0){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX-1,mapY))&&!this.map.checkSquareForBlock(new GridPoint(mapX-1,mapY))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX-1,mapY)))){
						xmove--;
						newxy.x += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.x = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(-1*velocityHeading.getX(), velocityHeading.getY());
					}
				}
			}
			if(newxy.y<0){
				if(newxy.y+gridY<0){
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY-1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY-1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY-1)))){
						ymove--;
						newxy.y += maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}else if(newxy.y>0){
				if(newxy.y+gridY>maxloc){
					
					if(!this.map.checkSquareForBlocksAI(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlocksShips(new GridPoint(mapX,mapY+1))&&!this.map.checkSquareForBlock(new GridPoint(mapX,mapY+1))&&(!this.isPlayer||!this.map.checkSquareForBlocksPlayer(new GridPoint(mapX,mapY+1)))){
						ymove++;
						newxy.y -= maxloc;
					}else if(this.isBlockedByTerrain){
						newxy.y = 0;
						this.velocity *= .5f;
						this.velocityHeading.setHeading(velocityHeading.getX(), -1*velocityHeading.getY());
					}
				}
			}
			if(xmove!=0||ymove!=0){				
				moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
			}
			this.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);
			if(this.isTurret){
				for(BasicEntity t : TurretList){
					mapX = t.mapGridLocation.getX();
					mapY = t.mapGridLocation.getY();
					gridX = t.xyGridLocation.x;
					gridY = t.xyGridLocation.y;
					t.moveMapGridLocation(new GridPoint(mapX+xmove,mapY+ymove));
					t.xyGridLocation = new Point(newxy.x + gridX,newxy.y+gridY);					
				}
			}
		}
		return isCollision;
	}

	/**
	 * Centers come from integer division, so a width of 65 gives xCenter 32. The frame covers the
	 * whole sheet.
	 */
	public void setSpritesheet(String newSheet){
		spritesheet = loadBitmap(newSheet);
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		frame = new Rect(0, 0, width, height);
	}
	
	public void setHeading(Heading newHeading){
		// Copies the values into the existing heading and then refreshes the frame.
		heading.setHeading(newHeading);
		updateFrame();
	}
	
	public void setVelocityHeading(Heading newHeading){
		// Keeps the caller's object itself, so later changes to it change this entity's motion.
		velocityHeading = newHeading;
	}
	
	public void setVelocity(float newVel){
		velocity = newVel;
	}

	public void setTargetHeading(Heading newHeading){
		targetHeading = newHeading;
	}
	
	public void setEmitsTrail(boolean newEmitsTrail){
		emitsTrail = newEmitsTrail;
	}
	
	/**
	 * Only the pixel point changes; mapGridLocation keeps its old value.
	 */
	public void setX(int newx){
		xyGridLocation.x = newx;
	}
	public void setY(int newy){
		xyGridLocation.y = newy;
	}
	
	public void setAlpha(int newAlpha){
		alpha = newAlpha;
	}
	public void sendSpawnSignal(){
		// Only ship_spawner entities react, and the flag already starts true.
		if (entityType.equals("ship_spawner")){
			spawnSignalRecieved = true;
		}
	}
	
	private void actionTransitionToCircleTarget(int direction){
		updateTarget();
		if (targetEntity != null){	
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			// targetVH is not a copy: it names the same Heading object as hToTarget, so every
			// addAngle call below rotates the heading that ends up stored.
			Heading hToTarget = new Heading(targetx - thisx, targety - thisy);
			Heading targetVH = hToTarget;
			// Direction 0 and 1 pick the two turn senses; any other value leaves the heading
			// pointing straight at the target.
			if (direction == 0){
				targetVH.addAngle(80f);
				if (hToTarget.angleBtwHeadings(targetVH) > 0){
					hToTarget.addAngle(5);
				}
			} else if (direction == 1){
				targetVH.addAngle(-80f);
				if (hToTarget.angleBtwHeadings(targetVH) < 0){
					hToTarget.addAngle(-5);
				}
			}
			targetHeading =  hToTarget;
		}
	}
	
	private void actionCircleTarget(int direction){
		updateTarget();
		if (targetEntity != null){
			// Thrust is only ever turned off here, once speed reaches half of maxSpeed; below that
			// the current thrust state is kept.
			if (velocity >= maxSpeed/2){
				thrustActive = false;
			}
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			Heading hToTarget = new Heading(targetx - thisx, targety - thisy);
			Heading targetVH = hToTarget;
			if (direction == 0){
				targetVH.addAngle(80f);
				if (hToTarget.angleBtwHeadings(targetVH) > 0){
					hToTarget.addAngle(5);
				}
			} else if (direction == 1){
				targetVH.addAngle(-80f);
				if (hToTarget.angleBtwHeadings(targetVH) < 0){
					hToTarget.addAngle(-5);
				}
			}
			velocityHeading =  hToTarget;
		}
	}
	
	private void actionKeepDistanceFromTarget(){
		updateTarget();
		if (targetEntity != null){
			float thisy = getRelativePosition().y;
			float thisx = getRelativePosition().x;
			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;
			// Too-close limit uses integer division on the target width, e.g. own width 64 and
			// target width 40 give 64 + 10 = 74. Outside that limit, thrust and heading stay as
			// they are.
			if (getDistanceToTarget() < getWidth() + targetEntity.getWidth()/4){
				// Points from the target toward this entity, so the thrust moves it away.
				Heading newHeading = new Heading(thisx - targetx, thisy - targety);
				thrustActive = true;
				setTargetHeading(newHeading);
			}
		}
	}
	
	// test line of sight to targetEntity
	private boolean actionHasClearLineOfSight(){
		boolean clear = false;
		if (targetEntity != null && this != null && targetEntity.getIsDead() == false){
			Heading h = getHeadingToTarget();
			// slope of the line of sight
			float slope = 0;
			if (h.getX() != 0){
				slope = h.getY()/h.getX();
			}
			int y0 = this.getGridY();
			int x0 = this.getGridX();
			float y;
			clear = true;
			if (this.getGridX() <= targetEntity.getGridX()){
				// Only one square per grid column is sampled, with y cut toward zero: slope 0.5
				// from (3,4) to x = 6 checks (3,4), (4,4) and (5,5). The target's own column is
				// never checked.
				for (int x=x0; x<targetEntity.getGridX(); x++){
					y = y0 + (x-x0)*slope;
					if (map.checkSquareForBlock(new GridPoint(x, (int)y))){
						clear = false;
						break;
					}
				}
			} else {
				for (int x=x0; x>targetEntity.getGridX(); x--){
					y = y0 + (x-x0)*slope;
					if (map.checkSquareForBlock(new GridPoint(x, (int)y))){
						clear = false;
						break;
					}
				}
			}
		}
		return clear;
	}
	
	/**
	 * Unlike actionHasClearLineOfSight, this refreshes the target first and does not check whether
	 * it is dead.
	 */
	private boolean actionHasClearLineOfSightTurrets(){
		boolean clear = false;
		updateTarget();
		if (targetEntity != null){
			Heading h = getHeadingToTarget();
			// slope of the line of sight
			float slope = 0;
			if (h.getX() != 0){
				slope = h.getY()/h.getX();
			}
			int y0 = this.getGridY();
			int x0 = this.getGridX();
			float y;
			clear = true;
			if (this.getGridX() <= targetEntity.getGridX()){
				for (int x=x0; x<targetEntity.getGridX(); x++){
					y = y0 + (x-x0)*slope;
					// Squares outside the map, and row and column 0, are skipped, so they never
					// block the view.
					if (x > 0 && y > 0 && x < map.getMapSize().getX() && y < map.getMapSize().getY()){
						boolean occupied = map.checkSquareForBlock(new GridPoint(x, (int)y));
						// the turret's own square never blocks
						if (x == getGridX() && y == getGridY()){
							occupied = false;
						}
						if (occupied){
							clear = false;
							break;
						}
					}
				}
			} else {
				for (int x=x0; x>targetEntity.getGridX(); x--){
					y = y0 + (x-x0)*slope;
					if (x > 0 && y > 0 && x < map.getMapSize().getX() && y < map.getMapSize().getY()){
						boolean occupied = map.checkSquareForBlock(new GridPoint(x, (int)y));
						if (x == getGridX() && y == getGridY()){
							occupied = false;
						}
						if (occupied){							
							clear = false;
							break;
						}
					}
				}
			}
		}
		return clear;
	}
	
	/**
	 * Each axis is tested against the neighbor square the heading moves toward, and a blocked
	 * neighbor mirrors that axis component. The signs are read again after every flip, so a flip
	 * can let a later branch run in the same call. A zero component checks no neighbor on that
	 * axis.
	 */
	private void actionChangeHeadingToAvoidCollision(){
		// check collision with neighbors
		if (targetHeading.getX() > 0){
			if (targetHeading.getY() > 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1, mapGridLocation.getY()))){
					thrustActive = true;
					// Every bounce turns thrust on and restarts AILastChangedTimer at the current
					// tick.
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()+1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			if (targetHeading.getY() < 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()-1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
		if (targetHeading.getX() < 0){
			if (targetHeading.getY() > 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()+1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			if (targetHeading.getY() < 0){
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1, mapGridLocation.getY()))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(), targetHeading.getY());
				}
				if (map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(), mapGridLocation.getY()-1))){
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
	}
	
	/**
	 * Each known projectile type deals its damage to this entity and then kills the projectile;
	 * any other type is ignored. The faction is taken from the type suffix.
	 */
	private void actionCollision(BasicEntity collidingEntity){
	    if (collidingEntity.getEntityType().equals("cannon_shot_pr")){
    		actionHasBeenShot("pr", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_vc")){
    		actionHasBeenShot("vc", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_rf")){
    		actionHasBeenShot("rf", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_sv")){
    		actionHasBeenShot("sv", 2, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    // blank shots
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_pr")){
    		actionHasBeenShot("pr", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_vc")){
    		actionHasBeenShot("vc", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_rf")){
    		actionHasBeenShot("rf", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("cannon_shot_blank_sv")){
    		actionHasBeenShot("sv", 0, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    
	    //bomb shots
	    if (collidingEntity.getEntityType().equals("bomb_pr")){
	    	// Bombs also play the explosion sound.
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("pr", 5, collidingEntity.isPlayerShot);	//player ship takes less damage from bombs
	    	} else{
	    		actionHasBeenShot("pr", 15, collidingEntity.isPlayerShot);	//enemy ships take more damage from bombs
	    	}	    		
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_vc")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("vc", 5, collidingEntity.isPlayerShot);
	    	} else{
	    		actionHasBeenShot("vc", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_rf")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("rf", 5, collidingEntity.isPlayerShot);
	    	} else{
	    		actionHasBeenShot("rf", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("bomb_sv")){
	    	map.playExplosionSound();
	    	if(this.isPlayer){
	    		actionHasBeenShot("sv", 5, collidingEntity.isPlayerShot);
	    	} else {
	    		actionHasBeenShot("sv", 15, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    
	    //sniper shots
	    if (collidingEntity.getEntityType().equals("sniper_shot_pr")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("pr", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("pr", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_vc")){ 
	    	if(this.isPlayer){
	    		actionHasBeenShot("vc", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("vc", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_rf")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("rf", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("rf", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("sniper_shot_sv")){
	    	if(this.isPlayer){
	    		actionHasBeenShot("sv", 3, collidingEntity.isPlayerShot);
	    	} else{	    	
	    		actionHasBeenShot("sv", 5, collidingEntity.isPlayerShot);
	    	}
    		collidingEntity.actionDeath();
		}
	    
	    //buckshot shots
	    if (collidingEntity.getEntityType().equals("buckshot_pr")){
	    	actionHasBeenShot("pr", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_vc")){ 
	    	actionHasBeenShot("vc", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_rf")){
	    	actionHasBeenShot("rf", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("buckshot_sv")){
	    	actionHasBeenShot("sv", 1, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    
	    //mine
	    if (collidingEntity.getEntityType().equals("mine_rf")){
	    	actionHasBeenShot("rf", 8, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	    if (collidingEntity.getEntityType().equals("mine_pr")){ 
	    	actionHasBeenShot("pr", 8, collidingEntity.isPlayerShot);
    		collidingEntity.actionDeath();
		}
	}
	
	public void actionDropMine(){
		// Minelayers keep at most 10 live mines. Within this class the list only shrinks through
		// mineDestroyed, so without that call the limit stays used up.
		if (entityType.equals("rf_minelayer") && deployedMines.size() < 10 && dropMineTimer.getElapsed(map.getGameTicks()) > dropMineCooldown){
			// Every drop arms the short cooldown and the elapsed time must exceed it. With 3 shots
			// per volley, small 10 and big 100, three drops come more than 10 ticks apart, then
			// the next waits more than 100.
			dropMineCooldown = dropMineCooldown_small;
			dropMineTimer.storeTime(map.getGameTicks());
			Point mine_location = new Point(getXYpoint().x, getXYpoint().y);
			BasicEntity dropped_mine_rf = new BasicEntity("mine_rf", map, getMapGridLocation(), mine_location, gameContext);
			deployedMines.add(dropped_mine_rf);
			dropped_mine_rf.setSpawner(this);
			map.addEntityToGrid(dropped_mine_rf);
			dropMineTimesFired++;
			// after a full volley, wait for the long cooldown
			if (dropMineTimesFired == dropMineShotsPerVolley){
				dropMineTimesFired = 0;
				dropMineCooldown = dropMineCooldown_big;
			}
		}
		// The player's mines have no count limit and no cooldown.
		if (entityType.equals("playership")){
			Point mine_location = new Point(getXYpoint().x, getXYpoint().y);
			BasicEntity dropped_mine_pr = new BasicEntity("mine_player", map, getMapGridLocation(), mine_location, gameContext);
			deployedMines.add(dropped_mine_pr);
			dropped_mine_pr.setSpawner(this);
			map.addEntityToGrid(dropped_mine_pr);
		}
	}
	
	public void mineDestroyed(BasicEntity mine){
		deployedMines.remove(mine);
	}
	
	/**
	 * An unknown weapon name fires nothing.
	 */
	private void actionFireWeapon(Point offsetAlongHull, double firingAngle, String faction){
		if (currentWeapon.equals("cannon")){
			actionFireCannon(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")){
			actionFireBuckshot(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("sniper")){
			actionFireSniper(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("bomb")){
			actionFireBomb(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("cannon_blank")){
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		}
	}
	
	// only the cannon has a blank variant; other weapons fire nothing
	private void actionFireBlankWeapon(Point offsetAlongHull, double firingAngle, String faction) {
		if (currentWeapon.equals("cannon")){
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")){
		} else if (currentWeapon.equals("sniper")){
		} else if (currentWeapon.equals("bomb")){
		}
	}
	
	private void actionMuzzleFlash(Point offsetAlongHull, Heading h, double firingAngle){
		float headx = h.getX();
		float heady = h.getY();
		// Moves the caller's Point in place, 30 units along the heading.
		offsetAlongHull.offset((int)(30f*headx), (int)(30f*heady));
		BasicEntity flash = new BasicEntity("muzzle_flash", map, getMapGridLocation(), offsetAlongHull, gameContext);
		flash.setHeading(new Heading(headx, heady));
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		float shot_vel = flash.getVelocity();
		// The spawned entity's speed is added to the shooter's motion as vectors. Shot speed 10
		// along (1,0) plus ship speed 4 along (0,1) gives (10,4), so the speed is sqrt(116), about
		// 10.77.
		float newV = (float)Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel));
		flash.setVelocity(newV);
		flash.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel, heady*shot_vel + tempvy*vel));
		flash.updateFrame();
		map.addEntityToGrid(flash);
	}
	
	private void actionFireCannon(Point offsetAlongHull, double firingAngle, String faction){		
		float px = getHeading().getX();
		float py = getHeading().getY();
		
		// rotate the hull offset by the heading and move it to the entity's position
		Point pp = getXYpoint();
		// This overwrites the caller's Point. The muzzle flash then starts from the shot spawn
		// point and moves it a further 30 units.
		offsetAlongHull.set((int)(offsetAlongHull.x*px - offsetAlongHull.y*py)+pp.x, 
				(int)(offsetAlongHull.y*px + offsetAlongHull.x*py)+pp.y);
		BasicEntity shot = new BasicEntity("cannon_shot_" + faction, map, getMapGridLocation(), offsetAlongHull, gameContext);
		// firingAngle is in radians and turns the shot away from the hull heading.
		float headx = (float)(px*Math.cos(firingAngle) - py*Math.sin(firingAngle));
		float heady = (float)(px*Math.sin(firingAngle) + py*Math.cos(firingAngle));
		shot.setHeading(new Heading(headx, heady));
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		// Read after construction, so this is the shot type's own starting speed.
		float shot_vel = shot.getVelocity();
		float newV = (float)Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel));
		shot.setVelocity(newV);
		shot.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel, heady*shot_vel + tempvy*vel));
		shot.updateFrame();
		map.addEntityToGrid(shot);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle);
	}

	

    /**
     * Each armed type keeps a fore and a rear cannon, and each cannon has its own timer, volley size
     * and two cooldowns. The active cooldown field holds whichever of the small or big value applies
     * to the next shot.
     */

	/**
	 * Fires one shot of type "cannon_shot_blank_" plus the faction prefix. The shot's speed is its
	 * own speed plus the ship's velocity.
	 */
	private void actionFireCannonBlank(Point offsetAlongHull, double firingAngle, String faction) {
		/* Takes a double parameter for the firing angle with respect to the just-transformed
		 * heading vector (offset might have been left or right), creates a shot BasicEntity
		 * on the map grid with the proper entityType, and draws firing flash at end of the cannon.
		 * The faction parameter should be only the prefix, like "sv", "vc" etc.
	 	 */
		BasicEntity w;

		// Rotating by (px, py) like this preserves lengths only if the heading is unit length.
		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		// This overwrites the caller's Point with absolute map coordinates. The same object then
		// goes to the new shot and to the muzzle flash. For example, heading (0,1), offset (9,0)
		// and ship at (100,50) give (100,59). The int casts truncate toward zero.
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("cannon_shot_blank_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		// Rotates the ship heading by firingAngle. Heading (1,0) with angle PI/2 gives (0,1), and
		// angle PI gives (-1,0).
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		// This reads the shot type's own speed as set by its constructor. It must be read before
		// setVelocity below overwrites it.
		float shot_vel=w.getVelocity();
		// newV is the length of the shot vector plus the ship vector. A shot speed of 10 along
		// (1,0) with a ship at 3 along (0,1) gives sqrt(10*10 + 3*3), about 10.44.
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		// The velocity heading is the combined, unnormalised vector, and its length equals newV.
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	/**
	 * The steps are the same as actionFireCannonBlank, but the created type is "bomb_" plus the
	 * faction.
	 */
	private void actionFireBomb(Point offsetAlongHull, double firingAngle, String faction) {
		/* Equivalent of actionFireCannonBlank, but for bombs.
		 */ 
		BasicEntity w;

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("bomb_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		float shot_vel=w.getVelocity();
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	/**
	 * The steps are the same as actionFireCannonBlank, but the created type is "sniper_shot_" plus
	 * the faction.
	 */
	private void actionFireSniper(Point offsetAlongHull, double firingAngle, String faction) {
		BasicEntity w;

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		w=new BasicEntity ("sniper_shot_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
		float headx=(float) (( px * Math.cos(firingAngle)) - ( py * Math.sin(firingAngle)) );
		float heady=(float) (( px * Math.sin(firingAngle)) + ( py * Math.cos(firingAngle)) );
		w.setHeading(new Heading(headx, heady)); 
		float tempvx=this.getVelocityHeading().getX();
		float tempvy=this.getVelocityHeading().getY();
		float vel=this.getVelocity();
		float shot_vel=w.getVelocity();
		float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
		w.setVelocity( newV );
		w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
		w.updateFrame(); // set end values of it's next "frame" before adding to grid
		map.addEntityToGrid(w);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // set vel, headings, then create the muzzle flash in the list for this ship
	}

	private void actionFireBuckshot(Point offsetAlongHull, double firingAngle, String faction) {
		/* Equivalent of actionFireCannonBlank, but creates three buckshot pellets at once, modified by
		 * randomized range of angle perturbations
		 */
		BasicEntity w;
		// The pellet spreads below depend on what this roller's rollTotal returns.
		DiceRoller dice=new DiceRoller(1,2);

		float px = this.getHeading().getX();
		float py = this.getHeading().getY();
		Point pp = this.getXYpoint(); 

		// transform gun location offset from ship's position to the one turned to 
		int xtrans = (int) ((offsetAlongHull.x * px) - (offsetAlongHull.y * py));
		int ytrans = (int) ((offsetAlongHull.y * px) + (offsetAlongHull.x * py));
		// The offset is transformed once, before the loop. All three pellets share this one
		// absolute Point, so moving the transform inside the loop would compound it.
		offsetAlongHull.set(pp.x+xtrans, pp.y+ytrans);

		// create the three shots and handle for each 
		for (int i=0; i < 3; i++) {
			// The base offsets are -10, -3 and +4 degrees for i = 0, 1 and 2, 7 degrees apart. The
			// dice roll is added to each.
			double randAngle=Math.toRadians( (i*7) -10 + dice.rollTotal() );
			double firingAngleAdjusted=(firingAngle + randAngle);

			w=new BasicEntity("buckshot_"+faction, this.map, this.getMapGridLocation(), offsetAlongHull, this.gameContext);
  
			float headx=(float) (( px * Math.cos(firingAngleAdjusted)) - ( py * Math.sin(firingAngleAdjusted)) );
			float heady=(float) (( px * Math.sin(firingAngleAdjusted)) + ( py * Math.cos(firingAngleAdjusted)) );
			w.setHeading(new Heading(headx, heady)); 
			// With these at zero, the ship's velocity drops out, so pellets do not inherit the
			// firing ship's motion. newV then equals shot_vel times the heading's length.
			float tempvx=0.0f;
			float tempvy=0.0f;
			float vel=this.getVelocity();
			float shot_vel=w.getVelocity();
			float newV=(float) Math.sqrt((((headx * shot_vel) + (tempvx * vel))) * (((headx * shot_vel) + (tempvx * vel))) + (((heady * shot_vel) + (tempvy * vel))) * (((heady * shot_vel) + (tempvy * vel))));
			w.setVelocity( newV );
			w.setVelocityHeading( new Heading( (headx * shot_vel) + (tempvx * vel), (heady * shot_vel) + (tempvy * vel)) );
			map.addEntityToGrid(w);
			// Only the middle pellet draws a flash, so there is one flash per trigger. It uses the
			// pellet's perturbed heading but the unperturbed firingAngle.
			if (i==1) actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle); // create the muzzle flash in the list for this ship  
		}
	}

	/**
	 * The first matching branch wins. Several branches match with contains(), so a type string
	 * holding two of these substrings fires as the earlier one. A type that matches no branch
	 * fires nothing.
	 */
	private void actionFireForeCannon() {
		/* Special handling depending on entity type and its position along its hull and where it faces.
		 * Each ship type has its own firing points, volley size and cooldowns.
		 */
		if ( this.entityType.contains("vc_harrasser") ){
			// A strict greater-than means a cooldown of N ticks requires at least N+1 elapsed
			// ticks.
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks()); 
				actionFireWeapon(new Point(9,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				// Here >= also resets a count that is already past the volley size. The branches
				// that use == reset only on an exact match.
				if(this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end vc_harrasser
		else if ( this.entityType.contains("pr_shoemaker") ){
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks()); 
				actionFireWeapon(new Point(40,0), 0.0d, "pr");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}   // end pr_shoemaker style cannon firing 
		else if ( this.entityType.contains("vc_turret_fixed_") ) {
			// turret with dual barrels: staggerVolleyCounter switches barrels after each full volley
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// one barrel for a whole volley, then the other barrel for the next
				if ((this.staggerVolleyCounter % (this.foreCannonShotsPerVolley * 2)) < (this.foreCannonShotsPerVolley)  )
					actionFireWeapon(new Point(80,-18), 0.0d, "vc");
				else actionFireWeapon(new Point(80,18), 0.0d, "vc");
				this.staggerVolleyCounter++;
				this.foreCannonTimesFired++;
				if (this.foreCannonTimesFired >= this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}   // end vc_turret_fixed style cannon firing (dual barrels)
		else if ((this.entityType.equals("pr_nova")) || (this.entityType.equals("princess"))) {	
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// Six shots spread at ±45, ±90 and ±135 degrees from the heading count as one
				// trigger toward the volley.
				actionFireWeapon(new Point(5,-10), -0.25d * Math.PI, "pr");
				actionFireWeapon(new Point(5,10), 0.25d * Math.PI, "pr");
				actionFireWeapon(new Point(-18,20), 0.5d * Math.PI, "pr");
				actionFireWeapon(new Point(-36,10), 0.75d * Math.PI, "pr");
				actionFireWeapon(new Point(-36,-10), -0.75d * Math.PI, "pr");
				actionFireWeapon(new Point(-18,-20), -0.5d * Math.PI, "pr");
				this.foreCannonTimesFired++;
				if (this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}	
			}  // end cooldown check
		} // end pr_nova / princess firing  
		else if (this.entityType.equals("rf_decree")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(20,0), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end rf_decree
		else if (this.entityType.equals("sv_seeker")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(10,0), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("vc_guard")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(0,24), 0.0d, "vc");
				actionFireWeapon(new Point(0,-24), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("rf_phantom")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(45,-30), 0.0d, "rf");
				actionFireWeapon(new Point(45,30), 0.0d, "rf");
				actionFireWeapon(new Point(45,-15), 0.0d, "rf");
				actionFireWeapon(new Point(45,15), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end rf_phantom
		else if (this.entityType.equals("sv_scavenger")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(-10,-19), 0.0d, "sv");
				actionFireWeapon(new Point(-10,19), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_scavenger
		else if (this.entityType.equals("sv_cruiser")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				// All four shots count as a single trigger toward foreCannonShotsPerVolley.
				actionFireWeapon(new Point(-30,-71), 0.0d, "sv");  // 4 shots per trigger
				actionFireWeapon(new Point(-30,71), 0.0d, "sv");  
				actionFireWeapon(new Point(-30,-63), 0.0d, "sv");
				actionFireWeapon(new Point(-30,63), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_cruiser 
		else if (this.entityType.contains("vc_turret_barrel_cannon")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small; 
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(35,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) { 
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end vc_turret_barrel_cannon 
		else if (this.entityType.contains("sv_turret_barrel_cannon")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(16,0), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end sv_turret_barrel_cannon 
		else if (this.entityType.contains("cl_turret_single")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,-5), 0.0d, "sv");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end cl_turret_single 
		else if (this.entityType.contains("cl_turret_double")) {     
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,-5), 0.0d, "sv");
				actionFireWeapon(new Point(15,5), 0.0d, "sv"); 
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}  // end cl_turret_double 
		else if (this.entityType.contains("vc_turret_barrel_buckshot")) {             
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(10,0), 0.0d, "vc");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} else if (this.entityType.contains("rf_turret_barrel_")) { 			
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,5), 0.0d, "rf");
				actionFireWeapon(new Point(15,-5), 0.0d, "rf"); 
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end rf_turret_barrel_
		else if (this.entityType.equals("pr_turret_barrel")) {             
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(45,8), 0.0d, "pr");
				actionFireWeapon(new Point(45,-8), 0.0d, "pr");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		} // end pr_turret_barrel
		else if (this.entityType.contains("rf_turret_single_barrel")) {
			if ( (this.foreCannonTimer.getElapsed(this.map.getGameTicks())) > this.foreCannonCooldown ){
				this.foreCannonCooldown=this.foreCannonCooldown_small;
				this.foreCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(15,0), 0.0d, "rf");
				this.foreCannonTimesFired++;
				if(this.foreCannonTimesFired == this.foreCannonShotsPerVolley) {
					this.foreCannonTimesFired=0;
					this.foreCannonCooldown=this.foreCannonCooldown_big;
				}
			}
		}
	}

	/**
	 * The rear cannon has the same cooldown and volley cycle as the fore cannon, with its own
	 * timer and counters. Only the two exact types below fire from it.
	 */
	private void actionFireRearCannon() {
		if (this.entityType.equals("vc_prospector")) {
			if ( (this.rearCannonTimer.getElapsed(this.map.getGameTicks())) > this.rearCannonCooldown ){
				this.rearCannonCooldown=this.rearCannonCooldown_small;
				this.rearCannonTimer.storeTime(this.map.getGameTicks());
				// An angle of PI reverses the rotated heading, so the shot leaves from behind the
				// hull heading backward.
				actionFireWeapon(new Point(-85,0), Math.PI, "vc");  // fires straight backward
				this.rearCannonTimesFired++;
				if(this.rearCannonTimesFired == this.rearCannonShotsPerVolley) {
					this.rearCannonTimesFired=0;
					this.rearCannonCooldown=this.rearCannonCooldown_big;
				}
			}
		} // end vc_prospector 
		else if (this.entityType.equals("pr_ross")) {
			if ( (this.rearCannonTimer.getElapsed(this.map.getGameTicks())) > this.rearCannonCooldown ){
				this.rearCannonCooldown=this.rearCannonCooldown_small;
				this.rearCannonTimer.storeTime(this.map.getGameTicks());
				actionFireWeapon(new Point(-40,0), Math.PI, "pr");
				this.rearCannonTimesFired++;
				if(this.rearCannonTimesFired == this.rearCannonShotsPerVolley) { 
					this.rearCannonTimesFired=0;
					this.rearCannonCooldown=this.rearCannonCooldown_big;
				}
			}
		} // end pr_ross 
	}


    /**
     * Shared state for ships and the player ship: weapon timers, volley counters, shields and health,
     * keyed by entityType. Each firing method only acts for the type strings it lists and does nothing
     * for any other type.
     */

    // Fires the port-side guns; after a full volley the longer cooldown applies.
    private void actionFireLeftBroadsideCannon() {
        if (entityType.equals("rf_broadside")) {
            // Firing needs strictly more elapsed ticks than the current cooldown. The short
            // cooldown is set before the volley check, so the long cooldown only covers the gap
            // after the last shot of a volley. Example with 3 shots per volley: shots 1 and 2
            // leave the short cooldown in place, and shot 3 switches to the long cooldown and
            // resets the counter to 0.
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // Port guns use negative y offsets and an angle of -π/2 radians. The starboard
                // method mirrors these with positive y and +π/2.
                actionFireWeapon(new Point(70, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(30, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(0, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-40, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, -20), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                // The counter is only reset on an exact match. If shotsPerVolley is 0 or less, it
                // keeps climbing and the long cooldown is never used.
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_crimsongiant")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-100, -45), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, -45), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-60, -45), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("leo_carina")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // Only the middle gun goes through actionFireWeapon; the two outer guns use
                // actionFireBlankWeapon.
                actionFireBlankWeapon(new Point(-51, -20), -1.5707963267948966, "pr");
                actionFireWeapon(new Point(-34, -20), -1.5707963267948966, "pr");
                actionFireBlankWeapon(new Point(-17, -20), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_hammer")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(25, -25), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // The bullet is tagged with the entity's own faction rather than a fixed faction
                // string.
                actionFireWeapon(new Point(35, -52), -1.5707963267948966, faction);
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_procyon")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-10, 0), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_ross")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-20, -10), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_shoemaker")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(22, -10), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_battleship")
                && left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
            left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
            left_broadsideCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(0, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(5, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(40, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(45, -20), -1.5707963267948966, "sv");
            left_broadsideCannonTimesFired++;
            if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                left_broadsideCannonTimesFired = 0;
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
            }
        }
    }

    // Fires the starboard guns; after a full volley the longer cooldown applies.
    private void actionFireRightBroadsideCannon() {
        if (entityType.equals("rf_crimsongiant")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-100, 45), 1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, 45), 1.5707963267948966, "rf");
                actionFireWeapon(new Point(-60, 45), 1.5707963267948966, "rf");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("leo_carina")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireBlankWeapon(new Point(-51, 20), 1.5707963267948966, "pr");
                actionFireWeapon(new Point(-34, 20), 1.5707963267948966, "pr");
                actionFireBlankWeapon(new Point(-17, 20), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_hammer")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(25, 25), 1.5707963267948966, "rf");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(35, 52), 1.5707963267948966, faction);
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_procyon")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(10, 0), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_ross")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-20, 10), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_shoemaker")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(22, 10), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_battleship")
                && right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
            right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
            right_broadsideCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(0, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(5, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(40, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(45, 20), 1.5707963267948966, "sv");
            right_broadsideCannonTimesFired++;
            if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                right_broadsideCannonTimesFired = 0;
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
            }
        }
    }

    /**
     * The fore-left and fore-right guns share foreCannonTimer, foreCannonCooldown and
     * foreCannonTimesFired. A shot from either side counts toward the same volley and restarts the
     * same cooldown.
     */
    private void actionFireForeLeftCannon() {
        if (entityType.equals("rf_hammer")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(38, -15), -0.7853981633974483, "rf");
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_stinger")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-4, 0), -0.7853981633974483, faction);
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")
                && foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
            foreCannonCooldown = foreCannonCooldown_small;
            foreCannonTimer.storeTime(map.getGameTicks());
            // Unlike the other fore guns, the cruiser fires at ±3π/4 radians rather than ±π/4. The
            // bullets are tagged with the entity's own faction instead of a fixed faction string.
            actionFireWeapon(new Point(10, -10), -2.356194490192345, faction);
            foreCannonTimesFired++;
            if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                foreCannonTimesFired = 0;
                foreCannonCooldown = foreCannonCooldown_big;
            }
        }
    }

    private void actionFireForeRightCannon() {
        if (entityType.equals("rf_hammer")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(38, 15), 0.7853981633974483, "rf");
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_stinger")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-4, 0), 0.7853981633974483, faction);
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")
                && foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
            foreCannonCooldown = foreCannonCooldown_small;
            foreCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(10, 10), 2.356194490192345, faction);
            foreCannonTimesFired++;
            if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                foreCannonTimesFired = 0;
                foreCannonCooldown = foreCannonCooldown_big;
            }
        }
    }

    // The player ship's shields absorb damage first; other entities only take damage
    // from factions that are allowed to hit them.
    public void actionHasBeenShot(String faction, int dmg, boolean playerDamage) {
        if (!invulnerable) {
            // Here faction is the parameter (the shooter's side), which shadows the field of the
            // same name. It must be non-null, because equals is called on it. A player ship hit by
            // "pr" skips this branch and falls through to the canBeShotBy_pr check below.
            if (entityType.equals("playership") && !faction.equals("pr")) {
                // Hits arriving less than 15 ticks after the last accepted hit are dropped
                // entirely. They change neither shields nor health and do not set shotByPlayer.
                // Only accepted hits restart this window.
                if (shieldRechargeTimer.getElapsed(map.getGameTicks()) < 15L) {
                    return;
                }
                shieldRechargeTimer.storeTime(map.getGameTicks());
                if (currentShields >= dmg) {
                    currentShields -= dmg;
                } else {
                    // Example: 10 shields and dmg 25 leaves 0 shields and takes 15 off health.
                    // Damage exactly equal to the shields is fully absorbed and does not shake the
                    // screen.
                    int overflowDamage = dmg - currentShields;
                    currentShields = 0;
                    currentHealth -= overflowDamage;
                    map.startScreenShake(350, 3);
                }
            } else if (faction.equals("pr") && canBeShotBy_pr) {
                currentHealth -= dmg;
            } else if (faction.equals("vc") && canBeShotBy_vc) {
                currentHealth -= dmg;
            } else if (faction.equals("rf") && canBeShotBy_rf) {
                currentHealth -= dmg;
            } else if (faction.equals("sv") && canBeShotBy_sv) {
                currentHealth -= dmg;
            }
            // Health is floored at 0 but the entity is not killed here; that happens only through
            // actionKill.
            if (currentHealth <= 0) {
                currentHealth = 0;
            }
            // Set even when the shooter's faction matched no branch and no damage landed. Once
            // true, nothing in this class clears it.
            if (playerDamage) {
                shotByPlayer = true;
            }
        }
    }

    // Marks the entity dead, counts the kill if the player caused it, and removes it
    // from the grid right away unless it decays over time.
    public void actionKill() {
        // The decay timer is stamped at the moment of death, whether or not hasDeathDecayTimer is
        // set.
        deathDecayTimer.storeTime(map.getGameTicks());
        isDead = true;
        if (shotByPlayer) {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("totalPlayerKills", 0);
            SharedPreferences.Editor editor = sp.edit();
            // A read, add and write with no guard. Each call to actionKill adds one kill, even on
            // an already dead entity, because isDead is not checked first.
            int kills = sp.getInt("totalPlayerKills", 0) + 1;
            // clear() wipes every key in the "totalPlayerKills" file before the counter is written
            // back. That file must therefore hold only this one value.
            editor.clear();
            editor.putInt("totalPlayerKills", kills);
            // commit() writes synchronously on the calling thread.
            editor.commit();
        }
        if (!hasDeathDecayTimer) {
            map.removeEntityFromGrid(mapGridLocation, this);
        }
    }

    /**
     * A map entity whose death behaviour is keyed entirely on its entityType string and the isShip and
     * isTurret flags.
     */

    /**
     * Runs the side effects of this entity's death, chosen by matching substrings of entityType,
     * and then removes the entity. The effects include a screen shake, spawner notification,
     * explosions, freeing blocked grid squares, persistent kill records and the player's death
     * state. Every grid offset below is non-negative and measured from mapGridLocation, so that
     * anchor is the lowest x and y of each footprint.
     */
    public void actionDeath()
    {
        // start a screen shake, if there is one
        if (death_screenShakeDuration > 0)
        {
            map.startScreenShake(death_screenShakeDuration, death_screenShakeMagnitude);
        }


        // getSpawnerType() must not return null, or equals throws. The literal-first form would
        // not throw.
        if (spawner != null && spawner.getSpawnerType().equals("sequential"))
        {
            // if this came from a sequential spawner,
            // signal it & restart its wait before the next wave
            spawner.sendSpawnSignal();
            // The wait before the next wave is counted from this death's tick, not from the tick
            // the wave was sent. Reading another instance's private timer is legal because both
            // are BasicEntity.
            spawner.AILastChangedTimer.storeTime(map.getGameTicks());
            // Clearing spawner here means the mine branch below never calls mineDestroyed for a
            // mine that came from a sequential spawner. Only one of the two notifications reaches
            // a spawner.
            spawner = null;
        }
        // if this is a cannon shot, create a random cannon shot explosion at this location
        if (entityType.contains("cannon_shot_") && !entityType.contains("_explosion"))
        {
            BasicEntity explosion;
            int x;
            // Only results 1 and 2 spawn an explosion. Any other roll adds none.
            x = dice.rollTotal(1, 2);
            switch (x){
                case 1: explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                case 2: explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                default: break;
            }
        }
        else if (entityType.contains("buckshot_"))
        {
            BasicEntity explosion;
            int x;
            x = dice.rollTotal(1, 2);
            switch (x){
                case 1: explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                case 2: explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                default: break;
            }
        }
        else // if this is a sniper shot, put a boom where it was.
            if (entityType.contains("sniper_shot_"))
            {
                BasicEntity explosion;
                explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                map.addEntityToGrid(explosion);
            }
            else // if this is a bomb, put a boom.
                if (entityType.contains("bomb_"))
                {
                    BasicEntity explosion;
                    explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                }
                else // if this is a mine, put a boom, and tell the managing spawner we are gone
                    if (entityType.equals("mine_rf") || entityType.equals("mine_pr"))
                    {
                        // A mine with no spawner still explodes. It just has no one to notify.
                        if (spawner != null)
                        {
                            spawner.mineDestroyed(this);
                        }
                        BasicEntity explosion;
                        explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                        map.addEntityToGrid(explosion);

                        explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                        map.addEntityToGrid(explosion);
                    }
                    else // if this is a ship, spawn explosions
                        if (isShip)
                        {
                            spawnExplosionsBasedOnSize();
                        }
                        else // if this has turrets, call all their actionDeaths and spawn explosions
                            if (isTurret)
                            {
                                // if there are any entities associated with this one, they must be erased
                                if (entityType.contains("_wall_"))
                                {
                                    // if this is a segment of a wall, erase the whole wall
                                    // the wall is 2x4 or 4x2

                                    for (int i = 0; i <= 3; i ++)
                                    {
                                        map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                                    }
                                    for (int i = 0; i <= 3; i ++)
                                    {
                                        map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()).setBlocksMovementShips(false);
                                    }
                                    for (int i = 0; i <= 3; i ++)
                                    {
                                        map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + i).setBlocksMovementShips(false);
                                    }
                                    for (int i = 0; i <= 3; i ++)
                                    {
                                        map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + i).setBlocksMovementShips(false);
                                    }
                                }
                                // TurretList must be non-null for any entity flagged isTurret.
                                // Each child runs its full actionDeath, including its own kill,
                                // before this entity's squares are freed.
                                for (BasicEntity entity : TurretList)
                                {
                                    entity.actionDeath();
                                }

                                // if this is a coastal emplacement, remove the grid square
                                if (entityType.equals("vc_turret_cannon") || entityType.equals("vc_turret_buckshot"))
                                {
                                    map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
                                }

                                // if this is a proton turret, remove the damn grid square
                                if (entityType.contains("pr_turret_"))
                                {
                                    map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
                                }

                                // if this is an rf turret, remove the grid square
                                if (entityType.contains("rf_turret_"))
                                {
                                    map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
                                }

                                spawnExplosionsBasedOnSize();

                            }

        // This check sits outside the else-if chain. It runs for every type containing "turret",
        // whichever branch above was taken.
        if (entityType.contains("turret"))
        {
            // if this is a turret, spawn explosions before death.
            spawnExplosionsBasedOnSize();
        }

        // The part-suffix checks are separate ifs, not else-ifs. A type matching several suffixes
        // frees the union of their patterns.
        if (entityType.contains("cloud_eater_"))
        {
            // if this is part of a cloud eater, free the tiles it blocked

            if (entityType.contains("_1"))
            {
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_2"))
            {
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
            }
            // Part 3 frees columns 0-5 on rows 1-3 and only columns 4-5 on rows 0 and 4. Part 4
            // mirrors this with columns 0-2 on rows 0 and 4.
            if (entityType.contains("_3"))
            {
                for (int i = 4; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }

                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }

                for (int i = 4; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_4"))
            {
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }

                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }

                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_5"))
            {
                for (int i = 0; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
        }

        if (entityType.equals("bg_vc_fuel_station"))
        {
            for (int i = 0; i <= 2; i ++)
            {
                for (int j = 0; j <= 2; j++)
                {
                    // The fuel station clears every kind of movement blocking on a 3x3 block, not
                    // just ship blocking.
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(false);
                }
            }

            spawnExplosionsBasedOnSize();
        }

        if (entityType.equals("sv_commandship"))
        {

        }

        if (entityType.equals("rf_commandship"))
        {
            // clear AI blocking on every square, and ship blocking on parts of the hull inside the map
            int w = width / map.getGridSize();
            int h = height / map.getGridSize();

            for (int i = 0; i < w; i ++)
            {
                for (int j = 0; j < h; j ++)
                {
                    // AI blocking is cleared on every square of the footprint, even past the
                    // buffer, so getGridSquare must accept coordinates up to anchor + w - 1 and
                    // anchor + h - 1.
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementAI(false);

                    // Squares are freed for ships only when x <= mapSize.x - buffer and y <=
                    // mapSize.y - buffer (the +1 turns < into <=). With map size 40 and buffer 5,
                    // columns up to 35 are freed and columns from 36 on stay blocked for ships.
                    if ((mapGridLocation.getX() + i) < (map.getMapSize().getX() - map.getMapBuffer() + 1) &&
                            (mapGridLocation.getY() + j) < (map.getMapSize().getY() - map.getMapBuffer() + 1))
                    {

                        // Hull outline relative to the anchor: column 0 rows 2-7, column 1 rows
                        // 1-8, columns 2-6 rows 3-6, and columns 7-8 every row. Squares outside
                        // this shape keep blocking ships.
                        if (i == 0)
                        {
                            if (j >= 2 && j <= 7)
                            {
                                map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                            }
                        }

                        if (i == 1)
                        {
                            if (j >= 1 && j <= 8)
                            {
                                map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                            }
                        }

                        if (i >= 2 && i <= 6)
                        {
                            if (j >= 3 && j <= 6)
                            {
                                map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                            }
                        }

                        if (i == 7 || i == 8)
                        {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                    }
                }
            }
        }

        // Here the suffix checks are an else-if chain with "_4" tested first. Any pulse without
        // "_4", "_5" or "_6" falls through to the default 3-wide shape.
        if (entityType.contains("rf_nova_pulse_"))
        {
            if (entityType.contains("_4"))
            {
                for (int i = 0; i <= 1; i ++)
                {
                    // Rows 0 and 3 block only ships and rows 1-2 block all movement, so the two
                    // setters are not interchangeable on these rows.
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else if (entityType.contains("_5"))
            {
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            else if (entityType.contains("_6"))
            {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else
            {
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
            }
        }

        if (entityType.contains("bg_sevone_left"))
        {
            if (entityType.contains("_1"))
            {
                for (int i = 0; i <= 3; i ++)
                {
                }
                for (int i = 1; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2"))
            {
                // In each sevone part, row 0 is released for ships only, and rows 1-2 are released
                // for all movement.
                for (int i = 1; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }

            }
            if (entityType.contains("_3"))
            {
                for (int i = 2; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 3; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4"))
            {
                for (int i = 2; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5"))
            {
                for (int i = 2; i <= 2; i ++)
                {
                }
                for (int i = 2; i <= 2; i ++)
                {
                }
                for (int i = 2; i <= 2; i ++)
                {
                }
            }
        }

        if (entityType.contains("bg_sevone_right"))
        {
            if (entityType.contains("_1"))
            {
                for (int i = 0; i <= 2; i ++)
                {
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2"))
            {
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_3"))
            {
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4"))
            {
                for (int i = 1; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 2; i ++)
                {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5"))
            {
                for (int i = 2; i <= 2; i ++)
                {
                }
                for (int i = 2; i <= 2; i ++)
                {
                }
                for (int i = 2; i <= 2; i ++)
                {
                }
            }
        }

        if (entityType.equals("vc_harrasser"))
        {
            // Kill records persist across sessions in per-faction preference files
            // ("vermeer_killed", "royals_killed", "savages_killed"). A flag is only ever set to
            // true here and never reset.
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("vermeer_killed",
                    gameContext.MODE_PRIVATE);
            // The write happens only on the first kill of this type. Later kills read the flag and
            // skip the disk write.
            if (sp.getBoolean("vc_harrasser_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("vc_harrasser_killed", true);
                // commit() writes synchronously on the calling thread and returns once the value
                // is stored on disk.
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("vc_guard"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("vermeer_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("vc_guard_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("vc_guard_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("vc_prospector"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("vermeer_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("vc_prospector_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("vc_prospector_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("vc_cruiser"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("vermeer_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("vc_cruiser_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("vc_cruiser_killed", true);
                spe.commit(); // make it so!
            }
        }

        if (entityType.equals("rf_decree"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("royals_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("rf_decree_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("rf_decree_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("rf_hammer"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("royals_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("rf_hammer_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("rf_hammer_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("rf_phantom"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("royals_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("rf_phantom_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("rf_phantom_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("rf_minelayer"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("royals_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("rf_minelayer_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("rf_minelayer_killed", true);
                spe.commit(); // make it so!
            }
        }


        if (entityType.equals("sv_seeker"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("savages_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("sv_seeker_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("sv_seeker_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("sv_scavenger"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("savages_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("sv_scavenger_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("sv_scavenger_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("sv_stinger"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("savages_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("sv_stinger_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("sv_stinger_killed", true);
                spe.commit(); // make it so!
            }
        }
        if (entityType.equals("sv_cruiser"))
        {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("savages_killed",
                    gameContext.MODE_PRIVATE);
            if (sp.getBoolean("sv_cruiser_killed", false) == false)
            {
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("sv_cruiser_killed", true);
                spe.commit(); // make it so!
            }
        }


        // The player ship is not removed through actionKill. It stays as a hidden, dead entity,
        // and the map is told the player is gone.
        if (entityType.equals("playership"))
        {
            map.setPlayerIsAlive(false);
            isVisible = false;
            isDead = true;
        }
        else // kill
        {
            // Every other type ends here, after all map squares and explosions above have used
            // this entity's location and map.
            actionKill();
        }

    }

	private void spawnExplosionsWithVelocity(Point offset) {
		float px=this.getHeading().getX();
		float py=this.getHeading().getY();
		//		   Rx = xcos0  - ysin0
		//		   Ry = xsin0  + ycos0
		Point pp=this.getXYpoint();
		// Rotates offset by the heading (x as cosine, y as sine) and adds the entity position.
		// Heading (0,1) turns offset (10,0) into (0,10).
		Point rotPnt=new Point((int)(offset.x*px-offset.y*py)+pp.x, (int)(offset.y*px+offset.x*py)+pp.y);

		BasicEntity exp_spawner=new BasicEntity("explosion_spawner", map, mapGridLocation, rotPnt, gameContext);
		// The spawner takes a copy of the movement heading and the current speed, so the
		// explosions drift with the wreck.
		exp_spawner.setVelocityHeading(new Heading(this.getVelocityHeading()));
		exp_spawner.setVelocity(this.getVelocity());
		map.addEntityToGrid(exp_spawner);
	}

	private void spawnExplosionsBasedOnSize() {
		// spawn a random number of explosions along the entity body profile
		Point offset=new Point();
		// One explosion always goes at the centre. The grid passes below add random extras, one
		// per cell whose roll comes up 1.
		spawnExplosionsWithVelocity(offset);

		map.playExplosionSound();
		map.playExplosionSound();
		
		// larger decimate means lower explosion density
		final int DECIMATE=30; 
		final int EXPAND=45; // pixel separation between explosions

		DiceRoller dc=new DiceRoller(1,2);

		int x, y, xo,yo;
		// test all hitboxes for points
		if (hasHitBox) {
			// Integer division means a box shorter than DECIMATE gives 0, yet the +1 in the loop
			// bound still yields two rows and two columns.
			x=hitBoxLength/DECIMATE;
			y=hitBoxHeight/DECIMATE;
			xo=hitBox1Offset.x; 
			yo=hitBox1Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						// Column i sits at i*EXPAND minus half the scaled box size, plus the
						// hitbox offset. For hitBoxLength 120: 120*45/30/2 = 90 and x = 4, so i
						// runs 0..5 and columns fall at -90, -45, 0, 45, 90 and 135 from xo.
						offset=new Point(i*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		} else
		{
			// no hitbox, use the collision radius
			x=collisionRadius/DECIMATE;
			y=collisionRadius/DECIMATE;
			xo=0;
			yo=0;
			for (int i=0; i<=x+1;i++) {
				// The row bound is j*j <= x*x+y*y, not y+1. With collisionRadius 60, x = y = 2, so
				// j runs 0..2 while i runs 0..3.
				for (int j=0; j*j<=x*x+y*y;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-collisionRadius*EXPAND/DECIMATE/2+xo, j*EXPAND-collisionRadius*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}
		// Extra hitboxes add their own grids whether the first branch used hitbox 1 or the radius.
		// Their offsets must be set whenever the flag is.
		if (hasHitBox2) {
			x=hitBoxLength2/DECIMATE;
			y=hitBoxHeight2/DECIMATE;
			xo=hitBox2Offset.x; 
			yo=hitBox2Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}
		if (hasHitBox3) {
			x=hitBoxLength3/DECIMATE;
			y=hitBoxHeight3/DECIMATE;
			xo=hitBox3Offset.x; 
			yo=hitBox3Offset.y;
			for (int i=0; i<=x+1;i++) {
				for (int j=0; j<=y+1;j++) {
					if (dc.rollTotal()==1) {
						offset=new Point(i*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo, j*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
						spawnExplosionsWithVelocity(offset);								
					}
				}
			}
		}

	}
	public String getSpawnerType() {
		return spawnerType; 
	}
	public void toggleCanMove(boolean b) {
		canMove=b;

	}
	public void updateEntity() {
		updateCounter++;

		// The leash location is copied before movement, so this update moves on from the leashed
		// entity's square.
		if (leashEntity!=null) {
			setLeashLocation(leashEntity.getGridPoint());
		}

		// Trail points are added only on every fifth update.
		if (updateCounter%5==0)
			updateTrail();

		if ((updateCounter >= lifespan) && hasLifespan) actionDeath();

		// The isDead guard makes falling health call actionDeath only once.
		if ((currentHealth <=0) && !isDead) { 
			actionDeath();
		}

		// Removal waits until deathDecayTime has elapsed. Until then the dead entity keeps moving;
		// only its AI is skipped.
		if (isDead) {
			if (deathDecayTimer.getElapsed(map.getGameTicks())>deathDecayTime) {
				map.removeEntityFromGrid(mapGridLocation, this);
			}

		}

		if (currentShields < maxShields) {
			// One shield point returns per recharge period, and the timer is restamped only when a
			// point is added.
			if (shieldRechargeTimer.getElapsed(map.getGameTicks())>shieldRechargePeriod) {
				currentShields++;
				shieldRechargeTimer.storeTime(map.getGameTicks());				
			}
		}

		updateAlpha();
		updateVelocity();
		updatePosition();
		updateHeading();
		updateFrame();
		if (!this.getIsDead()) updateAI();
	}

	private void updateAI() {
		// Any type containing cannon_shot, the blank ones included, dies on entering a blocked
		// square.
		if (entityType.contains("cannon_shot")) {
			int x=this.getGridX();
			int y=this.getGridY();
			if (map.checkSquareForBlock(new GridPoint(x,y)))  {
				this.actionDeath();
			}
		}  

		// lastGrid and stuckTimer must be set before the first update. Stuck means the grid square
		// is unchanged for an elapsed time over 2000; leaving the square or turning AI off resets
		// the square and the timer.
		if (AIactive && (this.getGridX()==lastGrid.getX()) && (this.getGridY()==lastGrid.getY())) {
			if (stuckTimer.getElapsed(map.getGameTicks())>2000) {
				stuck=true;
			}
		} else {
			lastGrid=new GridPoint(this.getGridX(), this.getGridY());
			stuckTimer.storeTime(map.getGameTicks());
			stuck=false;
		}

		// Single names use equals, while the contains checks below cover whole families. A type
		// matching none of them gets only the checks above.
		if (entityType.equals("explosion_spawner")) explosion_spawner_AI();
		if (entityType.equals("mine_rf")) projectile_AI();
		if (entityType.equals("mine_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_vc")) projectile_AI();
		if (entityType.equals("cannon_shot_rf")) projectile_AI();
		if (entityType.equals("cannon_shot_sv")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_pr")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_vc")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_rf")) projectile_AI();
		if (entityType.equals("cannon_shot_blank_sv")) projectile_AI();
		if (entityType.equals("bomb_pr")) projectile_AI();
		if (entityType.equals("bomb_vc")) projectile_AI();
		if (entityType.equals("bomb_rf")) projectile_AI();
		if (entityType.equals("bomb_sv")) projectile_AI();
		if (entityType.equals("sniper_shot_pr")) projectile_AI();
		if (entityType.equals("sniper_shot_vc")) projectile_AI();
		if (entityType.equals("sniper_shot_rf")) projectile_AI();
		if (entityType.equals("sniper_shot_sv")) projectile_AI();
		if (entityType.equals("buckshot_pr")) projectile_AI();
		if (entityType.equals("buckshot_vc")) projectile_AI();
		if (entityType.equals("buckshot_rf")) projectile_AI();
		if (entityType.equals("buckshot_sv")) projectile_AI();

		if (entityType.contains("vc_harrasser")) fore_weapons_AI();
		if (entityType.equals("vc_guard")) fore_weapons_AI();
		if (entityType.equals("vc_cruiser")) vc_cruiser_AI();
		if (entityType.equals("vc_prospector")) vc_prospector_AI();

		if (entityType.equals("rf_minelayer")) rf_minelayer_AI();
		if (entityType.equals("rf_phantom")) fore_weapons_AI();
		if (entityType.equals("rf_hammer")) rf_hammer_AI();
		if (entityType.equals("rf_decree")) fore_weapons_AI();
		if (entityType.equals("rf_broadside")) rf_broadside_AI();
		if (entityType.equals("rf_crimsongiant")) rf_crimsongiant_AI();
		if (entityType.equals("leo_carina")) broadside_weapons_AI();
		// princess shares the pr_nova behaviour.
		if (entityType.equals("princess")) pr_nova_AI();
		if (entityType.equals("pr_procyon")) broadside_weapons_AI();
		if (entityType.equals("pr_ross")) pr_ross_AI();
		if (entityType.equals("pr_nova")) pr_nova_AI();
		if (entityType.equals("pr_shoemaker")) pr_shoemaker_AI();
		if (entityType.equals("pr_transport")) pr_transport_AI();
		if (entityType.equals("sv_battleship")) sv_battleship_AI();
		if (entityType.equals("sv_cruiser")) sv_cruiser_AI();
		if (entityType.equals("sv_scavenger")) fore_weapons_AI();
		if (entityType.equals("sv_stinger")) sv_stinger_AI();
		if (entityType.equals("sv_seeker")) fore_weapons_AI();

		if (entityType.equals("ship_spawner")) shipSpawner_AI();

		if (entityType.contains("vc_turret_fixed_"))	vc_turret_fixed_AI();
		if (entityType.equals("vc_turret_barrel_cannon")) turret_barrel_AI();
		if (entityType.equals("vc_turret_barrel_buckshot")) turret_barrel_AI();
		if (entityType.equals("pr_turret_barrel")) turret_barrel_AI();
		if (entityType.contains("cl_turret_")) turret_barrel_AI();
		if (entityType.contains("rf_turret_") && entityType.contains("barrel")) turret_barrel_AI();
		if (entityType.contains("sv_turret_") && entityType.contains("barrel")) turret_barrel_AI();
	}

	private boolean isLeft(Point a, Point b, Point c) {
		// This is the sign of the cross product of a->b and a->c. Only a strictly positive result
		// counts, so a point on the line is not left.
		return ((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) > 0 ;
	}

	// tests the ship's position against a rotated rectangle by checking which side of each edge it lies on
	private boolean isCollision(BasicEntity ship, int length, int width, Point offset, Point shot) {
		// A dead entity never reports a collision.
		if (this.getIsDead()) return false;


		Point pos = ship.getRelativePosition();
		int ox=offset.x, oy=offset.y;
		int shipLength=(int)length, shipHeight=(int)width;
		int bx=shot.x, by=shot.y;

		Heading h=ship.getHeading();
		float hx=h.getX();
		float hy=h.getY();

		/*
		 *  P1 = (shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy) , (shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx)
		 *  P2 = (-shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy) , (-shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx)
		 *  
		 * P3 = (shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy) , (shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx)
		 * P4 = (-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy) , (-shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx)
		 *
		 */
		float x1, y1, x2,y2;


		// Corners are the shot point minus the offset rotated by the heading, plus or minus length
		// along the heading and width across it, so length and width act as half-extents.
		x1= shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
		y1=shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
		Point a = new Point((int)x1,(int)y1);
		x2=-shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
		y2=-shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
		Point b =new Point((int)x2,(int)y2);

		// Each edge test must pass before the next one runs. The outer two use !isLeft, so a point
		// on those edges counts as inside; the inner two need the point strictly left.
		if (isLeft(a,b,pos)!=true) {

			x1= shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
			y1=shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
			Point aa = new Point((int)x1,(int)y1);
			x2=-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
			y2=-shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
			Point aa2 =new Point((int)x2,(int)y2);

			if (isLeft(aa,aa2,pos)==true) {

				x1= shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
				y1=shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
				Point a1 = new Point((int)x1,(int)y1);
				x2=shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
				y2=shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
				Point a2 =new Point((int)x2,(int)y2);

				if (isLeft(a1,a2,pos)==true) {

					x1 = -shipLength*hx + shipHeight*hy + bx - ox*hx + oy*hy;
					y1 = -shipLength*hy - shipHeight*hx + by - ox*hy - oy*hx;
					Point bb = new Point((int)x1,(int)y1);
					x2 =-shipLength*hx - shipHeight*hy + bx - ox*hx + oy*hy;
					y2 = -shipLength*hy + shipHeight*hx + by - ox*hy - oy*hx;
					Point bb2 =new Point((int)x2,(int)y2);

					if (isLeft(bb,bb2,pos)!=true) {


						return true;
					}
				}
			}
		}
		return false;    
	}


	private void updateAlpha() {
		if (entityType.equals("ui_indicator"))
			if (alpha>0) {
				// ui_indicator fades by 20 per update and stops at 0, so from 255 it takes 13
				// updates.
				alpha-=20;
				if (alpha<0) alpha=0;
			}
	}
	private void updateVelocity() {
		if (canMove) {
			if (thrustActive) {
				// Thrust adds the facing direction, scaled by turnAcceleration, to the current
				// movement vector, so the ship keeps drifting while it turns.
				float newx=velocity*velocityHeading.getX() + heading.getX()*turnAcceleration;
				float newy=velocity*velocityHeading.getY() + heading.getY()*turnAcceleration;
				velocityHeading=new Heading(newx,newy);

				// velocity = sqrt(x2+y2)
				if (velocity<=maxSpeed) {
					velocity=(float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity>maxSpeed) {
					velocity= maxSpeed;
				}
			}

			if (extraThrustActive) {
				// Expiry is checked before the push, so the update that switches thrust off still
				// applies one last push.
				if (extraThrustTime-map.getGameTicks()<0) extraThrustActive=false;


				float newx=velocity*velocityHeading.getX() + extraThrustAcceleration*extraThrustDirection.getX();
				float newy=velocity*velocityHeading.getY() + extraThrustAcceleration*extraThrustDirection.getY();
				velocityHeading=new Heading(newx,newy);

				// velocity = sqrt(x2+y2)
				if (velocity<=maxSpeed) {
					velocity=(float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity>maxSpeed) {
					velocity= maxSpeed;
				}
			}

		}

	}
	
	public void activateThruster(Heading direction, float acceleration, int thrustTime)
	{
	extraThrustActive=true;
	extraThrustDirection=direction;
	extraThrustAcceleration=acceleration;
	// The thrust ends thrustTime/25 ticks from now, using integer division. 1000 gives 40 ticks;
	// anything under 25 ends at the current tick.
	extraThrustTime=map.getGameTicks()+thrustTime/25;
	}

	private void updatePosition() {
		Point p = new Point();
		// The rounded-off fraction carries into the next update so slow speeds still move. At 0.4
		// along x, five updates move 0,1,0,1,0 pixels, two in total.
		float x = velocity * velocityHeading.getX()+xremainder;
		int movex =  Math.round(x);
		xremainder= x - movex;
		float y = velocity * velocityHeading.getY()+yremainder;
		int movey =  Math.round(y);
		yremainder= y - movey;
		p.x = movex;
		p.y = movey;
		moveXYLocation(p);
	}

	private void updateTrail() {
		if (emitsTrail) {
			// This uses the same rotation as the explosion offsets, so trail points keep their
			// place on the hull as it turns.
			Point pt = new Point(((int)(trail1Offset.x*heading.getX()-trail1Offset.y*heading.getY())),((int)(trail1Offset.x*heading.getY()+trail1Offset.y*heading.getX())));
			Point pp=this.getXYpoint();
			pt.set(pt.x+pp.x,pt.y+pp.y);
			
			// Trail points last 900, and both trails use trailColor.
			trail.add(new TrailPoint(map, mapGridLocation, pt, 900, trailColor));
		}
		if (emitsTrail2) {
			Point pt = new Point(((int)(trail2Offset.x*heading.getX()-trail2Offset.y*heading.getY())),((int)(trail2Offset.x*heading.getY()+trail2Offset.y*heading.getX())));
			Point pp=this.getXYpoint();
			pt.set(pt.x+pp.x,pt.y+pp.y);
			trail2.add(new TrailPoint(map, mapGridLocation, pt, 900, trailColor));
		}
	}

	private void updateHeading() {

		if (hasHeading) {
			float degreesToTurn = 0;
			float dif = heading.angleBtwHeadings(targetHeading);
			// turnSpeed is degrees per second at 25 updates per second, so 90 turns 3.6 degrees
			// per update. The step is clamped to the remaining difference so it never overshoots
			// the target.
			if (dif>0) degreesToTurn = Math.min(turnSpeed/25, dif);
			if (dif<0) degreesToTurn = Math.max(-1*turnSpeed/25, dif);

			heading.addAngle(degreesToTurn);

		}	
	}

    //**********************************************************************************************
    //The BasicEntity class loads drawables and holds an entity on the map.

    //entity attributes

    //MAIN UPDATE FUNCTION

	public void updateFrame() {
		 
		 //a non-animated map button uses the static map button image
		 
		 if(entityType.equals("ui_mapButton") && !isAnimated)
		 	{
			 // This image is reloaded on every call, and when hasHeading is set the block below
			 // may replace it. loadBitmap reads the map cache first, so repeat calls decode only
			 // on a cache miss.
			 spritesheet = loadBitmap("ui_map_button");
		 	} 
		 
		 	//check for headings--if doesn't have one, don't try to find the correct frame
		 
		 	if (hasHeading) 
		 	{
			 
		 		Heading newHeading = new Heading(heading); //otherwise defaults to main heading
			 
			 	//first, check for player ship specifically, then general types
			 
			 	String newEntityType = entityType;
			 
			 	// The first matching branch wins, and these are substring tests, so a type holding
			 	// several of these keys takes the earliest one. A type matching none uses its own
			 	// name as the image prefix.
			 	if(entityType.equals("playership"))
			 	{
			 		// The player ship's images are named after the ship type the map reports, not
			 		// after "playership".
			 		newEntityType = map.getPlayerShipType();
			 	}
			 
			 	//projectiles are rotated by their velocity heading
			 
			 	else if(entityType.contains("cannon_shot_"))
			 	{
			 		newHeading = new Heading(velocityHeading);
			 		newEntityType = "cannon_shot";
			 	}
			 	else if(entityType.contains("sniper_shot_"))
			 	{
			 		newHeading = new Heading(velocityHeading);
			 		newEntityType = "sniper_shot";
			 	}
			 	else if(entityType.contains("vc_harrasser_"))
			 	{
			 		newEntityType = "vc_harrasser";
			 	}
			 	else if(entityType.contains("vc_turret_fixed_"))
			 	{
			 		newEntityType = "vc_turret_fixed";
			 	}
			 	else if(entityType.contains("rf_turret_barrel_"))
			 	{
			 		newEntityType = "rf_turret_barrel";
			 	}
			 	else if(entityType.contains("rf_turret_single_barrel_"))
			 	{
			 		newEntityType = "rf_turret_single_barrel";
			 	}
			 	else if(entityType.contains("sv_turret_barrel_"))
			 	{
			 		newEntityType = "sv_turret_barrel";
			 	}
			 	else if(entityType.contains("cl_turret_single_"))
			 	{
			 		newEntityType = "cl_turret_single";
			 	}
			 	else if(entityType.contains("cl_turret_double_"))
			 	{
			 		newEntityType = "cl_turret_double";
			 	}
			 	
			 	else if(entityType.contains("muzzle_flash"))
			 	{
			 		// The two tests use different moduli, so the sequence repeats only every 18
			 		// updates and is uneven. Counters 0-1 show frame 0, 2-3 frame 1, 4-5 frame 2,
			 		// 6-7 frame 0, 8 frame 2 and 9 frame 1.
			 		if(updateCounter % 6 < 2)
			 		{
			 			newEntityType = "muzzle_flash_0";
			 		}
			 		else if(updateCounter % 9 < 4)
			 		{
			 			newEntityType = "muzzle_flash_1";
			 		}
			 		else
			 		{
			 			newEntityType = "muzzle_flash_2";
			 		}
			 	}
			 	
			 	else if(entityType.equals("sv_denship"))
			 	{
			 		// This return also skips the size update below and the whole animated section.
			 		// A denship keeps whatever spritesheet and frame it already had.
			 		return; //denship frames are not updated
			 	}

			 	// There are seventy-two frames, one per 5 degrees, and frame n covers (5n-2.5,
			 	// 5n+2.5]. Frame 0 wraps across 360, so 358 and 1.0 both pick it, and 93 picks
			 	// frame 19. An angle below 0 or above 360 matches no branch and keeps the previous
			 	// spritesheet.
			 	if(newHeading.getAngle() > 357.5 || newHeading.getAngle() <= 2.5)
			 	{
			 		spritesheet = loadBitmap(newEntityType + "_frame_0");
			 	}

			 	else if(newHeading.getAngle() > 2.5 && newHeading.getAngle() <= 7.5)
			 	{
			 		spritesheet = loadBitmap(newEntityType + "_frame_1");
			 	}
			 	else if(newHeading.getAngle() > 7.5 && newHeading.getAngle() <= 12.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_2");
			 	}	
			 	else if(newHeading.getAngle() > 12.5 && newHeading.getAngle() <= 17.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_3");
			 	}
			 	else if(newHeading.getAngle() > 17.5 && newHeading.getAngle() <= 22.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_4");
			 	}	
			 	else if(newHeading.getAngle() > 22.5 && newHeading.getAngle() <= 27.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_5");
			 	}
			 	else if(newHeading.getAngle() > 27.5 && newHeading.getAngle() <= 32.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_6");
			 	}	
			 	else if(newHeading.getAngle() > 32.5 && newHeading.getAngle() <= 37.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_7");
			 	}
			 	else if(newHeading.getAngle() > 37.5 && newHeading.getAngle() <= 42.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_8");
			 	}
			 	else if(newHeading.getAngle() > 42.5 && newHeading.getAngle() <= 47.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_9");
			 	}	
			 	else if(newHeading.getAngle() > 47.5 && newHeading.getAngle() <= 52.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_10");
			 	}
			 	else if(newHeading.getAngle() > 52.5 && newHeading.getAngle() <= 57.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_11");
			 	}
			 	else if(newHeading.getAngle() > 57.5 && newHeading.getAngle() <= 62.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_12");
			 	}
			 	else if(newHeading.getAngle() > 62.5 && newHeading.getAngle() <= 67.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_13");
			 	}
			 	else if(newHeading.getAngle() > 67.5 && newHeading.getAngle() <= 72.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_14");
			 	}	
			 	else if(newHeading.getAngle() > 72.5 && newHeading.getAngle() <= 77.5)
			 	{	
					spritesheet = loadBitmap(newEntityType + "_frame_15");  	
			 	}
			 	else if(newHeading.getAngle() > 77.5 && newHeading.getAngle() <= 82.5)
			 	{		
					spritesheet = loadBitmap(newEntityType + "_frame_16");	   
			 	}
			 	else if(newHeading.getAngle() > 82.5 && newHeading.getAngle() <= 87.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_17");
			 	}
			 	else if(newHeading.getAngle() > 87.5 && newHeading.getAngle() <= 92.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_18");
			 	}	
			 	else if(newHeading.getAngle() > 92.5 && newHeading.getAngle() <= 97.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_19");
			 	}
			 	else if(newHeading.getAngle() > 97.5 && newHeading.getAngle() <= 102.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_20");
			 	}	
			 	else if(newHeading.getAngle() > 102.5 && newHeading.getAngle() <= 107.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_21");
			 	}
			 	else if(newHeading.getAngle() > 107.5 && newHeading.getAngle() <= 112.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_22");
			 	}
			 	else if(newHeading.getAngle() > 112.5 && newHeading.getAngle() <= 117.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_23");
			 	}
			 	else if(newHeading.getAngle() > 117.5 && newHeading.getAngle() <= 122.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_24");
			 	}	
			 	else if(newHeading.getAngle() > 122.5 && newHeading.getAngle() <= 127.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_25");
			 	}
			 	else if(newHeading.getAngle() > 127.5 && newHeading.getAngle() <= 132.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_26");
			 	}	
			 	else if(newHeading.getAngle() > 132.5 && newHeading.getAngle() <= 137.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_27");
			 	}
			 	else if(newHeading.getAngle() > 137.5 && newHeading.getAngle() <= 142.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_28");
			 	}
			 	else if(newHeading.getAngle() > 142.5 && newHeading.getAngle() <= 147.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_29");
			 	}	
			 	else if(newHeading.getAngle() > 147.5 && newHeading.getAngle() <= 152.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_30");
			 	}
			 	else if(newHeading.getAngle() > 152.5 && newHeading.getAngle() <= 157.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_31");
			 	}	
			 	else if(newHeading.getAngle() > 157.5 && newHeading.getAngle() <= 162.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_32");
			 	}
			 	else if(newHeading.getAngle() > 162.5 && newHeading.getAngle() <= 167.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_33");
			 	}	
			 	else if(newHeading.getAngle() > 167.5 && newHeading.getAngle() <= 172.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_34");
			 	}
			 	else if(newHeading.getAngle() > 172.5 && newHeading.getAngle() <= 177.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_35");
			 	}
			 	else if(newHeading.getAngle() > 177.5 && newHeading.getAngle() <= 182.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_36");
			 	}
			 	else if(newHeading.getAngle() > 182.5 && newHeading.getAngle() <= 187.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_37");
			 	}
			 	else if(newHeading.getAngle() > 187.5 && newHeading.getAngle() <= 192.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_38");
			 	}	
			 	else if(newHeading.getAngle() > 192.5 && newHeading.getAngle() <= 197.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_39");
			 	}
			 	else if(newHeading.getAngle() > 197.5 && newHeading.getAngle() <= 202.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_40");
			 	}	
			 	else if(newHeading.getAngle() > 202.5 && newHeading.getAngle() <= 207.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_41");
			 	}
			 	else if(newHeading.getAngle() > 207.5 && newHeading.getAngle() <= 212.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_42");
			 	}
			 	else if(newHeading.getAngle() > 212.5 && newHeading.getAngle() <= 217.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_43");
			 	}
			 	else if(newHeading.getAngle() > 217.5 && newHeading.getAngle() <= 222.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_44");
			 	}	
			 	else if(newHeading.getAngle() > 222.5 && newHeading.getAngle() <= 227.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_45");
			 	}
			 	else if(newHeading.getAngle() > 227.5 && newHeading.getAngle() <= 232.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_46");
			 	}	
			 	else if(newHeading.getAngle() > 232.5 && newHeading.getAngle() <= 237.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_47");
			 	}
			 	else if(newHeading.getAngle() > 237.5 && newHeading.getAngle() <= 242.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_48");
			 	}
			 	else if(newHeading.getAngle() > 242.5 && newHeading.getAngle() <= 247.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_49");
			 	}
			 	else if(newHeading.getAngle() > 247.5 && newHeading.getAngle() <= 252.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_50");
			 	}	
			 	else if(newHeading.getAngle() > 252.5 && newHeading.getAngle() <= 257.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_51");
			 	}
			 	else if(newHeading.getAngle() > 257.5 && newHeading.getAngle() <= 262.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_52");
			 	}	
			 	else if(newHeading.getAngle() > 262.5 && newHeading.getAngle() <= 267.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_53");
			 	}
			 	else if(newHeading.getAngle() > 267.5 && newHeading.getAngle() <= 272.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_54");
			 	}
			 	else if(newHeading.getAngle() > 272.5 && newHeading.getAngle() <= 277.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_55");
			 	}	
			 	else if(newHeading.getAngle() > 277.5 && newHeading.getAngle() <= 282.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_56");
			 	}
			 	else if(newHeading.getAngle() > 282.5 && newHeading.getAngle() <= 287.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_57");
			 	}
			 	else if(newHeading.getAngle() > 287.5 && newHeading.getAngle() <= 292.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_58");
			 	}
			 	else if(newHeading.getAngle() > 292.5 && newHeading.getAngle() <= 297.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_59");
			 	}	
			 	else if(newHeading.getAngle() > 297.5 && newHeading.getAngle() <= 302.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_60");
			 	}
			 	else if(newHeading.getAngle() > 302.5 && newHeading.getAngle() <= 307.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_61");
			 	}	
			 	else if(newHeading.getAngle() > 307.5 && newHeading.getAngle() <= 312.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_62");
			 	}
			 	else if(newHeading.getAngle() > 312.5 && newHeading.getAngle() <= 317.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_63");
			 	}
			 	else if(newHeading.getAngle() > 317.5 && newHeading.getAngle() <= 322.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_64");
			 	}
			 	else if(newHeading.getAngle() > 322.5 && newHeading.getAngle() <= 327.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_65");
			 	}
			 	else if(newHeading.getAngle() > 327.5 && newHeading.getAngle() <= 332.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_66");
			 	}	
			 	else if(newHeading.getAngle() > 332.5 && newHeading.getAngle() <= 337.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_67");
			 	}
			 	else if(newHeading.getAngle() > 337.5 && newHeading.getAngle() <= 342.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_68");
			 	}
			 	else if(newHeading.getAngle() > 342.5 && newHeading.getAngle() <= 347.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_69");
			 	}
			 	else if(newHeading.getAngle() > 347.5 && newHeading.getAngle() <= 352.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_70");
			 	}
			 	else if(newHeading.getAngle() > 352.5 && newHeading.getAngle() <= 357.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_71");
			 	}
			 	
			 	// The rect takes the width and height held before this update. The sizes read from
			 	// the new bitmap below reach the frame only on the next call.
			 	frame = new Rect(0, 0, width, height);
			 	width = spritesheet.getWidth(); //re-calibrate width from the loaded frame
			 	height = spritesheet.getHeight(); //re-calibrate height from the loaded frame
			 	// These are integer halves, so a 65-pixel-wide bitmap gives xCenter 32. The touch
			 	// tests use them as half-extents.
			 	xCenter = width / 2;
			 	yCenter = height / 2;
		 }
			
		 //animated frames--get relevant frame from the sprite sheet
		 
		 if(isAnimated)
		 	{
			//what are the dimensions of the sprite sheet?
			//straight scan for frames & render.
			 
			 if(hasLifespan)
			 	{
				 // Integer division gives whole frames per row, so a 256-wide sheet with 64-wide
				 // frames gives 4. The sheet is taken as square, so 4 per row means 16 frames. The
				 // sheet must be at least one frame wide, because a count of 0 makes the int
				 // modulo below throw ArithmeticException.
				 float numFramesWidth = spritesheet.getWidth() / width;
				 float numFrames = numFramesWidth * numFramesWidth; //total # of frames
				 // Lifespan is treated as a count of updates spread evenly over all frames. For
				 // example, lifespan 400 with 16 frames gives 400/(25*16) = 1.0 second per frame.
				 float framePeriod = lifespan/(25*numFrames); //assuming frame rate of 1/25th of a second

				 float timePassed = updateCounter/(float)25; //elapsed time in seconds
				 
				 //now calculate the row by matching elapsed time to frame period.
				 //each full row of frame periods advances to the next row
				 
				 int row = (int)(timePassed/(numFramesWidth*framePeriod)) % (int)numFramesWidth;

				 //that's how the row is selected. then inside that row do a more granular version
				 //of the same thing to get the column.
				 
				 int col = (int)(timePassed/framePeriod) % (int)numFramesWidth;
				 
				 // With 4 frames per row, a 1.0 s period and updateCounter 150 (6 s), row = 6/4 =
				 // 1 and col = 6 % 4 = 2, so the rect starts at (2*width, height). Both indices
				 // wrap by modulo, so the animation starts over after the last frame instead of
				 // stopping.
				 frame = new Rect(col*width,row*height,(col+1)*width,(row+1)*height);		 		 
			 	}
			 
			 //mines, the map button and bombs blink between two frames every 15 updates
			 
			  if(entityType.equals("mine_rf") || entityType.equals("mine_pr"))
				{
					// Each of the two images stays for 15 updates, so a full blink takes 30. The
					// name takes the faction as prefix, so faction "rf" loads "rf_mine_frame_0".
					// These blink branches swap the spritesheet only and leave frame as it was.
					if((updateCounter % 15) == 0)
					{	
						if(frameOn)
						{
							spritesheet = loadBitmap(faction + "_mine_frame_1");
							
							frameOn = false;
						}
						else
						{							
							spritesheet = loadBitmap(faction + "_mine_frame_0");
							
							frameOn = true;
						}
					}				
				}
			  
				// This uses the same 15-update blink as the mines and shares the frameOn flag. A
				// non-animated map button never reaches here and stays on the static image set at
				// the top.
				if(entityType.equals("ui_mapButton"))
				{
					if((updateCounter % 15) == 0)
					{	
						if(frameOn)
						{
							spritesheet = loadBitmap("ui_map_button_frame_1");
							
							frameOn = false;
						}
						else
						{							
							spritesheet = loadBitmap("ui_map_button_frame_0");
							
							frameOn = true;
						}
					}				
				}
			  
			  
			  // This is a substring test, so every type containing "bomb_" shares the same two
			  // images.
			  if(entityType.contains("bomb_"))
			  	{
			  	
			  		if((updateCounter % 15) == 0)
			  		{
		  		
			  			if(frameOn)
			  			{
			  				spritesheet = loadBitmap("bomb_frame_1");
					
			  				frameOn = false;
			  			}
			  			else
			  			{							
			  				spritesheet = loadBitmap("bomb_frame_0");
					
			  				frameOn = true;
			  			}
			  		}			
			  	}
			 
			  //nova pulses cycle through three frames
			 
			  if(entityType.contains("rf_nova_pulse_1"))
			  	{			  
			  		// The image changes only at counters 0, 3 and 6 mod 9. At the other six counts
			  		// the current image stays, so each one holds for 3 updates.
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_3");
					
			  		}	  	
			  	}
			  
			  // This is the same three-step cycle as pulse 1, using this pulse's images.
			  if(entityType.contains("rf_nova_pulse_2"))
			  	{			  
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_3");
					
			  		}	  	
			  	}
			  
			  if(entityType.contains("rf_nova_pulse_3"))
			  	{			  
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_3");
					
			  		}	  	
			  	}
		 	}
	 }
    
    
	//-------------------
	
	//getters
	
    public int getLostHealth()
    {
    	// The result is not clamped, so a current health above maxHealth gives a negative value.
    	return (maxHealth - currentHealth);
    }
    
    public boolean getHasHitBox1()
    {
    	return hasHitBox;
    }
    
    public boolean getHasHitBox2()
    {
    	return hasHitBox2;
    }
    
    public boolean getHasHitBox3()
    {
    	return hasHitBox3;
    }
    
    public Point getHitBox1Offset()
    {
    	return hitBox1Offset;
    }
    
    public Point getHitBox2Offset()
    {
    	return hitBox2Offset;
    }
    
    public Point getHitBox3Offset()
    {
    	return hitBox3Offset;
    }
    
    public int getHitBox1Length()
    {
    	return hitBoxLength;
    }
    
    public int getHitBox2Length()
    {
    	return hitBoxLength2;
    }
    
    public int getHitBox3Length()
    {
    	return hitBoxLength3;
    }
    
    public int getHitBox1Height()
    {
    	return hitBoxHeight;
    }
    
    public int getHitBox2Height()
    {
    	return hitBoxHeight2;
    }
    
    public int getHitBox3Height()
    {
    	return hitBoxHeight3;
    }
    
    public float getVelocity() 
    {
    	return velocity;
    }
    
    public Point getXYpoint()
    {
    	return xyGridLocation;
    }
    
    public TrailList getTrail1List()
    {
    	return trail;
    }
    
    public TrailList getTrail2List()
    {
    	return trail2;
    }

    public Heading getHeading()
    {
    	return heading;
    }
    
    public Heading getVelocityHeading()
    {
    	return velocityHeading;
    }
    
    public Heading getTargetHeading()
    {
    	return targetHeading;
    }
    
    public int getHeight()
    {
    	return height;
    }
    
    public int getWidth()
    {
    	return width;
    }
    
    public boolean blocksMovement()
    {
    	return blocksMovement;
    }
    
    public boolean getEmitsTrail()
    {
    	return emitsTrail;
    }
    
    public boolean getEmitsTrail2()
    {
    	return emitsTrail2;
    }

    public int getAlpha()
    {
    	return alpha;
    }

    public GridPoint getMapGridLocation()
    {
    	return mapGridLocation;
    }

    //various touch behavior for the various button types
    
    public boolean getIsTouched(float xToCompare, float yToCompare)
    {
    	boolean touched = false;
    	
    	// Entities that are not touchable return false and do not count a touch.
    	if(getIsTouchable())
    		{
    			if(entityType.equals("ui_thrustButton"))
    			{
					// The bounds are strict and measured from the entity centre. For xCenter 40
					// and yCenter 30 at (100, 200), x must lie in (40, 160) and y in (165, 280).
					// The area extends further on the +y side than on the -y side.
					if(xToCompare < (getX() + xCenter * 1.5) && xToCompare > (getX() - xCenter * 1.5) 
							&& (yToCompare < (getY() + yCenter * 2 + 20) 
							&& yToCompare > (getY() - yCenter * 1.5 + 10)))
					{
						// A touch is counted once per call that hits, so repeated calls during one
						// press add up.
						timesTouched++;
						touched = true;
					}
    			}
    			
				else if(entityType.equals("ui_leftcannonButton_1") || entityType.equals("ui_leftcannonButton_2")
						|| entityType.equals("ui_leftcannonButton_3"))
				{
					// The cannon buttons stretch the vertical extent to 1.25 times the
					// half-height, while the horizontal extent stays at the sprite's half-width.
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.25) && yToCompare > (getY() - yCenter * 1.25)))
					{
						timesTouched++;
						touched = true;
					}
				}
    			
				else if(entityType.equals("ui_rightcannonButton_1") || entityType.equals("ui_rightcannonButton_2")
						|| entityType.equals("ui_rightcannonButton_3"))
				{
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.25) && yToCompare > (getY() - yCenter * 1.25)))
					{
						timesTouched++;
						touched = true;
					}
				}
    			
				else if(entityType.equals("ui_mapButton"))
				{
					// This area is asymmetric. It spans from getX()-xCenter to getX()+2*xCenter,
					// and from getY()-2*yCenter to getY()+1.5*yCenter.
					if(xToCompare < (getX() + xCenter * 2) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.5) && yToCompare > (getY() - yCenter * 2)))
					{
						timesTouched++;
						touched = true;
					}
				}
				else
					{
					// By default the sprite's own box is used, half-width and half-height on each
					// side of the centre.
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter) && yToCompare > (getY() - yCenter)))
						{
							timesTouched++;
							touched = true;
						}
					}
    		}       		
    	
    	return touched;
    	
    }
    
    //-----------
    
    //loads a drawable by name, using the map's bitmap cache
    public Bitmap loadBitmap(String drawableName)
    {	
		// For a String argument this resolves to valueOf(Object), so a null name becomes the key
		// "null". The assertions below run only on a cache miss.
		String imageKey = String.valueOf(drawableName);

	    Bitmap tempBMP = map.getBitmapFromMemCache(imageKey);
	    
	    if (tempBMP == null) 
	    	{
	    		// junit Assert throws AssertionFailedError whether or not JVM assertions are
	    		// enabled.
	    		Assert.assertNotNull(gameContext);
	    		Assert.assertNotNull(drawableName);

	    		// getIdentifier returns 0 when no drawable has this name.
	    		int resID = gameContext.getResources().getIdentifier(drawableName, "drawable", gameContext.getPackageName());

	    		tempBMP = BitmapFactory.decodeResource(gameContext.getResources(), resID,null);

	    		// Later calls with this name take the cached bitmap while the map's cache still
	    		// holds it.
	    		map.addBitmapToMemoryCache(imageKey, tempBMP);
	    	}
	    
		return tempBMP;
		
	}
	    
	//---------
    
    public Bitmap getSpritesheet()
    {
    	return spritesheet;
    }
    
    public Rect getFrameToDraw()
    {
    	return frame;
    }
    
    public int getX()
    {
    	return xyGridLocation.x;
    }
    
    public int getY()
    {
    	return xyGridLocation.y;
    }
    
    public int getGridX()
    {
    	return mapGridLocation.getX();
    }
    
    public int getGridY()
    {
    	return mapGridLocation.getY();
    }
    
    public int getXCenter()
    {
    	return xCenter;
    }
    
    public int getYCenter()
    {
    	return yCenter;
    }
    
    public String getEntityType()
    {
    	return entityType;
    }
    
    public boolean getIsEnemy()
    {
    	return isEnemy;
    }

    public boolean getIsAlly(){
        return isAlly;
    }

    /**
     * Both flags are set together, so an entity is never ally and enemy at once. The change
     * cascades to TurretList when isTurret is set.
     */
    public void setIsAlly(){
        isAlly = true;
        isEnemy = false;
        if(isTurret)
            for(BasicEntity t : TurretList)
                t.setIsAlly();
    }

    public void setIsEnemy(){
        isAlly = false;
        isEnemy = true;
    }

    public int getLayer(){ return layer; }

    public boolean getIsTouchable(){ return isTouchable; }

    public void toggleThrust(boolean b) { thrustActive = b; }

    public boolean getIsDead(){ return isDead; }

    public boolean getThrustActive(){ return thrustActive; }

    public int getCollisionRadius(){ return collisionRadius; }

    public int getCurrentHealth(){ return currentHealth; }

    public int getMaxHealth(){ return maxHealth; }

    public int getCurrentShields(){
        return currentShields;
    }

    public int getMaxShields(){
        return maxShields;
    }

    private float getDistanceToTarget()
    {
        updateTarget();
        return getDistanceToEntity(targetEntity);
    }

    public float getDistanceToEntity(BasicEntity e)
    {
        // With no entity, the distance reads as 0.
        if(e == null) return 0;
        float thisy = getRelativePosition().y;
        float thisx = getRelativePosition().x;
        float targety = e.getRelativePosition().y;
        float targetx = e.getRelativePosition().x;
        // This is the squared Euclidean distance in relative-position units. Entities 30 and 40
        // apart on x and y give 2500, so the result is 50.
        float dist = (float) ((thisx - targetx) * (thisx - targetx) + (thisy - targety) * (thisy - targety));
        return (float) Math.sqrt(dist);
    }

    public float getDistanceToGridPoint(GridPoint gp){
        if(gp == null) return 0;
        float thisy = (float)getGridY();
        float thisx = (float)getGridX();
        float targety = (float)gp.getY();
        float targetx = (float)gp.getX();
        float dist = ((thisx - targetx) * (thisx - targetx) + (thisy - targety) * (thisy - targety));
        dist = (float) Math.sqrt(dist);
        // The distance between squares is scaled by 80 and ignores the offset inside the square.
        // Squares 3 and 4 apart give 5, so the result is 400.
        dist *= 80;
        return dist;
    }

    // Picks a new target when there is none, it is dead, or it is more than two grid squares away.
    private void updateTarget(){
        if(targetEntity == null){
            targetEntity = map.getNearestTarget(this);
        }else{
            if(targetEntity.getIsDead()){
                targetEntity = map.getNearestTarget(this);
            }
            else if((targetEntity.getGridX() - getGridX()) * (targetEntity.getGridX() - getGridX()) + (targetEntity.getGridY() - getGridY()) * (targetEntity.getGridY() - getGridY()) > 4) {
                targetEntity = map.getNearestTarget(this);
            }
        }
    }

    private Heading getHeadingToTarget()
    {
        Heading heading;
        updateTarget();
        // With no target available, a default Heading is returned.
        if(targetEntity == null){
            heading = new Heading();
        }else{
            float thisy = getRelativePosition().y;
            float thisx = getRelativePosition().x;
            float targety = targetEntity.getRelativePosition().y;
            float targetx = targetEntity.getRelativePosition().x;
            // The vector points from this entity to the target in relative-position coordinates.
            heading = new Heading(targetx - thisx, targety - thisy);
        }
        return heading;
    }

    private Heading findClearHeading(int radius){
        Heading h;
        // When the way ahead is clear, the current velocity heading is kept as a copy. Otherwise
        // one of the four straight directions without a block within radius is chosen at random.
        if(getHasClearLineOfMotion(radius)){
            h = new Heading(velocityHeading);
        }else{
            LinkedList <Heading> headings = new LinkedList<>();
            Heading outHeading= new Heading();
            Heading left_hd = new Heading(-1.f, 0.f);
            Heading right_hd = new Heading(1.f, 0.f);
            Heading up_hd = new Heading(0.f, -1.f);
            Heading down_hd = new Heading(0.f, 1.f);

            headings.add(left_hd);
            headings.add(right_hd);
            headings.add(up_hd);
            headings.add(down_hd);

            Boolean blocked = false;
            for(int i = 1; i <= radius; i++)
                for(int j = 1; j <= radius; j++){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    // Removing a heading that is already gone leaves the list unchanged, so the
                    // same heading can be hit many times in these loops.
                    if(blocked) headings.remove(left_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(blocked) headings.remove(right_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(blocked) headings.remove(down_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(blocked) headings.remove(up_hd);
                    // Ships also treat ship-blocking squares as walls. Non-player ships
                    // additionally avoid AI-blocking squares, which the player can pass.
                    if(isShip){
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                        if(blocked) headings.remove(left_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                        if(blocked) headings.remove(right_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                        if(blocked) headings.remove(down_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                        if(blocked) headings.remove(up_hd);
                        if(!isPlayer){
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX() - i, getGridY()));
                            if(blocked) headings.remove(left_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX() + i, getGridY()));
                            if(blocked) headings.remove(right_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX(), getGridY() + j));
                            if(blocked) headings.remove(down_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX(), getGridY() - j));
                            if(blocked) headings.remove(up_hd);
                        }
                    }
                }
            int headingssize = headings.size();
            // Every straight direction is blocked, so the result falls back to a random heading.
            if(headingssize == 0){
                outHeading = newRandomHeading();
            }else{
            // The roll is used as a 1-based index into the remaining headings, hence the index - 1
            // below.
            int index = dice.rollTotal(1, headingssize);
            outHeading = headings.get(index - 1);
            }
            h = outHeading;
        }
        return h;
    }

    private void actionScoot(){
        // The scoot tries a right-angle turn one way first, then the other, each checked two
        // squares out. If both are blocked, the heading is left unchanged.
        if(getHasClearLineOfMotion(2, velocityHeading.addAngleReturnHeading(90))){
            velocityHeading.addAngle(90);
            // The target heading is a copy, so later turns of velocityHeading do not move it as
            // well.
            targetHeading = new Heading(velocityHeading);
        }else{
            if(getHasClearLineOfMotion(2, velocityHeading.addAngleReturnHeading(-90))){
                velocityHeading.addAngle(-90);
                targetHeading = new Heading(velocityHeading);
            }
        }
    }

    private boolean getHasClearLineOfMotion(int range, Heading h){
        Heading left_hd = new Heading(-1.f, 0.f);
        Heading right_hd = new Heading(1.f, 0.f);
        Heading up_hd = new Heading(0.f, -1.f);
        Heading down_hd = new Heading(0.f, 1.f);
        Heading up_right_hd = new Heading(0.707f, -0.707f);
        Heading down_right_hd = new Heading(0.707f, 0.707f);
        Heading down_left_hd = new Heading(-0.707f, 0.707f);
        Heading up_left_hd = new Heading(-0.707f, -0.707f);

        Boolean blocked = true;
        // A range of 0 or less skips the loops and reports the way as clear.
        for(int i = 0; i < range; i++){
            for(int j = 0; j < range; j++){
                // The heading is sorted into one of eight 45 degree sectors, each within 22.5
                // degrees of a compass or diagonal direction, and the first match wins. Up is
                // negative y. The loops start at 0, so the entity's own square is checked too.
                if(h.angleBtwHeadingsAbsolute(left_hd) < 22.5){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    // The ship-only check runs only when the general check found the square open.
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                    if(blocked) return false;
                }
                else if(h.angleBtwHeadingsAbsolute(right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_right_hd) < 22.5) {
                    // Diagonal sectors check every (i, j) pair, which covers a range by range
                    // block of squares in that quadrant, not just the diagonal line.
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() - j));
                    if (blocked) return false;
                }
            }
        }
        return true;
    }

    /**
     * Same test as the overload above, but applied to a copy of the current velocity heading.
     */
    private boolean getHasClearLineOfMotion(int range){
        Heading left_hd = new Heading(-1.f, 0.f);
        Heading right_hd = new Heading(1.f, 0.f);
        Heading up_hd = new Heading(0.f, -1.f);
        Heading down_hd = new Heading(0.f, 1.f);
        Heading up_right_hd = new Heading(0.707f, -0.707f);
        Heading down_right_hd = new Heading(0.707f, 0.707f);
        Heading down_left_hd = new Heading(-0.707f, 0.707f);
        Heading up_left_hd = new Heading(-0.707f, -0.707f);

        Boolean blocked = true;
        Heading h = new Heading(velocityHeading);

        for(int i = 0; i < range; i++){
            for(int j = 0; j < range; j++){
                if(h.angleBtwHeadingsAbsolute(left_hd) < 22.5){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                    if(blocked) return false;
                }
                else if(h.angleBtwHeadingsAbsolute(right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() - j));
                    if (blocked) return false;
                }
            }
        }
        return true;
    }

    public Point getRelativePosition()
    {
        Point pos = new Point();
        // Grid square times grid size plus the offset inside the square. With a grid size of 64,
        // square (2,3) and offset (10,5), the result is (138,197). A new Point is built on every
        // call.
        pos.x = mapGridLocation.getX() * map.getGridSize() + xyGridLocation.x;
        pos.y = mapGridLocation.getY() * map.getGridSize() + xyGridLocation.y;
        return pos;
    }

    private Heading newRandomHeading(){
        DiceRoller dice = new DiceRoller(1, 36);
        int theta = dice.rollTotal();
        // This is theta * 10, so a roll of 1 to 36 gives 10 to 360 degrees in steps of 10. For
        // example, a roll of 7 gives 70.
        theta += theta * 9;
        Heading newHeading = new Heading();
        newHeading.addAngle(theta);
        return newHeading;
    }

    private Heading newRandomHeading(int minChange){
        DiceRoller dice = new DiceRoller(1, 36);
        int theta = dice.rollTotal();
        theta += theta * 9;
        Heading newHeading = new Heading();
        newHeading.addAngle(theta);
        // If the new heading lies within minChange of the current facing, it is pushed a further
        // minChange degrees so the turn is noticeable.
        if(heading.angleBtwHeadings(newHeading)<minChange)
            newHeading.addAngle(minChange);
        return newHeading;
    }

    public boolean getAIactive(){
        return AIactive;
    }

    public void disableAI(){
        // A disabled entity also stops broadcasting its location. This cascades to TurretList only
        // when isTurret is set.
        setBroadcastingLocation(false);
        AIactive = false;
        if(isTurret) for(BasicEntity t : TurretList) t.disableAI();
    }

    public void enableAI(){
        setBroadcastingLocation(true);
        AIactive = true;
        if(isTurret) for(BasicEntity t : TurretList) {
            t.enableAI();
            // Each child turret gets a random fore cannon cooldown of 1 to 3500 ticks, which
            // staggers when the turrets first fire after waking.
            t.setForeWeaponCooldownTemp(dice.rollTotal(1, 3500));
        }
    }

    public void setBroadcastingLocation(boolean b){
        broadcastingLocation = b;
    }

    public boolean getBroadcastingLocation(){
        return broadcastingLocation;
    }

    private void setForeWeaponCooldownTemp(int c){
        foreCannonCooldown = c;
        // The current tick is stored so that the new cooldown counts from now.
        foreCannonTimer.storeTime(map.getGameTicks());
    }

    private void setSpawner(BasicEntity basicEntity){
        spawner = basicEntity;
    }

    public void setAlliedWithPR(){
        // The flag and the map's "pr" target list are kept in step, and the change cascades to
        // child turrets. The other faction setters below follow the same pattern.
        canBeShotBy_pr = false;
        map.getTargetList("pr").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithPR();
    }

    public void setEnemyWithPR(){
        map.getTargetList("pr").add(this);
        canBeShotBy_pr = true;
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithPR();
    }

    public void setAlliedWithVC(){
        canBeShotBy_vc = false;
        map.getTargetList("vc").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithVC();
    }

    public void setEnemyWithVC(){
        canBeShotBy_vc = true;
        map.getTargetList("vc").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithVC();
    }

    public void setAlliedWithSV(){
        canBeShotBy_sv = false;
        map.getTargetList("sv").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithSV();
    }

    public void setEnemyWithSV(){
        canBeShotBy_sv = true;
        map.getTargetList("sv").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithSV();
    }

    public void setAlliedWithRF(){
        canBeShotBy_rf = false;
        map.getTargetList("rf").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithRF();
    }

    public void setEnemyWithRF(){
        canBeShotBy_rf = true;
        map.getTargetList("rf").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithRF();
    }

    /**
     * Two timers drive this AI. The mode timer moves the turret from mode 0 straight into mode 1.
     * In mode 1 it waits 4000 ticks, and restarts that wait whenever the target is within 1000.
     * The repeat timer tries to fire every 100 ticks while in mode 1.
     */
    private void vc_turret_fixed_AI(){
        if(AIactive){
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown){
                switch(AIMode){
                    case 0:
                        AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIChangeCooldown = 0;
                        AIMode = 1;
                        break;
                    case 1:
                        AIChangeCooldown = 4000;
                        // getDistanceToTarget refreshes the target first, so retargeting happens
                        // here as a side effect.
                        if (getDistanceToTarget() < 1000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        }
                        break;
                }
            }
            // The elapsed time must exceed the cooldown strictly. A cooldown of 0 still waits at
            // least one tick.
            if(AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown){
                AIRepeatTimer.storeTime(map.getGameTicks());
                switch(AIMode){
                    case 0:
                        AIRepeatCooldown = 0;
                        break;
                    case 1:
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
                            actionFireForeCannon();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Game object whose behaviour comes from the per-type AI methods below; one class covers turrets,
     * spawners, mines, projectiles and explosion spawners, and unused fields stay at defaults.
     */

	private void turret_barrel_AI() {
		this.updateTarget();

		// a lost or dead target sends the turret back to mode 1 without a target
		if (AIMode != 0){
			if ((targetEntity == null) || (targetEntity.getIsDead() == true)){
				AIMode = 1;
				targetEntity = null;
			}
		}
		if (AIactive == true && (targetEntity != null)) {

			// Mode switches are gated by AIChangeCooldown ticks since the last mode change. Mode 0
			// moves to mode 1 at once. Mode 1 never leaves itself here and restarts its 4000-tick
			// window only while the target is under 900 away.
			if ( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown ) {
				switch (AIMode){
					case 0:
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;

					case 1:{
						AIChangeCooldown = 4000;
						if (getDistanceToTarget() < 900){
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
						}
						break;
					}
				}

			}

			if ( AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown ) {
				// The timer is restarted before the switch, so the cooldown chosen in this pass
				// governs the next pass.
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode){
					case 0:
						AIRepeatCooldown = 0;
						break;

					case 1:
						AIRepeatCooldown = 100;
						// re-aim at most every 100 ticks, fire when roughly facing the target in range
						if ( AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 ) {
							setTargetHeading(getHeadingToTarget());
							AILastChangedTimer.storeTime(map.getGameTicks());
							// Fires only when the angle lies strictly between -10 and 10 degrees
							// and the target is closer than firingRange; the ±30 test alone would
							// let a 20 degree miss through.
							if ((heading.angleBtwHeadings(targetHeading) < 30) &&
							(heading.angleBtwHeadings(targetHeading) > -30) &&
							(heading.angleBtwHeadings(targetHeading) < 10) &&
							(heading.angleBtwHeadings(targetHeading) > -10) &&
							(getDistanceToTarget() < firingRange))
							{
								actionFireForeCannon();
							}
						}
						break;
				}
			}
		}
		else{
			// Reached when the AI is off or there is no target. The target heading becomes the
			// opposite of the current heading shifted by 5 degrees, recomputed on every call.
			setTargetHeading(heading.getOppositeHeading().addAngleReturnHeading(5.0F));
		}
	}

	private void shipSpawner_AI() {
		// The signal is cleared before spawning, so each signal yields at most one entity until
		// something sets it again. spawnerType must be non-null whenever a signal is pending.
		if (spawnSignalRecieved == true){
			if (spawnerType.equals("sequential")){
				// AILastChangedTimer is not restarted here, so the 5000-tick wait counts from
				// whenever that timer was last stored.
				if ( AILastChangedTimer.getElapsed(map.getGameTicks()) > 5000 ) {

					spawnSignalRecieved = false;
					// The new entity starts on the spawner's own grid square and pixel location
					// and is linked back to it through setSpawner.
					BasicEntity newShip = new BasicEntity(
						shipToSpawn, map, mapGridLocation, xyGridLocation, gameContext);
					newShip.setSpawner(this);
					map.addEntityToGrid(newShip);
				}
			}
			else {
				spawnSignalRecieved = false;
				BasicEntity newShip = new BasicEntity(
						shipToSpawn, map, mapGridLocation, xyGridLocation, gameContext);
				newShip.setSpawner(this);
				map.addEntityToGrid(newShip);
			}
		}
	}


	private void mine_pr_AI() {
		thrustActive = true;
		GridSquare tempGridSquare;
		// scan the grid squares around the mine
		for (int i=(mapGridLocation.getX()-3); i<(mapGridLocation.getX()+3); i++) {
			for (int j=(mapGridLocation.getY()-3); j<(mapGridLocation.getY()+3); j++) {
				tempGridSquare = map.getGridArray( i, j);
				for (Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator(); iter.hasNext();) {
					BasicEntity checkEntity = iter.next();

					if (checkEntity.canBeShotBy_pr == true)    {
						//collision detect
						Point pos = this.getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						// hasHitBox gates all boxes. hasHitBox3 is tested before hasHitBox2, so a
						// set third box makes all three boxes count whatever hasHitBox2 says.
						if (checkEntity.hasHitBox == true ){
							if (checkEntity.hasHitBox3 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength3, checkEntity.hitBoxHeight3, checkEntity.hitBox3Offset, this.getRelativePosition()) == true)
								) {
									// Any entity flagged canBeShotBy_pr is hit, whatever its
									// faction, on every pass it overlaps.
									checkEntity.actionCollision(this);
								}
							}
							else if (checkEntity.hasHitBox2 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
											(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else{
								if (isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
							}
						}
						else{
							// radius check for entities without hitboxes
							float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
							// The squared distance is compared with r1² + r2², not (r1 + r2)². For
							// example, radii 10 and 20 give 500, a reach of about 22.4 pixels
							// rather than 30. The squared distance is computed in int before it
							// becomes a float.
							float collisionDist = (this.collisionRadius * this.collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius());
							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
						}
					}//enemy checking
				}//iterator
			}//grid search
		}//X search
	}
	private void mine_rf_AI() {
		thrustActive = true;
		GridSquare tempGridSquare;
		// scan the grid squares around the mine
		for (int i=(mapGridLocation.getX()-3); i<(mapGridLocation.getX()+3); i++) {
			for (int j=(mapGridLocation.getY()-3); j<(mapGridLocation.getY()+3); j++) {
				tempGridSquare = map.getGridArray( i, j);
				for (Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator(); iter.hasNext();) {
					BasicEntity checkEntity = iter.next();

					// Same scan as the pr mine, but it selects entities flagged canBeShotBy_rf.
					if (checkEntity.canBeShotBy_rf == true)    {
						//collision detect
						Point pos = this.getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						if (checkEntity.hasHitBox == true ){
							if (checkEntity.hasHitBox3 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength3, checkEntity.hitBoxHeight3, checkEntity.hitBox3Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else if (checkEntity.hasHitBox2 == true ){
								if (		(isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) ||
										(isCollision(checkEntity, checkEntity.hitBoxLength2, checkEntity.hitBoxHeight2, checkEntity.hitBox2Offset, this.getRelativePosition()) == true)
								) {
									checkEntity.actionCollision(this);
								}
							}
							else{
								if (isCollision(checkEntity, checkEntity.hitBoxLength, checkEntity.hitBoxHeight, checkEntity.hitBox1Offset, this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
							}
						}
						else{
							// radius check for entities without hitboxes
							float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
							// Same squared-radius rule as the pr mine: radii 10 and 20 collide
							// only within about 22.4 pixels.
							float collisionDist = (this.collisionRadius * this.collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius());
							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
						}
					}//enemy checking
				}//iterator
			}//grid search
		}//X search
	}

	private void projectile_AI() {
		// Targets come from the map for this faction. Null entries are skipped.
		LinkedList<BasicEntity> targetList = map.getTargetList(faction);
		// There is no break after a hit, so one pass can call actionCollision on several
		// overlapping targets.
		for (BasicEntity target : targetList) {
			if (target != null){
				Point pos = this.getRelativePosition();
				Point pos2 = target.getRelativePosition();
				if(target.hasHitBox == true ){
					if (target.hasHitBox3 == true ){
						if ( 		(isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength2, target.hitBoxHeight2, target.hitBox2Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength3, target.hitBoxHeight3, target.hitBox3Offset, this.getRelativePosition()) == true)
						) {
							target.actionCollision(this);
						}
					}
					else if (target.hasHitBox2 == true ){
						if ( 		(isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) ||
							(isCollision(target, target.hitBoxLength2, target.hitBoxHeight2, target.hitBox2Offset, this.getRelativePosition()) == true)
						) {
							target.actionCollision(this);
						}
					}
					else{
						if (isCollision(target, target.hitBoxLength, target.hitBoxHeight, target.hitBox1Offset, this.getRelativePosition()) == true) {
							target.actionCollision(this);
						}
					}
				}
				else{
					// radius check for entities without hitboxes
					float dist = (pos.x - pos2.x) * (pos.x - pos2.x) + (pos.y - pos2.y) * (pos.y - pos2.y);
					float collisionDist = (this.collisionRadius * this.collisionRadius) + (target.getCollisionRadius() * target.getCollisionRadius());
					if (dist < collisionDist) {
						target.actionCollision(this);
					}
				}
			}
		}
	}
	private void explosion_spawner_AI() {
		// Rolls 1 to 3 give cannon_shot_explosion_1, 4 to 6 give cannon_shot_explosion_2 and 7 to
		// 9 give medium_explosion_1. Any other roll spawns nothing on this call.
		int explosion = dice.rollTotal(1, 25);
		// random offset of -29..30 pixels around the spawner
		int xrand = dice.rollTotal(1, 60);
		xrand = xrand - 30;
		int yrand = dice.rollTotal(1, 60);
		yrand = yrand - 30;
		switch (explosion) {
			case 1: {
				String entityToSpawn = "cannon_shot_explosion_1";
				// The explosion keeps the spawner's grid square even though its pixel position is
				// offset by up to 30 pixels.
				BasicEntity exp1 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp1);
				break;
			}
			case 2: {
				String entityToSpawn = "cannon_shot_explosion_1";
				BasicEntity exp2 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp2);
				break;
			}
			case 3: {
				String entityToSpawn = "cannon_shot_explosion_1";
				BasicEntity exp3 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp3);
				break;
			}
			case 4: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp4 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp4);
				break;
			}
			case 5: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp5 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp5);
				break;
			}
			case 6: {
				String entityToSpawn = "cannon_shot_explosion_2";
				BasicEntity exp6 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp6);
				break;
			}
			case 7: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp7 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp7);
				break;
			}
			case 8: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp8 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp8);
				break;
			}
			case 9: {
				String entityToSpawn = "medium_explosion_1";
				BasicEntity exp9 = new BasicEntity(entityToSpawn, map, mapGridLocation,
						(new Point((this.xyGridLocation.x + xrand),(this.xyGridLocation.y + yrand))), gameContext);
				map.addEntityToGrid(exp9);
				break;
			}
		}
	}


    /**
     * Moving entity whose AI picks a behaviour mode from timers and dice rolls, and steers by setting
     * a target heading and thrust.
     */

	/**
	 * Two-tier state machine. The first block changes AIMode once AIChangeCooldown ticks have
	 * passed since AIModeLastChangedTimer. The second block acts for the current mode once
	 * AIRepeatCooldown ticks have passed since AIRepeatTimer.
	 */
	private void fore_weapons_AI() {
		if (AIactive) {
			// Mode 0 is kept even with no target. Any other mode with a missing or dead target
			// falls back to idle.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead())) {
				AIMode = 1;
				targetEntity = null;
			}
			boolean targetVisible = true;
			// While stuck, mode changes are skipped. Every 3000 ticks a clear heading is chosen
			// and the method returns, skipping the leash and repeat blocks. Between those turns
			// the repeat block still runs.
			if (stuck) {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > 3000) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					setTargetHeading(findClearHeading(3));
					return;
				}
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				case 1: // Idle, waiting for target
					AIChangeCooldown = 4000;
					// The mode timer is reset only when the target is within 500. Until then this
					// branch runs every tick despite the 4000 cooldown.
					if (getDistanceToTarget() < 500) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						// Roll 1 gives mode 2, 2 gives 3, 3 gives 6 (or 1 if the target is within
						// 50), and 4 gives 15. Any other value stays in mode 1.
						int newMode = dice.rollTotal(1, 4);
						switch (newMode) {
						case 1:
							AIMode = 2;
							break;
						case 2:
							AIMode = 3;
							break;
						case 3:
							if (getDistanceToTarget() > 50) {
								AIMode = 6;
							} else {
								AIMode = 1;
							}
							break;
						case 4:
							AIMode = 15;
							break;
						default:
							break;
						}
					}
					break;
				case 2: // approach target, then circle it
					AIChangeCooldown = 3000;
					// The outer check used the previous cooldown, so this inner check makes the
					// 3000-tick wait apply.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
					break;
				case 3: // approach target, then circle it the other way
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 5;
						AIChangeCooldown = 3000;
					}
					break;
				case 4: // circle target and fire
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 5: // circle target the other way and fire
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 6: // Attack run
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 50) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 7;
						AIChangeCooldown = 3000;
					}
					// A run that never closes to 50 gives up after 10000 ticks. If the switch to 7
					// just happened, the timer was reset, so this cannot also fire in the same
					// tick.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 7: // Attack run split, turn off path
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						int rndMode = dice.rollTotal(1, 2);
						if (rndMode == 1) {
							AIMode = 1;
						} else {
							AIMode = 8;
						}
						AIChangeCooldown = 3000;
					}
					break;
				case 8: // Attack run split, approach again
					AIChangeCooldown = 1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 6;
						AIChangeCooldown = 3000;
					}
					break;
				case 15: // Rushing attack run
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 100) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 16;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
					break;
				case 16: // Turn away from target before the next run
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						int rndMode = dice.rollTotal(1, 2);
						if (rndMode == 1) {
							AIMode = 1;
						} else {
							AIMode = 15;
						}
						AIChangeCooldown = 3000;
					}
					break;
				case 25: // Scoot away when moving too slowly
					AIChangeCooldown = 100;
								// Only the timer is reset here. Leaving scoot mode is handled in
								// the repeat block.
								if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
					break;
				default:
					break;
				}
			}
			// The strong leash overrides every mode and ignores AIRepeatTimer. It steers home
			// every tick while beyond strongLeashDistance.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				// if leashed dont go too far!
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
				case 0:
					AIRepeatCooldown = 0;
					break;
				case 1: // Idle, move randomly, wait for target
					// if leashed dont go too far!
					if (!stuck && leashed && getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
					} else {
						// Below 0.5 the heading creeps by 1. Below 0.4 the entity also switches to
						// scoot mode without resetting the mode timer.
						if (velocity < 0.5) {
							setTargetHeading(targetHeading.addAngleReturnHeading(1));
						}
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}
						// enable scoot mode if moving too slow
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
					break;
				case 2: // approach target, then circle it
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 250) {
							// approach then circle
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(0);
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 3: // approach target, then circle it the other way
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 250) {
							// approach then circle the other way
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(1);
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 4: // circle target and fire
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < firingRange) {
							// circle target
							Heading h = getHeadingToTarget();
							// Offset -20 here and +20 in mode 5 set the circling direction.
							h.addAngle(-20);
							setTargetHeading(h);
							actionCircleTarget(0);
							// if aligned and ready, fire!
							if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
								actionFireForeCannon();
							}
						}
						actionKeepDistanceFromTarget();
					}
					// Mode 4 is the only mode here without the slow-speed scoot check. A blocked
					// path flips it to the opposite circle.
					if (!getHasClearLineOfMotion(1)) {
						AIMode = 5;
					}
					break;
				case 5: // circle target the other way and fire
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						// Integer division: a firingRange of 302 gives 75.
						if (getDistanceToTarget() < firingRange / 4) {
							// circle target the other way
							Heading h = getHeadingToTarget();
							h.addAngle(20);
							setTargetHeading(h);
							actionCircleTarget(1);
							// if aligned and ready, fire!
							if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
								actionFireForeCannon();
							}
						}
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 6: // Attack run
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						targetVisible = actionHasClearLineOfSight();
						if (targetVisible) {

							setTargetHeading(getHeadingToTarget());
							// The velocity heading is also pointed at the target, so the run goes
							// straight at it.
							velocityHeading.setHeading(getHeadingToTarget());
							if (getDistanceToTarget() < firingRange / 4) {
								setTargetHeading(getHeadingToTarget());
								// if aligned and ready, fire!
								if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
									actionFireForeCannon();
								}
							}
						} else {
							// With sight lost, the mode becomes 2 or 3 (approach and circle)
							// without resetting the mode timer.
							int a = dice.rollTotal(1, 2) + 1; 
							AIMode = a;
						}
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 7: // Attack run split, turn off path
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 8: // Attack run split, approach again
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						actionKeepDistanceFromTarget();
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 15: // Rushing attack run
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						targetVisible = actionHasClearLineOfSight();
						if (targetVisible) {
							setTargetHeading(getHeadingToTarget());
							// A rushing run fires only within half the firing range and within 10
							// of alignment.
							if (getDistanceToTarget() < firingRange / 2 && heading.angleBtwHeadings(targetHeading) < 10
									&& heading.angleBtwHeadings(targetHeading) > -10) {
								actionFireForeCannon();
							}
						} else {
							int a = dice.rollTotal(1, 2) + 1;
							AIMode = a;
						}
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 16: // Turn away from target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget().getOppositeHeading());
					}
					if (velocity < 0.4) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 25;
					}
					break;
				case 25: // Scoot away when moving too slowly
					AIRepeatCooldown = 100;
					// Velocity is forced to maxSpeed, so the threshold below depends on maxSpeed.
					// For example, maxSpeed 4 and grid size 32 give 25 * 4 / 32 = 3.125 ticks.
					velocity=maxSpeed;
					actionScoot();
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 25 * velocity / map.getGridSize()) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						AIMode = 1;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	
	

    /**
     * Entity with a two-stage mode AI. Each AI call first runs the mode-change pass (gated by
     * AIModeLastChangedTimer and AIChangeCooldown), then runs the action for the current mode (gated
     * by AIRepeatTimer and AIRepeatCooldown).
     */

  // Shoemaker AI
  private void pr_shoemaker_AI() {
    // Returning here skips firing too, not only movement.
    if (AIactive == false) return;
    // At most one broadside fires per call. Later targets are still looped over but ignored.
    boolean justFired = false;

    LinkedList<BasicEntity> t_list = map.getTargetList("pr");
    for(BasicEntity e: t_list) {
      if(justFired==false) {
        if(getDistanceToEntity(e)>firingRange) continue;
        // The right broadside fires when the target's bearing from the heading is strictly between
        // 65 and 115. The left one fires between -115 and -65. One bearing cannot match both
        // sides.
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<115) {
            actionFireRightBroadsideCannon();
            justFired = true;
          }
        }
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<-65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-115) {
            actionFireLeftBroadsideCannon();
            justFired = true;
          }
        }
      }
    }

    // Mode 0 is kept even with no target. Any other mode falls back to wander when the target is
    // missing or dead.
    if(AIMode!=0) { // Not disabled
      if(targetEntity==null) {
        AIMode = 1;
        targetEntity = null;
      } else if(targetEntity.getIsDead()) {
        AIMode = 1;
        targetEntity = null;
      }
    }

    // Changing modes
    if(stuck) {
      // A stuck entity is forced to wander every call, and the mode-change pass is skipped.
      AIMode = 1;
    } else {
      // Strict comparison. With AIChangeCooldown 0 the check passes whenever any tick has elapsed.
      if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
        switch(AIMode) {
          case 0: // Disabled
            AIModeLastChangedTimer.storeTime(map.getGameTicks());
            AIChangeCooldown = 0; // reset timer
            AIMode = 1; // Activate AI
          break;

          case 1: // Wander
            AIChangeCooldown = 4000;
            // If the target is 900 or farther, the timer is not reset. This check then repeats on
            // every call until the target comes closer.
            if(getDistanceToTarget()<900) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              int newMode = dice.rollTotal(1,4);
              // Each roll result picks a mode. A result not listed leaves the mode at 1.
              switch(newMode) {
                case 1:
                  AIMode = 2; // Attack left
                break;
                case 2:
                  AIMode = 3; // Attack right
                break;
                case 3:// Move toward
                  if(getDistanceToTarget()>50) {
                    AIMode = 6;
                  } else {
                    AIMode = 1; // Wander again
                  }
                break;
                case 4:
                  AIMode = 15;
                break;
              }
            }
          break;

          case 2: // Attack left
            AIChangeCooldown = 3000;
            // The outer check used the previous cooldown. This one re-checks with the 3000 just
            // set, so mode 2 lasts at least 3000 ticks before moving to 4.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 4;
              AIChangeCooldown = 3000;
            }
          break;

          case 3: // Attack right
            AIChangeCooldown = 3000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 5;
              AIChangeCooldown = 3000;
            }
          break;

          case 4: // Keep attacking left
            AIChangeCooldown = 12000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 5:// Keep attacking right
            AIChangeCooldown = 12000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 6:// Move to contact
            AIChangeCooldown = 500;
            updateTarget();
            // Order matters. Storing the time here makes the elapsed time about 0, so the
            // 10000-tick give-up below cannot override the switch to 7 in the same call.
            if(getDistanceToTarget()<50) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 7;
              AIChangeCooldown = 3000;
            }
            // Gives up the approach after 10000 ticks without contact.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          // Modes 6, 7 and 8 form a cycle (approach, hold, short pause, approach) until the coin
          // flip picks wander.
          case 7:
            AIChangeCooldown = 6000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              if(dice.rollTotal(1,2)==1) { // Wander
                AIMode = 1;
              } else { // Keep moving
                AIMode = 8; // Move to contact
              }
              AIChangeCooldown = 3000;
            }
          break;

          case 8:// Move to contact
            AIChangeCooldown = 1000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 6; // Attack again
              AIChangeCooldown = 3000;
            }
          break;

          case 15:// Fire at headmost target
            AIChangeCooldown = 500;
            updateTarget();
            if(getDistanceToTarget()<100) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 16;
              AIChangeCooldown = 3000;
            }
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 16:// Back away from target
            AIChangeCooldown = 6000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              if(dice.rollTotal(1,2)==1) { // Wander
                AIMode = 1;
              } else { // Fire at headmost target again
                AIMode = 15;
              }
              AIChangeCooldown = 3000;
            }
          break;

          // Leaving mode 25 happens only in the action pass. Here only the timer and cooldown are
          // reset.
          case 25:// Too close! get away!
            AIChangeCooldown = 100;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI mode changes

    // Do appropriate action for current mode, if cooldown allows it
    if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance))
    {
      // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
      toggleThrust(true);
      // Set heading in the correct direction
      setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
    } else {
      // The strong-leash branch above bypasses this timer entirely. It steers every call,
      // overrides every mode and leaves AIMode unchanged.
      if(AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown) {
        AIRepeatTimer.storeTime(map.getGameTicks());
        switch(AIMode) {
          case 0: // Disabled
            // A cooldown of 0 lets the next call run the action as soon as any tick has elapsed.
            AIRepeatCooldown = 0; // reset timer and wait until reactivation
          break;

          case 1: // Wander
            // Check leash
            if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
              // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
              toggleThrust(true);
              // Set heading in the correct direction
              setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else {
              // Not forced return to leash; wander around
              if(velocity<0.5) {
                // Speeds below 0.5 nudge the target heading by 1 on each repeat. Below 0.4, the
                // check further down also switches to mode 25 in the same pass.
                setTargetHeading(targetHeading.addAngleReturnHeading(1));
              }
              AIRepeatCooldown = 100;
              // Random heading changes
              if(AILastChangedTimer.getElapsed(map.getGameTicks())>4000) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                thrustActive = true;
                setTargetHeading(newRandomHeading(90));
              }              
              // A speed under 0.4 is taken as blocked, and the AI switches to the get-away mode
              // 25.
              if(velocity<0.4) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                AIMode = 25; // Too close! get away!
              }
            }
          break;

          case 2:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<250) {
                setTargetHeading(getHeadingToTarget());
                // 0 and 1 select the circling direction, matching the attack left and attack right
                // modes.
                actionTransitionToCircleTarget(0);
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 3:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<250) {
                setTargetHeading(getHeadingToTarget());
                actionTransitionToCircleTarget(1);
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 4:// Keep attacking left
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              // This is integer division. For example, a firingRange of 600 gives 150. Circling
              // with the -20 offset starts only inside that distance.
              if(getDistanceToTarget()<(firingRange/4)) {
                Heading h = getHeadingToTarget();
                h.addAngle(-20);
                setTargetHeading(h);
                actionCircleTarget(0);
                // The fore cannon fires only when the heading is strictly within 30 of the target
                // heading.
                if(heading.angleBtwHeadings(targetHeading)<30) {
                  if(heading.angleBtwHeadings(targetHeading)>-30) {
                    actionFireForeCannon();
                  }
                }
              }
              actionKeepDistanceFromTarget();
            }

            // Mode 4 has no low-speed check. A blocked path makes it swap to the mirror mode 5
            // instead.
            if(getHasClearLineOfMotion(1)==false) {
              AIMode = 5; // Keep attacking right
            }
          break;

          case 5:// Keep attacking right
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<(firingRange/4)) {
                Heading h = getHeadingToTarget();
                h.addAngle(20);
                setTargetHeading(h);
                actionCircleTarget(1);
                if(heading.angleBtwHeadings(targetHeading)<30) {
                  if(heading.angleBtwHeadings(targetHeading)>-30) {
                    actionFireForeCannon();
                  }
                }
              }
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 6:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
                velocityHeading.setHeading(getHeadingToTarget());
                if(getDistanceToTarget()<(firingRange/4)) {
                  setTargetHeading(getHeadingToTarget());
                  if(heading.angleBtwHeadings(targetHeading)<30) {
                    if(heading.angleBtwHeadings(targetHeading)>-30) {
                      actionFireForeCannon();
                    }
                  }
                }
              } else {
                // No line of sight; switch to attack left or right at random
                int roll = dice.rollTotal(1,2);
                // If the roll is 1 or 2, this gives mode 2 or 3 (attack left or right).
                AIMode = roll+1;
              }
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 7:// Keep moving
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 8:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              actionKeepDistanceFromTarget();
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 15:// Move to contact
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
                // This mode needs a tighter aim than mode 6: half the firing range and within 10
                // either side.
                if(getDistanceToTarget()<(firingRange/2)) {
                  if(heading.angleBtwHeadings(targetHeading)<10) {
                    if(heading.angleBtwHeadings(targetHeading)>-10) {
                      actionFireForeCannon();
                    }
                  }
                }
              } else {
                // No line of sight; switch to attack left or right at random
                int roll = dice.rollTotal(1,2);
                AIMode = roll+1;
              }
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 16:// Back away from target
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>1000) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              // Steers directly away from the target.
              setTargetHeading(getHeadingToTarget().getOppositeHeading());
            }
            if(velocity<0.4) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 25; // Too close! get away!
            }
          break;

          case 25:// Too close! get away!
            AIRepeatCooldown = 100;
            // The speed is forced to maxSpeed before scooting, so the exit threshold below depends
            // only on maxSpeed and grid size.
            velocity = maxSpeed;
            actionScoot();
            // The threshold is 25*maxSpeed/gridSize ticks. For example, maxSpeed 4 and grid size
            // 50 give 100/50 = 2 ticks before wander resumes.
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>(25*velocity)/map.getGridSize()) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              AIMode = 1; // Wander
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI
  } // End pr_shoemaker_AI
  
  // Broadside AI
  private void rf_broadside_AI() {
    if (AIactive == false) return;
    boolean justFired = false;

    // This AI only checks the left broadside arc, from -115 to -65 exclusive.
    LinkedList<BasicEntity> t_list = map.getTargetList("rf");
    for(BasicEntity e: t_list) {
      if(justFired==false) {
        if(getDistanceToEntity(e)>firingRange) continue;
        if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<-65) {
          if(heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-115) {
            actionFireLeftBroadsideCannon();
            justFired = true;
          }
        }
      }
    }

    if(AIMode!=0) { // Not disabled
      if(targetEntity==null) {
        AIMode = 1;
        targetEntity = null;
      } else if(targetEntity.getIsDead()) {
        AIMode = 1;
        targetEntity = null;
      }
    }

    // Changing modes
    if(stuck == false) {
      if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
        switch(AIMode) {
          case 0: // Disabled
            AIModeLastChangedTimer.storeTime(map.getGameTicks());
            AIChangeCooldown = 0; // reset timer
            AIMode = 1; // Activate AI
          break;

          case 1: // Wander
            AIChangeCooldown = 4000;
            if(getDistanceToTarget()<800) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              int newMode = dice.rollTotal(1,1);
              switch(newMode) {
                case 1:
                  AIMode = 2; // Attack left
                break;
                case 2:
                  AIMode = 15; // attack
                break;
              }
            }
          break;

          case 2: // Attack left
            AIChangeCooldown = 3000;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 4;
              AIChangeCooldown = 3000;
            }
          break;

          case 4: // Keep attacking left
            AIChangeCooldown = 12000;
            // Mode 4 has no exit in either pass. Only a missing or dead target returns it to
            // wander.
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;

          case 15:// Move to contact
            AIChangeCooldown = 500;
            updateTarget();
            // Within 300 this goes to mode 2. The action pass below moves mode 15 to 4 at under
            // 350, so whichever pass sees the distance first decides.
            if(getDistanceToTarget()<300) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 2;
              AIChangeCooldown = 3000;
            }
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIMode = 1;
              AIChangeCooldown = 3000;
            }
          break;

          case 25:// Too close! get away!
            AIChangeCooldown = 100;
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown) {
              AIModeLastChangedTimer.storeTime(map.getGameTicks());
              AIChangeCooldown = 3000;
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI mode changes

    // Do appropriate action for current mode, if cooldown allows it
    if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance))
    {
      // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
      toggleThrust(true);
      // Set heading in the correct direction
      setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
    } else {
      if(AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown) {
        AIRepeatTimer.storeTime(map.getGameTicks());
        switch(AIMode) {
          case 0: // Disabled
            AIRepeatCooldown = 0; // reset timer and wait until reactivation
          break;

          case 1: // Wander
            // Check leash
            if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
              // Forced move back to leash; override current AI. Don't start random thrust-triggered movement
              toggleThrust(true);
              // Set heading in the correct direction
              setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else {
              // Not forced return to leash; wander around
              AIRepeatCooldown = 100;
              // Random heading changes
              if(AILastChangedTimer.getElapsed(map.getGameTicks())>10000) {
                AILastChangedTimer.storeTime(map.getGameTicks());
                thrustActive = true;
                setTargetHeading(newRandomHeading());
              }              
              // A blocked path triggers mode 25 in place of a speed check.
              if(getHasClearLineOfMotion(4)==false) {
                AIMode = 25; // Too close! get away!
              }
            }
          break;

          case 2:
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<550) {
                setTargetHeading(getHeadingToTarget());
                actionTransitionToCircleTarget(0);
              }
              actionKeepDistanceFromTarget();
            }
            if(getHasClearLineOfMotion(1)==false) {
            }
          break;

          case 4:// Keep attacking left
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              setTargetHeading(getHeadingToTarget());
              if(getDistanceToTarget()<firingRange) {
                Heading h = getHeadingToTarget();
                // A 90 offset puts the target on the left side, so the left broadside can bear
                // while circling.
                h.addAngle(90);
                setTargetHeading(h);
                actionCircleTarget(0);
                Heading t = heading.addAngleReturnHeading(0);
                if(t.angleBtwHeadings(targetHeading)<30) {
                  if(t.angleBtwHeadings(targetHeading)>-30) {
                    actionFireLeftBroadsideCannon();
                  }
                }
              }
            }
          break;

          case 15:// Keep attacking
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>500) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              if(actionHasClearLineOfSight()) {
                setTargetHeading(getHeadingToTarget());
              }
              if(getDistanceToTarget()<350) {
                AIMode = 4;
              }
            }
            if(getHasClearLineOfMotion(1)==false) {
            }
          break;

          case 25:// Too close! get away!
            AIRepeatCooldown = 100;
            if(AILastChangedTimer.getElapsed(map.getGameTicks())>100) {
              AILastChangedTimer.storeTime(map.getGameTicks());
              thrustActive = true;
              // Mode 25 keeps steering to a clear heading every 100 ticks until a clear line of
              // motion exists. It then returns to wander.
              targetHeading = new Heading(findClearHeading(3));
              if(getHasClearLineOfMotion(3)==true) {
                AIMode = 1; // Wander
              }
            }
          break;
        } // End switch
      } // End if cooldown passed
    } // End AI
  } // End rf_broadside_AI

    // End class BasicEntity

    //this class handles all the actors in the game

	private void pr_ross_AI() {
		// fires the rear cannon at a target directly behind the ship,
		// then runs the broadside weapons and movement AI

		if (AIactive) {
			boolean action_performed = false;

			LinkedList<BasicEntity> t_list = map.getTargetList("pr");

			for (BasicEntity e : t_list) {
				// A distance equal to firingRange still counts as in range. Only the first target
				// that triggers a shot fires per call.
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The rear cannon fires when the reverse of the bearing to the target is
					// within 10 degrees of the heading, both bounds exclusive.
					if (heading.angleBtwHeadings(getHeadingToLocation(
							e.getRelativePosition()).getOppositeHeading()) > -10
							&& heading.angleBtwHeadings(getHeadingToLocation(
									e.getRelativePosition())
									.getOppositeHeading()) < 10) {
						actionFireRearCannon();
						action_performed = true;
					}
				}

			}

			broadside_weapons_AI();

		}
	}

	private void rf_hammer_AI() {

		// fires the fore cannons at targets about 45 degrees off the bow
		if (AIactive) {
			boolean action_performed = false;

			LinkedList<BasicEntity> t_list = map.getTargetList("rf");

			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The fore windows are -50..-40 and 40..50, so at most one of the two checks
					// can hold for a target.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -50
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -40) {
						actionFireForeLeftCannon();
						action_performed = true;

					}
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 40
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 50) {

						actionFireForeRightCannon();
						action_performed = true;

					}
				}
			}

			broadside_weapons_AI();

		}
	}

	private void vc_cruiser_AI() {

		if (AIactive) {
			boolean action_performed = false;
			LinkedList<BasicEntity> t_list = map.getTargetList(faction);

			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The vc_cruiser windows are -140..-130 and 130..140, both exclusive.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -140
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -130) {
						actionFireForeLeftCannon();
						action_performed = true;
					}

					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 130
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 140) {
						actionFireForeRightCannon();
						action_performed = true;
					}

				}
			}

			broadside_weapons_AI();
		}
	}

	private void broadside_weapons_AI() {

		// fires a broadside cannon at targets abeam of the ship,
		// then runs the movement AI
		if (AIactive) {

			LinkedList<BasicEntity> t_list = map.getTargetList(faction);
			boolean action_performed = false;
			for (BasicEntity e : t_list) {
				if (!action_performed
						&& !(getDistanceToEntity(e) > firingRange)) {
					// The broadside windows are -95..-80 and 80..95, both exclusive.
					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > -95
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < -80) {
						actionFireLeftBroadsideCannon();
						action_performed = true;

					}

					if (heading
							.angleBtwHeadings(getHeadingToLocation(e
									.getRelativePosition())) > 80
							&& heading
									.angleBtwHeadings(getHeadingToLocation(e
											.getRelativePosition())) < 95) {
						actionFireRightBroadsideCannon();
						action_performed = true;
					}

				}
			}

			// Any mode but 0 drops back to wandering once the target is gone or dead, and the
			// reference is cleared. Mode 0 is exempt, so an inactive ship stays inactive.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead() == true)) {
				AIMode = 1;
				targetEntity = null;
			}
			if (stuck == true) {

				if (getHasClearLineOfMotion(2) == false) {

					setTargetHeading(findClearHeading(3));
					return;

				}

			} else if (stuck == false) {

				// While the way ahead is blocked, the ship steers to a clear heading and returns
				// early, skipping both the mode switch and the repeat actions for this call.
				if (getHasClearLineOfMotion(2) == false) {

					// Restarting the repeat timer means repeat actions wait a full
					// AIRepeatCooldown after the path clears.
					AIRepeatTimer.storeTime(map.getGameTicks());

					setTargetHeading(findClearHeading(3));
					return;

				} else if (AIModeLastChangedTimer.getElapsed(map
						.getGameTicks()) > AIChangeCooldown) {

					switch (AIMode) {
					case 0:
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1:
						AIChangeCooldown = 2000;
						// ship wanders until a target comes in range

						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;

							switch (dice.rollTotal(1, 1)) {
							case 1:
								// pick a circling direction at random
								switch (dice.rollTotal(1, 2)) {
								case 1:
									AIMode = 2;
									break;
								case 2:
								default:
									AIMode = 6;
									break;
								}

								break;
							case 2:
								AIMode = 15;

								break;
							}
						}

						break;
					case 2:

						// transitioning to engage target at close range
						AIChangeCooldown = 3000;

						// This is the same timer, tested against the 3000 just assigned, while the
						// outer gate used the older value. If mode 2 was entered at tick T with a
						// cooldown of 2000, the outer gate opens after T+2000, but the switch to 4
						// waits until after T+3000.
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 4;
							AIChangeCooldown = 3000;

						}

						break;

					case 4:
						// engaged target - broadsides open
						AIChangeCooldown = 10000;
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;

						}

						break;

					case 6:
						// transitioning towards the enemy for close shots
						AIChangeCooldown = 3000;
						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 8;
							AIChangeCooldown = 3000;
						}

						break;

					case 8:
						// near target - broadsides open
						AIChangeCooldown = 10000;

						if (AIModeLastChangedTimer
								.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;

						}

						break;

					case 10:
						// path blocked - keep retargeting, fall back to
						// wandering after a while
						AIChangeCooldown = 500;
						updateTarget();

						// The fallback to wandering uses a fixed 10000 ticks, not
						// AIChangeCooldown. The cooldown of 500 only sets how often updateTarget
						// runs.
						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}

						break;

					case 15:
						// far away approach mode
						AIChangeCooldown = 500;
						updateTarget();

						// transition to mode 2 if target is close enough
						if (getDistanceToTarget() < 300) {
							// Storing the time here also stops the 10000-tick fallback below from
							// firing on this same call.
							AIModeLastChangedTimer.storeTime(map
									.getGameTicks());
							AIMode = 2;
							AIChangeCooldown = 3000;
						}

						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}

						break;

					case 25:
						// stuck
						AIChangeCooldown = 100;
						// This only refreshes the timer. Mode 25 is left from the repeat section,
						// once the path is clear at distance 3.
						if (AIModeLastChangedTimer.getElapsed(map
								.getGameTicks()) > AIChangeCooldown) {
							AIModeLastChangedTimer
									.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}

						break;
					default:
						break;
					}

				}
			}

			// once ships reach their leash end,
			// they change heading back to reach leashed space
			if (stuck == false && strongLeash == true && leashed == true
					&& getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				toggleThrust(true);
				setTargetHeading(new Heading(
						getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer
					.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode) {
				case 0:
					// inactive state
					// ships take no AI actions when in this AIMode
					AIRepeatCooldown = 0;
					break;
				case 1:
					// normal AI repeat-checks
					if (stuck == false && leashed == true
							&& getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(
								getHeadingToGridSquare(leashLocation)));
					} else {
						// otherwise, random heading
						AIRepeatCooldown = 100;
						// A new random heading is chosen at most once every 10000 ticks.
						if (AILastChangedTimer.getElapsed(map
								.getGameTicks()) > 10000) {
							AILastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}

						if (getHasClearLineOfMotion(1) == false) {

							AIMode = 10;
						}
					}
					break;
				case 2:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						// Within 350 of the target, the ship starts circling in direction 0.
						if (getDistanceToTarget() < 350) {
							// engage circling in direction 0
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(0);

						}

					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 4:
					// close range AIMode with a target:
					// turns 100 degrees off the target and fires the left
					// broadside

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						setTargetHeading(getHeadingToTarget());

						// Example: with a firingRange of 400, the ship turns off only when the
						// target is closer than 200.
						if (getDistanceToTarget() < (firingRange / 2)) {

							Heading h = getHeadingToTarget();
							h.addAngle(100);
							setTargetHeading(h);
							// The velocity heading is set as well, so the motion follows the new
							// heading rather than only the facing.
							setVelocityHeading(h);
							actionFireLeftBroadsideCannon();
							Heading t = heading.addAngleReturnHeading(90);

							// A second call is made when the heading turned by 90 lies between -95
							// and -85 of targetHeading.
							if (t.angleBtwHeadings(targetHeading) < -85
									&& t.angleBtwHeadings(targetHeading) > -95)
								actionFireLeftBroadsideCannon();

						}
						// These points lie 100 units ahead and 100 units behind along the heading.
						// At (500,300) with heading (1,0), a=(600,300) and b=(400,300).
						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						if (!isLeft(a, b, getRelativePosition())) {
						}

					}
					break;

				case 6:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());
						if (getDistanceToTarget() < 350) {
							// engage circling in direction 1
							setTargetHeading(getHeadingToTarget());
							actionTransitionToCircleTarget(1);

						}
					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 8:

					// close range AIMode with a target:
					// turns 100 degrees off the target the other way and
					// fires the right broadside

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						setTargetHeading(getHeadingToTarget());

						if (getDistanceToTarget() < (firingRange / 2)) {

							Heading h = getHeadingToTarget();
							h.addAngle(-100);
							setTargetHeading(h);
							setVelocityHeading(h);
							actionFireRightBroadsideCannon();

							Heading t = heading.addAngleReturnHeading(-90);
							if (t.angleBtwHeadings(targetHeading) < 95
									&& t.angleBtwHeadings(targetHeading) > 85)
								actionFireRightBroadsideCannon();

						}
						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						if (isLeft(a, b, getRelativePosition())) {
						}

					}

					break;

				case 10:

					// path blocked - steer to a clear heading, then resume
					// wandering
					AIRepeatCooldown = 2000;
					// AIRepeatCooldown of 2000 gates this case more tightly than the 100-tick
					// check.
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						if (getHasClearLineOfMotion(2) == false

						) {

							setTargetHeading(findClearHeading(2));

						} else {

							AIMode = 1;
						}

					}
					break;
				case 15:
					// far away approach mode
					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;

						// Without line of sight, the previous heading is kept.
						if (actionHasClearLineOfSight()) {

							setTargetHeading(getHeadingToTarget());

						}

						// switch to close range mode 4 when near enough
						if (getDistanceToTarget() < 350) {

							AIMode = 4;

						}

					}

					if (getHasClearLineOfMotion(1) == false) {
					}

					break;

				case 25:

					// stuck - head for a clear heading until the way ahead
					// is open

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						// This assigns the field directly instead of calling setTargetHeading.
						targetHeading = new Heading(findClearHeading(3));

						if (getHasClearLineOfMotion(3) == true) {
							AIMode = 1;
						}

					}

					break;
				default:
					break;

				}

			}
		}
	}

	private void rf_crimsongiant_AI() {
		if (AIactive) {

			// Unlike the broadside AI, this also drops a target beyond 800, the same distance at
			// which wandering engages.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead() == true || getDistanceToTarget() > 800)) {
				AIMode = 1;
				targetEntity = null;
			}


			 if (AIModeLastChangedTimer
					.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				switch (AIMode) {
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				case 1:
					AIChangeCooldown = 4000;
					// ship wanders until a target comes in range
					if (getDistanceToTarget() < 800) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						AIMode = 2;

					}

					break;
				case 2:

					// transitioning to engage target at close range
					AIChangeCooldown = 3000;

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;

					}

					break;

				case 4:
					// engaged target - broadsides open
					AIChangeCooldown = 12000;

					// Mode 4 never ends here. The timer is only refreshed every 12000 ticks, and
					// the ship leaves mode 4 only through the reset at the top.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;

					}

					break;
				case 10:

					// path blocked - keep retargeting, fall back to
					// wandering after a while
					AIChangeCooldown = 500;
					updateTarget();

					if (AIModeLastChangedTimer
							.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}

					break;
				case 25:
					// stuck
					AIChangeCooldown = 100;
					if (AIModeLastChangedTimer.getElapsed(map
							.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer
								.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}

					break;
				default:
					break;
				}
			}

			// keep ship moving within leash area
			if (strongLeash == true && leashed == true
					&& getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
				toggleThrust(true);
				setTargetHeading(new Heading(
						getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map
					.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());

				switch (AIMode) {
				case 0:
					// inactive state
					// ships take no AI actions when in this AIMode
					AIRepeatCooldown = 0;
					break;
				case 1:
					// normal AI repeat-checks
					if (leashed == true
							&& getDistanceToGridPoint(leashLocation) > leashDistance) {
						toggleThrust(true);
						setTargetHeading(new Heading(
								getHeadingToGridSquare(leashLocation)));
					} else {
						// otherwise, random heading
						AIRepeatCooldown = 100;

						if (AILastChangedTimer
								.getElapsed(map.getGameTicks()) > 10000) {
							AILastChangedTimer.storeTime(map
									.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}

						// This looks further ahead (3) than the broadside AI (1) before treating
						// the path as blocked.
						if (getHasClearLineOfMotion(3) == false) {

							AIMode = 10;
						}
					}
					break;
				case 2:
					// head towards the target
					AIRepeatCooldown = 100;
					if (AILastChangedTimer
							.getElapsed(map.getGameTicks()) > 500) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						setTargetHeading(getHeadingToTarget());

						// Mode 2 was entered with the target within 800, so this usually moves to
						// mode 4 on the first repeat.
						if (getDistanceToTarget() < 800) {
							AIMode = 4;
						}
					}

					if (getHasClearLineOfMotion(1) == false) {

					}

					break;

				case 4:
					// close range AIMode with a target:
					// keeps the target abeam and fires the broadside facing it

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						int x1 = (int) (getRelativePosition().x + (100 * heading
								.getX()));
						int x2 = (int) (getRelativePosition().x - (100 * heading
								.getX()));
						int y1 = (int) (getRelativePosition().y + (100 * heading
								.getY()));
						int y2 = (int) (getRelativePosition().y - (100 * heading
								.getY()));
						Point a = new Point(x1, y1);
						Point b = new Point(x2, y2);

						// isLeft decides which side of the line through a and b the target is on.
						// The ship turns 100 degrees one way or the other and fires the matching
						// broadside.
						if (targetEntity != null
								&& !targetEntity.getIsDead()
								&& isLeft(a, b, targetEntity
										.getRelativePosition())) {

							setTargetHeading(getHeadingToTarget()
									.addAngleReturnHeading(100));

							// The ship fires only when the heading is strictly between 0 and 30 of
							// targetHeading.
							if (heading.angleBtwHeadings(targetHeading) < 30
									&& heading
											.angleBtwHeadings(targetHeading) > 0)
								actionFireLeftBroadsideCannon();

						} else {
							// faces a fixed heading 100 degrees from
							// heading to target

							setTargetHeading(getHeadingToTarget()
									.addAngleReturnHeading(-100));

							if (heading.angleBtwHeadings(targetHeading) < 30
									&& heading
											.angleBtwHeadings(targetHeading) > 0)
								actionFireRightBroadsideCannon();
						}

					}

					break;

				case 10:

					// path blocked - steer to a clear heading, then resume
					// wandering
					AIRepeatCooldown = 2000;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						if (getHasClearLineOfMotion(3) == false) {
							setTargetHeading(findClearHeading(3));

						}

						else {

							AIMode = 1;
						}

					}
					break;
				case 25:

					// stuck - head for a clear heading until the way ahead
					// is open

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map
							.getGameTicks()) > 100) {
						AILastChangedTimer.storeTime(map.getGameTicks());
						// stay active
						thrustActive = true;

						targetHeading = new Heading(findClearHeading(3));

						if (getHasClearLineOfMotion(3) == true) {
							AIMode = 1;
						}

					}

					break;
				default:
					break;

				}

			}

		}
	}

    ///////////////////////////////////////////////////////////////////////////
    //-------------------------------references----------------------------------
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    //------------------------------general-------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////
    //----------------------------AI---------------------------------------
    //////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////
    //----------------------------control event flags-----------------
    //////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////
    //----------------------------heading and movement---------------------
    //////////////////////////////////////////////////////////////////////////

    /**
     * Two layers run each call. The mode layer picks AIMode and is gated by AIModeLastChangedTimer
     * against AIChangeCooldown. The behaviour layer steers and fires for that mode and is gated by
     * AIRepeatTimer against AIRepeatCooldown. Both compare against map.getGameTicks().
     */
    private void sv_cruiser_AI(){
        //check if AI is active.  If not, return and do nothing
        if(AIactive) {

            //get a list of all enemy fighters
            LinkedList<BasicEntity> targetList = map.getTargetList("pr");

            //fire fore cannon if anything is directly in front of ship
            boolean fired = false;
            for (BasicEntity e : targetList) {

                // The fired flag limits this to one fore cannon shot per call, however many
                // targets sit in the cone. The range test is inclusive (distance equal to
                // firingRange fires) and the cone is the open interval -10 to 10 degrees.
                if ((fired == false) && !(getDistanceToEntity(e) > firingRange) && ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -10) && (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 10))) {

                    actionFireForeCannon();
                    fired = true;
                }
            }



            //drop back to wander mode when there is no living target
            if((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead() == true))){
                AIMode = 1;
                targetEntity = null;

            }

            // A mode that does not restamp the timer stays past its cooldown, so its block then
            // runs on every call until it changes mode.
            if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

                switch(AIMode){

                    //initial mode, switch straight to wander mode
                    case 0:

                        // A cooldown of 0 lets the next call through the gate as soon as one tick
                        // has elapsed.
                        AIModeLastChangedTimer.storeTime(map.getGameTicks()); AIChangeCooldown = 0;
                        AIMode = 1;

                        break;

                    //wander mode
                    case 1:
                        // The timer is only restamped when something is within 500. With nothing
                        // nearby, elapsed stays above 4000 and this distance check repeats every
                        // call.
                        AIChangeCooldown = 4000;

                        //check if anything is nearby to catch attention and update it
                        if(getDistanceToTarget() < 500f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());

                            //turn engine on
                            thrustActive = true;

                            //roll dice to pick an attack pattern
                            int rollD4 = dice.rollTotal(1, 4);
                            switch(rollD4){

                                case 1://move in port side
                                AIMode = 2;

                                    break;

                                case 2://move in starboard side
                                AIMode = 3;

                                    break;

                                case 3://move in stern
                                    // Mode 6 hands over to mode 7 below 50, so a stern approach
                                    // only starts from farther out. Otherwise the ship stays
                                    // wandering, but the timer was already restamped, so it waits
                                    // another 4000 before rolling again.
                                    if(getDistanceToTarget() > 50f) {
                                        AIMode = 6;
                                    }else{
                                        AIMode = 1;
                                    }

                                    break;

                                case 4://charge the target head on
                                AIMode = 15;

                                    break;

                            }


                        }

                        break;

                    //close up port side
                    case 2:
                        // The outer gate was passed using the previous mode's cooldown. This inner
                        // check holds port close-up for 3000 ticks from the stamp taken when the
                        // mode was entered.
                        AIChangeCooldown = 3000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 4;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //close up starboard
                    case 3:
                        AIChangeCooldown = 3000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 5;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //circle target port side
                    case 4:
                        // Circling lasts 12000 ticks, then the ship wanders with a 3000 cooldown.
                        AIChangeCooldown = 12000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //circle target starboard side
                    case 5:
                        AIChangeCooldown = 12000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //approach target along stern
                    case 6:
                        // The timer is not restamped until this mode ends, so 500 is only an
                        // initial delay. After that, updateTarget and both exit checks run every
                        // call.
                        AIChangeCooldown = 500;
                        updateTarget();

                        //close enough to target
                        if(getDistanceToTarget() < 50f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 7;
                            AIChangeCooldown = 3000;
                        }

                        //try to approach target for ten seconds before losing interest
                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //stay close to the target
                    case 7:
                        AIChangeCooldown = 6000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());

                            //roll to see if you continue to sit on them or stop to bug off again
                            int rollD2 = dice.rollTotal(1, 2);
                            // Even odds between wandering and mode 8. Mode 8 returns to mode 6
                            // after 1000 ticks, so 6, 7, 8, 6 can repeat until the roll comes up
                            // 1.
                            if(rollD2 ==1) {
                                AIMode = 1;
                            }else{
                                AIMode = 8;
                            }
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //reposition towards the target before approaching again
                    case 8:
                        AIChangeCooldown = 1000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 6;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //charge the target head on
                    case 15:
                        AIChangeCooldown = 500;
                        updateTarget();

                        //close enough to break off
                        if(getDistanceToTarget() < 100f){

                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 16;
                            AIChangeCooldown = 3000;
                        }

                        //try to reach the target for ten seconds before giving up
                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;
                        }

                        break;

                    //break off and move away from the target
                    case 16:
                        AIChangeCooldown = 6000;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());


                            //roll to see if you go back to wandering or charge again
                            int rollD2 = dice.rollTotal(1, 2);
                            if(rollD2 ==1){
                                AIMode = 1;
                            }else{
                                AIMode = 15;
                            }

                            AIChangeCooldown = 3000;
                        }

                        break;

                        //scoot mode, used when the ship has slowed down or is stuck
                    case 25:

                        // Only timing changes here. Scoot mode is left from the behaviour layer,
                        // in case 25 below.
                        AIChangeCooldown = 100;

                        if( AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());


                            AIChangeCooldown = 3000;
                        }

                        break;
                }
            };

            //if entity is leashed and outside of comfortable hex range return to safe zone
            if(!stuck && strongLeash && leashed && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)){

                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

             //check to see if it's time to update the current behavior
            }else if(AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
                AIRepeatTimer.storeTime(map.getGameTicks());

                switch (AIMode) {

                    case 0:
                        // A cooldown of 0 lets the wander behaviour run on the next call after any
                        // tick elapses.
                        AIRepeatCooldown = 0;
                        break;
                    //wander around in random directions
                    case 1:

                        //return to leash point if too far away(should this be a by a fighter class?)
                        if((!stuck ) && leashed && (getDistanceToGridPoint(leashLocation) > leashDistance)) {

                            toggleThrust(true);
                            setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

                            //let entity drift if within safe zone
                        }else{

                            // Below 0.5 the target heading turns 1 degree per repeat, which is
                            // every 100 ticks. Below 0.4 (checked after this) the ship switches to
                            // scoot mode instead.
                            if(velocity < .5f) setTargetHeading(targetHeading.addAngleReturnHeading(1f));

                            AIRepeatCooldown = 100;

                            //todo:add in ability to rotate

                            if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {

                                AILastChangedTimer.storeTime(map.getGameTicks());

                                //turn engine back on
                                thrustActive = true;

                                setTargetHeading(newRandomHeading());
                            }

                            if(velocity < .4f){
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 25;
                            }
                        }

                        break;

                    //close up port side
                    case 2:
                        AIRepeatCooldown = 100;

                        // The behaviour repeats every 100 ticks, but steering here is throttled to
                        // every 500 ticks by AILastChangedTimer.
                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            if(getDistanceToTarget() < 250f){
                                setTargetHeading(getHeadingToTarget());
                                // Argument 0 is the port side, matching mode 2. Mode 3 passes 1
                                // for starboard.
                                actionTransitionToCircleTarget(0);
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //close up starboard side
                    case 3:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            if(getDistanceToTarget() < 250f){
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(1);
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //circle target port side and fire when facing it
                    case 4:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            // This is integer division. For example, firingRange 1000 gives 250,
                            // and 1003 also gives 250. Inside that distance the ship aims 20
                            // degrees to port of the target and fires when its own heading is
                            // within 30 degrees of that aim.
                            if(getDistanceToTarget() < firingRange / 4){
                                Heading circleHeading = getHeadingToTarget();
                                circleHeading.addAngle(-20f);
                                setTargetHeading(circleHeading);
                                actionCircleTarget(0);

                                if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                    actionFireForeCannon();
                                }
                            }

                            actionKeepDistanceFromTarget();
                        }

                        // When motion ahead is blocked, port circling switches to starboard
                        // circling, mode 5.
                        if(!getHasClearLineOfMotion(1)){
                            AIMode = 5;
                        }

                        break;

                    //circle target starboard side and fire when facing it
                    case 5:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());

                            // Same quarter-range rule as port circling, but aiming 20 degrees to
                            // starboard.
                            if(getDistanceToTarget() < firingRange / 4){
                                Heading circleHeading = getHeadingToTarget();
                                circleHeading.addAngle(20f);
                                setTargetHeading(circleHeading);
                                actionCircleTarget(1);

                                if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                    actionFireForeCannon();
                                }
                            }

                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //approach target along stern
                    case 6:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;

                            if(actionHasClearLineOfSight()){
                                setTargetHeading(getHeadingToTarget());
                                // The velocity heading is also pointed at the target, so the
                                // approach redirects current motion and not only facing.
                                velocityHeading.setHeading(getHeadingToTarget());

                                if(getDistanceToTarget() < firingRange / 4){
                                    setTargetHeading(getHeadingToTarget());

                                    if((heading.angleBtwHeadings(targetHeading) < 30) && (heading.angleBtwHeadings(targetHeading) > -30)){
                                        actionFireForeCannon();
                                    }
                                }
                            }else{
                                //no line of sight, switch to closing up port or starboard side
                                int rollMode = dice.rollTotal(1, 2) + 1;
                                AIMode = rollMode;
                            }
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //stay close to the target
                    case 7:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //reposition towards the target
                    case 8:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            actionKeepDistanceFromTarget();
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //charge the target head on
                    case 15:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;

                            if(actionHasClearLineOfSight()){
                                setTargetHeading(getHeadingToTarget());

                                // A charge fires only inside half range and a 10 degree cone. For
                                // example, firingRange 600 fires below 300.
                                if((getDistanceToTarget() < firingRange / 2) && (heading.angleBtwHeadings(targetHeading) < 10) && (heading.angleBtwHeadings(targetHeading) > -10)){
                                    actionFireForeCannon();
                                }
                            }else{
                                //no line of sight, switch to closing up port or starboard side
                                int rollMode = dice.rollTotal(1, 2) + 1;
                                AIMode = rollMode;
                            }
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //move away from the target
                    case 16:
                        AIRepeatCooldown = 100;

                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            // Points directly away from the target, re-aimed every 1000 ticks.
                            setTargetHeading(getHeadingToTarget().getOppositeHeading());
                        }

                        if(velocity < .4f){
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    //scoot out of the way, then go back to wandering
                    case 25:
                        AIRepeatCooldown = 100;
                        // Velocity is forced to maxSpeed on every scoot repeat, so the threshold
                        // below always uses maxSpeed.
                        velocity = maxSpeed;
                        actionScoot();

                        // Scoot time scales with speed over grid size. For example, maxSpeed 4
                        // with grid size 50 gives 25 * 4 / 50 = 2 ticks before returning to wander
                        // mode.
                        if( AILastChangedTimer.getElapsed(map.getGameTicks()) > 25f * velocity / map.getGridSize()) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            AIMode = 1;
                        }

                        break;
                }
            }
        }
    }

    /**
     * The battleship has no mode machine. It fires whichever broadside faces the target, always
     * thrusts, and only re-steers when blocked.
     */
    private void sv_battleship_AI(){



        if(AIactive){

            updateTarget();
            Heading headingToTarget = getHeadingToTarget();
            // Heading plus 90 is the right broadside. It fires when the target lies within 25
            // degrees of it.
            Heading broadsideHeading = new Heading(heading).addAngleReturnHeading(90);

            if(getDistanceToTarget() < firingRange){
                if(headingToTarget.angleBtwHeadingsAbsolute(broadsideHeading) < 25){
                    actionFireRightBroadsideCannon();
                }

                broadsideHeading = getTargetHeading().addAngleReturnHeading(0).addAngleReturnHeading(-90);

                if(headingToTarget.angleBtwHeadingsAbsolute(broadsideHeading) < 25){
                    actionFireLeftBroadsideCannon();
                }
            }

            thrustActive = true;

            //stuck detector
            if((prevPos.x == getX()) && (prevPos.y == getY())){
                posCounter+=1;
            }else{
                posCounter = 0;
            }

            // After 100 unmoving calls, velocity is set to maxSpeed on every call until the
            // position changes.
            if(posCounter >= 100){
                velocity = maxSpeed;
            }

            prevPos = new Point(getX(), getY());

            //make sure you have a clear line of movement ahead of you(todo:needs to be smarter)
            if((getHasClearLineOfMotion(4) == false) && (AIRepeatTimer.getElapsed(map.getGameTicks()) > 6000)){
                AIRepeatTimer.storeTime(map.getGameTicks());
                setTargetHeading(findClearHeading(6));
            }
        }


    }


    /*
     * AI routines of the BasicEntity class that drive the prospector, minelayer and
     * nova entities: they choose modes, steer, keep leashes and fire or drop mines.
     */

	// prospector AI code
	private void vc_prospector_AI() {
		if (AIactive) {
			// if current mode should be interrupted by a missing target, return to mode 1
			if ((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead()))) {
				AIMode = 1;
				targetEntity = null;
			}
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						// With the timer just stored and a zero cooldown, the next call switches
						// to cruising as soon as at least one tick has passed, since the test is
						// strictly greater.
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 4000;
						if (getDistanceToTarget() < 600) {
							// Only the move into an attack restarts the timer. While no target is
							// within 600, the timer keeps its old value, so this distance test
							// runs on every call rather than once per 4000 ticks.
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 50) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							// Transitions made by the action switch below (10 to 11 to 12) never
							// restart this timer, so each limit counts from when cruising started
							// the attack. Mode 11 falls back to cruising 3500 ticks after the
							// attack began, not 3500 after it entered 11.
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			// first priority is to leash back to leashLocation; skip the mode actions while it pulls.
			if ((strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						// The weak leash applies only while cruising. This branch leaves
						// AIRepeatCooldown at its previous value.
						if ((leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
						}
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						// This second 100-tick gate on AILastChangedTimer paces steering,
						// separately from the repeat cooldown.
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								// Beyond 300 the prospector stops rather than running.
								velocity = maxSpeed;
							} else {
								velocity = 0;
							}
							// check ahead for obstacles
							if (getHasClearLineOfMotion(4)) {
								// The heading flips away only with line of sight; otherwise the
								// current heading is kept.
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// This fire check runs on every repeat pass, outside the 100-tick gate.
						// The arc is plus or minus 45 degrees between the current heading and the
						// away-from-target heading, which points the rear cannon at the target.
						if ((getDistanceToTarget() < firingRange) && (heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
							// target is in range and heading is within the fire arc
							actionFireRearCannon();
						}
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(8));
							} else {
								// Mode 10 hands over to 11 as soon as the path ahead is clear.
								AIMode = 11;
							}
						}
						break;
					case 11: // attack, shorten range
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = false;
							// Thrust off, facing away from the target. Mode 12 begins once the
							// heading is within 45 degrees of that facing and the target is in
							// line of sight.
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (actionHasClearLineOfSight()) {
								if ((heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
									AIMode = 12;									
								}
							} else {
						 		// Without line of sight, it returns to approach only beyond 800.
						 		// Between those ranges it stays in mode 11.
						 		if (getDistanceToTarget() > 800) {
						 			// move in closer
									AIMode = 10;
								}
							}
						}
						break;
					case 12: // attack, fire
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = false;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (getDistanceToTarget() < firingRange) {
								actionFireRearCannon();
							}
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}
	
	
	// minelayer AI code
	private void rf_minelayer_AI() {
		if (AIactive) {
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 8000;
						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 100) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						} else {
							// Out of range there is no timer restart, so the roll happens on every
							// call. Only a total of 3 switches straight to mode 12, even with no
							// target near.
							switch (dice.rollTotal(1,4)) {
								case 3:
									AIMode = 12;
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						AIRepeatCooldown = 500;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
						}
						// Avoidance and distance keeping run on every repeat pass after the random
						// heading, so they can override it.
						actionChangeHeadingToAvoidCollision();
						actionKeepDistanceFromTarget();
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								velocity = maxSpeed;
							} else {
								velocity = maxSpeed/2;
							}
							if (getHasClearLineOfMotion(4)) { // check ahead for obstacles
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// A mine is dropped on every flee pass, outside the 100-tick gate.
						actionDropMine();
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// turn around after stopping
							if (velocity <= 0.1) {
								targetHeading = heading.getOppositeHeading();
								velocity = maxSpeed;
							}
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(4));
							} else {
								// Mines are dropped only while the path ahead is clear.
								actionDropMine();
							}
						}
						break;
					case 11: // attack, shorten range
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							if (actionHasClearLineOfSight()) {
								if ((heading.angleBtwHeadings(targetHeading) < 45) && (heading.angleBtwHeadings(targetHeading) > -45)) {
									AIMode = 12;									
								}
							} else {
						 		if (getDistanceToTarget() > 800) {
						 			// move in closer
									AIMode = 10;
								}
							}
						}
						break;
					case 12: // attack, drop mines
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
							actionDropMine();
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}
	
	// nova AI code
	private void pr_nova_AI() {
		if (AIactive) {
			// if current mode should be interrupted by a missing target, return to mode 1
			if ((AIMode != 0) && ((targetEntity == null) || (targetEntity.getIsDead()))) {
				AIMode = 1;
				targetEntity = null;
			}
			// A stuck nova is forced to cruising and skips the mode-change switch entirely. The
			// leash checks below also ignore it, so it wanders with collision avoidance until
			// stuck clears.
			if (stuck) {
				AIMode = 1;
			} else
			// if the last mode change was a sufficient duration ago, change mode
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
					case 0: // idle entity
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					case 1: // cruising
						AIChangeCooldown = 8000;
						if (getDistanceToTarget() < 800) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							int newMode = 3;
							switch (newMode) {
								case 3:
									// attack target (mode 10,11,12 combo)
									if (getDistanceToTarget() > 100) {
										AIMode = 10;
									} else {
										AIMode = 1;
									}
									break;
								default:
									break;
							}
						} else {
							switch (dice.rollTotal(1,4)) {
								case 3:
									AIMode = 12;
									break;
								default:
									break;
							}
						}
						break;
					case 6: // flee a target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 10: // attack approach (loops to 11)
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					case 11: // attack shorten range
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
						}
						break;
					case 12: // fire on attack target
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1;
							AIChangeCooldown = 3000;
						}
						break;
					default:
						break;
				} // end mode switch
			}
			// run the actions of the current mode once the repeat time has passed
			// first priority is to leash back to leashLocation; skip the mode actions while it pulls.
			if ((!stuck) && (strongLeash) && (leashed) && (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
					case 0: // idle
						AIRepeatCooldown = 0;
						break;
					case 1: // cruising (randomly change heading)
						if ((!stuck) && (leashed) && (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						}
						break;
					case 6: // flee
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							// change speed on close targets
							if (getDistanceToTarget() < 300) {
								velocity = maxSpeed;
							} else {
								velocity = maxSpeed/2;
							}
							if (getHasClearLineOfMotion(4)) { // check ahead for obstacles
								if (actionHasClearLineOfSight()) {
									setTargetHeading(getHeadingToTarget().getOppositeHeading());
								}
							} else {
								setVelocityHeading(findClearHeading(4));					
							}
						}
						// Flee fires the fore cannon inside a fixed 550, independent of
						// firingRange.
						if (getDistanceToEntity(targetEntity) < 550) {
							actionFireForeCannon();
						}
						break;
					case 10: // attack, approach (go towards enemy to engage)
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// turn around after stopping
							if (velocity <= 0.1) {
								targetHeading = heading.getOppositeHeading();
								velocity = maxSpeed;
							}
							if (!getHasClearLineOfMotion(4)) { // check ahead for obstacles
								// find a turn away from this obstacle
								setTargetHeading(findClearHeading(4));
							} else {
								// It fires only when the path ahead is clear and the target is
								// within firingRange.
								if (getDistanceToEntity(targetEntity) < firingRange) {
									actionFireForeCannon();
								}
							}
						}
						break;
					default:
						break;
				} // end mode switch
			} // end time skip optimization
		} // end AIactive switch
	}

//STRIKE CRAFT AI behavior
	private void sv_stinger_AI()
	{
		if (AIactive)
			{
			LinkedList<BasicEntity> t_list = map.getTargetList(this.faction);
			boolean fired = false;
			//go through target list, fire at most once
			Iterator<BasicEntity> t_entry = t_list.iterator();
			// Stops at the first shot, so at most one cannon fires per call. Targets beyond
			// firingRange are skipped without firing.
			while (t_entry.hasNext() && fired == false)
				{
				BasicEntity e = t_entry.next();
				if (getDistanceToEntity(e) > firingRange)
					{
					continue;
					}
				// Fires the fore-left cannon only when the angle to the target lies strictly
				// between -50 and -40. For example, -45 fires, while -30 and -55 do not.
				if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -50)
					{
					if (heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < -40)
						{
						actionFireForeLeftCannon();
						fired = true;
						}
					}
				// Fires the fore-right cannon only inside the mirrored window, strictly between 40
				// and 50. The two windows never overlap, so one target can trigger at most one
				// cannon.
				if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 40)
					{
					if (heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < 50)
						{
						actionFireForeRightCannon();
						fired = true;
						}
					}
				
				}
			// Mode 0 keeps its target as is. Any other mode with a null or dead target drops back
			// to mode 1 and clears the target.
			if (AIMode != 0)
				{
				if (targetEntity == null || targetEntity.getIsDead())
					{
					AIMode = 1;
					targetEntity = null;
					}
				}
			
			// While stuck, the mode is forced to 1 on every call and the mode-change switch is
			// skipped. The cooldown timer is not restamped.
			if (stuck)
				{
				AIMode = 1;
				}
			else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
				{
				switch(AIMode)
					{
					// A cooldown of 0 means the next call re-evaluates at once, now in mode 1.
					case 0: //inactive AI
						{
						
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIChangeCooldown = 0;
						
						AIMode = 1;
						break;
						}
					case 1: // General engagement of enemies 
						{
						AIChangeCooldown = 8000;
						// Within 800, the timer is restamped and the choice between 10 and 1
						// depends on distance. Beyond 800, the timer is not restamped, so the roll
						// repeats on later calls.
						if (getDistanceToTarget() < 800)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//target enemy
							//close range - attack run
							thrustActive = true;
							int newMode = 3;
							switch (newMode)
								{
								case 3:
									{
									// Closer than 100 stays in mode 1. For example, 90 away stays
									// in 1, while 400 away starts an attack run.
									if (getDistanceToTarget() > 100)
										{
										AIMode = 10;
										}
									else
										{
										AIMode = 1;
										}
									break;
									}
								}
							
							
							
							}
						else 
							{
							//chase enemies
							int newMode = dice.rollTotal(1, 4);
							switch (newMode)
								{
								// Only a roll of 3 switches to mode 12. Every other result leaves
								// the mode at 1.
								case 3:
									AIMode = 12;
									break;
								case 1: case 2: case 4: default:
									break;
								}	
							}
						break;
						}
					case 6: //pursuit
						{
						// Rechecks the target every 500 ticks. After 10000 ticks since the last
						// stamp, it returns to mode 1 with a 3000 cooldown.
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 10: //attack run
						{
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 11: //pursuit
						{
						AIChangeCooldown = 500;
						updateTarget();
						// Mode 11 never changes the mode here. It only restamps the timer and sets
						// a 3000 cooldown.
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIChangeCooldown = 3000;
							
							}
						break;
						}
					case 12: //pursuit
						{
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
							{
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							//return to operations
							AIMode = 1;

							AIChangeCooldown = 3000;

							}
						break;
						}
					} // end case switch
				}//end AIsTATE COOLDOWN
			
			// The strong leash outranks both the target chase and the repeat behaviour. It needs
			// strongLeash and leashed, and the entity must not be stuck.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
				{
				toggleThrust(true);
				//leashed mode
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
				}
			else if (getDistanceToTarget() > 500)
				{
				toggleThrust(true);
				//going to target
				setTargetHeading(new Heading(getHeadingToTarget()));
				
				}
			
			//AI mode timer
			else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
				{
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode)
					{
					case 0: //inactive AI
						{
						AIRepeatCooldown = 0;
						break;
						}
					case 1: // wandering
						{
						if (!stuck && leashed)
							{
							
							// This break leaves the switch before AIRepeatCooldown is set and
							// before collision avoidance runs, so the leash return wins for this
							// call.
							if (getDistanceToGridPoint(leashLocation) > leashDistance)
								{
								//leashed
								toggleThrust(true);
								setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
								break;
								}
							}
						
						AIRepeatCooldown = 500;
						// Picks a new random heading at most once every 4000 ticks. The avoidance
						// calls still run on every pass.
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
							{
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(this.newRandomHeading());
							}
						actionChangeHeadingToAvoidCollision();
						actionKeepDistanceFromTarget();
						break;
						}
					case 6: //pursuit
						{
						// Full speed within 300, half speed beyond it. For example, with a
						// maxSpeed of 8, velocity is 8 at 250 away and 4 at 600.
						AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
							{
							AILastChangedTimer.storeTime(map.getGameTicks());
							//set thrust properly
							if (getDistanceToTarget() < 300)
								velocity = maxSpeed;
							else velocity = maxSpeed/2;
							
							//check pursuit path for obstacles
							if (getHasClearLineOfMotion(4))
								{
								//turn away from the target while it is in sight
								if (actionHasClearLineOfSight())
									setTargetHeading (getHeadingToTarget().getOppositeHeading());
								}
							else
								setVelocityHeading(findClearHeading(4));
							}
						break;
						}
					case 10: //attack run
						{
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
						{
						AILastChangedTimer.storeTime(map.getGameTicks());
						
										
						this.thrustActive = true;	
						//dive past target
						if (this.velocity <= 0.1)
							{
							this.targetHeading = heading.getOppositeHeading();
							this.velocity = this.maxSpeed;
							//thrust around
							}
						//check pursuit path for obstacles
						if (getHasClearLineOfMotion(4) == false)
							{
							//if not, steer to avoid obstacles
							setTargetHeading (findClearHeading(4));
							}
						}
						break;
						}
					}
				
				
				} //end AI mode
		
			}//end ai active	

		}
//PRIVATEER AI behavior
	private void pr_transport_AI()
		{
if (AIactive)
		{
		if (AIMode != 0)
			{
			if (targetEntity == null || targetEntity.getIsDead())
				{
				AIMode = 1;
				targetEntity = null;
				}
			}
		
		if (stuck)
			{
			AIMode = 1;
			}
		else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
			{
			switch(AIMode)
				{
				case 0: //inactive AI
					{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					//return to operations
					AIChangeCooldown = 0;
					
					AIMode = 1;
					break;
					}
				case 1: // picking a new target
					{
										
					AIChangeCooldown = 8000;
					if (getDistanceToTarget() < 800)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//target enemy
						//close range - attack run
						thrustActive = true;
						int newMode = 3;
						switch (newMode)
							{
							case 3:
								{
								if (getDistanceToTarget() > 100)
									{
									AIMode = 10;
									}
								else AIMode = 1;
								break;
								}
							}
						
						
						
						}
					else 
						{
						//chase enemies
						int newMode = dice.rollTotal(1, 4);
						switch (newMode)
							{
							case 3:
								AIMode = 12;
								break;
							case 1: case 2: case 4: default:
								break;
							}	
						}
					break;
					}
				case 6: //pursuit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 10: //attack run
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 11: //close orbit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				case 12: //orbit
					{
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
						{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						//return to operations
						AIMode = 1;
						
						AIChangeCooldown = 3000;
						
						}
					break;
					}
				}
			} //state cooldown expire
		// Unlike the strike craft, there is no far-target chase branch. Outside the strong leash,
		// only the repeat behaviour runs.
		if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
			toggleThrust(true);
			//leashed mode
			setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
		else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
			{
			AIRepeatTimer.storeTime(map.getGameTicks());
		//ai mode timer
			switch (AIMode)
			{
			case 0: //inactive AI
				{
				AIRepeatCooldown = 0;
				break;
				}
			case 1: // wandering
				{
				if (!stuck && leashed)
					{
					
					if (getDistanceToGridPoint(leashLocation) > leashDistance)
						{
						//leashed
						toggleThrust(true);
						setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						break;
						}
					}
				
				AIRepeatCooldown = 500;
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000)
					{
					AILastChangedTimer.storeTime(map.getGameTicks());
					thrustActive = true;
					setTargetHeading(this.newRandomHeading());
					}
				actionChangeHeadingToAvoidCollision();
				actionKeepDistanceFromTarget();
				break;
				}
			case 6: //pursuit
				{
				AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
					{
					AILastChangedTimer.storeTime(map.getGameTicks());
					//set thrust properly
					if (getDistanceToTarget() < 300)
						velocity = maxSpeed;
					else velocity = maxSpeed/2;
					
					//check pursuit path for obstacles
					if (getHasClearLineOfMotion(4))
						{
						//turn away from the target while it is in sight
						if (actionHasClearLineOfSight())
							setTargetHeading (getHeadingToTarget().getOppositeHeading());
						}
					else
						setVelocityHeading(findClearHeading(4));

					}
				if (getDistanceToEntity(targetEntity) < 550)
					{
					
					}
				break;
				}
			case 10: //attack run
				{
				AIRepeatCooldown = 100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				
								
				this.thrustActive = true;	
				//dive past target
				if (this.velocity <= 0.1)
					{
					this.targetHeading = heading.getOppositeHeading();
					this.velocity = this.maxSpeed;
					//thrust around
					}
				//check pursuit path for obstacles
				if (getHasClearLineOfMotion(4) == false)
					{
					//if not, steer to avoid obstacles
					setTargetHeading (findClearHeading(4));
					}
				else if (getDistanceToEntity(targetEntity) < 550)
					{
					
					}
				}
				break;
				}
			//endswitch
			}
		
		
		}
	}

	}
	
	

	
	public int getSpawnTime()
	{
		return spawnTime;
	}
	
	public void setSpawnerType(String sp)
		{
		spawnerType = sp;
		}
	public float getMaxSpeed()
	{
		return maxSpeed;
	}
	public GridPoint getGridPoint()
	{
		
		// Returns a new GridPoint built from the stored location rather than the field itself.
		return new GridPoint(mapGridLocation);
	}
	
	public void setAcceleration(float f)
		{
		acceleration = f;
		}
	public void setMaxSpeed(float f)
		{
		// Stores only the magnitude, so -5 becomes 5.
		maxSpeed = Math.abs(f);
		}
	/**
	 * Each of the three headings gets its own new Heading, so they never share one object.
	 */
	public void setAllHeadings(Heading h)
		{
		setHeading(new Heading(h));
		setVelocityHeading(new Heading(h));
		setTargetHeading(new Heading(h));
		}
	public void setCurrentHealth(int i)
		{
		currentHealth = i;
		}
}
