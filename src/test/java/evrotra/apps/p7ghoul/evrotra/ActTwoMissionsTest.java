/*
 * Plays Act 2's twelve missions in order. Most tests read the dialogues, wait on an objective text
 * and fight to victory. Some speed a mission up instead, either by shooting its targets through
 * actionHasBeenShot (the call damageInGrid uses on a hit) or by fast-forwarding timed phases. Each
 * test then checks the next mission and the ship, hardpoint or achievement flags the victory sets
 * in the preferences.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActTwoMissionsTest extends RobolectricHost {

	/**
	 * A flag the game never wrote reads as false here, so the check fails.
	 */
	private static boolean granted(String prefsName, String key) {
		return prefs(prefsName).getBoolean(key, false);
	}

	/** Shoots, through the game's own call, the living player targets of that type for that much damage each. */
	private void shoot(GameCore game, String typePrefix, int damage) {
		whilePaused(game, () -> {
			// Walks a copy because getTargetList returns the live list, which addEntityToGrid and
			// updateEntities change. Dead entities and other types are skipped, so each living
			// match is shot once.
			for (BasicEntity e : new ArrayList<>(game.map.getTargetList("pr"))) {
				if (!e.getIsDead() && e.getEntityType().startsWith(typePrefix)) e.actionHasBeenShot("pr", damage, true);
			}
		});
	}

	/** Shoots down every living player target but one, as a player who kills them one at a time passes through. */
	private void destroyAllButOne(GameCore game) {
		whilePaused(game, () -> {
			List<BasicEntity> living = new ArrayList<>();
			// Needs at least one living target, since subList(1, size) throws on an empty list.
			// With four living, the last three are shot for their full current health and the
			// first is left.
			for (BasicEntity e : game.map.getTargetList("pr")) if (!e.getIsDead()) living.add(e);
			for (BasicEntity e : living.subList(1, living.size())) e.actionHasBeenShot("pr", e.getCurrentHealth(), true);
		});
	}

	@Test
	public void missionOneIsWonByDefendingTheCloudEaterThroughBothWaves() {
		GameCore mission = playFromMissionsList("act2_mission1");
		// A gameCounter past 2 marks the intro as under way before the first fast-forward.
		waitFor("the intro cinematic", () -> mission.gameCounter > 2);
		fastForward(mission, 6000);
		readDialogues(mission);
		fastForward(mission, 4000);
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.equals("DEFEND THE CLOUD EATER"));
		fightToVictory(mission);
		assertNextMission("act2_mission2");
		assertTrue(granted("hardpoints", "side_thruster"));
	}

	@Test
	public void missionTwoIsWonByClearingTheReinforcementsWhileLeoAndSummerLive() {
		GameCore mission = playFromMissionsList("act2_mission2");
		readDialogues(mission);
		// Two separate rounds of dialogue come before the objective.
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.equals("LEO AND SUMMER MUST SURVIVE"));
		fightToVictory(mission);
		assertNextMission("act2_mission3");
		assertTrue(granted("ships", "pr_nova"));
	}

	@Test
	public void missionThreeIsWonByDestroyingTheBattleshipAndItsEscorts() {
		GameCore mission = playFromMissionsList("act2_mission3");
		readDialogues(mission);
		fastForward(mission, 7000);
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY THE BATTLESHIP"));
		fightToVictory(mission);
		assertNextMission("act2_mission4");
	}

	@Test
	public void missionFourIsWonByDestroyingAllSevenEmplacements() {
		GameCore mission = playFromMissionsList("act2_mission4");
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY WEAPON EMPLACEMENTS (0/7)"));
		moveTo(mission, 19, 5);
		fightToVictory(mission);
		// The counter must read 7/7, so the fight destroyed every emplacement before the victory.
		assertEquals("DESTROY WEAPON EMPLACEMENTS (7/7)", mission.currentObjective);
		assertNextMission("act2_mission5");
		assertTrue(granted("ships", "pr_shoemaker"));
	}

	@Test
	public void missionFiveIsWonByHoldingTheSiloThroughFiveWaves() {
		GameCore mission = playFromMissionsList("act2_mission5");
		readDialogues(mission);
		for (int wave = 1; wave <= 4; wave++) {
			String objective = "DEFEND THE SILO (WAVE " + wave + "/5)";
			waitFor("wave " + wave, () -> mission.currentObjective.equals(objective));
			// Waves one and two are wiped out. Waves three and four are each left with one living
			// target, as a player killing them in turn would pass through that state.
			if (wave < 3) destroyPlayerTargets(mission);
			else destroyAllButOne(mission);
		}
		waitFor("wave 5", () -> mission.currentObjective.equals("DEFEND THE SILO (WAVE 5/5)"));
		fightToVictory(mission);
		assertNextMission("act2_mission6");
		assertTrue(granted("hardpoints", "bomb"));
	}

	@Test
	public void missionSixIsWonByDealingTwoHundredDamageToTheNovaPulseInTime() {
		GameCore mission = playFromMissionsList("act2_mission6");
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.startsWith("DESTROY THE NOVA-PULSE (1:"));
		// Each living nova-pulse part takes 34 damage, fired as the player's.
		shoot(mission, "rf_nova_pulse_", 34);
		// The boss health bar going away marks the nova-pulse as fallen.
		waitFor("the nova-pulse to fall", () -> !mission.show_boss1_health);
		fightToVictory(mission);
		assertNextMission("act2_mission7");
	}

	@Test
	public void missionSevenIsWonBySurvivingTheEvacuation() {
		GameCore mission = playFromMissionsList("act2_mission7");
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.startsWith("DEFEND THE EVACUATING SHIPS (3:"));
		// Wave one is cleared, then time skips to when wave two's phantoms should be on the map.
		destroyPlayerTargets(mission);
		fastForward(mission, 31000);
		sleep(1000);
		// Counts the living rf_phantom entities after a second of real time; exactly 2 must be
		// alive.
		assertEquals("wave 2's phantoms come at 3:00", 2, entities(mission, "rf_phantom").stream().filter(e -> !e.getIsDead()).count());
		// The second skip runs out the evacuation timer before the last fight.
		fastForward(mission, 180000);
		fightToVictory(mission);
		assertNextMission("act2_mission8");
		assertTrue(granted("ships", "pr_yidilzi"));
		assertTrue(granted("achievements", "achiev_10_unlock_every_praught"));
	}

	@Test
	public void missionEightIsWonByDestroyingThePursuersWhileTheConvoyLives() {
		GameCore mission = playFromMissionsList("act2_mission8");
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.equals("3 TRANSPORTS MUST SURVIVE (8 REMAINING)"));
		fightToVictory(mission);
		assertNextMission("act2_mission9");
	}

	@Test
	public void missionNineIsWonByDestroyingTheCommandShip() {
		GameCore mission = playFromMissionsList("act2_mission9");
		readDialogues(mission);
		fastForward(mission, 3000);
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY THE COMMAND SHIP"));
		fightToVictory(mission);
		assertNextMission("act2_mission10");
		assertTrue(granted("ships", "rf_decree"));
	}

	@Test
	public void missionTenIsWonByDefeatingTheBroadsideAndAllReinforcements() {
		GameCore mission = playFromMissionsList("act2_mission10");
		readDialogues(mission);
		waitFor("the objective", () -> mission.currentObjective.startsWith("DEFEAT THE ROYAL REINFORCEMENTS ("));
		fightToVictory(mission);
		// The percentage must read 100% at the win, so every reinforcement was counted.
		assertEquals("DEFEAT THE ROYAL REINFORCEMENTS (100%)", mission.currentObjective);
		assertNextMission("act2_mission11");
	}

	@Test
	public void missionElevenIsWonByDestroyingTheConvoyAndTheSavages() {
		GameCore mission = playFromMissionsList("act2_mission11");
		readDialogues(mission);
		// Every target the player may shoot at the start is cleared first, and that brings in the
		// savages.
		destroyPlayerTargets(mission);
		waitFor("the savages", () -> mission.currentObjective.equals("DEFEAT THE SAVAGES"));
		fightToVictory(mission);
		assertNextMission("act2_mission12");
		assertTrue(granted("ships", "vc_cruiser"));
		assertTrue(granted("achievements", "achiev_11_unlock_every_vermeer"));
	}

	@Test
	public void missionTwelveIsWonByDestroyingTheFuelStationAndItsPatrolAndEndsTheAct() {
		GameCore mission = playFromMissionsList("act2_mission12");
		waitFor("the objective", () -> mission.currentObjective.equals("DESTROY FUEL STATION"));
		readDialogues(mission);
		// One point of damage to the fuel station is enough to bring the patrol objective.
		shoot(mission, "bg_vc_fuel_station", 1);
		waitFor("the patrol", () -> mission.currentObjective.equals("DEFEAT PATROL AND DESTROY FUEL STATION"));
		fightToVictory(mission);
		assertNextMission("act3_mission1");
		assertTrue(granted("hardpoints", "sniper"));
		assertTrue(granted("achievements", "achiev_3_finish_act_2"));
	}
}
