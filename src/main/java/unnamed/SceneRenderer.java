/*
 * Renders one M3G World, loaded from a content file, into a fixed viewport on the main canvas. A
 * Clock drives it through onEvent. Each frame notifies FrameListener listeners three times: at the
 * start, after the 3D pass while the target is still bound, and after the target is released.
 * loadContent or initGraphics3D must run before 3D frames can draw. dispose takes the scene apart
 * by stripping animation tracks, appearances and children recursively, then drops the World.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.SkinnedMesh;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

/**
 * Draws the loaded World into a fixed viewport and notifies FrameListener listeners around each frame.
 */
public class SceneRenderer implements EventListener
{
	// Data members

	private Graphics3D graphics3D;
	private World world;

	// Frame rate data

	private int frameTime = 0;
	private long[] frameTimes = new long[5];
	private int frameIndex = 0;
	private int sampleCount = 0;

	private long startTime = 0;
	private long endTime = 0;

	// Listeners

	private Vector listeners;

	// Singleton instance

	private static SceneRenderer instance = new SceneRenderer();

	// Constructors

	public SceneRenderer()
	{
		listeners = new Vector();
	}

	// Property methods

	public static SceneRenderer getInstance()
	{

		return (instance);
	}

	public World getWorld()
	{

		return (world);
	}

	// Event methods

	public void notifyFrameStart(int currentTime)
	{
		Enumeration enm;

		enm = listeners.elements();

		while (enm.hasMoreElements())
		{
			((FrameListener) enm.nextElement()).onFrameStart(currentTime);
		}
	}

	public void notifyFrameUpdate(int currentTime)
	{
		Enumeration enm;

		enm = listeners.elements();

		while (enm.hasMoreElements())
		{
			((FrameListener) enm.nextElement()).onFrameUpdate(currentTime);
		}
	}

	public void notifyFrameEnd(int currentTime)
	{
		Enumeration enm;

		enm = listeners.elements();

		while (enm.hasMoreElements())
		{
			((FrameListener) enm.nextElement()).onFrameEnd(currentTime);
		}
	}

	public void addListener(FrameListener updateable)
	{
		listeners.addElement(updateable);
	}

	public void removeListener(FrameListener updateable)
	{
		listeners.removeElement(updateable);
	}

	public void registerWithManager()
	{
		// Once registered, the Clock calls onEvent, which renders frames.
		Clock.getInstance().addListener(this);
	}

	public void unregisterFromManager()
	{
		Clock.getInstance().removeListener(this);
	}

	// Rendering methods

	public int getViewX()
	{

		return (22);
	}

	public int getViewY()
	{

		return (25);
	}

	public int getViewWidth()
	{

		return (196);
	}

	public int getViewHeight()
	{

		return (270);
	}

	public float getAspectRatio()
	{

		return ((float) getViewWidth() / (float) getViewHeight());
	}

	public float getFieldOfView()
	{

		// This is pi/4 radians; setupCamera converts it to 45 degrees.
		return (.78539816339744830961566084581975f);
	}

	public float getNearPlane()
	{

		return (1.0f);
	}

	public float getFarPlane()
	{

		return (60.0f);
	}

	public void setupCamera(Camera camera)
	{
		float[] projection;

		projection = new float[4];

		camera.getProjection(projection);
		// setPerspective takes degrees, so the radian field of view is converted: 0.7854*180/pi =
		// 45. The aspect ratio is 196/270, about 0.726.
		camera.setPerspective((getFieldOfView() * 180.0f) / (float) Math.PI, getAspectRatio(), getNearPlane(), getFarPlane());
	}

	// Accessor methods

	public Graphics3D getGraphics3D()
	{

		return (graphics3D);
	}

	// Public control methods

	public void initGraphics3D()
	{

		graphics3D = Graphics3D.getInstance();
	}

