/*
 * Passes the page that a next-page move reached on to the PagingAction's owner, which shows it.
 */
package icons;

/**
 * Shows the page that a PagingAction's move to the next page moved to in the action's view.
 */
class PageNextListener implements PageCursor.PageListener {
	final PagingAction action;

	PageNextListener(PagingAction action) {
		this.action = action;
	}

	public void pageShown(int page) {
		action.owner.showPage(page);
	}
}
