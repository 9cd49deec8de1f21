/*
 * Ends a wave game when the map reports no enemies: the first such call records the time and
 * checks achievements, and once more than 2000 has elapsed it shows the victory splash and
 * finishes.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;

public class WaveMode extends GameCore {
	//Mission vars
	private boolean playerWins = false;
	private Timer playerEventTimer = new Timer();
	
	@Override
	public void loadPlayerShip() {
		super.loadPlayerShip();
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c) {
		//If there are no enemies remaining then player wins
		if (!map.checkForEnemies() && !playerWins) {
			playerWins = true;
			playerEventTimer.storeTime();
			checkAchievements();
		}
		
		if (playerWins && playerEventTimer.getElapsed() > 2000) {
			victorySplash("");
			finish();
		}
		
		super.checkConditionsForEvents(c);
	}
}
