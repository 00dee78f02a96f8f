/*
 * Drives a loaded M3G sub-scene and its overlay group inside the shared world. load finds the
 * scene root, overlay, cameras and animation controllers by user ID, moves the root into the world
 * and wires them to the rigs, faders and animators, and unload takes them down again. After load,
 * setTime is the per-frame entry: it stores the time, runs update's state machine on the bike's
 * velocity along a chassis axis, then ticks the camera, sky, suspension and animation players.
 * enter and finish toggle active, which moves the overlay between the world root and the scene
 * root and decides whether the camera follows the overlay or the scene root. tmpTransform is
 * shared scratch space, so load must succeed before enter, resetView or the overlay methods run.
 */
package unnamed;

import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

/**
 * Controls an M3G sub-scene loaded from {@code Content-2} whose root group
 * is reparented into the shared world graph.
 */
public class SceneController {

    /**
     * True between enter and finish; while true the camera follows the overlay pose and steer
     * ignores input; load clears it.
     */
    public boolean active;
    /**
     * Phase read by update: 0 after fadeOut, 1 after resetFaders, 2 after setExitState, 4 after
     * freezeScene; enter sets 3, which update has no case for.
     */
    public int state;
    /**
     * Holds the last time given to setTime rather than a rate; applyTimeScale passes it to M3G as
     * the world time of a speed change.
     */
    public int speed;

    public Group sceneRoot;
    public Group overlayGroup;
    /**
     * Scratch transform written by attachOverlayToRoot, detachOverlay and resetView; null until
     * load and after unload.
     */
    public Transform tmpTransform;

    public PhysicsWorld physics;
    public SuspensionRig suspensionRig = new SuspensionRig();
    public CharacterAnimator crashAnimator = new CharacterAnimator();
    public CameraController cameraRig;
    public SkyRenderer effectsRig;


    public AnimationController shutterAnim;
    public AnimationController pullAnim;
    public AnimationController sideAnim;
    public AnimationController exitAnim;
    public AnimationController mainAnim;
    public AnimationController entryAnim;

    /**
     * Signed steering phase written by steer; load wires it to the left and right steering
     * controllers and makes subFader its listener.
     */
    public Animator steeringAngle = new Animator();
    public Animator zoomControl = new Animator();

    public AnimationPlayer mainFader = new AnimationPlayer();
    public AnimationPlayer subFader = new AnimationPlayer();
    public AnimationPlayer lightFader = new AnimationPlayer();
    public AnimationPlayer auxFader = new AnimationPlayer();

    /**
     * Must be set before load, whose suspensionRig.attach uses it, and before setTime, since
     * update reads the bike from it.
     */
    public void setPhysics(PhysicsWorld physics) {
        this.physics = physics;
    }

    public void enter() {
        active = true;
        // Moves the overlay under the world root while keeping its current world pose; relies on
        // tmpTransform from load.
        attachOverlayToRoot();
        state = 3;
        Clock.getInstance().getTick();
        crashAnimator.play();
        animateContent();
        suspensionRig.stop();
        zoomControl.reset();
        mainFader.stop();
        subFader.stop();
        lightFader.stop();
        auxFader.stop();
        // Half scale: 0.5 / 4.3982296 ≈ 0.114 becomes the speed of the shutter and pull
        // controllers.
        applyTimeScale(0.5f);
    }

    private void reparent(Node node, World world) {
        if (node == null) return;
        Group parent = (Group) node.getParent();
        // An M3G node can have only one parent, so it is detached before being added to the world.
        if (parent != null) parent.removeChild(node);
        ((Group) world).addChild(node);
    }

    private boolean activateCamera(int id) {
        Camera camera = (Camera) SceneRenderer.getInstance().getWorld().find(id);
        // Returns false when no object has this user ID; an object of another type with it would
        // make the cast throw.
        if (camera == null) return false;
        // configure the view with camera parameters
        SceneRenderer.getInstance().setupCamera(camera);
        // set camera as active
        SceneRenderer.getInstance().getWorld().setActiveCamera(camera);
        return true;
    }

