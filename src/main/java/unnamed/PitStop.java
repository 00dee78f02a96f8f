package unnamed;

/**
 * Pit stop screen that halts the car controller and freezes the race timer while shown.
 */
public class PitStop extends TimedScreen {
	public PitStop() {
		super(40, -1, true);
	}
	
	@Override
	public boolean onKey2(int key) {
		// Keys 30 and 31 are consumed; any other key returns false.
		if (key == 30 || key == 31)
			return true;
		return false;
	}
	
	@Override
	public void setup() {
		GameClock.getInstance().getController().resume();
		GameTimer.getInstance().pause();
	}
	
	@Override
	public void teardown() {
		// Resumes the timer that setup paused.
		GameTimer.getInstance().resume();
	}
}
