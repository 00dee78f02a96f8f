package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClockTest
{
	/** A started clock ticks the listeners that were added, and not one that was removed. */
	@Test
	public void ticksReachAddedListenersOnly()
	{
		final int[] counts = new int[2];
		EventListener kept = new EventListener()
		{
			public void onEvent(int time)
			{
				counts[0]++;
			}
		};
		EventListener removed = new EventListener()
		{
			public void onEvent(int time)
			{
				counts[1]++;
			}
		};
		Clock clock = new Clock();
		clock.addListener(kept);
		clock.addListener(removed);
		clock.tick(0);
		assertEquals(0, counts[0]);
		clock.start();
		clock.tick(0);
		clock.removeListener(removed);
		clock.tick(0);
		assertEquals(2, counts[0]);
		assertEquals(1, counts[1]);
	}
}
