/*
 * A contact probe for a rider body: updatePoint places its stored offset in world space, step
 * sweeps that point along the body's velocity through the stage's ray caster and records a hit
 * time, a correction and a bounce impulse. step clears the grounded and touching flags each call,
 * so markGrounded must follow it for applyImpulse to act, while touching alone lets
 * applyCorrection move the body.
 */
package unnamed;

public class RiderContact {
    public boolean grounded;
    public boolean touching;
    public Vec3 offset;
    public Vec3 point;
    public Vec3 impulse;
    public Vec3 correction;

    public RiderContact(Vec3 point) {
        // point stays null until updatePoint runs, and step and findContact read it.
        offset = new Vec3(point);
    }

    public void updatePoint(Matrix3 axes, Vec3 offsetRef) {
        point = Matrix3.transformOffset(axes, offsetRef, offset);
    }

    public boolean step(Body body, float duration, HitTime hitTime) {
        Vec3 hitDisplacement;
        boolean hitFound;
        HitResult result;
        Vec3 displacement;
        float speedAlongExit;
        float speedAlongPath;

        grounded = false;
        touching = false;
        correction = impulse = new Vec3(0.0F, 0.0F, 0.0F);

        displacement = body.velocity;
        // With velocity (0, 0, -10) and duration 0.1 the point is swept to one unit lower.
        hitDisplacement = Vec3.add(point, Vec3.scaled(displacement, duration));

        result = new HitResult();
        hitFound = findContact(hitDisplacement, result);
        if (!hitFound)
            return false;

        Vec3 toContact = Vec3.subtract(result.from, point);
        Vec3 toTarget = Vec3.subtract(hitDisplacement, point);
        speedAlongExit = Vec3.dot(toContact, toTarget);
        // A non-positive dot means the contact lies at or behind the start of the move. That
        // counts as touching and stops time.
        if (speedAlongExit <= 0) {
            touching = true;
            hitTime.setTime(0);
            correction = toContact;
        } else {
            // A contact 1 unit away on a 2-unit move with duration 0.1 gives hit time 0.05, capped
            // at duration.
            hitTime.setTime(Math.min(duration, duration * (float)Math.sqrt(toContact.lengthSquared() / toTarget.lengthSquared())));
        }

        speedAlongPath = Vec3.dot(toTarget, result.hit);
        // Only motion into the surface normal earns a bounce impulse; sliding along or leaving it
        // sets the full duration, overriding the earlier time.
        if (speedAlongPath < -1e-4f) {
            impulse = body.bounceImpulse(result.hit, 0);
        } else {
            hitTime.setTime(duration);
        }

        return true;
    }

    public void markGrounded() {
        grounded = true;
    }

    public  void applyImpulse(Body body) {
        if (grounded) {
            body.applyImpulse(impulse);
        }
    }

    /**
     * correction is applied when the contact is grounded or touching, while impulse (above) is
     * applied only when grounded.
     */
    public  void applyCorrection(Body body) {
        if (grounded || touching) {
            body.position.add(correction);
        }
    }

    /**
     * A swept hit counts only when the move runs against its normal. Otherwise point probes at
     * start and end compare z with each surface distance: the end must lie below the rear surface,
     * and a start already below the front surface is lifted onto it.
     */
    public boolean findContact(Vec3 endPosition, HitResult result) {
        boolean predictedFrontHit;
        boolean predictedRearHit;
        RayCaster rayCaster = SceneManager.getInstance().getStage().getRayCaster();
        if (rayCaster.sweepTest(point, endPosition, result)) {
            predictedFrontHit = Vec3.dot(Vec3.subtract(endPosition, point), result.hit) < 0;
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

        predictedFrontHit = rayCaster.hitTest(point, predictedFront);
        if (!predictedFrontHit){  return false;   }

        if (endPosition.z >= predictedRear.distance) {
                return false;
            }

        if (point. z< predictedFront.distance) {
            result.hit = new Vec3(predictedFront.normal);
            result.from = new Vec3(point);
            result.from.z = predictedFront.distance;
            return true;
        }

        result.hit = Vec3.add(predictedFront.normal, predictedRear.normal).normalize();

        // Start z 5 over surface 4 (altitude 1) and end z 1 under surface 2 (overshoot 1) give the
        // midpoint, whose z is then snapped to the surface found there.
        float overshoot = -(endPosition.z - predictedRear.distance);
        float altitude = point.z - predictedFront.distance;
        result.from = Vec3.add
                (Vec3.scaled(point, altitude / (overshoot + altitude)),
                        Vec3.scaled(endPosition, overshoot / (overshoot + altitude)));
        if (!rayCaster.hitTest(result.from, info0)){
            return false;
        }

        result.from.z = info0.distance;

        return true;
    }
}
