package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Offers, in the popup menu of a flow editor's row, to open each model element the row's text
 * links to (the elements of the project with the linked names, the scenarios' owner left out).
 */
class ReferenceHandler implements RowMenuHandler {
	private final Project project;
	private final ModelElement2 owner;

	ReferenceHandler(Project project, ModelElement2 owner) {
		this.project = project;
		this.owner = owner;
	}

	/** The elements the row's text links to, each once, in the order of the links. */
	List<ModelElement2> findReferences(ControlPanel row) {
		List<ModelElement2> found = new ArrayList<ModelElement2>();
		ModelRepository repository = project == null ? null : project.getModelRepository();
		ModelLinkToken[] tokens = TextUtils2.parseLinks(row.textArea.getText());
		for (int i = 0; repository != null && tokens != null && i < tokens.length; i++) {
			if (tokens[i].isElementLink) {
				ModelElement2 element = new ModelLinkResolver(owner, repository).resolve(tokens[i]);
				if (element != null && element != owner && !found.contains(element)) {
					found.add(element);
				}
			}
		}
		return found;
	}

	public void buildMenu(final ControlPanel row, JPopupMenu menu) {
		List<ModelElement2> references = findReferences(row);
		if (references.isEmpty()) {
			return;
		}
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}
		for (final ModelElement2 element : references) {
			JMenuItem item = new JMenuItem(Messages.getInstance().format("Open {0}", element.getName()));
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ElementPopupMenu.openElement(element, row.textArea);
				}
			});
			menu.add(item);
		}
	}
}
