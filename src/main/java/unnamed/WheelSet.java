package unnamed;

/**
 * Chassis frame plus both wheels; updateWheels rewrites these every step.
 */
public class WheelSet {
	private final CarPhysics car;
	public float timeStep;
	public RenderContext frame;
	public Wheel left;
	public Wheel right;
	
	public WheelSet(CarPhysics car) {
		this.car = car;
		frame = new RenderContext();
		left = new Wheel(car);
		right = new Wheel(car);
	}
}
