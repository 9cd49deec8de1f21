package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

/**
 * Activity that holds the shared game state as public fields; the inner GameSurface reads and
 * updates the hardpoint flags, timers and buttons directly.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	
	//General game logic
	public int gameCounter = 0; //a simple counter for updating the elapsed time

	
	//Player ship hardpoints
	public ArrayList<String> playerHardpoints;
	/**
	 * Entry i is the cooldown for hardpoint i+1, in the same order as playerHardpoints, so the two
	 * lists must stay aligned by index.
	 */
	public ArrayList<Integer> playerHardpointsCooldowns; //how many ticks to complete the cooldown

	/**
	 * Only the methods below set these flags, and they only ever set them to true; once a
	 * hardpoint is ready, its cooldown is no longer checked.
	 */
	public boolean hardpoint1_readyToFire = false;   //by default, hardpoints are not ready to fire
	/**
	 * Each timer is read with the current gameCounter; a hardpoint whose timer is null throws as
	 * soon as its cooldown check runs.
	 */
	public TickTimer hardpoint1_cooldown;
	public boolean hardpoint2_readyToFire = false;   //by default, hardpoints are not ready to fire
	public TickTimer hardpoint2_cooldown;
	public boolean hardpoint3_readyToFire = false;   //by default, hardpoints are not ready to fire
	public TickTimer hardpoint3_cooldown;
	public boolean hardpoint4_readyToFire = false;   //by default, hardpoints are not ready to fire
	public TickTimer hardpoint4_cooldown;

	/**
	 * Buttons 1 to 4 pair with hardpoints 1 to 4; their spritesheet name is rebuilt from a
	 * position prefix plus the hardpoint's entry in playerHardpoints.
	 */
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;

	private boolean cinematicModeEnabled;
	/**
	 * Shared by all four hardpoints and every ship type, and never cleared in the methods below.
	 */
	private boolean changedHardpointSprites = false; //only switch the spritesheet states once when the cinematic is triggered
	
	//Player ships
	public String playershipType; //format: faction_class (e.g.: vc_cruiser)
	
		
	/**
	 * Non-static inner class, so every field it touches belongs to the enclosing GameCore
	 * instance.
	 */
	public class GameSurface extends SurfaceView implements Runnable {

		/**
		 * Does nothing unless playershipType is "rf_hammer"; a null playershipType throws
		 * NullPointerException. Needs at least four entries in both lists, since indexes 0 to 3
		 * are read. Slot prefixes are ul, ur, right and left.
		 */
		private void Reset_HardpointCooldowns_RF_Hammer (){
					//******RF_HAMMER HARDPOINTS******//
					if (playershipType.equals("rf_hammer") ){
						// The else-if runs when the hardpoint is already ready or a cinematic is
						// on, but it only acts while a cinematic is on and the shared flag is
						// still false. With no cinematic, a ready hardpoint is skipped entirely.
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// Strictly greater: with a cooldown of 60, an elapsed value of 60 is
							// not enough and 61 is. A cooldown of 0 needs an elapsed value of at
							// least 1.
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								// For example, an entry "x" gives the spritesheet name
								// "ui_ship_hardpoint_ul_x".
								hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							// This also keeps the cooldown branch from running for this hardpoint
							// after the cinematic ends, because that branch requires the flag to
							// be false.
							hardpoint1_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0)); //when a hardpoint is available, change the image to denote this
						}

						//hardpoint 2
						if (hardpoint2_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// Index 1 of both lists belongs to hardpoint 2; with fewer than two
							// entries, ArrayList.get throws IndexOutOfBoundsException.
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
							// Index 2 of both lists belongs to hardpoint 3.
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
							// Index 3 of both lists belongs to hardpoint 4, so four-slot ships
							// need four entries in each list.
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

		/**
		 * Does nothing unless playershipType is "rf_phantom". The same rules apply as for
		 * rf_hammer: both lists need four entries and the flags only move to true. All four slots
		 * use the "fore" prefix.
		 */
		private void Reset_HardpointCooldowns_RF_Phantom (){
					//******RF_PHANTOM HARDPOINTS******//
					if (playershipType.equals("rf_phantom") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// Strict comparison, the same as the other ships: the elapsed value
							// must exceed the cooldown, not just equal it.
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								// With an entry "x", the name is "ui_ship_hardpoint_fore_x"; the
								// same name is used in the cinematic branch below.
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

		/**
		 * Does nothing unless playershipType is "rf_decree". Only hardpoint 1 is handled, so only
		 * index 0 of each list is read. Flags, timers and buttons 2 to 4 are left unchanged here.
		 */
		private void Reset_HardpointCooldowns_RF_Decree (){
					//******RF_DECREE HARDPOINTS******//
					if (playershipType.equals("rf_decree") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// A single entry in playerHardpointsCooldowns is enough for this ship;
							// a value of 30 becomes ready once the elapsed value reaches 31.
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

		/**
		 * Does nothing unless playershipType is "sv_cruiser". It reads four entries from each
		 * list, and all four slots use the "fore" prefix, the same as rf_phantom.
		 */
		private void Reset_HardpointCooldowns_SV_Cruiser (){
					//******SV_CRUISER HARDPOINTS******//
					if (playershipType.equals("sv_cruiser") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// The readiness test is the same as the other ships: the elapsed value
							// must exceed the cooldown at index 0.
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

		/**
		 * Does nothing unless playershipType is "confidence". It reads four entries from each
		 * list. The slot prefixes are left, right, dr and dl, so button 1 here gets a different
		 * prefix from button 1 on rf_hammer.
		 */
		private void Reset_HardpointCooldowns_Confidence (){
					//******CONFIDENCE HARDPOINTS******//
					if (playershipType.equals("confidence") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// Strict comparison: with a cooldown of 45, the hardpoint becomes
							// ready when the elapsed value is 46.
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
								// Hardpoint 3 uses "dr" on this ship; an entry "x" gives
								// "ui_ship_hardpoint_dr_x".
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
								// Hardpoint 4 uses "dl"; an entry "x" gives
								// "ui_ship_hardpoint_dl_x".
								hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
							}
						}else if (cinematicModeEnabled == true && changedHardpointSprites == false){ //DURING A CINEMATIC, SWITCH THE SPRITE ONCE
							changedHardpointSprites = true;
							hardpoint4_readyToFire = true; //set this to true so that it does not change the names later
							hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(3)); //when a hardpoint is available, change the image to denote this
						}

					} //end CONFIDENCE HARDPOINT MANAGEMENT 
	           }

		/**
		 * Does nothing unless playershipType is "vc_cruiser". The prefixes match confidence (left,
		 * right, dr and dl), and it needs four entries in each list.
		 */
		private void Reset_HardpointCooldowns_VC_Cruiser (){
					//******VC_CRUISER HARDPOINTS******//
					if (playershipType.equals("vc_cruiser") ){
						if (hardpoint1_readyToFire == false && cinematicModeEnabled == false){ //ONLY CHECK THE COOLDOWN WHILE THE POINT IS NOT READY AND NO CINEMATIC IS BEING PLAYED
							// Index 0 of playerHardpointsCooldowns is the cooldown for hardpoint
							// 1; the elapsed value must be strictly greater than it.
							if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)){
								hardpoint1_readyToFire = true;
								// The sprite name is "ui_ship_hardpoint_left_" followed by the
								// entry at index 0 of playerHardpoints.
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



	}

}
