/*
 * Plays one of two crash animations in an M3G world. start looks up five animation controllers by
 * user ID, play picks slot 2 or 3 from the bike's speed and restarts it at the current tick, and
 * stop switches off the one last played. After release, play and stop do nothing until start runs
 * again.
 */
package unnamed;

import java.util.Random;

import javax.microedition.m3g.AnimationController;

public class CharacterAnimator {
	private final int slowCrashIndex = 0x0002;
	private final int fastCrashIndex = 0x0003;
	private Random random = new Random();
	private boolean active = false;
	private int currentIndex = 0;
	private AnimationController[] controllers = new AnimationController[5];

	public boolean start() {
		active = false;
		
		random.setSeed(GameTimer.getInstance().elapsedMillis());
		controllers[0] = (AnimationController)SceneRenderer.getInstance().getWorld().find(128854888);
		controllers[1] = (AnimationController)SceneRenderer.getInstance().getWorld().find(746140109);
		controllers[2] = (AnimationController)SceneRenderer.getInstance().getWorld().find(69891939);
		controllers[3] = (AnimationController)SceneRenderer.getInstance().getWorld().find(805103058);
		controllers[4] = (AnimationController)SceneRenderer.getInstance().getWorld().find(84421835);
		
		return true;
	}
	
	public void release() {
		controllers[0] = null;
		controllers[1] = null;
		controllers[2] = null;
		controllers[3] = null;
		controllers[4] = null;
	}
	
	public void play() {
		// A speed above 10 selects fastCrashIndex (3); anything else selects slowCrashIndex (2).
		chooseIndex();
		active = true;
		if(controllers[currentIndex] == null)
			return;

		// An interval whose start equals its end keeps the controller active at every world time.
		controllers[currentIndex].setActiveInterval(0,0);
		// Sequence time 0 is pinned to the current tick, so the clip plays from its beginning.
		controllers[currentIndex].setPosition(0, GameTimer.getInstance().getTick());
	}
	
	public void stop() {
		active = false;
		if(controllers[currentIndex] == null)
			return;

		// This interval covers only world times from −2 up to −1, so the controller is inactive at
		// all later times.
		controllers[currentIndex].setActiveInterval(-2, -1);
	}
	
	private void chooseIndex() {
		if(GameClock.getInstance().getController().getBike().getVelocity().length() > 10.0f)
			currentIndex = fastCrashIndex;
		else
			currentIndex = slowCrashIndex;
	}
}
