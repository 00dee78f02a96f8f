/*
 * Intersects a moving point with a plane and accepts the hit only within reach, writing the hit
 * point and normal into the caller's HitResult.
 */
package unnamed;

public class CollisionTest
{
	//
	// Primitive collision tests
	//

	public static boolean tryHit(Plane plane, Vec3 origin, Vec3 step, HitResult result)
	{
		Vec3 h = result.from;

		if (!plane.intersect(origin, step, h))
		{
			return false;
		}
		// Squared lengths are compared, so no square root is needed. A hit farther from origin
		// than step is rejected.
		if (Vec3.subtract(step, origin).lengthSquared() < Vec3.subtract(origin, h).lengthSquared())
		{
			return false;
		}

		result.hit = plane.normal;
		return true;
	}
}
