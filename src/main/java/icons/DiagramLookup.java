/*
 * Static lookups into an IDE window and the open project. find and its aliases just read the
 * window's diagram. findDiagram first checks that the open project is the one at the given path.
 */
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

	/**
	 * The view with the id in the open project whose file has the path (for a null path, the open
	 * project not saved yet); null when that project is not open or has no such view.
	 */
	public static ComponentState findDiagram(String rootPath, String id) {
		Project project = AppState.getInstance().getProject();
		// No project, no id, or no diagram project gives null.
		if (project == null || id == null || project.getDiagramProject() == null) {
			return null;
		}
		java.io.File file = project.getFile();
		String path = file == null ? null : file.getAbsolutePath();
		// A null rootPath matches only a project without a file. Otherwise the strings must be
		// equal exactly: "/work/a.proj" does not match "/work/./a.proj".
		if (rootPath == null ? path != null : !rootPath.equals(path)) {
			return null;
		}
		return project.getDiagramProject().findComponentState(id);
	}
}
