/*
 * Runs the hangar screen, where the player picks one of the unlocked ships and the equipment on
 * each of its hardpoints, committing each choice to SharedPreferences as soon as it is made.
 * onCreate builds the view, fills the ship list from the "ships" preferences, reads every ship's
 * saved hardpoints through loadShips, and fills one equipment list per hardpoint facing from the
 * "hardpoints" preferences. initializeEntities then creates the sprites, and onTouchEvent turns
 * each touch into scrolling, selection or saving. The selected ship, the chosen hardpoint button
 * with its facing, and one scroll position per list are shared fields that the update methods read
 * to decide what is drawn.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Fields such as menuContext, v, entityList, screenWidth, screenHeight and activityName are not
 * declared here and come from BasicMenuActivity; this class sets menuContext and v in onCreate,
 * sets activityName and fills entityList in initializeEntities, and reads the screen size to place
 * the hardpoint buttons.
 */
public class HangarActivity extends BasicMenuActivity {
	
	/**
	 * Text shown by the info popup. setPopupViewText rebuilds it from the current ship or
	 * equipment just before each showing, leaving it empty when no entry matches the current name.
	 */
	private String popupMessage = "";
	/**
	 * Root view holding the surface view and the popup; the popup is added second, so
	 * RelativeLayout draws it above the surface.
	 */
	private RelativeLayout layout;
	/**
	 * Hidden with View.GONE until the info button is pressed. While it is visible, onTouchEvent
	 * skips every touch, so nothing in the hangar can change underneath it.
	 */
	private PopupView popupView;
	/**
	 * Index in shipArray of the ship drawn on the first ship medallion; medallions two and three
	 * show the next two entries. The scroll buttons keep it between 0 and shipArray.size() - 3.
	 */
	private int shipArrayPos = 0;
	/**
	 * Name of the ship whose wireframe and hardpoints are shown. It doubles as the name of the
	 * SharedPreferences file that equipment choices are written to, and populateShipArray replaces
	 * this start value with the saved current ship.
	 */
	private String currentSelectedShip = "default";
	private boolean currentSelectedShipIsLocked = false;
	/**
	 * Equipment name on the chosen hardpoint, used only to pick the popup text; it stays empty
	 * until a hardpoint or an equipment medallion has been touched.
	 */
	private String currentEquipmentSelection = "";
	/**
	 * Slot, 1 to 3, of the ship medallion holding the selected ship. Scrolling moves it opposite
	 * to shipArrayPos so the highlight follows the ship; once the ship scrolls out of view the
	 * value leaves 1 to 3 and updateShipSelectedIcons hides all three icons.
	 */
	private int shipSelectedPos = 1;
	/**
	 * One-based number of the chosen hardpoint on the current ship. It is appended to "hardpoint"
	 * to form the preference key, so 3 writes to "hardpoint3", the same key the load methods read
	 * back.
	 */
	private int currentHardpointNumber = 0;
	/**
	 * Slot, 1 to 3, of the equipment medallion showing the chosen hardpoint's equipment; 0 or any
	 * other value hides all three equipment selection icons.
	 */
	private int equipmentSelectedPos = 0;
	private int prevEquipmentSelectedPos = 0;
	/**
	 * Per-facing positions in the four equipment lists. Touching a hardpoint sets the matching one
	 * to the index of its saved equipment, and the scroll buttons move it; the three medallions
	 * then show the list from Math.min(position, size - 3).
	 */
	private int sideEquipmentArrayPos = 0;
	private int foreEquipmentArrayPos = 0;
	private int rearEquipmentArrayPos = 0;
	private int angledEquipmentArrayPos = 0;
	/**
	 * Hardpoint button last touched, or null when none is chosen. Null hides the equipment
	 * medallions and makes the info popup describe the ship; resetHardpointSpritesheets sets it
	 * back to null.
	 */
	private BasicMenuActivity.MenuEntity currentlySelectedHardpoint = null;
	/**
	 * Selects which of the four equipment lists the scroll and medallion code uses;
	 * updateHardpoints sets it from the chosen button. The start value matches none of those four
	 * names, so before any hardpoint is chosen every facing branch is skipped.
	 */
	private String currentHardpointFacing = "left"; // possible: side, fore, rear, angled
	/**
	 * Concrete direction of the chosen button, used to build sprite names such as
	 * "ui_ship_hardpoint_left_cannon_1_grey"; it must equal the direction word that
	 * initializeHardpointEntities put in that button's sprite type.
	 */
	private String currentExplicitHardpointFacing = "left"; // possible: left, right, fore, rear, dl, dr, ul, ur
	
	/**
	 * Equipment names saved for each ship hardpoint, read from that ship's own preferences file by
	 * its load method and set to "" when nothing is stored. They name the button sprites at
	 * creation and, when a hardpoint is touched, are looked up in the equipment list for its
	 * facing.
	 */
	private String pr_procyon_hardpoint1;
	private String pr_procyon_hardpoint2;
	private String pr_ross_hardpoint1;
	private String pr_ross_hardpoint2;
	private String pr_ross_hardpoint3;
	private String pr_shoemaker_hardpoint1;
	private String pr_shoemaker_hardpoint2;
	private String pr_shoemaker_hardpoint3;
	private String pr_frigate_hardpoint1;
	private String pr_frigate_hardpoint2;
	private String pr_frigate_hardpoint3;
	private String pr_frigate_hardpoint4;
	private String pr_nova_hardpoint1;
	private String pr_nova_hardpoint2;
	private String pr_nova_hardpoint3;
	private String pr_nova_hardpoint4;
	private String pr_nova_hardpoint5;
	private String pr_nova_hardpoint6;
	private String pr_yidilzi_hardpoint1;
	private String pr_yidilzi_hardpoint2;
	private String pr_yidilzi_hardpoint3;
	private String pr_yidilzi_hardpoint4;
	private String pr_yidilzi_hardpoint5;
	private String pr_yidilzi_hardpoint6;
	private String rf_phantom_hardpoint1;
	private String rf_phantom_hardpoint2;
	private String rf_phantom_hardpoint3;
	private String rf_phantom_hardpoint4;
	private String rf_hammer_hardpoint1;
	private String rf_hammer_hardpoint2;
	private String rf_hammer_hardpoint3;
	private String rf_hammer_hardpoint4;
	private String vc_guard_hardpoint1;
	private String vc_guard_hardpoint2;
	private String vc_cruiser_hardpoint1;
	private String vc_cruiser_hardpoint2;
	private String vc_cruiser_hardpoint3;
	private String vc_cruiser_hardpoint4;
	private String rf_decree_hardpoint1;
	private String vc_harrasser_hardpoint1;
	private String sv_cruiser_hardpoint1;
	private String sv_cruiser_hardpoint2;
	private String sv_cruiser_hardpoint3;
	private String sv_cruiser_hardpoint4;
	private String sv_scavenger_hardpoint1;
	private String sv_scavenger_hardpoint2;
	private String sv_stinger_hardpoint1;
	private String sv_stinger_hardpoint2;
	private String sv_seeker_hardpoint1;
	private String confidence_hardpoint1;
	private String confidence_hardpoint2;
	private String confidence_hardpoint3;
	private String confidence_hardpoint4;
	private String selfish_sister_hardpoint1;
	private String selfish_sister_hardpoint2;
	
	/**
	 * Highlight sprites over the three equipment and three ship medallions; they stay in
	 * entityList and are shown or hidden only through their alpha.
	 */
	private BasicMenuActivity.MenuEntity equipmentSelectedIcon_1;
	private BasicMenuActivity.MenuEntity equipmentSelectedIcon_2;
	private BasicMenuActivity.MenuEntity equipmentSelectedIcon_3;
	private BasicMenuActivity.MenuEntity shipSelectedIcon_1;
	private BasicMenuActivity.MenuEntity shipSelectedIcon_2;
	private BasicMenuActivity.MenuEntity shipSelectedIcon_3;
	/**
	 * Ship names in medallion order: the saved current ship first, then the other unlocked ships,
	 * then a "default" placeholder for each locked ship, appended by the load methods.
	 */
	private ArrayList<String> shipArray;
	/**
	 * Set once loadShips has run, so later reloads know the placeholders are already in place.
	 */
	private boolean shipsLoaded = false;
	/**
	 * One list of owned equipment names per hardpoint facing, in a fixed order and followed by
	 * "default" entries. Each list holds at least four entries, so size - 3 is at least 1 and the
	 * three medallions have something to show.
	 */
	private ArrayList<String> sideEquipmentArray;
	private ArrayList<String> foreEquipmentArray;
	private ArrayList<String> rearEquipmentArray;
	private ArrayList<String> angledEquipmentArray;
	/**
	 * One sprite per hardpoint of every ship, all added to entityList. Only the current ship's
	 * buttons are made visible and touchable by updateHardpoints, and onTouchEvent tells them
	 * apart by comparing the touched entity with each field, not by sprite type.
	 */
	private BasicMenuActivity.MenuEntity button_pr_procyon_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_procyon_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_ross_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_ross_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_ross_hardpoint3;
	private BasicMenuActivity.MenuEntity button_pr_shoemaker_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_shoemaker_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_shoemaker_hardpoint3;
	private BasicMenuActivity.MenuEntity button_pr_frigate_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_frigate_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_frigate_hardpoint3;
	private BasicMenuActivity.MenuEntity button_pr_frigate_hardpoint4;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint3;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint4;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint5;
	private BasicMenuActivity.MenuEntity button_pr_nova_hardpoint6;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint1;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint2;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint3;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint4;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint5;
	private BasicMenuActivity.MenuEntity button_pr_yidilzi_hardpoint6;
	private BasicMenuActivity.MenuEntity button_rf_phantom_hardpoint1;
	private BasicMenuActivity.MenuEntity button_rf_phantom_hardpoint2;
	private BasicMenuActivity.MenuEntity button_rf_phantom_hardpoint3;
	private BasicMenuActivity.MenuEntity button_rf_phantom_hardpoint4;
	private BasicMenuActivity.MenuEntity button_rf_hammer_hardpoint1;
	private BasicMenuActivity.MenuEntity button_rf_hammer_hardpoint2;
	private BasicMenuActivity.MenuEntity button_rf_hammer_hardpoint3;
	private BasicMenuActivity.MenuEntity button_rf_hammer_hardpoint4;
	private BasicMenuActivity.MenuEntity button_vc_guard_hardpoint1;
	private BasicMenuActivity.MenuEntity button_vc_guard_hardpoint2;
	private BasicMenuActivity.MenuEntity button_vc_cruiser_hardpoint1;
	private BasicMenuActivity.MenuEntity button_vc_cruiser_hardpoint2;
	private BasicMenuActivity.MenuEntity button_vc_cruiser_hardpoint3;
	private BasicMenuActivity.MenuEntity button_vc_cruiser_hardpoint4;
	private BasicMenuActivity.MenuEntity button_rf_decree_hardpoint1;
	private BasicMenuActivity.MenuEntity button_vc_harrasser_hardpoint1;
	private BasicMenuActivity.MenuEntity button_sv_cruiser_hardpoint1;
	private BasicMenuActivity.MenuEntity button_sv_cruiser_hardpoint2;
	private BasicMenuActivity.MenuEntity button_sv_cruiser_hardpoint3;
	private BasicMenuActivity.MenuEntity button_sv_cruiser_hardpoint4;
	private BasicMenuActivity.MenuEntity button_sv_scavenger_hardpoint1;
	private BasicMenuActivity.MenuEntity button_sv_scavenger_hardpoint2;
	private BasicMenuActivity.MenuEntity button_sv_stinger_hardpoint1;
	private BasicMenuActivity.MenuEntity button_sv_stinger_hardpoint2;
	private BasicMenuActivity.MenuEntity button_sv_seeker_hardpoint1;
	private BasicMenuActivity.MenuEntity button_confidence_hardpoint1;
	private BasicMenuActivity.MenuEntity button_confidence_hardpoint2;
	private BasicMenuActivity.MenuEntity button_confidence_hardpoint3;
	private BasicMenuActivity.MenuEntity button_confidence_hardpoint4;
	private BasicMenuActivity.MenuEntity button_selfish_sister_hardpoint1;
	private BasicMenuActivity.MenuEntity button_selfish_sister_hardpoint2;

	private BasicMenuActivity.MenuEntity infoButton;
	/**
	 * The three ship and three equipment slots. Their types end in the digit 1, 2 or 3;
	 * onTouchEvent parses that digit for the equipment slot and compares the full type for the
	 * ship slots.
	 */
	private BasicMenuActivity.MenuEntity shipMedallion_1;
	private BasicMenuActivity.MenuEntity shipMedallion_2;
	private BasicMenuActivity.MenuEntity shipMedallion_3;
	private BasicMenuActivity.MenuEntity equipmentMedallion_1;
	private BasicMenuActivity.MenuEntity equipmentMedallion_2;
	private BasicMenuActivity.MenuEntity equipmentMedallion_3;
	/**
	 * Outline of the current ship, swapped by updateSelectedWireframe whenever the ship selection
	 * changes.
	 */
	private BasicMenuActivity.MenuEntity wireframe;
	
