package unnamed;

public class CountThreeBanner extends CountdownBanner {
    public CountThreeBanner() {
        // The "3" of the countdown, before CountTwoBanner's "2".
        super(20, 21, 28, .5f);
    }
}
