package unnamed;

import javax.microedition.m3g.AnimationController;

/**
 * Plays a clip by value instead of by time: the value's size times the clip's duration is the
 * sequence position written to the controller at each update. A negative value plays the second
 * controller, as with steering left and right. Either controller may be null.
 */
public class Animator {
    private int duration;
    private AnimationController positive;
    private AnimationController negative;
    private float value;
    private float weight = 1.0f;
    private boolean enabled;

    public void configure(int duration, AnimationController positive, AnimationController negative) {
        this.duration = duration;
        this.positive = positive;
        this.negative = negative;
    }

    public void start() {
        setEnabled(true);
    }

    public void stop() {
        setEnabled(false);
    }

    /** A disabled animator keeps both controllers inactive and ignores updates. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            deactivate(positive);
            deactivate(negative);
        }
    }

    public void reset() {
        stop();
        value = 0.0f;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** Writes the weight and the position for the value to the controller that the sign picks. */
    public void update(int worldTime) {
        if (!enabled)
            return;
        AnimationController active = value < 0 ? negative : positive;
        deactivate(value < 0 ? positive : negative);
        if (active != null) {
            active.setActiveInterval(0, 0);
            active.setWeight(weight);
            active.setPosition(Math.abs(value) * duration, worldTime);
        }
    }

    private static void deactivate(AnimationController controller) {
        if (controller != null)
            controller.setActiveInterval(-2, -1);
    }
}
