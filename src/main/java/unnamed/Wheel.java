package unnamed;

/**
 * Each wheel owns a sensor frame and a contact bound to the car.
 */
public class Wheel {
	private final CarPhysics car;
	public Frame sensor;
	public WheelContact contact;
	
	public Wheel(CarPhysics car) {
		this.car = car;
		sensor = new Frame();
		contact = new WheelContact(this.car);
	}
}
