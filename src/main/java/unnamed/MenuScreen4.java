package unnamed;

/**
 * Special case menu that adds timeline
 */
public class MenuScreen4 extends Screen2
{
	// Event methods

	public void activate()
	{
		Rect stdArea;
		Rect localArea;
		Timeline timeline;
		
		// Two separate copies, so the screen bounds and the timeline never share one Rect.
		stdArea = new Rect(GameContext.getInstance().getActiveArea());
		localArea = new Rect(GameContext.getInstance().getActiveArea());
		
		timeline = new Timeline(localArea, 3, 10);

		super.setBounds(stdArea);
		super.setTitle(Assets.getCurrent().getString(59));

		super.addComponent(timeline);
		
		super.activate();
	}
	
	public boolean onKey2(int keyCode)
	{
		
		// Returns true only for key code 37.
		return (keyCode == 37);
	}
}
