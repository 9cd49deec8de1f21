/*
 * Drives the menu screens the way a user would, through RobolectricHost. Each test seeds the
 * SharedPreferences that hold unlocked missions, waves, ships and hardpoints, starts a screen from
 * its intent, and taps menu entities by type or by position. It then checks the intent the screen
 * starts next or the preference it writes. Screens that ignore early touches get a 1600 ms sleep
 * before the tap that should count.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuScreensTest extends RobolectricHost {
	/**
	 * Prefix shared by the actions these screens start and answer to.
	 */
	private static final String ACTION = "evrotra.apps.p7ghoul.evrotra.";

	/**
	 * No licensedInstall here, so the first run shows the licence dialog. Its neutral button runs
	 * the check again and leaves the menu open; its negative button finishes the menu.
	 */
	@Test
	public void freshInstallIsRefusedByTheLicenceCheck() {
		MainMenuActivity menu = launch(launcherIntent());
		waitFor("the licence dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("UNLICENSED APPLICATION", shadowOf(dialog).getTitle());
		tap(menu, "ui_activity_mainmenu_missions_button");
		assertNull("menus ignore touches behind the dialog", shadowOf(menu).getNextStartedActivity());

		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor("the check to refuse again", dialog::isShowing);
		assertFalse(menu.isFinishing());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void mainMenuButtonsStartTheirScreens() {
		// licensedInstall has set the firstTimeRun flag to false, so no licence dialog blocks the
		// taps.
		licensedInstall();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_missions_button");
		assertEquals(ACTION + "MISSIONSACTIVITY", nextStarted(menu).getAction());
		tap(menu, "ui_activity_mainmenu_wavemode_button");
		assertEquals(ACTION + "WAVEMODEACTIVITY", nextStarted(menu).getAction());
		tap(menu, "ui_activity_mainmenu_hangar_button");
		assertEquals(ACTION + "HANGARACTIVITY", nextStarted(menu).getAction());
	}

	@Test
	public void missionsListScrollsSelectsAndLaunches() {
		licensedInstall();
		prefs("missions").edit().putBoolean("act1_mission1", true).putBoolean("act1_mission2", true)
				.putBoolean("act1_mission3", true).commit();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_missions_button");
		MissionsActivity missions = follow(menu);

		// [act1_mission3, act1_mission2, act1_mission1, tutorial]: one step down shows act1_mission2 first.
		tap(missions, "ui_activity_missions_mission_scroll_down_button");
		// After one step down, medallion 1 holds act1_mission2 and medallion 2 holds
		// act1_mission1; picking one stores its name under lastSelectedMission.
		tap(missions, "ui_activity_missions_mission_medallion_1");
		assertEquals("act1_mission2", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		tap(missions, "ui_activity_missions_launch_button");
		Intent mission = nextStarted(missions);
		assertEquals(ACTION + "ACT1MISSION2ACTIVITY", mission.getAction());
		assertEquals("map_act1_mission2", mission.getStringExtra("mapName"));

		// act1_mission1 goes through the splash screen, which carries the map name and the
		// mission's action as extras.
		tap(missions, "ui_activity_missions_mission_medallion_2");
		tap(missions, "ui_activity_missions_launch_button");
		Intent splash = nextStarted(missions);
		assertEquals(ACTION + "SPLASHSCREENACTIVITY", splash.getAction());
		assertEquals("map_act1_mission1", splash.getStringExtra("mapNameString"));
		assertEquals(ACTION + "ACT1MISSION1ACTIVITY", splash.getStringExtra("intentString"));

		tap(missions, "ui_activity_missions_hangar_button");
		assertEquals(ACTION + "HANGARACTIVITY", nextStarted(missions).getAction());
		tap(missions, "ui_activity_missions_ship_medallion");
		assertEquals(ACTION + "HANGARACTIVITY", nextStarted(missions).getAction());
	}

	@Test
	public void waveListKeepsProgressPerShip() {
		licensedInstall();
		// Wave progress lives in a preferences file named after the ship, so each ship keeps its
		// own list.
		prefs("pr_frigate").edit().putBoolean("wave_2", true).putBoolean("wave_3", true).putBoolean("wave_4", true).commit();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_wavemode_button");
		WaveModeActivity waves = follow(menu);

		// [wave_4, wave_3, wave_2, wave_1]: one step down puts wave_3 first.
		tap(waves, "ui_activity_wavemode_mission_scroll_down_button");
		// One step down leaves wave_3 at medallion 1 and wave_2 at medallion 2; the choice is
		// saved in the frigate's file.
		tap(waves, "ui_activity_wavemode_wave_medallion_2");
		assertEquals("wave_2", prefs("pr_frigate").getString("lastSelectedWave", ""));
		tap(waves, "ui_activity_wavemode_launch_button");
		Intent wave = nextStarted(waves);
		assertEquals(ACTION + "WAVE2", wave.getAction());
		assertEquals("map_wave_2", wave.getStringExtra("mapName"));
		tap(waves, "ui_activity_wavemode_hangar_button");
		assertEquals(ACTION + "HANGARACTIVITY", nextStarted(waves).getAction());

		// Back from the hangar with a ship that has beaten no wave: the list shrinks to [wave_1].
		prefs("currentShip").edit().putString("currentShip", "pr_procyon").commit();
		// Only the pause and resume matter here. Afterwards the screen works from pr_procyon's
		// file, whose list holds wave_1 alone.
		whilePaused(waves, () -> {});
		tap(waves, "ui_activity_wavemode_wave_medallion_1");
		assertEquals("wave_1", prefs("pr_procyon").getString("lastSelectedWave", ""));
	}

	@Test
	public void hangarChoosesShipFitsHardpointAndShowsInfo() {
		licensedInstall();
		// One more ship and one more hardpoint are unlocked, giving a second ship medallion and
		// buckshot_1 in the equipment list.
		prefs("ships").edit().putBoolean("pr_procyon", true).commit();
		prefs("hardpoints").edit().putBoolean("buckshot_1", true).commit();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_hangar_button");
		HangarActivity hangar = follow(menu);

		// The frigate's first left hardpoint, then the second equipment slot: [cannon_1, buckshot_1, default].
		entity(hangar, "ui_hangar_equipment_medallion_3");
		BasicMenuActivity.MenuEntity hardpoint = null;
		// Takes the first entity of that type that also accepts touches.
		for (BasicMenuActivity.MenuEntity e : hangar.entityList) {
			if (hardpoint == null && e.getEntityType().equals("ui_ship_hardpoint_left_cannon_1") && e.getIsTouchable()) hardpoint = e;
		}
		tap(hangar, hardpoint.getX(), hardpoint.getY());
		BasicMenuActivity.MenuEntity slot = entity(hangar, "ui_hangar_equipment_medallion_2");
		// With the hardpoint picked, slot 2 shows buckshot_1's cached medallion bitmap; tapping
		// the slot fits buckshot_1 as the frigate's hardpoint1.
		assertSame(hangar.v.getBitmapFromMemCache("ui_ship_equipment_medallion_buckshot_1"), slot.getSpritesheet());
		tap(hangar, slot.getX(), slot.getY());
		assertEquals("buckshot_1", prefs("pr_frigate").getString("hardpoint1", ""));

		tap(hangar, "ui_hangar_ship_medallion_2");
		assertEquals("pr_procyon", prefs("currentShip").getString("currentShip", ""));

		tap(hangar, "ui_hangar_info_button");
		// find keeps tree order, so index 0 is the first PopupView under the decor view. Child 0
		// is its text, and clicking child 1 hides it.
		PopupView popup = find(hangar.getWindow().getDecorView(), PopupView.class).get(0);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertTrue(((TextView) popup.getChildAt(0)).getText().toString().startsWith("PROCYON CLASS PICKET"));
		tap(hangar, "ui_hangar_save_button");
		assertFalse("touches wait while the popup shows", hangar.isFinishing());
		popup.getChildAt(1).performClick();
		assertEquals(View.GONE, popup.getVisibility());

		tap(hangar, "ui_hangar_save_button");
		assertTrue(hangar.isFinishing());
	}

	@Test
	public void actSplashShowsTheActAndStartsItsMission() {
		licensedInstall();
		prefs("missions").edit().putBoolean("act1_mission1", true).commit();
		prefs("lastSelectedMission").edit().putString("lastSelectedMission", "act1_mission1").commit();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_missions_button");
		MissionsActivity missions = follow(menu);
		tap(missions, "ui_activity_missions_launch_button");
		SplashScreenActivity splash = follow(missions);

		// The first TextView is the act title and the second the mission's splash text.
		List<TextView> texts = find(splash.getWindow().getDecorView(), TextView.class);
		assertEquals("Act 1: Graveyard", texts.get(0).getText().toString());
		assertEquals(splash.getString(R.string.act1_mission1_splash_text), texts.get(1).getText().toString());
		for (ImageView character : new ImageView[] {splash.characterLeft, splash.characterRight}) {
			assertNotNull(character.getDrawable());
		}
		tap(splash, 10, 10);
		assertNull("a touch in the first 1.5 s is ignored", shadowOf(splash).getNextStartedActivity());
		// 1600 ms passes the 1.5 s window, so this tap starts the mission with its map name.
		sleep(1600);
		tap(splash, 10, 10);
		Intent mission = nextStarted(splash);
		assertEquals(ACTION + "ACT1MISSION1ACTIVITY", mission.getAction());
		assertEquals("map_act1_mission1", mission.getStringExtra("mapName"));
	}

	@Test
	public void victoryShowsTheUnlockThenReturns() {
		// Started straight from its intent with no licence step; the unlock message passed as
		// splashText becomes the popup's text.
		VictoryActivity victory = launch(victoryIntent("VICTORYACTIVITY", "act1_mission2 unlocked"));
		PopupView popup = find(victory.getWindow().getDecorView(), PopupView.class).get(0);
		assertEquals("act1_mission2 unlocked", ((TextView) popup.getChildAt(0)).getText().toString());
		sleep(1600);
		// Even past the delay, a tap does nothing until the popup is closed; the next tap then
		// finishes the screen.
		tap(victory, 10, 10);
		assertFalse("the popup is read first", victory.isFinishing());
		popup.getChildAt(1).performClick();
		tap(victory, 10, 10);
		assertTrue(victory.isFinishing());
	}

	@Test
	public void finalVictoryAndEpilogueLeadToTheCredits() {
		// The first tap after the delay leads to the epilogue, which shows one text per tap across
		// three pages and then starts the credits mission.
		VictoryLastActivity victory = launch(victoryIntent("VICTORYLASTACTIVITY", ""));
		sleep(1600);
		tap(victory, 10, 10);
		SplashScreenLastActivity epilogue = follow(victory);
		assertEquals(epilogue.getString(R.string.epilogue_splash_text_1), epilogue.splashTextView.getText().toString());
		String[] pages = {epilogue.getString(R.string.epilogue_splash_text_2), epilogue.getString(R.string.epilogue_splash_text_3)};
		for (String page : pages) {
			sleep(1600);
			tap(epilogue, 10, 10);
			assertEquals(page, epilogue.splashTextView.getText().toString());
		}
		sleep(1600);
		tap(epilogue, 10, 10);
		Intent credits = nextStarted(epilogue);
		assertEquals(ACTION + "CREDITSMISSIONACTIVITY", credits.getAction());
		assertEquals("map_credits", credits.getStringExtra("mapName"));
	}

	/**
	 * Builds a victory screen's intent: a title in HTML markup and the unlock message.
	 */
	private static Intent victoryIntent(String action, String unlockMessage) {
		return new Intent(ACTION + action).putExtra("splashTitleText", "<b><u>VICTORY!</u></b>").putExtra("splashText", unlockMessage);
	}

	/**
	 * Collects every view of the type depth-first, the root before its children and children in
	 * index order.
	 */
	static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}
}
