/*
 * On each frame it draws the DebugLine entries in a column starting at (30, 30). Each line's
 * returned height sets where the next one starts. report and clear have empty bodies.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class DebugOverlay implements FrameListener {
  private static DebugOverlay instance = new DebugOverlay();
  private Vector lines = new Vector();

  public DebugOverlay() {}

  public static DebugOverlay getInstance() {
    return instance;
  }

  public void onFrameStart(int time) {}

  public void onFrameUpdate(int time) {
    int y = 30;
    MainCanvas.getInstance().getGraphics().setColor(1044495);
    Enumeration enumeration = lines.elements();

    while(enumeration.hasMoreElements()) {
      y += ((DebugLine)enumeration.nextElement()).draw(30, y);
    }

  }

  public void onFrameEnd(int time) {}

  public boolean isActive() {
    return true;
  }

  public void report(String key, int value) {}

  public void clear() {}
}
