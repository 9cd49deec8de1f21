/*
 * Lets the player pick one of the wave missions they have unlocked for their current ship, and
 * then launch it. The ship name stored in the "currentShip" preferences is also the name of a
 * second preferences file. That file holds the ship's wave flags and its last selected wave.
 * populateWaveArray and populateWaveTextArray turn those flags into two parallel lists, highest
 * wave first and wave_1 always last, so one index gives both a wave key and its description. Three
 * medallion entities show a three-wide window of that list starting at waveArrayPos, and the
 * scroll buttons in onTouchEvent move it. Touching a medallion saves the selection, the launch
 * button starts the intent for the selected wave, and onResume rebuilds both lists and the
 * medallions from the preferences.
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
 * Builds on BasicMenuActivity, using its entityList, v, menuContext, screenWidth, screenHeight and
 * activityName rather than declaring its own.
 */
public class WaveModeActivity extends BasicMenuActivity     //Screen that allows player to choose between certain wave missions
{

    /**
     * Index in waveArray of the wave on the first medallion; the second and third show the next
     * two entries. The scroll checks and the clamp in populateWaveArray keep it between 0 and
     * size-3, or at 0 when the list has three or fewer entries.
     */
    private int waveArrayPos = 0;       
    /**
     * Wave key the launch button acts on; reset from lastSelectedWave on every list rebuild and
     * set again on each medallion touch.
     */
    private String currentSelectedWave = "wave_1"; 
    /**
     * Saved under "lastSelectedWave" in the ship's own preferences file, so each ship keeps its
     * own choice between visits.
     */
    private String lastSelectedWave = "wave_1";
        
    private BasicMenuActivity.MenuEntity launchButton;
    
    /**
     * Shows the current ship; loadPlayerShip refreshes its sprite once this field has been
     * created.
     */
    private BasicMenuActivity.MenuEntity shipMedallion;
    /**
     * The three slots map left to right onto waveArray entries waveArrayPos, waveArrayPos+1 and
     * waveArrayPos+2.
     */
    private BasicMenuActivity.MenuEntity waveMedallion_1;
    private BasicMenuActivity.MenuEntity waveMedallion_2;
    private BasicMenuActivity.MenuEntity waveMedallion_3;
    
    //Lists to let the player choose which mission to load out.
    private ArrayList<String> waveArray;
    /**
     * Parallel to waveArray: entry i describes the wave at waveArray index i, so both lists must
     * be built with the same checks in the same order.
     */
    private ArrayList<Spanned> waveTextArray;
    private TextView waveTextView;

    /**
     * Also used as the name of the SharedPreferences file that holds this ship's wave flags and
     * last selection.
     */
    private String playerShipType = "";         //Player's current ship choice, loaded from shared preferences.

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The ship must be loaded first, because its name picks the preferences file read just
        // below.
        loadPlayerShip();
        SharedPreferences sp = getSharedPreferences(playerShipType, 0);
        lastSelectedWave = sp.getString("lastSelectedWave", "wave_1");
        
        menuContext  = this;
        v = new MenuSurfaceView(menuContext);
        waveArray = new ArrayList<String>();
        waveTextArray = new ArrayList<Spanned>();
        
        //Setup layout
        RelativeLayout layout = new RelativeLayout(this);
        // The surface view is added before the text view, so the RelativeLayout draws the
        // description text on top of the menu graphics.
        layout.addView(v);
        initializeTextViews(layout);
        setContentView(layout);
        
