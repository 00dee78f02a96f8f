/*
 * Bitmap font drawn from one strip image: subclasses load the image, height and glyph table and
 * map each character to a Glyph. A string's width is the sum of its glyph widths, and drawString
 * draws each glyph as the strip region starting at glyph.x, full font height tall, moving x right
 * by that glyph's width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ImageFont {
	public int height;

	public Glyph[] glyphs = null;
	public Image image = null;
	
	public abstract boolean load();

	public int getHeight()
	{
		return this.height;
	}

	public int stringWidth(String text)
	{
		int width = 0;
		
		for ( int i = 0; i < text.length(); ++i ) {
			width += glyphAt(text.charAt(i)).width;
		}

		return width;
	}

	public void drawString(Graphics attribute, String what, int x, int y, int anchor)
	{
		for ( int i = 0; i < what.length(); ++i ) {
			Glyph glyph = glyphAt(what.charAt(i));
			drawGlyph(attribute, glyph, x, y, anchor);
			x += glyph.width;
		}
	}

	public void drawGlyph(Graphics attribute, Glyph glyph, int x, int y, int anchor)
	{
		GraphicsUtil.drawImageRegion(attribute, this.image, glyph.x, 0, glyph.width, height, 0, x, y, anchor);
	}

	public abstract Glyph glyphAt(char ch);
}
