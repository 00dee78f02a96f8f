/*
 * Fades the blend weight of one M3G AnimationController, and optionally an Animator listener,
 * toward 1 or toward 0 over duration clock ticks. start resets the weight to 0 and activates the
 * controller. Each update then passes weight times speed to both targets until stop.
 */
package unnamed;

import javax.microedition.m3g.AnimationController;

public class AnimationPlayer
{
    public AnimationController animation;
    public int startTime;
    public int duration;
    public boolean forward;
    public boolean playing;
    public float weight;
    public float speed;
    public Animator listener;

    public AnimationPlayer()
	{
        this.animation = null;
        this.listener = null;
        // Default fade length of 400 ticks, so going from weight 0 to 1 takes 400 ticks of
        // updates.
        this.duration = 0x190;
        this.weight = 0.0f;
        this.speed = 1.0f;
    }

    public void setAnimation(final AnimationController animation)
	{
        this.animation = animation;
    }

    public void setListener(final Animator listener)
	{
        this.listener = listener;
    }

    public void start()
	{
        this.playing = true;
        this.weight = 0.0f;
        this.startTime = Clock.getInstance().getTick();
        this.forward = true;
        if (this.animation != null)
            this.animation.setActiveInterval(0x0, 0x0);
        if (this.listener != null)
            this.listener.start();
    }

    public void stop()
    {
        this.playing = false;
        // (-2, -1) covers only world times below zero, so the controller is inactive from time 0
        // on.
        if (this.animation != null)
            this.animation.setActiveInterval(-2, -1);
        if (this.listener != null)
            this.listener.stop();
    }

    public void playForward()
    {
        // Resetting the reference tick makes the next update count only from now, so the fade
        // resumes from the current weight instead of jumping.
        this.startTime = Clock.getInstance().getTick();
        this.forward = true;
    }

    public void playReverse()
    {
        this.startTime = Clock.getInstance().getTick();
        this.forward = false;
    }

    public boolean isForward()
    {
        return this.forward;
    }

    public void update(final int now)
    {
        if (!this.playing)
            return;
        // Each update adds the fraction of duration since the previous update (or the start) to
        // weight, clamped to 0..1; e.g. 100 later with duration 400 adds 0.25.
        float elapsed = (float)(now - this.startTime) / this.duration;
        this.startTime = now;
        if (!this.forward)
            elapsed *= -1.0f;
        this.weight = FastMath.clamp(0.0f, 1.0f, this.weight + elapsed);
        if (this.animation != null)
            this.animation.setWeight(this.weight * this.speed);
        if (this.listener != null)
        {
            this.listener.setWeight(this.weight * this.speed);
            this.listener.update(now);
        }
    }

    public float getSpeed()
    {
        return this.speed;
    }

    public void setSpeed(final float speed)
    {
        this.speed = speed;
    }

    public void setWeight(float weight)
	{
        // Not clamped here; the next update clamps the sum to 0..1.
        this.weight = weight;
    }
}
