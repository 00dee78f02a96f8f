package unnamed;

/**
 * Receives each trigger Pose that the bike crosses.
 */
public interface TriggerListener {
  void onTrigger(Pose pose);
}
