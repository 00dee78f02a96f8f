/*
 * Pairs an integer shape id with its Shape for ShapeRegistry lookups.
 */
package unnamed;

public class ShapeEntry {
	private final ShapeRegistry registry;
	public int shapeId;
	public Shape shape;
	
	public ShapeEntry(ShapeRegistry registry, int shapeId, Shape shape) {
		this.registry = registry;
		this.shapeId = shapeId;
		this.shape = shape;
	}
}
