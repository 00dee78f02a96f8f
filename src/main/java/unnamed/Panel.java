package unnamed;

/**
 * Defaults let a panel load, be left, closed and paused, so subclasses only need handlesState.
 */
public abstract class Panel
{
	public boolean active = false;

	public boolean load()
	{
		return true;
	}

	public void unload()
	{
	}

	public void activate()
	{
		active = true;
	}

	public void deactivate()
	{
		active = false;
	}

	public boolean isActive()
	{
		return active;
	}

	public void paint()
	{
	}

	public boolean canLeave()
	{
		return true;
	}

	public abstract boolean handlesState(int state);

	public boolean canClose()
	{
		return true;
	}

	public boolean isPausable()
	{
		return true;
	}
}
