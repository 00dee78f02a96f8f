package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds named channels, each with an integer value and a flag. Channels are created on first use.
 */
public class SoundManager implements FrameListener {
  private static SoundManager instance = new SoundManager();
  private Vector channels = new Vector();

  /**
   * This runs while the static instance initializes. The channels vector is already in place
   * because field initializers run before the constructor body.
   */
  public SoundManager() {
    this.setSoundInt("SoundPlayer", 2);
    this.setSoundFlag("SoundPlayer", true);
    this.setSoundInt("GameLoader", 2);
    this.setSoundFlag("GameLoader", true);
    this.setSoundInt("Input", 2);
    this.setSoundFlag("Input", true);
  }

  public static SoundManager getInstance() {
    return instance;
  }

  public void setSoundInt(String channelName, int value) {
    Channel channel = this.findChannel(channelName);
    channel.setValue(value);
  }

  public void setSoundFlag(String channelName, boolean flag) {
    Channel channel = this.findChannel(channelName);
    channel.setFlag(flag);
  }

  /**
   * Shorthand for the id-1 form.
   */
  public void setSoundText(String channelName, String text) {
    this.setSoundText(channelName, 1, text);
  }

  /**
   * Shorthand for the id-1 form.
   */
  public void setSoundVolume(String channelName, int volume) {
    this.setSoundLevel(channelName, 1, volume);
  }

  public void setSoundText(String channelName, int id, String text) {
  }

  public void setSoundLevel(String channelName, int id, int level) {
  }

  /**
   * Never returns null: if no channel has this name, a new one is created, appended and returned.
   * Channels are only ever added, never removed.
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

  public void addChannel(Channel channel) {
    this.channels.addElement(channel);
  }

  /**
   * Starts with value 0 and flag false until a setter runs.
   */
  private class Channel {
    public int value;
    public boolean flag;
    public String name;
    private final SoundManager owner;

    Channel(String name) {
      owner = SoundManager.this;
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
