package unnamed;

/**
 * Callbacks at the start, middle and end of each rendered frame, with the frame time.
 */
public interface FrameListener {
	public void onFrameUpdate(int time);
	public void onFrameStart(int time);
	public void onFrameEnd(int time);
}
