// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

import java.util.Vector;

/** Ties an AnimationController to the object that carries the track; it holds no keyframes. */
public class AnimationTrack extends Object3D
{
	private final AnimationController controller;

	AnimationTrack(AnimationController controller)
	{
		this.controller = controller;
	}

	void addReferences(Vector refs)
	{
		super.addReferences(refs);
		refs.addElement(controller);
	}
}
