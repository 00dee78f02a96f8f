package unnamed;

/**
 * Ignores the coordinates. Any point forwards to the owner's onRight.
 */
public class Listener implements PointListener {
  private final ExitScreen owner;

  public Listener(ExitScreen ex) {
    this.owner = ex;
  }

  public void onPoint(int x, int y) {
    owner.onRight();
  }
}
