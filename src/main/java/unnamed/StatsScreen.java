package unnamed;

/**
 * Best scores: the filled entries of the ten-entry table with their dates, the newest highlighted.
 */
public class StatsScreen extends Screen
{
	public boolean handlesState(int state)
	{
		return state == 6;
	}

	public void activate()
	{
		Leaderboard.ScoreEntry[] entries = Leaderboard.getInstance().getEntries();
		int count = 0;
		while (count < entries.length && entries[count].rank >= 0) {
			++count;
		}
		String[] table = new String[count];
		for (int i = 0; i < count; ++i) {
			table[i] = entries[i].rank + ". " + entries[i].score + "  " + entries[i].date;
		}

		super.setBounds(new Bounds(GameScreen.getInstance().getActiveArea()));
		super.setSlider(new SliderIndicator(new Bounds(GameScreen.getInstance().getActiveArea()), 3, 10));
		super.setLines(table);
		// activate clears the selection, so the newest entry is marked after it.
		super.activate();
		super.setSelected(Leaderboard.getInstance().getLastIndex());
	}
}
