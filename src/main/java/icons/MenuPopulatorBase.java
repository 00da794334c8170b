/*
 * Fills a menu through a template method. populate asks the subclass for the element and the
 * provider, and collects the provider's diagrams that the element owns. It adds one item per
 * diagram, adds a disabled placeholder when there are none, and then calls populateItems with the
 * same element and diagrams. The collapsed flag passed on is true exactly when no diagram was
 * found.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Fills a menu with the diagrams of an element (its sub diagrams): one item per diagram of the
 * provider owned by the element, which opens it; an element without diagrams gets a disabled
 * "&lt;None&gt;" item (the menu is collapsed). Subclasses say which element and project it is,
 * whether it may be changed, and add their own items in populateItems.
 */
abstract class MenuPopulatorBase {

	/** Fills the menu. */
	public void populate(JMenu menu) {
		ModelElement2 element = getElement();
		DiagramProject provider = getProvider();
		DiagramElement3[] diagrams = findDiagrams(element, provider);
		for (int i = 0; i < diagrams.length; i++) {
			// Final so that the listener below can capture it.
			final DiagramElement3 diagram = diagrams[i];
			JMenuItem item = new JMenuItem(diagram.getNickname());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The provider is asked for again when the item is clicked, so the diagram
					// opens in whatever getProvider returns at that moment.
					getProvider().openDiagram(diagram);
				}
			});
			menu.add(item);
		}
		boolean collapsed = diagrams.length == 0;
		if (collapsed) {
			JMenuItem none = new JMenuItem("<" + Messages.getInstance().get("None") + ">");
			none.setEnabled(false);
			menu.add(none);
		}
		populateItems(element, diagrams, collapsed);
	}

	/** The diagrams of the provider owned by the element, in the provider's order. */
	static DiagramElement3[] findDiagrams(ModelElement2 element, DiagramProject provider) {
		List result = new ArrayList();
		DiagramElement3[] all = provider != null ? provider.getDiagrams() : null;
		for (int i = 0; all != null && i < all.length; i++) {
			// Ownership is compared by identity. A null element or a null provider gives an empty
			// array, and the menu then gets the placeholder.
			if (element != null && all[i].getOwnerElement() == element) {
				result.add(all[i]);
			}
		}
		return (DiagramElement3[]) result.toArray(new DiagramElement3[result.size()]);
	}

	/** Adds the subclass's items once the diagrams are in the menu. */
	protected abstract void populateItems(ModelElement2 element, DiagramElement3[] diagrams, boolean collapsed);

	/** Whether the element may be changed now (it is not locked against changes). */
	protected abstract boolean isEditable();

	protected abstract DiagramProject getProvider();

	protected abstract ModelElement2 getElement();

	/** Whether the element may be changed at all. */
	protected abstract boolean isModifiable();
}
