/*
 * Shows the project's tables in a list and turns a double-click on a row into an open request
 * through the callback. setProject stores the project and then refills the list. refresh clears
 * the list model and refills it from the repository's "DBTable" elements, leaving it empty when
 * there is no project or no repository.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The ORM pane: lists the entities (database tables) of the project's model; double-clicking one
 * opens it through the callback. It is built again when its project is set and on
 * {@link #refresh()}.
 */
public class OrmPane extends JPanel {
	private final OrmPaneCallback callback;
	private final DefaultListModel<ModelElement> entities = new DefaultListModel<ModelElement>();
	private final JList<ModelElement> list = new JList<ModelElement>(entities);
	private Project project;

	OrmPane(OrmPaneCallback callback) {
		super(new BorderLayout());
		this.callback = callback;
		add(new JScrollPane(list), BorderLayout.CENTER);
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int index = list.locationToIndex(e.getPoint());
				// locationToIndex gives -1 on an empty list, so that case opens nothing, and
				// neither does a single click.
				if (e.getClickCount() == 2 && index >= 0) {
					OrmPane.this.callback.openElement(entities.get(index));
				}
			}
		});
	}

	public void setProject(Project project) {
		this.project = project;
		refresh();
	}

	public void refresh() {
		entities.clear();
		if (project != null && project.getRepository() != null) {
			for (ModelElement entity : project.getRepository().getElementsOfType("DBTable")) {
				entities.addElement(entity);
			}
		}
	}
}
