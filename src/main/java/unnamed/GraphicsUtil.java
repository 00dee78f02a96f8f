/*
 * Maps drawing calls given in landscape coordinates onto the device Graphics, driven by shared
 * static state that every helper reads. The state is DisplayMode.rotated and normal. Positions go
 * through mirror and swap formulas, anchors through flipBits and Sprite transforms through
 * mapRotation. The mirror applies when normal is false on the unrotated screen but when it is true
 * on the rotated one. Rotated text is drawn into a shared, grow-only scratch image by renderString
 * and then drawn turned. wrapText uses fitCharCount to split text into lines by pixel width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Transformable;

/**
 * Drawing helpers taking landscape coordinates. When DisplayMode.rotated is set, the axes are swapped
 * for a display turned 90 degrees, and normal decides whether the horizontal axis is mirrored.
 */
public class GraphicsUtil
{
    public static boolean normal = true;										// Selects the horizontal direction used by the oriented drawing helpers
    /**
     * Shared render target for renderString. It only grows, to the largest width and height seen
     * so far, and pixelBuffer is resized with it, so the buffer always holds at least the current
     * text's width times height.
     */
    private static Image scratchImage;
    private static int [] pixelBuffer;
    
	/**
	 * Turns the camera 90 degrees about -Z once when rotated. The Boolean user object marks the
	 * turn as done, so repeated calls don't stack it. A camera that already carries any user
	 * object is left unturned.
	 */
	public static void setupCamera(Camera cam)
	{
		if(DisplayMode.rotated)
		{
			Object3D obj = (Object3D)cam;
			
			if(obj.getUserObject() == null)
			{
				((Transformable)cam).setOrientation(90.0f, 0.0f, 0.0f, -1.0f);
				obj.setUserObject(new Boolean(true));
			}
		}
	}
	
	/**
	 * Inputs 0 to 7 are the MIDP Sprite transform values. When rotated, each becomes that
	 * transform combined with the screen turn; e.g. TRANS_NONE (0) becomes TRANS_ROT270, the same
	 * turn drawImageClipped uses. Other values, and every value when not rotated, come back
	 * unchanged.
	 */
	public static int mapRotation(int rotate)
	{
		if(DisplayMode.rotated)
		{
			switch(rotate)
			{
				case 0:
					rotate = Sprite.TRANS_ROT270;
					break;
				case 1:
					rotate = Sprite.TRANS_MIRROR_ROT90;
					break;
				case 2:
					rotate = Sprite.TRANS_MIRROR_ROT270;
					break;
				case 3:
					rotate = Sprite.TRANS_ROT90;
					break;
				case 4:
					rotate = Sprite.TRANS_MIRROR_ROT180;
					break;
				case 5:
					rotate = Sprite.TRANS_NONE;
					break;
				case 6:
					rotate = Sprite.TRANS_ROT180;
					break;
				case 7:
					rotate = Sprite.TRANS_MIRROR;
					break;
			}
		}
		
		return rotate; 
	}
	
	/**
	 * Returns a new Bounds and leaves r untouched; normal is not consulted. Rotated, with
	 * DisplayMode.height 240, a rect at x 10 and width 50 gets y 180, takes x from r.y, and has
	 * its sizes swapped.
	 */
	public static Bounds rotateRect(Bounds r)
	{
		Bounds result = new Bounds(r);
		
		if(DisplayMode.rotated)
		{
			result.width = r.height;
			result.y = DisplayMode.height - r.x - r.width;
			result.x = r.y;
			result.height = r.width;
		}
		
		return result;
	}
	
	/**
	 * With normal false, LEFT and RIGHT are exchanged. Rotated, with the MIDP bit values, LEFT
	 * becomes BOTTOM, RIGHT becomes TOP, TOP becomes LEFT, BOTTOM becomes RIGHT, and HCENTER and
	 * VCENTER swap. Other bits, such as BASELINE, end up cleared.
	 */
	public static int flipBits(int anchor)
	{
		if(!normal && (anchor & (Graphics.LEFT | Graphics.RIGHT)) != 0)
			anchor ^= (Graphics.LEFT | Graphics.RIGHT);
		
		// Rotate the anchor by 90 degrees for the rotated screen
		if(DisplayMode.rotated)
			anchor = (anchor & Graphics.LEFT) << 3 | (anchor & (Graphics.HCENTER | Graphics.RIGHT)) << 1 | (anchor & Graphics.VCENTER) >> 1 | (anchor & (Graphics.TOP | Graphics.BOTTOM)) >> 2;
		
		return anchor;
	}

