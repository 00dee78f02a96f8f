package unnamed;

import javax.microedition.lcdui.Image;

public abstract class ImageBundle {
	/**
	 * The current bundle is stored in GameConfig as its imageBundle, not here.
	 */
	public static ImageBundle getCurrent() {
		return GameConfig.getInstance().getImageBundle();
	}
	
	public static void setCurrent(ImageBundle ib) {
		GameConfig.getInstance().setImageBundle(ib);
	}
	
	public abstract Image getImage(int id);
	
	public abstract void unloadImage(int id);
}
