/*
 * Plays wave mode through the wave list. The chosen ship and wave are stored in preferences, and
 * the list's launch button starts that wave. Each test then wins or loses and asserts the
 * objectives shown, the next wave unlocked, ship unlocks, achievements and the endless wave's
 * record. dieIn kills the player and returns the splash text of the screen that follows.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class WaveModeTest extends RobolectricHost {

	/** Starts the wave the wave list has selected for the current ship, with its launch button. */
	private GameCore playSelectedWave() {
		// licensedInstall runs only while firstTimeBoolean reads true or is absent, so later calls
		// in the same test skip it once that flag is stored false.
		if (prefs("firstTimeRun").getBoolean("firstTimeBoolean", true)) licensedInstall();
		WaveModeActivity list = launch(new Intent("evrotra.apps.p7ghoul.evrotra.WAVEMODEACTIVITY"));
		tap(list, "ui_activity_wavemode_launch_button");
		Intent wave = nextStarted(list);
		// The list is closed before the wave plays, so each loop pass starts from a fresh list.
		close(list);
		return play(wave);
	}

	/**
	 * Progress is kept per ship, in a preferences file named after it: the wave is unlocked and
	 * selected there, and the ship is owned and made current.
	 */
	private static void select(String ship, String wave) {
		prefs("ships").edit().putBoolean(ship, true).commit();
		prefs("currentShip").edit().putString("currentShip", ship).commit();
		prefs(ship).edit().putBoolean(wave, true).putString("lastSelectedWave", wave).commit();
	}

	private static boolean achieved(String achievement) {
		return prefs("achievements").getBoolean(achievement, false);
	}

	@Test
	public void waveOneSendsItsGroupsOneByOneAndItsVictoryUnlocksWaveTwo() {
		GameCore wave = playSelectedWave();
		// Each of the five groups must stay for 300 ms without the objective advancing, so the
		// next group comes only after this one is destroyed.
		for (int group = 1; group <= 5; group++) {
			String objective = "Defeat Waves (" + group + "/5)";
			waitFor(objective, () -> wave.currentObjective.equals(objective));
			assertTrue(wave.map.playerTargetsRemaining() > 0);
			sleep(300);
			assertEquals("the next group waits for this one", objective, wave.currentObjective);
			destroyPlayerTargets(wave);
		}
		fightToVictory(wave);
		// Winning wave 1 with the frigate unlocks and selects wave 2 in the frigate's own file.
		assertTrue(prefs("pr_frigate").getBoolean("wave_2", false));
		assertEquals("wave_2", prefs("pr_frigate").getString("lastSelectedWave", ""));
		assertTrue(achieved("achiev_19_wave_1_finish"));
		assertTrue(achieved("achiev_24_wave_1_frigate"));
	}

	/** Waves 2 to 20 as a player meets them: each victory selects the next wave in the list. */
	@Test
	public void everyWaveIsWonInTurnWithItsAchievementsAndShips() {
		select("pr_frigate", "wave_2");
		for (int n = 2; n <= 20; n++) {
			GameCore wave = playSelectedWave();
			// Each wave is its own game class, Wave2 through Wave20.
			assertEquals("Wave" + n, wave.getClass().getSimpleName());
			fightToVictory(wave);
			assertEquals("wave_" + (n + 1), prefs("pr_frigate").getString("lastSelectedWave", ""));
			// Checked every wave, so confidence must appear exactly from wave 10 and
			// selfish_sister exactly at wave 20, never earlier.
			assertEquals("confidence", n >= 10, prefs("ships").getBoolean("confidence", false));
			assertEquals("selfish_sister", n >= 20, prefs("ships").getBoolean("selfish_sister", false));
		}
		assertTrue(prefs("pr_frigate").getBoolean("wave_21", false));
		assertTrue(achieved("achiev_20_wave_5_finish") && achieved("achiev_21_wave_10_finish")
				&& achieved("achiev_22_wave_15_finish") && achieved("achiev_23_wave_20_finish"));
		assertTrue(achieved("achiev_25_wave_5_frigate") && achieved("achiev_26_wave_10_frigate")
				&& achieved("achiev_27_wave_15_frigate") && achieved("achiev_28_wave_20_frigate"));
		assertTrue(achieved("achiev_109_selfish_sister"));
	}

	@Test
	public void aWaveFinishedWithAnotherShipGrantsThatShipsAchievementOnly() {
		select("vc_guard", "wave_1");
		GameCore wave = playSelectedWave();
		// The game reads its ship from the currentShip preference set by select.
		assertEquals("vc_guard", wave.playershipType);
		fightToVictory(wave);
		// Both the unlock and the achievement go only to the ship flown.
		assertTrue(prefs("vc_guard").getBoolean("wave_2", false));
		assertFalse(prefs("pr_frigate").getBoolean("wave_2", false));
		assertTrue(achieved("achiev_59_wave_1_guard"));
		assertFalse(achieved("achiev_24_wave_1_frigate"));
	}

	@Test
	public void theEndlessWaveKeepsSpawningAndSavesTheWaveReachedOnlyAsANewRecord() {
		select("pr_frigate", "wave_21");
		GameCore endless = playSelectedWave();
		// In the endless wave the objective counts groups up from 1, and destroying three groups
		// reaches wave 4.
		for (int group = 1; group <= 3; group++) {
			String objective = "Current Wave: " + group;
			waitFor(objective, () -> endless.currentObjective.equals(objective));
			destroyPlayerTargets(endless);
		}
		waitFor("wave 4", () -> endless.currentObjective.equals("Current Wave: 4"));
		assertEquals("NEW RECORD!\nYou reached wave 4!", dieIn(endless));
		assertEquals(4, prefs("achievements").getInt("achiev_max_waves_reached", 0));

		// The record is saved only when beaten: dying at wave 1 leaves 4 stored, and the splash
		// then omits NEW RECORD.
		GameCore again = playSelectedWave();
		waitFor("wave 1", () -> again.currentObjective.equals("Current Wave: 1"));
		assertEquals("You reached wave 1!", dieIn(again));
		assertEquals(4, prefs("achievements").getInt("achiev_max_waves_reached", 0));
	}

	/** Dies, waits for the wave's end and closes the game; returns the text of the screen it started. */
	private String dieIn(GameCore game) {
		// 1000 damage dealt while paused ends the run, and the loop then pages any end dialogue
		// until the game finishes, failing after 20 s.
		whilePaused(game, () -> game.player.actionHasBeenShot("vc", 1000, false));
		long end = System.currentTimeMillis() + 20000;
		while (!game.isFinishing()) {
			assertTrue("the wave did not end", System.currentTimeMillis() < end);
			if (!game.dialogueList.isEmpty()) press(game, "ui_dialogueNextButton");
			sleep(100);
		}
		close(game);
		// The screen started after the game carries its text in the splashText extra.
		return nextStarted(game).getStringExtra("splashText");
	}
}
