package unnamed;

/**
 * Receives one Pose per onInput call.
 */
public interface Visitor {
  void onInput(Pose pose);
}
