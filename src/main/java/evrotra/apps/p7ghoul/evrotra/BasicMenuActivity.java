/*
 * Runs a full-screen menu: an Activity owns a list of sprite entities, and an inner SurfaceView
 * draws them on its own thread and turns taps into activity launches. onCreate builds the surface,
 * which measures the screen and sets up a bitmap cache. onResume starts the render thread. On its
 * first pass, that thread fills the list through initializeEntities. It then redraws every entity
 * in list order each time its timer passes 40. MenuEntity reads its sprite, size, layer and
 * position from its type string at construction, through the surface's cache. Touch handling on
 * the UI thread adds click animations to the shared copy-on-write list, and the render thread
 * updates, draws and removes them.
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
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import junit.framework.Assert;

@SuppressWarnings("unused")
public class BasicMenuActivity extends Activity implements View.OnTouchListener {

	Context menuContext;
	/**
	 * The single surface that both draws and handles touch; every MenuEntity gets it so it can
	 * read screen size and share the bitmap cache.
	 */
	MenuSurfaceView v;
	SurfaceHolder holder;
	/**
	 * Threshold for ui_click_timer's elapsed value before another click animation is allowed;
	 * onTouchEvent sets it to 25 on each accepted click, and updateEntities compares against it.
	 */
	int ui_click_cooldown = 0;
	
	/* Device Screen Info */
	public float dpiScale, screenWidth, screenHeight;
	/**
	 * Filled, together with screenWidth, screenHeight and dpiScale, by the MenuSurfaceView
	 * constructor, so these are only valid after the view is created in onCreate.
	 */
	public Display gameScreen;
	
	/* Entity List */
	public String activityName = "";
	/**
	 * Written from the UI thread (click animations) and from the render thread (initialization and
	 * self-removal). The copy-on-write list lets each thread iterate over a snapshot, so adds and
	 * removes during a draw pass neither throw nor change that pass.
	 */
	CopyOnWriteArrayList<MenuEntity> entityList;
	
	/* Screen Touching */
	public boolean ui_click_off_cooldown;
	/**
	 * Created together with ui_click_off_cooldown on the render thread's first pass, so a touch
	 * that arrives before then finds the flag false and adds no click animation.
	 */
	public Timer ui_click_timer;
	
	/* Menu Pipeline */
	public Thread menuThread = null;
	/**
	 * Volatile because onPause clears it on the UI thread while run() polls it on the render
	 * thread; without it the loop might never see the change and join would hang.
	 */
	volatile boolean menuRunning = true;
	/**
	 * Only ever cleared, in run(), so after a pause and resume the new render thread keeps the
	 * existing entity list instead of rebuilding it.
	 */
	boolean initializing = true;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		entityList = new CopyOnWriteArrayList<MenuEntity>();
		
		// Must be assigned before the view is built, because the MenuSurfaceView constructor reads
		// menuContext's resources to compute dpiScale.
		menuContext = this;
		v = new MenuSurfaceView(menuContext);
		setContentView(v);
	}
	
	/**
	 * Called from the render thread's first pass, after the list has been cleared. activityName
	 * must be set before any bg_backdrop entity is constructed, since setVariables_bg reads it
	 * during construction to pick the background asset.
	 */
	public void initializeEntities(){
		//layer 5: ui
		activityName = "activity_hangar";
		entityList.add(new MenuEntity("ui_mapButton",v,new Point(0,0),menuContext));
	}

	@Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }	
	
	/**
	 * Forwards to the surface, which stops the render loop and blocks here until that thread has
	 * exited.
	 */
	protected void onPause() {
		super.onPause();
		v.onPause();
	}
	
	/**
	 * Forwards to the surface, which starts a fresh render thread on every resume.
	 */
	protected void onResume() {
		super.onResume();
		v.onResume();
	}
	
	/* Menu Entity
	 * Attached to Continuous List
	 * Needs to be initialized and given a piece of the canvas to draw on
	 */
	public class MenuEntity {
		
		/**
		 * width and height are the size of one drawn frame cell, which equals the whole bitmap
		 * except for sheets cut into cells such as ui_click, whose cell is a third of the width
		 * and half of the height.
		 */
		private int width;
		private int height;
		/**
		 * Half of the cell size, used both to centre the drawn rectangle on xyLocation and as the
		 * half-extent of the touch box.
		 */
		private int xCenter;
		private int yCenter;
		private String entityType;
		private Bitmap spritesheet;
		/**
		 * Screen position of the sprite's centre. The constructor stores the caller's Point object
		 * itself, so setX and setY change that same object, while moveXYLocation and the
		 * setVariables methods swap in a new one.
		 */
		private Point xyLocation;
		/**
		 * Passed to Paint.setAlpha when drawing, where 255 is opaque and 0 is invisible.
		 */
		private int alpha = 255;
		private boolean isTouchable;
		/**
		 * 0 for backgrounds and wireframes, 4 for the indicator and 5 for UI. Only layers 4, 5 and
		 * 6 are tested for touches; drawing order follows list order, not layer.
		 */
		private int layer;

		private DiceRoller dice = new DiceRoller();
		/**
		 * Counts updateEntity calls; it drives both the lifespan check and the animation time,
		 * read at 25 updates per second.
		 */
		private int updateCounter;
		
		/* for drawing */
		private Rect frame;
		
		/* use for altering hardpoints */
		private Bitmap primary_sheet = null;
		/**
		 * Holds the resource name of the unaltered hardpoint sheet so callers can learn which
		 * variant is loaded.
		 */
		private String primarySheetString = "";
		
		/* Parent Menu View */
		private MenuSurfaceView activity;
		
		private Context menuContext;
		
		/* Screen Measurements */
		private int screenWidth;
		private int screenHeight;
		
		/* For Timed Animated and Events*/
		private int lifespan;
		/**
		 * Only when this and hasLifespan are both true does updateFrame step through sheet cells;
		 * otherwise frame stays as set at construction.
		 */
		private boolean isAnimated = false;
		/**
		 * When true, the entity removes itself from entityList once updateCounter reaches
		 * lifespan.
		 */
		private boolean hasLifespan;
		
		/**
		 * Restores the drawn sheet to a fresh mutable copy of primary_sheet, so changes made to
		 * spritesheet are undone without touching the cached or primary bitmap. It does nothing
		 * until a primary sheet has been set.
		 */
		public void resetSpritesheet() {
			if (primary_sheet != null) {
				spritesheet = primary_sheet.copy(primary_sheet.getConfig(),true);}
		}
		
		public void setIsTouchable(boolean b) {
			isTouchable = b;
		}
		
		/**
		 * Replaces the Point reference, unlike setX and setY, which mutate the current Point in
		 * place.
		 */
		public void moveXYLocation(Point newxy) {
			xyLocation = newxy;
		}
		
		public void setPosition (int newx, int newy) {
			setX(newx);
			setY(newy);
		}
		
		/**
		 * The cast truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
		 */
		public void setPosition (float newx, float newy) {
			setPosition((int) newx, (int) newy);
		}
		
		/**
		 * Takes newSheet as a full resource name and resets size, centre and frame to the whole
		 * bitmap, which drops any cell slicing the entity had.
		 */
		public void setSpritesheet(String newSheet) {
			spritesheet = loadBitmap(newSheet);
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			frame = new Rect(0, 0, width, height);
		}
		
		/**
		 * Picks the asset prefix from the first substring found in entityType: "_hangar", then
		 * "_mission", then "_wavemode". For example ui_activity_missions_ship_medallion with "x"
		 * loads ui_mission_medallion_x. If none matches, the current sheet is kept and only the
		 * size is recomputed from it.
		 */
		public void setMedallionSpritesheet(String newSheet) {
			if (entityType.contains("_hangar"))
				spritesheet = loadBitmap("ui_hangar_ship_medallion_" + newSheet);
			else if (entityType.contains("_mission"))
				spritesheet = loadBitmap("ui_mission_medallion_" + newSheet);
			else if (entityType.contains("_wavemode"))
				spritesheet = loadBitmap("ui_wavemode_medallion_" + newSheet);
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			frame = new Rect(0, 0, width, height);
		}
		
		public void setEquipmentMedallionSpritesheet(String newSheet) {
			spritesheet = loadBitmap("ui_ship_equipment_medallion_" + newSheet);
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			frame = new Rect(0, 0, width, height);
		}
		
		public void setWireframeSpritesheet(String newSheet) {
			spritesheet = loadBitmap("ui_hangar_ship_wireframe_" + newSheet);
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;
			frame = new Rect(0, 0, width, height);
		}
		
		/**
		 * Loads only primary_sheet and updates the size and frame to match it; the drawn
		 * spritesheet stays as it was until resetSpritesheet copies the new primary into it.
		 */
		public void setHardpointPrimarySpritesheet (String newSheet) {
			primarySheetString = "ui_ship_hardpoint_"+newSheet;
			primary_sheet = loadBitmap("ui_ship_hardpoint_"+newSheet);
			width = primary_sheet.getWidth();
			height = primary_sheet.getHeight();
			xCenter = (width/2);
			yCenter = (height/2);
			frame = new Rect(0, 0, width, height);
		}
		
		public String getHardpointPrimarySpritesheet() {
			return primarySheetString;
		}
		
		public void setX(int newx) { xyLocation.x = newx; }
		public void setY(int newy) { xyLocation.y = newy; }

		public void setAlpha(int newAlpha) {
			alpha = newAlpha;
		}
		
		/**
		 * Caches the screen size from the surface, then configures the entity from its type
		 * string. The given point is kept only by types whose setVariables method does not set a
		 * position, such as ui_indicator and ui_click, which are placed where they are created.
		 */
		public MenuEntity (String newEntityType, MenuSurfaceView newSurface, Point xyloc, Context newMenuContext) {
			
			activity = newSurface;
			screenHeight = activity.getScreenHeight();
			screenWidth = activity.getScreenWidth();
			menuContext = newMenuContext;
			
			entityType = newEntityType;
			updateCounter = 0;
			xyLocation = xyloc;
			hasLifespan = false;
			lifespan = 0;
			
			// Exact string matches, checked in turn; at most one can match. A type matching none
			// leaves spritesheet null and width, height and layer at 0, so the final frame is
			// empty.
			if (entityType.equals("ui_mapButton"))
				setVariables_ui_mapButton();
			if (entityType.equals("ui_indicator"))
				setVariables_ui_indicator();
			if (entityType.equals("ui_click"))
				setVariables_ui_click();
			if (entityType.equals("ui_activity_mainmenu_missions_button"))
				setVariables_ui_button("ui_activity_mainmenu_missions_button");
			if (entityType.equals("ui_activity_mainmenu_wavemode_button"))
				setVariables_ui_button("ui_activity_mainmenu_wavemode_button");
			if (entityType.equals("ui_activity_mainmenu_hangar_button"))
				setVariables_ui_button("ui_activity_mainmenu_hangar_button");
			if (entityType.equals("ui_activity_mainmenu_unlocks_button"))
				setVariables_ui_button("ui_activity_mainmenu_unlocks_button");
			if (entityType.equals("ui_activity_missions_hangar_button"))
				setVariables_ui_button("ui_activity_missions_hangar_button");
			if (entityType.equals("ui_activity_missions_launch_button"))
				setVariables_ui_button("ui_activity_missions_launch_button");
			if (entityType.equals("ui_activity_missions_ship_medallion"))
				setVariables_ui_activity_missions_ship_medallion();
			if (entityType.equals("ui_activity_missions_mission_medallion_1"))
				setVariables_ui_activity_missions_mission_medallion(1);
			if (entityType.equals("ui_activity_missions_mission_medallion_2"))
				setVariables_ui_activity_missions_mission_medallion(2);
			if (entityType.equals("ui_activity_missions_mission_medallion_3"))
				setVariables_ui_activity_missions_mission_medallion(3);
			if (entityType.equals("ui_activity_missions_mission_scroll_up_button"))
				setVariables_ui_button("ui_activity_missions_mission_scroll_up_button");
			if (entityType.equals("ui_activity_missions_mission_scroll_down_button"))
				setVariables_ui_button("ui_activity_missions_mission_scroll_down_button");
			if (entityType.equals("ui_activity_wavemode_hangar_button"))
				setVariables_ui_button("ui_activity_wavemode_hangar_button");
			if (entityType.equals("ui_activity_wavemode_launch_button"))
				setVariables_ui_button("ui_activity_wavemode_launch_button");
			if (entityType.equals("ui_activity_wavemode_ship_medallion"))
				setVariables_ui_activity_wavemode_ship_medallion();
			if (entityType.equals("ui_activity_wavemode_wave_medallion_1"))
				setVariables_ui_activity_wavemode_wave_medallion(1);
			if (entityType.equals("ui_activity_wavemode_wave_medallion_2"))
				setVariables_ui_activity_wavemode_wave_medallion(2);
			if (entityType.equals("ui_activity_wavemode_wave_medallion_3"))
				setVariables_ui_activity_wavemode_wave_medallion(3);
			if (entityType.equals("ui_activity_wavemode_mission_scroll_up_button"))
				setVariables_ui_button("ui_activity_wavemode_mission_scroll_up_button");
			if (entityType.equals("ui_activity_wavemode_mission_scroll_down_button"))
				setVariables_ui_button("ui_activity_wavemode_mission_scroll_down_button");		
			if (entityType.equals("ui_hangar_info_button"))
				setVariables_ui_button("ui_hangar_info_button");
			if (entityType.equals("ui_hangar_save_button"))
				setVariables_ui_button("ui_hangar_save_button");
			if (entityType.equals("ui_hangar_ship_scroll_up_button"))
				setVariables_ui_button("ui_hangar_ship_scroll_up_button");
			if (entityType.equals("ui_hangar_ship_scroll_down_button"))
				setVariables_ui_button("ui_hangar_ship_scroll_down_button");
			if (entityType.equals("ui_hangar_equipment_scroll_up_button"))
				setVariables_ui_button("ui_hangar_equipment_scroll_up_button");
			if (entityType.equals("ui_hangar_equipment_scroll_down_button"))
				setVariables_ui_button("ui_hangar_equipment_scroll_down_button");
			if (entityType.equals("ui_hangar_main_wireframe"))
				setVariables_ui_hangar_main_wireframe();
			if (entityType.equals("ui_hangar_ship_wireframe"))
				setVariables_ui_hangar_ship_wireframe();
			if (entityType.equals("ui_hangar_ship_selected_icon_1"))
				setVariables_ui_hangar_ship_selected_icon(1);
			if (entityType.equals("ui_hangar_ship_selected_icon_2"))
				setVariables_ui_hangar_ship_selected_icon(2);
			if (entityType.equals("ui_hangar_ship_selected_icon_3"))
				setVariables_ui_hangar_ship_selected_icon(3);
			if (entityType.equals("ui_hangar_equipment_selected_icon_1"))
				setVariables_ui_hangar_equipment_selected_icon(1);
			if (entityType.equals("ui_hangar_equipment_selected_icon_2"))
				setVariables_ui_hangar_equipment_selected_icon(2);
			if (entityType.equals("ui_hangar_equipment_selected_icon_3"))
				setVariables_ui_hangar_equipment_selected_icon(3);
			if (entityType.equals("ui_hangar_ship_medallion_1"))
				setVariables_ui_hangar_ship_medallion(1);
			if (entityType.equals("ui_hangar_ship_medallion_2"))
				setVariables_ui_hangar_ship_medallion(2);
			if (entityType.equals("ui_hangar_ship_medallion_3"))
				setVariables_ui_hangar_ship_medallion(3);
			if (entityType.equals("ui_hangar_equipment_medallion_1"))
				setVariables_ui_hangar_equipment_medallion(1);
			if (entityType.equals("ui_hangar_equipment_medallion_2"))
				setVariables_ui_hangar_equipment_medallion(2);
			if (entityType.equals("ui_hangar_equipment_medallion_3"))
				setVariables_ui_hangar_equipment_medallion(3);
			// The facing and weapon parts are passed separately and rejoined in
			// setVariables_ui_ship_hardpoint as ui_ship_hardpoint_<facing>_<type>, which equals
			// the entity type, for example left and cannon_1 give ui_ship_hardpoint_left_cannon_1.
			if (entityType.equals("ui_ship_hardpoint_left_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","left");
			if (entityType.equals("ui_ship_hardpoint_right_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","right");
			if (entityType.equals("ui_ship_hardpoint_ur_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","ur");
			if (entityType.equals("ui_ship_hardpoint_ul_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","ul");
			if (entityType.equals("ui_ship_hardpoint_dr_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","dr");
			if (entityType.equals("ui_ship_hardpoint_dl_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","dl");
			if (entityType.equals("ui_ship_hardpoint_fore_side_thruster"))
				setVariables_ui_ship_hardpoint("side_thruster","fore");
			if (entityType.equals("ui_ship_hardpoint_left_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","left");
			if (entityType.equals("ui_ship_hardpoint_left_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","left");
			if (entityType.equals("ui_ship_hardpoint_left_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","left");
			if (entityType.equals("ui_ship_hardpoint_right_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","right");
			if (entityType.equals("ui_ship_hardpoint_right_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","right");
			if (entityType.equals("ui_ship_hardpoint_right_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","right");
			if (entityType.equals("ui_ship_hardpoint_fore_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","fore");
			if (entityType.equals("ui_ship_hardpoint_fore_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","fore");
			if (entityType.equals("ui_ship_hardpoint_fore_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","fore");
			if (entityType.equals("ui_ship_hardpoint_rear_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","rear");
			if (entityType.equals("ui_ship_hardpoint_rear_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","rear");
			if (entityType.equals("ui_ship_hardpoint_rear_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","rear");
			if (entityType.equals("ui_ship_hardpoint_ul_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","ul");
			if (entityType.equals("ui_ship_hardpoint_ul_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","ul");
			if (entityType.equals("ui_ship_hardpoint_ul_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","ul");
			if (entityType.equals("ui_ship_hardpoint_ur_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","ur");
			if (entityType.equals("ui_ship_hardpoint_ur_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","ur");
			if (entityType.equals("ui_ship_hardpoint_ur_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","ur");
			if (entityType.equals("ui_ship_hardpoint_dl_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","dl");
			if (entityType.equals("ui_ship_hardpoint_dl_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","dl");
			if (entityType.equals("ui_ship_hardpoint_dl_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","dl");
			if (entityType.equals("ui_ship_hardpoint_dr_cannon_1"))
				setVariables_ui_ship_hardpoint("cannon_1","dr");
			if (entityType.equals("ui_ship_hardpoint_dr_cannon_2"))
				setVariables_ui_ship_hardpoint("cannon_2","dr");
			if (entityType.equals("ui_ship_hardpoint_dr_cannon_3"))
				setVariables_ui_ship_hardpoint("cannon_3","dr");
			if (entityType.equals("ui_ship_hardpoint_left_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","left");
			if (entityType.equals("ui_ship_hardpoint_left_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","left");
			if (entityType.equals("ui_ship_hardpoint_left_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","left");
			if (entityType.equals("ui_ship_hardpoint_right_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","right");
			if (entityType.equals("ui_ship_hardpoint_right_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","right");
			if (entityType.equals("ui_ship_hardpoint_right_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","right");
			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","fore");
			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","fore");
			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","fore");
			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","rear");
			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","rear");
			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","rear");
			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","ul");
			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","ul");
			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","ul");
			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","ur");
			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","ur");
			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","ur");
			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","dl");
			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","dl");
			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","dl");
			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_1"))
				setVariables_ui_ship_hardpoint("buckshot_1","dr");
			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_2"))
				setVariables_ui_ship_hardpoint("buckshot_2","dr");
			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_3"))
				setVariables_ui_ship_hardpoint("buckshot_3","dr");
			if (entityType.equals("ui_ship_hardpoint_left_mine"))
				setVariables_ui_ship_hardpoint("mine","left");
			if (entityType.equals("ui_ship_hardpoint_right_mine"))
				setVariables_ui_ship_hardpoint("mine","right");
			if (entityType.equals("ui_ship_hardpoint_fore_mine"))
				setVariables_ui_ship_hardpoint("mine","fore");
			if (entityType.equals("ui_ship_hardpoint_rear_mine"))
				setVariables_ui_ship_hardpoint("mine","rear");
			if (entityType.equals("ui_ship_hardpoint_ul_mine"))
				setVariables_ui_ship_hardpoint("mine","ul");
			if (entityType.equals("ui_ship_hardpoint_ur_mine"))
				setVariables_ui_ship_hardpoint("mine","ur");
			if (entityType.equals("ui_ship_hardpoint_dl_mine"))
				setVariables_ui_ship_hardpoint("mine","dl");
			if (entityType.equals("ui_ship_hardpoint_dr_mine"))
				setVariables_ui_ship_hardpoint("mine","dr");
			if (entityType.equals("ui_ship_hardpoint_left_bomb"))
				setVariables_ui_ship_hardpoint("bomb","left");
			if (entityType.equals("ui_ship_hardpoint_right_bomb"))
				setVariables_ui_ship_hardpoint("bomb","right");
			if (entityType.equals("ui_ship_hardpoint_fore_bomb"))
				setVariables_ui_ship_hardpoint("bomb","fore");
			if (entityType.equals("ui_ship_hardpoint_rear_bomb"))
				setVariables_ui_ship_hardpoint("bomb","rear");
			if (entityType.equals("ui_ship_hardpoint_ul_bomb"))
				setVariables_ui_ship_hardpoint("bomb","ul");
			if (entityType.equals("ui_ship_hardpoint_ur_bomb"))
				setVariables_ui_ship_hardpoint("bomb","ur");
			if (entityType.equals("ui_ship_hardpoint_dl_bomb"))
				setVariables_ui_ship_hardpoint("bomb","dl");
			if (entityType.equals("ui_ship_hardpoint_dr_bomb"))
				setVariables_ui_ship_hardpoint("bomb","dr");
			if (entityType.equals("ui_ship_hardpoint_left_sniper"))
				setVariables_ui_ship_hardpoint("sniper","left");
			if (entityType.equals("ui_ship_hardpoint_right_sniper"))
				setVariables_ui_ship_hardpoint("sniper","right");
			if (entityType.equals("ui_ship_hardpoint_fore_sniper"))
				setVariables_ui_ship_hardpoint("sniper","fore");
			if (entityType.equals("ui_ship_hardpoint_rear_sniper"))
				setVariables_ui_ship_hardpoint("sniper","rear");
			if (entityType.equals("ui_ship_hardpoint_ul_sniper"))
				setVariables_ui_ship_hardpoint("sniper","ul");
			if (entityType.equals("ui_ship_hardpoint_ur_sniper"))
				setVariables_ui_ship_hardpoint("sniper","ur");
			if (entityType.equals("ui_ship_hardpoint_dl_sniper"))
				setVariables_ui_ship_hardpoint("sniper","dl");
			if (entityType.equals("ui_ship_hardpoint_dr_sniper"))
				setVariables_ui_ship_hardpoint("sniper","dr");
			
			// setVariables_bg reads the outer activityName, so the background chosen depends on
			// what that field held when this entity was created.
			if (entityType.equals("bg_backdrop"))
				setVariables_bg();
			
			// Sets the source rectangle to the top-left cell. For whole-bitmap sprites that is the
			// full image; for ui_click it is the first of its six cells, which updateFrame then
			// moves.
			frame = new Rect(0, 0, width, height);
		}
		
		/**
		 * Removes this entity from the shared list. Because the render loop iterates a snapshot,
		 * the entity is still drawn in the pass that removed it.
		 */
		private void actionKill() {
			entityList.remove(this);
		}
		
		private void actionDeath() {
			//TODO special effects by entity type
			actionKill();
		}
		
		/* Updates this entity based on its type (dispatch) */
		public void updateEntity() {
			// The lifespan check comes before the frame update. For ui_click, with lifespan 35,
			// the 35th call removes it, and that call still updates its frame and alpha because
			// the current pass keeps using it.
			updateCounter++;
			if (updateCounter >= lifespan && hasLifespan)
				actionDeath();
			updateFrame();
			updateAlpha();
			updateAI();
		}

		/* Animation */
		private void updateFrame () {
			if (isAnimated && hasLifespan) {
				// Integer division of sheet width by cell width, so a sheet three cells wide gives
				// 3.
				float framesPerRow = spritesheet.getWidth()/width;
				// Squares the column count, so the frame count assumes a square grid even when the
				// sheet has fewer rows than columns.
				float numberofframes = framesPerRow*framesPerRow;
				// Seconds per frame at 25 updates per second. For ui_click this is 35 / (25 × 9) ≈
				// 0.156 s.
				float timeperframe = lifespan/(25.f*numberofframes);
				float timeellapsed = updateCounter/25.f;
				// Column advances every frame and wraps at framesPerRow. Row advances every
				// framesPerRow frames and wraps at the sheet's row count. For ui_click at
				// updateCounter 10, elapsed is 0.4 s, giving column 2 and row 0. At 20, elapsed is
				// 0.8 s, giving column 2 (5 % 3) and row 1.
				int rowToShow =(int)((timeellapsed/(framesPerRow*timeperframe))%(spritesheet.getHeight()/height));
				int colToShow = (int)(((int)(timeellapsed/(timeperframe))%framesPerRow));
				frame = new Rect ((width*colToShow),(height*rowToShow),(width*colToShow+width),(height*rowToShow+height));				
			}
		}

		/* AI Steering Functions */
		private void updateAI() {
		}
		
		/**
		 * Only ui_indicator fades: each update removes 20 and clamps at 0, so from 255 it takes 13
		 * updates (255 − 12 × 20 = 15, then −5 clamps to 0). It starts at 0, so it shows only
		 * after something raises its alpha.
		 */
		private void updateAlpha() {
			if (entityType.equals("ui_indicator") && alpha > 0) {
				alpha -= 20;
				if (alpha < 0)
					alpha = 0;
			}
		}
		
		public Point getXYpoint() {
			return xyLocation;
		}
		
		public int getHeight() {
			return height;
		}
		
		public int getWidth() {
			return width;
		}
		
		public int getAlpha() { return alpha; }
		
		/* TOUCH */
			
		public boolean getIsTouched(float xToCompare, float yToCompare) {
			// Untouchable entities never report a hit, whatever their box, so
			// checkForTouchedEntity passes over them even on layers 4 to 6.
			if (getIsTouchable()) {
				// ui_thrustButton gets a larger box: 1.5 half-widths on each side, 1.5
				// half-heights above and 2 below. With centre y 100 and yCenter 20, it accepts 70
				// < y < 140.
				if (entityType.equals("ui_thrustButton")) {
					return((xToCompare < getX() + xCenter*1.5) && (xToCompare > getX() - xCenter*1.5) 
						&& (yToCompare < getY() + yCenter*2) && (yToCompare > getY() - yCenter*1.5));
				} else {
					// Strict bounds around the centre, so a sprite at (100, 100) with half-sizes
					// 20 and 10 accepts 80 < x < 120 and 90 < y < 110, and its exact edge is a
					// miss.
					return ((xToCompare < getX() + xCenter) && (xToCompare > getX() - xCenter) 
						&& (yToCompare < getY() + yCenter) && (yToCompare > getY() - yCenter));
				}
			} else
				return false;
		}
		
		/* GRAPHICS */

		public Bitmap loadBitmap(String name){
			// The resource name is the cache key, so each named drawable is decoded at most once
			// while it stays in the surface's LRU cache and is then shared by every entity that
			// loads it.
			final String imageKey = String.valueOf(name);
			Bitmap bitmap = activity.getBitmapFromMemCache(imageKey);
			 if (bitmap == null) {
				 Assert.assertNotNull(menuContext);
				 Assert.assertNotNull(name);
				 // Looks the name up as a drawable in the app's own package at run time; the name
				 // must match a drawable resource exactly.
				 int i = menuContext.getResources().getIdentifier(name, "drawable", menuContext.getPackageName());
				 bitmap = BitmapFactory.decodeResource(menuContext.getResources(), i, null);
				 activity.addBitmapToMemoryCache(imageKey, bitmap);
			 }
			 return bitmap;
		}
		
		public Bitmap getSpritesheet() {
			return spritesheet;
		}
		
		public Rect getFrameToDraw() {
			return frame;
		}

		public int getX() { return xyLocation.x; }
		public int getY() { return xyLocation.y; }
		public int getXCenter() { return xCenter; }
		public int getYCenter() { return yCenter; }

		public String getEntityType() { return entityType; }
		public int getLayer() { return layer; }
		public boolean getIsTouchable() { return isTouchable; }

		/* menu entity configurations */
		private void setVariables_bg() {
			// Backgrounds are on layer 0 and untouchable, so they are drawn but never hit by
			// touch.
			isTouchable = false;
			layer = 0;
			if (activityName.equals("activity_hangar")) {
				spritesheet = loadBitmap("bg_"+activityName);
				xyLocation = new Point (screenWidth/2,screenHeight/2);
			} else if (activityName.equals("activity_missions")) {
				// Uses the medium asset only when both dimensions reach 1280 × 720; a 1280 × 700
				// screen gets the small one.
				if (screenWidth>=1280 && screenHeight >=720)
					spritesheet = loadBitmap("bg_"+activityName+"_medium");
				else
					spritesheet = loadBitmap("bg_"+activityName+"_small");
				xyLocation = new Point (screenWidth/2,screenHeight/2);
			} else if (activityName.equals("activity_wavemode")) {
				if (screenWidth>=1280 && screenHeight >=720)
					spritesheet = loadBitmap("bg_"+activityName+"_medium");
				else
					spritesheet = loadBitmap("bg_"+activityName+"_small");
				xyLocation = new Point (screenWidth/2,screenHeight/2);
			} else if (activityName.equals("activity_mainmenu")) {
				// The main menu background is placed by its top-left corner at the screen origin,
				// using its own centre as the offset, and on smaller screens is raised 40 pixels,
				// which clips its top.
				spritesheet = loadBitmap("bg_"+activityName);
					width = spritesheet.getWidth();
					height = spritesheet.getHeight();
					xCenter = width/2;
					yCenter = height/2;
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (xCenter + 0,yCenter + 0);
				else
					xyLocation = new Point (xCenter + 0,yCenter - 40);
			} else {
				spritesheet = loadBitmap("bg_"+activityName);
					width = spritesheet.getWidth();
					height = spritesheet.getHeight();
					xCenter = width/2;
					yCenter = height/2;
					xyLocation = new Point (xCenter + 0,yCenter + 0);
			}
			
			// Recomputed for every branch because the hangar, missions and wavemode branches do
			// not set the size themselves.
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;			
		}
		
		/**
		 * Buttons are touchable on layer 5 and sized to their whole bitmap. Each button type is
		 * also its drawable name, so the constructor passes its own type string through.
		 */
		private void setVariables_ui_button(String buttontype) {
			isTouchable = true;
			spritesheet = loadBitmap(buttontype);
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			// Each inner else binds to the nearest screen-size if, and each outer else to the type
			// check, so exactly one placement runs per listed type. The main menu buttons place
			// their left edge 80 pixels in, for example xCenter + 80; all the others are offset
			// from the screen centre, so on 1280 × 720 the missions scroll-up button sits at (160,
			// 70).
			if (buttontype.equals("ui_activity_mainmenu_missions_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (xCenter + 80,yCenter + 140);
				else 
					xyLocation = new Point (xCenter + 80,yCenter + 100);
			else if (buttontype.equals("ui_activity_mainmenu_wavemode_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (xCenter + 80,yCenter + 300);
				else
					xyLocation = new Point (xCenter + 80,yCenter + 260);
			else if (buttontype.equals("ui_activity_mainmenu_hangar_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (xCenter + 80,yCenter + 220);
				else
					xyLocation = new Point (xCenter + 80,yCenter + 180);
			else if (buttontype.equals("ui_activity_mainmenu_unlocks_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (xCenter + 80,yCenter + 380);
				else
					xyLocation = new Point (xCenter + 80,yCenter + 340);
			
			else if (buttontype.equals("ui_activity_missions_mission_scroll_up_button"))
				if (screenWidth>=1280 && screenHeight >=720)					
					xyLocation = new Point (screenWidth/2 - 480,screenHeight/2 - 290);
				else
					xyLocation = new Point (screenWidth/2 - 280,screenHeight/2 - 185);
			else if (buttontype.equals("ui_activity_missions_mission_scroll_down_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 - 480,screenHeight/2 + 290);
				else
					xyLocation = new Point (screenWidth/2 - 280,screenHeight/2 + 190);
			
			else if (buttontype.equals("ui_hangar_ship_scroll_up_button")) 
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 - 500,screenHeight/2 - 290);
				else
					xyLocation = new Point (screenWidth/2 - 290,screenHeight/2 - 185);
			else if (buttontype.equals("ui_hangar_ship_scroll_down_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 - 500,screenHeight/2 + 290);
				else
					xyLocation = new Point (screenWidth/2 - 290,screenHeight/2 + 190);
			else if (buttontype.equals("ui_hangar_equipment_scroll_up_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 + 180,screenHeight/2 - 200);
				else
					xyLocation = new Point (screenWidth/2 + 180,screenHeight/2 - 100);
			else if (buttontype.equals("ui_hangar_equipment_scroll_down_button"))
				if (screenWidth>=1280 && screenHeight >=720)
				xyLocation = new Point (screenWidth/2 + 180,screenHeight/2 + 320);
				else
					xyLocation = new Point (screenWidth/2 + 180,screenHeight/2 + 220);
				
			else if (buttontype.equals("ui_hangar_save_button"))			
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 + 430,screenHeight/2 + 290);
				else
					xyLocation = new Point (screenWidth/2 + 310,screenHeight/2 + 190);
			else if (buttontype.equals("ui_hangar_info_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point ( screenWidth/2 + 440,screenHeight/2 + 50);
				else
					xyLocation = new Point ( screenWidth/2 + 300,screenHeight/2 + 0);
				
			else if (buttontype.equals("ui_activity_missions_hangar_button")) 
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 + 420,screenHeight/2 + 40);
				else
					xyLocation = new Point (screenWidth/2 + 270,screenHeight/2 + 40);
			else if (buttontype.equals("ui_activity_missions_launch_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point ( screenWidth/2 + 420,screenHeight/2 + 240);
				else
					xyLocation = new Point (screenWidth/2 + 270,screenHeight/2 + 200);
			
			else if (buttontype.equals("ui_activity_wavemode_mission_scroll_up_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 - 440,screenHeight/2 - 290);
				else
					xyLocation = new Point (screenWidth/2 - 270,screenHeight/2 - 185);
			else if (buttontype.equals("ui_activity_wavemode_mission_scroll_down_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 - 440,screenHeight/2 + 290);
				else
					xyLocation = new Point (screenWidth/2 - 270,screenHeight/2 + 180);
			else if (buttontype.equals("ui_activity_wavemode_hangar_button")) 
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 + 420,screenHeight/2 + 40);
				else
					xyLocation = new Point (screenWidth/2 + 270,screenHeight/2 + 40);
			else if (buttontype.equals("ui_activity_wavemode_launch_button"))
				if (screenWidth>=1280 && screenHeight >=720)
					xyLocation = new Point (screenWidth/2 + 420,screenHeight/2 + 240);
				else
					xyLocation = new Point (screenWidth/2 + 270,screenHeight/2 + 200);
		}
		
		private void setVariables_ui_mapButton() {
			isTouchable = true;
			spritesheet = loadBitmap("ui_map_button");
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			// Places the centre one width in from the right edge and one height down, so a 100 ×
			// 50 button on a 1280-wide screen spans 1130 to 1230 across and 25 to 75 down.
			xyLocation = new Point (screenWidth-width,height);
		}
		
		private void setVariables_ui_ship_hardpoint (String type, String facing) {
			isTouchable = true;
			layer = 5;
			// The sheet drawn is the shared cached bitmap, while primary_sheet gets a mutable copy
			// so resetSpritesheet can later restore from it.
			spritesheet = loadBitmap("ui_ship_hardpoint_"+facing+"_"+type);
			primarySheetString = "ui_ship_hardpoint_"+facing+"_"+type;
			primary_sheet = spritesheet.copy(spritesheet.getConfig(),true);
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = (width/2);
			yCenter = (height/2);
			
			xyLocation = new Point (screenWidth/2,screenHeight/2);
		}
		
		/**
		 * Background-layer and untouchable, centred on screen, with the asset picked by the same
		 * 1280 × 720 rule as the backgrounds.
		 */
		private void setVariables_ui_hangar_main_wireframe() {
			isTouchable = false;
			if (screenWidth>=1280 && screenHeight >=720)
				spritesheet = loadBitmap("ui_hangar_main_wireframe_medium");
			else
				spritesheet = loadBitmap("ui_hangar_main_wireframe_small");
			layer = 0;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			xyLocation = new Point (screenWidth/2,screenHeight/2);
		}
		
		/**
		 * Starts on a fixed default wireframe; setWireframeSpritesheet swaps it later. It sits
		 * left of centre by 130 pixels on large screens and 30 on small ones.
		 */
		private void setVariables_ui_hangar_ship_wireframe() {
			isTouchable = false;
			spritesheet = loadBitmap("ui_hangar_ship_wireframe_pr_frigate");
			if (screenWidth>=1280 && screenHeight >=720)
				xyLocation = new Point (screenWidth/2 - 130,screenHeight/2 - 5);
			else
				xyLocation = new Point (screenWidth/2 - 30,screenHeight/2 - 5);
			layer = 0;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
		}
				
		/**
		 * Loads the default ship medallion; setMedallionSpritesheet later swaps the art by entity
		 * type.
		 */
		private void setVariables_ui_activity_wavemode_ship_medallion () {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
				xyLocation = new Point (screenWidth/2 + 417,screenHeight/2 - 225);
			else
				xyLocation = new Point (screenWidth/2 + 238,screenHeight/2 - 110);
		}
		
		private void setVariables_ui_activity_missions_ship_medallion () {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
				xyLocation = new Point (screenWidth/2 + 422,screenHeight/2 - 225);
			else
				xyLocation = new Point (screenWidth/2 + 272,screenHeight/2 - 115);
		}
		
		/**
		 * pos selects one of three rows in a column, 120 pixels apart on large screens. Any other
		 * pos sets no position, so the point given to the constructor is kept.
		 */
		private void setVariables_ui_activity_wavemode_wave_medallion (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");

			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 435, screenHeight/2 - 117);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 435, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 435, screenHeight/2 + 123);
			} else
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 264, screenHeight/2 - 92);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 264, screenHeight/2 - 1);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 264, screenHeight/2 + 91);
			}
		}
		
		private void setVariables_ui_activity_missions_mission_medallion (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");

			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 475, screenHeight/2 - 117);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 475, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 475, screenHeight/2 + 123);
			} else {
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 265, screenHeight/2 - 97);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 265, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 265, screenHeight/2 + 103);
			}
		}
		
		/**
		 * Same three-slot layout as the other medallion columns, but further left, at centre − 510
		 * on large screens and − 290 on small ones.
		 */
		private void setVariables_ui_hangar_ship_medallion (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 510, screenHeight/2 - 117);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 510, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 510, screenHeight/2 + 123);
			} else
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 290, screenHeight/2 - 97);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 290, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 290, screenHeight/2 + 103);
			}
		}
		
		/**
		 * Uses the equipment medallion art and a column right of centre; the rows are not evenly
		 * spaced on either screen size.
		 */
		private void setVariables_ui_hangar_equipment_medallion (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_ship_equipment_medallion_default");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 + 173, screenHeight/2 - 54);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 + 173, screenHeight/2 + 60);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 + 173, screenHeight/2 + 173);
			} else
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 + 177, screenHeight/2 - 34);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 + 177, screenHeight/2 + 60);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 + 177, screenHeight/2 + 153);
			}
		}
		
		/**
		 * Icons sit 120 pixels right of their ship medallions on large screens (−390 against
		 * −510), so each marks its slot.
		 */
		private void setVariables_ui_hangar_ship_selected_icon (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_ship_selected_icon");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 390, screenHeight/2 - 117);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 390, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 390, screenHeight/2 + 123);
			} else {
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 - 190, screenHeight/2 - 97);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 - 190, screenHeight/2 + 3);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 - 190, screenHeight/2 + 103);
			}
		}
		
		private void setVariables_ui_hangar_equipment_selected_icon (int pos) {
			isTouchable = true;
			spritesheet = loadBitmap("ui_hangar_equipment_selected_icon");
			
			layer = 5;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
			
			if (screenWidth>=1280 && screenHeight >=720)
			{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 + 95, screenHeight/2 - 50);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 + 95, screenHeight/2 + 60);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 + 95, screenHeight/2 + 170);
			}
			else{
				if (pos == 1)
					xyLocation = new Point (screenWidth/2 + 110, screenHeight/2 - 30);
				if (pos == 2)
					xyLocation = new Point (screenWidth/2 + 110, screenHeight/2 + 60);
				if (pos == 3)
					xyLocation = new Point (screenWidth/2 + 110, screenHeight/2 + 150);
			}
		}
		
		/* L4 */
		
		private void setVariables_ui_indicator() {
			// Starts invisible; updateAlpha only lowers alpha, so the indicator stays hidden until
			// its alpha is set.
			alpha = 0;
			isTouchable = false;
			spritesheet = loadBitmap("indicator");
			layer = 4;
			
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			
			xCenter = width/2;
			yCenter = height/2;
		}
		
		/* ANIMATED EVENTS */
		//lifespan = frames = frames / second * duration
		
		private void setVariables_ui_click() {
			// A one-shot animation: it runs for 35 updates, about 1.4 s at 25 updates per second,
			// stepping through a 3 × 2 sheet, then removes itself.
			alpha = 255;
			isTouchable = false;
			isAnimated = true;
			hasLifespan = true;
			lifespan = 35;
			spritesheet = loadBitmap("ui_click");
			layer = 5;
			
			// Splits the sheet into 3 columns and 2 rows; updateFrame relies on these cell sizes
			// to count columns and rows.
			width = spritesheet.getWidth()/3;
			height = spritesheet.getHeight()/2;
			
			xCenter = width/2;
			yCenter = height/2;
		}
	}
	
	/* Menu surface view
	 * Draws the menu entities on its own rendering thread
	 * ALSO allows touch implementation 
	 */
	public class MenuSurfaceView extends SurfaceView implements Runnable, View.OnTouchListener {

		/**
		 * Paces the render loop; run() redraws only after its elapsed value exceeds 40 and then
		 * restarts it.
		 */
		private Timer menuTimer;
		
		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		public MenuSurfaceView(Context context) {
			
			super(context);

			// Density relative to the 160 dpi baseline, so a 320 dpi screen gives 2.0. It relies
			// on the outer menuContext being set before this constructor runs.
			dpiScale = (menuContext.getResources().getDisplayMetrics().densityDpi)/(float) DisplayMetrics.DENSITY_DEFAULT;
			
			gameScreen = BasicMenuActivity.this.getWindowManager().getDefaultDisplay();
			
			// Display.getSize exists from API 13; older devices fall back to the deprecated width
			// and height getters.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
		        gameScreen.getSize(size);
		        screenWidth = size.x;
		        screenHeight = size.y;
		    } else {
		    	screenWidth = gameScreen.getWidth();
		        screenHeight = gameScreen.getHeight();
		    }
			
			// The cache budget is a quarter of the heap limit in kilobytes, so a 64 MB limit gives
			// 65536 KB and a cache of 16384 KB.
			final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		    final int cacheSize = maxMemory / 4;
		    mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
		            @Override
		            protected int sizeOf(String key, Bitmap bitmap) {
		                // Reports each bitmap's cost in kilobytes to match the budget's unit. A
		                // 200 × 100 bitmap with 800 bytes per row costs 80000 / 1024 = 78 KB.
		                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
		            }
		 
		    };

			menuTimer = new Timer();
			// The holder is kept in the outer field and used by run() to check, lock and post the
			// canvas.
			holder = getHolder();
		}

		/**
		 * Runs on the UI thread. Each pointer may add a click animation, and the entity under it
		 * may launch another screen through an intent action string. Activity launches happen only
		 * on ACTION_DOWN.
		 */
		@SuppressLint("NewApi")
		@Override
		public boolean onTouchEvent(MotionEvent me) {			
			
			// Reads the first-run flag, which defaults to true when never stored. While it is
			// true, every touch is consumed without effect.
			SharedPreferences sp = getSharedPreferences("firstTimeRun",Context.MODE_PRIVATE);
			sp.edit();
			boolean firstTimeRun = sp.getBoolean("firstTimeBoolean", true);

			if (firstTimeRun == true) {
			return true;
			}
		
			final int pointerCount = me.getPointerCount();

			// Each pointer in the event is tested separately, but after the first click is
			// accepted the cooldown flag is false, so one event adds at most one click animation.
			for (int i = 0; i < pointerCount; i++) {
			
			final float xpos = me.getX(i);
			final float ypos = me.getY(i);

			/* animated effect for clicking on the correct entity */
			MenuEntity ui_click = new MenuEntity("ui_click",this,new Point ((int)xpos,(int)ypos),getContext());
			// The animation entity is built for every pointer, but it is added to the list only on
			// a down event with the cooldown open. Adding it closes the cooldown and restarts its
			// timer.
			if (me.getActionMasked() == MotionEvent.ACTION_DOWN && ui_click_off_cooldown == true) {
				ui_click_timer.storeTime();
				ui_click_off_cooldown = false;
				ui_click_cooldown = 25;
				entityList.add(ui_click);
			}
			
			/* checks for touched entity at locations xpos, ypos */
			final MenuEntity u = checkForTouchedEntity(xpos,ypos);

			// The first touchable entity on layers 4 to 6 found in list order wins, so an
			// earlier-added entity takes the tap where boxes overlap.
			if (u != null) {
				final String type = u.getEntityType();
				
				/* ACTIVITY BUTTONS */
				if (type.equals("ui_activity_mainmenu_missions_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN) 
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.MISSIONSACTIVITY"));
				else if (type.equals("ui_activity_mainmenu_wavemode_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.WAVEMODEACTIVITY"));
				else if (type.equals("ui_activity_mainmenu_hangar_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.HANGARACTIVITY"));
				else if (type.equals("ui_activity_mainmenu_unlocks_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.UNLOCKSMENUACTIVITY"));
				else if (type.equals("ui_activity_missions_hangar_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.HANGARACTIVITY"));
				else if (type.equals("ui_activity_missions_ship_medallion") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.HANGARACTIVITY"));
				else if (type.equals("ui_activity_wavemode_ship_medallion") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.HANGARACTIVITY"));
				else if (type.equals("ui_activity_wavemode_hangar_button") && me.getActionMasked() == MotionEvent.ACTION_DOWN)
					startActivity(new Intent("evrotra.apps.p7ghoul.evrotra.HANGARACTIVITY"));
				}
			}
			
			// Returning false on ACTION_DOWN means the view gets no further events of that
			// gesture, so in practice only down events reach this code.
			return false;
		}
		
		/* Returns the first touchable entity on layer 4, 5 or 6 under the given point */
		private MenuEntity checkForTouchedEntity (float xpos, float ypos) {
			// Iterates a snapshot of the list in insertion order; entities on other layers, such
			// as layer-0 backgrounds, are skipped. Returns null when nothing matches.
			final CopyOnWriteArrayList<MenuEntity> al = entityList;
			Iterator<MenuEntity> iw = al.iterator();
			MenuEntity u = null;
			
			while(iw.hasNext()) {
				u = iw.next();
				/* dependant on layer action */
				if (u.getLayer() == 6) {
					if (u.getIsTouched(xpos,ypos) == true) {
						return u;}}
				else if(u.getLayer() == 5) {
					if (u.getIsTouched(xpos,ypos) == true) {
						return u;}}
				else if (u.getLayer() == 4) {
					if (u.getIsTouched(xpos,ypos) == true) {
						return u;}}
			}
			
			u = null;
			return u;
		}
		
		/* RENDERING THREAD */
		
		@Override
		public void run() {
			// Polls in a tight loop without sleeping until menuRunning is cleared, drawing only
			// when the timer has passed 40.
			while (menuRunning) {
				
				// Runs once on the render thread: it rebuilds the list through initializeEntities
				// and only then opens the click cooldown, so taps before this are not animated.
				if (initializing) {
					
					/* Create Entities */
					entityList.clear();
					initializeEntities();
					
					/* Touchscreen Timers */
					ui_click_timer = new Timer();
					ui_click_off_cooldown = true;
					
					initializing = false;
				}
				
				/* delay, using a timer */
				if (menuTimer.getElapsed() > 40) {
					// Restarting the timer before drawing measures the next interval from the
					// start of this frame rather than its end.
					menuTimer.storeTime();
					
					// Skips drawing while the surface is not yet created or is already destroyed;
					// the loop keeps polling until it becomes valid.
					if (holder.getSurface().isValid()) {
						Canvas c = holder.lockCanvas();
						c.drawARGB(0xff,0,0,0);
						updateEntities(c);
						holder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	
		/**
		 * Reopens the click cooldown once its timer passes the threshold, then updates each entity
		 * and draws its current frame cell, scaled into a rectangle centred on its position with
		 * its alpha.
		 */
		private void updateEntities(Canvas c) {
			
			if (ui_click_off_cooldown == false && ui_click_timer.getElapsed() > ui_click_cooldown)
				ui_click_off_cooldown = true;
			
			// The iterator is a snapshot, so entities that remove themselves in updateEntity, or
			// clicks added by the UI thread, do not disturb this pass.
			Iterator<MenuEntity> iw = entityList.iterator();
			MenuEntity w;
			
			while(iw.hasNext()) {
				w = iw.next();
				w.updateEntity();
				Paint paint = new Paint();
				paint.setAlpha(w.getAlpha());
				// Centres the destination on the entity position: x 100 with width 60 and xCenter
				// 30 gives x1 70 and x2 130.
				int x1 = w.getX() - w.getXCenter();
				int x2 = (w.getX() + w.getWidth()) - w.getXCenter();
				int y1 = w.getY() - w.getYCenter();
				int y2 = (w.getY() + w.getHeight()) - w.getYCenter();
				if (w.getSpritesheet() == null) {
					Log.d("NULL POINTER EXCEPTION",w.getEntityType());
				}
				// Later list entries are drawn over earlier ones, so the order of adds in
				// initializeEntities decides stacking, regardless of layer.
				c.drawBitmap(w.getSpritesheet(),w.getFrameToDraw(),new Rect(x1, y1, x2, y2),paint);
			}
		}

		/* Get screen width and height from the activity */
		public int getScreenHeight() {
			// Truncates the outer float size; MenuEntity reads these once in its constructor and
			// uses them for every placement.
			return (int) screenHeight;
		}

		public int getScreenWidth() {
			return (int) screenWidth;
		}
		
		/**
		 * Keyed by resource name and sized in kilobytes as set in the constructor; the least
		 * recently used bitmaps are evicted when the budget is exceeded.
		 */
		private LruCache<String, Bitmap> mMemoryCache;

		public Bitmap getBitmapFromMemCache(String key) {
		    return mMemoryCache.get(key);
		}

		/**
		 * Keeps the first bitmap stored under a key, so a second decode of the same name does not
		 * replace the one entities already hold.
		 */
		public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		    if (getBitmapFromMemCache(key) == null) {
		        mMemoryCache.put(key, bitmap);
		    }
		}
		
		/**
		 * Sets the run flag before starting the thread so the new loop does not exit at once.
		 */
		protected void onResume() {
			menuRunning = true;
			menuThread = new Thread(this);
			menuThread.start();
		}

		/**
		 * Clears the flag and blocks the UI thread until the render loop notices it and returns,
		 * so no drawing happens after the pause.
		 */
		protected void onPause() {
			menuRunning = false;
			try {
				menuThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			menuThread = null;
		}

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			return false;
		}
	}
}
