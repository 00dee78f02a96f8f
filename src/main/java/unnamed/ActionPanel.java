/*
 * Draws the in-game HUD frame for a fixed set of screen states. load fetches a bitmap font and ten
 * images, activate starts the game and subscribes to the scene renderer's frame callbacks, and
 * each frame update repaints the status strip, title and surrounding frame pieces. Every position
 * is recomputed on each draw from GameScreen's active area and the loaded images' sizes, so load
 * must succeed before activate or paint. deactivate undoes activate in reverse order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActionPanel extends Panel implements FrameListener {
  private Image frameIcon;
  private Image statusIcon;
  private Image titleIcon;
  private Image bottomLeftIcon;
  private Image topRightIcon;
  private Image bottomRightIcon;
  private Image bottomIcon;
  private Image rightIcon;
  private Image labelIcon;
  private Image topIcon;
  private ImageFont font;

  public ActionPanel() {}

  /**
   * True for exactly fifteen state ids; handlesState reports the same list, so a state added here
   * is also claimed by this panel.
   */
  public static boolean isActionState(int state) {
    return (state == 14) || (state == 15) || (state == 20) || (state == 21) || (state == 22) || (state == 23) || (state == 26) || (state == 24) || (state == 25) || (state == 28) || (state == 27) || (state == 30) || (state == 31) || (state == 29) || (state == 39);
  }

  public boolean handlesState(int state) {
    return isActionState(state);
  }

  public boolean canLeave() {
    return false;
  }

  /**
   * Loads in a fixed order and returns false at the first resource that fails, leaving later
   * fields unset. super.load() runs only when all ten images were found, so a false result means
   * the base panel was not loaded either.
   */
  public boolean load() {
    this.font = new BitmapFont(40, 6);
    if(this.font == null) {
      return false;
    } else if(!this.font.load()) {
      return false;
    } else {
      this.frameIcon = ImageBundle.getCurrent().getImage(13);
      if(this.frameIcon == null) {
        return false;
      } else {
        this.statusIcon = ImageBundle.getCurrent().getImage(14);
        if(this.statusIcon == null) {
          return false;
        } else {
          this.titleIcon = ImageBundle.getCurrent().getImage(18);
          if(this.titleIcon == null) {
            return false;
          } else {
            this.bottomLeftIcon = ImageBundle.getCurrent().getImage(16);
            if(this.bottomLeftIcon == null) {
              return false;
            } else {
              this.topRightIcon = ImageBundle.getCurrent().getImage(20);
              if(this.topRightIcon == null) {
                return false;
              } else {
                this.bottomRightIcon = ImageBundle.getCurrent().getImage(26);
                if(this.bottomRightIcon == null) {
                  return false;
                } else {
                  this.bottomIcon = ImageBundle.getCurrent().getImage(15);
                  if(this.bottomIcon == null) {
                    return false;
                  } else {
                    this.rightIcon = ImageBundle.getCurrent().getImage(22);
                    if(this.rightIcon == null) {
                      return false;
                    } else {
                      this.labelIcon = ImageBundle.getCurrent().getImage(17);
                      if(this.labelIcon == null) {
                        return false;
                      } else {
                        this.topIcon = ImageBundle.getCurrent().getImage(19);
                        if(this.topIcon == null) {
                          return false;
                        } else {
                          return super.load();
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The game is started and the status strip drawn once before the panel joins the renderer's
   * listeners, so the first onFrameUpdate already runs against a started game.
   */
  public void activate() {
    super.activate();
    MainCanvas.getInstance().startGame();
    this.drawStatus();
    SceneRenderer.getInstance().addListener(this);
  }

  /**
   * Unsubscribing first stops frame repaints before the game is stopped.
   */
  public void deactivate() {
    SceneRenderer.getInstance().removeListener(this);
    MainCanvas.getInstance().stopGame();
    super.deactivate();
  }

  /**
   * Status goes first and the frame pieces after, so the frame images are painted over the status
   * strip where they overlap.
   */
  public void paint() {
    this.drawStatus();
    this.drawActions();
  }

  public void onFrameStart(int time) {
  }

  /**
   * Repaints the whole HUD on every rendered frame; the time argument is not used.
   */
  public void onFrameUpdate(int time) {
    this.paint();
  }

  public void onFrameEnd(int time) {
  }

  /**
   * The status image sits just right of the frame image, flush with the active area's bottom edge.
   * The level label shows getLevelIndex() / 2 + 1, so indices 0 and 1 both print 1 and index 4
   * prints 3. It sits 180 pixels in from the area's left, with its bottom 7 pixels above the
   * area's bottom.
   */
  private void drawStatus() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    Graphics gfx = MainCanvas.getInstance().getGraphics();
    GraphicsUtil.drawImage(gfx, this.statusIcon, area.x + this.frameIcon.getWidth(), area.y + area.height - this.statusIcon.getHeight(), 20);
    this.drawTitle();
    this.font.drawString(gfx, Integer.toString(Leaderboard.getInstance().getLevelIndex() / 2 + 1), area.x + 180, area.y + area.height - this.font.getHeight() - 7, 20);
  }

  /**
   * Lower pieces are stacked on the status strip: their y is the area bottom minus the status
   * height minus their own height. With the normal area (y 72, height 171), a 20-pixel status
   * image and a 30-pixel bottom-right image, that piece lands at y = 72 + 171 - 20 - 30 = 193. The
   * top and right pieces start just below the title image's height.
   */
  private void drawActions() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    Graphics gfx = MainCanvas.getInstance().getGraphics();
    int anchor = 20;
    this.drawBottomLeft();
    this.drawTop();
    this.drawFrame();
    GraphicsUtil.drawImage(gfx, this.bottomRightIcon, area.x + area.width - this.bottomRightIcon.getWidth(), area.y + area.height - this.statusIcon.getHeight() - this.bottomRightIcon.getHeight(), anchor);
    GraphicsUtil.drawImage(gfx, this.bottomIcon, area.x + this.frameIcon.getWidth() + 23, area.y + area.height - this.statusIcon.getHeight() - this.bottomIcon.getHeight(), anchor);
    GraphicsUtil.drawImage(gfx, this.rightIcon, area.x + area.width - this.bottomRightIcon.getWidth() - this.rightIcon.getWidth(), area.y + this.titleIcon.getHeight(), anchor);
    GraphicsUtil.drawImage(gfx, this.labelIcon, area.x + this.bottomLeftIcon.getWidth(), area.y + area.height - this.frameIcon.getHeight() - this.labelIcon.getHeight(), anchor);
    GraphicsUtil.drawImage(gfx, this.topIcon, area.x + area.width - this.topIcon.getWidth() - 71, area.y + this.titleIcon.getHeight(), anchor);
  }

  /**
   * Anchored at the active area's bottom-left corner, reading the area afresh so it follows
   * whichever rectangle is active.
   */
  public void drawFrame() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.frameIcon, area.x, area.y + area.height - this.frameIcon.getHeight(), 20);
  }

  public void drawTop() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.topRightIcon, area.x + area.width - this.topRightIcon.getWidth(), area.y, 20);
  }

  public void drawBottomLeft() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.bottomLeftIcon, area.x, area.y + area.height - this.statusIcon.getHeight() - this.bottomLeftIcon.getHeight(), 20);
  }

  public void drawTitle() {
    Bounds area = GameScreen.getInstance().getActiveArea();
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.titleIcon, area.x, area.y, 20);
  }

}
