/*
 * Collides a sweep against an open box made of two vertical side planes and a floor plane.
 * sweepTest moves both endpoints into the box's frame, tries left, right and bottom in that order,
 * and maps the first contact back to world space. With the registry's values height 60, width 9
 * and offset 51, the sides sit at x = ±4.5 and the floor threshold at 60/2 − 51 = −21.
 */
package unnamed;

public class BoxCollider extends Shape {
	public float height;
	public float width;
	public float offset;
	public Plane rightWall;
	public Plane leftWall;
	public Plane floor;

	public BoxCollider(float height, float width, float offset) {
		rightWall = new Plane(new Vec3(1.0f, 0.0f, 0.0f), width / 2.0f);
		leftWall = new Plane(new Vec3(-1.0f, 0.0f, 0.0f), width / 2.0f);
		floor = new Plane(new Vec3(0.0f, 1.0f, 0.0f), (-height / 2.0f) + offset);
		this.height = height;
		this.width = width;
		this.offset = offset;
	}

	/**
	 * Never reports a hit, whatever the input.
	 */
	public boolean intersectsTrack(Vec3 start, Vec3 end, int orientation, HitInfo info) {
		return false;
	}

	public boolean sweepTest(Vec3 start, Vec3 end, Vec3 vec, int orientation, HitResult r) {
		if (!sweepHit(Transforms.toLocal(start, vec, orientation), Transforms.toLocal(end, vec, orientation), r)) {
			return false;
		}
		// The contact point needs the origin added back, but the normal is a direction, so it is
		// only unturned.
		r.from = Transforms.toWorld(r.from, vec, orientation);
		r.hit = Transforms.unturn(r.hit, orientation);
		return true;
	}

	public boolean sweepHit(Vec3 start, Vec3 end, HitResult r) {
		if (hitLeft(start, end, r)) {
			return true;
		}
		if (hitRight(start, end, r)) {
			return true;
		}
		if (hitBottom(start, end, r)) {
			return true;
		}
		return false;
	}

	public boolean hitLeft(Vec3 start, Vec3 end, HitResult r) {
		// A start already at or past the side counts as a hit without any sweep, and the point is
		// clamped onto the side.
		if (start.x <= (-width / 2.0f)) {
			r.hit = new Vec3(rightWall.normal);
			r.from = new Vec3(start);
			r.from.x = (-width / 2.0f);
			return true;
		} else if (!CollisionTest.tryHit(rightWall, start, end, r)) {
			return false;
		}
		return true;
	}

	public boolean hitRight(Vec3 start, Vec3 end, HitResult r) {
		if (start.x >= (width / 2.0f)) {
			r.hit = new Vec3(leftWall.normal);
			r.from = new Vec3(start);
			r.from.x = width / 2.0f;
			return true;
		} else if (!CollisionTest.tryHit(leftWall, start, end, r)) {
			return false;
		}
		return true;
	}

	public boolean hitBottom(Vec3 start, Vec3 end, HitResult r) {
		if (start.y < (height / 2.0f) - offset) {
			r.hit = new Vec3(floor.normal);
			r.from = new Vec3(start);
			r.from.y = (height / 2.0f) - offset;
			return true;
		} else if (!CollisionTest.tryHit(floor, start, end, r)) {
			return false;
		}
		return true;
	}
}
