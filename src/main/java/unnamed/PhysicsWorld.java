package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/*
	This class represents a space of a physics world.  A physics world represents the simulation environment that the game is using, and manages the bike and, after a crash, its wreck and the thrown rider.  The world also has the game clock attached which is the source of the update framework.  This class also stores the listeners which should be notified when the bike crashes.
 */
public class PhysicsWorld
{
	//This object is used internally by this class to store the vehicle dynamics handler.
	public BikePhysics bike;
	

	//The wreck of the bike after a crash.
	public PhysicsBody wreck;
	
	
	//The rider, thrown off the bike after a crash.
	public RiderMotion rider;
	
	
	public SceneController bikeModel;

	
	public boolean started = false;
	

	//This is the source clock updater that makes this physics world simulation run.
	public GameClock owner;
	

	//The list of attached and registered listeners to this vehicle controller simulation state.
	public Vector listeners = new Vector();
	

	//This stores if the bike has crashed.
	public boolean crashed;
	

	//Return the speed in kilometers per hour for the given speed in meters per second.
	public static float toKmh(float distance)
	{
		// Converts m/s to km/h. For example, 10 m/s gives 36.
		return ((distance * 3600.0F) / 1000.0F);
	}
	
	
	//Constructor for a new world controller object.  This constructor takes in the parent clock object.
	public PhysicsWorld(GameClock owningClock)
	{
		this.bike = new BikePhysics();
		this.wreck = new PhysicsBody();
		this.rider = new RiderMotion();
		this.bikeModel = new SceneController();
		this.owner = owningClock;
	}
	
	
	//Add a new listener to this object's storage.
	public void addListener(CrashListener listener)
	{
		this.listeners.addElement(listener);//Add a new listener in the vector.
	}
	
	
	//Remove the given listener from this object's storage.
	public void removeListener(CrashListener listener)
	{
		this.listeners.removeElement(listener);//Remove the listener from this object's vector.
	}
	
	
	//Reset the vehicle and set it to a valid position, state and velocity.
	public void resetVehicle()
	{
		this.bike.end();
	}
	
	
	//This function returns if the bike has crashed.
	public boolean isCrashed()
	{
		return this.crashed;
	}
	
	
	//This function is used to stop the vehicle and alter its state.
	public void stopVehicle()
	{
		this.bike.pause();
	}
	
	
	//This function puts the bike into the wheelie zone that starts at the given pose.
	public void enterWheelieZone(Pose pose)
	{
		this.bike.enterWheelieZone(pose);
		this.bikeModel.freezeAll();
	}
	
	
	//This function takes the bike out of the wheelie zone.
	public void leaveWheelieZone()
	{
		this.bikeModel.dismiss();
		this.bike.clearState();
	}
	
	
	//This function marks the crash and hands the bike's current state over to the wreck and the rider.
	public void crash()
	{
		// Crashed is set first, so isFrontGrounded and isRearGrounded already report true when
		// listeners are notified at the end.
		this.crashed = true;
		
		// The velocity and spin are copied before the wreck and the rider take them.
		Vec3 velocity = new Vec3(this.bike.getVelocity());
		Vec3 spin = new Vec3(this.bike.getSpin());
		
		this.wreck.setOrientation(this.bike.getChassis());
		this.wreck.setPosition(this.bike.getPosition());
		this.wreck.setMotion(velocity, spin);
		
		this.rider.setOrientation(this.bike.getChassis());
		this.rider.setPosition(this.bike.getPosition());
		
		
		this.rider.setVelocity(velocity);
		
		
		this.bikeModel.enter();
		notifyCrash();
	}
	
	
	//This notifies all the listeners that the bike has crashed.
	public void notifyCrash()
	{
		Enumeration element = this.listeners.elements();//Create an enumeration of all the listeners.
		while(element.hasMoreElements())//This loop will continue to iterate as long as there are more elements.
		{
			((CrashListener)element.nextElement()).onCrash(this);//Notify this listener.
		}
		
	}
	
	
	//This function is used to resume this vehicle controller to begin simulation again.
	public void resume()
	{
		this.crashed = false;
		this.bike.load();
		
		this.bikeModel.finish();
		updateBikeModel();
	}
	
	
	//This function returns true once crashed, else the front contact state of the vehicle.
	public boolean isFrontGrounded()
	{
		// Once crashed, both contact queries report true, whatever the vehicle's real state.
		if(this.crashed)
		{
			return true;
		}
		else
		{
			return this.bike.isFrontGrounded();
		}
	}
	
	
	//This function returns true once crashed, else the rear contact state of the vehicle.
	public boolean isRearGrounded()
	{
		if(this.crashed)
		{
			return true;
		}
		else
		{
			return this.bike.isRearGrounded();
		}
	}
	
	
	//This function returns true while both wheels are off the ground; never once crashed.
	public boolean isAirborne()
	{
		return !isFrontGrounded() && !isRearGrounded();
	}
	
	
	//This function returns the one point world position of the controller object.
	public Vec3 getFrontContact()
	{
		return this.bike.getFrontContact();
	}
	
	
	//This function returns the second point world position of the controller object.
	public Vec3 getRearContact()
	{
		return this.bike.getRearContact();
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void pressThrottle()
	{
		// This method and the input methods below each forward to the bike's method of the same
		// name. They are all ignored once crashed.
		if(!this.crashed)
		{
			this.bike.pressThrottle();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void releaseThrottle()
	{
		if(!this.crashed)
		{
			this.bike.releaseThrottle();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void pressBrake()
	{
		if(!this.crashed)
		{
			this.bike.pressBrake();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void releaseBrake()
	{
		if(!this.crashed)
		{
			this.bike.releaseBrake();
		}
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void steerLeftOn()
	{
		if(!this.crashed)
		{
			this.bike.steerLeftOn();
		}
		
	}
	
	
	//Forwards this input to the vehicle simulation unless crashed.
	public void steerLeftOff()
	{
		if(!this.crashed)
		{
			this.bike.steerLeftOff();
		}
	}

	
	//Forwards this input to the vehicle simulation unless crashed.
	public void steerRightOn()
	{
		if(!this.crashed)
		{
			this.bike.steerRightOn();
		}
	}


	//Forwards this input to the vehicle simulation unless crashed.
	public void steerRightOff()
	{
		if(!crashed)
		{
			this.bike.steerRightOff();
		}
	}

	
	public void startLeanBack()
	{
		// This method and the next three are not gated by crashed.
		this.bike.startLeanBack();
	}
	
	
	public void stopLeanBack()
	{
		this.bike.stopLeanBack();
	}
	

	public void startLeanForward()
	{
		this.bike.startLeanForward();
	}
	
	
	public void stopLeanForward()
	{
		this.bike.stopLeanForward();
	}
	
	
	//This function returns the bike model driven by this vehicle controller.
	public SceneController getBikeModel()
	{
		return this.bikeModel;
	}
	
	
	//This function is used to step the controller object a specified number of seconds forward and compute the result of the controller response.
	public void stepWithTime(float dt)
	{
		// Once crashed, the wreck and the rider advance. Otherwise the vehicle steps, and when
		// it finishes, crash() switches to crash mode for later calls.
		if(this.crashed)//Has the bike crashed?
		{
			this.wreck.step(dt);//We've crashed, just step the wreck for this frame.
			this.rider.update(dt);
		}
		else//We're riding, use the vehicle controller for updates.
		{
			this.bike.step(dt);//Step the vehicle for this frame.
			
			if(this.bike.isFinished())//Has the vehicle been finished?
			{
				crash();//This vehicle's controller has stopped, freeze and hold the controller in one position.
			}
		}
		
		
		//Update the bike model of this controller.
		updateBikeModel();
	}
	
	
	//This method is used to update the bike model from the current simulation state.
	private void updateBikeModel()
	{
		if(this.crashed)//Has the bike crashed?
		{
			// Once crashed, the model follows the wreck, with the rider as an
			// overlay.
			this.bikeModel.attachContent(this.wreck.getOrientation(), this.wreck.getCenter());
			this.bikeModel.attachOverlay(this.rider.getOrientation(), this.rider.getCameraPosition());
		}
		else
		{
			Vec3 velocity = new Vec3(this.bike.getVelocity());
			velocity.z = 0;//Zero the vertical velocity for update logic.
			// The sign of the flat velocity against chassis axis 1 makes reverse motion negative.
			// For example, velocity (3,4,z) with a negative dot gives -5.
			float linear = FastMath.sign(Vec3.dot(velocity, this.bike.getChassis().getColumn(1)));
			
			//Apply the forward velocity to the bike model, which turns its wheels.
			this.bikeModel.applyTimeScale(velocity.length() * linear);
		
			//Adjust the angle of the bike model for this vehicle controller.
			this.bikeModel.adjustIdle(this.bike.getSteerAngle());
			this.bikeModel.steer(this.bike.getTargetSteer());
			
			//Attach the chassis to the position of the vehicle controller.
			this.bikeModel.attachContent(this.bike.getChassis(), this.bike.getPosition());
		}
	}
	
	
	// This function returns a reference to vehicle state object.
	public BikePhysics getBike()
	{
		return this.bike;//Return a reference to the state of the vehicle object being managed by this controller.
	}
	
	
	//This method returns a reference to the wreck.
	public PhysicsBody getWreck()
	{
		return this.wreck;
	}
	
	
	//Reset the vehicle and the wreck, then resume the simulation.
	public void restart()
	{
		this.bike.resetState();
		this.wreck.onStart();
		
		// resume clears crashed and refreshes the bike model.
		resume();
	}
	
	
	/*
		This function is used internally within this controller to synchronise the internal physics state.
	*/
	public void syncPhysics()
	{
		this.wreck.onStop();
		this.bike.noop();
	}
	
	
	//This function initializes this physics simulator to start running and to be ready for use by the game system.
	public boolean initialize()
	{
		// Colliders are built before the vehicle simulation is set up. Setup or bike model load
		// failure returns false.
		createWreck();
		createRider();
		
		this.bikeModel.setPhysics(this);//Set this controller as the base owner of the bike model.
		this.crashed = false;
		
		if(!this.bike.attach())
		{
			return false;//The vehicle simulation failed to be set up.
		}
		
		
		//Load the bike model.
		if(!this.bikeModel.load())
		{
			return false;
		}
		
		return true;
	}
	
	
	//This object releases the bike model and the vehicle simulation.
	public void finish()
	{
		this.bikeModel.unload();
		
		this.bike.detach();
	}
	
	
	//This function sets up the wreck and adds its four contact points.
	public void createWreck()
	{
		float radius = 0.15F;
		float height = 2.5F;
		float layerLength = 1.0F;
		
		//Set the body's and vehicle's information up.
		float carMass = 150.0F;
		Vec3 carSize = new Vec3(0.01F, height, layerLength);
		// The wreck has mass 150 and size (0.01, 2.5, 1.0).
		this.wreck.reset(carMass, carSize);
		
		float width = carSize.y / 2.0F;
		float maxLayerLength = carSize.z / 2.0F;
		// Contacts sit at y = ±1.25 and z = ±(0.5 + 0.15) = ±0.65, with x = -0.01 on the +y side
		// and 0.01 on the -y side.
		this.wreck.addContact(new Vec3(-0.01F, width, maxLayerLength + radius));
		this.wreck.addContact(new Vec3(-0.01F, width, -maxLayerLength - radius));
		this.wreck.addContact(new Vec3(0.01F, -width, maxLayerLength + radius));
		this.wreck.addContact(new Vec3(0.01F, -width, -maxLayerLength - radius));
	}
	
	
	//This function sets up the thrown rider and adds its four foot colliders.
	public void createRider()
	{
		float riderMass = 75.0F;
		Vec3 riderSize = new Vec3(0.6F, 0.23F, 2.0F);
		// The rider has mass 75 and size (0.6, 0.23, 2.0).
		this.rider.reset(riderMass, riderSize);
		
		float width = 0.5F;
		float height = 0.23F;
		float length = riderSize.z / 2.0F;
		// All four colliders sit at z = -1.0, at x = ±0.5 and y = ±0.23.
		this.rider.addCollider(new Vec3(width, height, -length));
		this.rider.addCollider(new Vec3(width, -height, -length));
		this.rider.addCollider(new Vec3(-width, height, -length));
		this.rider.addCollider(new Vec3(-width, -height, -length));
	}
}
