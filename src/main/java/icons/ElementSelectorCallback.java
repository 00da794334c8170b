/*
 * On completion of an undo or redo the panel rebuilds its items; the source and the redone flag
 * are not used.
 */
package icons;

/**
 * Rebuilds an element selector's entries after a change of its property was undone or redone.
 */
class ElementSelectorCallback implements SequenceCallback {

	private final ElementSelectorPanel panel;

	ElementSelectorCallback(ElementSelectorPanel panel) {
		this.panel = panel;
	}

	public void onComplete(Object source, boolean redone) {
		panel.refreshItems();
	}
}
