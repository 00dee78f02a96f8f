/*
 * Holds a segment as two endpoints and gives the offset from a point to its projection on the line
 * through them.
 */
package unnamed;

public class LineSegment
{
	public Vec3 start;
	public Vec3 end;

	public LineSegment(Vec3 newStart, Vec3 newEnd)
	{
		setEndpoints(newStart, newEnd);
	}

	public LineSegment()
	{
	}

	public Vec3 projectPoint(Vec3 point)
	{
		Vec3 direction, displacement;
		float projection;

		direction = Vec3.subtract(start, end);
		displacement = Vec3.subtract(point, end);

		projection = Vec3.dot(direction, displacement) / Vec3.dot(direction, direction);

		// The result runs from point to its foot on the infinite line and is not clamped to the
		// segment. If start equals end, the division is by zero.
		return (Vec3.subtract(Vec3.scaled(direction, projection), displacement));
	}

	public void setEndpoints(Vec3 newStart, Vec3 newEnd)
	{
		start = new Vec3(newStart);
		end = new Vec3(newEnd);
	}
}
