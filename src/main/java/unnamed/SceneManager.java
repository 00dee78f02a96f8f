package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.m3g.Background;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.World;

/**
 * Singleton that keeps the level entries, the loaded M3G world, the tracked camera position and
 * cell, and the listeners that receive poses.
 */
public class SceneManager
{
	//This is the instance of this singleton.
	private static SceneManager instance = new SceneManager();
	
	
	public Vector listeners = new Vector(4);
	
	
	public Level stage;
	
	
	public java.util.Vector entries = new java.util.Vector(12);
	
	
	public String worldPath;
	
	
	public Group world;
	
	
	public Vec3 cameraPosition;
	
	
	public StageController currentCell;
	
	
	//Get the shared instance of this manager.
	public static SceneManager getInstance()
	{
		return instance;
	}
	
	
	//This is the class to hold the level entries of this manager.
	private class LevelEntry
	{
		
		//Constructor for a new level entry.
		LevelEntry(int id, String name, Buildable builder)
		{
			this.id = id;//The identifier is defined.
			this.name = name;//The name is defined.
			this.builder = builder;//The cell builder object is defined.
		}
		
		public int id;
		
		public String name;
		
		public Buildable builder;
		
	}
	
	
	//Add a new listener to be notified by this manager.
	public void addListener(TriggerListener listener)
	{
		this.listeners.addElement(listener);//Add the listener to the vector.
	}
	
	
	//Remove the given listener from this manager.
	public void removeListener(TriggerListener listener)
	{
		this.listeners.removeElement(listener);//Remove the listener from the vector.
	}
	
	
	// This function restores this manager to a default state, configuring the camera at the origin with no world or active cell selected.
	public boolean reset()
	{
		this.currentCell = null;
		this.cameraPosition = new Vec3(0.0F, 0.0F, 0.0F);
		this.world = null;
		this.worldPath = null;
		return true;//Return the status of this operation.
	}
	
	
	//Acquire the current active stage being rendered and processed by this module.
	public Level getStage()
	{
		return this.stage;//Return the active world stage controller.
	}
	
	
	//Load the level data of the given level identifier.  This function creates the level, and attaches the level as the stage in the scene manager.
	public boolean loadLevel(int id)
	{
		// The stage is replaced before the id is looked up, so an unknown id still leaves a new
		// Level as the stage and returns false at the end.
		this.stage = new Level(id);
		
		
		Enumeration element = this.entries.elements();//Create an enumeration of the level entries.
		while(element.hasMoreElements())//This iterator continues while there are more elements left.
		{
			LevelEntry entry = (LevelEntry)element.nextElement();//Get the next entry in the vector of belongings.
			
			//Check to see if the entry is the one to be created.
			if(id == entry.id)//This entry is the one to be created.
			{
				MainCanvas.getInstance().logMemory("before storage");
				// loadWorld returns true without reloading when the entry's name is the path
				// already loaded.
				if(!loadWorld(entry.name))//Wait for the world file to be loaded.
				{
					return false;//The world file failed to be loaded.
				}
				
				
				MainCanvas.getInstance().logMemory("after storage");
				
				
				MainCanvas.getInstance().logMemory("before create");
				// A second Level for the matching entry replaces the one made on entry, so setup
				// and initialize run on a fresh stage.
				this.stage = new Level(entry.id);
				
				//Wait for the level's buildable object to be created.
				if(!this.stage.load(entry.builder.build()))
				{
					return false;//The level data failed to be created.
				}
				
				
				MainCanvas.getInstance().logMemory("after create");
				
				
				MainCanvas.getInstance().logMemory("before initialize");
				//Initialize the level to be ready for use by the world.
				if(!this.stage.placeStages(this.world))
				{
					return false;//The level failed to be initialized.
				}
				
				
				MainCanvas.getInstance().logMemory("after initialize");
				return true;//Report success in loading the level.
			}
		}
		
		
		return false;
	}
	
	
	// This function releases and unloads the current stage.
	public void dispose()
	{
		// Requires a loaded stage. The stage is released before it is unloaded, and the field is
		// then null until the next loadLevel.
		this.stage.release();
		this.stage.reset();
		
		this.stage = null;
	}
	
	
	//This function is used to add a level entry to this manager. The level should be prepared and specified by the level data elements.
	public void addLevelEntry(int id, String name, Buildable builder)
	{
		this.entries.addElement(new SceneManager.LevelEntry(id, name, builder));
	}
	
	
	//This function is used to notify all the listeners registered and attached to this manager, and it passes on the same pose that has been given.
	public void notifyListeners(Pose pose)
	{
		Enumeration element = this.listeners.elements();//Create an enumeration of all the elements.
		while(element.hasMoreElements())//This loop iterator continues as long as more elements remain.
		{
			((TriggerListener)element.nextElement()).onTrigger(pose);//Notify the listener of the pose.
		}
	}
	
	
	//This function updates the tracked position and cell of this manager from the given pose, then notifies the listeners.
	public void updateFrame(Pose pose)
	{
		// cameraPosition is only assigned in reset(), so reset() must run before the first frame
		// or position update.
		this.cameraPosition.set(pose.getPosition());
		this.currentCell = this.stage.findStageAt(this.cameraPosition);
		
		notifyListeners(pose);
	}
	
	
	//This function is used to update the position of this cell manager. The new position should be specified by the new input position below.
	public void updatePosition(Vec3 input)
	{
		StageController cell;
		
		//Ensure the cell is valid before processing.
		if((cell = this.stage.findStageAt(input)) == null)//Is the cell invalid?
		{
			// A position outside every cell is ignored, so the tracked position and cell stay
			// unchanged.
			return;//The cell is unable to be used, the position is invalid.
		}
		
		//Check to see if the position has changed cells and act accordingly.
		if(this.currentCell != null)//Do we have a tracked cell currently?
		{
			//Check to see if the cell currently there aren't the same.
			if(this.currentCell != cell)//These aren't the same cells.
			{
				//Notify crossed effects on the current cell first, then on the new cell.
				notifyCrossedSegments(this.currentCell, this.cameraPosition, input);
			}
		}
		
		
		//Notify the crossed segments for the new cell.
		notifyCrossedSegments(cell, this.cameraPosition, input);
		
		//Reset our tracked values to the newest of data we can have available.
		this.cameraPosition.set(input);
		// When the cell changes, the old cell's effects are tested before the new cell's. Both use
		// the same segment, from the previous position to the input.
		this.currentCell = cell;
	}
	
	
	//This function is used to notify all of the crossed segments, point to point checking, from one position to another.
	public void notifyCrossedSegments(StageController cell, Vec3 input1, Vec3 input2)
	{
		// Each effect is a Pose. Column 1 of its orientation is the facing direction, and the pose
		// itself is passed on to the listeners.
		Enumeration element = cell.getTriggers().elements();//Create an enumeration of all the effects.
		while(element.hasMoreElements())//This loop iterates while there are more elements.
		{
			Pose pose = (Pose)element.nextElement();//Get the next pose in the vector.
			
			Vec3 direction = pose.getOrientation().getColumn(1);//Get the direction looking at from this effect.
			Vec3 position = pose.getPosition();//Get the position where this effect is located at.
			
			
			//Check to see if the segment crossed over the trigger point.
			if((Vec3.dot(direction, Vec3.subtract(input2, position)) < 0) || (Vec3.dot(direction, Vec3.subtract(input1, position)) >= 0))
			{
				// A trigger fires only when the start is behind its plane (dot < 0) and the end is
				// on or in front of it (dot >= 0). For example, with direction (0,1,0) at the
				// origin, moving from y=-1 to y=2 fires, while moving from y=2 to y=-1 does not.
				continue;//The trigger hasn't been crossed.
			}

			notifyListeners(pose);//Notify the listeners of the effect that has triggered.
		}
		
	}
	
	
	// This function is used to load a level world file given by the specified string path, and sets its background on the renderer.
	public boolean loadWorld(String path)
	{
		// Asking for the same path again reuses the loaded world. Any other path discards the
		// current world first.
		if(this.worldPath != null && this.worldPath.equals(path))//Simple check to see if the path has been loaded before.
		{
			return true;//report success.
		}
		
		
		// The path is cleared before loading, so a failed load leaves no path recorded and the
		// next call tries again.
		this.worldPath = null;
		if(this.world != null)
		{
			SceneRenderer.clearGroup(this.world);
			this.world = null;
		}
		
		
		try
		{
			// The first loaded root is cast to World. A wrong type or an empty result throws,
			// which the catch below turns into false.
			World world = (World)(Loader.load(path))[0];
			
			Background background = world.getBackground();
			// Cropping to the full image size makes the whole background image show.
			Image2D image = background.getImage();
			if(image != null)
			{
				background.setCrop(0, 0, image.getWidth(), image.getHeight());
			}
			
			
			// The loaded world's Background object is set on the renderer's world, so the two
			// worlds share it.
			SceneRenderer.getInstance().getWorld().setBackground(background);
			this.world = world;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();//Print out the exception for debugging.
			return false;//The world loader couldn't load this object.
		}
		
		
		//Verify the world succeeded in loading.
		if(this.world == null)
		{
			return false;//The world failed to load.
		}
		
		
		this.world.setUserID(0);//Set the user identifier of this world.
		// The path is recorded last, so it only ever names a world that loaded completely.
		this.worldPath = path;//The world path is now fully updated and the attached the world.
		
		return true;
	}
}
