package unnamed;

/*
	The level complete screen represents the screen that is used for and by the game to show the results screen in the game.
	This screen shows the results such as the level score and the total score.
*/
public class LevelCompleteScreen extends Screen
{
	/**
	 * Only state 9 is handled by this screen.
	 */
	public boolean handlesState(int state)
	{
		return (state == 9);
	}
	
	
	public void activate()
	{
		Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
		Bounds slider = new Bounds(GameScreen.getInstance().getActiveArea());
		
		SliderIndicator indicator = new SliderIndicator(slider, 3, 10);
		
		super.setBounds(bounds);
		
		super.setSlider(indicator);
		
		
		int num;
		
		//Should we be using the bonus points table value?
		if(LevelBonusTable.getInstance().isBonusLevel(Leaderboard.getInstance().getLevelIndex()))//Is this a bonus level?
		{
			num = LevelBonusTable.getInstance().getMainEventBonus(Leaderboard.getInstance().getLevelIndex(), GameScreen.getInstance().getFallCounter().getFallCount());
			Leaderboard.getInstance().setTotalScore(Leaderboard.getInstance().getTotalScore() + num);
			
			super.setReplacement("levelScore", String.valueOf(num));
			super.setReplacement("totalScore", String.valueOf(Leaderboard.getInstance().getTotalScore()));
			super.setText(StringBundle.getCurrent().getString(17));//Message for a completed bonus level.
		}
		else
		{
			num = GameScreen.getInstance().getStuntMeter().getTimer();
			Leaderboard.getInstance().setTotalScore(Leaderboard.getInstance().getTotalScore() + num);
			
			super.setReplacement("levelScore", String.valueOf(num));
			super.setReplacement("totalScore", String.valueOf(Leaderboard.getInstance().getTotalScore()));
			super.setText(StringBundle.getCurrent().getString(19));//Message for a completed normal level.
		}
		
		
		// The score value is advanced only after the results are set, so advanceLevel tests the
		// advanced value.
		Leaderboard.getInstance().setLevelIndex(LevelBonusTable.getInstance().nextLevel(Leaderboard.getInstance().getLevelIndex()));//Advance the level to the next appropriate.
		
		
		super.activate();
	}
	
	
	public boolean canClose()
	{
		advanceLevel();
		return false;
	}
	
	
	public boolean isPausable()
	{
		advanceLevel();
		return false;
	}
	
	
	private void advanceLevel()
	{
		// When the advanced value is not a bonus level and the game mode is 1, message 35 is shown.
		// Otherwise a level index of 0 picks message 16, and anything else picks 19.
		if(!LevelBonusTable.getInstance().isBonusLevel(Leaderboard.getInstance().getLevelIndex()) && Leaderboard.getInstance().getGameMode() == 1)
		{
			GameScreen.getInstance().resetTo(35);
			return;
		}
		

		if(Leaderboard.getInstance().getLevelIndex() == 0)
		{
			GameScreen.getInstance().resetTo(16);
		}
		else
		{
			GameScreen.getInstance().resetTo(19);
		}
	}
}
