package unnamed;

public interface CrashListener {
	/**
	 * Receives the physics world when the bike crashes.
	 */
	void onCrash(PhysicsWorld world);
}