	/**
	 * Popup texts for each ship, matched in setPopupViewText by the same names used in shipArray
	 * and as preference file names.
	 */
	private String pr_procyon_info = "PROCYON CLASS PICKET\n\nSize: Small\nHull Points: 7\nShields: 3\nSpeed: 400\nTurn Speed: 90";
	private String pr_ross_info = "ROSS CLASS PICKET\n\nSize: Medium\nHull Points: 11\nShields: 2\nSpeed: 350\nTurn Speed: 85";
	private String pr_shoemaker_info = "SHOEMAKER CLASS FRIGATE\n\nSize: Medium\nHull Points: 13\nShields: 2\nSpeed: 350\nTurn Speed: 80";
	private String pr_frigate_info = "LACAILLE CLASS FRIGATE\n\nSize: Medium\nHull Points: 15\nShields: 2\nSpeed: 310\nTurn Speed: 75";
	private String pr_nova_info = "NOVA CLASS FRIGATE\n\nSize: Medium\nHull Points: 19\nShields: 2\nSpeed: 300\nTurn Speed: 75";
	private String pr_yidilzi_info = "YIDILZI CLASS FRIGATE\n\nSize: Large\nHull Points: 21\nShields: 2\nSpeed: 250\nTurn Speed: 55";
	private String rf_phantom_info = "PHANTOM CLASS CRUISER\n\nSize: Large\nHull Points: 19\nShields: 3\nSpeed: 220\nTurn Speed: 65";
	private String rf_hammer_info = "THE MAJESTIC HAMMER\n\nSize: Medium\nHull Points: 16\nShields: 2\nSpeed: 290\nTurn Speed: 65";
	private String rf_decree_info = "DECREE CLASS PICKET\n\nSize: Small\nHull Points: 7\nShields: 5\nSpeed: 420\nTurn Speed: 90";
	private String vc_harrasser_info = "HARASSER CLASS PICKET\n\nSize: Small\nHull Points: 5\nShields: 2\nSpeed: 420\nTurn Speed: 95";
	private String vc_guard_info = "GUARDIAN CLASS FRIGATE\n\nSize: Medium\nHull Points: 17\nShields: 2\nSpeed: 300\nTurn Speed: 75";
	private String vc_cruiser_info = "VERMEER CRUISER\n\nSize: Large\nHull Points: 25\nShields: 3\nSpeed: 240\nTurn Speed: 60";
	private String sv_cruiser_info = "SAVAGE CRUISER\n\nSize: Very Large\nHull Points: 25\nShields: 2\nSpeed: 180\nTurn Speed: 60";
	private String sv_scavenger_info = "SCAVENGER\n\nSize: Medium\nHull Points: 21\nShields: 3\nSpeed: 280\nTurn Speed: 75";
	private String sv_stinger_info = "SAVAGE STINGER\n\nSize: Small\nHull Points: 9\nShields: 2\nSpeed: 420\nTurn Speed: 90";
	private String sv_seeker_info = "SEEKER CLASS RAIDER\n\nSize: Medium\nHull Points: 9\nShields: 5\nSpeed: 400\nTurn Speed: 90";
	private String confidence_info = "CONFIDENCE CLASS\n\nSize: Medium\nHull Points: 15\nShields: 2\nSpeed: 340\nTurn Speed: 80";
	private String selfish_sister_info = "THE SELFISH SISTER\n\nSize: Small\nHull Points: 7\nShields: 5\nSpeed: 450\nTurn Speed: 65";
	/**
	 * Popup texts for each equipment item, matched in setPopupViewText by the names stored in the
	 * equipment lists and in the hardpoint strings.
	 */
	private String cannon_1_info = "CANNON I \n\n Range: Medium\n Cooldown: 1.1s \n Shots Per Volley: 1\nDamage Per Shot: 2";
	private String cannon_2_info = "CANNON II \n\n Range: Medium\n Cooldown: 2.75s \n Shots Per Volley: 2\nDamage Per Shot: 2";
	private String cannon_3_info = "CANNON III \n\n Range: Medium\n Cooldown: 4.4s \n Shots Per Volley: 3\nDamage Per Shot: 2";
	private String buckshot_1_info = "BUCKSHOT I \n\n Range: Short\n Cooldown: 1.8s \n Shots Per Volley: 3\nDamage Per Shot: 1";
	private String buckshot_2_info = "BUCKSHOT II \n\n Range: Short\n Cooldown: 3.69s \n Shots Per Volley: 6\nDamage Per Shot: 1";
	private String buckshot_3_info = "BUCKSHOT III \n\n Range: Short\n Cooldown: 5.58s \n Shots Per Volley: 9\nDamage Per Shot: 1";
	private String sniper_info = "SNIPE SHOT \n\n Range: Long\n Cooldown: 3.8s \n Shots Per Volley: 1\nDamage Per Shot: 5";
	private String mine_info = "MINELAYER \n\n Cooldown: 3.5s \n Shots Per Volley: 1\nDamage Per Shot: 8\n\n Up to 3 active mines for each MINELAYER equipped.";
	private String bomb_info = "BOMB \n\n Range: Short\n Cooldown: 10.0s \n Shots Per Volley: 1\nDamage Per Shot: 15";
	private String side_thruster_info = "MANEUVERING THRUSTER \n\nPurely defensive, used for rapidly changing direction of motion.";
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menuContext must be set before the surface view is built, because MenuSurfaceView
        // receives it and every entity created later also takes it.
        menuContext = this;
        
        v = new MenuSurfaceView(menuContext);
                
        layout = new RelativeLayout(this);
        
        layout.addView(v);
        
        // The popup is sized from the screen dimensions kept by the parent class and centred by
        // the two layout rules; View.GONE keeps it from drawing or taking layout space until the
        // info button shows it.
        popupView = new PopupView(this, (int)screenWidth, (int)screenHeight);
        // The message is still empty here; setPopupViewText fills it before the popup is first
        // made visible.
        popupView.setText(popupMessage);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        popupView.setLayoutParams(params);
        popupView.setVisibility(View.GONE);
        
		layout.addView(popupView);
        
        setContentView(layout);

		// The lists are created before the populate calls below, which only append to them.
		shipArray = new ArrayList<String>();
        sideEquipmentArray = new ArrayList<String>();
        foreEquipmentArray = new ArrayList<String>();
        rearEquipmentArray = new ArrayList<String>();
        angledEquipmentArray = new ArrayList<String>();
        
        // Order matters: populateShipArray fills shipArray and picks the current ship, then
        // loadShips swaps locked ships for placeholders and loads every saved hardpoint string
        // that initializeHardpointEntities later turns into sprite names.
        populateShipArray();
        
        loadShips();
        
