package unnamed;

/**
 * <p>
 *   Feeds the current progress along the level to a world animator.
 * </p>
 */
public class ControlHelper extends Panel
  implements FrameListener
{
  /**
   * Animator for this widget.
   */
  private WorldAnimator animator = new WorldAnimator();


  /**
   * Bonus levels refuse all states, even action states.
   */
  public boolean handlesState(int state)
  {
    // Claim no state in a bonus level.
    if (LevelBonusTable.getInstance().isBonusLevel(
          Leaderboard.getInstance().getLevelIndex()))
    {
      return false;
    }

    return ActionPanel.isActionState(state);
  }


  // Overrides Panel.
  public boolean load()
  {
    return super.load();
  }


  // Overrides Panel.
  public void unload()
  {
    super.unload();
  }


  // Overrides Panel.
  public void activate()
  {
    // deactivate undoes these steps in reverse order.
    SceneRenderer.getInstance().addListener(this);
    animator.load();
    super.activate();
  }


  // Overrides Panel.
  public void deactivate()
  {
    super.deactivate();
    animator.unload();
    SceneRenderer.getInstance().removeListener(this);
  }


  // Implements FrameListener.
  public void onFrameStart(int time)
  {
    // Do nothing.
  }


  // Implements FrameListener.
  public void onFrameUpdate(int time)
  {
    // Do nothing.
  }


  // Implements FrameListener.
  public void onFrameEnd(int time)
  {
    // The heading is recomputed only on pointer events, not on ticks.
    applyHeading();
  }


  /**
   * Applies the current heading to the world animator.
   */
  private void applyHeading()
  {
    Level levelContent = SceneManager.getInstance().getStage();
    Vec3 position = GameClock.getInstance().getController().getRearContact();

    StageController stage = levelContent.findStageAt(position);
    // The integer part comes from the stage mode. With mode 3, a stage count of 1 and 40% of the
    // segment covered, the heading is 3.4.
    float heading = (float) stage.getMode() / levelContent.getStageCount();

    // Add the fraction of the stage segment covered so far.
    position = Vec3.add(position, new LineSegment(stage.getCameraOffset(),
        stage.getLightOffset()).projectPoint(position));
    // The covered length is divided by the segment length and then by the stage count. Identical
    // camera and light offsets give a zero divisor.
    heading += Vec3.subtract(stage.getCameraOffset(), position).length() /
      Vec3.subtract(stage.getLightOffset(), stage.getCameraOffset()).length() /
        levelContent.getStageCount();


    // Update world animation.
    animator.update(heading);
  }
}
