/*
 * Shows a speed gauge during state 15. load registers the scene with SceneManager, which delivers
 * trigger events; activate places the gauge and registers with SceneRenderer for frame callbacks.
 * A trigger with id 1 shows the gauge and picks its range from the event scale, and id 2 hides it.
 * On each frame update the bike's forward speed is read from the physics world and drawn, unless
 * the bike has crashed. deactivate and unload undo the two registrations.
 */
package unnamed;

public class StageScene
    extends Panel
    implements TriggerListener, FrameListener
{
    /**
     * Created once in the constructor and reused across every activation.
     */
    public GaugeRenderer indicator;
    /**
     * Last scale received from an id 1 trigger.
     */
    public float power;

    public StageScene()
    {
        indicator = new GaugeRenderer();
    }

    public boolean handlesState(int state) { return state == 15; }
    public boolean load()
    {
        super.load();
        // Registers with SceneManager, which unload undoes, and hides the gauge.
        SceneManager.getInstance().addListener(this);
        indicator.disable();
        return true;
    }

    public void unload() { SceneManager.getInstance().removeListener(this); super.unload(); }
    public void activate()
    {
        // Works on a copy of the active area: x moves 5 to the right, then a fixed 11 by 29 box is
        // placed at y 167 whatever the area's height.
        Bounds b = new Bounds(GameScreen.getInstance().getActiveArea());
        b.x += 5;
        b.width = 11;
        b.y = 167;
        b.height = 29;
        indicator.setBounds(b);

        super.activate();
        // Registered only after the bounds are set, so frame updates never render into a stale
        // box.
        SceneRenderer.getInstance().addListener(this);
    }

    public void deactivate()
    {
        indicator.disable();
        SceneRenderer.getInstance().removeListener(this);
        super.deactivate();
    }

    public void refreshIndicator()
    {
        PhysicsWorld world = GameClock.getInstance().getController();
        // Once crashed the gauge stays hidden and no speed is read.
        if(world.isCrashed())
        {
            indicator.disable();
            return;
        }

        // Speed along the body's forward axis, clamped for display
        float kmh = PhysicsWorld.toKmh(Vec3.dot(world.getBike().getVelocity(), world.getBike().getChassis().getColumn(1)));
        // The cast truncates, so 37.8 km/h shows 37; reversing gives a negative value that clamps
        // to 0, and anything above 999 shows 999.
        int i = (int)kmh;
        indicator.render(FastMath.clamp(0, 999, i));
    }

    // Input Processing Logic

    public void onFrameStart(int time)
    {
    }

    public void onTrigger(Pose event)
    {
        // Triggers with any other id are ignored.
        if(event.getId() == 1)
        {
            indicator.enable();
            setPower(event.getScale());
        }
        else if(event.getId() == 2)
            indicator.disable();
    }

    public void onFrameEnd(int time) {}

    public void setPower(float value)
    {
        power = value;

        // Pick the gauge range for the current power band
        int weightClass = 0;
        // For example, power 12 gives class 1 and range 63 to 71; power 32 or more gives class 4;
        // negative power falls into class 0.
        if(power < 9)   weightClass = 0;
        else if(power < 13)  weightClass = 1;
        else if(power < 23) weightClass = 2;
        else if(power < 32) weightClass = 3;
        else weightClass = 4;

        // The local class and its array are rebuilt on every call; index weightClass is always 0
        // to 4, within the five entries.
        class Offset { public float x, y; public Offset(float x, float y) { this.x = x; this.y = y; } }
        Offset[] offsets = new Offset[] {
            new Offset(45, 64),
            new Offset(63, 71),
            new Offset(74, 88),
            new Offset(90, 98),
            new Offset(102, 110),
        };

        indicator.setRange(offsets[weightClass].x, offsets[weightClass].y);
    }

    public void onFrameUpdate(int time) { refreshIndicator(); }
}
