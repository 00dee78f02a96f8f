package unnamed;

public class ScoreScreen extends Screen {
    public ScoreScreen() {}

    /**
     * Level 1 records nothing. On any other level the plays count is inserted into the leaderboard
     * and the score zeroed, before the total is shown.
     */
    public void activate() {
        Bounds bounds = new Bounds(GameScreen.getInstance().getActiveArea());
        if (Leaderboard.getInstance().getLevel() != 1) {
            Leaderboard.getInstance().insertScore(Leaderboard.getInstance().getPlays());
            Leaderboard.getInstance().setScore(0);
        }
        super.setBounds(bounds);

        setReplacement("totalScore", String.valueOf(Leaderboard.getInstance().getPlays()));
        setText(StringBundle.getCurrent().getString(15));
        super.activate();
    }

    public boolean handlesState(int state) {
        return state == 17;
    }

    /**
     * Both pause and close requests advance to screen 1 instead, and still return false. Off level
     * 1, screen 6 is pushed on top.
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
        if (Leaderboard.getInstance().getLevel() != 1)
            GameScreen.getInstance().pushState(6);
    }
}
