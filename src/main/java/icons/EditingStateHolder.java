/*
 * A mutable holder for one ComponentFactory2 state, null until set and then keeping whatever was
 * last set.
 */
package icons;

/**
 * Receives the state edited in a wireframe canvas: sent as the new value of a "GetEditingState"
 * request, the canvas puts its edited state in it.
 */
public class EditingStateHolder {
	private ComponentFactory2 state;

	public ComponentFactory2 getState() {
		return state;
	}

	public void setState(ComponentFactory2 state) {
		this.state = state;
	}
}
