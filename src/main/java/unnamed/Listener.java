package unnamed;

public interface Listener {
	/**
	 * Receives the physics world that the caller passes in on each update.
	 */
	void onLanded(PhysicsWorld world);
}
