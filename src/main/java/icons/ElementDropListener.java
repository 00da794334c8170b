/*
 * Receives model elements dropped on a diagram.
 */
package icons;

/**
 * Takes model elements dropped on a diagram.
 */
public interface ElementDropListener {
	void handleDrop(ElementDropEvent event);
}
