/*
 * A single callback through which task links open diagrams, with boxed placement values that the
 * caller may leave unset.
 */
package icons;

/**
 * What the task manager asks of the workspace around it: opening a diagram that a task link names,
 * with the title and bounds the link gives (each may be null to keep the diagram's own).
 */
public interface TaskActions {
   void openDiagram(DiagramElement3 diagram, String title, Integer left, Integer top, Integer width, Integer height);
}
