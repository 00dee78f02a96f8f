/*
 * Runs the game's lifecycle: the constructor records the static instance and builds the canvas,
 * and startApp shows that canvas, launching on the first call and only unpausing on later ones.
 * launch initializes the display mode and canvas, then starts a max-priority thread whose run loop
 * renders frames while the running flag holds. stopRunning, reached from destroyApp or a STOP or
 * EXIT command, clears that flag. The loop then finishes its frame, closes the leaderboard stores
 * and calls quit, which shuts the canvas down and notifies destruction.
 */
package com.alvazo.evelknievel3d;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.MainCanvas;
import unnamed.Leaderboard;
import unnamed.DebugLog;
import unnamed.DisplayMode;

public class GameMIDlet extends MIDlet
  implements Runnable, CommandListener
{
  private static GameMIDlet instance;
  private MainCanvas canvas;
  private Display display;
  private static Thread thread;
  private Timer timer = new Timer();
  private TimerTask task = null;
  /**
   * Written by stopRunning and read by the loop thread in run, so it is volatile for the loop to
   * see the change.
   */
  private volatile boolean running = false;

  private boolean firstStart = true;
  private boolean exitRequested = false;
  private boolean destroyed = false;
  
public static GameMIDlet getInstance() {
	  return instance;
}	  

public GameMIDlet() {
	instance = this;
    canvas = new MainCanvas(this);
    display = Display.getDisplay(this);
}  
   
public void startApp() {
	display.setCurrent(canvas);
	if (!firstStart) {
		canvas.setPaused(false);
		return;
    }
	launch();
    // Cleared only after launch, so every later startApp just resumes the paused canvas.
    firstStart = false;
}

public synchronized void launch()
{

    DisplayMode.init();

    // Quit if the game screen cannot be initialized.
try {
	if (!canvas.initialize(false))
	{
	  quit();
	  return;
	} 
    } catch (NegativeArraySizeException e) 
     {
    	// This exception is only printed, and the loop thread is still started below.
    	e.printStackTrace();
   }
    // Set the game running, and spawn the main loop
    // thread.
    running = true;
    thread = new Thread(this);
    thread.setPriority(Thread.MAX_PRIORITY);
    thread.start();
}

public void pauseApp() {
	canvas.setPaused(true);
}

public void destroyApp(boolean unconditional) {
	stopRunning();
}

public void stopRunning() {
	running = false;
}

private synchronized void quit()
{
  try
  {
    canvas.shutdown();
  } catch (Exception e)
  {
    e.printStackTrace();
  }
  notifyDestroyed();
}

public synchronized void run() {

  try
  {
    while (running)
    {
      try
      {
        canvas.renderFrame();
        Thread.yield();
      } catch (Exception e)
      {
        // A failing frame is logged, and the loop goes on to the next frame.
        DebugLog.getInstance().print("default", 0, "Exception: "+e.toString());
        e.printStackTrace();
      }
    }
  } finally
  {
    // In finally, so the stores close even when a throwable escapes the loop; quit below then does
    // not run.
    Leaderboard.getInstance().closeStores();
  }
  quit(); 
}

/**
 * Called when any UI control is selected.
 */
public void commandAction(Command command, Displayable displayable)
{
  switch (command.getCommandType())   {
    case Command.STOP:
    case Command.EXIT:
    	stopRunning();
       break;
    default:
      break;
  }
 }
}
