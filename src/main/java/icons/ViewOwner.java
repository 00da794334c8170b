/*
 * A callback through which a pager makes its view display a page.
 */
package icons;

/**
 * The view that a PagingAction pages through: it shows the page the pager moved to.
 */
interface ViewOwner {
	void showPage(int page);
}
