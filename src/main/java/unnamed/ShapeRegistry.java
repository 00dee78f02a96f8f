/*
 * Keeps a shared list of id-to-shape entries. populate appends a fixed set of 17 shapes, find
 * returns the shape of the first entry with a matching id, and clear empties the list. Running
 * populate twice duplicates every entry, though find still returns the first match.
 */
package unnamed;

import java.util.Vector;

public class ShapeRegistry {
	private static ShapeRegistry INSTANCE = new ShapeRegistry();
	private Vector entries = new Vector(50);
	
	public Shape find(int shapeId) {
		// This is a linear scan; an id that was never added, or any id after clear, yields null.
		for(int i = 0; i < entries.size(); i++) {
			if(((ShapeEntry)entries.elementAt(i)).shapeId == shapeId)
				return ((ShapeEntry)entries.elementAt(i)).shape;
		}
		return null;
	}
	
	public static ShapeRegistry getInstance() {
		return INSTANCE;
	}
	
	public boolean populate() {
		entries.addElement(new ShapeEntry(this, 227297373, new BoxShape(9.0f, 60.0f, 1.0f)));
		entries.addElement(new ShapeEntry(this, 131477318, new CurvedTrack(60.0f, 9.0f, 19.0f, 1.0f)));
		entries.addElement(new ShapeEntry(this, 490252009, new BoxCollider(60.0f, 9.0f, 51.0f)));
		entries.addElement(new ShapeEntry(this, 1067309080, new SlabCollider(4.0f, 9.0f, 0.27094686f)));
		entries.addElement(new ShapeEntry(this, 692529889, new SlabCollider(4.0f, 18.0f, 0.13800602f)));
		// Each entry gets its own instance even where the dimensions repeat, so the eight 6 by 6
		// boxes never share a Shape object.
		entries.addElement(new ShapeEntry(this, 591414339, new Box(6.0f, 6.0f, 0.65f)));
		entries.addElement(new ShapeEntry(this, 551727266, new Box(6.0f, 6.0f, 0.65f)));
		entries.addElement(new ShapeEntry(this, 818208249, new Box(6.0f, 6.0f, 0.65f)));
		entries.addElement(new ShapeEntry(this, 1033081708, new Box(6.0f, 6.0f, 0.65f)));
		entries.addElement(new ShapeEntry(this, 764553151, new Box(6.0f, 6.0f, 0.0f)));
		entries.addElement(new ShapeEntry(this, 650246149, new Box(6.0f, 6.0f, 0.0f)));
		entries.addElement(new ShapeEntry(this, 33015965, new Box(6.0f, 6.0f, 0.0f)));
		entries.addElement(new ShapeEntry(this, 744532168, new Box(6.0f, 6.0f, 0.0f)));
		entries.addElement(new ShapeEntry(this, 402585549, new Box(2.2f, 5.8f, 1.8f)));
		entries.addElement(new ShapeEntry(this, 335430718, new Box(2.2f, 5.8f, 1.8f)));
		entries.addElement(new ShapeEntry(this, 330668417, new Box(2.6f, 6.5f, 2.6f)));
		entries.addElement(new ShapeEntry(this, 361162854, new Box(2.5f, 9.7f, 2.5f)));
		return true;
	}
	
	public void clear() {
		entries.removeAllElements();
	}
}
