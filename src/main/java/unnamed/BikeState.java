/*
 * Holds one rigid body's state: orientation matrix, position, linear and angular velocity, inverse
 * mass, one scalar inverse inertia shared by all axes, and force and torque accumulators. Callers
 * call initialize with a mass, add force and torque with setForce, addForce or applyForceAt, then
 * call integrate(dt) to advance velocities, orientation and position. Impulses from computeImpulse
 * or computeSoftImpulse go through applyImpulseAt and change the velocities at once. integrate
 * does not clear force or torque, so they keep acting until set again.
 */
package unnamed;

/**
 * Содержит информацию об одной физической оболочке
 */
public class BikeState {
	/**
	 * Gates the diagnostic string building in integrate; it starts false and nothing here changes
	 * it.
	 */
	private boolean debugEnabled = false;
	
	public Matrix3 orientation;
	public Vec3 position;

	public Vec3 velocity;
	public Vec3 angularVelocity;

	/**
	 * Stored as inverses so that every update multiplies; a mass of 0 in initialize makes this
	 * Infinity, with no exception.
	 */
	public float invMass;
	public float invInertia;
	
	public Vec3 force;
	public Vec3 torque;

	// Инициализируем состояние экземпляра со значениями по-умочанию
	public BikeState()
	{
		// Every vector and matrix field is allocated once here; initialize and the setters write
		// into these objects through set and copyFrom instead of replacing the references.
		this.orientation = new Matrix3();
		this.position = new Vec3();
		
		this.velocity = new Vec3();
		this.angularVelocity = new Vec3();
		
		this.force = new Vec3();
		this.torque = new Vec3();
	}

	public void initialize(float mass)
	{
		this.orientation.copyFrom(Matrix3.identity());
		this.position.set(Vec3.zero());

		this.velocity.set(Vec3.zero());
		this.angularVelocity.set(Vec3.zero());
		
		this.force.set(Vec3.zero());
		this.torque.set(Vec3.zero());

		// For example, a mass of 2 gives invMass 0.5.
		this.invMass = (1.0f / mass);

		// Считаем, что машина имеет габариты 3 x 3 x 3
		final float size = 1.5f;

		// Box formula with both sides equal to size: 1.5² + 1.5² = 4.5, so invInertia = 12 ·
		// invMass / 4.5 ≈ 2.667 · invMass; invMass 0.5 gives about 1.333.
		this.invInertia = 12.0f * invMass / (size * size + size * size);
	}

	public void setAngularVelocity(Vec3 what)
	{
		this.angularVelocity.set(what);
	}
	
	public void setOrientation(Matrix3 what)
	{
		this.orientation.copyFrom(what);
	}

	public void setPosition(Vec3 position)
	{
		this.position.set(position);
	}

	public void setForce(Vec3 force)
	{
		this.force.set(force);
	}

	public void setTorque(Vec3 torque)
	{
		this.torque.set(torque);
	}

	public void addForce(Vec3 force)
	{
		this.force.add(force);
	}
	
	/**
	 * Adds the force to the total and adds the torque r × F, where r runs from the body position
	 * to the application point; e.g. F (0,1,0) at offset (1,0,0) adds torque (0,0,1).
	 */
	public void applyForceAt(Vec3 force, Vec3 where)
	{
		this.force.add(force);
		this.torque.add(Vec3.cross(Vec3.subtract(where, position), force));
	}
	
	public void applyImpulseAt(Vec3 impulse, Vec3 where)
	{
		// An impulse changes velocity directly, v += invMass · J, and angular velocity by
		// invInertia · (r × J), without passing through the accumulators.
		this.velocity.add(Vec3.scaled(invMass, impulse));
		this.angularVelocity.add(Vec3.scaled(invInertia, Vec3.cross(Vec3.subtract(where, this.position), impulse)));
	}
	
