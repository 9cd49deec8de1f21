package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game Activity. It routes hardpoint touches, finds the entity under a touch, and owns the
 * music and sound effects. Screen lifecycle calls are forwarded to the GameSurface held in v.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	
	//Class Variables:
	GameSurface v;
	int screenWidth;
	int screenHeight;
	
	public int gameCounter = 0;  						// A continually increasing variable. Useful for controlling time intervals.

	public DiceRoller dice;
	public GridMap map;
	
	public String playershipType;
		
	public GridPoint firstGridToDraw;					//The "0,0" grid position on the screen.
	
	//The things-that-will-shoot booleans:
	public boolean hardpoint1_readyToFire;				//Bool for whether player is ready to fire again (if cooldown has expired).
	public boolean hardpoint1_firing = false;				//Bool for if player initiated fire (by screen touch).
	public boolean hardpoint2_readyToFire;
	public boolean hardpoint2_firing = false;
	public boolean hardpoint3_readyToFire;
	public boolean hardpoint3_firing = false;
	public boolean hardpoint4_readyToFire;
	public boolean hardpoint4_firing = false;
	public boolean hardpoint5_readyToFire;
	public boolean hardpoint5_firing = false;
	public boolean hardpoint6_readyToFire;
	public boolean hardpoint6_firing = false;
	
	public BasicEntity hardpointButton1 = null;
	public BasicEntity hardpointButton2 = null;
	public BasicEntity hardpointButton3 = null;
	public BasicEntity hardpointButton4 = null;
	public BasicEntity hardpointButton5 = null;
	public BasicEntity hardpointButton6 = null;
	
	//Interval timers:
	public TickTimer hardpoint1_cooldown;
	public TickTimer hardpoint2_cooldown;
	public TickTimer hardpoint3_cooldown;
	public TickTimer hardpoint4_cooldown;
	public TickTimer hardpoint5_cooldown;
	public TickTimer hardpoint6_cooldown;
	
	//Music:
	private MediaPlayer 	bg_mediaplayer;
	private String			currentSong;
	private AudioManager 	audioManager;
	private float 			actVolume, maxVolume, volume;
	
	//Sound Effects:
	private SoundPool 		soundPool;	
	private boolean			soundsAlreadyLoaded;
	private boolean 		sound_cannon_loaded;
	private boolean 		sound_buckshot_loaded;
	private boolean 		sound_explosion1_loaded;
	private boolean 		sound_explosion2_loaded;
	private boolean 		sound_explosion3_loaded;
	private boolean			sound_explosion4_loaded;
	private boolean 		sound_sniper_loaded;
	private int 			sound_cannon_id;
	private int 			sound_buckshot_id;
	private int 			sound_explosion1_id;
	private int 			sound_explosion2_id;
	private int 			sound_explosion3_id;
	private int 			sound_explosion4_id;
	private int 			sound_sniper_id;
	
	//Updates the hardpoint firing booleans if user selects a hardpoint for ship type pr_nova: 
	private boolean check_PR_Nova_HardpointsForFiring( String chosenHardpoint ) {
		boolean result = false;
		
		// Returns false and changes nothing when another ship type is active, so a caller can try
		// each ship check in turn. playershipType must be non-null, because equals is called on
		// it.
		if( playershipType.equals("pr_nova") ) {
			//Check to see if the user fired any hardpoint.
			if( chosenHardpoint.equals("ui_hardpointButton_1") && hardpoint1_readyToFire ) {						//Hardpoint 1.
				// Firing clears readyToFire and stamps the cooldown start with the current
				// gameCounter. A touch on a hardpoint that is still cooling down falls through and
				// returns false. The matching button and cooldown timer must be non-null.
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
	 * Same rules as the pr_nova check. This ship answers to all six hardpoint buttons.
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
	 * Only buttons 1 to 3 fire for this ship. A touch on buttons 4 to 6 returns false.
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
	 * Only buttons 1 to 3 fire for this ship.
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
	 * Only buttons 1 and 2 fire for this ship.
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
	 * Only button 1 fires for this ship.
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
	 * Only buttons 1 and 2 fire for this ship.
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
	 * Returns the first entity hit by the touch at (x, y), or null. UI entities in grid square
	 * (0,0) on layers 4 to 6 are checked before any map entity. Within each pass the list order
	 * decides, not the layer number.
	 */
	private BasicEntity checkForTouchedEntity( float x, float y ) {
		//Arraylist of entities found in grid square (0,0) (top left):
		CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0,0).getEntityArrayList();
		BasicEntity chosenEntity = null;
		
		// This first pass does not look at getIsTouchable, so UI entities on layers 4 to 6 are
		// hit-tested whether or not they are marked touchable.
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
				
		int player_x = firstGridToDraw.getX();
		int player_y = firstGridToDraw.getY();
		
		// This scans one column per 80 pixels of screen plus two extra, starting at
		// firstGridToDraw, because integer division drops the remainder. For a 1280x720 screen
		// that is 18 columns by 11 rows.
		for(int x_coord = player_x; x_coord < (player_x) + (screenWidth/80 + 2); x_coord++) {	//Checking all visible squares.	
			for( int y_coord = player_y; y_coord < (player_y + (screenHeight/80 + 2)); y_coord++) {
				GridSquare temp = map.getGridSquare(x_coord, y_coord);
				al = temp.getEntityArrayList();
				
				for( Iterator<BasicEntity> iterator = al.iterator(); iterator.hasNext(); ) {
					chosenEntity = iterator.next();
					// Only entities marked touchable are considered in the map pass.
					if( !chosenEntity.getIsTouchable() )
						continue;
					
					//Check by layer, layer 3 at top. Ok.
					for( int i = 3; i >= 0; i-- ) {
						// Each entity has a single layer, so this loop just accepts layers 0 to 3.
						// An entity on any other layer is never returned from the map pass.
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
        v.onPause();
    }
  
	//Resume the game:
    @Override
    protected void onResume() {
        super.onResume();
        v.onResume();
    }
  
    //Destroy the game:
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        v.onDestroy();
    }

	@Override
	public void run() {
		//Empty on purpose.
	}
	
	/**
	 * The guard makes sure the music player and SoundPool are created only once per instance.
	 */
	private void loadSounds() {
		if( !soundsAlreadyLoaded ) {
			//Pick a random background song:
			int temp = dice.rollTotal(1,14);
			
			// The roll is expected to be 1 to 14, one case per song. A result outside that range
			// hits default and leaves bg_mediaplayer as it was.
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
			bg_mediaplayer.setVolume(0.4f, 0.4f);
			
			//Get device volume:
			audioManager = (AudioManager) getSystemService( Context.AUDIO_SERVICE );
			actVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );   
            maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
			// This is the current music volume as a fraction of the maximum. For example, 7 of 15
			// gives about 0.47.
			volume = actVolume / maxVolume;
			// Makes the hardware volume keys adjust the music stream while this Activity is in
			// front.
			setVolumeControlStream( AudioManager.STREAM_MUSIC );			
			
			//Load sounds:
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
			
			// The listener is registered before any load call, so no completion is missed. Each
			// flag is set only on status 0. A sound that fails to load keeps its flag false, and
			// its play method only logs.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					if( status == 0 ) {
						//status 0 == sound successfully loaded.
						switch( sampleId ) {
						// These cases assume the seven load calls below get sample IDs 1 to 7 in
						// the order they are made. Reordering those calls, or loading another
						// sound first, sets the wrong flags.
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
			sound_buckshot_id = soundPool.load(this, R.raw.buckshot, 1);
			sound_explosion1_id = soundPool.load(this, R.raw.explosion1, 1);
			sound_explosion2_id = soundPool.load(this, R.raw.explosion2, 1);
			sound_explosion3_id = soundPool.load(this, R.raw.explosion3, 1);
			sound_explosion4_id = soundPool.load(this, R.raw.explosion4, 1);
			sound_sniper_id = soundPool.load(this, R.raw.sniper, 1);
			
			// Loading finishes asynchronously, so the *_loaded flags can still be false right
			// after this line.
			soundsAlreadyLoaded = true;
		}		
	}
	
	/**
	 * Does nothing but log until the load listener has marked the cannon sound as loaded.
	 */
	public void playCannonSound() {
		if( sound_cannon_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 50);
			// The cast happens before the division. Without it, integer division by 100 would give
			// 0 for every roll below 100.
			float r = (float) dice.rollTotal()/100;
			// For example, a roll of 20 gives r = 0.2 and a playback rate of 0.8. A higher roll
			// gives a slower, lower shot.
			float rate = 1.0f - r;
			
			//Play the sound
			soundPool.play(sound_cannon_id, 1.1f, 1.1f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_cannon not loaded"); 
		}
	}
	
	public void playSniperSound() {
		if( sound_sniper_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 50);
			float r = (float) dice.rollTotal()/100;
			// This follows the same rule as the cannon. A roll of 30 gives a rate of 0.7.
			float rate = 1.0f - r;
			
			//Play the sound
			soundPool.play(sound_sniper_id, 1.1f, 1.1f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_sniper not loaded");
		}
	}
	
	public void playBuckshotSound() {
		if( sound_buckshot_loaded ) {
			//Roll for playback rate:
			DiceRoller dice = new DiceRoller(1, 25);
			float r = (float) dice.rollTotal()/100;
			// The base rate is 0.75, so a roll of 10 gives 0.65 and a roll of 25 gives 0.5.
			float rate = 0.75f - r;
			
			//Play the sound:
			soundPool.play(sound_buckshot_id, 1.0f, 1.0f, 1, 0, rate);
		}
		else {
			Log.d("SOUND:", "sound_buckshot not loaded");
		}
	}
	
	public void playExplosionSound() {
		// All four explosion samples must be loaded. If any one fails, every explosion is skipped.
		if( sound_explosion1_loaded && sound_explosion2_loaded && sound_explosion3_loaded && sound_explosion4_loaded) {
			//Roll randomly for type of explosion, rate and extra volume.
			DiceRoller dice = new DiceRoller(1, 25);
			// Picks which of the four samples plays. The two rolls below use the roller's own
			// settings instead.
			int type = dice.rollTotal(1, 4);
			float rateRoll = (float) dice.rollTotal()/100;
			// Despite its name, pitchRoll is added to both channel volumes. Only rate changes the
			// playback speed.
			float pitchRoll = (float) dice.rollTotal()/100;
			float rate = 0.75f - rateRoll;
			
			//Play the sound:
			switch( type ) {
			case 1:
				// For example, a pitchRoll of 0.1 and a rateRoll of 0.2 play at volume 1.5 with
				// rate 0.55.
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
}
