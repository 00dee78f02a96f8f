/*
 * A menu screen showing one sound item, whose id reflects the stored sound setting, plus item 57.
 * It pushes or pops GameScreen states when items are chosen. Choosing the sound item flips the
 * setting, copies it to the music manager and rebuilds the item list.
 */
package unnamed;

public class OptionsScreen extends ActiveEntity
{
	//
	// Key events
	//

	public boolean handlesState(int state)
	{
		// Only state 4 is consumed; every other state returns false.
		if (state == 4)
		{
			return true;
		}
		return false;
	}

	//
	// Focus events
	//

	public boolean load()
	{
		if (!super.load()) return false;

		updateSoundIcon();

		return true;
	}

	//
	// Menu events
	//

	public void onItemChosen(int id)
	{
		switch (id)
		{
		case 8:
		case 9:
			// Both 8 and 9 are handled here, because only one of them is on the list at a time,
			// depending on the current setting.
			Leaderboard.getInstance().setSoundEnabled(!Leaderboard.getInstance().isSoundEnabled());
			// The value is read back from Leaderboard after the flip, so the music manager
			// receives the new setting.
			MusicManager.getInstance().setSoundEnabled(Leaderboard.getInstance().isSoundEnabled());

			// The list is cleared first because updateSoundIcon only appends items, and without
			// clearing them they would pile up on each toggle.
			clearItems();
			updateSoundIcon();

			GameScreen.getInstance().updateComponents();
			break;
		case 10:
			GameScreen.getInstance().pushState(8);
			break;
		case 11:
			GameScreen.getInstance().pushState(7);
			break;
		case 57:
			GameScreen.getInstance().popState();
			break;
		default:
			break;
		}
	}

	//
	// Utility
	//

	public void updateSoundIcon()
	{
		// Map sound icons
		if (Leaderboard.getInstance().isSoundEnabled())
		{
			addItem(8);
		}
		else
		{
			addItem(9);
		}

		// This is added after the sound item, so 57 always comes second.
		addItem(57);
	}
}
