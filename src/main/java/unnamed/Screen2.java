package unnamed;

import javax.microedition.lcdui.Displayable;

public class Screen2 {
  public static boolean ready = false;
  public static boolean paused = false;

  public static int width, height;

  /**
   * The size is captured here; call again to refresh width and height.
   */
  public static void init() {
    ready = true;
    paused = false;
    width = ((Displayable)GameScreen2.getInstance()).getWidth();
    height = ((Displayable)GameScreen2.getInstance()).getHeight();
  }
}
