/*
 * Holds the data for one segment that Level turns into a stage: id, index, group, start and end
 * points, direction, width, length, and growing lists of Anchor and Snapshot entries. The
 * no-argument constructor leaves every field except the two lists at its default value, with null
 * vectors.
 */
package unnamed;

import java.util.Vector;

public class Segment {
	public int id;
	public int index;
	public int group;

	public Vec3 start;
	public Vec3 end;
	public Vec3 direction;
	public float width;
	public float length;

	public Vector anchors = new Vector(20);
	public Vector snapshots = new Vector(4);

	public Segment()
	{
	}
	
	public Segment(int segmentId, int index, int groupType, Vec3 start, Vec3 end, Vec3 direction, float width, float length)
	{
		this.id = segmentId;
		this.start = start;
		this.end = end;
		this.index = index;
		this.group = groupType;
		this.direction = direction;
		this.width = width;
		this.length = length;
	}

	/**
	 * Добавляет описатель объекта
	 */
	public void addAnchor(Anchor anchor)
	{
		anchors.addElement(anchor);
	}

	/**
	 * Добавляет снимок
	 */
	public void addSnapshot(Snapshot snapshot)
	{
		snapshots.addElement(snapshot);
	}
}
