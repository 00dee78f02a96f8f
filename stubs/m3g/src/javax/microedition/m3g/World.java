// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

import java.util.Vector;

public class World extends Group
{
	private Camera activeCamera;
	private Background background;

	public Camera getActiveCamera()
	{
		return activeCamera;
	}

	public void setActiveCamera(Camera camera)
	{
		if (camera == null)
		{
			throw new NullPointerException();
		}
		activeCamera = camera;
	}

	public Background getBackground()
	{
		return background;
	}

	public void setBackground(Background background)
	{
		this.background = background;
	}

	void addReferences(Vector refs)
	{
		super.addReferences(refs);
		if (background != null)
		{
			refs.addElement(background);
		}
	}
}
