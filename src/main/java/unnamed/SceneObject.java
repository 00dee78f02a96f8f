/*
 * One placed level object. initialize finds a template node by the anchor index in the level root,
 * duplicates it, orients it from the anchor flags, moves it to the anchor position, and then adds
 * the matching collision shape to the shape group. After that the node can be attached to or
 * detached from a Group and shown or hidden.
 */
package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

public class SceneObject {
	private Anchor anchor;
	private Node node;

	public SceneObject(Anchor anchor)
	{
		this.anchor = anchor;
	}

	public boolean initialize(Group levelRoot, ShapeGroup shapeGroup)
	{
		// An exception from find is logged and handled like a missing node.
		try {
			this.node = (Node) levelRoot.find(anchor.index);
		} catch(Exception e) {
			DebugLog.getInstance().print("level", 2, "Object.initialize: object `" + anchor.index + "' not found");
			node = null;
		}
		
		if ( node == null ) {
			return false;
		}

		// The duplicate, not the template found in levelRoot, is what this object positions and
		// later attaches.
		this.node = (Node)this.node.duplicate();

		if ( this.node == null ) {
			DebugLog.getInstance().print("level", 2, "Object.initialize: #0\n");
		}

		DebugLog.getInstance().print("level", 2, "Object.initialize: #1\n");
		Orientations.setOrientationFromMatrix(this.node, Transforms.rotationFor(anchor.flags));
		DebugLog.getInstance().print("level", 2, "Object.initialize: #2\n");
		Orientations.setTranslation(this.node, anchor.position);
		DebugLog.getInstance().print("level", 2, "Object.initialize: #3\n");

		Shape shape = ShapeRegistry.getInstance().find(anchor.index);

		// With no collider registered for the index this returns false, though the node has
		// already been duplicated and positioned, and no shape is added.
		if ( shape == null ) {
			DebugLog.getInstance().print("level", 2, "Object.initialize: failed to find collider for object " + anchor.index);
			return false;
		}

		shapeGroup.addShape(shape, anchor.position, anchor.flags);
		
		return true;
	}
	
	public void dispose()
	{
		if ( node == null ) {
			return;
		}

		node = null;
	}

	public void attachTo(Group block)
	{
		block.addChild(node);
	}
	
	public void detachFrom(Group block)
	{
		block.removeChild(node);
	}
	
	public void setVisible(boolean flag)
	{
		this.node.setRenderingEnable(flag);
	}
}
