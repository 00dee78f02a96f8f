package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Widget for displaying speed information to the user.</p>
 */
public class SpeedDisplay extends Panel
  implements FrameListener
{
  /**
   * Font to use to display speed.
   */
  private ImageFont font;


  /**
   * X position of the right end of the text in pixels.
   */
  private int x;


  /**
   * Y position in pixels.
   */
  private int y;


  public boolean handlesState(int state)
  {
    return state == 15;
  }


  // Overrides Panel.
  public boolean load()
  {
    // Load fonts.
    font = new BitmapFont(23, 10);
    if (!font.load()) {
      return false;
    }

    return super.load();
  }


  // Overrides Panel.
  public void activate()
  {
    Bounds bounds = GameScreen.getInstance().getActiveArea();
    x = bounds.x + 39;
    // x is the right end of the text; y leaves 6 px between the font and the bottom edge.
    y = bounds.y + bounds.height - font.getHeight() - 6;
    super.activate();
    SceneRenderer.getInstance().addListener(this);
  }


  // Overrides Panel.
  public void deactivate()
  {
    SceneRenderer.getInstance().removeListener(this);
    super.deactivate();
  }


  /**
   * Draws the current speed to the graphics object obtained from MainCanvas.
   */
  public void drawSpeed()
  {
    Graphics g = MainCanvas.getInstance().getGraphics();
    PhysicsWorld controller = GameClock.getInstance().getController();


    // Obtain velocity projected onto the transform's second column.
    float velocity;
    // Riding reads the bike; once crashed, the wreck.
    if (!controller.isCrashed()) {
      // The dot with column 1 gives the signed speed along that axis; the sign is dropped below.
      velocity = Vec3.dot(controller.getBike().getVelocity(),
          controller.getBike().getChassis().getColumn(1)
        );
    }
    else {
      velocity = Vec3.dot(controller.getWreck().getVelocity(),
          controller.getWreck().getOrientation().getColumn(1)
        );
    }


    // Obtain displayed number.
    String number = String.valueOf(
        (int) FastMath.clamp(0, 999,
          (int) PhysicsWorld.toKmh(Math.abs(velocity))
        )
      );


    // Right-align the text.
    int width = font.stringWidth(number);
    // Right-aligned: with x 45 and width 18 the text starts at 27.
    int textX = x - width;


    font.drawString(g, number, textX, y, Graphics.LEFT | Graphics.TOP);
  }


  // Implements FrameListener.
  public void onFrameStart(int time)
  {
    // Do nothing.
  }


  // Implements FrameListener.
  public void onFrameUpdate(int time)
  {
    // Redrawn on every tick.
    drawSpeed();
  }


  // Implements FrameListener.
  public void onFrameEnd(int time)
  {
    // Do nothing.
  }
}