	/**
	 * Draws text over a magenta fill and returns a new image with alpha, exactly the text's size.
	 * A null or empty string becomes one space, so the image is never zero wide. With outline, a
	 * black copy is drawn one pixel down and right, and each side grows by one pixel to fit it.
	 */
	public static Image renderString(String text, Font font, int color, boolean outline) {
		if (text == null || text.length() == 0) {
			text = " ";
		}
		
		int imgHeight = font.getHeight() + (outline ? 1 : 0);
		int imgWidth = font.stringWidth(text) + (outline ? 1 : 0);
		int imgDim = imgWidth * imgHeight;
		
		if (scratchImage == null) {
			if (DisplayMode.debug) {
				DebugLog.getInstance().print("default", "renderString: Creating scratch image " + imgWidth + " x " + imgHeight);
			}
			scratchImage = Image.createImage(imgWidth, imgHeight);
			pixelBuffer = new int[imgDim];
		} else {
			int scratchHeight = scratchImage.getHeight();
			int scratchWidth = scratchImage.getWidth();
			if (imgHeight > scratchHeight || imgWidth > scratchWidth) {
				int worstHeight = imgHeight > scratchHeight ? imgHeight : scratchHeight;
				int worstWidth = imgWidth > scratchWidth ? imgWidth : scratchWidth;
				
				if (DisplayMode.debug) {
					DebugLog.getInstance().print("default", "renderString: Reallocating scratch image " + worstWidth + " x " + worstHeight);
				}
				scratchImage = Image.createImage(worstWidth, worstHeight);
				pixelBuffer = new int[worstWidth * worstHeight];
			}
		}
		
		Graphics g2d = scratchImage.getGraphics();
		setColor(g2d, 0xFF00FF);
		g2d.fillRect(0, 0, imgWidth, imgHeight);
		g2d.setFont(font);
		if (outline) {
			g2d.setColor(0x000000);
			g2d.drawString(text, 1, 1, (Graphics.LEFT | Graphics.TOP));
		}
		g2d.setColor(color);
		g2d.drawString(text, 0, 0, (Graphics.LEFT | Graphics.TOP));
		// Scan length imgWidth packs the rows of the text area tightly into pixelBuffer, even when
		// the scratch image is wider.
		scratchImage.getRGB(pixelBuffer, 0, imgWidth, 0, 0, imgWidth, imgHeight);
		
		// correct transparency
		for (int i = 0; i < imgDim; i++) {
			// The mask keeps only the top four bits of each channel. Any pixel with red and blue
			// in 0xF0..0xFF and green below 0x10 counts as fill and becomes fully transparent,
			// including text colours in that range.
			if ((pixelBuffer[i] & 0x00F0F0F0) == 0x00F000F0) {
				pixelBuffer[i] = 0x00000000;
			}
		}
		
		return Image.createRGBImage(pixelBuffer, imgWidth, imgHeight, true);
	}
	
	/**
	 * Rotated, x and y swap and x is mirrored across DisplayMode.height when normal is set; e.g.
	 * height 240, x 10, width 50 gives device y 180.
	 */
	public static void drawOrientedRect(Graphics g, int x, int y, int width, int height)
	{
		if(!DisplayMode.rotated)
		{
			if(!normal)
				x = DisplayMode.width - x - width;
			g.drawRect(x, y, width, height);
		}
		else
		{
			if(normal)
				x = DisplayMode.height - x - width;
			g.drawRect(y, x, height, width);
		}
	}
	
	/**
	 * Same position mapping as drawOrientedRect, filled.
	 */
	public static void fillOrientedRect(Graphics g, int x, int y, int width, int height)
	{
		if(!DisplayMode.rotated)
		{
			if(!normal)
				x = DisplayMode.width - x - width;
			g.fillRect(x, y, width, height);
		}
		else
		{
			if(normal)
				x = DisplayMode.height - x - width;
			g.fillRect(y, x, height, width);
		}
	}
	
	public static void drawImage(Graphics g, Image img, int x, int y, int anchor)
	{
		drawImageClipped(g, img, x, y, anchor, img.getWidth());
	}
	
