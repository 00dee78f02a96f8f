// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public class Mesh extends Node
{
	private Appearance[] appearances = new Appearance[0];

	public int getSubmeshCount()
	{
		return appearances.length;
	}

	public Appearance getAppearance(int index)
	{
		return appearances[index];
	}

	public void setAppearance(int index, Appearance appearance)
	{
		appearances[index] = appearance;
	}
}
