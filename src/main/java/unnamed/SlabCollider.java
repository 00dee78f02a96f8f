/*
 * Tests points and swept segments against the slab in its local frame, where the surface height
 * rises with local y at tan(angle) from the y = -height/2 edge. intersectsTrack reports a surface
 * height and a normal turned to one of four sides. sweepTest moves both ends into local space and
 * pushes a start point that is already inside out through its nearest face. It then tries the
 * far-y face and the two side planes in that order and maps the hit back to world space.
 */
package unnamed;

/**
 * Collision shape: a box whose top surface slopes at the given angle.
 */
public class SlabCollider extends Shape {
  public float slope;
  public Vec3 normal;
  public float width;
  public float height;
  public float angle;
  public Plane topPlane;
  public Plane leftPlane;
  public Plane rightPlane;

  /**
   * The planes bound the box in local x and y with outward unit normals: topPlane is y = height/2,
   * leftPlane x = -width/2 and rightPlane x = width/2. angle is in radians, as Math.tan and
   * Math.sin take it, and normal is the tilted surface normal (0, -sin, cos).
   */
  public SlabCollider(float width, float height, float angle) {
    this.topPlane = new Plane(new Vec3(0.0F, 1.0F, 0.0F), -height / 2.0F);
    this.leftPlane = new Plane(new Vec3(-1.0F, 0.0F, 0.0F), -width / 2.0F);
    this.rightPlane = new Plane(new Vec3(1.0F, 0.0F, 0.0F), -width / 2.0F);
    this.width = width;
    this.height = height;
    this.angle = angle;
    this.slope = (float)Math.tan(this.angle);
    this.normal = new Vec3(0.0F, -((float)Math.sin(this.angle)), (float)Math.cos(this.angle));
  }

  /**
   * side picks one of four quarter-turn orientations: sides 1 and 3 swap the x and y roles, and
   * sides 1 and 2 mirror y. The surface height is (deltaY + height/2) · slope; height 4, slope 1
   * and deltaY 1 give (1 + 2) · 1 = 3.
   */
  public boolean intersectsTrack(Vec3 a, Vec3 b, int side, HitInfo hit) {
    if(!Shape.overlaps(a, b, side, this.width, this.height)) {
      return false;
    } else {
      float deltaX = a.x - b.x;
      float deltaY = a.y - b.y;
      Vec3 normalCopy = new Vec3(this.normal);
      float swap;
      if(side == 1 || side == 3) {
        swap = deltaX;
        deltaX = deltaY;
        deltaY = swap;
        swap = normalCopy.x;
        normalCopy.x = normalCopy.y;
        normalCopy.y = swap;
      }

      if(side == 1 || side == 2) {
        deltaY = -deltaY;
      }

      if(side == 1) {
        normalCopy.x = -normalCopy.x;
      }

      if(side == 2) {
        normalCopy.y = -normalCopy.y;
      }

      hit.distance = (deltaY + this.height / 2.0F) * this.slope;
      hit.normal = normalCopy;
      return true;
    }
  }

  public boolean sweepTest(Vec3 a, Vec3 b, Vec3 transform, int orientation, HitResult result) {
    if(!Shape.overlaps(a, transform, orientation, this.width, this.height) && !Shape.overlaps(b, transform, orientation, this.width, this.height)) {
      return false;
    } else {
      Vec3 startT = Transforms.toLocal(a, transform, orientation);
      Vec3 endT = Transforms.toLocal(b, transform, orientation);
      // start point lies inside the slab: push it out through the nearest face
      if(Math.abs(startT.x) <= this.width / 2.0F && Math.abs(startT.y) <= this.height / 2.0F && startT.z <= (startT.y + this.height / 2.0F) * this.slope - 0.5F) {
        if(!(Vec3.subtract(startT, endT).lengthSquared() < 1.0E-5F)) {}
        float distLeft = startT.x - -this.width / 2.0F;
        float distRight = this.width / 2.0F - startT.x;
        float distTop = this.height / 2.0F - startT.y;
        Vec3 pushNormal = this.topPlane.normal;
        // Picks the face with the smallest distance, and ties go to the far-y face. In a slab 4
        // wide and 6 high, a start at x -1.5, y 2 has left 0.5, right 3.5 and far-y 1, so it is
        // pushed out through the left face.
        if(distLeft < distRight) {
          if(distLeft < distTop) {
            pushNormal = this.leftPlane.normal;
          }
        } else if(distRight < distTop) {
          pushNormal = this.rightPlane.normal;
        }

        // endT is copied before startT moves. The segment then runs from a point height units
        // outside that face back to the original start, so the face tests below see a crossing
        // into the slab.
        endT = new Vec3(startT);
        startT.add(Vec3.scaled(pushNormal, this.height));
      }

      // Tests run in short-circuit order, so the values of the first test that accepts stay in
      // result.
      if(!this.collideFace(startT, endT, result) && !this.collidePlane(this.leftPlane, startT, endT, result) && !this.collidePlane(this.rightPlane, startT, endT, result)) {
        return false;
      } else {
        // from is a point and gets the full local-to-world mapping; hit only gets the orientation
        // undone.
        result.from = Transforms.toWorld(result.from, transform, orientation);
        result.hit = Transforms.unturn(result.hit, orientation);
        return true;
      }
    }
  }

  /**
   * Accepts a crossing of the far-y plane only within the slab's width and at or below the surface
   * height at that edge, height · slope - 0.5.
   */
  public boolean collideFace(Vec3 a, Vec3 b, HitResult result) {
    if(!CollisionTest.tryHit(this.topPlane, a, b, result)) {
      return false;
    } else if(Math.abs(result.from.x) > this.width / 2.0F) {
      return false;
    } else {
      return result.from.z > this.height * this.slope - 0.5F?false:true;
    }
  }

  /**
   * A side-plane hit must lie within the slab's y extent and at or below the sloped surface at its
   * own y, minus 0.5.
   */
  public boolean collidePlane(Plane plane, Vec3 a, Vec3 b, HitResult result) {
    if(!CollisionTest.tryHit(plane, a, b, result)) {
      return false;
    } else if(Math.abs(result.from.y) > this.height / 2.0F) {
      return false;
    } else {
      return result.from.z > (result.from.y + this.height / 2.0F) * this.slope - 0.5F?false:true;
    }
  }
}