	public void loadContent()
	{

		// Fetches the Graphics3D singleton here so that loading works even if initGraphics3D was
		// never called.
		if (graphics3D == null)
		{
			graphics3D = Graphics3D.getInstance();
		}

		try
		{
			// A failure is only printed, and world keeps its earlier value.
			world = loadWorld("Content-1");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void dispose()
	{

		releaseWorld();
	}

	public World loadWorld(String fileName)
	{
		Object3D[] roots = null;
		String path;
		int attempts;
		World world;
		long preLoad, postLoad;

		path = MainCanvas.getInstance().getContentPath(fileName);

		Runtime rt = Runtime.getRuntime();
		preLoad = rt.freeMemory();

		try
		{
			// Makes up to three load attempts. A success breaks out, and an IOException is
			// swallowed and retried. Any other exception escapes to the outer catch, which ends
			// the loop.
			for (attempts = 3; attempts != 0; attempts--)
			{
				try
				{
					roots = Loader.load(path);

					break;
				}
				catch (IOException e)
				{
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		postLoad = rt.freeMemory();

		// The first root object in the file is taken to be the World.
		world = (World) roots[0];

		return (world);
	}

	/**
	 * Neither renderNode nor renderWorld binds a target, so the caller must already have
	 * Graphics3D bound to a Graphics, as renderFrame does.
	 */
	public void renderNode(Node node, Transform transform, Camera camera)
	{
		Graphics g;
		Transform cameraTransform;

		g = MainCanvas.getInstance().getGraphics();

		cameraTransform = new Transform();

		cameraTransform.setIdentity();
		camera.getCompositeTransform(cameraTransform);

		graphics3D.setCamera(camera, cameraTransform);

		graphics3D.setViewport(getViewX(), getViewY(), getViewWidth(), getViewHeight());
		graphics3D.render(node, transform);
	}

	public void renderWorld(World world)
	{
		Camera camera;
		Graphics g;
		Transform cameraTransform;

		cameraTransform = new Transform();

		camera = world.getActiveCamera();
		camera.getTransformTo(world, cameraTransform);

		g = MainCanvas.getInstance().getGraphics();

		graphics3D.setCamera(camera, cameraTransform);

		// Unlike the other render paths, this one uses a fixed 128x128 viewport at (120, 12)
		// instead of the getView values.
		graphics3D.setViewport(120, 12, 128, 128);
		graphics3D.render(world, null);
	}

	public void onEvent(int currentTime)
	{
		// While paused, a frame is drawn only if the time differs from the last rendered one. For
		// example, if paused at 1000, another event at 1000 is skipped and one at 1040 renders.
		if (!MainCanvas.getInstance().isPaused() || this.frameTime != currentTime)
		{
			renderFrame(currentTime);
		}
	}

	public void renderFrame(int currentTime)
	{
		Graphics graphics;
		int width, height;

		// Recorded first so that the paused check in onEvent compares against this frame.
		frameTime = currentTime;

		graphics = MainCanvas.getInstance().getGraphics();

		notifyFrameStart(currentTime);

		// Without Graphics3D the canvas is filled with a solid colour. Listeners then get the
		// start and update notifications but no end notification.
		if (graphics3D == null)
		{
			width = MainCanvas.getInstance().getWidth();
			height = MainCanvas.getInstance().getHeight();

			graphics.setClip(0, 0, width, height);
			graphics.setColor(100, 10, 15);
			graphics.fillRect(0, 0, width, height);

			beforeRender();

			notifyFrameUpdate(currentTime);

			return;
		}

		// Animation is applied at currentTime before rendering so the frame shows the current
		// poses.
		world.animate(currentTime);

		beforeRender();

		graphics3D.bindTarget(graphics);

		graphics3D.setViewport(getViewX(), getViewY(), getViewWidth(), getViewHeight());
		graphics3D.render(world);

		// Runs while the target is still bound, between the 3D render and releaseTarget.
		notifyFrameEnd(currentTime);

		graphics3D.releaseTarget();

		notifyFrameUpdate(currentTime);
	}

	// Scene methods

	private void beforeRender()
	{
	}

	private void releaseWorld()
	{

		clearWorld(world);
		world = null;

		System.gc();
	}

	public static void clearWorld(World world)
	{

		world.setBackground(null);

		clearGroup(world);
	}

	public static void clearGroup(Group group)
	{

		releaseNode(group);
	}

	private static void removeChildren(Group group)
	{
		Node node;

		// Always takes child 0 because removeChild shifts the remaining children down. Each child
		// is released before it is detached.
		while (group.getChildCount() > 0)
		{
			node = group.getChild(0);
			releaseNode(node);
			group.removeChild(node);
		}
	}

	public static void releaseNode(Node node)
	{

		// The node's references are processed first; then, for a Group, its children are released
		// and removed one by one.
		releaseObject(node);

		if (node instanceof Group)
		{
			Group group = (Group) node;

			if (group.getChildCount() > 0)
			{
				removeChildren(group);
			}
		}
	}

	private static void releaseObject(Object3D object)
	{
		int size, i;
		Object3D[] referenceObjects;
		Object3D referenceObject;

		// The first call, with null, returns the count; the second call fills an array of that
		// size.
		size = object.getReferences(null);

		if (size > 0)
		{
			referenceObjects = new Object3D[size];

			object.getReferences(referenceObjects);

			for (i = 0; i < size; i++)
			{
				referenceObject = referenceObjects[i];

				// Each referenced object loses all its animation tracks, while the object passed
				// in keeps its own.
				while (referenceObject.getAnimationTrackCount() > 0)
				{
					referenceObject.removeAnimationTrack(referenceObject.getAnimationTrack(0));
				}

				if (referenceObject instanceof Mesh || referenceObject instanceof SkinnedMesh)
				{
					releaseMesh((Mesh) referenceObject);
				}

				// Recurses depth-first into each referenced object's own references.
				releaseObject(referenceObject);
			}
		}
	}

	private static void releaseMesh(Mesh mesh)
	{
		int i;
		Appearance appearance;

		// The submesh count is re-read on each pass. Each appearance loses texture unit 0,
		// material, polygon mode, fog and compositing mode, and then the submesh is left with no
		// appearance.
		for (i = 0; i < mesh.getSubmeshCount(); i++)
		{
			appearance = mesh.getAppearance(i);

			if (appearance != null)
			{
				appearance.setTexture(0, null);
				appearance.setMaterial(null);
				appearance.setPolygonMode(null);
				appearance.setFog(null);
				appearance.setCompositingMode(null);
			}

			mesh.setAppearance(i, null);
		}
	}
}
