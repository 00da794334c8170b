/*
 * Stereotype menu builder whose refresh callback calls refresh on the owning popup.
 */
package icons;

class DependencyAction extends StereotypeMenuBuilder {
	final ElementPopupMenu owner;

	DependencyAction(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	protected void refresh() {
		owner.refresh();
	}

}
