/*
 * Passes the page that a jump moved to on to the PagingAction's owner, which shows it.
 */
package icons;

/**
 * Shows the page that a PagingAction's jump (back to the first page) moved to in the action's
 * view.
 */
class PageJumpListener implements PageCursor.PageListener {
	final PagingAction action;

	PageJumpListener(PagingAction action) {
		this.action = action;
	}

	public void pageShown(int page) {
		action.owner.showPage(page);
	}
}
