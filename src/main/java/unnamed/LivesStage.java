package unnamed;

public class LivesStage extends CountdownBanner
{
	public LivesStage()
	{
		super(24, 1, 26, 3.0f);
	}
	
	public void activate()
	{
		// Best is decremented before choosing the count. 0 or less gives 17, 1 gives 25, anything
		// else gives 26. The count must be set before super.activate runs.
		Leaderboard.getInstance().setBest(Leaderboard.getInstance().getBest() - 1);

		if (Leaderboard.getInstance().getBest() <= 0)
		{
			count = 17;
		}
		else if (Leaderboard.getInstance().getBest() <= 1)
		{
			count = 25;
		}
		else
		{
			count = 26;
		}
		super.activate();
	}
}
