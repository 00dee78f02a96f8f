/*
 * Draws a bar filled from the bottom in proportion to a value out of 150. The bar is green while
 * the value sits inside the configured range, blending toward red above the range or yellow below
 * it. setBounds must be called before an enabled render, since render reads the bounds fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GaugeRenderer {
  private boolean enabled;
  private float low, high;
  private Bounds bounds;

  public void setRange(float low, float high) {
    this.low = low;
    this.high = high;
  }

  public void setBounds(Bounds bounds) {
    this.bounds = bounds;
  }

  public void enable() {
    enabled = true;
  }

  public void disable() {
    enabled = false;
  }

  public void render(float value) {
    if(!enabled) {
      return;
    }
    Graphics g = MainCanvas.getInstance().getGraphics();
    float max = 150.0f;
    Vec3 red = new Vec3(1.0f, 0.0f, 0.0f),
      green = new Vec3(0.0f, 1.0f, 0.0f),
      yellow = new Vec3(1.0f, 1.0f, 0.0f);

    Vec3 color = new Vec3();

    float middle = (high + low)*0.5f;
    float size = (high - low)*0.5f;

    // Redness grows from 0 at the range edge to 1 five units past it; e.g. range 40 to 60 and
    // value 62 give middle 50, size 10 and (12 - 10) / 5 = 0.4.
    float redness = FastMath.clamp(0.0f, 1.0f,
                                   (Math.abs(middle - value) - size)/5.0f);

    color = Vec3.scaled(green, 1.0f - redness);
    if(value > middle) {
      color.add(Vec3.scaled(red, redness));
    } else {
      color.add(Vec3.scaled(yellow, redness));
    }

    value = FastMath.clamp(0.0f, 1.0f, value/max);
    int r = (int)(bounds.height*(1.0f - value));
    g.setColor((int)(color.x*255.0f),
               (int)(color.y*255.0f),
               (int)(color.z*255.0f));
    GraphicsUtil.fillOrientedRect(g, bounds.x, bounds.y + r, bounds.width, bounds.height - r);
  }
}
