/*
 * Holds one wheel's latest ray-cast ground sample and the velocity at that point.
 */
package unnamed;

public class WheelContact {
	private final BikePhysics car;
	public float depth;
	
	public Vec3 normal;
	
	public Vec3 point;
	
	public Vec3 force;
	
	public WheelContact(BikePhysics car) {
		this.car = car;
	}
}
