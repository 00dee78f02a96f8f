package unnamed;

public class ScoreScreen extends Screen {
    public ScoreScreen() {}

    /**
     * Game mode 1 records nothing. In any other mode the total score is inserted into the leaderboard
     * and the level index zeroed, before the total is shown.
     */
    public void activate() {
        Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
        if (Leaderboard.getInstance().getGameMode() != 1) {
            Leaderboard.getInstance().insertScore(Leaderboard.getInstance().getTotalScore());
            Leaderboard.getInstance().setLevelIndex(0);
        }
        super.setBounds(bounds);

        setReplacement("totalScore", String.valueOf(Leaderboard.getInstance().getTotalScore()));
        setText(StringBundle.getCurrent().getString(15));
        super.activate();
    }

    public boolean handlesState(int state) {
        return state == 17;
    }

    /**
     * Both pause and close requests advance to screen 1 instead, and still return false. Off game
     * mode 1, screen 6 is pushed on top.
     */
    public boolean isPausable() {
        advanceLevel();
        return false;
    }

    public boolean canClose() {
        advanceLevel();
        return false;
    }

    private void advanceLevel() {
        GameScreen.getInstance().resetTo(1);
        if (Leaderboard.getInstance().getGameMode() != 1)
            GameScreen.getInstance().pushState(6);
    }
}
