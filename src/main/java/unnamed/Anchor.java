package unnamed;

/**
 * <p>Describes an anchor with an index, a position and flags.</p>
 */
public class Anchor
{
  /**
   * Index of this anchor.
   */
  public int index;


  /**
   * Position of this anchor.
   */
  public Vec3 position;


  /**
   * Additional flags.
   */
  public int flags;


  /**
   * Initializes an empty anchor. To initialize all fields at once, use
   * {@link #Anchor(int, Vec3, int)}.
   */
  public Anchor()
  {
    // Do nothing.
  }


  /**
   * Initializes an anchor with the specified parameters.
   *
   * @param index    Anchor index.
   *
   * @param position Anchor position.
   *
   * @param flags    Additional flags.
   */
  public Anchor(int index, Vec3 position, int flags)
  {
    this.index = index;
    // The vector is stored as given, so later changes by the caller show through. The empty
    // constructor leaves it null.
    this.position = position;
    this.flags = flags;
  }
}
