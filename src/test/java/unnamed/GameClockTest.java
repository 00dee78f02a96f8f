/*
 * Drives GameClock with a stubbed physics world and level, and checks how many fixed steps each
 * frame time yields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameClockTest
{
	/** Physics runs in 40 ms steps, at most two a frame; time the steps cannot cover is dropped. */
	@Test
	public void physicsStepsAreFixedAndCapped()
	{
		final int[] steps = new int[1];
		final SceneController attachment = new SceneController()
		{
			public void setTime(int t)
			{
			}
		};
		GameClock clock = new GameClock();
		// Counts steps and fails on any step length other than 0.04 seconds.
		clock.controller = new PhysicsWorld(clock)
		{
			public void stepWithTime(float dt)
			{
				assertEquals(0.04f, dt, 0);
				steps[0]++;
			}

			public SceneController getBikeModel()
			{
				return attachment;
			}
		};
		SceneManager.getInstance().stage = new Level(0)
		{
			public void updateStages()
			{
			}
		};
		clock.running = true;
		clock.onEvent(1000);
		assertEquals(1, steps[0]);
		// 80 ms after the last frame gives two steps.
		clock.onEvent(1080);
		assertEquals(3, steps[0]);
		// 420 ms later, still only two steps run.
		clock.onEvent(1500);
		assertEquals(5, steps[0]);
		assertEquals(0.54f, clock.getElapsed(), 1e-4f);
	}
}
