/*
 * Keeps channels in a Vector searched linearly by name, so setters never fail on an unknown name.
 * The constructor runs once for the static instance and preconfigures three channels at level 2,
 * enabled. The level-taking print overloads and the frame callbacks have empty bodies, so channel
 * settings affect nothing shown here.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A debug log of named channels, each with a level and an on flag; printing is switched off.
 * Channels are created on first use.
 */
public class DebugLog implements FrameListener {
  private static DebugLog instance = new DebugLog();
  private Vector channels = new Vector();

  public DebugLog() {
    this.setChannelLevel("SoundPlayer", 2);
    this.setChannelEnabled("SoundPlayer", true);
    this.setChannelLevel("GameLoader", 2);
    this.setChannelEnabled("GameLoader", true);
    this.setChannelLevel("Input", 2);
    this.setChannelEnabled("Input", true);
  }

  public static DebugLog getInstance() {
    return instance;
  }

  public void setChannelLevel(String channelName, int value) {
    Channel channel = this.findChannel(channelName);
    channel.setValue(value);
  }

  public void setChannelEnabled(String channelName, boolean flag) {
    Channel channel = this.findChannel(channelName);
    channel.setFlag(flag);
  }

  /**
   * Shorthand for the level-1 form.
   */
  public void print(String channelName, String text) {
    this.print(channelName, 1, text);
  }

  /**
   * Shorthand for the level-1 form.
   */
  public void print(String channelName, int value) {
    this.print(channelName, 1, value);
  }

  public void print(String channelName, int level, String text) {
  }

  public void print(String channelName, int level, int value) {
  }

  /**
   * A name that is not found is appended as a new channel at level 0, disabled, so repeated
   * lookups of one name through this method never create duplicates.
   */
  public Channel findChannel(String name) {
    Enumeration enumeration = this.channels.elements();

    Channel channel;
    do {
      if(!enumeration.hasMoreElements()) {
        Channel created = new Channel(name);
        this.addChannel(created);
        return created;
      }

      channel = (Channel)enumeration.nextElement();
    } while(!channel.getName().equals(name));

    return channel;
  }

  public void onFrameStart(int time) {
  }

  public void onFrameUpdate(int time) {
  }

  public void onFrameEnd(int time) {
  }

  /**
   * Appends without checking names. findChannel returns the first match, so a later channel with
   * the same name would never be found.
   */
  public void addChannel(Channel channel) {
    this.channels.addElement(channel);
  }

  private class Channel {
    public int value;
    public boolean flag;
    public String name;
    private final DebugLog owner;

    Channel(String name) {
      owner = DebugLog.this;
      this.value = 0;
      this.flag = false;
      this.name = name;
    }

    public void setFlag(boolean flag) {
      this.flag = flag;
    }

    public String getName() {
      return this.name;
    }

    public void setValue(int value) {
      this.value = value;
    }
  }
}
