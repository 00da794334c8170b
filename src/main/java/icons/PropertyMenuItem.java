/*
 * Adds nothing to CheckMenuItem but its type. The constructor passes the menu, title and initial
 * selection through unchanged.
 */
package icons;

/**
 * Check box item of an element popup menu that carries named properties (such as the stereotype
 * it applies) for its listener to read back (putProperty, getProperty).
 */
public class PropertyMenuItem extends CheckMenuItem {

	public PropertyMenuItem(ContextMenu menu, String title, boolean selected) {
		super(menu, title, selected);
	}
}
