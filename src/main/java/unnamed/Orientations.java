package unnamed;

import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;

/**
 * <p>Helper methods to deal with orientations and M3G transforms.</p>
 */
public class Orientations
{
  /**
   * <p>Sets the orientation of the specified transformable from a
   * rotation matrix, converting it to a quaternion and then to an
   * axis and angle.</p>
   *
   * @param transformable Transformable to set orientation to.
   * @param matrix        Rotation matrix to set orientation from.
   */
  public static void setOrientationFromMatrix(Transformable transformable,
    Matrix3 matrix)
  {
    // These are four times the squared quaternion components; q33 = 1 + trace is the scalar one.
    float q00 = matrix.m00 - matrix.m11 - matrix.m22 + 1.0f;
    float q11 = -matrix.m00 + matrix.m11 - matrix.m22 + 1.0f;
    float q22 = -matrix.m00 - matrix.m11 + matrix.m22 + 1.0f;
    float q33 = matrix.m00 + matrix.m11 + matrix.m22 + 1.0f;

    // Find maximum squared component.
    float max = Math.max(q00, Math.max(q11, Math.max(q22, q33)));

    // Use largest component to divide
    float divisor = 2.0f * (float) Math.sqrt(max);

    float q01 = 0.0f;
    float q02 = 0.0f;
    float q03 = 0.0f;
    float q10 = 1.0f;
    // If no branch matches, as with NaN input, the quaternion stays the identity (0, 0, 0, 1).
    if (q00 == max) {
      q01 = max / divisor;
      q02 = (matrix.m10 + matrix.m01) / divisor;
      q03 = (matrix.m02 + matrix.m20) / divisor;
      q10 = (matrix.m21 - matrix.m12) / divisor;
    }
    else if (q11 == max) {
      q01 = (matrix.m10 + matrix.m01) / divisor;
      q02 = max / divisor;
      q03 = (matrix.m21 + matrix.m12) / divisor;
      q10 = (matrix.m02 - matrix.m20) / divisor;
    }
    else if (q22 == max) {
      q01 = (matrix.m02 + matrix.m20) / divisor;
      q02 = (matrix.m21 + matrix.m12) / divisor;
      q03 = max / divisor;
      q10 = (matrix.m10 - matrix.m01) / divisor;
    }
    else if (q33 == max) {
      q01 = (matrix.m21 - matrix.m12) / divisor;
      q02 = (matrix.m02 - matrix.m20) / divisor;
      q03 = (matrix.m10 - matrix.m01) / divisor;
      q10 = max / divisor;
    }

    // Make sure the scalar part is positive.
    if (q10 < 0.0f) {
      q01 = -q01;
      q02 = -q02;
      q10 = -q10;
      q03 = -q03;
    }

    // Conjugate.
    q01 = -q01;
    q02 = -q02;
    q03 = -q03;


    // Transform quaternion to axis angle.
    Vec3 n = new Vec3(0f, 0f, 0f);
    // theta = 2·acos(w); the clamp keeps rounding error from taking acos outside [-1, 1].
    float theta = 2.0f * FastMath.acos(FastMath.clamp(-1f, 1f, q10));
    float factor;
    // Near zero angle, sin(theta / 2) is close to zero. A fixed non-zero z axis with angle 0
    // avoids dividing by it.
    if (Math.abs(theta) < 0.00001) {
      n = new Vec3(0f, 0f, 1f);
      factor = 0f;
    }
    else {
      factor = (float) Math.sin(theta / 2f);
      n.x = q01 / factor;
      n.y = q02 / factor;
      n.z = q03 / factor;
      factor = -theta;
    }


    // M3G takes the angle in degrees.
    transformable.setOrientation(
      (float) (factor * 180f / Math.PI), n.x, n.y, n.z
    );
  }


  /**
   * Sets the translation component of the specified transformable object.
   *
   * @param transformable Transformable object to set translation of.
   * @param translation   Translation to set.
   */
  public static void setTranslation(Transformable transformable,
    Vec3 translation)
  {
    transformable.setTranslation(translation.x, translation.y, translation.z);
  }


  /**
   * Obtains the translation of the specified transformation object.
   *
   * @param transformable Transformable to obtain translation from.
   *
   * @return Translation of the specified object.
   */
  public static Vec3 getTranslation(Transformable transformable)
  {
    // Transformable.getTranslation needs an array of at least 3 floats.
    float[] translation = new float[3];
    transformable.getTranslation(translation);
    return new Vec3(translation[0], translation[1], translation[2]);
  }


  /**
   * Decomposes the specified transformation into a rotation matrix and a
   * translation component.
   *
   * @param m           Affine transformation matrix.
   * @param rotation    Rotation matrix to be initialized with matrix part of
   *                    supplied transformation.
   * @param translation Translation vector to be initialized with translation
   *                    vector part of supplied transformation.
   */
  public static void decompose(Transform m, Matrix3 rotation, Vec3 translation)
  {
    // Obtain matrix.
    float[] matrix = new float[16];
    // Transform.get fills 16 floats in row-major order: rotation sits in 0-2, 4-6 and 8-10, and
    // translation in the fourth column at 3, 7 and 11.
    m.get(matrix);


    // Store rotation.
    rotation.m00 = matrix[0];
    rotation.m01 = matrix[1];
    rotation.m02 = matrix[2];
    rotation.m10 = matrix[4];
    rotation.m11 = matrix[5];
    rotation.m12 = matrix[6];
    rotation.m20 = matrix[8];
    rotation.m21 = matrix[9];
    rotation.m22 = matrix[10];

    // Store translation vector.
    translation.x = matrix[3];
    translation.y = matrix[7];
    translation.z = matrix[11];
  }


  /**
   * Scales the specified speed by 1000 / 30.
   *
   * @param metersPerSecond Speed.
   *
   * @return <code>metersPerSecond * 1000 / 30</code>
   */
  public static float toKmh(float metersPerSecond)
  {
    // Multiplies by about 33.33, so 3 gives 100.
    return metersPerSecond * 1000f / 30f;
  }


  /**
   * Converts km/h into m/s (* 1000 / 3600).
   *
   * @param kmh Speed in km/h.
   *
   * @return <code>kmh * 1000 / 3600</code>
   */
  public static float toMetersPerSecond(float kmh)
  {
    // 36 km/h gives 10 m/s.
    return kmh * 1000 / 3600;
  }
}
