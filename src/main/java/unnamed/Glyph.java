package unnamed;

/**
 * One character cell of a font strip: where it starts in the image and how wide it is.
 */
public class Glyph {
	public int x;
	public int width;

	public Glyph(int x, int width) {
		this.x = x;
		this.width = width;
	}
}
