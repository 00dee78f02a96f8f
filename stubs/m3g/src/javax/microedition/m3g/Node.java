// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

public abstract class Node extends Transformable
{
	Node parent;
	private boolean renderingEnabled = true;

	public Node getParent()
	{
		return parent;
	}

	public void setRenderingEnable(boolean enable)
	{
		renderingEnabled = enable;
	}

	/** Gives inverse(target to root) times (this to root); false when the two share no root. */
	public boolean getTransformTo(Node target, Transform transform)
	{
		Transform fromThis = new Transform();
		Transform fromTarget = new Transform();
		if (toRoot(fromThis) != target.toRoot(fromTarget))
		{
			return false;
		}
		fromTarget.invert();
		fromTarget.postMultiply(fromThis);
		transform.set(fromTarget);
		return true;
	}

	private Node toRoot(Transform result)
	{
		Transform local = new Transform();
		Node node = this;
		Node root = this;
		while (node != null)
		{
			node.getCompositeTransform(local);
			local.postMultiply(result);
			result.set(local);
			root = node;
			node = node.parent;
		}
		return root;
	}

	void copyTo(Object3D copy)
	{
		super.copyTo(copy);
		((Node) copy).renderingEnabled = renderingEnabled;
	}
}
