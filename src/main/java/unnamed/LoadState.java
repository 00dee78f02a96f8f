/*
 * Panel that loads the current level on activation, returning to state 1 if loading fails, and
 * unloads the level on deactivation. The first canClose or isPausable query after a successful
 * load switches to state 14.
 */
package unnamed;

public class LoadState extends Panel {
  private boolean loaded, finished;

  public boolean handlesState(int state) {
    return state == 13 ||
      ActionPanel.isActionState(state);
  }


  public void activate() {
    // Both flags are cleared before loading so each activation can switch to state 14 once.
    loaded = false;
    finished = false;

    super.activate();

    DebugLog.getInstance().print("default", "BEFORE ACTIVATE");

    int level = Leaderboard.getInstance().getLevelIndex();
    DebugLog.getInstance().print("default", "BEFORE LOAD");
    LoadingProgress.getInstance().reset();
    boolean success = MainCanvas.getInstance().loadLevel(level);

    if(!success) {
      DebugLog.getInstance().print("default", "LOAD FAULT");
      GameScreen.getInstance().resetTo(1);
    } else {
      DebugLog.getInstance().print("default", "LOAD SUCCESSFULLY");
      loaded = true;
    }

    // Runs after both success and failure, so input is stopped and the progress indicator
    // completed either way.
    InputDispatcher.getInstance().stopAll();
    LoadingProgress.getInstance().complete();
  }

  public void deactivate() {
    MainCanvas.getInstance().unloadLevel();

    super.deactivate();
  }

  public boolean canClose() {
    notifyLoaded();
    return true;
  }

  public boolean isPausable() {
    notifyLoaded();
    return true;
  }

  // moves on only once, and only after a successful load
  private void notifyLoaded() {
    if(loaded && !finished) {
      finished = true;
      GameScreen.getInstance().resetTo(14);
    }
  }
}
