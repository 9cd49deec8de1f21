/*
 * Runs a five-wave fight on one map. On each draw cycle, checkConditionsForEvents spawns the next
 * wave whenever the map reports no player targets left, then moves a chain of boolean flags toward
 * victory. For each wave the fixed spawnPoints list is copied and handed to the spawn helpers,
 * which each take the point furthest from the player and remove it, so enemies of one wave never
 * share a point. When gameOver is set and the tick timer has run, the mission checks achievements,
 * unlocks and selects wave_5, and finishes. initializeGame must run before the event loop, because
 * the spawn list is built there.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave4 extends GameCore {
    
    /* Elements that need to be reset before each game. */
    private int currentWave = 0;
    private int totalWaves = 5;
    /**
     * introDialogue starts true and is cleared on the first cycle. The rest start false and are
     * each set once, in the order lastDialogue, playerVictorious, outroWaitTime, gameOver; only
     * resetMissionBooleans clears them.
     */
    private boolean introDialogue = true;
    private boolean lastDialogue = false;
    private boolean outroWaitTime = false;
    private boolean playerVictorious = false;
    private boolean gameOver = false;
    
    private Timer waitTimer = new Timer();
    
    /**
     * Each holds the last entity spawned into its slot, so a wave that spawns fewer than three
     * leaves older references in enemy2 and enemy3.
     */
    private BasicEntity enemy1;
    private BasicEntity enemy2;
    private BasicEntity enemy3;
    
    private ArrayList<GridPoint> spawnPoints;
    
    @Override
    public void initializeGame() {
        
        super.initializeGame();
        
        /* Spawn el puntos */
        spawnPoints = new ArrayList<GridPoint>();
                
        // Every point is offset by mapBuffer; offsets 0 to 13 group the eleven points near the
        // four corners of the grid.
        spawnPoints.add( new GridPoint(mapBuffer + 0, mapBuffer + 0) );
        spawnPoints.add( new GridPoint(mapBuffer + 3, mapBuffer + 0) );
        spawnPoints.add( new GridPoint(mapBuffer + 0, mapBuffer + 3) );
       
        spawnPoints.add( new GridPoint(mapBuffer + 13, mapBuffer + 1) );
        spawnPoints.add( new GridPoint(mapBuffer + 11, mapBuffer + 0) );
        spawnPoints.add( new GridPoint(mapBuffer + 13, mapBuffer + 3) );
               
        spawnPoints.add( new GridPoint(mapBuffer + 0, mapBuffer + 12) );
        spawnPoints.add( new GridPoint(mapBuffer + 2, mapBuffer + 13) );
        spawnPoints.add( new GridPoint(mapBuffer + 13, mapBuffer + 13) );
        
        spawnPoints.add( new GridPoint(mapBuffer + 12, mapBuffer + 13) );
        spawnPoints.add( new GridPoint(mapBuffer + 10, mapBuffer + 13) );
        
        // Hides the objective until the first event cycle turns it on.
        show_objective = false;
    }
    
    
    /* Fired each draw cycle. Checks various conditions until a game event is met. */
    @Override
    public void checkConditionsForEvents(Canvas c) {
        
        //Show the objective on the first cycle
        if(introDialogue == true) {
            introDialogue = false;
            show_objective = true;
        }
        
        // Built before the spawning step, so the count lags by one cycle: it still reads 0/5 on
        // the cycle wave 1 appears.
        currentObjective = ("Defeat Waves (" + currentWave + "/" + totalWaves + ")");
        
        
        //Spawn the next wave once the current one is cleared
        if (currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
            currentWave++;
            // A fresh copy per wave lets getFurthestSpawn remove used points while spawnPoints
            // keeps all eleven for later waves.
            ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
            
            // currentWave % 3 gives 1, 2, 0, 1, 2 for waves 1 to 5. Waves 1 and 4 get one hammer,
            // waves 2 and 5 a hammer and two decrees, and wave 3 a hammer and a decree.
            if(currentWave%3 == 1) {
                enemy1 = spawnHammer("cannon", 1, spawnCopy);
            } else if (currentWave%3 == 2) {
                enemy1 = spawnHammer("cannon", 1, spawnCopy);
                enemy2 = spawnDecree("cannon", 1, spawnCopy);
                enemy3 = spawnDecree("cannon", 1, spawnCopy);                
            } else {
                enemy1 = spawnHammer("cannon", 1, spawnCopy);
                enemy2 = spawnDecree("cannon", 1, spawnCopy);  
            }            
        }
              
        
        //Check for the end of the last wave
        if (map.playerTargetsRemaining() == 0 && lastDialogue == false) {
            lastDialogue = true;
            
            //Prevent player from dying during the outro
            player.setInvulnerable();            
            waitTimer.storeTime();
        }
        
        //Wait for the timer, then mark the player victorious
        if (lastDialogue == true && !playerVictorious && waitTimer.getElapsed() > 2000) {
            playerVictorious = true;
            show_objective = false;
        }
        
        // Queued dialogue holds back the outro until dialogueList is empty; with nothing queued
        // this passes on the same cycle as victory.
        if(playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
            outroWaitTime = true;
        }
        
        
        //Gameover bools
        if(outroWaitTime && !gameOver) {
            gameOver = true;
            // Stamped with the map's game ticks, so the 1500 wait below is counted in ticks.
            eventWaitTimer.storeTime(map.getGameTicks());
            
            // Check wave mission completeness.
            checkWaveModeAchievements("wave_4");
            checkAchievements();
        }
        if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
            //Unlock next round, set next round, finish activity.
            unlockWaveMission("wave_5");
            setNextWave("wave_5");
            victorySplash("");
            finish();
        }
        
        super.checkConditionsForEvents(c);
    }
    
    
    /* Reset the mission state. */
    @Override
    public void resetMissionBooleans() {
        
        //Initialize basic mission booleans
        currentWave = 0;
        totalWaves = 5;
        introDialogue = true;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;
    }
    
    
    /* Return the spawn point furthest from the player, and remove. */
    private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
        int x1 = playerPos.getX();
        int y1 = playerPos.getY();
        
        // Seeds the best with the first entry, so the list must not be empty or get(0) throws.
        GridPoint g = spawns.get(0);
        int x = g.getX();
        int y = g.getY();
        float dist = (float)Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
        
        for(GridPoint gp : spawns) {
            x = gp.getX();
            y = gp.getY();
            float d = (float)Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
            // Strict comparison keeps the earlier point on ties. For example, with the player at
            // offsets (0,0), the point (13,13) at about 18.38 beats (12,13) at about 17.69.
            if( d > dist) {
                g = gp;
                dist = d;
            }
        }        
        // Removing the point from the caller's list makes the next spawn in the same wave pick
        // another point.
        spawns.remove(g);
        return g;
    }
    
    
    /* Get a random spawn point */
    private GridPoint getRandomSpawn() {
        // Subtracting one turns a roll of 1 to size into a zero-based index; nothing is removed.
        int x = dice.rollTotal(1, spawnPoints.size()) -1;
        GridPoint g = spawnPoints.get(x);
        return g;
    }
    
    
    /* Spawn an entity and return. */
    private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns) {
        // Every spawn helper follows these steps: take the furthest free point, build the entity
        // there, arm it, aim it at the player's square with thrust on, leash it to the player,
        // then add it to the grid.
        GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
        BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
        e.setWeaponLoadout(weapon, shots);        
        
        e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
        e.toggleThrust(true);
        e.setLeashingMidRange(player);        
        map.addEntityToGrid(e);
        return e;
    }    

    
    /* Spawn an entity and return. */
    private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns) {
        GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
        BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
        e.setWeaponLoadout(weapon, shots);        
        
        e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
        e.toggleThrust(true);
        e.setLeashingMidRange(player);        
        map.addEntityToGrid(e);
        return e;
    }
    
    
    /* Spawn an entity and return. */
    private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
        GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
        BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
        e.setWeaponLoadout(weapon, shots);        
        
        e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
        e.toggleThrust(true);
        e.setLeashingMidRange(player);        
        map.addEntityToGrid(e);
        return e;
    }
    
    
    /* Spawn an entity and return. */
    private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns) {
        GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
        BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
        e.setWeaponLoadout(weapon, shots);        
        
        e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
        e.toggleThrust(true);
        e.setLeashingMidRange(player);        
        map.addEntityToGrid(e);
        return e;
    }

    
    /* 
     *  MISSION TEXT 
     */
    
    
    private void dialogue_Intro() {
        // Appends four lines in speaking order to dialogueList, which the outro waits on.
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
        dialogueList.add(dialogue);
        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
        dialogueList.add(dialogue1);
        Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
        dialogueList.add(dialogue2);
        Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
        dialogueList.add(dialogue3);
    }
    
    
    private void dialogue_Last() {
        
        Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
        dialogueList.add(dialogue);
        Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
        dialogueList.add(dialogue1);         
    }


    /*
     * ONTOUCHEVENT METHOD
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Delegates to the base class and returns false, reporting the event as not consumed.
        super.onTouchEvent(me);

        return false;
    }
    
}
