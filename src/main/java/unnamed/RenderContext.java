package unnamed;

/**
 * A rigid frame: the rotation in renderer and the origin in viewport.
 */
public class RenderContext {
    public Matrix3 renderer = new Matrix3();
    public Vec3 viewport = new Vec3();

    /** Returns the point given in the frame's local axes, in world space. */
    public static Vec3 combine(RenderContext frame, Vec3 local) {
        return Matrix3.transformOffset(frame.renderer, frame.viewport, local);
    }
}
