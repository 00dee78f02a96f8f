package unnamed;

public class SuspensionRig {
    public Motion rearMotion = new Motion();
    public Motion frontMotion = new Motion();
    public PhysicsWorld world;

    /**
     * Returns false as soon as one motion refuses; rearMotion is not attached when frontMotion fails.
     */
    public boolean attach(PhysicsWorld world) {
        this.world = world;

        if (!frontMotion.attach(this.world.getBike().getFrontSuspension(), 1024095970))
            return false;

        if (!rearMotion.attach(this.world.getBike().getRearSuspension(), 964225409))
            return false;

        return true;
    }

    public void reset() {
        frontMotion.start();
        rearMotion.start();
    }

    public void pause() {
        frontMotion.pause();
        rearMotion.pause();
    }

    public void resume() {
        frontMotion.resume();
        rearMotion.resume();
    }

    public void stop() {
        frontMotion.stop();
        rearMotion.stop();
    }

    public void detach() {
        frontMotion.detach();
        rearMotion.detach();
    }

    public void applySuspension(Matrix3 rotation, Vec3 position) {
        // Nothing happens once crashed, including the motion value updates.
        if (world.isCrashed())
            return;

        float frontCompression = world.getBike().getFrontSuspension().getValue();

        float force = 0.3f;
        float normalizedX = force * frontMotion.getProgress();
        float normalizedY = force * rearMotion.getProgress();
        float center = force * frontCompression;

        // With force 0.3 the division cancels it, leaving the clamp of x - v + 0.5, where x is
        // frontMotion's value and v the front compression. Example: x equal to v gives 0.5, so the motion is set
        // to 0.5.
        float xMotionInfluence = FastMath.clamp(0, 1, (normalizedX - (center - force / 2f)) / force);
        float yMotionInfluence = FastMath.clamp(0, 1, (normalizedY - (center - force / 2f)) / force);

        frontMotion.advance(1 - xMotionInfluence);
        rearMotion.advance(1 - yMotionInfluence);

        float wheelbase = 2f;
        // Pitch grows with the difference of the two motions. Example: y - x = 1 gives atan(0.3
        // / 2), about 0.149.
        float pitch = FastMath.atan((normalizedY - normalizedX) / wheelbase);
        // Moves along local -z by the mean of the two scaled values minus the scaled speed.
        position.add(Matrix3.transform(rotation, new Vec3(0, 0, -((normalizedX + normalizedY) / 2f - center))));
        rotation.multiplyInPlace(new Matrix3(pitch, 0, 0));
    }

    public void setRate(int rate) {
        frontMotion.seek(rate);
        rearMotion.seek(rate);
    }
}
