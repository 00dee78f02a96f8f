package unnamed;

public class ClearStage extends CountdownBanner
{
	public ClearStage()
	{
		super(25, 28, 25, 3.0f);
	}

	public void deactivate()
	{
		// Restart game
		MainCanvas.getInstance().stopGame();
		MainCanvas.getInstance().startGame();

		super.deactivate();
	}
}
