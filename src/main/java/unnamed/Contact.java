package unnamed;

/**
 * <p>Describes a contact point of a rigid body with the level
 * surface.</p>
 */
public class Contact
{
  /**
   * Indicates whether this contact was marked as the first hit.
   */
  public boolean grounded;


  /**
   * Indicates whether this contact point is currently touching.
   */
  public boolean touching;


  /**
   * Offset of this contact point in object space.
   */
  public Vec3 startPoint;


  /**
   * Current position of this contact point.
   */
  public Vec3 contactPoint;


  /**
   * Impulse computed by the rigid body for this contact.
   */
  public Vec3 impulse;


  /**
   * Correction applied to the position while touching.
   */
  public Vec3 correction;


  /**
   * Initializes a contact point at the specified initial offset.
   *
   * @param from Initial offset from center in object space.
   */
  public Contact(Vec3 from)
  {
    // A copy, so later changes to the caller's vector do not move the offset.
    startPoint = new Vec3(from);
  }


  /**
   * Transforms the original point with the current state, updating
   * the contact point.
   *
   * @param mat      Orientation.
   * @param position Position.
   */
  public void updateContact(Matrix3 mat, Vec3 position)
  {
    // sweep, trace and getDepth all read contactPoint, so this must run before them each step.
    contactPoint = Matrix3.transformOffset(mat, position, startPoint);
  }


  /**
   * Sweeps this contact point along its velocity, and
   * detects collisions with level geometry.
   *
   * @param rigidBody Rigid body this contact is associated with.
   *
   * @param dt       Time difference at which to sweep the point.
   *
   * @param hitTime   Set by this method to the time of the collision.
   *
   * @return True if the contact has collided, false otherwise.
   */
  public boolean sweep(RigidBody rigidBody, float dt, HitTime hitTime)
  {
    // Cleared on every sweep so results from the previous step are never applied. Both vectors
    // share one zero vector until they are reassigned.
    grounded = false;
    touching = false;
    correction = impulse = new Vec3(0, 0, 0);

    Vec3 direction =
      VectorMath.pointVelocity(rigidBody.velocity,
        rigidBody.getAngularVelocity(), rigidBody.position, contactPoint
      );

    // Calculate end point.
    Vec3 end = Vec3.add(contactPoint, Vec3.scaled(direction, dt));


    // Trace from contact point to considered end point.
    HitResult result = new HitResult();
    // On no hit, hitTime is left as the caller set it.
    if (!trace(end, result))
    {
      // There was no intersection at all, return immediately.
      return false;
    }


    Vec3 fromCenter =
      Vec3.subtract(result.from, contactPoint);
    Vec3 toCenter =
      Vec3.subtract(end, contactPoint);


    // A hit point that is not ahead along the sweep means the contact already touches: time 0, and
    // correction points towards the surface point.
    if (Vec3.dot(fromCenter, toCenter) <= 0f) {
      touching = true;

      // There was an intersection currently.
      hitTime.setTime(0f);
      correction = fromCenter;
    }
    else {
      // The time scales by distance ratio: with dt 0.02 and the hit 1 unit along a 4 unit sweep,
      // it is 0.005. It is capped at dt.
      hitTime.setTime(
        Math.min(dt, dt * (float) Math.sqrt(
            fromCenter.lengthSquared() / toCenter.lengthSquared())
        )
      );
    }


    // A response is computed only when the sweep moves into the surface beyond a small tolerance.
    // Otherwise the full dt is reported.
    if (Vec3.dot(toCenter, result.hit) < -0.0001f) {
      float restitution;
      if (Math.abs(result.hit.z) < 0.05f)
      {
        restitution = 0.5f;
      }
      else {
        restitution = 0.5f;
      }
      impulse =
        rigidBody.solveContact(result.hit, contactPoint, restitution);
    }
    else {
      hitTime.setTime(dt);
    }

    // True whenever trace found a hit, even if no response was computed.
    return true;
  }


  /**
   * Marks this contact as touching the ground.
   */
  public void markGrounded()
  {
    grounded = true;
  }


  /**
   * Applies the response to the specified state.
   *
   * @param state State to apply the response to.
   */
  public void applyResponse(RigidBody state)
  {
    // Only the contact marked as earliest hit applies its impulse.
    if (grounded) {
      state.applyImpulse(impulse, contactPoint);
    }
  }


  /**
   * Applies the normal correction to the specified state.
   *
   * @param state State to apply the correction to.
   */
  public void applyNormal(RigidBody state)
  {
    // The normal correction applies to both the grounded and the touching contacts.
    if (grounded || touching) {
      state.position.add(correction);
    }
  }


  /**
   * Traces from the current contact point to the specified end point.
   *
   * @param end     End point.
   * @param result Result to be set with hit details.
   *
   * @return True if hit details are available, false otherwise.
   */
  public boolean trace(Vec3 end, HitResult result)
  {
    RayCaster rayCaster = SceneManager.getInstance().getStage().getRayCaster();
    // A swept hit counts only if the sweep runs against its normal; otherwise the height tests are
    // not tried.
    if (rayCaster.sweepTest(contactPoint, end, result)) {
      // There was an intersection, but it must be pointing inwards.
      if (Vec3.dot(Vec3.subtract(end, contactPoint), result.hit) < 0f) {
        return true;
      }

      return false;
    }

    HitInfo floorResult = new HitInfo();
    HitInfo ceilingResult = new HitInfo();
    HitInfo endResult = new HitInfo();
    if (!rayCaster.hitTest(end, ceilingResult)) {
      return false;
    }

    if (!rayCaster.hitTest(contactPoint, floorResult)) {
      return false;
    }

    // The end point is not below the surface.
    if (end.z >= ceilingResult.distance) {
      return false;
    }

    // The point started under the ground.
    if (contactPoint.z < floorResult.distance) {
      result.hit = new Vec3(floorResult.normal);
      result.from = new Vec3(contactPoint);
      result.from.z = floorResult.distance;
      return true;
    }

    // Use the averaged normal.
    result.hit = Vec3.add(floorResult.normal, ceilingResult.normal).normalize();


    // Now the hit point is somewhere between start and end.
    float firstToEndIntersection = -(end.z - ceilingResult.distance);
    float contactToFirstIntersection = contactPoint.z - floorResult.distance;
    result.from = Vec3.add(
      Vec3.scaled(contactPoint,
        contactToFirstIntersection /
          (firstToEndIntersection + contactToFirstIntersection)
      ),
      Vec3.scaled(end,
        firstToEndIntersection /
          (firstToEndIntersection + contactToFirstIntersection)
      )
    );


    // Cast again from the interpolated point.
    if (!rayCaster.hitTest(result.from, endResult)) {
      return false;
    }

    // Snaps the interpolated point onto the surface height below it.
    result.from.z = endResult.distance;
    return true;
  }


  /**
   * Obtains the height of this contact above the surface.
   *
   * @return Height above the surface, or 0 if nothing was hit.
   */
  public float getDepth()
  {
    RayCaster rayCaster = SceneManager.getInstance().getStage().getRayCaster();

    HitInfo result = new HitInfo();
    if (!rayCaster.hitTest(contactPoint, result)) {
      return 0;
    }

    // Positive above the surface, negative below it, and 0 when no surface is found.
    return contactPoint.z - result.distance;
  }
}
