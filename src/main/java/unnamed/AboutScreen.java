/*
 * Configures a Screen over the game screen's active area with a 3, 10 slider indicator and string
 * 13, substituting 1.0.33 for its version placeholder.
 */
package unnamed;

public class AboutScreen extends Screen {
	public void activate() {
		Bounds bounds = GameScreen.getInstance().getActiveArea();
		SliderIndicator slider = new SliderIndicator(bounds, 3, 10);
		super.setBounds(bounds);
		super.setReplacement("version", "1.0.33");
		super.setText(StringBundle.getCurrent().getString(13));
		super.setSlider(slider);
		super.activate();
	}
	
	/**
	 * Reports true only for state 7.
	 */
	public boolean handlesState(int state) {
		return state == 7;
	}
}
