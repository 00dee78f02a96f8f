package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>A rigid body with contact points that collide with the level
 * surface.</p>
 */
public class PhysicsBody
{
  /**
   * Rigid body state.
   */
  public RigidBody rigid = new RigidBody();


  /**
   * Mass of this body.
   */
  public float mass;


  /**
   * Tick at which {@link #setMotion} was last called.
   */
  public float lastTime;


  /**
   * Dimensions of this body.
   */
  public Vec3 size;


  /**
   * Contact points (<code>Contact</code> instances) of this body.
   */
  public Vector contacts = new Vector(12);


  /**
   * Resets this body to the specified mass and size.
   *
   * @param newMass     Mass of this body.
   * @param newSize     Size vector.
   */
  public void reset(float newMass, Vec3 newSize)
  {
    mass = newMass;
    // Contacts are cleared after this, so callers must add them again after every reset.
    this.size = new Vec3(newSize);
    rigid.init(mass, size);

    // Remove contact points.
    contacts.removeAllElements();
  }


  public void onStart()
  {
  }


  public void onStop()
  {
  }


  /**
   * Adds a new contact point for the specified local offset.
   *
   * @param start Starting point in object space.
   */
  public void addContact(Vec3 start)
  {
    contacts.addElement(new Contact(start));
  }


  /**
   * Steps the rigid body by the specified time interval.
   *
   * @param dt Time interval.
   */
  public void step(float dt)
  {
    // Recalculate contact points.
    updateContacts();


    // Apply damping.
    applyDamping();

    // Don't do anything if immobile.
    if (rigid.velocity.lengthSquared() == 0f)
    {
      // Damping runs first, so a body damped to zero stops in the same step.
      return;
    }


    // Overwritten on every step: mass 2 gives (0, 0, -20).
    rigid.force = new Vec3(0f, 0f, -10f * mass);

    // A dt of zero or less ends the step after damping; a collision steps up to its time, resolves,
    // and sweeps again over the time left.
    while (dt > 0f) {
      HitTime hitTime = new HitTime(dt);
      if (!sweepContacts(dt, hitTime)) {
        // No collisions detected, apply exact duration and return.
        rigid.step(dt);
        return;
      }


      float stepTime = hitTime.getTime();
      // Step up to the earliest collision; contacts are resolved afterwards.
      rigid.step(stepTime);


      float remainingDurationToApply = Math.max(stepTime, 0.001f);


      float remaining = dt - remainingDurationToApply;


      // Now let the state solve the collision.
      resolveContacts();


      // Stop if no longer moving.
      if (rigid.velocity.lengthSquared() == 0f) {
        return;
      }


      dt = remaining;
      updateContacts();
    }
  }


  /**
   * Obtains the current orientation of this rigid body.
   *
   * @return Orientation matrix.
   */
  public Matrix3 getOrientation()
  {
    return rigid.orientation;
  }


  /**
   * Obtains the current center of this body.
   *
   * @return Center point.
   */
  public Vec3 getCenter()
  {
    // The body point is moved half the height down along the body's z axis, then raised 0.3 in
    // world z. A size.z of 1.2 gives -0.6 and +0.3.
    return Vec3.add(
      Matrix3.transformOffset(rigid.orientation, rigid.position,
        new Vec3(0, 0, -size.z / 2)
      ), new Vec3(0, 0, 0.3f)
    );
  }


  /**
   * Obtains the velocity of this rigid body.
   *
   * @return Velocity vector.
   */
  public Vec3 getVelocity()
  {
    return rigid.velocity;
  }


  /**
   * Sets the orientation of the current state transformation object.
   *
   * @param mat Rotation matrix.
   */
  public void setOrientation(Matrix3 mat)
  {
    rigid.orientation.copyFrom(mat);
  }


  /**
   * Sets the body position from the specified point, offset by half the
   * height along the body's orientation.
   *
   * @param vec Point to set.
   */
  public void setPosition(Vec3 vec)
  {
    // Applies the same half-height offset as getCenter but upwards, without the 0.3 lift.
    rigid.position = Matrix3.transformOffset(
      rigid.orientation, vec, new Vec3(0f, 0f, size.z / 2f)
    );
  }


