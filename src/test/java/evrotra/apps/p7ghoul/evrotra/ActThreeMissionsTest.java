/*
 * Plays Act 3's six missions. Each test waits on the opening objective, drives the mission to
 * victory and checks the next mission and the hardpoints, ships and achievements granted.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ActThreeMissionsTest extends RobolectricHost {

	@Test
	public void missionOneIsWonByDestroyingThePatrolThatTheTriggerRowBrings() {
		GameCore mission = playFromMissionsList("act3_mission1");
		waitFor("the objective", () -> mission.currentObjective.equals("SEARCH THE AREA"));
		readDialogues(mission);
		// Moving to (6,11) reaches the trigger row, and the objective then turns to the patrol.
		moveTo(mission, 6, 11);
		waitFor("the patrol", () -> mission.currentObjective.equals("DESTROY THE SAVAGE PATROL"));
		fightToVictory(mission);
		assertNextMission("act3_mission2");
		assertTrue(prefs("hardpoints").getBoolean("buckshot_3", false));
	}

	@Test
	public void missionTwoIsWonByDestroyingBothSavageWaves() {
		GameCore mission = playFromMissionsList("act3_mission2");
		waitFor("the objective", () -> mission.currentObjective.equals("DEFEAT THE SAVAGE PATROL"));
		fightToVictory(mission);
		assertNextMission("act3_mission3");
		assertTrue(prefs("ships").getBoolean("sv_scavenger", false));
	}

	@Test
	public void missionThreeIsWonByDestroyingTheBattlecruisersAndTheirEscorts() {
		GameCore mission = playFromMissionsList("act3_mission3");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY SAVAGE BATTLECRUISERS (0/2)"));
		fightToVictory(mission);
		assertNextMission("act3_mission4");
	}

	@Test
	public void missionFourIsWonBySurvivingUntilTheFortressFalls() {
		GameCore mission = playFromMissionsList("act3_mission4");
		waitFor("the objective", () -> mission.currentObjective.equals("SURVIVE"));
		// Mission four has no fight to win, so the loop steps time itself under a 90-second
		// wall-clock limit. Each pass advances a dialogue if one is showing, or else
		// fast-forwards, then sleeps; this repeats until the activity finishes.
		long end = System.currentTimeMillis() + 90000;
		while (!mission.isFinishing()) {
			if (System.currentTimeMillis() > end) fail("no victory");
			if (!mission.dialogueList.isEmpty()) press(mission, "ui_dialogueNextButton");
			else fastForward(mission, 1400);
			sleep(200);
		}
		// Surviving ends in the ordinary victory screen, not the last one.
		assertEquals("evrotra.apps.p7ghoul.evrotra.VICTORYACTIVITY", nextStarted(mission).getAction());
		assertNextMission("act3_mission5");
	}

	@Test
	public void missionFiveIsWonBySurvivingThenMeetingTheRoyalsAndDestroyingTheSavages() {
		GameCore mission = playFromMissionsList("act3_mission5");
		waitFor("the objective", () -> mission.currentObjective.equals("SURVIVE"));
		readDialogues(mission);
		fastForward(mission, 41000);
		readDialogues(mission);
		// The first rf_broadside entity stands for the royals; the player is sent next to it.
		BasicEntity royals = entities(mission, "rf_broadside").get(0);
		int buffer = mission.map.getMapBuffer();
		// The broadside's grid square includes the map buffer, which is taken off for moveTo, and
		// the +1 picks the row below it. With buffer 3 and the broadside at (20,15), the point is
		// (17,13).
		moveTo(mission, royals.getGridX() - buffer, royals.getGridY() - buffer + 1);
		waitFor("the royals", () -> mission.currentObjective.equals("DEFEAT THE SAVAGES"));
		fightToVictory(mission);
		assertNextMission("act3_mission6");
		assertTrue(prefs("hardpoints").getBoolean("cannon_3", false));
	}

	@Test
	public void missionSixIsWonByDestroyingThreeVermeerWavesAndEndsTheAct() {
		GameCore mission = playFromMissionsList("act3_mission6");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY THE VERMEER"));
		fightToVictory(mission);
		assertNextMission("act4_mission1");
		assertTrue(prefs("ships").getBoolean("rf_hammer", false));
		assertTrue(prefs("achievements").getBoolean("achiev_4_finish_act_3", false));
	}
}
