package unnamed;

/**
 * <p>
 *   A screen to divert key input to the physics controller.
 * </p>
 */
public class KeyInputScreen extends Panel
  implements KeyFilter
{
  /**
   * Touching the screen opens the pause menu.
   */
  private PointListener pauseListener = new PointListener() {
    public void onPoint(int x, int y) {
      GameScreen.getInstance().pushState(31);
    }
  };

  /**
   * Adds needed listeners and reacts to keys already held when this
   * screen is activated.
   */
  public void activate() {
    InputDispatcher.getInstance().addListener(this);
    InputDispatcher.getInstance().register(new Bounds(0, 0, DisplayMode.width, DisplayMode.height), pauseListener);
    super.activate();

    // Key 1, or key 9 while DisplayMode.rotated (which mapKey turns into 1), already held on activation
    // triggers the same action as onKeyPressed for key 1.
    if (InputDispatcher.getInstance().isKeyHeld(1) ||
        ((DisplayMode.rotated) && 
            (InputDispatcher.getInstance().isKeyHeld(9))))
    {
      pressThrottle();
    }
  }


  /**
   * Removes this listener.
   */
  public void deactivate()
  {
    // Undoes activate in reverse order.
    super.deactivate();
    InputDispatcher.getInstance().unregister(pauseListener);
    InputDispatcher.getInstance().removeListener(this);
  }


  /**
   * Returns whether the specified state is handled by this screen.
   *
   * @param state State being tested.
   *
   * @return Whether the specified state is handled by this screen.
   */
  public boolean handlesState(int state)
  {
    // Only states 15 and 23 are claimed.
    return (state == 15) ||  (state == 23); 
  }

  // Overrides Panel.
  public boolean canLeave()
  {
    // This screen should never be left.
    return false;
  }


  /**
   * Forwards to the controller's pressThrottle.
   */
  private void pressThrottle()
  {
    GameClock.getInstance().getController().pressThrottle();
  }


  private void pressBrake()
  {
    GameClock.getInstance().getController().pressBrake();
  }


  /**
   * In the wheelie zone this leans back; elsewhere it steers left.
   */
  private void pressLeft()
  {
    if (GameClock.getInstance().getController().getBike().isInWheelieZone()) {
      GameClock.getInstance().getController().startLeanBack();
    }
    else {
      GameClock.getInstance().getController().steerLeftOn();
    }
  }


  /**
   * In the wheelie zone this leans forward; elsewhere it steers right.
   */
  private void pressRight()
  {
    if (GameClock.getInstance().getController().getBike().isInWheelieZone()) {
      GameClock.getInstance().getController().startLeanForward();
    }
    else {
      GameClock.getInstance().getController().steerRightOn();
    }
  }


  private void releaseThrottle()
  {
    GameClock.getInstance().getController().releaseThrottle();
  }


  private void releaseBrake()
  {
    GameClock.getInstance().getController().releaseBrake();
  }


  /**
   * In the wheelie zone this stops leaning forward; elsewhere it stops steering right.
   */
  private void releaseRight()
  {
    if (GameClock.getInstance().getController().getBike().isInWheelieZone()) {
      GameClock.getInstance().getController().stopLeanForward();
    }
    else {
      GameClock.getInstance().getController().steerRightOff();
    }
  }


  private void releaseLeft()
  {
    if (GameClock.getInstance().getController().getBike().isInWheelieZone()) {
      GameClock.getInstance().getController().stopLeanBack();
    }
    else {
      GameClock.getInstance().getController().steerLeftOff();
    }
  }


  // Remaps keys 9 and 10 while DisplayMode.rotated is set.
  private int mapKey(int key)
  {
    if (!DisplayMode.rotated)
    	return key;

    switch (key)
    {
      case 9:
        return 1;

      case 10:
        return 6;

      default:
        return key;
    }
  }


  // Implements KeyFilter.
  public boolean onKeyPressed(int ordinal)
  {
    // Returns true for every key, handled or not.
    switch (mapKey(ordinal))
    {
      case 1:
        pressThrottle();
        break;

      case 2:
    	  pressLeft();
        break;

      case 5:
    	  pressRight();
        break;

      case 6:
    	  pressBrake();
        break;

      default:
        break;
    }
    return true;
  }


  // Implements KeyFilter.
  public boolean onKeyReleased(int key)
  {
    // Returns true for every key, handled or not.
    switch (mapKey(key))
    {
      case 1:
        releaseThrottle();
        break;

      case 2:
        releaseLeft();
        break;

      case 5:
  	  releaseRight();
        break;

      case 6:
    	  releaseBrake();
        break;

      default:
        break;
    }
    return true;
  }
}
