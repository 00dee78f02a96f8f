package unnamed;

public abstract class StringBundle {
	/**
	 * The current bundle is stored in GameConfig as its stringBundle, not here.
	 */
	public static StringBundle getCurrent() {
		return GameConfig.getInstance().getStringBundle();
	}
	
	public static void setCurrent(StringBundle sb) {
		GameConfig.getInstance().setStringBundle(sb);
	}
	
	public abstract String getString(int id);
}
