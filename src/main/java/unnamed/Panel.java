package unnamed;

/**
 * Defaults let a panel take focus, be left, closed and paused, so subclasses only need onKey2.
 */
public abstract class Panel
{
	public boolean active = false;

	public boolean canFocus()
	{
		return true;
	}

	public void onEnter()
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

	public void onExit()
	{
	}

	public boolean canLeave()
	{
		return true;
	}

	public abstract boolean onKey2(int key);

	public boolean canClose()
	{
		return true;
	}

	public boolean isPausable()
	{
		return true;
	}
}
