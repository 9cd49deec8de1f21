package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * One class serves ships, projectiles, effects, spawners and wall scenery. Each private
 * setVariables_ method fills the fields for one kind, and any field it leaves out keeps the Java
 * default of false, 0 or null.
 */
public class BasicEntity {

  private GridMap map;
  private GridPoint mapGridLocation;  //tile coordinates
  private Point xyGridLocation;       //pixel coordinates
  
  private String entityType;

  /**
   * The faction codes used here are "pr", "vc", "rf" and "sv". A "player" argument to the shot
   * setters is stored as "pr".
   */
  public String faction;
  
  private boolean canBeShot;
  /**
   * A ship never sets the flag for its own faction, so a vc ship can't be hit by vc fire and an rf
   * ship can't be hit by rf fire.
   */
  public boolean canBeShotBy_pr;
  public boolean canBeShotBy_vc;
  public boolean canBeShotBy_rf;
  public boolean canBeShotBy_sv;

  private boolean hasLifespan; 
  private int lifespan;

  private boolean explodesOnImpact;
  private boolean isTouchable;
  private boolean isShip;
  private boolean isEnemy;
  private int maxHealth;

  private int impactDamage = 0; //use for cannon_shots

  private boolean isPlayerShot = false;

  private Bitmap spritesheet;
  private int width;
  private int height;
  private int xCenter;
  private int yCenter;
  private boolean hasHeading;
  private int collisionRadius;

  private boolean hasHitBox;
  private int hitBoxLength;
  private int hitBoxHeight;

  private BasicEntity targetEntity;

  private float turnSpeed;
  private float velocity;
  private float maxSpeed;
  private float acceleration;

  private int layer;

  private boolean blocksMovement;
  private boolean isBlockedByTerrain = true;

  private int alpha;

  private boolean isAnimated;

  /**
   * By default the name is empty and the signal flag is true, and setVariables_ShipSpawner sets
   * both.
   */
  String shipToSpawn = "";
  boolean spawnSignalRecieved = true;

  private int foreCannonShotsPerVolley;
  private int rearCannonShotsPerVolley;
  private int dropMineShotsPerVolley;

  private int dropMineCooldown;
  private int dropMineCooldown_small;
  private int dropMineCooldown_big;
  private int dropMineTimesFired;

  private boolean hasDeathDecayTimer;
  private int deathDecayTime;
  /**
   * This value is static and shared, and all three ship kinds copy it into deathDecayTime.
   */
  private static int SHIP_DEATH_DECAY_TIME = 600;

  private boolean emitsTrail;
  private Point trail1Offset;
  private Point trail2Offset;
  private int trailColor;
  private boolean emitsTrail2;

  private int death_screenShakeDuration = 0;
  private int death_screenShakeMagnitude = 0;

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
}
