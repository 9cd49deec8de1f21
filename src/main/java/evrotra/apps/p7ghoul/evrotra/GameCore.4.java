package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.LinkedList;

import junit.framework.Assert;

public class GameCore extends Activity implements Runnable, View.OnTouchListener{
	
	// When set, opening the map unlocks all missions, ships and hardpoints.
	public static boolean unlockCheatEnabled = false;
	
	// Other android items.
	Context gameContext;
	GameSurface v;
	ViewFlipper vf;
	
	//Sound for the game.
	private MediaPlayer bg_mediaplayer;
		
	// Player
	public int playershipEngine;
	public String playershipType;
	public BasicEntity player;
	public ArrayList<String> playerHardpoints;
	public ArrayList<Integer> playerHardpointsRatings;
	public ArrayList<Integer> playerHardpointsCooldowns;
	public int playerNumHardpoints;
	public int totalPlayerDeaths;
	public boolean playerVictorious;
	public boolean playerLoses;
	public boolean atDeathScreen;
	public boolean playerHasDied;
	private int maxPlayerMines;
	
	// Hardpoint Booleans
	public boolean hardpoint1_readyToFire;
	public TickTimer hardpoint1_cooldown;
	public boolean hardpoint1_firing;
	public int hardpoint1_times_fired;
	public boolean hardpoint2_readyToFire;
	public TickTimer hardpoint2_cooldown;
	public boolean hardpoint2_firing;
	public int hardpoint2_times_fired;
	public boolean hardpoint3_readyToFire;
	public TickTimer hardpoint3_cooldown;
	public boolean hardpoint3_firing;
	public int hardpoint3_times_fired;
	public boolean hardpoint4_readyToFire;
	public TickTimer hardpoint4_cooldown;
	public boolean hardpoint4_firing;
	public int hardpoint4_times_fired;
	public boolean hardpoint5_readyToFire;
	public TickTimer hardpoint5_cooldown;
	public boolean hardpoint5_firing;
	public int hardpoint5_times_fired;
	public boolean hardpoint6_firing;
	public TickTimer hardpoint6_cooldown;
	public int hardpoint6_times_fired;
	
	// Screen Shake
	private boolean screenShaking;
	private int screenShakeDuration;
	private int screenShakeMagnitude;
	private TickTimer screenShakeTimer;
	
	// Map Booleans
	public GridMap map;
	public boolean mapIsOpen;
	public boolean mapButtonPressed;
	public Timer mapTimer;
	
	// Lists
	public LinkedList<BasicEntity> spawnerList;
	
	// Draw Lists
	public LinkedList<drawEntity> drawList0;
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	
	public boolean newDrawListsNeeded;
	
	// Dialogues
	public LinkedList<Dialogue> dialogueList;
	
	// Timers
	public TickTimer eventWaitTimer;
	public TickTimer thrustShutdownTimer;
	public TickTimer ui_click_tick_timer;
	
	// Game Booleans
	boolean gamePlayPaused;
	
	// Main UI Elements
	public Bitmap healthBar;
	public Bitmap healthBar_v;
	public Bitmap healthBar_v_small;
	private boolean cinematicModeEnabled;
	public Bitmap mapBorder;
		
	// UI Buttons
	public BasicEntity wireframe_bg;
	public BasicEntity thrustButton;
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;
	public BasicEntity hardpointButton5;
	public BasicEntity hardpointButton6;
	public BasicEntity wireframe;
	private boolean changedHardpointSprites;
	public Timer playerCanTurnTimer;
		
	// Camera
	private BasicEntity camera;
	
	// Timers
	public Timer gameTimer;
	
	// Game Counter
	public int gameCounter;
	
	// bosses
	public boolean show_boss1_health;
	public boolean show_boss2_health;
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;
	
