package unnamed;

public class Rider {
    public boolean onGround;
    public boolean crashed;
    public Vec3 startPosition;
    public Vec3 surface;
    public Vec3 offset;
    public Vec3 contactPoint;

    public Rider(Vec3 point) {
        startPosition = new Vec3(point);
    }

    /**
     * Must run before step, since step and findContact read surface.
     */
    public void setSurface(Matrix3 axes, Vec3 offsetRef) {
        surface = Matrix3.transformOffset(axes, offsetRef, startPosition);
    }

    public boolean step(Body body, float duration, HitTime controller) {
        Vec3 hitDisplacement;
        boolean hitFound;
        HitResult result;
        Vec3 wallForce;
        float friction;
        Vec3 displacement;
        float speedAlongExit;
        float speedAlongPath;

        // Cleared every step, so no contact from an earlier step carries over.
        onGround = false;
        crashed = false;
        contactPoint = offset = new Vec3(0.0F, 0.0F, 0.0F);

        displacement = body.velocity;
        // Predicted end point of the probe after duration.
        hitDisplacement = Vec3.add(surface, Vec3.scaled(displacement, duration));

        result = new HitResult();
        hitFound = findContact(hitDisplacement, result);
        if (!hitFound)
            return false;

        Vec3 toContact = Vec3.subtract(result.from, surface);
        Vec3 toTarget = Vec3.subtract(hitDisplacement, surface);
        speedAlongExit = Vec3.dot(toContact, toTarget);
        // A non-positive dot means the contact lies at or behind the start of the move. That
        // counts as a crash and stops time.
        if (speedAlongExit <= 0) {
            crashed = true;
            controller.setTime(0);
            contactPoint = toContact;
        } else {
            // Scales duration by the length ratio to the contact. For example, a contact 2 units
            // into a 4-unit move gives duration*0.5; min caps the result at duration.
            controller.setTime(Math.min(duration, duration * (float)Math.sqrt(toContact.lengthSquared() / toTarget.lengthSquared())));
        }

        speedAlongPath = Vec3.dot(toTarget, result.hit);
        // The small tolerance stops moves that only graze the surface from bouncing.
        if (speedAlongPath < -1e-4f) {
            if (Math.abs(result.hit.z) < 0.05f) {
                friction = 0.95f;
            } else {
                friction = 0.1f;
            }
            wallForce = body.bounceImpulse(result.hit, 0);
            offset = wallForce;
        } else {
            controller.setTime(duration);
        }

        return true;
    }

    public void markGrounded() {
        onGround = true;
    }

    public  void applyOffset(Body body) {
        if (onGround) {
            body.applyImpulse(offset);
        }
    }

    /**
     * contactPoint is applied when the rider is grounded or crashed, while offset (above) is
     * applied only when grounded.
     */
    public  void applyContact(Body body) {
        if (onGround || crashed) {
            body.position.add(contactPoint);
        }
    }

    public boolean findContact(Vec3 endPosition, HitResult result) {
        boolean predictedFrontHit;
        boolean predictedRearHit;
        RayCaster rayCaster = SceneManager.getInstance().getStage().getRayCaster();
        // When the sweep hits, it counts only if the move heads into the hit normal (negative
        // dot).
        if (rayCaster.sweepTest(surface, endPosition, result)) {
            predictedFrontHit = Vec3.dot(Vec3.subtract(endPosition, surface), result.hit) < 0;
            if (predictedFrontHit) {
                return true;
            }
            return false;
        }

        HitInfo info0 = new HitInfo();
        HitInfo predictedRear = new HitInfo();
        HitInfo predictedFront = new HitInfo();

        predictedRearHit = rayCaster.hitTest(endPosition, predictedRear);
        if (!predictedRearHit){        return false;   }

        predictedFrontHit = rayCaster.hitTest(surface, predictedFront);
        if (!predictedFrontHit){  return false;   }

        // Ray fallback: an end z at or above the rear hit distance means no contact.
        if (endPosition.z >= predictedRear.distance) {
                return false;
            }

        // If surface z is below the front hit distance, the contact snaps to that height directly
        // under surface.
        if (surface. z< predictedFront.distance) {
            result.hit = new Vec3(predictedFront.normal);
            result.from = new Vec3(surface);
            result.from.z = predictedFront.distance;
            return true;
        }

        result.hit = Vec3.add(predictedFront.normal, predictedRear.normal).normalize();

        float overshoot = -(endPosition.z - predictedRear.distance);
        float altitude = surface.z - predictedFront.distance;
        // Weights the start by altitude and the end by overshoot. With altitude 2 and overshoot 1,
        // that is start*2/3 + end*1/3.
        result.from = Vec3.add
                (Vec3.scaled(surface, altitude / (overshoot + altitude)),
                        Vec3.scaled(endPosition, overshoot / (overshoot + altitude)));
        if (!rayCaster.hitTest(result.from, info0)){
            return false;
        }

        result.from.z = info0.distance;

        return true;
    }
}
