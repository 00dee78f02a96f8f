/*
 * Builds runtime objects for one stage segment: each anchor becomes a SceneObject, each snapshot a
 * Pose, and a single ShapeGroup is built from the segment. The object list is then driven as a
 * whole: attached to or detached from a scene Group, placed against the shared shapes, shown or
 * hidden, and disposed. The remaining getters expose segment fields and hold a mode and camera and
 * light offsets set by other code. The Vectors start with room for 20 objects and 4 triggers and
 * grow past that as needed.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Group;

public class StageController {

  private Vector objects = new Vector(20);
  private Vector triggers = new Vector(4);
  private Segment stageData;
  private ShapeGroup shapes;
  private int mode;
  private Vec3 cameraOffset = new Vec3();
  private Vec3 lightOffset = new Vec3();

  public StageController(Segment data) {
    stageData = data;

    for (int i = 0; i < stageData.anchors.size(); ++i) {
      objects.addElement(new SceneObject((Anchor)stageData.anchors.elementAt(i)));
    }

    for (int i2 = 0; i2 < stageData.snapshots.size(); ++i2) {
      triggers.addElement(new Pose((Snapshot)stageData.snapshots.elementAt(i2)));
    }

    // The shapes are built once from the segment's origin, extent and depth. placeObjects passes
    // this same instance to every object.
    shapes = new ShapeGroup(stageData.direction, stageData.width, stageData.length);
  }

  public ShapeGroup getShapes() {
    return shapes;
  }

  /**
   * Attaching and placing are separate steps: placeObjects is what initializes each object against
   * the shapes.
   */
  public void addObjects(Group group) {
    for (int i = 0; i < objects.size(); ++i) {
      ((SceneObject)objects.elementAt(i)).attachTo(group);
    }
  }

  public void removeObjects(Group group) {
    for (int i = 0; i < objects.size(); ++i) {
      ((SceneObject)objects.elementAt(i)).detachFrom(group);
    }
  }

  /**
   * Stops at the first object whose placement returns false, so later objects are not placed on
   * that call. An empty object list returns true.
   */
  public boolean placeObjects(Group group) {
    for (int i = 0; i < objects.size(); ++i) {
      if (!((SceneObject)objects.elementAt(i)).initialize(group, shapes)) {
        return false;
      }
    }

    return true;
  }

  public Vec3 getStartPoint() {
    return stageData.start;
  }

  public Vec3 getStartDirection() {
    return stageData.end;
  }

  public int getStageType() {
    return stageData.group;
  }

  public int getStageId() {
    return stageData.index;
  }

  public void setVisible(boolean visible) {
    for (int i = 0; i < objects.size(); ++i) {
      ((SceneObject)objects.elementAt(i)).setVisible(visible);
    }
  }

  /**
   * Disposes each object but neither detaches it from a group nor clears the list, so the same
   * SceneObjects stay in objects for later calls.
   */
  public void reset() {
    for (int i = 0; i < objects.size(); ++i) {
      ((SceneObject)objects.elementAt(i)).dispose();
    }
  }

  /**
   * Returns the list itself, so callers share and can modify the controller's triggers.
   */
  public Vector getTriggers() {
    return triggers;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }

  public Vec3 getDefaultLightOffset() {
    return stageData.direction;
  }

  /**
   * Writes into the controller's own vector through set, and getCameraOffset returns that same
   * vector.
   */
  public void setCameraOffset(Vec3 offset) {
    cameraOffset.set(offset);
  }

  public Vec3 getCameraOffset() {
    return cameraOffset;
  }

  public void setLightOffset(Vec3 offset) {
    lightOffset.set(offset);
  }

  public Vec3 getLightOffset() {
    return lightOffset;
  }
}
