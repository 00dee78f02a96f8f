package unnamed;

//This class is used to represent a shape that is a simple oriented rectangular prism.
public class BoxShape extends Shape
{
	//Store the shapes width.
	public float width;
	
	
	//Store the shapes height.
	public float height;
	
	
	//Store the shape's depth.
	public float depth;
	
	
	//The top plane of the box shape.  This plane is the plane that represents the top of the box shape.
	public Plane topPlane = new Plane(new Vec3(0, 0, 1), 0);
	
	
	public Plane rightPlane;
	
	
	public Plane leftPlane;
	
	
	/**
	 * A hit reports the end point's z as the distance, the top plane's upward normal, and index 0.
	 */
	public boolean intersectsTrack(Vec3 k, Vec3 v, int dir, HitInfo info)
	{
		if(!Shape.overlaps(k, v, dir, this.width, this.height))
		{
			return false;//Return failure, no collision has occurred.
		}
		else
		{
			info.distance = v.z;
			info.normal = new Vec3(0, 0, 1);
			info.index = 0;//The top plane has been hit.
			return true;//A collision has been found to occur.
		}
	}
	
	
	public boolean sweepTest(Vec3 k, Vec3 v, Vec3 direction, int dir, HitResult result)
	{
		// Both points are moved into the box's frame first, and the hit point and normal are
		// mapped back out after a hit.
		if(!sweepBox(Transforms.toLocal(k, direction, dir), Transforms.toLocal(v, direction, dir), result))
		{
			return false;
		}
		
		
		result.from = Transforms.toWorld(result.from, direction, dir);
		result.hit = Transforms.unturn(result.hit, dir);
		return true;
	}
	
	
	public BoxShape(float width, float height, float depth)
	{
		// Side planes sit at x = ±width/2 with outward normals.
		this.rightPlane = new Plane(new Vec3(1, 0, 0), width / 2.0F);
		this.leftPlane = new Plane(new Vec3(-1, 0, 0), width / 2.0F);
		this.width = width;
		this.height = height;
		this.depth = depth;
	}
	
	
	public boolean sweepBox(Vec3 k1, Vec3 v1, HitResult result)
	{
		Vec3 k = new Vec3(k1);
		Vec3 v = new Vec3(v1);
		
		
		// When the start lies left of -width/2, the right plane is tested from one unit along its
		// normal back to the start, instead of along the original segment.
		if(k1.x < (-this.width / 2.0F))
		{
			k = Vec3.add(k1, this.rightPlane.normal);
			v = k1;
		}
		
		
		if(this.intersectPlane(this.rightPlane, k, v, result.from))
		{
			result.hit = new Vec3(1, 0, 0);
			return true;
		}
		
		
		// Fresh copies are taken so the left test is not affected by the right test's
		// substitution.
		k = new Vec3(k1);
		v = new Vec3(v1);
		
		if(k1.x > (this.width / 2.0F))
		{
			k = Vec3.add(k1, this.leftPlane.normal);
			v = k1;
		}
		
		
		if(this.intersectPlane(this.leftPlane, k, v, result.from))
		{
			result.hit = new Vec3(-1, 0, 0);
			return true;
		}
		
		
		return false;
	}
	
	
	//This method is used to intersect the position line given the plane supplied during the sweep box function.
	public boolean intersectPlane(Plane plane, Vec3 k, Vec3 v, Vec3 vec3)
	{
		if(!plane.intersect(k, v, vec3))
		{
			return false;
		}
		
		// A crossing counts only when the end point is on or behind the plane.
		if(Vec3.dot(Vec3.subtract(v, vec3), plane.normal) <= 0)//Does the end point lie behind the plane?
		{
			return true;
		}
		else
		{
			return false;//Failure, the end point is in front of the plane.
		}
	}
}
