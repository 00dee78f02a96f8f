/*
 * Point-mass state stepped by constant-acceleration integration, with velocity changed directly by
 * impulses; bounceImpulse computes an impulse that applyImpulse turns into a rebound velocity.
 */
package unnamed;

public class Body {
  private boolean initialized = false;

  public Matrix3 orientation;

  public Vec3 position;
  public Vec3 velocity;

  public float inverseMass;

  public Vec3 force;

  public Body() {
    orientation = new Matrix3();
    position = new Vec3();
    velocity = new Vec3();
    force = new Vec3();
  }

  /**
   * Resets orientation, position, velocity and force before storing the reciprocal mass that the
   * other methods scale by.
   */
  public void setMass(float mass) {
    this.orientation.copyFrom(Matrix3.identity());
    position.set(Vec3.zero());
    velocity.set(Vec3.zero());
    force.set(Vec3.zero());
    this.inverseMass = 1.0f / mass;
  }

  public void applyImpulse(Vec3 impulse) {
    this.velocity.add(Vec3.scaled(inverseMass, impulse));
  }


  public void integrate(float t) {
    // a zero timestep leaves the body unchanged
    if(t == 0.0f) {
      return;
    }
    Vec3 delta = Vec3.scaled(this.force, inverseMass*t);
    position.add(Vec3.add(Vec3.scaled(velocity, t), Vec3.scaled(delta, t/2.0f)));
    velocity.add(delta);
  }

  /**
   * Example: velocity (0,-4), unit normal (0,1), elasticity 0.5 and inverseMass 1 give k = 6, so
   * applyImpulse of the result leaves velocity (0,2).
   */
  public Vec3 bounceImpulse(Vec3 n, float elasticity) {
    Vec3 v = this.velocity;
    float k = Vec3.dot(v, n);
    k *= -(1.0f + elasticity);
    k /= inverseMass;
    Vec3 result = Vec3.scaled(k, n);
    return result;
  }
}
