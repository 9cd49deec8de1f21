/*
 * Drives the tutorial mission through Robolectric. Each test starts the tutorial activity, either
 * from the missions list or by its own intent, then acts on it with taps, button presses and key
 * events. It asserts on the game's public fields, the drawn frame and the stored preferences.
 * State that changes on the game thread is checked with waitFor or after a sleep, and direct calls
 * into the game's objects run inside whilePaused. The tests cover the intro pausing the game, the
 * minimap, a full play-through to victory, and death with its retry and exit buttons.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.Test;

public class TutorialGameTest extends RobolectricHost {
	/**
	 * Lets tests skip the menus; its mapName extra is the one the first test checks the missions
	 * list sends.
	 */
	private static Intent tutorialIntent() {
		return new Intent("evrotra.apps.p7ghoul.evrotra.TUTORIALGAMEACTIVITY").putExtra("mapName", "map_tutorial");
	}

	@Test
	public void tutorialFromTheMissionsListLoadsDrawsAndPagesItsIntro() {
		licensedInstall();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_missions_button");
		MissionsActivity missions = follow(menu);
		tap(missions, "ui_activity_missions_launch_button");
		Intent intent = nextStarted(missions);
		assertEquals("map_tutorial", intent.getStringExtra("mapName"));
		TutorialLevel tutorial = play(intent);

		// The map is 11 squares wide plus a buffer on each side: with a buffer of 2 the width is
		// 15, and the player starts at x 6, four squares into the playable area.
		int buffer = tutorial.map.getMapBuffer();
		assertEquals(11 + 2 * buffer, tutorial.map.getMapSize().getX());
		assertEquals(buffer + 4, tutorial.player.getMapGridLocation().getX());
		assertTrue("every hardpoint starts ready", tutorial.hardpoint5_readyToFire && tutorial.hardpoint6_readyToFire);
		// Waiting for exactly five queued dialogues means the intro is loaded before its first
		// line is read.
		waitFor("the intro", () -> tutorial.dialogueList.size() == 5);
		assertEquals("Tutorial", tutorial.dialogueList.peek().getCharacterName());
		assertTrue(tutorial.dialogueList.peek().getNextDialogue().trim().startsWith("Welcome"));
		assertNotNull(DrawingSurfaceViewShadow.lastFrame());
		waitFor("the game to pause", () -> tutorial.gamePlayPaused);
		// The counter is sampled only once the pause is seen, so if it moves during the next 300
		// ms, the dialogue is not holding the game.
		int before = tutorial.gameCounter;
		sleep(300);
		assertEquals("a dialogue pauses the game", before, tutorial.gameCounter);
		// Each press consumes one queued dialogue, here five becoming four.
		press(tutorial, "ui_dialogueNextButton");
		assertEquals(4, tutorial.dialogueList.size());
		// One tap too many, before the game thread takes the button away, finds no dialogue left.
		whilePaused(tutorial, () -> {
			while (!tutorial.dialogueList.isEmpty()) press(tutorial, "ui_dialogueNextButton");
			press(tutorial, "ui_dialogueNextButton");
		});
		// Several ticks past the paused value are required, so the game has truly resumed rather
		// than finishing one last tick.
		waitFor("the game to run again", () -> tutorial.gameCounter > before + 5);
	}

	@Test
	public void mapButtonPausesWithTheMinimapAndBackLeaves() {
		TutorialLevel tutorial = play(tutorialIntent());
		readDialogues(tutorial);
		press(tutorial, "ui_mapButton");
		assertTrue(tutorial.mapIsOpen);
		waitFor("the game to pause", () -> tutorial.gamePlayPaused);
		// This is the same pause check as the intro: the counter stays fixed for 600 ms while the
		// minimap is open.
		int paused = tutorial.gameCounter;
		sleep(600);
		assertEquals(paused, tutorial.gameCounter);
		// A tap anywhere on the minimap, here the screen centre, closes it and lets play resume.
		tap(tutorial, tutorial.screenWidth / 2, tutorial.screenHeight / 2);
		assertFalse(tutorial.mapIsOpen);
		waitFor("the game to run again", () -> tutorial.gameCounter > paused);

		tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(tutorial.isFinishing());
	}

	/** Every stage by touch, as a player plays it, but for the last enemy ship, which is shot down through the game's own call. */
	@Test
	public void theTutorialIsPlayedToItsEnd() {
		licensedInstall();
		TutorialLevel tutorial = play(tutorialIntent());
		// The screen centre is the origin for steering touches; offsets from it are in pixels.
		float cx = tutorial.screenWidth / 2, cy = tutorial.screenHeight / 2;
		int buffer = tutorial.map.getMapBuffer();
		readDialogues(tutorial);

		// A touch to the right of the HUD turns the ship towards it: straight up.
		tap(tutorial, cx, cy - 250);
		// Screen y grows downward, so a touch straight above the centre asks for 270 degrees, with
		// half a degree of slack.
		assertEquals(270f, tutorial.player.getTargetHeading().getAngle(), 0.5f);
		readDialogues(tutorial);
		assertEquals("TAP GREEN BUTTONS TO FIRE WEAPONS", tutorial.currentObjective);

		// Firing spends the hardpoint's readiness and swaps its button to the cooldown sprite. The
		// shots then appear as cannon_shot_pr entities in the player's own square.
		press(tutorial, "ui_hardpointButton_2");
		assertFalse(tutorial.hardpoint2_readyToFire);
		assertSame(tutorial.map.getBitmapFromMemCache("ui_cannon_cooldown"), tutorial.hardpointButton2.getSpritesheet());
		waitFor("shots", () -> count(tutorial, "cannon_shot_pr") > 0);
		readDialogues(tutorial);
		assertEquals("DESTROY BOTH TURRETS", tutorial.currentObjective);

		// Facing up, the right-hand guns fire east, at the turret three squares away.
		BasicEntity east = tutorial.map.getTargetList("pr").get(1);
		// The first burst stops once health falls below 5, which shows that damage lands before
		// the kill. The second burst fires on until death, leaving one target.
		fireRightHandGuns(tutorial, () -> east.getCurrentHealth() < 5);
		assertFalse(east.getIsDead());
		fireRightHandGuns(tutorial, east::getIsDead);
		assertEquals(1, tutorial.map.playerTargetsRemaining());
		// Facing down-left, they fire up-left, at the other turret.
		tap(tutorial, cx - 200, cy + 200);
		fireRightHandGuns(tutorial, () -> tutorial.map.playerTargetsRemaining() == 0);

		readDialogues(tutorial);
		assertEquals("FLY BETWEEN THE ASTEROIDS", tutorial.currentObjective);
		// A touch to the right turns the ship east, and 1.5 s lets the turn finish before thrust
		// is held.
		tap(tutorial, cx + 300, cy);
		sleep(1500);
		BasicEntity thrust = hud(tutorial, "ui_thrustButton");
		long now = SystemClock.uptimeMillis();
		// Only the down event is sent until the objective changes, so thrust stays on for the
		// whole flight between the asteroids.
		tutorial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thrust.getX(), thrust.getY(), 0));
		assertTrue(tutorial.player.getThrustActive());
		waitFor("the ship to fly between the asteroids", () -> tutorial.currentObjective.equals("DESTROY THE ENEMY SHIP"));
		tutorial.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, thrust.getX(), thrust.getY(), 0));
		assertFalse(tutorial.player.getThrustActive());
		// The flight ends about four squares east of the start at buffer + 4, with one square of
		// slack.
		assertEquals(buffer + 8, tutorial.player.getMapGridLocation().getX(), 1);

		readDialogues(tutorial);
		// With both turrets gone, the first player target left is the enemy guard ship.
		BasicEntity enemy = tutorial.map.getTargetList("pr").getFirst();
		assertEquals("vc_guard", enemy.getEntityType());
		// One shot equal to the ship's whole current health is dealt while paused, so the game
		// thread does not act on it mid-call.
		whilePaused(tutorial, () -> enemy.actionHasBeenShot("pr", enemy.getCurrentHealth(), true));
		readDialogues(tutorial);
		waitFor("the victory screen", tutorial::isFinishing);
		// Victory marks the mission done, stores it as the last selected mission and starts the
		// victory activity.
		assertTrue(prefs("missions").getBoolean("act1_mission1", false));
		assertEquals("act1_mission1", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		assertEquals("evrotra.apps.p7ghoul.evrotra.VICTORYACTIVITY", nextStarted(tutorial).getAction());
	}

	@Test
	public void deathShowsTheDeathScreenWhoseButtonsRetryAndExit() {
		TutorialLevel tutorial = play(tutorialIntent());
		readDialogues(tutorial);
		whilePaused(tutorial, () -> {
			tutorial.player.setVulnerable();
			tutorial.player.actionHasBeenShot("vc", 1000, false);
		});
		readDialogues(tutorial);
		// A death is counted once and earns the die-once achievement.
		assertEquals(1, prefs("playerDeaths").getInt("playerDeaths", 0));
		assertTrue(prefs("achievements").getBoolean("achiev_0_die_once", false));
		assertEquals("the death screen waits", 0, tutorial.vf.getDisplayedChild());
		waitFor("the death screen", () -> tutorial.vf.getDisplayedChild() == 1);

		ViewGroup deathScreen = (ViewGroup) tutorial.vf.getChildAt(1);
		// Child 3 of the death screen retries: touching it shows child 0 again and restarts the
		// mission.
		touch(deathScreen.getChildAt(3));
		assertEquals(0, tutorial.vf.getDisplayedChild());
		// The restart is complete once initialization ends, the player is alive and the counter
		// has moved.
		waitFor("the mission to restart", () -> !tutorial.initializing && !tutorial.player.getIsDead() && tutorial.gameCounter > 0);

		// A script declares the loss while the ship is still whole.
		tutorial.playerLoses = true;
		waitFor("the death screen", () -> tutorial.vf.getDisplayedChild() == 1);
		sleep(300);
		// The extra 300 ms after the death screen shows that the loss is not counted again on
		// later ticks: the count goes from 1 to 2, no higher.
		assertEquals("each death counts once", 2, prefs("playerDeaths").getInt("playerDeaths", 0));
		// Child 2 exits, which finishes the activity.
		touch(deathScreen.getChildAt(2));
		assertTrue(tutorial.isFinishing());
	}

	/**
	 * A down event alone at view-local (10, 10) triggers these buttons; idle then runs before the
	 * caller asserts.
	 */
	private static void touch(android.view.View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		idle();
	}

	/**
	 * Presses whichever of hardpoints 2 and 3 are ready, every 100 ms, until the condition holds,
	 * and fails after 20 s.
	 */
	private static void fireRightHandGuns(GameCore game, BooleanSupplier until) {
		long end = System.currentTimeMillis() + 20000;
		while (!until.getAsBoolean()) {
			assertTrue("the target outlived 20 s of fire", System.currentTimeMillis() < end);
			if (game.hardpoint2_readyToFire) press(game, "ui_hardpointButton_2");
			if (game.hardpoint3_readyToFire) press(game, "ui_hardpointButton_3");
			sleep(100);
		}
	}

	/**
	 * Counts only the entities in the player's current square, so shots that have flown out of it
	 * are not counted.
	 */
	private static int count(GameCore game, String type) {
		int n = 0;
		GridPoint at = game.player.getMapGridLocation();
		for (BasicEntity e : game.map.getGridSquare(at.getX(), at.getY()).getEntityArrayList()) {
			if (e.getEntityType().equals(type)) n++;
		}
		return n;
	}
}
