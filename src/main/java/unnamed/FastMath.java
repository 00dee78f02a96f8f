package unnamed;

/**
 * Float maths that CLDC 1.1's Math lacks, built only from sqrt.
 */
public class FastMath {
    public static final float PI = (float) Math.PI;

    /** Returns v limited to the range min..max. */
    public static float clamp(float min, float max, float v) {
        if (v < min)
            return min;
        if (v > max)
            return max;
        return v;
    }

    /** Returns -1, 0 or +1. */
    public static float sign(float v) {
        if (v > 0)
            return 1;
        if (v < 0)
            return -1;
        return 0;
    }

    /**
     * Arc tangent in -PI/2..PI/2: arguments past 1 are folded, the rest halved twice, then a short
     * series finishes the job.
     */
    public static float atan(float x) {
        if (x > 1)
            return PI / 2 - atan(1 / x);
        if (x < -1)
            return -PI / 2 - atan(1 / x);
        double t = x;
        for (int i = 0; i < 2; i++)
            t = t / (1 + Math.sqrt(1 + t * t));
        double t2 = t * t;
        double series = t * (1 - t2 * (1.0 / 3 - t2 * (1.0 / 5 - t2 * (1.0 / 7 - t2 / 9))));
        return (float) (4 * series);
    }

    /** Angle of the point (x, y) in -PI..PI. */
    public static float atan2(float y, float x) {
        if (x > 0)
            return atan(y / x);
        if (x < 0)
            return y < 0 ? atan(y / x) - PI : atan(y / x) + PI;
        if (y > 0)
            return PI / 2;
        if (y < 0)
            return -PI / 2;
        return 0;
    }

    /** Arc sine in -PI/2..PI/2; arguments outside -1..1 are clamped. */
    public static float asin(float x) {
        x = clamp(-1, 1, x);
        return atan2(x, (float) Math.sqrt(1 - x * x));
    }

    /** Arc cosine in 0..PI; arguments outside -1..1 are clamped. */
    public static float acos(float x) {
        return PI / 2 - asin(x);
    }
}
