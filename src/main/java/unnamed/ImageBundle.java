package unnamed;

import javax.microedition.lcdui.Image;

public abstract class ImageBundle {
	/**
	 * The current bundle is stored in GameConfig as its session, not here.
	 */
	public static ImageBundle getCurrent() {
		return GameConfig.getInstance().getSession();
	}
	
	public static void setCurrent(ImageBundle ib) {
		GameConfig.getInstance().setSession(ib);
	}
	
	public abstract Image getImage(int id);
	
	public abstract void unloadImage(int id);
}
