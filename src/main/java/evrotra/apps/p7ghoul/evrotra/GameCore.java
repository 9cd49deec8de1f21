package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Activity that hosts the game. A ViewFlipper holds the game surface as child 0 and the death
 * screen as child 1, and showNext() moves between the two.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

    // weapon parameters
    protected static final int BOMB_COOLDOWN_RATE = 10000;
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
    protected static final int PLAYER_SHIP_THRUST_TIME = 300;

    // screen shake durations and magnitudes
    protected static final int SCREEN_SHAKE_FIRING_WEAPONS = 250;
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

    protected static final int SNIPER_COOLDOWN_RATE = 3800;
    protected static final int SNIPER_SHOT_DAMAGE = 5;
    protected static final int SNIPER_SHOT_DAMAGE_AI = 3;

    /**
     * These flags are static, so they are shared by every GameCore instance in the process and
     * survive the activity being recreated.
     */
    public static boolean showHitBoxes = false;
    public static boolean unlockCheatEnabled = false;

    boolean gameIsRunning;
    boolean gamePlayPaused;

    boolean initializing;

    public GridPoint firstGridToDraw;

    public Point firstPointOffset;

    public BasicEntity wireframe_bg;
    public BasicEntity wireframe;
    public BasicEntity indicator;

    public Bitmap healthBar;
    public Bitmap healthBar_v;
    public Bitmap healthBar_v_small;

    public GridMap map;
    public Bitmap mapBorder;
    public BasicEntity mapButton;
    public boolean mapButtonPressed;
    public boolean mapIsOpen;
    public String mapTileSet;
    public Timer mapTimer;

    public TickTimer hardpoint1_cooldown;
    public boolean hardpoint1_firing;
    public boolean hardpoint1_readyToFire;
    public int hardpoint1_times_fired;

    public TickTimer hardpoint2_cooldown;
    public boolean hardpoint2_firing;
    public boolean hardpoint2_readyToFire;
    public int hardpoint2_times_fired;

    public TickTimer hardpoint3_cooldown;
    public boolean hardpoint3_firing;
    public boolean hardpoint3_readyToFire;
    public int hardpoint3_times_fired;

    public TickTimer hardpoint4_cooldown;
    public boolean hardpoint4_firing;
    public boolean hardpoint4_readyToFire;
    public int hardpoint4_times_fired;

    public TickTimer hardpoint5_cooldown;
    public boolean hardpoint5_firing;
    public boolean hardpoint5_readyToFire;
    public int hardpoint5_times_fired;

    public TickTimer hardpoint6_cooldown;
    public boolean hardpoint6_firing;
    public boolean hardpoint6_readyToFire;
    public int hardpoint6_times_fired;

    public BasicEntity hardpointButton1;
    public BasicEntity hardpointButton2;
    public BasicEntity hardpointButton3;
    public BasicEntity hardpointButton4;
    public BasicEntity hardpointButton5;
    public BasicEntity hardpointButton6;

    public ArrayList<String> playerHardpoints;
    public ArrayList<Integer> playerHardpointsCooldowns;
    public ArrayList<Integer> playerHardpointsRatings;
    public int playerNumHardpoints;

    public BasicEntity player;
    public Timer playerCanTurnTimer;
    public boolean playerVictorious;
    public int playershipEngine;
    public String playershipType;
    public int prevPlayerXLoc;
    public int prevPlayerYLoc;
    public int totalPlayerDeaths;

    public BasicEntity backdrop;
    public BasicEntity bossEntity1;
    public BasicEntity bossEntity2;
    private BasicEntity camera;
    public BasicEntity thrustButton;
    public TickTimer thrustShutdownTimer;

    public LinkedList<Dialogue> dialogueList;
    public BasicEntity dialogueNextButton;

    public LinkedList<drawEntity> drawList0;
    public LinkedList<drawEntity> drawList1;
    public LinkedList<drawEntity> drawList2;
    public LinkedList<drawEntity> drawList3;
    public LinkedList<drawEntity> drawList4;
    public LinkedList<drawEntity> drawList5;
    public LinkedList<drawEntity> drawList6;
    public boolean newDrawListsNeeded;

    public TickTimer eventWaitTimer;
    public int gameCounter;
    public Timer gameTimer;
    public LinkedList<BasicEntity> spawnerList;

    public boolean ui_click_off_cooldown;
    public TickTimer ui_click_tick_timer;

    private int screenShakeDuration;
    private int screenShakeMagnitude;
    private TickTimer screenShakeTimer;
    private boolean screenShaking;

    public int player_start_x;
    public int player_start_y;

    private float volume;
    private float maxVolume;
    private float actVolume;

    private SoundPool soundPool;
    private AudioManager audioManager;
    private MediaPlayer bg_mediaplayer;

    public String creditsText = "";

    /**
     * A tip is picked by taking a roll from 1 to death_tips.length and subtracting one. New
     * entries need no other change.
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

    public final int GRID_SIZE = 80;
    /**
     * With cells of GRID_SIZE 80, a 35 by 35 map spans 35 * 80 = 2800 units on each side.
     */
    public GridPoint MAP_SIZE = new GridPoint(35, 35);

    public DiceRoller dice = new DiceRoller(1, 10);

    private boolean cinematicModeEnabled = false;

    private boolean changedHardpointSprites = false;

    public boolean playerLoses = false;
    public boolean atDeathScreen = false;

    private Timer testTimer = new Timer();
    private int timeCounter = 0;
    private float totTime = 0.0f;
    private String currentSong = "";

    private boolean soundsAlreadyLoaded = false;
    private boolean sound_bg_started = false;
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

    public boolean playerHasDied = false;
    public boolean lastTouchChangedHeading = false;
    public boolean lastTouchFiredWeapons = false;

    private int maxPlayerMines = 0;

    public boolean dialogueShowing = false;
    public boolean show_player_health = true;
    public boolean show_objective = false;
    public boolean playerCanTurn = true;
    public String currentObjective = "";
    public boolean show_boss1_health = false;
    public boolean show_boss2_health = false;

    int ui_click_cooldown = 0;
    Thread gameThread = null;

    // INTERNAL DRAWING INFORMATION
    boolean drawingColor = false;
    int color = 0;
    Context gameContext;
    Display gameScreen;
    SurfaceHolder holder;
    int screenWidth;
    int screenHeight;
    int mapBuffer;
    float dpiScale;

    GameSurface v;

    ViewFlipper vf;
    private RelativeLayout deathScreen;
    private ImageView deathScreen_bg;

    /**
     * Lint is suppressed for calls newer than the minimum API level, such as View.setX/setY and
     * Display.getSize.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get all of the statistics saved to the phone
        getSavedStatistics();

        // Both operands are ints, so the division truncates before the float is stored. For
        // example, 240 dpi / 160 gives 1.0 rather than 1.5, and 480 dpi gives 3.0.
        dpiScale = ( getApplicationContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        gameScreen = getWindowManager().getDefaultDisplay();
        // Display.getSize exists from API 13. Older devices fall back to the deprecated
        // getWidth/getHeight.
        if (android.os.Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            gameScreen.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = gameScreen.getWidth();
            screenHeight = gameScreen.getHeight();
        }
        vf = new ViewFlipper(this);

        v = new GameSurface(this);
        vf.addView(v);

        // The death screen is added to the flipper after the game surface, which makes it the
        // second child.
        deathScreen = new RelativeLayout(this);
        deathScreen_bg = new ImageView(this);
        deathScreen_bg.setBackgroundResource(R.drawable.bg_backdrop_gameover);
        deathScreen.addView(deathScreen_bg);

        ImageView retryBtn = new ImageView(this);
        retryBtn.setAdjustViewBounds(true);
        retryBtn.setBackgroundResource(R.drawable.ui_retry_btn);
        retryBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The flipper has exactly two children, so showNext() from the death screen wraps
                // back to the game surface. The mission flags are then reset so play starts over.
                vf.showNext();
                resetMissionBooleans();
                // Setting initializing again puts the retry through the same initial state that
                // onCreate ends in.
                initializing = true;
                playerHasDied = false;
                playerLoses = false;
                atDeathScreen = false;

                // restart the music with a random track
                bg_mediaplayer.stop();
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
                bg_mediaplayer.start();

                // The touch is not consumed. The ImageView is not made clickable, so the rest of
                // the gesture is normally not delivered to it, and the restart runs once per
                // press.
                return false;
            }
        });

        ImageView exitBtn = new ImageView(this);
        exitBtn.setAdjustViewBounds(true);
        exitBtn.setBackgroundResource(R.drawable.ui_exit_btn);
        exitBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();

                return false;
            }
        });

        TextView tips = new TextView(this);
        // The roll is 1-based while the array is 0-based, hence the minus one. The tip is chosen
        // only once, in onCreate, so every retry in this activity shows the same tip.
        int r = dice.rollTotal(1,death_tips.length)-1;
        tips.setText("Tip: " + death_tips[r]);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        tips.setLayoutParams(params);
        // The size is 30 raw pixels and is not scaled by screen density.
        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
        deathScreen.addView(tips);
        deathScreen.addView(exitBtn);
        deathScreen.addView(retryBtn);
        vf.addView(deathScreen);

        gameContext = this;
        // The absolute positions below are set after setContentView. They are in pixels and
        // derived from the screen size, with buttons assumed to be about 200 by 100 pixels. On a
        // 1280x720 screen, retry sits at (1030, 600), exit at (50, 600) and the tip line at y =
        // 520.
        setContentView(vf);
        tips.setY(screenHeight - 200);
        retryBtn.setX( (screenWidth-200) - 50 );
        retryBtn.setY( (screenHeight - 100) - 20 );
        exitBtn.setX( 50 );
        exitBtn.setY( (screenHeight - 100) - 20);

        // This is set last, once every view exists. The retry handler sets it again.
        initializing = true;

    }


    @Override
    public boolean onKeyDown (int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // Back closes the activity immediately from either screen. Returning true stops the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish(); return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

}
