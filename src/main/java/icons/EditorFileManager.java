/*
 * Answers file questions for a main window by asking its AppContext4: paths relative to the open
 * project's folder, pending changes, and whether the copy, cut, paste and delete commands can run.
 * Those four all go through editorOf, so a null or closed document makes each of them false.
 */
package icons;

import java.io.File;

/**
 * The file side of a main window's document for the editor bridge: paths as shown to the user,
 * whether there are unsaved changes, and whether the clipboard commands can run on the diagram
 * being edited.
 */
public class EditorFileManager {

	private final AppContext4 context;

	EditorFileManager(AppContext4 context) {
		this.context = context;
	}

	/**
	 * The path as shown to the user: relative to the folder of the open project's file when it
	 * lies inside it, else as given.
	 */
	public String toDisplayPath(String path) {
		Project project = context.getProject();
		File file = project != null ? project.getFile() : null;
		File folder = file != null ? file.getAbsoluteFile().getParentFile() : null;
		if (path == null || folder == null) {
			return path;
		}
		// Example: project file /work/p/m.x gives the prefix "/work/p/", so "/work/p/d/a.png"
		// becomes "d/a.png", while "/work/q.png" is returned unchanged; the match is on plain
		// text.
		String prefix = folder.getPath() + File.separator;
		return path.startsWith(prefix) ? path.substring(prefix.length()) : path;
	}

	public boolean isModified() {
		return context.hasPendingChanges();
	}

	public boolean canCopy(ProjectDocument document) {
		DiagramEditor editor = editorOf(document);
		return editor != null && editor.canCopy();
	}

	public boolean canCut(ProjectDocument document) {
		DiagramEditor editor = editorOf(document);
		return editor != null && editor.canCut();
	}

	public boolean canPaste(ProjectDocument document) {
		DiagramEditor editor = editorOf(document);
		return editor != null && editor.canPaste();
	}

	public boolean canDelete(ProjectDocument document) {
		DiagramEditor editor = editorOf(document);
		return editor != null && editor.canDelete();
	}

	/** The editor of the diagram being edited in the document; null when it is not open. */
	private DiagramEditor editorOf(ProjectDocument document) {
		// Only the document's open state is checked; the editor returned is the context's active
		// one, not one looked up from the document.
		return document != null && document.isOpen() ? context.getActiveEditor() : null;
	}
}
