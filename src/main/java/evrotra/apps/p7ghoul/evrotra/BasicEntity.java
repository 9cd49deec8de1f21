package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A game entity. Holds its state: sprites, size, position, movement, AI, timers,
 * hit boxes, weapons, shields, health and trails.
 */
public class BasicEntity{

    private boolean hasLifespan;
    private Bitmap spritesheet;
    private Bitmap spritesheet_disabled;
    private String entityType;
    private boolean hasHeading;
    private boolean isTurret;
    private boolean isShip;
    private boolean isAnimated;
    private boolean isTouchable;
    private boolean blocksMovement;

    private int alpha;

    private boolean explodesOnImpact;
    private boolean isDead;
    private boolean isPlayer = false;
    private boolean shotByPlayer = false;
    private boolean canBeShot;
    private boolean thrustActive;
    private boolean frameOn;



    private int height;
    private int width;
    private Rect frame;

    private int deathDecayTime;
    private boolean hasDeathDecayTimer;
    /**
     * Static and not final, so one value is shared by every entity, and a change made through any
     * instance applies to all of them.
     */
    private static int SHIP_DEATH_DECAY_TIME = 600;
    /**
     * Has no access modifier, so other classes in this package can read and write it directly, and
     * renaming or retyping it reaches beyond this class.
     */
    int timesTouched = 0;
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;

    private Context gameContext;
    private int screenWidth;
    private int screenHeight;

    /**
     * Starts true, while most flags here start false by default.
     */
    private boolean canMove = true;
    private boolean extraThrustActive = false;
    private Heading extraThrustDirection;
    private float   extraThrustAcceleration;
    private int     extraThrustTime;

    //grid
    private boolean isBlockedByTerrain = true;
    private GridPoint lastGrid;


    //movement
    private float velocity;
    private float maxSpeed;
    private float acceleration;
    private float turnSpeed;
    private float xremainder = 0;
    private float yremainder = 0;
    private Heading velocityHeading;
    private Heading heading;
    private Heading targetHeading;
    String shipToSpawn = "";
    int spawnTime = 1000;
    boolean spawnSignalRecieved = true;
    private boolean broadcastingLocation = true;

    //ai
    private boolean AIactive = true;
    private int updateCounter;
    private boolean isPlayerShot = false;
    private int staggerVolleyCounter = 0;
    private String currentWeapon = "cannon";
    private BasicEntity targetEntity;
    private int firingRange;
    private int impactDamage = 0;
    private boolean invulnerable = false;
    private float turnAcceleration;
    private int leashDistance;
    private int strongLeashDistance;
    private boolean leashed;
    private GridPoint leashLocation;
    private BasicEntity leashEntity;

    private GridMap map;

    private GridPoint mapGridLocation;
    private Point trail1Offset;
    private Point trail2Offset;

    String playerShipType = "";



    private boolean hasHitBox;
    private Point xyGridLocation;

    private int collisionRadius;

    /**
     * Created along with the object, so unlike the other Point fields it is not null at
     * construction; it starts at (0,0).
     */
    private Point prevPos = new Point();

    private int posCounter = 0;

    /**
     * Public, so its value can change without going through this class.
     */
    public boolean isVisible = true;

    private boolean stuck;
    private TickTimer stuckTimer;

    //sm ai
    private boolean strongLeash = false;

    //death particles
    private int trailColor;
    private int lifespan;

    // enemy AI
    private int AIMode;
    private int AIChangeCooldown;
    private int AIRepeatCooldown;
    private TickTimer AILastChangedTimer;
    private TickTimer AIModeLastChangedTimer;
    private TickTimer AIRepeatTimer;

    private DiceRoller dice;

    private TickTimer deathDecayTimer;

    private TrailList trail;
    private TrailList trail2;

    private boolean isEnemy;
    private boolean isAlly;
    public String faction;

    //vehicle
    private int maxShields;
    private int currentShields;
    private int maxHealth;
    private int currentHealth;


    //hitboxes
    private boolean hasHitBox2;
    private boolean hasHitBox3;
    private Point hitBox1Offset;
    private Point hitBox2Offset;
    private Point hitBox3Offset;
    private int hitBoxLength;
    private int hitBoxHeight;
    private int hitBoxLength2;
    private int hitBoxHeight2;
    private int hitBoxLength3;
    private int hitBoxHeight3;

    //media
    private int layer;

    //fleet stuff
    ArrayList<BasicEntity> TurretList;

    String spawnerType;

    //permissions
    public boolean canBeShotBy_pr;
    public boolean canBeShotBy_vc;
    public boolean canBeShotBy_rf;
    public boolean canBeShotBy_sv;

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

    //fore cannon
    private TickTimer foreCannonTimer;
    private int foreCannonShotsPerVolley;
    private int foreCannonCooldown;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;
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
    private int rearCannonCooldown;
    private int rearCannonCooldown_small;
    private int rearCannonCooldown_big;
    private int rearCannonTimesFired;

    BasicEntity spawner;


}
