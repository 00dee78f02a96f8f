/*
 * Singleton top-level state screen that owns every panel, menu and HUD element. The constructor
 * registers them in a fixed order while reporting loading progress. load fills in the two screen
 * rectangles before delegating to the base load, and afterLoad advances the progress fraction one
 * step per call. Panels ask for getActiveArea, which is the fixed 312×171 playfield at (4, 72)
 * once isReady is true and the full clip area otherwise. The stunt meter, countdown and fall
 * counter are also kept in fields for direct access.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends StateScreen {
  public Image background2;
  public Bounds normalArea = new Bounds();
  public Bounds altArea = new Bounds();
  public StuntMeter stuntMeter;
  public CountdownScreen countdown;
  public FallBonusEvent fallCounter;
  private static GameScreen instance = null;
  private ActionPanel actionPanel;
  private int loadStep = 0;

  /**
   * Progress goes from 0.1 to 0.9 between groups of components, inside a loading stage pushed at
   * the start and popped at the end.
   */
  public GameScreen() {
    LoadingProgress.getInstance().push(1);
    this.addComponent(new ControlHelper());
    this.addComponent(new MusicManager());
    this.addComponent(new PlayMenu());
    LoadingProgress.getInstance().update(0.1F);
    this.addComponent(new MainMenu());
    this.addComponent(new CreditsScreen());
    this.addComponent(new AboutScreen());
    this.addComponent(new LevelScreen());
    this.addComponent(new ProgressScreen());
    LoadingProgress.getInstance().update(0.2F);
    this.addComponent(this.actionPanel = new ActionPanel());
    LoadingProgress.getInstance().update(0.3F);
    this.addComponent(new OptionsScreen());
    this.addComponent(new LoadState());
    this.addComponent(new KeyInputScreen());
    this.addComponent(new MotionScene());
    this.addComponent(new StageScene());
    LoadingProgress.getInstance().update(0.4F);
    this.addComponent(new SpeedDisplay());
    this.addComponent(this.countdown = new CountdownScreen());
    this.addComponent(this.stuntMeter = new StuntMeter());
    this.addComponent(new LivesHud());
    LoadingProgress.getInstance().update(0.5F);
    this.addComponent(new StartAnimationScreen());
    this.addComponent(new ResultScreen());
    this.addComponent(new ScoreScreen());
    LoadingProgress.getInstance().update(0.6F);
    this.addComponent(new GoBanner());
    this.addComponent(new CountOneBanner());
    this.addComponent(new CountTwoBanner());
    this.addComponent(new CountThreeBanner());
    LoadingProgress.getInstance().update(0.7F);
    this.addComponent(new TimeUpBanner());
    this.addComponent(new TwoMoreAttemptsBanner());
    this.addComponent(new OneMoreAttemptBanner());
    this.addComponent(new SplashScreen());
    this.addComponent(new LevelCompleteScreen());
    LoadingProgress.getInstance().update(0.8F);
    this.addComponent(this.fallCounter = new FallBonusEvent());
    this.addComponent(new PitStop());
    this.addComponent(new StatsScreen());
    this.addComponent(new HelpScreen());
    this.addComponent(new PauseScreen());
    this.addComponent(new ExitScreen());
    LoadingProgress.getInstance().update(0.9F);
    this.addComponent(new InstantGameMenu());
    this.addComponent(new HelpMenu());
    this.addComponent(new RulesScreen());
    this.addComponent(new InfoScreen());
    this.addComponent(new SettingsScreen());
    LoadingProgress.getInstance().pop();
  }

  /**
   * instance is assigned only after the constructor returns, so it is still null while components
   * are being constructed.
   */
  public static GameScreen getInstance() {
    if(instance == null) {
      instance = new GameScreen();
    }

    return instance;
  }

  public Bounds getActiveArea() {
    return this.isReady()?this.normalArea:this.altArea;
  }

  public Bounds getNormalArea() {
    return this.normalArea;
  }

  public Bounds getAltArea() {
    return this.altArea;
  }

  /**
   * altArea takes the oriented clip rectangle of the canvas graphics and is filled before
   * super.load() runs; ButtonPanel.load reads it for its button positions. normalArea starts from
   * altArea, but all four of its fields are then overwritten with the fixed playfield. The pushed
   * loading stage is popped on both the failure and success paths.
   */
  public boolean load() {
    LoadingProgress.getInstance().push(2);
    this.background2 = ImageBundle.getCurrent().getImage(27);
    if(this.background2 == null) {
      LoadingProgress.getInstance().pop();
      return false;
    } else {
      Graphics gfx = MainCanvas.getInstance().getGraphics();
      this.altArea.x = GraphicsUtil.getClipLeft(gfx);
      this.altArea.width = GraphicsUtil.getOrientedClipWidth(gfx);
      this.altArea.y = GraphicsUtil.getClipTop(gfx);
      this.altArea.height = GraphicsUtil.getOrientedClipHeight(gfx);
      this.normalArea = new Bounds(this.altArea);
      this.normalArea.width = 312;
      this.normalArea.height = 171;
      this.normalArea.x = 4;
      this.normalArea.y = 72;
      boolean result = super.load();
      LoadingProgress.getInstance().pop();
      return result;
    }
  }



  /**
   * The fraction is completed steps over component count. If components holds the 41 added in the
   * constructor, the tenth call reports 10 / 41 ≈ 0.24.
   */
  public void afterLoad() {
    ++this.loadStep;
    LoadingProgress.getInstance().update((float)this.loadStep / this.components.size());
  }

  public StuntMeter getStuntMeter() {
    return this.stuntMeter;
  }

  public CountdownScreen getCountdown() {
    return this.countdown;
  }

  public FallBonusEvent getFallCounter() {
    return this.fallCounter;
  }

  /**
   * Redraws the full-screen background at the origin on every state change, so panels paint over
   * it.
   */
  public void onStateChanged() {
    GraphicsUtil.drawImage(MainCanvas.getInstance().getGraphics(), this.background2, 0, 0, 20);
  }
}
