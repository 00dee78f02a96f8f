/*
 * Process-wide singleton that, only while running, passes GameTimer's current tick to every
 * listener in its DeferredList on each tick call. start sets running, and stop, pause and halt all
 * clear it. Listeners join through defer and leave through release.
 */
package unnamed;

import java.util.Enumeration;

public class Clock {
	private static Clock instance = new Clock();

	private DeferredList listeners;

	private boolean running;
	
	public Clock()
	{
		listeners = new DeferredList();
	}

	public static Clock getInstance()
	{
		return instance;
	}
	
	public void stop()
	{
		running = false;		
	}

	public void pause()
	{
		running = false;
	}

	public void removeListener(EventListener listener)
	{
		listeners.release(listener);
	}

	public void tick(int tick)
	{
		if ( !running ) {
			return;
		}
		
		for ( Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
			((EventListener) e.nextElement()).onEvent( GameTimer.getInstance().getTick() );
		}
	}

	public void start()
	{		
		running = true;
	}

	public void halt()
	{
		running = false;
	}
	
	public void addListener(EventListener listener)
	{
		listeners.defer(listener);
	}

	public int getTick()
	{
		return GameTimer.getInstance().getTick();
	}
}
