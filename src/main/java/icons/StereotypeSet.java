package icons;

/**
 * A specification tab ("Stereotypes") that lists stereotypes of the element and tells which of
 * them are selected, so that other tabs (such as the tagged values, see TaggedValuesPanel) can
 * follow the selection.
 */
interface StereotypeSet {

	/** The selected stereotypes; empty when none is selected. */
	ModelElement2[] getSelectedStereotypes();

	/** The handler hears each later change of the selection. */
	void addSelectionHandler(StereotypeSelectionHandler handler);
}
