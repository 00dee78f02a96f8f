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
    AudioPlayer.getInstance().addListener(this);
    AudioPlayer.getInstance().register(new Bounds(0, 0, Screen2.width, Screen2.height), pauseListener);
    super.activate();

    // Key 1, or key 9 while Screen2.ready (which mapKey turns into 1), already held on activation
    // triggers the same action as isDown for key 1.
    if (AudioPlayer.getInstance().isKeyHeld(1) ||
        ((Screen2.ready) && 
            (AudioPlayer.getInstance().isKeyHeld(9))))
    {
      pauseGame();
    }
  }


  /**
   * Removes this listener.
   */
  public void deactivate()
  {
    // Undoes activate in reverse order.
    super.deactivate();
    AudioPlayer.getInstance().unregister(pauseListener);
    AudioPlayer.getInstance().removeListener(this);
  }


  /**
   * Returns whether the specified key is handled by this screen.
   *
   * @param key Key being tested.
   *
   * @return Whether the specified key is handled by this screen.
   */
  public boolean onKey2(int key)
  {
    // Only keys 15 and 23 are claimed.
    return (key == 15) ||  (key == 23); 
  }

  // Overrides Panel.
  public boolean canLeave()
  {
    // This screen should never be left.
    return false;
  }


  /**
   * Forwards to the controller's steerLeft.
   */
  private void pauseGame()
  {
    GameClock.getInstance().getController().steerLeft();
  }


  private void resumeGame()
  {
    GameClock.getInstance().getController().accelerate();
  }


  /**
   * On the ground this releases the handbrake; in the air it brakes.
   */
  private void toggleThrottle()
  {
    if (GameClock.getInstance().getController().getBodyState().isReset()) {
      GameClock.getInstance().getController().handbrakeOff();
    }
    else {
      GameClock.getInstance().getController().brake();
    }
  }


  /**
   * On the ground this resets the throttle; in the air it lowers it.
   */
  private void toggleBrake()
  {
    if (GameClock.getInstance().getController().getBodyState().isReset()) {
      GameClock.getInstance().getController().resetThrottle();
    }
    else {
      GameClock.getInstance().getController().throttleDown();
    }
  }


  private void steerLeft()
  {
    GameClock.getInstance().getController().steerRight();
  }


  private void steerRight()
  {
    GameClock.getInstance().getController().steerCenter();
  }


  /**
   * On the ground this resets all input; in the air it sets the handbrake.
   */
  private void toggleWheelie()
  {
    if (GameClock.getInstance().getController().getBodyState().isReset()) {
      GameClock.getInstance().getController().resetInput();
    }
    else {
      GameClock.getInstance().getController().handbrakeOn();
    }
  }


  private void toggleLean()
  {
    if (GameClock.getInstance().getController().getBodyState().isReset()) {
      GameClock.getInstance().getController().resetSteer();
    }
    else {
      GameClock.getInstance().getController().throttleUp();
    }
  }


  // Remaps keys 9 and 10 while Screen2.ready is set.
  private int mapKey(int key)
  {
    if (!Screen2.ready)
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
  public boolean isDown(int ordinal)
  {
    // Returns true for every key, handled or not.
    switch (mapKey(ordinal))
    {
      case 1:
        pauseGame();
        break;

      case 2:
    	  toggleThrottle();
        break;

      case 5:
    	  toggleBrake();
        break;

      case 6:
    	  resumeGame();
        break;

      default:
        break;
    }
    return true;
  }


  // Implements KeyFilter.
  public boolean isPressed(int key)
  {
    // Returns true for every key, handled or not.
    switch (mapKey(key))
    {
      case 1:
        steerLeft();
        break;

      case 2:
        toggleLean();
        break;

      case 5:
  	  toggleWheelie();
        break;

      case 6:
    	  steerRight();
        break;

      default:
        break;
    }
    return true;
  }
}
