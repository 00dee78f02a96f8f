/*
 * Groups the chassis frame, time step and both wheels of one bike body.
 */
package unnamed;

public class WheelSet {
	private final BikePhysics car;
	public float timeStep;
	public Frame frame;
	public Wheel front;
	public Wheel rear;
	
	public WheelSet(BikePhysics car) {
		this.car = car;
		frame = new Frame();
		front = new Wheel(car);
		rear = new Wheel(car);
	}
}
