/*
 * Supplies two image buttons for subclasses. load fetches both images and places them along the
 * right edge of GameScreen's alternate area. activate registers each bounds rectangle, passed
 * through GraphicsUtil.rotateRect, with the input dispatcher, so a touch on either button becomes
 * a key press on GameScreen. deactivate unregisters both listeners.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Panel with two corner buttons. Their bounds are computed in load, so activate depends on
 * load having succeeded first.
 */
public abstract class ButtonPanel extends Panel {
  /**
   * The left button runs onLeft, which calls onKeyPressed(10); the right button calls onKeyPressed(9).
   */
  public PointListener leftListener = new PointListener() {
    private final ButtonPanel owner;

    {
      owner = ButtonPanel.this;
    }

    public void onPoint(int x, int y) {
      ButtonPanel.this.onLeft();
    }
  };
  public PointListener rightListener = new PointListener() {
    private final ButtonPanel owner;

    {
      owner = ButtonPanel.this;
    }

    public void onPoint(int x, int y) {
      owner.onRight();
    }
  };
  private Image leftImage;
  private Image rightImage;
  private Bounds leftBounds = new Bounds();
  private Bounds rightBounds = new Bounds();

  /**
   * Both buttons are right-aligned to the alternate area: the left one sits 10 pixels above the
   * area's bottom edge and the right one 10 pixels below its top. For instance, an area at y 0
   * with height 240 and a 40-pixel-high left image gives leftBounds.y = 0 + 240 - 40 - 10 = 190.
   */
  public boolean load() {
    this.leftImage = ImageBundle.getCurrent().getImage(42);
    if(this.leftImage == null) {
      return false;
    } else {
      this.rightImage = ImageBundle.getCurrent().getImage(41);
      if(this.rightImage == null) {
        return false;
      } else {
        Bounds area = new Bounds(GameScreen.getInstance().getAltArea());
        this.leftBounds.x = area.x + area.width - this.leftImage.getWidth();
        this.leftBounds.y = area.y + area.height - this.leftImage.getHeight() - 10;
        this.leftBounds.width = this.leftImage.getWidth();
        this.leftBounds.height = this.leftImage.getHeight();
        this.rightBounds.x = area.x + area.width - this.rightImage.getWidth();
        this.rightBounds.y = area.y + 10;
        this.rightBounds.width = this.rightImage.getWidth();
        this.rightBounds.height = this.rightImage.getHeight();
        return super.load();
      }
    }
  }

  /**
   * The rectangles handed to the dispatcher are the result of rotateRect, while drawing uses the
   * unrotated bounds. Bounds are read only here, so changes made after activation move the drawn
   * image but not the touch area.
   */
  public void activate() {
    super.activate();
    InputDispatcher.getInstance().register(GraphicsUtil.rotateRect(this.getLeftBounds()), this.leftListener);
    InputDispatcher.getInstance().register(GraphicsUtil.rotateRect(this.getRightBounds()), this.rightListener);
  }

  public void deactivate() {
    InputDispatcher.getInstance().unregister(this.leftListener);
    InputDispatcher.getInstance().unregister(this.rightListener);
    super.deactivate();
  }

  public void paint() {
    this.drawLeft();
    this.drawRight();
  }

  public void drawLeft() {
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.leftImage, this.getLeftBounds().x, this.getLeftBounds().y, 20);
  }

  public void drawRight() {
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.rightImage, this.getRightBounds().x, this.getRightBounds().y, 20);
  }

  public void onLeft() {
    GameScreen.getInstance().onKeyPressed(10);
  }

  public void onRight() {
    GameScreen.getInstance().onKeyPressed(9);
  }

  /**
   * Returns the field itself, so a caller that changes it moves where the button is drawn.
   */
  public Bounds getLeftBounds() {
    return this.leftBounds;
  }

  public Bounds getRightBounds() {
    return this.rightBounds;
  }
}