    private void beginAnimation(int id) {
        // The live suspension and light fader are held while the clip drives the scene; resetView
        // resumes both.
        suspensionRig.reset();
        lightFader.stop();
        // find the animation controller among world objects
        entryAnim = (AnimationController) SceneRenderer.getInstance().getWorld().find(id);
        if (entryAnim == null) return;
        // set animation position and keep it always active
        int elapsed = GameTimer.getInstance().elapsedMillis();
        // Sequence time 0 is pinned to the current elapsed millis, so the clip plays from its
        // start at this moment.
        entryAnim.setPosition(0.0f, elapsed);
        entryAnim.setActiveInterval(0, 0);
        // setup the camera before the animation starts
        Camera camera = (Camera) SceneRenderer.getInstance().getWorld().find(844218644);
        if (camera != null) GraphicsUtil.setupCamera(camera);
        boolean success = activateCamera(844218644);
        if (!success) {
        }
    }

    private void resetView() {
        // deactivate the running animation
        if (entryAnim != null)
            entryAnim.setActiveInterval(-2, -1);
        entryAnim = null;
        suspensionRig.resume();
        lightFader.start();
        lightFader.setWeight(1.0f);
        resetFaders();
        // carry the current camera pose over to the default camera
        World world = SceneRenderer.getInstance().getWorld();
        ((Node) world.getActiveCamera()).getTransformTo(world, tmpTransform);

        // The default camera is activated only after the clip camera's world pose was captured, so
        // copying tmpTransform onto it keeps the view where the clip left it.
        activateCamera(1008201951);
        Camera activeCamera = world.getActiveCamera();
        Matrix3 rotation = new Matrix3();
        Vec3 position = new Vec3();
        Orientations.decompose(tmpTransform, rotation, position);
        Orientations.setTranslation(activeCamera, position);
        Orientations.setOrientationFromMatrix(activeCamera, rotation);

        // Lets the camera rig catch up to the new camera at the current tick.
        cameraRig.onEvent(Clock.getInstance().getTick());
    }

    public void beginPlay() {
        resetAll();
        // Clip 899287115 runs after a full reset; playIdle starts clip 584757032 without one.
        beginAnimation(899287115);
    }

    public void reset() {
        resetView();
        resetAll();
    }

    public void playIdle() {
        beginAnimation(584757032);
    }

    public void clearScene() {
        resetView();
        resetAll();
    }

    public void resetAll() {
        crashAnimator.stop();
        zoomControl.reset();
        mainFader.stop();
        subFader.stop();
        lightFader.stop();
        auxFader.stop();
        // Applies the master controller's pose once while all four players are stopped, so the
        // scene rests before the players restart.
        animateContent();
        mainFader.start();
        subFader.start();
        lightFader.start();
        auxFader.start();
        // With mainFader at zero speed and state left at 1 by resetFaders, update waits for the
        // velocity to rise before fading anything in.
        mainFader.setSpeed(0.0f);
        steeringAngle.setValue(0.0f);
        adjustIdle(0.0f);
        applyTimeScale(0.0f);
        resetFaders();
        lightFader.setWeight(1.0f);
    }

    public void finish() {
        // The overlay goes back under sceneRoot while active is still true; only then is active
        // cleared.
        detachOverlay();
        suspensionRig.pause();
        resetAll();
        cameraRig.updateCamera();
        active = false;
    }

    public void applyTimeScale(float scale) {
        // For example scale 0.5 gives about 0.114, and scale 0 in resetAll halts both controllers.
        float rate = scale / 4.3982296f;
        if (shutterAnim != null)
            shutterAnim.setSpeed(rate, this.speed);
        if (pullAnim != null)
            pullAnim.setSpeed(rate, this.speed);
    }

