package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
	}

	/** Start: past the intro and the title the loading bar is full and the main menu is up. */
	@Test
	public void startReachesTheMainMenu()
	{
		assertEquals(1, Emulator.state());
		assertEquals(1.0f, LoadingProgress.getInstance().getValue(), 1e-4f);
		assertTrue(Emulator.panel(MainMenu.class).isActive());
	}

	/** A level id that no builder was registered for is refused, and nothing is loaded. */
	@Test
	public void unknownLevelIsRejected() throws Exception
	{
		final boolean[] loaded = new boolean[1];
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				loaded[0] = MainCanvas.getInstance().loadLevel(42);
			}
		});
		assertFalse(loaded[0]);
		assertEquals(1, Emulator.state());
	}
}
