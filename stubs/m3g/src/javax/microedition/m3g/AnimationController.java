// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

/** Keeps the sequence position and speed set on it and gives the position back; it drives no animation. */
public class AnimationController extends Object3D
{
	private float position;
	private int referenceTime;
	private float speed = 1.0f;

	public void setActiveInterval(int start, int end)
	{
	}

	public void setPosition(float sequenceTime, int worldTime)
	{
		position = sequenceTime;
		referenceTime = worldTime;
	}

	public void setSpeed(float speed, int worldTime)
	{
		this.speed = speed;
		referenceTime = worldTime;
	}

	public void setWeight(float weight)
	{
	}

	/** The sequence position at the world time: the one set, moved on at the speed since then. */
	public float getPosition(int worldTime)
	{
		return position + speed * (worldTime - referenceTime);
	}
}
