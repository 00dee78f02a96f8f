/*
 * End screen for state 16. Activation unlocks the instant game, records the total score in the
 * leaderboard, and shows string 14 of the current bundle inside the active area with a 3, 10
 * slider. Closing and pausing both reset the state stack to 1, push 6 and then 8, and return
 * false.
 */
package unnamed;

public class ExitScreen extends Screen {
	/**
	 * Only state 16 is handled here.
	 */
	public boolean handlesState(int state)
	{
		return state == 16;
	}

	public void activate()
	{
		Leaderboard.getInstance().setInstantGameUnlocked(true);
		
		Leaderboard.getInstance().insertScore( Leaderboard.getInstance().getTotalScore() );
		
		Bounds a = new Bounds( GameScreen.getInstance().getActiveArea() );
		// A second copy keeps the slider's rectangle separate from the one the screen insets.
		Bounds b = new Bounds( GameScreen.getInstance().getActiveArea() );
		
		SliderIndicator slider = new SliderIndicator(b, 3, 10);
		
		super.setBounds(a);
		super.setSlider(slider);
		
		// Must be set before setText, which substitutes %totalScore at call time.
		super.setReplacement("totalScore", String.valueOf( Leaderboard.getInstance().getTotalScore() ));
		super.setText( StringBundle.getCurrent().getString(14) );
		
		super.activate();
	}

	public boolean canClose()
	{		
		// Closing resets to state 1, then pushes state 6, then state 8, and returns false.
		GameScreen.getInstance().resetTo(1);
		GameScreen.getInstance().pushState(6);
		GameScreen.getInstance().pushState(8);
		
		return false;
	}

	public boolean isPausable()
	{
		GameScreen.getInstance().resetTo(1);
		GameScreen.getInstance().pushState(6);
		GameScreen.getInstance().pushState(8);
		
		return false;
	}
}
