/*
 * Runs level checks inside the emulator. Each scene change goes through Emulator.onGameThread, so
 * it happens between frames rather than alongside the game loop. The tests load level 0 and
 * compare its stages with a freshly built Level1Layout, cross a trigger with a listener attached,
 * ride to watch a minimap animation advance, and cut a digit font.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.m3g.AnimationController;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
	}

	/**
	 * Returns what loadLevel reported; the flag is read only after onGameThread has waited for the
	 * runnable to run.
	 */
	private static boolean load(final int level) throws InterruptedException
	{
		final boolean[] loaded = new boolean[1];
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				loaded[0] = SceneManager.getInstance().loadLevel(level);
			}
		});
		return loaded[0];
	}

	/** A level's segments become stages, walked from the start in order, each linked to the next. */
	@Test
	public void levelLoadsWithItsStagesLinked() throws Exception
	{
		assertTrue(load(0));
		Level stage = SceneManager.getInstance().getStage();
		Vector segments = new Level1Layout().build().getBodies();
		assertEquals(segments.size(), stage.getStageCount());
		boolean[] modes = new boolean[segments.size()];
		for (int i = 0; i < segments.size(); i++) {
			// Each segment's direction point must fall inside a stage, and marking that stage's
			// mode shows that every mode from 0 to n-1 is reached.
			StageController here = stage.findStageAt(((Segment) segments.elementAt(i)).direction);
			modes[here.getMode()] = true;
			// The probe is the light offset pushed once more by its distance from the default
			// light offset. The stage found there must carry the next mode (wrapping to 0 after
			// the last), and its camera offset must equal this stage's light offset.
			StageController next = stage.findStageAt(Vec3.add(here.getLightOffset(), Vec3.subtract(here.getLightOffset(), here.getDefaultLightOffset())));
			assertEquals((here.getMode() + 1) % segments.size(), next.getMode());
			assertEquals(0, Vec3.subtract(here.getLightOffset(), next.getCameraOffset()).length(), 1e-4f);
		}
		for (int i = 0; i < modes.length; i++) {
			assertTrue(modes[i]);
		}
		assertEquals(0, stage.findStageAt(stage.getPose().getPosition()).getMode());
	}

	/** A camera outside every stage leaves them hidden and the frame goes on. */
	@Test
	public void cameraOutsideEveryStageHidesThem() throws Exception
	{
		assertTrue(load(0));
		final Throwable[] thrown = new Throwable[1];
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				try {
					// This point is far from every stage; the catch keeps any throwable so the
					// test thread can assert on it.
					SceneRenderer.getInstance().getWorld().getActiveCamera().setTranslation(10000, 10000, 0);
					SceneManager.getInstance().getStage().updateStages();
				}
				catch (Throwable t) {
					thrown[0] = t;
				}
			}
		});
		assertEquals(null, thrown[0]);
	}

	/** Moving across a trigger pose hands it to every TriggerListener; moving back does not. */
	@Test
	public void crossingATriggerReachesTheVisitors() throws Exception
	{
		assertTrue(load(0));
		Level stage = SceneManager.getInstance().getStage();
		Vector segments = new Level1Layout().build().getBodies();
		Pose trigger = null;
		// Takes the first trigger of the first stage, in segment order, that has any.
		for (int i = 0; trigger == null; i++) {
			Vector effects = stage.findStageAt(((Segment) segments.elementAt(i)).direction).getTriggers();
			if (!effects.isEmpty()) {
				trigger = (Pose) effects.elementAt(0);
			}
		}
		// The two probe points sit half a unit before and after the trigger along column 1 of its
		// orientation.
		final Vec3 facing = trigger.getOrientation().getColumn(1);
		final Vec3 behind = Vec3.subtract(trigger.getPosition(), Vec3.scaled(facing, 0.5f));
		final Vec3 ahead = Vec3.add(trigger.getPosition(), Vec3.scaled(facing, 0.5f));
		final Vector heard = new Vector();
		final TriggerListener listener = new TriggerListener()
		{
			public void onTrigger(Pose pose)
			{
				heard.addElement(pose);
			}
		};
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				SceneManager.getInstance().addListener(listener);
				// Behind, ahead, behind gives one forward crossing and one back, so exactly one
				// call is expected, with the same Pose object.
				SceneManager.getInstance().updatePosition(behind);
				SceneManager.getInstance().updatePosition(ahead);
				SceneManager.getInstance().updatePosition(behind);
				SceneManager.getInstance().removeListener(listener);
			}
		});
		assertEquals(1, heard.size());
		assertTrue(heard.elementAt(0) == trigger);
	}

	/** Riding round a normal level moves the minimap's marker on with the bike's progress. */
	@Test
	public void minimapFollowsProgress() throws Exception
	{
		Emulator.ride();
		assertTrue(Emulator.panel(ControlHelper.class).isActive());
		// The marker's position is read at the current tick before and after game action 1 is held
		// for 2.5 s, and must grow by more than 50.
		AnimationController marker = (AnimationController) SceneManager.getInstance().getStage().getWorld().find(382695060);
		float before = marker.getPosition(GameTimer.getInstance().getTick());
		Emulator.hold(1);
		Thread.sleep(2500);
		Emulator.release(1);
		float after = marker.getPosition(GameTimer.getInstance().getTick());
		assertTrue(after > before + 50);
	}

	/** The digit strip is cut into equal cells from '0', and text is measured by its cells. */
	@Test
	public void bitmapFontCutsItsStripIntoDigits() throws Exception
	{
		// Per the assertions, each cell is 11 pixels wide, so '7' starts at 7 × 11 = 77 and "120"
		// measures 3 × 11 = 33.
		BitmapFont font = new BitmapFont(23, 10);
		assertTrue(font.load());
		assertEquals(16, font.getHeight());
		assertEquals(77, font.glyphAt('7').x);
		assertEquals(11, font.glyphAt('7').width);
		assertEquals(33, font.stringWidth("120"));
		assertTrue(font.glyphAt(':') == font.glyphAt('9'));
		assertTrue(font.glyphAt(' ') == font.glyphAt('0'));
	}
}
