/*
 * Checks a regional edition. A temporary JAD declaring region, locale and distributor is handed to
 * the emulator once for the whole class. The tests then read the texts, an image pixel, the config
 * flags and the About screen that result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.BeforeClass;
import org.junit.Test;

public class EditionTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		File jad = File.createTempFile("edition", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		out.write("Region: prc\nLocale: zh-CN\nDistributor: kongzhong\n");
		out.close();
		// Emulator.start only uses its arguments on the first start in the JVM, so these
		// properties take effect only if this class starts the emulator first.
		Emulator.start("--propertiesjad", jad.getPath());
	}

	/** Region prc with a Chinese locale gives the Chinese texts, the "ch" images and the splash screens. */
	@Test
	public void chineseEditionUsesItsTextsAndImages()
	{
		assertTrue(GameConfig.isRestrictedRegion());
		assertEquals("\u5f00\u59cb", StringBundle.getCurrent().getString(0));
		int[] pixel = new int[1];
		ImageBundle.getCurrent().getImage(14).getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0xffc82828, pixel[0]);
		assertTrue(GameConfig.showsSplashScreens());
	}

	/** Distributor kongzhong keeps the publisher's About text, shown with the version. */
	@Test
	public void publisherEditionShowsThePublisherAboutText() throws Exception
	{
		assertTrue(GameConfig.isPartnerDistributor());
		Emulator.choose(MainMenu.class, 2);
		Emulator.choose(HelpMenu.class, 11);
		// After state 7 is reached, the About panel's lines are joined with spaces, so one search
		// finds text that spans lines.
		Emulator.waitFor(7);
		StringBuffer text = new StringBuffer();
		String[] lines = ((Screen) Emulator.panel(AboutScreen.class)).lines;
		for (int i = 0; i < lines.length; i++) {
			text.append(lines[i]).append(' ');
		}
		assertTrue(text.toString(), text.indexOf("1.0.33") >= 0);
		assertTrue(text.toString(), text.indexOf("www.portal.example") >= 0);
	}
}
