package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * A map entity whose death behaviour is keyed entirely on its entityType string and the isShip and
 * isTurret flags.
 */
public class BasicEntity {

    private int width;
    private int height;

    /**
     * Zero leaves death without a screen shake; only a positive duration starts one.
     */
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;

    public boolean isVisible = true;

    private GridMap map;

    private boolean isShip;
    private boolean isTurret;

    private boolean isDead;

    private DiceRoller dice;

    private TickTimer AILastChangedTimer;

    private Context gameContext;

    private String entityType;

    /**
     * Grid-square anchor for all squares freed on death.
     */
    private GridPoint mapGridLocation;
    /**
     * Passed unchanged to every explosion spawned on death, so explosions appear where this entity
     * was.
     */
    private Point xyGridLocation;

    /**
     * Child entities that are killed together with this one when it is a turret holder.
     */
    ArrayList<BasicEntity> TurretList;

    /**
     * Null when this entity has no managing spawner. actionDeath clears it after signalling a
     * sequential spawner.
     */
    BasicEntity spawner;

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

}
