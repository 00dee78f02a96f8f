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

    public void onConfirm()
	{
		GameClock.getInstance().getController().getCurrentScreen().saveSelection();
    }

    public void onCancel()
	{
		GameClock.getInstance().getController().getCurrentScreen().restoreSelection();
    }
}
