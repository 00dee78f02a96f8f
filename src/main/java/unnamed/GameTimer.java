/*
 * Measures game time as wall-clock time since reset minus the time spent paused. Pauses nest, and
 * only the outermost pause and resume freeze and restart the clock. getTick returns the value
 * captured by the last update or pause.
 */
package unnamed;

public class GameTimer {
	private static GameTimer INSTANCE = new GameTimer();
	private long startTime;
	private int lastTick;
	private int pauseDepth;
	private int pausedTotal;
	private int frozenTime;
	private int pauseStart;
	
	public static GameTimer getInstance() {
		return INSTANCE;
	}
	
	public void reset() {
		startTime = System.currentTimeMillis();
		pausedTotal = 0;
		frozenTime = 0;
		pauseDepth = 0;
		lastTick = 0;
	}
	
	public void onIdle() {
	}
	
	public void update() {
		lastTick = elapsedMillis();
	}
	
	public int getTick() {
		return lastTick;
	}
	
	public int elapsedMillis() {
		if(pauseDepth > 0) return frozenTime;
		else return (int)(System.currentTimeMillis() - startTime - pausedTotal);
	}
	
	public int now() {
		return (int)System.currentTimeMillis();
	}
	
	public void pause() {
		if(pauseDepth == 0) {
			frozenTime = elapsedMillis();
			pauseStart = now();
			lastTick = frozenTime;
		}
		pauseDepth++;
	}
	
	public void resume() {
		pauseDepth--;
		if(pauseDepth == 0) {
			// Example: reset at 1000, pause at 3000 and resume at 5000 give an elapsed time of
			// 3000 at wall time 6000.
			pausedTotal += now() - pauseStart;
		}
	}
	
	public boolean isPaused() {
		return pauseDepth > 0;
	}
}
