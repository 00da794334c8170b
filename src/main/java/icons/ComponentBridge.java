/*
 * Abstraction over the component that displays a diagram. Callers create the component through the
 * bridge and then pass it back to every other call, from setting its diagram and state through to
 * release.
 */
package icons;

import java.awt.Component;

/**
 * Creates and drives the component that shows a diagram, without the caller knowing its type:
 * calls on a component the bridge did not create are ignored.
 */
public interface ComponentBridge {
	Component createComponent(Diagram2 diagram);

	void setDiagram(Component component, Diagram2 diagram);

	/** Selects the view of the given state (none for null). */
	void setState(Component component, ComponentState componentState);

	/** Sets a number (e.g. a revision) and names shown with the diagram. */
	void setItems(Component component, Integer n, String[] names);

	void setReadOnly(Component component, boolean value);

	boolean isModified(Component component);

	void setHighlighted(Component component, boolean value);

	void refresh(Component component);

	void release(Component component);

	boolean hasSelection(Component component);
}
