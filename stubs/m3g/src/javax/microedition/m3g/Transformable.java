// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public abstract class Transformable extends Object3D
{
	private final float[] translation = new float[3];
	private final float[] orientation = new float[4];
	private final Transform transform = new Transform();

	public void setTranslation(float tx, float ty, float tz)
	{
		translation[0] = tx;
		translation[1] = ty;
		translation[2] = tz;
	}

	public void getTranslation(float[] xyz)
	{
		System.arraycopy(translation, 0, xyz, 0, 3);
	}

	/** The angle is in degrees; the axis is normalised, and a zero axis gives no rotation. */
	public void setOrientation(float angle, float ax, float ay, float az)
	{
		orientation[0] = angle;
		orientation[1] = ax;
		orientation[2] = ay;
		orientation[3] = az;
	}

	public void setTransform(Transform transform)
	{
		if (transform == null)
		{
			this.transform.setIdentity();
		}
		else
		{
			this.transform.set(transform);
		}
	}

	/** Multiplies the translation, the orientation and the general matrix into the given one. */
	public void getCompositeTransform(Transform composite)
	{
		composite.setIdentity();
		composite.postTranslate(translation[0], translation[1], translation[2]);
		composite.postRotate(orientation[0], orientation[1], orientation[2], orientation[3]);
		composite.postMultiply(transform);
	}

	void copyTo(Object3D copy)
	{
		super.copyTo(copy);
		Transformable t = (Transformable) copy;
		System.arraycopy(translation, 0, t.translation, 0, 3);
		System.arraycopy(orientation, 0, t.orientation, 0, 4);
		t.transform.set(transform);
	}
}
