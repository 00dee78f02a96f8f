package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * <p>A screen for notifying the user of some progress.</p>
 */
public class ProgressScreen extends Screen
  implements ProgressListener, EventListener
{
  /**
   * Progress bar image.
   */
  private Image barImage;


  /**
   * Image for progress bar when progress is 100%.
   */
  private Image barFullImage;


  /**
   * Progress, between 0 and 1.
   */
  private float progress;


  /**
   * Loads the progress bar images.
   *
   * @return Whether this screen can currently get focus.
   */
  public boolean load()
  {
    // The images are loaded here, so activate and paint depend on load having returned true.
    // A missing image refuses focus.
    barImage = ImageBundle.getCurrent().getImage(38);
    if (barImage == null) {
      return false;
    }

    barFullImage = ImageBundle.getCurrent().getImage(39);
    if (barFullImage == null) {
      return false;
    }

    return super.load();
  }


  /**
   * Indicates whether the state is handled by this screen.
   *
   * @param state Ordinal state.
   *
   * @return Whether the state is handled by this screen.
   */
  public boolean handlesState(int state)
  {
    return state == 13;
  }


  /**
   * Activates this screen by adding slider indicator and making it current.
   */
  public void activate()
  {
    progress = 0;
    Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
    // The bar's height is taken off the bottom so the text area stays clear of the bar drawn in
    // paint.
    bounds.height -= barImage.getHeight();

    // Add slider.
    SliderIndicator slider = new SliderIndicator(bounds, 3, 10);

    // Initialize number and description.
    super.setBounds(bounds);
    super.setSlider(slider);
    int levelNumber = Leaderboard.getInstance().getLevelIndex();
    super.setText(
      StringBundle.getCurrent().getString(
        LevelBonusTable.getInstance().getDescriptionId(levelNumber)
      )
    );
    LoadingProgress.getInstance().addListener(this);
    super.activate();

    GameScreen.getInstance().updateComponents();

    // Events are used to flush the graphics.
    Clock.getInstance().addListener(this);
  }


  /**
   * Deactivates this screen by removing the listeners added before.
   */
  public void deactivate()
  {
    LoadingProgress.getInstance().removeListener(this);
    Clock.getInstance().removeListener(this);
    super.deactivate();
  }


  // Implements ProgressListener.
  public void onProgress(float currentProgress)
  {
    // Redraws and flushes at once instead of waiting for the next clock event.
    progress = currentProgress;


    // Flush graphics.
    paint();
    ((GameCanvas) MainCanvas.getInstance()).flushGraphics();

    NoOp.run();
  }


  // Implements EventListener.
  public void onEvent(int eventId)
  {
    paint();
    ((GameCanvas) MainCanvas.getInstance()).flushGraphics();
  }


  // Overrides Screen.
  public void paint()
  {
    super.paint();

    // Draw progress bar.
    Bounds bounds = GameScreen.getInstance().getActiveArea();
    Graphics g = MainCanvas.getInstance().getGraphics();
    int elapsed = GameTimer.getInstance().elapsedMillis();
    // At full progress the bar blinks in 500 ms phases: 1700 ms gives phase 3, odd, so the full
    // image; 1200 ms gives phase 2, so the normal one.
    if ((progress == 1) && ((elapsed / 500) % 2 == 1)) {
      GraphicsUtil.drawImage(g, barFullImage, 0,
        bounds.y + bounds.height - barImage.getHeight() - 3,
        Graphics.LEFT | Graphics.TOP
      );
    }
    else {
      GraphicsUtil.drawImage(g, barImage, 0,
        bounds.y + bounds.height - barImage.getHeight() - 3,
        Graphics.LEFT | Graphics.TOP
      );
    }

    int width = barImage.getWidth();
    // Width of the part not yet reached. With width 107 and progress 0.25 it is 100 * 0.75 = 75
    // px; it is 0 at progress 1 and width - 7 at 0.
    int blackWidth = (int) ((width - 7) * (1 - progress));


    // Cover the part of the bar not yet reached.
    g.setColor(0, 0, 0);
    // The right edge of the black rect is fixed at width - 4, so it shrinks from the right as
    // progress grows.
    GraphicsUtil.fillOrientedRect(g, 1 + width - 5 - blackWidth,
      bounds.y + bounds.height - barImage.getHeight() + 2, blackWidth,
      barImage.getHeight() - 10
    );
  }


  // Override Screen.
  public boolean canClose()
  {
    return true;
  }


  // Overrides Screen.
  public boolean isPausable()
  {
    return true;
  }
}
