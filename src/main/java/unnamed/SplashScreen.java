package unnamed;

public class SplashScreen extends CountdownBanner
{
	public SplashScreen()
	{
		// "Well done!" when the stunt meter fills or the main event is cleared, then the level
		// complete screen.
		super(27, 9, 27, 3.0f);
	}
}
