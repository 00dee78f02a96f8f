package unnamed;

public interface Buildable {
	/**
	 * Produces a Scene, the type whose bodies and root World2.load reads.
	 */
	Scene build();
}
