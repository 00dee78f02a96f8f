package unnamed;

/**
 * Told when the game is paused and resumed.
 */
public interface PauseListener {
	public void onPause();
	public void onResume();
}
