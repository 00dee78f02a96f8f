/*
 * Tests a box of given width, depth and height for collisions: a top-surface hit along a track
 * segment, and a sweep against the four side faces in a frame local to a pivot, whose first
 * accepted hit is mapped back to world space.
 */
package unnamed;

public class Box extends Shape {

	public float width;

	public float depth;

	public float height;

	public Plane backPlane;

	public Plane frontPlane;

	public Plane leftPlane;

	public Plane rightPlane;

	public Box(float width, float depth, float height) {
		// Normals point outward from the box, and each offset is minus half the matching extent:
		// depth for back and front, width for left and right.
		backPlane = new Plane(new Vec3(0, 1, 0), -depth / 2);
		frontPlane = new Plane(new Vec3(0, -1, 0), -depth / 2);
		leftPlane = new Plane(new Vec3(-1, 0, 0), -width / 2);
		rightPlane = new Plane(new Vec3(1, 0, 0), -width / 2);
		this.width = width;
		this.depth = depth;
		this.height = height;
	}

	public boolean intersectsTrack(Vec3 a, Vec3 b, int axis, HitInfo hit) {
		if (!overlaps(a, b, axis, width, depth)) {
			return false;
		}
		// The hit sits on the top face, height above b's z, with an upward normal.
		hit.distance = b.z + height;
		hit.normal = new Vec3(0, 0, 1);
		hit.index = 0;
		return true;
	}

	public boolean sweepTest(Vec3 a, Vec3 b, Vec3 pivot, int axis, HitResult result) {
		if (!overlaps(a, pivot, axis, width, depth) && !overlaps(b, pivot, axis, width, depth)) {
			return false;
		}
		Vec3 p = Transforms.toLocal(a, pivot, axis);
		Vec3 q = Transforms.toLocal(b, pivot, axis);
		// A start inside the box, below height minus 0.5, crosses no face, so the segment is
		// rebuilt to run from outside toward that point. Example: width 4, depth 2, p=(1.5,0,0)
		// gives distances 3.5, 0.5, 1, 1, so the right face wins, q becomes (1.5,0,0) and p moves
		// to (3.5,0,0).
		if (Math.abs(p.x) <= width / 2 && Math.abs(p.y) <= depth / 2 && p.z <= height - 0.5f) {
			float distLeft = p.x - -width / 2;
			float distRight = width / 2 - p.x;
			float distBack = depth / 2 - p.y;
			float distFront = p.y - -depth / 2;
			class Face {

				public float offset;

				public Plane plane;

				public Face(float offset, Plane plane) {
					this.offset = offset;
					this.plane = plane;
				}
				
			}
			Face[] faces = new Face[] {
				new Face(distLeft, leftPlane), new Face(distRight, rightPlane),
				new Face(distBack, backPlane), new Face(distFront, frontPlane)
			};
			Face nearest = faces[0];
			// Strict less-than keeps the earlier face on a tie, in left, right, back, front order.
			for (int i = 0; i < faces.length; i++) {
				if (faces[i].offset < nearest.offset) {
					nearest = faces[i];
				}
			}
			Plane nearestPlane = nearest.plane; 
			q = new Vec3(p);
			p.add(Vec3.scaled(nearestPlane.normal, depth));
		}
		// Short-circuiting stops at the first face that accepts, so result holds that face's hit.
		if (collideXFace(backPlane, p, q, result)
		|| collideXFace(frontPlane, p, q, result)
		|| collideZFace(leftPlane, p, q, result)
		|| collideZFace(rightPlane, p, q, result)) {
			result.from = Transforms.toWorld(result.from, pivot, axis);
			result.hit = Transforms.unturn(result.hit, axis);
			return true;
		}
		return false;
	}

	public boolean collideXFace(Plane plane, Vec3 a, Vec3 b, HitResult result) {
		if (!CollisionTest.tryHit(plane, a, b, result)) {
			return false;
		}
		// Back and front span x, so the hit must lie within half the width; collideZFace checks y
		// against half the depth instead, and both reject hits above height minus 0.5.
		if (Math.abs(result.from.x) > width / 2) {
			return false;
		}
		if (result.from.z > height - 0.5f) {
			return false;
		}
		return true;
	}

	public boolean collideZFace(Plane plane, Vec3 a, Vec3 b, HitResult result) {
		if (!CollisionTest.tryHit(plane, a, b, result)) {
			return false;
		}
		if (Math.abs(result.from.y) > depth / 2) {
			return false;
		}
		if (result.from.z > height - 0.5f) {
			return false;
		}
		return true;
	}

}
