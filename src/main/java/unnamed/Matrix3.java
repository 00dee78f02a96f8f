/*
 * Holds a 3x3 float matrix in nine fields named by row then column, so m01 is row 0, column 1, and
 * supplies the algebra around it. Most static helpers return a new matrix and leave their inputs
 * untouched, while the InPlace methods, transpose and the setters change the receiver, and invert
 * writes into a caller-supplied result. identity() and zero() return copies of the shared IDENTITY
 * and ZERO instances, so callers can change what they get.
 */
package unnamed;

public class Matrix3 {
	
	public float m00, m01, m02, m10, m11, m12, m20, m21, m22;
	
	/**
	 * Changing a matrix returned by identity() or zero() leaves these shared instances intact,
	 * because those methods copy them.
	 */
	public static Matrix3 IDENTITY = createIdentity();
	
	public static Matrix3 ZERO = createZero();
	
	public Matrix3() {
	
	}
	
	public Matrix3(Matrix3 other) {
		copyFrom(other);
	}
	
	/**
	 * Copies all nine values, so the two matrices share no state afterwards.
	 */
	public void copyFrom(Matrix3 other) {
		m00 = other.m00;
		m01 = other.m01;
		m02 = other.m02;
		m10 = other.m10;
		m11 = other.m11;
		m12 = other.m12;
		m20 = other.m20;
		m21 = other.m21;
		m22 = other.m22;
	}
	
	/**
	 * Builds the cross-product matrix of v, so transform(this, w) equals v × w. Example: v=(0,0,1)
	 * and w=(1,0,0) give (0,1,0).
	 */
	public Matrix3(Vec3 v) {
		m00 = 0;
		m01 = -v.z;
		m02 = v.y;
		m10 = v.z;
		m11 = 0;
		m12 = -v.x;
		m20 = -v.y;
		m21 = v.x;
		m22 = 0;
	}
	
	/**
	 * Combines the sines and cosines of three angles in radians. All-zero angles give the
	 * identity, and with only az = θ nonzero the rows reduce to (cosθ, -sinθ, 0), (sinθ, cosθ, 0),
	 * (0, 0, 1).
	 */
	public Matrix3(float ax, float ay, float az) {
		float cosX = (float)Math.cos(ax);
		float cosY = (float)Math.cos(ay);
		float cosZ = (float)Math.cos(az);
		float sinX = (float)Math.sin(ax);
		float sinY = (float)Math.sin(ay);
		float sinZ = (float)Math.sin(az);
		m00 = cosY * cosZ;
		m01 = -cosY * sinZ;
		m02 = -sinY;
		m10 = -sinX * sinY * cosZ + cosX * sinZ;
		m11 = sinX * sinY * sinZ + cosX * cosZ;
		m12 = -sinX * cosY;
		m20 = cosX * sinY * cosZ + sinX * sinZ;
		m21 = -cosX * sinY * sinZ + sinX * cosZ;
		m22 = cosX * cosY;
	}
	
	/**
	 * Any index other than 0 or 1 falls to the default and selects row 2; getColumn, setRow and
	 * setColumn treat the index the same way.
	 */
	public Vec3 getRow(int index) {
		switch (index) {
			case 0:
			return new Vec3(m00, m01, m02);
			case 1:
			return new Vec3(m10, m11, m12);
			default:
			return new Vec3(m20, m21, m22);
		}
	}
	
	public Vec3 getColumn(int index) {
		switch (index) {
			case 0:
			return new Vec3(m00, m10, m20);
			case 1:
			return new Vec3(m01, m11, m21);
			default:
			return new Vec3(m02, m12, m22);
		}
	}

	public void setRow(int index, Vec3 v) {
		switch (index) {
			case 0:
			m00 = v.x;
			m01 = v.y;
			m02 = v.z;
			break;
			case 1:
			m10 = v.x;
			m11 = v.y;
			m12 = v.z;
			break;
			default:
			m20 = v.x;
			m21 = v.y;
			m22 = v.z;
		}
	}
	
