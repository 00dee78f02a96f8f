/*
 * Output of CollisionTest.tryHit. The from vector is overwritten in place, and hit is set to the
 * plane's own normal object.
 */
package unnamed;

public class HitResult
{
	public Vec3 from = new Vec3(0, 0, 0);
	public Vec3 hit = new Vec3(0, 0, 0);
}