	/**
	 * Returns an impulse along contactNormal that reverses the contact point's normal speed,
	 * scaled by 1 + mu.
	 */
	public Vec3 computeImpulse(Vec3 contactNormal, Vec3 contactPoint)
	{
		float mu = 0.7f;
		
		Vec3 r = Vec3.subtract(contactPoint, this.position);
		// Velocity of the contact point itself: linear velocity plus ω × r.
		Vec3 cp = Vec3.add(this.velocity, Vec3.cross(this.angularVelocity, r));

		// Below 0.1 in speed, mu drops to 0, so slow contacts are only stopped and get no bounce.
		if ( cp.length() < 0.1f ) {
			mu = 0.0f;
		}

		float numerator = -(1.0f + mu) * Vec3.dot(cp, contactNormal);
		Vec3 I = Vec3.scaled(invInertia, Vec3.cross(r, contactNormal));
		// Effective inverse mass along the normal: invMass + n · ((invInertia · (r × n)) × r);
		// e.g. invMass 1 with r parallel to n gives 1, and v·n = −2 at speed 2 gives impulse
		// 3.4·n.
		float denom0 = invMass + Vec3.dot(contactNormal, Vec3.cross(I, r));

		// A denominator within 1e-3 of zero yields a zero impulse instead of a huge one.
		if ( Math.abs(denom0) > 1e-3f ) {
			return Vec3.scaled( numerator / denom0, contactNormal );
		} else {
			return new Vec3(0.0f, 0.0f, 0.0f);
		}
	}

	/**
	 * Same formula as computeImpulse, but mu stays 0.7 at any speed, with no low-speed cutoff.
	 */
	public Vec3 computeSoftImpulse(Vec3 contactNormal, Vec3 contactPoint)
	{
		float mu = 0.7f;

		Vec3 r = Vec3.subtract(contactPoint, this.position);
		
		float numerator = -(1.0f + mu) * Vec3.dot(Vec3.add(this.velocity, Vec3.cross(this.angularVelocity, r)), contactNormal);
		Vec3 I = Vec3.scaled(invInertia, Vec3.cross(r, contactNormal));
		float denom0 = invMass + Vec3.dot(contactNormal, Vec3.cross(I, r));

		if ( Math.abs(denom0) > 1e-3f ) {
			return Vec3.scaled( numerator / denom0, contactNormal );
		} else {
			return new Vec3(0.0f, 0.0f, 0.0f);
		}
	}

	public float getMass()
	{
		// Reverses the inversion from initialize; an Infinity invMass gives 0 here.
		return 1.0f / invMass;
	}

