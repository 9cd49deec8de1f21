package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	
	//game variables
	private MediaPlayer 	bg_mediaplayer;
	private SoundPool 		soundPool;
	private boolean 		sound_bg_started = false;
	
	public Timer gameTimer = new Timer();
	public int 	 gameCounter = 0;
	boolean 	 gameIsRunning;
	Thread 		 gameThread = null;
	SurfaceHolder holder;
	boolean 	 initializing = true;
	boolean 	 gamePlayPaused = false;
	
	private boolean 	screenShaking = false;
	private int 		screenShakeMagnitude = 0;
	private int 		screenShakeDuration = 1000;
	private TickTimer 	screenShakeTimer = new TickTimer();
	
	int 		screenWidth;
	int 		screenHeight;
	
	public String playershipType 	 		= "gobetween";
	public int totalPlayerDeaths;
	public boolean playerHasDied			= false;
	public boolean playerCanTurn			= true;
	public Timer playerCanTurnTimer			= new Timer();
	
	//VISUAL GRAPHICAL ELEMENTS
	private BasicEntity camera;
	public BasicEntity player;
	public GridMap map;
	public boolean newDrawListsNeeded = true;
	public GridPoint firstGridToDraw;
	public Point firstPointOffset;
	public BasicEntity dialogueNextButton;
	public boolean mapIsOpen  = false;
	public boolean dialogueShowing = false;
	
	//
	//Random numbers
	//
	public DiceRoller dice = new DiceRoller();
	
	public LinkedList<Dialogue> dialogueList = new LinkedList<Dialogue>();
	
	Context gameContext;
	
	private void getSavedStatistics() {
		// Both the preferences file and the key are named "playerDeaths". It reads 0 when nothing
		// has been saved.
		SharedPreferences sp = getSharedPreferences("playerDeaths", Context.MODE_PRIVATE);
		totalPlayerDeaths = sp.getInt("playerDeaths", 0);
	}
	
	public class GameSurface extends SurfaceView implements Runnable
	{
		/**
		 * This keeps the screen on through the enclosing Activity's window and stores the surface
		 * holder in the outer field that the loop reads.
		 */
		public GameSurface(Context context) {
			super(context);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			holder = getHolder();
		}
		
		/**
		 * Each resume starts a new game thread. onPause must have joined the previous one, or two
		 * loops would run at once.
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
		  * The loop flag must be cleared before join, or the game thread never leaves its loop and
		  * join waits forever.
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
		 
		 public void onDestroy() {
		    	soundPool.release();
		    	if(bg_mediaplayer != null) {
			        bg_mediaplayer.stop();
			        bg_mediaplayer.release();
		    	}
		 }
		 
		 
		 public void run() {
		        while(gameIsRunning) {
		          // initializeGame runs only on the first pass. Because the flag is never set
		          // back, later resumes skip it.
		          if(initializing) {
		            initializeGame();
		            initializing = false;
		          }
		          // Looping and the first start happen only once. Later resumes restart the player
		          // from onResume instead.
		          if (!sound_bg_started) {
		              sound_bg_started = true;
					  bg_mediaplayer.setLooping(true);
		    		  bg_mediaplayer.start();
		          }
		          if (newDrawListsNeeded) {
						newDrawListsNeeded = false;
						
						
						// After the player has died the draw origin is not recomputed here, so it
						// stays at its last values.
						if (playerHasDied == false) {
							// The shake offset is added only to the pixel offset; the grid origin
							// is the same as the unshaken branch. Each axis shifts by one less
							// than its roll, so the shift is never negative.
							if(screenShaking && screenShakeTimer.getElapsed(map.getGameTicks()) < screenShakeDuration) {
								int randx = (dice.rollTotal(1, screenShakeMagnitude+1)-1);
								int randy = (dice.rollTotal(1, screenShakeMagnitude+1)-1);
								// With a 1280x720 screen, 1280/160 = 8 and 720/160 = 4, so drawing
								// starts 9 columns left of and 6 rows above the camera cell.
								firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
								firstPointOffset = new Point(camera.getXYpoint().x + randx, camera.getXYpoint().y + randy);
							} else {
								firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
								firstPointOffset = new Point(camera.getXYpoint());
							}
						}
						
						
							// This uses a strict "greater than". At an elapsed value exactly equal
							// to the duration the unshaken branch above runs, but the shake is not
							// ended until a later pass.
							if (screenShaking && screenShakeTimer.getElapsed(map.getGameTicks()) > screenShakeDuration) {
							endScreenShake();
						}
						createDrawList();
		          }
		          
		          // The frame body runs only after more than 40 units have elapsed on gameTimer
		          // since the last storeTime. Passes before that only do the draw-list work above.
		          if(gameTimer.getElapsed() > 40) {
						gameTimer.storeTime();
						if (!gamePlayPaused) {
							gameCounter++;
						}
						
						if (!dialogueList.isEmpty()) {
							dialogueShowing = true;
							// The next button is created once per run of queued dialogues and
							// placed on the map grid. When the queue empties it is killed and
							// cleared, so a later dialogue creates a fresh one.
							if (dialogueNextButton == null) {
								dialogueNextButton = new BasicEntity("ui_dialogueNextButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
								map.addEntityToGrid(dialogueNextButton);
							}
						} else if (dialogueList.isEmpty() && dialogueNextButton != null) {
							dialogueShowing = false;
							dialogueNextButton.actionKill();
							dialogueNextButton = null;
						}
						
						if(holder.getSurface().isValid()) {
							Canvas c;
										firstGridToDraw = new GridPoint(camera.getMapGridLocation().getX() - (screenWidth/160) - 1, camera.getMapGridLocation().getY() - (screenHeight/160) - 2);
										firstPointOffset = new Point(camera.getXYpoint());
										
										// Weapons fire on every fifth counted frame, at remainder
										// 0. Event checks below use remainder 2, so the two never
										// run on the same frame. While paused the counter does not
										// advance, so the same remainder repeats each frame.
										if (gameCounter%5 == 0) {
											firePlayerWeapons();
										}
										
										// Turning is re-enabled once more than 250 units have
										// elapsed on playerCanTurnTimer.
										if (!playerCanTurn && playerCanTurnTimer.getElapsed() > 250) {
											playerCanTurn = true;
										}
										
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
									
										// Entities and UI update after the canvas is posted, so
										// each posted frame shows the state from before this
										// pass's update.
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
		 
		 /**
		  * While a dialogue is queued, gameplay pauses and the head entry is shown. peek leaves it
		  * in the list.
		  */
		 private void updateDialogue(Canvas c) {
			 if (dialogueList.iterator().hasNext()) {
				 gamePlayPaused = true;
				 dialogueSplash(c, dialogueList.peek());
			 } else {
				 gamePlayPaused = false;
				 
			 }
		 }
	}
	
	/**
	 * Each milestone unlocks only for the "selfish_sister" ship and only once. The stored flag is
	 * committed before the dialogue is queued, so a set flag means no repeat.
	 */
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
	
	/**
	 * Every check receives the same wave string. The Sister check ignores waves other than its
	 * five milestones.
	 */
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
		// Only exactly 1 or 2 remaining health counts. A call at 3 or more, or at 0, unlocks
		// neither.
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
		
		// One call can queue several dialogues. The first call with 1500 kills queues the 10, 100
		// and 1000 achievements together.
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
		
		// This threshold is strict, unlike the ones above. At exactly 9000 kills it does not
		// unlock.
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
		
		// All four kill flags in the file must be true. Each defaults to false when missing.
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
		// h, g, p and c are reused from the previous group and now hold this group's flags in the
		// order read.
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

}
