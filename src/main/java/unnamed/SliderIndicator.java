/*
 * Draws a vertical gauge, an outlined bar at the right edge of the bounds with a filled marker
 * whose height follows a 0-to-1 ratio.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class SliderIndicator
{
    private Bounds bounds = new Bounds();
    private int barWidth;
    private int barHeight;

    public SliderIndicator(Bounds bounds, int barW, int barH)
    {
        // Works on a copy, then moves the top 13 pixels up and the bottom 8 pixels up.
        this.bounds = new Bounds(bounds);
        this.bounds.y -= 13;
        this.bounds.height += 5;

        barWidth = barW;
        barHeight = barH;
    }

    public void draw(float ratio)
    {
        Graphics gfx = MainCanvas.getInstance().getGraphics();
        int startY = bounds.y + barHeight / 2;
        int endY = bounds.y + bounds.height - barHeight / 2;
        // A ratio of 0 centres the marker at startY and a ratio of 1 centres it at endY, so the
        // whole marker stays inside the outline.
        int barY = (int) (startY + (endY - startY) * ratio);

        gfx.setColor(0x000000);
        GraphicsUtil.drawOrientedRect(gfx, bounds.x + bounds.width - barWidth,
                                      bounds.y, barWidth, bounds.height);
        GraphicsUtil.fillOrientedRect(gfx, bounds.x + bounds.width - barWidth,
                                      barY - barHeight / 2, barWidth, barHeight);
    }
}
