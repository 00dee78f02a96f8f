// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

import java.util.Vector;

public class Group extends Node
{
	private Vector children = new Vector();

	/** A node may have one parent only: adding one that has a parent throws. */
	public void addChild(Node child)
	{
		if (child == null)
		{
			throw new NullPointerException();
		}
		if (child == this || child.parent != null)
		{
			throw new IllegalArgumentException("node already has a parent");
		}
		child.parent = this;
		children.addElement(child);
	}

	/** Removes the node if it is a child here; anything else is ignored. */
	public void removeChild(Node child)
	{
		if (child != null && children.removeElement(child))
		{
			child.parent = null;
		}
	}

	public int getChildCount()
	{
		return children.size();
	}

	public Node getChild(int index)
	{
		return (Node) children.elementAt(index);
	}

	void addReferences(Vector refs)
	{
		super.addReferences(refs);
		for (int i = 0; i < children.size(); i++)
		{
			refs.addElement(children.elementAt(i));
		}
	}

	void copyTo(Object3D copy)
	{
		super.copyTo(copy);
		for (int i = 0; i < children.size(); i++)
		{
			((Group) copy).addChild((Node) getChild(i).duplicate());
		}
	}
}