	public void initializeGame(){
		// initialize booleans.
		loadSounds();
		playerVictorious = false;
		this.mapButtonPressed = false;

		this.gamePlayPaused = false;
		this.gameCounter = 0;
		this.screenShaking = false;
		this.screenShakeDuration = 0;
		this.screenShakeMagnitude = 0;
		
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
		this.spawnerList = new LinkedList<BasicEntity>();
		this.drawList0 = new LinkedList<drawEntity>();
		this.drawList1 = new LinkedList<drawEntity>();
		this.drawList2 = new LinkedList<drawEntity>();
		this.drawList3 = new LinkedList<drawEntity>();
		this.drawList4 = new LinkedList<drawEntity>();
		this.drawList5 = new LinkedList<drawEntity>();
		this.drawList6 = new LinkedList<drawEntity>();
		this.newDrawListsNeeded = true;
		
		// initialize Hardpoint utilities.
		this.playerHardpoints = new ArrayList<String>();
		this.playerHardpointsRatings = new ArrayList<Integer>();
		this.playerHardpointsCooldowns = new ArrayList<Integer>();
		this.hardpointButton1 = null;
		this.hardpointButton2 = null;
		this.hardpointButton3 = null;
		this.hardpointButton4 = null;
		this.hardpointButton5 = null;
		this.hardpointButton6 = null;
		this.hardpoint1_readyToFire = true;
		this.hardpoint2_readyToFire = true;
		this.hardpoint3_readyToFire = true;
		this.hardpoint4_readyToFire = true;
		this.hardpoint5_readyToFire = true;
		this.hardpoint5_readyToFire = true;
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
		this.hardpoint1_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint2_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint3_cooldown = new TickTimer(this.gameCounter, 25);		
		this.hardpoint4_cooldown = new TickTimer(this.gameCounter, 25);
		this.hardpoint5_cooldown = new TickTimer(this.gameCounter, 25);		
		this.hardpoint6_cooldown = new TickTimer(this.gameCounter, 25);
		this.ui_click_tick_timer = new TickTimer(this.gameCounter, 25);
		
		// initialize Timers.
		this.eventWaitTimer = new TickTimer(this.gameCounter, 25);
		this.thrustShutdownTimer = new TickTimer(this.gameCounter, 25);
		this.screenShakeTimer = new TickTimer(this.gameCounter, 25);
		this.playerCanTurnTimer = new Timer();
		this.gameTimer = new Timer();
		this.mapTimer = new Timer();
		this.mapIsOpen = false;
		
		// These must run after the lists above are created and before the map setters below, which
		// read the hardpoint lists and the map.
		this.loadPlayerShip();
		this.loadMap();
		
		map.setPlayerEntity(player);
		map.setPlayerShipType(playershipType);
		map.setPlayerShipEngine(playershipEngine);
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
		// v must already be set; createUI is what supplies the buttons that the enable and disable
		// methods use.
		this.v.createUI();
		setCameraEntity(player);
	}
	
	public void setCameraEntity(BasicEntity cam){
		camera = cam;
	}
	
	public void startScreenShake(int Duration, int Magnitude){
		// A new shake replaces the running one only if none is running or it is longer or
		// stronger. A weaker, shorter request is ignored. A replacing request sets both values, so
		// a current (40, 5) followed by (60, 2) leaves magnitude 2.
		if(screenShaking == false || Duration > screenShakeDuration || Magnitude > screenShakeMagnitude){
			// Needs map, so this is only valid after initializeGame.
			screenShakeTimer.storeTime(map.getGameTicks());
			screenShaking = true;
			screenShakeDuration = Duration;
			screenShakeMagnitude = Magnitude;
		}
	}
	
	private void endScreenShake(){
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
	}
	
	public void specialCheckConditions(){
		
	}

	public int adjustAlpha(int color, float factor){
	    // Factor should stay within 0 to 1 to keep alpha in 0 to 255, e.g. alpha 200 with factor
	    // 0.5 gives 100. RGB is unchanged.
	    final int alpha = Math.round(Color.alpha(color) * factor);
	    final int red = Color.red(color);
	    final int green = Color.green(color);
	    final int blue = Color.blue(color);
	    return Color.argb(alpha, red, green, blue);
	}
	
