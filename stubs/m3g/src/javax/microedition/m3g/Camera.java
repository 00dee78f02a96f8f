// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public class Camera extends Node
{
	public static final int GENERIC = 48;
	public static final int PARALLEL = 49;
	public static final int PERSPECTIVE = 50;

	private int projection = GENERIC;
	private final float[] params = new float[4];

	public void setPerspective(float fovy, float aspectRatio, float near, float far)
	{
		projection = PERSPECTIVE;
		params[0] = fovy;
		params[1] = aspectRatio;
		params[2] = near;
		params[3] = far;
	}

	/** Copies as many of the projection's parameters as fit and returns its type. */
	public int getProjection(float[] values)
	{
		if (values != null)
		{
			System.arraycopy(params, 0, values, 0, Math.min(values.length, 4));
		}
		return projection;
	}

	void copyTo(Object3D copy)
	{
		super.copyTo(copy);
		((Camera) copy).projection = projection;
		System.arraycopy(params, 0, ((Camera) copy).params, 0, 4);
	}
}
