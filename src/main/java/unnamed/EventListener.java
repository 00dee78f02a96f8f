/*
 * Receives events, each identified by a single integer key.
 */
package unnamed;

public interface EventListener {
	public void onEvent(int key);
}
