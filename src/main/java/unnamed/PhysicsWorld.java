package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/*
	This class represents a space of a physics world.  A physics world represents the simulation environment that the game is using, and manages the body simulator and wheel simulator to be used and attached to this world.  The world also has the game clock attached which is the source of the update framework.  This class also stores the listeners which should be notified when events occur after update the dynamics simulations.
 */
public class PhysicsWorld
{
	//This object is used internally by this class to store the vehicle dynamics handler.
	public CarPhysics vehicleSim;
	

	//This reference to a physics body object is used internally by this class to handle the body of the dynamics simulation being used.
	public PhysicsBody bodyDynamics;
	
	
	//This reference is used internally to store and classify the dynamics state and values of the wheel objects being simulations.
	public MotionController wheelDynamics;
	
	
	public SceneController camera;

	
	public boolean started = false;
	

	//This is the source clock updater that makes this physics world simulation run.
	public GameClock owner;
	

	//The list of attached and registered listeners to this vehicle controller simulation state.
	public Vector listeners = new Vector();
	

	//This stores if the world is paused.
	public boolean paused;
	

	//Return the speed in kilometers per hour for the given speed in meters per second.
	public static float toKmh(float distance)
	{
		// Converts m/s to km/h. For example, 10 m/s gives 36.
		return ((distance * 3600.0F) / 1000.0F);
	}
	
	
	//Constructor for a new world controller object.  This constructor takes in the parent clock object.
	public PhysicsWorld(GameClock owningClock)
	{
		this.vehicleSim = new CarPhysics();
		this.bodyDynamics = new PhysicsBody();
		this.wheelDynamics = new MotionController();
		this.camera = new SceneController();
		this.owner = owningClock;
	}
	
	
	//Add a new listener to this object's storage.
	public void addListener(Listener listener)
	{
		this.listeners.addElement(listener);//Add a new listener in the vector.
	}
	
	
	//Remove the given listener from this object's storage.
	public void removeListener(Listener listener)
	{
		this.listeners.removeElement(listener);//Remove the listener from this object's vector.
	}
	
	
	//Reset the vehicle and set it to a valid position, state and velocity.
	public void resetVehicle()
	{
		this.vehicleSim.end();
	}
	
	
	//This function returns if the world is paused.
	public boolean isPaused()
	{
		return this.paused;
	}
	
	
	//This function is used to stop the vehicle and alter its state.
	public void stopVehicle()
	{
		this.vehicleSim.pause();
	}
	
	
	//This function applies a new pose to the vehicle simulation.
	public void applyInput(Pose pose)
	{
		this.vehicleSim.reset(pose);
		this.camera.freezeAll();
	}
	
	
	//This function releases the vehicle controller track information and various motion references to objects.
	public void release()
	{
		this.camera.dismiss();
		this.vehicleSim.clearState();
	}
	
	
	//This function pauses the world and hands the vehicle's current state over to the body and wheel dynamics.
	public void step()
	{
		// Paused is set first, so isBraking and isReversing already report true when listeners are
		// notified at the end.
		this.paused = true;
		
		// The velocity and spin are copied before the body and wheel dynamics take them.
		Vec3 velocity = new Vec3(this.vehicleSim.getVelocity());
		Vec3 spin = new Vec3(this.vehicleSim.getSpin());
		
		this.bodyDynamics.setOrientation(this.vehicleSim.getChassis());
		this.bodyDynamics.setVelocityAt(this.vehicleSim.getPosition());
		this.bodyDynamics.placeAt(velocity, spin);
		
		this.wheelDynamics.mergeBody(this.vehicleSim.getChassis());
		this.wheelDynamics.setPosition(this.vehicleSim.getPosition());
		
		
		Vec3 velocityAdjust = Vec3.zero();
		Vec3 angularAdjust = Vec3.zero();
		this.wheelDynamics.addVelocity(Vec3.add(velocity, velocityAdjust));
		
		Vec3.add(spin, angularAdjust);	
		
		
		this.camera.enter();
		// BonusGame receives this call as onLanded.
		notifyListeners();
	}
	
	
	//This notifies all the listeners that the world has been paused.
	public void notifyListeners()
	{
		Enumeration element = this.listeners.elements();//Create an enumeration of all the listeners.
		while(element.hasMoreElements())//This loop will continue to iterate as long as there are more elements.
		{
			((Listener)element.nextElement()).onLanded(this);//Notify this listener.
		}
		
	}
	
	
	//This function is used to resume this vehicle controller to begin simulation again.
	public void resumeVehicle()
	{
		this.paused = false;
		this.vehicleSim.load();
		
		this.camera.finish();
		updateCamera();
	}
	
	
	//This function returns true while paused, else the left contact state of the vehicle.
	public boolean isBraking()
	{
		// While paused, both contact queries report true, whatever the vehicle's real state.
		if(this.paused)
		{
			return true;
		}
		else
		{
			return this.vehicleSim.isLeftGrounded();
		}
	}
	
	
	//This function returns true while paused, else the right contact state of the vehicle.
	public boolean isReversing()
	{
		if(this.paused)
		{
			return true;
		}
		else
		{
			return this.vehicleSim.isRightGrounded();
		}
	}
	
	
	//This function returns true while both wheels are off the ground; never while paused.
	public boolean isAirborne()
	{
		return !isBraking() && !isReversing();
	}
	
	
	//This function returns the one point world position of the controller object.
	public Vec3 getPositionOne()
	{
		return this.vehicleSim.getLeftContact();
	}
	
	
	//This function returns the second point world position of the controller object.
	public Vec3 getPositionTwo()
	{
		return this.vehicleSim.getRightContact();
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void steerLeft()
	{
		// This method and the input methods below each forward to the vehicleSim call they invoke,
		// whatever their own name says. They are all ignored while paused.
		if(!this.paused)
		{
			this.vehicleSim.pressBrake();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void steerRight()
	{
		if(!this.paused)
		{
			this.vehicleSim.releaseBrake();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void accelerate()
	{
		if(!this.paused)
		{
			this.vehicleSim.pressGas();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void steerCenter()
	{
		if(!this.paused)
		{
			this.vehicleSim.releaseGas();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void brake()
	{
		if(!this.paused)
		{
			this.vehicleSim.steerLeftOn();
		}
		
	}
	
	
	//Forwards this input to the vehicle simulation unless paused.
	public void throttleUp()
	{
		if(!this.paused)
		{
			this.vehicleSim.steerLeftOff();
		}
	}

	
	//Forwards this input to the vehicle simulation unless paused.
	public void throttleDown()
	{
		if(!this.paused)
		{
			this.vehicleSim.steerRightOn();
		}
	}


	//Forwards this input to the vehicle simulation unless paused.
	public void handbrakeOn()
	{
		if(!paused)
		{
			this.vehicleSim.steerRightOff();
		}
	}

	
	public void handbrakeOff()
	{
		// This method and the next three are not gated by paused.
		this.vehicleSim.startSteerLeft();
	}
	
	
	public void resetSteer()
	{
		this.vehicleSim.stopSteerLeft();
	}
	

	public void resetThrottle()
	{
		this.vehicleSim.startSteerRight();
	}
	
	
	public void resetInput()
	{
		this.vehicleSim.clearAngularVelocity();
	}
	
	
	//This function returns the current controller sprite object being used by this vehicle controller.
	public SceneController getAttachment()
	{
		return this.camera;
	}
	
	
	//This function is used to step the controller object a specified number of seconds forward and compute the result of the controller response.
	public void stepWithTime(float dt)
	{
		// While paused, the body and wheel dynamics advance. Otherwise the vehicle steps, and when
		// it finishes, step() switches to paused mode for later calls.
		if(this.paused)//Is the controller paused?
		{
			this.bodyDynamics.step(dt);//We're paused, just step the body controller for this frame.
			this.wheelDynamics.update(dt);
		}
		else//We're in an unpaused state, use the vehicle controller for updates.
		{
			this.vehicleSim.step(dt);//Step the vehicle for this frame.
			
			if(this.vehicleSim.isFinished())//Has the vehicle been finished?
			{
				step();//This vehicle's controller has stopped, freeze and hold the controller in one position.
			}
		}
		
		
		//Update the camera of this controller.
		updateCamera();
	}
	
	
	//This method is used to update the camera sprite of this vehicle from the current simulation state.
	private void updateCamera()
	{
		if(this.paused)//Is the controller paused?
		{
			// While paused, the camera follows the body dynamics, with the wheel body as an
			// overlay.
			this.camera.attachContent(this.bodyDynamics.getJoint(), this.bodyDynamics.getCenter());
			this.camera.attachOverlay(this.wheelDynamics.getBody(), this.wheelDynamics.getCameraPosition());
		}
		else
		{
			Vec3 velocity = new Vec3(this.vehicleSim.getVelocity());
			velocity.z = 0;//Zero the vertical velocity for update logic.
			// The sign of the flat velocity against chassis axis 1 makes reverse motion negative.
			// For example, velocity (3,4,z) with a negative dot gives -5.
			float linear = FastMath.sign(Vec3.dot(velocity, this.vehicleSim.getChassis().getColumn(1)));
			
			//Apply the forward velocity to the sprite which will control it's sprite.
			this.camera.applyTimeScale(velocity.length() * linear);
		
			//Adjust the angle of the sprite for this vehicle controller.
			this.camera.adjustIdle(this.vehicleSim.getSteerAngle());
			this.camera.steer(this.vehicleSim.getTargetSteer());
			
			//Attach the chassis to the position of the vehicle controller.
			this.camera.attachContent(this.vehicleSim.getChassis(), this.vehicleSim.getPosition());
		}
	}
	
	
	// This function returns a reference to vehicle state object.
	public CarPhysics getBodyState()
	{
		return this.vehicleSim;//Return a reference to the state of the vehicle object being managed by this controller.
	}
	
	
	//This method returns a reference to the body dynamics object.
	public PhysicsBody getWheelState()
	{
		return this.bodyDynamics;
	}
	
	
	//Reset the vehicle and body dynamics, then resume the simulation.
	public void restart()
	{
		this.vehicleSim.resetState();
		this.bodyDynamics.onStart();
		
		// resumeVehicle clears paused and refreshes the camera.
		resumeVehicle();
	}
	
	
	/*
		This function is used internally within this controller to synchronise the internal physics state.
	*/
	public void syncPhysics()
	{
		this.bodyDynamics.onStop();
		this.vehicleSim.noop();
	}
	
	
	//This function initializes this physics simulator to start running and to be ready for use by the game system.
	public boolean initialize()
	{
		// Colliders are built before the vehicle simulation is set up. Setup or camera load
		// failure returns false.
		createBodyColliders();
		createWheelColliders();
		
		this.camera.setContext(this);//Set this controller as the base owner of the sprite.
		this.paused = false;
		
		if(!this.vehicleSim.detach())
		{
			return false;//The vehicle simulation failed to be set up.
		}
		
		
		//Load the camera.
		if(!this.camera.load())
		{
			return false;
		}
		
		return true;
	}
	
	
	//This object releases the camera and the vehicle simulation.
	public void finish()
	{
		this.camera.unload();
		
		this.vehicleSim.attach();
	}
	
	
	//This function sets up the body dynamics and adds its four contact points.
	public void createBodyColliders()
	{
		float radius = 0.15F;
		float height = 2.5F;
		float layerLength = 1.0F;
		
		//Set the body's and vehicle's information up.
		float carMass = 150.0F;
		Vec3 carSize = new Vec3(0.01F, height, layerLength);
		// The body has mass 150 and size (0.01, 2.5, 1.0).
		this.bodyDynamics.reset(carMass, carSize);
		
		float offsetZ = 0.3F;
		float width = carSize.y / 2.0F;
		float maxLayerLength = carSize.z / 2.0F;
		// Contacts sit at y = ±1.25 and z = ±(0.5 + 0.15) = ±0.65, with x = -0.01 on the +y side
		// and 0.01 on the -y side.
		this.bodyDynamics.addContact(new Vec3(-0.01F, width, maxLayerLength + radius));
		this.bodyDynamics.addContact(new Vec3(-0.01F, width, -maxLayerLength - radius));
		this.bodyDynamics.addContact(new Vec3(0.01F, -width, maxLayerLength + radius));
		this.bodyDynamics.addContact(new Vec3(0.01F, -width, -maxLayerLength - radius));
	}
	
	
	//This function creates the wheel colliders for the wheel of the vehicle.  This create four sweep test objects with even positions.
	public void createWheelColliders()
	{
		float carMass = 75.0F;
		Vec3 carSize = new Vec3(0.6F, 0.23F, 2.0F);
		// The wheel dynamics have mass 75 and size (0.6, 0.23, 2.0).
		this.wheelDynamics.reset(carMass, carSize);
		
		float width = 0.5F;
		float height = 0.23F;
		float length = carSize.z / 2.0F;
		// All four colliders sit at z = -1.0, at x = ±0.5 and y = ±0.23.
		this.wheelDynamics.addCollider(new Vec3(width, height, -length));
		this.wheelDynamics.addCollider(new Vec3(width, -height, -length));
		this.wheelDynamics.addCollider(new Vec3(-width, height, -length));
		this.wheelDynamics.addCollider(new Vec3(-width, -height, -length));
	}
}