        // The equipment lists are filled only here, so they reflect the "hardpoints" preferences
        // as they stood when the activity was created.
        populateSideEquipmentArray();
        populateForeEquipmentArray();
        populateRearEquipmentArray();
        populateAngledEquipmentArray();
    }
	
	/**
	 * Chooses the popup text: with no hardpoint chosen it describes the current ship, otherwise
	 * the equipment on the chosen hardpoint. The message is cleared first, so a name without an
	 * entry, such as the "default" placeholder, leaves it empty.
	 */
	private void setPopupViewText() {
		popupMessage = "";
		if (currentlySelectedHardpoint == null) {
			// Each check is a separate if rather than an else chain; the ship names are distinct,
			// so at most one of them assigns.
			if (currentSelectedShip.equals("pr_procyon")) {
				popupMessage = pr_procyon_info;
			}
			if (currentSelectedShip.equals("pr_ross")) {
				popupMessage = pr_ross_info;
			}
			if (currentSelectedShip.equals("pr_shoemaker")) {
				popupMessage = pr_shoemaker_info;
			}
			if (currentSelectedShip.equals("pr_frigate")) {
				popupMessage = pr_frigate_info;
			}
			if (currentSelectedShip.equals("pr_nova")) {
				popupMessage = pr_nova_info;
			}
			if (currentSelectedShip.equals("pr_yidilzi")) {
				popupMessage = pr_yidilzi_info;
			}
			if (currentSelectedShip.equals("rf_phantom")) {
				popupMessage = rf_phantom_info;
			}
			if (currentSelectedShip.equals("rf_hammer")) {
				popupMessage = rf_hammer_info;
			}
			if (currentSelectedShip.equals("rf_decree")) {
				popupMessage = rf_decree_info;
			}
			if (currentSelectedShip.equals("vc_harrasser")) {
				popupMessage = vc_harrasser_info;
			}
			if (currentSelectedShip.equals("vc_guard")) {
				popupMessage = vc_guard_info;
			}
			if (currentSelectedShip.equals("vc_cruiser")) {
				popupMessage = vc_cruiser_info;
			}
			if (currentSelectedShip.equals("sv_cruiser")) {
				popupMessage = sv_cruiser_info;
			}
			if (currentSelectedShip.equals("sv_scavenger")) {
				popupMessage = sv_scavenger_info;
			}
			if (currentSelectedShip.equals("sv_stinger")) {
				popupMessage = sv_stinger_info;
			}
			if (currentSelectedShip.equals("sv_seeker")) {
				popupMessage = sv_seeker_info;
			}
			if (currentSelectedShip.equals("confidence")) {
				popupMessage = confidence_info;
			}
			if (currentSelectedShip.equals("selfish_sister")) {
				popupMessage = selfish_sister_info;
			}
		} else if (!currentEquipmentSelection.equals("")) {
			if (currentEquipmentSelection.equals("cannon_1")) {
				popupMessage = cannon_1_info;
			}
			if (currentEquipmentSelection.equals("cannon_2")) {
				popupMessage = cannon_2_info;
			}
			if (currentEquipmentSelection.equals("cannon_3")) {
				popupMessage = cannon_3_info;
			}
			if (currentEquipmentSelection.equals("buckshot_1")) {
				popupMessage = buckshot_1_info;
			}
			if (currentEquipmentSelection.equals("buckshot_2")) {
				popupMessage = buckshot_2_info;
			}
			if (currentEquipmentSelection.equals("buckshot_3")) {
				popupMessage = buckshot_3_info;
			}
			if (currentEquipmentSelection.equals("sniper")) {
				popupMessage = sniper_info;
			}
			if (currentEquipmentSelection.equals("mine")) {
				popupMessage = mine_info;
			}
			if (currentEquipmentSelection.equals("bomb")) {
				popupMessage = bomb_info;
			}
			if (currentEquipmentSelection.equals("side_thruster")) {
				popupMessage = side_thruster_info;
			}
		}
		// The popup received the old String object, and Java strings are immutable, so reassigning
		// popupMessage alone changes nothing on screen; the new text is pushed on every call.
		popupView.setText(popupMessage);
	}
	
	/**
	 * Builds the list for angled hardpoints (ul, ur, dl, dr). Each owned item is appended in a
	 * fixed order; cannon_1 counts as owned when its key is missing and every other item does not.
	 * With only cannon_1 and sniper owned the result is [cannon_1, sniper, default, default].
	 */
	private void populateAngledEquipmentArray() {
		// Mode 0 is Context.MODE_PRIVATE; the same "hardpoints" file feeds all four equipment
		// lists.
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);
		if (sp.getBoolean("cannon_1", true)) {
			angledEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false)) {
			angledEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false)) {
			angledEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false)) {
			angledEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false)) {
			angledEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false)) {
			angledEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false)) {
			angledEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("side_thruster", false)) {
			angledEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false)) {
			angledEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false)) {
			angledEquipmentArray.add("bomb");
		}
		
		// Ten items are checked above, so one "default" entry is added unless every one is owned;
		// onTouchEvent returns early when a "default" medallion is touched.
		if (angledEquipmentArray.size() < 10) {
			angledEquipmentArray.add("default");
		}
		
		// Padding to four keeps size - 3 at least 1, so Math.min(position, size - 3) in the
		// medallion code starts a window with three entries even when little is owned.
		while (angledEquipmentArray.size() < 4) {
			angledEquipmentArray.add("default");
		}
	}
	
	/**
	 * Builds the list for rear hardpoints like the angled one, but side_thruster is not offered,
	 * so nine items are checked and the single "default" is added when fewer than nine are owned.
	 */
	private void populateRearEquipmentArray() {
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);
		if (sp.getBoolean("cannon_1", true)) {
			rearEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false)) {
			rearEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false)) {
			rearEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false)) {
			rearEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false)) {
			rearEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false)) {
			rearEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false)) {
			rearEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("mine", false)) {
			rearEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false)) {
			rearEquipmentArray.add("bomb");
		}
		
		// Nine matches the number of items checked above for this facing; the bound must track
		// that count for the trailing "default" to be added exactly when some item is missing.
		if (rearEquipmentArray.size() < 9) {
			rearEquipmentArray.add("default");
		}
		
		while (rearEquipmentArray.size() < 4) {
			rearEquipmentArray.add("default");
		}
	}
	
	/**
	 * Builds the list for side hardpoints (left and right) from the same ten items and rules as
	 * the angled list.
	 */
	private void populateSideEquipmentArray() {
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);
		if (sp.getBoolean("cannon_1", true)) {
			sideEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false)) {
			sideEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false)) {
			sideEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false)) {
			sideEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false)) {
			sideEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false)) {
			sideEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false)) {
			sideEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("side_thruster", false)) {
			sideEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false)) {
			sideEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false)) {
			sideEquipmentArray.add("bomb");
		}
		
		if (sideEquipmentArray.size() < 10) {
			sideEquipmentArray.add("default");
		}
		
		while (sideEquipmentArray.size() < 4) {
			sideEquipmentArray.add("default");
		}
	}
	
	/**
	 * Builds the list for fore hardpoints from the same ten items and rules as the angled list.
	 */
	private void populateForeEquipmentArray() {
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);
		if (sp.getBoolean("cannon_1", true)) {
			foreEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false)) {
			foreEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false)) {
			foreEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false)) {
			foreEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false)) {
			foreEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false)) {
			foreEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false)) {
			foreEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("side_thruster", false)) {
			foreEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false)) {
			foreEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false)) {
			foreEquipmentArray.add("bomb");
		}
		
		// Ten again equals the number of items checked above, so a full set of owned equipment
		// gets no trailing "default".
		if (foreEquipmentArray.size() < 10) {
			foreEquipmentArray.add("default");
		}
		
		while (foreEquipmentArray.size() < 4) {
			foreEquipmentArray.add("default");
		}
	}
	
	/**
	 * Collects the owned ships from the "ships" preferences, where every ship defaults to not
	 * owned, then moves the saved current ship to the front. The order of the checks fixes the
	 * order of the remaining medallions.
	 */
	private void populateShipArray() {
		SharedPreferences sp = getSharedPreferences("ships", 0);
		if (sp.getBoolean("pr_procyon", false)) {
			shipArray.add("pr_procyon");
		}
		if (sp.getBoolean("pr_ross", false)) {
			shipArray.add("pr_ross");
		}
		if (sp.getBoolean("pr_shoemaker", false)) {
			shipArray.add("pr_shoemaker");
		}
		if (sp.getBoolean("pr_frigate", false)) {
			shipArray.add("pr_frigate");
		}
		if (sp.getBoolean("pr_nova", false)) {
			shipArray.add("pr_nova");
		}
		if (sp.getBoolean("pr_yidilzi", false)) {
			shipArray.add("pr_yidilzi");
		}
		if (sp.getBoolean("vc_harrasser", false)) {
			shipArray.add("vc_harrasser");
		}
		if (sp.getBoolean("vc_guard", false)) {
			shipArray.add("vc_guard");
		}
		if (sp.getBoolean("vc_cruiser", false)) {
			shipArray.add("vc_cruiser");
		}
		if (sp.getBoolean("sv_stinger", false)) {
			shipArray.add("sv_stinger");
		}
		if (sp.getBoolean("sv_seeker", false)) {
			shipArray.add("sv_seeker");
		}
		if (sp.getBoolean("sv_scavenger", false)) {
			shipArray.add("sv_scavenger");
		}
		if (sp.getBoolean("sv_cruiser", false)) {
			shipArray.add("sv_cruiser");
		}
		if (sp.getBoolean("rf_decree", false)) {
			shipArray.add("rf_decree");
		}
		if (sp.getBoolean("rf_hammer", false)) {
			shipArray.add("rf_hammer");
		}
		if (sp.getBoolean("rf_phantom", false)) {
			shipArray.add("rf_phantom");
		}
		if (sp.getBoolean("confidence", false)) {
			shipArray.add("confidence");
		}
		if (sp.getBoolean("selfish_sister", false)) {
			shipArray.add("selfish_sister");
		}
		
		// The current ship lives in its own "currentShip" file and falls back to "notFound" when
		// unset.
		SharedPreferences sp2 = getSharedPreferences("currentShip", 0);
		String currentShip = sp2.getString("currentShip", "notFound");
		
		// Relies on the saved name being one of the owned ships: indexOf returns -1 for an absent
		// name, and ArrayList.get(-1) throws an IndexOutOfBoundsException.
		currentSelectedShip = shipArray.get(shipArray.indexOf(currentShip));
		
		// float to top of list
		shipArray.remove(currentSelectedShip);
		// Putting it at index 0 lets shipArrayPos 0 show it on the first medallion, which matches
		// the start value 1 of shipSelectedPos.
		shipArray.add(0, currentSelectedShip);
	}
	
	/**
	 * Reruns every ship's load method, once from onCreate and again after each equipment choice,
	 * so the hardpoint strings match the preferences. Each locked ship is removed from shipArray
	 * and a "default" placeholder appended whether or not the name was present. Example: five
	 * owned ships with one locked among them, plus one locked ship that is not owned, gives six
	 * entries on the first run; a reload appends two more placeholders and the loop trims back to
	 * six.
	 */
	private void loadShips() {
		// Taken before the load methods add placeholders, so it is the length a reload must return
		// to.
		int shipCount = shipArray.size();
		loadPR_Procyon();
    	loadPR_Ross();
    	loadPR_Shoemaker();
    	loadPR_Frigate();
    	loadPR_Nova();
    	loadPR_Yidilzi();
    	loadRF_Decree();
    	loadRF_Hammer();
    	loadRF_Phantom();
    	loadSV_Stinger();
    	loadSV_Seeker();
    	loadSV_Scavenger();
    	loadSV_Cruiser();
    	loadVC_Harrasser();
    	loadVC_Guard();
    	loadVC_Cruiser();
    	load_Confidence();
    	load_Selfish_Sister();
    	// On a reload the locked ships are already gone, so the placeholders appended again are
    	// dropped to keep the list as it was.
    	if (shipsLoaded) {
    		while (shipArray.size() > shipCount) {
    			shipArray.remove(shipArray.size() - 1);
    		}
    	}
    	shipsLoaded = true;
	}
	
	/**
	 * Builds all sprites and then brings them into line with the state prepared in onCreate. The
	 * initialize calls must come before the update calls, because the update methods dereference
	 * the sprite fields those calls create.
	 */
	@Override
	public void initializeEntities()
	{
		activityName = "activity_hangar";

		// The calls below fix the order of entityList, which decides the winner in
		// checkForTouchedEntity when two entities on the tested layers overlap.
		initializeBackgroundEntities();
		
		initializeButtonEntities();
		
		initializeIconEntities();

		// Hardpoint sprite types are built from the strings loadShips read; a field still null at
		// this point would be concatenated as "null".
		initializeHardpointEntities();

		// With the onCreate state these calls show shipArray from index 0, draw the saved ship's
		// wireframe, highlight ship slot 1, hide the equipment icons because equipmentSelectedPos
		// is 0, show only the current ship's hardpoints and hide the equipment medallions because
		// no hardpoint is chosen.
		updateShipMedallions();
		
		updateSelectedWireframe();

		updateShipSelectedIcons();
		
		updateEquipmentSelectedIcons();
		
		updateHardpoints();

		updateEquipmentMedallions();
	}
	
	/**
	 * Backdrop and frame first, then the ship wireframe, which is kept in a field so its
	 * spritesheet can be swapped later.
	 */
	private void initializeBackgroundEntities() {
		entityList.add(new MenuEntity("bg_backdrop", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_main_wireframe", v, new Point(0, 0), this.menuContext));
		wireframe = new MenuEntity("ui_hangar_ship_wireframe", v, new Point(0, 0), this.menuContext);
		entityList.add(wireframe);
	}
	
	/**
	 * The info, save and scroll buttons are recognised later by their type string alone, so they
	 * need no fields; the medallions are kept for spritesheet and visibility updates.
	 */
	private void initializeButtonEntities() {
		entityList.add(new MenuEntity("ui_hangar_info_button", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_save_button", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_ship_scroll_up_button", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_ship_scroll_down_button", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_equipment_scroll_up_button", v, new Point(0, 0), this.menuContext));
		entityList.add(new MenuEntity("ui_hangar_equipment_scroll_down_button", v, new Point(0, 0), this.menuContext));
		shipMedallion_1 = new MenuEntity("ui_hangar_ship_medallion_1", v, new Point(0, 0), this.menuContext);
		entityList.add(shipMedallion_1);
		shipMedallion_2 = new MenuEntity("ui_hangar_ship_medallion_2", v, new Point(0, 0), this.menuContext);
		entityList.add(shipMedallion_2);
		shipMedallion_3 = new MenuEntity("ui_hangar_ship_medallion_3", v, new Point(0, 0), this.menuContext);
		entityList.add(shipMedallion_3);
		equipmentMedallion_1 = new MenuEntity("ui_hangar_equipment_medallion_1", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentMedallion_1);
		equipmentMedallion_2 = new MenuEntity("ui_hangar_equipment_medallion_2", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentMedallion_2);
		equipmentMedallion_3 = new MenuEntity("ui_hangar_equipment_medallion_3", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentMedallion_3);
	}
	
	/**
	 * Selection icons are created here and later shown or hidden only through alpha by
	 * updateShipSelectedIcons and updateEquipmentSelectedIcons.
	 */
	private void initializeIconEntities() {
		shipSelectedIcon_1 = new MenuEntity("ui_hangar_ship_selected_icon_1", v, new Point(0, 0), this.menuContext);
		entityList.add(shipSelectedIcon_1);
		shipSelectedIcon_2 = new MenuEntity("ui_hangar_ship_selected_icon_2", v, new Point(0, 0), this.menuContext);
		entityList.add(shipSelectedIcon_2);
		shipSelectedIcon_3 = new MenuEntity("ui_hangar_ship_selected_icon_3", v, new Point(0, 0), this.menuContext);
		entityList.add(shipSelectedIcon_3);
		equipmentSelectedIcon_1 = new MenuEntity("ui_hangar_equipment_selected_icon_1", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentSelectedIcon_1);
		equipmentSelectedIcon_2 = new MenuEntity("ui_hangar_equipment_selected_icon_2", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentSelectedIcon_2);
		equipmentSelectedIcon_3 = new MenuEntity("ui_hangar_equipment_selected_icon_3", v, new Point(0, 0), this.menuContext);
		entityList.add(equipmentSelectedIcon_3);
	}
	
	/**
	 * Each button's type is "ui_ship_hardpoint_" plus a direction plus the saved equipment, for
	 * example "ui_ship_hardpoint_left_cannon_1". That direction must agree with the explicit
	 * facing updateHardpoints gives the same button, since selecting it rebuilds the name from
	 * that facing.
	 */
	private void initializeHardpointEntities() {
		button_pr_procyon_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + pr_procyon_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_procyon_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + pr_procyon_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_ross_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + pr_ross_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_ross_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + pr_ross_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_ross_hardpoint3 = new MenuEntity("ui_ship_hardpoint_rear_" + pr_ross_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_pr_shoemaker_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + pr_shoemaker_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_shoemaker_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_" + pr_shoemaker_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_shoemaker_hardpoint3 = new MenuEntity("ui_ship_hardpoint_right_" + pr_shoemaker_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_pr_frigate_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + pr_frigate_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_frigate_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + pr_frigate_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_frigate_hardpoint3 = new MenuEntity("ui_ship_hardpoint_right_" + pr_frigate_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_pr_frigate_hardpoint4 = new MenuEntity("ui_ship_hardpoint_left_" + pr_frigate_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint1 = new MenuEntity("ui_ship_hardpoint_ul_" + pr_nova_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint2 = new MenuEntity("ui_ship_hardpoint_ur_" + pr_nova_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint3 = new MenuEntity("ui_ship_hardpoint_right_" + pr_nova_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dr_" + pr_nova_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint5 = new MenuEntity("ui_ship_hardpoint_dl_" + pr_nova_hardpoint5, v, new Point(0, 0), this.menuContext);
		button_pr_nova_hardpoint6 = new MenuEntity("ui_ship_hardpoint_left_" + pr_nova_hardpoint6, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint3 = new MenuEntity("ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint4 = new MenuEntity("ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint5 = new MenuEntity("ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint5, v, new Point(0, 0), this.menuContext);
		button_pr_yidilzi_hardpoint6 = new MenuEntity("ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint6, v, new Point(0, 0), this.menuContext);
		button_rf_phantom_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + rf_phantom_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_rf_phantom_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_" + rf_phantom_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_rf_phantom_hardpoint3 = new MenuEntity("ui_ship_hardpoint_fore_" + rf_phantom_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_rf_phantom_hardpoint4 = new MenuEntity("ui_ship_hardpoint_fore_" + rf_phantom_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_rf_hammer_hardpoint1 = new MenuEntity("ui_ship_hardpoint_ul_" + rf_hammer_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_rf_hammer_hardpoint2 = new MenuEntity("ui_ship_hardpoint_ur_" + rf_hammer_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_rf_hammer_hardpoint3 = new MenuEntity("ui_ship_hardpoint_right_" + rf_hammer_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_rf_hammer_hardpoint4 = new MenuEntity("ui_ship_hardpoint_left_" + rf_hammer_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_rf_decree_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + rf_decree_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_vc_harrasser_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + vc_harrasser_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_vc_guard_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + vc_guard_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_vc_guard_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_" + vc_guard_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_vc_cruiser_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + vc_cruiser_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_vc_cruiser_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + vc_cruiser_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_vc_cruiser_hardpoint3 = new MenuEntity("ui_ship_hardpoint_dr_" + vc_cruiser_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_vc_cruiser_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dl_" + vc_cruiser_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_sv_seeker_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_seeker_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_sv_stinger_hardpoint1 = new MenuEntity("ui_ship_hardpoint_ul_" + sv_stinger_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_sv_stinger_hardpoint2 = new MenuEntity("ui_ship_hardpoint_ur_" + sv_stinger_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_sv_scavenger_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_scavenger_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_sv_scavenger_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_scavenger_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_sv_cruiser_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_cruiser_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_sv_cruiser_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_cruiser_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_sv_cruiser_hardpoint3 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_cruiser_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_sv_cruiser_hardpoint4 = new MenuEntity("ui_ship_hardpoint_fore_" + sv_cruiser_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_confidence_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_" + confidence_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_confidence_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_" + confidence_hardpoint2, v, new Point(0, 0), this.menuContext);
		button_confidence_hardpoint3 = new MenuEntity("ui_ship_hardpoint_dr_" + confidence_hardpoint3, v, new Point(0, 0), this.menuContext);
		button_confidence_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dl_" + confidence_hardpoint4, v, new Point(0, 0), this.menuContext);
		button_selfish_sister_hardpoint1 = new MenuEntity("ui_ship_hardpoint_ul_" + selfish_sister_hardpoint1, v, new Point(0, 0), this.menuContext);
		button_selfish_sister_hardpoint2 = new MenuEntity("ui_ship_hardpoint_ur_" + selfish_sister_hardpoint2, v, new Point(0, 0), this.menuContext);
		
		// Screens of at least 1280 by 720 shift the hardpoints about 130 px left of centre and
		// other screens about 30 px, with the same vertical offsets. On a 1280 by 720 screen the
		// first pr_procyon button lands at x = 640 - 130 - 50 = 460 and y = 360 + 29 = 389.
		if (screenWidth >= 1280 && screenHeight >= 720) {
			button_pr_procyon_hardpoint1.setPosition(screenWidth/2 - 130 - 100/2, screenHeight/2 + 29);
			button_pr_procyon_hardpoint2.setPosition(screenWidth/2 + 50 - 130, screenHeight/2 + 29);
			button_pr_ross_hardpoint1.setPosition(screenWidth/2 - 50 - 130, screenHeight/2 - 26);
			button_pr_ross_hardpoint2.setPosition(screenWidth/2 + 50 - 130, screenHeight/2 - 26);
			button_pr_ross_hardpoint3.setPosition(screenWidth/2 + 1 - 130, screenHeight/2 + 78);
			button_pr_shoemaker_hardpoint1.setPosition(screenWidth/2 - 51 - 130, screenHeight/2 - 70);
			button_pr_shoemaker_hardpoint2.setPosition(screenWidth/2 - 130, screenHeight/2 - 173);
			button_pr_shoemaker_hardpoint3.setPosition(screenWidth/2 + 51 - 130, screenHeight/2 - 70);
			button_pr_frigate_hardpoint1.setPosition(screenWidth/2 - 52 - 131, screenHeight/2 - 53);
			button_pr_frigate_hardpoint2.setPosition(screenWidth/2 + 54 - 131, screenHeight/2 - 53);
			button_pr_frigate_hardpoint3.setPosition(screenWidth/2 + 54 - 131, screenHeight/2 + 70);
			button_pr_frigate_hardpoint4.setPosition(screenWidth/2 - 52 - 131, screenHeight/2 + 70);
			button_pr_nova_hardpoint1.setPosition(screenWidth/2 - 51 - 131, screenHeight/2 - 128);
			button_pr_nova_hardpoint2.setPosition(screenWidth/2 + 52 - 131, screenHeight/2 - 128);
			button_pr_nova_hardpoint3.setPosition(screenWidth/2 + 52 - 131, screenHeight/2 - 26);
			button_pr_nova_hardpoint4.setPosition(screenWidth/2 + 52 - 131, screenHeight/2 + 76);
			button_pr_nova_hardpoint5.setPosition(screenWidth/2 - 49 - 131, screenHeight/2 + 76);
			button_pr_nova_hardpoint6.setPosition(screenWidth/2 - 50 - 131, screenHeight/2 - 26);
			button_pr_yidilzi_hardpoint1.setPosition(screenWidth/2 - 50 - 131, screenHeight/2 - 128);
			button_pr_yidilzi_hardpoint2.setPosition(screenWidth/2 + 51 - 131, screenHeight/2 - 128);
			button_pr_yidilzi_hardpoint3.setPosition(screenWidth/2 + 51 - 131, screenHeight/2 - 26);
			button_pr_yidilzi_hardpoint4.setPosition(screenWidth/2 + 51 - 131, screenHeight/2 + 75);
			button_pr_yidilzi_hardpoint5.setPosition(screenWidth/2 - 50 - 131, screenHeight/2 + 75);
			button_pr_yidilzi_hardpoint6.setPosition(screenWidth/2 - 50 - 131, screenHeight/2 - 26);
			button_rf_phantom_hardpoint1.setPosition(screenWidth/2 - 131 - 50, screenHeight/2 - 77 - 51);
			button_rf_phantom_hardpoint2.setPosition(screenWidth/2 - 131 + 50, screenHeight/2 - 77 - 51);
			button_rf_phantom_hardpoint3.setPosition(screenWidth/2 - 131 + 50, screenHeight/2 - 77 + 51);
			button_rf_phantom_hardpoint4.setPosition(screenWidth/2 - 131 - 50, screenHeight/2 - 77 + 51);
			button_rf_hammer_hardpoint1.setPosition(screenWidth/2 - 131 - 51, screenHeight/2 - 127 - 45);
			button_rf_hammer_hardpoint2.setPosition(screenWidth/2 - 131 + 51, screenHeight/2 - 127 - 45);
			button_rf_hammer_hardpoint3.setPosition(screenWidth/2 - 131 + 51, screenHeight/2 - 127 + 51);
			button_rf_hammer_hardpoint4.setPosition(screenWidth/2 - 131 - 51, screenHeight/2 - 127 + 51);
			button_rf_decree_hardpoint1.setPosition(screenWidth/2 - 130, screenHeight/2 - 141);
			button_vc_harrasser_hardpoint1.setPosition(screenWidth/2 - 131, screenHeight/2 - 135);
			button_vc_guard_hardpoint1.setPosition(screenWidth/2 - 52 - 130, screenHeight/2 - 93);
			button_vc_guard_hardpoint2.setPosition(screenWidth/2 + 52 - 130, screenHeight/2 - 93);
			button_vc_cruiser_hardpoint1.setPosition(screenWidth/2 - 130 - 51, screenHeight/2 - 95 - 45);
			button_vc_cruiser_hardpoint2.setPosition(screenWidth/2 - 130 + 51, screenHeight/2 - 95 - 45);
			button_vc_cruiser_hardpoint3.setPosition(screenWidth/2 - 130 + 51, screenHeight/2 - 95 + 51);
			button_vc_cruiser_hardpoint4.setPosition(screenWidth/2 - 130 - 51, screenHeight/2 - 95 + 51);
			button_sv_seeker_hardpoint1.setPosition(screenWidth/2 - 131, screenHeight/2 - 141);
			button_sv_stinger_hardpoint1.setPosition(screenWidth/2 - 51 - 130, screenHeight/2 - 126);
			button_sv_stinger_hardpoint2.setPosition(screenWidth/2 + 50 - 130, screenHeight/2 - 126);
			button_sv_scavenger_hardpoint1.setPosition(screenWidth/2 - 50 - 130, screenHeight/2 - 26);
			button_sv_scavenger_hardpoint2.setPosition(screenWidth/2 + 50 - 130, screenHeight/2 - 26);
			button_sv_cruiser_hardpoint1.setPosition(screenWidth/2 - 52 - 131, screenHeight/2 - 99);
			button_sv_cruiser_hardpoint2.setPosition(screenWidth/2 + 53 - 131, screenHeight/2 - 99);
			button_sv_cruiser_hardpoint3.setPosition(screenWidth/2 + 53 - 131, screenHeight/2 + 3);
			button_sv_cruiser_hardpoint4.setPosition(screenWidth/2 - 52 - 131, screenHeight/2 + 3);
			button_confidence_hardpoint1.setPosition(screenWidth/2 - 130 - 51, screenHeight/2 - 80 - 45);
			button_confidence_hardpoint2.setPosition(screenWidth/2 - 130 + 51, screenHeight/2 - 80 - 45);
			button_confidence_hardpoint3.setPosition(screenWidth/2 - 130 + 51, screenHeight/2 - 80 + 145);
			button_confidence_hardpoint4.setPosition(screenWidth/2 - 130 - 51, screenHeight/2 - 80 + 145);
			button_selfish_sister_hardpoint1.setPosition(screenWidth/2 - 130 - 51, screenHeight/2 - 80 - 45);
			button_selfish_sister_hardpoint2.setPosition(screenWidth/2 - 130 + 51, screenHeight/2 - 80 - 45);
		} else {
			button_pr_procyon_hardpoint1.setPosition(screenWidth/2 - 50 - 30, screenHeight/2 + 29);
			button_pr_procyon_hardpoint2.setPosition(screenWidth/2 + 50 - 30, screenHeight/2 + 29);
			button_pr_ross_hardpoint1.setPosition(screenWidth/2 - 50 - 30, screenHeight/2 - 26);
			button_pr_ross_hardpoint2.setPosition(screenWidth/2 + 50 - 30, screenHeight/2 - 26);
			button_pr_ross_hardpoint3.setPosition(screenWidth/2 + 1 - 30, screenHeight/2 + 78);
			button_pr_shoemaker_hardpoint1.setPosition(screenWidth/2 - 51 - 30, screenHeight/2 - 70);
			button_pr_shoemaker_hardpoint2.setPosition(screenWidth/2 - 30, screenHeight/2 - 173);
			button_pr_shoemaker_hardpoint3.setPosition(screenWidth/2 + 51 - 30, screenHeight/2 - 70);
			button_pr_frigate_hardpoint1.setPosition(screenWidth/2 - 52 - 31, screenHeight/2 - 53);
			button_pr_frigate_hardpoint2.setPosition(screenWidth/2 + 54 - 31, screenHeight/2 - 53);
			button_pr_frigate_hardpoint3.setPosition(screenWidth/2 + 54 - 31, screenHeight/2 + 70);
			button_pr_frigate_hardpoint4.setPosition(screenWidth/2 - 52 - 31, screenHeight/2 + 70);
			button_pr_nova_hardpoint1.setPosition(screenWidth/2 - 51 - 31, screenHeight/2 - 128);
			button_pr_nova_hardpoint2.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 - 128);
			button_pr_nova_hardpoint3.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 - 26);
			button_pr_nova_hardpoint4.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 + 76);
			button_pr_nova_hardpoint5.setPosition(screenWidth/2 - 49 - 31, screenHeight/2 + 76);
			button_pr_nova_hardpoint6.setPosition(screenWidth/2 - 50 - 31, screenHeight/2 - 26);
			button_pr_yidilzi_hardpoint1.setPosition(screenWidth/2 - 50 - 31, screenHeight/2 - 128);
			button_pr_yidilzi_hardpoint2.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 - 128);
			button_pr_yidilzi_hardpoint3.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 - 26);
			button_pr_yidilzi_hardpoint4.setPosition(screenWidth/2 + 51 - 31, screenHeight/2 + 75);
			button_pr_yidilzi_hardpoint5.setPosition(screenWidth/2 - 50 - 31, screenHeight/2 + 75);
			button_pr_yidilzi_hardpoint6.setPosition(screenWidth/2 - 50 - 31, screenHeight/2 - 26);
			button_rf_phantom_hardpoint1.setPosition(screenWidth/2 - 31 - 50, screenHeight/2 - 77 - 51);
			button_rf_phantom_hardpoint2.setPosition(screenWidth/2 - 31 + 50, screenHeight/2 - 77 - 51);
			button_rf_phantom_hardpoint3.setPosition(screenWidth/2 - 31 + 50, screenHeight/2 - 77 + 51);
			button_rf_phantom_hardpoint4.setPosition(screenWidth/2 - 31 - 50, screenHeight/2 - 77 + 51);
			button_rf_hammer_hardpoint1.setPosition(screenWidth/2 - 31 - 51, screenHeight/2 - 127 - 45);
			button_rf_hammer_hardpoint2.setPosition(screenWidth/2 - 31 + 51, screenHeight/2 - 127 - 45);
			button_rf_hammer_hardpoint3.setPosition(screenWidth/2 - 31 + 51, screenHeight/2 - 127 + 51);
			button_rf_hammer_hardpoint4.setPosition(screenWidth/2 - 31 - 51, screenHeight/2 - 127 + 51);
			button_rf_decree_hardpoint1.setPosition(screenWidth/2 - 30, screenHeight/2 - 141);
			button_vc_harrasser_hardpoint1.setPosition(screenWidth/2 - 31, screenHeight/2 - 135);
			button_vc_guard_hardpoint1.setPosition(screenWidth/2 - 52 - 30, screenHeight/2 - 93);
			button_vc_guard_hardpoint2.setPosition(screenWidth/2 + 52 - 30, screenHeight/2 - 93);
			button_vc_cruiser_hardpoint1.setPosition(screenWidth/2 - 30 - 51, screenHeight/2 - 95 - 45);
			button_vc_cruiser_hardpoint2.setPosition(screenWidth/2 - 30 + 51, screenHeight/2 - 95 - 45);
			button_vc_cruiser_hardpoint3.setPosition(screenWidth/2 - 30 + 51, screenHeight/2 - 95 + 51);
			button_vc_cruiser_hardpoint4.setPosition(screenWidth/2 - 30 - 51, screenHeight/2 - 95 + 51);
			button_sv_seeker_hardpoint1.setPosition(screenWidth/2 - 31, screenHeight/2 - 141);
			button_sv_stinger_hardpoint1.setPosition(screenWidth/2 - 51 - 30, screenHeight/2 - 126);
			button_sv_stinger_hardpoint2.setPosition(screenWidth/2 + 50 - 30, screenHeight/2 - 126);
			button_sv_scavenger_hardpoint1.setPosition(screenWidth/2 - 50 - 30, screenHeight/2 - 26);
			button_sv_scavenger_hardpoint2.setPosition(screenWidth/2 + 50 - 30, screenHeight/2 - 26);
			button_sv_cruiser_hardpoint1.setPosition(screenWidth/2 - 52 - 31, screenHeight/2 - 99);
			button_sv_cruiser_hardpoint2.setPosition(screenWidth/2 + 53 - 31, screenHeight/2 - 99);
			button_sv_cruiser_hardpoint3.setPosition(screenWidth/2 + 53 - 31, screenHeight/2 + 3);
			button_sv_cruiser_hardpoint4.setPosition(screenWidth/2 - 52 - 31, screenHeight/2 + 3);
			button_confidence_hardpoint1.setPosition(screenWidth/2 - 30 - 51, screenHeight/2 - 80 - 45);
			button_confidence_hardpoint2.setPosition(screenWidth/2 - 30 + 51, screenHeight/2 - 80 - 45);
			button_confidence_hardpoint3.setPosition(screenWidth/2 - 30 + 51, screenHeight/2 - 80 + 145);
			button_confidence_hardpoint4.setPosition(screenWidth/2 - 30 - 51, screenHeight/2 - 80 + 145);
			button_selfish_sister_hardpoint1.setPosition(screenWidth/2 - 30 - 51, screenHeight/2 - 80 - 45);
			button_selfish_sister_hardpoint2.setPosition(screenWidth/2 - 30 + 51, screenHeight/2 - 80 - 45);
		}
		
		// Every ship's buttons join entityList whatever ship is current; updateHardpoints later
		// hides and disables the ones that do not belong to it.
		entityList.add(button_pr_procyon_hardpoint1);
		entityList.add(button_pr_procyon_hardpoint2);
		entityList.add(button_pr_ross_hardpoint1);
		entityList.add(button_pr_ross_hardpoint2);
		entityList.add(button_pr_ross_hardpoint3);
		entityList.add(button_pr_shoemaker_hardpoint1);
		entityList.add(button_pr_shoemaker_hardpoint2);
		entityList.add(button_pr_shoemaker_hardpoint3);
		entityList.add(button_pr_frigate_hardpoint1);
		entityList.add(button_pr_frigate_hardpoint2);
		entityList.add(button_pr_frigate_hardpoint3);
		entityList.add(button_pr_frigate_hardpoint4);
		entityList.add(button_pr_nova_hardpoint1);
		entityList.add(button_pr_nova_hardpoint2);
		entityList.add(button_pr_nova_hardpoint3);
		entityList.add(button_pr_nova_hardpoint4);
		entityList.add(button_pr_nova_hardpoint5);
		entityList.add(button_pr_nova_hardpoint6);
		entityList.add(button_pr_yidilzi_hardpoint1);
		entityList.add(button_pr_yidilzi_hardpoint2);
		entityList.add(button_pr_yidilzi_hardpoint3);
		entityList.add(button_pr_yidilzi_hardpoint4);
		entityList.add(button_pr_yidilzi_hardpoint5);
		entityList.add(button_pr_yidilzi_hardpoint6);
		entityList.add(button_rf_phantom_hardpoint1);
		entityList.add(button_rf_phantom_hardpoint2);
		entityList.add(button_rf_phantom_hardpoint3);
		entityList.add(button_rf_phantom_hardpoint4);
		entityList.add(button_rf_hammer_hardpoint1);
		entityList.add(button_rf_hammer_hardpoint2);
		entityList.add(button_rf_hammer_hardpoint3);
		entityList.add(button_rf_hammer_hardpoint4);
		entityList.add(button_rf_decree_hardpoint1);
		entityList.add(button_vc_harrasser_hardpoint1);
		entityList.add(button_vc_guard_hardpoint1);
		entityList.add(button_vc_guard_hardpoint2);
		entityList.add(button_vc_cruiser_hardpoint1);
		entityList.add(button_vc_cruiser_hardpoint2);
		entityList.add(button_vc_cruiser_hardpoint3);
		entityList.add(button_vc_cruiser_hardpoint4);
		entityList.add(button_sv_seeker_hardpoint1);
		entityList.add(button_sv_stinger_hardpoint1);
		entityList.add(button_sv_stinger_hardpoint2);
		entityList.add(button_sv_scavenger_hardpoint1);
		entityList.add(button_sv_scavenger_hardpoint2);
		entityList.add(button_sv_cruiser_hardpoint1);
		entityList.add(button_sv_cruiser_hardpoint2);
		entityList.add(button_sv_cruiser_hardpoint3);
		entityList.add(button_sv_cruiser_hardpoint4);
		entityList.add(button_confidence_hardpoint1);
		entityList.add(button_confidence_hardpoint2);
		entityList.add(button_confidence_hardpoint3);
		entityList.add(button_confidence_hardpoint4);
		entityList.add(button_selfish_sister_hardpoint1);
		entityList.add(button_selfish_sister_hardpoint2);
	}
	
	/**
	 * Dispatches touches to the hangar controls. Each branch requires the masked action to be
	 * ACTION_DOWN, so only the first finger of a gesture acts, and the method returns false
	 * whatever it handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// While the info popup is visible the whole event is skipped, the parent's handling
		// included.
		if (popupView.getVisibility() != View.VISIBLE) {
			super.onTouchEvent(event);

			// All pointers are hit-tested, but a later finger arrives as ACTION_POINTER_DOWN,
			// which none of the branches accept.
			int pointerCount = event.getPointerCount();

			for (int i = 0; i < pointerCount; i++)
			{
				float xpos = event.getX(i);
				float ypos = event.getY(i);

				MenuEntity touched = checkForTouchedEntity(xpos, ypos);
				if (touched != null) {
					String type = touched.getEntityType();
					if (type.equals("ui_hangar_info_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						setPopupViewText();
						popupView.setVisibility(View.VISIBLE);
					} else if (type.equals("ui_hangar_ship_scroll_up_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						if (shipArray.size() > 2 && shipArrayPos > 0) {
							shipArrayPos--;
							shipSelectedPos++;
							updateShipMedallions();
							updateShipSelectedIcons();
						}
					} else if (type.equals("ui_hangar_ship_scroll_down_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						if (shipArray.size() > 2 && shipArrayPos + 3 < shipArray.size()) {
							shipArrayPos++;
							shipSelectedPos--;
							updateShipMedallions();
							updateShipSelectedIcons();
						}
					} else if (type.equals("ui_hangar_equipment_scroll_up_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						if (currentHardpointFacing.equals("side")) {
							if (sideEquipmentArrayPos > 0) {
								// When the position lies past the window start, the side list
								// jumps back by arrayDiff() + 1. The second arrayDiff call sees
								// the updated position: with five entries and position 4 the first
								// call gives 2, moving the position to 1, and the second gives 0,
								// so equipmentSelectedPos grows by 1.
								if (arrayDiff() > 0) {
									sideEquipmentArrayPos -= arrayDiff() + 1;
									prevEquipmentSelectedPos = equipmentSelectedPos;
									equipmentSelectedPos += arrayDiff() + 1;
								} else {
									sideEquipmentArrayPos--;
									prevEquipmentSelectedPos = equipmentSelectedPos;
									equipmentSelectedPos++;
								}
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("fore")) {
							// The fore, rear and angled lists step back one entry at a time and
							// stop at index 0.
							if (foreEquipmentArrayPos > 0) {
								foreEquipmentArrayPos--;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("rear")) {
							if (rearEquipmentArrayPos > 0) {
								rearEquipmentArrayPos--;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("angled")) {
							if (angledEquipmentArrayPos > 0) {
								angledEquipmentArrayPos--;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
					} else if (type.equals("ui_hangar_equipment_scroll_down_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						if (currentHardpointFacing.equals("side")) {
							// The position stops at size - 3, where it equals the window start;
							// with four entries it can reach 1.
							if (sideEquipmentArrayPos + 3 < sideEquipmentArray.size()) {
								sideEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("fore")) {
							if (foreEquipmentArrayPos + 3 < foreEquipmentArray.size()) {
								foreEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("rear")) {
							if (rearEquipmentArrayPos + 3 < rearEquipmentArray.size()) {
								rearEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						} else if (currentHardpointFacing.equals("angled")) {
							if (angledEquipmentArrayPos + 3 < angledEquipmentArray.size()) {
								angledEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
					} else if (type.equals("ui_hangar_save_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						saveChangesAndReturnToMain();
					} else if (type.startsWith("ui_hangar_equipment_medallion_") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// The medallion types end in a single digit, so the last character gives
						// slot 1, 2 or 3.
						String typeNum = type.substring(type.length() - 1);
						int medallionNumber = Integer.parseInt(typeNum);
						String newhardpoint = "";
						if (currentHardpointFacing.equals("side")) {
							// The window start is computed as in updateEquipmentMedallions, so
							// slot n maps to the item drawn on medallion n: with [cannon_1,
							// cannon_2, default, default] and position 0, slot 2 gives cannon_2.
							int index = Math.min(sideEquipmentArrayPos, sideEquipmentArray.size() - 3);
							if (sideEquipmentArray.size() == 2 && medallionNumber > 2) {
								if (index < 0) {
									index++;
								}
								return false;
							} else if (sideEquipmentArray.size() == 1 && medallionNumber > 1) {
								if (index < 0) {
									index += 2;
								}
								return false;
							} else {
								// A negative start is clamped to 0 before the slot offset is
								// added.
								if (index < 0) {
									index = 0;
								}
								newhardpoint = sideEquipmentArray.get(index + medallionNumber - 1);
								// Returning on a placeholder skips the write and every redraw
								// below.
								if (newhardpoint.equals("default")) {
									return false;
								} else {
									// The choice goes into the current ship's own preferences
									// under "hardpoint" plus the hardpoint number, for example key
									// "hardpoint3" in "pr_ross"; loadShips then refreshes the
									// hardpoint strings so the next touch on this hardpoint finds
									// the new equipment in the list.
									SharedPreferences sp = getSharedPreferences(currentSelectedShip, 0);
									SharedPreferences.Editor editor = sp.edit();
									editor.putString("hardpoint" + currentHardpointNumber, newhardpoint);
									editor.commit();
									loadShips();
								}
							}
						} else if (currentHardpointFacing.equals("fore")) {
							// Same mapping as the side list; the fore, rear and angled branches
							// differ only in which list and position they read.
							int index = Math.min(foreEquipmentArrayPos, foreEquipmentArray.size() - 3);
							if (index < 0) {
								index++;
							}
							if (foreEquipmentArray.size() == 2 && medallionNumber > 2) {
								return false;
							} else if (foreEquipmentArray.size() == 1 && medallionNumber > 1) {
								return false;
							} else {
								newhardpoint = foreEquipmentArray.get(index + medallionNumber - 1);
								if (newhardpoint.equals("default")) {
									return false;
								} else {
									SharedPreferences sp = getSharedPreferences(currentSelectedShip, 0);
									SharedPreferences.Editor editor = sp.edit();
									editor.putString("hardpoint" + currentHardpointNumber, newhardpoint);
									editor.commit();
									loadShips();
								}
							}
						} else if (currentHardpointFacing.equals("rear")) {
							int index = Math.min(rearEquipmentArrayPos, rearEquipmentArray.size() - 3);
							if (index < 0) {
								index++;
							}
							if (rearEquipmentArray.size() == 2 && medallionNumber > 2) {
								return false;
							} else if (rearEquipmentArray.size() == 1 && medallionNumber > 1) {
								return false;
							} else {
								newhardpoint = rearEquipmentArray.get(index + medallionNumber - 1);
								if (newhardpoint.equals("default")) {
									return false;
								} else {
									SharedPreferences sp = getSharedPreferences(currentSelectedShip, 0);
									SharedPreferences.Editor editor = sp.edit();
									editor.putString("hardpoint" + currentHardpointNumber, newhardpoint);
									editor.commit();
									loadShips();
								}
							}
						} else if (currentHardpointFacing.equals("angled")) {
							int index = Math.min(angledEquipmentArrayPos, angledEquipmentArray.size() - 3);
							if (index < 0) {
								index++;
							}
							if (angledEquipmentArray.size() == 2 && medallionNumber > 2) {
								return false;
							} else if (angledEquipmentArray.size() == 1 && medallionNumber > 1) {
								return false;
							} else {
								newhardpoint = angledEquipmentArray.get(index + medallionNumber - 1);
								if (newhardpoint.equals("default")) {
									return false;
								} else {
									SharedPreferences sp = getSharedPreferences(currentSelectedShip, 0);
									SharedPreferences.Editor editor = sp.edit();
									editor.putString("hardpoint" + currentHardpointNumber, newhardpoint);
									editor.commit();
									loadShips();
								}
							}
						}
						
						// The highlight moves to the touched slot.
						equipmentSelectedPos = medallionNumber;
						
						// Also guards the case where no facing branch matched and newhardpoint
						// stayed empty.
						if (!newhardpoint.equals("") && !newhardpoint.equals("default")) {
							currentEquipmentSelection = newhardpoint;
							// resetHardpointSpritesheets sets currentlySelectedHardpoint to null,
							// so the reference is held in temp and restored to keep the hardpoint
							// chosen.
							BasicMenuActivity.MenuEntity temp = currentlySelectedHardpoint;
							resetHardpointSpritesheets();
							currentlySelectedHardpoint = temp;
							// The grey spritesheet marks the button as chosen, and
							// setHardpointPrimarySpritesheet gets the direction-plus-equipment
							// suffix, such as "left_cannon_2", matching the ending of the type
							// built in initializeHardpointEntities.
							currentlySelectedHardpoint.setSpritesheet("ui_ship_hardpoint_" + currentExplicitHardpointFacing + "_" + newhardpoint + "_grey");
							currentlySelectedHardpoint.setHardpointPrimarySpritesheet(currentExplicitHardpointFacing + "_" + newhardpoint);
							
							updateEquipmentSelectedIcons();
							updateHardpoints();
							updateEquipmentMedallions();
						}
					} else if (type.equals("ui_hangar_ship_medallion_1") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// shipArrayPos is read as it stands, so slot 1 is whatever entry scrolling
						// has placed there, not necessarily the first ship.
						currentSelectedShip = shipArray.get(shipArrayPos);
						shipSelectedPos = 1;
						prevEquipmentSelectedPos = 0;
						// Setting the equipment slot to 0 hides the equipment icons for the new
						// ship.
						equipmentSelectedPos = 0;
						updateSelectedWireframe();
						updateShipSelectedIcons();
						updateEquipmentSelectedIcons();
						updateHardpoints();
						resetHardpointSpritesheets();
						updateEquipmentMedallions();

						SharedPreferences sp = getSharedPreferences("currentShip", 0);
						// A "default" placeholder can be shown but is not saved as the current
						// ship, so the stored name stays a real ship name.
						if (!currentSelectedShip.equals("default")) {
							SharedPreferences.Editor editor = sp.edit();
							editor.putString("currentShip", currentSelectedShip);
							editor.commit();
						}
					} else if (type.equals("ui_hangar_ship_medallion_2") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Slot 2 exists only when shipArray has two or more entries; with exactly
						// two, ship scrolling is disabled and shipArrayPos stays 0, so index 1 is
						// in range.
						if (shipArray.size() > 1) {
							currentSelectedShip = shipArray.get(shipArrayPos + 1);
							shipSelectedPos = 2;
							equipmentSelectedPos = 0;
							updateSelectedWireframe();
							updateShipSelectedIcons();
							updateEquipmentSelectedIcons();
							updateHardpoints();
							resetHardpointSpritesheets();
							updateEquipmentMedallions();

							SharedPreferences sp = getSharedPreferences("currentShip", 0);
							if (!currentSelectedShip.equals("default")) {
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("currentShip", currentSelectedShip);
								editor.commit();
							}
						}
					} else if (type.equals("ui_hangar_ship_medallion_3") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Slot 3 needs three entries; scrolling down only runs while shipArrayPos
						// + 3 is below the size, so shipArrayPos + 2 stays in range.
						if (shipArray.size() > 2) {
							currentSelectedShip = shipArray.get(shipArrayPos + 2);
							shipSelectedPos = 3;
							prevEquipmentSelectedPos = 0;
							equipmentSelectedPos = 0;
							updateSelectedWireframe();
							updateShipSelectedIcons();
							updateEquipmentSelectedIcons();
							updateHardpoints();
							resetHardpointSpritesheets();
							updateEquipmentMedallions();

							SharedPreferences sp = getSharedPreferences("currentShip", 0);
							if (!currentSelectedShip.equals("default")) {
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("currentShip", currentSelectedShip);
								editor.commit();
							}
						}
					} else if (type.startsWith("ui_ship_hardpoint") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Resetting first clears the previous button's look and selection;
						// updateHardpoints then derives the facing from the new button, which the
						// facing-based code below depends on.
						resetHardpointSpritesheets();
						currentlySelectedHardpoint = touched;
						updateHardpoints();
						// Each branch sets the hardpoint number and the position in the list
						// matching the facing updateHardpoints gives this button, so the two must
						// agree: pr_nova's first hardpoint is angled in both places. A saved name
						// missing from that list gives indexOf -1, and the get further down then
						// throws.
						if (touched.equals(button_pr_procyon_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_procyon_hardpoint1);
						} else if (touched.equals(button_pr_procyon_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_procyon_hardpoint2);
						} else if (touched.equals(button_pr_ross_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_ross_hardpoint1);
						} else if (touched.equals(button_pr_ross_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_ross_hardpoint2);
						} else if (touched.equals(button_pr_ross_hardpoint3)) {
							currentHardpointNumber = 3;
							rearEquipmentArrayPos = rearEquipmentArray.indexOf(pr_ross_hardpoint3);
						} else if (touched.equals(button_pr_shoemaker_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_shoemaker_hardpoint1);
						} else if (touched.equals(button_pr_shoemaker_hardpoint2)) {
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(pr_shoemaker_hardpoint2);
						} else if (touched.equals(button_pr_shoemaker_hardpoint3)) {
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_shoemaker_hardpoint3);
						} else if (touched.equals(button_pr_frigate_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_frigate_hardpoint1);
						} else if (touched.equals(button_pr_frigate_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_frigate_hardpoint2);
						} else if (touched.equals(button_pr_frigate_hardpoint3)) {
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_frigate_hardpoint3);
						} else if (touched.equals(button_pr_frigate_hardpoint4)) {
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_frigate_hardpoint4);
						} else if (touched.equals(button_pr_nova_hardpoint1)) {
							currentHardpointNumber = 1;
							// pr_nova mixes facings, so its buttons switch between the angled and
							// side positions.
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(pr_nova_hardpoint1);
						} else if (touched.equals(button_pr_nova_hardpoint2)) {
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(pr_nova_hardpoint2);
						} else if (touched.equals(button_pr_nova_hardpoint3)) {
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_nova_hardpoint3);
						} else if (touched.equals(button_pr_nova_hardpoint4)) {
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(pr_nova_hardpoint4);
						} else if (touched.equals(button_pr_nova_hardpoint5)) {
							currentHardpointNumber = 5;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(pr_nova_hardpoint5);
						} else if (touched.equals(button_pr_nova_hardpoint6)) {
							currentHardpointNumber = 6;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_nova_hardpoint6);
						} else if (touched.equals(button_pr_yidilzi_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint1);
						} else if (touched.equals(button_pr_yidilzi_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint2);
						} else if (touched.equals(button_pr_yidilzi_hardpoint3)) {
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint3);
						} else if (touched.equals(button_pr_yidilzi_hardpoint4)) {
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint4);
						} else if (touched.equals(button_pr_yidilzi_hardpoint5)) {
							currentHardpointNumber = 5;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint5);
						} else if (touched.equals(button_pr_yidilzi_hardpoint6)) {
							currentHardpointNumber = 6;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(pr_yidilzi_hardpoint6);
						} else if (touched.equals(button_rf_phantom_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(rf_phantom_hardpoint1);
						} else if (touched.equals(button_rf_phantom_hardpoint2)) {
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(rf_phantom_hardpoint2);
						} else if (touched.equals(button_rf_phantom_hardpoint3)) {
							currentHardpointNumber = 3;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(rf_phantom_hardpoint3);
						} else if (touched.equals(button_rf_phantom_hardpoint4)) {
							currentHardpointNumber = 4;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(rf_phantom_hardpoint4);
						} else if (touched.equals(button_rf_hammer_hardpoint1)) {
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(rf_hammer_hardpoint1);
						} else if (touched.equals(button_rf_hammer_hardpoint2)) {
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(rf_hammer_hardpoint2);
						} else if (touched.equals(button_rf_hammer_hardpoint3)) {
							currentHardpointNumber = 3;
							// rf_hammer's last two hardpoints are side ones, unlike its first two
							// angled ones.
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(rf_hammer_hardpoint3);
						} else if (touched.equals(button_rf_hammer_hardpoint4)) {
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(rf_hammer_hardpoint4);
						} else if (touched.equals(button_rf_decree_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(rf_decree_hardpoint1);
						} else if (touched.equals(button_vc_harrasser_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(vc_harrasser_hardpoint1);
						} else if (touched.equals(button_vc_guard_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(vc_guard_hardpoint1);
						} else if (touched.equals(button_vc_guard_hardpoint2)) {
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(vc_guard_hardpoint2);
						} else if (touched.equals(button_vc_cruiser_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(vc_cruiser_hardpoint1);
						} else if (touched.equals(button_vc_cruiser_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(vc_cruiser_hardpoint2);
						} else if (touched.equals(button_vc_cruiser_hardpoint3)) {
							currentHardpointNumber = 3;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(vc_cruiser_hardpoint3);
						} else if (touched.equals(button_vc_cruiser_hardpoint4)) {
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(vc_cruiser_hardpoint4);
						} else if (touched.equals(button_sv_scavenger_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_scavenger_hardpoint1);
						} else if (touched.equals(button_sv_scavenger_hardpoint2)) {
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_scavenger_hardpoint2);
						} else if (touched.equals(button_sv_stinger_hardpoint1)) {
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(sv_stinger_hardpoint1);
						} else if (touched.equals(button_sv_stinger_hardpoint2)) {
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(sv_stinger_hardpoint2);
						} else if (touched.equals(button_sv_seeker_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_seeker_hardpoint1);
						} else if (touched.equals(button_sv_cruiser_hardpoint1)) {
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_cruiser_hardpoint1);
						} else if (touched.equals(button_sv_cruiser_hardpoint2)) {
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_cruiser_hardpoint2);
						} else if (touched.equals(button_sv_cruiser_hardpoint3)) {
							currentHardpointNumber = 3;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_cruiser_hardpoint3);
						} else if (touched.equals(button_sv_cruiser_hardpoint4)) {
							currentHardpointNumber = 4;
							foreEquipmentArrayPos = foreEquipmentArray.indexOf(sv_cruiser_hardpoint4);
						} else if (touched.equals(button_confidence_hardpoint1)) {
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(confidence_hardpoint1);
						} else if (touched.equals(button_confidence_hardpoint2)) {
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray.indexOf(confidence_hardpoint2);
						} else if (touched.equals(button_confidence_hardpoint3)) {
							currentHardpointNumber = 3;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(confidence_hardpoint3);
						} else if (touched.equals(button_confidence_hardpoint4)) {
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(confidence_hardpoint4);
						} else if (touched.equals(button_selfish_sister_hardpoint1)) {
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(selfish_sister_hardpoint1);
						} else if (touched.equals(button_selfish_sister_hardpoint2)) {
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray.indexOf(selfish_sister_hardpoint2);
						}
						
						// The slot is the position's offset from the window start plus one: with
						// six side entries and position 5 the window starts at 3, arrayDiff gives
						// 2 and slot 3 is highlighted; any position up to size - 3 gives slot 1.
						prevEquipmentSelectedPos = equipmentSelectedPos;
						equipmentSelectedPos = arrayDiff() + 1;
						
						// Reads back the saved equipment through the position just set, for the
						// popup text and the grey sprite name.
						String newhardpoint = "";
						if (currentHardpointFacing.equals("side")) {
							newhardpoint = sideEquipmentArray.get(sideEquipmentArrayPos);
						} else if (currentHardpointFacing.equals("fore")) {
							newhardpoint = foreEquipmentArray.get(foreEquipmentArrayPos);
						} else if (currentHardpointFacing.equals("rear")) {
							newhardpoint = rearEquipmentArray.get(rearEquipmentArrayPos);
						} else if (currentHardpointFacing.equals("angled")) {
							newhardpoint = angledEquipmentArray.get(angledEquipmentArrayPos);
						}
						currentEquipmentSelection = newhardpoint;
						// For pr_nova's second hardpoint holding cannon_1 this gives
						// "ui_ship_hardpoint_ur_cannon_1_grey".
						touched.setSpritesheet("ui_ship_hardpoint_" + currentExplicitHardpointFacing + "_" + newhardpoint + "_grey");

						// All displays are refreshed because the chosen hardpoint, facing and list
						// position have all changed.
						updateSelectedWireframe();
						updateShipSelectedIcons();
						updateHardpoints();
						updateEquipmentMedallions();
						updateEquipmentSelectedIcons();
						
					}
				}
			}
		}

		return false;
	}
	
	/**
	 * Returns how far the current facing's position lies past the start of the three-item window,
	 * Math.min(position, size - 3); it is 0 whenever the position is at most size - 3. With six
	 * entries, position 5 gives 5 - 3 = 2. A facing matching none of the four names returns 0.
	 */
	private int arrayDiff() {
		int index = 0;
		if (currentHardpointFacing.equals("side")) {
			index = sideEquipmentArrayPos - Math.min(sideEquipmentArrayPos, sideEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("fore")) {
			index = foreEquipmentArrayPos - Math.min(foreEquipmentArrayPos, foreEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("rear")) {
			index = rearEquipmentArrayPos - Math.min(rearEquipmentArrayPos, rearEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("angled")) {
			index = angledEquipmentArrayPos - Math.min(angledEquipmentArrayPos, angledEquipmentArray.size() - 3);
		}
		return index;
	}
	
	/**
	 * Returns the first entity in entityList order that sits on layer 4, 5 or 6 and reports the
	 * point as touched, or null when none does; entities on other layers are not hit-tested.
	 */
	private BasicMenuActivity.MenuEntity checkForTouchedEntity(float xpos, float ypos)
	{
		for (MenuEntity entity : entityList)
		{
			if ((entity.getLayer() == 6 && entity.getIsTouched(xpos, ypos))
					|| (entity.getLayer() == 5 && entity.getIsTouched(xpos, ypos))
					|| (entity.getLayer() == 4 && entity.getIsTouched(xpos, ypos)))
				return entity;
		}

		return null;
	}
	
	/**
	 * Equipment and ship choices were already committed when made, so saving only finishes the
	 * activity.
	 */
	private void saveChangesAndReturnToMain() {
		finish();
	}
	
	/**
	 * Reads pr_procyon's two saved hardpoints, "" when missing, from its own preferences file. If
	 * the ship is locked its name is removed from shipArray and a "default" placeholder appended;
	 * the append happens even when the name was absent, which loadShips undoes on reloads. The
	 * other load methods follow the same pattern with their own hardpoint counts.
	 */
	private void loadPR_Procyon() {
		SharedPreferences sp = getSharedPreferences("pr_procyon", 0);
    	pr_procyon_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_procyon_hardpoint2 = sp.getString("hardpoint2", "");
    	
    	// isLocked defaults to false, so a ship with no stored flag counts as unlocked.
    	boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("pr_procyon");
			shipArray.add("default");
		}
	}
	
	/**
	 * pr_ross has three hardpoints, two side ones and a rear one; its third is the only hardpoint
	 * that uses the rear list.
	 */
	private void loadPR_Ross() {
		SharedPreferences sp = getSharedPreferences("pr_ross", 0);
    	pr_ross_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_ross_hardpoint2 = sp.getString("hardpoint2", "");
    	pr_ross_hardpoint3 = sp.getString("hardpoint3", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked) {
			shipArray.remove("pr_ross");
			shipArray.add("default");
		}
	}
	
	/**
	 * pr_shoemaker has left, fore and right hardpoints.
	 */
	private void loadPR_Shoemaker() {
		SharedPreferences sp = getSharedPreferences("pr_shoemaker", 0);
    	pr_shoemaker_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_shoemaker_hardpoint2 = sp.getString("hardpoint2", "");
    	pr_shoemaker_hardpoint3 = sp.getString("hardpoint3", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("pr_shoemaker");
			shipArray.add("default");
		}
	}
	
	/**
	 * pr_frigate has four side hardpoints, two per side.
	 */
	private void loadPR_Frigate() {
    	SharedPreferences sp = getSharedPreferences("pr_frigate", 0);
    	pr_frigate_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_frigate_hardpoint2 = sp.getString("hardpoint2", "");
    	pr_frigate_hardpoint3 = sp.getString("hardpoint3", "");
    	pr_frigate_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("pr_frigate");
			shipArray.add("default");
		}
	}
	
	/**
	 * pr_nova has six hardpoints, four angled and two side.
	 */
	private void loadPR_Nova() {
		SharedPreferences sp = getSharedPreferences("pr_nova", 0);
    	pr_nova_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_nova_hardpoint2 = sp.getString("hardpoint2", "");
    	pr_nova_hardpoint3 = sp.getString("hardpoint3", "");
    	pr_nova_hardpoint4 = sp.getString("hardpoint4", "");
    	pr_nova_hardpoint5 = sp.getString("hardpoint5", "");
    	pr_nova_hardpoint6 = sp.getString("hardpoint6", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("pr_nova");
			shipArray.add("default");
		}
	}
	
	/**
	 * pr_yidilzi has six side hardpoints, three per side.
	 */
	private void loadPR_Yidilzi() {
		SharedPreferences sp = getSharedPreferences("pr_yidilzi", 0);
    	pr_yidilzi_hardpoint1 = sp.getString("hardpoint1", "");
    	pr_yidilzi_hardpoint2 = sp.getString("hardpoint2", "");
    	pr_yidilzi_hardpoint3 = sp.getString("hardpoint3", "");
    	pr_yidilzi_hardpoint4 = sp.getString("hardpoint4", "");
    	pr_yidilzi_hardpoint5 = sp.getString("hardpoint5", "");
    	pr_yidilzi_hardpoint6 = sp.getString("hardpoint6", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("pr_yidilzi");
			shipArray.add("default");
		}
	}
	
	/**
	 * sv_stinger has two angled hardpoints, upper left and upper right.
	 */
	private void loadSV_Stinger() {
		SharedPreferences sp = getSharedPreferences("sv_stinger", 0);
    	sv_stinger_hardpoint1 = sp.getString("hardpoint1", "");
    	sv_stinger_hardpoint2 = sp.getString("hardpoint2", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("sv_stinger");
			shipArray.add("default");
		}
	}
	
	/**
	 * sv_scavenger has two fore hardpoints.
	 */
	private void loadSV_Scavenger() {
		SharedPreferences sp = getSharedPreferences("sv_scavenger", 0);
    	sv_scavenger_hardpoint1 = sp.getString("hardpoint1", "");
    	sv_scavenger_hardpoint2 = sp.getString("hardpoint2", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("sv_scavenger");
			shipArray.add("default");
		}
	}
	
	/**
	 * sv_cruiser has four fore hardpoints.
	 */
	private void loadSV_Cruiser() {
		SharedPreferences sp = getSharedPreferences("sv_cruiser", 0);
    	sv_cruiser_hardpoint1 = sp.getString("hardpoint1", "");
    	sv_cruiser_hardpoint2 = sp.getString("hardpoint2", "");
    	sv_cruiser_hardpoint3 = sp.getString("hardpoint3", "");
    	sv_cruiser_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("sv_cruiser");
			shipArray.add("default");
		}
	}
	
	/**
	 * vc_guard has two fore hardpoints.
	 */
	private void loadVC_Guard() {
		SharedPreferences sp = getSharedPreferences("vc_guard", 0);
    	vc_guard_hardpoint1 = sp.getString("hardpoint1", "");
    	vc_guard_hardpoint2 = sp.getString("hardpoint2", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("vc_guard");
			shipArray.add("default");
		}
	}
	
	/**
	 * vc_cruiser has two side hardpoints and two lower angled ones.
	 */
	private void loadVC_Cruiser() {
		SharedPreferences sp = getSharedPreferences("vc_cruiser", 0);
    	vc_cruiser_hardpoint1 = sp.getString("hardpoint1", "");
    	vc_cruiser_hardpoint2 = sp.getString("hardpoint2", "");
    	vc_cruiser_hardpoint3 = sp.getString("hardpoint3", "");
    	vc_cruiser_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("vc_cruiser");
			shipArray.add("default");
		}
	}
	
	/**
	 * rf_phantom has four fore hardpoints.
	 */
	private void loadRF_Phantom() {
		SharedPreferences sp = getSharedPreferences("rf_phantom", 0);
    	rf_phantom_hardpoint1 = sp.getString("hardpoint1", "");
    	rf_phantom_hardpoint2 = sp.getString("hardpoint2", "");
    	rf_phantom_hardpoint3 = sp.getString("hardpoint3", "");
    	rf_phantom_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
    		shipArray.remove("rf_phantom");
			shipArray.add("default");
		}
	}
	
	/**
	 * rf_hammer has two upper angled hardpoints and two side ones.
	 */
	private void loadRF_Hammer() {
		SharedPreferences sp = getSharedPreferences("rf_hammer", 0);
    	rf_hammer_hardpoint1 = sp.getString("hardpoint1", "");
    	rf_hammer_hardpoint2 = sp.getString("hardpoint2", "");
    	rf_hammer_hardpoint3 = sp.getString("hardpoint3", "");
    	rf_hammer_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("rf_hammer");
			shipArray.add("default");
		}
	}
	
	/**
	 * rf_decree has a single fore hardpoint.
	 */
	private void loadRF_Decree() {
		SharedPreferences sp = getSharedPreferences("rf_decree", 0);
    	rf_decree_hardpoint1 = sp.getString("hardpoint1", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("rf_decree");
			shipArray.add("default");
		}
	}
	
	/**
	 * sv_seeker has a single fore hardpoint.
	 */
	private void loadSV_Seeker() {
		SharedPreferences sp = getSharedPreferences("sv_seeker", 0);
    	sv_seeker_hardpoint1 = sp.getString("hardpoint1", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("sv_seeker");
			shipArray.add("default");
		}
	}
	
	/**
	 * vc_harrasser has a single fore hardpoint.
	 */
	private void loadVC_Harrasser() {
    	SharedPreferences sp = getSharedPreferences("vc_harrasser", 0);
    	vc_harrasser_hardpoint1 = sp.getString("hardpoint1", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("vc_harrasser");
			shipArray.add("default");
		}
	}
	
	/**
	 * confidence has two side hardpoints and two lower angled ones.
	 */
	private void load_Confidence() {
    	SharedPreferences sp = getSharedPreferences("confidence", 0);
		confidence_hardpoint1 = sp.getString("hardpoint1", "");
    	confidence_hardpoint2 = sp.getString("hardpoint2", "");
    	confidence_hardpoint3 = sp.getString("hardpoint3", "");
    	confidence_hardpoint4 = sp.getString("hardpoint4", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("confidence");
			shipArray.add("default");
		}
	}
	
	/**
	 * selfish_sister has two upper angled hardpoints.
	 */
	private void load_Selfish_Sister() {
    	SharedPreferences sp = getSharedPreferences("selfish_sister", 0);
    	selfish_sister_hardpoint1 = sp.getString("hardpoint1", "");
    	selfish_sister_hardpoint2 = sp.getString("hardpoint2", "");
		
		boolean isLocked = sp.getBoolean("isLocked", false);
    	
    	if (isLocked) {
			shipArray.remove("selfish_sister");
			shipArray.add("default");
		}
	}
	
	/**
	 * Fills as many of the three ship medallions as shipArray has entries from shipArrayPos; with
	 * fewer than three ships the unused medallions keep whatever spritesheet they had.
	 */
	private void updateShipMedallions() {
		if (shipArray.size() > 2) {
			shipMedallion_1.setMedallionSpritesheet(shipArray.get(shipArrayPos));
			shipMedallion_2.setMedallionSpritesheet(shipArray.get(shipArrayPos + 1));
			shipMedallion_3.setMedallionSpritesheet(shipArray.get(shipArrayPos + 2));
		} else if (shipArray.size() > 1) {
			shipMedallion_1.setMedallionSpritesheet(shipArray.get(shipArrayPos));
			shipMedallion_2.setMedallionSpritesheet(shipArray.get(shipArrayPos + 1));
		} else if (shipArray.size() > 0) {
			shipMedallion_1.setMedallionSpritesheet(shipArray.get(shipArrayPos));
		}
	}
	
	/**
	 * Shows the equipment medallions only while a hardpoint is chosen, then loads three items from
	 * the window start Math.min(position, size - 3) of the current facing's list. With five
	 * entries and position 4 the medallions show entries 2, 3 and 4.
	 */
	private void updateEquipmentMedallions() {
		if (currentlySelectedHardpoint == null) {
			setAllEquipmentMedallionsInvisible();
		} else {
			setAllEquipmentMedallionsVisible();
		}
		if (currentHardpointFacing.equals("side")) {
			int index = Math.min(sideEquipmentArrayPos, sideEquipmentArray.size() - 3);
			equipmentMedallion_1.setEquipmentMedallionSpritesheet(sideEquipmentArray.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(sideEquipmentArray.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(sideEquipmentArray.get(index + 2));
		} else if (currentHardpointFacing.equals("fore")) {
			int index = Math.min(foreEquipmentArrayPos, foreEquipmentArray.size() - 3);
			equipmentMedallion_1.setEquipmentMedallionSpritesheet(foreEquipmentArray.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(foreEquipmentArray.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(foreEquipmentArray.get(index + 2));
		} else if (currentHardpointFacing.equals("rear")) {
			int index = Math.min(rearEquipmentArrayPos, rearEquipmentArray.size() - 3);
			equipmentMedallion_1.setEquipmentMedallionSpritesheet(rearEquipmentArray.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(rearEquipmentArray.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(rearEquipmentArray.get(index + 2));
		} else if (currentHardpointFacing.equals("angled")) {
			int index = Math.min(angledEquipmentArrayPos, angledEquipmentArray.size() - 3);
			equipmentMedallion_1.setEquipmentMedallionSpritesheet(angledEquipmentArray.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(angledEquipmentArray.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(angledEquipmentArray.get(index + 2));
		}
	}
	
	/**
	 * Passes the ship name straight through, so selecting a "default" placeholder also sets a
	 * wireframe by that name.
	 */
	private void updateSelectedWireframe() {
		wireframe.setWireframeSpritesheet(currentSelectedShip);
	}
	
	/**
	 * Shows exactly one icon at full alpha for slots 1 to 3; any other value, reached by scrolling
	 * the selected ship out of view, hides all three.
	 */
	private void updateShipSelectedIcons() {
		if (shipSelectedPos == 1) {
			shipSelectedIcon_1.setAlpha(255);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(0);
		} else if (shipSelectedPos == 2) {
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(255);
			shipSelectedIcon_3.setAlpha(0);
		} else if (shipSelectedPos == 3) {
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(255);
		} else {
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(0);
		}
	}
	
	/**
	 * Same scheme for the equipment icons; 0, set when a ship is selected, hides all three.
	 */
	private void updateEquipmentSelectedIcons() {
		if (equipmentSelectedPos == 1) {
			equipmentSelectedIcon_1.setAlpha(255);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(0);
		} else if (equipmentSelectedPos == 2) {
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(255);
			equipmentSelectedIcon_3.setAlpha(0);
		} else if (equipmentSelectedPos == 3) {
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(255);
		} else {
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(0);
		}
	}
	
	/**
	 * For the current ship, sets the facing and explicit direction from the chosen button if it
	 * belongs to that ship, then hides every hardpoint and shows only that ship's. A button of
	 * another ship leaves the previous facing unchanged, and an unknown name such as "default"
	 * hides all hardpoints.
	 */
	private void updateHardpoints() {
		if (currentSelectedShip.equals("pr_procyon")) {
			if (currentlySelectedHardpoint == button_pr_procyon_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_pr_procyon_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			setAllHardpointsInvisible();
			setPR_ProcyonHardpointsVisible();
		} else if (currentSelectedShip.equals("pr_ross")) {
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint3) {
				currentHardpointFacing = "rear";
				currentExplicitHardpointFacing = "rear";
			}
			setAllHardpointsInvisible();
			setPR_RossHardpointsVisible();
		} else if (currentSelectedShip.equals("pr_shoemaker")) {
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint2) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint3) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			setAllHardpointsInvisible();
			setPR_ShoemakerHardpointsVisible();
		} else if (currentSelectedShip.equals("pr_frigate")) {
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint3) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint4) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			setAllHardpointsInvisible();
			setPR_FrigateHardpointsVisible();
		} else if (currentSelectedShip.equals("pr_nova")) {
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint1) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint2) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint3) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint4) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint5) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint6) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			setAllHardpointsInvisible();
			setPR_NovaHardpointsVisible();
		} else if (currentSelectedShip.equals("pr_yidilzi")) {
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint3) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint4) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint5) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint6) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			setAllHardpointsInvisible();
			setPR_YidilziHardpointsVisible();
		} else if (currentSelectedShip.equals("rf_phantom")) {
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			} 
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint2) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint3) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint4) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setRF_PhantomHardpointsVisible();
		} else if (currentSelectedShip.equals("rf_hammer")) {
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint1) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			} 
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint2) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint3) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint4) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			setAllHardpointsInvisible();
			setRF_HammerHardpointsVisible();
		} else if (currentSelectedShip.equals("sv_cruiser")) {
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			} 
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint2) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint3) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint4) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setSV_CruiserHardpointsVisible();
		} else if (currentSelectedShip.equals("sv_scavenger")) {
			if (currentlySelectedHardpoint == button_sv_scavenger_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			} 
			if (currentlySelectedHardpoint == button_sv_scavenger_hardpoint2) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setSV_ScavengerHardpointsVisible();
		} else if (currentSelectedShip.equals("sv_stinger")) {
			if (currentlySelectedHardpoint == button_sv_stinger_hardpoint1) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			} 
			if (currentlySelectedHardpoint == button_sv_stinger_hardpoint2) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			setAllHardpointsInvisible();
			setSV_StingerHardpointsVisible();
		} else if (currentSelectedShip.equals("sv_seeker")) {
			if (currentlySelectedHardpoint == button_sv_seeker_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			} 
			setAllHardpointsInvisible();
			setSV_SeekerHardpointsVisible();
		} else if (currentSelectedShip.equals("rf_decree")) {
			if (currentlySelectedHardpoint == button_rf_decree_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setRF_DecreeHardpointsVisible();
		} else if (currentSelectedShip.equals("vc_harrasser")) {
			if (currentlySelectedHardpoint == button_vc_harrasser_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setVC_HarrasserHardpointsVisible();
		} else if (currentSelectedShip.equals("vc_guard")) {
			if (currentlySelectedHardpoint == button_vc_guard_hardpoint1) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			} 
			if (currentlySelectedHardpoint == button_vc_guard_hardpoint2) {
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			setAllHardpointsInvisible();
			setVC_GuardHardpointsVisible();
		} else if (currentSelectedShip.equals("vc_cruiser")) {
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint3) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint4) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			setAllHardpointsInvisible();
			setVC_CruiserHardpointsVisible();
		} else if (currentSelectedShip.equals("confidence")) {
			if (currentlySelectedHardpoint == button_confidence_hardpoint1) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			} 
			if (currentlySelectedHardpoint == button_confidence_hardpoint2) {
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_confidence_hardpoint3) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_confidence_hardpoint4) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			setAllHardpointsInvisible();
			set_ConfidenceHardpointsVisible();
		} else if (currentSelectedShip.equals("selfish_sister")) {
			if (currentlySelectedHardpoint == button_selfish_sister_hardpoint1) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_selfish_sister_hardpoint2) {
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			setAllHardpointsInvisible();
			set_SelfishSisterHardpointsVisible();
		} else {
			setAllHardpointsInvisible();
		}
	}
	
	/**
	 * Clears the chosen hardpoint and calls resetSpritesheet on each of the 55 hardpoint buttons;
	 * callers that must keep the choice, such as the equipment medallion handler, save and restore
	 * the reference around this call.
	 */
	private void resetHardpointSpritesheets() {
		currentlySelectedHardpoint = null;
		button_pr_procyon_hardpoint1.resetSpritesheet();
		button_pr_procyon_hardpoint2.resetSpritesheet();
		button_pr_ross_hardpoint1.resetSpritesheet();
		button_pr_ross_hardpoint2.resetSpritesheet();
		button_pr_ross_hardpoint3.resetSpritesheet();
		button_pr_shoemaker_hardpoint1.resetSpritesheet();
		button_pr_shoemaker_hardpoint2.resetSpritesheet();
		button_pr_shoemaker_hardpoint3.resetSpritesheet();
		button_pr_frigate_hardpoint1.resetSpritesheet();
		button_pr_frigate_hardpoint2.resetSpritesheet();
		button_pr_frigate_hardpoint3.resetSpritesheet();
		button_pr_frigate_hardpoint4.resetSpritesheet();
		button_pr_nova_hardpoint1.resetSpritesheet();
		button_pr_nova_hardpoint2.resetSpritesheet();
		button_pr_nova_hardpoint3.resetSpritesheet();
		button_pr_nova_hardpoint4.resetSpritesheet();
		button_pr_nova_hardpoint5.resetSpritesheet();
		button_pr_nova_hardpoint6.resetSpritesheet();
		button_pr_yidilzi_hardpoint1.resetSpritesheet();
		button_pr_yidilzi_hardpoint2.resetSpritesheet();
		button_pr_yidilzi_hardpoint3.resetSpritesheet();
		button_pr_yidilzi_hardpoint4.resetSpritesheet();
		button_pr_yidilzi_hardpoint5.resetSpritesheet();
		button_pr_yidilzi_hardpoint6.resetSpritesheet();
		button_rf_phantom_hardpoint1.resetSpritesheet();
		button_rf_phantom_hardpoint2.resetSpritesheet();
		button_rf_phantom_hardpoint3.resetSpritesheet();
		button_rf_phantom_hardpoint4.resetSpritesheet();
		button_rf_hammer_hardpoint1.resetSpritesheet();
		button_rf_hammer_hardpoint2.resetSpritesheet();
		button_rf_hammer_hardpoint3.resetSpritesheet();
		button_rf_hammer_hardpoint4.resetSpritesheet();
		button_rf_decree_hardpoint1.resetSpritesheet();
		button_vc_harrasser_hardpoint1.resetSpritesheet();
		button_vc_guard_hardpoint1.resetSpritesheet();
		button_vc_guard_hardpoint2.resetSpritesheet();
		button_vc_cruiser_hardpoint1.resetSpritesheet();
		button_vc_cruiser_hardpoint2.resetSpritesheet();
		button_vc_cruiser_hardpoint3.resetSpritesheet();
		button_vc_cruiser_hardpoint4.resetSpritesheet();
		button_sv_cruiser_hardpoint1.resetSpritesheet();
		button_sv_cruiser_hardpoint2.resetSpritesheet();
		button_sv_cruiser_hardpoint3.resetSpritesheet();
		button_sv_cruiser_hardpoint4.resetSpritesheet();
		button_sv_scavenger_hardpoint1.resetSpritesheet();
		button_sv_scavenger_hardpoint2.resetSpritesheet();
		button_sv_stinger_hardpoint1.resetSpritesheet();
		button_sv_stinger_hardpoint2.resetSpritesheet();
		button_sv_seeker_hardpoint1.resetSpritesheet();
		button_confidence_hardpoint1.resetSpritesheet();
		button_confidence_hardpoint2.resetSpritesheet();
		button_confidence_hardpoint3.resetSpritesheet();
		button_confidence_hardpoint4.resetSpritesheet();
		button_selfish_sister_hardpoint1.resetSpritesheet();
		button_selfish_sister_hardpoint2.resetSpritesheet();
	}
	
	/**
	 * Makes pr_procyon's two hardpoints visible and touchable; updateHardpoints calls it right
	 * after setAllHardpointsInvisible, so only these stay active, and each ship's method below
	 * works the same way.
	 */
	private void setPR_ProcyonHardpointsVisible() {
		button_pr_procyon_hardpoint1.setAlpha(255);
		button_pr_procyon_hardpoint2.setAlpha(255);
		button_pr_procyon_hardpoint1.setIsTouchable(true);
		button_pr_procyon_hardpoint2.setIsTouchable(true);
	}
	
	private void setPR_RossHardpointsVisible() {
		button_pr_ross_hardpoint1.setAlpha(255);
		button_pr_ross_hardpoint2.setAlpha(255);
		button_pr_ross_hardpoint3.setAlpha(255);
		button_pr_ross_hardpoint1.setIsTouchable(true);
		button_pr_ross_hardpoint2.setIsTouchable(true);
		button_pr_ross_hardpoint3.setIsTouchable(true);
	}
	
	private void setPR_ShoemakerHardpointsVisible() {
		button_pr_shoemaker_hardpoint1.setAlpha(255);
		button_pr_shoemaker_hardpoint2.setAlpha(255);
		button_pr_shoemaker_hardpoint3.setAlpha(255);
		button_pr_shoemaker_hardpoint1.setIsTouchable(true);
		button_pr_shoemaker_hardpoint2.setIsTouchable(true);
		button_pr_shoemaker_hardpoint3.setIsTouchable(true);
	}
	
	private void setPR_FrigateHardpointsVisible() {
		button_pr_frigate_hardpoint1.setAlpha(255);
		button_pr_frigate_hardpoint2.setAlpha(255);
		button_pr_frigate_hardpoint3.setAlpha(255);
		button_pr_frigate_hardpoint4.setAlpha(255);
		button_pr_frigate_hardpoint1.setIsTouchable(true);
		button_pr_frigate_hardpoint2.setIsTouchable(true);
		button_pr_frigate_hardpoint3.setIsTouchable(true);
		button_pr_frigate_hardpoint4.setIsTouchable(true);
	}
	
	/**
	 * Placed among the pr_ ships but serves sv_cruiser's four fore hardpoints.
	 */
	private void setSV_CruiserHardpointsVisible() {
		button_sv_cruiser_hardpoint1.setAlpha(255);
		button_sv_cruiser_hardpoint2.setAlpha(255);
		button_sv_cruiser_hardpoint3.setAlpha(255);
		button_sv_cruiser_hardpoint4.setAlpha(255);
		button_sv_cruiser_hardpoint1.setIsTouchable(true);
		button_sv_cruiser_hardpoint2.setIsTouchable(true);
		button_sv_cruiser_hardpoint3.setIsTouchable(true);
		button_sv_cruiser_hardpoint4.setIsTouchable(true);
	}
	
	private void setPR_NovaHardpointsVisible() {
		button_pr_nova_hardpoint1.setAlpha(255);
		button_pr_nova_hardpoint2.setAlpha(255);
		button_pr_nova_hardpoint3.setAlpha(255);
		button_pr_nova_hardpoint4.setAlpha(255);
		button_pr_nova_hardpoint5.setAlpha(255);
		button_pr_nova_hardpoint6.setAlpha(255);
		button_pr_nova_hardpoint1.setIsTouchable(true);
		button_pr_nova_hardpoint2.setIsTouchable(true);
		button_pr_nova_hardpoint3.setIsTouchable(true);
		button_pr_nova_hardpoint4.setIsTouchable(true);
		button_pr_nova_hardpoint5.setIsTouchable(true);
		button_pr_nova_hardpoint6.setIsTouchable(true);
	}
	
	private void setPR_YidilziHardpointsVisible() {
		button_pr_yidilzi_hardpoint1.setAlpha(255);
		button_pr_yidilzi_hardpoint2.setAlpha(255);
		button_pr_yidilzi_hardpoint3.setAlpha(255);
		button_pr_yidilzi_hardpoint4.setAlpha(255);
		button_pr_yidilzi_hardpoint5.setAlpha(255);
		button_pr_yidilzi_hardpoint6.setAlpha(255);
		button_pr_yidilzi_hardpoint1.setIsTouchable(true);
		button_pr_yidilzi_hardpoint2.setIsTouchable(true);
		button_pr_yidilzi_hardpoint3.setIsTouchable(true);
		button_pr_yidilzi_hardpoint4.setIsTouchable(true);
		button_pr_yidilzi_hardpoint5.setIsTouchable(true);
		button_pr_yidilzi_hardpoint6.setIsTouchable(true);
	}
	
	private void setSV_ScavengerHardpointsVisible() {
		button_sv_scavenger_hardpoint1.setAlpha(255);
		button_sv_scavenger_hardpoint2.setAlpha(255);
		button_sv_scavenger_hardpoint1.setIsTouchable(true);
		button_sv_scavenger_hardpoint2.setIsTouchable(true);
	}
	
	private void setSV_StingerHardpointsVisible() {
		button_sv_stinger_hardpoint1.setAlpha(255);
		button_sv_stinger_hardpoint2.setAlpha(255);
		button_sv_stinger_hardpoint1.setIsTouchable(true);
		button_sv_stinger_hardpoint2.setIsTouchable(true);
	}
	
	private void setVC_GuardHardpointsVisible() {
		button_vc_guard_hardpoint1.setAlpha(255);
		button_vc_guard_hardpoint2.setAlpha(255);
		button_vc_guard_hardpoint1.setIsTouchable(true);
		button_vc_guard_hardpoint2.setIsTouchable(true);
	}
	
	private void setSV_SeekerHardpointsVisible() {
		button_sv_seeker_hardpoint1.setAlpha(255);
		button_sv_seeker_hardpoint1.setIsTouchable(true);
	}
	
	private void setRF_PhantomHardpointsVisible() {
		button_rf_phantom_hardpoint1.setAlpha(255);
		button_rf_phantom_hardpoint2.setAlpha(255);
		button_rf_phantom_hardpoint3.setAlpha(255);
		button_rf_phantom_hardpoint4.setAlpha(255);
		button_rf_phantom_hardpoint1.setIsTouchable(true);
		button_rf_phantom_hardpoint2.setIsTouchable(true);
		button_rf_phantom_hardpoint3.setIsTouchable(true);
		button_rf_phantom_hardpoint4.setIsTouchable(true);
	}
	
	private void setRF_HammerHardpointsVisible() {
		button_rf_hammer_hardpoint1.setAlpha(255);
		button_rf_hammer_hardpoint2.setAlpha(255);
		button_rf_hammer_hardpoint3.setAlpha(255);
		button_rf_hammer_hardpoint4.setAlpha(255);
		button_rf_hammer_hardpoint1.setIsTouchable(true);
		button_rf_hammer_hardpoint2.setIsTouchable(true);
		button_rf_hammer_hardpoint3.setIsTouchable(true);
		button_rf_hammer_hardpoint4.setIsTouchable(true);
	}
	
	private void setRF_DecreeHardpointsVisible() {
		button_rf_decree_hardpoint1.setAlpha(255);
		button_rf_decree_hardpoint1.setIsTouchable(true);
	}
	
	private void setVC_HarrasserHardpointsVisible() {
		button_vc_harrasser_hardpoint1.setAlpha(255);
		button_vc_harrasser_hardpoint1.setIsTouchable(true);
	}
	
	private void setVC_CruiserHardpointsVisible() {
		button_vc_cruiser_hardpoint1.setAlpha(255);
		button_vc_cruiser_hardpoint2.setAlpha(255);
		button_vc_cruiser_hardpoint3.setAlpha(255);
		button_vc_cruiser_hardpoint4.setAlpha(255);
		button_vc_cruiser_hardpoint1.setIsTouchable(true);
		button_vc_cruiser_hardpoint2.setIsTouchable(true);
		button_vc_cruiser_hardpoint3.setIsTouchable(true);
		button_vc_cruiser_hardpoint4.setIsTouchable(true);
	}
	
	private void set_ConfidenceHardpointsVisible() {
		button_confidence_hardpoint1.setAlpha(255);
		button_confidence_hardpoint2.setAlpha(255);
		button_confidence_hardpoint3.setAlpha(255);
		button_confidence_hardpoint4.setAlpha(255);
		button_confidence_hardpoint1.setIsTouchable(true);
		button_confidence_hardpoint2.setIsTouchable(true);
		button_confidence_hardpoint3.setIsTouchable(true);
		button_confidence_hardpoint4.setIsTouchable(true);
	}
	
	private void set_SelfishSisterHardpointsVisible() {
		button_selfish_sister_hardpoint1.setAlpha(255);
		button_selfish_sister_hardpoint2.setAlpha(255);
		button_selfish_sister_hardpoint1.setIsTouchable(true);
		button_selfish_sister_hardpoint2.setIsTouchable(true);
	}
	
	/**
	 * Full alpha plus touchable, so the equipment medallions can be hit only while they are drawn.
	 */
	private void setAllEquipmentMedallionsVisible() {
		equipmentMedallion_1.setAlpha(255);
		equipmentMedallion_2.setAlpha(255);
		equipmentMedallion_3.setAlpha(255);
		equipmentMedallion_1.setIsTouchable(true);
		equipmentMedallion_2.setIsTouchable(true);
		equipmentMedallion_3.setIsTouchable(true);
	}
	
	/**
	 * Alpha 0 also comes with touchable off, so hidden medallions are marked as not accepting
	 * touches.
	 */
	private void setAllEquipmentMedallionsInvisible() {
		equipmentMedallion_1.setAlpha(0);
		equipmentMedallion_2.setAlpha(0);
		equipmentMedallion_3.setAlpha(0);
		equipmentMedallion_1.setIsTouchable(false);
		equipmentMedallion_2.setIsTouchable(false);
		equipmentMedallion_3.setIsTouchable(false);
	}
	
	/**
	 * Sets all 55 hardpoint buttons to alpha 0 and not touchable; the current ship's visibility
	 * method then re-enables its own buttons.
	 */
	private void setAllHardpointsInvisible() {
		button_pr_procyon_hardpoint1.setAlpha(0);
		button_pr_procyon_hardpoint2.setAlpha(0);
		button_pr_ross_hardpoint1.setAlpha(0);
		button_pr_ross_hardpoint2.setAlpha(0);
		button_pr_ross_hardpoint3.setAlpha(0);
		button_pr_shoemaker_hardpoint1.setAlpha(0);
		button_pr_shoemaker_hardpoint2.setAlpha(0);
		button_pr_shoemaker_hardpoint3.setAlpha(0);
		button_pr_frigate_hardpoint1.setAlpha(0);
		button_pr_frigate_hardpoint2.setAlpha(0);
		button_pr_frigate_hardpoint3.setAlpha(0);
		button_pr_frigate_hardpoint4.setAlpha(0);
		button_pr_nova_hardpoint1.setAlpha(0);
		button_pr_nova_hardpoint2.setAlpha(0);
		button_pr_nova_hardpoint3.setAlpha(0);
		button_pr_nova_hardpoint4.setAlpha(0);
		button_pr_nova_hardpoint5.setAlpha(0);
		button_pr_nova_hardpoint6.setAlpha(0);
		button_pr_yidilzi_hardpoint1.setAlpha(0);
		button_pr_yidilzi_hardpoint2.setAlpha(0);
		button_pr_yidilzi_hardpoint3.setAlpha(0);
		button_pr_yidilzi_hardpoint4.setAlpha(0);
		button_pr_yidilzi_hardpoint5.setAlpha(0);
		button_pr_yidilzi_hardpoint6.setAlpha(0);
		button_rf_phantom_hardpoint1.setAlpha(0);
		button_rf_phantom_hardpoint2.setAlpha(0);
		button_rf_phantom_hardpoint3.setAlpha(0);
		button_rf_phantom_hardpoint4.setAlpha(0);
		button_rf_hammer_hardpoint1.setAlpha(0);
		button_rf_hammer_hardpoint2.setAlpha(0);
		button_rf_hammer_hardpoint3.setAlpha(0);
		button_rf_hammer_hardpoint4.setAlpha(0);
		button_rf_decree_hardpoint1.setAlpha(0);
		button_vc_harrasser_hardpoint1.setAlpha(0);
		button_vc_guard_hardpoint1.setAlpha(0);
		button_vc_guard_hardpoint2.setAlpha(0);
		button_vc_cruiser_hardpoint1.setAlpha(0);
		button_vc_cruiser_hardpoint2.setAlpha(0);
		button_vc_cruiser_hardpoint3.setAlpha(0);
		button_vc_cruiser_hardpoint4.setAlpha(0);
		button_sv_cruiser_hardpoint1.setAlpha(0);
		button_sv_cruiser_hardpoint2.setAlpha(0);
		button_sv_cruiser_hardpoint3.setAlpha(0);
		button_sv_cruiser_hardpoint4.setAlpha(0);
		button_sv_scavenger_hardpoint1.setAlpha(0);
		button_sv_scavenger_hardpoint2.setAlpha(0);
		button_sv_stinger_hardpoint1.setAlpha(0);
		button_sv_stinger_hardpoint2.setAlpha(0);
		button_sv_seeker_hardpoint1.setAlpha(0);
		button_confidence_hardpoint1.setAlpha(0);
		button_confidence_hardpoint2.setAlpha(0);
		button_confidence_hardpoint3.setAlpha(0);
		button_confidence_hardpoint4.setAlpha(0);
		button_selfish_sister_hardpoint1.setAlpha(0);
		button_selfish_sister_hardpoint2.setAlpha(0);
		
		button_pr_procyon_hardpoint1.setIsTouchable(false);
		button_pr_procyon_hardpoint2.setIsTouchable(false);
		button_pr_ross_hardpoint1.setIsTouchable(false);
		button_pr_ross_hardpoint2.setIsTouchable(false);
		button_pr_ross_hardpoint3.setIsTouchable(false);
		button_pr_shoemaker_hardpoint1.setIsTouchable(false);
		button_pr_shoemaker_hardpoint2.setIsTouchable(false);
		button_pr_shoemaker_hardpoint3.setIsTouchable(false);
		button_pr_frigate_hardpoint1.setIsTouchable(false);
		button_pr_frigate_hardpoint2.setIsTouchable(false);
		button_pr_frigate_hardpoint3.setIsTouchable(false);
		button_pr_frigate_hardpoint4.setIsTouchable(false);
		button_pr_nova_hardpoint1.setIsTouchable(false);
		button_pr_nova_hardpoint2.setIsTouchable(false);
		button_pr_nova_hardpoint3.setIsTouchable(false);
		button_pr_nova_hardpoint4.setIsTouchable(false);
		button_pr_nova_hardpoint5.setIsTouchable(false);
		button_pr_nova_hardpoint6.setIsTouchable(false);
		button_pr_yidilzi_hardpoint1.setIsTouchable(false);
		button_pr_yidilzi_hardpoint2.setIsTouchable(false);
		button_pr_yidilzi_hardpoint3.setIsTouchable(false);
		button_pr_yidilzi_hardpoint4.setIsTouchable(false);
		button_pr_yidilzi_hardpoint5.setIsTouchable(false);
		button_pr_yidilzi_hardpoint6.setIsTouchable(false);
		button_rf_phantom_hardpoint1.setIsTouchable(false);
		button_rf_phantom_hardpoint2.setIsTouchable(false);
		button_rf_phantom_hardpoint3.setIsTouchable(false);
		button_rf_phantom_hardpoint4.setIsTouchable(false);
		button_rf_hammer_hardpoint1.setIsTouchable(false);
		button_rf_hammer_hardpoint2.setIsTouchable(false);
		button_rf_hammer_hardpoint3.setIsTouchable(false);
		button_rf_hammer_hardpoint4.setIsTouchable(false);
		button_rf_decree_hardpoint1.setIsTouchable(false);
		button_vc_harrasser_hardpoint1.setIsTouchable(false);
		button_vc_guard_hardpoint1.setIsTouchable(false);
		button_vc_guard_hardpoint2.setIsTouchable(false);
		button_vc_cruiser_hardpoint1.setIsTouchable(false);
		button_vc_cruiser_hardpoint2.setIsTouchable(false);
		button_vc_cruiser_hardpoint3.setIsTouchable(false);
		button_vc_cruiser_hardpoint4.setIsTouchable(false);
		button_sv_cruiser_hardpoint1.setIsTouchable(false);
		button_sv_cruiser_hardpoint2.setIsTouchable(false);
		button_sv_cruiser_hardpoint3.setIsTouchable(false);
		button_sv_cruiser_hardpoint4.setIsTouchable(false);
		button_sv_scavenger_hardpoint1.setIsTouchable(false);
		button_sv_scavenger_hardpoint2.setIsTouchable(false);
		button_sv_stinger_hardpoint1.setIsTouchable(false);
		button_sv_stinger_hardpoint2.setIsTouchable(false);
		button_sv_seeker_hardpoint1.setIsTouchable(false);
		button_confidence_hardpoint1.setIsTouchable(false);
		button_confidence_hardpoint2.setIsTouchable(false);
		button_confidence_hardpoint3.setIsTouchable(false);
		button_confidence_hardpoint4.setIsTouchable(false);
		button_selfish_sister_hardpoint1.setIsTouchable(false);
		button_selfish_sister_hardpoint2.setIsTouchable(false);
	}
}
