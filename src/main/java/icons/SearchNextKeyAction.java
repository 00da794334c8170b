/*
 * All behaviour comes from FindNextAction for the given toolbar; this class adds nothing.
 */
package icons;

/** Enter in the search field: the search bar's Next. */
class SearchNextKeyAction extends FindNextAction {
	SearchNextKeyAction(TextToolBar toolBar) {
		super(toolBar);
	}
}
