/*
 * Simulates a two-wheeled body one step at a time. step clears force and torque, advances
 * steering, places the two wheel sensors from the chassis frame and ray-casts contacts and
 * collisions. It then sums gravity, lateral, tire, brake and drive forces per wheel, integrates,
 * and snaps the body above ground and upright. Input methods only set flags or lean vectors that
 * step reads later. load restores the checkpoint pose that onTrigger records, and wheelie mode
 * replaces steering and drive and adds pitch spin in update.
 */
package unnamed;

/**
 * Two-wheel bike body driven by step; the wheelie zone switches update, steering and drive into a
 * separate mode.
 */
public class BikePhysics implements TriggerListener {
	/**
	 * Rigid body integrated by step; the getters hand out these same objects, so callers that
	 * mutate them change the simulation.
	 */
	public BikeState state = new BikeState();
	/**
	 * Set by stop and cleared by load; while set, stepSteerAngle eases the steer back to zero
	 * instead of reading input.
	 */
	public boolean finished;
	public boolean wheelieZone;
	public boolean throttle;
	public boolean braking;
	public boolean steeringLeft;
	public boolean steeringRight;
	/**
	 * Lean accelerations about chassis-local x; update sums them and scales them by the time step,
	 * but only while the rear wheel is grounded.
	 */
	public Vec3 leanBack = new Vec3(0, 0, 0);
	public Vec3 leanForward = new Vec3(0, 0, 0);
	/**
	 * Used by applyDrive as the magnitude of the drive push; set in initialize.
	 */
	public float maxSpeed;
	public float steerAngle;
	/**
	 * Derived each step in updateTilt from speed and steer; only read through its getter.
	 */
	public float targetSteer;
	public WheelSet wheels = new WheelSet(this);
	public Suspension frontSuspension = new Suspension();
	public Suspension rearSuspension = new Suspension();
	/**
	 * Refreshed in updateWheels from the depths of the previous contact pass, with grounded
	 * meaning depth below 0.1.
	 */
	public boolean frontGrounded;
	public boolean rearGrounded;
	/**
	 * Pose that load returns to; null until a trigger stores one or load falls back to the stage
	 * pose.
	 */
	public Pose checkpoint;
	/**
	 * Added to state.position to form position; in wheelie mode it rises with pitch.
	 */
	public Vec3 offset = new Vec3(0, 0, 0);
	public Vec3 position = new Vec3(0, 0, 0);
	/**
	 * Set by end and cleared by initialize; makes applyDrive slow the bike and skip the wheelie
	 * push.
	 */
	public boolean done;
	
	/**
	 * Skips the ray sweeps in checkCollision, but the flip test there still runs.
	 */
	public boolean paused;
	
	public void end() {
		done = true;
		clearState();
		clearInputs();
	}
	
	public Matrix3 getChassis() {
		return state.orientation;
	}
	
	public Vec3 getPosition() {
		return position;
	}
	
	public Vec3 getVelocity() {
		return state.velocity;
	}
	
	public Vec3 getSpin() {
		return state.angularVelocity;
	}
	
	public Suspension getFrontSuspension() {
		return frontSuspension;
	}
	
	public Suspension getRearSuspension() {
		return rearSuspension;
	}
	
	/**
	 * Snaps the body onto the zone pose and keeps at most speed 10 along the new forward column,
	 * so speed 14 becomes 10 and speed 6 stays 6.
	 */
	public void enterWheelieZone(Pose zone) {
		offset = new Vec3(0, 0, 0);
		leanBack = new Vec3(0, 0, 0);
		leanForward = new Vec3(0, 0, 0);
		wheelieZone = true;
		state.orientation.copyFrom(zone.getOrientation());
		state.velocity = Vec3.scaled(state.orientation.getColumn(1), Math.min(10f, state.velocity.length()));
		state.position.set(zone.getPosition());
		Vec3 e = new Vec3(5.340708f, 0, 0);
		Vec3 lv = Matrix3.transform(state.orientation, e);
		state.setAngularVelocity(lv);
		offset = new Vec3(0, 0, 0);
		steerAngle = 0;
	}
	
