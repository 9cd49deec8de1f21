/*
 * A wall-clock stopwatch in milliseconds. getElapsed counts from the last storeTime (or from
 * construction), while getLifeElapsed always counts from construction.
 */
package evrotra.apps.p7ghoul.evrotra;

public class Timer {
	
	private long storedTime;
	private long lifeTimeStart;
	
	public Timer() {
		storedTime = System.currentTimeMillis();
		lifeTimeStart = System.currentTimeMillis();
	}
	
	public void storeTime() {
		storedTime = System.currentTimeMillis();
	}
	
	public long getElapsed() {
		return System.currentTimeMillis() - storedTime;
	}
	
	public long getLifeElapsed() {
		return System.currentTimeMillis() - lifeTimeStart;
	}
	
}
