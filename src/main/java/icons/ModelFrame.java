/*
 * One accessor gives callers the diagram model behind the frame.
 */
package icons;

/**
 * A diagram frame that edits a diagram model; the model gives the tools that create its items.
 */
public interface ModelFrame {
	DiagramModel getModel();
}
