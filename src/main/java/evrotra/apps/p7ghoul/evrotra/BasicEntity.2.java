package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Shared state for every kind of game object: ships, shots, turrets, UI pieces, backgrounds and
 * effects. The constructor gives every field a default, then lets one type-specific setup method
 * overwrite the fields that type needs.
 */
public class BasicEntity {
    private GridMap map;
    private int width; //This is the width of the graphic. Hitboxes are for collision.
    private int height; //This is the height of the graphic. Hitboxes are for collision.
    private float turnAcceleration;
    private int firingRange;
    private GridPoint leashLocation; //If something is an NPC, it might have a leash. This is where it will try to return
    private int leashDistance; //If something is leashed, this is how many pixels it can be from its leashlocation.
    private int strongLeashDistance; //If the NPC's behavior is to stick to a leash, then it won't leave this distance
    private boolean leashed; //If something is an NPC, it might be leashed to a location.
    private BasicEntity leashEntity; //If something is an NPC, it might be leashed to an entity.
    public String faction;
    /**
     * Starts empty for every entity; the constructor adds no turrets.
     */
    ArrayList<BasicEntity> TurretList; //This is the list of defensive turrets on this ship.
    private boolean isShip;
    private boolean isTurret;
    private boolean isDead;
    private boolean canBeShot;
    private boolean hasDeathDecayTimer;
    private boolean stuck; //Checks if for whatever reason AI ships can't reach their target
    String spawnerType;
    private BasicEntity targetEntity; //This is null until an AI has targeted a new entity.
    public LinkedList<BasicEntity> deployedMines;
    private DiceRoller dice; //Used to add a smidgeon of randomness to entities.
    //AI is specified by a mode.
    //AIChangeCooldown makes sure the same mode is always run for a few rounds after changing
    //AIRepeatCooldown makes sure certain modes can't be repeated too quickly.
    private int AIMode;
    private int AIChangeCooldown;
    private int AIRepeatCooldown;
    private TickTimer stuckTimer;
    private TickTimer AILastChangedTimer;
    private TickTimer AIModeLastChangedTimer;
    private TickTimer AIRepeatTimer;
    private TickTimer deathDecayTimer;
    /**
     * The suffixes match the codes passed to the shot setups above ("pr", "vc", "rf", "sv"). All
     * four start false.
     */
    public boolean canBeShotBy_pr;
    public boolean canBeShotBy_vc;
    public boolean canBeShotBy_rf;
    public boolean canBeShotBy_sv;
    private boolean hasHitBox;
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
    private int shieldRechargePeriod;
    private TickTimer shieldRechargeTimer;
    private TickTimer dropMineTimer;
    private int dropMineShotsPerVolley;
    private int dropMineCooldown;
    private int dropMineCooldown_small;
    private int dropMineCooldown_big;
    private int dropMineTimesFired;
    private TickTimer foreCannonTimer;
    private int foreCannonShotsPerVolley;
    private int foreCannonCooldown;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;
    private int foreCannonTimesFired;
    private TickTimer left_broadsideCannonTimer;
    private int left_broadsideCannonShotsPerVolley;
    private int left_broadsideCannonCooldown;
    private int left_broadsideCannonCooldown_small;
    private int left_broadsideCannonCooldown_big;
    private int left_broadsideCannonTimesFired;
    private TickTimer right_broadsideCannonTimer;
    private int right_broadsideCannonShotsPerVolley;
    private int right_broadsideCannonCooldown;
    private int right_broadsideCannonCooldown_small;
    private int right_broadsideCannonCooldown_big;
    private int right_broadsideCannonTimesFired;
    private TickTimer rearCannonTimer;
    private int rearCannonShotsPerVolley;
    private int rearCannonCooldown;
    private int rearCannonCooldown_small;
    private int rearCannonCooldown_big;
    private int rearCannonTimesFired;
    private boolean isEnemy;
    private boolean isAlly;
    private int maxShields;
    private int currentShields;
    private int maxHealth;
    private int collisionRadius;
    private boolean hasHeading;
    private boolean emitsTrail;
    private boolean emitsTrail2;
    private boolean isAnimated;
    private int alpha;
    private boolean thrustActive;
    private boolean frameOn; //For detailing if your visual frame is ready to go or if it needs an update
    private int screenHeight;
    private int screenWidth;
    private Context gameContext;
    private String entityType;
    private int updateCounter;
    private int lifespan;
    private GridPoint mapGridLocation;
    private Point xyGridLocation;
    private int currentHealth;
    private GridPoint lastGrid;
    private TrailList trail;
    private TrailList trail2;
    private Heading extraThrustDirection;
    private float extraThrustAcceleration;
    private int extraThrustTime;
    private Heading heading;
    private Heading velocityHeading; //This is where the ship excutes its move.
    private Heading targetHeading; //This is where the ship is *attempting* to move.
    private Rect frame;
    BasicEntity spawner;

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
            setVariables_rf_Turret_Barrel("snipe");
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

}
