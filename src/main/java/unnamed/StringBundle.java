package unnamed;

public abstract class StringBundle {
	/**
	 * The current bundle is stored in GameConfig as its profile, not here.
	 */
	public static StringBundle getCurrent() {
		return GameConfig.getInstance().getProfile();
	}
	
	public static void setCurrent(StringBundle sb) {
		GameConfig.getInstance().setProfile(sb);
	}
	
	public abstract String getString(int id);
}
