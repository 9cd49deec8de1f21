/*
 * Shows the player's unlocked missions as a scrollable window of three medallions and displays the
 * chosen mission's title in a text view. Pressing launch starts the matching game activity, or a
 * splash screen first for an act's opening mission. Unlock flags in the "missions" preferences
 * build two parallel lists, mission ids and formatted titles. Both lists are ordered newest first
 * and always end with the tutorial. The last chosen id is saved in the "lastSelectedMission"
 * preferences and read back in onCreate and onResume before the lists are rebuilt, because
 * rebuilding copies it into the current selection. Touches are hit-tested against entityList and
 * handled by entity type: the scroll buttons move missionArrayPos, and the medallions read both
 * lists at that offset.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Relies on menuContext, entityList, screenWidth, screenHeight and activityName, which are not
 * declared here and so come from BasicMenuActivity; this class fills or reads them.
 */
public class MissionsActivity extends BasicMenuActivity {

    /**
     * Drawable resource ids for character portraits, passed as the character1Bitmap and
     * character2Bitmap extras whenever a splash screen is started for an act's first mission.
     */
    private static int WILLIAM_BITMAP = R.drawable.character_william;
    private static int NAVIGATOR_BITMAP = R.drawable.character_navigator;
    private static int LEO_BITMAP = R.drawable.character_leo;
    private static int PRINCESS_BITMAP = R.drawable.character_princess;
    private static int TOLSTOY_BITMAP = R.drawable.character_tolstoy;
    private static int KING_BITMAP = R.drawable.character_king;
    private static int ADHARA_BITMAP = R.drawable.character_adhara;

    /**
     * Index in missionArray of the mission on the first medallion; the second and third medallions
     * show pos+1 and pos+2. Scrolling keeps it at 0 or above and, once there are at least three
     * missions, at most size-3, so all three reads stay in range.
     */
    private int missionArrayPos = 0;
    /**
     * Ship key read from the currentShip preferences; it becomes the suffix of the ship
     * medallion's spritesheet name.
     */
    private String playerShipType = "";
    /**
     * Mission id the launch button acts on; reset from lastSelectedMission on every list rebuild
     * and set directly by medallion taps.
     */
    private String currentSelectedMission;
    /**
     * Mission id kept in the lastSelectedMission preferences; its default is tutorial, which every
     * rebuilt missionArray contains.
     */
    private String lastSelectedMission;
    /**
     * Unlocked mission ids, newest first with tutorial last. Index i here matches index i in
     * missionTextArray, so both populate methods must test the same flags in the same order.
     */
    private ArrayList<String> missionArray;
    /**
     * Formatted titles for missionArray, one per entry at the same index, shown in missionTextView
     * when a medallion is tapped.
     */
    private ArrayList<Spanned> missionTextArray;
    private TextView missionTextView;
    /**
     * The medallion fields are created in initializeButtonEntities and stay null until then, which
     * is why loadPlayerShip and onResume check them before use.
     */
    private MenuEntity shipMedallion;
    private MenuEntity missionMedallion_1;
    private MenuEntity missionMedallion_2;
    private MenuEntity missionMedallion_3;
    private MenuEntity launchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuContext = this;
        v = new MenuSurfaceView(menuContext);
        missionArray = new ArrayList<>();
        missionTextArray = new ArrayList<>();

        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(v);

        // Read before populateMissionArray, which copies it into currentSelectedMission; when
        // nothing has been saved yet the selection starts as tutorial. Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
        lastSelectedMission = sp.getString("lastSelectedMission", "tutorial");

        populateMissionArray();
        // At this point missionTextView is still null, so no title is set here;
        // initializeTextViews shows entry 0, and the onResume that follows onCreate replaces it
        // with the stored selection's title.
        populateMissionTextArray();

        initializeTextViews(layout);

