/*
 * Countdown banner whose deactivation stops and restarts the game, then runs the base
 * deactivation.
 */
package unnamed;

public class TwoMoreAttemptsBanner extends CountdownBanner
{
	public TwoMoreAttemptsBanner()
	{
		super(26, 28, 24, 3.0f);
	}

	public void deactivate()
	{
		// Restart game
		MainCanvas.getInstance().stopGame();
		MainCanvas.getInstance().startGame();

		super.deactivate();
	}
}
