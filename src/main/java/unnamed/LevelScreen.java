/*
 * Shows string 58 in a Screen spanning the normal area with a 3, 10 slider, each given its own new
 * Bounds; it handles only state 36.
 */
package unnamed;

public class LevelScreen extends Screen {
	public void activate() {
		Bounds bounds1 = new Bounds(GameScreen.getInstance().getNormalArea());
		Bounds bounds2 = new Bounds(GameScreen.getInstance().getNormalArea());
		SliderIndicator slider = new SliderIndicator(bounds2, 3, 10);
		super.setBounds(bounds1);
		super.setText(StringBundle.getCurrent().getString(58));
		super.setSlider(slider);
		super.activate();
	}
	
	public boolean handlesState(int state) {
		return state == 36;
	}
}
