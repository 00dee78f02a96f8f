package unnamed;

public class TimeUpBanner extends CountdownBanner
{
	public TimeUpBanner()
	{
		super(24, 1, 26, 3.0f);
	}
	
	public void activate()
	{
		// A life is taken before choosing the next state. 0 or less gives 17, 1 gives 25, anything
		// else gives 26. The next state must be set before super.activate runs.
		Leaderboard.getInstance().setLivesLeft(Leaderboard.getInstance().getLivesLeft() - 1);

		if (Leaderboard.getInstance().getLivesLeft() <= 0)
		{
			nextState = 17;
		}
		else if (Leaderboard.getInstance().getLivesLeft() <= 1)
		{
			nextState = 25;
		}
		else
		{
			nextState = 26;
		}
		super.activate();
	}
}
