/*
 * Holds one compartment row as plain state; setElement is the only place that copies id and name
 * from a model element, overwriting any values set by hand.
 */
package icons;

/**
 * An entry (bean) listed in a shape's compartment: the member it stands for (its id, name and,
 * once resolved, model element) and whether it is selected in the compartment.
 */
public class CompartmentEntry {
	private String id;
	private String name;
	private ModelElement2 element;
	private boolean selected;

	/**
	 * Only the name is set here; the id stays null until it is set or an element is given.
	 */
	public CompartmentEntry(String name) {
		this.name = name;
	}

	public CompartmentEntry(ModelElement2 element) {
		setElement(element);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** Sets the member shown; its id and name become the entry's. */
	public void setElement(ModelElement2 element) {
		this.element = element;
		// A null element clears the element but keeps the current id and name. The element
		// constructor with null therefore leaves both null.
		if (element != null) {
			this.id = element.getId();
			this.name = element.getName();
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Lists show the entry by its name, which may be null.
	 */
	public String toString() {
		return name;
	}
}
