/*
 * Pairs one wheel's sensor frame with its latest ground contact record.
 */
package unnamed;

public class Wheel {
	private final BikePhysics car;
	public Frame sensor;
	public WheelContact contact;
	
	public Wheel(BikePhysics car) {
		this.car = car;
		sensor = new Frame();
		contact = new WheelContact(this.car);
	}
}
