package unnamed;

/**
 * <p>Movement snapshot.</p>
 */
public class Snapshot
{
  /**
   * Index of pose.
   */
  public int id;


  /**
   * Position of pose.
   */
  public Vec3 position;


  /**
   * Type index of pose.
   */
  public int type;


  /**
   * Value, depending on type.
   */
  public float value;


  /**
   * Initializes an empty snapshot.
   */
  public Snapshot()
  {
    // Do nothing.
  }


  /**
   * Initializes a snapshot with the specified values.
   *
   * @param id       Index of pose.
   *
   * @param position Position.
   *
   * @param type     Pose type.
   *
   * @param value    Value depending on type.
   */
  public Snapshot(int id, Vec3 position, int type, float value)
  {
    this.id = id;
    // The vector is stored as given, so later changes by the caller show through. The empty
    // constructor leaves it null.
    this.position = position;
    this.type = type;
    this.value = value;
  }
}
