package icons;

/**
 * Base of the writers of a {@link DiagramItem} (document renderer and export handler): each
 * picks the writer for the diagram's type (matrix, chart, grid, decision table, or the image of
 * the diagram for any other type).
 */
public abstract class DiagramRendererBase {
}
