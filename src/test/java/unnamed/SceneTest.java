package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.m3g.Camera;

import org.junit.Test;

/** The chase camera, the scene faders and the wheelie gauge, outside the emulator. */
public class SceneTest
{
	/** On ground 20 m up, the chase camera sits above the bike. */
	@Test
	public void chaseCameraTrailsAboveRaisedGround()
	{
		CameraController rig = new CameraController();
		rig.setCamera(new Camera());
		rig.target.set(new Vec3(0, 0, 20));
		Orientations.setTranslation(rig.camera, new Vec3(10, 0, 20));
		rig.chaseView(0);
		assertTrue(Orientations.getTranslation(rig.camera).z > 21.5f);
	}

	/** A fade takes its whole duration, frame by frame: halfway after half of it. */
	@Test
	public void fadeTakesItsDuration()
	{
		AnimationPlayer fader = new AnimationPlayer();
		fader.start();
		int start = fader.startTime;
		fader.update(start + 100);
		fader.update(start + 200);
		assertEquals(0.5f, fader.weight, 1e-5f);
	}

	/** The highest power gets the highest gauge range. */
	@Test
	public void highestPowerGetsTheTopGaugeRange() throws Exception
	{
		StageScene scene = new StageScene();
		scene.setPower(50);
		java.lang.reflect.Field low = GaugeRenderer.class.getDeclaredField("low");
		low.setAccessible(true);
		assertEquals(102, low.getFloat(scene.indicator), 0);
	}
}