	public void setColumn(int index, Vec3 v) {
		switch (index) {
			case 0:
			m00 = v.x;
			m10 = v.y;
			m20 = v.z;
			break;
			case 1:
			m01 = v.x;
			m11 = v.y;
			m21 = v.z;
			break;
			default:
			m02 = v.x;
			m12 = v.y;
			m22 = v.z;
		}
	}

	public static Matrix3 scaled(Matrix3 m, float s) {
		Matrix3 result = new Matrix3();
		result.m00 = m.m00 * s;
		result.m01 = m.m01 * s;
		result.m02 = m.m02 * s;
		result.m10 = m.m10 * s;
		result.m11 = m.m11 * s;
		result.m12 = m.m12 * s;
		result.m20 = m.m20 * s;
		result.m21 = m.m21 * s;
		result.m22 = m.m22 * s;
		return result;
	}
	
	/**
	 * Computes m·v: each component is one row of m dotted with v.
	 */
	public static Vec3 transform(Matrix3 m, Vec3 v) {
		return new Vec3(
			m.m00 * v.x + m.m01 * v.y + m.m02 * v.z,
			m.m10 * v.x + m.m11 * v.y + m.m12 * v.z,
			m.m20 * v.x + m.m21 * v.y + m.m22 * v.z
		);
	}

	/**
	 * Same as transform, then adds offset, giving m·v + offset.
	 */
	public static Vec3 transformOffset(Matrix3 m, Vec3 offset, Vec3 v) {
		return new Vec3(
			m.m00 * v.x + m.m01 * v.y + m.m02 * v.z + offset.x,
			m.m10 * v.x + m.m11 * v.y + m.m12 * v.z + offset.y,
			m.m20 * v.x + m.m21 * v.y + m.m22 * v.z + offset.z
		);
	}

	/**
	 * Computes left·right; the order matters, because matrix products generally do not commute.
	 */
	public static Matrix3 multiply(Matrix3 left, Matrix3 right) {
		Matrix3 result = new Matrix3();
		result.m00 = left.m00 * right.m00 + left.m01 * right.m10 + left.m02 * right.m20;
		result.m01 = left.m00 * right.m01 + left.m01 * right.m11 + left.m02 * right.m21;
		result.m02 = left.m00 * right.m02 + left.m01 * right.m12 + left.m02 * right.m22;
		result.m10 = left.m10 * right.m00 + left.m11 * right.m10 + left.m12 * right.m20;
		result.m11 = left.m10 * right.m01 + left.m11 * right.m11 + left.m12 * right.m21;
		result.m12 = left.m10 * right.m02 + left.m11 * right.m12 + left.m12 * right.m22;
		result.m20 = left.m20 * right.m00 + left.m21 * right.m10 + left.m22 * right.m20;
		result.m21 = left.m20 * right.m01 + left.m21 * right.m11 + left.m22 * right.m21;
		result.m22 = left.m20 * right.m02 + left.m21 * right.m12 + left.m22 * right.m22;
		return result;
	}
	
	/**
	 * Replaces this with this·o. Each row's three new entries are held in temporaries before being
	 * written, because each one reads all three old entries of that row; the rows below still read
	 * their own unchanged values.
	 */
	public void multiplyInPlace(Matrix3 o) {
		float t00 = m00 * o.m00 + m01 * o.m10 + m02 * o.m20;
		float t01 = m00 * o.m01 + m01 * o.m11 + m02 * o.m21;
		float t02 = m00 * o.m02 + m01 * o.m12 + m02 * o.m22;
		m00 = t00;
		m01 = t01;
		m02 = t02;
		float t10 = m10 * o.m00 + m11 * o.m10 + m12 * o.m20;
		float t11 = m10 * o.m01 + m11 * o.m11 + m12 * o.m21;
		float t12 = m10 * o.m02 + m11 * o.m12 + m12 * o.m22;
		m10 = t10;
		m11 = t11;
		m12 = t12;
		float t20 = m20 * o.m00 + m21 * o.m10 + m22 * o.m20;
		float t21 = m20 * o.m01 + m21 * o.m11 + m22 * o.m21;
		float t22 = m20 * o.m02 + m21 * o.m12 + m22 * o.m22;
		m20 = t20;
		m21 = t21;
		m22 = t22;
	}

