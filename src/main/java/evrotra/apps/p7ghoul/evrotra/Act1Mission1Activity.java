package evrotra.apps.p7ghoul.evrotra;

/**
 * Act 1 Mission 1. Won on the wave-mode rule, once no enemy is left on the map; the victory
 * unlocks and selects the next mission.
 */
public class Act1Mission1Activity extends WaveMode {
	@Override
	public void victorySplash(String unlockMessage) {
		unlockMission("act1_mission2");
		setNextMission("act1_mission2");
		super.victorySplash(unlockMessage);
	}
}
