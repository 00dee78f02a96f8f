package unnamed;

public class PlayMenu extends ActiveEntity {
  public boolean handlesState(int state) {
    if(state == 3) {
      return true;
    }
    return false;
  }

  public void activate() {
    // Game mode is reset to 0 on every activation, before the options are built.
    Leaderboard.getInstance().setGameMode(0);
    
    // Item 6 appears only with a nonzero level index, and item 7 only once the instant game is
    // unlocked. Items 5 and 57 always appear.
    if(Leaderboard.getInstance().getLevelIndex() != 0) {
      addItem(6);
    }
    addItem(5);
    if(Leaderboard.getInstance().isInstantGameUnlocked()) {
      addItem(7);
    }
    addItem(57);
    super.activate();
  }

  public void deactivate() {
    clearItems();
    super.deactivate();
  }

  public void onItemChosen(int item) {
    DebugLog.getInstance().print("default", item);
    switch(item) {
    case 5: {
      Leaderboard.getInstance().setGameMode(0);
      // Starting over stores 3 lives and zeroes the total score and level index; item 6 keeps them.
      Leaderboard.getInstance().setLivesLeft(3);
      Leaderboard.getInstance().setTotalScore(0);
      Leaderboard.getInstance().setLevelIndex(0);
      GameScreen.getInstance().resetTo(19);
      break;
    }
    case 6: {
      Leaderboard.getInstance().setGameMode(0);
      GameScreen.getInstance().resetTo(19);
      break;
    }
    case 7: {
      saveSelection();
      
      Leaderboard.getInstance().setGameMode(1);
      GameScreen.getInstance().pushState(35);
      break;
    }
    case 57: {
      GameScreen.getInstance().resetTo(1);
      break;
    }
    }
  }
}
