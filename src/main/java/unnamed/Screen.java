/*
 * Base for scrolling text screens. Text gets its %key replacements, is wrapped to the bounds and
 * is drawn centred line by line inside a clip, with an optional slider showing scroll position.
 * activate resets scroll and selection and registers with input and the clock. deactivate restores
 * the input mode, clears replacements and unregisters. Keys 1 and 6 scroll up or down once on
 * press, and while just one of them is held onEvent repeats the scroll at least 500 ms apart.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Screen extends ButtonPanel implements KeyFilter, EventListener
{
	public Bounds bounds;
	
	/**
	 * Maps a key to the text that replaces "%key" in setText.
	 */
	private Hashtable replacements;
	private Image background;

	public String[] lines;
	public Font font;
	/**
	 * Index of the first line drawn; visibleCount is how many lines fit in the bounds.
	 */
	public int scrollOffset;
	public int visibleCount;
	/**
	 * Passed to InputDispatcher when the screen deactivates.
	 */
	public int inputMode;

	private SliderIndicator slider;
	
	/**
	 * Line drawn in red; activate sets it to −1, which matches no line.
	 */
	private int selectedIndex;
	
	private boolean downHeld;
	private boolean upHeld;

	private long lastRepeatTime;

	public Screen()
	{
		this.replacements = new Hashtable();
		this.bounds = new Bounds();
		// MIDP constants: system face, plain style, large size.
		this.font = Font.getFont(0, 0, 16);
		this.scrollOffset = 0;
	}

	public boolean load()
	{
		background = GameScreen.getInstance().getBackground();
		
		// No shared background means the screen fails to load.
		if ( background == null ) {
			return false;
		}
		
		return super.load();
	}
	
	public void setSlider(SliderIndicator slider)
	{
		this.slider = slider;
	}
	
	public void setBounds(Bounds bounds)
	{
		// The bounds are copied, then inset by 10 px on every side. For example, x 0 and width
		// 240 become x 10 and width 220.
		this.bounds = new Bounds(bounds);
		this.bounds.x += 10;
		this.bounds.width -= 20;
		this.bounds.y += 10;
		this.bounds.height -= 20;
	}

	public void clearReplacements()
	{
		replacements.clear();
	}

	public void setReplacement(String key, String value)
	{
		replacements.put(key, value);
	}
	
	public void setLines(String[] what)
	{
		this.lines = what;
		this.scrollOffset = 0;
		this.visibleCount = Math.min(this.lines.length, this.bounds.height / this.font.getHeight());
		
		// Starts scrolled to the end; e.g. height 200 with font height 20 fits 10 lines, so 25
		// lines give offset 15.
		this.scrollOffset = this.lines.length - this.visibleCount;
	}
	
	public void setText(String what)
	{
		Enumeration e = this.replacements.keys();
		
		String wh = new String(what);
		
		while ( e.hasMoreElements() ) {
			String key = (String)e.nextElement();
			// Only the first "%key" in the text is replaced; the skip length key.length() + 1
			// covers the percent sign, e.g. "Score %totalScore!" with 120 becomes "Score 120!".
			int index = wh.indexOf("%"+key);
			
			if ( index < 0 ) {
				continue;
			}
		
			wh = wh.substring(0, index) + this.replacements.get(key) + wh.substring(index + key.length() + 1, wh.length());
		}
		
		this.lines = GraphicsUtil.wrapText(wh, font, bounds.width);
		this.scrollOffset = 0;
		this.visibleCount = Math.min(lines.length, bounds.height / font.getHeight());
		
		// Like setLines, this shows the last page; a later activate sets the offset back to 0.
		this.scrollOffset = this.lines.length - this.visibleCount;
	}
	
	public void paint()
	{
		drawBackground();
		updateSlider();
		drawText();
		
		super.paint();
	}

	public void drawBackground()
	{
		GraphicsUtil.drawImage( MainCanvas.getInstance().getGraphics(), background, 0, 0, Graphics.TOP|Graphics.LEFT );
	}

	public void drawText()
	{
		Graphics g = MainCanvas.getInstance().getGraphics();
		
		Bounds clip = new Bounds(
			GraphicsUtil.getClipLeft(g),
			GraphicsUtil.getClipTop(g),
			GraphicsUtil.getOrientedClipWidth(g),
			GraphicsUtil.getOrientedClipHeight(g)
		);
		
		// The current clip is saved above and restored at the end, so drawing outside the text
		// rectangle is cut only during this method.
		GraphicsUtil.setClipRect(g, bounds.x, bounds.y, bounds.width, bounds.height);
		
		g.setFont(font);
		
		for ( int y = bounds.y, i = 0; i < lines.length; ++i ) {
			// Draws from scrollOffset up to scrollOffset + visibleCount + 2, and the clip cuts off
			// the extra rows; y grows only for drawn lines, so the first one sits at bounds.y.
			if ( i < scrollOffset || i > scrollOffset + visibleCount + 2) {
				continue;
			}
			
			int w = font.stringWidth(lines[i]);
		
			if ( i == selectedIndex ) {
				g.setColor(0xFF, 0x00, 0x00);
			} else {
				g.setColor(0x19, 0x19, 0x80);
			}
			
			// Centres each line: left + width/2 − lineWidth/2.
			GraphicsUtil.drawText( g, lines[i], bounds.x + bounds.width/2 - w/2, y-1, Graphics.LEFT | Graphics.TOP );
			
			y += font.getHeight();
		}
		
		GraphicsUtil.setClipRect(g, clip.x, clip.y, clip.width, clip.height);
	}

	public void updateSlider()
	{
		// Nothing is drawn when there is no slider or when every line fits.
		if ( slider == null || lines.length <= visibleCount ) {
			return;
		}
	
		// Scroll fraction; e.g. offset 15 of a 25-line text with 10 visible gives 15/15 = 1, at
		// the end.
		float t = FastMath.clamp( 0, 1, (float)scrollOffset / (float)(lines.length - visibleCount) );

		slider.draw(t);
	}
	
	public void scrollUp()
	{
		if ( scrollOffset > 0 ) {
			--scrollOffset;
		}
	}
	
	public void scrollDown()
	{
		// Stops once the last line is the bottom visible row.
		if ( scrollOffset + visibleCount < lines.length ) {
			++scrollOffset;
		}
	}

	public boolean onKeyPressed(int key)
	{
		switch(key) {
		case 1:
			// Recording the press time makes the first auto-repeat wait 500 ms.
			lastRepeatTime = System.currentTimeMillis();
			upHeld = true;
			scrollUp();
			paint();
			
			break;
		case 6:
			lastRepeatTime = System.currentTimeMillis();
			downHeld = true;
			scrollDown();
			paint();
			
			break;
		}
		
		// Every key counts as consumed, handled or not.
		return true;
	}
	
	public boolean onKeyReleased(int key)
	{
		switch(key) {
		case 1:
			upHeld = false;
			break;
		case 6:
			downHeld = false;
			break;
		}
		
		return true;
	}

	public void activate()
	{
		// Resets what setText set, so a screen that calls setText before super.activate opens at
		// the top.
		scrollOffset = 0;
		selectedIndex = -1;
		
		downHeld = false;
		upHeld = false;

        InputDispatcher.getInstance().addListener(this);
        Clock.getInstance().addListener(this);
        
		super.activate();
	}
	
	public void deactivate()
	{
		super.deactivate();
		
		InputDispatcher.getInstance().setInputMode(inputMode);
		clearReplacements();
		
		Clock.getInstance().removeListener(this);
		InputDispatcher.getInstance().removeListener(this);

        // With lines cleared, setText or setLines must run again before the next paint.
        slider = null;
        lines = null;
	}

	public boolean canClose()
	{
		// Closing or pausing pops one state and allows it.
		GameScreen.getInstance().popState();
		
		return true;
	}

	public boolean isPausable()
	{
		GameScreen.getInstance().popState();
		
		return true;
	}
	
	public void setSelected(int value)
	{
		selectedIndex = value;
	}
	
	public void onRight() {}
	public void drawRight() {}

	public Bounds getLeftBounds()
	{
		return super.getRightBounds();
	}

	public void onEvent(int tick)
	{
		// Returns when neither key or both keys are held.
		if ( upHeld == downHeld ) {
			return;
		}
		
		long time = System.currentTimeMillis();

		// Repeats at most every 500 ms and never while the canvas is paused; e.g. a press at 0 ms
		// scrolls again on the first tick at or after 500 ms.
		if (time - lastRepeatTime < 500 || MainCanvas.getInstance().isPaused()){
			return;
        }

		lastRepeatTime = time;

		if (upHeld) {
			scrollUp();
			paint();
		}

		if (downHeld) {
			scrollDown();
			paint();
		}
	}
}
