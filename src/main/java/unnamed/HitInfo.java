package unnamed;

/**
 * <p>Information about a hit at a given position.</p>
 *
 * @see RayCaster
 */
public class HitInfo
{
  /**
   * Height of the hit point.
   */
  public float distance;


  /**
   * Normal at hit point.
   */
  public Vec3 normal = new Vec3(0, 0, 0);


  /**
   * Index of segment that was hit.
   */
  public int index;
}
