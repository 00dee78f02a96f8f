/*
 * Abstract collision shape for track ray and swept-box tests; overlaps checks whether pos1 lies in
 * a w by h rectangle centred on pos2, axes swapped for types 1 and 3.
 */
package unnamed;

public abstract class Shape
{
  public static boolean overlaps(Vec3 pos1, Vec3 pos2, int type, float w, float h) {
    float x = pos1.x - pos2.x;
    float y = pos1.y - pos2.y;
    if (type == 1 || type == 3) {
      float swap = x;
      x = y;
      y = swap;
    }

    return x >= -w / 2 && x <= w / 2 && y >= -h / 2 && y <= h / 2;
  }

  public abstract boolean intersectsTrack(Vec3 start, Vec3 end, int type, HitInfo hitInfo);

  public abstract boolean sweepTest(Vec3 start, Vec3 end, Vec3 halfExtents, int type, HitResult hitResult);
}
