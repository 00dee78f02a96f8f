/*
 * Owns one world's 3D content and one StageController per scene body. load picks an asset by
 * worldIndex, builds the stages while reporting loading progress, and makes a Pose from the scene
 * root. placeStages then places stage objects and chains light and camera offsets. attach and
 * detach move stage objects into and out of the renderer's world, and updateStages shows only the
 * camera's stage and the neighbours it faces. Stages are addressed by their Vector index, and each
 * stage's getStageId and getStageType serve as the indices of its previous and next stage.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

/**
 * Класс описывает поведение игрового акта
 */
public class Level {
	private Scene scene;
	private Vector stages;
	private RayCaster rayCaster;
	private Pose pose;

	private int worldIndex;
	private World world;

	// Используется для ускорения вычислений
	private Transform transform;

	public Level(int worldIndex)
	{
		this.stages = new Vector(32);
		this.transform = new Transform();
		
		this.worldIndex = worldIndex;
		this.rayCaster = new RayCaster(this);
	}

	public World getWorld()
	{
		return world;
	}
	
	private boolean loadContent()
	{
		// Cleared first so any failed or skipped load leaves no old world behind.
		world = null;
		
		String assetName = "Content-5";

		// Определяем имя ресурса по индексу мира
		switch ( worldIndex ) {
		case 0: assetName = "Content-5"; break;
		case 2: assetName = "Content-6"; break;
		case 4: assetName = "Content-7"; break;
		case 6: assetName = "Content-8"; break;
		case 8: assetName = "Content-9"; break;
		// Only indices 0, 2, 4, 6 and 8 have an asset; any other index reports success with world
		// left null.
		default:
			return true;
		}
		
		World w = SceneRenderer.getInstance().loadWorld(assetName);

		// A null from loadWorld is the only case that fails the load.
		if ( w == null ) {
			return false;
		}

		w.setUserID(2);

		world = w;
		world.setBackground(null);
		
		// Moves the two found nodes to the end of their parent's children, first camera1 and then
		// camera2; any exception from a failed lookup or cast is swallowed and loading continues.
		try {
			javax.microedition.m3g.Node camera1 = (javax.microedition.m3g.Node) world.find(525416243);
			javax.microedition.m3g.Node camera2 = (javax.microedition.m3g.Node) world.find(628290522);

			Group parent = (Group)camera1.getParent();
			parent.removeChild(camera1);
			parent.removeChild(camera2);
			parent.addChild(camera1);
			parent.addChild(camera2);
		} catch(Exception e) {
		}
		
		GraphicsUtil.setupCamera(world.getActiveCamera());

		return true;
	}

	private void unloadWorld()
	{
		world = null;
	}

	public boolean load(Scene scene)
	{
		// On failure scene, stages and pose stay as they were.
		if ( !loadContent() ) {
			return false;
		}
		
		this.scene = scene;

		LoadingProgress.getInstance().push(0);
		
		for ( int i = 0; i < this.scene.getBodies().size(); ++i ) {
			// Every body must be a Segment for this cast; stages are appended, so they keep the
			// bodies' order.
			StageController stage = new StageController((Segment)this.scene.getBodies().elementAt(i));

			stages.addElement(stage);

			// Reports i / size before the step is done; e.g. 4 bodies report 0, 0.25, 0.5 and
			// 0.75, never 1, inside the loop.
			LoadingProgress.getInstance().update((float)i / this.scene.getBodies().size());
		}

		LoadingProgress.getInstance().pop();
		
		this.pose = new Pose(this.scene.root);
		
		return true;
	}

	public void release()
	{
		// rayCaster and worldIndex are kept, so the same Level can be loaded again.
		unloadWorld();
		scene = null;
		stages.removeAllElements();
		pose = null;
	}

	public int getWorldIndex()
	{
		return worldIndex;
	}

	public Pose getPose()
	{
		return pose;
	}
	
	public RayCaster getRayCaster()
	{
		return rayCaster;
	}