    // turns the steering input into a gradual change of the steering phase
    public void steer(float input) {
        // Steering input is only taken while not active.
        if (active) return;
        // no turning while speeding up
        if (mainFader.getSpeed() > 0.05) input = 0.0f;
        // scale the input to the steering phase
        float direction = input * 1.5f / 0.7853982f;
        // if same phase, do nothing
        if (direction == steeringAngle.getValue()) return;
        // Base step of about 0.191, scaled by sqrt(p(1-p)) below, so steps are small near 0 and 1
        // and largest, about 0.095, at p = 0.5.
        float speed = 0.6f / 3.1415927f;
        // a change of side first returns to the center
        if (direction * steeringAngle.getValue() < 0.0f) direction = 0.0f;
        // Works on magnitude; target_phase is only the sign of the side steered to, or of the
        // current side when heading back to center.
        float current_phase = Math.abs(steeringAngle.getValue());
        float target_phase = direction != 0.0f ? FastMath.sign(direction) : FastMath.sign(steeringAngle.getValue());
        // +1 moves away from the center, -1 towards it
        float motion_direction = Math.abs(direction) >= current_phase ? 1.0f : -1.0f;
        // Clamping keeps sqrt(p(1-p)) above zero so a phase of 0 still moves: from 0 with input
        // 0.5, direction ≈ 0.955 and p becomes 0.001 + 0.191·sqrt(0.000999) ≈ 0.007.
        current_phase = FastMath.clamp(0.001f, 0.999f, current_phase);

        current_phase = target_phase * (current_phase + (motion_direction * speed * (float) Math.sqrt(current_phase * (1.0f - current_phase))));
        // make sure motion does not pass the target
        if (target_phase * current_phase > target_phase * direction && motion_direction > 0.0f) {
            current_phase = direction;
        } else if (target_phase * current_phase < target_phase * direction && motion_direction < 0.0f) {
            current_phase = direction;
        }

        steeringAngle.setValue(current_phase);
    }

    public void adjustIdle(float wait) {
    }

    // composed orientation of the overlay
    public void attachOverlay(Matrix3 m, Vec3 v) {
        // While active the camera rig follows the overlay's pose; attachContent covers the
        // inactive case.
        if (active) cameraRig.follow(m, v);
        Orientations.setTranslation(overlayGroup, v);
        Orientations.setOrientationFromMatrix(overlayGroup, m);
    }

    /**
     * Places the scene root at the given orientation and position.
     */
    public void attachContent(Matrix3 m, Vec3 v) {
        // work on copies of the input
        final Vec3 translation = new Vec3(v);
        final Matrix3 zero = new Matrix3(m);
        // The camera follows the scene root only while not active.
        if (!active) cameraRig.follow(zero, translation);
        // The suspension rig gets the pose before it is applied to sceneRoot.
        suspensionRig.applySuspension(zero, translation);
        // set scene root position and orientation
        Orientations.setTranslation(sceneRoot, translation);
        Orientations.setOrientationFromMatrix(sceneRoot, zero);
    }

    public void setTime(int t) {
        this.speed = t;
        // update runs first, so any state change it makes is seen by the fader updates later in
        // the same call.
        update(t);
        cameraRig.onEvent(t);
        effectsRig.drawSky(t);
        suspensionRig.setRate(t);
        zoomControl.update(t);
        mainFader.update(t);
        subFader.update(t);
        lightFader.update(t);
        auxFader.update(t);
    }

