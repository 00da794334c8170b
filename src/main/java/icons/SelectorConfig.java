/*
 * The selector asks these each time Add is pressed, since getChoices reads getElements on every
 * call, so an implementation may return a different list each time.
 */
package icons;

/**
 * What an element selector (see {@link ElementSelectorPanel}) offers when its Add button is
 * pressed: the elements to choose from, and whether several may be chosen at once.
 */
public interface SelectorConfig {
	/** The elements to choose from, or null when there is nothing to choose. */
	DiagramElement[] getElements();

	boolean isMultiSelect();
}
