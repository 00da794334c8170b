/*
 * A one-shot command that holds the component, its state and a change set until execute runs.
 */
package icons;

/**
 * Puts a component (back) into its wireframe state after a change made it: under its container
 * when it has one, else at the top of the state, and shows the state again.
 */
public class ComponentInsert {
	private final ComponentNode component;
	private final ComponentFactory2 factory;
	private final ChangeSet changes;

	public ComponentInsert(ComponentNode component, ComponentFactory2 factory, ChangeSet changes) {
		this.component = component;
		this.factory = factory;
		this.changes = changes;
	}

	public void execute() {
		// A null component makes execute do nothing, not even a refresh.
		if (component == null) {
			return;
		}
		ComponentNode parent = component.getParentComponent();
		if (parent != null) {
			parent.addChild(component);
			parent.firePropertyChanged("children", component);
		} else {
			// The change set goes to the state, and the state is refreshed in both branches.
			factory.addComponent(component, changes);
		}
		factory.refresh();
	}
}
