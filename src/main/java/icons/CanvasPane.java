package icons;

/**
 * A view pane that shows a diagram on a canvas.
 */
public interface CanvasPane {

    /** The canvas the diagram is drawn on. */
    DiagramCanvas getCanvas();
}
