/*
 * Counts crashes reported by the physics controller and, once three seconds of game time have
 * passed after the latest crash while the screen is in state 15, moves the screen to a follow-up
 * state. activate clears the counters and registers with the controller, which delivers onCrash,
 * and with Clock, which delivers onEvent ticks; deactivate removes both. On bonus levels the next
 * state depends on the number of falls, and on other levels state 30 is pushed on top of the
 * current state.
 */
package unnamed;

public class FallBonusEvent extends Panel
    implements CrashListener, EventListener
{
    /**
     * Set by onCrash and cleared by onEvent once the three-second delay has run out.
     */
    public boolean triggered;
    /**
     * GameClock elapsed seconds at the most recent crash.
     */
    public float triggerTime;
    /**
     * Counts crashes since the last activate and is only reset there.
     */
    public int fallCount;

    public boolean handlesState(int state)
    {
        return ActionPanel.isActionState(state);
    }

    /**
     * While this panel is active, StateScreen.isReady returns false, so onStateChanged is held
     * back.
     */
    public boolean canLeave()
    {
        return false;
    }

    public void activate()
    {
        triggerTime = 0F;
        triggered = false;
        fallCount = 0;
        GameClock.getInstance().getController().addListener(this);
        Clock.getInstance().addListener(this);
        super.activate();
    }

    public void deactivate()
    {
        super.deactivate();
        Clock.getInstance().removeListener(this);
        GameClock.getInstance().getController().removeListener(this);
    }

    /**
     * Each new crash restarts the delay, so crashes in quick succession push the transition back.
     */
    public void onCrash(PhysicsWorld vc)
    {
        triggered = true;
        triggerTime = GameClock.getInstance().getElapsed();
        ++fallCount;
    }

    public int getFallCount()
    {
        return fallCount;
    }

    public void onEvent(int time)
    {
        if (triggered == false || GameScreen.getInstance().currentState()
                                  != 15) {
            return;
        }

        // Example: a crash at elapsed 10.0 leads to the transition on the first tick where elapsed
        // is 13.0 or more.
        if (GameClock.getInstance().getElapsed() - triggerTime >= 3F) {
            triggered = false;
            if (LevelBonusTable.getInstance().isBonusLevel(
                Leaderboard.getInstance().getLevelIndex()) == true) {
                // fallCount is at least 1 here, because only onCrash sets triggered. One fall
                // gives 2 and state 26, two falls give 1 and state 25, and three or more fall into
                // default.
                switch (3 - fallCount) {
                case 1:
                    GameScreen.getInstance().resetTo(25);
                    break;

                case 2:
                    GameScreen.getInstance().resetTo(26);
                    break;

                default:
                    if (Leaderboard.getInstance().getLevelIndex() == 0) {
                        GameScreen.getInstance().resetTo(16);
                    }
                    else {
                        GameScreen.getInstance().resetTo(34);
                    }
                    break;
                }
            }
            else {
                // pushState keeps the current state underneath, whereas the resetTo calls above
                // clear the stack.
                GameScreen.getInstance().pushState(30);
            }
        }

    }
}
