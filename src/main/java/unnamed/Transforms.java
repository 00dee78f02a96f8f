/*
 * Converts points between world space and a frame offset by an origin and rotated about z by a
 * quarter-turn count from 0 to 3. toLocal subtracts the origin and then turns; toWorld applies the
 * inverse steps in reverse order. z passes through every turn unchanged.
 */
package unnamed;

public class Transforms {

	public static Vec3 toLocal(Vec3 point, Vec3 origin, int orientation) {
		return turn(subtract(point, origin), orientation);
	}

	/**
	 * Undoes toLocal. unturn reverses turn, then the origin is added back.
	 */
	public static Vec3 toWorld(Vec3 point, Vec3 origin, int orientation) {
		return add(unturn(point, orientation), origin);
	}

	// Rotates the x/y components by the given number of quarter turns.
	public static Vec3 turn(Vec3 vec, int orientation) {
		// An orientation outside 0 to 3 matches no case, so the result keeps the input's
		// components.
		Vec3 result = new Vec3(vec);
		switch (orientation) {
		// Case 1 maps (x, y) to (y, −x), case 3 maps (x, y) to (−y, x), and case 2 negates both.
		case 0:
			break;
		case 1: {
			result.x = -result.x;
			float t = result.y;
			result.y = result.x;
			result.x = t;
			break;
		}
		case 2:
			result.y = -result.y;
			result.x = -result.x;
			break;
		case 3: {
			result.y = -result.y;
			float r = result.y;
			result.y = result.x;
			result.x = r;
			break;
		}
		}
		return result;
	}

	/**
	 * Inverse of turn for the same orientation. Example with orientation 1: turn turns (1, 0)
	 * into (0, -1), and this turns (0, -1) back into (1, 0).
	 */
	public static Vec3 unturn(Vec3 vec, int orientation) {
		Vec3 result = new Vec3(vec);
		switch (orientation) {
		case 0:
			break;
		case 1: {
			float t = result.y;
			result.y = result.x;
			result.x = t;
			result.x = -result.x;
			break;
		}
		case 2:
			result.y = -result.y;
			result.x = -result.x;
			break;
		case 3: {
			float r = result.y;
			result.y = result.x;
			result.x = r;
			result.y = -result.y;
			break;
		}
		}
		return result;
	}

	public static Vec3 subtract(Vec3 a, Vec3 b) {
		return Vec3.subtract(a, b);
	}

	public static Vec3 add(Vec3 vec, Vec3 offset) {
		return Vec3.add(vec, offset);
	}

	public static Matrix3 rotationFor(int orientation) {
		Matrix3 mat = new Matrix3();
		// The z row and column are set to identity, so the matrix rotates only within the x/y
		// plane. As a column-vector product, case 1 maps (x, y) to (−y, x), the same result as
		// unturn for orientation 1.
		mat.m02 = 0.0f;
		mat.m12 = 0.0f;
		mat.m20 = 0.0f;
		mat.m21 = 0.0f;
		mat.m22 = 1.0f;
		switch (orientation) {
		case 0:
			mat.m00 = 1.0f;
			mat.m01 = 0.0f;
			mat.m10 = 0.0f;
			mat.m11 = 1.0f;
			break;
		case 1:
			mat.m00 = 0.0f;
			mat.m01 = -1.0f;
			mat.m10 = 1.0f;
			mat.m11 = 0.0f;
			break;
		case 2:
			mat.m00 = -1.0f;
			mat.m01 = 0.0f;
			mat.m10 = 0.0f;
			mat.m11 = -1.0f;
			break;
		case 3:
			mat.m00 = 0.0f;
			mat.m01 = 1.0f;
			mat.m10 = -1.0f;
			mat.m11 = 0.0f;
			break;
		}
		return mat;
	}
}
