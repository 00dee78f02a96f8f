package unnamed;

/**
 * The suspension spring of one wheel. Ground impulses compress it, and it springs back with
 * damping; the compression stays in 0..1, as it drives an animation phase.
 */
public class Suspension {
    /** Compression rate gained per unit of impulse along the chassis up axis. */
    private static final float GAIN = 0.001f;
    private static final float STIFFNESS = 150f;
    private static final float DAMPING = 25f;

    private float value;
    private float rate;

    public void reset() {
        value = 0;
        rate = 0;
    }

    public void addImpact(float impulse) {
        rate += impulse * GAIN;
    }

    public void update(float dt) {
        rate -= (STIFFNESS * value + DAMPING * rate) * dt;
        value = FastMath.clamp(0, 1, value + rate * dt);
        // The spring stops at either end of its travel.
        if ((value == 0 && rate < 0) || (value == 1 && rate > 0))
            rate = 0;
    }

    public float getValue() {
        return value;
    }
}
