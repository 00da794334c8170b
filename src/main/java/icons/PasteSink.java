/*
 * Passes an item to the session only when it is a linked ClipboardItem that is also a
 * ComponentState.
 */
package icons;

/** Collects the linked items of a copied selection into the paste session. */
class PasteSink {
	void collect(Object item, PasteSession session) {
		if ((item instanceof ClipboardItem) && ((ClipboardItem) item).isLinked() && (item instanceof ComponentState)) {
			session.addLinked((ComponentState) item);
		}
	}
}
