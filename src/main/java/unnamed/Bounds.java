/*
 * Plain mutable integer rectangle given by left, top, width and height; the copy constructor lets
 * callers such as Screen.setBounds change a copy without touching the source.
 */
package unnamed;

/**
 * Представляет собой абстракцию двухмерного прямоугольника.
 */
public class Bounds {
	public int x;
	public int y;
	public int width;
	public int height;

	public Bounds()
	{
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}

	public Bounds(Bounds src)
	{
		x = src.x;
		y = src.y;
		width = src.width;
		height = src.height;
	}
	
	public Bounds(int left, int top, int width, int height)
	{
		this.x = left;
		this.y = top;
		this.width = width;
		this.height = height;
	}
}