    // use preloaded world
    public boolean load() {
        World world = SceneRenderer.getInstance().getWorld();
        // Starts inactive, so until enter the camera follows the scene root.
        active = false;
        // load the scene in a world object
        Object3D assets = SceneRenderer.getInstance().loadWorld("Content-2");
        if (assets == null) return false;
        // mark overlay assets
        assets.setUserID(1);
        // These two are looked up in the loaded assets; the later lookups search the shared world.
        sceneRoot = (Group) assets.find(37402402);
        overlayGroup = (Group) assets.find(378521935);
        if (sceneRoot == null || overlayGroup == null) return false;
        // move the scene root into the shared world
        reparent(sceneRoot, world);
        cameraRig = new CameraController();
        Camera camera = (Camera) world.find(1008201951);
        if (camera == null) return false;
        cameraRig.setCamera(camera);
        if (!activateCamera(1008201951)) return false;
        effectsRig = new SkyRenderer();
        if (!effectsRig.initialize()) return false;
        shutterAnim = (AnimationController) world.find(152929541);
        pullAnim = (AnimationController) world.find(503535426);
        AnimationController steerLeft = (AnimationController) world.find(584623486);
        AnimationController steerRight = (AnimationController) world.find(962737752);
        sideAnim = (AnimationController) world.find(755497847);
        exitAnim = (AnimationController) world.find(499937392);
        AnimationController mainFaderAnim = (AnimationController) world.find(889308974);
        AnimationController zoomAnim = (AnimationController) world.find(952184594);
        // master animation controller
        mainAnim = (AnimationController) world.find(680471683);
        // Created here because enter, resetView and the overlay methods write into it.
        tmpTransform = new Transform();
        if (sceneRoot == null || overlayGroup == null || shutterAnim == null || pullAnim == null || mainAnim == null || tmpTransform == null)
            return false;
        if (!suspensionRig.attach(physics)) return false;
        if (!crashAnimator.start()) return false;
        // Both stay always active; their playback rate comes from applyTimeScale.
        shutterAnim.setActiveInterval(0, 0);
        pullAnim.setActiveInterval(0, 0);
        // zoomControl is driven by one controller and steeringAngle by a left and right pair, each
        // configured with a converted speed value.
        zoomControl.configure((int) Orientations.toKmh(160.0f), zoomAnim, null);
        steeringAngle.configure((int) Orientations.toKmh(50.0f), steerLeft, steerRight);
        mainFader.setAnimation(mainFaderAnim);
        // subFader drives steeringAngle instead of an animation controller.
        subFader.setListener(steeringAngle);
        lightFader.setAnimation(sideAnim);
        auxFader.setAnimation(exitAnim);
        steeringAngle.setEnabled(false);
        // start animation tracks
        mainFader.start();
        subFader.start();
        lightFader.start();
        auxFader.start();
        cameraRig.attach();
        effectsRig.onStart();

        // Leaves state at 1 with lightFader forward and the other three players reversed.
        resetFaders();
        return (true);
    }

    public void unload() {
        // detach the overlay group from its parent
        if (overlayGroup != null) {
            Group parent = (Group) ((Node) overlayGroup).getParent();
            if (parent != null) {
                parent.removeChild(overlayGroup);
            }
        }

        ((Group) SceneRenderer.getInstance().getWorld()).removeChild(sceneRoot);

        // Sky, camera, suspension and crash animator are shut down before their references are
        // cleared.
        effectsRig.onStop();

        cameraRig.detach();
        effectsRig.release();

        suspensionRig.detach();
        crashAnimator.release();

        sceneRoot = null;
        overlayGroup = null;

        cameraRig = null;
        effectsRig = null;

        shutterAnim = null;
        pullAnim = null;
        sideAnim = null;
        exitAnim = null;

        tmpTransform = null;
    }

    public void resetFaders() {
        // State 1: only lightFader plays forward.
        state = 1;
        mainFader.playReverse();
        subFader.playReverse();
        lightFader.playForward();
        auxFader.playReverse();
    }

    public void freezeAll() {
        freezeScene();
    }

    public void dismiss() {
        setIdleState();
    }

    public void animateContent() {
        // make the master controller active for a single update
        mainAnim.setActiveInterval(0, 0);
        // Needs load to have set mainAnim and sceneRoot.
        sceneRoot.animate(Clock.getInstance().getTick());
        // deactivate the master controller again
        mainAnim.setActiveInterval(-2, -1);
    }

    public void freezeScene() {
        // State 4: update drives zoomControl from the chassis slope while the four players are
        // stopped.
        state = 4;
        zoomControl.start();
        zoomControl.setValue(0.0f);
        mainFader.stop();
        subFader.stop();
        lightFader.stop();
        auxFader.stop();
        animateContent();
    }

    public void setIdleState() {
        zoomControl.reset();
        mainFader.start();
        subFader.start();
        lightFader.start();
        auxFader.start();
        fadeOut();
    }

    public void fadeOut() {
        // State 0: only subFader plays forward; update fades mainFader in above max_speed.
        state = 0;
        mainFader.playReverse();
        subFader.playForward();
        lightFader.playReverse();
        auxFader.playReverse();
    }

