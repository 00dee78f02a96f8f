/*
 * Scrolls the world Background image each frame to follow the active camera. Turning the view
 * shifts the crop along one axis, and the horizon's computed screen position shifts it along the
 * other. initialize must run before drawSky, which writes the camera's world transform into the
 * reused cameraTransform; release sets that field back to null. drawSky reads field of view,
 * aspect ratio and far plane from SceneRenderer. It changes only the Background's colour, image
 * modes and crop.
 */
package unnamed;

import javax.microedition.m3g.Background;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

public class SkyRenderer
{
    private Transform cameraTransform;
    private Vec3 upVector;

    public SkyRenderer()
	{
        cameraTransform = null;
    }

    public boolean initialize()
	{
        cameraTransform = new Transform();
        upVector = new Vec3(0.0f, 1.0f, 0.0f);
        if (cameraTransform == null)
            return false;
        return true;
    }

    public void release()
	{
        cameraTransform = null;
    }

    public void onStart()
	{
    }

    public void onStop()
	{
    }

    public void drawSky(final int time)
	{
        final World world = SceneRenderer.getInstance().getWorld();
        final Background background = SceneRenderer.getInstance().getWorld().getBackground();
        background.setColor(0);
        ((Node)world.getActiveCamera()).getTransformTo(world, cameraTransform);
        final Matrix3 rotation = new Matrix3();
        final Vec3 cameraPosition = new Vec3();
        Orientations.decompose(cameraTransform, rotation, cameraPosition);
        // Column 2 of the rotation is the camera's local Z axis, and M3G cameras look down -Z, so
        // its negation is the view direction.
        final Vec3 viewDirection = new Vec3(rotation.getColumn(2)).negate();
        FastMath.acos(viewDirection.y);
        final float level = 0.0f;
        
        viewDirection.y = level;
        viewDirection.normalize();
        // Flattening the view onto the ground plane before atan2 leaves only the heading. Dividing
        // by pi and doubling gives -2 to 2 over a full turn, so looking along +X gives 1, a shift
        // of one whole crop width.
        float heading = 2.0f * (FastMath.atan2(viewDirection.x, viewDirection.z) / 3.1415927f);
        final float pitch = FastMath.acos(rotation.m22);
        final float tanPitch = (float)Math.tan(pitch);
        final float sinPitch = (float)Math.sin(pitch);
        final float tanHalfFov = (float)Math.tan(SceneRenderer.getInstance().getFieldOfView() / 2.0f);
        float aspect = SceneRenderer.getInstance().getAspectRatio();
        if (DisplayMode.rotated)
            aspect = 1.0f / aspect;
        final float farPlane = SceneRenderer.getInstance().getFarPlane();
        // Screen fraction where the horizon falls, from pitch, half field of view and aspect,
        // corrected by camera height against the far plane.
        float horizon = 0.5f * (1.0f + 1.0f / (tanHalfFov * (float)Math.sqrt(1.0f + 1.0f / (aspect * aspect))) * (1.0f / tanPitch - cameraPosition.y / (farPlane * sinPitch)));
        // E.g. aspect 1 gives a margin of (1 - 0.707) / 2, about 0.146. The horizon is then
        // rescaled between margin and 1 - margin, clamped to 0..1 and lowered by 0.05.
        final float margin = (1.0f - 1.0f / (float)Math.sqrt(1.0f + aspect * aspect)) * 0.5f;
        final float verticalOffset = (float)(FastMath.clamp(0.0f, 1.0f, (horizon - margin) / (1.0f - 2.0f * margin)) - 0.05);
        background.getCropX();
        background.getCropY();
        final int cropWidth = background.getCropWidth();
        final int cropHeight = background.getCropHeight();
        float offsetY;
        float offsetX;
        // On the rotated screen the crop axes are swapped
        if (DisplayMode.rotated)
        {
            // 32 and 33 are Background.BORDER and REPEAT, so the axis carrying the heading repeats
            // and wraps round while the other borders.
            background.setImageMode(32, 33);
            offsetY = heading;
            offsetX = verticalOffset;
        }
        else
        {
            background.setImageMode(33, 32);
            offsetX = heading;
            offsetY = verticalOffset;
        }
        // The crop keeps its size and only moves. E.g. unrotated, a 128 by 128 crop with heading
        // 0.5 and offset 0.45 gives setCrop(64, 57, 128, 128).
        background.setCrop((int)(cropWidth * offsetX), (int)(cropHeight * offsetY), cropWidth, cropHeight);
    }
}
