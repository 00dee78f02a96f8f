package unnamed;

/**
 * <p>Pose created from a snapshot.</p>
 */
public class Pose
{
  /**
   * Index of pose.
   */
  private int id;


  /**
   * Position of pose.
   */
  private Vec3 position;


  /**
   * Orientation of pose.
   */
  private Matrix3 orientation;


  /**
   * Scale, depending on type.
   */
  private float scale;


  /**
   * Initializes a pose from the specified snapshot.
   *
   * @param snapshot Snapshot to create pose from.
   */
  public Pose(Snapshot snapshot)
  {
    this.id = snapshot.id;
    // The snapshot's vector is shared, not copied. The orientation depends only on the snapshot
    // type, and the scale comes from its value.
    this.position = snapshot.position;
    this.scale = snapshot.value;
    this.orientation = Transforms.rotationFor(snapshot.type);
  }


  /**
   * Obtains index of pose.
   *
   * @return Index of pose.
   */
  public int getId()
  {
    return id;
  }


  /**
   * Obtains the position of this pose.
   *
   * @return Pose position.
   */
  public Vec3 getPosition()
  {
    return position;
  }


  /**
   * Obtains the orientation of this pose.
   *
   * @return Pose orientation.
   */
  public Matrix3 getOrientation()
  {
    return orientation;
  }


  /**
   * Obtains the scale of this pose.
   *
   * @return Pose scale.
   */
  public float getScale()
  {
    return scale;
  }
}
