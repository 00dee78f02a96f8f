/*
 * Advances the physics controller in fixed 0.04-second steps on each Clock tick, moving elapsed
 * toward the wall time measured from startTick. start resets the counters, restarts the controller
 * and registers with Clock; stop unregisters and syncs the physics. After stepping, each tick
 * passes the raw time to the bike model and updates the scene stages.
 */
package unnamed;

/**
 * Fixed-step clock that drives PhysicsWorld from Clock ticks; elapsed and phystime are in
 * seconds.
 */
public class GameClock implements EventListener
{
    private static GameClock instance = new GameClock();
    public PhysicsWorld controller = new PhysicsWorld(this);
    public int startTick;
    public float elapsed;
    public boolean running = false;

    public static GameClock getInstance()
    {
        return instance;
    }

    public float getElapsed()
    {
        return elapsed;
    }

    public boolean start()
    {
        startTick = -1;
        elapsed = 0.0F;
        running = true;
        controller.restart();
        Clock.getInstance().addListener(this);
        return true;
    }

    public boolean stop()
    {
        Clock.getInstance().removeListener(this);
        controller.syncPhysics();
        running = false;
        return true;
    }

    public void pause()
    {
        controller.resetVehicle();
    }

    public void onEvent(int time)
    {
        if (running == false) {
            return;
        }

        float dt = 0.04F;

        // On the first tick, startTick is set to 40 ms earlier, so phystime is 0.04 and exactly
        // one step runs.
        if (elapsed == 0) {
            startTick = time - 40;
        }

        float phystime = (float)(time - startTick) / 1000;
        // Keeps elapsed at most 0.25 s behind. Example: elapsed 1.0 and phystime 2.0 make elapsed
        // 1.75, and the skipped time is never simulated.
        if (phystime > (float) elapsed + 0.25F) {
            elapsed = phystime - 0.25F;
        }

        // At most two fixed physics steps per frame
        int step = 2;
        while (elapsed < phystime && step-- != 0) {
            controller.stepWithTime(dt);
            elapsed += dt;
        }

        // Any gap still left after two steps is jumped over rather than simulated.
        if (elapsed < phystime) {
            elapsed = phystime;
        }

        controller.getBikeModel().setTime(time);
        SceneManager.getInstance().getStage().updateStages();
    }

    public PhysicsWorld getController()
    {
        return controller;
    }

    public boolean resume()
    {
        startTick = Clock.getInstance().getTick();
        elapsed = 0;
        if (controller.initialize() == false) {
            return false;
        }

        return true;
    }

    public void reset()
    {
        controller.finish();
    }
}
