package unnamed;

/**
 * <p>Vector math functions.</p>
 */
public class VectorMath
{
  /**
   * Projects <code>vec</code> onto <code>onto</code>.
   *
   * @param vec    Vector to project.
   * @param onto Vector to project onto.
   *
   * @return Projected vector.
   */
  public static Vec3 project(Vec3 vec, Vec3 onto)
  {
    // Exact only for a unit onto: (0, 1, 0) onto (0, 2, 0) gives (0, 4, 0).
    return Vec3.scaled(onto, Vec3.dot(vec, onto));
  }


  /**
   * The velocity of point <code>v2</code> on a body at <code>a2</code> moving
   * at <code>a1</code> and turning at <code>v1</code>: adds to <code>a1</code>
   * the cross product of <code>v1</code> and the vector from <code>a2</code>
   * to <code>v2</code>.
   *
   * @param a1 Base vector.
   * @param v1 First cross product operand.
   * @param a2 Start of second operand.
   * @param v2 End of second operand.
   *
   * @return <code>a1 + v1 x (v2 - a2)</code>
   */
  public static Vec3 pointVelocity(Vec3 a1, Vec3 v1, Vec3 a2, Vec3 v2)
  {
    // Vector from a2 to v2.
    float dx = v2.x - a2.x;
    float dy = v2.y - a2.y;
    float dz = v2.z - a2.z;


    // Cross product.
    float v0x = v1.y * dz - v1.z * dy;
    // Written as a negation; equal to v1.z * dx - v1.x * dz.
    float v0y = -(v1.x * dz - v1.z * dx);
    float v0z  = v1.x * dy - v1.y * dx;

    return new Vec3(a1.x + v0x, a1.y + v0y, a1.z + v0z);
  }


  /**
   * Clamps the length of the specified vector to the specified interval.
   *
   * @param min Minimum length.
   * @param max Maximum length.
   * @param v  Vector to clamp.
   *
   * @return Clamped vector. Not same object as <code>v</code>.
   */
  public static Vec3 clampLength(float min, float max, Vec3 v)
  {
    // Works on a copy, so v is never modified.
    Vec3 result = new Vec3(v);

    if (result.length() > max) {
      result.normalize();
      result.scale(max);
    }
    else if (result.length() < min && result.length() > 0.0001f) {
      result.normalize();
      result.scale(min);
    }

    return result;
  }
}
