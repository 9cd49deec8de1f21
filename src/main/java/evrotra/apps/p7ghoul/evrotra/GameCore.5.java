package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Activity that builds its GridMap from the map data file named by the "mapName" intent extra.
 * loadMap fills map, MAP_SIZE, mapBuffer, the player start and spawnerList. It reads screenWidth,
 * screenHeight, gameContext and spawnerList without assigning them, so those must be set before it
 * is called.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

    /* VARIABLE LIST
     *
     *
     *============================
     *GAME CONTROL VARIABLES
     *============================
     * int screenWidth, screenHeight, mapBuffer - setup control information
     * Context gameContext - passed to new entities
     * int player_start_x, player_start_y - player start coordinates
     *
     *
     *============================
     *GRID/MAP/TILE OBJECTS AND VARIABLES
     *============================
     * GridMap map - the grid to hold the tiles and entities
     * LinkedList<BasicEntity> spawnerList - list of spawner entities in the map
     * GridPoint MAP_SIZE - size of the map/grid
     */

    Context gameContext;
    /**
     * Number of extra grid cells kept on each side of the loaded map. loadMap computes it as (2 *
     * screenWidth) / 80 + 10 with integer division. A 1280-wide screen gives 2560 / 80 + 10 = 42,
     * and an 1100-wide screen gives 2200 / 80 = 27 (truncated) + 10 = 37. It is added twice to
     * each MAP_SIZE axis and once to every entity coordinate, so it must be computed before
     * either. The divisor is the same 80 that is passed to GridMap.
     */
    int mapBuffer;
    /**
     * These hold the cell of the last "ppp" code in file coordinates. Unlike every entity, they
     * get no mapBuffer offset, so with mapBuffer 42 a "ppp" at file cell (3,5) is stored as (3,5),
     * while an entity in that cell sits at grid (45,47). The scan runs row by row from the top, so
     * with several "ppp" cells the lowest one wins, and within that row the rightmost. With none,
     * the previous values remain, which are 0 on a fresh instance.
     */
    public int player_start_x, player_start_y;

    //screen dimensions
    int screenHeight;
    /**
     * Must be set before loadMap runs, because it determines mapBuffer and is passed on to GridMap
     * together with screenHeight. A width of 0 still gives a buffer of 10 cells.
     */
    int screenWidth;

    //map objects
    public GridMap map;

    /**
     * Each spawner built in loadMap is appended here and also added to the grid, so both refer to
     * the same object. The shown code only appends to this list. It must therefore already hold a
     * list before loadMap reaches a spawner code, and a second load adds to whatever the list
     * already contains. The "1" and "2" spawner codes build the same entity name and differ only
     * in the spawner type, "timer" or "sequential".
     */
    public LinkedList<BasicEntity> spawnerList;

    //map dimensions
    public GridPoint MAP_SIZE;

    //load a map from a data file
    public void loadMap()
    {
        //get the map name from the calling intent
        String mapName = getIntent().getStringExtra("mapName");

        //open the map into a temporary file object
        MapLoader mapFile = new MapLoader();
        // MAP_SIZE below is the file's width and height minus one, plus twice mapBuffer on each
        // axis. A 50 by 40 file with mapBuffer 42 gives (49 + 84, 39 + 84) = (133, 123). The last
        // file column, x = 49, then lands at 49 + 42 = 91, which leaves 42 cells up to 133 on that
        // side, the same margin as before column 0. mapFile starts as a no-argument MapLoader, so
        // it is assigned on every path, and everything after this block reads it whether or not
        // the named load succeeded.
        try {
            // The name is passed on exactly as read from the "mapName" intent extra.
            // getStringExtra returns null when that extra is absent.
            mapFile = new MapLoader(mapName, this);
        } catch (IOException e) {
            // On IOException only the stack trace is printed. MAP_SIZE, the grid and the entity
            // loop then run on the loader made by the no-argument constructor.
            e.printStackTrace();
        }

        //saves the map size
        MAP_SIZE = new GridPoint(mapFile.getWidth()-1,mapFile.getHeight()-1);

        //initialize the map buffer (twice the screen width in grid coordinates, plus 10)
        mapBuffer = ((2*screenWidth)/80) + 10;

        //add the buffer x2 to the grid size
        MAP_SIZE = new GridPoint(MAP_SIZE.getX()+(2*mapBuffer), MAP_SIZE.getY()+(2*mapBuffer));

        //initialize the grid according to the specified map size
        map = new GridMap(this, mapFile.getTileset(), MAP_SIZE, mapBuffer, 80, screenWidth, screenHeight, this);
        //add entities according to the map information
        for (int y=0; y < mapFile.getHeight(); y++)
        {
            // The scan is row-major, with y outer and x inner, while getMap() is indexed column
            // first as [x][y]. Each cell is compared by exact, case-sensitive String.equals, so
            // "rfc" and "rfC", "svs" and "svS", and "ce1" and "CE1" are different entities.
            // Likewise "prt" does not match "prtu", and "svp" does not match "svp1". A cell
            // matching no code adds nothing, and a null cell would throw NullPointerException on
            // equals. Every entity is placed at (mapBuffer + x, mapBuffer + y), so file cell (0,0)
            // lands at (mapBuffer, mapBuffer). The grid must already exist here because each
            // BasicEntity is built with map before being added to it.
            for(int x=0; x < mapFile.getWidth(); x++)
            {
                //get the tile code from the column x row coordinate
                String tileValue = mapFile.getMap()[x][y];

                //compare the tile code to all entity codes
                //if a player_start i.e. "ppp", then identify the starting coordinates
                if (tileValue.equals("ppp")) {player_start_x = x; player_start_y = y;}

                //if the leo_carina entity, add it to the map
                else if (tileValue.equals("lll")) {map.addEntityToGrid(new BasicEntity("leo_carina", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a PR ship, add it to the map
                else if (tileValue.equals("prp")) {map.addEntityToGrid(new BasicEntity("pr_procyon", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prr")) {map.addEntityToGrid(new BasicEntity("pr_ross", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prs")) {map.addEntityToGrid(new BasicEntity("pr_shoemaker", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prn")) {map.addEntityToGrid(new BasicEntity("pr_nova", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prt")) {map.addEntityToGrid(new BasicEntity("pr_transport", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a VC ship, add it to the map
                else if (tileValue.equals("vch")) {map.addEntityToGrid(new BasicEntity("vc_harrasser", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vcp")) {map.addEntityToGrid(new BasicEntity("vc_prospector", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vcg")) {map.addEntityToGrid(new BasicEntity("vc_guard", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vcc")) {map.addEntityToGrid(new BasicEntity("vc_cruiser", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if an RF ship, add it to the map
                else if (tileValue.equals("rfb")) {map.addEntityToGrid(new BasicEntity("rf_broadside", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfc")) {map.addEntityToGrid(new BasicEntity("rf_crimsongiant", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfC")) {map.addEntityToGrid(new BasicEntity("rf_commandship", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfd")) {map.addEntityToGrid(new BasicEntity("rf_decree", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfh")) {map.addEntityToGrid(new BasicEntity("rf_hammer", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfp")) {map.addEntityToGrid(new BasicEntity("rf_phantom", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rfm")) {map.addEntityToGrid(new BasicEntity("rf_minelayer", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if an SV ship, add it to the map
                else if (tileValue.equals("svb")) {map.addEntityToGrid(new BasicEntity("sv_battleship", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("svc")) {map.addEntityToGrid(new BasicEntity("sv_cruiser", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("svS")) {map.addEntityToGrid(new BasicEntity("sv_scavenger", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("svt")) {map.addEntityToGrid(new BasicEntity("sv_stinger", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("svs")) {map.addEntityToGrid(new BasicEntity("sv_seeker", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a RF mine entity, add it to the map
                else if (tileValue.equals("rf1m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(40,40), gameContext));}
                else if (tileValue.equals("rf2m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(20,20), gameContext));
                                                    // Two mines share one grid cell and differ only in
                                                    // their Point: (20,20) and (60,60) lie 20 to either
                                                    // side of the (40,40) used for a single "rf1m" mine.
                                                    // Each mine is its own entity, so a multi-mine code
                                                    // adds that many entities to the same cell.
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(60,60), gameContext));}
                else if (tileValue.equals("rf3m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(20,10), gameContext));
                                                    // Three mines in one cell, at (20,10), (20,70) and
                                                    // (70,40). The first two share x = 20 and are 60
                                                    // apart vertically. The third sits at y = 40, midway
                                                    // between them.
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(20,70), gameContext));
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(70,40), gameContext));}
                else if (tileValue.equals("rf4m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(10,10), gameContext));
                                                    // Four mines at the corners (10,10), (10,70),
                                                    // (70,10) and (70,70), each 30 away from the
                                                    // single-mine point (40,40) on both axes.
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(10,70), gameContext));
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(70,10), gameContext));
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(70,70), gameContext));}

                //if a ship spawner, assign its spawner type, track it in the spawner list and add it to the map
                else if (tileValue.equals("svh1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_harrasser", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("svp1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_prospector", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("svg1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_guard", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srd1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_decree", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srb1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_broadside", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("src1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_crimsongiant", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srm1")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_minelayer", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("timer"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("svh2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_harrasser", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("svp2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_prospector", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("svg2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_vc_guard", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srd2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_decree", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srb2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_broadside", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("src2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_crimsongiant", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}
                else if (tileValue.equals("srm2")) {BasicEntity newSpawner = new BasicEntity("ship_spawner_rf_minelayer", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext); newSpawner.setSpawnerType("sequential"); spawnerList.add(newSpawner); map.addEntityToGrid(newSpawner);}

                //if a PR turret, add it to the map
                else if (tileValue.equals("prtu")) {map.addEntityToGrid(new BasicEntity("pr_turret_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prtd")) {map.addEntityToGrid(new BasicEntity("pr_turret_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prtl")) {map.addEntityToGrid(new BasicEntity("pr_turret_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("prtr")) {map.addEntityToGrid(new BasicEntity("pr_turret_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if an RF turret, add it to the map
                else if (tileValue.equals("rtcu")) {map.addEntityToGrid(new BasicEntity("rf_turret_cannon_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtcd")) {map.addEntityToGrid(new BasicEntity("rf_turret_cannon_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtcl")) {map.addEntityToGrid(new BasicEntity("rf_turret_cannon_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtcr")) {map.addEntityToGrid(new BasicEntity("rf_turret_cannon_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtbu")) {map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtbd")) {map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtbl")) {map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("rtbr")) {map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a VC turret, add it to the map
                else if (tileValue.equals("vtcu")) {map.addEntityToGrid(new BasicEntity("vc_turret_cannon_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtcd")) {map.addEntityToGrid(new BasicEntity("vc_turret_cannon_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtcl")) {map.addEntityToGrid(new BasicEntity("vc_turret_cannon_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtcr")) {map.addEntityToGrid(new BasicEntity("vc_turret_cannon_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtbu")) {map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtbd")) {map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtbl")) {map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtbr")) {map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwcu")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwcd")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwcl")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwcr")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwbu")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwbd")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwbl")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vwbr")) {map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtfu")) {map.addEntityToGrid(new BasicEntity("vc_turret_fixed_u", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtfd")) {map.addEntityToGrid(new BasicEntity("vc_turret_fixed_d", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtfr")) {map.addEntityToGrid(new BasicEntity("vc_turret_fixed_r", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("vtfl")) {map.addEntityToGrid(new BasicEntity("vc_turret_fixed_l", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //else if it's a doodad, add it
                else if (tileValue.equals("cal")) {map.addEntityToGrid(new BasicEntity("doodad_calligulan", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a wrecked praught doodad, add it to the map
                else if(tileValue.equals("wp1")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp2")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp3")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp4")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp5")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp6")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp7")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_7", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp8")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_8", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp9")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_9", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp10")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_10", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if(tileValue.equals("wp11")) {map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_11", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a background element that blocks the player, add it to the map
                else if(tileValue.equals("pxx")) {map.addEntityToGrid(new BasicEntity("bg_blocks_player", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if a cloud eater or nova pulse, add it to the map
                else if (tileValue.equals("CE1")) {map.addEntityToGrid(new BasicEntity("cloud_eater_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("CE2")) {map.addEntityToGrid(new BasicEntity("cloud_eater_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("CE3")) {map.addEntityToGrid(new BasicEntity("cloud_eater_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("CE4")) {map.addEntityToGrid(new BasicEntity("cloud_eater_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("CE5")) {map.addEntityToGrid(new BasicEntity("cloud_eater_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np1")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np2")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np3")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np4")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np5")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("np6")) {map.addEntityToGrid(new BasicEntity("rf_nova_pulse_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}


                //if a fuel station background element, add it to the map
                else if (tileValue.equals("vfs")) {map.addEntityToGrid(new BasicEntity("bg_vc_fuel_station", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //else another background element
                else if (tileValue.equals("ce1")) {map.addEntityToGrid(new BasicEntity("bg_cloudeater_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ce2")) {map.addEntityToGrid(new BasicEntity("bg_cloudeater_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ce3")) {map.addEntityToGrid(new BasicEntity("bg_cloudeater_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ce4")) {map.addEntityToGrid(new BasicEntity("bg_cloudeater_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ce5")) {map.addEntityToGrid(new BasicEntity("bg_cloudeater_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("spp")) {map.addEntityToGrid(new BasicEntity("bg_ms_processing_plant", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ls1")) {map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ls2")) {map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ls3")) {map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ls4")) {map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss1")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss2")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss3")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss4")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss5")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ss6")) {map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("aa1")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa2")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa3")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa4")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa5")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa6")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa7")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_7", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("aa8")) {map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_8", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("agc")) {map.addEntityToGrid(new BasicEntity("bg_ar_asteroidcity", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("asv")) {map.addEntityToGrid(new BasicEntity("bg_ar_spherical_village", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("att")) {map.addEntityToGrid(new BasicEntity("bg_ar_templetown", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("atf")) {map.addEntityToGrid(new BasicEntity("bg_ar_tower_fortress", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("amf")) {map.addEntityToGrid(new BasicEntity("bg_ar_moldfarm", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("asd")) {map.addEntityToGrid(new BasicEntity("bg_ar_ldock", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("gg1")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg2")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg3")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg4")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg5")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg6")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gg7")) {map.addEntityToGrid(new BasicEntity("bg_gy_garbage_7", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gk1")) {map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gk2")) {map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gb1")) {map.addEntityToGrid(new BasicEntity("bg_gy_brockship_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gb2")) {map.addEntityToGrid(new BasicEntity("bg_gy_brockship_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gb3")) {map.addEntityToGrid(new BasicEntity("bg_gy_brockship_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gsg")) {map.addEntityToGrid(new BasicEntity("bg_gy_sungod", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("gbs")) {map.addEntityToGrid(new BasicEntity("bg_gy_brock_sungod", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("pcc")) {map.addEntityToGrid(new BasicEntity("bg_pg_circlecity", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("ptc")) {map.addEntityToGrid(new BasicEntity("bg_pg_tiltedcirclecity", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("psc")) {map.addEntityToGrid(new BasicEntity("bg_pg_sidewayscirclecity", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pd1")) {map.addEntityToGrid(new BasicEntity("bg_pg_docks_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pd2")) {map.addEntityToGrid(new BasicEntity("bg_pg_docks_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pd3")) {map.addEntityToGrid(new BasicEntity("bg_pg_docks_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pf1")) {map.addEntityToGrid(new BasicEntity("bg_pg_forts_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pf2")) {map.addEntityToGrid(new BasicEntity("bg_pg_forts_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pf3")) {map.addEntityToGrid(new BasicEntity("bg_pg_forts_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pf4")) {map.addEntityToGrid(new BasicEntity("bg_pg_forts_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwc")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_city", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwC")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_city_tilted", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwg")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwG")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden_tilted", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwv")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwV")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov_tilted", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pws")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_small", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwS")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_small_tilted", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwt")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("pwT")) {map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple_tilted", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("svp")) {map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sd1")) {map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sd2")) {map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                else if (tileValue.equals("sa1")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa2")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa3")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa4")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa5")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_5", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa6")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_6", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa7")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_7", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa8")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_8", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sa9")) {map.addEntityToGrid(new BasicEntity("bg_sn_ast_9", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sh1")) {map.addEntityToGrid(new BasicEntity("bg_sn_home_1", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sh2")) {map.addEntityToGrid(new BasicEntity("bg_sn_home_2", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sh3")) {map.addEntityToGrid(new BasicEntity("bg_sn_home_3", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("sh4")) {map.addEntityToGrid(new BasicEntity("bg_sn_home_4", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
                else if (tileValue.equals("st1")) {map.addEntityToGrid(new BasicEntity("bg_sn_tower", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}

                //if it's an RF mine, add that
                else if (tileValue.equals("rmi")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(0,0), gameContext));}
            }
        }
    }
}
