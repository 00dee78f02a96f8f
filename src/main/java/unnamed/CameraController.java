/*
 * Positions an M3G camera around the player's bike, and onEvent picks one of two view styles each
 * tick. follow copies the chassis orientation and bike position into lookAt and target, and clamps
 * the target height while airborne. The chase view keeps the camera on a circle around the target
 * whose radius and height grow with speed. The orbit view places the camera along lookAt's first
 * column. Both views build an orthonormal basis by hand, apply the optional display rotation and
 * write the pose to the camera.
 */
package unnamed;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

public class CameraController implements EventListener {
  public Camera camera;
  /**
   * Set on the first airborne follow and cleared on the first grounded follow.
   */
  public boolean attached;
  /**
   * Lowest target height seen since takeoff while attached.
   */
  public float distance;
  public Matrix3 lookAt = new Matrix3();
  public Vec3 target = new Vec3(0.0F, 0.0F, 0.0F);

  public CameraController() {}

  /**
   * Appends a quarter turn (−π/2) when DisplayMode.rotated is set. Both view paths call this before the
   * orientation is applied.
   */
  public void applyRotation(Matrix3 m) {
    if(DisplayMode.rotated) {
      m.multiplyInPlace(new Matrix3(0.0F, 0.0F, -1.5707964F));
    }
  }

  /**
   * Refreshes target and lookAt, then moves the camera 10 units along the chassis's first column
   * from the bike before the chase view runs. The chase view keeps the camera's horizontal
   * bearing, so this pre-placement sets that bearing.
   */
  public void updateCamera() {
    follow(GameClock.getInstance().getController().getBike().getChassis(), GameClock.getInstance().getController().getBike().getPosition());
    Vec3 position = GameClock.getInstance().getController().getBike().getPosition();
    Vec3 defaultPosition = Vec3.add(Vec3.scaled(GameClock.getInstance().getController().getBike().getChassis().getColumn(0), 10.0F), position);
    Orientations.setTranslation(this.camera, defaultPosition);
    this.chaseView(GameTimer.getInstance().getTick());
  }

  /**
   * Offsets are multiplied by a factor that FastMath.clamp derives from speed / 30 with bounds 0.7
   * and 1.0. At factor 1.0 the camera sits 8.5 units out and 3 units above the reference point; at
   * 0.7 it sits 5.95 out and 2.1 above.
   */
  public void chaseView(int tick) {
    float baseDistance = 3.0F;
    float baseLateral = 8.5F;
    float speedScale = FastMath.clamp(0.7F, 1.0F, (new Vec3(GameClock.getInstance().getController().getBike().getVelocity())).length() / 30.0F);
    float distance = baseDistance * speedScale;
    float lateral = baseLateral * speedScale;
    Vec3 focus = new Vec3(this.target);
    new Matrix3(this.lookAt);
    Vec3 referencePoint = Vec3.add(focus, new Vec3(0.0F, 0.0F, 1.5F));
    Vec3 camPosition = Orientations.getTranslation(this.camera);
    Vec3 basePosition = new Vec3(referencePoint.x, referencePoint.y, 0.0F);
    // Keeps the camera's current horizontal bearing from the reference point and only resets its
    // distance to lateral, so the camera trails by direction instead of snapping behind the bike.
    Vec3 lateralPosition = Vec3.add(basePosition, Vec3.scaled(Vec3.subtract(new Vec3(camPosition.x, camPosition.y, 0.0F), basePosition).normalize(), lateral));
    lateralPosition.z = referencePoint.z + distance;
    // The third column points from the target toward the camera, which suits M3G cameras looking
    // down their local negative Z.
    Vec3 viewDirection = Vec3.subtract(lateralPosition, referencePoint).normalize();
    Vec3 right = Vec3.cross(new Vec3(0.0F, 0.0F, 1.0F), viewDirection).normalize();
    Vec3 up = Vec3.cross(viewDirection, right);
    Matrix3 viewMatrix = new Matrix3();
    viewMatrix.setColumn(0, right);
    viewMatrix.setColumn(1, up);
    viewMatrix.setColumn(2, viewDirection);
    this.applyRotation(viewMatrix);
    Orientations.setOrientationFromMatrix(this.camera, viewMatrix);
    Orientations.setTranslation(this.camera, lateralPosition);
  }

  public void updateView(int tick) {
    this.chaseView(tick);
  }

  public void orbitView(int tick) {
    Matrix3 viewRotation = new Matrix3();
    Vec3 focus = new Vec3(this.target);
    focus.z = 0.0F;
    // The camera sits 5.5 units along lookAt's first column from the target dropped to z = 0, plus
    // 2 up. It aims at a point 1.5 above that ground point.
    Vec3 cameraPosition = Vec3.sum(focus, Vec3.scaled(this.lookAt.getColumn(0), 5.5F), new Vec3(0.0F, 0.0F, 2.0F));
    Vec3 dolly = Vec3.subtract(cameraPosition, Vec3.add(focus, new Vec3(0.0F, 0.0F, 1.5F))).normalize();
    Vec3 lateral = Vec3.cross(new Vec3(0.0F, 0.0F, 1.0F), dolly).normalize();
    Vec3 up = Vec3.cross(dolly, lateral);
    viewRotation.setColumn(0, lateral);
    viewRotation.setColumn(1, up);
    viewRotation.setColumn(2, dolly);
    this.applyRotation(viewRotation);
    Orientations.setOrientationFromMatrix(this.camera, viewRotation);
    Orientations.setTranslation(this.camera, cameraPosition);
  }

  public void setCamera(Camera camera) {
    this.camera = camera;
  }

  public void follow(Matrix3 newLookAt, Vec3 position) {
    this.lookAt.copyFrom(newLookAt);
    this.target.set(position);
    // Latches the takeoff height into distance on the first airborne call.
    if(!this.attached && GameClock.getInstance().getController().isAirborne()) {
      this.attached = true;
      this.distance = position.z;
    }

    if(this.attached && !GameClock.getInstance().getController().isAirborne()) {
      this.attached = false;
    }

    // while airborne the target never rises above the height it had at takeoff
    if(this.attached) {
      this.distance = Math.min(this.distance, this.target.z);
      this.target.z = this.distance;
    }

  }

  /**
   * The camera is removed from any previous parent before being added, since an M3G node can have
   * only one parent. It is then reset to a fixed position with identity orientation.
   */
  public void attach() {
    this.attached = false;
    Group parent = (Group)((Node)this.camera).getParent();
    if(parent != null) {
      parent.removeChild(this.camera);
    }

    ((Group)SceneRenderer.getInstance().getWorld()).addChild(this.camera);
    Orientations.setTranslation(this.camera, new Vec3(1.0F, 1.0F, 5.0F));
    Orientations.setOrientationFromMatrix(this.camera, Matrix3.identity());
  }

  public void detach() {
  }

  /**
   * Airborne is tested before the wheelie zone, so an airborne bike inside a wheelie zone still
   * gets the chase view.
   */
  public void onEvent(int tick) {
    if(GameClock.getInstance().getController().isAirborne()) {
      this.updateView(tick);
    } else if(GameClock.getInstance().getController().getBike().isInWheelieZone()) {
      this.orbitView(tick);
    } else {
      this.chaseView(tick);
    }

  }

}
