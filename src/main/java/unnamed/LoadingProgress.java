/*
 * Singleton loading timeline whose easeAt weights each loading step: 0.1 for step 0, 0.25 for
 * steps 1 and 2, 0.4 for step 3 (together 1), and 0 for any other step.
 */
package unnamed;

public class LoadingProgress extends Timeline {
    private static LoadingProgress instance = new LoadingProgress();

    private LoadingProgress() {}

    public static LoadingProgress getInstance() {
        return instance;
    }

    public float easeAt(int step) {
        switch (step) {
            case 0: return 0.1F;
            case 1: return 0.25F;
            case 2: return 0.25F;
            case 3: return 0.4F;
            default: return 0.0F;
        }
    }
}
