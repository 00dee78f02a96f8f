/*
 * While subscribed to the scene renderer, it draws a centred, localized text over a bar of tiled
 * images with end caps each frame. It then compares elapsed seconds against delay to switch the
 * game screen. The start time is taken in activate, so the countdown restarts on every activation.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Banner shown for `delay` seconds. After that it resets the game screen to `nextState`. It claims
 * only the key equal to its id.
 */
public class CountdownBanner extends Panel implements FrameListener {
  public int id;
  public int nextState;
  public int textId;
  /**
   * Seconds, compared against the elapsed frame time in milliseconds divided by 1000.
   */
  public float delay;
  public float startTime;
  public Image leftCap;
  public Image middleTile;
  public Image rightCap;
  public Font font;

  public CountdownBanner(int id, int nextState, int textId, float delay) {
    this.id = id;
    this.nextState = nextState;
    this.textId = textId;
    this.delay = delay;
  }

  public boolean handlesState(int state) {
    return state == this.id;
  }

  public boolean load() {
    this.leftCap = ImageBundle.getCurrent().getImage(29);
    if(this.leftCap == null) {
      return false;
    } else {
      this.rightCap = ImageBundle.getCurrent().getImage(30);
      if(this.rightCap == null) {
        return false;
      } else {
        this.middleTile = ImageBundle.getCurrent().getImage(31);
        if(this.middleTile == null) {
          return false;
        } else {
          // lcdui system face, bold style, medium size.
          this.font = Font.getFont(0, 1, 0);
          return super.load();
        }
      }
    }
  }

  public void activate() {
    SceneRenderer.getInstance().addListener(this);
    // Start time in seconds. onFrameUpdate compares it with the tick divided by 1000, so the tick must be
    // milliseconds on the same clock.
    this.startTime = Clock.getInstance().getTick() / 1000.0F;
    super.activate();
  }

  public void deactivate() {
    super.deactivate();
    SceneRenderer.getInstance().removeListener(this);
  }

  /**
   * Asking whether the banner can pause instead jumps straight to nextState, and the answer is
   * false.
   */
  public boolean isPausable() {
    GameScreen.getInstance().resetTo(this.nextState);
    return false;
  }

  public void onFrameStart(int time) {
  }

  /**
   * Tiles are centred on the text: tileCount = 1 + textWidth / tileWidth. A 50-pixel text with
   * 16-pixel tiles gives 1 + 3 = 4 tiles, 64 pixels wide, starting 32 pixels left of the text
   * centre. The caps sit just outside the first and last tile, and the bar is vertically centred
   * on the text.
   */
  public void onFrameUpdate(int time) {
    Graphics gfx = MainCanvas.getInstance().getGraphics();
    String text = StringBundle.getCurrent().getString(this.textId);
    int textWidth = this.font.stringWidth(text);
    int textHeight = this.font.getHeight();
    Bounds area = GameScreen.getInstance().getActiveArea();
    int textX = area.x + area.width / 2 - textWidth / 2;
    int textY = area.y + area.height / 4 - textHeight / 2;
    int tileInset = textX + textWidth / 2;
    int tileCount = 1 + textWidth / this.middleTile.getWidth();
    tileInset = tileInset - tileCount * this.middleTile.getWidth() / 2;
    int barY = textY + textHeight / 2 - this.middleTile.getHeight() / 2;

    for(int i = 0; i < tileCount; ++i) {
      GraphicsUtil.drawImage(gfx, this.middleTile, tileInset + i * this.middleTile.getWidth(), barY, 20);
    }

    GraphicsUtil.drawImage(gfx, this.leftCap, tileInset - this.leftCap.getWidth(), barY, 20);
    GraphicsUtil.drawImage(gfx, this.rightCap, tileInset + this.middleTile.getWidth() * tileCount, barY, 20);
    gfx.setFont(this.font);
    // Black first, then white one pixel higher, giving the text a drop shadow.
    gfx.setColor(0, 0, 0);
    GraphicsUtil.drawText(gfx, StringBundle.getCurrent().getString(this.textId), textX, textY, 20);
    gfx.setColor(255, 255, 255);
    GraphicsUtil.drawText(gfx, StringBundle.getCurrent().getString(this.textId), textX, textY - 1, 20);
    // Started at tick 2000 with delay 1.5, the reset happens on the first frame whose time is 3500
    // or more. The check repeats on every frame while the banner stays subscribed.
    if(time / 1000.0F - this.startTime >= this.delay) {
      GameScreen.getInstance().resetTo(this.nextState);
    }

  }

  public void onFrameEnd(int time) {
  }
}
