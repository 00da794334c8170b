package icons;

import java.awt.Component;

/**
 * Lets a reference editor ask the user for diagram elements: one element, or several out of the
 * available ones. The editor also reads the chooser's user data and whether it lets the user
 * select at all.
 */
public interface ElementChooser {

	/**
	 * Asks for one of the elements (of the given types) of the project, starting from the origin;
	 * returns the chosen element, or null when the user cancels.
	 */
	DiagramElement chooseElement(Component parent, DiagramProject project, DiagramElement origin, String title, DiagramElement[] elements, String[] types);

	/**
	 * Asks for several of the available elements (of the given types, sorted if asked), with the
	 * selected ones chosen at the start; returns the chosen elements, or null when cancelled.
	 */
	DiagramElement[] chooseElements(Component parent, DiagramProject project, DiagramElement[] available, String[] types, boolean sorted, DiagramElement[] selected, String[] selectedTypes);

	/** The data the chooser's owner keeps with it; null when none. */
	Object getUserData();

	/** Whether the user may select elements through this chooser. */
	boolean allowsSelection();
}
