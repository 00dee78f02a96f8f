package unnamed;

/**
 * Receives each key press and release that the input dispatcher hands on.
 */
public interface KeyFilter {
    boolean onKeyPressed(int key);

    boolean onKeyReleased(int key);
}
