/*
 * Plays each Act 4 mission and the bonus mission from the missions list: each test waits on an
 * objective text, plays the mission to victory, then checks the next mission and the ship and
 * achievement flags in the preferences. Mission seven is won by direct damage instead. Its victory
 * intent is then followed by hand through the victory screen and the epilogue into the credits,
 * which run as a mission of their own; their end unlocks the bonus mission.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;

public class ActFourMissionsTest extends RobolectricHost {

	/** Watches the cinematic, deals the cloud eater its 400 damage over its five sections, and returns the intent its victory starts. */
	private Intent winMissionSeven(GameCore mission) {
		// The dialogue list fills once the cinematic starts. Waiting for that first means the
		// empty list in the next condition marks the cinematic as over, not as still to come.
		waitFor("the cinematic", () -> !mission.dialogueList.isEmpty());
		playUntil("the objective", mission, () -> mission.currentObjective.equals("DESTROY THE CLOUD EATER") && mission.dialogueList.isEmpty());
		List<BasicEntity> sections = entities(mission, "cloud_eater_");
		// Sections are found by type prefix. Five of them at 80 damage each make the 400 in all.
		assertEquals(5, sections.size());
		whilePaused(mission, () -> {
			// actionHasBeenShot is the call damageInGrid makes on a hit, so each section applies
			// its own rules for the "pr" faction and counts the shot as the player's.
			for (BasicEntity section : sections) section.actionHasBeenShot("pr", 80, true);
		});
		playUntil("the victory", mission, mission::isFinishing);
		// The intent is returned so the caller can check its splash text and launch the victory
		// screen from it.
		Intent victory = nextStarted(mission);
		assertEquals("evrotra.apps.p7ghoul.evrotra.VICTORYLASTACTIVITY", victory.getAction());
		return victory;
	}

	/** Plays the four scenes, fast-forwarding their tick waits, until the credits close. */
	private void watchTheCredits(GameCore credits) {
		waitFor("the first credits", () -> credits.creditsText.startsWith("Game Design"));
		// A scene change shows only as a new map tile set, so the waits key on getTileSet.
		playUntil("the second scene", credits, () -> credits.map.getTileSet().equals("grave_yard"));
		fastForward(credits, 24000);
		playUntil("the fourth scene", credits, () -> credits.map.getTileSet().equals("purple_gardens"));
		fastForward(credits, 19000);
		playUntil("the credits to end", credits, credits::isFinishing);
	}

	@Test
	public void missionOneIsWonByDestroyingEveryVermeerWave() {
		GameCore mission = playFromMissionsList("act4_mission1");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY THE VERMEER"));
		fightToVictory(mission);
		assertNextMission("act4_mission2");
	}

	@Test
	public void missionTwoIsWonByDefendingTheWallAgainstEverySavage() {
		GameCore mission = playFromMissionsList("act4_mission2");
		waitFor("the objective", () -> mission.currentObjective.equals("DEFEND THE WALL"));
		fightToVictory(mission);
		assertNextMission("act4_mission3");
		assertTrue(prefs("ships").getBoolean("sv_stinger", false));
	}

	@Test
	public void missionThreeIsWonByDestroyingTheCruiserThenTheBattleshipAndTheirEscorts() {
		GameCore mission = playFromMissionsList("act4_mission3");
		waitFor("the objective", () -> mission.currentObjective.equals("DEFEND THE WALL"));
		fightToVictory(mission);
		assertNextMission("act4_mission4");
	}

	@Test
	public void missionFourIsWonByStoppingTheFourDenshipsAndTheirEscorts() {
		GameCore mission = playFromMissionsList("act4_mission4");
		waitFor("the objective", () -> mission.currentObjective.equals("STOP THE DENSHIPS FROM REACHING THE WALL (0/4)"));
		fightToVictory(mission);
		assertNextMission("act4_mission5");
		assertTrue(prefs("ships").getBoolean("rf_phantom", false));
		assertTrue(prefs("achievements").getBoolean("achiev_12_unlock_every_royal", false));
	}

	@Test
	public void missionFiveIsWonByDestroyingTheCommandShipAndItsWavesAfterTheCinematic() {
		GameCore mission = playFromMissionsList("act4_mission5");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY SAVAGE COMMAND SHIP"));
		fightToVictory(mission);
		assertNextMission("act4_mission6");
	}

	@Test
	public void missionSixIsWonByDestroyingBothCommandShipsAndTheirStingers() {
		GameCore mission = playFromMissionsList("act4_mission6");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY SAVAGE COMMAND SHIPS (0/2)"));
		fightToVictory(mission);
		assertNextMission("act4_mission7");
	}

	@Test
	public void missionSevenIsWonByDamagingTheCloudEaterAndEndsTheCampaignThroughTheEpilogueInTheCredits() {
		GameCore mission = playFromMissionsList("act4_mission7");
		Intent victoryIntent = winMissionSeven(mission);
		// The mission is closed before the unlock is checked and before the victory screen is
		// launched from the saved intent.
		close(mission);
		assertNextMission("credits_mission");
		assertTrue(prefs("ships").getBoolean("sv_cruiser", false));
		assertTrue(prefs("achievements").getBoolean("achiev_5_finish_act_4", false));
		assertTrue(prefs("achievements").getBoolean("achiev_13_unlock_every_savage", false));
		// The splash names the ship this victory unlocks, the same one as the sv_cruiser flag
		// above.
		assertEquals("NEW SHIP UNLOCKED!\n\nSAVAGE CRUISER", victoryIntent.getStringExtra("splashText"));
		VictoryLastActivity victory = launch(victoryIntent);
		// Each step sleeps before it taps. The click on the splash view's second child comes
		// first, then a tap at (10,10) moves on.
		sleep(1600);
		victory.splashTextView.getChildAt(1).performClick();
		tap(victory, 10, 10);
		SplashScreenLastActivity epilogue = follow(victory);
		// Three taps page through the epilogue. Its next intent must open the credits mission on
		// map_credits.
		for (int page = 0; page < 3; page++) {
			sleep(1600);
			tap(epilogue, 10, 10);
		}
		Intent intent = nextStarted(epilogue);
		assertEquals("evrotra.apps.p7ghoul.evrotra.CREDITSMISSIONACTIVITY", intent.getAction());
		assertEquals("map_credits", intent.getStringExtra("mapName"));
		close(epilogue);
		watchTheCredits(play(intent));
		assertNextMission("bonus_mission_1");
	}

	@Test
	public void bonusMissionIsWonByReachingTheWayOutOfTheGardens() {
		GameCore bonus = playFromMissionsList("bonus_mission_1");
		waitFor("the objective", () -> bonus.currentObjective.equals("NAVIGATE OUT OF THE PURPLE GARDENS"));
		readDialogues(bonus);
		// The player is sent to the way-out square before the last fight.
		moveTo(bonus, 17, 47);
		fightToVictory(bonus);
		// After the bonus mission, the mission set as next is act1_mission3.
		assertNextMission("act1_mission3");
		assertTrue(prefs("ships").getBoolean("vc_guard", false));
	}
}
