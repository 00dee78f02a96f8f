/*
 * Full-screen game canvas, kept as a singleton, that boots and tears down the game, forwards
 * input, drives per-frame timing and broadcasts pause and resume. initialize installs strings and
 * images, runs the intro, then loads content in two progress stages (steps 0 and 3), registers ten
 * levels and resets the screen stack to 1; shutdown undoes this. renderFrame advances timer, input
 * and clock through paintFrame, then flushes the buffer.
 */
package unnamed;

import com.alvazo.evelknievel3d.GameMIDlet;

import java.util.Enumeration;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.World;
import javax.microedition.midlet.MIDlet;

public class MainCanvas extends GameCanvas implements ProgressListener {
    public int pendingState = 0;

    private GameMIDlet midlet;
    private boolean paused;
    /**
     * Captured once in the constructor and returned by the getGraphics override, so every draw and
     * the 3D bind in this class share one Graphics; GameCanvas itself hands out a new Graphics on
     * each call.
     */
    private Graphics backBuffer;
    private static MainCanvas instance = null;
    /**
     * Pause listeners that notifyPaused and notifyResumed walk; added with defer and removed with
     * release.
     */
    private DeferredList listeners = new DeferredList();
    /**
     * Image 47 from the image bundle; initialize stops and returns false when it is missing.
     */
    private Image loadingImage;

    public static MainCanvas getInstance() {
        return instance;
    }

    public Graphics getGraphics() {
        return backBuffer;
    }

    /**
     * super(false) keeps key events flowing to keyPressed and keyReleased instead of suppressing
     * them.
     */
    public MainCanvas(GameMIDlet midlet) {
        super(false);
        // Full screen first: the host may give the canvas a new buffer when its size changes.
        setFullScreenMode(true);
        backBuffer = super.getGraphics();
        paused = false;
        this.midlet = midlet;
        instance = this;
    }

    public void showNotify() {}

    public void hideNotify() {}

