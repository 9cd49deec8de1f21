package evrotra.apps.p7ghoul.evrotra;

/**
 * Act 1 Mission 3. Won on the wave-mode rule, once no enemy is left on the map; the victory
 * unlocks and selects the next mission.
 */
public class Act1Mission3Activity extends WaveMode {
	@Override
	public void victorySplash(String unlockMessage) {
		unlockMission("act1_mission4");
		setNextMission("act1_mission4");
		super.victorySplash(unlockMessage);
	}
}