	public static Matrix3 add(Matrix3 left, Matrix3 right) {
		Matrix3 result = new Matrix3();
		result.m00 = left.m00 + right.m00;
		result.m01 = left.m01 + right.m01;
		result.m02 = left.m02 + right.m02;
		result.m10 = left.m10 + right.m10;
		result.m11 = left.m11 + right.m11;
		result.m12 = left.m12 + right.m12;
		result.m20 = left.m20 + right.m20;
		result.m21 = left.m21 + right.m21;
		result.m22 = left.m22 + right.m22;
		return result;
	}
	
	public void addInPlace(Matrix3 o) {
		m00 += o.m00;
		m01 += o.m01;
		m02 += o.m02;
		m10 += o.m10;
		m11 += o.m11;
		m12 += o.m12;
		m20 += o.m20;
		m21 += o.m21;
		m22 += o.m22;
	}

	// inverse as the adjugate scaled by one over the determinant
	public static void invert(Matrix3 result, Matrix3 m) {
		// Fills result with the adjugate, the transposed cofactors. result must be a different
		// object from m, because m's entries are still read after result's first entries have been
		// written.
		result.m00 = m.m11 * m.m22 - m.m21 * m.m12;
		result.m10 = -(m.m10 * m.m22 - m.m20 * m.m12);
		result.m20 = m.m10 * m.m21 - m.m20 * m.m11;
		result.m01 = -(m.m01 * m.m22 - m.m21 * m.m02);
		result.m11 = m.m00 * m.m22 - m.m20 * m.m02;
		result.m21 = -(m.m00 * m.m21 - m.m20 * m.m01);
		result.m02 = m.m01 * m.m12 - m.m11 * m.m02;
		result.m12 = -(m.m00 * m.m12 - m.m10 * m.m02);
		result.m22 = m.m00 * m.m11 - m.m10 * m.m01;
		// det holds the reciprocal of the determinant, found by expanding row 0 of m against the
		// adjugate's first column. Example: m = diag(2,2,2) gives adjugate diag(4,4,4), det = 1/8
		// and result diag(0.5,0.5,0.5). A zero determinant gives an infinite float here rather
		// than an exception, so the entries become infinite or NaN.
		float det = 1 / (m.m00 * result.m00 + m.m01 * result.m10 + m.m02 * result.m20);
		result.m00 *= det;
		result.m01 *= det;
		result.m02 *= det;
		result.m10 *= det;
		result.m11 *= det;
		result.m12 *= det;
		result.m20 *= det;
		result.m21 *= det;
		result.m22 *= det;
	}
	
	/**
	 * Swaps the three pairs of entries across the diagonal; the diagonal stays as it is.
	 */
	public void transpose() {
		float t01 = m01;
		m01 = m10;
		m10 = t01;
		float t02 = m02;
		m02 = m20;
		m20 = t02;
		float t12 = m12;
		m12 = m21;
		m21 = t12;
	}
	
	/**
	 * Transposes a copy, leaving m unchanged.
	 */
	public static Matrix3 transposed(Matrix3 m) {
		Matrix3 t = new Matrix3(m);
		t.transpose();
		return t;
	}
	
	public static Matrix3 identity() {
		return new Matrix3(IDENTITY);
	}

	public static Matrix3 zero() {
		return new Matrix3(ZERO);
	}
	
	private static Matrix3 createIdentity() {
		Matrix3 result = new Matrix3();
		result.m00 = 1;
		result.m01 = 0;
		result.m02 = 0;
		result.m10 = 0;
		result.m11 = 1;
		result.m12 = 0;
		result.m20 = 0;
		result.m21 = 0;
		result.m22 = 1;
		return result;
	}

	private static Matrix3 createZero() {
		Matrix3 result = new Matrix3();
		result.m00 = 0;
		result.m01 = 0;
		result.m02 = 0;
		result.m10 = 0;
		result.m11 = 0;
		result.m12 = 0;
		result.m20 = 0;
		result.m21 = 0;
		result.m22 = 0;
		return result;
	}
	
}
