package unnamed;

/**
 * Special case menu that adds timeline
 */
public class RulesScreen extends Screen
{
	// Event methods

	public void activate()
	{
		Bounds stdArea;
		Bounds localArea;
		SliderIndicator timeline;
		
		// Two separate copies, so the screen bounds and the timeline never share one Bounds.
		stdArea = new Bounds(GameScreen.getInstance().getActiveArea());
		localArea = new Bounds(GameScreen.getInstance().getActiveArea());
		
		timeline = new SliderIndicator(localArea, 3, 10);

		super.setBounds(stdArea);
		super.setText(StringBundle.getCurrent().getString(59));

		super.setSlider(timeline);
		
		super.activate();
	}
	
	public boolean handlesState(int state)
	{
		
		// Returns true only for state 37.
		return (state == 37);
	}
}
