package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Group;

/**
 * Wraps one stage segment. It builds a SceneObject for each anchor and a Pose for each snapshot,
 * in the segment's own order.
 */
public class StageController {

  private Vector layers = new Vector(20);
  private Vector effects = new Vector(4);
  private Segment stageData;
  private ShapeGroup viewport;
  private int mode;
  private Vec3 cameraOffset = new Vec3();
  private Vec3 lightOffset = new Vec3();

  public StageController(Segment data) {
    stageData = data;

    for (int i = 0; i < stageData.anchors.size(); ++i) {
      layers.addElement(new SceneObject((Anchor)stageData.anchors.elementAt(i)));
    }

    for (int i2 = 0; i2 < stageData.snapshots.size(); ++i2) {
      effects.addElement(new Pose((Snapshot)stageData.snapshots.elementAt(i2)));
    }

    // The viewport is built once from the segment's origin, extent and depth. updateLayers passes
    // this same instance to every layer.
    viewport = new ShapeGroup(stageData.direction, stageData.width, stageData.length);
  }

  public ShapeGroup getViewport() {
    return viewport;
  }

  public void addLayers(Group group) {
    for (int i = 0; i < layers.size(); ++i) {
      ((SceneObject)layers.elementAt(i)).attachTo(group);
    }
  }

  public void removeLayers(Group group) {
    for (int i = 0; i < layers.size(); ++i) {
      ((SceneObject)layers.elementAt(i)).detachFrom(group);
    }
  }

  /**
   * Stops at the first layer whose update returns false, so later layers are not updated on that
   * call. An empty layer list returns true.
   */
  public boolean updateLayers(Group group) {
    for (int i = 0; i < layers.size(); ++i) {
      if (!((SceneObject)layers.elementAt(i)).initialize(group, viewport)) {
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
    for (int i = 0; i < layers.size(); ++i) {
      ((SceneObject)layers.elementAt(i)).setVisible(visible);
    }
  }

  public void reset() {
    for (int i = 0; i < layers.size(); ++i) {
      ((SceneObject)layers.elementAt(i)).dispose();
    }
  }

  public Vector getEffects() {
    return effects;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Returns the segment's origin object itself, not a copy. Changing it changes the segment's
   * origin.
   */
  public Vec3 getDefaultLightOffset() {
    return stageData.direction;
  }

  /**
   * Copies the components into the controller's own vector, so later changes to the caller's
   * vector have no effect here.
   */
  public void setCameraOffset(Vec3 offset) {
    cameraOffset.set(offset);
  }

  /**
   * Returns the internal vector. Callers that change it change the stored offset.
   */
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
