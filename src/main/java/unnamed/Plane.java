/*
 * Infinite plane normal·p + offset = 0. distanceTo gives that signed value, which is a true
 * distance only for a unit normal. intersect finds where the line through start and end meets the
 * plane.
 */
package unnamed;

public class Plane {
  public Vec3 normal;
  public float offset;

  public Plane() {}

  public Plane(Vec3 normal, float offset) {
    this.normal = new Vec3(normal);
    this.offset = offset;
  }

  public float distanceTo(Vec3 point) {
    return Vec3.dot(this.normal, point) + this.offset;
  }

  /**
   * Segments with squared length under 0.001 hit when their ends lie on opposite sides or touch,
   * and the midpoint is returned. Otherwise t = -(n·start + offset) / (n·delta) is used without
   * range checks, so the point may lie beyond the segment; parallel lines return false.
   */
  public boolean intersect(Vec3 start, Vec3 end, Vec3 into) {
    Vec3 delta = Vec3.subtract(end, start);
    if(delta.lengthSquared() < 0.001D) {
      if(this.distanceTo(start) * this.distanceTo(end) <= 0.0F) {
        into.set(Vec3.add(end, start));
        into.divide(2.0F);
        return true;
      } else {
        return false;
      }
    } else {
      float denom = Vec3.dot(this.normal, delta);
      if(denom == 0.0F) {
        return false;
      } else {
        into.set(Vec3.add(start, Vec3.scaled(delta, -(Vec3.dot(this.normal, start) + this.offset) / denom)));
        return true;
      }
    }
  }
}
