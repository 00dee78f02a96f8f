package unnamed;

public class ResetScene extends CountdownBanner {
    public ResetScene() {
        // The "3" of the countdown, before StageOne's "2".
        super(20, 21, 28, .5f);
    }
}