    /**
     * Does nothing until GameTimer has an instance. Only a real change notifies, so calling
     * setPaused(true) twice pauses the timer and notifies listeners once.
     */
    public void setPaused(boolean paused) {
        if (GameTimer.getInstance() == null) {
            return;
        }

        if (this.paused != paused) {
            this.paused = paused;
            if (paused) {
                GameTimer.getInstance().pause();
                notifyPaused();
            } else {
                GameTimer.getInstance().resume();
                notifyResumed();
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Returns false when image 47 is missing or GameScreen fails to load; otherwise it runs every
     * stage in order and returns true.
     */
    public boolean initialize(boolean fullInit) {
        LocaleStrings strings;
        ImageBank images;

        checkMemory();
        logMemory("Mem/before initialize");

        // Both bundles are made current here because the image lookup below and every intro screen
        // read ImageBundle.getCurrent().
        strings = new LocaleStrings();
        StringBundle.setCurrent(strings);
        images = new ImageBank();
        ImageBundle.setCurrent(images);
        loadingImage = ImageBundle.getCurrent().getImage(47);
        if (loadingImage == null)
            return false;
        // Registered before the progress is reset and pushed, so this canvas already listens for
        // stage 0; shutdown removes it.
        LoadingProgress.getInstance().addListener(this);
        Clock.getInstance().start();

        // Blocks this thread through the splash waits and the roughly 3.3-second logo animation
        // before game content loads.
        runIntro();

        LoadingProgress.getInstance().reset();

        // Stage 0 reports 0.1, 0.5 and 0.8 around renderer content loading and is popped before
        // stage 3 is pushed.
        LoadingProgress.getInstance().push(0);
        LoadingProgress.getInstance().update(0.1F);
        SceneRenderer.getInstance().loadContent();
        LoadingProgress.getInstance().update(0.5F);
        DebugOverlay.getInstance().isActive();
        LoadingProgress.getInstance().update(0.8F);
        LoadingProgress.getInstance().pop();

        // GameScreen has to be ready before audio, levels and the resetTo(1) below.
        if (!GameScreen.getInstance().load())
            return false;
        // Stage 3 covers input, shapes, levels and the game clock, with fractions rising from 0.05
        // to 0.9 before its pop.
        LoadingProgress.getInstance().push(3);
        InputDispatcher.getInstance().init();
        LoadingProgress.getInstance().update(0.05F);
        ShapeRegistry.getInstance().populate();
        LoadingProgress.getInstance().update(0.1F);
        SceneManager.getInstance().reset();
        LoadingProgress.getInstance().update(0.2F);
        // Indices 0 to 9 all use Content-3, which getContentPath maps to objects01.m3g; only the
        // layout object differs.
        SceneManager.getInstance().addLevelEntry(0, getContentPath("Content-3"), new Level1Layout());
        LoadingProgress.getInstance().update(0.25F);
        SceneManager.getInstance().addLevelEntry(1, getContentPath("Content-3"), new Level2Layout());
        LoadingProgress.getInstance().update(0.3F);
        SceneManager.getInstance().addLevelEntry(2, getContentPath("Content-3"), new Level3Layout());
        LoadingProgress.getInstance().update(0.4F);
        SceneManager.getInstance().addLevelEntry(3, getContentPath("Content-3"), new Level4Layout());
        LoadingProgress.getInstance().update(0.45F);
        SceneManager.getInstance().addLevelEntry(4, getContentPath("Content-3"), new Level5Layout());
        LoadingProgress.getInstance().update(0.5F);
        SceneManager.getInstance().addLevelEntry(5, getContentPath("Content-3"), new Level6Layout());
        LoadingProgress.getInstance().update(0.6F);
        SceneManager.getInstance().addLevelEntry(6, getContentPath("Content-3"), new Level7Layout());
        LoadingProgress.getInstance().update(0.65F);
        SceneManager.getInstance().addLevelEntry(7, getContentPath("Content-3"), new Level8Layout());
        LoadingProgress.getInstance().update(0.7F);
        SceneManager.getInstance().addLevelEntry(8, getContentPath("Content-3"), new Level9Layout());
        LoadingProgress.getInstance().update(0.75F);
        SceneManager.getInstance().addLevelEntry(9, getContentPath("Content-3"), new Level10Layout());
        LoadingProgress.getInstance().update(0.8F);
        GameClock.getInstance().resume();
        LoadingProgress.getInstance().update(0.9F);

        Orientations.setTranslation(SceneRenderer.getInstance().getWorld().getActiveCamera(), new Vec3(0.0F, 120.0F, 120.0F));
        GameTimer.getInstance().reset();
        checkMemory();
        LoadingProgress.getInstance().pop();
        // complete follows the last pop; only then is screen 1 shown and input started, and Clock
        // is started again.
        LoadingProgress.getInstance().complete();
        GameScreen.getInstance().resetTo(1);
        InputDispatcher.getInstance().start();
        Clock.getInstance().start();

        return true;
    }

    /**
     * Removes the progress listener first, resets the screen stack to 0 before unloading screens,
     * and stops Clock last after pausing it early.
     */
    public void shutdown() {
        LoadingProgress.getInstance().removeListener(this);
        GameClock.getInstance().reset();
        Leaderboard.getInstance().closeStores();
        Clock.getInstance().pause();
        GameTimer.getInstance().onIdle();

        GameScreen.getInstance().resetTo(0);
        GameScreen.getInstance().unload();
        ShapeRegistry.getInstance().clear();
        InputDispatcher.getInstance().stop();
        DebugOverlay.getInstance().clear();
        SceneRenderer.getInstance().dispose();

        Clock.getInstance().stop();
    }

    /**
     * The game timer is idled and reset before SceneManager loads; on failure the message is
     * logged and false returned.
     */
    public boolean loadLevel(int level) {
        logMemory("Mem/before load");
        GameTimer.getInstance().onIdle();
        GameTimer.getInstance().reset();
        if (!SceneManager.getInstance().loadLevel(level)) {
            DebugLog.getInstance().print("default", "EvelKnievel3D.initialize: failed to load level");
            return false;
        }
        logMemory("Mem/after load");
        return true;
    }

    public void unloadLevel() {
        SceneManager.getInstance().dispose();
    }

    /**
     * stopGame undoes these three steps in the opposite order.
     */
    public void startGame() {
        logMemory("Mem/before start");
        GameClock.getInstance().start();
        SceneRenderer.getInstance().registerWithManager();
        SceneManager.getInstance().getStage().attach();
        logMemory("Mem/after start");
    }

    public void stopGame() {
        SceneManager.getInstance().getStage().detach();
        SceneRenderer.getInstance().unregisterFromManager();
        GameClock.getInstance().stop();
    }

    public void renderFrame() {
        if (Display.getDisplay(midlet).getCurrent() != this) {}

        // A null Graphics is only logged; paintFrame and flushGraphics still run.
        if (getGraphics() == null) {
            DebugLog.getInstance().print("default", "getGraphics is null!!!");
        }

        paintFrame(getGraphics());
        flushGraphics();
    }

    public void keyPressed(int key) {
        InputDispatcher.getInstance().press(key);
    }

    public void keyReleased(int key) {
        InputDispatcher.getInstance().release(key);
    }

    public void pointerPressed(int x, int y) {
        InputDispatcher.getInstance().pointerPress(x, y);
    }

    /**
     * The argument is not drawn on. The timer updates first, so Clock.tick receives this frame's
     * tick, with input processed in between.
     */
    public void paintFrame(Graphics g) {
        GameTimer.getInstance().update();
        InputDispatcher.getInstance().update();
        Clock.getInstance().tick(GameTimer.getInstance().getTick());
    }

    /**
     * Keys Content-1 to Content-9 map to fixed resource paths; any other key falls back to the
     * application property of that name, which is null if the descriptor lacks it. The == test
     * works because path keeps the interned empty literal unless a branch reassigns it.
     */
    public String getContentPath(String key) {
        String path = "";

        if (key.equals("Content-1"))
            path = "/com/alvazo/content/world.m3g";
        if (key.equals("Content-2"))
            path = "/com/alvazo/content/bike.m3g";
        if (key.equals("Content-3"))
            path = "/com/alvazo/content/objects01.m3g";
        if (key.equals("Content-4"))
            path = "/com/alvazo/content/swerve_logo.m3g";
        if (key.equals("Content-5"))
            path = "/com/alvazo/content/map01.m3g";
        if (key.equals("Content-6"))
            path = "/com/alvazo/content/map02.m3g";
        if (key.equals("Content-7"))
            path = "/com/alvazo/content/map03.m3g";
        if (key.equals("Content-8"))
            path = "/com/alvazo/content/map04.m3g";
        if (key.equals("Content-9"))
            path = "/com/alvazo/content/map05.m3g";
        if (path == "")
            path = ((MIDlet) midlet).getAppProperty(key);
        return path;
    }

    /**
     * Matching is by suffix in order, so "level10_falls" ends with "0_falls" and gets 1000, while
     * "a_1_falls" gets 800; every time_limit suffix and any unmatched name get 150.
     */
    public int getLevelTimeLimit(String name) {
        if (name.endsWith("0_falls"))
            return 1000;
        if (name.endsWith("1_falls"))
            return 800;
        if (name.endsWith("2_falls"))
            return 600;
        if (name.endsWith("1_time_limit"))
            return 150;
        if (name.endsWith("2_time_limit"))
            return 150;
        if (name.endsWith("3_time_limit"))
            return 150;
        if (name.endsWith("4_time_limit"))
            return 150;
        if (name.endsWith("5_time_limit"))
            return 150;
        return 150;
    }

    /**
     * Suffix lookup: "x_jump_bonus" gives 0.07, a wheelie bonus 0.005, a crash penalty -0.05, and
     * any other name 1.0.
     */
    public float getLevelBonus(String name) {
        if (name.endsWith("jump_bonus"))
            return 0.07F;
        if (name.endsWith("wheelie_bonus"))
            return 0.005F;
        if (name.endsWith("crash_penalty"))
            return -0.05F;
        return 1.0F;
    }

    private void checkMemory() {}

    public void logMemory(String message) {}

    /**
     * Renders the Content-4 world for about 3.3 seconds, then clears it; when loading returns null
     * nothing is drawn.
     */
    private void playIntroAnimation() {
        NoOp.run();

        SceneRenderer.getInstance().initGraphics3D();
        final Graphics3D graphics3D = SceneRenderer.getInstance().getGraphics3D();
        World world = SceneRenderer.getInstance().loadWorld("Content-4");
        if (world != null) {
            int width = getWidth();
            int height = getHeight();
            world.setUserID(3);
            world.getActiveCamera().getProjection(new float[4]);

            long tick = 0L;
            // animate gets milliseconds since start, so the animation begins at 0; the frame whose
            // time reaches 3333 ms is still drawn before the loop exits.
            long start = System.currentTimeMillis();
            while (true) {
                long time = System.currentTimeMillis();
                Graphics g = getGraphics();
                world.animate((int) (time - start));

                // The target is released before flushGraphics so the finished 3D frame is what
                // gets flushed.
                graphics3D.bindTarget(g);
                graphics3D.setViewport(0, 0, width, height);
                graphics3D.render(world);
                graphics3D.releaseTarget();
                flushGraphics();

                Thread.yield();
                if (time - start >= 3333L)
                    break;
            }
        }

        SceneRenderer.clearWorld(world);
        world = null;

        NoOp.run();
    }

    /**
     * The clip is reset to the whole canvas first, so a clip left by earlier drawing cannot
     * confine the white fill.
     */
    private void clearScreen() {
        Graphics g;
        int width;
        int height;

        width = getWidth();
        height = getHeight();
        g = getGraphics();
        g.setClip(0, 0, width, height);
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
    }

    /**
     * Spins without sleeping, holding the calling thread for at least time milliseconds.
     */
    private void busyWait(int time) {
        long baseTime = System.currentTimeMillis();
        while ((System.currentTimeMillis() - baseTime) < time)
            ;
    }

    /**
     * Clears to white, draws image 32 at the fixed point (160, 120) and holds it for one second;
     * the warning screen does the same with image 33 for 1.5 seconds.
     */
    private void showIntroLogo() {
        int centerX;
        int centerY;
        Image logo;

        clearScreen();
        centerX = 160;
        centerY = 120;
        Graphics g = getGraphics();
        logo = ImageBundle.getCurrent().getImage(32);
        GraphicsUtil.drawImage(g, logo, centerX, centerY, 3);
        flushGraphics();

        busyWait(1000);
    }

    private void showWarningScreen() {
        Graphics g;
        Image warning;
        clearScreen();
        g = getGraphics();
        warning = ImageBundle.getCurrent().getImage(33);
        GraphicsUtil.drawImage(g, warning, 160, 120, 3);
        flushGraphics();
        busyWait(1500);
    }

    /**
     * Draws image 34 over the current screen without clearing, flushes, then unloads it from the
     * bundle at once.
     */
    private void showTitleScreen() {
        Image title;
        Graphics g = getGraphics();
        title = ImageBundle.getCurrent().getImage(34);
        GraphicsUtil.drawImage(g, title, 0, 0, 20);
        flushGraphics();
        NoOp.run();

        ImageBundle.getCurrent().unloadImage(34);
    }

    private void initCurves() {
        float x0 = 10.0F;
        float y1 = 20.0F;
        float x1 = x0 + (y1 * x0) / (y1 - x0);
        int hermiteForceCount = 2;
        FastMath.clamp(0.0F, 1.0F, (float) hermiteForceCount / (hermiteForceCount - 1));
    }

    /**
     * GameConfig is loaded before showsSplashScreens is read; only the logo and warning screens
     * depend on it.
     */
    private void runIntro() {
        GameConfig.load();
        if (GameConfig.showsSplashScreens()) {
            showIntroLogo();
            showWarningScreen();
        }

        playIntroAnimation();
        initCurves();
        showTitleScreen();
    }

    public void onProgress(float progress) {}

    public void addListener(PauseListener listener) {
        listeners.defer(listener);
    }

    /**
     * setPaused calls this after the timer resumes, and notifyPaused after it pauses; each
     * listener runs in enumeration order.
     */
    public void notifyResumed() {
        Enumeration list;
        list = listeners.elements();
        while (list.hasMoreElements()) {
            PauseListener r = (PauseListener) list.nextElement();
            r.onResume();
        }
    }

    /**
     * A MusicTrack mutes on pause and unmutes on resume.
     */
    public void notifyPaused() {
        Enumeration list;
        list = listeners.elements();
        while (list.hasMoreElements()) {
            PauseListener r = (PauseListener) list.nextElement();
            r.onPause();
        }
    }

    public void removeListener(PauseListener listener) {
        listeners.release(listener);
    }
}
