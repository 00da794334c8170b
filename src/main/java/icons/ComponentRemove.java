/*
 * Command object: the constructor stores the component, its named maps, the factory and the change
 * set. execute hands them to the factory's removeComponent, tells the former parent its children
 * changed, then refreshes the factory.
 */
package icons;

/**
 * Takes a component out of its wireframe state after a change deleted it (its maps are kept under
 * its id when given), and shows the state again.
 */
public class ComponentRemove {
	private final ComponentNode component;
	private final NamedMaps namedMaps;
	private final ComponentFactory2 factory;
	private final ChangeSet changes;

	public ComponentRemove(ComponentNode component, NamedMaps namedMaps, ComponentFactory2 factory, ChangeSet changes) {
		this.component = component;
		this.namedMaps = namedMaps;
		this.factory = factory;
		this.changes = changes;
	}

	public void execute() {
		// With no component, execute does nothing, not even a refresh.
		if (component == null) {
			return;
		}
		// Read before the removal, so the parent that gets notified is the one the component had
		// at that point.
		ComponentNode parent = component.getParentComponent();
		factory.removeComponent(component, namedMaps, false, changes);
		if (parent != null) {
			parent.firePropertyChanged("children", component);
		}
		factory.refresh();
	}
}
