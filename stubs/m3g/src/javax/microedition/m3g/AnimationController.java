// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

/** Keeps the values that are set on it and gives them back; it drives no animation. */
public class AnimationController extends Object3D
{
	private int activeStart, activeEnd;
	private float position;
	private int referenceTime;
	private float speed = 1.0f;
	private float weight = 1.0f;

	public void setActiveInterval(int start, int end)
	{
		activeStart = start;
		activeEnd = end;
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
		this.weight = weight;
	}

	public float getWeight()
	{
		return weight;
	}

	/** The sequence position at the world time: the one set, moved on at the speed since then. */
	public float getPosition(int worldTime)
	{
		return position + speed * (worldTime - referenceTime);
	}

	public int getActiveIntervalStart()
	{
		return activeStart;
	}

	public int getActiveIntervalEnd()
	{
		return activeEnd;
	}
}
