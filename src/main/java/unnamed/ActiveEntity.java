/*
 * A menu list that adds itself, on construction, to one static registry, so that updateAll can
 * reset the selection of every instance. On load it takes the screen's active area and shifts it
 * before using it as its own bounds.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ActiveEntity extends MenuList
{
	public ActiveEntity()
	{
		// This runs inside the superclass constructor, so each subclass instance is registered
		// before its own constructor body runs.
		register(this);
	}
	
	//
	// Focus events
	//
	
	public boolean load()
	{
		if (!super.load()) return false;

		// For example, an active area at x=0, y=100, height 300 becomes x=20, y=80, height 260.
		// The width is left unchanged.
		Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
		bounds.x += 20;
		bounds.y -= 20;
		bounds.height -= 40;
		setBounds(bounds);
		
		return true;
	}
	
	//
	// Submenu events
	//

	public void paint()
	{
		super.paint();
	}

	//
	// Registry
	//
	
	public static Vector entities = new Vector();
	
	public static void register(ActiveEntity entity)
	{
		entities.addElement(entity);
	}
	
	public static void updateAll()
	{
		Enumeration itor = entities.elements();
		while (itor.hasMoreElements())
		{
			ActiveEntity entity = (ActiveEntity)itor.nextElement();
			entity.resetSelection();
		}
	}
}
