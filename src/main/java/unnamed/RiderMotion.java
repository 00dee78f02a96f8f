package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Moves one body against a list of RiderContact probes, cutting a step short at the earliest contact
 * so the body never integrates past it.
 */
public class RiderMotion
{
	private Body body;
	private Vector contacts;

	private float mass;
	private Vec3 extent;

	public RiderMotion()
	{
		body = new Body();

		contacts = new Vector(12);
	}

	public void reset(float newMass, Vec3 newExtent)
	{
		mass = newMass;
		extent = new Vec3(newExtent);

		body.setMass(mass);
		contacts.removeAllElements();
	}

	public void addCollider(Vec3 newSurface)
	{
		contacts.addElement(new RiderContact(newSurface));
	}

	/**
	 * Turns the orientation a little each step unless m22 is above 0.95. The axis (m12, -m02, 0)
	 * lies in the xy plane, perpendicular to (m02, m12), and is scaled by deltaTime times acos of
	 * m22.
	 */
	private void turnUpright(float deltaTime)
	{

		Matrix3 newBody;
		float angle;
		Vec3 axis;

		if (body.orientation.m22 > 0.95f)
		{
			return;
		}

		axis = new Vec3(body.orientation.m12, -body.orientation.m02, 0.0f).normalize();

		angle = deltaTime * (FastMath.acos(body.orientation.m22) / 1.0f);

		axis.scale(angle);

		newBody = new Matrix3(axis);
		newBody.m22 = 1.0f;
		newBody.m11 = 1.0f;
		newBody.m00 = 1.0f;
		newBody.multiplyInPlace(body.orientation);

		body.orientation = newBody;
	}

	// External interface

	public void update(float deltaTime)
	{
		Vec3 gravity;
		HitTime step;
		boolean collided;
		float subTime;

		// Friction runs first, so a slow body is zeroed here and the early return skips gravity
		// and collision for the whole step.
		body.velocity = applyFriction(body.velocity, 1.0f, deltaTime);

		if (body.velocity.lengthSquared() == 0.0f)
		{
			return;
		}

		gravity = new Vec3(0.0f, 0.0f, -10.0f * this.mass);
		body.force = gravity;

		// After a contact, the time left is swept again.
		while (deltaTime > 0.0f)
		{
			// Keep the body on the ground plane
			if (Math.abs(body.position.z - extent.z / 2.0f) < 0.05f)
			{
				body.velocity.z = 0.0f;
			}

			turnUpright(deltaTime);
			updateContacts();

			step = new HitTime(deltaTime);
			// checkCollision lowers step to the earliest contact time; with no contact the full
			// deltaTime is integrated.
			collided = checkCollision(deltaTime, step);

			if (!collided)
			{
				body.integrate(deltaTime);
				return;
			}

			// On contact, advance only to the contact time, then push the body out of the contacts.
			subTime = step.getTime();

			body.integrate(subTime);

			subTime = Math.max(subTime, 0.001f); // Safeguard against zero updates

			deltaTime -= subTime;
			resolveCollisions();

			if (body.velocity.lengthSquared() == 0.0f)
			{
				return;
			}

			step.setTime(subTime);
		}
	}

	public Matrix3 getOrientation()
	{
		return body.orientation;
	}

	public Vec3 getCameraPosition()
	{
		return (Matrix3.transformOffset(body.orientation, body.position, new Vec3(0.0f, 0.0f, -extent.z / 2.0f)));
	}

	/**
	 * Overwrites the velocity rather than adding to it, with the length clamped to 0..15.
	 */
	public void setVelocity(Vec3 velocity)
	{
		Vec3 maxVelocity;

		maxVelocity = VectorMath.clampLength(0.0f, 15.0f, velocity);
		body.velocity.set(maxVelocity);
	}

	public void setOrientation(Matrix3 orientation)
	{
		body.orientation.copyFrom(orientation);
	}

	public void setPosition(Vec3 setPos)
	{
		// The stored position sits extent.z/2 along the body's z from the given point;
		// getCameraPosition applies the opposite offset.
		body.position = Matrix3.transformOffset(body.orientation, setPos, new Vec3(0.0f, 0.0f, extent.z / 2.0f));
	}

	// Internal interface

	public void updateContacts()
	{
		Enumeration enm;

		enm = contacts.elements();

		while (enm.hasMoreElements())
		{
			((RiderContact) enm.nextElement()).updatePoint(body.orientation, body.position);
		}
	}

	/**
	 * step must hold the full step time on entry. Each contact reports its own hit time and step
	 * keeps the minimum. On equal times the later contact in the list is marked grounded.
	 */
	public boolean checkCollision(float deltaTime, HitTime step)
	{
		Enumeration enm;
		RiderContact contact;
		RiderContact hitContact = null;
		boolean collided = false;
		HitTime hitStep;

		enm = contacts.elements();

		while (enm.hasMoreElements())
		{
			contact = (RiderContact) enm.nextElement();

			hitStep = new HitTime(0.0f);

			if (contact.step(body, deltaTime, hitStep))
			{
				collided = true;

				if (hitStep.getTime() <= step.getTime())
				{
					hitContact = contact;
				}

				step.setTime(Math.min(hitStep.getTime(), step.getTime()));
			}
		}

		if (collided)
		{
			hitContact.markGrounded();
		}

		return (collided);
	}

	public void resolveCollisions()
	{
		Enumeration enm;
		RiderContact contact;
		Vec3 offset, initialPosition, positionDifference;
		float count;

		// Compute average offset for all 'simultaneous' contacts

		enm = contacts.elements();

		while (enm.hasMoreElements())
		{
			((RiderContact) enm.nextElement()).applyImpulse(body);
		}

		count = 0.0f;

		initialPosition = new Vec3(body.position);

		enm = contacts.elements();

		while (enm.hasMoreElements())
		{
			contact = (RiderContact) enm.nextElement();

			Vec3 before = new Vec3(body.position);
			contact.applyCorrection(body);
			Vec3 after = body.position;

			positionDifference = Vec3.subtract(before, after);

			if (positionDifference.lengthSquared() != 0.0f)
			{
				count += 1.0f;
			}
		}

		// Averages the combined push over the contacts that moved the body: pushes of (1,0,0) and
		// (0,1,0) sum to (1,1,0), count 2, giving (0.5,0.5,0).
		if (count != 0.0f)
		{
			offset = Vec3.subtract(new Vec3(body.position), initialPosition);
			offset.divide(count);

			body.position = Vec3.add(initialPosition, offset);
		}
	}

	/**
	 * Speeds below sqrt(0.1), about 0.32, become zero. Otherwise friction*deltaTime of the
	 * velocity is removed: (2,0,0) with friction 1 and deltaTime 0.1 gives (1.8,0,0). A result
	 * pointing along the braking direction has reversed and also becomes zero.
	 */
	public Vec3 applyFriction(Vec3 initial, float friction, float deltaTime)
	{
		Vec3 direction;
		Vec3 velocity;

		if (initial.lengthSquared() < 0.1f)
		{
			return (new Vec3(0.0f, 0.0f, 0.0f));
		}

		direction = Vec3.negated(initial);
		direction.normalize();
		direction.scale(initial.length() * friction);

		velocity = Vec3.add(initial, Vec3.scaled(direction, deltaTime));

		if (Vec3.dot(velocity, direction) > 0.0f)
		{
			return (new Vec3(0.0f, 0.0f, 0.0f));
		}

		return (velocity);
	}
}
