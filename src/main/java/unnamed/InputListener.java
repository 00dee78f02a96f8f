package unnamed;

/**
 * Callbacks for ticks, key codes and pointer events, all passed as ints.
 */
public interface InputListener {
	public void onTick(int time);
	public void onKey(int keyCode);
	public void onPointer(int type);
}
