/*
 * Base for screens that leave after a set number of timer ticks, or sooner on a pause or close
 * request when skippable. activate records the start tick and subscribes to renderer frames; each
 * frame update calls advance, which pops this screen when nextScreen is -1 or resets the stack to
 * it.
 */
package unnamed;

public abstract class TimedScreen extends Panel implements FrameListener {
    private int startTime;
    private int displayTicks;
    private int nextScreen;
    private boolean skipReady;
    private boolean skippable;

    public TimedScreen(int duration, int nextScreen, boolean skippable) {
        // The tick count is duration passed through Orientations.toKmh, truncated to int.
        displayTicks = (int) Orientations.toKmh(duration);
        this.skippable = skippable;
        this.nextScreen = nextScreen;
    }

    public abstract boolean handlesState(int state);

    public abstract void setup();

    public abstract void teardown();

    public void advance() {
        // Starting at tick 100 with displayTicks 50, the switch comes on the first update at tick
        // 150 or later.
        if (skipReady || GameTimer.getInstance().getTick() - startTime >= displayTicks) {
            if (nextScreen == -1) {
                GameScreen.getInstance().popState();
            } else {
                GameScreen.getInstance().resetTo(nextScreen);
            }
        }

        NoOp.run();
    }

    public void activate() {
        super.activate();
        startTime = GameTimer.getInstance().getTick();
        skipReady = false;
        setup();
        SceneRenderer.getInstance().addListener(this);
    }

    public void deactivate() {
        SceneRenderer.getInstance().removeListener(this);
        teardown();
        super.deactivate();
    }

    public void onFrameStart(int time) {}

    public void onFrameUpdate(int time) {
        advance();
    }

    public void onFrameEnd(int time) {}

    public void enableSkip() {
        if (skippable) {
            skipReady = true;
        }
    }

    /**
     * Both requests only set skip when skippable and return false; the screen then leaves on the
     * next frame update.
     */
    public boolean canClose() {
        enableSkip();
        return false;
    }

    public boolean isPausable() {
        enableSkip();
        return false;
    }
}
