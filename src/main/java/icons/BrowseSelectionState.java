/*
 * Holds no logic: both fields are package-visible and stay null until something sets them.
 */
package icons;

import java.awt.Point;

/**
 * The selection of a BrowseView kept while the user leaves it: the label of the selected item
 * and where its list was scrolled to.
 */
class BrowseSelectionState extends Selection {

	String selectedLabel;

	Point viewPosition;
}
