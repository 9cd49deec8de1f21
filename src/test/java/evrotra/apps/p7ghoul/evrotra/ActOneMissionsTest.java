/*
 * Plays Act 1's missions in order. Each test wins one mission, then checks which mission was
 * unlocked next and any ship, hardpoint or achievement the victory grants.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActOneMissionsTest extends RobolectricHost {

	@Test
	public void missionsOneToFourAreWonOnceNoEnemyIsLeftAndEachUnlocksTheNext() {
		// Missions one to four share one win rule, so one loop covers them. Each Act1MissionN
		// victory unlocks and selects mission N+1; for example, m = 4 expects act1_mission5.
		for (int m = 1; m <= 4; m++) {
			GameCore mission = playFromMissionsList("act1_mission" + m);
			// The win rule is "no enemy left", so checkForEnemies must be true first; a map that
			// started empty would be won without a fight.
			assertTrue("the map's enemies are there", mission.map.checkForEnemies());
			fightToVictory(mission);
			assertNextMission("act1_mission" + (m + 1));
		}
	}

	@Test
	public void missionFiveIsWonByReachingTheCommandShipAndDestroyingIt() {
		GameCore mission = playFromMissionsList("act1_mission5");
		waitFor("the objective", () -> mission.currentObjective.equals("FIND THE PROCESSING FACILITY"));
		readDialogues(mission);
		moveTo(mission, 8, 9);
		fightToVictory(mission);
		assertNextMission("act1_mission6");
		assertTrue(prefs("hardpoints").getBoolean("buckshot_2", false));
	}

	@Test
	public void missionSixIsWonBySurvivingTheSavagesAfterTheTwoCinematics() {
		GameCore mission = playFromMissionsList("act1_mission6");
		waitFor("the objective", () -> mission.currentObjective.equals("FIND THE VERMEER BASE"));
		readDialogues(mission);
		moveTo(mission, 4, 7);
		waitFor("the first cinematic", () -> mission.dialogueList.isEmpty() == false);
		readDialogues(mission);
		moveTo(mission, 12, 11);
		waitFor("the second cinematic", () -> mission.currentObjective.startsWith("SURVIVE FOR"));
		// Skips the wait of the survival objective before the last fight.
		fastForward(mission, 121000);
		fightToVictory(mission);
		assertNextMission("act1_mission7");
		assertTrue(prefs("hardpoints").getBoolean("mine", false));
		assertTrue(prefs("ships").getBoolean("pr_ross", false));
	}

	@Test
	public void missionSevenIsWonByDestroyingTheVermeerAndTheSavagesAndEndsTheAct() {
		GameCore mission = playFromMissionsList("act1_mission7");
		fightToVictory(mission);
		assertNextMission("act2_mission1");
		assertTrue(prefs("ships").getBoolean("sv_seeker", false));
		assertTrue(prefs("achievements").getBoolean("achiev_2_finish_act_1", false));
	}
}
