package unnamed;

/**
 * <p>Interface for reporting the progress of some action.</p>
 */
public interface ProgressListener
{
  /**
   * Invoked every time the underlying action has progressed.
   *
   * @param currentProgress Progress between 0 and 1.
   */
  public void onProgress(float currentProgress);
}
