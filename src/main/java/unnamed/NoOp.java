/*
 * A static method that does nothing when called.
 */
package unnamed;

public class NoOp {
  public static void run() {}
}
