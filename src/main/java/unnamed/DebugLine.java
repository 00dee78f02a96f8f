/*
 * Draws one "name: value" line in a fixed colour at the given point and returns 15, the height the
 * overlay advances by.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class DebugLine {
  public String name;
  public String value;

  public DebugLine() {}

  public int draw(int x, int y) {
    Graphics gfx = MainCanvas.getInstance().getGraphics();
    gfx.setColor(1044495);
    gfx.drawString(name + ": " + value, x, y, 20);
    return 15;
  }
}