	public void checkConditionsForEvents(Canvas c){
		
	}

	
	public void checkDeathConditions(){
		
		// if player is dead, or if game dictates the player loses.
		if(playerLoses || player.getIsDead()){
			// This guard stops a single death from being counted again while the player stays
			// dead.
			if(!playerHasDied){
				this.totalPlayerDeaths++;
				SharedPreferences sp1 = getSharedPreferences("playerDeaths", 0);
				SharedPreferences.Editor editor1 = sp1.edit();
				editor1.putInt("playerDeaths", this.totalPlayerDeaths);
				// commit writes synchronously, so the count is on disk before the death screen
				// shows.
				editor1.commit();
				if(player.getIsDead()){
					// Achievements are checked only at exactly 1 and 10 deaths. The stored flag
					// keeps the dialogue from showing twice.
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

					playerHasDied = true;
					// This tick marks the start of the delay before the death screen.
					this.eventWaitTimer.storeTime(map.getGameTicks());
				}
			}
		}

		// if player has died, and enough time has elapsed, shows death screen.
		if(playerHasDied){
			// The death screen shows once, more than 1500 ticks after death. atDeathScreen stops
			// it from repeating on later calls.
			if(this.eventWaitTimer.getElapsed(map.getGameTicks())>1500 && !atDeathScreen){
				atDeathScreen = true;
				// The current track is stopped before it is replaced, so two tracks never play at
				// once.
				bg_mediaplayer.stop();
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_dredge);
				bg_mediaplayer.start();
				showDeathScreen();
			}
		}
	}

	public void resetMissionBooleans() {
		
	}
	
	public void showDeathScreen(){
		// Views may only be changed on the UI thread, and this can be reached from the game loop.
		runOnUiThread( new Runnable(){
		    @Override
		    public void run() {		        
		    	// This steps one child back in the flipper, so the death screen must sit just
		    	// before the game view.
		    	vf.showPrevious();
		    }
		});		
	}
	
	/**
	 * The buttons are null until createUI runs, so this and enableHardpoints throw if called
	 * earlier.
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
	
	public void enableThrust(){
		this.thrustButton.enableButton();
	}
	
	/**
	 * This re-enables hardpoint buttons only. The thrust button is made visible here but enabled
	 * only by enableThrust.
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
	
	public boolean playerEnteredTriggerArea(){
		int x = player.getGridX();
		int y = player.getGridY();
		return map.getGridSquare(x, y).containsTriggerArea();
	}
	
	public void enableCinematicMode(){
		// The player is made safe and stopped before the controls are hidden.
		player.setInvulnerable();
		player.toggleThrust(false);
		player.setVelocity(0);
		cinematicModeEnabled = true;
		v.updateUI();
		disableHardpoints();
	}
	
	public void disableCinematicMode(){
		player.setVulnerable();
		cinematicModeEnabled = false;
		changedHardpointSprites = false;
		enableHardpoints();
		enableThrust();
	}
	
	public void toggleMap(){
		// The unlocks run on every toggle, both when opening and when closing the map.
		if(unlockCheatEnabled){
			unlockAllMissions();
			unlockAllShips();
			unlockAllWeapons();
		}
		
		mapIsOpen = !mapIsOpen;
		mapTimer.storeTime();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// Returning false leaves the event unconsumed, so the view still receives it.
		return false;
	}
	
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
	
	public void loadPlayerShip(){
		SharedPreferences sp = getSharedPreferences("currentShip", 0);
		// With no saved ship, "pr_frigate" is used.
		this.playershipType = sp.getString("currentShip", "pr_frigate");
		// Each ship keeps its loadout in a preferences file named after the ship type.
		sp = getSharedPreferences(playershipType, 0);
		
		// Defaults to 4 when the ship file has no value.
		this.playerNumHardpoints = sp.getInt("numHardpoints", 4);
		// All six slots are always read, whatever numHardpoints says, because initializeGame reads
		// indexes 0 to 5. The lists are appended to, so they must be fresh before this runs.
		for(int i = 1; i <= 6; i++){
			this.playerHardpoints.add(sp.getString("hardpoint"+i, "cannon_1"));
			String tempHP = this.playerHardpoints.get(i-1);
			// The hardpoint's rating is the number in its name, 1 if it has none.
			String tempString = tempHP.replaceAll("[\\D]", "");
			int tempRating = 1;
			// Names without digits, such as "sniper", would make parseInt throw on the empty
			// string.
			if(!tempString.equals("")){
				tempRating = Integer.parseInt(tempString);
			}
			this.playerHardpointsRatings.add(tempRating);
			
			// The first matching word wins, and any name matching none of them gets 1000.
			if(tempHP.contains("cannon")){
				// Cooldown grows with rating, e.g. rating 1 gives 1100, rating 2 gives
				// 2200+550=2750, rating 3 gives 3300+1100=4400.
				this.playerHardpointsCooldowns.add(tempRating*1100+((int)(550.0*(tempRating-1))));
			}  else if(tempHP.contains("buckshot")){ 
				// Rating 1 gives 1800, rating 2 gives 3600+90=3690, rating 3 gives 5400+180=5580.
				this.playerHardpointsCooldowns.add(tempRating*1800+((int)(90.0*(tempRating-1))));
			} else if(tempHP.contains("sniper")){	
				this.playerHardpointsCooldowns.add(3800);
				
			} else if(tempHP.contains("bomb")){	
				this.playerHardpointsCooldowns.add(10000);
	
			} else if(tempHP.contains("side_thruster")){	
				this.playerHardpointsCooldowns.add(500);
	
			} else if(tempHP.contains("mine")){	
				this.playerHardpointsCooldowns.add(3500);
				// Each mine hardpoint adds 3, so two mine slots give 6 more. This field is only
				// ever added to here.
				this.maxPlayerMines += 3;
			} else {	
				this.playerHardpointsCooldowns.add(1000);
				
			}
		}
		this.playershipEngine = 2;
	}
	
	public void preLoadShipBitmaps(String shipName){
		// Ships have 70 frames, named shipName_frame_0 to shipName_frame_69.
		for(int i = 0; i < 70; i++){
			preLoadBitmaps(shipName+"_frame_"+i);
		}
	}
	
	public void preLoadBitmaps(String name){
		String imageKey = String.valueOf(name);
		Bitmap bitmap = map.getBitmapFromMemCache(imageKey);
		if (bitmap == null) {
			// JUnit assertions always run, unlike Java assert statements, and throw when the value
			// is null.
			Assert.assertNotNull(gameContext);
			Assert.assertNotNull(name);
			// getIdentifier returns 0 when no drawable has this name.
			int resId_asteroid = gameContext.getResources().getIdentifier(name, "drawable", gameContext.getPackageName());
		    bitmap = BitmapFactory.decodeResource(gameContext.getResources(), resId_asteroid, null);
		    map.addBitmapToMemoryCache(imageKey, bitmap);
		}
	}
	
	public void setDrawColor(int new_color){
		color = new_color;
	}
	int color;
	
	public boolean checkLocationForObjective(){
		return map.getGridSquare(player.getGridX(), player.getGridY()).containsObjective();
	}

}
