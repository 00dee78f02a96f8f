package unnamed;

/**
 * Implemented by objects stepped with update and painted with draw.
 */
public interface Renderable {
	public void update();
	public void draw();
}
