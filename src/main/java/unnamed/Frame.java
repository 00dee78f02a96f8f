package unnamed;

/**
 * A rigid frame: a rotation and an origin.
 */
public class Frame {
    public Matrix3 orientation = new Matrix3();
    public Vec3 origin = new Vec3();

    /** Returns the point given in the frame's local axes, in world space. */
    public static Vec3 toWorld(Frame frame, Vec3 local) {
        return Matrix3.transformOffset(frame.orientation, frame.origin, local);
    }
}
