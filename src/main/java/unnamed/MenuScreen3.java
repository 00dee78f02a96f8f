package unnamed;

public class MenuScreen3 extends TimedScreen
{
    public MenuScreen3()
	{
        super(180, 20, true);
    }

    /**
     * Only key code 14 is claimed; every other key returns false.
     */
    public boolean onKey2(int key)
	{
		return key == 14;
	}

    public void setup()
	{
		GameClock.getInstance().getController().getBikeModel().beginPlay();
    }

    public void teardown()
	{
		GameClock.getInstance().getController().getBikeModel().reset();
    }
}
