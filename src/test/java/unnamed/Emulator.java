package unnamed;

import static org.junit.Assert.assertEquals;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Starts the MIDlet in MicroEmulator, headless and in-process, with a 240x320 device, and plays it
 * as a user does: keys by MIDP game action (the soft keys are 9 and 10) and pointer presses.
 */
public final class Emulator
{
	private static boolean started;

	public static synchronized void start(String... extra) throws Exception
	{
		if (!started) {
			String[] args = new String[extra.length + 6];
			String[] base = { "--appclassloader", "system", "--resizableDevice", "240", "320", "com.alvazo.evelknievel3d.GameMIDlet" };
			System.arraycopy(base, 0, args, 0, base.length);
			System.arraycopy(extra, 0, args, base.length, extra.length);
			org.microemu.app.Headless.main(args);
			started = true;
		}
		waitFor(1);
	}

	private static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static int keyCode(int action)
	{
		return action == 9 ? -6 : action == 10 ? -7 : MainCanvas.getInstance().getKeyCode(action);
	}

	public static void hold(int action) throws InterruptedException
	{
		display().keyPressed(keyCode(action));
		Thread.sleep(100);
	}

	public static void release(int action) throws InterruptedException
	{
		display().keyReleased(keyCode(action));
		Thread.sleep(100);
	}

	public static void key(int action) throws InterruptedException
	{
		hold(action);
		release(action);
	}

	/** A press at a point of the logical 320x240 landscape screen, which the device shows rotated. */
	public static void touch(int x, int y) throws InterruptedException
	{
		display().pointerPressed(y, DisplayMode.height - 1 - x);
		display().pointerReleased(y, DisplayMode.height - 1 - x);
		Thread.sleep(200);
	}

	public static int state()
	{
		return GameScreen.getInstance().currentState();
	}

	public static void waitFor(int state) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 30000;
		while (state() != state && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(state, state());
		// The panels of the new state finish activating within the frame.
		Thread.sleep(150);
	}

	/** Records each state the game shows, frame by frame, from now on. */
	public static java.util.Vector recordStates() throws InterruptedException
	{
		final java.util.Vector seen = new java.util.Vector();
		Clock.getInstance().addListener(new EventListener()
		{
			public void onEvent(int time)
			{
				Integer now = new Integer(state());
				if (seen.isEmpty() || !seen.lastElement().equals(now)) {
					seen.addElement(now);
				}
			}
		});
		return seen;
	}

	/** Runs the action on the game loop, between two frames, and waits for it. */
	public static void onGameThread(final Runnable action) throws InterruptedException
	{
		final boolean[] done = new boolean[1];
		Clock.getInstance().addListener(new EventListener()
		{
			public void onEvent(int time)
			{
				if (!done[0]) {
					action.run();
					done[0] = true;
					Clock.getInstance().removeListener(this);
				}
			}
		});
		while (!done[0]) {
			Thread.sleep(10);
		}
	}

	/** From the main menu: ENTER GAME, START NEW GAME, the tip, the level load, into riding. */
	public static void startNewGame() throws InterruptedException
	{
		choose(MainMenu.class, 0);
		waitFor(3);
		choose(PlayMenu.class, 5);
		waitFor(19);
		keyUntil(9, 13);
		keyUntil(9, 14);
		keyUntil(9, 15);
	}

	/** Presses the key until the game reaches the state, as a player does on a slow screen. */
	public static void keyUntil(int action, int state) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 30000;
		while (state() != state && System.currentTimeMillis() < end) {
			key(action);
			Thread.sleep(200);
		}
		assertEquals(state, state());
	}

	/** Starts a new game unless the bike is already riding. */
	public static void ride() throws InterruptedException
	{
		if (state() != 15 || bike().isFinished()) {
			mainMenu();
			startNewGame();
		}
	}

	public static BikePhysics bike()
	{
		return GameClock.getInstance().getController().getBike();
	}

	public static float speed()
	{
		return bike().getVelocity().length();
	}

	/** Moves the selection of the active menu down to the item with the string id, and selects it. */
	public static void choose(Class type, int labelId) throws InterruptedException
	{
		MenuList menu = menu(type);
		long end = System.currentTimeMillis() + 10000;
		while (!menu.isActive() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		for (int i = 0; i <= menu.itemLabels.size() && ((Integer) menu.itemLabels.elementAt(menu.selectedIndex)).intValue() != labelId; i++) {
			key(6);
		}
		assertEquals(labelId, ((Integer) menu.itemLabels.elementAt(menu.selectedIndex)).intValue());
		key(9);
	}

	/** Back to a fresh main menu, with no menu remembering its selection. */
	public static void mainMenu() throws InterruptedException
	{
		onGameThread(new Runnable()
		{
			public void run()
			{
				GameScreen.getInstance().resetTo(0);
				ActiveEntity.updateAll();
				GameScreen.getInstance().resetTo(1);
			}
		});
	}

	public static MenuList menu(Class type)
	{
		return (MenuList) panel(type);
	}

	public static Panel panel(Class type)
	{
		java.util.Enumeration e = GameScreen.getInstance().components.elements();
		Panel found = null;
		while (e.hasMoreElements()) {
			Panel p = (Panel) e.nextElement();
			if (type.isInstance(p)) {
				found = p;
			}
		}
		return found;
	}
}