	public void clearState() {
		offset = new Vec3(0, 0, 0);
		leanBack = new Vec3(0, 0, 0);
		leanForward = new Vec3(0, 0, 0);
		wheelieZone = false;
		clearInputs();
	}
	
	public void clearInputs() {
		throttle = false;
		braking = false;
		steeringLeft = false;
		steeringRight = false;
	}
	
	/**
	 * clearState runs only in wheelie mode; the inputs are cleared either way.
	 */
	public void stop() {
		if (wheelieZone)
			clearState();
		finished = true;
		steerAngle = 0;
		targetSteer = 0;
		clearInputs();
	}
	
	public void load() {
		// Without a stored checkpoint the stage pose is used and kept for later loads.
		if (checkpoint == null)
			checkpoint = SceneManager.getInstance().getStage().getPose();
		SceneManager.getInstance().updateFrame(checkpoint);
		frontSuspension.reset();
		rearSuspension.reset();
		paused = false;
		finished = false;
		wheelieZone = false;
		clearInputs();
		leanBack = new Vec3(Vec3.zero());
		leanForward = new Vec3(Vec3.zero());
		steerAngle = 0;
		targetSteer = 0;
		frontGrounded = true;
		rearGrounded = true;
		offset = new Vec3(Vec3.zero());
		state.velocity = new Vec3(Vec3.zero());
		state.angularVelocity = new Vec3(Vec3.zero());
		state.setForce(Vec3.zero());
		state.setTorque(Vec3.zero());
		state.setPosition(checkpoint.getPosition());
		state.setOrientation(checkpoint.getOrientation());
		// Aliases state.position, so until the next step the two refer to the same vector.
		position = state.position;
	}
	
	public boolean isFrontGrounded() {
		return frontGrounded;
	}
	
	public boolean isRearGrounded() {
		return rearGrounded;
	}
	
	public Vec3 getFrontContact() {
		return wheels.front.contact.point;
	}
	