	public void integrate(float dt)
	{
		// A zero step returns before any state is touched.
		if ( dt == 0.0f ) {
			return;
		}

		if ( debugEnabled ) {
			String st = "StSt/i-1 (" + new Float(dt) + "):\n";

			st = st + "l: " + this.velocity.toString() + "\n";
			st = st + "a: " + this.angularVelocity.toString() + "\n";
			st = st + "f: " + this.force.toString() + "\n";
			st = st + "t: " + this.torque.toString() + "\n";
			st = st + "c: " + this.position.toString() + "\n";
			st = st + "0: " + this.orientation.getColumn(0).toString() + "\n";
			st = st + "1: " + this.orientation.getColumn(1).toString() + "\n";
			st = st + "2: " + this.orientation.getColumn(2).toString() + "\n";
		}

		// Начальные ускорение и вращение
		Vec3 dLinearVelocity = Vec3.scaled(force, invMass * dt);
		// Velocity gets dv before position moves, so position advances by (v + dv)·dt + dv·dt/2;
		// e.g. v 0, force 10, invMass 1 and dt 0.1 give dv 1 and a move of 0.15.
		Vec3 dAngularVelocity = Vec3.scaled(torque, invInertia * dt);

		// Обновляем скорости
		this.velocity.add(dLinearVelocity);

		// Вычисляем новую ориентацию
		Vec3 resultRotation = Vec3.add(Vec3.scaled(this.angularVelocity, dt), Vec3.scaled(dAngularVelocity, dt / 2.0f));
		// The rotation vector ω·dt + dω·dt/2 uses the angular velocity from before this step,
		// because angularVelocity is only increased further down.
		Matrix3 resultRotationMatrix = new Matrix3(resultRotation);
		Matrix3 rightRotation = Matrix3.multiply(resultRotationMatrix, this.orientation);
		// The new orientation is the old one plus the rotation matrix times the old one, kept as
		// computed; the debug check below flags entries above 1.2 or columns shorter than 0.8.
		Matrix3 finalRotation = Matrix3.add(this.orientation, rightRotation);

		Matrix3 prevOrientation = this.orientation;

		// The field now refers to a new matrix; prevOrientation keeps the old one, which only the
		// debug block reads.
		this.orientation = finalRotation;

		// Итоговое ускорение и вращение
		this.position.add(Vec3.add(Vec3.scaled(this.velocity, dt), Vec3.scaled(dLinearVelocity, dt / 2.0f)));
		this.angularVelocity.add(dAngularVelocity);

		if ( debugEnabled && (Math.abs(this.orientation.m00) > 1.2 || Math.abs(this.orientation.m01) > 1.2 || Math.abs(this.orientation.m02) > 1.2 ||
				Math.abs(this.orientation.m10) > 1.2 || Math.abs(this.orientation.m11) > 1.2 || Math.abs(this.orientation.m12) > 1.2 ||
				Math.abs(this.orientation.m20) > 1.2 || Math.abs(this.orientation.m21) > 1.2 || Math.abs(this.orientation.m22) > 1.2 ||
				this.orientation.getColumn(0).length() < 0.8f || this.orientation.getColumn(1).length() < 0.8f || this.orientation.getColumn(2).length() < 0.8f ) )
		{

			String st = "StSt/i+1:\n";

			st = st + "l: " + this.velocity.toString() + "\n";
			st = st + "a: " + this.angularVelocity.toString() + "\n";
			st = st + "f: " + this.force.toString() + "\n";
			st = st + "t: " + this.torque.toString() + "\n";
			st = st + "c: " + this.position.toString() + "\n";
			st = st + "\n";
			st = st + "0: " + this.orientation.getColumn(0).toString() + "\n";
			st = st + "1: " + this.orientation.getColumn(1).toString() + "\n";
			st = st + "2: " + this.orientation.getColumn(2).toString() + "\n";
			
			st = st + "\n" + "resultRotation:\n";
			st = st + resultRotation.toString() + "\n";

			st = st + "\n" + "resultRotationMatrix:\n";
			st = st + "0: " + resultRotationMatrix.getColumn(0).toString() + "\n";
			st = st + "1: " + resultRotationMatrix.getColumn(1).toString() + "\n";
			st = st + "2: " + resultRotationMatrix.getColumn(2).toString() + "\n";
			
			st = st + "\n" + "rightRotation:\n";
			st = st + "0: " + rightRotation.getColumn(0).toString() + "\n";
			st = st + "1: " + rightRotation.getColumn(1).toString() + "\n";
			st = st + "2: " + rightRotation.getColumn(2).toString() + "\n";

			st = st + "\n" + "finalRotation:\n";
			st = st + "0: " + finalRotation.getColumn(0).toString() + "\n";
			st = st + "1: " + finalRotation.getColumn(1).toString() + "\n";
			st = st + "2: " + finalRotation.getColumn(2).toString() + "\n";

			// Sums the products of row 1 of resultRotationMatrix with column 1 of prevOrientation,
			// term by term.
			float s0 = resultRotationMatrix.m10 * prevOrientation.m01;
			float s1 = resultRotationMatrix.m11 * prevOrientation.m11;
			float s2 = resultRotationMatrix.m12 * prevOrientation.m21;

			st = st + "\n" + "mega test: " + new Float(s0 + s1 + s2).toString() + "\n";
			st = st + new Float(s0).toString() + " " + new Float(s1).toString() + " " + new Float(s2).toString() + "\n";
			st = st + "\n";
		}
	}
}
