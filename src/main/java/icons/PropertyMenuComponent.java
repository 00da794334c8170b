/*
 * Captures the descriptor and element at construction and derives the property name and the label
 * from the descriptor once. Subclasses build their menu component from these final fields when
 * createMenuComponent is called.
 */
package icons;

import javax.swing.JComponent;

/**
 * A popup menu entry made from a property of a model element: the descriptor says which property
 * and how it is labelled, and {@link #createMenuComponent} builds the menu item (or sub-menu) that
 * edits the property of the element.
 */
public abstract class PropertyMenuComponent {
	/** The property as the menu describes it. */
	protected final PropertyDescriptor descriptor;
	/** The element whose property the entry edits. */
	protected final ModelElement2 element;
	/** The name of the property. */
	protected final String propertyName;
	/** The text of the entry: the descriptor's display name, else the property name. */
	protected final String label;

	protected PropertyMenuComponent(PropertyDescriptor descriptor, ModelElement2 element) {
		this.descriptor = descriptor;
		this.element = element;
		// Read once, so later changes to the descriptor do not reach the name or the label.
		this.propertyName = descriptor.getName();
		// A null display name falls back to the name: display name null and name "visibility"
		// gives the label "visibility".
		this.label = descriptor.getDisplayName() != null ? descriptor.getDisplayName() : descriptor.getName();
	}

	public PropertyDescriptor getDescriptor() {
		return descriptor;
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** Builds the menu component for the shape the menu was opened on, at the given position. */
	public abstract JComponent createMenuComponent(ComponentState context, DiagramPosition position);
}
