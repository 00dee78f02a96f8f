package unnamed;

public interface Buildable {
	/**
	 * Produces a Scene, the type whose bodies and root Level.load reads.
	 */
	Scene build();
}
