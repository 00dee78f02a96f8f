/*
 * Routes ray and sweep queries to the shape group of whichever stage the level finds at the query
 * point. With no stage there, every query reports no hit.
 */
package unnamed;

public class RayCaster {
	public Level world;

	public RayCaster(Level game) {
		world = game;
	}

	public boolean hitTest(Vec3 vec, HitInfo info) {
		ShapeGroup group = findHit(vec);
		return (group != null) && group.raycast(vec, info);
	}

	public Vec3 pick(Vec3 vec) {
		HitInfo info = new HitInfo();
		if(hitTest(vec, info))
			return info.normal;
		// With no hit, the result is the +z unit vector.
		return new Vec3(0.0f, 0.0f, 1.0f);
	}

	public boolean sweepTest(Vec3 vec, Vec3 b, HitResult r) {
		ShapeGroup group = findHit(vec);
		return (group != null) && group.sweep(vec, b, r);
	}

	public ShapeGroup findHit(Vec3 vec) {
		StageController group = world.findStageAt(vec);
		if (group == null) {
			return null;
		}
		return group.getShapes();
	}
}
