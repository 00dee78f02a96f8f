package unnamed;

public class StageTwo extends CountdownBanner {
    public StageTwo() {
        // Each integer argument is one above StageOne's; the float is the same.
        super(22, 23, 30, .5f);
    }
}
