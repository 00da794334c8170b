/*
 * Shows the names of the Comment and Note elements in the project repository as a scrolling list.
 * setProject reloads the list, and refresh can be called again after the model changes.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The annotation pane: lists the comments and notes of the project's model by name;
 * {@link #refresh()} reads the model again.
 */
public class AnnotationPane extends JPanel {
	private static final String[] ANNOTATION_TYPES = {"Comment", "Note"};

	private final DefaultListModel<String> annotations = new DefaultListModel<String>();
	private Project project;
	/**
	 * Only stored and handed back; the list never uses it.
	 */
	private ServerSession viewContext;

	public AnnotationPane() {
		super(new BorderLayout());
		add(new JScrollPane(new JList<String>(annotations)), BorderLayout.CENTER);
	}

	public void setProject(Project project) {
		this.project = project;
		refresh();
	}

	/** The session with the server that the project's annotations are shared through. */
	public void setViewContext(ServerSession viewContext) {
		this.viewContext = viewContext;
	}

	public ServerSession getViewContext() {
		return viewContext;
	}

	public void refresh() {
		// Cleared first, so having no project, or a project without a repository, leaves the list
		// empty.
		annotations.clear();
		if (project != null && project.getRepository() != null) {
			// Comments are listed before notes, each in the order the repository returns them;
			// names are not de-duplicated.
			for (String type : ANNOTATION_TYPES) {
				for (ModelElement element : project.getRepository().getElementsOfType(type)) {
					annotations.addElement(element.getName());
				}
			}
		}
	}
}
