/*
 * Base for actions that hold an owner; in each subclass shown, apply returns true only after
 * calling the manager.
 */
package icons;

abstract class SelectionAction {
	final ElementUtil owner;
	
	SelectionAction(final ElementUtil owner) {
		this.owner = owner;
	}
	
	public abstract boolean apply(final SelectionManager manager, final SelectionState state);
	
	public abstract SelectionAction copy();
}
