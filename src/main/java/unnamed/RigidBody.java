/*
 * Simulates one rigid body. Linear state comes from position, velocity and force; angular state
 * comes from angular momentum and an inverted body-frame inertia tensor that is rotated into world
 * space on demand. Angular velocity is the world inverse inertia times the momentum, cached until
 * dirty marks it stale. Every method that changes orientation or momentum sets dirty.
 */
package unnamed;

public class RigidBody {
	public Matrix3 orientation = new Matrix3();
	public Vec3 position = new Vec3();
	public Vec3 velocity = new Vec3();
	public Vec3 angularMomentum = new Vec3();
	public float invMass;
	public Matrix3 inverseInertia = new Matrix3();
	public Vec3 force = new Vec3();
	public Vec3 torque = new Vec3();
	private boolean dirty = true;
	private Vec3 cachedAngularVelocity = new Vec3();

	public void init(float mass, Vec3 size) {
		orientation.copyFrom(Matrix3.identity());
		position.set(Vec3.zero());
		velocity.set(Vec3.zero());
		angularMomentum.set(Vec3.zero());
		invMass = 0.0f;
		inverseInertia.copyFrom(Matrix3.zero());
		force.set(Vec3.zero());
		torque.set(Vec3.zero());
		// A mass of zero makes invMass infinite under float division.
		invMass = 1.0f / mass;
		// The body-frame tensor is stored inverted.
		Matrix3.invert(inverseInertia, computeInertia(mass, size));
		dirty = true;
	}

	private Matrix3 computeInertia(float mass, Vec3 size) {
		Matrix3 mat = new Matrix3(Matrix3.zero());
		// Solid box inertia: for mass 12 and size (1, 2, 3), m00 = 12·(4 + 9)/12 = 13.
		mat.m00 = (mass * (size.y * size.y + size.z * size.z)) / 12.0f;
		mat.m11 = (mass * (size.x * size.x + size.z * size.z)) / 12.0f;
		mat.m22 = (mass * (size.x * size.x + size.y * size.y)) / 12.0f;
		return mat;
	}

	private Matrix3 worldInertia(Matrix3 m) {
		// R·M·Rᵀ rotates the body-frame tensor into the world frame.
		return Matrix3.multiply(Matrix3.multiply(orientation, m), Matrix3.transposed(orientation));
	}

	private void updateInertia(Matrix3 mat) {
		mat.copyFrom(worldInertia(inverseInertia));
	}

	public void setAngularVelocity(Vec3 vec) {
		Matrix3 mat = new Matrix3();
		fillInertia(mat);
		angularMomentum = Matrix3.transform(mat, vec);
		dirty = true;
	}

	public Vec3 getAngularVelocity() {
		if (dirty) {
			dirty = false;
			Matrix3 mat = new Matrix3();
			updateInertia(mat);
			cachedAngularVelocity = Matrix3.transform(mat, angularMomentum);
		}
		return cachedAngularVelocity;
	}

	public void applyImpulse(Vec3 vec, Vec3 location) {
		velocity.add(Vec3.scaled(invMass, vec));
		Vec3 diff = Vec3.subtract(location, position);
		// An impulse J applied at offset r from the centre adds r × J to the angular momentum.
		angularMomentum.add(Vec3.cross(diff, vec));
		dirty = true;
	}

	public void step(float delta) {
		if (delta == 0.0f) {
			return;
		}
		Matrix3 mat = new Matrix3(getAngularVelocity());
		// The position update uses the force before the velocity changes: p += v·dt + F/m·dt²/2.
		position.add(Vec3.add(Vec3.scaled(velocity, delta), Vec3.scaled(force, (invMass * delta * delta) / 2.0f)));
		velocity.add(Vec3.scaled(force, invMass * delta));
		Matrix3 product = Matrix3.multiply(mat, orientation);
		Matrix3 scaledProduct = Matrix3.scaled(product, delta);
		orientation.addInPlace(scaledProduct);
		angularMomentum.add(Vec3.scaled(torque, delta));
		// The additive orientation update drifts away from a rotation, so the rows are rebuilt
		// orthonormal after each step.
		normalizeBasis(orientation);
		dirty = true;
	}

	// Impulse along the contact normal for the given restitution.
	public Vec3 solveContact(Vec3 normal, Vec3 point, float restitution) {
		Matrix3 worldInertia = new Matrix3();
		updateInertia(worldInertia);
		Vec3 offset = Vec3.subtract(point, position);
		Vec3 pointVelocity = VectorMath.pointVelocity(velocity, getAngularVelocity(), position, point);
		float approach = Vec3.dot(pointVelocity, normal);
		Vec3 arm = Vec3.cross(offset, normal);
		arm = Matrix3.transform(worldInertia, arm);
		arm = Vec3.cross(arm, offset);
		// This is the effective inverse mass along the normal; for example, an approach of −2,
		// restitution 0 and a denominator of 0.5 give a magnitude of 4.
		float denominator = invMass + Vec3.dot(normal, arm);
		float magnitude = -(1.0f + restitution) * approach / denominator;
		return Vec3.scaled(magnitude, normal);
	}

	private void fillInertia(Matrix3 mat) {
		Matrix3 worldInertia = new Matrix3();
		updateInertia(worldInertia);
		Matrix3.invert(mat, worldInertia);
	}

	private static void normalizeBasis(Matrix3 mat) {
		Vec3 m0 = mat.getRow(0);
		m0.normalize();
		Vec3 m2 = Vec3.cross(m0, mat.getRow(1));
		m2.normalize();
		Vec3 m1 = Vec3.cross(m2, m0);
		mat.setRow(0, m0);
		mat.setRow(1, m1);
		mat.setRow(2, m2);
	}
}
