package unnamed;

/**
 * Shown before every level: one of the riding tips, picked at random. Any of the keys that close
 * a screen goes on to the level load.
 */
public class HelpScreen extends Screen
{
	public boolean handlesState(int state)
	{
		return state == 19;
	}

	public void activate()
	{
		super.setBounds(new Bounds(GameScreen.getInstance().getActiveArea()));
		super.setText(StringBundle.getCurrent().getString(21 + RandomSource.getInstance().nextInt(2)));
		super.activate();
	}

	public boolean canClose()
	{
		GameScreen.getInstance().resetTo(13);
		return false;
	}

	public boolean isPausable()
	{
		GameScreen.getInstance().resetTo(13);
		return false;
	}
}
