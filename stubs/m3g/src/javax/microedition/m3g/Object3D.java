// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

import java.util.Vector;

public abstract class Object3D
{
	private int userID;
	private Object userObject;
	private Vector tracks = new Vector();

	public void setUserID(int userID)
	{
		this.userID = userID;
	}

	public Object getUserObject()
	{
		return userObject;
	}

	public void setUserObject(Object userObject)
	{
		this.userObject = userObject;
	}

	public int animate(int worldTime)
	{
		return 0;
	}

	/** Searches this object and everything reachable from it through references. */
	public Object3D find(int id)
	{
		if (userID == id)
		{
			return this;
		}
		Object3D[] refs = new Object3D[getReferences(null)];
		getReferences(refs);
		for (int i = 0; i < refs.length; i++)
		{
			Object3D found = refs[i].find(id);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/** Fills the objects this one refers to and returns their count; refs may be null. */
	public int getReferences(Object3D[] refs)
	{
		Vector all = new Vector();
		addReferences(all);
		if (refs != null)
		{
			all.copyInto(refs);
		}
		return all.size();
	}

	void addReferences(Vector refs)
	{
		for (int i = 0; i < tracks.size(); i++)
		{
			refs.addElement(tracks.elementAt(i));
		}
	}

	public int getAnimationTrackCount()
	{
		return tracks.size();
	}

	public AnimationTrack getAnimationTrack(int index)
	{
		return (AnimationTrack) tracks.elementAt(index);
	}

	public void addAnimationTrack(AnimationTrack track)
	{
		tracks.addElement(track);
	}

	public void removeAnimationTrack(AnimationTrack track)
	{
		tracks.removeElement(track);
	}

	/** A new object of the same class with the same user ID, user object and tracks. */
	public Object3D duplicate()
	{
		try
		{
			Object3D copy = (Object3D) getClass().newInstance();
			copyTo(copy);
			return copy;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e.toString());
		}
	}

	void copyTo(Object3D copy)
	{
		copy.userID = userID;
		copy.userObject = userObject;
		for (int i = 0; i < tracks.size(); i++)
		{
			copy.tracks.addElement(tracks.elementAt(i));
		}
	}
}
