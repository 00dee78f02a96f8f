// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public class Appearance extends Object3D
{
	public void setTexture(int index, Texture2D texture)
	{
	}

	public void setMaterial(Material material)
	{
	}

	public void setPolygonMode(PolygonMode mode)
	{
	}

	public void setFog(Fog fog)
	{
	}

	public void setCompositingMode(CompositingMode mode)
	{
	}
}
