/*
 * Wraps a supplier of the current project and derives the diagram project, model repository and
 * file store from it on every call. Each of these is null while no project is open. The view is
 * made once and bound to this document. The story settings are made lazily on request and then
 * kept for the life of the document.
 */
package icons;

import java.util.function.Supplier;

/**
 * The document that a main window (or a project's diagrams) has open, as the editor bridge sees
 * it: the project behind it, with its model repository, file store and view (access mode and
 * zoom). It reads the project when asked, so it follows the project the window opens.
 */
public class ProjectDocument {

	private final Supplier<Project> project;

	/**
	 * Created with a reference to this document before the constructor body has run.
	 */
	private final DocumentView view = new DocumentView(this);

	private CaseStory story;

	public ProjectDocument(Supplier<Project> project) {
		this.project = project;
	}

	/** The project of the document; null while none is open. */
	public Project getProjectModel() {
		return project.get();
	}

	/** Whether a project is open. */
	public boolean isOpen() {
		return project.get() != null;
	}

	public DocumentView getView() {
		return view;
	}

	/** The diagrams of the open project; null while none is open. */
	public DiagramProject getProject() {
		Project p = project.get();
		return p != null ? p.getDiagramProject() : null;
	}

	public ModelRepository getModelRepository() {
		Project p = project.get();
		return p != null ? p.getModelRepository() : null;
	}

	public FileStore getFileStore() {
		Project p = project.get();
		return p != null ? p.getFileStore() : null;
	}

	/** The story settings of the document; with create, they are made when there are none. */
	public CaseStory getStory(boolean create) {
		// This is not synchronized. With create false, the result is null until some call has
		// asked for creation.
		if (story == null && create) {
			story = new CaseStory();
		}
		return story;
	}
}
