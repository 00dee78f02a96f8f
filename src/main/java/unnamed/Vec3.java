package unnamed;

public class Vec3 {
  public float x, y, z;

  public static Vec3 ZERO = new Vec3(0.0f, 0.0f, 0.0f);

  public void set(Vec3 other) { x = other.x; y = other.y; z = other.z; }
  public Vec3() {}
  public Vec3(Vec3 other) { set(other); }


  public Vec3(float vx, float vy, float vz) { x = vx; y = vy; z = vz; }


  public float length() { return (float)Math.sqrt(x*x + y*y + z*z); }


  /**
   * Skips the square root; compare it against squared distances.
   */
  public float lengthSquared() {return x*x+y*y+z*z;}


  // normalizes this vector in place and returns it; a near-zero vector
  // becomes zero
  public Vec3 normalize() {
    float len = (float)Math.sqrt(x*x + y*y + z*z);
    // Example: (0.0005, 0, 0) becomes zero rather than (1, 0, 0).
    if(len < 0.001) {
      x = y = z = 0.0f;
    } else {
      x /= len; y /= len; z /= len;
    }
    return this;
  }


  // returns a new normalized copy of the given vector; a near-zero vector
  // gives zero
  public static Vec3 normalized(Vec3 v) {
    float len = (float)Math.sqrt(v.x*v.x + v.y*v.y + v.z*v.z);
    if(len < 0.001) {
      return new Vec3(0.0f, 0.0f, 0.0f);
    } else {
      return new Vec3(v.x/len, v.y/len, v.z/len);
    }
  }


  public static float dot(Vec3 v1, Vec3 v2) {
    return v1.x*v2.x + v1.y*v2.y + v1.z*v2.z;
  }


  // does not modify v
  public static Vec3 scaled(Vec3 v, float k) {
    return new Vec3(v.x*k, v.y*k, v.z*k);
  }


  public static Vec3 scaled(float k, Vec3 v) {
    return new Vec3(v.x*k, v.y*k, v.z*k);
  }


  public void scale(float k) {
    x *= k; y *= k; z *= k;
  }


  // does not modify v; divides by the second parameter
  public static Vec3 divided(Vec3 v, float k) {
    // Does not check k, so a zero k yields infinite or NaN components instead of the exception
    // that divide() throws.
    return new Vec3(v.x/k, v.y/k, v.z/k);
  }


  public void divide(float k) {
    // Only an exact zero throws; a tiny k still divides.
    if(k == 0) {
      throw new ArithmeticException("Divide by zero!!!");
    }
    x /= k; y /= k; z /= k;
  }


  // does not modify either argument
  public static Vec3 add(Vec3 v1, Vec3 v2) {
    return new Vec3(v1.x+v2.x, v1.y+v2.y, v1.z+v2.z);
  }


  // does not modify any argument
  public static Vec3 sum(Vec3 v1, Vec3 v2, Vec3 v3) {
    return new Vec3(v1.x+v2.x+v3.x, v1.y+v2.y+v3.y, v1.z+v2.z+v3.z);
  }

  public static Vec3 sum(Vec3 v1, Vec3 v2, Vec3 v3, Vec3 v4, Vec3 v5) {
    return new Vec3(v1.x+v2.x+v3.x+v4.x+v5.x, v1.y+v2.y+v3.y+v4.y+v5.y, v1.z+v2.z+v3.z+v4.z+v5.z);
  }


  // adds other to this vector
  public void add(Vec3 other) { x += other.x; y += other.y; z += other.z; }


  // does not modify either
  public static Vec3 subtract(Vec3 v1, Vec3 v2) {
    return new Vec3(v1.x-v2.x, v1.y-v2.y, v1.z-v2.z);
  }


  // subtracts other from this vector
  public void subtract(Vec3 other) {
    x -= other.x; y -= other.y; z -= other.z;
  }


  /**
   * Changes this vector and returns it; negated leaves its argument untouched.
   */
  public Vec3 negate() { x = -x; y = -y; z = -z; return this; }
  public static Vec3 negated(Vec3 v) { return new Vec3(-v.x, -v.y, -v.z); }


  // cross product of v1 and v2
  public static Vec3 cross(Vec3 v1, Vec3 v2) {
    // Example: cross((1,0,0), (0,1,0)) gives (0,0,1).
    return new Vec3(v1.y*v2.z-v1.z*v2.y, v1.z*v2.x-v1.x*v2.z, v1.x*v2.y-v1.y*v2.x);
  }


  /**
   * Returns a fresh vector on each call.
   */
  public static Vec3 zero() {return new Vec3(0.0f, 0.0f, 0.0f); }


  public String toString() {
    return ("[")+(new Float(x).toString())+(", ")+(new Float(y).toString())
      +(", ")+(new Float(z).toString())+("]");
  }
}
