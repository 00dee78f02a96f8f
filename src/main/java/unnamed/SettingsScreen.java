package unnamed;

/**
 * The in-game pause menu (state 31), opened by touching the screen while riding. The race timer
 * stays frozen meanwhile, as PitStop claims this state too.
 */
public class SettingsScreen extends ActiveEntity
{
	public boolean handlesState(int state)
	{
		return state == 31;
	}

	public void activate()
	{
		addItem(31);
		addItem(32);
		addItem(33);
		super.activate();
	}

	public void deactivate()
	{
		clearItems();
		super.deactivate();
	}

	public void onItemChosen(int id)
	{
		switch (id)
		{
		case 31:
			GameScreen.getInstance().popState();
			break;
		case 32:
			saveSelection();
			GameScreen.getInstance().pushState(39);
			break;
		default:
			GameScreen.getInstance().resetTo(1);
			break;
		}
	}
}
