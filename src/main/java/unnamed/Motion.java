package unnamed;

import javax.microedition.m3g.AnimationController;

public class Motion {
	public Animator animator = new Animator();

	public Suspension suspension;

	public float progress;

	public boolean active;

	public boolean attach(Suspension suspension, int index)
	{
		// The suspension is stored before the lookup, so it stays set even when the controller is
		// missing.
		this.suspension = suspension;
		
		AnimationController controller = (AnimationController) SceneRenderer.getInstance().getWorld().find(index);

		if ( controller == null ) {
			return false;
		}
		
		this.animator.configure( (int) Orientations.toKmh(30), controller, null );

		resume();

		return true;
	}
	
	public void detach()
	{
		suspension = null;
	}

	public float getProgress()
	{
		return progress;
	}
	
	public void seek(int time)
	{
		// Seeks are ignored while the motion is stopped.
		if ( !active ) {
			return;
		}

		animator.update(time);
		progress = suspension.getValue();
	}
	
	public void resume()
	{
		start();
	}
	
	public void pause()
	{
		stop();
	}

	public void advance(float dt)
	{
		animator.setValue(dt);
	}
	
	public void start()
	{
		active = true;
		animator.start();
		// This reads the suspension, so it must not run after detach.
		progress = suspension.getValue(); 
	}
	
	public void stop()
	{
		active = false;
		animator.stop();
	}
}
