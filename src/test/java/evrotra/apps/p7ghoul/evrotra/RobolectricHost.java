package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's side of every test: screens are started from their intents as Android starts them
 * (resolved through the manifest), touched through the activity's dispatch, and closed at the
 * end so their drawing threads stop. Robolectric's MediaPlayer is told that every media file
 * exists, as it knows none until it is told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricHost {
	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
	private final List<Throwable> threadFailures = new ArrayList<>();

	@Before
	public void setUpHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> {
			failure.printStackTrace();
			synchronized (threadFailures) {
				threadFailures.add(failure);
			}
		});
	}

	/** Closes every screen, so its threads stop; a menu or game thread that died fails the test. */
	@After
	public void closeScreens() {
		for (int i = started.size() - 1; i >= 0; i--) close(started.get(i).get());
		synchronized (threadFailures) {
			if (!threadFailures.isEmpty()) throw new AssertionError("a screen's thread died", threadFailures.get(0));
		}
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/** The first start on a fresh install, then the licence state that a licensed install leaves. */
	void licensedInstall() {
		close(launch(launcherIntent()));
		prefs("firstTimeRun").edit().putBoolean("firstTimeBoolean", false).commit();
	}

	/** Starts the activity that the manifest gives the intent, as Android would. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T launch(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity serves " + intent, info);
		try {
			Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			started.add(controller);
			return controller.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts a game screen and waits until its game thread has built the map and the HUD. */
	<T extends GameCore> T play(Intent intent) {
		T game = launch(intent);
		waitFor("the game to start", () -> !game.initializing && game.hardpointButton6 != null && game.gameCounter > 0);
		return game;
	}

	/** Runs the action while the activity is paused, as when it leaves the screen for a moment. */
	void whilePaused(Activity activity, Runnable action) {
		for (ActivityController<? extends Activity> c : started) {
			if (c.get() == activity) {
				c.pause();
				action.run();
				c.resume();
			}
		}
	}

	/** The entity of that type in the HUD square (0,0). */
	static BasicEntity hud(GameCore game, String type) {
		BasicEntity[] found = new BasicEntity[1];
		waitFor(type, () -> {
			for (BasicEntity e : game.map.getGridSquare(0, 0).getEntityArrayList()) {
				if (e.getEntityType().equals(type)) found[0] = e;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Touches the HUD entity of that type at its centre. */
	static void press(GameCore game, String type) {
		BasicEntity e = hud(game, type);
		tap(game, e.getX(), e.getY());
	}

	/** Pages through every queued dialogue with the NEXT button. */
	static void readDialogues(GameCore game) {
		waitFor("a dialogue", () -> !game.dialogueList.isEmpty());
		while (!game.dialogueList.isEmpty()) press(game, "ui_dialogueNextButton");
		waitFor("the game to go on", () -> !game.dialogueShowing && game.playerCanTurn);
	}

	/** Starts a mission as the missions list starts it, through the act's splash screen where it has one. */
	<T extends GameCore> T playFromMissionsList(String mission) {
		if (prefs("firstTimeRun").getBoolean("firstTimeBoolean", true)) licensedInstall();
		prefs("missions").edit().putBoolean(mission, true).commit();
		prefs("lastSelectedMission").edit().putString("lastSelectedMission", mission).commit();
		MissionsActivity missions = launch(new Intent("evrotra.apps.p7ghoul.evrotra.MISSIONSACTIVITY"));
		tap(missions, "ui_activity_missions_launch_button");
		Intent intent = nextStarted(missions);
		close(missions);
		if (intent.getAction().endsWith("SPLASHSCREENACTIVITY")) {
			Activity splash = launch(intent);
			sleep(1600);
			tap(splash, 10, 10);
			intent = nextStarted(splash);
			close(splash);
		}
		return play(intent);
	}

	/** Runs the game clock ahead by that much game time, as the frames would: TickTimer counts 25 a tick. */
	void fastForward(GameCore game, int gameTime) {
		whilePaused(game, () -> {
			for (int i = 0; i < gameTime / 25; i++) game.map.updateGameTicks();
		});
	}

	/** Puts the player's ship on the square at these map-file coordinates, as the game's own teleports do. */
	void moveTo(GameCore game, int x, int y) {
		whilePaused(game, () -> game.player.setMapGridLocation(new GridPoint(game.map.getMapBuffer() + x, game.map.getMapBuffer() + y)));
	}

	/** Shoots down, through the game's own call, everything the player's side may shoot at now; the game loop then destroys them. */
	void destroyPlayerTargets(GameCore game) {
		whilePaused(game, () -> {
			for (BasicEntity e : new ArrayList<>(game.map.getTargetList("pr"))) {
				if (!e.getIsDead()) e.actionHasBeenShot("pr", e.getCurrentHealth(), true);
			}
		});
	}

	/**
	 * Plays on until the mission is won: reads every dialogue and shoots down whatever the player
	 * may shoot, as a player who never misses would. The won game is then closed, as Android
	 * closes a finished activity.
	 */
	void fightToVictory(GameCore game) {
		long end = System.currentTimeMillis() + 60000;
		while (!game.isFinishing()) {
			if (System.currentTimeMillis() > end) fail("no victory; objective: " + game.currentObjective);
			if (!game.dialogueList.isEmpty()) press(game, "ui_dialogueNextButton");
			else destroyPlayerTargets(game);
			sleep(200);
		}
		close(game);
		assertEquals("evrotra.apps.p7ghoul.evrotra.VICTORYACTIVITY", nextStarted(game).getAction());
	}

	/** Plays on, reading every dialogue, until the condition holds; cinematics run longer than waitFor waits. */
	static void playUntil(String what, GameCore game, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 120000;
		while (!fenced(condition)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			if (!game.dialogueList.isEmpty()) press(game, "ui_dialogueNextButton");
			sleep(200);
		}
	}

	/** Every entity on the map whose type starts so, looked up while the game thread stands still. */
	List<BasicEntity> entities(GameCore game, String typePrefix) {
		List<BasicEntity> found = new ArrayList<>();
		whilePaused(game, () -> {
			for (int x = 0; x < game.map.getMapSize().getX(); x++) {
				for (int y = 0; y < game.map.getMapSize().getY(); y++) {
					for (BasicEntity e : game.map.getGridSquare(x, y).getEntityArrayList()) {
						if (e.getEntityType().startsWith(typePrefix)) found.add(e);
					}
				}
			}
		});
		return found;
	}

	/** The mission a victory unlocked and selected in the missions list. */
	static void assertNextMission(String mission) {
		assertTrue(prefs("missions").getBoolean(mission, false));
		assertEquals(mission, prefs("lastSelectedMission").getString("lastSelectedMission", ""));
	}

	/** The intent the activity started last; fails if it started none. */
	static Intent nextStarted(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		return next;
	}

	/** Follows the intent the activity started last. */
	<T extends Activity> T follow(Activity from) {
		return launch(nextStarted(from));
	}

	void close(Activity activity) {
		for (ActivityController<? extends Activity> c : started) {
			if (c.get() == activity && !activity.isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
	}

	/** Runs the main looper and lets other threads work until the condition holds. */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		// The game's fields are plain: the fence makes each check read what the other threads wrote.
		while (!fenced(condition)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			sleep(10);
		}
	}

	private static boolean fenced(BooleanSupplier condition) {
		VarHandle.fullFence();
		return condition.getAsBoolean();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle();
	}

	/** A finger put down and lifted at (x, y), dispatched as the window would. */
	static void tap(Activity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		activity.dispatchTouchEvent(up);
		idle();
	}

	/** The menu entity of that type, once the menu thread has built the screen. */
	static BasicMenuActivity.MenuEntity entity(BasicMenuActivity menu, String type) {
		BasicMenuActivity.MenuEntity[] found = new BasicMenuActivity.MenuEntity[1];
		waitFor(type, () -> {
			if (!menu.initializing) {
				for (BasicMenuActivity.MenuEntity e : menu.entityList) {
					if (e.getEntityType().equals(type)) found[0] = e;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Touches the menu entity of that type at its centre. */
	static void tap(BasicMenuActivity menu, String type) {
		BasicMenuActivity.MenuEntity e = entity(menu, type);
		tap(menu, e.getX(), e.getY());
	}
}
