/*
 * A static test of one client property; the class has no instances.
 */
package icons;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Marks toolbar components that keep their own enabled state when the toolbar enables or
 * disables its buttons (e.g. a button usable on read-only text).
 */
public final class ComponentFilter {
	/** Client property that excludes a component (Boolean.TRUE). */
	public static final String EXCLUDED = "ComponentFilter.excluded";

	private ComponentFilter() {
	}

	public static boolean isExcluded(Component component) {
		// Only a JComponent whose property is exactly Boolean.TRUE counts. Other values, a missing
		// property and plain AWT components do not.
		return component instanceof JComponent && Boolean.TRUE.equals(((JComponent) component).getClientProperty(EXCLUDED));
	}
}
