// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

/** A 4x4 matrix, kept row-major. */
public class Transform
{
	private final float[] m = new float[16];

	public Transform()
	{
		setIdentity();
	}

	public void setIdentity()
	{
		for (int i = 0; i < 16; i++)
		{
			m[i] = (i % 5 == 0) ? 1.0f : 0.0f;
		}
	}

	/** Fills the 16 elements row by row: the translation is at 3, 7 and 11. */
	public void get(float[] matrix)
	{
		System.arraycopy(m, 0, matrix, 0, 16);
	}

	/**
	 * Package-private in this stub, unlike M3G, where set, postMultiply, postTranslate, postRotate
	 * and invert are public, so game code cannot call them here.
	 */
	void set(Transform other)
	{
		System.arraycopy(other.m, 0, m, 0, 16);
	}

	void postMultiply(Transform other)
	{
		float[] r = new float[16];
		for (int row = 0; row < 4; row++)
		{
			for (int col = 0; col < 4; col++)
			{
				float sum = 0.0f;
				for (int k = 0; k < 4; k++)
				{
					sum += m[row * 4 + k] * other.m[k * 4 + col];
				}
				r[row * 4 + col] = sum;
			}
		}
		System.arraycopy(r, 0, m, 0, 16);
	}

	void postTranslate(float tx, float ty, float tz)
	{
		Transform t = new Transform();
		t.m[3] = tx;
		t.m[7] = ty;
		t.m[11] = tz;
		postMultiply(t);
	}

	void postRotate(float angle, float ax, float ay, float az)
	{
		float length = (float) Math.sqrt(ax * ax + ay * ay + az * az);
		// A zero axis returns with no change in this stub, unlike M3G, which throws
		// IllegalArgumentException when the axis is zero and the angle is not.
		if (length == 0.0f || angle == 0.0f)
		{
			return;
		}
		ax /= length;
		ay /= length;
		az /= length;
		double radians = Math.toRadians(angle);
		float c = (float) Math.cos(radians);
		float s = (float) Math.sin(radians);
		float t = 1.0f - c;
		Transform r = new Transform();
		r.m[0] = t * ax * ax + c;
		r.m[1] = t * ax * ay - s * az;
		r.m[2] = t * ax * az + s * ay;
		r.m[4] = t * ax * ay + s * az;
		r.m[5] = t * ay * ay + c;
		r.m[6] = t * ay * az - s * ax;
		r.m[8] = t * ax * az - s * ay;
		r.m[9] = t * ay * az + s * ax;
		r.m[10] = t * az * az + c;
		postMultiply(r);
	}

	/** Inverts the matrix by Gauss-Jordan elimination; a singular matrix throws ArithmeticException. */
	void invert()
	{
		float[] a = new float[16];
		System.arraycopy(m, 0, a, 0, 16);
		setIdentity();
		for (int col = 0; col < 4; col++)
		{
			int pivot = col;
			for (int row = col + 1; row < 4; row++)
			{
				if (Math.abs(a[row * 4 + col]) > Math.abs(a[pivot * 4 + col]))
				{
					pivot = row;
				}
			}
			if (a[pivot * 4 + col] == 0.0f)
			{
				throw new ArithmeticException("singular transform");
			}
			swapRows(a, col, pivot);
			swapRows(m, col, pivot);
			float scale = 1.0f / a[col * 4 + col];
			for (int k = 0; k < 4; k++)
			{
				a[col * 4 + k] *= scale;
				m[col * 4 + k] *= scale;
			}
			for (int row = 0; row < 4; row++)
			{
				float factor = a[row * 4 + col];
				if (row != col && factor != 0.0f)
				{
					for (int k = 0; k < 4; k++)
					{
						a[row * 4 + k] -= factor * a[col * 4 + k];
						m[row * 4 + k] -= factor * m[col * 4 + k];
					}
				}
			}
		}
	}

	private static void swapRows(float[] a, int r1, int r2)
	{
		for (int k = 0; k < 4; k++)
		{
			float tmp = a[r1 * 4 + k];
			a[r1 * 4 + k] = a[r2 * 4 + k];
			a[r2 * 4 + k] = tmp;
		}
	}
}
