package unnamed;

public class CountOneBanner extends CountdownBanner {
    public CountOneBanner() {
        // Each integer argument is one above CountTwoBanner's; the float is the same.
        super(22, 23, 30, .5f);
    }
}
