// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

/** Draws nothing and never throws. */
public class Graphics3D
{
	private static final Graphics3D INSTANCE = new Graphics3D();

	public static Graphics3D getInstance()
	{
		return INSTANCE;
	}

	public void bindTarget(Object target)
	{
	}

	public void releaseTarget()
	{
	}

	public void setViewport(int x, int y, int width, int height)
	{
	}

	public void setCamera(Camera camera, Transform transform)
	{
	}

	public void render(World world)
	{
	}

	public void render(Node node, Transform transform)
	{
	}
}
