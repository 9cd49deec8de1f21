/*
 * Measures time in game ticks supplied by the caller instead of the wall clock. Elapsed ticks are
 * multiplied by tickSize, so at 25 per tick, 40 ticks give 1000. storeTime moves only the
 * restartable mark, never the lifetime start.
 */
package evrotra.apps.p7ghoul.evrotra;

public class TickTimer {

	private int tickSize;
	private int storedTicks;
	private int lifeTimeStartTicks;
	
	public TickTimer(int startTick, int tickTime) {
		storedTicks = startTick;
		lifeTimeStartTicks = startTick;
		tickSize = tickTime;
	}
	
	public void storeTime(int ticks) {
		storedTicks = ticks;
	}
	
	public long getElapsedTicks(int ticks) {
		return ticks - storedTicks;
	}
	
	public long getElapsed(int ticks) {
		return (ticks - storedTicks) * tickSize;
	}
	
	public long getLifeElapsed(int ticks) {
		return (ticks - lifeTimeStartTicks) * tickSize;
	}
	
}
