package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The bike, the wreck and the rider against a small stage: flat ground with a 1 m step at y 3..5. */
public class PhysicsTest
{
	@Before
	public void stage()
	{
		Level stage = new Level(1);
		Scene scene = new Scene();
		scene.addBody(new Segment(0, 0, 0, new Vec3(), new Vec3(), new Vec3(), 100, 100));
		scene.setRoot(new Snapshot(1, new Vec3(), 0, 0));
		stage.load(scene);
		stage.findStageAt(new Vec3()).getShapes().addShape(new Box(6, 2, 1), new Vec3(0, 4, 0), 0);
		SceneManager.getInstance().stage = stage;
	}

	/** A constant force moves the rider by a·t²/2 in the first second. */
	@Test
	public void integrationMovesByHalfAccelerationTimesTimeSquared()
	{
		Body rider = new Body();
		rider.setMass(1);
		rider.force = new Vec3(0, 0, -10);
		rider.integrate(1);
		assertEquals(-5, rider.position.z, 1e-5f);
		assertEquals(-10, rider.velocity.z, 1e-5f);
	}

	/** A point sweeping level onto the step, below its top, hits it; the wreck's contacts and the rider's probes alike. */
	@Test
	public void sweepOntoAStepHitsIt()
	{
		Contact contact = new Contact(new Vec3(0, 0, 0.8f));
		contact.updateContact(Matrix3.identity(), new Vec3());
		assertTrue(contact.trace(new Vec3(0, 4, 0.8f), new HitResult()));
		RiderContact rider = new RiderContact(new Vec3(0, 0, 0.8f));
		rider.updatePoint(Matrix3.identity(), new Vec3());
		assertTrue(rider.findContact(new Vec3(0, 4, 0.8f), new HitResult()));
	}

	/** A point inside a box sunk 2 m into the ground is pushed out through the nearest side. */
	@Test
	public void pointInsideASunkenBoxIsPushedOut()
	{
		HitResult result = new HitResult();
		assertTrue(new Box(6, 2, 1.8f).sweepTest(new Vec3(0, 0.5f, -1.5f), new Vec3(0, 0.6f, -1.5f), new Vec3(0, 0, -2), 0, result));
		assertEquals(1, result.hit.y, 1e-5f);
	}

	/** A wreck falling fast onto flat ground stops at it within the step instead of passing through. */
	@Test
	public void fallingWreckDoesNotPassThroughTheGround()
	{
		PhysicsWorld world = new PhysicsWorld(null);
		world.createWreck();
		PhysicsBody wreck = world.getWreck();
		wreck.rigid.position = new Vec3(0, -20, 1);
		wreck.rigid.velocity = new Vec3(0, 0, -20);
		wreck.step(0.04f);
		wreck.updateContacts();
		for (int i = 0; i < wreck.contacts.size(); i++) {
			assertTrue(((Contact) wreck.contacts.elementAt(i)).contactPoint.z > -0.1f);
		}
	}

	/** A bike standing still on a slope is held against the pull down it. */
	@Test
	public void brakeHoldsABikeStandingOnASlope()
	{
		BikePhysics bike = new BikePhysics();
		Wheel wheel = new Wheel(bike);
		wheel.sensor.orientation = Matrix3.identity();
		wheel.contact.force = new Vec3();
		assertEquals(5, bike.brakeForce(wheel, new Vec3(0, -5, -8)).y, 1e-5f);
	}
}