    public void setExitState() {
        // State 2: only auxFader plays forward; update leaves it once velocity reaches
        // center_speed.
        state = 2;
        mainFader.playReverse();
        subFader.playReverse();
        lightFader.playReverse();
        auxFader.playForward();
    }

    public void attachOverlayToRoot() {
        // attach overlay group to root
        Group root = SceneRenderer.getInstance().getWorld();
        // get the overlay transform relative to the root
        ((Node) overlayGroup).getTransformTo(root, tmpTransform);

        Matrix3 m = new Matrix3();
        Vec3 v = new Vec3(0.0f, 0.0f, 0.0f);
        // Splits the overlay's pose relative to the root into rotation m and translation v.
        Orientations.decompose(tmpTransform, m, v);

        // remove from the previous parent
        Group parent = (Group) ((Node) overlayGroup).getParent();
        if (parent != null) parent.removeChild(overlayGroup);

        // add the overlay group to the root
        root.addChild(overlayGroup);
        // Clearing the general transform leaves only the components attachOverlay sets, so the
        // overlay keeps the same pose under the root.
        tmpTransform.setIdentity();
        ((Transformable) overlayGroup).setTransform(tmpTransform);
        attachOverlay(m, v);
    }

    public void detachOverlay() {
        // already attached to the scene root
        if (((Node) overlayGroup).getParent() == sceneRoot) return;
        // Components and general transform are cleared so the overlay sits at sceneRoot's origin
        // after the move.
        Orientations.setTranslation(overlayGroup, Vec3.zero());
        Orientations.setOrientationFromMatrix(overlayGroup, Matrix3.identity());
        tmpTransform.setIdentity();
        ((Transformable) overlayGroup).setTransform(tmpTransform);

        Group parent = SceneRenderer.getInstance().getWorld();
        parent.removeChild(overlayGroup);
        sceneRoot.addChild(overlayGroup);
    }

    public void update(int t) {
        // Velocity projected onto chassis column 1; every state transition below compares against
        // it.
        float normal_velocity = Vec3.dot(physics.getBike().getVelocity(), physics.getBike().getChassis().getColumn(1));
        float max_speed = Orientations.toMetersPerSecond(15.0f);
        float reset_speed = Orientations.toMetersPerSecond(1.0f);
        // A negative threshold, so state 1 only moves to 2 when the velocity along the axis is
        // reversed.
        float center_speed = Orientations.toMetersPerSecond(-1.0f);
        switch (state) {
            case 0:
                // Dropping below reset_speed returns to state 1.
                if (normal_velocity < reset_speed) {
                    resetFaders();
                } else {
                    if (normal_velocity > max_speed) {
                        if (!mainFader.isForward()) mainFader.playForward();
                        // For example, a velocity past max_speed by half of the converted 40 and
                        // asin(m21) at half of 0.3926991 give weights 0.5 and 0.5, so mainFader
                        // speed 0.25 and subFader 0.75.
                        float uright_weight = FastMath.clamp(0.0f, 1.0f, (normal_velocity - max_speed) / Orientations.toMetersPerSecond(40.0f));
                        float uleft_weight = FastMath.clamp(0.0f, 1.0f, FastMath.asin(physics.getBike().getChassis().m21) / 0.3926991f);
                        mainFader.setSpeed(uleft_weight * uright_weight);
                        subFader.setSpeed(1.0f - mainFader.getSpeed());
                    } else if (mainFader.isForward()) mainFader.playReverse();
                }
                break;
            case 1:
                // State 1 moves to 2 below center_speed and to 0 at or above reset_speed; between
                // them it stays.
                if (normal_velocity < center_speed) setExitState();
                else if (normal_velocity >= reset_speed) fadeOut();
                break;
            case 2:
                if (normal_velocity >= center_speed) resetFaders();
                break;
            case 4:
                // Maps asin(m21) onto 0..1, e.g. 0.5236 / 1.0471976 ≈ 0.5; negative slopes clamp
                // to 0.
                float uphill = FastMath.clamp(0.0f, 1.0f, FastMath.asin(physics.getBike().getChassis().m21) / 1.0471976f);
                zoomControl.setValue(uphill);
                break;
        }
    }

}
