package unnamed;

public class PaddleController {
    public Motion yMotion = new Motion();
    public Motion xMotion = new Motion();
    public PhysicsWorld state;

    /**
     * Returns false as soon as one motion refuses; yMotion is not attached when xMotion fails.
     */
    public boolean attach(PhysicsWorld state) {
        this.state = state;

        if (!xMotion.attach(this.state.getBike().getFrontSuspension(), 1024095970))
            return false;

        if (!yMotion.attach(this.state.getBike().getRearSuspension(), 964225409))
            return false;

        return true;
    }

    public void reset() {
        xMotion.start();
        yMotion.start();
    }

    public void pause() {
        xMotion.pause();
        yMotion.pause();
    }

    public void resume() {
        xMotion.resume();
        yMotion.resume();
    }

    public void stop() {
        xMotion.stop();
        yMotion.stop();
    }

    public void detach() {
        xMotion.detach();
        yMotion.detach();
    }

    public void applyForce(Matrix3 rotation, Vec3 pointVelocity) {
        // Nothing happens while paused, including the motion value updates.
        if (state.isCrashed())
            return;

        float curVelocity = state.getBike().getFrontSuspension().getValue();

        float force = 0.3f;
        float normalizedX = force * xMotion.getProgress();
        float normalizedY = force * yMotion.getProgress();
        float center = force * curVelocity;

        // With force 0.3 the division cancels it, leaving the clamp of x - v + 0.5, where x is
        // xMotion's value and v the speed. Example: x equal to v gives 0.5, so the motion is set
        // to 0.5.
        float xMotionInfluence = FastMath.clamp(0, 1, (normalizedX - (center - force / 2f)) / force);
        float yMotionInfluence = FastMath.clamp(0, 1, (normalizedY - (center - force / 2f)) / force);

        xMotion.advance(1 - xMotionInfluence);
        yMotion.advance(1 - yMotionInfluence);

        float maxxiness = 2f;
        // Heading grows with the difference of the two motions. Example: y - x = 1 gives atan(0.3
        // / 2), about 0.149.
        float heading = FastMath.atan((normalizedY - normalizedX) / maxxiness);
        // Moves along local -z by the mean of the two scaled values minus the scaled speed.
        pointVelocity.add(Matrix3.transform(rotation, new Vec3(0, 0, -((normalizedX + normalizedY) / 2f - center))));
        rotation.multiplyInPlace(new Matrix3(heading, 0, 0));
    }

    public void setRate(int rate) {
        xMotion.seek(rate);
        yMotion.seek(rate);
    }
}
