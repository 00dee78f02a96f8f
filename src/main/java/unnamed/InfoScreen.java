package unnamed;

/**
 * Screen showing two strings with a slider indicator.
 */
public class InfoScreen extends Screen
{

  /**
   * Activates this screen by adding slider indicator and making it current.
   */
  public void activate()
  {
    Bounds normalBounds = new Bounds(GameScreen.getInstance().getNormalArea());
    // Separate copies, so the slider and the screen never share a Bounds object.
    Bounds altBounds = new Bounds(GameScreen.getInstance().getNormalArea());


    // Add slider.
    SliderIndicator slider = new SliderIndicator(altBounds, 3, 10);

    // Initialize text and components.
    super.setBounds(normalBounds);
    super.setText(StringBundle.getCurrent().getString(20) + "\n" +
         StringBundle.getCurrent().getString(60)
    );
    super.setSlider(slider);

    super.activate();
  }


  /**
   * Proceeds to the game screen.
   */
  public void paint()
  {
    // Proceed to game screen.
    GameScreen.getInstance().onStateChanged();

    // The state change happens before the base class handles the exit.
    super.paint();
  }


  // Overrides Screen.
  public boolean handlesState(int state)
  {
    // Only states 38 and 39 are claimed.
    return (state == 38) || (state == 39);
  }


  // Overrides Screen.
  public boolean onKeyPressed(int key)
  {
    // The base class still runs, but the key is always reported as unhandled.
    super.onKeyPressed(key);
    return false;
  }


  // Overrides Screen.
  public boolean onKeyReleased(int key)
  {
    super.onKeyReleased(key);
    return false;
  }


  // Overrides Screen.
  public boolean canClose()
  {
    super.canClose();
    // The base result is discarded, so this screen never closes or pauses.
    return false;
  }


  // Overrides Screen.
  public boolean isPausable()
  {
    super.isPausable();
    return false;
  }
}
