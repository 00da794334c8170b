package icons;

/**
 * How the browser shows one kind of element: a strategy keeps the browser node of its element,
 * which the loaders return and fill with children.
 */
interface NodeStrategy {
	/** The browser node of the element. */
	BrowserNode getNode();
}
