package unnamed;

/**
 * Implementations answer two separate key-state queries for one key code.
 */
public interface KeyFilter {
    boolean isDown(int key);

    boolean isPressed(int key);
}
