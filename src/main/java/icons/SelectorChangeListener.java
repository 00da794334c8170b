package icons;

/**
 * Told by an element selector (see {@link ElementSelectorPanel}) when the user changes its
 * elements.
 */
public interface SelectorChangeListener {

	/** An element was added to the selection (called once per added element). */
	void onItemChanged();

	/** The selection was applied to the property; the value holds the elements now. */
	void onElementsBound(CollectionProperty property, ModelElementCollection value);
}
