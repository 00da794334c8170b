package icons;

import vpsdenb.component.DiagramComponent;

/**
 * Finds the diagram editor shown in an IDE diagram window.
 */
public final class DiagramLookup {
	private DiagramLookup() {
	}

	/** The editor shown in the window, or null for no window or an empty one. */
	public static DiagramEditor find(DiagramComponent component) {
		return component == null ? null : component.getDiagram();
	}

	/** Same as {@link #find(DiagramComponent)}. */
	public static DiagramEditor findEditor(DiagramComponent component) {
		return find(component);
	}

	/** Same as {@link #find(DiagramComponent)}. */
	public static DiagramEditor getDiagram(DiagramComponent component) {
		return find(component);
	}
}
