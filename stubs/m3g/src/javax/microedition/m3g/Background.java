// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public class Background extends Object3D
{
	public static final int BORDER = 32;
	public static final int REPEAT = 33;

	private Image2D image;
	private int color;
	private int modeX = BORDER;
	private int modeY = BORDER;
	private int cropX, cropY, cropWidth, cropHeight;

	public Image2D getImage()
	{
		return image;
	}

	public void setColor(int argb)
	{
		color = argb;
	}

	public void setImageMode(int modeX, int modeY)
	{
		this.modeX = modeX;
		this.modeY = modeY;
	}

	public void setCrop(int x, int y, int width, int height)
	{
		cropX = x;
		cropY = y;
		cropWidth = width;
		cropHeight = height;
	}

	public int getCropX()
	{
		return cropX;
	}

	public int getCropY()
	{
		return cropY;
	}

	public int getCropWidth()
	{
		return cropWidth;
	}

	public int getCropHeight()
	{
		return cropHeight;
	}
}