	/**
	 * Поместить ранее загруженные уровни
	 */
	public boolean placeStages(Group block)
	{
		// The first stage that fails to place its objects stops the whole call with false.
		for ( int i = 0; i < stages.size(); ++i ) {
			if ( !((StageController)stages.elementAt(i)).placeObjects(block) ) {
				return false;
			}
		}
		
		//Описатель начала
		StageController stage = findStageAt( getPose().getPosition() );
		int count = getStageCount();
		
		// The walk goes forward when column 1 of the pose orientation points along the start
		// stage's start direction (positive dot product).
		boolean forward =
			(Vec3.dot( getPose().getOrientation().getColumn(1), stage.getStartDirection() ) > 0);
	
		// Walks count steps from the start stage, following getStageType forward or getStageId
		// backward, and setMode gives each visited stage its step number.
		for (int i = 0; i < count; ++i) {
			StageController next = forward
					? (StageController)stages.elementAt(stage.getStageType())
					: (StageController)stages.elementAt(stage.getStageId());

			stage.setMode( i );

			// Midpoint of the two stages' default light offsets, a + (b − a)/2; e.g. (0,0,0) and
			// (4,2,0) give (2,1,0).
			final Vec3 offset = Vec3.add( stage.getDefaultLightOffset(), Vec3.divided( Vec3.subtract( next.getDefaultLightOffset(), stage.getDefaultLightOffset() ), 2 ) );

			stage.setLightOffset(offset);
			// The shared midpoint becomes this stage's light offset and the next stage's camera
			// offset.
			next.setCameraOffset(offset);

			stage = next;
		}
		
		return true;
	}

	public StageController findStageAt(Vec3 point)
	{
		// The first stage in Vector order whose shapes contain the point wins; null means no stage
		// contains it.
		for ( int i = 0; i < stages.size(); ++i ) {
			if ( ((StageController)stages.elementAt(i)).getShapes().containsPoint(point) ) {
				return (StageController)stages.elementAt(i);
			}
		}
	
		return null;
	}
	
	public void reset()
	{
		for ( int i = 0; i < stages.size(); ++i ) {
			((StageController)stages.elementAt(i)).reset();
		}
	}
	
	public void attach()
	{
		// Uses the world SceneRenderer holds at call time, not this.world.
		World world = (World)SceneRenderer.getInstance().getWorld();

		for ( int i = 0; i < stages.size(); ++i ) {
			((StageController)stages.elementAt(i)).addObjects(world);
		}
	}

	public void detach()
	{
		World w = (World)SceneRenderer.getInstance().getWorld();
		
		for ( int i = 0; i < stages.size(); ++i ) {
			((StageController)stages.elementAt(i)).removeObjects(w);
		}
	}

	public void updateStages()
	{
		// Every stage is hidden first, so after this call only the stages chosen below are shown.
		for ( int i = 0; i < stages.size(); ++i ) {
			((StageController)stages.elementAt(i)).setVisible(false);
		}
		
		World w = SceneRenderer.getInstance().getWorld();

		Node node = (Node)w.getActiveCamera();

		// Writes into the reused transform field, then splits it into orientation and position.
		node.getTransformTo(w, transform);

		Matrix3 orientation = new Matrix3();
		Vec3 position = new Vec3();
		
		Orientations.decompose(transform, orientation, position);

		StageController here = findStageAt(position);
		// A camera outside every stage leaves them all hidden.
		if ( here == null ) {
			return;
		}
		here.setVisible(true);
		
		// The camera looks down its local −Z axis, so the view direction is the negated third
		// column.
		Vec3 sight = Vec3.negated( orientation.getColumn(2) );
		
		float angle1 = Vec3.dot( sight, here.getStartPoint() );
		float angle2 = Vec3.dot( sight, here.getStartDirection() );
		
		// Previous and next stages are chosen with the same index fields placeStages follows
		// backward and forward.
		StageController prev = (StageController) stages.elementAt(here.getStageId());
		StageController next = (StageController) stages.elementAt(here.getStageType());
		
		Vec3 nb = Vec3.add( position, Vec3.scaled( here.getStartPoint(), 5.0f ) );
		Vec3 rb = Vec3.add( position, Vec3.scaled( here.getStartDirection(), 5.0f ) );

		// A dot above 0.17 always shows the neighbour; between −0.17 and 0.17 it is shown only if
		// the point 5 units from the camera in that direction lies inside it; e.g. 0.1 shows it
		// only when nb is inside.
		if ( angle1 > 0.17f ) {
			prev.setVisible(true);
		} else if ( angle1 > -0.17f && prev.getShapes().containsPoint(nb) ) {
			prev.setVisible(true);
		}

		if ( angle2 > 0.17f ) {
			next.setVisible(true);
		} else if ( angle2 > -0.17f && next.getShapes().containsPoint(rb) ) {
			next.setVisible(true);
		}
	}
	
	public int getStageCount()
	{
		return stages.size();
	}
}
