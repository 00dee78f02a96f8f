package unnamed;

/**
 * Pit stop screen that halts the car controller and freezes the race timer while shown.
 */
public class PitStop extends TimedScreen {
	public PitStop() {
		super(40, -1, true);
	}
	
	@Override
	public boolean handlesState(int state) {
		// States 30 and 31 are consumed; any other state returns false.
		if (state == 30 || state == 31)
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
