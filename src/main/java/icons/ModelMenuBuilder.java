/*
 * Scans every element of the repository for relationships that have the given element as source or
 * target. It adds, under one translated submenu, an item per such relationship naming the other
 * end; choosing an item opens that element through ElementPopupMenu with the given parent.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Builds the "Related Elements" submenu of an element's menu: one entry per relationship that
 * has the element at one end, naming the element at the other end, which it opens.
 */
class ModelMenuBuilder {

	/** Adds the submenu to the menu; nothing when the element takes part in no relationship. */
	public void build(JComponent menu, final Component parent, ModelElement2 element, Project project) {
		// A given project's repository takes precedence over the element's own; the element must
		// not be null when the project is null.
		ModelRepository repository = project != null ? project.getModelRepository() : element.getModelRepository();
		if (repository == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		JMenu related = new JMenu(messages.translate("Related Elements"));
		ModelElement[] elements = repository.getAllElements();
		for (int i = 0; i < elements.length; i++) {
			ModelElement relationship = elements[i];
			if (relationship.isDeleted()) {
				continue;
			}
			ModelElement source = relationship.getSourceElement();
			ModelElement target = relationship.getTargetElement();
			// The comparison is by identity, so the element must be the very object at an end.
			// When it is at both ends (a relationship to itself), the target is taken as the other
			// end, which is the element itself.
			final ModelElement other = (source == element) ? target : ((target == element) ? source : null);
			if (other == null || other.isDeleted()) {
				continue;
			}
			JMenuItem item = new JMenuItem(other.getNickname() + " (" + messages.translate(relationship.getModelType()) + ")");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ElementPopupMenu.openElement(other, parent);
				}
			});
			related.add(item);
		}
		// The submenu is added only when it got at least one item.
		if (related.getMenuComponentCount() > 0) {
			menu.add(related);
		}
	}
}