	public Vec3 getRearContact() {
		return wheels.rear.contact.point;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public boolean isInWheelieZone() {
		return wheelieZone;
	}
	
	public void update(float t) {
		// Only active while the bike is in the wheelie zone.
		if (!wheelieZone)
			return;
		
		// Lean input contributes nothing while the rear wheel is in the air.
		Vec3 dW;
		if (rearGrounded)
			dW = Vec3.scaled(Vec3.add(leanBack, leanForward), t);
		else
			dW = new Vec3(0, 0, 0);
		
		// Pitch is 0 when m22 is 1 and π when m22 is -1.
		float pitch = FastMath.acos(state.orientation.m22);
		
		// Spin is rotated into chassis axes with the transpose so its local x part can be tested.
		Vec3 e_local = Matrix3.transform(Matrix3.transposed(state.orientation), state.angularVelocity);
		
		// With no lean input and backward local spin, a push of 0.4 of that spin is added without
		// scaling by t: e_local.x of -2 gives local (0.8, 0, 0).
		if (dW.lengthSquared() == 0 && e_local.x < 0) {
			dW = Matrix3.transform(state.orientation,
					new Vec3(-e_local.x * 0.4f, 0f, 0f));
		} else {
			dW = Matrix3.transform(state.orientation, dW);
			// pitch comes from acos, so pitch/1.5707964 lies in 0..2 and the factor in -0.6..1.
			dW.scale(1f - 0.8f * (pitch / 1.5707964f));
		}
		
		Vec3 e = Vec3.add(state.angularVelocity, dW);
		state.setAngularVelocity(e);
		
		// The lift is 0 when level and 0.5 at a pitch of π/2.
		offset = new Vec3(0, 0, 0.5f * (1f - (float) Math.cos(pitch)));
	}
	
	public void startLeanBack() {
		leanBack = new Vec3(18.849556f, 0, 0);
	}
	
	public void stopLeanBack() {
		leanBack = new Vec3(0, 0, 0);
	}
	
	public void startLeanForward() {
		leanForward = new Vec3(-18.849556f, 0, 0);
	}
	
	public void stopLeanForward() {
		leanForward = new Vec3(0, 0, 0);
	}
	
	public void pressThrottle() {
		this.throttle = true;
	}
	
	public void releaseThrottle() {
		this.throttle = false;
	}
	
	public void pressBrake() {
		this.braking = true;
	}
	
	public void releaseBrake() {
		this.braking = false;
	}
	
	public void steerLeftOn() {
		this.steeringLeft = true;
	}
	
	public void steerLeftOff() {
		this.steeringLeft = false;
	}
	
	public void steerRightOn() {
		this.steeringRight = true;
	}
	
	public void steerRightOff() {
		this.steeringRight = false;
	}
	
	public void pause() {
		paused = true;
	}
	
	public void noop() {
		// do nothing
	}
	
	/**
	 * Steps the model forward by the given duration.
	 * 
	 * @param duration
	 *            The amount of time in seconds to advance the simulation.
	 */
	public void step(float duration) {
		// Force and torque are cleared first so nothing from the previous step is added twice.
		state.setForce(Vec3.zero());
		state.setTorque(Vec3.zero());
		stepSteerAngle(duration);
		updateTilt();
		updateWheels(duration);
		if (checkCollision(duration)) {
			stop();
			return;
		}
		updateContacts();
		// checkStuck and handleSteer both return false, so only checkCollision ends a step early.
		if (checkStuck()) {
			stop();
			return;
		}
		if (handleSteer(duration)) {
			stop();
			return;
		}
		
		// redo wheel sensors
		updateWheels(duration);
		updateContacts();
		
		// update returns at once outside wheelie mode.
		update(duration);
		Vec3 gravity_l = new Vec3();
		Vec3 gravity_r = new Vec3();
		applyGravity(gravity_l, gravity_r);
		Vec3 tf_l = lateralForce(wheels.front, gravity_l);
		Vec3 tf_r = lateralForce(wheels.rear, gravity_r);
		Vec3 braking_l = noForce(wheels.front);
		Vec3 braking_r = noForce(wheels.rear);
		Vec3 drive_l = new Vec3();
		Vec3 drive_r = new Vec3();
		applyDrive(drive_l, drive_r);
		// Each load bundles a wheel's share of weight, its normal support and its drive; tireForce
		// and brakeForce use it to hold the wheel when it is not sliding.
		Vec3 load_l = Vec3.sum(gravity_l, tf_l, drive_l);
		Vec3 load_r = Vec3.sum(gravity_r, tf_r, drive_r);
		// tire forces
		Vec3 tire_l = tireForce(wheels.front, load_l);
		Vec3 tire_r = tireForce(wheels.rear, load_r);
		Vec3 brake_l = brakeForce(wheels.front, load_l);
		Vec3 brake_r = brakeForce(wheels.rear, load_r);
		Vec3 c_l = zeroVector();
		Vec3 c_r = zeroVector();
		// Weight is applied at the centre, while the wheel forces act at the contacts and so also
		// add torque.
		Vec3 gravity = Vec3.add(gravity_l, gravity_r);
		Vec3 f_l = Vec3.sum(braking_l, brake_l, tire_l, c_l, drive_l);
		Vec3 f_r = Vec3.sum(braking_r, brake_r, tire_r, c_r, drive_r);
		
		state.addForce(gravity);
		state.applyForceAt(f_l, wheels.front.contact.point);
		state.applyForceAt(f_r, wheels.rear.contact.point);
		state.integrate(duration);
		// Ground clamping runs before alignBody so the re-levelled frame starts from a position
		// that is not underground.
		clampBelowGround();
		alignBody();
		frontSuspension.update(duration);
		rearSuspension.update(duration);
		syncBody();
		// The exposed position carries the wheelie lift; state.position itself does not.
		position = Vec3.add(state.position, offset);
	}
	
	public float getSteerAngle() {
		return steerAngle;
	}
	
	public float getTargetSteer() {
		return targetSteer;
	}
	
	public boolean attach() {
		initialize();
		SceneManager.getInstance().addListener(this);
		return true;
	}
	
	public void detach() {
		SceneManager.getInstance().removeListener(this);
	}
	
	public boolean checkCollision(float duration) {
		RayCaster caster = SceneManager.getInstance().getStage().getRayCaster();
		// A chassis with m22 below -0.17 counts as a crash even while paused.
		if (state.orientation.m22 < -0.17f)
			return true;
		if (paused)
			return false;
		// Probe points at the front and rear ends, at ground level and one unit up.
		Vec3[] points = new Vec3[] {
				new Vec3(0, 1.25f, 0),
				new Vec3(0, -1.25f, 0),
				new Vec3(0, 1.25f, 1f),
				new Vec3(0, -1.25f, 1f),
		};
		HitInfo info = new HitInfo();
		HitResult result = new HitResult();
		for (int i = 0; i < points.length; i++) {
			Vec3 p = Frame.toWorld(wheels.frame, points[i]);
			Vec3 Ra = VectorMath.pointVelocity(state.velocity, state.angularVelocity, state.position, p);
			// Rb is where the probe point will be after this time step at its current velocity.
			Vec3 Rb = Vec3.add(p, Vec3.scaled(Ra, duration));
			if (caster.sweepTest(p, Rb, result)) {
				if (isHeadOn(Ra, result.hit))
					return true;
			} else if (caster.hitTest(Rb, info) && Rb.z < info.distance && isHeadOn(Ra, info.normal)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Front sensor sits one unit ahead along local y and the rear one unit behind.
	 */
	public void updateWheels(float duration) {
		wheels.timeStep = duration;
		wheels.frame.orientation = new Matrix3(state.orientation);
		wheels.frame.origin = new Vec3(state.position);
		// Only the front sensor turns with steerAngle; the rear stays aligned with the chassis.
		wheels.front.sensor.orientation = Matrix3.multiply(wheels.frame.orientation,
				new Matrix3(0, 0, steerAngle));
		wheels.front.sensor.origin = Frame.toWorld(
				wheels.frame, new Vec3(0, 1, 0));
		wheels.rear.sensor.orientation = wheels.frame.orientation;
		wheels.rear.sensor.origin = Frame.toWorld(
				wheels.frame, new Vec3(0, -1, 0));
		// The depths read here come from the previous updateContacts, so grounded state lags one
		// contact pass.
		frontGrounded = wheels.front.contact.depth < 0.1f;
		rearGrounded = wheels.rear.contact.depth < 0.1f;
	}
	
	public void updateContacts() {
		updateWheel(wheels.front.contact, wheels.front);
		updateWheel(wheels.rear.contact, wheels.rear);
	}
	
	/**
	 * The contact point is the sensor origin; force holds the body's velocity at that point, depth
	 * comes from heightAt and the normal from caster.pick.
	 */
	public void updateWheel(WheelContact contact, Wheel w) {
		RayCaster caster = SceneManager.getInstance().getStage().getRayCaster();
		contact.point = Frame.toWorld(w.sensor, new Vec3(0, 0, -0f));
		contact.force = VectorMath.pointVelocity(state.velocity, state.angularVelocity, state.position, contact.point);
		contact.depth = heightAt(contact.point);
		contact.normal = caster.pick(contact.point);
	}
	
	/**
	 * An impulse is computed only when the wheel is below the surface and its point is moving into
	 * the surface normal; otherwise zero.
	 */
	public Vec3 wheelSlip(Wheel w) {
		return w.contact.depth < 0 && Vec3.dot(w.contact.force, w.contact.normal) < 0 ?
				state.computeImpulse(w.contact.normal, w.contact.point) : new Vec3(0, 0, 0);
	}
	
	/**
	 * Impulses act halfway between the centre and each contact, and their part along chassis up is
	 * fed to that wheel's suspension.
	 */
	public boolean checkStuck() {
		Vec3 C_l = wheelSlip(wheels.front);
		Vec3 C_r = wheelSlip(wheels.rear);
		float factor = 0.5f;
		Vec3 ra = Vec3.subtract(wheels.front.contact.point, state.position);
		ra.scale(factor);
		Vec3 rb = Vec3.subtract(wheels.rear.contact.point, state.position);
		rb.scale(factor);
		state.applyImpulseAt(C_l, Vec3.add(state.position, ra));
		state.applyImpulseAt(C_r, Vec3.add(state.position, rb));
		frontSuspension.addImpact(Vec3.dot(C_l, wheels.frame.orientation.getColumn(2)));
		rearSuspension.addImpact(Vec3.dot(C_r, wheels.frame.orientation.getColumn(2)));
		return false;
	}
	
	/**
	 * Returns the impulse for a sweep from A to B; slip receives info.from − A when that offset
	 * does not point along the motion, otherwise zero.
	 */
	public Vec3 resolveContact(Vec3 A, Vec3 B, Vec3 slip) {
		RayCaster caster = SceneManager.getInstance().getStage().getRayCaster();
		HitResult info = new HitResult();
		if (!caster.sweepTest(A, B, info))
			return new Vec3(0, 0, 0);
		if (Vec3.dot(Vec3.subtract(info.from, A), Vec3.subtract(B, A)) <= 0)
			slip.set(Vec3.subtract(info.from, A));
		else
			slip.set(new Vec3(0, 0, 0));
		// Motion that is not into the hit normal, within 1e-5, gives no impulse.
		if (Vec3.dot(Vec3.subtract(B, A), info.hit) >= -1e-05f)
			return new Vec3(0, 0, 0);
		return state.computeSoftImpulse(info.hit, A);
	}
	
	/**
	 * Probes the two ends and two side points at y 0.875 and shares the resulting impulses among
	 * the probes that hit.
	 */
	public boolean handleSteer(float duration) {
		Vec3[] points = new Vec3[] {
				new Vec3(0, 1.25f, 0),
				new Vec3(0, -1.25f, 0),
				new Vec3(0.5f, 0.875f, 0),
				new Vec3(-0.5f, 0.875f, 0),
		};
		Vec3[] A = new Vec3[] { null, null, null, null };
		Vec3[] B = new Vec3[] { null, null, null, null };
		Vec3[] forces = new Vec3[] { null, null, null, null };
		Vec3[] slips = new Vec3[] { new Vec3(), new Vec3(), new Vec3(), new Vec3() };
		int count = 0;
		for (int i = 0; i < points.length; i++) {
			A[i] = Frame.toWorld(wheels.frame, points[i]);
			Vec3 Ra = VectorMath.pointVelocity(state.velocity, state.angularVelocity, state.position, A[i]);
			B[i] = Vec3.add(A[i], Vec3.scaled(Ra, duration));
			forces[i] = resolveContact(A[i], B[i], slips[i]);
			if (forces[i].lengthSquared() != 0)
				count++;
		}
		// Each impulse is divided by the number of hits: two hits apply half of each.
		if (count != 0)
			for (int i = 0; i < points.length; i++)
				state.applyImpulseAt(Vec3.divided(forces[i], count), A[i]);
		// Slips are added to the position whether or not any impulse was applied.
		for (int i = 0; i < points.length; i++)
			state.position.add(slips[i]);
		return false;
	}
	
	/**
	 * Splits weight between the wheels: both grounded gives half each (735 each at mass 150), one
	 * grounded puts all of it on that wheel, and none grounded gives halves again.
	 */
	public void applyGravity(Vec3 output1, Vec3 output2) {
		float load_l = 0.5f;
		float load_r = 0.5f;
		float mass = state.getMass();
		total: {
			if (wheels.front.contact.depth < 0.1f && wheels.rear.contact.depth < 0.1f) {
				output1.set(new Vec3(0, 0, -9.8f * load_l * mass));
				output2.set(new Vec3(0, 0, -9.8f * load_r * mass));
				break total;
			}
			if (wheels.front.contact.depth < 0.1f) {
				output1.set(new Vec3(0, 0, -9.8f * mass));
				output2.set(new Vec3(0, 0, 0));
				break total;
			}
			if (wheels.rear.contact.depth < 0.1f) {
				output1.set(new Vec3(0, 0, 0));
				output2.set(new Vec3(0, 0, -9.8f * mass));
				break total;
			}
			output1.set(new Vec3(0, 0, -9.8f * mass * 0.5f));
			output2.set(new Vec3(0, 0, -9.8f * mass * 0.5f));
		}
	}
	
	/**
	 * Airborne wheels (depth above 0.1) get nothing; otherwise this cancels the load's part along
	 * the ground normal.
	 */
	public Vec3 lateralForce(Wheel w, Vec3 gravity) {
		if (w.contact.depth > 0.1f)
			return new Vec3(0, 0, 0);
		return VectorMath.project(gravity, w.contact.normal).negate();
	}
	
	public Vec3 noForce(Wheel w) {
		return new Vec3(0, 0, 0);
	}
	
	/**
	 * Opposes rolling along the sensor's forward axis, except in wheelie mode or in the air.
	 */
	public Vec3 brakeForce(Wheel w, Vec3 gravity) {
		if (wheelieZone)
			return new Vec3(0, 0, 0);
		if (w.contact.depth > 0.1f)
			return new Vec3(0, 0, 0);
		Vec3 forward = w.sensor.orientation.getColumn(1);
		// When nearly still along forward, it holds against the load's forward part, capped at
		// half the weight (735 at mass 150), and gives zero when that part is tiny or points
		// against the motion.
		if (Math.abs(Vec3.dot(w.contact.force, forward)) < 0.0001f) {
			Vec3 result = VectorMath.project(gravity, forward);
			if (result.lengthSquared() < 0.001f ||
					Vec3.dot(result, w.contact.force) < 0)
				return new Vec3(0, 0, 0);
			Vec3 direction = Vec3.negated(result);
			direction.normalize();
			return Vec3.scaled(direction,
					Math.min(9.8f * state.getMass() / 2f, result.length()));
		}
		Vec3 result = VectorMath.project(w.contact.force, forward);
		// Otherwise it pushes back with gain 10: a forward speed of 2 gives a force of 20.
		float length = result.length() * 10f;
		if (length < 0.001f)
			return new Vec3(0, 0, 0);
		result = Vec3.negated(result);
		result.normalize();
		return Vec3.scaled(result, length);
	}
	
	/**
	 * Same scheme as brakeForce along the side axis (forward × normal) with gain 1000: a sideways
	 * speed of 0.05 gives 50.
	 */
	public Vec3 tireForce(Wheel w, Vec3 gravity) {
		if (w.contact.depth > 0.1f)
			return new Vec3(0, 0, 0);
		Vec3 side = Vec3.cross(w.sensor.orientation.getColumn(1), w.contact.normal).normalize();
		if (Math.abs(Vec3.dot(w.contact.force, side)) < 0.0001f) {
			Vec3 result = VectorMath.project(gravity, side);
			if (result.lengthSquared() < 0.001f ||
					Vec3.dot(result, w.contact.force) < 0)
				return new Vec3(0, 0, 0);
			Vec3 direction = Vec3.negated(result);
			direction.normalize();
			return Vec3.scaled(direction,
					Math.min(9.8f * state.getMass() / 2f, result.length()));
		}
		Vec3 result = VectorMath.project(w.contact.force, side);
		float length = result.length() * 1000;
		result = Vec3.negated(result);
		result.normalize();
		return Vec3.scaled(result, length);
	}
	
	public Vec3 zeroVector() {
		return new Vec3(0, 0, 0);
	}
	
	public void applyDrive(Vec3 output1, Vec3 output2) {
		// In the wheelie zone only the rear wheel pushes, horizontally, fading as (1-u)²: speed 7.5
		// gives u 0.5 and factor 0.25.
		if (wheelieZone && !done) {
			Vec3 driveDir = state.orientation.getColumn(1);
			driveDir.z = 0;
			driveDir.normalize();
			float s = 15;
			float u = (Math.min(s, state.velocity.length()) / s);
			Vec3 drive = Vec3.scaled(driveDir, maxSpeed * (1 - u) * (1 - u));
			if (wheels.rear.contact.depth > 0.1f)
				output2.set(new Vec3(0, 0, 0));
			else
				output2.set(drive);
			output1.set(new Vec3(0, 0, 0));
			return;
		}
		// Gas and brake together, or an airborne rear wheel, give no drive.
		if (wheels.rear.contact.depth > 0.1f || braking && throttle) {
			output1.set(new Vec3(0, 0, 0));
			output2.set(new Vec3(0, 0, 0));
		} else {
			// Drive runs along the rear ground tangent, normal × chassis x.
			Vec3 tg = Vec3.cross(wheels.rear.contact.normal, wheels.frame.orientation.getColumn(0)).normalize();
			float v = 0;
			// Braking, or done, pushes backward at full strength until the bike no longer moves
			// forward along tg; then the push drops to 1/50, or to zero when done.
			if (braking || done) {
				v = -maxSpeed;
				if (Vec3.dot(tg, state.velocity) <= 0)
					v = done ? 0 : v / 50f;
			}
			// Throttle overrides the braking value unless done.
			if (throttle && !done)
				v = maxSpeed;
			float f1 = 0;
			// All drive goes through the rear wheel.
			float f2 = 1;
			output1.set(Vec3.scaled(tg, v * f1));
			output2.set(Vec3.scaled(tg, v * f2));
		}
	}
	
	/**
	 * Rebuilds the frame so that x is horizontal and the forward column is kept; the sign of the
	 * up column's z preserves an upside-down frame.
	 */
	public void alignBody() {
		// With forward within about 20 degrees of vertical the cross product with world up
		// degenerates, so the frame is left as is.
		if (Math.abs(state.orientation.getColumn(1).z) > 0.94)
			return;
		Vec3 x = Vec3.scaled(Vec3.cross(state.orientation.getColumn(1), new Vec3(0, 0, 1)),
				FastMath.sign(state.orientation.getColumn(2).z)).normalize();
		Vec3 z = Vec3.cross(x, state.orientation.getColumn(1));
		z.normalize();
		Vec3 y = Vec3.cross(z, x);
		y.normalize();
		Vec3 C_r = Matrix3.transformOffset(state.orientation, state.position, new Vec3(0, 0, 0));
		state.orientation.setColumn(0, x);
		state.orientation.setColumn(1, y);
		state.orientation.setColumn(2, z);
		// The position is shifted by however far the zero offset point moved under the new
		// orientation.
		Vec3 end = Matrix3.transformOffset(state.orientation, state.position, new Vec3(0, 0, 0));
		state.position.subtract(Vec3.subtract(end, C_r));
	}
	
	/**
	 * Lifts the body by the deeper contact's penetration: a depth of -0.2 raises it by 0.2.
	 */
	public void clampBelowGround() {
		WheelContact lc = wheels.rear.contact.depth < wheels.front.contact.depth ?
				wheels.rear.contact : wheels.front.contact;
		if (lc.depth < 0)
			state.position.add(new Vec3(0, 0, 0 - lc.depth));
	}
	
	public void stepSteerAngle(float duration) {
		if (wheelieZone) {
			steerAngle = 0;
			return;
		}
		if (finished) {
			// Once finished, the steer returns to zero by at most 3.926991·duration per step
			// without overshooting.
			float amount = -FastMath.clamp(0, Math.abs(steerAngle), 3.926991f * duration) * FastMath.sign(steerAngle);
			steerAngle += amount;
		} else {
			float Δ = 0;
			float steerMax = 0.7853982f;
			float steerLimit = 0.3926991f;
			float steerRate = 0.19634955f;
			float steerLimitSpeed = Orientations.toMetersPerSecond(60);
			float steerLimitSpeedSqrd = steerLimitSpeed * steerLimitSpeed;
			float steerMinSpeed = Orientations.toMetersPerSecond(7);
			float steerMinSpeedSqrd = steerMinSpeed * steerMinSpeed;
			float speedSqrd = state.velocity.lengthSquared();
			// Above the limit speed the limit shrinks with speed squared: at twice that speed it
			// is a quarter.
			if (speedSqrd > steerLimitSpeedSqrd)
				steerLimit *= steerLimitSpeedSqrd / speedSqrd;
			if (speedSqrd > steerMinSpeedSqrd)
				if (steeringLeft) {
					// The easing weight is 1 at angle 0 and 0 at ±steerLimit; at half the limit it
					// is 0.5, so Δ is steerRate·0.25·duration.
					float tmp = ((float) Math.cos((steerAngle / steerLimit) * Math.PI) + 1f) * 0.5f;
					Δ = steerRate * tmp * tmp * duration;
				}
			if (speedSqrd > steerMinSpeedSqrd)
				if (steeringRight) {
					float tmp = ((float) Math.cos((steerAngle / steerLimit) * Math.PI) + 1f) * 0.5f;
					Δ = -steerRate * tmp * tmp * duration;
				}
			// With no steer key held the angle returns to zero within one step.
			if (!steeringLeft && !steeringRight)
				Δ = -steerAngle;
			steerAngle = FastMath.clamp(-steerLimit, steerLimit, steerAngle + Δ);
		}
	}
	
	public void updateTilt() {
		// Example: speed 10 and steer 0.3 give |10·0.2955/5| = 0.591 and asin ≈ 0.632.
		targetSteer = FastMath.asin(FastMath.clamp(-1, 1,
				Math.abs(state.velocity.length() * (float) Math.sin(steerAngle) / 5f))) * FastMath.sign(steerAngle);
	}
	
	/**
	 * Without a hit the height above z = 0 is returned; otherwise the vertical gap is projected
	 * onto the surface normal and signed by whether p is above the hit, so a flat surface at 1 and
	 * p.z 1.3 give 0.3.
	 */
	public float heightAt(Vec3 p) {
		RayCaster caster = SceneManager.getInstance().getStage().getRayCaster();
		HitInfo info = new HitInfo();
		if (!caster.hitTest(p, info)) {
			return p.z;
		}
		Vec3 v = VectorMath.project(new Vec3(0, 0, p.z - info.distance), info.normal);
		return v.length() * FastMath.sign(p.z - info.distance);
	}
	
	/**
	 * A near-vertical wall needs a horizontal approach above 3; other surfaces need an approach
	 * speed along the normal above 10.
	 */
	public boolean isHeadOn(Vec3 Ra, Vec3 normal) {
		float horizontal = Ra.x * normal.x + Ra.y * normal.y;
		float z = Ra.z * normal.z;
		// near-vertical surfaces are judged by the horizontal approach speed
		if (Math.abs(normal.z) < 0.01)
			return Math.abs(-horizontal) > 3f;
		return -z > 10f;
	}
	
	public void syncBody() {
		SceneManager.getInstance().updatePosition(state.position);
	}
	
	public void onTrigger(Pose pose) {
		// Ids 1 and 5 store the pose, 6 starts the wheelie zone, 8 ends it and stores; others are
		// ignored.
		switch (pose.getId()) {
			case 1:
			case 5:
				this.checkpoint = pose;
				break;
			case 6:
				GameClock.getInstance().getController().enterWheelieZone(pose);
				break;
			case 8:
				GameClock.getInstance().getController().leaveWheelieZone();
				this.checkpoint = pose;
				break;
			default:
				break;
		}
	}
	
	public void resetState() {
		initialize();
	}
	
	/**
	 * maxSpeed comes to 50·735.499 / (100·1000/3600) ≈ 1323.9.
	 */
	private void initialize() {
		throttle = false;
		braking = false;
		float power = 50f;
		float topspeed = 100;
		float mass = 150f;
		maxSpeed = (float) (power * 735.499) / (topspeed * 1000f / 3600f);
		state.initialize(mass);
		steerAngle = 0;
		targetSteer = 0;
		done = false;
		paused = false;
		state.position = new Vec3(0, -60, 1);
		state.orientation = new Matrix3(Matrix3.identity());
		// Clearing the checkpoint makes the next load fetch the stage pose.
		checkpoint = null;
	}
}
