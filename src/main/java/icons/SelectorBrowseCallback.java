/*
 * The browse popup calls getChoices for what to offer and choose with what the user picked. Both
 * calls go straight to the selector panel's configuration and property methods.
 */
package icons;

/**
 * Browse popup callback of an element selector (see {@link ElementSelectorPanel}): offers the
 * elements of the selector's configuration, by name, and adds the chosen ones to the selector.
 */
class SelectorBrowseCallback implements BrowsePopup.Callback {

	private final ElementSelectorPanel panel;

	SelectorBrowseCallback(ElementSelectorPanel panel) {
		this.panel = panel;
	}

	public DiagramElement[] getChoices() {
		DiagramElement[] elements = panel.selectorConfig.getElements();
		// Null elements from the configuration become an empty array. Otherwise
		// ElementNamer.orderElements decides the order offered.
		return elements == null ? new DiagramElement[0] : ElementNamer.orderElements(elements);
	}

	/** The chosen elements are added to those selected already; then the entries are shown again. */
	public void choose(DiagramElement[] chosen) {
		// The property is resolved before the chosen elements are applied to it, and refreshItems
		// runs last so the rebuilt entries include what was just added.
		panel.resolveProperty();
		panel.applyElements(chosen, false, null, false, panel);
		panel.refreshItems();
	}
}
