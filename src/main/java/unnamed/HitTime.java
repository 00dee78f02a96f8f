package unnamed;

/**
 * A time in seconds, such as the fraction of a step at which a sweep hits.
 */
public class HitTime {
    private float time;

    public HitTime(float time) {
        this.time = time;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
