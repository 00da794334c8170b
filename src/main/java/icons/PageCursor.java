/*
 * Tracks which page of a fixed count is shown, starting at page 0, and reports each move to the
 * given listener.
 */
package icons;

/**
 * The pages of a paged view (PagingAction's pager): how many there are and which one is shown.
 * Each move tells the listener it is given which page is shown now.
 */
class PageCursor {
	private final int pageCount;
	private int currentPage;

	PageCursor(int pageCount) {
		this.pageCount = pageCount;
	}

	int getPageCount() {
		return pageCount;
	}

	int getCurrentPage() {
		return currentPage;
	}

	void gotoPage(int page, PageListener listener) {
		// Any page number is stored as given. It is stored before the listener is told, so the
		// listener already reads the new page from getCurrentPage.
		currentPage = page;
		listener.pageShown(page);
	}

	void nextPage(PageListener listener) {
		// Moves one page on; for example, from page 2 it shows page 3.
		gotoPage(currentPage + 1, listener);
	}

	/** Told which page a move of the pager shows. */
	interface PageListener {
		void pageShown(int page);
	}
}
