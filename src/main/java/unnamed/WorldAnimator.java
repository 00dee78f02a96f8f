package unnamed;

import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.World;

public class WorldAnimator implements FrameListener
{
	private World world;
	private Animator animator = new Animator();

	public boolean load()
	{
		// Retrieve scene
		world = SceneManager.getInstance().getStage().getWorld();
		if (world == null) return false;

		// Setup scene
		int speedKmhx4;
		switch (SceneManager.getInstance().getStage().getWorldIndex())
		{
		// Stage 0 gets 260 and every other stage 240, before toKmh converts the value.
		case 0: speedKmhx4 = 260; break;
		default: speedKmhx4 = 240; break;
		}

		// Retrieve animation controller
		AnimationController controller = (AnimationController)world.find(382695060);
		// A missing controller fails the load but leaves world set.
		if (controller == null) return false;

		// Start
		animator.configure((int)Orientations.toKmh(speedKmhx4), controller, null);
		animator.start();
		return true;
	}

	public void unload()
	{
		// Stop
		animator.stop();
		
		world = null;
	}
	
	public void update(float app_time)
	{
		// Advance first, then seek to the timer tick and redraw through onFrameEnd.
		animator.setValue(app_time);

		// Update scene
		onFrameEnd(GameTimer.getInstance().getTick());
	}

	//
	// Input events
	//

	public void onFrameStart(int time) { }

	//
	// Timer events
	//

	public void onFrameUpdate(int time) { }
	
	/**
	 * The animator and world seek to the same time before rendering, so the view matches that
	 * frame.
	 */
	public void onFrameEnd(int time)
	{
		// Update scene
		animator.update(time);
		world.animate(time);

		// Update view
		SceneRenderer.getInstance().renderWorld(world);
	}
}
