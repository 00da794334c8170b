package icons;

/**
 * Notified with a DiagramContext for the diagram concerned; as a listener of a project's
 * diagrams (added with DiagramProject.addListener) or of one diagram (DiagramElement3.addListener),
 * also told when a diagram is added to or removed from the project. Each event does nothing unless
 * the listener overrides it.
 */
public interface DiagramListener {
  public default void onDiagram(DiagramContext context) {
  }

  /** The diagram was added to the project's diagrams. */
  public default void onAttach(DiagramProject parent, DiagramElement3 diagram) {
  }

  /** The diagram was removed from the project's diagrams. */
  public default void onDetach(DiagramProject parent, DiagramElement3 diagram) {
  }
}
