/*
 * Configures a screen over the game screen's active area, showing string 12 of the current bundle
 * with a slider, and it claims only state 8.
 */
package unnamed;

public class CreditsScreen extends Screen {

    public void activate() {
        Bounds gameScreenArea = new Bounds(GameScreen.getInstance().getActiveArea());
        Bounds playAreaArea = new Bounds(GameScreen.getInstance().getActiveArea());
        SliderIndicator sliderIndicator = new SliderIndicator(playAreaArea, 3, 10);

        //setup scene
        super.setBounds(gameScreenArea);
        super.setText(StringBundle.getCurrent().getString(12));
        super.setSlider(sliderIndicator);
        // The base activation runs last, once bounds, text and slider are in place.
        super.activate();
    }

    public boolean handlesState(int state) {
        return (state == 8);
    }
}
