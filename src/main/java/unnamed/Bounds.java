package unnamed;

/**
 * Представляет собой абстракцию двухмерного прямоугольника.
 */
public class Bounds {
	/**
	 * An integer rectangle given by its left/top corner plus width and height.
	 */
	public int left;
	public int top;
	public int width;
	public int height;

	public Bounds()
	{
		left = 0;
		top = 0;
		width = 0;
		height = 0;
	}

	public Bounds(Bounds src)
	{
		left = src.left;
		top = src.top;
		width = src.width;
		height = src.height;
	}
	
	public Bounds(int left, int top, int width, int height)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
}
