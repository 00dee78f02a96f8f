package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Sound is audible only when playing, not muted and not suspended. The player is started or
 * stopped only when that result changes.
 */
public class MusicTrack implements PauseListener, EventListener
{
	private Player player;
	private boolean looping;
	
	private boolean suspended;
	private boolean playing;
	private boolean muted;
	
	private String mediaPath = new String();
	private String mediaType = new String();
	
	private long lastPlayTime;

	public boolean activate()
	{
		suspended = false;
		playing = false;
		muted = false;
		looping = true;

		// Hook event pumps
		Clock.getInstance().addListener(this);
		MainCanvas.getInstance().addListener(this);
		
		return true;
	}
	
	public void deactivate()
	{
		// Unhook event pumps
		MainCanvas.getInstance().removeListener(this);
		Clock.getInstance().removeListener(this);

		if (player != null)
		{
			player.close();
		}
	}
	
	public void setSuppressed(boolean suppress)
	{
		applyState(playing, muted, suppress);
	}

	public void releasePlayer()
	{
		if (player != null)
		{
			try
			{
				// Release resources
				player.close();
			}
			catch (Exception e)
			{
				player = null;
			}
			player = null;
		}
	}

	public boolean load(String source, String type)
	{
		mediaPath = source;
		mediaType = type;
		// Path and type are kept so that onEvent can reload the same track.
		return loadStream(getClass().getResourceAsStream(source), type);
	}

	public boolean loadStream(InputStream stream, String type)
	{
		try
		{
			// Precondition
			releasePlayer();

			// Load
			player = Manager.createPlayer(stream, type);

			// Prefetch
			player.prefetch();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void setLooping(boolean value)
	{
		looping = value;

		// Silencing first makes the following applyState see a change, so the song rewinds.
		// Playback starts even if it was not playing before.
		if (playing)
		{
			// Restart song
			silence();
		}
		applyState(true, muted, suspended);
	}

	public void silence()
	{
		applyState(false, muted, suspended);
	}

	private static boolean isAudible(boolean playing, boolean muted, boolean suspended)
	{
		if (muted) return false;
		if (suspended) return false;

		return playing;
	}

	/**
	 * Each pause mutes and each resume unmutes, through the same change check.
	 */
	public void onPause()
	{
		applyState(playing, true, suspended);
	}

	public void onResume()
	{
		applyState(playing, false, suspended);
	}

	private void applyState(boolean nextPlaying, boolean nextMuted, boolean nextSuspended)
	{
		// Audibility is compared before and after, so calls that leave it unchanged never touch
		// the player.
		boolean wasAudible = isAudible(playing, muted, suspended);
		boolean nowAudible = isAudible(nextPlaying, nextMuted, nextSuspended);

		playing = nextPlaying;
		muted = nextMuted;
		suspended = nextSuspended;

		if (wasAudible == nowAudible)
		{
			return;
		}

		try
		{
			if (player != null)
			{
				if (nowAudible)
				{
					// -1 loops without end; 1 plays once.
					player.setLoopCount(looping ? -1 : 1);

					try
					{
						// Rewind
						player.setMediaTime(0);
					}
					catch (MediaException mex) { }

					// Play
					player.start();
				}
				else
				{
					// Pause
					player.stop();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onEvent(int eventCode)
	{
		// The timer restarts while there is no player, or the track is running or meant to be
		// silent. A reload happens only after more than 1000 ms of being audible but not STARTED.
		if (player == null || player.getState() == Player.STARTED || !isAudible(playing, muted, suspended))
		{
			lastPlayTime = System.currentTimeMillis();
			return;
		}

		// Reload the track if it should be audible but has not been running for over a second
		if (System.currentTimeMillis() - lastPlayTime > 1000)
		{
			releasePlayer();
			load(mediaPath, mediaType);
			// Going false then true forces a change, so the reloaded player is started.
			applyState(false, muted, suspended);
			applyState(true, muted, suspended);
		}
	}
}
