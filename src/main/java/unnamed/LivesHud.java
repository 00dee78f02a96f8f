/*
 * Draws the lives left as an icon followed by a number on every rendered frame while active: load
 * fetches the image and font, activate positions them inside the screen's active area and
 * subscribes to frame callbacks, and deactivate unsubscribes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LivesHud extends Panel implements FrameListener {

	private Image icon;

	private ImageFont label;

	private int iconX;

	private int iconY;

	private int textX;

	private int textY;

	public boolean handlesState(int state) {
		// On a bonus level for the current score no states are claimed.
		if (LevelBonusTable.getInstance().isBonusLevel(Leaderboard.getInstance().getLevelIndex())) {
			return false;
		}
		return state == 15 || state == 17 || state == 30 || state == 24;
	}

	public boolean load() {
		icon = ImageBundle.getCurrent().getImage(10);
		if (icon == null) {
			return false;
		}
		label = new BitmapFont(25, 4);
		if (!label.load()) {
			return false;
		}
		return super.load();
	}

	public void activate() {
		// Uses icon and label from load, so this must run only after load has succeeded.
		Bounds bounds = GameScreen.getInstance().getActiveArea();
		iconX = bounds.x + 29;
		iconY = bounds.y + 26;
		// Text starts 3 pixels right of the icon and is centred on it vertically: an icon 20 high
		// and a label 8 high give textY = iconY + 6.
		textX = iconX + icon.getWidth() + 3;
		textY = iconY + icon.getHeight() / 2 - label.getHeight() / 2;
		SceneRenderer.getInstance().addListener(this);
		super.activate();
	}

	public void deactivate() {
		super.deactivate();
		// Unsubscribing stops further paint calls from frame updates.
		SceneRenderer.getInstance().removeListener(this);
	}

	public void onFrameStart(int time) {
		// ignore
	}

	public void onFrameUpdate(int time) {
		// Redraws on every time.
		paint();
	}

	public void onFrameEnd(int time) {
		// ignore
	}

	public void paint() {
		// Lives are read on every paint, so the number follows the leaderboard without any
		// notification.
		int lives = Leaderboard.getInstance().getLivesLeft();
		Graphics graphics = MainCanvas.getInstance().getGraphics();
		GraphicsUtil.drawImage(graphics, icon, iconX, iconY, Graphics.TOP | Graphics.LEFT);
		this.label.drawString(graphics, String.valueOf(lives), textX, textY, Graphics.TOP | Graphics.LEFT);
	}

}
