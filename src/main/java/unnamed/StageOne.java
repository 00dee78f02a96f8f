package unnamed;

public class StageOne extends CountdownBanner {
    public StageOne() {
        // Same as StageTwo, except each integer argument is one lower.
        super(21, 22, 29, .5f);
    }
}