        // The wave list has to be built before the text list, because the last step of
        // populateWaveTextArray looks up the selected wave's index in waveArray.
        populateWaveArray();
        populateWaveTextArray();
    }
    
    /**
     * Places the description box at fixed pixel offsets from the screen centre. For example, at
     * 1920x1080 the large layout puts its left edge at 960-210=750 and its top at 540-150=390.
     */
    private void initializeTextViews(RelativeLayout layout)
    {
        waveTextView = new TextView(menuContext);
        if (screenWidth <1280 || screenHeight <720)           //Smaller layout for screens below 1280x720
        {
            waveTextView.setX(screenWidth/2 - 100);
            waveTextView.setY(screenHeight/2 - 60);
            waveTextView.setWidth(145);
            waveTextView.setHeight(230);
        }
        else
        {
            waveTextView.setX(screenWidth/2 - 210);
            waveTextView.setY(screenHeight/2 - 150);
            waveTextView.setWidth(370);
            waveTextView.setHeight(395);
        }
        waveTextView.setGravity(Gravity.CENTER);
        waveTextView.setTextSize(20);
        // This test is separate from the box-size choice. An 800-wide screen gets the small box
        // and size 14 text, while 1024x600 gets the small box but keeps size 20.
        if (screenWidth <= 800)
        {
            waveTextView.setTextSize(14);
        }
        // onCreate calls populateWaveTextArray right after this, and it replaces this text with
        // the selected wave's description.
        waveTextView.setText(Html.fromHtml("Defeat waves of enemy ships, see how far you can go!"));
        layout.addView(waveTextView);
    }
    
    private void populateWaveArray()            //Populates wave list scroll
    {
        // Cleared first because onResume calls this again; without the clear, every rebuild would
        // add duplicate entries. Checks run from wave_21 down, so index 0 is the highest wave
        // whose flag is set. For example, with the wave_2 and wave_3 flags set the list is wave_3,
        // wave_2, wave_1.
        waveArray.clear();
        
        //Determines which wave missions have been beaten (player can choose any wave mission that they have beaten)
        SharedPreferences sp = getSharedPreferences(playerShipType, 0);

         //Wave 21 is endless mode
        if (sp.getBoolean("wave_21", false) )
            waveArray.add("wave_21");
        if (sp.getBoolean("wave_20", false) )
            waveArray.add("wave_20");
        if (sp.getBoolean("wave_19", false) )
            waveArray.add("wave_19");
        if (sp.getBoolean("wave_18", false) )
            waveArray.add("wave_18");
        if (sp.getBoolean("wave_17", false) )
            waveArray.add("wave_17");
        if (sp.getBoolean("wave_16", false) )
            waveArray.add("wave_16");
        if (sp.getBoolean("wave_15", false) )
            waveArray.add("wave_15");
        if (sp.getBoolean("wave_14", false) )
            waveArray.add("wave_14");
        if (sp.getBoolean("wave_13", false) )
            waveArray.add("wave_13");
        if (sp.getBoolean("wave_12", false) )
            waveArray.add("wave_12");
        if (sp.getBoolean("wave_11", false) )
            waveArray.add("wave_11");
        if (sp.getBoolean("wave_10", false) )
            waveArray.add("wave_10");
        if (sp.getBoolean("wave_9", false) )
            waveArray.add("wave_9");
        if (sp.getBoolean("wave_8", false) )
            waveArray.add("wave_8");
        if (sp.getBoolean("wave_7", false) )
            waveArray.add("wave_7");
        if (sp.getBoolean("wave_6", false) )
            waveArray.add("wave_6");
        if (sp.getBoolean("wave_5", false) )
            waveArray.add("wave_5");
        if (sp.getBoolean("wave_4", false) )
            waveArray.add("wave_4");
        if (sp.getBoolean("wave_3", false) )
            waveArray.add("wave_3");
        if (sp.getBoolean("wave_2", false) )
            waveArray.add("wave_2");
        waveArray.add("wave_1");            //Wave 1 is always available, so the list is never empty.

        // Each rebuild resets the launch target to the saved choice. The clamp below caps the
        // scroll position for a list that may have changed length: with five entries and a
        // position of 4 it becomes min(4, 5-3) = 2, so all three medallions still point at
        // entries.
        currentSelectedWave = lastSelectedWave;
        // Keeps the scroll position inside the rebuilt list.
        waveArrayPos = Math.min(waveArrayPos, Math.max(0, waveArray.size() - 3));
    }
    
   
    //Builds the wave mission texts and shows the text of the last selected wave.
    private void populateWaveTextArray()
    {
        // Cleared for the same reason as waveArray. The checks below must stay in the same order
        // as populateWaveArray, or descriptions will be shown for the wrong waves.
        waveTextArray.clear();
        
        // The endless entry shows the highest wave count stored in the shared "achievements"
        // preferences, which is 0 if nothing has been saved there yet.
        SharedPreferences sp1 = getSharedPreferences("achievements", 0);    
        int lastMaxWave = sp1.getInt("achiev_max_waves_reached", 0);
        
        SharedPreferences sp = getSharedPreferences(playerShipType, 0);
        //If wave mission is beaten, add to list. 
          if (sp.getBoolean("wave_21", false) )
            waveTextArray.add(Html.fromHtml("<u>Endless</u><br>Highest Wave Reached: " +lastMaxWave));
        if (sp.getBoolean("wave_20", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 20</u>"));
        if (sp.getBoolean("wave_19", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 19</u>"));
        if (sp.getBoolean("wave_18", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 18</u>"));
        if (sp.getBoolean("wave_17", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 17</u>"));
        if (sp.getBoolean("wave_16", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 16</u>"));
        if (sp.getBoolean("wave_15", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 15</u>"));
        if (sp.getBoolean("wave_14", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 14</u>"));
        if (sp.getBoolean("wave_13", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 13</u>"));
        if (sp.getBoolean("wave_12", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 12</u>"));
        if (sp.getBoolean("wave_11", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 11</u>"));
        if (sp.getBoolean("wave_10", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 10</u>"));
        if (sp.getBoolean("wave_9", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 9</u>"));
        if (sp.getBoolean("wave_8", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 8</u>"));
        if (sp.getBoolean("wave_7", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 7</u>"));
        if (sp.getBoolean("wave_6", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 6</u>"));
        if (sp.getBoolean("wave_5", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 5</u>"));
        if (sp.getBoolean("wave_4", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 4</u>"));
        if (sp.getBoolean("wave_3", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 3</u>"));
        if (sp.getBoolean("wave_2", false) )
            waveTextArray.add(Html.fromHtml("<u>Wave 2</u>"));
        waveTextArray.add(Html.fromHtml("<u>Wave 1</u>"));
        // The null check skips the update if the text view has not been created. The lookup
        // requires lastSelectedWave to be in waveArray, because its index there picks the matching
        // description.
        if (waveTextView != null)
            waveTextView.setText(waveTextArray.get(waveArray.indexOf(lastSelectedWave)));
    }
    
    /**
     * Overrides the base class hook that fills entityList. loadPlayerShip runs after the buttons
     * exist, so shipMedallion gets its sprite here. updateWaveMedallions needs both the medallion
     * fields and an already built waveArray.
     */
    @Override
    public void initializeEntities()
    {
        activityName = "activity_wavemode";
        initializeBackgroundEntities();
        initializeButtonEntities();
        initializeIconEntities();
        loadPlayerShip();
        updateWaveMedallions();
    }
    
    //Loads player ship choice from shared preferences and updates appropriate menu UI entity.
    private void loadPlayerShip()           
    {
        SharedPreferences sp = getSharedPreferences("currentShip", 0);
        // Falls back to "pr_frigate" when no ship has been stored. The result names both the
        // medallion sprite and the per-ship preferences file.
        playerShipType = sp.getString("currentShip", "pr_frigate");
        // shipMedallion stays null until initializeButtonEntities runs, so the call from onCreate
        // only sets playerShipType.
        if (shipMedallion != null)
            shipMedallion.setSpritesheet("ui_hangar_ship_medallion_" +playerShipType);
    }
    
    //Initializes background entities
    private void initializeBackgroundEntities()
    {
        entityList.add(new BasicMenuActivity.MenuEntity("bg_backdrop", v, new Point(0,0), menuContext));
    }

    //Initializes button entities
    private void initializeButtonEntities()
    {
        // These type strings are also the identifiers that onTouchEvent compares against, so
        // renaming one here requires the same change there.
        entityList.add(new BasicMenuActivity.MenuEntity("ui_activity_wavemode_mission_scroll_up_button", v, new Point(0,0), menuContext));
        entityList.add(new BasicMenuActivity.MenuEntity("ui_activity_wavemode_mission_scroll_down_button", v, new Point(0,0), menuContext));
        entityList.add(new BasicMenuActivity.MenuEntity("ui_activity_wavemode_hangar_button", v, new Point(0,0), menuContext));
        launchButton = new BasicMenuActivity.MenuEntity("ui_activity_wavemode_launch_button", v, new Point(0,0), menuContext);
        entityList.add(launchButton);
        
        // The medallions are kept in fields because their sprites are changed after creation; the
        // scroll buttons are only found through entityList.
        shipMedallion = new BasicMenuActivity.MenuEntity("ui_activity_wavemode_ship_medallion", v, new Point(0,0), menuContext);
        entityList.add(shipMedallion);
        waveMedallion_1 = new BasicMenuActivity.MenuEntity("ui_activity_wavemode_wave_medallion_1", v, new Point(0,0), menuContext);
        entityList.add(waveMedallion_1);
        waveMedallion_2 = new BasicMenuActivity.MenuEntity("ui_activity_wavemode_wave_medallion_2", v, new Point(0,0), menuContext);
        entityList.add(waveMedallion_2);
        waveMedallion_3 = new BasicMenuActivity.MenuEntity("ui_activity_wavemode_wave_medallion_3", v, new Point(0,0), menuContext);
        entityList.add(waveMedallion_3);
    }
    
    private void initializeIconEntities()
    {

    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // Ship and last wave are read again, so values changed while this screen was in the
        // background are picked up before the lists are rebuilt.
        loadPlayerShip();

        SharedPreferences sp = getSharedPreferences(playerShipType, 0);
        lastSelectedWave = sp.getString("lastSelectedWave", "wave_1");
       
        // Each rebuild is skipped if its target does not exist yet. Checking waveMedallion_1
        // covers all three medallions, since initializeButtonEntities creates them together.
        if (waveArray != null)
            populateWaveArray();
        if (waveTextArray != null)
            populateWaveTextArray();
        if (waveMedallion_1 != null)
            updateWaveMedallions();
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        // The base class handles the event first. This method then returns false whatever was
        // touched.
        super.onTouchEvent(motionEvent);
        MenuEntity touchedEntity;
        int pointerCount = motionEvent.getPointerCount();         // get the number of pointers on screen
        for (int i = 0; i < pointerCount; i++)     // Loop through the pointers
        {
            float xpos = motionEvent.getX(i);        // get the coordinates for the pointer
            float ypos = motionEvent.getY(i);
            // Every pointer is tested, but each action also needs ACTION_DOWN. Only the first
            // finger reports that; later fingers come as ACTION_POINTER_DOWN and trigger nothing.
            touchedEntity = checkForTouchedEntity(xpos, ypos);
            if (touchedEntity != null)
            {
                String type =  touchedEntity.getEntityType();
                if (type.equals("ui_activity_wavemode_mission_scroll_up_button" )   && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
                    //Mission scroll up button touched
                    if (waveArrayPos >0)
                    {
                        // Moves the window one entry toward higher waves, since index 0 holds the
                        // highest.
                        waveArrayPos--;
                        updateWaveMedallions();
                    }
                }
                else if (type.equals("ui_activity_wavemode_mission_scroll_down_button" )  && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
                    //Mission scroll down button touched
                    if (waveArrayPos+3 < waveArray.size())
                    {
                        // The bound keeps the third slot on a real entry: with five waves the
                        // position can only run from 0 to 2.
                        waveArrayPos++;
                        updateWaveMedallions();
                    }
                }
                else if (type.equals("ui_activity_wavemode_wave_medallion_1")   && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
                 
                    // Slot 1 always has an entry, because wave_1 keeps the list non-empty and the
                    // position stays inside it.
                    currentSelectedWave = waveArray.get(waveArrayPos);
                    lastSelectedWave = waveArray.get(waveArrayPos);
         
                    SharedPreferences sp = getSharedPreferences(playerShipType, 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("lastSelectedWave", lastSelectedWave);
                    // commit writes synchronously, so the choice is stored before the next touch
                    // or screen change reads it back.
                    editor.commit();

                    // The same index in the parallel text list gives this wave's description.
                    waveTextView.setText( waveTextArray.get(waveArrayPos));
                }
                else if (type.equals("ui_activity_wavemode_wave_medallion_2") && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
       
                    // With fewer than two waves this slot shows the empty medallion, so the touch
                    // is ignored. The early return also skips any remaining pointers.
                    if (waveArray.size() < 2)
                        return false;
                    currentSelectedWave = waveArray.get(waveArrayPos+1);
                    lastSelectedWave = waveArray.get(waveArrayPos+1);
      
                    SharedPreferences sp = getSharedPreferences(playerShipType, 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("lastSelectedWave", lastSelectedWave);
                    editor.commit();

                    waveTextView.setText( waveTextArray.get(waveArrayPos+1));
                }
                else if (type.equals("ui_activity_wavemode_wave_medallion_3")  && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
                   
                    // Same guard as slot 2: with fewer than three waves the third slot is empty.
                    if (waveArray.size() < 3)
                        return false;
                    currentSelectedWave = waveArray.get(waveArrayPos+2);
                    lastSelectedWave = waveArray.get(waveArrayPos+2);
           
                    SharedPreferences sp = getSharedPreferences(playerShipType, 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("lastSelectedWave", lastSelectedWave);
                    editor.commit();

                    waveTextView.setText( waveTextArray.get(waveArrayPos+2));
                }
                else if (type.contains("launch")    && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)    //Starts the intent matching the wave mission stored in currentSelectedWave.
                {
          
                    // Each key from wave_1 to wave_21 starts an intent whose action ends in that
                    // number and carries a matching mapName extra. For example, wave_12 starts
                    // action evrotra.apps.p7ghoul.evrotra.WAVE12 with "map_wave_12". Any other key
                    // starts nothing.
                    if (currentSelectedWave.equals("wave_1"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE1");
                        mapLoadingIntent.putExtra("mapName", "map_wave_1");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_2"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE2");
                        mapLoadingIntent.putExtra("mapName", "map_wave_2");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_3"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE3");
                        mapLoadingIntent.putExtra("mapName", "map_wave_3");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_4"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE4");
                        mapLoadingIntent.putExtra("mapName", "map_wave_4");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_5"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE5");
                        mapLoadingIntent.putExtra("mapName", "map_wave_5");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_6"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE6");
                        mapLoadingIntent.putExtra("mapName", "map_wave_6");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_7"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE7");
                        mapLoadingIntent.putExtra("mapName", "map_wave_7");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_8"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE8");
                        mapLoadingIntent.putExtra("mapName", "map_wave_8");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_9"))
                    {
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE9");
                        mapLoadingIntent.putExtra("mapName", "map_wave_9");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_10"))
                    {
                        
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE10");
                        mapLoadingIntent.putExtra("mapName", "map_wave_10");
                        startActivity(mapLoadingIntent);
                    }
                    
                    else if (currentSelectedWave.equals("wave_11"))
                    {
                     
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE11");
                        mapLoadingIntent.putExtra("mapName", "map_wave_11");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_12"))
                    {
                    
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE12");
                        mapLoadingIntent.putExtra("mapName", "map_wave_12");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_13"))
                    {
                     
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE13");
                        mapLoadingIntent.putExtra("mapName", "map_wave_13");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_14"))
                    {
                
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE14");
                        mapLoadingIntent.putExtra("mapName", "map_wave_14");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_15"))
                    {
          
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE15");
                        mapLoadingIntent.putExtra("mapName", "map_wave_15");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_16"))
                    {
                  
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE16");
                        mapLoadingIntent.putExtra("mapName", "map_wave_16");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_17"))
                    {
                    
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE17");
                        mapLoadingIntent.putExtra("mapName", "map_wave_17");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_18"))
                    {
                      
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE18");
                        mapLoadingIntent.putExtra("mapName", "map_wave_18");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_19"))
                    {
                    
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE19");
                        mapLoadingIntent.putExtra("mapName", "map_wave_19");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_20"))
                    {
                 
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE20");
                        mapLoadingIntent.putExtra("mapName", "map_wave_20");
                        startActivity(mapLoadingIntent);
                    }
                    else if (currentSelectedWave.equals("wave_21"))
                    {
                 
                        Intent mapLoadingIntent = new Intent("evrotra.apps.p7ghoul.evrotra.WAVE21");
                        mapLoadingIntent.putExtra("mapName", "map_wave_21");
                        startActivity(mapLoadingIntent);
                    }
                }
            }
        }
        // Every path returns false, whether the touch selected, scrolled, launched or hit nothing.
        return false;
    }
    
    private BasicMenuActivity.MenuEntity checkForTouchedEntity(float xpos, float ypos)      //checks for a touch event pointing to an entity, then returns that entity or else returns null
    {
        // The iterator of a CopyOnWriteArrayList walks a snapshot, so entities added or removed
        // during the loop do not disturb it.
        CopyOnWriteArrayList<BasicMenuActivity.MenuEntity> al = entityList; 
        Iterator<BasicMenuActivity.MenuEntity> itr = al.iterator(); 
        while (itr.hasNext())
        {
            // The first matching entity in entityList order is returned, whichever of the three
            // layers it is on. Overlapping touch areas are therefore resolved by list order.
            BasicMenuActivity.MenuEntity entity = itr.next();
            //Only entities on layers 4 to 6 can be touched
            if  ((entity.getLayer() == 6 && entity.getIsTouched(xpos,ypos))
            ||   (entity.getLayer() == 5 && entity.getIsTouched(xpos,ypos))
            ||   (entity.getLayer() == 4 && entity.getIsTouched(xpos,ypos)))
                return entity;
        }
        // Returned when no entity on those layers covers the point; onTouchEvent then does nothing
        // for that pointer.
        return null;
    }
    
    /**
     * Branches on list length. Three or more entries fill every slot from waveArrayPos. Shorter
     * lists, where waveArrayPos is always 0, fill the unused slots with "empty_medallion". For
     * example, the list wave_2, wave_1 shows wave_2, wave_1 and one empty slot. The list is never
     * empty, so no branch handles that case.
     */
    private void updateWaveMedallions() //Based on scroll position of mission progression medallion scroll, will update the proper waveMedallion entities, so the player can choose the wave mission that they want.  
    {
        if (waveArray.size() >= 3)
        {
            waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
            waveMedallion_2.setMedallionSpritesheet(waveArray.get(waveArrayPos+1));
            waveMedallion_3.setMedallionSpritesheet(waveArray.get(waveArrayPos+2));
        }
        else if (waveArray.size() == 2)
        {
            waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
            waveMedallion_2.setMedallionSpritesheet(waveArray.get(waveArrayPos+1));
            waveMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
        else if (waveArray.size() == 1)
        {
            waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
            waveMedallion_2.setMedallionSpritesheet("empty_medallion");
            waveMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
    }

    
}
