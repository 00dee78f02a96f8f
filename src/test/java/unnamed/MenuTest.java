package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
	}

	@Before
	public void backToMainMenu() throws Exception
	{
		Emulator.mainMenu();
	}

	/** UP and DOWN move the selection with wrap-around; select opens each entry and back returns. */
	@Test
	public void mainMenuOpensEachEntryAndBackReturns() throws Exception
	{
		MenuList menu = Emulator.menu(MainMenu.class);
		assertEquals(0, menu.selectedIndex);
		Emulator.key(1);
		assertEquals(4, menu.selectedIndex);
		Emulator.key(6);
		assertEquals(0, menu.selectedIndex);
		int[] opens = { 3, 4, 5, 6 };
		for (int i = 0; i < opens.length; i++) {
			Emulator.key(9);
			Emulator.waitFor(opens[i]);
			Emulator.key(10);
			Emulator.waitFor(1);
			assertEquals(i, menu.selectedIndex);
			Emulator.key(6);
		}
	}

	/** Touching a menu item chooses it, and the corner buttons send select and back. */
	@Test
	public void menuItemsAndCornerButtonsAnswerThePointer() throws Exception
	{
		MenuList menu = Emulator.menu(MainMenu.class);
		Bounds help = (Bounds) menu.itemBounds.elementAt(2);
		Emulator.touch(help.x + help.width / 2, help.y + help.height / 2);
		Emulator.waitFor(5);
		Bounds back = Emulator.menu(HelpMenu.class).getLeftBounds();
		Emulator.touch(back.x + 2, back.y + 2);
		Emulator.waitFor(1);
		Bounds select = menu.getRightBounds();
		Emulator.touch(select.x + 2, select.y + 2);
		Emulator.waitFor(5);
	}

	/** Help: each page is a scrolling text with a slider, held DOWN repeats, and back returns to the help menu. */
	@Test
	public void helpPagesScrollAndGoBack() throws Exception
	{
		Emulator.choose(MainMenu.class, 2);
		Emulator.waitFor(5);
		int[] pages = { 36, 37, 38, 7, 8 };
		for (int i = 0; i < pages.length; i++) {
			Emulator.key(9);
			Emulator.waitFor(pages[i]);
			Screen page = (Screen) activeScreen();
			assertTrue(page.lines.length > 0);
			int top = page.scrollOffset;
			Emulator.key(6);
			if (page.lines.length > page.visibleCount) {
				assertEquals(top + 1, page.scrollOffset);
			}
			if (page.lines.length > page.visibleCount + 2) {
				Emulator.hold(6);
				Thread.sleep(1100);
				Emulator.release(6);
				assertTrue(page.scrollOffset >= top + 3);
			}
			Emulator.key(10);
			Emulator.waitFor(5);
			Emulator.key(6);
		}
	}

	/** A character wider than the line still takes a line of its own. */
	@Test(timeout = 10000)
	public void textWrapsEvenWhenACharacterIsWiderThanTheLine() throws Exception
	{
		String[] lines = GraphicsUtil.wrapText("WW W", javax.microedition.lcdui.Font.getDefaultFont(), 1);
		assertEquals(3, lines.length);
		assertEquals("W", lines[2]);
	}

	/** Best scores lists the table with dates and highlights the newest entry. */
	@Test
	public void bestScoresShowTheTableWithTheNewestHighlighted() throws Exception
	{
		int hourBefore = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				Leaderboard.getInstance().insertScore(500);
				Leaderboard.getInstance().insertScore(900);
				Leaderboard.getInstance().insertScore(700);
			}
		});
		Emulator.choose(MainMenu.class, 3);
		Emulator.waitFor(6);
		StatsScreen scores = (StatsScreen) Emulator.panel(StatsScreen.class);
		assertTrue(scores.lines[0].startsWith("1. 900  "));
		assertTrue(scores.lines[1].startsWith("2. 700  "));
		assertTrue(scores.lines[2].startsWith("3. 500  "));
		assertTrue(scores.lines[0].matches("1\\. 900  \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
		// The time is on the 24-hour clock.
		int hour = Integer.parseInt(scores.lines[0].substring(scores.lines[0].length() - 5, scores.lines[0].length() - 3));
		assertTrue(hour == hourBefore || hour == Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		assertEquals(1, Leaderboard.getInstance().getLastIndex());
	}

	private static Panel activeScreen()
	{
		java.util.Enumeration e = GameScreen.getInstance().components.elements();
		Panel found = null;
		while (e.hasMoreElements()) {
			Panel p = (Panel) e.nextElement();
			if (p.isActive() && p instanceof Screen) {
				found = p;
			}
		}
		return found;
	}
}
