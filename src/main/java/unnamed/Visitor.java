package unnamed;

/**
 * Receives one Pose per visit call.
 */
public interface Visitor {
  void visit(Pose pose);
}
