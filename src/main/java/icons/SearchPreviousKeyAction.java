/*
 * Inherits everything from FindPreviousAction for the toolbar it is given; it adds no members.
 */
package icons;

/** Shift+Enter in the search field: the search bar's Previous. */
class SearchPreviousKeyAction extends FindPreviousAction {
	SearchPreviousKeyAction(TextToolBar toolBar) {
		super(toolBar);
	}
}
