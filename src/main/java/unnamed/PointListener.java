package unnamed;

/**
 * <p>Interface for receiving a pair of coordinates.</p>
 */
public interface PointListener
{
  /**
   * Invoked with a pair of coordinates.
   *
   * @param x X coordinate.
   *
   * @param y Y coordinate.
   */
  public void onPoint(int x, int y);
}
