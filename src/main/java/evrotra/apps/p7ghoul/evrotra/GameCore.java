/*
 * Runs one mission of a grid-based space shooter as an Android activity. onCreate measures the
 * screen and puts a GameSurface and a death screen into a ViewFlipper. The surface's own thread
 * first calls initializeGame, which loads sounds, reads the ship loadout from SharedPreferences,
 * builds the GridMap from the map file named in the launching intent and creates the UI entities.
 * After that the thread loops: it rebuilds layered draw lists, draws them, fires queued weapon
 * bursts, updates entities and hardpoint cooldowns, and checks for death. Touches arrive on the UI
 * thread in onTouchEvent, which finds the touched entity and then presses a UI button, queues a
 * hardpoint burst through the per-ship check methods, or turns the ship. Achievement and unlock
 * helpers write booleans to SharedPreferences and queue Dialogue entries, which pause play until
 * they are dismissed.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import junit.framework.Assert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The empty run and the onTouch that returns false satisfy Runnable and View.OnTouchListener. The
 * working loop is GameSurface.run, and touches are handled by onTouchEvent.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

    // weapon parameters
    protected static final int BOMB_COOLDOWN_RATE = 10000;
    /**
     * The cooldown rates here equal the base values loadPlayerShip writes as literals into
     * playerHardpointsCooldowns: 1100 for a rating-1 cannon, 1800 for a rating-1 buckshot, 3800
     * for a sniper, 10000 for a bomb and 3500 for a mine. Each value ending in _AI is smaller than
     * the player damage next to it, for example 5 against 15 for bombs.
     */
    protected static final int BOMB_DAMAGE = 15;
    protected static final int BOMB_DAMAGE_AI = 5;
    protected static final int BUCKSHOT_COOLDOWN_RATE = 1800;
    protected static final int BUCK_SHOT_DAMAGE = 1;
    protected static final int CANNON_COOLDOWN_RATE = 1100;
    protected static final int CANNON_SHOT_DAMAGE = 2;
    protected static final int MINE_COOLDOWN_RATE = 3500;
    protected static final int MINE_DAMAGE = 8;

    // player ship parameters
    protected static final float PLAYER_SHIP_THRUST_ACCELERATION = 1.0f;
    /**
     * These equal the acceleration 1 and time 300 that firingPlayerWeapons passes to
     * activateThruster for a side thruster. The 300 also matches the limit onTouchEvent uses to
     * shut the main thrust off.
     */
    protected static final int PLAYER_SHIP_THRUST_TIME = 300;

    // screen shake durations and magnitudes
    protected static final int SCREEN_SHAKE_FIRING_WEAPONS = 250;
    /**
     * Each duration constant pairs with the magnitude of the same name. startScreenShake takes
     * them as (duration, magnitude), and onTouchEvent passes 250 and 1 after a hardpoint fires,
     * the same values as the FIRING_WEAPONS pair. Durations are compared with differences of
     * map.getGameTicks(), and a magnitude is the largest random pixel offset added to the camera
     * point on each axis.
     */
    protected static final int SCREEN_SHAKE_MAG_FIRING_WEAPONS = 1;
    protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_BOSS = 9;
    protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_LARGE = 7;
    protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_MED = 4;
    protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_SMALL = 2;
    protected static final int SCREEN_SHAKE_MAG_TAKING_DAMAGE = 3;
    protected static final int SCREEN_SHAKE_SHIP_DEATH_BOSS = 900;
    protected static final int SCREEN_SHAKE_SHIP_DEATH_LARGE = 800;
    protected static final int SCREEN_SHAKE_SHIP_DEATH_MED = 550;
    protected static final int SCREEN_SHAKE_SHIP_DEATH_SMALL = 350;
    protected static final int SCREEN_SHAKE_TAKING_DAMAGE = 350;

    // thrusters cooldown
    protected static final int SIDE_THRUSTER_COOLDOWN_RATE = 500;

    /**
     * The sniper cooldown of 3800 matches the fixed entry loadPlayerShip adds for any slot whose
     * name contains "sniper", whatever digits the name holds.
     */
    protected static final int SNIPER_COOLDOWN_RATE = 3800;
    protected static final int SNIPER_SHOT_DAMAGE = 5;
    protected static final int SNIPER_SHOT_DAMAGE_AI = 3;

    /**
     * These flags are static, so they are shared by every GameCore instance in the process and
     * survive the activity being recreated.
     *
     * Static, so it applies to every instance.
     */
    public static boolean showHitBoxes = false;
    // When set, opening the map unlocks all missions, ships and hardpoints.
    public static boolean unlockCheatEnabled = false;

    /**
     * Written on the UI thread by GameSurface.onResume and onPause, and read by the loop thread at
     * the top of every pass. Because it is volatile, the false written by onPause reaches the
     * loop, which then leaves run so that the join in onPause can return.
     */
    volatile boolean gameIsRunning;
    // Game Booleans
    boolean gamePlayPaused = false;

    /**
     * While true, onTouchEvent ignores every touch, because map, player and the timers it uses are
     * created only by initializeGame on the loop thread. The loop clears it right after
     * initializeGame returns. onCreate and the retry button set it, so the next loop pass rebuilds
     * the whole mission.
     */
    boolean initializing = true;

    //The "0,0" grid position on the screen.
    public GridPoint firstGridToDraw;

    /**
     * Pixel position of the camera entity inside its grid square, shifted by screen shake while
     * one runs. createDrawList and the trail drawing subtract it from every screen coordinate, so
     * the view scrolls smoothly between whole 80-pixel squares instead of jumping a square at a
     * time.
     */
    public Point firstPointOffset;

    // UI Buttons
    public BasicEntity wireframe_bg;
    /**
     * Hidden together with the thrust and hardpoint buttons by disableHardpoints, and shown again
     * by enableHardpoints.
     */
    public BasicEntity wireframe;
    /**
     * Marker for the last touch that changed heading. createUI places it at (-100,-100), off
     * screen; onTouchEvent moves it to the touch point and sets its alpha to 255.
     */
    public BasicEntity indicator;

    // Main UI Elements
    public Bitmap healthBar;
    /**
     * Decoded in initializeGame. healthSplash draws healthBar_v over a boss bar on screens taller
     * than 500 pixels and healthBar_v_small otherwise, matching the bar lengths of 500 and 350.
     */
    public Bitmap healthBar_v;
    public Bitmap healthBar_v_small;

    /**
     * Passed unchanged into every Dialogue built by the achievement checks, so it must be set
     * before any milestone can be reached.
     *
     * map and gameContext are handed to every Dialogue created below, so they must be set before
     * any wave check runs.
     *
     * Map features
     */
    // Map Booleans
    //map objects
    // Map Variables
    public GridMap map;
    /**
     * Frame drawn over the minimap by drawMap. Its width centres it on the screen, and its height
     * together with the square size sets where its top edge lands.
     */
    public Bitmap mapBorder;
    // UI elements of the on-screen interface
    public BasicEntity mapButton;
    /**
     * Set to true when the map button is pressed, and reset to false by initializeGame.
     */
    public boolean mapButtonPressed;
    /**
     * Flipped by toggleMap on the UI thread. While it is true the loop draws the minimap on every
     * frame and sets gamePlayPaused, which stops entity updates, weapon fire and cooldown checks.
     */
    public boolean mapIsOpen = false;
    public String mapTileSet;
    /**
     * toggleMap stores the time on every open and close. With the map open, a touch on no entity
     * closes it only once getElapsed passes 500, so the touch that opened the map does not also
     * close it.
     */
    public Timer mapTimer;

    /**
     * Each hardpoint has a readyToFire flag that gates firing, a firing flag raised when it fires,
     * and a cooldown that stores gameCounter at that moment.
     *
     * Each timer is read with the current gameCounter; a hardpoint whose timer is null throws as
     * soon as its cooldown check runs.
     *
     * Timer used for cooldown effect on hardpoints.
     */
    //Interval timers:
    public TickTimer hardpoint1_cooldown;
    //Bool for if player initiated fire (by screen touch).
    public boolean hardpoint1_firing = false;
    /**
     * Only the methods below set these flags, and they only ever set them to true; once a
     * hardpoint is ready, its cooldown is no longer checked.
     */
    //The things-that-will-shoot booleans:
    //Bool for whether player is ready to fire again (if cooldown has expired).
    // Hardpoint Booleans
    //by default, hardpoints are not ready to fire
    public boolean hardpoint1_readyToFire = false;
    /**
     * Shots fired in the current burst. firePlayerWeapons adds one per call while
     * hardpoint1_firing is set and ends the burst when the count equals playerHardpointsRatings
     * index 0, so a cannon_3 fires three shots on three successive weapon frames.
     */
    public int hardpoint1_times_fired;

    /**
     * Same roles as the hardpoint 1 fields, for the second slot; index 1 of the hardpoint, rating
     * and cooldown lists belongs to it.
     */
    public TickTimer hardpoint2_cooldown;
    public boolean hardpoint2_firing = false;
    /**
     * A true value stops the cooldown check for that slot until something outside these methods
     * sets it false again.
     */
    //by default, hardpoints are not ready to fire
    public boolean hardpoint2_readyToFire = false;
    /**
     * Shots in the current burst of hardpoint 2, compared with rating index 1.
     */
    public int hardpoint2_times_fired;

    /**
     * Third slot. Only ships whose check and reset methods handle button 3 ever fire it.
     */
    public TickTimer hardpoint3_cooldown;
    public boolean hardpoint3_firing = false;
    //by default, hardpoints are not ready to fire
    public boolean hardpoint3_readyToFire = false;
    /**
     * Shots in the current burst of hardpoint 3, compared with rating index 2.
     */
    public int hardpoint3_times_fired;

    /**
     * Fourth slot, tied to index 3 of the hardpoint, rating and cooldown lists.
     */
    public TickTimer hardpoint4_cooldown;
    public boolean hardpoint4_firing = false;
    //by default, hardpoints are not ready to fire
    public boolean hardpoint4_readyToFire = false;
    /**
     * Shots in the current burst of hardpoint 4, compared with rating index 3.
     */
    public int hardpoint4_times_fired;

    /**
     * Slots 5 and 6 are fired only by the pr_nova and pr_yidilzi check methods, and only those two
     * ships have hull offsets for them in firePlayerWeapons.
     */
    public TickTimer hardpoint5_cooldown;
    public boolean hardpoint5_firing = false;
    /**
     * Has no initializer, so it holds Java's default false until initializeGame sets it to true
     * along with the other five ready flags.
     */
    public boolean hardpoint5_readyToFire;
    /**
     * Shots in the current burst of hardpoint 5, compared with rating index 4.
     */
    public int hardpoint5_times_fired;

    /**
     * Sixth slot, tied to index 5 of the hardpoint, rating and cooldown lists.
     */
    public TickTimer hardpoint6_cooldown;
    public boolean hardpoint6_firing = false;
    /**
     * Also false by default until initializeGame runs.
     */
    public boolean hardpoint6_readyToFire;
    /**
     * Shots in the current burst of hardpoint 6, compared with rating index 5.
     */
    public int hardpoint6_times_fired;

    /**
     * Buttons 1 to 4 pair with hardpoints 1 to 4; their spritesheet name is rebuilt from a
     * position prefix plus the hardpoint's entry in playerHardpoints.
     *
     * Button N pairs with hardpointN_cooldown, hardpointN_readyToFire and index N-1 of
     * playerHardpoints and playerHardpointsCooldowns.
     */
    //Hardpoint buttons
    public BasicEntity hardpointButton1 = null;
    /**
     * Created in createUI. initializeGame sets them to null again before it calls createUI, so
     * they are non-null only once an initialization has finished.
     */
    public BasicEntity hardpointButton2 = null;
    public BasicEntity hardpointButton3 = null;
    public BasicEntity hardpointButton4 = null;
    public BasicEntity hardpointButton5 = null;
    /**
     * Buttons 5 and 6 are created for every ship. disableHardpoints and enableHardpoints touch all
     * six buttons, so all six must exist before either is called.
     */
    public BasicEntity hardpointButton6 = null;

    //Weapon hardpoints
    //Player ship hardpoints
    public ArrayList<String> playerHardpoints;
    /**
     * Minimum gameCounter ticks between bursts, per hardpoint. A hardpoint becomes ready only once
     * elapsed time is strictly greater than this.
     *
     * Entry i is the cooldown for hardpoint i+1, in the same order as playerHardpoints, so the two
     * lists must stay aligned by index.
     *
     * Index N-1 here is the cooldown compared against hardpointN_cooldown's elapsed count.
     */
    //how many ticks to complete the cooldown
    //ALWAYS CORRESPONDS WITH THE ArrayList<String> HARDPOINTS
    public ArrayList<Integer> playerHardpointsCooldowns;
    /**
     * Number parsed from each slot's hardpoint name by loadPlayerShip, or 1 when the name has no
     * digits. It sets both the length of a firing burst and the cooldown, so cannon_2 fires two
     * shots and then waits 2750 ticks.
     */
    public ArrayList<Integer> playerHardpointsRatings;
    /**
     * Read from the ship's preferences with a default of 4. loadPlayerShip still reads all six
     * slots whatever this value is.
     */
    public int playerNumHardpoints;

    /** Player attributes */
    public BasicEntity player;
    /**
     * Stored each time a dialogue is advanced or closed. The loop sets playerCanTurn back to true
     * once this timer reports more than 250, so the tap that dismissed a dialogue does not also
     * steer the ship.
     */
    public Timer playerCanTurnTimer = new Timer();
    /**
     * Reset to false by initializeGame. While it is true, objectiveSplash draws nothing.
     */
    public boolean playerVictorious;
    // Player
    public int playershipEngine;
    /**
     * Picks which check_*_HardpointsForFiring method can fire. It is compared exactly, so a value
     * matching none of them never fires a hardpoint.
     *
     * Ship type of the player, also used as the name of its wave preferences.
     *
     * Each check method acts only when this equals its own ship id ("pr_nova", "pr_yidilzi",
     * "vc_harrasser", "vc_guard", "vc_cruiser" or "rf_decree"). So calling all six methods with
     * the same wave unlocks at most one achievement. It must be non-null whenever a milestone wave
     * string is passed, because every check compares wave first and reads this field only when
     * wave matches.
     *
     * Compared with equals() against fixed ship strings, so it must be non-null once a milestone
     * wave is reached.
     *
     * Matched by exact, case-sensitive equals against names such as "pr_frigate". A name not
     * listed in a branch makes that hardpoint fire nothing.
     */
    //Player ships
    //format: faction_class (e.g.: vc_cruiser)
    //WARNING: playershipType must be in lowercase,
    //as these Strings are compared against typed names, ie:
    //playershipType.equals("pr_nova")
    //"Selfish Sister" ISN'T THE SAME THING AS "selfish_sister"!
    public String playershipType = "gobetween";
    public int prevPlayerXLoc;
    public int prevPlayerYLoc;
    /**
     * Persistent death count. getSavedStatistics loads it in onCreate, and checkDeathConditions
     * adds one per death and writes it straight back to the playerDeaths preferences.
     */
    public int totalPlayerDeaths;

    /**
     * Sky image. createUI adds it to grid square (0,1), and createDrawList puts it first into
     * drawList0 on every frame at (0,0), sized to its own width and height, so it lies under
     * everything else.
     */
    public BasicEntity backdrop;
    /**
     * Cleared by initializeGame. healthSplash draws the first boss bar only while
     * show_boss1_health is true, this entity is non-null and it is not dead.
     */
    public BasicEntity bossEntity1;
    /**
     * The second boss bar is drawn six pixels to the left of the first, under the same three
     * conditions.
     */
    public BasicEntity bossEntity2;
    // Camera
    //VISUAL GRAPHICAL ELEMENTS
    private BasicEntity camera;
    /**
     * UI button in grid square (0,0). Touching it starts thrust unless thrust is already on or the
     * touch is an ACTION_UP.
     */
    public BasicEntity thrustButton;
    /**
     * Given the tick count when thrust starts. onTouchEvent turns thrust off once its elapsed
     * value passes 300; that check is made only while touch events arrive.
     */
    public TickTimer thrustShutdownTimer;

    /**
     * Achievement checks append to this list, so it must be created before any check runs; entries
     * are queued in the order the checks fire.
     *
     * Announcements queued by the checks are only appended here, never removed. It must be
     * non-null before the first milestone wave is checked.
     *
     * Unlock dialogues are only appended here. The checks never remove them.
     */
    // Dialogues
    public LinkedList<Dialogue> dialogueList = new LinkedList<Dialogue>();
    /**
     * Null whenever no next button is on screen. The loop creates it when dialogueList becomes
     * non-empty, and kills it and sets it back to null once the list empties; createUI also resets
     * it to null.
     */
    public BasicEntity dialogueNextButton;

    /**
     * Layers are drawn in ascending number, so higher lists cover lower ones.
     */
    // Draw Lists
    public LinkedList<drawEntity> drawList0;
    /**
     * Besides layer-1 entities, this list also receives entity trails (draw types 1 and 2) and the
     * map border pieces, in the order createDrawList finds them.
     */
    public LinkedList<drawEntity> drawList1;
    public LinkedList<drawEntity> drawList2;
    public LinkedList<drawEntity> drawList3;
    /**
     * drawList4 to drawList6 hold screen-space UI entities from grid square (0,0). Layers 4 and 5
     * are drawn before the health bar and text splashes, and layer 6 after them, on top of
     * everything.
     */
    public LinkedList<drawEntity> drawList4;
    public LinkedList<drawEntity> drawList5;
    public LinkedList<drawEntity> drawList6;
    /**
     * Handshake between drawing and list building. drawEntities clears the lists and sets this to
     * true after a drawn frame, and the loop clears it before rebuilding. So createDrawList runs
     * once per drawn frame, always into lists that were just emptied.
     */
    public boolean newDrawListsNeeded = true;

    // Timers
    public TickTimer eventWaitTimer;
    /**
     * Passed to every hardpoint timer's getElapsed, so all cooldowns are measured against this one
     * counter.
     *
     * gameCounter is the tick clock passed to TickTimer.getElapsed for hardpoint cooldowns.
     */
    // A continually increasing variable. Useful for controlling time intervals.
    // Game Counter
    //General game logic
    //a simple counter for updating the elapsed time
    public int gameCounter = 0;
    // Timers
    public Timer gameTimer = new Timer();
    /**
     * Each spawner built in loadMap is appended here and also added to the grid, so both refer to
     * the same object. The shown code only appends to this list. It must therefore already hold a
     * list before loadMap reaches a spawner code, and a second load adds to whatever the list
     * already contains. The "1" and "2" spawner codes build the same entity name and differ only
     * in the spawner type, "timer" or "sequential".
     */
    // Lists
    // list of all the active spawners in this level
    public LinkedList<BasicEntity> spawnerList;

    /**
     * Gate for the touch ripple. onTouchEvent adds a ui_click entity only while this is true, and
     * then clears it. updateUI sets it again once ui_click_tick_timer has run longer than
     * ui_click_cooldown. It starts false, so the first ripple waits for the first updateUI.
     */
    public boolean ui_click_off_cooldown;
    /**
     * Given map.getGameTicks() when a ripple is shown; updateUI reads it back with the current
     * tick count.
     */
    public TickTimer ui_click_tick_timer;

    /**
     * Length of the current shake in game ticks. startScreenShake uses it to decide whether a new
     * request may replace a running shake.
     */
    private int screenShakeDuration = 1000;
    /**
     * Largest random offset, in pixels, added to the camera point on each axis while shaking.
     */
    private int screenShakeMagnitude = 0;
    /**
     * Holds the tick count when the current shake began; the loop compares its elapsed value with
     * screenShakeDuration.
     */
    private TickTimer screenShakeTimer;
    // Screen Shake
    private boolean screenShaking = false;

    /**
     * Map-file column and row of the "ppp" code, without the buffer. createUI adds mapBuffer when
     * it places the player. If the file has no "ppp", both keep their previous values, which are 0
     * on a fresh activity.
     */
    public int player_start_x;
    public int player_start_y;

    /**
     * Current music stream volume divided by its maximum, for example 9 of 15 gives 0.6.
     * loadSounds computes it once; the play methods pass fixed volumes to SoundPool.
     */
    private float volume;
    private float maxVolume;
    private float actVolume;

    //Sound Effects:
    private SoundPool soundPool;
    /**
     * Obtained in loadSounds to read the music stream's current and maximum volume.
     */
    private AudioManager audioManager;
    //Music:
    //Sound for the game.
    //game variables
    private MediaPlayer bg_mediaplayer;

    /**
     * Credits text, split into lines at \n by drawMultilineText. The empty string means nothing is
     * drawn.
     */
    public String creditsText = "";

    /**
     * onCreate shows one of these on the death screen. The tip is chosen once per activity, so
     * every death in the same activity shows the same tip.
     */
    private String[] death_tips = {"If a mission is difficult, try modifying or changing your ship in the Hangar.",
                                    "If you get stuck on a mission, try experimenting with a new ship or new weapons.",
                                    "More powerful weapons fire more slowly, and may not always be the best choice.",
                                    "Avoid engaging when your shields are down, hull damage is permament!",
                                    "Use terrain to block enemy fire.",
                                    "Bombs can be effective against slow moving or large targets.",
                                    "Each minelayer you equip can deploy up to three concurrent mines.",
                                    "Smaller ships may be weaker, but they are much more maneuverable.",
                                    "Shields recharge if you haven't taken damage recently.",
                                    "Your hull points are displayed as a green bar along the top of the screen.",
                                    "Your shields are displayed as a blue bar along the top of the screen.",
                                    "You can always pause your game by opening the map.",
                                    "Unlock unique ships and weapons by completing missions.",
                                    "Some weapons are more powerful in different situations."
            };

    /**
     * Cell size in pixels. Much of the code writes 80 as a literal (loadMap, createDrawList,
     * checkForTouchedEntity, the trail drawing), so changing this field alone does not change the
     * cell size.
     */
    public final int GRID_SIZE = 80;
    /**
     * With cells of GRID_SIZE 80, a 35 by 35 map spans 35 * 80 = 2800 units on each side.
     */
    //map dimensions
    public GridPoint MAP_SIZE = new GridPoint(35, 35);

    //Random numbers
    public DiceRoller dice = new DiceRoller(1, 10);

    /**
     * Set by enableCinematicMode and cleared by disableCinematicMode. While it is set, cooldown
     * checks stop, the player health bar is hidden and the Reset methods switch a button sprite to
     * its ready image.
     */
    private boolean cinematicModeEnabled = false;

    /**
     * Shared by all four hardpoints and every ship type, and never cleared in the methods below.
     *
     * This is set by the first cinematic-mode sprite swap and stops further swaps while it stays
     * true.
     */
    //only switch the spritesheet states once when the cinematic is triggered
    private boolean changedHardpointSprites = false;

    /**
     * Forces the death sequence in checkDeathConditions without the ship dying; the retry button
     * resets it. The death achievements are counted only when the player entity itself is dead.
     */
    public boolean playerLoses = false;
    /**
     * Set once the death screen has been requested, so checkDeathConditions swaps the music and
     * flips the views only once per death; the retry button clears it.
     */
    public boolean atDeathScreen = false;

    private Timer testTimer = new Timer();
    private int timeCounter = 0;
    private float totTime = 0.0f;
    /**
     * Resource name of the chosen background track, read by currentSongSplash.
     */
    private String currentSong = "";

    /**
     * Makes loadSounds a one-time step per activity instance, so a retry keeps the existing
     * SoundPool and sound ids.
     */
    private boolean soundsAlreadyLoaded = false;
    /**
     * Lets the loop call setLooping and start on its first pass only. The retry button starts its
     * new track itself.
     */
    private boolean sound_bg_started = false;
    /**
     * Sample id returned by SoundPool.load. The load listener sets the _loaded flags from fixed
     * sample ids 1 to 7, the order in which loadSounds loads the seven clips. Until a flag is set,
     * its play method only logs.
     */
    private int sound_cannon_id = 0;
    private boolean sound_cannon_loaded = false;
    private int sound_buckshot_id = 0;
    private boolean sound_buckshot_loaded = false;
    private int sound_explosion1_id = 0;
    private boolean sound_explosion1_loaded = false;
    private int sound_explosion2_id = 0;
    private boolean sound_explosion2_loaded = false;
    private int sound_explosion3_id = 0;
    private boolean sound_explosion3_loaded = false;
    private int sound_explosion4_id = 0;
    private boolean sound_explosion4_loaded = false;
    private int sound_sniper_id = 0;
    private boolean sound_sniper_loaded = false;

    /**
     * Latches the first frame on which checkDeathConditions sees a death, so the death is counted
     * and its achievements checked only once. It also makes the loop skip its shake-aware camera
     * step.
     */
    public boolean playerHasDied = false;
    /**
     * Set when a touch turned the ship outside a dialogue; cleared at the start of every handled
     * touch event.
     */
    public boolean lastTouchChangedHeading = false;
    /**
     * Result of the last hardpoint check that ran. It is cleared at the start of each touch event
     * and assigned by each check in turn.
     */
    public boolean lastTouchFiredWeapons = false;

    /**
     * Mine limit from the loadout. dropMine refuses to deploy while the player already has this
     * many mines out.
     */
    private int maxPlayerMines = 0;

    /**
     * Mirrors whether dialogueList has entries, updated by the loop on each frame. It hides the
     * objective text and keeps turning from setting lastTouchChangedHeading.
     */
    public boolean dialogueShowing = false;
    /**
     * When false, healthSplash skips the player's hull and shield bars; the boss bars are
     * unaffected.
     */
    public boolean show_player_health = true;
    /**
     * Enables objectiveSplash, which still hides the text while a dialogue shows or after victory.
     */
    public boolean show_objective = false;
    /**
     * Cleared when a dialogue is advanced, so the same tap cannot steer. The loop restores it once
     * playerCanTurnTimer passes 250.
     */
    public boolean playerCanTurn = true;
    /**
     * Drawn near the top centre of the screen by objectiveSplash.
     */
    public String currentObjective = "";
    // bosses
    public boolean show_boss1_health = false;
    /**
     * Enables the second boss bar; initializeGame clears both boss flags.
     */
    public boolean show_boss2_health = false;

    /**
     * Minimum ticks between ripples: 300 after a fresh press and 100 while dragging.
     */
    int ui_click_cooldown = 0;
    /**
     * Loop thread, started by GameSurface.onResume and joined and cleared by onPause.
     */
    Thread gameThread = null;

    // INTERNAL DRAWING INFORMATION
    boolean drawingColor = false;
    /**
     * Colour drawEntities fills the whole canvas with between layer 3 and layer 4, but only while
     * drawingColor is true. setDrawColor changes only this value, not the flag.
     */
    int color = 0;
    /**
     * Variables with current game context
     *
     * Handed to each Dialogue alongside map. The preferences below are read through the Activity
     * itself, not through this context.
     *
     * Passed to every BasicEntity created here, so it must be set before any weapon fires.
     */
    // Other android items.
    Context gameContext;
    /**
     * Default display, read once in onCreate for the screen size.
     */
    Display gameScreen;
    /**
     * Surface holder captured in the GameSurface constructor; the loop locks and posts its
     * canvases through it.
     */
    SurfaceHolder holder;
    /**
     * Must be set before loadMap runs, because it determines mapBuffer and is passed on to GridMap
     * together with screenHeight. A width of 0 still gives a buffer of 10 cells.
     */
    // descriptive variables
    int screenWidth;
    //screen dimensions
    int screenHeight;
    /**
     * Number of extra grid cells kept on each side of the loaded map. loadMap computes it as (2 *
     * screenWidth) / 80 + 10 with integer division. A 1280-wide screen gives 2560 / 80 + 10 = 42,
     * and an 1100-wide screen gives 2200 / 80 = 27 (truncated) + 10 = 37. It is added twice to
     * each MAP_SIZE axis and once to every entity coordinate, so it must be computed before
     * either. The divisor is the same 80 that is passed to GridMap.
     *
     * This is the count of grid squares on each side of the map that lie outside the playable
     * area. Grid coordinates include it, and drawMap shows only one square of it.
     */
    int mapBuffer;
    /**
     * Density ratio: densityDpi divided by DENSITY_DEFAULT (160), so a 320 dpi screen gives 2.0.
     */
    float dpiScale;

    //Class Variables:
    GameSurface v;

    /**
     * Child 0 is the GameSurface and child 1 is the death screen. showPrevious from the game and
     * showNext from the death screen both wrap around, so each call switches to the other child.
     */
    ViewFlipper vf;
    /**
     * Death screen layout holding the background image, a tip text and the exit and retry buttons,
     * added in that order.
     */
    private RelativeLayout deathScreen;
    private ImageView deathScreen_bg;

    /**
     * Reads the death count first, measures the screen and builds both flipper children. The game
     * itself does not start here. onResume starts the loop thread, and its first pass runs
     * initializeGame because initializing is true.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get all of the statistics saved to the phone
        getSavedStatistics();

        // densityDpi is an int, so dividing by a float keeps the fraction: 240 / 160f gives 1.5
        // rather than 1.
        dpiScale = ( getApplicationContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        gameScreen = getWindowManager().getDefaultDisplay();
        // Display.getSize arrived in API 13, and older devices fall back to the deprecated
        // getWidth and getHeight. Either way, the result is the display area that every
        // screen-size calculation in this class is based on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            gameScreen.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = gameScreen.getWidth();
            screenHeight = gameScreen.getHeight();
        }
        // The flipper becomes the content view, so exactly one of its two children fills the
        // screen at a time.
        vf = new ViewFlipper(this);

        // The SurfaceView on which the whole game is drawn. Its constructor also keeps the screen
        // on while this activity's window is shown.
        v = new GameSurface(this);
        vf.addView(v);

        deathScreen = new RelativeLayout(this);
        deathScreen_bg = new ImageView(this);
        deathScreen_bg.setBackgroundResource(R.drawable.bg_backdrop_gameover);
        deathScreen.addView(deathScreen_bg);

        // Retry flips back to the game and makes the loop rebuild the mission. The loop thread
        // keeps running, so initializeGame runs on its next pass with a new map, new lists and new
        // timers.
        ImageView retryBtn = new ImageView(this);
        retryBtn.setAdjustViewBounds(true);
        retryBtn.setBackgroundResource(R.drawable.ui_retry_btn);
        retryBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // From the death screen at child 1, showNext wraps around to the game surface at
                // child 0.
                vf.showNext();
                // Does nothing in this class. It is public, so a subclass can put mission-specific
                // resets in it.
                resetMissionBooleans();
                // The loop's next pass calls initializeGame again, which replaces the map, the
                // lists, the timers and all hardpoint state.
                initializing = true;
                playerHasDied = false;
                playerLoses = false;
                atDeathScreen = false;

                // restart the music with a random track
                bg_mediaplayer.stop();
                // The old player was stopped on the line above and is released before the field is
                // replaced. MediaPlayer.create returns a player that is already prepared, so start
                // can follow directly.
                bg_mediaplayer.release();
                // Same 1-to-14 track table as loadSounds, so a retry starts a freshly rolled
                // track.
                int rnd = dice.rollTotal(1,14);
                switch (rnd) {
                    case 1: currentSong = "dst_aurora"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_aurora);  break;
                    case 2: currentSong = "dst_blazeon"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_blazeon);  break;
                    case 3: currentSong = "dst_brokentrust"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_brokentrust);  break;
                    case 4: currentSong = "dst_bythefield"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_bythefield);  break;
                    case 5: currentSong = "dst_causeway"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_causeway);  break;
                    case 6: currentSong = "dst_daselectron"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_daselectron);  break;
                    case 7: currentSong = "dst_clubnight"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_clubnight);  break;
                    case 8: currentSong = "dst_angrymod"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_angrymod);  break;
                    case 9: currentSong = "dst_deceptive"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_deceptive);  break;
                    case 10: currentSong = "dst_dredge"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_dredge);  break;
                    case 11: currentSong = "dst_drumnbasic"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_drumnbasic);  break;
                    case 12: currentSong = "dst_electrode"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrode);  break;
                    case 13: currentSong = "dst_electrorock"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrorock);  break;
                    case 14: currentSong = "dst_flyingcobra"; bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_flyingcobra);  break;
                    default:
                        break;
                }
                // The retry track loops at 0.4 on both channels, the same volume loadSounds uses.
                bg_mediaplayer.setLooping(true);
                bg_mediaplayer.setVolume(0.4f, 0.4f);
                bg_mediaplayer.start();

                // Returning false leaves the touch unconsumed; the view has already switched
                // above.
                return false;
            }
        });

        // Exit sits at the bottom left of the death screen and retry at the bottom right.
        ImageView exitBtn = new ImageView(this);
        exitBtn.setAdjustViewBounds(true);
        exitBtn.setBackgroundResource(R.drawable.ui_exit_btn);
        exitBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Ends the activity. onPause, which stops the loop, and onDestroy, which releases
                // audio, follow through the activity lifecycle.
                finish();

                return false;
            }
        });

        // The tip is added before the buttons, so a button draws over the text if they overlap.
        TextView tips = new TextView(this);
        // rollTotal(1, n) - 1 turns a 1-based roll into an array index; a roll of 14 selects
        // death_tips[13], the last of the 14 tips.
        int r = dice.rollTotal(1,death_tips.length)-1;
        tips.setText("Tip: " + death_tips[r]);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the horizontal centring comes from this layout rule. The vertical position is set
        // with setY after setContentView.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        tips.setLayoutParams(params);
        // The size is in raw pixels, so the tip has the same pixel height on every screen density.
        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
        deathScreen.addView(tips);
        // Children are added background first, so each later view draws over the earlier ones.
        deathScreen.addView(exitBtn);
        deathScreen.addView(retryBtn);
        vf.addView(deathScreen);

        // Every BasicEntity and Dialogue is created with gameContext, so it must be set before the
        // loop thread starts in onResume.
        gameContext = this;
        setContentView(vf);
        // Positions are absolute pixels derived from the measured screen size. On a 1280x720
        // screen the tip sits at y 520, retry at (1030, 600) and exit at (50, 600).
        tips.setY(screenHeight - 200);
        retryBtn.setX( (screenWidth-200) - 50 );
        retryBtn.setY( (screenHeight - 100) - 20 );
        exitBtn.setX( 50 );
        exitBtn.setY( (screenHeight - 100) - 20);

        // Makes the first loop pass run initializeGame; touches are ignored until that has
        // finished.
        initializing = true;

    }


    /**
     * Back ends the activity instead of stepping through the flipper. Every other key gets the
     * default Activity handling.
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish(); return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }



	/**
	 * Handles each pointer of the event in turn. A touch on an entity goes to a UI button or,
	 * while play is not paused, to thrust and hardpoint fire. A touch on nothing turns the ship or
	 * closes the map. Once a hardpoint fires, the method returns at once, so later pointers of the
	 * same event are skipped.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// map, player and the timers are null until initializeGame has run on the loop thread, so
		// nothing below may run before that.
		if (!initializing) { //Ignore touches until initialization is done
			lastTouchChangedHeading=lastTouchFiredWeapons=false; //Set again below where appropriate.
			// getActionMasked describes the whole event, so every pointer of a multi-touch event
			// is handled as if it had made that same action.
			int pointerCount = me.getPointerCount();
			for(int i=0; i<pointerCount;i++)
			{
				// Screen pixel coordinates of pointer i, used for the ripple, the hit test and the
				// new heading.
				float xpos=me.getX(i);
				float ypos=me.getY(i); 
				
				// A ripple is built for every pointer, but it is added to the grid only when the
				// cooldown allows. It lives in grid square (0,0) with the touch point as its pixel
				// position, like the other screen-space UI entities.
				BasicEntity ui_click = new BasicEntity("ui_click",map,new GridPoint(0,0),new Point((int)xpos,(int)ypos),gameContext);
				// No ripples are shown while paused, for example while the map or a dialogue is
				// up.
				if(gamePlayPaused==false){
					if(me.getActionMasked()==MotionEvent.ACTION_DOWN)
					{							
						if(ui_click_off_cooldown==true)
						{
							// Starts the ripple cooldown at the current tick count; updateUI
							// re-opens the gate once the elapsed value passes ui_click_cooldown.
							ui_click_tick_timer.storeTime(map.getGameTicks());
							ui_click_off_cooldown=false;
							ui_click_cooldown=300; //Longer cooldown for a fresh press
							map.addEntityToGrid(ui_click);
						}
					}
					
					else if(me.getActionMasked()==MotionEvent.ACTION_MOVE)
					{							
						if(ui_click_off_cooldown==true)
						{
							// Dragging uses the short cooldown, so a moving finger leaves at most
							// one ripple per 100 ticks.
							ui_click_tick_timer.storeTime(map.getGameTicks());
							ui_click_off_cooldown=false;
							ui_click_cooldown=100; //Short-cooldown mode
							map.addEntityToGrid(ui_click);
						}
					}
				}
				
					///////////////////////////////////////		
					if(player.getThrustActive()==true)		
						if(me.getActionMasked()==MotionEvent.ACTION_UP)		
							player.toggleThrust(false);					
					///////////////////////////////////////		
					if(player.getThrustActive()==true)				
						if(thrustShutdownTimer.getElapsed(map.getGameTicks())>300) //Shut thrust down once it has run too long.	
						{												
							// Thrust stops when the finger lifts, or once it has run more than 300
							// ticks since thrustShutdownTimer was stored; both checks happen only
							// inside touch events.
							player.toggleThrust(false);		
						}					
					///////////////////////////////////////
					
					BasicEntity u = checkForTouchedEntity(xpos,ypos);
					// A null result means the touch hit no touchable entity, and that case falls
					// to the turning branch further down.
					if(u!=null) {
						String type = u.getEntityType();

						if(type.equals("ui_dialogueNextButton"))
						{
							// Advancing needs a fresh ACTION_DOWN and a queued dialogue, so
							// dragging across the button does not skip lines.
							if(me.getActionMasked()==MotionEvent.ACTION_DOWN && !dialogueList.isEmpty())
							{
								// If the head Dialogue still has lines it moves to its next line;
								// otherwise it is dropped, and the loop kills the next button once
								// the whole list is empty.
								if(dialogueList.peek().getDialogue().iterator().hasNext()==true) dialogueList.peek().setNextDialogue();
								else dialogueList.remove();
								// Blocks steering until playerCanTurnTimer passes 250, so the same
								// tap does not also turn the ship.
								playerCanTurn=false;
								playerCanTurnTimer.storeTime();
							}
							
						}
						
					
					// A dead player can still advance dialogues but can no longer open the map,
					// thrust or fire.
					if(map.getPlayerIsAlive())
					{
						if(type.equals("ui_mapButton"))
							if(me.getActionMasked()==MotionEvent.ACTION_DOWN)
								if(dialogueList.isEmpty()) {
									// The map opens only on a fresh press, and only when no
									// dialogue is queued.
									mapButtonPressed=true;
									ui_click.setAlpha(0); //So it does not show on the map
									// toggleMap flips mapIsOpen; on its next frame the loop draws
									// the minimap and pauses gameplay.
									toggleMap();
								}
		
				// While paused, neither thrust nor hardpoints respond, even though the hit test
				// can still find their buttons.
				if(!gamePlayPaused){
					
		if(type.equals("ui_thrustButton") && !player.getThrustActive() && me.getActionMasked()!=MotionEvent.ACTION_UP)
		{
			// Thrust starts on any action except ACTION_UP and only if it is not already on, so
			// holding the button does not restart thrustShutdownTimer.
			player.toggleThrust(true);
			thrustShutdownTimer.storeTime(map.getGameTicks());
		}
					
		// Each check returns true only if playershipType equals its own ship name and the touched
		// button's slot was ready, so at most one check can fire per touch. The first one that
		// fires shakes the screen with magnitude 1 for 250 ticks and ends the handling of the
		// whole event.
		if((lastTouchFiredWeapons=check_PR_Frigate_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Procyon_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Ross_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Shoemaker_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Nova_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Yidilzi_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}


		if((lastTouchFiredWeapons=check_VC_Harrasser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_VC_Guard_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_VC_Cruiser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		if((lastTouchFiredWeapons=check_SV_Seeker_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Stinger_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Scavenger_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Cruiser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		
		if((lastTouchFiredWeapons=check_RF_Decree_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_RF_Hammer_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_RF_Phantom_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		if((lastTouchFiredWeapons=check_Confidence_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		// When no check fires, for example on a button still cooling down or with a ship type none
		// of them names, handling moves on to the next pointer.
		if((lastTouchFiredWeapons=check_Selfish_Sister_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
				}
					}
					}
					else if(xpos>250 && !gamePlayPaused && playerCanTurn)
					{									
						// The heading is the vector from the screen centre to the touch point: on
						// a 1280x720 screen, a touch at (1000, 300) gives (360, -60). Touches at x
						// 250 or less never turn the ship.
						player.setTargetHeading(new Heading(xpos-screenWidth/2,ypos-screenHeight/2));									
						ui_click.setAlpha(0); //Hide the click effect when turning								
						Point p=new Point();
						p.x=(int)xpos;
						p.y=(int)ypos;
						// The indicator moves to the exact touch point and becomes fully opaque.
						indicator.setX(p.x);
						indicator.setY(p.y);
						indicator.setAlpha(255); //make visible
						if(dialogueShowing==false) lastTouchChangedHeading=true;
					}
					else if(mapIsOpen) if(mapTimer.getElapsed()>500) toggleMap(); //Touch screen to leave map.
			}
		}
		// With the map open, gamePlayPaused is true, so a touch on nothing skips the turning
		// branch above and closes the map instead, once mapTimer passes 500. The method returns
		// false on every path.
		return false;
	}    
	
		/**
		 * For pr_frigate, a tap on a ready hardpoint button 1 to 4 starts its burst. It sets the
		 * firing flag for firePlayerWeapons, clears the ready flag, records gameCounter as the
		 * start of the cooldown and shows the cooldown sprite. Reset_HardpointCooldowns_PR_Frigate
		 * later makes the slot ready again. Returns false for other ships, for other buttons and
		 * for slots still cooling down.
		 */
		private boolean check_PR_Frigate_HardpointsForFiring(String type)
		{
			if(playershipType.equals("pr_frigate")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						// The firing flag is used by firePlayerWeapons on the next frame where
						// gameCounter % 5 is 0.
						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						// Cooldowns are measured against gameCounter, which does not advance while
						// paused, so time spent on the map or in dialogues does not count toward a
						// cooldown.
						hardpoint1_cooldown.storeTime(gameCounter);
						// Every weapon type shows this same cooldown sprite. The ready sprite, set
						// by the Reset method, depends on the slot and the weapon name.
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				// The button tests run in order. A tap on button 1 while it is cooling down falls
				// through to the later tests, which cannot match the same name.
				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			// Reached for other ship types and for taps that did not fire.
			return false;
		}
		
		
		/**
		 * Same four-button pattern as the frigate check, for rf_hammer. Its ready sprites come
		 * from Reset_HardpointCooldowns_RF_Hammer.
		 */
		private boolean check_RF_Hammer_HardpointsForFiring(String type)
		{
			if(playershipType.equals("rf_hammer")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		/**
		 * rf_decree has a single hardpoint, so only button 1 can fire; taps on buttons 2 to 6
		 * return false.
		 */
		private boolean check_RF_Decree_HardpointsForFiring(String type)
		{
			if(playershipType.equals("rf_decree")) { //Single hardpoint
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}
			}			
			return false;
		}
		
		
		
		/**
		 * Four-button pattern for rf_phantom.
		 */
		private boolean check_RF_Phantom_HardpointsForFiring(String type)
		{
			if(playershipType.equals("rf_phantom")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		
		/**
		 * Four-button pattern for sv_cruiser, which is separate from the vc_cruiser check further
		 * down.
		 */
		private boolean check_SV_Cruiser_HardpointsForFiring(String type)
		{
			if(playershipType.equals("sv_cruiser")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		/**
		 * sv_scavenger fires from buttons 1 and 2 only.
		 */
		private boolean check_SV_Scavenger_HardpointsForFiring(String type)
		{
			if(playershipType.equals("sv_scavenger")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		/**
		 * sv_stinger fires from buttons 1 and 2 only.
		 */
		private boolean check_SV_Stinger_HardpointsForFiring(String type)
		{
			if(playershipType.equals("sv_stinger")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		/**
		 * sv_seeker has a single hardpoint, on button 1.
		 */
		private boolean check_SV_Seeker_HardpointsForFiring(String type)
		{
			if(playershipType.equals("sv_seeker")) { //Single hardpoint
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}
			}			
			return false;
		}
		
		
		/**
		 * vc_guard fires from buttons 1 and 2 only.
		 */
		private boolean check_VC_Guard_HardpointsForFiring(String type)
		{
			if(playershipType.equals("vc_guard")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		/**
		 * Four-button pattern for vc_cruiser.
		 */
		private boolean check_VC_Cruiser_HardpointsForFiring(String type)
		{
			if(playershipType.equals("vc_cruiser")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		/**
		 * Four-button pattern for the confidence ship type.
		 */
		private boolean check_Confidence_HardpointsForFiring(String type)
		{
			if(playershipType.equals("confidence")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}


	//Updates the hardpoint firing booleans if user selects a hardpoint for ship type pr_nova: 
	private boolean check_PR_Nova_HardpointsForFiring( String chosenHardpoint ) {
		// Six-slot version for pr_nova, written as a single else-if chain, so at most one button
		// matches; result records whether it fired.
		boolean result = false;
		
		if( playershipType.equals("pr_nova") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_3") && hardpoint3_readyToFire ) {					//Hardpoint 3.
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_4") && hardpoint4_readyToFire ) {					//Hardpoint 4.
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_5") && hardpoint5_readyToFire ) {					//Hardpoint 5.
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				// Slots 5 and 6 follow the same steps. Their buttons and timers exist for every
				// ship, but only pr_nova and pr_yidilzi can fire them.
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_6") && hardpoint6_readyToFire ) {					//Hardpoint 6.
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Same six-slot chain as the pr_nova check, for pr_yidilzi.
	 */
	private boolean check_PR_Yidilzi_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		if( playershipType.equals("pr_yidilzi") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_3") && hardpoint3_readyToFire ) {					//Hardpoint 3.
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}	
			else if( chosenHardpoint.equals("ui_hardpointButton_4") && hardpoint4_readyToFire ) {					//Hardpoint 4.
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_5") && hardpoint5_readyToFire ) {					//Hardpoint 5.
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_6") && hardpoint6_readyToFire ) {					//Hardpoint 6.
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * pr_shoemaker fires from buttons 1 to 3.
	 */
	private boolean check_PR_Shoemaker_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		if( playershipType.equals("pr_shoemaker") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_3") && hardpoint3_readyToFire ) {					//Hardpoint 3.
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			
		}
		return result;
	}

	/**
	 * pr_ross fires from buttons 1 to 3; in firePlayerWeapons its third slot points straight
	 * behind the ship.
	 */
	private boolean check_PR_Ross_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		if( playershipType.equals("pr_ross") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_3") && hardpoint3_readyToFire ) {					//Hardpoint 3.
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
		}
		return result;
	}	
	
	/**
	 * pr_procyon fires from buttons 1 and 2.
	 */
	private boolean check_PR_Procyon_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		if( playershipType.equals("pr_procyon") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * vc_harrasser has one hardpoint, on button 1. The spelling with a double r must match the
	 * saved currentShip value exactly.
	 */
	private boolean check_VC_Harrasser_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		if( playershipType.equals("vc_harrasser") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * selfish_sister fires from buttons 1 and 2.
	 */
	private boolean check_Selfish_Sister_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		if( playershipType.equals("selfish_sister") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}
			else if( chosenHardpoint.equals("ui_hardpointButton_2") && hardpoint2_readyToFire ) {					//Hardpoint 2.
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				result = true;
			}		
		}
		return result;
	}
	
	/**
	 * Finds the entity under a touch. UI entities live in grid square (0,0) with screen positions,
	 * so they are checked first, and layers 6, 5 and 4 are accepted there without a touchable
	 * check. Otherwise it scans the world squares from firstGridToDraw and returns the first
	 * touchable entity of layer 0 to 3 whose getIsTouched accepts the point, or null.
	 */
	private BasicEntity checkForTouchedEntity( float x, float y ) {
		//Arraylist of entities found in grid square (0,0) (top left):
		CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0,0).getEntityArrayList();
		BasicEntity chosenEntity = null;
		
		// The first UI entity in list order that matches wins. Entities of layers below 4 in this
		// square are ignored here.
		for( Iterator<BasicEntity> iterator = al.iterator(); iterator.hasNext(); ) {
			chosenEntity = iterator.next();
			
			//Return the ui button if the player touched one on layers 6, 5 or 4:
			if( chosenEntity.getLayer() == 6 && chosenEntity.getIsTouched(x, y)) {	
				return chosenEntity;
			}
			else if( chosenEntity.getLayer() == 5 && chosenEntity.getIsTouched(x, y)) {	
				return chosenEntity;	
			}
			else if( chosenEntity.getLayer() == 4 && chosenEntity.getIsTouched(x, y)) {	
				return chosenEntity;
			}
		}
				
		// firstGridToDraw is the top-left square of the camera view, refreshed by the loop on
		// every frame.
		int player_x = firstGridToDraw.getX();
		int player_y = firstGridToDraw.getY();
		
		// Scans screenWidth/80 + 2 columns and screenHeight/80 + 2 rows, which is 18 by 11 squares
		// on a 1280x720 screen.
		for(int x_coord = player_x; x_coord < (player_x) + (screenWidth/80 + 2); x_coord++) {	//Checking all visible squares.	
			for( int y_coord = player_y; y_coord < (player_y + (screenHeight/80 + 2)); y_coord++) {
				GridSquare temp = map.getGridSquare(x_coord, y_coord);
				al = temp.getEntityArrayList();
				
				for( Iterator<BasicEntity> iterator = al.iterator(); iterator.hasNext(); ) {
					chosenEntity = iterator.next();
					// Decorations and other untouchable entities are skipped, so the touch can
					// reach what lies under them or fall through to turning.
					if( !chosenEntity.getIsTouchable() )
						continue;
					
					//Check by layer, layer 3 at top. Ok.
					for( int i = 3; i >= 0; i-- ) {
						// The inner loop only checks that the layer is 0 to 3 before the hit test.
						// Entities are returned in grid and list order, not ranked by layer across
						// squares.
						if(chosenEntity.getLayer() == i && chosenEntity.getIsTouched(x, y))
							return chosenEntity;
					}		
				}
			}
		}
		return null;		//The player didn't actually touch anything on the screen.
	}
		
	//Pause the game:
	@Override
    protected void onPause() {
        super.onPause();
        // Stops the loop thread and pauses music and sound effects. GameSurface.onPause blocks
        // until the current loop pass has finished.
        v.onPause();
    }
  
	//Resume the game:
    @Override
    protected void onResume() {
        super.onResume();
        // Starts a fresh loop thread and resumes any audio that already exists.
        v.onResume();
    }
  
    //Destroy the game:
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Releases the SoundPool and the music player.
        v.onDestroy();
    }

	/**
	 * GameSurface.onResume gives the GameSurface, not this activity, to the loop thread, so this
	 * method is never the game loop.
	 */
	@Override
	public void run() {
		//Empty on purpose.
	}
	
	/**
	 * Creates all audio once per activity: a randomly chosen background track, a SoundPool of 15
	 * streams on the music stream, and seven effect clips. The music is started later by the
	 * loop's first pass.
	 */
	private void loadSounds() {
		if( !soundsAlreadyLoaded ) {
			//Pick a random background song:
			int temp = dice.rollTotal(1,14);
			
			// Each roll from 1 to 14 selects one track and records its resource name in
			// currentSong.
			switch( temp ) {
			case 1:
				currentSong = "dst_aurora";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_aurora);
				break;
			case 2:
				currentSong = "dst_blazeon";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_blazeon);
				break;
			case 3:
				currentSong = "dst_brokentrust";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_brokentrust);
				break;
			case 4:
				currentSong = "dst_bythefield";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_bythefield);
				break;
			case 5:
				currentSong = "dst_causeway";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_causeway);
				break;
			case 6:
				currentSong = "dst_daselectron";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_daselectron);
				break;
			case 7:
				currentSong = "dst_clubnight";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_clubnight);
				break;
			case 8:
				currentSong = "dst_angrymod";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_angrymod);
				break;
			case 9:
				currentSong = "dst_deceptive";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_deceptive);
				break;
			case 10:
				currentSong = "dst_dredge";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_dredge);
				break;
			case 11:
				currentSong = "dst_drumnbasic";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_drumnbasic);
				break;
			case 12:
				currentSong = "dst_electrode";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_electrode);
				break;
			case 13:
				currentSong = "dst_electrorock";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_electrorock);
				break;
			case 14:
				currentSong = "dst_flyingcobra";
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_flyingcobra);
				break;
			default:
				break;
			}
			// The music plays at 0.4 on both channels; looping and start happen on the loop's
			// first pass.
			bg_mediaplayer.setVolume(0.4f, 0.4f);
			
			//Get device volume:
			audioManager = (AudioManager) getSystemService( Context.AUDIO_SERVICE );
			// Effects and music share the music stream, since the SoundPool below is created on
			// STREAM_MUSIC, so this one level covers both.
			actVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );   
            maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
			volume = actVolume / maxVolume;
			// Lets the hardware volume keys control the music stream while this activity is in
			// front.
			setVolumeControlStream( AudioManager.STREAM_MUSIC );			
			
			//Load sounds:
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
			
			// SoundPool loads asynchronously and reports each clip here, where status 0 means
			// success. Until a clip's flag is set, its play method only logs.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					if( status == 0 ) {
						//status 0 == sound successfully loaded.
						switch( sampleId ) {
						case 1:
							sound_cannon_loaded = true;
							break;
						case 2:
							sound_buckshot_loaded = true;
							break;
						case 3:
							sound_explosion1_loaded = true;
							break;
						case 4:
							sound_explosion2_loaded = true;
							break;
						case 5:
							sound_explosion3_loaded = true;
							break;
						case 6:
							sound_explosion4_loaded = true;
							break;
						case 7:
							sound_sniper_loaded = true;
							break;
						default:
							break;
						}
					}
				}
			});
			
			//Load the audio files.
			sound_cannon_id = soundPool.load(this, R.raw.cannon, 1);
			// Load order must stay aligned with the listener's cases: cannon, buckshot, four
			// explosions and then sniper, as sample ids 1 to 7.
			sound_buckshot_id = soundPool.load(this, R.raw.buckshot, 1);
			sound_explosion1_id = soundPool.load(this, R.raw.explosion1, 1);
			sound_explosion2_id = soundPool.load(this, R.raw.explosion2, 1);
			sound_explosion3_id = soundPool.load(this, R.raw.explosion3, 1);
			sound_explosion4_id = soundPool.load(this, R.raw.explosion4, 1);
			sound_sniper_id = soundPool.load(this, R.raw.sniper, 1);
			
			// Set as soon as the loads are requested, before they finish, so a later call never
			// creates a second SoundPool.
			soundsAlreadyLoaded = true;
		}		
	}
	
	/**
	 * Plays the cannon clip at volume 1.1 on both channels, without looping, at a random rate of
	 * 1.0 - roll/100, so a roll of 20 plays at 0.8. The local DiceRoller hides the field named
	 * dice.
	 */
	public void playCannonSound() {
		if( sound_cannon_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 50);
			// The cast applies to the roll before the division, so the division is in floating
			// point: a roll of 20 gives 0.2, not 0.
			float r = (float) dice.rollTotal()/100;
			float rate = 1.0f - r;
			
			//Play the sound
			soundPool.play(sound_cannon_id, 1.1f, 1.1f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_cannon not loaded"); 
		}
	}
	
	/**
	 * Same rate rule as the cannon, with the sniper clip.
	 */
	public void playSniperSound() {
		if( sound_sniper_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 50);
			float r = (float) dice.rollTotal()/100;
			float rate = 1.0f - r;
			
			//Play the sound
			soundPool.play(sound_sniper_id, 1.1f, 1.1f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_sniper not loaded");
		}
	}
	
	/**
	 * Buckshot plays at volume 1.0 with rate 0.75 - roll/100, so a roll of 25 gives a rate of 0.5.
	 */
	public void playBuckshotSound() {
		if( sound_buckshot_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 25);
			float r = (float) dice.rollTotal()/100;
			float rate = 0.75f - r;
			
			//Play the sound:
			soundPool.play(sound_buckshot_id, 1.0f, 1.0f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_buckshot not loaded");
		}
	}
	
	/**
	 * Plays only once all four explosion clips have loaded. rollTotal(1, 4) picks one of the four
	 * clips. The rate is 0.75 - rateRoll/100, and a separate roll named pitchRoll is added to both
	 * channel volumes, so a pitchRoll of 10 plays at volume 1.5.
	 */
	public void playExplosionSound() {
		if( sound_explosion1_loaded && sound_explosion2_loaded && sound_explosion3_loaded && sound_explosion4_loaded) {
			//Roll randomly for type of explosion, rate and extra volume.
			DiceRoller dice = new DiceRoller(1, 25);
			int type = dice.rollTotal(1, 4);
			float rateRoll = (float) dice.rollTotal()/100;
			float pitchRoll = (float) dice.rollTotal()/100;
			float rate = 0.75f - rateRoll;
			
			//Play the sound:
			switch( type ) {
			case 1:
				soundPool.play(sound_explosion1_id, 1.4f+pitchRoll, 1.4f+pitchRoll, 1, 0, rate);
				break;
			case 2:
				soundPool.play(sound_explosion2_id, 1.4f+pitchRoll, 1.4f+pitchRoll, 1, 0, rate);
				break;
			case 3:
				soundPool.play(sound_explosion3_id, 1.4f+pitchRoll, 1.4f+pitchRoll, 1, 0, rate);
				break;
			case 4:
				soundPool.play(sound_explosion4_id, 1.4f+pitchRoll, 1.4f+pitchRoll, 1, 0, rate);
				break;
			default:
				break;
			}		
		}
		else {
			Log.d("SOUND:", "sound_explosion_ not loaded");
		}
	}

	/**
	 * Builds fresh mission state on the loop thread. Order matters: loadPlayerShip needs the new
	 * hardpoint lists, loadMap needs screenWidth and a new spawnerList, the map setters need all
	 * six slots, and createUI needs map and the player start. After a retry it replaces every list
	 * and timer, so queued dialogues and old spawners are dropped.
	 */
	public void initializeGame(){
		// initialize booleans.
		loadSounds();
		// Victory and map-button state restart as false for the new mission.
		playerVictorious = false;
		this.mapButtonPressed = false;

		this.gamePlayPaused = false;
		// The timers below are created with this zero count, and cooldowns are measured against
		// gameCounter.
		this.gameCounter = 0;
		this.screenShaking = false;
		this.screenShakeDuration = 0;
		this.screenShakeMagnitude = 0;
		
		// The bitmaps are decoded again on every initialization, including after a retry.
		this.healthBar = BitmapFactory.decodeResource(getResources(), R.drawable.ui_healthbar);
		this.healthBar_v = BitmapFactory.decodeResource(getResources(), R.drawable.ui_healthbar_v);
		this.healthBar_v_small = BitmapFactory.decodeResource(getResources(), R.drawable.ui_healthbar_v_small);
		this.mapBorder = BitmapFactory.decodeResource(getResources(), R.drawable.map_border);
		
		// Set bosses to not spawned.
		this.show_boss1_health = false;
		this.show_boss2_health = false;
		this.bossEntity1 = null;
		this.bossEntity2 = null;
		
		// initialize Lists
		this.dialogueList = new LinkedList<Dialogue>();
		// spawnerList must exist before loadMap, which appends every spawner it builds.
		this.spawnerList = new LinkedList<BasicEntity>();
		this.drawList0 = new LinkedList<drawEntity>();
		this.drawList1 = new LinkedList<drawEntity>();
		this.drawList2 = new LinkedList<drawEntity>();
		this.drawList3 = new LinkedList<drawEntity>();
		this.drawList4 = new LinkedList<drawEntity>();
		this.drawList5 = new LinkedList<drawEntity>();
		this.drawList6 = new LinkedList<drawEntity>();
		// Makes the loop build draw lists on its next pass.
		this.newDrawListsNeeded = true;
		
		// initialize Hardpoint utilities.
		this.playerHardpoints = new ArrayList<String>();
		// Ratings and cooldowns are filled by loadPlayerShip in slot order and stay aligned by
		// index with playerHardpoints.
		this.playerHardpointsRatings = new ArrayList<Integer>();
		this.playerHardpointsCooldowns = new ArrayList<Integer>();
		this.hardpointButton1 = null;
		this.hardpointButton2 = null;
		this.hardpointButton3 = null;
		this.hardpointButton4 = null;
		this.hardpointButton5 = null;
		this.hardpointButton6 = null;
		// Every slot starts ready, so the first tap on any hardpoint fires at once.
		this.hardpoint1_readyToFire = true;
		this.hardpoint2_readyToFire = true;
		this.hardpoint3_readyToFire = true;
		this.hardpoint4_readyToFire = true;
		this.hardpoint5_readyToFire = true;
		this.hardpoint6_readyToFire = true;
		this.hardpoint1_times_fired = 0;
		this.hardpoint2_times_fired = 0;
		this.hardpoint3_times_fired = 0;
		this.hardpoint4_times_fired = 0;
		this.hardpoint5_times_fired = 0;
		this.hardpoint6_times_fired = 0;		
		this.hardpoint1_firing = false;
		this.hardpoint2_firing = false;
		this.hardpoint3_firing = false;
		this.hardpoint4_firing = false;
		this.hardpoint5_firing = false;
		this.hardpoint6_firing = false;		
		// Cooldown timers start at gameCounter 0 like the others.
		this.hardpoint1_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint2_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint3_cooldown = new TickTimer(this.gameCounter, 25);		
		this.hardpoint4_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint5_cooldown = new TickTimer(this.gameCounter, 25);		
		this.hardpoint6_cooldown = new TickTimer(this.gameCounter, 25);
		// The ripple timer also starts at 0; the ripple gate opens once updateUI sees its elapsed
		// value pass ui_click_cooldown.
		this.ui_click_tick_timer = new TickTimer(this.gameCounter, 25);
		
		// initialize Timers.
		this.eventWaitTimer = new TickTimer(this.gameCounter, 25);
		this.thrustShutdownTimer = new TickTimer(this.gameCounter, 25);
		this.screenShakeTimer = new TickTimer(this.gameCounter, 25);
		// playerCanTurnTimer, gameTimer and mapTimer are Timer objects read without a tick
		// argument, unlike the TickTimer fields, which are read with a tick count.
		this.playerCanTurnTimer = new Timer();
		this.gameTimer = new Timer();
		this.mapTimer = new Timer();
		// Every mission starts with the map closed.
		this.mapIsOpen = false;
		
		this.loadPlayerShip();
		this.loadMap();
		
		// player still refers to the previous entity here, or is null on the first run. createUI
		// below creates the new player, and updateEntities hands the current player to the map on
		// every update.
		map.setPlayerEntity(player);
		// The map also receives the ship type, the engine and each slot's rating and weapon name.
		map.setPlayerShipType(playershipType);
		map.setPlayerShipEngine(playershipEngine);
		// Indexes 0 to 5 need six entries; loadPlayerShip always adds exactly six hardpoints and
		// six ratings.
		map.setPlayerShipHardpoint1Rating(playerHardpointsRatings.get(0));
		map.setPlayerShipHardpoint1(playerHardpoints.get(0));
		map.setPlayerShipHardpoint2Rating(playerHardpointsRatings.get(1));
		map.setPlayerShipHardpoint2(playerHardpoints.get(1));
		map.setPlayerShipHardpoint3Rating(playerHardpointsRatings.get(2));
		map.setPlayerShipHardpoint3(playerHardpoints.get(2));
		map.setPlayerShipHardpoint4Rating(playerHardpointsRatings.get(3));
		map.setPlayerShipHardpoint4(playerHardpoints.get(3));
		map.setPlayerShipHardpoint5Rating(playerHardpointsRatings.get(4));
		map.setPlayerShipHardpoint5(playerHardpoints.get(4));
		map.setPlayerShipHardpoint6Rating(playerHardpointsRatings.get(5));
		map.setPlayerShipHardpoint6(playerHardpoints.get(5));
		// Creates the player and the UI entities, which the touch handler needs once the loop
		// clears initializing after this method returns.
		this.v.createUI();
		// The camera follows the player; the loop derives firstGridToDraw and firstPointOffset
		// from it.
		setCameraEntity(player);
	}
	
	/**
	 * Any entity can be the camera; the loop reads its grid location and pixel point on every
	 * frame.
	 */
	public void setCameraEntity(BasicEntity cam){
		camera = cam;
	}
	
	/**
	 * A new shake replaces the current one only if none is running or the new one is longer or
	 * stronger. So a weapon shake of (250, 1) cannot cut short a (900, 9) boss death shake.
	 * Replacing a shake restarts its timer at map.getGameTicks().
	 */
	public void startScreenShake(int Duration, int Magnitude){
		if(screenShaking == false || Duration > screenShakeDuration || Magnitude > screenShakeMagnitude){
			screenShakeTimer.storeTime(map.getGameTicks());
			screenShaking = true;
			screenShakeDuration = Duration;
			screenShakeMagnitude = Magnitude;
		}
	}
	
	/**
	 * Called by the loop once the elapsed time passes screenShakeDuration. Zeroing both values
	 * lets any later request start a new shake.
	 */
	private void endScreenShake(){
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
	}
	
	/**
	 * Empty in this class. The loop calls it on every drawn frame before drawing, so a subclass
	 * can put per-frame mission logic in it.
	 */
	public void specialCheckConditions(){
		
	}

	/**
	 * Scales only the alpha channel: a colour with alpha 200 and factor 0.5 becomes alpha 100 with
	 * the same red, green and blue. Math.round rounds halves up, so alpha 201 with factor 0.5
	 * gives 101.
	 */
	public int adjustAlpha(int color, float factor){
	    final int alpha = Math.round(Color.alpha(color) * factor);
	    final int red = Color.red(color);
	    final int green = Color.green(color);
	    final int blue = Color.blue(color);
	    return Color.argb(alpha, red, green, blue);
	}
	
	/**
	 * Empty in this class. The loop calls it with the locked canvas on frames where gameCounter %
	 * 5 is 2, but only while the map is closed and no dialogue is queued.
	 */
	public void checkConditionsForEvents(Canvas c){
		
	}

	
	/**
	 * Runs on every drawn frame. The first time it sees playerLoses or a dead player, it counts
	 * and saves the death, awards the first-death and tenth-death achievements when the ship
	 * really died, and starts eventWaitTimer. Once that timer passes 1500 ticks, it switches to
	 * the death music and the death screen.
	 */
	public void checkDeathConditions(){
		
		// if player is dead, or if game dictates the player loses.
		if(playerLoses || player.getIsDead()){
			// playerHasDied latches this block, so the death is counted once even though the
			// condition stays true on later frames.
			if(!playerHasDied){
				this.totalPlayerDeaths++;
				// Mode 0 is MODE_PRIVATE, and commit writes synchronously on the loop thread.
				SharedPreferences sp1 = getSharedPreferences("playerDeaths", 0);
				SharedPreferences.Editor editor1 = sp1.edit();
				editor1.putInt("playerDeaths", this.totalPlayerDeaths);
				editor1.commit();
				if(player.getIsDead()){
					// These tests use equality, so each achievement can only be earned on exactly
					// the first or the tenth death, and only if its key is still false.
					if(this.totalPlayerDeaths == 1){
						SharedPreferences sp = getSharedPreferences("achievements", 0);
						Boolean value = sp.getBoolean("achiev_0_die_once", false);
						if(!value){
							SharedPreferences.Editor editor = sp.edit();
							editor.putBoolean("achiev_0_die_once", true);
							editor.commit();
							Dialogue dialogue = new Dialogue(map, this.gameContext, "achiev_0_die_once", "DIED FOR THE FIRST TIME");
							dialogueList.add(dialogue);					
						}
					}
					
					if(this.totalPlayerDeaths == 10){
						SharedPreferences sp = getSharedPreferences("achievements", 0);
						Boolean value = sp.getBoolean("achiev_1_die_10", false);
						if(!value){
							SharedPreferences.Editor editor = sp.edit();
							editor.putBoolean("achiev_1_die_10", true);
							editor.commit();
							Dialogue dialogue = new Dialogue(map, this.gameContext, "achiev_1_die_10", "DIED 10 TIMES");
							dialogueList.add(dialogue);					
						}
					}
				}

				playerHasDied = true;
				// Ticks counted from here decide when the death screen appears.
				this.eventWaitTimer.storeTime(map.getGameTicks());
			}
		}

		// if player has died, and enough time has elapsed, shows death screen.
		if(playerHasDied){
			// The timer is read with map.getGameTicks(), and atDeathScreen stops this block after
			// it runs once.
			if(this.eventWaitTimer.getElapsed(map.getGameTicks())>1500 && !atDeathScreen){
				atDeathScreen = true;
				bg_mediaplayer.stop();
				bg_mediaplayer.release();
				// The death track is created without setLooping, so it plays once; the retry
				// button stops and releases it.
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_dredge);
				bg_mediaplayer.start();
				// The view flip itself is posted to the UI thread.
				showDeathScreen();
			}
		}
	}

	/**
	 * Empty hook, called by the retry button before re-initialization.
	 */
	public void resetMissionBooleans() {
		
	}
	
	/**
	 * A ViewFlipper must be changed on the UI thread, and checkDeathConditions runs on the loop
	 * thread, hence runOnUiThread. From the game surface at child 0, showPrevious wraps around to
	 * the death screen.
	 */
	public void showDeathScreen(){
		runOnUiThread( new Runnable(){
		    @Override
		    public void run() {		        
		    	vf.showPrevious();
		    }
		});		
	}
	
	/**
	 * Disables and hides the thrust button and all six hardpoint buttons, and hides the wireframe
	 * pair. All of them must already exist, so this may only run after createUI.
	 */
	public void disableHardpoints(){
		this.thrustButton.disableButton();
		this.hardpointButton1.disableButton();
		this.hardpointButton2.disableButton();
		this.hardpointButton3.disableButton();
		this.hardpointButton4.disableButton();
		this.hardpointButton5.disableButton();
		this.hardpointButton6.disableButton();
		
		this.thrustButton.isVisible = false;
		this.hardpointButton1.isVisible = false;
		this.hardpointButton2.isVisible = false;
		this.hardpointButton3.isVisible = false;
		this.hardpointButton4.isVisible = false;
		this.hardpointButton5.isVisible = false;
		this.hardpointButton6.isVisible = false;
		
		this.wireframe_bg.isVisible = false;
		this.wireframe.isVisible = false;
	}
	
	/**
	 * enableHardpoints makes the thrust button visible but does not enable it; this method does,
	 * which is why disableCinematicMode calls both.
	 */
	public void enableThrust(){
		this.thrustButton.enableButton();
	}
	
	/**
	 * Re-enables the six hardpoint buttons and shows them along with the thrust button and the
	 * wireframe pair.
	 */
	public void enableHardpoints(){
		this.hardpointButton1.enableButton();
		this.hardpointButton2.enableButton();
		this.hardpointButton3.enableButton();
		this.hardpointButton4.enableButton();
		this.hardpointButton5.enableButton();
		this.hardpointButton6.enableButton();
		
		this.thrustButton.isVisible = true;
		this.hardpointButton1.isVisible = true;
		this.hardpointButton2.isVisible = true;
		this.hardpointButton3.isVisible = true;
		this.hardpointButton4.isVisible = true;
		this.hardpointButton5.isVisible = true;
		this.hardpointButton6.isVisible = true;
		
		this.wireframe_bg.isVisible = true;
		this.wireframe.isVisible = true;
	}
	
	/**
	 * Looks only at the player's current grid square.
	 */
	public boolean playerEnteredTriggerArea(){
		int x = player.getGridX();
		int y = player.getGridY();
		return map.getGridSquare(x, y).containsTriggerArea();
	}
	
	/**
	 * Makes the player invulnerable and stationary, and sets the flag before calling updateUI so
	 * the ship's Reset method sees it, then hides the controls.
	 */
	public void enableCinematicMode(){
		player.setInvulnerable();
		player.toggleThrust(false);
		player.setVelocity(0);
		cinematicModeEnabled = true;
		v.updateUI();
		disableHardpoints();
	}
	
	/**
	 * Clearing changedHardpointSprites lets the next cinematic swap a sprite again. Ready flags
	 * set during the cinematic stay true, so those hardpoints can fire at once.
	 */
	public void disableCinematicMode(){
		player.setVulnerable();
		cinematicModeEnabled = false;
		changedHardpointSprites = false;
		enableHardpoints();
		enableThrust();
	}
	
	/**
	 * Runs on the UI thread from onTouchEvent. While unlockCheatEnabled is set, every open and
	 * close writes all missions, ships and weapons to preferences.
	 */
	public void toggleMap(){
		if(unlockCheatEnabled){
			unlockAllMissions();
			unlockAllShips();
			unlockAllWeapons();
		}
		
		mapIsOpen = !mapIsOpen;
		mapTimer.storeTime();
	}
	
	/**
	 * Returns false, so any event passed here stays unconsumed; the activity's own touches go
	 * through onTouchEvent.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		return false;
	}
	
	/**
	 * cannon_1 is not in the list; loadPlayerShip uses it as the default for every slot with no
	 * saved name.
	 */
	private void unlockAllWeapons(){
		this.unlockHardpoint("cannon_2");
		this.unlockHardpoint("cannon_3");
		this.unlockHardpoint("buckshot_1");
		this.unlockHardpoint("buckshot_2");
		this.unlockHardpoint("buckshot_3");
		this.unlockHardpoint("sniper");
		this.unlockHardpoint("bomb");
		this.unlockHardpoint("mine");
		this.unlockHardpoint("side_thruster");
	}
	
	/**
	 * pr_frigate is not listed; it is the default currentShip value in loadPlayerShip. Each call
	 * commits one preference write.
	 */
	private void unlockAllShips(){
		this.unlockShip("pr_procyon");
		this.unlockShip("pr_shoemaker");
		this.unlockShip("pr_ross");
		this.unlockShip("pr_nova");
		this.unlockShip("pr_yidilzi");
		this.unlockShip("vc_harrasser");
		this.unlockShip("vc_guard");
		this.unlockShip("vc_cruiser");
		this.unlockShip("sv_scavenger");
		this.unlockShip("sv_seeker");
		this.unlockShip("sv_stinger");
		this.unlockShip("sv_cruiser");
		this.unlockShip("rf_decree");
		this.unlockShip("rf_hammer");
		this.unlockShip("rf_phantom");
		this.unlockShip("selfish_sister");
		this.unlockShip("confidence");
	}
	
	/**
	 * Writes 33 mission keys: seven in act 1, twelve in act 2, six in act 3, seven in act 4, and
	 * the credits mission.
	 */
	private void unlockAllMissions(){
		this.unlockMission("act1_mission1");
		this.unlockMission("act1_mission2");
		this.unlockMission("act1_mission3");
		this.unlockMission("act1_mission4");
		this.unlockMission("act1_mission5");
		this.unlockMission("act1_mission6");
		this.unlockMission("act1_mission7");
		
		this.unlockMission("act2_mission1");
		this.unlockMission("act2_mission2");
		this.unlockMission("act2_mission3");
		this.unlockMission("act2_mission4");
		this.unlockMission("act2_mission5");
		this.unlockMission("act2_mission6");
		this.unlockMission("act2_mission7");
		this.unlockMission("act2_mission8");
		this.unlockMission("act2_mission9");
		this.unlockMission("act2_mission10");
		this.unlockMission("act2_mission11");
		this.unlockMission("act2_mission12");
		
		this.unlockMission("act3_mission1");
		this.unlockMission("act3_mission2");
		this.unlockMission("act3_mission3");
		this.unlockMission("act3_mission4");
		this.unlockMission("act3_mission5");
		this.unlockMission("act3_mission6");
		
		this.unlockMission("act4_mission1");
		this.unlockMission("act4_mission2");
		this.unlockMission("act4_mission3");
		this.unlockMission("act4_mission4");
		this.unlockMission("act4_mission5");
		this.unlockMission("act4_mission6");
		this.unlockMission("act4_mission7");
		this.unlockMission("credits_mission");
	}
	
	/**
	 * Reads the chosen ship, then six hardpoint names from the preferences file named after it.
	 * For each slot it parses a rating from the name's digits and derives a cooldown. A cannon of
	 * rating r gets r*1100 + 550*(r-1), so cannon_3 gets 4400; a buckshot gets r*1800 + 90*(r-1),
	 * so buckshot_2 gets 3690. Sniper, bomb, side thruster and mine get fixed values, and any
	 * other name gets 1000. The three lists must be empty before the call.
	 */
	public void loadPlayerShip(){
		SharedPreferences sp = getSharedPreferences("currentShip", 0);
		// playershipType decides which check, reset and firing branches act, so the saved value
		// must match their lowercase names exactly.
		this.playershipType = sp.getString("currentShip", "pr_frigate");
		sp = getSharedPreferences(playershipType, 0);
		
		this.playerNumHardpoints = sp.getInt("numHardpoints", 4);
		this.maxPlayerMines = 0;
		// Always reads six slots, whatever numHardpoints says, so the map setters and all six
		// buttons have an entry for every index.
		for(int i = 1; i <= 6; i++){
			this.playerHardpoints.add(sp.getString("hardpoint"+i, "cannon_1"));
			String tempHP = this.playerHardpoints.get(i-1);
			// The hardpoint's rating is the number in its name, 1 if it has none.
			String tempString = tempHP.replaceAll("[\\D]", "");
			// [\D] strips every non-digit, so "cannon_3" becomes "3" and "sniper" becomes empty;
			// digits in different parts of one name are joined, so "a1b2" would give 12.
			int tempRating = 1;
			if(!tempString.equals("")){
				// Only digits remain, so parseInt throws only if the run of digits is too long for
				// an int.
				tempRating = Integer.parseInt(tempString);
			}
			this.playerHardpointsRatings.add(tempRating);
			
			// The tests run in order and use contains, so a name is classed by the first weapon
			// word it contains.
			if(tempHP.contains("cannon")){
				// The int cast truncates 550.0*(r-1), which is whole for any integer rating;
				// ratings 1 to 3 give 1100, 2750 and 4400.
				this.playerHardpointsCooldowns.add(tempRating*1100+((int)(550.0*(tempRating-1))));
			}  else if(tempHP.contains("buckshot")){ 
				// Buckshot ratings 1 to 3 give 1800, 3690 and 5580.
				this.playerHardpointsCooldowns.add(tempRating*1800+((int)(90.0*(tempRating-1))));
			} else if(tempHP.contains("sniper")){	
				this.playerHardpointsCooldowns.add(3800);
				
			} else if(tempHP.contains("bomb")){	
				this.playerHardpointsCooldowns.add(10000);
	
			} else if(tempHP.contains("side_thruster")){	
				this.playerHardpointsCooldowns.add(500);
	
			} else if(tempHP.contains("mine")){	
				this.playerHardpointsCooldowns.add(3500);
				// Each mine hardpoint adds 3, so two mine slots give 6 more. This field is reset
				// before the slots are read and only added to here.
				this.maxPlayerMines += 3;
			} else {	
				// Any other name gets 1000 ticks.
				this.playerHardpointsCooldowns.add(1000);
				
			}
		}
		// The engine level is fixed at 2 for every ship and passed to the map by initializeGame.
		this.playershipEngine = 2;
	}
	
	/**
	 * Warms the map's bitmap cache with frames shipName_frame_0 to shipName_frame_69, 70 in all.
	 */
	public void preLoadShipBitmaps(String shipName){
		for(int i = 0; i < 70; i++){
			preLoadBitmaps(shipName+"_frame_"+i);
		}
	}
	
	/**
	 * Decodes a drawable, looked up by resource name, into the map's cache unless a bitmap is
	 * already cached under that name. The asserts throw junit's AssertionFailedError if the
	 * context or the name is null. getIdentifier returns 0 for a name that has no drawable.
	 */
	public void preLoadBitmaps(String name){
		String imageKey = String.valueOf(name);
		Bitmap bitmap = map.getBitmapFromMemCache(imageKey);
		if (bitmap == null) {
			Assert.assertNotNull(gameContext);
			Assert.assertNotNull(name);
			int resId_asteroid = gameContext.getResources().getIdentifier(name, "drawable", gameContext.getPackageName());
		    bitmap = BitmapFactory.decodeResource(gameContext.getResources(), resId_asteroid, null);
		    map.addBitmapToMemoryCache(imageKey, bitmap);
		}
	}
	
	/**
	 * Only records the colour; drawEntities fills with it only while drawingColor is true.
	 */
	public void setDrawColor(int new_color){
		color = new_color;
	}

	/**
	 * True when the player's current grid square holds an objective.
	 */
	public boolean checkLocationForObjective(){
		return map.getGridSquare(player.getGridX(), player.getGridY()).containsObjective();
	}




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

    //load a map from a data file
    public void loadMap()
    {
        //get the map name from the calling intent
        String mapName = getIntent().getStringExtra("mapName");

        //open the map into a temporary file object
        MapLoader mapFile = new MapLoader();
        // loadMap reads the map file named by the launching intent's mapName extra. If opening it
        // throws IOException, the trace is printed and the default-constructed MapLoader from the
        // line above is used for the rest of the method.
        try {
            mapFile = new MapLoader(mapName, this);
        } catch (IOException e) {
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
            // Columns run inside rows, and getMap() is indexed [x][y], column first. MAP_SIZE is
            // the file size minus one plus mapBuffer on both sides, so a 36-column file on a
            // 1280-wide screen gives 35 + 2*42 = 119 columns. Codes match exactly and
            // case-sensitively ("rfc" and "rfC" differ), and each places its entity at grid
            // (mapBuffer+x, mapBuffer+y), with pixel offset (0,0) unless noted. Unknown codes add
            // nothing, and "ppp" only records the player start.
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
                                                    // An "rf2m" cell holds two mines on its diagonal, at
                                                    // pixel offsets (20,20) and (60,60) inside the same
                                                    // 80-pixel square.
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(60,60), gameContext));}
                else if (tileValue.equals("rf3m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(20,10), gameContext));
                                                    // An "rf3m" cell holds three mines, at (20,10),
                                                    // (20,70) and (70,40).
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(20,70), gameContext));
                                                    map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(70,40), gameContext));}
                else if (tileValue.equals("rf4m")) {map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint((mapBuffer + x), (mapBuffer + y)), new Point(10,10), gameContext));
                                                    // An "rf4m" cell holds four mines, one near each
                                                    // corner: (10,10), (10,70), (70,10) and (70,70).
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

    // GameCore holds the splash screen launchers, the helpers that save progress and unlocks to
    // shared preferences, and the achievement checks for waves and ship types, which queue
    // dialogues when an achievement is first earned.


	// ---------------------------------------------------
	// Global Variables

	public void victorySplash(String unlockMessage) {
		// Launches the activity registered for this action string. The title carries HTML tags,
		// and unlockMessage is passed unchanged for the receiving screen to show.
		Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.VICTORYACTIVITY");
		splashScreenIntent.putExtra("splashTitleText", "<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", unlockMessage);
		startActivity(splashScreenIntent);
	}
	
	public void victoryLastSplash(String unlockMessage) {
		// Same as victorySplash but with a different action string, so a different activity
		// receives it.
		Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.VICTORYLASTACTIVITY");
		splashScreenIntent.putExtra("splashTitleText", "<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", unlockMessage);
		startActivity(splashScreenIntent);
	}
	
	/** Saves the last selected wave for the current ship type. */
	public void setNextWave(String m) {
		// Stored in the preferences file named after the current ship, the same file
		// loadPlayerShip reads hardpoints from, so each ship keeps its own last wave. commit
		// writes synchronously.
		SharedPreferences sp= getSharedPreferences(playershipType, MODE_PRIVATE);
		SharedPreferences.Editor spe= sp.edit();
		spe.putString("lastSelectedWave", m);
		spe.commit();
	}
	
	/** Saves the last selected mission. */
	public void setNextMission(String m) {
		// One shared file and key hold the last mission, whatever the ship.
		SharedPreferences sp= getSharedPreferences("lastSelectedMission", MODE_PRIVATE);
		SharedPreferences.Editor spe= sp.edit();
		spe.putString("lastSelectedMission", m);
		spe.commit();
	}
	
	/** Unlocks a mission. */
	public void unlockMission(String m) {
		// Each mission is a boolean key in the missions preferences; writing true again leaves it
		// true.
		SharedPreferences sp = getSharedPreferences("missions", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a wave mission for the current ship type. */
	public void unlockWaveMission(String m) {
		// Wave unlocks are stored per ship, in the same file as its hardpoints and last wave.
		SharedPreferences sp = getSharedPreferences(playershipType, MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a new ship. */
	public void unlockShip(String m) {
		// Ships are unlocked as boolean keys in the ships preferences.
		SharedPreferences sp = getSharedPreferences("ships", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a new hardpoint. */
	public void unlockHardpoint(String m) {
		// Hardpoints are unlocked as boolean keys in the hardpoints preferences.
		SharedPreferences sp = getSharedPreferences("hardpoints", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Gets the map buffer. */
	public int getMapBuffer() {
		// Number of extra cells on each side, set by loadMap; it is 0 before the first load.
		return mapBuffer;
	}
	
	/** Checks general wave achievement conditions. */
	public void checkGeneralWaveAchievs(String wave) {
		// Awards the ship-independent achievements 19 to 23 for the exact wave names wave_1,
		// wave_5, wave_10, wave_15 and wave_20. Each key is written before its Dialogue is queued,
		// so a repeated call for the same wave finds the key set and queues nothing.
		if (wave.equals("wave_1")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_19_wave_1_finish", false);
			// getBoolean defaults to false, so a key that was never written counts as not yet
			// earned.
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_19_wave_1_finish", true);
				// The key is committed before the Dialogue is queued.
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_19_wave_1_finish", "FINISH WAVE 1");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_20_wave_5_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_20_wave_5_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_20_wave_5_finish", "FINISH WAVE 5");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_21_wave_10_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_21_wave_10_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_21_wave_10_finish", "FINISH WAVE 10");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_22_wave_15_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_22_wave_15_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_22_wave_15_finish", "FINISH WAVE 15");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_23_wave_20_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_23_wave_20_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_23_wave_20_finish", "FINISH WAVE 20");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Frigate(String wave) {
		// Awards achievements 24 to 28 to pr_frigate on the five milestone waves, each only once.
		// For wave_20 it also awards achievement 109, whatever the ship.
		if (wave.equals("wave_1") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_24_wave_1_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_24_wave_1_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_24_wave_1_frigate", "FINISH WAVE 1 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_25_wave_5_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_25_wave_5_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_25_wave_5_frigate", "FINISH WAVE 5 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_26_wave_10_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_26_wave_10_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_26_wave_10_frigate", "FINISH WAVE 10 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_27_wave_15_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_27_wave_15_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_27_wave_15_frigate", "FINISH WAVE 15 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		// The wave_20 block splits its checks: the frigate award needs the ship type, the key
		// after it does not.
		if (wave.equals("wave_20")) {
			if (playershipType.equals("pr_frigate")) {
				SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
				boolean b = sp.getBoolean("achiev_28_wave_20_frigate", false);
				if (b == false) {
					SharedPreferences.Editor spe = sp.edit();
					spe.putBoolean("achiev_28_wave_20_frigate", true);
					spe.commit();
					Dialogue dialogue;
					dialogue = new Dialogue(map, gameContext, "achiev_28_wave_20_frigate", "FINISH WAVE 20 WITH THE LACAILLE CLASS FRIGATE");
					dialogueList.add(dialogue);
				}
			}
			// Finishing wave 20 with any ship unlocks the Selfish Sister
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_109_selfish_sister", false);
			// Only the achievement key is written here; this method does not call unlockShip.
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_109_selfish_sister", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_109_selfish_sister", "FINISH WAVE 20: UNLOCKED THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Procyon(String wave) {
		// Achievements 29 to 33 for pr_procyon.
		if (wave.equals("wave_1") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_29_wave_1_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_29_wave_1_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_29_wave_1_procyon", "FINISH WAVE 1 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_30_wave_5_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_30_wave_5_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_30_wave_5_procyon", "FINISH WAVE 5 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_31_wave_10_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_31_wave_10_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_31_wave_10_procyon", "FINISH WAVE 10 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_32_wave_15_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_32_wave_15_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_32_wave_15_procyon", "FINISH WAVE 15 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_33_wave_20_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_33_wave_20_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_33_wave_20_procyon", "FINISH WAVE 20 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Ross(String wave) {
		// Achievements 34 to 38 for pr_ross.
		if (wave.equals("wave_1") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_34_wave_1_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_34_wave_1_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_34_wave_1_ross", "FINISH WAVE 1 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_35_wave_5_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_35_wave_5_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_35_wave_5_ross", "FINISH WAVE 5 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_36_wave_10_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_36_wave_10_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_36_wave_10_ross", "FINISH WAVE 10 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_37_wave_15_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_37_wave_15_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_37_wave_15_ross", "FINISH WAVE 15 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_38_wave_20_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_38_wave_20_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_38_wave_20_ross", "FINISH WAVE 20 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Shoemaker(String wave) {
		// Achievements 39 to 43 for pr_shoemaker.
		if (wave.equals("wave_1") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_39_wave_1_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_39_wave_1_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_39_wave_1_shoemaker", "FINISH WAVE 1 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_40_wave_5_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_40_wave_5_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_40_wave_5_shoemaker", "FINISH WAVE 5 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_41_wave_10_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_41_wave_10_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_41_wave_10_shoemaker", "FINISH WAVE 10 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_42_wave_15_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_42_wave_15_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_42_wave_15_shoemaker", "FINISH WAVE 15 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_43_wave_20_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_43_wave_20_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_43_wave_20_shoemaker", "FINISH WAVE 20 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
	}

    // Wave-mode achievement checks for each ship type: each one records an achievement
    // and queues a dialogue announcing it.

	//checkAchievements
	public void checkWaveModeAchievs_Nova(String wave) {
		//if the nova frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("pr_nova") ) {
			// Achievements 44 to 48 for pr_nova. Mode 0 is the same MODE_PRIVATE the methods above
			// pass by name.
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_44_wave_1_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_44_wave_1_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_44_wave_1_nova", "FINISH WAVE 1 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_45_wave_5_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_45_wave_5_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_45_wave_5_nova", "FINISH WAVE 5 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_46_wave_10_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_46_wave_10_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_46_wave_10_nova", "FINISH WAVE 10 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_47_wave_15_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_47_wave_15_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_47_wave_15_nova", "FINISH WAVE 15 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_48_wave_20_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_48_wave_20_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_48_wave_20_nova", "FINISH WAVE 20 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Achievements 49 to 53 for pr_yidilzi.
	 */
	public void checkWaveModeAchievs_Yidilzi(String wave) {
		//if the yidilzi frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_49_wave_1_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_49_wave_1_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_49_wave_1_yidilzi", "FINISH WAVE 1 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_50_wave_5_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_50_wave_5_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_50_wave_5_yidilzi", "FINISH WAVE 5 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_51_wave_10_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_51_wave_10_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_51_wave_10_yidilzi", "FINISH WAVE 10 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_52_wave_15_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_52_wave_15_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_52_wave_15_yidilzi", "FINISH WAVE 15 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_53_wave_20_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_53_wave_20_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_53_wave_20_yidilzi", "FINISH WAVE 20 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Achievements 54 to 58 for vc_harrasser, whose double-r spelling must match the ship type
	 * exactly.
	 */
	public void checkWaveModeAchievs_Harrasser(String wave) {
		//if the harrasser picket has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_54_wave_1_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_54_wave_1_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_54_wave_1_harrasser", "FINISH WAVE 1 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_55_wave_5_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_55_wave_5_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_55_wave_5_harrasser", "FINISH WAVE 5 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_56_wave_10_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_56_wave_10_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_56_wave_10_harrasser", "FINISH WAVE 10 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_57_wave_15_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_57_wave_15_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_57_wave_15_harrasser", "FINISH WAVE 15 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_58_wave_20_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_58_wave_20_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_58_wave_20_harrasser", "FINISH WAVE 20 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Achievements 59 to 63 for vc_guard.
	 */
	public void checkWaveModeAchievs_Guard(String wave) {
		//if the guard frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_59_wave_1_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_59_wave_1_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_59_wave_1_guard", "FINISH WAVE 1 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_60_wave_5_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_60_wave_5_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_60_wave_5_guard", "FINISH WAVE 5 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_61_wave_10_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_61_wave_10_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_61_wave_10_guard", "FINISH WAVE 10 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_62_wave_15_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_62_wave_15_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_62_wave_15_guard", "FINISH WAVE 15 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_63_wave_20_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_63_wave_20_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_63_wave_20_guard", "FINISH WAVE 20 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Achievements 64 to 68 for vc_cruiser. No method called by checkWaveModeAchievements covers
	 * sv_cruiser, so that ship earns only the general wave achievements.
	 */
	public void checkWaveModeAchievs_Cruiser(String wave) {
		//if the cruiser has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_64_wave_1_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_64_wave_1_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_64_wave_1_cruiser", "FINISH WAVE 1 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_65_wave_5_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_65_wave_5_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_65_wave_5_cruiser", "FINISH WAVE 5 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_66_wave_10_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_66_wave_10_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_66_wave_10_cruiser", "FINISH WAVE 10 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_67_wave_15_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_67_wave_15_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_67_wave_15_cruiser", "FINISH WAVE 15 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_68_wave_20_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_68_wave_20_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_68_wave_20_cruiser", "FINISH WAVE 20 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Achievements 69 to 73 for rf_decree.
	 */
	public void checkWaveModeAchievs_Decree(String wave) {
		//if the decree picket has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_69_wave_1_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_69_wave_1_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_69_wave_1_decree", "FINISH WAVE 1 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_70_wave_5_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_70_wave_5_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_70_wave_5_decree", "FINISH WAVE 5 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_71_wave_10_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_71_wave_10_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_71_wave_10_decree", "FINISH WAVE 10 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_72_wave_15_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_72_wave_15_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_72_wave_15_decree", "FINISH WAVE 15 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_73_wave_20_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_73_wave_20_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_73_wave_20_decree", "FINISH WAVE 20 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}  
	}


	/**
	 * Achievements 74 to 78 for rf_hammer. The parameter is named stageName but holds the same
	 * wave string as in the methods above.
	 */
	public void checkWaveModeAchievs_Hammer(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_74_wave_1_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_74_wave_1_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_74_wave_1_hammer", "FINISH WAVE 1 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_5") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_75_wave_5_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_75_wave_5_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_75_wave_5_hammer", "FINISH WAVE 5 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_10") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_76_wave_10_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_76_wave_10_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_76_wave_10_hammer", "FINISH WAVE 10 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_77_wave_15_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_77_wave_15_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_77_wave_15_hammer", "FINISH WAVE 15 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_20") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_78_wave_20_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_78_wave_20_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_78_wave_20_hammer", "FINISH WAVE 20 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}			
		}
	}
	/**
	 * Achievements 79 to 83 for rf_phantom.
	 */
	public void checkWaveModeAchievs_Phantom(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_79_wave_1_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_79_wave_1_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_79_wave_1_phantom", "FINISH WAVE 1 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_5") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_80_wave_5_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_80_wave_5_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_80_wave_5_phantom", "FINISH WAVE 5 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_10") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_81_wave_10_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_81_wave_10_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_81_wave_10_phantom", "FINISH WAVE 10 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_82_wave_15_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_82_wave_15_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_82_wave_15_phantom", "FINISH WAVE 15 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_83_wave_20_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_83_wave_20_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_83_wave_20_phantom", "FINISH WAVE 20 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Achievements 84 to 88 for sv_stinger.
	 */
	public void checkWaveModeAchievs_Stinger(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_84_wave_1_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_84_wave_1_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_84_wave_1_stinger", "FINISH WAVE 1 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_5") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_85_wave_5_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_85_wave_5_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_85_wave_5_stinger", "FINISH WAVE 5 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_10") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_86_wave_10_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_86_wave_10_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_86_wave_10_stinger", "FINISH WAVE 10 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_87_wave_15_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_87_wave_15_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_87_wave_15_stinger", "FINISH WAVE 15 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_88_wave_20_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_88_wave_20_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_88_wave_20_stinger", "FINISH WAVE 20 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Achievements 89 to 93 for sv_seeker.
	 */
	public void checkWaveModeAchievs_Seeker(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_89_wave_1_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_89_wave_1_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_89_wave_1_seeker", "FINISH WAVE 1 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_5") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_90_wave_5_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_90_wave_5_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_90_wave_5_seeker", "FINISH WAVE 5 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_10") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_91_wave_10_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_91_wave_10_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_91_wave_10_seeker", "FINISH WAVE 10 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_92_wave_15_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_92_wave_15_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_92_wave_15_seeker", "FINISH WAVE 15 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_93_wave_20_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_93_wave_20_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_93_wave_20_seeker", "FINISH WAVE 20 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Achievements 94 to 98 for sv_scavenger.
	 */
	public void checkWaveModeAchievs_Scavenger(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_94_wave_1_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_94_wave_1_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_94_wave_1_scavenger", "FINISH WAVE 1 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_5") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_95_wave_5_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_95_wave_5_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_95_wave_5_scavenger", "FINISH WAVE 5 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_10") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_96_wave_10_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_96_wave_10_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_96_wave_10_scavenger", "FINISH WAVE 10 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_97_wave_15_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_97_wave_15_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_97_wave_15_scavenger", "FINISH WAVE 15 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_98_wave_20_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_98_wave_20_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_98_wave_20_scavenger", "FINISH WAVE 20 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Achievements 99 to 103 for the confidence ship type.
	 */
	public void checkWaveModeAchievs_Confidence(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_99_wave_1_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_99_wave_1_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_99_wave_1_confidence", "FINISH WAVE 1 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}	
		}	
		if(stageName.equals("wave_5") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_100_wave_5_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_100_wave_5_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_100_wave_5_confidence", "FINISH WAVE 5 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_10") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_101_wave_10_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_101_wave_10_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_101_wave_10_confidence", "FINISH WAVE 10 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_102_wave_15_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_102_wave_15_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_102_wave_15_confidence", "FINISH WAVE 15 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_103_wave_20_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_103_wave_20_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_103_wave_20_confidence", "FINISH WAVE 20 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}		
	}	

	/**
	 * Called first in onCreate, so totalPlayerDeaths is current before any death is counted; it is
	 * 0 if nothing was saved yet.
	 */
	private void getSavedStatistics() {
		SharedPreferences sp = getSharedPreferences("playerDeaths", Context.MODE_PRIVATE);
		totalPlayerDeaths = sp.getInt("playerDeaths", 0);
	}
	
	/**
	 * Inner SurfaceView that owns the game thread and all drawing. It shares every field of the
	 * enclosing GameCore, so drawing, updates and the touch handler all work on the same state.
	 */
	public class GameSurface extends SurfaceView implements Runnable
	{
		/**
		 * Keeps the screen on through the activity's window and stores the surface holder the loop
		 * draws through.
		 */
		public GameSurface(Context context) {
			super(context);
			GameCore.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			holder = getHolder();
		}
		
		/**
		 * Sets the running flag before starting the new thread, so the thread's loop condition
		 * holds. On the first resume the SoundPool and the music player do not exist yet, because
		 * the loop's first pass creates them, hence the null checks.
		 */
		public void onResume() {
		    gameIsRunning = true;
		    gameThread = new Thread(this);
		    gameThread.start();
		    if(soundPool != null) {
		    	soundPool.autoResume();
		    }
		    if(bg_mediaplayer != null) {
		    	bg_mediaplayer.start();
		    }
		 }
		 
		 /**
		  * Clears the running flag, pauses audio, and then waits for the loop thread to finish its
		  * current pass. The join blocks the UI thread until run returns.
		  */
		 public void onPause() {
		    	gameIsRunning = false;
		    	if(soundPool != null) {
		    		soundPool.autoPause();
		    	}
		    	if(bg_mediaplayer != null) {
		    		bg_mediaplayer.pause();
		    	}
		    	
				try {
					gameThread.join();
				} catch(InterruptedException e) {
					e.printStackTrace();
				}
			    gameThread = null;
		 }
		 
		 /**
		  * Releases audio. soundPool is created by the loop's first pass, so it must exist by the
		  * time the activity is destroyed.
		  */
		 public void onDestroy() {
		    	soundPool.release();
		    	if(bg_mediaplayer != null) {
			        bg_mediaplayer.stop();
			        bg_mediaplayer.release();
		    	}
		 }
		 
		 
		 /**
		  * Main loop. Each pass initializes if needed, starts the music once and rebuilds the draw
		  * lists after a drawn frame. When more than 40 ms have passed on gameTimer, it advances
		  * gameCounter and runs one frame: weapons, drawing, dialogue and map state, entity
		  * updates, cooldowns and death checks. It spins without sleeping until gameIsRunning is
		  * cleared.
		  */
		 public void run() {
		        while(gameIsRunning) {
		          if(initializing) {
		            // initializeGame runs on this thread, so all game objects are created here;
		            // touches are accepted once initializing is cleared on the next line.
		            initializeGame();
		            initializing = false;
		          }
		          if (!sound_bg_started) {
		              // Set before starting, so no later pass calls start again.
		              sound_bg_started = true;
					  // bg_mediaplayer was created in loadSounds during initialization, so it
					  // exists by now.
					  bg_mediaplayer.setLooping(true);
		    		  bg_mediaplayer.start();
		          }
		          if (newDrawListsNeeded) {
						newDrawListsNeeded = false;
						
						
						// After a death the shake-aware camera step is skipped; the per-frame step
						// further down still recomputes the view.
						if (playerHasDied == false) {
							if(screenShaking && screenShakeTimer.getElapsed(map.getGameTicks()) < screenShakeDuration) {
								// Subtracting 1 turns a roll of 1 to magnitude+1 into an offset of
								// 0 to magnitude, for example 0 to 3 for the taking-damage shake.
								// The offsets are added, so the view jitters right and down.
								int randx = (dice.rollTotal(1, screenShakeMagnitude+1)-1);
								int randy = (dice.rollTotal(1, screenShakeMagnitude+1)-1);
								// The view's top-left square is the camera square less half a
								// screen of squares, less one more column and two more rows: on
								// 1280x720, a camera at column 60 gives 60 - 8 - 1 = 51.
								firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
								firstPointOffset = new Point(camera.getXYpoint().x + randx, camera.getXYpoint().y + randy);
							} else {
								firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
								firstPointOffset = new Point(camera.getXYpoint());
							}
						}
						
						
							// Ends the shake once the elapsed ticks pass its duration.
							if (screenShaking && screenShakeTimer.getElapsed(map.getGameTicks()) > screenShakeDuration) {
							endScreenShake();
						}
						// Uses the possibly shaken firstPointOffset, so only the world layers
						// move; the UI layers are built in screen space.
						createDrawList();
		          }
		          
		          // Frame gate: at most one frame per 40 ms of gameTimer. The time is stored
		          // first, so the next frame is measured from now.
		          if(gameTimer.getElapsed() > 40) {
						gameTimer.storeTime();
						if (!gamePlayPaused) {
							// gameCounter stops while paused, which freezes cooldowns, spawner
							// timing and the weapon cadence.
							gameCounter++;
						}
						
						// dialogueShowing mirrors the queue, and the next button is added to the
						// grid once when dialogues appear.
						if (!dialogueList.isEmpty()) {
							dialogueShowing = true;
							if (dialogueNextButton == null) {
								// Grid square (0,0) with offset (0,0); like the other UI entities
								// it is hit-tested and drawn in screen space.
								dialogueNextButton = new BasicEntity("ui_dialogueNextButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
								map.addEntityToGrid(dialogueNextButton);
							}
						} else if (dialogueList.isEmpty() && dialogueNextButton != null) {
							dialogueShowing = false;
							// Once the queue empties, the button is killed and dropped, so a later
							// dialogue gets a new one.
							dialogueNextButton.actionKill();
							dialogueNextButton = null;
						}
						
						// While the surface is not valid, the whole frame is skipped, including
						// updates.
						if(holder.getSurface().isValid()) {
							Canvas c;
										// Unshaken view origin for this frame;
										// checkForTouchedEntity and the trail drawing read these
										// values.
										firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
										firstPointOffset = new Point(camera.getXYpoint());
										
										// Weapons fire on every fifth counted frame, at remainder
										// 0. Event checks below use remainder 2, so the two never
										// run on the same frame. Nothing fires while paused.
										if (!gamePlayPaused && gameCounter%5 == 0) {
											// firePlayerWeapons fires one shot per firing slot per
											// call, so a three-shot burst takes three of these
											// frames.
											firePlayerWeapons();
										}
										
										// Restores turning once 250 ms have passed since a
										// dialogue tap blocked it.
										if (!playerCanTurn && playerCanTurnTimer.getElapsed() > 250) {
											playerCanTurn = true;
										}
										
										// Runs before drawing, whether play is paused or not.
										specialCheckConditions();
										
										c = holder.lockCanvas();
								drawEntities(c);
								
								if (mapIsOpen) {
									drawMap(c);
									gamePlayPaused = true;
									
								} else if (!dialogueList.iterator().hasNext()) {
										if (gameCounter%5 == 2) {
								checkConditionsForEvents(c);
											
										}
										gamePlayPaused = false;
									}
									
										if (holder != null) {
											if(c != null)
												holder.unlockCanvasAndPost(c);
												
												if (gamePlayPaused == false) {
													updateEntities(gameCounter);
												}
												
												if (gamePlayPaused == false) {
													updateUI();
												}
												
												checkDeathConditions();
										}
							
						}
		          }
					
		        } 
		 }
		 
		 private void updateDialogue(Canvas c) {
			 Dialogue head = dialogueList.peek();
			 if (head != null) {
				 gamePlayPaused = true;
				 dialogueSplash(c, head);
			 } else {
				 gamePlayPaused = false;
				 
			 }
		 }
	
		
		private void createUI() {
			/* BASIC ENTITIES */
			
			// create the backdrop (the starry night sky)
			backdrop = new BasicEntity("bg_backdrop", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 1).addEntity(backdrop);
			
			// create the player
			player = new BasicEntity("playership", map, 
				new GridPoint(player_start_x+mapBuffer,player_start_y+mapBuffer), new Point(1,1), gameContext);
			map.addEntityToGrid(player);

			/* UI ELEMENTS */
			
			mapButton = new BasicEntity("ui_mapButton", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(mapButton);
			wireframe_bg = new BasicEntity("ui_wireframe_bg", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe_bg);
			wireframe = new BasicEntity("ui_wireframe", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe);
			thrustButton = new BasicEntity("ui_thrustButton", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(thrustButton);			
			
			// the indicator, placed off screen
			indicator = new BasicEntity("ui_indicator", map, new GridPoint(0,0), new Point(-100,-100), gameContext);
			map.addEntityToGrid(indicator);
			
			// the "next" button in dialogue frames starts out unset
			dialogueNextButton = null;
			
			// creates the hardpoint buttons
			hardpointButton1 = new BasicEntity("ui_hardpointButton_1", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton1);
			hardpointButton2 = new BasicEntity("ui_hardpointButton_2", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton2);
			hardpointButton3 = new BasicEntity("ui_hardpointButton_3", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton3);
			hardpointButton4 = new BasicEntity("ui_hardpointButton_4", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton4);
			hardpointButton5 = new BasicEntity("ui_hardpointButton_5", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton5);
			hardpointButton6 = new BasicEntity("ui_hardpointButton_6", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton6);
		}

		/*
		 * Draws the squares and blocks on the topographical map.
		 */
		private void drawMap(Canvas canvas) {
			int mapSizeX = MAP_SIZE.getX();
			int mapSizeY = MAP_SIZE.getY();
			
			// calculate the max square size that will fit in 420 pixels
			int maxSquareSizeX = 420 / (mapSizeX-(mapBuffer*2)+3);
			int maxSquareSizeY = 420 / (mapSizeY-(mapBuffer*2)+3);
			
			// create color profiles
			Paint player_space_paint = new Paint();
			player_space_paint.setColor(Color.GREEN);
			Paint empty_space_paint = new Paint();
			empty_space_paint.setColor(Color.BLACK);
			Paint blocked_space_paint = new Paint();
			blocked_space_paint.setColor(Color.LTGRAY);
			Paint enemy_space_paint = new Paint();
			enemy_space_paint.setColor(Color.RED);
			Paint ally_space_paint = new Paint();
			ally_space_paint.setColor(Color.BLUE);
			Paint objective_space_paint = new Paint();
			objective_space_paint.setColor(0xFFFFEC00);
			
			// grow to fill the smaller cap of the two dimensions
			int xBuffer = 0;
			int yBuffer = 0;
			if (maxSquareSizeX <= maxSquareSizeY) {
				// draw the black backdrop
				xBuffer = (screenWidth/2)-((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeX)/2;
				xBuffer += maxSquareSizeX/2;
				yBuffer = maxSquareSizeX;
				canvas.drawRect(new Rect(xBuffer,yBuffer,xBuffer+(((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeX)),
					yBuffer+(((mapSizeY-(mapBuffer*2)+2)*maxSquareSizeX))), empty_space_paint);
				// draw the map
				for (int i=mapBuffer-1; i<mapSizeX-mapBuffer+2; i++)
					for (int j=mapBuffer-1; j<mapSizeY-mapBuffer+2; j++) {
						if (map.checkSquareForBlock(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
								yBuffer+(j-mapBuffer)*maxSquareSizeX,
								xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
								yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), blocked_space_paint);
						} else if (map.checkSquareForBlocksShips(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
									yBuffer+(j-mapBuffer)*maxSquareSizeX,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), blocked_space_paint);
						} else if (map.getGridSquare(i,j).containsObjective()){
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
									yBuffer+(j-mapBuffer)*maxSquareSizeX,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), objective_space_paint);
						}
						// check for player overlays
						if (player.getMapGridLocation().getX()==i && player.getMapGridLocation().getY()==j) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, player_space_paint);
						} else if (map.getGridSquare(i,j).containsEnemy()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, enemy_space_paint);
						} else if (map.getGridSquare(i,j).containsAlly()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, ally_space_paint);
						} 
					}
				// draw the border
				canvas.drawBitmap(mapBorder, (screenWidth/2)-(mapBorder.getWidth()/2), 
						-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeX)+2, 
						new Paint());
			} else {
				// fill the area covered by the border
				canvas.drawRect(new Rect((screenWidth/2)-(mapBorder.getWidth()/2),
					-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY)+2, 
					(screenWidth/2)+(mapBorder.getWidth()/2),
					(mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY+2), blocked_space_paint);
					
				// draw the black backdrop
				xBuffer = (screenWidth/2)-((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeY)/2;
				xBuffer = xBuffer + maxSquareSizeY/2;
				yBuffer = maxSquareSizeY;
				canvas.drawRect(new Rect(xBuffer,yBuffer,xBuffer+(((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeY)),
					yBuffer+(((mapSizeY-(mapBuffer*2)+2)*maxSquareSizeY))), empty_space_paint);
				// draw the map
				for (int i=mapBuffer-1; i<mapSizeX-mapBuffer+2; i++)
					for (int j=mapBuffer-1; j<mapSizeY-mapBuffer+2; j++) {
						if (map.checkSquareForBlock(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
								yBuffer+(j-mapBuffer)*maxSquareSizeY,
								xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
								yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), blocked_space_paint);
						} else if (map.checkSquareForBlocksShips(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
									yBuffer+(j-mapBuffer)*maxSquareSizeY,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), blocked_space_paint);
						} else if (map.getGridSquare(i,j).containsObjective()){
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
									yBuffer+(j-mapBuffer)*maxSquareSizeY,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), objective_space_paint);
						}
						// check for player overlays
						if (player.getMapGridLocation().getX()==i && player.getMapGridLocation().getY()==j) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, player_space_paint);
						} else if (map.getGridSquare(i,j).containsEnemy()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, enemy_space_paint);
						} else if (map.getGridSquare(i,j).containsAlly()){
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, ally_space_paint);
						}	
					}
				// draw the border
				canvas.drawBitmap(mapBorder, (screenWidth/2)-(mapBorder.getWidth()/2), 
						-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY)+2, 
						new Paint());
			}	
		}
				

/*****************************************

// GAME LOGIC METHODS

*******************************************/ 
		
		/*
		 * This time cycle method runs periodically to recalculate entity behavior.
		 */
		private void updateEntities(int gameCounter) {
			// update all the ticks first
			map.updateGameTicks();
			
			// now deal with spawners and other countdown-related updates
			Iterator<BasicEntity> spawnersIterator = spawnerList.iterator();
			while(spawnersIterator.hasNext()) {
				BasicEntity spawner = spawnersIterator.next();
				if (spawner.getSpawnerType().equals("timer")) {
					int spawnTime = spawner.getSpawnTime();
					if (gameCounter % spawnTime == 0) {
						spawner.sendSpawnSignal();
					}
				}
			}
			
			// update the map so it manages all the dynamic elements
			map.setPlayerEntity(player);
			map.updateEntities(player.getMapGridLocation());
		}
	
		/*
		 * Spawns a muzzle flash a little ahead of the firing point (offsetAlongHull)
		 * along the given heading.
		 */
		private void playerMuzzleFlash(Point offsetAlongHull, Heading heading, double firingAngle) {
			// get the unit vector
			float headx = heading.getX();
			float heady = heading.getY();
			
			// move the spawn point over or down based on the unit vector
			offsetAlongHull.offset((int)(30*headx), (int)(30*heady));
			
			// create the flash
			BasicEntity shot = new BasicEntity("muzzle_flash", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			shot.setHeading(new Heading(headx,heady));
			
			// combine the player's velocity with the flash's own velocity
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));

			shot.updateFrame();
			map.addEntityToGrid(shot);
		}
		
		/*
		 * Drops a mine, as long as the player has fewer than maxPlayerMines deployed.
		 */
		private void dropMine() {
			if (player.deployedMines.size() < maxPlayerMines) {
				player.actionDropMine();
			}
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireCannon(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("cannon_shot_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));
			
			// velocity matters too.. if the player is moving really fast towards something, and a 
			// weapon is shooting even faster than that, it matters. so combine velocities
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireBomb(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("bomb_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));

			// the bomb ignores the player's velocity and keeps only its own
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = 0;
			float shot_vel = shot.getVelocity();
			
			shot.setVelocity(shot_vel);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireSniper(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("sniper_shot_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));
			
			// velocity matters too.. if the player is moving really fast towards something, and a 
			// weapon is shooting even faster than that, it matters. so combine velocities
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}



        private void fireBuckshot(Point offsetAlongHull, double firingAngle) {
            DiceRoller dice = new DiceRoller(1, 3);

            //Some trig to rotate point around origin, w/o these the ship will be fired bow down
            float px = (float) player.getHeading().getX();
            float py = (float) player.getHeading().getY();

            //Apply rotated point offset
            Point pp = player.getXYpoint();
            offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y * py) + pp.x,
                    (int) (offsetAlongHull.y * px + offsetAlongHull.x * py) + pp.y);

            for (int i = 0; i < 3; i++) {
                //Spread the shots with a small random angle
                double randAngle = Math.toRadians(i * 7 - 10 + dice.rollTotal());
                double firingAngleAdjusted = firingAngle + randAngle;
                BasicEntity w = new BasicEntity("buckshot_player", map,
                        player.getMapGridLocation(), offsetAlongHull, gameContext);

                //Even more trig to rotate around the ship heading to set bullet heading
                float headx = (float) (px * Math.cos(firingAngleAdjusted)
                        - py * Math.sin(firingAngleAdjusted));
                float heady = (float) (px * Math.sin(firingAngleAdjusted)
                        + py * Math.cos(firingAngleAdjusted));
                w.setHeading(new Heading(headx, heady));

                //Transfer momentum; move velocity heading to bullet's and create new velocity
                //by adding up all the velocity headings

                //Ship velocity heading
                float tempvx = (float) player.getVelocityHeading().getX();
                float tempvy = (float) player.getVelocityHeading().getY();

                //Ship velocity
                float vel = player.getVelocity();

                //Shot velocity
                float shot_vel = w.getVelocity();

                //Create new velocity equal to sum of individual components
                float newV = (float) Math.sqrt(((headx * shot_vel + tempvx * vel) *
                        (headx * shot_vel + tempvx * vel)) + ((heady * shot_vel + tempvy * vel) *
                        (heady * shot_vel + tempvy * vel)));
                w.setVelocity(newV);
                w.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
                        heady * shot_vel + tempvy * vel));

                map.addEntityToGrid(w);
                if (i == 1) {
                    playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady),
                            firingAngle);
                }
            }
        }

        private void activateThruster(double thrustAngle, float acceleration, int thrustTime) {

            //Ship heading components
            float px = (float) player.getHeading().getX();
            float py = (float) player.getHeading().getY();

            //Rotate around the ship heading to set thrust heading
            float headx = (float) (px * Math.cos(thrustAngle) - py * Math.sin(thrustAngle));
            float heady = (float) (px * Math.sin(thrustAngle) + py * Math.cos(thrustAngle));
            Heading h = new Heading(headx, heady);
            player.activateThruster(h, acceleration, thrustTime);
        }

        private void firingPlayerWeapons(int hardpointNumber, Point offsetAlongHull,
                                         double firingAngle) {
            if (playerHardpoints.get(hardpointNumber).contains("cannon")) {
                fireCannon(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).contains("buckshot")) {
                fireBuckshot(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("sniper")) {
                fireSniper(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("bomb")) {
                fireBomb(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("mine")) {
                dropMine();
            } else if (playerHardpoints.get(hardpointNumber).equals("side_thruster")) {
                activateThruster(firingAngle - Math.PI, 1, 300);
            }
        }

        private void firePlayerWeapons() {
            //Hull offsets and firing angles per ship type and hardpoint

            if (hardpoint1_firing) {
                hardpoint1_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(0, new Point(6, -8),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_procyon")) {
                    firingPlayerWeapons(0, new Point(-10, 0),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(0, new Point(-20, -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(0, new Point(22, -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(0, new Point(5, -10),
                            -Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(0, new Point(-22, -22),
                            -Math.PI / 2);
                } else if (playershipType.equals("vc_harrasser")) {
                    firingPlayerWeapons(0, new Point(9, 0),
                            0);
                } else if (playershipType.equals("vc_guard")) {
                    firingPlayerWeapons(0, new Point(0, -24),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(0, new Point(35, -52),
                            -Math.PI / 2);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(0, new Point(12, -5),
                            -Math.PI / 2);
                } else if (playershipType.equals("selfish_sister")) {
                    firingPlayerWeapons(0, new Point(26, -13),
                            -Math.PI / 4);
                } else if (playershipType.equals("sv_seeker")) {
                    firingPlayerWeapons(0, new Point(10, 0),
                            0);
                } else if (playershipType.equals("sv_stinger")) {
                    firingPlayerWeapons(0, new Point(-4, 0),
                            -Math.PI / 4);
                } else if (playershipType.equals("sv_scavenger")) {
                    firingPlayerWeapons(0, new Point(-10, -19),
                            0);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(0, new Point(-30, -70),
                            0);
                } else if (playershipType.equals("rf_decree")) {
                    firingPlayerWeapons(0, new Point(20, 0),
                            0);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(0, new Point(38, -15),
                            -Math.PI / 4);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(0, new Point(45, -30),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint1_times_fired == playerHardpointsRatings.get(0)) {
                    hardpoint1_times_fired = 0;
                    hardpoint1_firing = false;
                }
            }
            if (hardpoint2_firing) {
                hardpoint2_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(1, new Point(6, 8),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(1, new Point(-20, 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_procyon")) {
                    firingPlayerWeapons(1, new Point(-10, 0),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(1, new Point(40, 0),
                            0);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(1, new Point(5, 10),
                            Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(1, new Point(-22, 22),
                            Math.PI / 2);
                } else if (playershipType.equals("vc_guard")) {
                    firingPlayerWeapons(1, new Point(0, 24),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(1, new Point(35, 52),
                            Math.PI / 2);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(1, new Point(12, 5),
                            Math.PI / 2);
                } else if (playershipType.equals("selfish_sister")) {
                    firingPlayerWeapons(1, new Point(26, 13),
                            Math.PI / 4);
                } else if (playershipType.equals("sv_stinger")) {
                    firingPlayerWeapons(1, new Point(-4, 0),
                            Math.PI / 4);
                } else if (playershipType.equals("sv_scavenger")) {
                    firingPlayerWeapons(1, new Point(-10, 19),
                            0);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(1, new Point(-30, 70),
                            0);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(1, new Point(38, 15),
                            Math.PI / 4);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(1, new Point(45, 30),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint2_times_fired == playerHardpointsRatings.get(1)) {
                    hardpoint2_times_fired = 0;
                    hardpoint2_firing = false;
                }
            }
            if (hardpoint3_firing) {
                hardpoint3_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(2, new Point(-26, 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(2, new Point(-40, 0),
                            Math.PI);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(2, new Point(22, 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(2, new Point(-18, 20),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(2, new Point(-44, 22),
                            Math.PI / 2);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(2, new Point(-30, 60),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(2, new Point(10, 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(2, new Point(-25, 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(2, new Point(25, 25),
                            Math.PI / 2);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(2, new Point(45, 15),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint3_times_fired == playerHardpointsRatings.get(2)) {
                    hardpoint3_times_fired = 0;
                    hardpoint3_firing = false;
                }
            }
            if (hardpoint4_firing) {
                hardpoint4_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(3, new Point(-26, -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(3, new Point(-36, 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(3, new Point(-66, 22),
                            Math.PI / 2);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(3, new Point(-30, -60),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(3, new Point(10, -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(3, new Point(-25, -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(3, new Point(25, -25),
                            -Math.PI / 2);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(3, new Point(45, -15),
                            0);
                }
                //This turns off firing after a set number of shots fired.
                if (hardpoint4_times_fired == playerHardpointsRatings.get(3)) {
                    hardpoint4_times_fired = 0;
                    hardpoint4_firing = false;
                }
            }
            if (hardpoint5_firing) {
                hardpoint5_times_fired++;
                if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(4, new Point(-36, -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(4, new Point(-66, -22),
                            -Math.PI / 2);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint5_times_fired == playerHardpointsRatings.get(4)) {
                    hardpoint5_times_fired = 0;
                    hardpoint5_firing = false;
                }
            }
            if (hardpoint6_firing) {
                hardpoint6_times_fired++;
                if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(5, new Point(-18, -20),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(5, new Point(-44, -22),
                            -Math.PI / 2);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint6_times_fired == playerHardpointsRatings.get(5)) {
                    hardpoint6_times_fired = 0;
                    hardpoint6_firing = false;
                }
            }
        }

        private void updateUI() {
            //UI click timeout timer
            if (!ui_click_off_cooldown) {
                if (ui_click_tick_timer.getElapsed(map.getGameTicks()) > ui_click_cooldown) {
                    ui_click_off_cooldown = true;
                }
            }

            //This will check the cooldown for the weapons
            Reset_HardpointCooldowns_PR_Frigate();
            Reset_HardpointCooldowns_PR_Procyon();
            Reset_HardpointCooldowns_PR_Ross();
            Reset_HardpointCooldowns_PR_Shoemaker();
            Reset_HardpointCooldowns_PR_Nova();
            Reset_HardpointCooldowns_PR_Yidilzi();
            Reset_HardpointCooldowns_VC_Harrasser();
            Reset_HardpointCooldowns_VC_Guard();
            Reset_HardpointCooldowns_VC_Cruiser();
            Reset_HardpointCooldowns_SV_Seeker();
            Reset_HardpointCooldowns_SV_Stinger();
            Reset_HardpointCooldowns_SV_Scavenger();
            Reset_HardpointCooldowns_SV_Cruiser();
            Reset_HardpointCooldowns_RF_Decree();
            Reset_HardpointCooldowns_RF_Hammer();
            Reset_HardpointCooldowns_RF_Phantom();
            Reset_HardpointCooldowns_Confidence();
            Reset_HardpointCooldowns_Selfish_Sister();
        }

        //Super repetitive method, but it works...
        private void Reset_HardpointCooldowns_PR_Frigate() {
            if (playershipType.equals("pr_frigate")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(0));
                    }
                }
                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(2));
                    }
                }
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(3));
                    }
                }
            }
        }
    


		private void Reset_HardpointCooldowns_RF_Hammer (){
					//******RF_HAMMER HARDPOINTS******//
					if (playershipType.equals("rf_hammer") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)){
								hardpoint2_readyToFire = true; 
								hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 3
						if (hardpoint3_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)){
								hardpoint3_readyToFire = true; 
								hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 4
						if (hardpoint4_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3)){
								hardpoint4_readyToFire = true; 
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end HAMMER HARDPOINT MANAGEMENT 
	           }

		private void Reset_HardpointCooldowns_RF_Phantom (){
					//******RF_PHANTOM HARDPOINTS******//
					if (playershipType.equals("rf_phantom") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)){
								hardpoint2_readyToFire = true; 
								hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 3
						if (hardpoint3_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)){
								hardpoint3_readyToFire = true; 
								hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 4
						if (hardpoint4_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3)){
								hardpoint4_readyToFire = true; 
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end PHANTOM HARDPOINT MANAGEMENT 
	           }

		private void Reset_HardpointCooldowns_RF_Decree (){
					//******RF_DECREE HARDPOINTS******//
					if (playershipType.equals("rf_decree") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

					} //end DECREE HARDPOINT MANAGEMENT 
	           }

		private void Reset_HardpointCooldowns_SV_Cruiser (){
					//******SV_CRUISER HARDPOINTS******//
					if (playershipType.equals("sv_cruiser") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)){
								hardpoint2_readyToFire = true; 
								hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 3
						if (hardpoint3_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)){
								hardpoint3_readyToFire = true; 
								hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 4
						if (hardpoint4_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3)){
								hardpoint4_readyToFire = true; 
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end SV_CRUISER HARDPOINT MANAGEMENT 
	           }

		private void Reset_HardpointCooldowns_Confidence (){
					//******CONFIDENCE HARDPOINTS******//
					if (playershipType.equals("confidence") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)){
								hardpoint2_readyToFire = true; 
								hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 3
						if (hardpoint3_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)){
								hardpoint3_readyToFire = true; 
								hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 4
						if (hardpoint4_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3)){
								hardpoint4_readyToFire = true; 
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end CONFIDENCE HARDPOINT MANAGEMENT 
	           }

		private void Reset_HardpointCooldowns_VC_Cruiser (){
					//******VC_CRUISER HARDPOINTS******//
					if (playershipType.equals("vc_cruiser") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)){
								hardpoint2_readyToFire = true; 
								hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 3
						if (hardpoint3_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)){
								hardpoint3_readyToFire = true; 
								hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(2)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 4
						if (hardpoint4_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3)){
								hardpoint4_readyToFire = true; 
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end VC_CRUISER HARDPOINT MANAGEMENT 
	           }



	

		/************ PLAYERSHIP HARDPOINT COOLDOWN SETTINGS **********************/

		private void Reset_HardpointCooldowns_SV_Scavenger()
		{
			if (playershipType.equals("sv_scavenger"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
				}
			}
		}

		private void Reset_HardpointCooldowns_VC_Guard()
		{
			if (playershipType.equals("vc_guard"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
				}
			}
		}

		private void Reset_HardpointCooldowns_SV_Stinger()
		{
			if (playershipType.equals("sv_stinger"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}
			}
		}

		private void Reset_HardpointCooldowns_Selfish_Sister()
		{
			if (playershipType.equals("selfish_sister"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}
			}
		}

		private void Reset_HardpointCooldowns_PR_Nova()
		{
			if (playershipType.equals("pr_nova"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}
				
				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}

				if (!hardpoint3_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;

						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
				}

				if (!hardpoint4_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;

						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
				}
				
				if (!hardpoint5_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint5_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(4))
					{
						hardpoint5_readyToFire = true;

						hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint5_readyToFire = true;
					hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
				}
				
				if (!hardpoint6_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint6_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(5))
					{
						hardpoint6_readyToFire = true;

						hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint6_readyToFire = true;
					hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
				}
			}
		}

		private void Reset_HardpointCooldowns_PR_Yidilzi()
		{
			if (playershipType.equals("pr_yidilzi"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
				}

				if (!hardpoint3_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;

						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
				}

				if (!hardpoint4_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;

						hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
				}

				if (!hardpoint5_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint5_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(4))
					{
						hardpoint5_readyToFire = true;

						hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint5_readyToFire = true;
					hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
				}

				if (!hardpoint6_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint6_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(5))
					{
						hardpoint6_readyToFire = true;

						hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint6_readyToFire = true;
					hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
				}
			}
		}
		
	
        /** SurfaceView that handles displaying the game. */

		
		/** Resets hardpoint cooldown states for the player if their ship is the "Shoemaker."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Shoemaker() {
			if (playershipType.equals("pr_shoemaker")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				if (hardpoint3_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true;
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
						}
					}
				} else {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Ross."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Ross() {
			if (playershipType.equals("pr_ross")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
				if (hardpoint3_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true;
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
						}
					}
				} else {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Procyon."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Procyon() {
			if (playershipType.equals("pr_procyon")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Harrasser."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_VC_Harrasser() {
			if (playershipType.equals("vc_harrasser")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Seeker."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_SV_Seeker() {
			if (playershipType.equals("sv_seeker")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
			}
		}
		
		
		
		private void createDrawList() {
			
			int xinc = -1 * screenWidth / 80 - 1;
			int yinc = -1 * screenHeight / 80 - 1;
			int x, y, x1, x2, y1, y2;
			BasicEntity u;
			
			GridSquare square;
			CopyOnWriteArrayList<BasicEntity> al;
			
			//need to find the drawlist type, then set x and y to draw.
			Iterator<BasicEntity> it;
			
			drawList0.add(new drawEntity(backdrop, 0, 0, backdrop.getWidth(), backdrop.getHeight()));
			
			for (x = firstGridToDraw.getX()-(screenWidth/80)-10; x < (firstGridToDraw.getX()+(screenWidth*2/80)+2)+10; x++) {
				for (y = firstGridToDraw.getY()-(screenHeight/80)-10; y < (firstGridToDraw.getY()+(screenHeight*2/80)+2)+10; y++) {
					square = map.getGridSquare(x,y);
					
					al = square.getEntityArrayList();
					it = al.iterator();
					
					while (it.hasNext()) {
						u = it.next();
						
						x1 = ((xinc-10)*80) + u.getX() - u.getXCenter() - firstPointOffset.x;
						x2 = ((xinc-10)*80) + u.getX() + u.getXCenter() - firstPointOffset.x;
						y1 = ((yinc-10)*80) + u.getY() - u.getYCenter() - firstPointOffset.y;
						y2 = ((yinc-10)*80) + u.getY() + u.getYCenter() - firstPointOffset.y;
						
						if (u.getLayer() == 0) drawList0.add(new drawEntity(u, x1, y1, x2, y2));
						
						if (u.getEmitsTrail()) {
							drawList1.add(new drawEntity(u, u.getTrail1List(), 1));
						}
						
						if (u.getEmitsTrail2()) {
							drawList1.add(new drawEntity(u, u.getTrail2List(), 2));
						}
						
						if (u.getLayer() == 1) drawList1.add(new drawEntity(u, x1, y1, x2, y2));
						
						if (u.getLayer() == 2) drawList2.add(new drawEntity(u, x1, y1, x2, y2));
						
						if (u.getLayer() == 3) drawList3.add(new drawEntity(u, x1, y1, x2, y2));
					}
					
					x1 = ((xinc-10)*80) - firstPointOffset.x;
					x2 = ((xinc-9)*80) - firstPointOffset.x;
					y1 = ((yinc-10)*80) - firstPointOffset.y;
					y2 = ((yinc-9)*80) - firstPointOffset.y;
					
					if (y >= (firstGridToDraw.getY()-1) - screenHeight / 80 && y <= (firstGridToDraw.getY()+2) + screenHeight / 80 && x >= (firstGridToDraw.getX()-1) - screenWidth / 80 && x <= (firstGridToDraw.getX()+1) + screenWidth / 80) {
						int m = square.getMapBorder();
						// 4 marks a square without a map border
						if (m != 4) {
							BasicEntity block = null;
							switch(m) {
							case 0: block = new BasicEntity("map_border_ulc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 1: block = new BasicEntity("map_border_u", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 2: block = new BasicEntity("map_border_urc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 3: block = new BasicEntity("map_border_l", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 5: block = new BasicEntity("map_border_r", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 6: block = new BasicEntity("map_border_blc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 7: block = new BasicEntity("map_border_b", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 8: block = new BasicEntity("map_border_brc", map, new GridPoint(x, y), new Point(), gameContext); break;
							default: break;
							}
							
							drawList1.add(new drawEntity(block, x1, y1, x2, y2));
						}
					}
					
					yinc += 1;
				}
				yinc = -1 * screenHeight / 80 - 1;
				xinc += 1;
			}
			
			square = map.getGridSquare(0,0);
			
			al = square.getEntityArrayList();
			it = al.iterator();
			
			while (it.hasNext()) {
				u = it.next();
				
				if (u.getLayer() == 4) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList4.add(new drawEntity(u, x1, y1, x2, y2));
				}
				
				if (u.getLayer() == 5) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList5.add(new drawEntity(u, x1, y1, x2, y2));
				}
				
				if (u.getLayer() == 6) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList6.add(new drawEntity(u, x1, y1, x2, y2));
				}
			}
		}
	
		private void drawFromList(Iterator<drawEntity> iterate, Canvas canvas)
		{
        	if (canvas != null)
        	{
	    	while(iterate.hasNext())
	    	{
	        	drawEntity entry = iterate.next();
	      	
	        	// draw the given entity
	        	if (entry.getEntity().isVisible)
	        	{
	        		if (entry.getDrawType() == 0)
	        		{
			        	BasicEntity entity = entry.getEntity(); 
		        		if (entity.getAlpha() == 255)
		        		{
		        			if (canvas == null)
		        				Log.d("NULL POINTER","Canvas is null");
				        	canvas.drawBitmap(entity.getSpritesheet(), 
				        					  entity.getFrameToDraw(), 
				        					  new Rect(entry.x1,entry.y1, entry.x2, entry.y2),
				        					  null);
		        		}
		        		else
		        		{
		        			Paint alphaPaint = new Paint();
		        			alphaPaint.setAlpha(entity.getAlpha());
		        			canvas.drawBitmap(entity.getSpritesheet(), 
		        							  entity.getFrameToDraw(),
		        							  new Rect(entry.x1,entry.y1, entry.x2, entry.y2),
		        							  alphaPaint);
		        		}
			        	
			        	// draws the hitboxes when enabled
			        	if (showHitBoxes)
			        	{
				        	if (entity.getHasHitBox1())
				        	{  
				        		Point hitBox_offset = entity.getHitBox1Offset();
				        		int hitBox_L = entity.getHitBox1Length();
				        		int hitBox_H = entity.getHitBox1Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
				        	
				        	if (entity.getHasHitBox2() == true)
				        	{
				        		Point hitBox_offset = entity.getHitBox2Offset();
				        		int hitBox_L = entity.getHitBox2Length();
				        		int hitBox_H = entity.getHitBox2Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
				        	
				        	if (entity.getHasHitBox3() == true)
				        	{
				        		Point hitBox_offset = entity.getHitBox3Offset();
				        		int hitBox_L = entity.getHitBox3Length();
				        		int hitBox_H = entity.getHitBox3Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
			        	}
	        		}
	        		else if (entry.getDrawType() == 1)
	        		{
			        	BasicEntity entity = entry.getEntity();
	        			Iterator<TrailPoint> trailiterator = entity.getTrail1List().iterator();
	        			TrailPoint tempPoint = null; 
	        			if (trailiterator.hasNext())
	        				tempPoint = trailiterator.next();
	        			while (trailiterator.hasNext())         // this is for trails
	        			{
	        				tempPoint.updateColor();
		        			int thisX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
									  		  tempPoint.getX() - firstPointOffset.x);
								int thisY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
									 		  tempPoint.getY() - firstPointOffset.y);
               		        
	        				if (trailiterator.hasNext())
	        				{
	        					tempPoint = trailiterator.next();
	        					tempPoint.updateColor();
			        			int nextX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
										  		tempPoint.getX() - firstPointOffset.x);
									int nextY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
										 		tempPoint.getY() - firstPointOffset.y);
									canvas.drawLine(thisX, thisY, nextX, nextY, tempPoint.getPaint());
	        				}
	        				
	        			}
	        		}
	        		else if (entry.getDrawType() == 2)
	        		{
			        	BasicEntity entity = entry.getEntity();
	        			Iterator<TrailPoint> trailiterator = entity.getTrail2List().iterator();
	        			TrailPoint tempPoint = null; 
	        			if (trailiterator.hasNext())
	        				tempPoint = trailiterator.next();
	        			while (trailiterator.hasNext())
	        			{
	        				tempPoint.updateColor();
		        			int thisX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
									  		  tempPoint.getX() - firstPointOffset.x);
								int thisY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
									 		  tempPoint.getY() - firstPointOffset.y);
               		        
	        				if (trailiterator.hasNext())
	        				{
	        					tempPoint = trailiterator.next();
	        					tempPoint.updateColor();
			        			int nextX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
										  		tempPoint.getX() - firstPointOffset.x);
									int nextY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
										 		tempPoint.getY() - firstPointOffset.y);
									canvas.drawLine(thisX, thisY, nextX, nextY, tempPoint.getPaint());
	        				}
	        				
	        			}
	        		}
	        	}
	    	}
        	}
		}
		private void drawEntities(Canvas canvas)
		{
            // draw each element on the canvas in the correct order
        	if (canvas != null)
        	{
	        	Iterator<drawEntity> iterate = drawList0.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList0.clear();
	        	iterate = drawList1.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList1.clear();
	        	iterate = drawList2.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList2.clear();
	        	iterate = drawList3.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList3.clear();
	        	if (drawingColor)
	        	{
	            	canvas.drawColor(color);
	        	}
	        	iterate = drawList4.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList4.clear();
	        	iterate = drawList5.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList5.clear();
	            if (cinematicModeEnabled == false)
	            	healthSplash(canvas, player.getCurrentHealth());
	            
	            testSplash(canvas, "");
	            updateDialogue(canvas);
	            objectiveSplash(canvas, currentObjective);
	            creditsSplash(canvas, creditsText);
	            iterate = drawList6.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList6.clear();
	        	
	            // indicate it's OK to add relevant items to the drawlists
	            newDrawListsNeeded = true;
	        }
        }
	
        public void testSplash(Canvas canvas, String text)
        {    
	        Paint paint = new Paint();
	        paint.setColor(Color.GREEN);
	        paint.setTextSize(24);
	        paint.setTextAlign(Align.LEFT);
	        canvas.drawText(text,400, 100, paint);
        }
		public void dialogueSplash(Canvas canvas, Dialogue dialogue)
		{
			
			String text = dialogue.getNextDialogue();
			Bitmap character = dialogue.getPortrait();
			Paint paint = new Paint();
		    paint.setTextAlign(Align.LEFT);
		    
		    String[] linesep = text.split(System.getProperty("line.separator"));
		    
		    int posx = (screenWidth / 2) - 165 - 30;
			int posy = screenHeight - character.getHeight() - 60;
			
			// draw the background
			canvas.drawBitmap(dialogue.getDialogueBG(), posx - (character.getWidth()), posy - 17, null);
			
			// draw the portrait
			canvas.drawBitmap(character, posx - (character.getWidth()) + 15, posy - 4, null);
			
			// draw the name
			int greentext = ((0xFF<<24) | (0x86<<16) | (0xA7<<8) | (0x65));
			paint.setColor(greentext);
		    paint.setTextSize(26);
		    canvas.drawText(dialogue.getCharacterName(), posx - (character.getWidth()) + 145, posy + 20, paint);
			    
			// draw the dialogue
			int offwhite = ((0xFF<<24) | (0xFF<<16) | (0xFF<<8) | (0xCC));
			paint.setColor(offwhite);
		    paint.setTextSize(24);
		    for (String line: linesep)
		    {
		    	 canvas.drawText(line, posx + 55, posy + 20, paint);
		    	 posy -= (paint.ascent() + paint.descent() - 10);
		    }
		}
		public void objectiveSplash(Canvas canvas, String text)
		{
			if (show_objective == true && dialogueShowing == false && playerVictorious == false)
			{
				Rect bounds = new Rect();
	        	Paint paint = new Paint();
	        	paint.getTextBounds(text, 0, text.length(), bounds);
	    	    int height = bounds.height();
	    	    int width = bounds.width();
	        	if (map.getTileSet().equals("spider_nebula"))
	        	{
	        		paint.setColor(Color.BLACK);
	        	}
	        	else
	        	{
	        		paint.setColor(Color.GREEN);
	        	}
		        paint.setTextSize(32);
		        // smaller text on narrow screens
		        if (screenWidth <= 800)
		        	paint.setTextSize(24);
		        paint.setTextAlign(Align.CENTER);
		
		        canvas.drawText(text,(screenWidth/2)+50,height+50+30, paint);
			}
		}
		public void creditsSplash(Canvas canvas, String text)
		{
			if (creditsText.equals("") == false)
			{
				Rect bounds = new Rect();
	        	Paint paint = new Paint();
	        	paint.getTextBounds(text, 0, text.length(), bounds);
	    	    int height = bounds.height();
	    	    int width = bounds.width();
	        	if (map.getTileSet().equals("spider_nebula"))
	        	{
	        		paint.setColor(Color.BLACK);
	        	}
	        	else
	        	{
	        		paint.setColor(Color.GREEN);
	        	}
		        paint.setTextSize(32);
		        // smaller text on narrow screens
		        if (screenWidth <= 800)
		        	paint.setTextSize(24);
		        paint.setTextAlign(Align.CENTER);
		
		        drawMultilineText(text, screenWidth/2, (screenHeight/4)-(height/2), paint, canvas);
			}
		}
		
		// draws each line of the string below the previous one
		private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas){
		    String[] lines = str.split("\n");
		    float mTextHeight;

		    
			Rect mBounds= new Rect();
			paint.getTextBounds("Ig", 0, 2, mBounds);
		    mTextHeight = mBounds.height();
		    
		    int yoff = 0;

		    mTextHeight *= 1.2;
		    for (int i = 0; i < lines.length; i++){
		        canvas.drawText(lines[i], x, y + yoff, paint);
		        yoff += (int)mTextHeight;
		    }
		}
		
		
		
		public void currentSongSplash(Canvas canvas)
		{
			Rect bounds = new Rect();
			String text = "Current Song: "+currentSong;
        	Paint paint = new Paint();
        	paint.getTextBounds(text, 0, text.length(), bounds);
    	    int height = bounds.height();
    	    int width = bounds.width();
        	paint.setColor(Color.WHITE);
	        paint.setTextSize(20);
	        int offset = 20;
	        if (screenWidth <= 800)// narrow screen
	        {
	        	paint.setTextSize(16);
	        	offset = 235;   // yeah, it's hardcoded!
	        }
	        paint.setTextAlign(Align.CENTER);
	
	        canvas.drawText(text,width+offset,screenHeight+10-height, paint);
		}

		public void healthSplash(Canvas canvas, int health)
		{
			/*
			 * the following draws a graphic representing given health and shields
			 * at the top of the screen, and the boss health bars at the right edge
			 */
			if (show_player_health == true)
			{
				int xoff = 30;
				int MAX = 498;  // this is dependent on the bar image...
				int size_health = (int)(MAX * ((float)health/(float)player.getMaxHealth()));
				int size_shields = (int)(MAX * ((float)player.getCurrentShields()/(float)player.getMaxShields()));
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
				Paint paint3 = new Paint();
				paint3.setColor(Color.GRAY);
				Paint paint4 = new Paint();
				paint4.setColor(Color.BLUE);
	
				Rect score1 = new Rect(screenWidth/2+xoff-249,20,screenWidth/2+xoff+249,27);
				Rect score2 = new Rect(screenWidth/2+xoff-249,9,screenWidth/2+xoff+249,16);
				Rect score3 = new Rect(screenWidth/2+xoff-(size_health/2),20,screenWidth/2+xoff+(size_health/2),27); 
				Rect score4 = new Rect(screenWidth/2+xoff-(size_shields/2),9, screenWidth/2+xoff+(size_shields/2),16);
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score2, paint3);
				canvas.drawRect(score3, paint1);
				canvas.drawRect(score4, paint4);
				
				Paint paint5 = new Paint();
				
				int transparentblack = ((0x66<<24) | (0x00<<16) | (0x00<<8) | (0x00));
				paint5.setColor(transparentblack);
				// draw health lines
				int numbars = player.getMaxHealth();
				for (int i = 0; i < numbars; i++)
				{
					Rect temp = new Rect((int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)-1,20,
										   (int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)+1,27); 
					canvas.drawRect(temp, paint5);
				}
				//draw shield lines
				numbars = player.getMaxShields();
				for (int i = 0; i < numbars; i++)
				{
					Rect temp = new Rect((int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)-1,9,
										   (int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)+1,16); 
					canvas.drawRect(temp, paint5);
				}
				
				canvas.drawBitmap(healthBar, screenWidth/2 + xoff - 249 - 1, 8, new Paint());
			}
			// Boss 1 Health
			if (show_boss1_health == true && bossEntity1 != null && (bossEntity1.getIsDead() == false))
			{
				int MAX, size_health;

				if (screenHeight <= 500) // small screen
				{
					MAX = 350;
					size_health = (int)(MAX * ((float)bossEntity1.getCurrentHealth()/(float)bossEntity1.getMaxHealth()));
				}
				else
				{
					MAX = 500;
					size_health = (int)(MAX * ((float)bossEntity1.getCurrentHealth()/(float)bossEntity1.getMaxHealth()));
				}
				
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
			
				Rect score1 = new Rect(screenWidth-10-4,screenHeight/2-(MAX/2),screenWidth-10,screenHeight/2+(MAX/2));
				Rect score3 = new Rect(screenWidth-10-4,screenHeight/2-(size_health/2),screenWidth-10,screenHeight/2+(size_health/2));
				
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score3, paint1);
				
				// draw the health bar
				if (screenHeight <= 500) // small screen
				{
					canvas.drawBitmap(healthBar_v_small, screenWidth - 10 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
				else
				{
					canvas.drawBitmap(healthBar_v, screenWidth - 10 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
			}
			// Boss 2 Health
			if (show_boss2_health == true && bossEntity2 != null && (bossEntity2.getIsDead() == false))
			{
				int MAX, size_health;

				if (screenHeight <= 500) // small screen
				{
					int xoff = -10 - 4 - 2;
					MAX = 350;
					size_health = (int)(MAX * ((float)bossEntity2.getCurrentHealth()/(float)bossEntity2.getMaxHealth()));
				}
				else
				{
					int xoff = -10 - 4 - 2;
					MAX = 500;
					size_health = (int)(MAX * ((float)bossEntity2.getCurrentHealth()/(float)bossEntity2.getMaxHealth()));
				}
				
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
			
				Rect score1 = new Rect(screenWidth-10-4-6,screenHeight/2-(MAX/2),screenWidth-10-6,screenHeight/2+(MAX/2));
				Rect score3 = new Rect(screenWidth-10-4-6,screenHeight/2-(size_health/2),screenWidth-10-6,screenHeight/2+(size_health/2));
				
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score3, paint1);
				
				// draw the health bar
				if (screenHeight <= 500) // small screen
				{
					canvas.drawBitmap(healthBar_v_small, screenWidth - 16 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
				else
				{
					canvas.drawBitmap(healthBar_v, screenWidth - 16 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
			}
		}
	}
	
	public void checkWaveModeAchievs_Sister(String wave) {
		
		if (wave.equals("wave_1") && 
				playershipType.equals("selfish_sister")) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_104_wave_1_sister", false);
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_104_wave_1_sister", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_104_wave_1_sister", "FINISH WAVE 1 WITH THE SELFISH SISTER");
				 dialogueList.add(dialogue);
			}
		}
		
		if (wave.equals("wave_5") && 
				playershipType.equals("selfish_sister")) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_105_wave_5_sister", false);
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_105_wave_5_sister", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_105_wave_5_sister", "FINISH WAVE 5 WITH THE SELFISH SISTER");
				 dialogueList.add(dialogue);
			}
			
		}
		
		if (wave.equals("wave_10") && 
				playershipType.equals("selfish_sister")) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_106_wave_10_sister", false);
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_106_wave_10_sister", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_106_wave_10_sister", "FINISH WAVE 10 WITH THE SELFISH SISTER");
				 dialogueList.add(dialogue);
			}
		}
		
		if (wave.equals("wave_15") && 
				playershipType.equals("selfish_sister")) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_107_wave_15_sister", false);
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_107_wave_15_sister", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_107_wave_15_sister", "FINISH WAVE 15 WITH THE SELFISH SISTER");
				 dialogueList.add(dialogue);
			}
			
		}
		
		if (wave.equals("wave_20") && 
				playershipType.equals("selfish_sister")) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_108_wave_20_sister", false);
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_108_wave_20_sister", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_108_wave_20_sister", "FINISH WAVE 20 WITH THE SELFISH SISTER");
				 dialogueList.add(dialogue);
			}
		}
	}
	
	public void checkWaveModeAchievements(String wave) {
		checkGeneralWaveAchievs(wave);
		checkWaveModeAchievs_Frigate(wave);
		checkWaveModeAchievs_Procyon(wave);
		checkWaveModeAchievs_Ross(wave);
		checkWaveModeAchievs_Shoemaker(wave);
		checkWaveModeAchievs_Nova(wave);
		checkWaveModeAchievs_Yidilzi(wave);
		checkWaveModeAchievs_Harrasser(wave);
		checkWaveModeAchievs_Guard(wave);
		checkWaveModeAchievs_Cruiser(wave);
		checkWaveModeAchievs_Decree(wave);
		checkWaveModeAchievs_Hammer(wave);
		checkWaveModeAchievs_Phantom(wave);
		checkWaveModeAchievs_Stinger(wave);
		checkWaveModeAchievs_Seeker(wave);
		checkWaveModeAchievs_Scavenger(wave);
		checkWaveModeAchievs_Confidence(wave);
		checkWaveModeAchievs_Sister(wave);
	}
	
	public void checkAchievements() {
		//**** SURVIVING WITH FEW HULL ACHIEVEMENTS
		int hp = player.getCurrentHealth();
		if (hp == 1) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_17_survive_1", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_17_survive_1", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_17_survive_1", "SURVIVE WITH 1 HULL REMAINING");
				 dialogueList.add(dialogue);
			}
		}
		
		if (hp == 2) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_18_survive_2", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_18_survive_2", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_18_survive_2", "SURVIVE WITH 2 HULL REMAINING");
				 dialogueList.add(dialogue);
			}
		}
		
		//**** TOTAL KILLS ACHIEVEMENTS
		SharedPreferences sharedPreferences = getSharedPreferences("totalPlayerKills", Context.MODE_PRIVATE);
		int kills = sharedPreferences.getInt("totalPlayerKills", 0);
		
		if (kills >= 10) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_6_kills_10", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_6_kills_10", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_6_kills_10", "GET 10 KILLS");
				 dialogueList.add(dialogue);
				
			}
		}
		
		if (kills >= 100) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_7_kills_100", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_7_kills_100", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_7_kills_100", "GET 100 KILLS");
				 dialogueList.add(dialogue);
			}
		}
		
		if (kills >= 1000) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_8_kills_1000", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_8_kills_1000", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_8_kills_1000", "GET 1000 KILLS");
				 dialogueList.add(dialogue);
			}
		}
		
		if (kills > 9000) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_9_kills_9000", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_9_kills_9000", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_9_kills_9000", "GET OVER 9000 KILLS");
				 dialogueList.add(dialogue);
			}
		}
		
		//**** Vermeer Corporation Achievements KILL ALL VERMEER
		sharedPreferences = getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
		boolean h = sharedPreferences.getBoolean("vc_harrasser_killed", false);
		boolean g = sharedPreferences.getBoolean("vc_guard_killed", false);
		boolean p = sharedPreferences.getBoolean("vc_prospector_killed", false);
		boolean c = sharedPreferences.getBoolean("vc_cruiser_killed", false);
		
		if (h && g && p && c) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_14_kill_vermeer", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_14_kill_vermeer", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_14_kill_vermeer", "KILLED VERMEER HARASSER, GUARDIAN, SURVEYOR, AND CRUISER");
				 dialogueList.add(dialogue);
				
			}
		}
		
		//**** RF Achievements KILL ALL RF
		sharedPreferences = getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
		h = sharedPreferences.getBoolean("rf_decree_killed", false);
		g = sharedPreferences.getBoolean("rf_hammer_killed", false);
		p = sharedPreferences.getBoolean("rf_phantom_killed", false);
		c = sharedPreferences.getBoolean("rf_minelayer_killed", false);
		
		if (h && g && p && c) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_15_kill_royals", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_15_kill_royals", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_15_kill_royals", "KILLED ROYAL DECREE, MAJESTIC HAMMER, PHANTOM, AND MINELAYER");
				 dialogueList.add(dialogue);
				
			}
		}
		
		//**** SAVAGE Achievements
		sharedPreferences = getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
		h = sharedPreferences.getBoolean("sv_seeker_killed", false);
		g = sharedPreferences.getBoolean("sv_scavenger_killed", false);
		p = sharedPreferences.getBoolean("sv_stinger_killed", false);
		c = sharedPreferences.getBoolean("sv_cruiser_killed", false);
		
		if (h && g && p && c) {
			SharedPreferences sp = getSharedPreferences("achievements", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_16_kill_savages", false);
			
			//if the achievement has not been done before
			if (!b) {
				 SharedPreferences.Editor editor = sp.edit();
				 editor.putBoolean("achiev_16_kill_savages", true);
				 editor.commit();
				 Dialogue dialogue = new Dialogue(map, gameContext, "achiev_16_kill_savages", "KILLED SAVAGE SEEKER, SCAVENGER, STINGER, AND CRUISER");
				 dialogueList.add(dialogue);
				
			}
		}
	}



	/* PLAYER SHIP INFORMATION COLLECTIONS */

	/* PLAYER HARDPOINT TRACKING TIMERS */

	/* PLAYER HARDPOINT TRACKING (BOOLEAN) SETTINGS */

}
