package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Panel used to display a countdown timer.</p>
 */
public class CountdownScreen extends Panel
  implements FrameListener
{
  /**
   * Font to use to display time left.
   */
  private ImageFont font;


  /**
   * X position of first digits.
   */
  public int digitsX;


  /**
   * X position of last digits.
   */
  public int digitsX2;


  /**
   * Y position.
   */
  public int digitsY;


  /**
   * Tick when the timer was last reset.
   */
  public int startTimeMillis;


  /**
   * Number of seconds left on the timer.
   */
  public int secondsLeft;


  /**
   * Set to -1 on activation.
   */
  public int lastSecondsLeft;


  /**
   * Indicates whether the timer is currently running.
   */
  public boolean timerRunning;


  /**
   * Whether the specified state is handled by this panel.
   *
   * @param state State being tested.
   *
   * @return Whether the specified state is handled by this panel.
   */
  public boolean handlesState(int state)
  {
    // Claim no state in a bonus level.
    if (LevelBonusTable.getInstance().isBonusLevel(
          Leaderboard.getInstance().getLevelIndex()))
    {
      return false;
    }

    // Bonus levels are checked first, so they refuse even action states.
    return ActionPanel.isActionState(state);
  }


  /**
   * Returns the number of seconds left.
   *
   * @return Number of seconds left.
   */
  public int getSecondsLeft()
  {
    return secondsLeft;
  }


  // Overrides Panel.
  public boolean load()
  {
    // Load fonts.
    font = new BitmapFont(24, 10);
    if (font == null) {
      return false;
    }

    if (!font.load()) {
      return false;
    }

    return super.load();
  }


  // Overrides Panel.
  public void unload()
  {
    super.unload();
  }


  /**
   * Updates and draws the displayed time.
   */
  public void updateTime()
  {
    // States 14 and 20 to 22 hold the timer at the full limit, states 15 and 30 count down, and
    // state 23 stops it.
    switch (GameScreen.getInstance().currentState())
    {
      case 14:
      case 20:
      case 21:
      case 22:
        resetTimer();
        break;

      case 15:
      case 30:
        // Update number of seconds left.
        secondsLeft = LevelBonusTable.getInstance().getTimeLimit(
          SceneManager.getInstance().getStage().getWorldIndex()
        ) - (GameTimer.getInstance().getTick() - startTimeMillis) / 1000;


        // In state 30 the timer restarts on every update while timerRunning is set, so it keeps
        // showing the full limit.
        if (
          (GameScreen.getInstance().currentState() == 30) && timerRunning)
        {
          resetTimer();
        }
        break;


      case 23:
        // Stop timer.
        timerRunning = false;
        break;

      default:
        break;
    }

    Graphics g = MainCanvas.getInstance().getGraphics();

    // Never draw below zero.
    if (secondsLeft < 0) {
      secondsLeft = 0;
    }

    // Padded to two digits: 125 seconds shows "02" and "05". Minutes above 99 show three digits.
    String minutes = String.valueOf(secondsLeft / 60);
    if (minutes.length() < 2) {
      minutes = "0" + minutes;
    }

    String seconds = String.valueOf(secondsLeft % 60);
    if (seconds.length() < 2) {
      seconds = "0" + seconds;
    }


    font.drawString(g, minutes, digitsX, digitsY, Graphics.LEFT | Graphics.TOP);
    font.drawString(g, seconds, digitsX2, digitsY, Graphics.LEFT | Graphics.TOP);

    if (
      (GameScreen.getInstance().currentState() == 15) && (secondsLeft <= 0))
    {
      timerRunning = true;
    }
  }


  // Overrides Panel.
  public void activate()
  {
    super.activate();
    SceneRenderer.getInstance().addListener(this);

    Bounds bounds = GameScreen.getInstance().getActiveArea();
    // The minutes are drawn 50 px and the seconds 26 px from the right edge of the active area.
    digitsX = bounds.x + bounds.width - 50;
    digitsX2 = bounds.x + bounds.width - 26;
    digitsY = bounds.y + 11;
    resetTimer();
    timerRunning = true;
    lastSecondsLeft = -1;
  }


  // Overrides Panel.
  public void deactivate()
  {
    SceneRenderer.getInstance().removeListener(this);
    super.deactivate();
  }


  // Implements FrameListener.
  public void onFrameStart(int time)
  {
    // Do nothing.
  }


  // Implements FrameListener.
  public void onFrameUpdate(int ticksPassed)
  {
    // Update timer.
    updateTime();

    // Change state once the time has run out.
    if (
      (GameScreen.getInstance().currentState() == 15) && (secondsLeft <= 0))
    {
      // updateTime runs first, so the expiry check sees the current secondsLeft.
      GameScreen.getInstance().resetTo(24);
    }
  }


  // Implements FrameListener.
  public void onFrameEnd(int time)
  {
    // Do nothing.
  }


  // Overrides Panel.
  public void paint()
  {
    // Update timer.
    updateTime();
  }


  /**
   * Resets the timer to the level's time limit, starting from now.
   */
  public void resetTimer()
  {
    // The tick is stored alongside, so the countdown in updateTime starts from here.
    secondsLeft = LevelBonusTable.getInstance().getTimeLimit(
      SceneManager.getInstance().getStage().getWorldIndex()
    );
    startTimeMillis = GameTimer.getInstance().getTick();
  }
}
