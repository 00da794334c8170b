package icons;

/**
 * Notified with a DiagramContext for the diagram concerned.
 */
public interface DiagramListener {
  public void onDiagram(DiagramContext diagramcontext);
}