        setContentView(layout);
    }

    /**
     * Positions the title box relative to the screen centre, using a smaller box below 1280x720
     * and smaller text at 800 pixels wide or less.
     */
    private void initializeTextViews(RelativeLayout layout) {
        missionTextView = new TextView(menuContext);
        // Either dimension below the threshold picks the small box. Example: 800x480 gives
        // x=400-115=285 and y=240-128=112 in a 230x320 box; 1920x1080 gives x=960-260=700 and
        // y=540-150=390 in a 410x395 box.
        if (screenWidth < 1280 || screenHeight < 720) {
            missionTextView.setX((screenWidth/2)-115);
            missionTextView.setY((screenHeight/2)-128);
            missionTextView.setWidth(230);
            missionTextView.setHeight(320);
        }
        else {
            missionTextView.setX((screenWidth/2)-260);
            missionTextView.setY((screenHeight/2)-150);
            missionTextView.setWidth(410);
            missionTextView.setHeight(395);
        }
        missionTextView.setGravity(Gravity.CENTER);
        missionTextView.setTextSize(20);
        // Widths of 800 or less drop the text size from 20 to 14; the same 800 threshold picks the
        // small splash backdrop at launch.
        if (screenWidth <= 800)
            missionTextView.setTextSize(14);
        // Entry 0 is the newest unlocked mission, or the tutorial when nothing is unlocked; the
        // list always holds the tutorial, so index 0 always exists.
        missionTextView.setText(missionTextArray.get(0));

        // Added after the surface view, so RelativeLayout draws the text on top of it.
        layout.addView(missionTextView);
    }

    /**
     * Rebuilds the list from scratch on every call so onResume picks up missions unlocked since
     * the last visit; clear() keeps repeated calls from appending duplicates.
     */
    private void populateMissionArray() {
        missionArray.clear();

        // Each flag defaults to false, so a key that was never written keeps that mission hidden.
        SharedPreferences sp = getSharedPreferences("missions", 0);
        // Bonus and credits come first, then acts 4 down to 1 with missions in descending order,
        // so the most advanced content sits at index 0 under the first medallion.
        if (sp.getBoolean("bonus_mission_1", false))
            missionArray.add("bonus_mission_1");

        if (sp.getBoolean("credits_mission", false))
            missionArray.add("credits_mission");

        if (sp.getBoolean("act4_mission7", false))
            missionArray.add("act4_mission7");
        if (sp.getBoolean("act4_mission6", false))
            missionArray.add("act4_mission6");
        if (sp.getBoolean("act4_mission5", false))
            missionArray.add("act4_mission5");
        if (sp.getBoolean("act4_mission4", false))
            missionArray.add("act4_mission4");
        if (sp.getBoolean("act4_mission3", false))
            missionArray.add("act4_mission3");
        if (sp.getBoolean("act4_mission2", false))
            missionArray.add("act4_mission2");
        if (sp.getBoolean("act4_mission1", false))
            missionArray.add("act4_mission1");

        if (sp.getBoolean("act3_mission6", false))
            missionArray.add("act3_mission6");
        if (sp.getBoolean("act3_mission5", false))
            missionArray.add("act3_mission5");
        if (sp.getBoolean("act3_mission4", false))
            missionArray.add("act3_mission4");
        if (sp.getBoolean("act3_mission3", false))
            missionArray.add("act3_mission3");
        if (sp.getBoolean("act3_mission2", false))
            missionArray.add("act3_mission2");
        if (sp.getBoolean("act3_mission1", false))
            missionArray.add("act3_mission1");


        if (sp.getBoolean("act2_mission12", false))
            missionArray.add("act2_mission12");
        if (sp.getBoolean("act2_mission11", false))
            missionArray.add("act2_mission11");
        if (sp.getBoolean("act2_mission10", false))
            missionArray.add("act2_mission10");
        if (sp.getBoolean("act2_mission9", false))
            missionArray.add("act2_mission9");
        if (sp.getBoolean("act2_mission8", false))
            missionArray.add("act2_mission8");
        if (sp.getBoolean("act2_mission7", false))
            missionArray.add("act2_mission7");
        if (sp.getBoolean("act2_mission6", false))
            missionArray.add("act2_mission6");
        if (sp.getBoolean("act2_mission5", false))
            missionArray.add("act2_mission5");
        if (sp.getBoolean("act2_mission4", false))
            missionArray.add("act2_mission4");
        if (sp.getBoolean("act2_mission3", false))
            missionArray.add("act2_mission3");
        if (sp.getBoolean("act2_mission2", false))
            missionArray.add("act2_mission2");
        if (sp.getBoolean("act2_mission1", false))
            missionArray.add("act2_mission1");


        if (sp.getBoolean("act1_mission7", false))
            missionArray.add("act1_mission7");
        if (sp.getBoolean("act1_mission6", false))
            missionArray.add("act1_mission6");
        if (sp.getBoolean("act1_mission5", false))
            missionArray.add("act1_mission5");
        if (sp.getBoolean("act1_mission4", false))
            missionArray.add("act1_mission4");
        if (sp.getBoolean("act1_mission3", false))
            missionArray.add("act1_mission3");
        if (sp.getBoolean("act1_mission2", false))
            missionArray.add("act1_mission2");
        if (sp.getBoolean("act1_mission1", false))
            missionArray.add("act1_mission1");

        // Added unconditionally, so the list is never empty and updateMissionMedallions always has
        // at least one entry to show.
        missionArray.add("tutorial");
        // Every rebuild resets the selection to the stored id; medallion taps save their choice at
        // once, so a tap made before a resume carries over.
        currentSelectedMission = lastSelectedMission;
    }

    /**
     * Mirrors populateMissionArray flag for flag; a mission added to one list must be added to the
     * other at the same position, or medallion taps will show another mission's title.
     */
    private void populateMissionTextArray() {
        missionTextArray.clear();

        SharedPreferences sp = getSharedPreferences("missions", 0);
        if (sp.getBoolean("bonus_mission_1", false))
            missionTextArray.add(Html.fromHtml("<u>Bonus Mission</u>: <br><br>Minefield"));

        if (sp.getBoolean("credits_mission", false))
            missionTextArray.add(Html.fromHtml("<u>Credits</u>: <br><br>Thank You For Playing!"));

        if (sp.getBoolean("act4_mission7", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 7</u>: <br><br>The Cloud Eater"));
        if (sp.getBoolean("act4_mission6", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 6</u>: <br><br>The Fifth Wave"));
        if (sp.getBoolean("act4_mission5", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 5</u>: <br><br>The Fourth Wave"));
        if (sp.getBoolean("act4_mission4", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 4</u>: <br><br>The Third Wave"));
        if (sp.getBoolean("act4_mission3", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 3</u>: <br><br>The Second Wave"));
        if (sp.getBoolean("act4_mission2", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 2</u>: <br><br>The First Wave"));
        if (sp.getBoolean("act4_mission1", false))
            missionTextArray.add(Html.fromHtml("<u>Act 4 Mission 1</u>: <br><br>The Vermeer"));

        if (sp.getBoolean("act3_mission6", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 6</u>: <br><br>Hidden Convoy"));
        if (sp.getBoolean("act3_mission5", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 5</u>: <br><br>No Where To Run"));
        if (sp.getBoolean("act3_mission4", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 4</u>: <br><br>The Sevone Fortress"));
        if (sp.getBoolean("act3_mission3", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 3</u>: <br><br>Changing Tides"));
        if (sp.getBoolean("act3_mission2", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 2</u>: <br><br>Calligulan"));
        if (sp.getBoolean("act3_mission1", false))
            missionTextArray.add(Html.fromHtml("<u>Act 3 Mission 1</u>: <br><br>Steps of Calligulan"));


        if (sp.getBoolean("act2_mission12", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 12</u>: <br><br>Short on Fuel"));
        if (sp.getBoolean("act2_mission11", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 11</u>: <br><br>Mercy"));
        if (sp.getBoolean("act2_mission10", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 10</u>: <br><br>Reinforce The Flank"));
        if (sp.getBoolean("act2_mission9", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 9</u>: <br><br>Biting Back"));
        if (sp.getBoolean("act2_mission8", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 8</u>: <br><br>Refugees"));
        if (sp.getBoolean("act2_mission7", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 7</u>: <br><br>Evacuation"));
        if (sp.getBoolean("act2_mission6", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 6</u>: <br><br>Nova Pulse"));
        if (sp.getBoolean("act2_mission5", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 5</u>: <br><br>The Mold Silo"));
        if (sp.getBoolean("act2_mission4", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 4</u>: <br><br>The Blockade"));
        if (sp.getBoolean("act2_mission3", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 3</u>: <br><br>Crimson Giant"));
        if (sp.getBoolean("act2_mission2", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 2</u>: <br><br>Returning The Favour"));
        if (sp.getBoolean("act2_mission1", false))
            missionTextArray.add(Html.fromHtml("<u>Act 2 Mission 1</u>: <br><br>The Dark Patrol"));


        if (sp.getBoolean("act1_mission7", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 7</u>: <br><br>Targets of Opportunity"));
        if (sp.getBoolean("act1_mission6", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 6</u>: <br><br>Preemptive Strike"));
        if (sp.getBoolean("act1_mission5", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 5</u>: <br><br>Powderkeg"));
        if (sp.getBoolean("act1_mission4", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 4</u>: <br><br>The Graveyard"));
        if (sp.getBoolean("act1_mission3", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 3</u>: <br><br>Ancient Ruins"));
        if (sp.getBoolean("act1_mission2", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 2</u>: <br><br>Gateway"));
        if (sp.getBoolean("act1_mission1", false))
            missionTextArray.add(Html.fromHtml("<u>Act 1 Mission 1</u>: <br><br>The Search"));

        // Always last, matching the tutorial entry that ends missionArray.
        missionTextArray.add(Html.fromHtml("<u>Tutorial</u>: <br><br>Learn the basics."));

        // Null on the first call from onCreate. On later calls the stored selection's index in
        // missionArray picks its title here. Example: with only act1_mission1 and act1_mission2
        // unlocked, missionArray is [act1_mission2, act1_mission1, tutorial], so a stored
        // act1_mission1 gives index 1 and the title The Search.
        if (missionTextView != null) {
            missionTextView.setText(missionTextArray.get(missionArray.indexOf(lastSelectedMission)));
        }
    }

    /**
     * Entities go into entityList in this order, and checkForTouchedEntity returns the first
     * touched match in list order, so this order decides which overlapping entity wins.
     * loadPlayerShip and updateMissionMedallions run last because they need the medallions created
     * by initializeButtonEntities.
     */
    public void initializeEntities() {
        activityName = "activity_missions";
        initializeBackgroundEntities();
        initializeButtonEntities();
        initializeIconEntities();
        loadPlayerShip();
        updateMissionMedallions();
    }

    /**
     * Builds the ship medallion sprite name from the stored ship key. Example: with no saved ship
     * the key is pr_frigate and the sheet becomes ui_hangar_ship_medallion_pr_frigate. Before
     * initializeEntities runs, only playerShipType is updated.
     */
    private void loadPlayerShip() {
        playerShipType = getSharedPreferences("currentShip", 0).getString("currentShip", "pr_frigate");
        if (shipMedallion != null) {
            shipMedallion.setSpritesheet("ui_hangar_ship_medallion_" + playerShipType);
        }
    }

    private void initializeBackgroundEntities() {
        entityList.add(new MenuEntity("bg_backdrop", v, new Point(0,0), menuContext));
    }

    private void initializeButtonEntities() {
        entityList.add(new MenuEntity("ui_activity_missions_mission_scroll_up_button", v, new Point(0,0), menuContext));
        entityList.add(new MenuEntity("ui_activity_missions_mission_scroll_down_button", v, new Point(0,0), menuContext));
        entityList.add(new MenuEntity("ui_activity_missions_hangar_button", v, new Point(0,0), menuContext));
        launchButton = new MenuEntity("ui_activity_missions_launch_button", v, new Point(0,0), menuContext);
        entityList.add(launchButton);
        // shipMedallion and the three mission medallions are kept in fields as well as in
        // entityList so loadPlayerShip and updateMissionMedallions can swap their sprites later.
        shipMedallion = new MenuEntity("ui_activity_missions_ship_medallion", v, new Point(0,0), menuContext);
        entityList.add(shipMedallion);
        missionMedallion_1 = new MenuEntity("ui_activity_missions_mission_medallion_1", v, new Point(0,0), menuContext);
        entityList.add(missionMedallion_1);
        missionMedallion_2 = new MenuEntity("ui_activity_missions_mission_medallion_2", v, new Point(0,0), menuContext);
        entityList.add(missionMedallion_2);
        missionMedallion_3 = new MenuEntity("ui_activity_missions_mission_medallion_3", v, new Point(0,0), menuContext);
        entityList.add(missionMedallion_3);
    }

    private void initializeIconEntities() {
    }

    /**
     * Runs after onCreate and each time the activity comes back to the foreground, for example
     * after a mission ends. It re-reads the stored selection, the ship and the unlock flags.
     */
    public void onResume() {
        super.onResume();

        // Must come before the populate calls: populateMissionArray copies this into
        // currentSelectedMission, and populateMissionTextArray looks up its index.
        lastSelectedMission = getSharedPreferences("lastSelectedMission", 0).getString("lastSelectedMission", "tutorial");

        loadPlayerShip();
        // missionArrayPos is not reset, so the window stays at the same index; missions unlocked
        // in the meantime are inserted near the front and change which ids appear there.
        if (missionArray != null)
            populateMissionArray();
        if (missionTextArray != null)
            populateMissionTextArray();
        // missionMedallion_1 stays null until initializeEntities has run, and
        // updateMissionMedallions uses all three medallions without checking.
        if (missionMedallion_1 != null)
            updateMissionMedallions();
    }

    /**
     * Hit-tests each pointer and acts only on ACTION_DOWN, so each press triggers once and moves
     * or lifts do nothing. Every exit path, the early returns included, returns false.
     */
    public boolean onTouchEvent(MotionEvent me) {
        super.onTouchEvent(me);
        int pointerCount = me.getPointerCount();
        int i = 0;
        while (i < pointerCount) {
            float xpos = me.getX(i);
            float ypos = me.getY(i);
            // Null when no layer 4 to 6 entity lies under this pointer, and then the pointer is
            // skipped.
            MenuEntity u = checkForTouchedEntity(xpos, ypos);
            if (u != null) {
                String type = u.getEntityType();
                //================= Mission scroll buttons ====================//
                if (type.equals("ui_activity_missions_mission_scroll_up_button")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // Stops at the top of the list; pos 0 already shows the newest mission.
                        if (missionArrayPos > 0) {
                            missionArrayPos--;
                            updateMissionMedallions();
                        }
                    }
                }
                else if (type.equals("ui_activity_missions_mission_scroll_down_button")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // Moves down only while a full window of three stays in range. Example:
                        // with 5 missions pos goes 0, 1, 2; then 2+3<5 fails and the window rests
                        // on indices 2, 3 and 4. With fewer than 3 missions pos never leaves 0.
                        if (missionArrayPos + 3 < missionArray.size()) {
                            missionArrayPos++;
                            updateMissionMedallions();
                        }
                    }
                }
                //================= Mission Medallions ====================//
                else if (type.equals("ui_activity_missions_mission_medallion_1")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // pos is always a valid index here, because missionArray is never empty
                        // and scrolling keeps pos at or below size-3.
                        currentSelectedMission = missionArray.get(missionArrayPos);
                        lastSelectedMission = missionArray.get(missionArrayPos);
                        SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        // clear() removes every other key in this preferences file before the one
                        // key is written. commit() writes synchronously, so the choice is on disk
                        // before a mission activity is launched.
                        editor.clear();
                        editor.putString("lastSelectedMission", lastSelectedMission);
                        editor.commit();
                        // The same index into missionTextArray gives the matching title because
                        // the two lists are filled in parallel.
                        missionTextView.setText(missionTextArray.get(missionArrayPos));
                    }
                }
                else if (type.equals("ui_activity_missions_mission_medallion_2")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // With a single mission the second medallion shows empty_medallion, and
                        // returning here keeps pos+1 from reading past the end.
                        if (missionArray.size() < 2)
                            return false;
                        currentSelectedMission = missionArray.get(missionArrayPos+1);
                        lastSelectedMission = missionArray.get(missionArrayPos+1);
                        SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.putString("lastSelectedMission", lastSelectedMission);
                        editor.commit();
                        missionTextView.setText(missionTextArray.get(missionArrayPos+1));
                    }
                }
                else if (type.equals("ui_activity_missions_mission_medallion_3")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // With two or fewer missions the third medallion is empty; the check keeps
                        // pos+2 in range.
                        if (missionArray.size() < 3)
                            return false;
                        // Example: with 5 missions and pos 2, this picks index 4, the last entry,
                        // which is always tutorial.
                        currentSelectedMission = missionArray.get(missionArrayPos+2);
                        lastSelectedMission = missionArray.get(missionArrayPos+2);
                        SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.putString("lastSelectedMission", lastSelectedMission);
                        editor.commit();
                        missionTextView.setText(missionTextArray.get(missionArrayPos+2));
                    }
                }
                //================= Launch Button Actions ====================//
                else if (type.contains("launch")) {
                    if (me.getActionMasked() == me.ACTION_DOWN) {
                        // The selected id is compared with each known mission in turn; the ids are
                        // distinct, so at most one branch fires, and an id that matches none
                        // starts nothing. Ordinary missions start their activity directly through
                        // an implicit intent action, passing the map name in the mapName extra.
                        if (currentSelectedMission.equals("tutorial")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.TUTORIALGAMEACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_tutorial");
                            startActivity(mapLoadingIntent);
                        }
                        // An act's first mission goes through the splash screen instead. It gets
                        // the map name under mapNameString and the mission's action under
                        // intentString, plus a backdrop, two portraits, an HTML title and the body
                        // text from a string resource.
                        if (currentSelectedMission.equals("act1_mission1")) {
                            Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.SPLASHSCREENACTIVITY");
                            splashScreenIntent.putExtra("mapNameString", "map_act1_mission1");
                            splashScreenIntent.putExtra("intentString", "evrotra.apps.p7ghoul.evrotra.ACT1MISSION1ACTIVITY");
                            // Screens wider than 800 get the large backdrop, and 800 or less the
                            // small one.
                            if (screenWidth > 800)
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_large);
                            else
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_small);
                            splashScreenIntent.putExtra("character1Bitmap", WILLIAM_BITMAP);
                            splashScreenIntent.putExtra("character2Bitmap", NAVIGATOR_BITMAP);
                            splashScreenIntent.putExtra("splashTitleText", "<b><u>Act 1: Graveyard</u></b>");
                            splashScreenIntent.putExtra("splashText", getString(R.string.act1_mission1_splash_text));

                            startActivity(splashScreenIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission2")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION2ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission2");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission3")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION3ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission3");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission4")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION4ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission4");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission5")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION5ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission5");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission6")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION6ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission6");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act1_mission7")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT1MISSION7ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act1_mission7");
                            startActivity(mapLoadingIntent);
                        }
                        // Same splash pattern as act1_mission1, with LEO_BITMAP and
                        // PRINCESS_BITMAP as the two portraits and this act's own title and text
                        // resource.
                        if (currentSelectedMission.equals("act2_mission1")) {
                            Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.SPLASHSCREENACTIVITY");
                            splashScreenIntent.putExtra("mapNameString", "map_act2_mission1");
                            splashScreenIntent.putExtra("intentString", "evrotra.apps.p7ghoul.evrotra.ACT2MISSION1ACTIVITY");
                            if (screenWidth > 800)
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_large);
                            else
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_small);
                            splashScreenIntent.putExtra("character1Bitmap", LEO_BITMAP);
                            splashScreenIntent.putExtra("character2Bitmap", PRINCESS_BITMAP);
                            splashScreenIntent.putExtra("splashTitleText", "<b><u>Act 2: Unexpected Complications</u></b>");
                            splashScreenIntent.putExtra("splashText", getString(R.string.act2_mission1_splash_text));

                            startActivity(splashScreenIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission2")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION2ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission2");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission3")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION3ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission3");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission4")) {
                                Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION4ACTIVITY");
                                mapLoadingIntent.putExtra("mapName", "map_act2_mission4");
                                startActivity(mapLoadingIntent);
                            }
                        if (currentSelectedMission.equals("act2_mission5")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION5ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission5");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission6")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION6ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission6");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission7")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION7ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission7");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission8")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION8ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission8");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission9")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION9ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission9");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission10")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION10ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission10");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission11")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION11ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission11");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act2_mission12")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT2MISSION12ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act2_mission12");
                            startActivity(mapLoadingIntent);
                        }

                        // Same splash pattern again, pairing WILLIAM_BITMAP with TOLSTOY_BITMAP.
                        if (currentSelectedMission.equals("act3_mission1")) {
                            Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.SPLASHSCREENACTIVITY");
                            splashScreenIntent.putExtra("mapNameString", "map_act3_mission1");
                            splashScreenIntent.putExtra("intentString", "evrotra.apps.p7ghoul.evrotra.ACT3MISSION1ACTIVITY");
                            if (screenWidth > 800)
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_large);
                            else
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_small);
                            splashScreenIntent.putExtra("character1Bitmap", WILLIAM_BITMAP);
                            splashScreenIntent.putExtra("character2Bitmap", TOLSTOY_BITMAP);
                            splashScreenIntent.putExtra("splashTitleText", "<b><u>Act 3: A Taste of Things to Come</u></b>");
                            splashScreenIntent.putExtra("splashText", getString(R.string.act3_mission1_splash_text));

                            startActivity(splashScreenIntent);
                        }
                        if (currentSelectedMission.equals("act3_mission2")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT3MISSION2ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act3_mission2");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act3_mission3")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT3MISSION3ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act3_mission3");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act3_mission4")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT3MISSION4ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act3_mission4");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act3_mission5")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT3MISSION5ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act3_mission5");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act3_mission6")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT3MISSION6ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act3_mission6");
                            startActivity(mapLoadingIntent);
                        }

                        // Act 4 opens through the splash screen with KING_BITMAP and
                        // ADHARA_BITMAP; the same ancient ruins backdrop serves all four acts.
                        if (currentSelectedMission.equals("act4_mission1")) {
                            Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.SPLASHSCREENACTIVITY");
                            splashScreenIntent.putExtra("mapNameString", "map_act4_mission1");
                            splashScreenIntent.putExtra("intentString", "evrotra.apps.p7ghoul.evrotra.ACT4MISSION1ACTIVITY");
                            if (screenWidth > 800)
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_large);
                            else
                                splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_small);
                            splashScreenIntent.putExtra("character1Bitmap", KING_BITMAP);
                            splashScreenIntent.putExtra("character2Bitmap", ADHARA_BITMAP);
                            splashScreenIntent.putExtra("splashTitleText", "<b><u>Act 4: The Last Stand</u></b>");
                            splashScreenIntent.putExtra("splashText", getString(R.string.act4_mission1_splash_text));

                            startActivity(splashScreenIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission2")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION2ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission2");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission3")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION3ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission3");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission4")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION4ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission4");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission5")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION5ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission5");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission6")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION6ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission6");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("act4_mission7")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.ACT4MISSION7ACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_act4_mission7");
                            startActivity(mapLoadingIntent);
                        }

                        // Credits and the bonus mission take the direct path, with map names
                        // outside the map_actN_missionM pattern.
                        if (currentSelectedMission.equals("credits_mission")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.CREDITSMISSIONACTIVITY");
                            mapLoadingIntent.putExtra("mapName", "map_credits");
                            startActivity(mapLoadingIntent);
                        }
                        if (currentSelectedMission.equals("bonus_mission_1")) {
                            Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.BONUS1");
                            mapLoadingIntent.putExtra("mapName", "map_bonus_1");
                            startActivity(mapLoadingIntent);
                        }
                    }
                }
            }
            // Incremented outside the hit test, so a pointer over nothing still moves the loop on.
            i++;
        }
        return false;
    }

    /**
     * Returns the first entity in entityList order that sits on layer 4, 5 or 6 and reports the
     * point as touched. The three checks test the same entity, so a higher layer does not outrank
     * an earlier entity, and entities on any other layer are never returned.
     */
    private MenuEntity checkForTouchedEntity(float xpos, float ypos) {

        // Iterating a CopyOnWriteArrayList walks a snapshot, so entities added to the list during
        // the loop don't disturb it.
        CopyOnWriteArrayList<MenuEntity> al = entityList;
        for (MenuEntity entity : al) {
            if (entity.getLayer() == 6 && entity.getIsTouched(xpos, ypos)) {
                return entity;
            }
            if (entity.getLayer() == 5 && entity.getIsTouched(xpos, ypos)) {
                return entity;
            }
            if (entity.getLayer() == 4 && entity.getIsTouched(xpos, ypos)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Fills the three medallions from missionArrayPos onward and pads with empty_medallion when
     * fewer than three missions exist. An empty list would match no branch, but the tutorial is
     * always present.
     */
    private void updateMissionMedallions() {
        if (missionArray.size() >= 3) {
            missionMedallion_1.setMedallionSpritesheet(missionArray.get(missionArrayPos));
            missionMedallion_2.setMedallionSpritesheet(missionArray.get(missionArrayPos+1));
            missionMedallion_3.setMedallionSpritesheet(missionArray.get(missionArrayPos+2));
        }
        else if (missionArray.size() == 2) {
            missionMedallion_1.setMedallionSpritesheet(missionArray.get(missionArrayPos));
            missionMedallion_2.setMedallionSpritesheet(missionArray.get(missionArrayPos+1));
            missionMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
        else if (missionArray.size() == 1) {
            missionMedallion_1.setMedallionSpritesheet(missionArray.get(missionArrayPos));
            missionMedallion_2.setMedallionSpritesheet("empty_medallion");
            missionMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
    }
}