  /**
   * Determines the maximum depth of this body's contact points.
   *
   * @return Maximum depth.
   */
  public float maxContactDepth()
  {
    // Starting at 0 means the result is never negative, and 0 when there are no contacts.
    float result = 0f;

    Enumeration e = contacts.elements();
    while (e.hasMoreElements()) {
      result = Math.max(result, ((Contact) e.nextElement()).getDepth());
    }


    return result;
  }


  /**
   * Updates all contact points.
   */
  public void updateContacts()
  {
    Enumeration e = contacts.elements();
    while (e.hasMoreElements()) {
      ((Contact) e.nextElement()).updateContact(
        rigid.orientation, rigid.position
      );
    }
  }


  /**
   * Sweeps all contact points and marks the earliest hit as grounded.
   *
   * @param dt       Time to sweep bodies.
   * @param hitTime Contains, upon exit, the earliest collision time.
   *
   * @return True if collision found, false otherwise.
   */
  public boolean sweepContacts(float dt, HitTime hitTime)
  {
    boolean foundCollision = false;


    // Keep track of which contact hit first.
    Contact firstHit = null;

    Enumeration e = contacts.elements();
    while (e.hasMoreElements()) {
      Contact sampledContact = (Contact) e.nextElement();

      // Sweep contact point.
      HitTime hit = new HitTime(0f);
      if (sampledContact.sweep(rigid, dt, hit)) {
        foundCollision = true;
        // With <=, a later contact wins a tie. sweep never reports more than dt and step starts
        // hitTime at dt, so firstHit is set whenever a collision is found.
        if (hit.getTime() <= hitTime.getTime()) {
          firstHit = sampledContact;
        }


        hitTime.setTime(Math.min(hit.getTime(), hitTime.getTime()));
      }
    }


    if (foundCollision) {
      // There were collisions.
      firstHit.markGrounded();
    }


    return foundCollision;
  }


  /**
   * Resolves all current contact points, averaging the position
   * corrections.
   */
  public void resolveContacts()
  {
    // Impulses come first; only the grounded contact applies one.
    Enumeration e = contacts.elements();
    while (e.hasMoreElements()) {
      ((Contact) e.nextElement()).applyResponse(rigid);
    }


    // Only contacts that changed the position are counted. Two contacts each adding (0, 0, 1) give
    // (0, 0, 2) / 2 = (0, 0, 1).
    float count = 0f;
    Vec3 startPosition = new Vec3(rigid.position);
    e = contacts.elements();
    while (e.hasMoreElements()) {
      Vec3 position = new Vec3(rigid.position);
      ((Contact) e.nextElement()).applyNormal(rigid);
      if (Vec3.subtract(position, rigid.position).lengthSquared() != 0) {
        count++;
      }
    }


    if (count != 0) {
      Vec3 positionChange = Vec3.subtract(new Vec3(rigid.position), startPosition);
      positionChange.divide(count);
      rigid.position = Vec3.add(startPosition, positionChange);
    }
  }


  /**
   * Scales the velocity and pose depending on the contact depth.
   */
  public void applyDamping()
  {
    // A depth of 0.5 gives 0.3, and 1.2 or more gives 1.
    float scale = FastMath.clamp(0f, 1f,
        (maxContactDepth() - 0.2f) / 1f
      );
    // Any depth below 0.4 zeroes both the linear and the angular motion.
    if (scale < 0.2f) {
      scale = 0;
    }
    rigid.velocity.scale(scale);
    Vec3 angularVelocity = rigid.getAngularVelocity();
    angularVelocity.scale(scale);

    // Clamp to a length of at most 4 pi.
    rigid.setAngularVelocity(VectorMath.clampLength(0f, 12.566371f, angularVelocity));
  }


  /**
   * Sets the velocity, clamped to a length of at most 7, and the
   * angular velocity, and records the current tick.
   *
   * @param velocity        Velocity to set.
   * @param angularVelocity Angular velocity to set.
   */
  public void setMotion(Vec3 velocity, Vec3 angularVelocity)
  {
    // The minimum is 0, so short vectors pass unchanged; only lengths above 7 are cut.
    rigid.velocity.set(VectorMath.clampLength(0f, 7f, velocity));
    rigid.setAngularVelocity(angularVelocity);
    lastTime = GameTimer.getInstance().getTick();
  }
}
