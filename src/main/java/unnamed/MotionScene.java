/*
 * Renders a node taken from the shared world with its own camera, in state 15 only, animating it
 * while the bike is in the wheelie zone. load finds the node by id, moves it under a new Group and
 * fetches its animation controller, and it fails if either lookup returns null. Once activated,
 * the panel listens to SceneRenderer, and each frame end runs update. update starts or stops the
 * animator on zone changes and, while animating, sets the blend weight from the chassis angle and
 * renders the node.
 */
package unnamed;

import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

public class MotionScene extends Panel
    implements FrameListener
{
    private Transform transform = null;
    private boolean animating = false;
    private Animator animator = new Animator();
    private Node root = null;
    private Camera camera = null;

    public boolean handlesState(int state)
    {
        return state == 15;
    }

    public boolean load()
    {
        super.load();

        camera = new Camera();
        // A 45-degree field of view at the renderer's aspect ratio, with near and far planes at 20
        // and 60. The camera sits at (0, -9, 40).
        camera.setPerspective(45F, SceneRenderer.getInstance().getAspectRatio(),
                              20F, 60F);
        Orientations.setTranslation(camera, new Vec3(0F, -9F, 40F));
        GraphicsUtil.setupCamera(camera);

        root = (Node) SceneRenderer.getInstance().getWorld().find(0x15aae792);
        if (root == null) {
            return false;
        }

        transform = new Transform();
        transform.setIdentity();

        ((Group) root.getParent()).removeChild(root);
        Group newRoot = new Group();
        newRoot.addChild(root);
        root = newRoot;

        AnimationController anim =
            (AnimationController) root.find(0x36bb167c);
        animator.configure((int) Orientations.toKmh(10F), anim, null);

        // The controller is looked up under the new root, so a missing one fails load after the
        // node has already been moved.
        if (anim == null) {
            return false;
        }

        stopAnimation();
        return true;
    }

    /**
     * Drops root and camera; load rebuilds both on the next load.
     */
    public void unload()
    {
        stopAnimation();
        root = null;
        camera = null;
        super.unload();
    }

    public void activate()
    {
        super.activate();
        SceneRenderer.getInstance().addListener(this);
        stopAnimation();
    }

    public void deactivate()
    {
        stopAnimation();
        SceneRenderer.getInstance().removeListener(this);
        super.deactivate();
    }

    public void startAnimation()
    {
        animating = true;
        animator.start();
    }

    public void stopAnimation()
    {
        animating = false;
        animator.stop();
    }

    public void updateAnimation(int time, float speed)
    {
        // The weight falls linearly from 1 at speed 0 to 0 at π/2 (1.5707964), and it is clamped
        // to that range. Example: π/4 gives 0.5, and any negative value gives 1.
        float weight = 1F - FastMath.clamp(0F, 1F, (speed - 0F) / 1.5707964F);
        animator.setWeight(weight);
        animator.update(time);

        // The node is animated and drawn with the identity transform and this panel's own camera.
        root.animate(time);
        SceneRenderer.getInstance().renderNode(root, transform, camera);
    }

    public void update(int time)
    {
        PhysicsWorld vc = GameClock.getInstance().getController();
        BikePhysics cp = vc.getBike();

        // Toggle only when the wheelie zone and animating differ, so the animator starts or stops
        // once per transition.
        if (cp.isInWheelieZone() ^ animating) {
            if (!animating) {
                startAnimation();
            } else {
                stopAnimation();
            }
        }

        if (!animating) {
            return;
        }

        // asin turns the chassis m21 element into an angle in radians, which serves as the speed
        // that sets the blend weight.
        updateAnimation(time, FastMath.asin(cp.getChassis().m21));
    }

    public void onFrameStart(int time)
    {
    }

    public void onFrameUpdate(int time)
    {
    }

    /**
     * Only the end-of-frame callback drives the panel, so the physics for the frame has already
     * been applied.
     */
    public void onFrameEnd(int time)
    {
        update(time);
    }
}
