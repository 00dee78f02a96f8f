package unnamed;

/**
 * Screen shown after a level, advancing the stored level.
 */
public class ResultScreen extends Screen
{
  /**
   * Advances to the next level and activates this screen.
   */
  public void activate()
  {
    // Progress to next level.
    Leaderboard.getInstance().setLevelIndex(
      LevelBonusTable.getInstance().nextLevel(
        Leaderboard.getInstance().getLevelIndex()
      )
    );

    // Each activation advances the stored level once, so activating twice skips a level.
    Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
    bounds.width -= 5;

    // Initialize text and components.
    super.setBounds(bounds);
    super.setText(StringBundle.getCurrent().getString(18));
    super.activate();
  }


  // Overrides Screen.
  public boolean handlesState(int state)
  {
    return state == 34;
  }


  // Overrides Screen.
  public boolean isPausable()
  {
    // Merely asking this switches the state to 19, then refuses.
    returnToMenu();
    return false;
  }


  // Overrides Screen.
  public boolean canClose()
  {
    // Merely asking this switches the state to 19, then refuses.
    returnToMenu();
    return false;
  }


  /**
   * Leaves this screen by switching the game screen's state.
   */
  private void returnToMenu()
  {
    GameScreen.getInstance().resetTo(19);
  }
}
