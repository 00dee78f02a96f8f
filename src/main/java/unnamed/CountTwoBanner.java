package unnamed;

public class CountTwoBanner extends CountdownBanner {
    public CountTwoBanner() {
        // Same as CountOneBanner, except each integer argument is one lower.
        super(21, 22, 29, .5f);
    }
}
