/*
 * Sets up the main menu screen. Each launch first fills in default save data for the current ship
 * and for every ship's hardpoints. While the first-run flag is still set, it then resets mission,
 * ship, hardpoint and achievement progress and starts a Play license check. The check runs
 * asynchronously, and its callback either marks the first run done and opens the tutorial map, or
 * shows a blocking dialog offering Buy, Exit or Re-Check. The didCheck, licensed and
 * checkingLicense fields are state shared between doCheck and that callback.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.StrictPolicy;

public class MainMenuActivity extends BasicMenuActivity{
	
	
	
	
	boolean runTutorial = false;
	
	////////////////////////
	////Licensing Stuff/////
	////////////////////////

		// Generate your own 20 random bytes, and put them here.
		private static final byte[] SALT = new byte[] {
		  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
		};

		// Don't forget to put in your app's public key string here, it
		// is very important.
		private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
		
		/**
		 * Created only on a first run in onCreate and left null on later launches, so doCheck,
		 * which the Re-Check button also calls, relies on that first-run setup.
		 */
		private LicenseCheckerCallback mLicenseCheckerCallback;
		private LicenseChecker mChecker;
		// A handler on the UI thread.
		private Handler mHandler;
		
		/**
		 * doCheck clears didCheck and sets checkingLicense; allow and dontAllow set didCheck true,
		 * while applicationError leaves it false.
		 */
		boolean didCheck;
		boolean licensed;
		boolean checkingLicense;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result stays true until the callback's allow clears the firstTimeRun flag, so every
		// launch before an allowed check locks missions and unlockables again and repeats the
		// license check.
		boolean runTutorial = checkSaveData();
		if (runTutorial){
			lockMissions();
			lockUnlockables();
		}
		
		
		
		//////////////////////////////////////////////
		/////LICENSING CHECK//////////////////////////
		///////////////DON'T MESS WITH THESE LINES//// 
		//////////////////////////////////////////////
		if (runTutorial){
			Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			mHandler = new Handler();

			// Library calls this when it's done.
			mLicenseCheckerCallback = new MyLicenseCheckerCallback();
			// Construct the LicenseChecker with a Policy.
			mChecker = new LicenseChecker(
				getApplicationContext(), new StrictPolicy(), BASE64_PUBLIC_KEY );
			          
			// doCheck returns at once and the outcome arrives later through
			// MyLicenseCheckerCallback, so the menu view below is built while the check is still
			// pending.
			doCheck();
		}
		menuContext = this;
		v = new MenuSurfaceView(menuContext);
		setContentView(v);

	}
	
	@Override
	public void initializeEntities(){
		activityName = "activity_mainmenu";
		// Entities are appended to entityList in this order, backdrop first and then the four menu
		// buttons, each starting at (0,0).
		entityList.add(new MenuEntity("bg_backdrop", v, new Point(0,0), menuContext ));
		entityList.add(new MenuEntity("ui_activity_mainmenu_missions_button", v, new Point(0,0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_wavemode_button", v, new Point(0,0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_hangar_button", v, new Point(0,0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_unlocks_button", v, new Point(0,0), menuContext));
	}
	
	
	/**
	 * Makes sure the default save data exists for the selected ship and every ship.
	 * @return true if this is the first run of the game
	 */
	private boolean checkSaveData(){
		
		checkCurrentlySelectedShip();
		// Each call names a ship's preferences file and its hardpoint count; all pass false, so
		// any ship whose defaults are written here gets isLocked false, while the unlock state
		// shown elsewhere is kept by lockShips in the "ships" file.
		checkShipData("pr_procyon", 2, false);
		checkShipData("pr_ross", 3, false);
		checkShipData("pr_shoemaker", 3, false);
		checkShipData("pr_frigate", 4, false);
		checkShipData("pr_nova", 6, false);
		checkShipData("pr_yidilzi", 6, false);
		checkShipData("rf_decree", 1, false);
		checkShipData("rf_hammer", 4, false);
		checkShipData("rf_phantom", 4, false);
		checkShipData("sv_seeker", 1, false);
		checkShipData("sv_stinger", 2, false);
		checkShipData("sv_scavenger", 2, false);
		checkShipData("sv_cruiser", 4, false);
		checkShipData("vc_harrasser", 1, false);
		checkShipData("vc_guard", 2, false);
		checkShipData("vc_cruiser", 4, false);
		checkShipData("confidence", 4, false);
		checkShipData("selfish_sister", 2, false);
		
		// On a fresh install the key is absent and getBoolean returns the default true, which
		// marks the run as a first run.
		SharedPreferences sp = this.getSharedPreferences("firstTimeRun", 0);
		
		sp.edit();
		boolean availability = sp.getBoolean("firstTimeBoolean", true);
		if (!availability){
			return false;
		} else {
			return true;
		}
	}
	
	
	
	
	
	/**
	 * Stores the default frigate as the currently selected ship if none is stored yet.
	 */
	
	private void checkCurrentlySelectedShip(){
		SharedPreferences sp = this.getSharedPreferences("currentShip", 0);
		Editor editor = sp.edit();
		boolean changesMade = false;
		// "notFound" is returned only when the key is absent, and only then is pr_frigate stored,
		// so a ship the player already chose is kept.
		String availability = sp.getString("currentShip", "notFound");
		if (availability.equals("notFound")){
			editor.putString("currentShip", "pr_frigate");
			changesMade = true;
		}
		if (changesMade){
			editor.commit();
		}
	}
	
	private void lockMissions(){
		SharedPreferences sp = this.getSharedPreferences("missions", 0);
		Editor editor = sp.edit();
		// Always true, so the commit below always runs and every listed key is overwritten with
		// false whatever was saved: 32 act missions, the credits and bonus missions, and waves 2
		// to 20.
		boolean changesMade = true;
		
		editor.putBoolean("act1_mission1", false);
		editor.putBoolean("act1_mission2", false);
		editor.putBoolean("act1_mission3", false);
		editor.putBoolean("act1_mission4", false);
		editor.putBoolean("act1_mission5", false);
		editor.putBoolean("act1_mission6", false);
		editor.putBoolean("act1_mission7", false);
		
		editor.putBoolean("act2_mission1", false);
		editor.putBoolean("act2_mission2", false);
		editor.putBoolean("act2_mission3", false);
		editor.putBoolean("act2_mission4", false);
		editor.putBoolean("act2_mission5", false);
		editor.putBoolean("act2_mission6", false);
		editor.putBoolean("act2_mission7", false);
		editor.putBoolean("act2_mission8", false);
		editor.putBoolean("act2_mission9", false);
		editor.putBoolean("act2_mission10", false);
		editor.putBoolean("act2_mission11", false);
		editor.putBoolean("act2_mission12", false);
		
		editor.putBoolean("act3_mission1", false);
		editor.putBoolean("act3_mission2", false);
		editor.putBoolean("act3_mission3", false);
		editor.putBoolean("act3_mission4", false);
		editor.putBoolean("act3_mission5", false);
		editor.putBoolean("act3_mission6", false);
		
		editor.putBoolean("act4_mission1", false);
		editor.putBoolean("act4_mission2", false);
		editor.putBoolean("act4_mission3", false);
		editor.putBoolean("act4_mission4", false);
		editor.putBoolean("act4_mission5", false);
		editor.putBoolean("act4_mission6", false);
		editor.putBoolean("act4_mission7", false);
		
		editor.putBoolean("credits_mission", false);
		
		editor.putBoolean("bonus_mission_1", false);
		
		editor.putBoolean("wave_2", false);
		editor.putBoolean("wave_3", false);
		editor.putBoolean("wave_4", false);
		editor.putBoolean("wave_5", false);
		editor.putBoolean("wave_6", false);
		editor.putBoolean("wave_7", false);
		editor.putBoolean("wave_8", false);
		editor.putBoolean("wave_9", false);
		editor.putBoolean("wave_10", false);
		editor.putBoolean("wave_11", false);
		editor.putBoolean("wave_12", false);
		editor.putBoolean("wave_13", false);
		editor.putBoolean("wave_14", false);
		editor.putBoolean("wave_15", false);
		editor.putBoolean("wave_16", false);
		editor.putBoolean("wave_17", false);
		editor.putBoolean("wave_18", false);
		editor.putBoolean("wave_19", false);
		editor.putBoolean("wave_20", false);
		
		if (changesMade){
			editor.commit();
		}
		
		//Reset the lastSelectedMission shared preferences
		sp = this.getSharedPreferences("lastSelectedMission", 0);
		editor = sp.edit();
		editor.putString("lastSelectedMission", "tutorial");
		editor.commit();
	}
	
	/**
	 * Each helper rewrites its own preferences file ("ships", "hardpoints" or "achievements") and
	 * commits it; they share no keys, so their order does not change the result.
	 */
	private void lockUnlockables(){
		lockShips();
		lockHardpoints();
		lockAchievements();
	}
	
	private void lockAchievements(){
		SharedPreferences sp = this.getSharedPreferences("achievements", 0);
		Editor editor = sp.edit();
		boolean changesMade = true;
		
		editor.putBoolean("achiev_0_die_once", false);
		editor.putBoolean("achiev_1_die_10", false);
		
		editor.putBoolean("achiev_2_finish_act_1", false);
		editor.putBoolean("achiev_3_finish_act_2", false);
		editor.putBoolean("achiev_4_finish_act_3", false);
		editor.putBoolean("achiev_5_finish_act_4", false);
		
		if (changesMade){
			editor.commit();
		}
	}
	
	private void lockShips(){
		SharedPreferences sp = this.getSharedPreferences("ships", 0);
		Editor editor = sp.edit();
		boolean changesMade = true;
		
		editor.putBoolean("pr_procyon", false);
		editor.putBoolean("pr_ross", false);
		editor.putBoolean("pr_shoemaker", false);
		// pr_frigate is the only ship left unlocked, which matches the default current ship
		// written by checkCurrentlySelectedShip.
		editor.putBoolean("pr_frigate", true);
		editor.putBoolean("pr_nova", false);
		editor.putBoolean("pr_yidilzi", false);
		
		editor.putBoolean("vc_harrasser", false);
		editor.putBoolean("vc_guard", false);
		editor.putBoolean("vc_cruiser", false);
		
		editor.putBoolean("sv_stinger", false);
		editor.putBoolean("sv_seeker", false);
		editor.putBoolean("sv_scavenger", false);
		editor.putBoolean("sv_cruiser", false);
		
		editor.putBoolean("rf_decree", false);
		editor.putBoolean("rf_hammer", false);
		editor.putBoolean("rf_phantom", false);
		editor.putBoolean("confidence", false);
		editor.putBoolean("selfish_sister", false);
		if (changesMade){
			editor.commit();
		}
		
		
	}
	
	private void lockHardpoints(){
		SharedPreferences sp = this.getSharedPreferences("hardpoints", 0);
		Editor editor = sp.edit();
		boolean changesMade = true;
		
		// cannon_1 is the only weapon left unlocked, and it is also the weapon checkShipData puts
		// into every empty hardpoint slot.
		editor.putBoolean("cannon_1", true);
		editor.putBoolean("cannon_2", false);
		editor.putBoolean("cannon_3", false);
		
		editor.putBoolean("buckshot_1", false);
		editor.putBoolean("buckshot_2", false);
		editor.putBoolean("buckshot_3", false);
		editor.putBoolean("mine", false);
		editor.putBoolean("sniper", false);
		editor.putBoolean("bomb", false);
		editor.putBoolean("side_thruster", false);
		if (changesMade){
			editor.commit();
		}
		
	}
	/**
	 * Fills each missing "hardpointN" key, for N from 1 to numHardpoints, with cannon_1, and on
	 * every fill also rewrites isLocked and numHardpoints; existing slots are never changed.
	 * Example: pr_ross with 3 slots on a fresh file gets hardpoint1 to hardpoint3 set to cannon_1,
	 * isLocked false and numHardpoints 3. If only hardpoint3 were missing, just that slot and the
	 * two other keys would be written. With numHardpoints of 0 or less the loop never runs and
	 * nothing is committed.
	 */
	private void checkShipData(String shipName, int numHardpoints, boolean startsLocked){
		SharedPreferences sp = this.getSharedPreferences(shipName, 0);
		Editor editor = sp.edit();
		boolean changesMade = false;
		String availability;
		for (int i = 1; i <= numHardpoints; i++){
			availability = sp.getString("hardpoint" + i, "notFound");
			if (availability.equals("notFound")){
				editor.putString("hardpoint" + i, "cannon_1");
				editor.putBoolean("isLocked", startsLocked);
				editor.putInt("numHardpoints", numHardpoints);
				changesMade = true;
			}
		}		
		if (changesMade){
			editor.commit();
		}
	}
	
	
	
	
	///////////////////////
	////LICENSING STUFF////
	///////////////////////
	private void doCheck(){
		// Both flags are set before the asynchronous call so they describe the pending state until
		// a callback overwrites them.
		didCheck = false;
		checkingLicense = true;
		setProgressBarIndeterminateVisibility(true);
		// checkAccess does not wait; the result reaches allow, dontAllow or applicationError on
		// the callback passed here.
		mChecker.checkAccess(mLicenseCheckerCallback);
	}
	/**
	 * The id is ignored, so showDialog(0) from dontAllow and applicationError always gets this
	 * dialog. It cannot be cancelled, and its key listener finishes the activity on any key event,
	 * for example Back, and consumes the event.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// We have only one dialog.
		return new AlertDialog.Builder(this)
			.setTitle("UNLICENSED APPLICATION")
			.setMessage(
				"This application is not licensed, please buy it from the play store. If you have"
				+" already purchased the game, ensure that you can access the play store and then retry."
				+ "")
				.setPositiveButton("Buy",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The store URL is built from getPackageName(), so it points at this
							// app's own listing; the activity finishes right after launching it.
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, 
							Uri.parse("http://market.android.com/details?id=" 
							+ getPackageName()));
							startActivity(marketIntent);
							finish();
						}
					})
				.setNegativeButton("Exit",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					})
				.setNeutralButton("Re-Check",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Reruns the check with the same mChecker and callback, and a new
							// denial or error shows this dialog again.
							doCheck();
							}
						})
						.setCancelable(false)
						.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialogInterface,
								int keyCode, KeyEvent keyEvent) {
								Log.i("License", "Key Listener");
								finish();
								return true;
							}
						})
		.create();
		}
		/**
		 * Receives the result of doCheck. Each method returns early without touching any state if
		 * the activity is already finishing; otherwise it records the outcome in the shared flags.
		 */
		private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
		public void allow(int reason) {
			if (isFinishing()) {
			// Don't update UI if Activity is finishing.
				return;
			}
			// Should allow user access.
			Log.i("License", "Accepted!");
			SharedPreferences sp = MainMenuActivity.this.getSharedPreferences("firstTimeRun", 0);
			Editor editor = sp.edit();
			// In this file only this branch clears firstTimeBoolean, which makes later launches
			// skip both the progress reset and the license check.
			boolean firstTimeRun = sp.getBoolean("firstTimeBoolean", true);
			
			if (firstTimeRun){
				editor.putBoolean("firstTimeBoolean", false);
				editor.commit();
			}
			
			// The tutorial is started by action string, and its map is passed as the "mapName"
			// extra.
			Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.TUTORIALGAMEACTIVITY");
			mapLoadingIntent.putExtra("mapName","map_tutorial");
			startActivity(mapLoadingIntent);
			
			licensed = true;
			checkingLicense = false;
			didCheck = true;
		}
			public void dontAllow(int reason) {
			if (isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
			}
			Log.i("License", "Denied!");
			Log.i("License", "Reason for denial: " + reason);
			licensed = false;
			checkingLicense = false;
			didCheck = true;
			showDialog(0);
		}
			public void applicationError(int errorCode) {
				Log.i("License","Error: " + errorCode);
			if (isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
			}
			// Unlike dontAllow, an error sets licensed to true but leaves didCheck false, and it
			// still shows the same dialog so the user can choose Re-Check.
			licensed = true;
			checkingLicense = false;
			didCheck = false;
			showDialog(0);
			}
			
	}

}