	/**
	 * Unlike the other helpers, normal never mirrors the destination here. Rotated, (x_dest,
	 * y_dest) goes to device (y_dest, DisplayMode.height - x_dest).
	 */
	public static void drawImageRegion(Graphics g, Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
	{
		if(DisplayMode.rotated)
			g.drawRegion(img, x_src, y_src, width, height, mapRotation(transform), y_dest, DisplayMode.height - x_dest, flipBits(anchor));
		else
			g.drawRegion(img, x_src, y_src, width, height, mapRotation(transform), x_dest, y_dest, flipBits(anchor));
	}
	
	/**
	 * clip is the number of image columns shown, capped at the image width. Rotated, normal shows
	 * the left columns; otherwise x_src moves to the right part. E.g. width 100 and clip 60 give
	 * x_src 40, and x also moves on by 40.
	 */
	public static void drawImageClipped(Graphics g, Image img, int x, int y, int anchor, int clip)
	{
		if(clip > img.getWidth())
			clip = img.getWidth();
		
		if(!DisplayMode.rotated)
		{
			if(!normal)
				x = DisplayMode.width - x + (img.getWidth() - clip);
			
			g.drawRegion(img, 0, 0, clip, img.getHeight(), Sprite.TRANS_NONE, x, y, flipBits(anchor));
		}
		else
		{
			int x_src = 0;
			
			if(normal)
				x = DisplayMode.height - x;
			else
			{
				x_src = img.getWidth() - clip;
				x += x_src;
			}
			
			g.drawRegion(img, x_src, 0, clip, img.getHeight(), Sprite.TRANS_ROT270, y, x, flipBits(anchor));
		}
	}
	
	public static void drawText(Graphics g, String text, int x, int y, int anchor)
	{
		drawTextWithShadow(g, text, x, y, anchor, false);
	}

	/**
	 * Rotated, the text goes through renderString, because drawString takes no transform, and
	 * shadow becomes its one-pixel black outline in the current colour of g. Unrotated, the shadow
	 * is drawn in black at +1, +1 before the text, and the previous colour is restored.
	 */
	public static void drawTextWithShadow(Graphics g, String text, int x, int y, int anchor, boolean shadow)
	{
		if(DisplayMode.rotated)
		{
			if(normal)
				x = DisplayMode.height - x;
			Image textImg = renderString(text, g.getFont(), GraphicsUtil.getColor(g), shadow);
			g.drawRegion(textImg, 0, 0, textImg.getWidth(), textImg.getHeight(), Sprite.TRANS_ROT270, y, x, flipBits(anchor));
		}
		else
		{
			if(!normal)
				x = DisplayMode.width - x;
			int intAnchor = flipBits(anchor);
			
			if (shadow) {
				int oldColor = GraphicsUtil.getColor(g);
				GraphicsUtil.setColor(g, 0x000000);
				g.drawString(text, x + 1, y + 1, intAnchor);
				GraphicsUtil.setColor(g, oldColor);
			}
			
			g.drawString(text, x, y, intAnchor);
		}
	}
	
	/**
	 * Uses the same mapping as drawOrientedRect. getClipLeft, getClipTop and the oriented width
	 * and height getters therefore give back the x, y, width and height passed here.
	 */
	public static void setClipRect(Graphics g, int x, int y, int width, int height)
	{
		if(!DisplayMode.rotated)
		{
			if(!normal)
				x = DisplayMode.width - x - width;
			g.setClip(x, y, width, height);
		}
		else
		{
			if(normal)
				x = DisplayMode.height - x - width;
			g.setClip(y, x, height, width);
		}
	}
	
	public static int getClipLeft(Graphics g)
	{
		// Undoes the mirroring that setClipRect applies.
		if(!DisplayMode.rotated)
		{
			return normal ? g.getClipX() : DisplayMode.width - g.getClipX() - g.getClipWidth();
		}
		else
		{
			return normal ? DisplayMode.height - g.getClipY() - g.getClipHeight() : g.getClipY();
		}
	}
	
	public static int getClipTop(Graphics g)
	{
		if(!DisplayMode.rotated)
		{
			return g.getClipY();
		}
		else
		{
			return g.getClipX();
		}
	}
	
	/**
	 * Rotated, the device clip height is the landscape width; getOrientedClipHeight swaps the
	 * other way.
	 */
	public static int getOrientedClipWidth(Graphics g)
	{
		if(!DisplayMode.rotated)
		{
			return g.getClipWidth();
		}
		else
		{
			return g.getClipHeight();
		}
	}
	
	public static int getOrientedClipHeight(Graphics g)
	{
		if(!DisplayMode.rotated)
		{
			return g.getClipHeight();
		}
		else
		{
			return g.getClipWidth();
		}
	}
	
	public static void setColor(Graphics g, int color) {
		g.setColor(color);
	}
	
	public static int getColor(Graphics g) {
		return g.getColor();
	}
	
	/**
	 * Returns the length of the longest prefix no wider than maxWidth, measuring one character
	 * longer each time. E.g. "abc" with 6-pixel characters and maxWidth 13 fits 12 for two
	 * characters and fails at 18, giving 2. Returns 0 for empty text or a too-wide first
	 * character.
	 */
	public static int fitCharCount(String text, Font font, int maxWidth)
	{
		int fits = 1;
		while(fits <= text.length())
		{
			int width = font.substringWidth(text, 0, fits);
			if(width <= maxWidth)
				fits++;
			else
				break;
		}
		
		fits--;
		return fits;
	}
	
	// Wraps text to fit with maxWidth pixel width
	public static String [] wrapText(String text, Font font, int maxWidth)
	{
		// Each pass cuts one line off the front of text until nothing is left, so empty text gives
		// an empty array.
		Vector result = new Vector();
		
		while(text.length() > 0)
		{
			// At least one character goes on each line, so a character wider than maxWidth still
			// moves the text on.
			int fits = Math.max(1, fitCharCount(text, font, maxWidth));
			
			// A CR or LF before the fit limit ends the line there, whichever comes first.
			// Otherwise, if the rest is too wide, the line ends at the last space at or before
			// index fits; with no space, the word is split at fits.
			int emergencyBreak = text.indexOf('\r');
			int eb2 = text.indexOf('\n');
			int lineEnd = fits;
			
			if(DisplayMode.debug)
				DebugLog.getInstance().print("default", "Fits: " + fits + "  First CR:" + emergencyBreak + " First LF:" + eb2);
			
			// Check for explicit line breaks
			if( ((emergencyBreak >= 0) && (emergencyBreak < lineEnd)) ||
				((eb2 >= 0) && (eb2 < fits)))
			{
				// Working with existing emergencyBreak
				if((emergencyBreak >= 0) && (emergencyBreak < lineEnd))
				{
					lineEnd = emergencyBreak;
				}
				
				// Working with existing eb2
				if((eb2 >= 0) && (eb2 < lineEnd))
				{
					lineEnd = eb2;
				}
				
			}
			else
			{
				// Check for automatic line breaks
				if(fits < text.length())
				{
					// lastIndexOf starts at index fits itself, so a space just past the fitting
					// prefix still counts. A space at index 0 gives an empty line, and the skip
					// below removes it.
					int lastSpace = text.lastIndexOf(' ', fits);
					
					if(lastSpace >= 0)
					{
						lineEnd = lastSpace;
					}
					
					if(DisplayMode.debug)
						DebugLog.getInstance().print("default", " Last space:" + lastSpace);
				}
			}
			
			if(DisplayMode.debug)
				DebugLog.getInstance().print("default", "\nAdding " + lineEnd + " characters");
			
			result.addElement(text.substring(0, lineEnd));
			
			// Trailing spaces, then one CR, LF, CR LF or LF CR, are dropped. A zero-length line
			// always sits on such a character, so every pass shortens text.
			int skipChars = lineEnd;
			
			// Skip spaces at the line end
			while((skipChars < text.length()) && (text.charAt(skipChars) == ' '))
				skipChars++;
			
			// Skip emergency breaks
			if((skipChars < text.length()) && (text.charAt(skipChars) == '\r'))
			{
				skipChars++;
				
				if((skipChars < text.length()) && (text.charAt(skipChars) == '\n'))
					skipChars++;
			}
			else	// LF, optionally followed by CR
			if((skipChars < text.length()) && (text.charAt(skipChars) == '\n'))
			{
				skipChars++;
				
				if((skipChars < text.length()) && (text.charAt(skipChars) == '\r'))
					skipChars++;
			}
			
			if(DisplayMode.debug)
				DebugLog.getInstance().print("default", "Removing " + skipChars + " characters");
			text = text.substring(skipChars);
		}
		
		String resultArray [] = new String[result.size()];
		for(int i = 0; i < result.size(); i++)
		{
			resultArray[i] = (String)result.elementAt(i);
		}
		
		return resultArray;
	}
}
